/*
 * Carries one operation type for a request body; Gson writes it under the capitalized key
 * OperationType.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class OperationTypeRequest {
    @SerializedName("OperationType")
    int operationType;


    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
