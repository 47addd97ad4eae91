/*
 * Collects the identifiers of a package reservation, including the SIM it is tied to, so Gson can
 * write them as one JSON object under capitalized keys. Every field is a String set through its
 * own setter. There are no getters and no cross-field checks, so a caller must set each value it
 * needs before serializing.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class PackageReservation {
    @SerializedName("Category")
    String category;
    @SerializedName("SubCategory")
    String subCategory;
    @SerializedName("ReservationId")
    String reservationId;
    /**
     * The key is the upper-case ICCID.
     */
    @SerializedName("ICCID")
    String iccid;
    @SerializedName("SimType")
    String simType;
    @SerializedName("PackageId")
    String packageId;
    @SerializedName("SchemaId")
    String schemaId;
    @SerializedName("PackageName")
    String packageName;

    public void setCategory(String category) {
        this.category = category;
    }

    public void setIccid(String iccid) {
        this.iccid = iccid;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setSchemaId(String schemaId) {
        this.schemaId = schemaId;
    }

    public void setSimType(String simType) {
        this.simType = simType;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }
}
