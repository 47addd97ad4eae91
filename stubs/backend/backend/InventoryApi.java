// Stand-in for the operator's inventory service (api/Inventory/InventoryList): the agent's SIM stock.
// Each item of seed/inventory.json {itemName, operationType} is one kind of SIM; its balance is the number of
// "free" serials of that operation type in StubBackend.sims, so the stock falls as SIMs are activated.
// Kinds with no SIM left are not listed. Rows carry the app's InventoryListItemResponse fields: itemName,
// balance, topup (false: counted in SIMs).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class InventoryApi {

    static void register(StubBackend backend) {
        JsonArray items = StubBackend.seed("inventory.json").getAsJsonArray("items");
        backend.route("POST", "api/Inventory/InventoryList", request -> list(items, backend.sims));
    }

    static JsonArray list(JsonArray items, JsonObject sims) {
        JsonArray rows = new JsonArray();
        synchronized (sims) {
            for (JsonElement element : items) {
                JsonObject item = element.getAsJsonObject();
                int free = 0;
                for (JsonElement serial : sims.getAsJsonArray("serials")) {
                    JsonObject s = serial.getAsJsonObject();
                    if (s.get("operationType").getAsInt() == item.get("operationType").getAsInt()
                            && SimApi.text(s, "status").equals("free")) {
                        free++;
                    }
                }
                if (free > 0) {
                    JsonObject row = new JsonObject();
                    row.addProperty("itemName", item.get("itemName").getAsString());
                    row.addProperty("balance", (double) free);
                    row.addProperty("topup", false);
                    rows.add(row);
                }
            }
        }
        return rows;
    }
}
