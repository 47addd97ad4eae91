/*
 * Sends a single MSISDN in a JSON body under the all-capital key MSISDN.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class MsisdnRequest {
    @SerializedName("MSISDN")
    String msisdn;

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
