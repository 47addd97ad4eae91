/*
 * Gson body for a transfer of an amount to a number and a distributor, filled only through
 * setters.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class TransferRequest {
    @SerializedName("amount")
    Double amount;

    @SerializedName("msisdn")
    String msisdn;

    /**
     * The misspelled key is what gets sent, so correcting it would change the JSON.
     */
    @SerializedName("destributor")
    String destributor;

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setDestributor(String destributor) {
        this.destributor = destributor;
    }
}
