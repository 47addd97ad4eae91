/*
 * Gson target for the reply to a reservation request, holding transaction, status and error parts
 * plus an int operationType. The three parts start as new empty objects, so a reply that omits one
 * of those keys still gives a non-null part to read from. The fields are package-private, which
 * lets ReserveMSDNResponse$$Parcelable read and assign them directly when parcelling.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class ReserveMSDNResponse {
    /**
     * The JSON key is transactionInformation while the field has a longer name, so renaming the
     * field does not change the mapping.
     */
    @SerializedName("transactionInformation")
    ReserveMSDNTransactionInformation reserveMSDNTransactionInformation = new ReserveMSDNTransactionInformation();
    @SerializedName("statusInformation")
    StatusInformation statusInformation = new StatusInformation();
    @SerializedName("errorInformation")
    ErrorInformation errorInformation = new ErrorInformation();

    public ErrorInformation getErrorInformation() {
        return errorInformation;
    }

    public int getOperationType() {
        return operationType;
    }

    public ReserveMSDNTransactionInformation getReserveMSDNTransactionInformation() {
        return reserveMSDNTransactionInformation;
    }

    public StatusInformation getStatusInformation() {
        return statusInformation;
    }

    public void setErrorInformation(ErrorInformation errorInformation) {
        this.errorInformation = errorInformation;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setReserveMSDNTransactionInformation(ReserveMSDNTransactionInformation reserveMSDNTransactionInformation) {
        this.reserveMSDNTransactionInformation = reserveMSDNTransactionInformation;
    }

    public void setStatusInformation(StatusInformation statusInformation) {
        this.statusInformation = statusInformation;
    }

    /**
     * A primitive int, so a missing JSON key gives 0 rather than null.
     */
    @SerializedName("operationType")
    int operationType;

}
