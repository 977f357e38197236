/*
 * Fetches master-data tables from the link server and replaces the local copies, plus product
 * images and a connection test. Each public update method hands download an endpoint, a broadcast
 * name, an entity class, a writer that deletes and reinserts the table, and a Sync_table column
 * setter. download signs the request through linkRequest, enqueues it, parses the JSON array with
 * GSON, runs the writer in one transaction, then saves the sync time and broadcasts the table
 * name. Every failure goes through failed, which shows a toast and still broadcasts, so listeners
 * always hear that a table has ended. Templates chain a header download into a detail download;
 * images and the link test make blocking calls instead.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BarCode.BarCodeEntity;
import com.valsaren.sqlmpos.database.Category.CategoryEntity;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagEntity;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;
import com.valsaren.sqlmpos.database.StockGroup.StockGroupEntity;
import com.valsaren.sqlmpos.database.Sync.SyncDAO;
import com.valsaren.sqlmpos.database.Sync.SyncEntity;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;
import com.valsaren.sqlmpos.database.Template.TemplateEntity;
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailEntity;
import com.valsaren.sqlmpos.database.User.UserEntity;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Downloads the master-data tables from the link (accounting) server and replaces the local rows.
 * <p>
 * Request: POST {serverURL}{endpoint} with body {"CounterId": counterId} and the headers every
 * link-server call sends (versionCode, productid, counterid, signature = SHA-256 of product id,
 * counter id, token and endpoint name). Answer: a JSON array of rows named as the entity fields;
 * a JSON object {"status": non-zero, "error": text} is a refusal.
 * <p>
 * After a table is replaced its last-sync time is saved in Sync_table; done or failed, the
 * "saveSyncTimeDoneLOCALBROADCAST" broadcast names the table so the Synchronize page can refresh.
 */
public class DownloadTable {
    private static final String TAG = "DownloadTable";
    /**
     * Zero-padded fields from year down to second, so these strings sort as text in time order;
     * Locale.US keeps the digits ASCII.
     */
    private static final String SYNC_TIME_FORMAT = "yyyy/MM/dd HH:mm:ss";

    /** Result of the last testLinkSQL call. */
    public static boolean testResult = false;

