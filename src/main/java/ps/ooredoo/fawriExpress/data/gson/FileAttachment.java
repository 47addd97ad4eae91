/*
 * Describes one file sent inside a JSON request by its name, type and content string; each is set
 * separately, and nothing checks that they agree.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class FileAttachment {

    @SerializedName("fileName")
    String fileName;
    @SerializedName("content")
    String content;
    @SerializedName("fileType")
    String fileType;

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
