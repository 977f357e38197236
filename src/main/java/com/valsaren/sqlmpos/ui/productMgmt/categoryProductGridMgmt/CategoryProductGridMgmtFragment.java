/*
 * Edits one category grid entry, received as JSON in the fragment arguments and kept in
 * curCategoryProductEntity, which every handler reads and updates. The screen shows the entry's
 * matching products through SingleCategoryProductListMgmtAdapter, which loads its rows in the
 * background and then calls setListEmptyInfoText. Colour changes and product swaps are written to
 * the local database on worker threads, and a product swap arrives by local broadcast. Deleting
 * removes an isNew entry locally at once; any other entry is removed locally only after the server
 * accepts a signed delete_category_product request.
 */
package com.valsaren.sqlmpos.ui.productMgmt.categoryProductGridMgmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.databinding.FragmentCategoryProductGridMgmtBinding;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import taimoor.sultani.sweetalert2.Sweetalert;

public class CategoryProductGridMgmtFragment extends Fragment {

    private FragmentCategoryProductGridMgmtBinding binding;
    private SingleCategoryProductListMgmtAdapter adapter;
    /**
     * The entry being edited. It is deserialized in onCreate, changed by the broadcast receiver
     * and by changeAndSaveColor, and read again when the view is rebuilt, so edits made while the
     * view was gone still show.
     */
    private CategoryProductEntity curCategoryProductEntity;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it keeps listening while the view
     * is destroyed during navigation to the product list.
     */
    private BroadcastReceiver br_changeProduct;
    /**
     * Progress dialog shown just before deleteCategoryProduct runs. Each outcome of that method
     * dismisses it, so it must be set before the call.
     */
    public Sweetalert loadingDialog;
    /**
     * Latest delete confirmation, kept so that a repeat click or onPause can dismiss the one
     * already showing.
     */
    public AlertDialog dialog;

