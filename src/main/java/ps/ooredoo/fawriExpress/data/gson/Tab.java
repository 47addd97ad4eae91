/*
 * Describes one tab as Gson reads it, with the JSON key isActive bound to active. active and
 * tabOrder are boxed, so a missing key leaves them null rather than false or 0, and callers
 * unboxing them must handle that. The class offers getters only.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

public class Tab {
    @SerializedName("id")
    String id;
    @SerializedName("tabName")
    String tabName;
    @SerializedName("isActive")
    Boolean active;
    @SerializedName("tabOrder")
    Integer tabOrder;
    @SerializedName("icon")
    String icon;
    @SerializedName("mobileColor")
    String mobileColor;

    public Boolean getActive() {
        return active;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getMobileColor() {
        return mobileColor;
    }

    public String getTabName() {
        return tabName;
    }

    public Integer getTabOrder() {
        return tabOrder;
    }
}
