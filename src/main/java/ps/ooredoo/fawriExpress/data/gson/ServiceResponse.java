/*
 * Gson target for a response's status and error blocks, with a getter for each.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class ServiceResponse {

    /**
     * Both fields start as empty objects, so when a key is absent the getters return them rather
     * than null.
     */
    @SerializedName("statusInformation")
    StatusInformation statusInformation = new StatusInformation();
    @SerializedName("errorInformation")
    ErrorInformation errorInformation = new ErrorInformation();

    public ErrorInformation getErrorInformation() {
        return errorInformation;
    }

    public StatusInformation getStatusInformation() {
        return statusInformation;
    }
}
