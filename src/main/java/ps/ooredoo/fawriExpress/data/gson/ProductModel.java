/*
 * Gson-mapped product record with an id, five display labels, a description, a price and a bundle
 * order. Gson fills the fields reflectively from matching JSON keys, so the getters are the read
 * path, and only id and label1 can be changed afterwards.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class ProductModel {
    @SerializedName("id")
    String id;

    @SerializedName("label1")
    String label1;

    @SerializedName("label2")
    String label2;

    @SerializedName("label3")
    String label3;

    @SerializedName("label4")
    String label4;

    @SerializedName("label5")
    String label5;

    @SerializedName("description")
    String description;

    /**
     * A boxed Double, so a missing price stays null, and unboxing it into a double would throw a
     * NullPointerException.
     */
    @SerializedName("price")
    Double price;

    @SerializedName("bundleOrder")
    String bundleOrder;

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getLabel1() {
        return this.label1;
    }

    public String getLabel2() {
        return this.label2;
    }

    public String getLabel3() {
        return label3;
    }

    public String getLabel4() {
        return label4;
    }

    public String getLabel5() {
        return label5;
    }

    public String getDescription() {
        return description;
    }

    public Double getPrice() {
        return price;
    }

    public String getBundleOrder() {
        return bundleOrder;
    }

    public void setLabel1(String label1) {
        this.label1 = label1;
    }
}
