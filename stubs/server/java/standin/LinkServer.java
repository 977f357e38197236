package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the link (accounting) server that information.serverURL points at: the table
 * downloads of DownloadTable (get_*), test_link, post_bill, post_close_counter, post_consolidate,
 * stock_balance_detail_all and the new_* / save_* / activate_* / delete_* master-data calls. It
 * keeps what it is sent (in memory and as JSON under dataDir/link) and serves it back through the
 * table downloads. Answers follow what the app reads: {"status":0} or {"status":1,"error":...}
 * for master data, {"status":"Posted"|"Duplicated"} for postings.
 */
final class LinkServer {
    /** Table names as the get_* endpoints use them. */
    static final String[] TABLES = {"user", "payment", "item", "tax", "barcode", "stock_group", "pricetag",
            "st_item_price", "customer", "category", "category_product", "template", "template_detail"};
    /** Fields the app adds to a row's JSON that are not entity fields. */
    private static final String[] NON_ROW_FIELDS = {"CounterId", "StockGroup", "uploadImage", "deleteImage",
            "Activate", "AutoGenerateCode", "newCode", "newDescription", "CategoryProduct"};

    private final Path dir;
    private final JsonObject tables;
    final JsonObject bills;
    final JsonObject counters;
    final JsonObject consolidates;

    LinkServer(Path dataDir) {
        dir = dataDir.resolve("link");
        tables = new JsonObject();
        for (String t : TABLES) {
            tables.add(t, JsonFiles.read(dir.resolve(t + ".json"), new JsonArray()).getAsJsonArray());
        }
        bills = JsonFiles.read(dir.resolve("bills.json"), new JsonObject()).getAsJsonObject();
        counters = JsonFiles.read(dir.resolve("counters.json"), new JsonObject()).getAsJsonObject();
        consolidates = JsonFiles.read(dir.resolve("consolidates.json"), new JsonObject()).getAsJsonObject();
    }

    synchronized JsonArray table(String name) {
        return tables.getAsJsonArray(name);
    }

    synchronized void putRows(String name, JsonArray rows) {
        for (JsonElement row : rows) table(name).add(row);
        save(name);
    }

    private void save(String name) {
        JsonFiles.write(dir.resolve(name + ".json"), tables.get(name));
    }

    private void saveFile(String name, JsonObject json) {
        JsonFiles.write(dir.resolve(name + ".json"), json);
    }

    Path imageFile(int dockey) {
        return dir.resolve("images").resolve(dockey + ".jpg");
    }

    /** Null when the endpoint is not the link server's. */
    synchronized Resp handle(String endpoint, Req req) throws IOException {
        if (endpoint.equals("test_link")) return Resp.json(ok());
        if (endpoint.equals("get_item_image")) {
            Path image = imageFile(req.json().has("dockey") ? req.json().get("dockey").getAsInt() : 0);
            return Files.exists(image) ? Resp.bytes("image/jpeg", Files.readAllBytes(image)) : Resp.json(404, error("Image not found"));
        }
        if (endpoint.startsWith("get_") && tables.has(endpoint.substring(4))) {
            return Resp.json(table(endpoint.substring(4)));
        }
        switch (endpoint) {
            case "post_bill": return postBill(req.json());
            case "post_close_counter": return postKeyed(counters, "counters", req.json(), "closeNo", false);
            case "post_consolidate": return postKeyed(consolidates, "consolidates", req.json(), "IRBM_InternalID", true);
            case "stock_balance_detail_all": return stockBalance(req.json());
            default: return masterData(endpoint, req);
        }
    }

    // ---- postings -------------------------------------------------------------------------

    private Resp postBill(JsonObject bill) {
        String billNo = str(bill, "billNo");
        if (billNo.isEmpty()) return Resp.json(posting("Error", "billNo missing"));
        boolean voided = bool(bill, "voided");
        JsonObject record = bills.has(billNo) ? bills.getAsJsonObject(billNo) : null;
        String now = now();
        String status;
        if (record == null) {
            record = new JsonObject();
            record.addProperty("postCount", 0);
            record.addProperty("postCountVoid", 0);
            bills.add(billNo, record);
            status = "Posted";
        } else {
            boolean wasVoided = bool(record.getAsJsonObject("bill"), "voided");
            status = voided && !wasVoided ? "Posted" : "Duplicated";
        }
        if (status.equals("Posted")) {
            if (voided) {
                record.addProperty("postCountVoid", record.get("postCountVoid").getAsInt() + 1);
                record.addProperty("postedOnVoid", now);
            }
            if (!record.has("postedOn")) {
                record.addProperty("postCount", record.get("postCount").getAsInt() + 1);
                record.addProperty("postedOn", now);
            }
            record.add("bill", bill);
        }
        saveFile("bills", bills);
        return Resp.json(posting(status, ""));
    }

