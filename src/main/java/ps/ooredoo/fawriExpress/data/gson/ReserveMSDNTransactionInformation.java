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
}
