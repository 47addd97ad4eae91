/*
 * Models a transaction history reply, holding paging information and a list of transaction items,
 * both filled by Gson.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TransactionHistoryResponse {

    @SerializedName("pageInfo")
    PageInfo pageInfo;

    @SerializedName("transactions")
    List<TransactionItem> transactions;

    /**
     * The defaults of an empty list and an empty PageInfo remain when the JSON omits those keys.
     */
    public TransactionHistoryResponse() {
        transactions = new ArrayList<>();
        pageInfo = new PageInfo();
    }

    public List<TransactionItem> getTransactions() {
        return transactions;
    }
}
