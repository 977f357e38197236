/*
 * Shows the barcodes stored for one product code in a RecyclerView list and lets the user delete
 * one by long-pressing its row. The constructor queries the local database on a worker thread,
 * then on the UI thread swaps in the list, refreshes the adapter and asks the fragment to update
 * its empty-list text. A tap only shakes the row and shows a hint, while a long press opens a
 * confirmation dialog. On confirm, if the POS profile links to a server, deleteBarcode posts a
 * signed JSON request and removes the row locally only after the server replies with status 0;
 * otherwise the row is deleted locally at once.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productBarcodeMgmt;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BarCode.BarCodeEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * The row list is shared by the load callback, getItemCount, binding and both delete paths, and
 * the initial load and each removal are followed by notifyDataSetChanged.
 */
public class SingleProductBarcodeMgmtAdapter extends RecyclerView.Adapter<SingleProductBarcodeMgmtViewHolder> {


    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Supplies runOnUiThread and the mainViewModel POS profile, which holds the server link flag,
     * URL, ids and token.
     */
    private final MainActivity activity;

    private LocalBroadcastManager localBroadcastManager;
    ProductBarcodeMgmtFragment productBarcodeMgmtFragment;
    /**
     * Stays null until the background load posts its result, and getItemCount turns null into an
     * empty list.
     */
    public ArrayList<BarCodeEntity> singleBarcodeList;
    /**
     * Progress dialog for a server delete; the network callbacks dismiss it, so it is assigned and
     * shown before deleteBarcode is called.
     */
    public Sweetalert loadingDialog;
    /**
     * The current confirmation dialog, kept so a new long press can dismiss the previous one
     * first.
     */
    public AlertDialog dialog;

    /**
     * Loading starts at once, with ProductCode choosing the rows findWithProductCode returns;
     * until it finishes the adapter reports zero items.
     */
    public SingleProductBarcodeMgmtAdapter(Context context,MainActivity activity, String ProductCode, ProductBarcodeMgmtFragment productBarcodeMgmtFragment) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.productBarcodeMgmtFragment = productBarcodeMgmtFragment;
        // Keeps a reference to the adapter, because inside the inner Runnable plain this means the
        // Runnable, not the adapter.
        SingleProductBarcodeMgmtAdapter that = this;

