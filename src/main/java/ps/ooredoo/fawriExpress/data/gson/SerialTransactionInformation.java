/*
 * Gson model that holds an msisdn, a recordId and a validity flag. validity is a primitive
 * boolean, so it reads as false when the key is absent. SerialTransactionInformation$$Parcelable
 * reads and writes these fields directly.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class SerialTransactionInformation {

    @SerializedName("msisdn")
    String msisdn;

    @SerializedName("recordId")
    String recordId;

    @SerializedName("validity")
    boolean validity;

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
