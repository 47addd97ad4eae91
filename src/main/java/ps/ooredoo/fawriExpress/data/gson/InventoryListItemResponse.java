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

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public void setTopup(boolean topup) {
        this.topup = topup;
    }
}
