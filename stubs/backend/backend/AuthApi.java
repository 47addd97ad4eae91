// Stand-in for the operator's user service: log in (GetToken), change password, log out.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthApi {

    /** The users of the seed by user name, with their fields as GetToken answers them. */
    final Map<String, JsonObject> users = new HashMap<>();

    static void register(StubBackend backend) {
        AuthApi api = new AuthApi();
        for (JsonElement user : StubBackend.seed("users.json").getAsJsonArray("users")) {
            api.users.put(user.getAsJsonObject().get("UserName").getAsString(), user.getAsJsonObject());
        }
        backend.route("POST", "GetToken", request -> api.getToken(backend, request.form()));
        backend.route("POST", "api/Users/ChangePassword", request -> api.changePassword(request.user, request.json()));
        backend.route("POST", "api/Users/Logout", request -> {
            backend.tokens.remove(request.headers.get("authorization").substring("Bearer ".length()));
            return null;
        });
    }

    private Object getToken(StubBackend backend, Map<String, String> form) {
        JsonObject user = users.get(form.get("UserName"));
        if (!"password".equals(form.get("grant_type")) || user == null
                || !user.get("Password").getAsString().equals(form.get("Password"))) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            error.addProperty("error_description", "The user name or password is incorrect.");
            return new StubBackend.Reply(400, error);
        }
        String token = UUID.randomUUID().toString();
        backend.tokens.put(token, form.get("UserName"));
        JsonObject reply = user.deepCopy();
        reply.remove("Password");
        reply.addProperty("access_token", token);
        reply.addProperty("token_type", "bearer");
        return reply;
    }

    private Object changePassword(String userName, JsonObject body) {
        JsonObject user = users.get(userName);
        JsonObject reply = new JsonObject();
        JsonObject status = new JsonObject();
        if (!user.get("Password").getAsString().equals(body.get("oldPassword").getAsString())) {
            status.addProperty("statusCode", 0);
            status.addProperty("status", "Failed");
            JsonObject error = new JsonObject();
            error.addProperty("errorCode", 1);
            error.addProperty("error", "The old password is incorrect.");
            reply.add("statusInformation", status);
            reply.add("errorInformation", error);
            return reply;
        }
        user.addProperty("Password", body.get("newPassword").getAsString());
        user.addProperty("ForceReset", "False");
        status.addProperty("statusCode", 1);
        status.addProperty("status", "Success");
        reply.add("statusInformation", status);
        reply.add("errorInformation", null);
        return reply;
    }
}
