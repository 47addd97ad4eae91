// Stand-in for the operator's sales service: the agent's SIM activations (api/SimActivation/GetActivationList,
// GetById). State: StubBackend.activations (seed/activations.json), one JSON object per activation with the
// fields of the app's ActivationListTransactionItem / ActivationByIdItemTransaction:
//   id, orderId, msisdn, serialNo, idType, idValue, accountId, goldId, taxId, dealerId, dealerName, packageId,
//   packageName, region, source, operationType (int), activationStatus, activationStatusNAme, approvalStatus
//   ("4" rejected, "2" approved, "1" pending), approvalStatusName, dateEntered ("yyyy-MM-ddTHH:mm:ss"),
//   fuaSuccess, rejectionReason [strings], attachments [{id, type}]
// plus userName: the agent who sold it (stand-in only; each agent sees only their own activations).
// Change the list only inside synchronized (backend.activations).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class SalesApi {

    static void register(StubBackend backend) {
        backend.route("POST", "api/SimActivation/GetActivationList", request -> list(backend.activations, request.user, request.json()));
        backend.route("GET", "api/SimActivation/GetById", request -> byId(backend.activations, request.user, request.query.get("id")));
    }

    /** One page of the user's activations that match the filter, newest first; rowsCount is the number of matches. */
    static Object list(List<JsonObject> activations, String user, JsonObject body) {
        JsonObject filter = body.has("filter") && body.get("filter").isJsonObject() ? body.getAsJsonObject("filter") : new JsonObject();
        JsonObject page = body.has("pageInfo") && body.get("pageInfo").isJsonObject() ? body.getAsJsonObject("pageInfo") : new JsonObject();
        int pageIndex = page.has("pageIndex") ? page.get("pageIndex").getAsInt() : 1;
        int pageSize = page.has("pageSize") ? page.get("pageSize").getAsInt() : 0;
        if (pageIndex < 1 || pageSize < 1) {
            return SimApi.failure(1, "Invalid page.");
        }
        String from = date(SimApi.text(filter, "dateFrom"));
        String to = date(SimApi.text(filter, "dateTo"));
        List<JsonObject> matches = new ArrayList<>();
        synchronized (activations) {
            for (JsonObject activation : activations) {
                String entered = date(SimApi.text(activation, "dateEntered"));
                if (user.equals(SimApi.text(activation, "userName"))
                        && SimApi.text(activation, "msisdn").contains(SimApi.text(filter, "msisdn"))
                        && SimApi.text(activation, "serialNo").contains(SimApi.text(filter, "serialNo"))
                        && matches(activation, "approvalStatus", SimApi.text(filter, "Status"))
                        && matches(activation, "packageId", SimApi.text(filter, "packageId"))
                        && matches(activation, "packageName", SimApi.text(filter, "packageName"))
                        && (from.isEmpty() || entered.compareTo(from) >= 0) && (to.isEmpty() || entered.compareTo(to) <= 0)) {
                    matches.add(visible(activation));
                }
            }
        }
        matches.sort(Comparator.comparing((JsonObject a) -> SimApi.text(a, "dateEntered")).reversed());
        JsonArray transactions = new JsonArray();
        matches.stream().skip((long) (pageIndex - 1) * pageSize).limit(pageSize).forEach(transactions::add);
        JsonObject reply = SimApi.success();
        reply.add("transactions", transactions);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("pageIndex", pageIndex);
        pageInfo.addProperty("pageSize", pageSize);
        pageInfo.addProperty("rowsCount", matches.size());
        reply.add("pageInfo", pageInfo);
        reply.addProperty("operationType", 0);
        return reply;
    }

    /** One of the user's activations with its rejection reasons and attachments. */
    static Object byId(List<JsonObject> activations, String user, String id) {
        synchronized (activations) {
            for (JsonObject activation : activations) {
                if (SimApi.text(activation, "id").equals(id) && user.equals(SimApi.text(activation, "userName"))) {
                    JsonObject reply = SimApi.success();
                    reply.add("transactionInformation", visible(activation));
                    reply.addProperty("operationType", 0);
                    return reply;
                }
            }
        }
        return SimApi.failure(2, "The transaction was not found.");
    }

    /** An empty filter value matches everything. */
    private static boolean matches(JsonObject activation, String field, String wanted) {
        return wanted.isEmpty() || SimApi.text(activation, field).equals(wanted);
    }

    /** "yyyy-MM-dd" of a date sent as "yyyy-MM-dd HH:mm" or stored as "yyyy-MM-ddTHH:mm:ss". */
    private static String date(String value) {
        return value.length() > 10 ? value.substring(0, 10) : value;
    }

    private static JsonObject visible(JsonObject activation) {
        JsonObject copy = activation.deepCopy();
        copy.remove("userName");
        return copy;
    }
}
