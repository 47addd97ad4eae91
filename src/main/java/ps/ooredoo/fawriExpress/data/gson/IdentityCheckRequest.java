/*
 * Wraps an identity id, its value and the attached documents into one JSON request.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class IdentityCheckRequest {
    @SerializedName("id")
    String id;
    @SerializedName("idValue")
    String idValue;
    /**
     * If setDocuments is never called, default Gson writes documents as
     * {"identityPhoto":{},"contractCopy":{}}.
     */
    @SerializedName("documents")
    DocumentsRequest documents = new DocumentsRequest();

    public void setDocuments(DocumentsRequest documents) {
        this.documents = documents;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdValue(String idValue) {
        this.idValue = idValue;
    }
}
