package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

/**
 * Error part of a service reply; errorCode is a primitive and reads 0 when absent.
 */
public class ErrorInformation {

    @SerializedName("errorCode")
    int errorCode;

    @SerializedName("error")
    String error;

    public int getErrorCode() {
        return errorCode;
    }

    public String getError() {
        return error;
    }
}
