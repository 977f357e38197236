/*
 * Shows and edits the barcodes of one product, which arrives as JSON under the "product" argument.
 * New barcodes are typed or scanned into an AddBarcodePopUpWindow. The add listener checks the
 * length, the unit of measure and uniqueness against stored barcodes and product codes. When the
 * POS profile has linkServer set, the barcode is posted to the server first and stored locally
 * only after a status of 0. Otherwise it is inserted straight into the local database. Each
 * successful add appends the stored row to the adapter and switches the screen from the empty-text
 * view to the list.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productBarcodeMgmt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BarCode.BarCodeEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.databinding.FragmentProductBarcodeMgmtBinding;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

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

public class ProductBarcodeMgmtFragment extends Fragment {
    /**
     * Assigned in onCreateView and set to null in onDestroyView, so it refers to live views only
     * between those two calls.
     */
    FragmentProductBarcodeMgmtBinding binding;
    public AddBarcodePopUpWindow addBarcodePopUpWindow;
    /**
     * While true, onPause leaves the add-barcode popup open instead of dismissing it.
     */
    public boolean scanning = false;

    public Sweetalert loadingDialog;
    /**
     * Rebuilt on every chooseUOM call, dismissed in onPause and cleared in onDestroyView.
     */
    public PowerMenu UOMPowerMenu;
    /**
     * Both listeners are built once in onCreate and passed to every new AddBarcodePopUpWindow, so
     * they always act on whatever popup the field currently refers to.
     */
    public View.OnClickListener addBarcodeCancelOnClickListener;
    public View.OnClickListener addBarcodeAddOnClickListener;
    public ActivityResultLauncher<Intent> sunmiBarcodeLauncher;
    private SingleProductBarcodeMgmtAdapter adapter;
    /**
     * Registered during field initialisation because registerForActivityResult must be called
     * before the fragment is created. A non-OK result or a missing intent shows the cancelled
     * toast, while an OK result without a "SCAN_RESULT" string is ignored silently.
     */
    public final ActivityResultLauncher<Intent> barcodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    String barcodeNumber = result.getData().getStringExtra("SCAN_RESULT");
                    if (barcodeNumber != null) handlerScan(barcodeNumber);
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled), Toast.LENGTH_LONG).show();
                }
            });
    /**
     * Stays null if the arguments are absent or the JSON cannot be parsed, because the catch below
     * only logs.
     */
    private ProductEntity product;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // A null arguments bundle throws here and lands in the same catch as a parse failure.
            String productGson = getArguments().getString("product");
            product = new Gson().fromJson(productGson, ProductEntity.class);
        } catch (Exception e) {
            Log.d("", "onCreate: " + e);
        }
        addBarcodeCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addBarcodePopUpWindow.dismiss();
            }
        };

        // Validation runs in a fixed order: barcode length, then UOM, then duplicates. Only after
        // all three pass is an entity built and saved by one of two paths.
        addBarcodeAddOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String barcode = Objects.requireNonNull(addBarcodePopUpWindow.barcodeTextField.getEditText()).getText().toString();
                // Accepts 1 to 50 characters. A 50-character code passes, while an empty one or a
                // 51-character one gets the length error and a shake.
                if (barcode.isEmpty() || Objects.requireNonNull(addBarcodePopUpWindow.barcodeTextField.getEditText()).getText().toString().length() > 50) {
                    addBarcodePopUpWindow.barcodeTextField.setError(getString(R.string.string_barcodeHintBarcodeLength));
                    // Click handlers already run on the main thread, so runOnUiThread executes the
                    // shake immediately.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            addBarcodePopUpWindow.barcodeTextField.startAnimation(animation);
                        }
                    });
                    return;
                }
                // The UOM field is only checked when the popup shows it. Its old error is cleared
                // first so that a corrected value no longer shows a stale message.
                if (addBarcodePopUpWindow.UOMTextField.getVisibility() == View.VISIBLE) {
                    addBarcodePopUpWindow.UOMTextField.setError(null);
                    if (Objects.requireNonNull(addBarcodePopUpWindow.UOMTextField.getEditText()).getText().toString().equals("")) {
                        addBarcodePopUpWindow.UOMTextField.setError(getString(R.string.string_barcodeHintEmptyUOM));
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                addBarcodePopUpWindow.UOMTextField.startAnimation(animation);
                            }
                        });
                        return;
                    }
                }

                // The lookups run on a worker thread, and join() makes the click handler wait for
                // it, so barcodeProductList is fully filled before its size is read below.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        barcodeProductList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).barcodeDao().findWithBarcode(Objects.requireNonNull(addBarcodePopUpWindow.barcodeTextField.getEditText()).getText().toString()));
                        // Matches from the product table are added too, so a barcode equal to an
                        // existing product code counts as taken just like a barcode already
                        // stored.
                        barcodeProductList.addAll(new ArrayList<>(PosSysDatabase.getInstance(getContext()).productDao().getProductByCode(Objects.requireNonNull(addBarcodePopUpWindow.barcodeTextField.getEditText()).getText().toString())));
                    }
                });

                thread.start();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                // Any single match rejects the input. For example, one product whose code equals
                // the typed text gives a size of 1 and the "exists" error.
                if (barcodeProductList.size() >= 1) {

                    addBarcodePopUpWindow.barcodeTextField.setError(getString(R.string.string_barcodeHintExistBarcode));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            addBarcodePopUpWindow.barcodeTextField.startAnimation(animation);
                        }
                    });
                    return;
                }
                // Links the typed barcode to this product's name and the unit chosen in the popup.
                BarCodeEntity newBarCodeEntity = new BarCodeEntity(Objects.requireNonNull(addBarcodePopUpWindow.barcodeTextField.getEditText()).getText().toString(), product.product, addBarcodePopUpWindow.getUOM());

                // In server mode the method returns here. The local insert, the list update and
                // the popup dismissal then all happen inside postAddBarcode's response handling.
                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                    loadingDialog = new Sweetalert(requireActivity(), 5);
                    loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#DAFFCD"));
                    loadingDialog.setTitleText(getString(R.string.string_barcodeCreatingBarcode));
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    postAddBarcode(newBarCodeEntity);
                    return;

                }
                Thread saveProduct = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PosSysDatabase.getInstance(requireContext()).barcodeDao().insert(newBarCodeEntity);
                        // The row is read back by barcode after the insert, so the list receives
                        // the entity as stored rather than the one built above.
                        BarCodeEntity newAddBarcode = PosSysDatabase.getInstance(requireContext()).barcodeDao().findOneWithBarcode(newBarCodeEntity.barcode);
                        try {
                            // This posted update cannot run until the click handler returns,
                            // because the main thread is blocked in join() below until the worker
                            // ends.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        adapter.singleBarcodeList.add(newAddBarcode);
                                        adapter.notifyDataSetChanged();
                                        addBarcodePopUpWindow.dismiss();
                                        binding.productBarcodeMgmtEmptyText.setVisibility(View.GONE);
                                        binding.productBarcodeMgmtRecycleview.setVisibility(View.VISIBLE);
                                        Toast.makeText(requireContext(), getString(R.string.string_barcodeCreateBarcodeSuccessfully), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.d("addBarcode", e.toString());
                                    }

                                }
                            });
                        } catch (Exception e) {
                            Log.d("addBarcode", e.toString());
                        }

                    }

                });
                saveProduct.start();
                try {
                    saveProduct.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        };

    }

    /**
     * Creates the fragment without an arguments bundle, so onCreate finds no "product" unless a
     * caller sets arguments before it is attached.
     */
    public static ProductBarcodeMgmtFragment newInstance() {
        return new ProductBarcodeMgmtFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentProductBarcodeMgmtBinding.inflate(inflater, container, false);
        binding.productBarcodeMgmtProduct.setText(product.product);
        // The adapter gets this fragment so that it can call back into it, for example through
        // setListEmptyInfoText.
        adapter = new SingleProductBarcodeMgmtAdapter(getContext(), (MainActivity) requireActivity(), product.product, this);

        binding.productBarcodeMgmtRecycleview.setAdapter(adapter);
        binding.productBarcodeMgmtRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.productBarcodeMgmtAddBarcodeBtn.setOnClickListener(view -> {
            // Any open popup is dismissed before a new one replaces the field, so at most one
            // add-barcode popup is on screen.
            if (addBarcodePopUpWindow != null) {
                addBarcodePopUpWindow.dismiss();
            }
            try {
                addBarcodePopUpWindow = new AddBarcodePopUpWindow(requireActivity(), product.product, this, addBarcodeCancelOnClickListener, addBarcodeAddOnClickListener);
                // Centred over this fragment's root view. Any failure to build or show the popup
                // is only logged.
                addBarcodePopUpWindow.showAtLocation(this.getView(), Gravity.CENTER, 0, 0);
            } catch (Exception e) {
                Log.d("addBarcodePopUpWindow", e.toString());
            }

        });
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    // Takes the last scanned value from a Sunmi scanner result
    private void handleSunmiResult(ActivityResult result) {
        // The result is expected to carry a serializable "data" list of maps, each with non-null
        // "TYPE" and "VALUE" entries.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            ArrayList<HashMap<String, Object>> list = (ArrayList<HashMap<String, Object>>) result.getData().getExtras().getSerializable("data");

            String barcodeNumber = null;
            for (HashMap<String, Object> hashMap : list) {
                Log.i("sunmi", hashMap.get("TYPE").toString());
                Log.i("sunmi", hashMap.get("VALUE").toString());
                // Each pass overwrites the previous value. With VALUE entries "111" then "222",
                // the barcode passed on is "222".
                barcodeNumber = hashMap.get("VALUE").toString();
            }
            if (barcodeNumber != null) {
                handlerScan(barcodeNumber);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The add popup is kept while scanning is true, so it is still open when a scanner
        // activity returns its result.
        if (!scanning) {
            if (addBarcodePopUpWindow != null) addBarcodePopUpWindow.dismiss();
        }

        // Dialogs owned by the adapter are closed here as well, because they are tied to the
        // activity window this fragment is leaving.
        if(adapter != null) {
            if (adapter.dialog != null) adapter.dialog.dismiss();
            if (adapter.loadingDialog != null) adapter.loadingDialog.dismiss();
        }

        if (UOMPowerMenu != null) UOMPowerMenu.dismiss();

    }

    @Override
    public void onResume() {
        super.onResume();

    }


    /**
     * Serialises the entity with Gson and adds the counter id. It then posts to the server's
     * "new_barcode" endpoint with version, product, counter and signature headers. Each outcome
     * that reaches the UI dismisses loadingDialog: success inserts and shows the row, a non-zero
     * status shows the server's "error" text, and bad JSON or an unsuccessful HTTP status shows a
     * generic failure.
     */
    private void postAddBarcode(BarCodeEntity newBarCode) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.toJsonTree(newBarCode).getAsJsonObject();
        jsonObject.addProperty("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
        String json = gson.toJson(jsonObject);
        try {
            Log.d("addBarcode", json);
            // serverURL is joined with no separator, so it must already end with whatever
            // delimiter comes before the endpoint name.
            String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "new_barcode";
            OkHttpClient client = new OkHttpClient();

            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            // Signed payload: profile credentials, endpoint name and barcode fields
            String signature = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "new_barcode" + newBarCode.product + newBarCode.UOM + newBarCode.barcode;
            // The signature header holds the concatenated string passed through
            // Hash.getSHA256StrJava, which ties the request to the profile and to the exact
            // product, UOM and barcode values being added.
            Request request = new Request.Builder().post(body).url(url).addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE)).addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId).addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId).addHeader("signature", Hash.getSHA256StrJava(signature)).build();


            // OkHttp runs these callbacks on its own background thread, which is why every UI
            // change below goes through runOnUiThread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("addBarcode", e.toString());
                    Activity activity = getActivity();
                    // The fragment may be detached by the time the request fails, and then there
                    // is no activity to update.
                    if (activity == null) return;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismissWithAnimation();
                            if (getView() != null)
                                Toast.makeText(requireContext(), getString(R.string.string_barcodeCreateBarcodeFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                        }

                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (getActivity() == null) {
                        // A detached fragment cannot update the UI, so the response is closed at
                        // once to release the connection.
                        response.close();
                        return;
                    }
                    if (response.isSuccessful()) {
                        // string() reads the whole body and closes it, so no separate close is
                        // needed on this branch.
                        String responseBody = response.body().string();
                        Log.d("addBarcode res", responseBody);
                        try {
                            JSONObject jsonResponse = new JSONObject(responseBody);
                            // A missing or non-integer "status" throws JSONException and falls
                            // into the generic-failure catch below.
                            int status = jsonResponse.getInt("status");
                            if (status == 0) {
                                // The local insert runs only after the server accepts the barcode,
                                // keeping the local table in step with the server. This thread is
                                // not joined; it posts its own UI update when done.
                                Thread createBarcodeThread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PosSysDatabase.getInstance(requireContext()).barcodeDao().insert(newBarCode);
                                        BarCodeEntity newAddBarcode = PosSysDatabase.getInstance(requireContext()).barcodeDao().findOneWithBarcode(newBarCode.barcode);
                                        try {
                                            requireActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        adapter.singleBarcodeList.add(newAddBarcode);
                                                        adapter.notifyDataSetChanged();
                                                        loadingDialog.dismissWithAnimation();
                                                        addBarcodePopUpWindow.dismiss();
                                                        binding.productBarcodeMgmtEmptyText.setVisibility(View.GONE);
                                                        binding.productBarcodeMgmtRecycleview.setVisibility(View.VISIBLE);
                                                        Toast.makeText(requireContext(), getString(R.string.string_barcodeCreateBarcodeSuccessfully), Toast.LENGTH_SHORT).show();
                                                    } catch (Exception e) {
                                                        Log.d("addBarcode", e.toString());
                                                    }

                                                }
                                            });
                                        } catch (Exception e) {
                                            Log.d("addBarcode", e.toString());
                                        }

                                    }
                                });
                                createBarcodeThread.start();

                            } else {
                                // If the server sends no "error" string, getString throws and the
                                // catch below shows the generic failure instead.
                                String erroemessage = jsonResponse.getString("error");
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismissWithAnimation();
                                        if (getView() != null)
                                            Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            Log.d("addBarcode", e.toString());
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismissWithAnimation();
                                    if (getView() != null)
                                        Toast.makeText(requireContext(), getString(R.string.string_barcodeCreateBarcodeFail), Toast.LENGTH_SHORT).show();
                                }

                            });
                        }


                    } else {
                        // Closed explicitly because the body is never read on this branch.
                        response.close();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismissWithAnimation();
                                if (getView() != null)
                                    Toast.makeText(requireContext(), getString(R.string.string_barcodeCreateBarcodeFail), Toast.LENGTH_SHORT).show();
                            }

                        });
                    }
                }
            });

        } catch (Exception e) {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismissWithAnimation();
                }
            });
            Log.d("OkHttp", e.toString());
            Toast.makeText(requireActivity(), "Error: " + e.toString(), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Fills the popup's barcode field with scanned text and puts the cursor at the end, so "12345"
     * leaves the selection at index 5. A missing popup or a detached activity is caught and only
     * logged.
     */
    public void handlerScan(String data) {
        try {

            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Objects.requireNonNull(addBarcodePopUpWindow.barcodeTextField.getEditText()).setText(data);
                        addBarcodePopUpWindow.barcodeTextField.getEditText().setSelection(data.length());
                    } catch (Exception e) {
                        Log.d("NewItem", e.toString());
                    }
                }
            });
        } catch (Exception e) {
            Log.d("ScanBarcode", e.toString());
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The popup is not dismissed here; onPause has already run and dismissed it unless
        // scanning was true.
        addBarcodePopUpWindow = null;
        UOMPowerMenu = null;
        binding = null;
    }

    /**
     * Written only by the worker thread in the add listener and read after join(), which
     * guarantees that the reader sees the worker's writes.
     */
    ArrayList<ProductEntity> barcodeProductList;

    /**
     * Builds a fresh menu on each call after dismissing the previous one. Choosing an item writes
     * its UOM into btn_UOM.
     */
    public void chooseUOM(Button btn_UOM) {
        if (UOMPowerMenu != null) UOMPowerMenu.dismiss();

        UOMPowerMenu = new PowerMenu.Builder(requireContext())
                .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                .setMenuRadius(20f) // sets the corner radius.
                .setMenuShadow(10f) // sets the shadow.
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                .setTextGravity(Gravity.CENTER)
                .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                .setSelectedTextColor(Color.WHITE)
                .setSize(600,0)
                .setDivider(new ColorDrawable(Color.GRAY))
                .setDividerHeight(5)
                .setTextSize(20)
                .setMenuColor(Color.WHITE)
                .setSelectedMenuColor(ContextCompat.getColor(requireContext(), R.color.blb_green))
                .build();
        // One item is added per entry in the popup's productList, and any entry whose UOM equals
        // the button text is preselected. With button text "PCS" and UOMs "PCS" and "BOX", only
        // "PCS" starts selected.
        for (ProductEntity item : addBarcodePopUpWindow.productList) {
            if (btn_UOM.getText().toString().equals(item.UOM)) {
                UOMPowerMenu.addItem(new PowerMenuItem(item.UOM, true));
            } else {
                UOMPowerMenu.addItem(new PowerMenuItem(item.UOM, false));
            }

        }
        OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
            @Override
            public void onItemClick(int position, PowerMenuItem item) {
                UOMPowerMenu.setSelectedPosition(position); // change selected item
                btn_UOM.setText(item.title.toString());
                UOMPowerMenu.dismiss();
            }
        };
        UOMPowerMenu.setOnMenuItemClickListener(onMenuItemClickListener);
        UOMPowerMenu.showAtCenter(getView());
    }

    /**
     * Shows the empty text when the given adapter has no items and the list otherwise. Unlike the
     * overload below, it also switches the list back to visible.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet) {
        if (adapter.getItemCount() == 0) {
            binding.productBarcodeMgmtRecycleview.setVisibility(View.GONE);
            binding.productBarcodeMgmtEmptyText.setVisibility(View.VISIBLE);
            binding.productBarcodeMgmtEmptyText.setText(textToSet);

        } else {
            binding.productBarcodeMgmtRecycleview.setVisibility(View.VISIBLE);
            binding.productBarcodeMgmtEmptyText.setVisibility(View.GONE);
        }

    }

    /**
     * Checks this fragment's own adapter and only ever hides the list. The add paths make the list
     * visible again by setting the views directly.
     */
    public void setListEmptyInfoText(String textToSet) {
        Log.d("setListEmptyInfoText", String.valueOf(adapter.getItemCount()));
        if (adapter.getItemCount() == 0) {
            binding.productBarcodeMgmtRecycleview.setVisibility(View.GONE);
            binding.productBarcodeMgmtEmptyText.setVisibility(View.VISIBLE);
            binding.productBarcodeMgmtEmptyText.setText(textToSet);

        }
    }
}
