/*
 * Gson model of an activation response: each field is filled from the JSON key named in its
 * annotation, and the three nested parts start as empty objects rather than null. Getters and
 * setters read and replace the fields directly, with no checks.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class ActivateSIMResponse {
    @SerializedName("errorInformation")
    ActivateSIMErrorInformation activateSIMErrorInformation;
    @SerializedName("statusInformation")
    ActivateSIMStatusInformation activateSIMStatusInformation;
    @SerializedName("transactionInformation")
    ActivateSIMTransactionInformation activateSIMTransactionInformation;
    /**
     * A primitive, so it reads 0 when never set and cannot hold null.
     */
    @SerializedName("operationType")
    int operationType;

    {
        // Runs before any constructor body, so a freshly built instance has non-null nested parts
        // until a setter or a deserializer replaces them.
        this.activateSIMTransactionInformation = new ActivateSIMTransactionInformation();
        this.activateSIMStatusInformation = new ActivateSIMStatusInformation();
        this.activateSIMErrorInformation = new ActivateSIMErrorInformation();
    }

    public ActivateSIMErrorInformation getActivateSIMErrorInformation() {
        return this.activateSIMErrorInformation;
    }

    public ActivateSIMStatusInformation getActivateSIMStatusInformation() {
        return this.activateSIMStatusInformation;
    }

    public ActivateSIMTransactionInformation getActivateSIMTransactionInformation() {
        return this.activateSIMTransactionInformation;
    }

    public int getOperationType() {
        return this.operationType;
    }

    public void setActivateSIMErrorInformation(ActivateSIMErrorInformation activateSIMErrorInformation) {
        this.activateSIMErrorInformation = activateSIMErrorInformation;
    }

    public void setActivateSIMStatusInformation(ActivateSIMStatusInformation activateSIMStatusInformation) {
        this.activateSIMStatusInformation = activateSIMStatusInformation;
    }

    public void setActivateSIMTransactionInformation(ActivateSIMTransactionInformation activateSIMTransactionInformation) {
        this.activateSIMTransactionInformation = activateSIMTransactionInformation;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
