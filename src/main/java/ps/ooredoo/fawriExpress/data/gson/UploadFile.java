/*
 * Outgoing file payload that Gson serializes with the capitalised keys FileName, Content and
 * FileType; there are setters but no getters.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class UploadFile {


    public void setContent(String content) {
        this.content = content;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @SerializedName("FileName")
    String fileName;
    @SerializedName("Content")
    String content;
    @SerializedName("FileType")
    String fileType;
}
