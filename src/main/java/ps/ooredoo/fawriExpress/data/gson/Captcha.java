/*
 * Pairs a captcha transactionId with a value, bound by Gson to the JSON keys of the same names.
 * The fields are package-private so Captcha$$Parcelable reads and sets them directly.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class Captcha {
    @SerializedName(value = "transactionId")
    String transactionId;

    @SerializedName(value = "value")
    String value;

    public String getTransactionId() {
        return transactionId;
    }

    public String getValue() {
        return value;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