        Thread thread = new Thread(new Runnable() {
            public void run() {
                // Runs the query on this worker thread and copies the result into an ArrayList so
                // rows can later be removed from it.
                ArrayList<BarCodeEntity> loadedList = new ArrayList<>( PosSysDatabase.getInstance(context).barcodeDao().findWithProductCode(ProductCode));
                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        // Assigning on the UI thread keeps the list swap and notifyDataSetChanged
                        // on the same thread that binds and counts rows.
                        singleBarcodeList = loadedList;
                        try {
                            notifyDataSetChanged();
                            // This overload also passes the adapter, while the delete paths pass
                            // only the text.
                            productBarcodeMgmtFragment.setListEmptyInfoText(that,context.getString(R.string.string_barcodeNoBarcode));
                        } catch (Exception e) {
                            // A failure while refreshing is logged and swallowed, so the posted
                            // callback does not crash the app.
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                });
            }
        });
        thread.start();

    }


    @Override
    public SingleProductBarcodeMgmtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the single_barcode row without attaching it to the parent, and the holder binds
        // it.
        View view = inflater.inflate(R.layout.single_barcode, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleProductBarcodeMgmtViewHolder(view,context);
    }


    @Override
    public void onBindViewHolder(SingleProductBarcodeMgmtViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument.
        int adapterPosition = holder.getAdapterPosition();
        BarCodeEntity barCodeEntity = singleBarcodeList.get(adapterPosition);

        holder.binding.barcodeListBarcode.setText(barCodeEntity.barcode);
        holder.binding.barcodeListProductname.setText(barCodeEntity.product);
        holder.binding.barcodeListUOM.setText(barCodeEntity.UOM);

        // A short tap never deletes anything; it shakes the row and tells the user to hold
        // instead.
        holder.binding.barcodeListBarcodeItem.setOnClickListener(view -> {
            Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.shake);
            holder.binding.barcodeListBarcodeItem.startAnimation(myAnim);
            Toast
                    .makeText(activity,context.getString(R.string.string_barcodeHintHoldToDelete), Toast.LENGTH_SHORT)
                    .show();
        });
        holder.binding.barcodeListBarcodeItem.setOnLongClickListener(view -> {
            Animation myAnim = AnimationUtils.loadAnimation(context, R.anim.shake);
            holder.binding.barcodeListBarcodeItem.startAnimation(myAnim);
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            // The message lists barcode, product and UOM so the user can see which row will be
            // removed.
            builder.setTitle(context.getString(R.string.string_deleteConfirmationTitle))
                    .setMessage(context.getString(R.string.string_deleteConfirmationContent) + " : \n"
                            + context.getString(R.string.string_generalBarcode) + " : " + barCodeEntity.barcode + "\n"
                            + context.getString(R.string.string_generalProduct) + " : " + barCodeEntity.product + "\n"
                            + context.getString(R.string.string_generalUOM) + " : " + barCodeEntity.UOM + " ?"
                    )
                    .setPositiveButton(context.getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // linkServer chooses the path: delete on the server first behind a
                            // progress dialog, or delete only locally.
                            if(activity.mainViewModel.POSProfile.linkServer){
                                loadingDialog = new Sweetalert(activity, 5);
                                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FDD6AB"));
                                loadingDialog.setTitleText(context.getString(R.string.string_barcodeDeletingBarcode));
                                // Not cancelable, so the dialog stays up until one of
                                // deleteBarcode's callbacks dismisses it.
                                loadingDialog.setCancelable(false);
                                loadingDialog.show();
                                deleteBarcode(barCodeEntity);
                            }else{
                                try {
                                    // The database delete runs on its own thread while the list
                                    // row is removed on the UI thread.
                                    Thread thread = new Thread(new Runnable() {
                                        public void run() {
                                            PosSysDatabase.getInstance(context).barcodeDao().delete(barCodeEntity);
                                        }
                                    });
                                    thread.start();
                                    try {
                                        // Removes only the first entry whose barcode string equals
                                        // the chosen one, then breaks so the loop does not step on
                                        // after changing the list; a second entry with the same
                                        // barcode stays.
                                        for (BarCodeEntity barCodeEntityRemovedItem : singleBarcodeList) {
                                            if (barCodeEntityRemovedItem.barcode.equals(barCodeEntity.barcode)) {
                                                singleBarcodeList.remove(barCodeEntityRemovedItem);
                                                break;
                                            }
                                        }
                                        // The click handler already runs on the UI thread, so
                                        // runOnUiThread executes this refresh immediately.
                                        activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    notifyDataSetChanged();
                                                    productBarcodeMgmtFragment.setListEmptyInfoText(context.getString(R.string.string_barcodeNoBarcode));
                                                    Toast.makeText(context,context.getString(R.string.string_barcodeDeleteBarcodeSuccessfully),Toast.LENGTH_SHORT).show();
                                                } catch (Exception e) {
                                                    Log.d("deleteBarcode", e.toString());
                                                }
                                            }
                                        });
                                        // The click handler waits here until the database delete
                                        // thread has finished.
                                        thread.join();
                                    } catch (InterruptedException e) {
                                        throw new RuntimeException(e);
                                    } catch (Exception e) {
                                        Log.d("deleteBarcode", e.toString());
                                    }
                                } catch (Exception e) {
                                    Log.d("deleteBarcode", e.toString());
                                }
                            }

                        }

                    })
                    .setNegativeButton(context.getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });


            // Closes any leftover progress dialog and the previous confirmation, so only the new
            // confirmation remains on screen.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }

            if (dialog != null) {
                dialog.dismiss();
            }

            dialog = builder.create();
            dialog.show();

            // Dialog buttons exist only after show(), so their colors are set afterwards.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

            // Returning true consumes the long press, so the tap listener's hint is not shown as
            // well.
            return true;
        });


    }

    @Override
    public int getItemCount() {
        // Replaces a null list before size() is read, covering counts requested before the loader
        // finishes.
        if (singleBarcodeList == null) {
            singleBarcodeList = new ArrayList<>(); // Initialize the list as empty if it's null
        }
        return singleBarcodeList.size();
    }


    /**
     * Sends the delete to the server asynchronously and deletes the local row only after a status
     * 0 reply. The failure, error and success branches each dismiss loadingDialog on the UI
     * thread.
     */
    private void deleteBarcode(BarCodeEntity barCodeEntity) {

        Gson gson = new Gson();
        // Gson turns the entity's fields into a JSON object, and CounterId is added so the body
        // carries the row plus the counter id.
        JsonElement element = gson.toJsonTree(barCodeEntity);
        JsonObject barCodeEntityObject = element.getAsJsonObject();
        barCodeEntityObject.addProperty("CounterId",activity.mainViewModel.POSProfile.counterId);
        String data =  gson.toJson(barCodeEntityObject);

        try {
            Log.d("deleteBarcode",data);
            // serverURL is used as a prefix, so it must end where "delete_barcode" can be appended
            // directly.
            String url = activity.mainViewModel.POSProfile.serverURL + "delete_barcode";
            MediaType JSON = MediaType.parse("application/json");
            RequestBody requestBody = RequestBody.create(JSON, data);
            // Concatenates productId, counterId, token, the literal "delete_barcode", product, UOM
            // and barcode in that order; for example P, C, T, X, U, B give "PCTdelete_barcodeXUB".
            // The context is cast to MainActivity, so it must be the activity.
            String signature = ((MainActivity) context).mainViewModel.POSProfile.productId
                    + ((MainActivity) context).mainViewModel.POSProfile.counterId
                    + ((MainActivity) context).mainViewModel.POSProfile.token
                    + "delete_barcode" + barCodeEntity.product + barCodeEntity.UOM+barCodeEntity.barcode;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);

            // The request carries the app version code, product id, counter id, and the signature
            // string hashed by Hash.getSHA256StrJava, in headers alongside the JSON body.
            Request request = new Request.Builder()
                                    .post(requestBody)
                                    .url(url)
                                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                                    .addHeader("productid", ((MainActivity) context).mainViewModel.POSProfile.productId)
                                    .addHeader("counterid", ((MainActivity) context).mainViewModel.POSProfile.counterId)
                                    .addHeader("signature",Hash.getSHA256StrJava(signature))
                            .build();

            // enqueue returns at once and OkHttp calls back on a background thread, so every UI
            // step below goes through runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Covers network failures such as no connection or a timeout; no local change
                    // is made.
                    Log.d("deleteBarcode", e.toString());
                    try {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(context, context.getString(R.string.string_barcodeDeleteBarcodeFail), Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismissWithAnimation();
                                } catch (Exception e) {
                                    Log.d("deleteBarcode", e.toString());
                                }
                            }
                        });
                    } catch (Exception e2) {
                        Log.d("deleteBarcode", e2.toString());
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) throws IOException {

                    // Any status outside 200–299 counts as failure; the body is not read and the
                    // response is closed.
                    if (!response.isSuccessful()) {
                        response.close();
                        try {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        loadingDialog.dismissWithAnimation();
                                        Toast.makeText(context, context.getString(R.string.string_barcodeDeleteBarcodeFail), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.d("deleteBarcode", e.toString());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.d("deleteBarcode", e.toString());
                        }
                    } else {
                        // string() reads the whole body and closes it.
                        String responseData = response.body().string();
                        Log.d("deleteBarcode res", responseData);
                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            // Status 0 means the server deleted the row; any other value shows the
                            // server's "error" text.
                            if (jsonObject.getInt("status") == 0) {
                                try {
                                    // The local delete runs on yet another thread, while the list
                                    // update is posted to the UI thread.
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(context).barcodeDao().delete(barCodeEntity);
                                        }
                                    });
                                    thread.start();
                                    try {
                                        // Called from the OkHttp thread, so the removal, refresh,
                                        // dismissal and toast are queued and run later on the UI
                                        // thread.
                                        activity.runOnUiThread(new Runnable() {
                                            public void run() {
                                                try {
                                                    // Same rule as the offline path: only the first
                                                    // matching barcode is removed.
                                                    for (BarCodeEntity barCodeEntityRemovedItem : singleBarcodeList) {
                                                        if (barCodeEntityRemovedItem.barcode.equals(barCodeEntity.barcode)) {
                                                            singleBarcodeList.remove(barCodeEntityRemovedItem);
                                                            break;
                                                        }
                                                    }
                                                    notifyDataSetChanged();
                                                    productBarcodeMgmtFragment.setListEmptyInfoText(context.getString(R.string.string_barcodeNoBarcode));
                                                    loadingDialog.dismissWithAnimation();
                                                    Toast.makeText(context,context.getString(R.string.string_barcodeDeleteBarcodeSuccessfully),Toast.LENGTH_SHORT).show();
                                                } catch (Exception e) {
                                                    Log.d("deleteBarcode", e.toString());
                                                }
                                            }
                                        });
                                        // Blocks the OkHttp callback thread until the local
                                        // database delete completes.
                                        thread.join();
                                    } catch (InterruptedException e) {
                                        throw new RuntimeException(e);
                                    } catch (Exception e) {
                                        Log.d("deleteBarcode", e.toString());
                                    }
                                } catch (Exception e) {
                                    Log.d("deleteBarcode", e.toString());
                                }
                            } else {
                                // If "error" is missing, getString throws JSONException and the
                                // generic failure toast below is shown instead.
                                String erroemessage = jsonObject.getString("error");
                                try {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                loadingDialog.dismissWithAnimation();
                                                Toast.makeText(context, erroemessage, Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                Log.d("deleteBarcode", e.toString());
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    Log.d("deleteBarcode", e.toString());
                                }

                            }
                        } catch (JSONException e) {
                            Log.d("deleteBarcode", e.toString());
                            try {
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            loadingDialog.dismissWithAnimation();
                                            Toast.makeText(context, context.getString(R.string.string_barcodeDeleteBarcodeFail), Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            Log.d("deleteBarcode", e.toString());
                                        }
                                    }
                                });
                            }catch (Exception e2){
                                Log.d("deleteBarcode", e2.toString());
                            }
                        }
                    }
                }
            });
        }catch (Exception e){
            Log.d("OkHttp", e.toString());
            try {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Toast.makeText(activity, context.getString(R.string.string_barcodeDeleteBarcodeFail)+" : "+e.toString(), Toast.LENGTH_SHORT).show();
                            loadingDialog.dismissWithAnimation();
                        } catch (Exception e) {
                            Log.d("deleteBarcode", e.toString());
                        }
                    }
                });
            }catch (Exception e2){
                Log.d("deleteBarcode", e2.toString());
            }
        }
    }
}
