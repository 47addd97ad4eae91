/*
 * Holds Gson's view of an identity check reply: status, error, an operationType int and
 * transaction details, with the JSON key transactionInformation bound to
 * identityTransactionInformation. The no-argument constructor pre-fills the three nested objects,
 * so getters return non-null objects when the JSON omits those keys. An explicit JSON null, a
 * setter given null, or a parcel read can still replace them.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class CheckIdentityResponse {

    @SerializedName(value = "statusInformation")
    StatusInformation statusInformation;

    @SerializedName(value = "errorInformation")
    ErrorInformation errorInformation;

    /**
     * Primitive, so a missing key reads as 0.
     */
    @SerializedName(value = "operationType")
    int operationType;

    @SerializedName(value = "transactionInformation")
    IdentityTransactionInformation identityTransactionInformation;

    public CheckIdentityResponse() {
        this.identityTransactionInformation = new IdentityTransactionInformation();
        this.statusInformation = new StatusInformation();
        this.errorInformation = new ErrorInformation();
    }

    public ErrorInformation getErrorInformation() {
        return errorInformation;
    }

    public IdentityTransactionInformation getIdentityTransactionInformation() {
        return identityTransactionInformation;
    }

    public int getOperationType() {
        return operationType;
    }

    public StatusInformation getStatusInformation() {
        return statusInformation;
    }

    public void setErrorInformation(ErrorInformation errorInformation) {
        this.errorInformation = errorInformation;
    }

    public void setIdentityTransactionInformation(IdentityTransactionInformation identityTransactionInformation) {
        this.identityTransactionInformation = identityTransactionInformation;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setStatusInformation(StatusInformation statusInformation) {
        this.statusInformation = statusInformation;
    }
}