    /**
     * Shows the message instead of the list when the adapter has no rows, and shows the list
     * otherwise. It goes through binding, so it only works while the view exists; the adapter
     * calls it once its load has finished.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet) {
        if (adapter.getItemCount() == 0) {
            binding.categoryProductGridMgmtRecycleview.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText(textToSet);
        } else {
            binding.categoryProductGridMgmtRecycleview.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    public static CategoryProductGridMgmtFragment newInstance() {
        return new CategoryProductGridMgmtFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must hold a Gson-serialized CategoryProductEntity under the key
        // CategoryProductEntity.
        Bundle categoryProductEntityBundle = getArguments();
        String categoryProductEntityString = categoryProductEntityBundle.getString("CategoryProductEntity");
        curCategoryProductEntity = new Gson().fromJson(categoryProductEntityString, CategoryProductEntity.class);

        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("gridMgmtChangeProductLOCALBROADCAST");
        // Receives the product chosen for this entry. It copies the product's name and description
        // into the current entry, then stores them with the product's dockey against the entry's
        // rowid, off the main thread.
        br_changeProduct = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String changeProductJson = intent.getStringExtra("changeProduct");
                ProductEntity addProduct = new Gson().fromJson(changeProductJson, ProductEntity.class);

                curCategoryProductEntity.product = addProduct.product;
                curCategoryProductEntity.description = addProduct.description;

                new Thread(new Runnable() {
                    public void run() {
                        PosSysDatabase.getInstance(requireContext()).categoryProductDAO().updateProduct(curCategoryProductEntity.rowid, addProduct.dockey, curCategoryProductEntity.product, curCategoryProductEntity.description);
                    }
                }).start();
            }
        };

        localBroadcastManager.registerReceiver(br_changeProduct, intentFilter);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentCategoryProductGridMgmtBinding.inflate(inflater, container, false);

        // The adapter lists the products whose code equals the entry's product field.
        adapter = new SingleCategoryProductListMgmtAdapter(getContext(), (MainActivity) requireActivity(), curCategoryProductEntity.product, this);
        binding.categoryProductGridMgmtRecycleview.setAdapter(adapter);
        binding.categoryProductGridMgmtRecycleview.setLayoutManager(new LinearLayoutManager(getContext()));

        // The action bar may be missing, so any failure to set the title is ignored.
        try {
            ((MainActivity) requireActivity()).getSupportActionBar().setTitle(curCategoryProductEntity.category);
        } catch (Exception ignored) {
        }

        binding.categoryProductGridMgmtColorBtn.setBackgroundColor(curCategoryProductEntity.btnColor);
        binding.categoryProductGridMgmtProduct.setText(curCategoryProductEntity.product);
        binding.categoryProductGridMgmtDescription.setText(curCategoryProductEntity.description);

        // Tints the button icon with textColor so it stays readable on btnColor.
        // changeAndSaveColor repeats this after a new colour is chosen.
        Drawable drawable = binding.categoryProductGridMgmtColorBtn.getIcon();
        PorterDuffColorFilter filter = new PorterDuffColorFilter(curCategoryProductEntity.textColor, PorterDuff.Mode.SRC_IN);
        drawable.setColorFilter(filter);
        binding.categoryProductGridMgmtColorBtn.setCompoundDrawables(drawable, null, null, null);

        binding.categoryProductGridMgmtColorBtn.setOnClickListener(view -> {
            // Opens a custom picker with twelve presets, no alpha slider and the current button
            // colour preselected. It is shown on the activity under dialog id 0, so the chosen
            // colour is reported to the activity, not to this fragment.
            ColorPickerDialog.newBuilder()
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setAllowPresets(true)
                    .setPresets(new int[]{Color.RED, 0xffffa500, Color.YELLOW, 0xff008000, Color.BLUE, 0xff4b0082, 0xff800080, Color.WHITE, 0xff808080, 0xffa52a2a, Color.CYAN, Color.MAGENTA})
                    .setDialogId(0)
                    .setColor(curCategoryProductEntity.btnColor)
                    .setShowAlphaSlider(false)
                    .show(requireActivity());
        });

        binding.categoryProductGridMgmtChangeProductBtn.setOnClickListener(view -> {
            // Flags the product list to act as a picker for this grid entry. popUpTo keeps this
            // destination (inclusive is false) and saves its state, so the product list can return
            // here.
            Bundle productListBundle = new Bundle();
            productListBundle.putBoolean("gridMgmtChangeProduct", true);

            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_productListMgmt, productListBundle, new NavOptions.Builder().setPopUpTo(R.id.nav_categoryProductGridMgmt, false, true).build());
        });

        binding.categoryProductGridMgmtDeleteCategoryProductBtn.setOnClickListener(view -> {
            // Asks for confirmation and names the product. The buttons are coloured only after
            // show(), because getButton returns them only once the dialog has been created and
            // shown.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
            builder.setTitle(getString(R.string.string_deleteConfirmationTitle))
                    .setMessage(getString(R.string.string_deleteConfirmationContent) + " " + curCategoryProductEntity.product + " ?")
                    .setPositiveButton(getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // An isNew entry is deleted only in the local database, without
                            // contacting the server. join makes the back navigation wait until
                            // that delete has finished; the toast covers an interrupted wait.
                            boolean isNew = curCategoryProductEntity.isNew;
                            Log.d("isNew", String.valueOf(isNew));
                            if (isNew) {
                                Thread deleteProductTh = new Thread(new Runnable() {
                                    public void run() {
                                        PosSysDatabase.getInstance(requireContext()).categoryProductDAO().deleteByRowId(curCategoryProductEntity.rowid);
                                    }
                                });
                                deleteProductTh.start();
                                try {
                                    deleteProductTh.join();
                                } catch (Exception exception) {
                                    Toast.makeText(requireActivity(), getString(R.string.string_generalDeleteFail), Toast.LENGTH_SHORT).show();
                                }
                                ((MainActivity) requireActivity()).navController.popBackStack();
                            } else {
                                // 5 is the progress dialog type
                                loadingDialog = new Sweetalert(requireActivity(), 5);
                                // Sets the colour of the progress bar.
                                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FDD6AB"));
                                loadingDialog.setTitleText(getString(R.string.string_productGridProductDeleting));
                                loadingDialog.setCancelable(false);
                                loadingDialog.show();

                                deleteCategoryProduct();
                            }
                        }
                    })
                    .setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
            // Dismisses a confirmation still open from an earlier click before replacing it.
            if (dialog != null) {
                dialog.dismiss();
            }
            dialog = builder.create();
            dialog.show();
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

        });

        return binding.getRoot();
    }

    /**
     * Stores the chosen button colour and derives a contrasting text colour from its BT.601 luma:
     * below 128 gives white, otherwise black. For red, 0xFFFF0000, r=255, g=0 and b=0 give
     * 0.299*255 = 76.2, so the text is white. For yellow, 0xFFFFFF00, the luma is 76.2 + 149.7 =
     * 225.9, so the text is black. Both colours are then saved by rowid off the main thread.
     */
    public void changeAndSaveColor(int txtColor) {
        curCategoryProductEntity.btnColor = txtColor;
        binding.categoryProductGridMgmtColorBtn.setBackgroundColor(txtColor);

        // The shifts and masks pick out the 8-bit red, green and blue channels; the alpha in the
        // top byte is ignored.
        double r = (curCategoryProductEntity.btnColor >> 16) & 0xFF;
        double g = (curCategoryProductEntity.btnColor >> 8) & 0xFF;
        double b = curCategoryProductEntity.btnColor & 0xFF;
        double luma_601 = (0.299 * r) + (0.587 * g) + (0.114 * b);

        curCategoryProductEntity.textColor = luma_601 < 128 ? Color.WHITE : Color.BLACK;

        Drawable drawable = binding.categoryProductGridMgmtColorBtn.getIcon();
        PorterDuffColorFilter filter = new PorterDuffColorFilter(curCategoryProductEntity.textColor, PorterDuff.Mode.SRC_IN);
        drawable.setColorFilter(filter);
        binding.categoryProductGridMgmtColorBtn.setCompoundDrawables(drawable, null, null, null);

        new Thread(new Runnable() {
            public void run() {
                PosSysDatabase.getInstance(requireContext()).categoryProductDAO().updateColors(curCategoryProductEntity.rowid, txtColor, curCategoryProductEntity.textColor);
            }
        }).start();
    }

