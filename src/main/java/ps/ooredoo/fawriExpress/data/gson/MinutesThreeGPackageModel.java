/*
 * Describes one package category or tab as Gson reads it from JSON: ordering, tab identifiers,
 * names, a String icon and an int packageIcon, several color strings, an active flag and an id.
 * Every field has a getter and a setter, and the Parcel wrapper copies the same fields.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class MinutesThreeGPackageModel {
    /**
     * Primitive, so a missing key gives 0.
     */
    @SerializedName("categoryOrder")
    int categoryOrder;

    @SerializedName("tabID")
    String  tabID;

    @SerializedName("tabName")
    String tabName;

    /**
     * Bound to the JSON key categoryName, so the field name packageName does not match its key.
     */
    @SerializedName("categoryName")
    String packageName;

    @SerializedName("icon")
    String icon;

    /**
     * An int filled from its own key, separate from the String icon field above.
     */
    @SerializedName("packageIcon")
    int packageIcon;

    @SerializedName("mobileNormalColor")
    String mobileNormalColor;

    @SerializedName("mobileDarkColor")
    String mobileDarkColor;

    /**
     * Filled from the JSON key color, not from packageBackgroundColor.
     */
    @SerializedName("color")
    String packageBackgroundColor;

    @SerializedName("mobileLightColor")
    String mobileLightColor;

    @SerializedName("activeCategoryName")
    String activeCategoryName;

    /**
     * Boxed Boolean, so it can be true, false, or null when the key is missing; getActive and
     * setActive read and write it.
     */
    @SerializedName("isActive")
    Boolean isActive;

    @SerializedName("id")
    String id;

    public Boolean getActive() {
        return isActive;
    }

    public String getActiveCategoryName() {
        return activeCategoryName;
    }

    public int getCategoryOrder() {
        return categoryOrder;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMobileDarkColor() {
        return mobileDarkColor;
    }

    public String getMobileLightColor() {
        return mobileLightColor;
    }

    public String getMobileNormalColor() {
        return mobileNormalColor;
    }

    public String getPackageBackgroundColor() {
        return packageBackgroundColor;
    }

    public int getPackageIcon() {
        return packageIcon;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTabID() {
        return tabID;
    }

    public String getTabName() {
        return tabName;
    }

    public void setActive(Boolean active) {
        isActive = active;
    }

    public void setActiveCategoryName(String activeCategoryName) {
        this.activeCategoryName = activeCategoryName;
    }

    public void setCategoryOrder(int categoryOrder) {
        this.categoryOrder = categoryOrder;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobileDarkColor(String mobileDarkColor) {
        this.mobileDarkColor = mobileDarkColor;
    }

    public void setMobileLightColor(String mobileLightColor) {
        this.mobileLightColor = mobileLightColor;
    }

    public void setMobileNormalColor(String mobileNormalColor) {
        this.mobileNormalColor = mobileNormalColor;
    }

    public void setPackageBackgroundColor(String packageBackgroundColor) {
        this.packageBackgroundColor = packageBackgroundColor;
    }

    public void setPackageIcon(int packageIcon) {
        this.packageIcon = packageIcon;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTabID(String tabID) {
        this.tabID = tabID;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }
}
