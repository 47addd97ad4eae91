/*
 * Gson model of one item with a card order, card type, label, tab and category ids, and two
 * nullable Boolean flags. The Java names differ from the JSON keys in two places: packageId is
 * read from "id" and packageName from "subCategory". isActive and isTopup are Boolean objects, so
 * they stay null when the key is absent, and unboxing them without a null check throws a
 * NullPointerException.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class ThreeGMainItemModel {

    @SerializedName("cardOrder")
    String cardOrder;

    @SerializedName("cardtype")
    String cardtype;

    @SerializedName("label")
    String label;

    @SerializedName("isActive")
    Boolean isActive;

    @SerializedName("isTopup")
    Boolean isTopup;

    /**
     * The JSON key comes from the annotation, so renaming this field does not affect JSON, but
     * ThreeGMainItemModel$$Parcelable assigns it by name and must change with it.
     */
    @SerializedName("id")
    String packageId;

    @SerializedName("subCategory")
    String packageName;

    @SerializedName("tabID")
    String tabID;

    @SerializedName("categoryID")
    String categoryID;

    /**
     * Getter and setter names drop the "is" prefix of the fields: getActive and setActive handle
     * isActive, and getTopup and setTopup handle isTopup.
     */
    public Boolean getActive() {
        return isActive;
    }

    public String getCardOrder() {
        return cardOrder;
    }

    public String getCardtype() {
        return cardtype;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTabID() {
        return tabID;
    }

    public Boolean getTopup() {
        return isTopup;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setCardOrder(String cardOrder) {
        this.cardOrder = cardOrder;
    }

    public void setCardtype(String cardtype) {
        this.cardtype = cardtype;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTabID(String tabID) {
        this.tabID = tabID;
    }

    public void setTopup(Boolean topup) {
        isTopup = topup;
    }
}
