package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

/**
 * Status part of a service reply; statusCode 1 means success. It is boxed, so an absent key stays null.
 */
public class StatusInformation {

    @SerializedName("statusCode")
    Integer statusCode;

    @SerializedName("status")
    String status;

    public Integer getStatusCode() {
        return statusCode;
    }

    public String getStatus() {
        return status;
    }
}
