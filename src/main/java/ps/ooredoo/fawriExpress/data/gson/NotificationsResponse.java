/*
 * Gson target for a page of notifications: the unread count, the list of NotificationModel entries
 * and a PageInfo. The list and PageInfo start non-null, so a response that omits those keys still
 * gives an empty list and an empty PageInfo, while unRead stays null when absent.
 */
package ps.ooredoo.fawriExpress.data.gson;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NotificationsResponse {
    @SerializedName("unRead")
    Integer unRead;
    @SerializedName("notifications")
    ArrayList<NotificationModel> notifications = new ArrayList<>();

    @SerializedName("pageInfo")
    PageInfo pageInfo = new PageInfo();

    public ArrayList<NotificationModel> getNotifications() {
        return notifications;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    public Integer getUnRead() {
        return unRead;
    }
}
