/*
 * Carries a bundle id, a distributor and an MSISDN so Gson can serialize them into a JSON request
 * body; only setters fill it.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class BundleRequest {
    @SerializedName("bundleid")
    String bundleId;
    /**
     * The wire key is spelled destributor, and renaming the field does not change it.
     */
    @SerializedName("destributor")
    String distributor;
    @SerializedName("msisdn")
    String msisdn;

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setDistributor(String distributor) {
        this.distributor = distributor;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }
}
