/*
 * Shows a product's stock balance per location, fetched from a server. onCreate reads the product
 * and a compact flag from the arguments and starts the request. checkStockBalance posts a signed
 * JSON query with OkHttp, and its callbacks, which run off the main thread, store the reply in
 * jsonStr and post rendering, the refresh button and toasts to mainHandler. renderStockBalance
 * turns a JSON array into location cards and totals, and shows a status message for anything else.
 * jsonStr outlives the view, so onCreateView redraws the last result, and onDestroyView cancels
 * the pending call.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productStockBalance;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.databinding.FragmentStockBalanceSqlBinding;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockBalanceSQLFragment extends Fragment {

    /**
     * Cleared in onDestroyView; code that can run after that copies it into a local and returns
     * when it is null.
     */
    FragmentStockBalanceSqlBinding binding;
    private ProductEntity product;
    /**
     * When true, the product title is drawn at text size 20.
     */
    private boolean smaller = false;
    /**
     * True until the first request completes. That first outcome is shown without a toast, and
     * later ones, such as refreshes, do toast. A restored fragment starts false, so even its first
     * reply toasts.
     */
    private boolean firstTime = true;
    /**
     * Last reply or status JSON. It starts as a status object so the first render shows the
     * searching message, and it is kept so a recreated view can redraw it.
     */
    private String jsonStr = "{\"status\":\"Searching...\"}";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The request in flight. Each checkStockBalance replaces it, and it is cancelled when a newer
     * one starts or the view is destroyed.
     */
    private volatile Call stockBalanceCall;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing or malformed arguments are only logged and leave product null; checkStockBalance
        // then fails inside its own catch and shows the query-fail message.
        try {
            String productStr = getArguments().getString("product");
            Gson gson = new Gson();
            product = gson.fromJson(productStr, ProductEntity.class);
            smaller = getArguments().getBoolean("smaller", false);
        } catch (Exception e) {
            Log.d("StockBalanceSQL", "onCreate: " + e);
        }
        firstTime = savedInstanceState == null;
        // Starts the query before the view exists; the reply is kept in jsonStr and drawn once the
        // view is inflated.
        checkStockBalance();
    }

    public static StockBalanceSQLFragment newInstance() {
        return new StockBalanceSQLFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentStockBalanceSqlBinding.inflate(inflater, container, false);
        binding.productStockBalanceProduct.setText(product.product);
        if (smaller) {
            binding.productStockBalanceProduct.setTextSize(20);
        }
        // Draws whatever jsonStr holds now: the searching status, or a reply that arrived before
        // the view was created.
        renderStockBalance(jsonStr);
        // Swaps the refresh button for the progress indicator; showButton swaps them back when the
        // request ends, whatever the outcome.
        binding.productStockBalanceRefreshBtn.setOnClickListener(v -> {
            binding.productStockBalanceRefreshBtn.setVisibility(View.GONE);
            binding.productStockBalanceRefreshAvi.setVisibility(View.VISIBLE);
            showMessage("Searching...");
            checkStockBalance();
        });

        // Null only when no request was built, for example when the one from onCreate threw before
        // newCall, or after onDestroyView cleared it and the view is being recreated.
        if (stockBalanceCall == null) {
            checkStockBalance();
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // A cancelled call reports through onFailure, which returns early on isCanceled, so no
        // render or toast follows a destroyed view.
        if (stockBalanceCall != null) {
            stockBalanceCall.cancel();
        }
        stockBalanceCall = null;
        super.onDestroyView();
        binding = null;
    }

    /**
     * Builds and enqueues the stock query for the current product and counter, returns at once and
     * reports through the callbacks below. Does nothing when the fragment is not attached, since
     * requireActivity would throw.
     */
    public void checkStockBalance() {
        try {

            if (!isAdded()) {
                return;
            }
            // An earlier call that fails after this cancel reports isCanceled and is skipped in
            // onFailure.
            if (stockBalanceCall != null) {
                stockBalanceCall.cancel();
            }
            // Assumes the host is MainActivity, whose view model supplies the server URL, ids and
            // token.
            MainActivity mainActivity = (MainActivity) requireActivity();
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("product", product.product);
            jsonBody.put("CounterId", mainActivity.mainViewModel.POSProfile.counterId);
            Log.d("checkStockBalance", jsonBody.toString());
            String url = mainActivity.mainViewModel.POSProfile.serverURL + "stock_balance_detail_all";
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonBody.toString());
            // The signature hashes productId, counterId, token and the endpoint name joined in
            // that order; the same ids also travel in plain headers beside it.
            String salt = mainActivity.mainViewModel.POSProfile.productId + mainActivity.mainViewModel.POSProfile.counterId + mainActivity.mainViewModel.POSProfile.token + "stock_balance_detail_all";
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            Request request = new Request.Builder()
                    .post(requestBody)
                    .url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", mainActivity.mainViewModel.POSProfile.productId)
                    .addHeader("counterid", mainActivity.mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(salt))
                    .build();
            stockBalanceCall = client.newCall(request);
            stockBalanceCall.enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("checkStockBalance", e.toString());
                    if (call.isCanceled()) {
                        return;
                    }
                    // Stored so that a recreated view also shows the failure.
                    jsonStr = "{\"status\":\"Query fail, please refresh\"}";
                    renderOnMain(jsonStr);
                    showButton();
                    if (firstTime) {
                        firstTime = false;
                    } else {
                        String message = getStringSafe(R.string.string_productStockBalanceCheckFail);
                        if (message != null) {
                            toastMessage(message + " : " + e);
                        }
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A non-2xx status or a missing body falls to the else branch and is shown as
                    // a query failure.
                    if (response.isSuccessful() && response.body() != null) {
                        // string() reads the whole body and closes it, so only the error branch
                        // needs response.close(). The reply is rendered as it is, and
                        // renderStockBalance decides whether it is a list or a status.
                        jsonStr = response.body().string();
                        Log.d("checkStockBalance res", jsonStr);
                        renderOnMain(jsonStr);
                        if (firstTime) {
                            firstTime = false;
                        } else {
                            String message = getStringSafe(R.string.string_generalUpdated);
                            if (message != null) {
                                toastMessage(message);
                            }
                        }
                    } else {
                        response.close();
                        jsonStr = "{\"status\":\"Query fail, please refresh\"}";
                        renderOnMain(jsonStr);
                        if (firstTime) {
                            firstTime = false;
                        } else {
                            String message = getStringSafe(R.string.string_productStockBalanceCheckFail);
                            if (message != null) {
                                toastMessage(message);
                            }
                        }
                    }
                    // Runs after both branches so the refresh button comes back whatever the
                    // outcome.
                    showButton();
                }
            });
        } catch (Exception e) {
            Log.d("checkStockBalance", e.toString());
            jsonStr = "{\"status\":\"Query fail, please refresh\"}";
            renderOnMain(jsonStr);
            showButton();
            if (firstTime) {
                firstTime = false;
            } else {
                String message = getStringSafe(R.string.string_productStockBalanceCheckFail);
                if (message != null) {
                    toastMessage(message + " : " + e);
                }
            }
        }
    }

    /**
     * Posts to the main thread because callers include network callbacks; the view may be gone by
     * then, which renderStockBalance checks.
     */
    private void renderOnMain(String json) {
        mainHandler.post(() -> renderStockBalance(json));
    }

    /**
     * Expects a JSON array of location objects. Example: two items with QTY 10 and 4 and AVQTY 6
     * and -9 give a total quantity of 14 and a total available of -3, drawn in red; zero or
     * positive totals are green.
     */
    private void renderStockBalance(String json) {
        FragmentStockBalanceSqlBinding currentBinding = binding;
        Context context = getContext();
        if (currentBinding == null || context == null) {
            return;
        }

        // Clears the cards of the previous render so refreshes do not stack rows.
        currentBinding.productStockBalanceListLayout.removeAllViews();
        try {
            JSONArray resultJSON = new JSONArray(json);
            // An empty array means the product has no stock records.
            if (resultJSON.length() == 0) {
                showMessage(getString(R.string.string_productStockMaintainHintNoRecord));
                currentBinding.productStockBalanceTotalQty.setText("0");
                currentBinding.productStockBalanceTotalAvailable.setText("0");
                return;
            }

            double totalQty = 0;
            double totalAvailable = 0;
            for (int i = 0; i < resultJSON.length(); i++) {
                JSONObject item = resultJSON.getJSONObject(i);
                // Missing or non-numeric fields count as 0 instead of failing the whole list.
                totalQty += item.optDouble("QTY", 0);
                totalAvailable += item.optDouble("AVQTY", 0);
                currentBinding.productStockBalanceListLayout.addView(createLocationRow(context, item));
            }

            currentBinding.productStockBalanceTotalQty.setText(Arith.showQuantity(totalQty));
            currentBinding.productStockBalanceTotalAvailable.setText(Arith.showQuantity(totalAvailable));
            currentBinding.productStockBalanceTotalAvailable.setTextColor(ContextCompat.getColor(context, totalAvailable < 0 ? R.color.blb_red : R.color.blb_green));
            currentBinding.productStockBalanceEmptyText.setVisibility(View.GONE);
            currentBinding.productStockBalanceScrollView.setVisibility(View.VISIBLE);
        } catch (JSONException e) {
            try {
                JSONObject errorJson = new JSONObject(json);
                showMessage(errorJson.optString("status", getString(R.string.string_hintErrorMessageJsonError)));
            } catch (JSONException jsonException) {
                showMessage(json);
            }
            currentBinding.productStockBalanceTotalQty.setText("0");
            currentBinding.productStockBalanceTotalAvailable.setText("0");
        }
    }

    /**
     * Builds one card per location. A title line holds the location name, or "-", and its
     * available quantity. Below it, four equal-width columns show the QTY, SOQTY, POQTY and JOQTY
     * fields, labelled QOH, SO, PO and JO.
     */
    private View createLocationRow(Context context, JSONObject item) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setBackgroundResource(R.drawable.bg_product_mgmt_row);
        int horizontalPadding = dp(12);
        int verticalPadding = dp(10);
        row.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        rowParams.setMargins(0, 0, 0, dp(6));
        row.setLayoutParams(rowParams);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        TextView location = label(context, item.optString("LOCATION", "-"), 18, R.color.blb_black, true);
        location.setSingleLine(true);
        // Zero width with weight 1 lets the name take the space left by the available box and be
        // cut to one line instead of pushing that box off.
        titleRow.addView(location, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        LinearLayout availableBox = new LinearLayout(context);
        availableBox.setGravity(Gravity.END);
        availableBox.setOrientation(LinearLayout.VERTICAL);
        TextView availableLabel = label(context, "Available", 11, R.color.blb_black_lighter2, true);
        availableLabel.setGravity(Gravity.END);
        // Negative availability is red and zero or more is green, matching the total.
        TextView availableValue = label(context, Arith.showQuantity(item.optDouble("AVQTY", 0)), 18, item.optDouble("AVQTY", 0) < 0 ? R.color.blb_red : R.color.blb_green, true);
        availableValue.setGravity(Gravity.END);
        availableBox.addView(availableLabel);
        availableBox.addView(availableValue);
        titleRow.addView(availableBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        row.addView(titleRow);

        LinearLayout metricsRow = new LinearLayout(context);
        metricsRow.setOrientation(LinearLayout.HORIZONTAL);
        metricsRow.setGravity(Gravity.CENTER_VERTICAL);
        metricsRow.setPadding(0, dp(6), 0, 0);
        addMetric(context, metricsRow, "QOH", item.optDouble("QTY", 0));
        addMetric(context, metricsRow, "SO", item.optDouble("SOQTY", 0));
        addMetric(context, metricsRow, "PO", item.optDouble("POQTY", 0));
        addMetric(context, metricsRow, "JO", item.optDouble("JOQTY", 0));
        row.addView(metricsRow);

        return row;
    }

    private void addMetric(Context context, LinearLayout parent, String title, double value) {
        LinearLayout metric = new LinearLayout(context);
        metric.setOrientation(LinearLayout.VERTICAL);
        TextView top = label(context, title, 11, R.color.blb_black_lighter2, true);
        TextView bottom = label(context, Arith.showQuantity(value), 14, R.color.blb_black, true);
        metric.addView(top);
        metric.addView(bottom);
        // Zero width with weight 1 splits the row into equal columns whatever the value lengths.
        parent.addView(metric, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    /**
     * Sizes are in sp, since setTextSize without a unit uses scaled pixels.
     */
    private TextView label(Context context, String text, int textSize, int color, boolean bold) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(ContextCompat.getColor(context, color));
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        }
        return textView;
    }

    /**
     * Replaces the list with a single text message; used for the empty, searching and error
     * states.
     */
    private void showMessage(String message) {
        FragmentStockBalanceSqlBinding currentBinding = binding;
        if (currentBinding == null) {
            return;
        }
        currentBinding.productStockBalanceListLayout.removeAllViews();
        currentBinding.productStockBalanceEmptyText.setText(message);
        currentBinding.productStockBalanceEmptyText.setVisibility(View.VISIBLE);
        currentBinding.productStockBalanceScrollView.setVisibility(View.GONE);
    }

    /**
     * Posted because network callbacks call it; returns if the view was destroyed in the meantime.
     */
    private void showButton() {
        mainHandler.post(() -> {
            FragmentStockBalanceSqlBinding currentBinding = binding;
            if (currentBinding == null) {
                return;
            }
            currentBinding.productStockBalanceRefreshBtn.setVisibility(View.VISIBLE);
            currentBinding.productStockBalanceRefreshAvi.setVisibility(View.GONE);
        });
    }

    /**
     * Uses the application context so the toast can still show if the fragment detaches before the
     * post runs.
     */
    private void toastMessage(String message) {
        Context context = getContext();
        if (context == null || !isAdded()) {
            return;
        }
        Context appContext = context.getApplicationContext();
        mainHandler.post(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show());
    }

    /**
     * Returns null when detached, and callers then skip the toast.
     */
    private String getStringSafe(int resId) {
        Context context = getContext();
        if (context == null) {
            return null;
        }
        return context.getString(resId);
    }

    /**
     * Converts dp to pixels, rounding to nearest. At density 1.75, dp(6) is 6 × 1.75 + 0.5 = 11.0,
     * giving 11 px, and dp(10) is 18.0, giving 18 px.
     */
    private int dp(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
