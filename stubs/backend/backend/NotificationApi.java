// Stand-in for the operator's notification service: each user's pushed notifications, paged, with read marks.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.stream.Collectors;

public class NotificationApi {

    private static final Map<StubBackend, NotificationApi> APIS = new WeakHashMap<>();

    /** All notifications, newest first; each names the user it was sent to. */
    public final List<JsonObject> notifications = StubBackend.list(StubBackend.seed("notifications.json").getAsJsonArray("notifications"));

    public static NotificationApi of(StubBackend backend) {
        return APIS.get(backend);
    }

    static void register(StubBackend backend) {
        NotificationApi api = new NotificationApi();
        APIS.put(backend, api);
        backend.route("POST", "api/Notifications/GetUserNotifications", request -> api.page(request.user, request.json()));
        backend.route("GET", "api/Notifications/UnReadCount", request -> HomeApi.value(String.valueOf(api.unread(request.user))));
        backend.route("POST", "api/Notifications/UpdateReadNotifications", request -> {
            JsonObject notification = api.find(request.user, request.json().get("id").getAsString());
            if (notification == null) {
                return StubBackend.error(404, "Notification not found.");
            }
            if (!notification.get("isRead").getAsBoolean()) {
                notification.addProperty("isRead", true);
                notification.addProperty("readDate", LocalDateTime.now().withNano(0).toString());
            }
            return "ok";
        });
        backend.route("GET", "api/Notifications/GetNotificationsById", request -> {
            JsonObject notification = api.find(request.user, request.query.getOrDefault("Id", ""));
            return notification != null ? notification : StubBackend.error(404, "Notification not found.");
        });
    }

    public List<JsonObject> ofUser(String user) {
        return notifications.stream().filter(n -> n.get("userName").getAsString().equals(user)).collect(Collectors.toList());
    }

    long unread(String user) {
        return ofUser(user).stream().filter(n -> !n.get("isRead").getAsBoolean()).count();
    }

    private JsonObject find(String user, String id) {
        return ofUser(user).stream().filter(n -> n.get("id").getAsString().equals(id)).findFirst().orElse(null);
    }

    /** One page (1-based pageIndex) of the user's notifications, with the unread count and the total rows. */
    private JsonObject page(String user, JsonObject body) {
        List<JsonObject> mine = ofUser(user);
        int size = Math.max(1, body.get("pageSize").getAsInt());
        int index = Math.max(1, body.get("pageIndex").getAsInt());
        JsonArray items = new JsonArray();
        mine.stream().skip((long) (index - 1) * size).limit(size).forEach(items::add);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("pageIndex", index);
        pageInfo.addProperty("pageSize", size);
        pageInfo.addProperty("rowsCount", mine.size());
        JsonObject reply = new JsonObject();
        reply.addProperty("unRead", unread(user));
        reply.add("notifications", items);
        reply.add("pageInfo", pageInfo);
        return reply;
    }
}
