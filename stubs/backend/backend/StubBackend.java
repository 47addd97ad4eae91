// Stand-in for the operator's REST backend, which can't be had here: a small HTTP server on this machine
// (127.0.0.1, a free port) with in-memory state seeded from stubs/backend/seed/*.json. Each area's endpoints
// live in one <Area>Api class, registered below. Replies follow the app's own conventions.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StubBackend {

    /** Answers one request; the returned object is sent as JSON with 200, a Reply with its own status. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** A reply with a status other than 200. */
    public static class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new HashMap<>();
        public final String rawBody;
        /** The user name the bearer token was issued to; null on GetToken. */
        public String user;

        Request(String method, String path, Map<String, String> query, String rawBody) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.rawBody = rawBody;
        }

        public JsonObject json() {
            JsonElement element = JsonParser.parseString(rawBody.isEmpty() ? "{}" : rawBody);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        public Map<String, String> form() {
            return parse(rawBody);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final Path SEED_DIR = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed"));

    private final Map<String, Handler> routes = new HashMap<>();
    /** State that several areas share: the SIM activations (sales), the e-top-up operations, and the SIM stock
     *  (identities, serials, numbers) of seed/sims.json. */
    public final List<JsonObject> activations = list(seed("activations.json").getAsJsonArray("activations"));
    public final List<JsonObject> transactions = list(seed("transactions.json").getAsJsonArray("transactions"));
    public final JsonObject sims = seed("sims.json");
    /** Issued bearer tokens and the user each belongs to. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    private HttpServer server;

    public static StubBackend start() throws IOException {
        StubBackend backend = new StubBackend();
        // one line per area
        AuthApi.register(backend);
        HomeApi.register(backend);
        NotificationApi.register(backend);
        TopupApi.register(backend);
        SimApi.register(backend);
        SalesApi.register(backend);
        InventoryApi.register(backend);
        TransactionsApi.register(backend);
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    /** The base URL the app's Retrofit is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v3/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Registers a handler for a method and a path below the base, such as ("POST", "api/Users/Logout"). */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path.toLowerCase(), handler);
    }

    /** Reads one seed file of stubs/backend/seed as a JSON object. */
    public static JsonObject seed(String name) {
        try (Reader reader = Files.newBufferedReader(SEED_DIR.resolve(name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed file " + name, e);
        }
    }

    /** The app's own error body for non-2xx replies: message and error_description. */
    public static Reply error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("error_description", message);
        return new Reply(status, body);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/(v3/)?", "");
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Request request = new Request(exchange.getRequestMethod(), path,
                    parse(exchange.getRequestURI().getRawQuery()), body);
            exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
            Handler handler = routes.get(request.method + " " + path.toLowerCase());
            if (handler == null) {
                reply = error(404, "No HTTP resource was found that matches the request URI.");
            } else if (!path.equals("GetToken") && (request.user = userOf(request.headers.get("authorization"))) == null) {
                reply = error(401, "Authorization has been denied for this request.");
            } else {
                Object result = handler.handle(request);
                reply = result instanceof Reply ? (Reply) result : new Reply(200, result);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = error(500, "An error has occurred.");
        }
        byte[] bytes = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private String userOf(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) {
            return null;
        }
        return tokens.get(authorization.substring("Bearer ".length()));
    }

    static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(element -> list.add(element.getAsJsonObject()));
        return list;
    }

    static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
