/*
 * Holds a record id, a validity flag and an msisdn, mapped by Gson from JSON keys of the same
 * names.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class IdentityTransactionInformation {
    @SerializedName("recordId")
    String recordId;

    /**
     * Primitive boolean, so a missing key leaves false; its getter is named isValidity.
     */
    @SerializedName("validity")
    boolean validity;

    @SerializedName("msisdn")
    String msisdn;

    public String getMsisdn() {
        return msisdn;
    }

    public String getRecordId() {
        return recordId;
    }

    public boolean isValidity() {
        return validity;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setValidity(boolean validity) {
        this.validity = validity;
    }
}