    /** Rows keep no local rowid from the server, so SQLite numbers them anew. */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        // The check goes by field name alone, for every class and in both directions, so a row
        // such as {"rowid": 7, ...} arrives with rowid left at its Java default.
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getName().equals("rowid");
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            // No class is excluded as a whole; only the rowid field is dropped.
            return false;
        }
    }).create();

    /**
     * replace runs inside runInTransaction, so the delete and the insert commit together; an empty
     * answer "[]" leaves the table empty.
     */
    private interface TableWriter<T> {
        void replace(PosSysDatabase db, ArrayList<T> rows);
    }

    /**
     * Filled by a SyncDAO method reference that writes one table's column, such as
     * SyncDAO::updateTax.
     */
    private interface SyncTimeWriter {
        void save(SyncDAO syncDao, String time);
    }

    public static void updateUsers(MainActivity activity) {
        // Besides the rows, a user download makes download call activity.refreshCashier after the
        // commit.
        download(activity, "get_user", "Users", UserEntity.class, (db, rows) -> {
            db.userDAO().deleteAll();
            db.userDAO().insertAll(rows);
        }, SyncDAO::updateUser);
    }

    public static void updatePayments(MainActivity activity) {
        // A payments download makes download call activity.refreshPayments after the commit.
        download(activity, "get_payment", "Payments", PaymentsEntity.class, (db, rows) -> {
            db.paymentsDAO().deletAll();
            db.paymentsDAO().insertAll(rows);
        }, SyncDAO::updatePayments);
    }

    public static void updateProduct(MainActivity activity) {
        download(activity, "get_item", "Product", ProductEntity.class, (db, rows) -> {
            db.productDao().deletAll();
            db.productDao().insertAll(rows);
        }, SyncDAO::updateProduct);
    }

    public static void updateTax(MainActivity activity) {
        download(activity, "get_tax", "Tax", TaxEntity.class, (db, rows) -> {
            db.taxDAO().deletAll();
            db.taxDAO().insertAll(rows);
        }, SyncDAO::updateTax);
    }

    public static void updateBarcode(MainActivity activity) {
        download(activity, "get_barcode", "Barcode", BarCodeEntity.class, (db, rows) -> {
            db.barcodeDao().deletAll();
            db.barcodeDao().insertAll(rows);
        }, SyncDAO::updateBarcode);
    }

    public static void updateStockGroup(MainActivity activity) {
        download(activity, "get_stock_group", "StockGroup", StockGroupEntity.class, (db, rows) -> {
            db.stockGroupDAO().deleteAll();
            db.stockGroupDAO().insertAll(rows);
        }, SyncDAO::updateStockGroup);
    }

    public static void updatePriceTag(MainActivity activity) {
        download(activity, "get_pricetag", "PriceTag", PriceTagEntity.class, (db, rows) -> {
            db.priceTagDAO().deletAll();
            db.priceTagDAO().insertAll(rows);
        }, SyncDAO::updatePriceTag);
    }

    public static void updatePromotions(MainActivity activity) {
        download(activity, "get_st_item_price", "Promotions", PromotionsEntity.class, (db, rows) -> {
            db.promotionsDAO().deletAll();
            db.promotionsDAO().insertAll(rows);
        }, SyncDAO::updatePromotions);
    }

    public static void updateCustomers(MainActivity activity) {
        download(activity, "get_customer", "Customer", CustomerEntity.class, (db, rows) -> {
            db.customerDAO().deleteAll();
            db.customerDAO().insertAll(rows);
        }, SyncDAO::updateCustomer);
    }

    public static void updateCategory(MainActivity activity) {
        download(activity, "get_category", "Category", CategoryEntity.class, (db, rows) -> {
            db.categoryDAO().deleteAll();
            db.categoryDAO().insertAll(rows);
        }, SyncDAO::updateCategory);
    }

    public static void updateCategoryProduct(MainActivity activity) {
        download(activity, "get_category_product", "CategoryProduct", CategoryProductEntity.class, (db, rows) -> {
            db.categoryProductDAO().deleteAll();
            db.categoryProductDAO().insertAll(rows);
        }, SyncDAO::updateCategoryProduct);
    }

    /** Templates come in two downloads: the headers (ST_ITEM_TPL), then their lines (ST_ITEM_TPLDTL). */
    public static void updateTemplate(MainActivity activity) {
        // With a null table name, a successful header download broadcasts nothing and saves no
        // sync time; only the detail download below does both.
        download(activity, "get_template", null, TemplateEntity.class, (db, rows) -> {
            db.templateDAO().deleteAll();
            db.templateDAO().insertAll(rows);
            // Called inside the header writer but only enqueued here, so the details are written
            // later in their own transaction; if the header download fails, this request is never
            // made.
            download(activity, "get_template_detail", "Template", TemplateDetailEntity.class, (detailDb, detailRows) -> {
                detailDb.templateDetailDAO().deleteAll();
                detailDb.templateDetailDAO().insertAll(detailRows);
            }, SyncDAO::updateTemplate);
        }, null);
    }

    /**
     * Fetches the image of every product dockey into external-files "itemImages/{dockey}.jpg"
     * (POST get_item_image {"CounterId", "dockey"}; the answer is the JPEG, 404 when none).
     */
    public static void downloadProductImages(MainActivity activity) {
        // Announces the start on the calling thread before the loop moves to a background thread.
        Toast.makeText(activity, activity.getString(R.string.string_syncTitleProductImages), Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            int downloaded = 0;
            String errorMsg = null;
            try {
                // The set drops duplicate dockeys and keeps first-seen order; products with a
                // dockey of 0 or less are skipped.
                Set<Integer> dockeys = new LinkedHashSet<>();
                for (ProductEntity product : PosSysDatabase.getInstance(activity).productDao().getAll()) {
                    if (product.dockey > 0) dockeys.add(product.dockey);
                }
                String dirPath = activity.getExternalFilesDir("") + "/itemImages";
                MyFileUtils.fileIsExist(dirPath);
                // A client built with the timeout OkHttpClientHandler gives for file transfers,
                // reused for every image.
                OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(activity, OkHttpClientHandler.getFileTimeout(activity));
                for (int dockey : dockeys) {
                    JSONObject body = new JSONObject();
                    // linkRequest adds CounterId to this body, so each request carries both keys.
                    body.put("dockey", dockey);
                    try (Response response = client.newCall(linkRequest(activity, "get_item_image", body)).execute()) {
                        // No image for this product: it is skipped without counting it or
                        // reporting an error.
                        if (response.code() == 404 || response.body() == null) continue;
                        if (!response.isSuccessful()) {
                            errorMsg = ErrorMessage.getHttpResponseErrorMessage(activity, response.code(), response.body().string());
                            // The first other HTTP failure ends the loop; images already written
                            // stay on disk, and the sync time is not saved.
                            break;
                        }
                        // Copies the JPEG in 8 KB chunks, overwriting any earlier file for this
                        // dockey.
                        try (InputStream in = response.body().byteStream();
                             FileOutputStream out = new FileOutputStream(new File(dirPath, dockey + ".jpg"))) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                        }
                        downloaded++;
                    }
                }
                // The sync time is saved only when every request ended without error.
                if (errorMsg == null) {
                    saveSyncTime(PosSysDatabase.getInstance(activity), SyncDAO::updateProductImages);
                }
            } catch (Exception e) {
                Log.e(TAG, "downloadProductImages", e);
                // Any exception, such as a read or write error, ends the loop and its message
                // replaces errorMsg.
                errorMsg = ErrorMessage.getExceptionErrorMessage(activity, e);
            }
            // On success the toast shows the number saved, for example ": 12"; on failure it shows
            // the error text instead.
            final String message = errorMsg == null
                    ? activity.getString(R.string.string_syncTitleProductImages) + " : " + downloaded
                    : activity.getString(R.string.string_syncTitleProductImages) + " : " + errorMsg;
            activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
            // Sent in both outcomes so the Synchronize page stops waiting.
            broadcastDone(activity, "ProductImages");
        }).start();
    }

    /**
     * Asks the link server whether it reaches its accounting database (POST test_link). Blocks:
     * call it off the main thread. Returns null and sets testResult when it does, else the
     * error text.
     */
    public static String testLinkSQL(MainActivity activity) {
        // Reset first, so every failure path below leaves it false.
        testResult = false;
        try (Response response = OkHttpClientHandler.getUnsafeOkHttpClient(activity)
                .newCall(linkRequest(activity, "test_link", new JSONObject())).execute()) {
            // Read before the status check so an HTTP error message can include the body.
            String body = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                return ErrorMessage.getHttpResponseErrorMessage(activity, response.code(), body);
            }
            // A body that is not a JSON object throws JSONException, which the catch below turns
            // into the error text.
            JSONObject json = new JSONObject(body);
            // A missing status counts as failure through the -1 default.
            if (json.optInt("status", -1) == 0) {
                testResult = true;
                return null;
            }
            // Falls back to the whole body when the answer has no "error" key.
            return activity.getString(R.string.string_syncTestLinkFailToConnectSQL) + " : " + json.optString("error", body);
        } catch (Exception e) {
            Log.d(TAG, "testLinkSQL " + e);
            return ErrorMessage.getExceptionErrorMessage(activity, e);
        }
    }

    private static Request linkRequest(MainActivity activity, String endpoint, JSONObject body) throws Exception {
        // Adds CounterId to the caller's object itself, which is why downloadProductImages needs
        // to add only dockey.
        body.put("CounterId", activity.mainViewModel.POSProfile.counterId);
        // For example, productId "P1", counterId "C2", token "T" and endpoint "get_tax" give
        // "P1C2Tget_tax"; only its hash is sent, never the token.
        String signature = activity.mainViewModel.POSProfile.productId + activity.mainViewModel.POSProfile.counterId + activity.mainViewModel.POSProfile.token + endpoint;
        return new Request.Builder()
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString()))
                .url(activity.mainViewModel.POSProfile.serverURL + endpoint)
                .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                .addHeader("productid", activity.mainViewModel.POSProfile.productId)
                .addHeader("counterid", activity.mainViewModel.POSProfile.counterId)
                .addHeader("signature", Hash.getSHA256StrJava(signature))
                .build();
    }

    /**
     * Runs one table download in the background. table is the name broadcast when it ends; null
     * for a part that another download of the same table reports.
     */
    private static <T> void download(MainActivity activity, String endpoint, String table, Class<T> type,
                                     TableWriter<T> writer, SyncTimeWriter syncTimeWriter) {
        Request request;
        try {
            // Building the request can throw from JSONObject.put; that is reported like a network
            // failure.
            request = linkRequest(activity, endpoint, new JSONObject());
        } catch (Exception e) {
            failed(activity, table, ErrorMessage.getExceptionErrorMessage(activity, e));
            return;
        }
        // The callbacks run on an OkHttp background thread, so the database work happens off the
        // main thread and toasts go through runOnUiThread.
        OkHttpClientHandler.getUnsafeOkHttpClient(activity).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, endpoint + " " + e);
                // Connection-level failures, such as timeouts or an unreachable host, end up here.
                failed(activity, table, ErrorMessage.getIOExceptionErrorMessage(activity, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closes the response on every path, including the early returns.
                try (Response r = response) {
                    String body = r.body() != null ? r.body().string() : "";
                    if (!r.isSuccessful()) {
                        failed(activity, table, ErrorMessage.getHttpResponseErrorMessage(activity, r.code(), body));
                        return;
                    }
                    // Any object answer counts as a refusal, whatever its status, for example
                    // {"status":1,"error":"No counter"} shows "No counter".
                    if (body.trim().startsWith("{")) {
                        failed(activity, table, new JSONObject(body).optString("error", body));
                        return;
                    }
                    // T is erased at runtime, so TypeToken builds ArrayList of the given class for
                    // Gson explicitly.
                    ArrayList<T> rows = GSON.fromJson(body, TypeToken.getParameterized(ArrayList.class, type).getType());
                    PosSysDatabase db = PosSysDatabase.getInstance(activity);
                    // If the insert throws, the delete is rolled back too and the previous rows
                    // remain.
                    db.runInTransaction(() -> writer.replace(db, rows));
                    // The session holds its own copies of the payments and the cashier's row: read them again.
                    if (type == PaymentsEntity.class) activity.refreshPayments();
                    if (type == UserEntity.class) activity.refreshCashier();
                    // The sync time is written after the commit, so it is set only when the new
                    // rows are in place.
                    if (syncTimeWriter != null) {
                        saveSyncTime(db, syncTimeWriter);
                    }
                    Log.d(TAG, endpoint + " rows " + rows.size());
                    // A null table name means another download of the same table reports the
                    // result.
                    if (table != null) {
                        broadcastDone(activity, table);
                    }
                } catch (Exception e) {
                    Log.e(TAG, endpoint, e);
                    // Parse and database errors are reported the same way as HTTP failures.
                    failed(activity, table, ErrorMessage.getExceptionErrorMessage(activity, e));
                }
            }
        });
    }

    private static void saveSyncTime(PosSysDatabase db, SyncTimeWriter syncTimeWriter) {
        // The single-column updates change nothing until the one Sync_table row exists.
        if (db.syncDao().getSynctime() == null) {
            db.syncDao().insert(new SyncEntity());
        }
        // Uses the device clock at the moment of saving, not any time sent by the server.
        syncTimeWriter.save(db.syncDao(), new SimpleDateFormat(SYNC_TIME_FORMAT, Locale.US).format(new Date()));
    }

    private static void failed(MainActivity activity, String table, String message) {
        // Only the template header download passes null, so its failure is reported and broadcast
        // as "Template", which ends that sync for listeners.
        String title = table != null ? table : "Template";
        activity.runOnUiThread(() -> Toast.makeText(activity, activity.getString(R.string.string_generalFail) + " " + title + " : " + message, Toast.LENGTH_SHORT).show());
        broadcastDone(activity, title);
    }

    private static void broadcastDone(MainActivity activity, String table) {
        Intent intent = new Intent("saveSyncTimeDoneLOCALBROADCAST");
        // Receivers read the table name from the "Table" extra.
        intent.putExtra("Table", table);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
}
