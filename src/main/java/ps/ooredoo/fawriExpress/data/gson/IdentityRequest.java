/*
 * Sends an identity type and value under the keys IdType and IdValue; both stay null until their
 * setters run.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class IdentityRequest {
    @SerializedName("IdType")
    String idType;
    @SerializedName("IdValue")
    String idValue;

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }
}
