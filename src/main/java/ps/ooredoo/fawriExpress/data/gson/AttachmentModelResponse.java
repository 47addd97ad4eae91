package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

/**
 * One attachment of an activation: its file id and attachment type.
 */
public class AttachmentModelResponse {

    @SerializedName("id")
    String id;

    @SerializedName("type")
    String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
