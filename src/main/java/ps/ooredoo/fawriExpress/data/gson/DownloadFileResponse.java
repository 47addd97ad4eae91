/*
 * Plain Gson holder for a downloaded file, with a getter and setter for each value: its name, its
 * file type, an attachment type, and its content as a String.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class DownloadFileResponse {
    @SerializedName("content")
    String content;
    @SerializedName("fileName")
    String fileName;
    @SerializedName("fileType")
    String fileType;
    /**
     * The JSON key here is "type", so the Java field name differs from the name on the wire.
     */
    @SerializedName("type")
    String attachmentType;

    public String getAttachmentType() {
        return this.attachmentType;
    }

    public String getContent() {
        return this.content;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getFileType() {
        return this.fileType;
    }

    public void setAttachmentType(String attachmentType) {
        this.attachmentType = attachmentType;
    }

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
