/*
 * Pairs a serial number with an identity value under the keys SerialNo and IdValue for a JSON
 * request; only setters fill it.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class SerialIdentityRequest {
    @SerializedName("SerialNo")
    String serialNo;
    @SerializedName("IdValue")
    String idValue;

    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }
}
