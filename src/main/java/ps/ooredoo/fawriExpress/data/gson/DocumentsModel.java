/*
 * Gson body pairing an identity photo and a contract copy; both start as empty UploadFile objects,
 * so they are serialized as objects unless a setter replaces them.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class DocumentsModel {
    @SerializedName("IdentityPhoto")
    UploadFile IdentityPhoto = new UploadFile();

    @SerializedName("ContractCopy")
    UploadFile ContractCopy = new UploadFile();

    public void setContractCopy(UploadFile contractCopy) {
        ContractCopy = contractCopy;
    }

    public void setIdentityPhoto(UploadFile identityPhoto) {
        IdentityPhoto = identityPhoto;
    }
}
