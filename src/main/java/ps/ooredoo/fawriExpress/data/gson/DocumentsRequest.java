/*
 * Bundles an identity photo and a contract copy as nested FileAttachment objects in a JSON
 * request.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class DocumentsRequest {
    @SerializedName("identityPhoto")
    FileAttachment identityPhoto = new FileAttachment();
    @SerializedName("contractCopy")
    FileAttachment contractCopy = new FileAttachment();

    public void setContractCopy(FileAttachment contractCopy) {
        this.contractCopy = contractCopy;
    }

    public void setIdentityPhoto(FileAttachment identityPhoto) {
        this.identityPhoto = identityPhoto;
    }
}