    private Resp postKeyed(JsonObject store, String file, JsonObject doc, String key, boolean duplicates) {
        String id = str(doc, key);
        if (id.isEmpty()) return Resp.json(posting("Error", key + " missing"));
        String status = duplicates && store.has(id) ? "Duplicated" : "Posted";
        doc.addProperty("postedOn", now());
        store.add(id, doc);
        saveFile(file, store);
        return Resp.json(posting(status, ""));
    }

    private static JsonObject posting(String status, String error) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (!error.isEmpty()) o.addProperty("error_message", error);
        return o;
    }

    /** One location: the item's base quantity on hand less what the posted, unvoided bills sold. */
    private Resp stockBalance(JsonObject body) {
        String product = str(body, "product");
        JsonArray result = new JsonArray();
        double qoh = 0;
        boolean found = false;
        for (JsonElement e : table("item")) {
            JsonObject item = e.getAsJsonObject();
            if (product.equals(str(item, "product")) && (bool(item, "isBase") || !found)) {
                qoh = num(item, "qoh");
                found = true;
            }
        }
        if (!found) return Resp.json(result);
        for (Map.Entry<String, JsonElement> b : bills.entrySet()) {
            JsonObject bill = b.getValue().getAsJsonObject().getAsJsonObject("bill");
            if (bool(bill, "voided") || !bill.has("bill_item_list")) continue;
            for (JsonElement line : bill.getAsJsonArray("bill_item_list")) {
                JsonObject l = line.getAsJsonObject();
                if (product.equals(str(l, "product"))) qoh -= num(l, "quantity") * (l.has("UOMrate") ? num(l, "UOMrate") : 1);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("LOCATION", "----");
        row.addProperty("QTY", qoh);
        row.addProperty("AVQTY", qoh);
        row.addProperty("SOQTY", 0);
        row.addProperty("POQTY", 0);
        row.addProperty("JOQTY", 0);
        result.add(row);
        return Resp.json(result);
    }

    // ---- master data ----------------------------------------------------------------------

    private Resp masterData(String endpoint, Req req) throws IOException {
        Map<String, Multipart.Part> parts = req.parts();
        JsonObject body = parts.containsKey("json") ? JsonParser.parseString(parts.get("json").text()).getAsJsonObject() : req.json();
        JsonObject row = stripped(body);
        switch (endpoint) {
            case "new_item":
            case "new_item_uom": {
                if (find("item", row, "product", "UOM") != null) return Resp.json(error("Item " + str(row, "product") + " " + str(row, "UOM") + " already exists"));
                int dockey = dockeyOf(str(row, "product"));
                row.addProperty("dockey", dockey);
                row.addProperty("isNew", false);
                row.addProperty("posted", true);
                insert("item", row);
                saveImage(parts, dockey);
                JsonObject ok = ok();
                ok.addProperty("dockey", dockey);
                return Resp.json(ok);
            }
            case "save_item": {
                if (!replace("item", row, "product", "UOM")) return Resp.json(error("Item " + str(row, "product") + " not found"));
                int dockey = row.has("dockey") ? row.get("dockey").getAsInt() : 0;
                saveImage(parts, dockey);
                if (bool(body, "deleteImage")) Files.deleteIfExists(imageFile(dockey));
                return Resp.json(ok());
            }
            case "activate_item":
                return Resp.json(setAll("item", "product", str(row, "product"), "isActive", bool(body, "Activate")));
            case "new_barcode":
                return Resp.json(insertNew("barcode", row, "barcode"));
            case "delete_barcode":
                return Resp.json(remove("barcode", row, "barcode"));
            case "new_pricetag": {
                JsonObject tag = new JsonObject();
                tag.addProperty("priceTag", str(body, "pricetag"));
                return Resp.json(insertNew("pricetag", tag, "priceTag"));
            }
            case "new_st_item_price": {
                int dtlKey = nextInt("st_item_price", "dtlKey");
                row.addProperty("dtlKey", dtlKey);
                insert("st_item_price", row);
                JsonObject ok = ok();
                ok.addProperty("DTLKEY", dtlKey);
                return Resp.json(ok);
            }
            case "save_st_item_price":
                return Resp.json(replace("st_item_price", row, "dtlKey") ? ok() : error("Promotion not found"));
            case "delete_st_item_price":
                return Resp.json(remove("st_item_price", row, "dtlKey"));
            case "new_customer": {
                if (bool(body, "AutoGenerateCode")) row.addProperty("code", nextCustomerCode());
                JsonObject answer = insertNew("customer", row, "code");
                if (answer.get("status").getAsInt() == 0) answer.addProperty("CustomerCode", str(row, "code"));
                return Resp.json(answer);
            }
            case "save_customer":
                return Resp.json(replace("customer", row, "code") ? ok() : error("Customer " + str(row, "code") + " not found"));
            case "new_template":
                return Resp.json(insertNew("template", row, "code"));
            case "activate_template":
                return Resp.json(setAll("template", "code", str(row, "code"), "isActive", bool(body, "Activate")));
            case "delete_template":
                removeWhere("template_detail", "code", str(row, "code"));
                return Resp.json(remove("template", row, "code"));
            case "save_template":
                return Resp.json(renameTemplate(str(row, "code"), str(body, "newCode"), str(body, "newDescription")));
            case "save_template_detail":
                return Resp.json(saveTemplateDetail(body));
            case "save_category":
                for (JsonElement e : body.getAsJsonArray("CategoryList")) saveCategory(stripped(e.getAsJsonObject()));
                save("category");
                return Resp.json(ok());
            case "save_category_product":
                for (JsonElement e : body.getAsJsonArray("CategoryProductList")) saveCategoryProduct(stripped(e.getAsJsonObject()));
                save("category_product");
                return Resp.json(ok());
            case "delete_category":
                removeWhere("category_product", "category", str(row, "category"));
                return Resp.json(remove("category", row, "category"));
            case "delete_category_product":
                return Resp.json(remove("category_product", row, "category", "product"));
            default:
                return null;
        }
    }

    private void saveImage(Map<String, Multipart.Part> parts, int dockey) throws IOException {
        if (!parts.containsKey("file")) return;
        Files.createDirectories(imageFile(dockey).getParent());
        Files.write(imageFile(dockey), parts.get("file").data);
    }

    private int dockeyOf(String product) {
        for (JsonElement e : table("item")) {
            if (product.equals(str(e.getAsJsonObject(), "product"))) return e.getAsJsonObject().get("dockey").getAsInt();
        }
        return nextInt("item", "dockey");
    }

    private int nextInt(String name, String field) {
        int max = 0;
        for (JsonElement e : table(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field)) max = Math.max(max, o.get(field).getAsInt());
        }
        return max + 1;
    }

    private String nextCustomerCode() {
        int n = 1;
        while (true) {
            String code = String.format("300-C%04d", n++);
            JsonObject probe = new JsonObject();
            probe.addProperty("code", code);
            if (find("customer", probe, "code") == null) return code;
        }
    }

    private JsonObject renameTemplate(String code, String newCode, String newDescription) {
        JsonObject probe = new JsonObject();
        probe.addProperty("code", code);
        JsonObject template = find("template", probe, "code");
        if (template == null) return error("Template " + code + " not found");
        template.addProperty("code", newCode);
        template.addProperty("description", newDescription);
        for (JsonElement e : table("template_detail")) {
            if (code.equals(str(e.getAsJsonObject(), "code"))) e.getAsJsonObject().addProperty("code", newCode);
        }
        save("template");
        save("template_detail");
        return ok();
    }

    private JsonObject saveTemplateDetail(JsonObject body) {
        String code = str(body, "code");
        JsonObject probe = new JsonObject();
        probe.addProperty("code", code);
        JsonObject template = find("template", probe, "code");
        if (template == null) return error("Template " + code + " not found");
        template.add("refPrice", body.get("refPrice"));
        removeWhere("template_detail", "code", code);
        for (JsonElement e : body.getAsJsonArray("TemplateDetailList")) {
            JsonObject line = stripped(e.getAsJsonObject());
            line.addProperty("code", code);
            table("template_detail").add(line);
        }
        save("template");
        save("template_detail");
        return ok();
    }

    /** A category is found under its name before the rename (oldCategory), else its name. */
    private void saveCategory(JsonObject category) {
        String key = str(category, "oldCategory").isEmpty() ? str(category, "category") : str(category, "oldCategory");
        JsonArray rows = table("category");
        category.addProperty("oldCategory", str(category, "category"));
        category.addProperty("isNew", false);
        category.addProperty("posted", true);
        for (int i = 0; i < rows.size(); i++) {
            if (key.equals(str(rows.get(i).getAsJsonObject(), "category"))) {
                rows.set(i, category);
                return;
            }
        }
        rows.add(category);
    }

    private void saveCategoryProduct(JsonObject cp) {
        String category = str(cp, "oldCategory").isEmpty() ? str(cp, "category") : str(cp, "oldCategory");
        String product = str(cp, "oldProduct").isEmpty() ? str(cp, "product") : str(cp, "oldProduct");
        JsonArray rows = table("category_product");
        cp.addProperty("oldCategory", str(cp, "category"));
        cp.addProperty("oldProduct", str(cp, "product"));
        cp.addProperty("isNew", false);
        cp.addProperty("posted", true);
        for (int i = 0; i < rows.size(); i++) {
            JsonObject o = rows.get(i).getAsJsonObject();
            if (category.equals(str(o, "category")) && product.equals(str(o, "product"))) {
                rows.set(i, cp);
                return;
            }
        }
        rows.add(cp);
    }

    // ---- row helpers ----------------------------------------------------------------------

    private static JsonObject stripped(JsonObject body) {
        JsonObject row = body.deepCopy();
        for (String f : NON_ROW_FIELDS) row.remove(f);
        row.remove("rowid");
        return row;
    }

    private JsonObject find(String name, JsonObject probe, String... keys) {
        for (JsonElement e : table(name)) {
            if (sameKey(e.getAsJsonObject(), probe, keys)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean sameKey(JsonObject a, JsonObject b, String... keys) {
        for (String k : keys) {
            if (!str(a, k).equals(str(b, k))) return false;
        }
        return true;
    }

    private void insert(String name, JsonObject row) {
        table(name).add(row);
        save(name);
    }

    private JsonObject insertNew(String name, JsonObject row, String... keys) {
        if (find(name, row, keys) != null) return error(str(row, keys[0]) + " already exists");
        insert(name, row);
        return ok();
    }

    private boolean replace(String name, JsonObject row, String... keys) {
        JsonArray rows = table(name);
        for (int i = 0; i < rows.size(); i++) {
            if (sameKey(rows.get(i).getAsJsonObject(), row, keys)) {
                rows.set(i, row);
                save(name);
                return true;
            }
        }
        return false;
    }

    private JsonObject remove(String name, JsonObject row, String... keys) {
        JsonArray rows = table(name);
        for (int i = 0; i < rows.size(); i++) {
            if (sameKey(rows.get(i).getAsJsonObject(), row, keys)) {
                rows.remove(i);
                save(name);
                return ok();
            }
        }
        return error(str(row, keys[0]) + " not found");
    }

    private void removeWhere(String name, String field, String value) {
        JsonArray rows = table(name);
        List<JsonElement> keep = new ArrayList<>();
        for (JsonElement e : rows) {
            if (!value.equals(str(e.getAsJsonObject(), field))) keep.add(e);
        }
        while (rows.size() > 0) rows.remove(0);
        for (JsonElement e : keep) rows.add(e);
        save(name);
    }

    private JsonObject setAll(String name, String field, String value, String target, boolean flag) {
        boolean any = false;
        for (JsonElement e : table(name)) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                e.getAsJsonObject().addProperty(target, flag);
                any = true;
            }
        }
        save(name);
        return any ? ok() : error(value + " not found");
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        return o;
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("error", message);
        return o;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    static double num(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
