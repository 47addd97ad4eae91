/*
 * Holds one distributor's stock entry, mapped by Gson from JSON keys of the same names; each field
 * has a getter, and distName and distWithInventoryId also have setters.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class DistributorStock {
    @SerializedName("distWithInventoryId")
    String distWithInventoryId;
    @SerializedName("stock")
    Double stock;
    @SerializedName("distName")
    String distName;

    public String getDistName() {
        return distName;
    }

    public String getDistWithInventoryId() {
        return distWithInventoryId;
    }

    public Double getStock() {
        return stock;
    }

    public void setDistName(String distName) {
        this.distName = distName;
    }

    public void setDistWithInventoryId(String distWithInventoryId) {
        this.distWithInventoryId = distWithInventoryId;
    }
}
