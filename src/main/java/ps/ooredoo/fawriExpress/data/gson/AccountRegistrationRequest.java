/*
 * Holds the fields of an account registration call so Gson can write them as JSON under the
 * capitalized keys given by each @SerializedName. Callers fill it only through setters, since it
 * has no getters. With Gson's default settings, any field left unset stays null and is left out of
 * the output.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class AccountRegistrationRequest {
    /**
     * The JSON key is the all-capital MSISDN, not the field name.
     */
    @SerializedName("MSISDN")
    String msisdn;
    @SerializedName("IdValue")
    String idValue;
    @SerializedName("TaxId")
    String taxId;
    @SerializedName("Region")
    String region;
    @SerializedName("Language")
    String language;
    @SerializedName("GoldId")
    String goldId;
    @SerializedName("IdType")
    String idType;
    @SerializedName("AccountId")
    String accountId;

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setGoldId(String goldId) {
        this.goldId = goldId;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }
}
