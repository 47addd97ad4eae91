/*
 * Pairs an integer operation type with an AccountInformation body for a JSON request.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class OperationRequest {

    /**
     * This is a primitive int, so leaving it unset still sends OperationType as 0.
     */
    @SerializedName("OperationType")
    int operationType;
    @SerializedName("InputMessageBody")
    AccountInformation inputMessageBody = new AccountInformation();

    public void setInputMessageBody(AccountInformation inputMessageBody) {
        this.inputMessageBody = inputMessageBody;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
