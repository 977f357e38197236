package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stands in for the e-invoice tax authority API (MyInvois) that the "setting" preference
 * eInvoiceApiBaseUrl points at: /connect/token, /api/v1.0/documentsubmissions/ (POST, GET {uid}),
 * /api/v1.0/documents/{uuid}/details, /api/v1.0/documents/state/{uuid}/state (PUT cancel),
 * /api/v1.0/taxpayer/validate/{TIN}, /api/v1.0/taxpayer/search/tin, /api/v1.0/taxpayers/qrcodeinfo/{code}.
 * <p>
 * It knows only what it holds under dataDir/einvoice: clients.json ({clientId: {secret, tin,
 * intermediary}}), taxpayers.json ([{tin, name, idType, idNumber, ...}]), qrcodes.json ({code:
 * taxpayer}); tests add to them through StandInServer. Submitted documents are checked (hash,
 * JSON, required UBL fields, supplier TIN = token TIN) and recorded in documents.json as Valid or
 * Invalid.
 */
final class EInvoiceApi {
    private static final String[] REQUIRED = {"ID", "IssueDate", "IssueTime", "InvoiceTypeCode", "DocumentCurrencyCode",
            "AccountingSupplierParty", "AccountingCustomerParty", "TaxTotal", "LegalMonetaryTotal", "InvoiceLine"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Path dir;
    final JsonObject clients;
    final JsonArray taxpayers;
    final JsonObject qrcodes;
    final JsonObject documents;
    private final JsonObject submissions;
    /** access token -> TIN it acts for */
    private final Map<String, String> tokens = new HashMap<>();

    EInvoiceApi(Path dataDir) {
        dir = dataDir.resolve("einvoice");
        clients = JsonFiles.read(dir.resolve("clients.json"), new JsonObject()).getAsJsonObject();
        taxpayers = JsonFiles.read(dir.resolve("taxpayers.json"), new JsonArray()).getAsJsonArray();
        qrcodes = JsonFiles.read(dir.resolve("qrcodes.json"), new JsonObject()).getAsJsonObject();
        documents = JsonFiles.read(dir.resolve("documents.json"), new JsonObject()).getAsJsonObject();
        submissions = JsonFiles.read(dir.resolve("submissions.json"), new JsonObject()).getAsJsonObject();
    }

    synchronized void save() {
        JsonFiles.write(dir.resolve("clients.json"), clients);
        JsonFiles.write(dir.resolve("taxpayers.json"), taxpayers);
        JsonFiles.write(dir.resolve("qrcodes.json"), qrcodes);
        JsonFiles.write(dir.resolve("documents.json"), documents);
        JsonFiles.write(dir.resolve("submissions.json"), submissions);
    }

    /** Null when the path is not this API's. */
    synchronized Resp handle(Req req) throws Exception {
        String p = req.path;
        if (p.equals("/connect/token")) return token(req);
        if (!p.startsWith("/api/v1.0/")) return null;
        String auth = req.header("authorization");
        String tin = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        if (tin == null) return Resp.json(401, error("Unauthorized", "Missing or unknown access token"));
        String rest = p.substring("/api/v1.0/".length());
        if (rest.startsWith("documentsubmissions")) {
            String uid = rest.substring("documentsubmissions".length()).replace("/", "");
            return uid.isEmpty() ? submit(req.json(), tin) : submission(uid);
        }
        if (rest.startsWith("documents/state/") && rest.endsWith("/state")) {
            return cancel(rest.substring("documents/state/".length(), rest.length() - "/state".length()), req.json());
        }
        if (rest.startsWith("documents/") && rest.endsWith("/details")) {
            JsonObject doc = documents.has(uuidOf(rest)) ? documents.getAsJsonObject(uuidOf(rest)) : null;
            return doc == null ? Resp.json(404, error("NotFound", "Document not found")) : Resp.json(summary(doc, true));
        }
        if (rest.startsWith("taxpayer/validate/")) {
            JsonObject t = taxpayer(rest.substring("taxpayer/validate/".length()), req.query.get("idType"), req.query.get("idValue"), null);
            return t == null ? Resp.json(404, error("NotFound", "TIN and ID do not match")) : new Resp(200, "application/json", new byte[0]);
        }
        if (rest.equals("taxpayer/search/tin")) {
            JsonObject t = taxpayer(null, req.query.get("idType"), req.query.get("idValue"), req.query.get("taxpayerName"));
            if (t == null) return Resp.json(404, error("NotFound", "Taxpayer not found"));
            JsonObject answer = new JsonObject();
            answer.addProperty("tin", LinkServer.str(t, "tin"));
            return Resp.json(answer);
        }
        if (rest.startsWith("taxpayers/qrcodeinfo/")) {
            String code = java.net.URLDecoder.decode(rest.substring("taxpayers/qrcodeinfo/".length()), StandardCharsets.UTF_8);
            return qrcodes.has(code) ? Resp.json(qrcodes.get(code)) : Resp.json(404, error("NotFound", "QR code not found"));
        }
        return Resp.json(404, error("NotFound", "No such API"));
    }

    private static String uuidOf(String rest) {
        return rest.substring("documents/".length(), rest.length() - "/details".length());
    }

    /** client_credentials grant; an onbehalfof header makes an intermediary client act for that TIN. */
    private Resp token(Req req) {
        Map<String, String> form = new Req("POST", "", req.text(), Map.of(), new byte[0]).query;
        JsonObject client = clients.has(form.getOrDefault("client_id", "")) ? clients.getAsJsonObject(form.get("client_id")) : null;
        if (client == null || !LinkServer.str(client, "secret").equals(form.getOrDefault("client_secret", ""))) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "invalid_client");
            e.addProperty("error_description", "Unknown client or wrong secret");
            return Resp.json(400, e);
        }
        String onBehalfOf = req.header("onbehalfof");
        boolean intermediary = LinkServer.bool(client, "intermediary");
        if (onBehalfOf != null && !intermediary) {
            JsonObject e = new JsonObject();
            e.addProperty("error", "invalid_grant");
            e.addProperty("error_description", "Client is not an intermediary");
            return Resp.json(400, e);
        }
        String tin = onBehalfOf != null ? onBehalfOf : LinkServer.str(client, "tin");
        JsonObject claims = new JsonObject();
        claims.addProperty("TaxpayerTIN", tin);
        claims.addProperty("preferred_username", form.get("client_id"));
        claims.addProperty("IsIntermediary", onBehalfOf != null ? "1" : "0");
        JsonArray permissions = new JsonArray();
        for (String perm : new String[]{"CancelDoc", "RejectDoc", "SubmitDoc", "ViewDoc", "ViewNotification"}) permissions.add(perm);
        claims.add("Permissions", permissions);
        claims.addProperty("exp", System.currentTimeMillis() / 1000 + 3600);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The token is unsigned here (alg none, with random characters as its third part) and is
        // honoured only by looking it up in tokens, whereas the tax authority's identity service
        // issues signed tokens.
        String jwt = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(randomId(16).getBytes(StandardCharsets.UTF_8));
        // Tokens stay in this map for the life of the process and are never checked against exp,
        // so unlike the authority's tokens they do not lapse after expires_in; since save does not
        // write them, they are lost when the server restarts.
        tokens.put(jwt, tin);
        JsonObject answer = new JsonObject();
        answer.addProperty("access_token", jwt);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", 3600);
        answer.addProperty("scope", "InvoicingAPI");
        return Resp.json(answer);
    }

    private Resp submit(JsonObject body, String tin) throws Exception {
        if (!body.has("documents") || !body.get("documents").isJsonArray()) {
            return Resp.json(400, error("BadStructure", "documents array missing"));
        }
        String submissionUid = randomId(26);
        JsonArray accepted = new JsonArray();
        JsonArray rejected = new JsonArray();
        JsonArray uuids = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("documents")) {
            JsonObject d = e.getAsJsonObject();
            String codeNumber = LinkServer.str(d, "codeNumber");
            String problem = null;
            JsonObject invoice = null;
            try {
                byte[] raw = Base64.getDecoder().decode(LinkServer.str(d, "document"));
                if (!sha256(raw).equalsIgnoreCase(LinkServer.str(d, "documentHash"))) problem = "documentHash does not match the document";
                invoice = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject()
                        .getAsJsonArray("Invoice").get(0).getAsJsonObject();
            } catch (Exception ex) {
                if (problem == null) problem = "document is not Base64 UBL JSON";
            }
            if (problem == null && codeNumber.isEmpty()) problem = "codeNumber missing";
            if (problem == null && hasValid(codeNumber)) problem = "Duplicate submission of " + codeNumber;
            if (problem != null) {
                JsonObject r = new JsonObject();
                r.addProperty("invoiceCodeNumber", codeNumber);
                r.add("error", error("BadArgument", problem));
                rejected.add(r);
                continue;
            }
            // Each document is marked Valid or Invalid at once, inside this call, whereas the
            // authority validates submitted documents asynchronously, so a real client first sees
            // them still in progress and must poll the submission.
            JsonArray inner = validate(invoice, tin);
            String uuid = randomId(26);
            String now = utcNow();
            JsonObject doc = new JsonObject();
            doc.addProperty("uuid", uuid);
            doc.addProperty("submissionUid", submissionUid);
            doc.addProperty("internalId", codeNumber);
            doc.addProperty("issuerTin", tin);
            doc.addProperty("status", inner.size() == 0 ? "Valid" : "Invalid");
            doc.addProperty("longId", inner.size() == 0 ? randomId(40) : "");
            doc.addProperty("dateTimeReceived", now);
            doc.addProperty("dateTimeValidated", now);
            doc.addProperty("documentStatusReason", "");
            doc.addProperty("cancelDateTime", "");
            doc.addProperty("rejectRequestDateTime", "");
            if (inner.size() > 0) {
                JsonObject results = error("InvalidDocument", "Document failed validation");
                results.addProperty("status", "Invalid");
                results.add("innerError", inner);
                doc.add("validationResults", results);
            }
            doc.add("document", invoice);
            documents.add(uuid, doc);
            uuids.add(uuid);
            JsonObject a = new JsonObject();
            a.addProperty("uuid", uuid);
            a.addProperty("invoiceCodeNumber", codeNumber);
            accepted.add(a);
        }
        JsonObject submission = new JsonObject();
        submission.add("uuids", uuids);
        submission.addProperty("dateTimeReceived", utcNow());
        submissions.add(submissionUid, submission);
        save();
        JsonObject answer = new JsonObject();
        answer.addProperty("submissionUid", submissionUid);
        answer.add("acceptedDocuments", accepted);
        answer.add("rejectedDocuments", rejected);
        return Resp.json(202, answer);
    }

    private boolean hasValid(String codeNumber) {
        for (Map.Entry<String, JsonElement> e : documents.entrySet()) {
            JsonObject d = e.getValue().getAsJsonObject();
            if (codeNumber.equals(LinkServer.str(d, "internalId")) && "Valid".equals(LinkServer.str(d, "status"))) return true;
        }
        return false;
    }

    /**
     * Checks only that the REQUIRED fields are present and non-null and that the token's TIN
     * appears, quoted, anywhere in the invoice's JSON text, not just in the supplier party. This
     * is far less than the authority's validation of the whole document.
     */
    private static JsonArray validate(JsonObject invoice, String tin) {
        JsonArray inner = new JsonArray();
        for (String field : REQUIRED) {
            if (!invoice.has(field) || invoice.get(field).isJsonNull()) {
                JsonObject e = error("CF001", field + " is required");
                e.addProperty("propertyPath", "Invoice." + field);
                inner.add(e);
            }
        }
        if (invoice.has("AccountingSupplierParty") && !invoice.toString().contains("\"" + tin + "\"")) {
            JsonObject e = error("CF002", "Supplier TIN does not match the authenticated taxpayer " + tin);
            e.addProperty("propertyPath", "Invoice.AccountingSupplierParty");
            inner.add(e);
        }
        return inner;
    }

    private Resp submission(String uid) {
        if (!submissions.has(uid)) return Resp.json(404, error("NotFound", "Submission not found"));
        JsonObject s = submissions.getAsJsonObject(uid);
        JsonArray summary = new JsonArray();
        boolean allValid = true, anyValid = false;
        for (JsonElement u : s.getAsJsonArray("uuids")) {
            JsonObject doc = documents.getAsJsonObject(u.getAsString());
            summary.add(summary(doc, false));
            boolean valid = "Valid".equals(LinkServer.str(doc, "status"));
            allValid &= valid;
            anyValid |= valid;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("submissionUid", uid);
        answer.addProperty("documentCount", summary.size());
        answer.addProperty("dateTimeReceived", LinkServer.str(s, "dateTimeReceived"));
        answer.addProperty("overallStatus", allValid ? "Valid" : anyValid ? "Partially Valid" : "Invalid");
        answer.add("documentSummary", summary);
        return Resp.json(answer);
    }

    private static JsonObject summary(JsonObject doc, boolean withValidation) {
        JsonObject s = doc.deepCopy();
        s.remove("document");
        if (!withValidation) s.remove("validationResults");
        return s;
    }

    private Resp cancel(String uuid, JsonObject body) {
        JsonObject doc = documents.has(uuid) ? documents.getAsJsonObject(uuid) : null;
        if (doc == null) return Resp.json(404, error("NotFound", "Document not found"));
        if (!"cancelled".equalsIgnoreCase(LinkServer.str(body, "status"))) return Resp.json(400, error("BadArgument", "status must be cancelled"));
        if (!"Valid".equals(LinkServer.str(doc, "status"))) return Resp.json(400, error("OperationPeriodOver", "Only a valid document can be cancelled"));
        doc.addProperty("status", "Cancelled");
        doc.addProperty("cancelDateTime", utcNow());
        doc.addProperty("documentStatusReason", LinkServer.str(body, "reason"));
        save();
        JsonObject answer = new JsonObject();
        answer.addProperty("uuid", uuid);
        answer.addProperty("status", "Cancelled");
        return Resp.json(answer);
    }

    private JsonObject taxpayer(String tin, String idType, String idValue, String name) {
        for (JsonElement e : taxpayers) {
            JsonObject t = e.getAsJsonObject();
            boolean match;
            if (tin != null) {
                match = tin.equals(LinkServer.str(t, "tin")) && same(idType, t, "idType") && same(idValue, t, "idNumber");
            } else if (idValue != null && !idValue.isEmpty()) {
                match = same(idType, t, "idType") && same(idValue, t, "idNumber");
            } else {
                match = name != null && LinkServer.str(t, "name").equalsIgnoreCase(name);
            }
            if (match) return t;
        }
        return null;
    }

    private static boolean same(String value, JsonObject t, String key) {
        return value != null && value.equalsIgnoreCase(LinkServer.str(t, key));
    }

    /** Error body as the app reads it: errorCode, error, innerError. */
    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("error", message);
        return o;
    }

    private static String sha256(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static String utcNow() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    static String randomId(int length) {
        String chars = "ABCDEFGHJKMNPQRSTVWXYZ0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }
}
