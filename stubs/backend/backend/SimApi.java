// Stand-in for the operator's SIM validation service (api/SIMValidation/CheckIdentity, CheckSerial) and
// its number operations. State: StubBackend.sims (seed/sims.json):
//   identities: [{idType "1" ID card / "2" passport, idValue, blocked, verified}] - CheckIdentity adds the
//     customers it passes and sets verified=true (ActivateSIM: the IdValue must be a verified identity);
//   serials: [{serialNo, operationType 1 hot / 2 unified / 3 blank, status "free"/"used", msisdn (1, 2),
//     msisdnDetails {accountId, tarifPlan, tarifPlanName (1 only), region, rowId} (1, 2), checkedFor}] -
//     CheckSerial sets checkedFor = the IdValue it checked the serial for (ActivateSIM: ICCID must match);
//   numbers, packages, files: see the number operations below.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

public class SimApi {

    static void register(StubBackend backend) {
        SimApi api = new SimApi();
        backend.route("POST", "api/SIMValidation/CheckIdentity", request -> api.checkIdentity(backend.sims, request.json()));
        backend.route("POST", "api/SIMValidation/CheckSerial", request -> api.checkSerial(backend.sims, request.json()));
        backend.route("POST", "api/MSISDNOperations/SearchMSISDN", request -> api.searchMsisdn(backend.sims, request.user, request.json()));
        backend.route("GET", "api/Captcha", request -> api.captcha(backend.sims));
        backend.route("POST", "api/MSISDNOperations/MSISDNReservation", request -> api.reserveMsisdn(backend.sims, request.user, request.json()));
        backend.route("POST", "api/MSISDNOperations/GetListOfPackages", request -> api.packages(backend.sims, request.json()));
        backend.route("POST", "api/MSISDNOperations/ActivateSIM", request -> api.activateSim(backend, request.user, request.json()));
        backend.route("GET", "api/SimActivation/DownloadFile", request -> api.downloadFile(backend, request.user, request.query.get("FileId")));
        backend.route("POST", "api/SimActivation/SubmitRejectedTransaction", request -> api.submitRejected(backend, request.user, request.json()));
    }

    /** A reply with statusInformation 1 and errorInformation null; callers add their own fields. */
    static JsonObject success() {
        JsonObject reply = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", 1);
        status.addProperty("status", "Success");
        reply.add("statusInformation", status);
        reply.add("errorInformation", null);
        return reply;
    }

