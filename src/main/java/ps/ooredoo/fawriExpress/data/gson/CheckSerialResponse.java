/*
 * Holds Gson's view of a serial check reply: status, error, MSISDN details, serial transaction
 * details and an operationType int, with the JSON key transactionInformation bound to
 * serialTransactionInformation. The no-argument constructor pre-fills all four nested objects, so
 * getters return non-null objects when the JSON leaves those keys out. An explicit JSON null, a
 * null setter argument or a parcel read can still replace them.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class CheckSerialResponse {

    @SerializedName(value = "statusInformation")
    StatusInformation statusInformation;

    @SerializedName(value = "errorInformation")
    ErrorInformation errorInformation;

    /**
     * Primitive, so an absent key leaves it at 0.
     */
    @SerializedName(value = "operationType")
    int operationType;

    @SerializedName(value = "msisdnDetails")
    MsisdnDetails msisdnDetails;

    @SerializedName(value = "transactionInformation")
    SerialTransactionInformation serialTransactionInformation;

    /**
     * The same constructor runs in CheckSerialResponse$$Parcelable.read, where the nested reads
     * immediately replace these defaults.
     */
    public CheckSerialResponse() {
        this.msisdnDetails = new MsisdnDetails();
        this.serialTransactionInformation = new SerialTransactionInformation();
        this.statusInformation = new StatusInformation();
        this.errorInformation = new ErrorInformation();
    }

    public ErrorInformation getErrorInformation() {
        return errorInformation;
    }

    public MsisdnDetails getMsisdnDetails() {
        return msisdnDetails;
    }

    public int getOperationType() {
        return operationType;
    }

    public SerialTransactionInformation getSerialTransactionInformation() {
        return serialTransactionInformation;
    }

    public StatusInformation getStatusInformation() {
        return statusInformation;
    }

    public void setErrorInformation(ErrorInformation errorInformation) {
        this.errorInformation = errorInformation;
    }

    public void setMsisdnDetails(MsisdnDetails msisdnDetails) {
        this.msisdnDetails = msisdnDetails;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setSerialTransactionInformation(SerialTransactionInformation serialTransactionInformation) {
        this.serialTransactionInformation = serialTransactionInformation;
    }

    public void setStatusInformation(StatusInformation statusInformation) {
        this.statusInformation = statusInformation;
    }
}
