/*
 * Gson model of a single-activation lookup reply: transaction details under the JSON key
 * transactionInformation, status and error blocks, and an optional operation type.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class GetActivationByIdResponse {
    /**
     * The nested objects start as empty instances rather than null. A reply without these keys
     * therefore leaves objects in place, unless a setter replaces them.
     */
    @SerializedName("errorInformation")
    ErrorInformation errorInformation = new ErrorInformation();
    /**
     * This is an Integer rather than an int, so a missing value stays null. The Parcel wrapper
     * writes an explicit null marker for it.
     */
    @SerializedName("operationType")
    Integer operationType;
    @SerializedName("statusInformation")
    StatusInformation statusInformation = new StatusInformation();
    @SerializedName("transactionInformation")
    ActivationByIdItemTransaction activationByIdItemTransaction = new ActivationByIdItemTransaction();

    public ActivationByIdItemTransaction getActivationByIdItemTransaction() {
        return this.activationByIdItemTransaction;
    }

    public ErrorInformation getErrorInformation() {
        return this.errorInformation;
    }

    public Integer getOperationType() {
        return this.operationType;
    }

    public StatusInformation getStatusInformation() {
        return this.statusInformation;
    }

    public void setActivationByIdItemTransaction(ActivationByIdItemTransaction activationByIdItemTransaction) {
        this.activationByIdItemTransaction = activationByIdItemTransaction;
    }

    public void setErrorInformation(ErrorInformation errorInformation) {
        this.errorInformation = errorInformation;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public void setStatusInformation(StatusInformation statusInformation) {
        this.statusInformation = statusInformation;
    }
}
