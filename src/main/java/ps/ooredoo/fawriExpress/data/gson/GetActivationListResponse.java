/*
 * Gson model of a paged activation list reply. The JSON transactions array maps to a list of
 * ActivationListTransactionItem, alongside status, error, page info and an operation type. Getters
 * and setters expose each field directly.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GetActivationListResponse {
    /**
     * Starts as an empty ArrayList, so a reply without a transactions key still gives callers a
     * list to iterate. The getter returns this same list, so changes made through it show in this
     * object.
     */
    @SerializedName("transactions")
    ArrayList<ActivationListTransactionItem> activationListTransactionItemList = new ArrayList<>();
    @SerializedName("errorInformation")
    ErrorInformation errorInformation = new ErrorInformation();
    /**
     * This is a primitive int, so an absent value reads as 0 rather than null.
     */
    @SerializedName("operationType")
    int operationType;
    @SerializedName("pageInfo")
    PageInfo pageInfo = new PageInfo();
    @SerializedName("statusInformation")
    StatusInformation statusInformation = new StatusInformation();

    public ArrayList<ActivationListTransactionItem> getActivationListTransactionItemList() {
        return this.activationListTransactionItemList;
    }

    public ErrorInformation getErrorInformation() {
        return this.errorInformation;
    }

    public int getOperationType() {
        return this.operationType;
    }

    public PageInfo getPageInfo() {
        return this.pageInfo;
    }

    public StatusInformation getStatusInformation() {
        return this.statusInformation;
    }

    public void setActivationListTransactionItemList(ArrayList<ActivationListTransactionItem> activationListTransactionItemList) {
        this.activationListTransactionItemList = activationListTransactionItemList;
    }

    public void setErrorInformation(ErrorInformation errorInformation) {
        this.errorInformation = errorInformation;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setStatusInformation(StatusInformation statusInformation) {
        this.statusInformation = statusInformation;
    }
}
