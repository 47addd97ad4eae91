// Stand-in for the operator's e-top-up history service: api/eTopup/GetMyTransactions and PaymentCancellation.
// State: StubBackend.transactions (seed/transactions.json). An operation is one JSON object with the fields of
// the app's TransactionItem, plus userName (stand-in only: each agent sees and cancels only their own):
//   id (String, unique), userName, msisdn (a JSON number: the 10-digit "05..." number without its leading 0),
//   dateModified ("yyyy-MM-ddTHH:mm:ss"), allowCancel (true for a new successful operation), amount (Double,
//   shekels), bundle (the bought GetBundles product {id, label1 (its name, shown in the list), label2, ...};
//   JSON null for a plain charge, it must be present), transactionTypeID (1 charge, 2 data bundle),
//   status ("تمت بنجاح" when done, else the failure text), cancellationStatus (null until cancelled).
// Add or change operations only inside synchronized (backend.transactions).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TransactionsApi {

    static final String DONE = "تمت بنجاح";

    static void register(StubBackend backend) {
        backend.route("POST", "api/eTopup/GetMyTransactions", request -> list(backend.transactions, request.user));
        backend.route("POST", "api/eTopup/PaymentCancellation", request -> cancel(backend.transactions, request.user, request.json()));
    }

    /** The user's last 10 operations, newest first. */
    static JsonObject list(List<JsonObject> transactions, String user) {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (transactions) {
            for (int i = transactions.size() - 1; i >= 0; i--) {
                if (SimApi.text(transactions.get(i), "userName").equals(user)) {
                    mine.add(transactions.get(i).deepCopy());
                }
            }
        }
        mine.sort(Comparator.comparing((JsonObject t) -> SimApi.text(t, "dateModified")).reversed());
        JsonArray rows = new JsonArray();
        mine.stream().limit(10).forEach(rows::add);
        JsonObject page = new JsonObject();
        page.addProperty("pageIndex", 1);
        page.addProperty("pageSize", 10);
        page.addProperty("rowsCount", rows.size());
        JsonObject reply = new JsonObject();
        reply.add("pageInfo", page);
        reply.add("transactions", rows);
        return reply;
    }

    /** Reasons (api/Values etopupCancellationReason): 1 move it to another number (validNumber), 2 change the amount (validAmount, less
     *  than the amount, charges only), 3 retrieve it all. */
    static JsonObject cancel(List<JsonObject> transactions, String user, JsonObject body) {
        synchronized (transactions) {
            JsonObject operation = null;
            for (JsonObject t : transactions) {
                if (SimApi.text(t, "id").equals(SimApi.text(body, "transactionId")) && SimApi.text(t, "userName").equals(user)) {
                    operation = t;
                }
            }
            if (operation == null) {
                return SimApi.failure(1, "العملية غير موجودة");
            }
            if (!operation.get("allowCancel").getAsBoolean() || !SimApi.text(operation, "status").equals(DONE)
                    || !SimApi.text(operation, "cancellationStatus").isEmpty()) {
                return SimApi.failure(2, "لا يمكن استرجاع رصيد هذه العملية");
            }
            String reason = SimApi.text(body, "reason");
            String number = SimApi.text(body, "validNumber");
            double amount = body.has("validAmount") && !body.get("validAmount").isJsonNull() ? body.get("validAmount").getAsDouble() : 0;
            if (!reason.matches("[123]")) {
                return SimApi.failure(5, "الرجاء اختيار سبب الاسترجاع");
            }
            if (reason.equals("1") && !(number.length() == 10 && number.startsWith("05"))) {
                return SimApi.failure(3, "رقم الموبايل غير صحيح");
            }
            if (reason.equals("2") && (operation.get("transactionTypeID").getAsInt() == 2
                    || amount <= 0 || amount >= operation.get("amount").getAsDouble())) {
                return SimApi.failure(4, "قيمة الرصيد غير صحيحة");
            }
            operation.addProperty("allowCancel", false);
            operation.addProperty("cancellationStatus", "تم الاسترجاع");
            return SimApi.success();
        }
    }
}