    static JsonObject failure(int errorCode, String error) {
        JsonObject reply = new JsonObject();
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", 0);
        status.addProperty("status", "Failed");
        JsonObject information = new JsonObject();
        information.addProperty("errorCode", errorCode);
        information.addProperty("error", error);
        reply.add("statusInformation", status);
        reply.add("errorInformation", information);
        return reply;
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    /** The identity (any type) with this number, or null. */
    static JsonObject identity(JsonObject sims, String idValue) {
        for (JsonElement element : sims.getAsJsonArray("identities")) {
            if (text(element.getAsJsonObject(), "idValue").equals(idValue)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The national ID check digit rule: 5 to 9 digits, left-padded to 9, weights 1,2,1,2... sum mod 10 == 0. */
    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{5,9}")) {
            return false;
        }
        String padded = "000000000".substring(id.length()) + id;
        int total = 0;
        for (int i = 0; i < 9; i++) {
            int digit = (padded.charAt(i) - '0') * (i % 2 + 1);
            total += digit > 9 ? digit - 9 : digit;
        }
        return total % 10 == 0;
    }

    synchronized Object checkIdentity(JsonObject sims, JsonObject body) {
        String idType = text(body, "IdType");
        String idValue = text(body, "IdValue");
        if (!idType.equals("1") && !idType.equals("2")) {
            return failure(1, "Please choose the ID type");
        }
        if (idValue.isEmpty() || (idType.equals("1") && !validIdNumber(idValue))) {
            return failure(2, "The ID number is not valid");
        }
        JsonObject identity = identity(sims, idValue);
        if (identity != null && identity.has("blocked") && identity.get("blocked").getAsBoolean()) {
            return failure(3, "This customer can't be given new SIMs");
        }
        if (identity == null) {
            identity = new JsonObject();
            identity.addProperty("idType", idType);
            identity.addProperty("idValue", idValue);
            identity.addProperty("blocked", false);
            sims.getAsJsonArray("identities").add(identity);
        }
        identity.addProperty("verified", true);
        return success();
    }

    synchronized Object checkSerial(JsonObject sims, JsonObject body) {
        String serialNo = text(body, "SerialNo");
        String idValue = text(body, "IdValue");
        JsonObject identity = identity(sims, idValue);
        if (identity == null || !identity.has("verified") || !identity.get("verified").getAsBoolean()) {
            return failure(4, "Please check the customer's identity first");
        }
        JsonObject serial = null;
        for (JsonElement element : sims.getAsJsonArray("serials")) {
            if (text(element.getAsJsonObject(), "serialNo").equals(serialNo)) {
                serial = element.getAsJsonObject();
            }
        }
        if (serial == null) {
            return failure(5, "The SIM serial number is not known");
        }
        if (!text(serial, "status").equals("free")) {
            return failure(6, "This SIM is already activated");
        }
        serial.addProperty("checkedFor", idValue);
        int operationType = serial.get("operationType").getAsInt();
        JsonObject reply = success();
        reply.addProperty("operationType", operationType);
        JsonObject transaction = new JsonObject();
        transaction.addProperty("msisdn", operationType == 3 ? null : text(serial, "msisdn"));
        transaction.addProperty("recordId", serialNo);
        transaction.addProperty("validity", true);
        reply.add("transactionInformation", transaction);
        JsonObject details = null;
        if (operationType != 3) {
            details = serial.getAsJsonObject("msisdnDetails").deepCopy();
            details.addProperty("msisdn", text(serial, "msisdn"));
            details.addProperty("iccid", serialNo);
        }
        reply.add("msisdnDetails", details);
        return reply;
    }

    // Number operations: sims also holds numbers [{msisdn, category, subCategory, status "free"/
    // "reserved"/"used", reservedBy, reservationId}], packages {operation type: [{id, packageId,
    // packageName, schemaId}]}, files [{id, type "2" ID / "1" contract, fileName, fileType, content}] (the activations'
    // attachments), searchesBeforeCaptcha, and, made here, captchas {GUID: answer} and searchCounts {user: n}.

    static JsonObject object(JsonObject parent, String name) {
        if (!parent.has(name) || !parent.get(name).isJsonObject()) {
            parent.add(name, new JsonObject());
        }
        return parent.getAsJsonObject(name);
    }

    static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            if (text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Free numbers in the typed number's range (first 7 digits) or containing it; after searchesBeforeCaptcha
     *  searches a user must send a valid captcha (error 6 without one, 8 with a wrong one). */
    synchronized Object searchMsisdn(JsonObject sims, String user, JsonObject body) {
        JsonObject counts = object(sims, "searchCounts");
        int done = counts.has(user) ? counts.get(user).getAsInt() : 0;
        if (done >= sims.get("searchesBeforeCaptcha").getAsInt()) {
            JsonObject captcha = body.has("captcha") && body.get("captcha").isJsonObject() ? body.getAsJsonObject("captcha") : null;
            if (captcha == null) {
                return failure(6, "Too many searches, please enter the code shown");
            }
            JsonElement answer = object(sims, "captchas").remove(text(captcha, "transactionId"));
            if (answer == null || !answer.getAsString().equals(text(captcha, "value"))) {
                return failure(8, "The code entered is wrong");
            }
            done = 0;
        }
        counts.addProperty(user, done + 1);
        String typed = text(body, "MSISDN");
        String range = typed.substring(0, Math.min(7, typed.length()));
        JsonArray results = new JsonArray();
        for (JsonElement element : sims.getAsJsonArray("numbers")) {
            JsonObject number = element.getAsJsonObject();
            String msisdn = text(number, "msisdn");
            if (!typed.isEmpty() && text(number, "status").equals("free") && (msisdn.contains(typed) || msisdn.startsWith(range))) {
                JsonObject result = new JsonObject();
                result.addProperty("msisdn", msisdn);
                result.addProperty("category", text(number, "category"));
                result.addProperty("subCategory", text(number, "subCategory"));
                result.addProperty("status", "free");
                result.addProperty("isValid", true);
                results.add(result);
            }
        }
        JsonObject reply = success();
        reply.add("searchResult", results);
        reply.addProperty("operationType", 3);
        return reply;
    }

    /** A new captcha: a five-digit answer drawn as a PNG (Base64) and the GUID it is kept under. */
    synchronized Object captcha(JsonObject sims) throws IOException {
        String answer = String.valueOf(10000 + new Random().nextInt(90000));
        String guid = UUID.randomUUID().toString();
        object(sims, "captchas").addProperty(guid, answer);
        BufferedImage image = new BufferedImage(20 * answer.length() + 8, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.BLACK);
        int[] digits = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] segments = {{2, 0, 10, 3}, {12, 2, 3, 14}, {12, 18, 3, 14}, {2, 32, 10, 3}, {0, 18, 3, 14}, {0, 2, 3, 14}, {2, 16, 10, 3}};
        for (int i = 0; i < answer.length(); i++) {
            for (int s = 0; s < 7; s++) {
                if ((digits[answer.charAt(i) - '0'] >> s & 1) == 1) {
                    graphics.fillRect(4 + 20 * i + segments[s][0], 2 + segments[s][1], segments[s][2], segments[s][3]);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        JsonObject reply = new JsonObject();
        reply.addProperty("image", Base64.getEncoder().encodeToString(png.toByteArray()));
        reply.addProperty("value", guid);
        return reply;
    }

    /** Reserves a free number for the user (again for the same user: the same reservation). */
    synchronized Object reserveMsisdn(JsonObject sims, String user, JsonObject body) {
        JsonObject number = find(sims.getAsJsonArray("numbers"), "msisdn", text(body, "MSISDN"));
        if (number == null) {
            return failure(20, "This number is not available");
        }
        boolean mine = text(number, "status").equals("reserved") && text(number, "reservedBy").equals(user);
        if (!mine && !text(number, "status").equals("free")) {
            return failure(21, "This number is already taken");
        }
        if (!mine) {
            number.addProperty("status", "reserved");
            number.addProperty("reservedBy", user);
            number.addProperty("reservationId", "RES-" + UUID.randomUUID().toString().substring(0, 8));
        }
        JsonObject reply = success();
        JsonObject transaction = new JsonObject();
        transaction.addProperty("reservationId", text(number, "reservationId"));
        transaction.addProperty("category", text(number, "category"));
        transaction.addProperty("subCategory", text(number, "subCategory"));
        reply.add("transactionInformation", transaction);
        reply.addProperty("operationType", 3);
        return reply;
    }

    Object packages(JsonObject sims, JsonObject body) {
        JsonElement list = sims.getAsJsonObject("packages").get(text(body, "OperationType"));
        if (text(body, "OperationType").equals("-1")) { // every program (the sales advanced search)
            JsonArray all = new JsonArray();
            sims.getAsJsonObject("packages").entrySet().forEach(type -> all.addAll(type.getValue().getAsJsonArray()));
            list = all;
        }
        if (list == null) {
            return failure(22, "There are no programs for this SIM");
        }
        JsonObject reply = success();
        reply.add("packagesList", list.deepCopy());
        reply.addProperty("operationType", body.get("OperationType").getAsInt());
        return reply;
    }

    /** Stores an uploaded picture as a file of type "2" (ID) or "1" (contract) and returns its attachment. */
    static JsonObject store(JsonObject sims, JsonObject upload, String type, String name, String content) {
        JsonArray files = sims.getAsJsonArray("files");
        JsonObject file = new JsonObject();
        file.addProperty("id", String.valueOf(9201 + files.size()));
        file.addProperty("type", type);
        file.addProperty("fileName", text(upload, name));
        file.addProperty("fileType", text(upload, name.replace("Name", "Type")));
        file.addProperty("content", content);
        files.add(file);
        JsonObject attachment = new JsonObject();
        attachment.addProperty("id", text(file, "id"));
        attachment.addProperty("type", type);
        return attachment;
    }

    /** Activates a checked serial for a verified customer with its (reserved) number, a program and both pictures;
     *  the serial and number are used up and the activation is added to the user's sales as pending. */
    synchronized Object activateSim(StubBackend backend, String user, JsonObject body) {
        JsonObject sims = backend.sims;
        JsonObject input = object(body, "InputMessageBody");
        JsonObject subscriber = object(input, "SubscriberInformation");
        JsonObject documents = object(input, "DocumentsInformation");
        JsonObject pack = object(input, "PackageInformation");
        int type = body.get("OperationType").getAsInt();
        String idValue = text(subscriber, "IdValue");
        String msisdn = text(subscriber, "MSISDN");
        JsonObject identity = identity(sims, idValue);
        if (identity == null || !identity.has("verified") || !identity.get("verified").getAsBoolean()) {
            return failure(4, "Please check the customer's identity first");
        }
        JsonObject serial = find(sims.getAsJsonArray("serials"), "serialNo", text(pack, "ICCID"));
        if (serial == null || !text(serial, "status").equals("free")) {
            return failure(23, "This SIM can't be activated");
        }
        if (!text(serial, "checkedFor").equals(idValue) || serial.get("operationType").getAsInt() != type) {
            return failure(24, "The SIM serial was not checked for this customer");
        }
        JsonObject number = null;
        JsonObject details = serial.has("msisdnDetails") ? serial.getAsJsonObject("msisdnDetails") : new JsonObject();
        if (type == 3) {
            number = find(sims.getAsJsonArray("numbers"), "msisdn", msisdn);
            if (number == null || !text(number, "status").equals("reserved") || !text(number, "reservedBy").equals(user)
                    || !text(number, "reservationId").equals(text(pack, "ReservationId"))) {
                return failure(25, "Please reserve the number first");
            }
        } else if (!msisdn.equals(text(serial, "msisdn")) || !text(subscriber, "AccountId").equals(text(details, "accountId"))) {
            return failure(26, "The number does not belong to this SIM");
        }
        String packageId = text(pack, "PackageId");
        JsonElement programs = sims.getAsJsonObject("packages").get(String.valueOf(type));
        JsonObject program = programs == null ? null : find(programs.getAsJsonArray(), "packageId", packageId);
        String packageName = type == 1 ? text(details, "tarifPlanName") : program == null ? "" : text(program, "packageName");
        if (packageId.isEmpty() || (type == 1 ? !packageId.equals(text(details, "tarifPlan")) : program == null)) {
            return failure(27, "Please choose the SIM program");
        }
        String idPhoto = text(object(documents, "IdentityPhoto"), "Content");
        String contract = text(object(documents, "ContractCopy"), "Content");
        if (idPhoto.isEmpty() || contract.isEmpty()) {
            return failure(28, "Please attach the ID and contract pictures");
        }
        serial.addProperty("status", "used");
        if (number != null) {
            number.addProperty("status", "used");
        }
        JsonObject dealer = find(StubBackend.seed("users.json").getAsJsonArray("users"), "UserName", user);
        JsonObject activation = new JsonObject();
        JsonArray attachments = new JsonArray();
        attachments.add(store(sims, object(documents, "IdentityPhoto"), "2", "FileName", idPhoto));
        attachments.add(store(sims, object(documents, "ContractCopy"), "1", "FileName", contract));
        synchronized (backend.activations) {
            String id = String.valueOf(6001 + backend.activations.size());
            activation.addProperty("id", id);
            activation.addProperty("orderId", "ORD-" + id);
            activation.addProperty("userName", user);
            activation.addProperty("msisdn", msisdn);
            activation.addProperty("serialNo", text(serial, "serialNo"));
            activation.addProperty("idType", text(subscriber, "IdType"));
            activation.addProperty("idValue", idValue);
            activation.addProperty("accountId", text(subscriber, "AccountId"));
            activation.addProperty("goldId", text(subscriber, "GoldId"));
            activation.addProperty("taxId", text(subscriber, "TaxId"));
            activation.addProperty("dealerId", dealer == null ? "" : text(dealer, "CustomerID"));
            activation.addProperty("dealerName", dealer == null ? "" : text(dealer, "CustomerName"));
            activation.addProperty("packageId", packageId);
            activation.addProperty("packageName", packageName);
            activation.addProperty("region", text(subscriber, "Region"));
            activation.addProperty("source", "FawriExpress");
            activation.addProperty("operationType", type);
            activation.addProperty("activationStatus", "1");
            activation.addProperty("activationStatusNAme", "Activated");
            activation.addProperty("approvalStatus", "1");
            activation.addProperty("approvalStatusName", "Pending");
            activation.addProperty("dateEntered", LocalDateTime.now().withNano(0).toString());
            activation.addProperty("fuaSuccess", true);
            activation.add("rejectionReason", new JsonArray());
            activation.add("attachments", attachments);
            backend.activations.add(activation);
        }
        JsonObject reply = success();
        reply.add("transactionInformation", new JsonObject());
        reply.addProperty("operationType", type);
        return reply;
    }

    /** A stored picture of one of the user's activations. */
    Object downloadFile(StubBackend backend, String user, String fileId) {
        synchronized (backend.activations) {
            for (JsonObject activation : backend.activations) {
                if (text(activation, "userName").equals(user) && activation.has("attachments")
                        && find(activation.getAsJsonArray("attachments"), "id", fileId) != null) {
                    JsonObject file = find(backend.sims.getAsJsonArray("files"), "id", fileId);
                    if (file != null) {
                        JsonObject reply = file.deepCopy();
                        reply.remove("id");
                        return reply;
                    }
                }
            }
        }
        return StubBackend.error(404, "The file was not found.");
    }

    /** Resubmits one of the user's rejected activations with the pictures sent (empty ones are kept) and,
     *  if sent, a new ID number; it goes back to pending. */
    synchronized Object submitRejected(StubBackend backend, String user, JsonObject body) {
        synchronized (backend.activations) {
            for (JsonObject activation : backend.activations) {
                if (text(activation, "id").equals(text(body, "id")) && text(activation, "userName").equals(user)) {
                    if (!text(activation, "approvalStatus").equals("4")) {
                        return failure(29, "Only rejected requests can be changed");
                    }
                    JsonObject documents = object(body, "documents");
                    String[][] kinds = {{"identityPhoto", "2"}, {"contractCopy", "1"}};
                    for (String[] kind : kinds) {
                        String content = text(object(documents, kind[0]), "content");
                        if (!content.isEmpty()) {
                            JsonArray attachments = activation.getAsJsonArray("attachments");
                            attachments.remove(find(attachments, "type", kind[1]));
                            attachments.add(store(backend.sims, object(documents, kind[0]), kind[1], "fileName", content));
                        }
                    }
                    if (!text(body, "idValue").isEmpty()) {
                        activation.addProperty("idValue", text(body, "idValue"));
                    }
                    activation.addProperty("approvalStatus", "1");
                    activation.addProperty("approvalStatusName", "Pending");
                    activation.add("rejectionReason", new JsonArray());
                    JsonObject reply = success();
                    reply.add("transactionInformation", new JsonObject());
                    return reply;
                }
            }
        }
        return failure(30, "The request was not found");
    }
}
