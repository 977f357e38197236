package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * One stand-in for every server the app calls, plain HTTP on 127.0.0.1 (one port, path routing;
 * each host may be given a path prefix: /licence, /link, /myinvois, /whatsapp, /pay),
 * plus a TCP receipt printer on its own port. It stands in for:
 * <ul>
 * <li>the licence server (information.activateLicenseServerURL / the login custom URL):
 *     mpos_activate and mpos_auto_activate always refuse ({"status":"Invalid","error":...});
 *     mpos_backup_upload|replace|list|download keep database backups under dataDir/backups;
 *     mpos_check_bills_posted and mpos_check_docs_status answer from the link postings and the
 *     e-invoice documents held here; mpos_qrtin_fetch answers the profile held for the product;</li>
 * <li>the link (accounting) server, information.serverURL: {@link LinkServer};</li>
 * <li>the e-invoice tax authority API, preference eInvoiceApiBaseUrl: {@link EInvoiceApi};</li>
 * <li>the WhatsApp tenant API, information.whatsAppApiUrl: /api/tenants/{id}/send-message,
 *     sendFileByUpload, status; it stores what it is sent, and a tenant's status is its state here:
 *     logged out with a QR value until a test calls {@link #linkWhatsAppTenant(String, String)}
 *     (linking is done on the phone); /ui/tenants/{id} is the link page showing that state;</li>
 * <li>the app-update server, preference update_url: GET /update answers the version held in
 *     dataDir/update.json, GET /update/{file} serves dataDir/update/{file};</li>
 * <li>the payment gateways iPay88 (SOAP GatewayService.svc), RHB DuitNow (PosDuitNow,
 *     PosStatusInquiry, PosPaymentInquiry) and FIUU (precreate.php, inquiry.php): every payment
 *     is unpaid until a test calls {@link #markPaid(String)};</li>
 * <li>a TCP receipt printer: every byte received is appended to dataDir/printer.bin.</li>
 * </ul>
 * Run: java -cp gson.jar:classes standin.StandInServer [httpPort=8765] [printerPort=9100] [dataDir=standin-data]
 */
public final class StandInServer {
    private static final String[] PREFIXES = {"/licence", "/link", "/myinvois", "/whatsapp", "/pay"};

    private final Path dataDir;
    private final HttpServer http;
    private final ServerSocket printer;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final List<Req> requests = Collections.synchronizedList(new ArrayList<>());
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    final LinkServer link;
    final EInvoiceApi einvoice;
    private final JsonArray backups;
    private final JsonArray whatsApp;
    private final JsonObject whatsAppTenants;
    private final JsonObject qrtinProfiles;
    private final Map<String, String> qrtinDocStatus = new HashMap<>();
    private final Map<String, String> ipay88Keys = new HashMap<>();
    private final Map<String, Boolean> paid = new HashMap<>();
    /** RHB DuitNow: the transactionReference each issued billNumber key was given with. */
    private final Map<String, String> rhbReferences = new HashMap<>();

    private StandInServer(int port, int printerPort, Path dataDir) throws IOException {
        this.dataDir = dataDir;
        Files.createDirectories(dataDir);
        link = new LinkServer(dataDir);
        einvoice = new EInvoiceApi(dataDir);
        backups = JsonFiles.read(dataDir.resolve("backups.json"), new JsonArray()).getAsJsonArray();
        whatsApp = JsonFiles.read(dataDir.resolve("whatsapp.json"), new JsonArray()).getAsJsonArray();
        whatsAppTenants = JsonFiles.read(dataDir.resolve("whatsapp-tenants.json"), new JsonObject()).getAsJsonObject();
        qrtinProfiles = JsonFiles.read(dataDir.resolve("qrtin.json"), new JsonObject()).getAsJsonObject();
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        printer = new ServerSocket(printerPort, 50, loopback);
    }

    /** Starts on 127.0.0.1:port (0 = any free port); the printer listens on any free port. */
    public static StandInServer start(int port, Path dataDir) throws IOException {
        return start(port, 0, dataDir);
    }

    public static StandInServer start(int port, int printerPort, Path dataDir) throws IOException {
        StandInServer server = new StandInServer(port, printerPort, dataDir);
        server.http.start();
        server.pool.execute(server::acceptPrinter);
        return server;
    }

    public void stop() {
        http.stop(0);
        try {
            printer.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        int printerPort = args.length > 1 ? Integer.parseInt(args[1]) : 9100;
        Path dir = Paths.get(args.length > 2 ? args[2] : "standin-data");
        StandInServer s = start(port, printerPort, dir);
        System.out.println("stand-in server " + s.baseUrl() + " printer 127.0.0.1:" + s.printerPort() + " data " + dir.toAbsolutePath());
    }

    // ---- accessors for tests --------------------------------------------------------------

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public int printerPort() {
        return printer.getLocalPort();
    }

    public Path dataDir() {
        return dataDir;
    }

    /** Every request received, oldest first. */
    public List<Req> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Requests whose path (after the host prefix) ends with the endpoint, e.g. "post_bill". */
    public List<Req> requests(String endpoint) {
        List<Req> found = new ArrayList<>();
        for (Req r : requests()) {
            if (r.path.endsWith(endpoint)) found.add(r);
        }
        return found;
    }

    /** Rows of a link-server table (see LinkServer.TABLES), as the downloads serve them. */
    public JsonArray rows(String table) {
        synchronized (link) {
            return link.table(table).deepCopy();
        }
    }

    /** Adds rows (a JSON array of entity-field objects) to a link-server table. */
    public void putRows(String table, String jsonArray) {
        link.putRows(table, JsonParser.parseString(jsonArray).getAsJsonArray());
    }

    /** Posted bill record {bill, postCount, postedOn, postCountVoid, postedOnVoid} or null. */
    public JsonObject postedBill(String billNo) {
        synchronized (link) {
            return link.bills.has(billNo) ? link.bills.getAsJsonObject(billNo).deepCopy() : null;
        }
    }

    public JsonObject postedCounters() {
        synchronized (link) {
            return link.counters.deepCopy();
        }
    }

    public JsonObject postedConsolidates() {
        synchronized (link) {
            return link.consolidates.deepCopy();
        }
    }

    public synchronized JsonArray backups() {
        return backups.deepCopy();
    }

    public byte[] backupFile(int id) throws IOException {
        return Files.readAllBytes(backupPath(id));
    }

    public synchronized JsonArray whatsAppMessages() {
        return whatsApp.deepCopy();
    }

    /** Marks a tenant linked to the WhatsApp account of the phone number, as scanning its QR would. */
    public synchronized void linkWhatsAppTenant(String tenant, String phone) {
        JsonObject state = whatsAppTenant(tenant);
        JsonObject user = new JsonObject();
        user.addProperty("id", phone + "@s.whatsapp.net");
        user.addProperty("name", tenant);
        state.add("user", user);
        state.addProperty("status", "connected");
        state.addProperty("loggedOut", false);
        state.remove("qr");
        JsonFiles.write(dataDir.resolve("whatsapp-tenants.json"), whatsAppTenants);
    }

    /** E-invoice documents by uuid: status Valid/Invalid/Cancelled, internalId, validationResults. */
    public JsonObject eInvoiceDocuments() {
        synchronized (einvoice) {
            return einvoice.documents.deepCopy();
        }
    }

    public void registerEInvoiceClient(String clientId, String secret, String tin, boolean intermediary) {
        synchronized (einvoice) {
            JsonObject c = new JsonObject();
            c.addProperty("secret", secret);
            c.addProperty("tin", tin);
            c.addProperty("intermediary", intermediary);
            einvoice.clients.add(clientId, c);
            einvoice.save();
        }
    }

    /** A taxpayer {tin, name, idType, idNumber, ...}; with a non-null qrCode also its QR info answer. */
    public void addTaxpayer(String taxpayerJson, String qrCode) {
        synchronized (einvoice) {
            JsonObject t = JsonParser.parseString(taxpayerJson).getAsJsonObject();
            einvoice.taxpayers.add(t);
            if (qrCode != null) einvoice.qrcodes.add(qrCode, t);
            einvoice.save();
        }
    }

    /** The mpos_qrtin_fetch answer body for a product id ({qrtin:{...}, sqlAccProfile:{...}}). */
    public synchronized void setQrtinProfile(String productId, String json) {
        qrtinProfiles.add(productId, JsonParser.parseString(json));
        JsonFiles.write(dataDir.resolve("qrtin.json"), qrtinProfiles);
    }

    /** QR-TIN state of a document number as mpos_check_docs_status reports it (e.g. FILLED). */
    public synchronized void setQrtinDocStatus(String docno, String status) {
        qrtinDocStatus.put(docno, status);
    }

    public synchronized void setIpay88MerchantKey(String merchantCode, String merchantKey) {
        ipay88Keys.put(merchantCode, merchantKey);
    }

    /** The only way a payment becomes paid: its reference (RefNo, billNumber or referenceId). */
    public synchronized void markPaid(String reference) {
        paid.put(reference, true);
    }

    public void setUpdateVersion(int versionCode, String versionName, String url, String notes) {
        JsonObject v = new JsonObject();
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        v.addProperty("url", url);
        v.addProperty("notes", notes);
        JsonFiles.write(dataDir.resolve("update.json"), v);
    }

    /** Every byte the receipt printer port received. */
    public byte[] printerBytes() {
        synchronized (printed) {
            return printed.toByteArray();
        }
    }

    // ---- HTTP -----------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            Map<String, String> headers = new LinkedHashMap<>();
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String path = ex.getRequestURI().getRawPath();
            for (String prefix : PREFIXES) {
                if (path.startsWith(prefix + "/")) {
                    path = path.substring(prefix.length());
                    break;
                }
            }
            Req req = new Req(ex.getRequestMethod(), path, ex.getRequestURI().getRawQuery(), headers, body);
            requests.add(req);
            resp = route(req);
            if (resp == null) resp = Resp.text(404, "text/plain", "no such endpoint: " + path);
        } catch (Exception e) {
            resp = Resp.json(500, LinkServer.error(String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        ex.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private Resp route(Req req) throws Exception {
        String p = req.path;
        if (p.startsWith("/api/tenants/") || p.startsWith("/ui/tenants/")) return whatsApp(req);
        if (p.equals("/connect/token") || p.startsWith("/api/v1.0/")) return einvoice.handle(req);
        if (p.equals("/update")) {
            return Resp.json(JsonFiles.read(dataDir.resolve("update.json"), JsonParser.parseString(
                    "{\"versionCode\":49,\"versionName\":\"2.7.1\",\"url\":\"\",\"notes\":\"\"}")));
        }
        if (p.startsWith("/update/")) {
            Path file = dataDir.resolve("update").resolve(Paths.get(p.substring(8)).getFileName().toString());
            return Files.exists(file) ? Resp.bytes("application/vnd.android.package-archive", Files.readAllBytes(file)) : null;
        }
        if (p.endsWith("GatewayService.svc")) return ipay88(req);
        if (p.startsWith("/RMS/API/MOLOPA/")) return fiuu(req);
        if (p.equals("/PosDuitNow") || p.equals("/PosStatusInquiry") || p.equals("/PosPaymentInquiry")) return rhb(req);
        String endpoint = p.substring(p.lastIndexOf('/') + 1);
        switch (endpoint) {
            case "mpos_activate":
            case "mpos_auto_activate": {
                JsonObject refusal = new JsonObject();
                refusal.addProperty("status", "Invalid");
                refusal.addProperty("error", "This licence server does not recognise the licence");
                return Resp.json(refusal);
            }
            case "mpos_backup_upload":
            case "mpos_backup_replace":
                return backupUpload(req, endpoint.endsWith("replace"));
            case "mpos_backup_list":
                return backupList(req.json());
            case "mpos_backup_download":
                return backupDownload(req.json());
            case "mpos_check_bills_posted":
                return checkBillsPosted(req.json());
            case "mpos_check_docs_status":
                return checkDocsStatus(req.json());
            case "mpos_qrtin_fetch":
                return qrtinFetch(req);
            default:
                return link.handle(endpoint, req);
        }
    }

    // ---- licence server: backups and checks -----------------------------------------------

    private Path backupPath(int id) {
        return dataDir.resolve("backups").resolve(id + ".db");
    }

    private synchronized Resp backupUpload(Req req, boolean replace) throws IOException {
        Map<String, Multipart.Part> parts = req.parts();
        JsonObject answer = new JsonObject();
        if (!parts.containsKey("database") || !parts.containsKey("masterkey")) {
            answer.addProperty("status", "Error");
            answer.addProperty("error", "database and masterkey are required");
            return Resp.json(answer);
        }
        JsonObject meta = null;
        if (replace) {
            int id = Integer.parseInt(parts.containsKey("backupId") ? parts.get("backupId").text() : "0");
            for (JsonElement e : backups) {
                JsonObject b = e.getAsJsonObject();
                if (b.get("id").getAsInt() == id && LinkServer.str(b, "counterid").equals(req.header("counterid"))) meta = b;
            }
            if (meta == null) {
                answer.addProperty("status", "Error");
                answer.addProperty("error", "Backup not found");
                return Resp.json(answer);
            }
        } else {
            int id = 1;
            for (JsonElement e : backups) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            meta = new JsonObject();
            meta.addProperty("id", id);
            backups.add(meta);
        }
        byte[] db = parts.get("database").data;
        meta.addProperty("productid", req.header("productid"));
        meta.addProperty("counterid", req.header("counterid"));
        meta.addProperty("name", parts.containsKey("name") ? parts.get("name").text() : "");
        meta.addProperty("filename", parts.get("database").fileName);
        meta.addProperty("remark", parts.containsKey("remark") ? parts.get("remark").text() : "");
        meta.addProperty("db_version", Integer.parseInt(parts.containsKey("dbVersion") ? parts.get("dbVersion").text().trim() : "0"));
        meta.addProperty("filesize", db.length);
        meta.addProperty("upload_date", LinkServer.now());
        Files.createDirectories(backupPath(0).getParent());
        Files.write(backupPath(meta.get("id").getAsInt()), db);
        JsonFiles.write(dataDir.resolve("backups.json"), backups);
        answer.addProperty("status", "OK");
        answer.addProperty("filename", LinkServer.str(meta, "name"));
        answer.addProperty("id", meta.get("id").getAsInt());
        return Resp.json(answer);
    }

    private synchronized Resp backupList(JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement e : backups) {
            if (LinkServer.str(e.getAsJsonObject(), "productid").equals(LinkServer.str(body, "productid"))) list.add(e);
        }
        return Resp.json(list);
    }

    private Resp backupDownload(JsonObject body) throws IOException {
        Path file = backupPath(body.has("backupId") ? body.get("backupId").getAsInt() : 0);
        return Files.exists(file) ? Resp.bytes("application/octet-stream", Files.readAllBytes(file))
                : Resp.json(404, LinkServer.error("Backup not found"));
    }

    private Resp checkBillsPosted(JsonObject body) {
        JsonArray results = new JsonArray();
        for (JsonElement d : docnos(body)) {
            String docno = d.getAsString();
            JsonObject record = postedBill(docno);
            JsonObject r = new JsonObject();
            r.addProperty("docno", docno);
            r.addProperty("notFound", record == null);
            if (record != null) {
                JsonObject bill = record.getAsJsonObject("bill");
                r.addProperty("posted", record.has("postedOn"));
                r.addProperty("postedOn", LinkServer.str(record, "postedOn"));
                r.addProperty("postCount", record.get("postCount").getAsInt());
                r.addProperty("void", LinkServer.bool(bill, "voided"));
                r.addProperty("voidReason", LinkServer.str(bill, "voidReason"));
                r.addProperty("postedVoid", record.has("postedOnVoid"));
                if (record.has("postedOnVoid")) r.addProperty("postedOnVoid", LinkServer.str(record, "postedOnVoid"));
                r.addProperty("postCountVoid", record.get("postCountVoid").getAsInt());
            }
            r.addProperty("msg", record == null ? "Not posted" : "");
            results.add(r);
        }
        return Resp.json(okResults(results));
    }

    private Resp checkDocsStatus(JsonObject body) {
        JsonObject docs = eInvoiceDocuments();
        JsonArray results = new JsonArray();
        for (JsonElement d : docnos(body)) {
            String docno = d.getAsString();
            String einv = "NOT_SUBMITTED";
            String received = "";
            for (Map.Entry<String, JsonElement> e : docs.entrySet()) {
                JsonObject doc = e.getValue().getAsJsonObject();
                if (docno.equals(LinkServer.str(doc, "internalId")) && LinkServer.str(doc, "dateTimeReceived").compareTo(received) >= 0) {
                    received = LinkServer.str(doc, "dateTimeReceived");
                    einv = LinkServer.str(doc, "status").toUpperCase();
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("docno", docno);
            JsonObject qrtin = new JsonObject();
            synchronized (this) {
                qrtin.addProperty("status", qrtinDocStatus.getOrDefault(docno, "NONE"));
            }
            r.add("qrtin", qrtin);
            JsonObject e = new JsonObject();
            e.addProperty("status", einv);
            r.add("einvoice", e);
            results.add(r);
        }
        return Resp.json(okResults(results));
    }

    private static JsonArray docnos(JsonObject body) {
        return body.has("docnos") ? body.getAsJsonArray("docnos") : new JsonArray();
    }

    private static JsonObject okResults(JsonArray results) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "OK");
        o.add("results", results);
        return o;
    }

    private synchronized Resp qrtinFetch(Req req) {
        String productId = req.header("productid");
        JsonObject answer;
        if (productId != null && qrtinProfiles.has(productId)) {
            answer = qrtinProfiles.getAsJsonObject(productId).deepCopy();
            answer.addProperty("status", "OK");
            if (!answer.has("sqlAccProfileStatus")) answer.addProperty("sqlAccProfileStatus", answer.has("sqlAccProfile") ? "OK" : "NotFound");
        } else {
            answer = new JsonObject();
            answer.addProperty("status", "NotFound");
            answer.addProperty("error", "No QR-TIN profile for this product");
        }
        return Resp.json(answer);
    }

    // ---- WhatsApp tenant API --------------------------------------------------------------

    private synchronized Resp whatsApp(Req req) throws IOException {
        String[] seg = req.path.split("/"); // "", api|ui, tenants, {id}, action
        String tenant = seg.length > 3 ? seg[3] : "";
        String action = seg.length > 4 ? seg[4] : "";
        JsonObject answer = new JsonObject();
        if (req.query.getOrDefault("token", "").isEmpty()) {
            answer.addProperty("success", false);
            answer.addProperty("error", "token required");
            return Resp.json(401, answer);
        }
        if (seg[1].equals("ui")) return whatsAppPage(whatsAppTenant(tenant));
        String ts = LinkServer.now();
        JsonObject record = new JsonObject();
        record.addProperty("tenantId", tenant);
        record.addProperty("timestamp", ts);
        switch (action) {
            case "status": {
                answer.addProperty("success", true);
                answer.add("status", whatsAppTenant(tenant).deepCopy());
                return Resp.json(answer);
            }
            case "send-message": {
                JsonObject body = req.json();
                record.addProperty("to", LinkServer.str(body, "to"));
                record.addProperty("message", LinkServer.str(body, "message"));
                answer.addProperty("message", LinkServer.str(body, "message"));
                break;
            }
            case "sendFileByUpload": {
                Map<String, Multipart.Part> parts = req.parts();
                String fileName = parts.containsKey("fileName") ? parts.get("fileName").text() : "file";
                Path file = dataDir.resolve("whatsapp").resolve(whatsApp.size() + "_" + Paths.get(fileName).getFileName());
                Files.createDirectories(file.getParent());
                Files.write(file, parts.containsKey("file") ? parts.get("file").data : new byte[0]);
                record.addProperty("to", parts.containsKey("to") ? parts.get("to").text() : "");
                record.addProperty("caption", parts.containsKey("caption") ? parts.get("caption").text() : "");
                record.addProperty("filename", fileName);
                record.addProperty("file", file.toString());
                answer.addProperty("caption", LinkServer.str(record, "caption"));
                answer.addProperty("filename", fileName);
                answer.addProperty("mimetype", "application/pdf");
                break;
            }
            default:
                return null;
        }
        whatsApp.add(record);
        JsonFiles.write(dataDir.resolve("whatsapp.json"), whatsApp);
        answer.addProperty("success", true);
        answer.addProperty("to", LinkServer.str(record, "to"));
        answer.addProperty("jid", LinkServer.str(record, "to") + "@s.whatsapp.net");
        answer.addProperty("timestamp", ts);
        return Resp.json(answer);
    }

    /** The tenant's state; a tenant seen for the first time is logged out with a QR value to link it. */
    private JsonObject whatsAppTenant(String tenant) {
        if (!whatsAppTenants.has(tenant)) {
            JsonObject state = new JsonObject();
            state.addProperty("tenantId", tenant);
            state.addProperty("status", "disconnected");
            state.addProperty("loggedOut", true);
            state.addProperty("qr", "link:" + tenant + ":" + UUID.randomUUID());
            whatsAppTenants.add(tenant, state);
            JsonFiles.write(dataDir.resolve("whatsapp-tenants.json"), whatsAppTenants);
        }
        return whatsAppTenants.getAsJsonObject(tenant);
    }

    /** The tenant's link page (Settings › WhatsApp › Open link): its state and, while logged out, the QR value to scan. */
    private static Resp whatsAppPage(JsonObject state) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>WhatsApp link</title></head><body>");
        html.append("<h1>Tenant ").append(escapeHtml(LinkServer.str(state, "tenantId"))).append("</h1>");
        html.append("<p>State: <b id=\"status\">").append(escapeHtml(LinkServer.str(state, "status"))).append("</b></p>");
        if (state.has("user")) {
            html.append("<p>Linked to ").append(escapeHtml(LinkServer.str(state.getAsJsonObject("user"), "id"))).append("</p>");
        }
        if (state.has("qr")) {
            html.append("<p>Scan this QR value with WhatsApp on the phone to link it:</p><pre id=\"qr\">")
                    .append(escapeHtml(LinkServer.str(state, "qr"))).append("</pre>");
        }
        return Resp.text(200, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    private static String escapeHtml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- payment gateways: unpaid unless a test marked the reference paid -----------------

    private synchronized boolean isPaid(String... references) {
        for (String r : references) {
            if (r != null && paid.getOrDefault(r, false)) return true;
        }
        return false;
    }

    /** iPay88 EntryPageFunctionality: Status 1 when paid, else 0, signed as the app checks it. */
    private Resp ipay88(Req req) throws Exception {
        String xml = req.text();
        String merchantCode = tag(xml, "MerchantCode");
        String refNo = tag(xml, "RefNo");
        String amount = tag(xml, "Amount");
        String currency = tag(xml, "Currency");
        String status = isPaid(refNo) ? "1" : "0";
        String paymentId = "0";
        String key;
        synchronized (this) {
            key = ipay88Keys.getOrDefault(merchantCode, "");
        }
        String signature = sha256(key + merchantCode + paymentId + refNo + amount.replace(",", "").replace(".", "") + currency + status);
        String answer = "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body>"
                + "<EntryPageFunctionalityResponse xmlns=\"https://www.mobile88.com\"><EntryPageFunctionalityResult>"
                + "<Amount>" + amount + "</Amount><Currency>" + currency + "</Currency><MerchantCode>" + merchantCode + "</MerchantCode>"
                + "<PaymentId>" + paymentId + "</PaymentId><RefNo>" + refNo + "</RefNo><Status>" + status + "</Status>"
                + "<Signature>" + signature + "</Signature><TransId>" + (status.equals("1") ? "T" + Math.abs(refNo.hashCode()) : "") + "</TransId>"
                + "<ErrDesc>" + (status.equals("1") ? "" : "Payment not received") + "</ErrDesc>"
                + "</EntryPageFunctionalityResult></EntryPageFunctionalityResponse></s:Body></s:Envelope>";
        return Resp.text(200, "text/xml; charset=utf-8", answer);
    }

    private static String tag(String xml, String name) {
        int start = xml.indexOf(":" + name + ">");
        if (start < 0) start = xml.indexOf("<" + name + ">");
        if (start < 0) return "";
        start = xml.indexOf('>', start) + 1;
        int end = xml.indexOf("</", start);
        return end < 0 ? "" : xml.substring(start, end).trim();
    }

    /** RHB DuitNow: a QR image for a bill, then inquiries answer FOUND only once paid. */
    private Resp rhb(Req req) throws IOException {
        JsonObject body = req.json();
        String billNumber = LinkServer.str(body, "billNumber");
        JsonObject answer = new JsonObject();
        if (req.header("authorization") == null || billNumber.isEmpty()) {
            answer.addProperty("statusMsg", "Authorization and billNumber are required");
            return Resp.json(400, answer);
        }
        if (req.path.equals("/PosDuitNow")) {
            synchronized (this) {
                rhbReferences.put(billNumber, LinkServer.str(body, "transactionReference"));
            }
            answer.addProperty("qrCode", Base64.getEncoder().encodeToString(qrPlaceholderPng(billNumber)));
            answer.addProperty("statusMsg", "OK");
        } else {
            // The inquiries send only the billNumber key; the bill's own reference also counts.
            String reference;
            synchronized (this) {
                reference = rhbReferences.get(billNumber);
            }
            boolean paidNow = isPaid(billNumber, reference);
            answer.addProperty("paymentStatus", paidNow ? "FOUND" : "NOT_FOUND");
            answer.addProperty("referenceNo", paidNow ? "R" + Math.abs(billNumber.hashCode()) : "");
            answer.addProperty("statusMsg", paidNow ? "Paid" : "Unpaid");
        }
        return Resp.json(answer);
    }

    /** FIUU: precreate answers an authorization code; inquiry answers statusCode 00 only once paid. */
    private Resp fiuu(Req req) {
        JsonObject answer = new JsonObject();
        if (req.path.endsWith("precreate.php")) {
            Map<String, String> form = new Req("POST", "", req.text(), Map.of(), new byte[0]).query;
            String ref = form.getOrDefault("referenceId", "");
            if (ref.isEmpty()) return Resp.json(400, LinkServer.error("referenceId required"));
            answer.addProperty("referenceId", ref);
            answer.addProperty("authorizationCode", "STANDIN-DUITNOW-" + ref);
        } else {
            String ref = req.query.getOrDefault("referenceId", "");
            boolean paidNow = isPaid(ref);
            answer.addProperty("referenceId", ref);
            answer.addProperty("statusCode", paidNow ? "00" : "11");
            answer.addProperty("statusDesc", paidNow ? "Paid" : "Pending");
        }
        return Resp.json(answer);
    }

    /** A small square image (not a scannable QR code) so the app has a picture to show. */
    private static byte[] qrPlaceholderPng(String seed) throws IOException {
        BufferedImage image = new BufferedImage(21, 21, BufferedImage.TYPE_INT_RGB);
        int h = seed.hashCode();
        for (int x = 0; x < 21; x++) {
            for (int y = 0; y < 21; y++) {
                boolean dark = ((x * 31 + y * 17 + h) >>> 3 & 1) == 1;
                image.setRGB(x, y, dark ? 0x000000 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String sha256(String s) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    // ---- TCP receipt printer --------------------------------------------------------------

    private void acceptPrinter() {
        while (!printer.isClosed()) {
            try {
                Socket socket = printer.accept();
                pool.execute(() -> readPrinter(socket));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void readPrinter(Socket socket) {
        Path file = dataDir.resolve("printer.bin");
        try (Socket s = socket; InputStream in = s.getInputStream()) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                synchronized (printed) {
                    printed.write(buffer, 0, read);
                    Files.write(file, java.util.Arrays.copyOf(buffer, read), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                }
            }
        } catch (IOException ignored) {
        }
    }
}
