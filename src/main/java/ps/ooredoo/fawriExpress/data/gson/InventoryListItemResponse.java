package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

/**
 * One stock line of the agent; topup true means the balance is money, else a SIM count.
 */
public class InventoryListItemResponse {

    @SerializedName("itemName")
    String itemName;

    @SerializedName("balance")
    Double balance;

    @SerializedName("topup")
    boolean topup;

    public String getItemName() {
        return itemName;
    }

    public Double getBalance() {
        return balance;
    }

    public boolean getTopup() {
        return topup;
    }
}
