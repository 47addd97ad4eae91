/*
 * Read-only Gson model of one transaction: id, msisdn, modification date, status and cancellation
 * status, amount, transaction type, an allowCancel flag and the product bundle. It has getters
 * only, so its values come from JSON deserialization. Numeric and flag fields use wrapper types
 * and stay null when absent, while bundle starts as an empty ProductModel.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class TransactionItem {

    @SerializedName("id")
    String id;

    @SerializedName("msisdn")
    Integer msisdn;

    @SerializedName("dateModified")
    String dateModified;

    @SerializedName("allowCancel")
    Boolean allowCancel;

    @SerializedName("amount")
    Double amount;

    @SerializedName("bundle")
    ProductModel bundle=new ProductModel();

    /**
     * The field is transactionTypeId but the JSON key is "transactionTypeID", with a capital D.
     */
    @SerializedName("transactionTypeID")
    Integer transactionTypeId;

    @SerializedName("status")
    String status;

    @SerializedName("cancellationStatus")
    String cancellationStatus;

    public Boolean getAllowCancel() {
        return allowCancel;
    }

    public Double getAmount() {
        return amount;
    }

    public String getCancellationStatus() {
        return cancellationStatus;
    }

    public String getDateModified() {
        return dateModified;
    }

    public String getId() {
        return id;
    }

    public ProductModel getBundle() {
        return bundle;
    }

    public Integer getMsisdn() {
        return msisdn;
    }

    public String getStatus() {
        return status;
    }

    public Integer getTransactionTypeId() {
        return transactionTypeId;
    }
}