    /**
     * Posts the entry as JSON, with CounterId added, to serverURL + delete_category_product. The
     * local row is deleted only when the server replies with status 0. Every outcome dismisses
     * loadingDialog on the UI thread, and most skip the toast once the view is gone.
     */
    private void deleteCategoryProduct() {
        Gson gson = new Gson();

        JsonElement newdataJson = gson.toJsonTree(curCategoryProductEntity);
        newdataJson.getAsJsonObject().addProperty("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
        String newdataJsonString = gson.toJson(newdataJson);

        try {
            Log.d("deleteCategoryProduct", newdataJsonString);

            String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "delete_category_product";
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), newdataJsonString);

            // The signature input joins productId, counterId, token, the endpoint name and the
            // entry's oldProduct in that order. Hash.getSHA256StrJava then turns it into the
            // signature header.
            String fingerPrinttext = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "delete_category_product" + curCategoryProductEntity.oldProduct;

            Request request = new Request.Builder().post(requestBody).url(url).addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE)).addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId).addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId).addHeader("signature", Hash.getSHA256StrJava(fingerPrinttext)).build();

            // enqueue runs the call on an OkHttp worker thread, so each callback switches to the
            // UI thread for dialogs, toasts and navigation.
            OkHttpClientHandler.getUnsafeOkHttpClient(requireContext()).newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("deleteCategoryProduct", e.toString());
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismissWithAnimation();
                            if (getView() != null) {
                                Toast.makeText(requireContext(), getString(R.string.string_generalDeleteFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // A successful HTTP status is not enough: the JSON body must also carry status
                    // 0. Any other value comes with a message in the error field, and that message
                    // is shown as the toast.
                    if (response.isSuccessful()) {
                        String responseString = response.body().string();
                        Log.d("deleteCategoryProduct", responseString);
                        try {
                            JSONObject jsonObject = new JSONObject(responseString);
                            if (jsonObject.getInt("status") == 0) {
                                // The application context is taken while the fragment is still
                                // attached, so the delete thread does not depend on the fragment
                                // afterwards.
                                Context dbContext = requireContext().getApplicationContext();
                                Thread deleteCategoryProductTh = new Thread(new Runnable() {
                                    public void run() {
                                        PosSysDatabase.getInstance(dbContext).categoryProductDAO().deleteByRowId(curCategoryProductEntity.rowid);
                                    }
                                });
                                // The delete is not joined, so the back navigation below runs
                                // without waiting for it.
                                deleteCategoryProductTh.start();

                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismissWithAnimation();
                                        ((MainActivity) requireActivity()).navController.popBackStack();
                                    }
                                });
                            } else {
                                String erroemessage = jsonObject.getString("error");
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismissWithAnimation();
                                        if (getView() != null) {
                                            Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // Reached when the body is not JSON, or lacks status or, in the
                            // failure case, error.
                            Log.d("deleteCategoryProduct", e.toString());
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismissWithAnimation();
                                    if (getView() != null) {
                                        Toast.makeText(requireContext(), getString(R.string.string_generalDeleteFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    } else {
                        // A non-2xx response is closed without its body being read.
                        response.close();
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismissWithAnimation();
                                if (getView() != null) {
                                    Toast.makeText(requireContext(), getString(R.string.string_generalDeleteFail), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            });
        } catch (Exception e) {
            // Catches failures while the request is built or enqueued, for example a URL that
            // Request.Builder rejects.
            Log.d("OkHttp", e.toString());
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismissWithAnimation();
                    Toast.makeText(requireActivity(), getString(R.string.string_generalDeleteFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @Override
    public void onPause() {
        // Closes the confirmation when the screen pauses so it does not stay attached to it.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here, not in onDestroyView, to match the registration in onCreate.
        localBroadcastManager.unregisterReceiver(br_changeProduct);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held while the fragment stays
        // on the back stack.
        binding = null;
    }
}
