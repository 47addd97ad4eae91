// Stand-in for the operator's e-top-up service: dealers with stock, the offer tree (tabs, categories, cards,
// bundles) of seed/topup.json, and the two payments (balance charge, data bundle), each of which takes its
// price from the dealer's stock and appends an operation to StubBackend.transactions, fields as TransactionsApi
// documents them, plus destributor (the dealer charged).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

public class TopupApi {

    final JsonObject seed = StubBackend.seed("topup.json");

    static void register(StubBackend backend) {
        TopupApi api = new TopupApi();
        backend.route("GET", "api/eTopup/GetTopupBalances", request -> api.seed.getAsJsonArray("dealers"));
        backend.route("GET", "api/eTopup/GetTabs", request -> api.seed.getAsJsonArray("tabs"));
        backend.route("GET", "api/eTopup/GetCategories", request -> api.where("categories", "tabID", request.query.get("TabId")));
        backend.route("GET", "api/eTopup/GetCards", request -> api.where("cards", "categoryID", request.query.get("CategoryId")));
        backend.route("GET", "api/eTopup/GetBundles", request -> api.bundles(request.query));
        backend.route("POST", "api/eTopup/eTopupPaymentRegistration", request -> {
            JsonObject body = request.json();
            return api.pay(backend, request.user, body, SimApi.text(body, "amount").isEmpty() ? 0 : body.get("amount").getAsDouble(), null);
        });
        backend.route("POST", "api/eTopup/DataBundlePaymentRegistration", request -> {
            JsonObject body = request.json();
            JsonObject bundle = api.bundle(SimApi.text(body, "bundleid"));
            return bundle == null ? SimApi.failure(3, "Unknown bundle.") : api.pay(backend, request.user, body, bundle.get("price").getAsDouble(), bundle);
        });
    }

    private JsonArray where(String list, String field, String value) {
        JsonArray matches = new JsonArray();
        for (JsonElement item : seed.getAsJsonArray(list)) {
            if (SimApi.text(item.getAsJsonObject(), field).equals(value)) {
                matches.add(item);
            }
        }
        return matches;
    }

    /** A card's bundles, when IsTopup matches the card's kind. */
    private JsonArray bundles(Map<String, String> query) {
        JsonArray cards = where("cards", "id", query.get("CardId"));
        JsonArray bundles = seed.getAsJsonObject("bundles").getAsJsonArray(query.get("CardId"));
        if (cards.size() == 0 || bundles == null
                || cards.get(0).getAsJsonObject().get("isTopup").getAsBoolean() != Boolean.parseBoolean(query.get("IsTopup"))) {
            return new JsonArray();
        }
        return bundles;
    }

    /** A data bundle (a bundle of a card that is not a top-up) by id, or null. */
    private JsonObject bundle(String id) {
        for (Map.Entry<String, JsonElement> card : seed.getAsJsonObject("bundles").entrySet()) {
            if (where("cards", "id", card.getKey()).get(0).getAsJsonObject().get("isTopup").getAsBoolean()) {
                continue;
            }
            for (JsonElement bundle : card.getValue().getAsJsonArray()) {
                if (SimApi.text(bundle.getAsJsonObject(), "id").equals(id)) {
                    return bundle.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private synchronized JsonObject pay(StubBackend backend, String user, JsonObject body, double amount, JsonObject bundle) {
        String msisdn = SimApi.text(body, "msisdn");
        JsonArray dealers = where("dealers", "distWithInventoryId", SimApi.text(body, "destributor"));
        if (dealers.size() == 0) {
            return SimApi.failure(1, "Unknown dealer.");
        }
        if (!msisdn.matches("05\\d{8}")) {
            return SimApi.failure(2, "Invalid mobile number.");
        }
        JsonObject dealer = dealers.get(0).getAsJsonObject();
        double stock = dealer.get("stock").getAsDouble();
        if (amount <= 0 || amount > stock) {
            return SimApi.failure(4, "The dealer's balance is not enough for this operation.");
        }
        dealer.addProperty("stock", stock - amount);
        JsonObject operation = new JsonObject();
        synchronized (backend.transactions) {
            operation.addProperty("id", "T" + (backend.transactions.size() + 1));
            operation.addProperty("userName", user);
            operation.addProperty("destributor", SimApi.text(body, "destributor"));
            operation.addProperty("msisdn", Long.parseLong(msisdn));
            operation.addProperty("dateModified", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            operation.addProperty("allowCancel", true);
            operation.addProperty("amount", amount);
            operation.add("bundle", bundle == null ? null : bundle.deepCopy());
            operation.addProperty("transactionTypeID", bundle == null ? 1 : 2);
            operation.addProperty("status", TransactionsApi.DONE);
            operation.add("cancellationStatus", null);
            backend.transactions.add(operation);
        }
        return SimApi.success();
    }
}
