package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

/**
 * Result of reserving a number: the reservation id and the number's category.
 */
public class ReserveMSDNTransactionInformation {

    @SerializedName("reservationId")
    String reservationId;

    @SerializedName("category")
    String category;

    @SerializedName("subCategory")
    String subCategory;

    public String getReservationId() {
        return reservationId;
    }

    public String getCategory() {
        return category;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setReservationId(String reservationId) {
        this.reservationId = reservationId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }
}
