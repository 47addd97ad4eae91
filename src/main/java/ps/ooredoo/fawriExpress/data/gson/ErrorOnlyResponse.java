/*
 * Gson target for a response carrying status and error blocks; only the error block has a getter.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class ErrorOnlyResponse {

    @SerializedName("statusInformation")
    StatusInformation statusInformation = new StatusInformation();
    /**
     * Built in advance, so the getter returns an empty object instead of null when the key is
     * absent.
     */
    @SerializedName("errorInformation")
    ErrorInformation errorInformation = new ErrorInformation();

    public ErrorInformation getErrorInformation() {
        return errorInformation;
    }
}
