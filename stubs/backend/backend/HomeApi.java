// Stand-in for the operator's home services: user module access, banners, app version, lookups, push token registry.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public class HomeApi {

    private static final Map<StubBackend, HomeApi> APIS = new WeakHashMap<>();

    final JsonObject seed = StubBackend.seed("home.json");
    /** Module name → access types each user may use, from seed/users.json. */
    final Map<String, JsonObject> access = new HashMap<>();
    /** The version the store offers; above the app's own it forces an update. */
    public String appVersion = seed.get("appVersion").getAsString();
    /** Push tokens registered per user. */
    public final Map<String, Set<String>> pushTokens = new ConcurrentHashMap<>();

    /** The home state of a running backend. */
    public static HomeApi of(StubBackend backend) {
        return APIS.get(backend);
    }

    static void register(StubBackend backend) {
        HomeApi api = new HomeApi();
        APIS.put(backend, api);
        for (JsonElement user : StubBackend.seed("users.json").getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            api.access.put(u.get("UserName").getAsString(), u.has("access") ? u.getAsJsonObject("access") : new JsonObject());
        }
        backend.route("POST", "api/Users/GetUserAccess", request -> api.userAccess(request.user, request.json()));
        backend.route("GET", "api/values/GetBanners", request -> api.seed.getAsJsonArray("banners"));
        backend.route("GET", "api/Values/1", request -> value(api.appVersion));
        backend.route("GET", "api/Values", request -> {
            JsonArray lookup = api.seed.getAsJsonObject("lookups").getAsJsonArray(request.query.getOrDefault("Name", ""));
            return lookup != null ? lookup : StubBackend.error(404, "Unknown lookup.");
        });
        backend.route("POST", "api/Token/RegisterToken", request -> {
            api.pushTokens.computeIfAbsent(request.user, u -> ConcurrentHashMap.newKeySet()).add(token(request));
            return "ok";
        });
        backend.route("POST", "api/Token/UnRegisterToken", request -> {
            api.pushTokens.getOrDefault(request.user, ConcurrentHashMap.newKeySet()).remove(token(request));
            return "ok";
        });
    }

    /** Answers each asked module and access type with whether the user has it. */
    private JsonArray userAccess(String user, JsonObject body) {
        JsonObject granted = access.getOrDefault(user, new JsonObject());
        JsonArray reply = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("access")) {
            JsonObject asked = element.getAsJsonObject();
            String module = asked.get("module").getAsString();
            int type = asked.get("accessType").getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("module", module);
            item.addProperty("accessType", type);
            item.addProperty("haveAccess", granted.has(module) && granted.getAsJsonArray(module).contains(new JsonPrimitive(type)));
            reply.add(item);
        }
        return reply;
    }

    private static String token(StubBackend.Request request) {
        JsonElement token = request.json().get("token");
        return token == null || token.isJsonNull() ? "" : token.getAsString();
    }

    static JsonObject value(String value) {
        JsonObject reply = new JsonObject();
        reply.addProperty("value", value);
        return reply;
    }
}
