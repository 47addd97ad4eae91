/*
 * Holds a transaction id, reason, number and amount that callers set through setters and Gson
 * writes as JSON.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class TransactionResult {
    @SerializedName("transactionId")
    String transactionId;
    @SerializedName("reason")
    String reason;
    @SerializedName("validNumber")
    String validNumber;
    /**
     * This is a boxed Double, not a double, so an amount that is never set stays null and default
     * Gson omits it instead of sending 0.0.
     */
    @SerializedName("validAmount")
    Double validAmount;

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setValidAmount(Double validAmount) {
        this.validAmount = validAmount;
    }

    public void setValidNumber(String validNumber) {
        this.validNumber = validNumber;
    }
}
