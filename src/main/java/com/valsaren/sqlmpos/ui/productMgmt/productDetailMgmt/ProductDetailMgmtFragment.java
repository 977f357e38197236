/*
 * Lets the user view and edit one product code together with all of its UOM rows, and rename,
 * activate, deactivate or delete it. productList holds every row that shares the code, and product
 * points at the row whose UOM is on screen; most handlers read or rewrite both. onCreate loads the
 * rows on a worker thread and joins it, so onCreateView can bind the fields straight away. When
 * POSProfile.linkServer is set, saving, activating and adding a UOM go to the server first through
 * postSaveItem, activateItem and postNewUOM, and the local database changes only after a reply
 * with status 0. Otherwise the handlers write through the PosSysDatabase DAOs directly.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productDetailMgmt;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity;
import com.valsaren.sqlmpos.database.OnHoldBillDetail.OnHoldBillDetailEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.StockGroup.StockGroupEntity;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;
import com.valsaren.sqlmpos.databinding.FragmentProductDetailMgmtBinding;
import com.valsaren.sqlmpos.ui.componments.QuantityInputFilter;
import com.valsaren.sqlmpos.ui.componments.RenameCodePopUpWindow;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.productMgmt.productDetailMgmtContainer.ProductDetailMgmtContainerFragment;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.GlideEngine;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.MyFileUtils;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import taimoor.sultani.sweetalert2.Sweetalert;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * Holds the edit screen's state. Its popups and dialogs are kept in fields so that closeAllWindow
 * can dismiss whichever one is open when the screen pauses or another popup opens.
 */
public class ProductDetailMgmtFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. Code that finishes after a background
     * step, such as the rename result, checks it for null before touching views.
     */
    private FragmentProductDetailMgmtBinding binding;

    /**
     * The row currently shown. After loading it is normally the same instance as one element of
     * productList, so loops that change every element of productList also change it.
     */
    private ProductEntity product;
    /**
     * The image choice waiting for Apply. An empty string means no image, the stored itemImages
     * path means the stored image is unchanged, and any other value is a newly picked file that
     * Apply copies over the stored one.
     */
    private String imageFilePath;

    /**
     * Every row that getProductByCode returns for the current product code, one per UOM. It is
     * reloaded after a UOM is inserted, shrunk in place when a UOM is deleted, and it feeds the
     * UOM drop-down.
     */
    private ArrayList<ProductEntity> productList;
    /**
     * Stock groups for the stock group drop-down. postSaveItem also looks up the chosen group here
     * to embed it in the request.
     */
    private ArrayList<StockGroupEntity> stockGroupList;
    /**
     * Only the taxes returned by getAllActive; their codes fill the tax drop-down.
     */
    private ArrayList<TaxEntity> taxList;

    /**
     * Popup for adding a UOM. The create and cancel listeners are built before the popup exists,
     * so they reach it through this field at click time.
     */
    public NewUOMPopUpWindow newUOMPopUpWindow;

    /**
     * Releases the orientation lock taken in onCreate, so the two calls stay paired over the
     * fragment's life.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        ((MainActivity) requireActivity()).unlockOrientation();
    }

    /**
     * Must finish before onCreateView, which dereferences product, stockGroupList, taxList and
     * productList without null checks. Besides loading data it builds the listeners for the
     * new-UOM and rename popups, so they exist before either popup can be shown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MainActivity) requireActivity()).lockOrientation();

        // On first creation the row comes from the parent container's product field. On recreation
        // it is rebuilt from the JSON that onSaveInstanceState wrote under the key "product". If
        // the cast to the parent type fails, the exception is only logged and product keeps its
        // current value.
        if (savedInstanceState == null) {
            try {
                product = ((ProductDetailMgmtContainerFragment) getParentFragment()).product;
            } catch (Exception e) {
                Log.d("", "onCreate: " + e);
            }
        } else {
            product = new Gson().fromJson(savedInstanceState.getString("product"), ProductEntity.class);
        }


        // Database reads run on a separate thread while the main thread blocks in join. This way
        // all three lists and the refreshed product are ready before the image path below and
        // onCreateView use them. Any exception inside is logged, and the fields keep whatever was
        // assigned before it was thrown.
        Thread td = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    stockGroupList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).stockGroupDAO().getAll());
                    // Rows are fetched by the product code of the row handed in, so every UOM of
                    // that code is present.
                    productList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).productDao().getProductByCode(product.product));
                    taxList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).taxDAO().getAllActive());
                    // indexOf uses ProductEntity.equals, so product is swapped for the matching
                    // instance inside productList. If nothing matches, indexOf returns -1, get
                    // throws, the catch logs it, and product stays the instance from the parent or
                    // the saved state.
                    product = productList.get(productList.indexOf(product));
                } catch (Exception e) {
                    Log.d("load product", e.toString());
                }
            }
        });
        td.start();
        try {
            td.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }

        // Stored images live at a fixed path per dockey; for a dockey of 42 this is <external
        // files dir>/itemImages/42.jpg. When that file is missing the path becomes "", which
        // onCreateView reads as no image, so it hides the remove button.
        imageFilePath = requireContext().getExternalFilesDir("") + "/itemImages/" + product.dockey + ".jpg";
        File imgFile = new File(imageFilePath);
        if (!imgFile.exists()) {
            imageFilePath = "";
        }

        // Closes the new-UOM popup without saving anything.
        newUOMCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newUOMPopUpWindow.dismiss();
            }
        };

        // Checks the popup fields in a fixed order and stops at the first problem: UOM empty, UOM
        // already used, then price, min price, cost and UOM rate empty. Only after every check
        // passes does it build the new row and either send it to the server or insert it locally.
        newUOMCreateOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears errors left by an earlier attempt, so only the field that fails this time
                // shows one.
                newUOMPopUpWindow.UOMTextField.setError(null);
                newUOMPopUpWindow.priceTextField.setError(null);
                newUOMPopUpWindow.minPriceTextField.setError(null);
                newUOMPopUpWindow.costTextField.setError(null);
                newUOMPopUpWindow.UOMRateTextField.setError(null);

                // An empty UOM is rejected first. The check is isEmpty, so a UOM made only of
                // spaces passes it.
                if (Objects.requireNonNull(newUOMPopUpWindow.UOMTextField.getEditText()).getText().toString().isEmpty()) {
                    newUOMPopUpWindow.UOMTextField.setError(getString(R.string.string_productHintEmptyUOM));
                    // The shake goes through runOnUiThread. The click already runs on the main
                    // thread, so the block runs at once.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            newUOMPopUpWindow.UOMTextField.startAnimation(shake);
                        }
                    });
                    return;
                }

                // The match is exact and case-sensitive against every row of this product code, so
                // "PCS" and "pcs" count as different UOMs here.
                for (ProductEntity p : productList) {
                    if (p.UOM.equals(Objects.requireNonNull(newUOMPopUpWindow.UOMTextField.getEditText()).getText().toString())) {
                        newUOMPopUpWindow.UOMTextField.setError(getString(R.string.string_productHintExistUOM));
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                newUOMPopUpWindow.UOMTextField.startAnimation(shake);
                            }
                        });
                        return;
                    }
                }

                if (Objects.requireNonNull(newUOMPopUpWindow.priceTextField.getEditText()).getText().toString().isEmpty()) {
                    newUOMPopUpWindow.priceTextField.setError(getString(R.string.string_productHintEmptyPrice));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            newUOMPopUpWindow.priceTextField.startAnimation(shake);
                        }
                    });
                    return;
                }

                if (Objects.requireNonNull(newUOMPopUpWindow.minPriceTextField.getEditText()).getText().toString().isEmpty()) {
                    newUOMPopUpWindow.minPriceTextField.setError(getString(R.string.string_productHintEmptyMinPrice));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            newUOMPopUpWindow.minPriceTextField.startAnimation(shake);
                        }
                    });
                    return;
                }

                if (Objects.requireNonNull(newUOMPopUpWindow.costTextField.getEditText()).getText().toString().isEmpty()) {
                    newUOMPopUpWindow.costTextField.setError(getString(R.string.string_productHintEmptyCost));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            newUOMPopUpWindow.costTextField.startAnimation(shake);
                        }
                    });
                    return;
                }

                if (Objects.requireNonNull(newUOMPopUpWindow.UOMRateTextField.getEditText()).getText().toString().isEmpty()) {
                    newUOMPopUpWindow.UOMRateTextField.setError(getString(R.string.string_productHintEmptyUOMRate));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            newUOMPopUpWindow.UOMRateTextField.startAnimation(shake);
                        }
                    });
                    return;
                }

                // In linked mode nothing is written locally yet: a loading dialog is shown and
                // postNewUOM sends the row, which is inserted only when the server answers with
                // status 0. A number that fails to parse lands in the catch, which shows a toast
                // and closes the dialog.
                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                    loadingDialog = new Sweetalert(requireActivity(), 5);
                    loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#DAFFCD"));
                    loadingDialog.setTitleText(getString(R.string.string_productHintCreatingUOM));
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();

                    try {
                        // Price, min price, cost, UOM and UOM rate come from the popup. Dockey,
                        // code, description, qoh, stock group, stock control, classification,
                        // active flag, tax and tariff are copied from the row on screen, so the
                        // new UOM shares the product's common attributes.
                        ProductEntity p = new ProductEntity(
                                product.dockey,
                                product.product,
                                Double.parseDouble(Objects.requireNonNull(newUOMPopUpWindow.priceTextField.getEditText()).getText().toString()),
                                Double.parseDouble(Objects.requireNonNull(newUOMPopUpWindow.minPriceTextField.getEditText()).getText().toString()),
                                Double.parseDouble(Objects.requireNonNull(newUOMPopUpWindow.costTextField.getEditText()).getText().toString()),
                                Objects.requireNonNull(newUOMPopUpWindow.UOMTextField.getEditText()).getText().toString(),
                                Double.parseDouble(Objects.requireNonNull(newUOMPopUpWindow.UOMRateTextField.getEditText()).getText().toString()),
                                false,
                                product.description,
                                product.qoh,
                                product.stockGroup,
                                product.stockControl,
                                product.IRBM_Classification,
                                product.isActive,
                                product.salesTax,
                                product.tariff,
                                true,
                                false
                        );

                        // Returns at once; the reply is handled later on the OkHttp callback
                        // thread.
                        postNewUOM(p);

                    } catch (Exception err) {
                        Toast.makeText(requireActivity(), getString(R.string.string_generalError) + " : " + err.toString(), Toast.LENGTH_SHORT).show();
                        Log.d("NewUOM Error", err.toString());
                        loadingDialog.dismissWithAnimation();

                    }
                    return;
                }

                // Local mode builds the same row as the linked branch and inserts it straight into
                // the database.
                ProductEntity p = new ProductEntity(
                        product.dockey,
                        product.product,
                        Double.parseDouble(Objects.requireNonNull(newUOMPopUpWindow.priceTextField.getEditText()).getText().toString()),
                        Double.parseDouble(Objects.requireNonNull(newUOMPopUpWindow.minPriceTextField.getEditText()).getText().toString()),
                        Double.parseDouble(Objects.requireNonNull(newUOMPopUpWindow.costTextField.getEditText()).getText().toString()),
                        Objects.requireNonNull(newUOMPopUpWindow.UOMTextField.getEditText()).getText().toString(),
                        Double.parseDouble(Objects.requireNonNull(newUOMPopUpWindow.UOMRateTextField.getEditText()).getText().toString()),
                        false,
                        product.description,
                        product.qoh,
                        product.stockGroup,
                        product.stockControl,
                        product.IRBM_Classification,
                        product.isActive,
                        product.salesTax,
                        product.tariff,
                        true,
                        false
                );

                try {
                    // The insert and the reload run together on the worker, and the main thread
                    // joins it. As a result productList already contains the new row when the UI
                    // block below reads it.
                    Thread td = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(requireContext()).productDao().insert(p);
                            productList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).productDao().getProductByCode(product.product));
                        }
                    });
                    td.start();
                    try {
                        td.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    // Rebuilds the UOM drop-down from the reloaded list and moves product to the
                    // row whose UOM equals the new one, so the screen switches to the UOM just
                    // created. Price, min price, cost and rate are then refreshed from that row.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ArrayList<String> arrAutoCompleteView = new ArrayList<>();
                                for (ProductEntity n : productList) {
                                    arrAutoCompleteView.add(n.UOM);
                                    if (p.UOM.equals(n.UOM)) {
                                        product = n;
                                    }
                                }
                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, arrAutoCompleteView);

                                if (binding.productDetailMgmtUOMTextField.getEditText() instanceof AutoCompleteTextView) {
                                    AutoCompleteTextView autoComplete = (AutoCompleteTextView) binding.productDetailMgmtUOMTextField.getEditText();
                                    autoComplete.setAdapter(arrayAdapter);
                                    if (!arrAutoCompleteView.isEmpty()) {
                                        autoComplete.setText(product.UOM, false);
                                    }
                                }

                                binding.productDetailMgmtPriceEditTextField.safeSetText(Arith.showAmountWithNoComma(product.price));
                                binding.productDetailMgmtMinPriceEditTextField.safeSetText(Arith.showAmountWithNoComma(product.minPrice));
                                binding.productDetailMgmtCostEditTextField.safeSetText(Arith.showAmountWithNoComma(product.cost));
                                binding.productDetailMgmtUOMRateEditTextField.setText(Arith.showQuantity(product.UOMrate));
                                // For a base UOM the rate field is disabled and the base switch is
                                // shown on and locked; for any other UOM both stay editable.
                                binding.productDetailMgmtUOMRateTextField.setEnabled(!product.isBase);
                                binding.productDetailMgmtIsBaseUOMSwitch.setOn(product.isBase);
                                binding.productDetailMgmtIsBaseUOMSwitch.setEnabled(!product.isBase);

                                newUOMPopUpWindow.dismiss();
                                Toast.makeText(requireContext(), getString(R.string.string_productHintCreateUOMSuccessfully), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Log.d("NewUOM", e.toString());
                            }
                        }
                    });

                } catch (Exception e) {
                    Log.d("NewUOM", e.toString());
                }
            }
        };

        // Created only once per fragment, then shared by the rename flow for its progress, success
        // and error states.
        if (sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
        }

        // Renaming is offered only in local mode; in linked mode Save just closes the popup. An
        // empty name shows an error, and a name equal to the current code closes the popup with no
        // change.
        renameCodeSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                    renameCodePopWin.dismiss();
                    return;
                }

                renameCodePopWin.NameTextField.setError(null);

                if (Objects.requireNonNull(renameCodePopWin.NameTextField.getEditText()).getText().toString().isEmpty()) {
                    renameCodePopWin.NameTextField.setError(getString(R.string.string_productHintEmptyCode));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            renameCodePopWin.NameTextField.startAnimation(shake);
                        }
                    });
                    return;
                }

                // Saving the same code is treated as a cancel and writes nothing.
                if (Objects.requireNonNull(renameCodePopWin.NameTextField.getEditText()).getText().toString().equals(product.product)) {
                    renameCodePopWin.dismiss();
                    return;
                }

                // Progress is shown before the worker starts. The worker later turns the same
                // dialog into a success or error state through sweetAlertHandler.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sweetAlertHandler.showProgressDialog(requireActivity(), getString(R.string.string_productHintRenamingProduct), "#FDD6AB");
                    }
                });

                // Both codes are read here on the main thread and captured, so the worker never
                // reads the popup text itself.
                String oldCode = product.product;
                String newCode = Objects.requireNonNull(renameCodePopWin.NameTextField.getEditText()).getText().toString();

                // Runs without join, so the click returns at once and the result reaches the UI
                // through runOnUiThread.
                Thread td = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<ProductEntity> arrProduct = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).productDao().getProductByCode(newCode));
                        // The rename goes ahead only when no row uses the new code yet. Otherwise
                        // the dialog changes to an error saying the code exists, and nothing is
                        // written.
                        if (arrProduct.isEmpty()) {
                            // All eight tables that hold the product code change in one
                            // transaction. Either every reference moves to the new code or, if one
                            // update throws, none does.
                            PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                @Override
                                public void run() {
                                    PosSysDatabase.getInstance(requireContext()).barcodeDao().changeProductCode(oldCode, newCode);
                                    PosSysDatabase.getInstance(requireContext()).categoryProductDAO().changeProductCode(oldCode, newCode);
                                    PosSysDatabase.getInstance(requireContext()).IODTDao().changeProductCode(oldCode, newCode);
                                    PosSysDatabase.getInstance(requireContext()).OnHoldDetailDao().changeProductCode(oldCode, newCode);
                                    PosSysDatabase.getInstance(requireContext()).productDao().changeProductCode(oldCode, newCode);
                                    PosSysDatabase.getInstance(requireContext()).promotionsDAO().changeProductCode(oldCode, newCode);
                                    PosSysDatabase.getInstance(requireContext()).stockTransDAO().changeProductCode(oldCode, newCode);
                                    PosSysDatabase.getInstance(requireContext()).templateDetailDAO().changeProductCode(oldCode, newCode);
                                    // The in-memory rows are updated inside the same block, so
                                    // later saves and deletes on this screen use the new code.
                                    product.product = newCode;
                                    for (ProductEntity p : productList) {
                                        p.product = newCode;
                                    }
                                }
                            });

                            // Queued only after the transaction has returned, so the label and the
                            // message reflect codes already written.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    renameCodePopWin.dismiss();
                                    // The worker may finish after the view has been destroyed. In
                                    // that case binding is null and only the label update is
                                    // skipped.
                                    if (binding != null) {
                                        binding.productDetailMgmtProduct.setText(product.product);
                                    }
                                    // The message quotes the old code and the new code around the
                                    // rename-to string.
                                    sweetAlertHandler.changeToSuccessType(requireActivity(), getString(R.string.string_productHintRenameProductSuccessfully), "\"" + oldCode + "\" " + getString(R.string.string_generalRenameTo) + " \"" + newCode + "\"");
                                }
                            });

                        } else {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    sweetAlertHandler.changeToErrorType(requireActivity(), getString(R.string.string_productHintRenameProductFail), getString(R.string.string_productHintRenameProductCodeAlreadyExist));
                                }
                            });
                        }
                    }
                });
                td.start();
            }
        };
    }

    /**
     * Plain factory; the row to edit comes from the parent container in onCreate, not from
     * arguments.
     */
    public static ProductDetailMgmtFragment newInstance() {
        return new ProductDetailMgmtFragment();
    }

    /**
     * Fills every field from product and the loaded lists, and shows or hides controls by
     * linkServer and the cashier's permissions. It also attaches every button handler, and these
     * share product and productList with the listeners made in onCreate.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentProductDetailMgmtBinding.inflate(inflater, container, false);

        binding.productDetailMgmtProduct.setText(product.product);
        // Tapping the code label opens the rename popup, but only in local mode and for a cashier
        // with setProduct. Other popups are closed first so that only one is open.
        binding.productDetailMgmtProduct.setOnClickListener(view -> {
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                return;
            }
            if (!((MainActivity) requireActivity()).mainViewModel.userCashier.setProduct) {
                Toast.makeText(requireActivity(), getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
                return;
            }
            closeAllWindow();
            // The popup starts with the current code and uses the save listener built in onCreate.
            renameCodePopWin = new RenameCodePopUpWindow(requireActivity(), getString(R.string.string_productRenameTitle), getString(R.string.string_productHintProductCode), product.product, 30, renameCodeSaveOnClickListener);
            renameCodePopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        });
        // Exactly one of each pair is visible. An active product shows the active icon and the
        // Inactive button; an inactive one shows the Active button and the inactive icon. The
        // activate handlers flip the same four views.
        if (product.isActive) {
            binding.productDetailMgmtActiveIcon.setVisibility(View.VISIBLE);
            binding.productDetailMgmtActiveBtn.setVisibility(View.GONE);
            binding.productDetailMgmtInactiveBtn.setVisibility(View.VISIBLE);
            binding.productDetailMgmtInactiveIcon.setVisibility(View.GONE);

        } else {
            binding.productDetailMgmtActiveIcon.setVisibility(View.GONE);
            binding.productDetailMgmtActiveBtn.setVisibility(View.VISIBLE);
            binding.productDetailMgmtInactiveBtn.setVisibility(View.GONE);
            binding.productDetailMgmtInactiveIcon.setVisibility(View.VISIBLE);
        }
        Objects.requireNonNull(binding.productDetailMgmtDescriptionTextField.getEditText()).setText(product.description);

        // The stock group drop-down lists every group code. The product's own group is set as the
        // text in both branches, even if it is not in the list.
        ArrayList<String> arrayItems = new ArrayList<>();
        for (StockGroupEntity sg : stockGroupList) {
            arrayItems.add(sg.code);
        }
        ArrayAdapter<String> adapterItems = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, arrayItems);

        if (binding.productDetailMgmtStockGroupTextField.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView autoComplete = (AutoCompleteTextView) binding.productDetailMgmtStockGroupTextField.getEditText();
            autoComplete.setAdapter(adapterItems);
            if (!arrayItems.isEmpty()) {
                autoComplete.setText(product.stockGroup, false);
            } else {
                autoComplete.setText(product.stockGroup, false);
            }
        }

        // The stock control switch is hidden in linked mode, and the linked save never reads it,
        // so stockControl is only edited locally.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            binding.productDetailMgmtStockControlSwitchLinearLayout.setVisibility(View.GONE);
        } else {
            binding.productDetailMgmtStockControlSwitchLinearLayout.setVisibility(View.VISIBLE);
            binding.productDetailMgmtStockControlSwitch.setOn(product.stockControl);
        }

        try {
            // The asset is read whole into a buffer sized by available(), then parsed as a JSON
            // array of objects with "Code" and "Description".
            InputStream is = requireContext().getAssets().open("EInvoiceCodesJson/ClassificationCodes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String json = new String(buffer, "UTF-8");
            Gson gson = new Gson();
            JsonArray json_data_arr = gson.fromJson(json, JsonArray.class);
            // The default selection, used when the product has no classification or its code is
            // not found in the list.
            String classificationCode = "022";
            String classificationText = "022 : Others";
            // A product code found in the asset replaces the default text. For example,
            // classification "010" with an entry whose Description is "Books" shows "010 : Books".
            // A code missing from the asset keeps the text "022 : Others".
            if (!(product.IRBM_Classification == null || product.IRBM_Classification.isEmpty())) {
                classificationCode = product.IRBM_Classification;
            }
            ArrayList<String> arrayItemsClassificationCode = new ArrayList<>();
            for (JsonElement json_data_obj : json_data_arr) {
                JsonObject obj = json_data_obj.getAsJsonObject();
                // Each entry is listed as "Code : Description", the same form the save code later
                // splits on " : ".
                String itemString = obj.get("Code").getAsString() + " : " + obj.get("Description").getAsString();
                arrayItemsClassificationCode.add(itemString);
                if (classificationCode.equals(obj.get("Code").getAsString())) {
                    classificationText = classificationCode + " : " + obj.get("Description").getAsString();
                }
            }
            ArrayAdapter<String> adapterItemsClassification = new ArrayAdapter<String>(requireContext(), R.layout.single_drop_down, R.id.singleDropDown_Text, arrayItemsClassificationCode);
            if (binding.productDetailMgmtEInvoiceClassification.getEditText() instanceof AutoCompleteTextView) {
                AutoCompleteTextView autoComplete = (AutoCompleteTextView) binding.productDetailMgmtEInvoiceClassification.getEditText();
                autoComplete.setAdapter(adapterItemsClassification);
                autoComplete.setText(classificationText, false);
            }
        } catch (Exception e) {
            // Any failure reading or parsing the asset only shows the exception in a toast; the
            // rest of the view is still built.
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }

        // The tax switch starts on exactly when salesTax is non-empty, and the tax field is
        // enabled only while the switch is on.
        binding.productDetailMgmtTaxTextField.getEditText().setText(product.salesTax);

        ArrayList<String> arrayItemsTax = new ArrayList<>();
        for (TaxEntity tx : taxList) {
            arrayItemsTax.add(tx.code);
        }
        ArrayAdapter<String> adapterItemsTax = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, arrayItemsTax);
        if (binding.productDetailMgmtTaxTextField.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView autoComplete = (AutoCompleteTextView) binding.productDetailMgmtTaxTextField.getEditText();
            autoComplete.setAdapter(adapterItemsTax);
            if (!arrayItemsTax.isEmpty()) {
                autoComplete.setText(product.salesTax, false);
            } else {
                autoComplete.setText(product.salesTax, false);
            }
        }
        if (product.salesTax.isEmpty()) {
            binding.productDetailMgmtTaxTextField.setEnabled(false);
            binding.productDetailMgmtTaxSwitch.setOn(false);
        } else {
            binding.productDetailMgmtTaxTextField.setEnabled(true);
            binding.productDetailMgmtTaxSwitch.setOn(true);
        }
        binding.productDetailMgmtTaxSwitch.setOnToggledListener(new OnToggledListener() {
            // Turning the switch off clears the tax text, so the next save writes an empty
            // salesTax. Turning it on only enables the field, and Apply then requires a code.
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                binding.productDetailMgmtTaxTextField.setEnabled(isOn);
                if (!isOn) {
                    ((AutoCompleteTextView) binding.productDetailMgmtTaxTextField.getEditText()).setText("", false);
                }
            }
        });

        // Tariff is shown read-only in linked mode and hidden otherwise; this screen never writes
        // it back.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            binding.productDetailMgmtTariffTextField.setVisibility(View.VISIBLE);
            binding.productDetailMgmtTariffTextField.getEditText().setText(product.tariff);
            binding.productDetailMgmtTariffTextField.setEnabled(false);
        } else {
            binding.productDetailMgmtTariffTextField.setVisibility(View.GONE);
        }

        // The UOM drop-down lists one entry per row of productList; picking an entry switches the
        // row being edited.
        ArrayList<String> arrayItemsUOM = new ArrayList<>();
        for (ProductEntity p : productList) {
            arrayItemsUOM.add(p.UOM);
        }
        ArrayAdapter<String> adapterItemsUOM = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, arrayItemsUOM);
        if (binding.productDetailMgmtUOMTextField.getEditText() instanceof AutoCompleteTextView) {
            AutoCompleteTextView autoComplete = (AutoCompleteTextView) binding.productDetailMgmtUOMTextField.getEditText();
            autoComplete.setAdapter(adapterItemsUOM);
            if (!arrayItemsUOM.isEmpty()) {
                autoComplete.setText(product.UOM, false);
            }
        }
        ((AutoCompleteTextView) binding.productDetailMgmtUOMTextField.getEditText()).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking the UOM already shown does nothing. Picking another moves product to
                // that row and reloads price, min price, cost and rate from it, so edits typed for
                // the previous UOM and not yet applied are replaced.
                String item = (String) parent.getItemAtPosition(position);
                if (!item.equals(product.UOM)) {
                    ProductEntity selected = null;
                    for (ProductEntity p : productList) {
                        if (p.UOM.equals(item)) {
                            selected = p;
                            break;
                        }
                    }
                    // No row has that UOM, so the selection is ignored and product is kept.
                    if (selected == null) {
                        return;
                    }
                    product = selected;
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                binding.productDetailMgmtPriceEditTextField.safeSetText(Arith.showAmountWithNoComma(product.price));
                                binding.productDetailMgmtMinPriceEditTextField.safeSetText(Arith.showAmountWithNoComma(product.minPrice));
                                binding.productDetailMgmtCostEditTextField.safeSetText(Arith.showAmountWithNoComma(product.cost));
                                binding.productDetailMgmtUOMRateEditTextField.setText(Arith.showQuantity(product.UOMrate));
                                binding.productDetailMgmtUOMRateTextField.setEnabled(!product.isBase);
                                binding.productDetailMgmtIsBaseUOMSwitch.setOn(product.isBase);
                                if (product.isBase) {
                                    binding.productDetailMgmtIsBaseUOMSwitch.setEnabled(false);
                                } else {
                                    binding.productDetailMgmtIsBaseUOMSwitch.setEnabled(true);
                                }
                            } catch (Exception e) {
                                Log.d("runOnUiThread", e.toString());
                            }
                        }
                    });
                }
            }
        });


        // viewCost decides whether cost is visible at all, and setCost whether it can be edited.
        // setPrice decides whether price and min price can be edited.
        if (((MainActivity) requireActivity()).mainViewModel.userCashier.viewCost) {
            binding.productDetailMgmtCostTextField.setVisibility(View.VISIBLE);
            binding.productDetailMgmtCostEditTextField.setEnabled(((MainActivity) requireActivity()).mainViewModel.userCashier.setCost);
        } else {
            binding.productDetailMgmtCostTextField.setVisibility(View.GONE);
        }
        if (((MainActivity) requireActivity()).mainViewModel.userCashier.setPrice) {
            binding.productDetailMgmtPriceEditTextField.setEnabled(true);
            binding.productDetailMgmtMinPriceEditTextField.setEnabled(true);
        } else {
            binding.productDetailMgmtPriceEditTextField.setEnabled(false);
            binding.productDetailMgmtMinPriceEditTextField.setEnabled(false);
        }

        // All three money fields use the input mode set in the POS profile.
        binding.productDetailMgmtPriceEditTextField.setMode(((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal);
        binding.productDetailMgmtMinPriceEditTextField.setMode(((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal);
        binding.productDetailMgmtCostEditTextField.setMode(((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal);

        binding.productDetailMgmtPriceEditTextField.safeSetText(Arith.showAmountWithNoComma(product.price));
        binding.productDetailMgmtMinPriceEditTextField.safeSetText(Arith.showAmountWithNoComma(product.minPrice));
        binding.productDetailMgmtCostEditTextField.safeSetText(Arith.showAmountWithNoComma(product.cost));
        // Rate input goes through QuantityInputFilter, and the rate text is set after the filter
        // is attached.
        binding.productDetailMgmtUOMRateEditTextField.setFilters(new InputFilter[]{new QuantityInputFilter()});
        binding.productDetailMgmtUOMRateEditTextField.setText(Arith.showQuantity(product.UOMrate));
        // The base row's rate field is disabled and its base switch locked on. Other handlers
        // re-enable them when a non-base row is shown.
        binding.productDetailMgmtUOMRateTextField.setEnabled(!product.isBase);
        binding.productDetailMgmtIsBaseUOMSwitch.setOn(product.isBase);
        if (product.isBase) {
            binding.productDetailMgmtIsBaseUOMSwitch.setEnabled(false);
        }
        // Switching base on sets the rate text to "1" and disables the field. Switching it off
        // only re-enables the field and leaves the text as it is.
        binding.productDetailMgmtIsBaseUOMSwitch.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (isOn) {
                    binding.productDetailMgmtUOMRateTextField.setEnabled(false);
                    binding.productDetailMgmtUOMRateTextField.getEditText().setText("1");
                } else {
                    binding.productDetailMgmtUOMRateTextField.setEnabled(true);
                }
            }
        });

        // Both delete buttons exist only in local mode, and their handlers also refuse in linked
        // mode.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            binding.productDetailMgmtDeleteProductBtn.setVisibility(View.GONE);
            binding.productDetailMgmtDeleteUOMBtn.setVisibility(View.GONE);
        } else {
            binding.productDetailMgmtDeleteProductBtn.setVisibility(View.VISIBLE);
            binding.productDetailMgmtDeleteUOMBtn.setVisibility(View.VISIBLE);
        }

        // image handle

        if (!imageFilePath.isEmpty()) {
            // The Glide signature is the file's last-modified time. After Apply overwrites the
            // stored image under the same name, a cached bitmap of the old file is not reused.
            File imgFile = new File(imageFilePath);
            if (imgFile.exists()) {
                binding.productDetailMgmtImage.setVisibility(View.VISIBLE);
                long lastModifiedTime = imgFile.lastModified();
                Glide.with(requireContext()).load(imageFilePath).signature(new ObjectKey(String.valueOf(lastModifiedTime))).into(binding.productDetailMgmtImage);
            }
            // The remove button is shown whenever a path is set, even if the file check above
            // fails.
            binding.productDetailMgmtRemoveImageBtn.setVisibility(View.VISIBLE);
        } else {
            binding.productDetailMgmtRemoveImageBtn.setVisibility(View.GONE);
        }

        binding.productDetailMgmtImage.setOnClickListener(v -> {
            // Opens the gallery for exactly one image and returns right after it is picked. The
            // compress engine below shrinks the file before the result callback receives it.
            PictureSelector.create(this).openGallery(SelectMimeType.ofImage()).setImageEngine(GlideEngine.createGlideEngine()).setSelectionMode(SelectModeConfig.SINGLE).isDirectReturnSingle(true).setMaxSelectNum(1).setMinSelectNum(1)
                    .setCompressEngine(new CompressFileEngine() {
                        @Override
                        public void onStartCompress(Context context, ArrayList<Uri> source,
                                                    OnKeyValueResultCallbackListener call) {
                            // Above API level 28, Compressor turns the image into WEBP at most 200
                            // by 200 with quality 80; at 28 and below, Luban compresses it with
                            // ignoreBy(10). Either way the engine reports back through call, where
                            // null means no compressed file.
                            Log.d("PickImage", "compress");
                            // use webp
                            if (Build.VERSION.SDK_INT > 28) {
                                Log.d("PickImage", "compressedImageFile");

                                // Output folders left from an earlier pick are deleted before
                                // compressing again.
                                String compressImagesPath = requireContext().getCacheDir().getAbsolutePath() + "/images";
                                Log.d("PickImage", compressImagesPath);
                                File compressImagesDir = new File(compressImagesPath);
                                if (compressImagesDir.exists()) {
                                    MyFileUtils.deleteDirectory(compressImagesDir);
                                }

                                // Only the first source is used, matching single selection. The
                                // DATA column is queried to turn the content URI into a file path,
                                // because Compressor works on a File.
                                Uri uri = source.get(0);
                                String[] projection = {MediaStore.Images.Media.DATA};
                                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                                // The cursor is closed on both branches. With no cursor or no row,
                                // the callback gets null and the result falls back to the original
                                // path.
                                if (cursor != null && cursor.moveToFirst()) {
                                    String imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                                    cursor.close();
                                    File imageFile = new File(imagePath);
                                    try {
                                        // Compressor returns the compressed File, whose path is
                                        // reported below; an IOException reports null instead.
                                        File compressedImageFile = new Compressor(context).setMaxWidth(200).setMaxHeight(200).setQuality(80).setCompressFormat(Bitmap.CompressFormat.WEBP).compressToFile(imageFile);
                                        Log.d("PickImage", "callback");
                                        if (call != null) {
                                            Log.d("PickImage", String.valueOf(source));
                                            // The key is the source URI as a string and the value
                                            // is the compressed file path, which the result then
                                            // exposes through getCompressPath.
                                            call.onCallback(String.valueOf(source.get(0)), compressedImageFile.getAbsolutePath());
                                        }
                                    } catch (IOException e) {
                                        Log.d("PickImage", e.toString());
                                        if (call != null) {
                                            call.onCallback(String.valueOf(source.get(0)), null);
                                        }
                                    }
                                } else {
                                    Log.d("PickImage", "error");
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                    if (call != null) {
                                        call.onCallback(String.valueOf(source.get(0)), null);
                                    }
                                }
                            } else {
                                Log.d("PickImage", "Luban");
                                Luban.with(context).load(source).ignoreBy(10).setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {
                                        // The same cleanup as above, for Luban's disk cache under
                                        // the external cache directory.
                                        String compressImagesPath = requireContext().getExternalCacheDir().getAbsolutePath() + "/luban_disk_cache";
                                        Log.d("PickImage", compressImagesPath);
                                        File compressImagesDir = new File(compressImagesPath);
                                        if (compressImagesDir.exists()) {
                                            MyFileUtils.deleteDirectory(compressImagesDir);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        if (call != null) {
                                            Log.d("PickImage", source);
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                            }
                        }
                    }).forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            String uri;
                            if (result.get(0).isCompressed()) {
                                uri = result.get(0).getCompressPath();
                                if (uri == null) {
                                    uri = result.get(0).getPath();
                                }
                            } else {
                                uri = result.get(0).getPath();
                            }
                            imageFilePath = uri;
                            String finalUri = uri;
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The preview loads the picked file directly, and the
                                        // remove button appears so the pick can be undone before
                                        // Apply.
                                        Glide.with(requireContext()).load(finalUri).into(binding.productDetailMgmtImage);
                                        binding.productDetailMgmtRemoveImageBtn.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        Log.d("SaveItem", e.toString());
                                    }
                                }
                            });
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        });
        // Clearing the path to "" makes the next Apply delete the stored image in local mode, or
        // send deleteImage true in linked mode, because a stored file then exists with no path.
        binding.productDetailMgmtRemoveImageBtn.setOnClickListener(view -> {
            Glide.with(requireContext()).clear(binding.productDetailMgmtImage);
            imageFilePath = "";
            binding.productDetailMgmtRemoveImageBtn.setVisibility(View.GONE);
        });


        // In linked mode the change goes through activateItem, which updates local rows only after
        // the server accepts. In local mode every row of the code is set active, with posted
        // false, and written in one updateAll.
        binding.productDetailMgmtActiveBtn.setOnClickListener(view -> {
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                loadingDialog = new Sweetalert(requireActivity(), 5);
                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#C6FFB3"));
                loadingDialog.setTitleText(getString(R.string.string_productHintActivating));
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                activateItem(true);

            } else {
                try {
                    Thread td = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            product.isActive = true;
                            // posted is cleared on every row; in this file it is set true again
                            // only after a server save or new UOM succeeds.
                            product.posted = false;
                            for (ProductEntity p : productList) {
                                p.isActive = true;
                                p.posted = false;
                            }
                            PosSysDatabase.getInstance(getContext()).productDao().updateAll(productList);
                        }
                    });
                    td.start();
                    try {
                        // On the main thread runOnUiThread runs its block at once, so the toast
                        // and icons change before join waits for the database write.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(requireContext(), getString(R.string.string_productHintActivateSuccessfully), Toast.LENGTH_SHORT).show();
                                    binding.productDetailMgmtActiveIcon.setVisibility(View.VISIBLE);
                                    binding.productDetailMgmtActiveBtn.setVisibility(View.GONE);
                                    binding.productDetailMgmtInactiveBtn.setVisibility(View.VISIBLE);
                                    binding.productDetailMgmtInactiveIcon.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Log.d("activateItem", e.toString());
                                }
                            }
                        });
                        td.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                } catch (Exception e) {
                    Log.d("activateItem", e.toString());
                }
            }
        });
        // Mirrors the Active handler with false: activateItem(false) in linked mode; locally,
        // every row is set inactive with posted false in one updateAll.
        binding.productDetailMgmtInactiveBtn.setOnClickListener(view -> {
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                loadingDialog = new Sweetalert(requireActivity(), 5);
                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FBD681"));
                loadingDialog.setTitleText(getString(R.string.string_productHintInactivating));
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                activateItem(false);

            } else {
                try {
                    Thread td = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            product.isActive = false;
                            product.posted = false;
                            for (ProductEntity p : productList) {
                                p.isActive = false;
                                p.posted = false;
                            }
                            PosSysDatabase.getInstance(getContext()).productDao().updateAll(productList);
                        }
                    });
                    td.start();
                    try {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(requireContext(), getString(R.string.string_productHintInactivateSuccessfully), Toast.LENGTH_SHORT).show();
                                    binding.productDetailMgmtActiveIcon.setVisibility(View.GONE);
                                    binding.productDetailMgmtActiveBtn.setVisibility(View.VISIBLE);
                                    binding.productDetailMgmtInactiveBtn.setVisibility(View.GONE);
                                    binding.productDetailMgmtInactiveIcon.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Log.d("activateItem", e.toString());
                                }
                            }
                        });
                        td.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                } catch (Exception e) {
                    Log.d("activateItem", e.toString());
                }
            }
        });

        // Apply clears old errors, then checks in order: stock group, classification still on the
        // placeholder, tax when the switch is on, UOM, price, min price, cost and rate. It stops
        // at the first failure with an error and a shake.
        binding.productDetailMgmtApplyBtn.setOnClickListener(view -> {
            binding.productDetailMgmtDescriptionTextField.setError(null);
            binding.productDetailMgmtStockGroupTextField.setError(null);
            binding.productDetailMgmtEInvoiceClassification.setError(null);
            binding.productDetailMgmtTaxTextField.setError(null);
            binding.productDetailMgmtUOMTextField.setError(null);

            binding.productDetailMgmtPriceTextField.setError(null);
            binding.productDetailMgmtMinPriceTextField.setError(null);
            binding.productDetailMgmtCostTextField.setError(null);
            binding.productDetailMgmtUOMRateTextField.setError(null);

            if (Objects.requireNonNull(binding.productDetailMgmtStockGroupTextField.getEditText()).getText().toString().isEmpty()) {
                binding.productDetailMgmtStockGroupTextField.setError(getString(R.string.string_productMgmtEmptyStockGroup));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.productDetailMgmtStockGroupTextField.startAnimation(shake);
                    }
                });
                return;
            }

            // Only the exact placeholder text counts as missing; any other text passes, even text
            // not in the list.
            if (Objects.requireNonNull(binding.productDetailMgmtEInvoiceClassification.getEditText()).getText().toString().equals(getString(R.string.string_eInvoiceTitlePleaseChoose))) {
                binding.productDetailMgmtEInvoiceClassification.setError(getString(R.string.string_productMgmtEmptyClassification));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.productDetailMgmtEInvoiceClassification.startAnimation(shake);
                    }
                });
                return;
            }

            if (binding.productDetailMgmtTaxSwitch.isOn() && Objects.requireNonNull(binding.productDetailMgmtTaxTextField.getEditText()).getText().toString().isEmpty()) {
                binding.productDetailMgmtTaxTextField.setError(getString(R.string.string_productHintEmptyTax));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.productDetailMgmtTaxTextField.startAnimation(shake);
                    }
                });
                return;
            }

            if (Objects.requireNonNull(binding.productDetailMgmtUOMTextField.getEditText()).getText().toString().isEmpty()) {
                binding.productDetailMgmtUOMTextField.setError(getString(R.string.string_productHintEmptyUOM));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.productDetailMgmtUOMTextField.startAnimation(shake);
                    }
                });
                return;
            }

            if (Objects.requireNonNull(binding.productDetailMgmtPriceTextField.getEditText()).getText().toString().isEmpty()) {
                binding.productDetailMgmtPriceTextField.setError(getString(R.string.string_productHintEmptyPrice));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.productDetailMgmtPriceTextField.startAnimation(shake);
                    }
                });
                return;
            }

            if (Objects.requireNonNull(binding.productDetailMgmtMinPriceTextField.getEditText()).getText().toString().isEmpty()) {
                binding.productDetailMgmtMinPriceTextField.setError(getString(R.string.string_productHintEmptyMinPrice));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.productDetailMgmtMinPriceTextField.startAnimation(shake);
                    }
                });
                return;
            }

            if (Objects.requireNonNull(binding.productDetailMgmtCostTextField.getEditText()).getText().toString().isEmpty()) {
                binding.productDetailMgmtCostTextField.setError(getString(R.string.string_productHintEmptyCost));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.productDetailMgmtCostTextField.startAnimation(shake);
                    }
                });
                return;
            }

            if (Objects.requireNonNull(binding.productDetailMgmtUOMRateTextField.getEditText()).getText().toString().isEmpty()) {
                binding.productDetailMgmtUOMRateTextField.setError(getString(R.string.string_productHintEmptyUOMRate));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.productDetailMgmtUOMRateTextField.startAnimation(shake);
                    }
                });
                return;
            }

            // After validation passes, an on base switch is locked and an off one is left
            // editable, before the save itself runs.
            if (binding.productDetailMgmtIsBaseUOMSwitch.isOn()) {
                binding.productDetailMgmtIsBaseUOMSwitch.setEnabled(false);
            } else {
                binding.productDetailMgmtIsBaseUOMSwitch.setEnabled(true);
            }

            // The linked save copies the form into product and the other rows, then postSaveItem
            // sends it; local rows are marked posted only after the server answers status 0. A
            // number that fails to parse goes to the catch, which shows a toast and closes the
            // dialog.
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                loadingDialog = new Sweetalert(requireActivity(), 5);
                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#DFFFFB"));
                loadingDialog.setTitleText(getString(R.string.string_productHintSavingProduct));
                loadingDialog.setCancelable(false);
                loadingDialog.show();

                try {
                    // stockControl is not read here, matching its switch being hidden in linked
                    // mode.
                    product.description = Objects.requireNonNull(binding.productDetailMgmtDescriptionTextField.getEditText()).getText().toString();
                    product.stockGroup = Objects.requireNonNull(binding.productDetailMgmtStockGroupTextField.getEditText()).getText().toString();
                    try {
                        // The code is the text before " : ", so "010 : Books" gives "010", and
                        // text without the separator gives the whole text. "022" is used only if
                        // reading the field throws.
                        String classificationCode = binding.productDetailMgmtEInvoiceClassification.getEditText().getText().toString().split(" : ")[0];
                        product.IRBM_Classification = classificationCode;
                    } catch (Exception e) {
                        product.IRBM_Classification = "022";
                    }
                    // With the tax switch off the field was cleared, so salesTax is saved as an
                    // empty string, which onCreateView reads as tax off.
                    product.salesTax = Objects.requireNonNull(binding.productDetailMgmtTaxTextField.getEditText()).getText().toString();
                    // UOM is taken from the field, so product.UOM is the value the loop below
                    // compares against the other rows.
                    product.UOM = Objects.requireNonNull(binding.productDetailMgmtUOMTextField.getEditText()).getText().toString();
                    product.price = Double.parseDouble(Objects.requireNonNull(binding.productDetailMgmtPriceEditTextField.getText()).toString());
                    product.minPrice = Double.parseDouble(Objects.requireNonNull(binding.productDetailMgmtMinPriceEditTextField.getText()).toString());
                    product.cost = Double.parseDouble(Objects.requireNonNull(binding.productDetailMgmtCostEditTextField.getText()).toString());
                    product.UOMrate = Double.parseDouble(Objects.requireNonNull(binding.productDetailMgmtUOMRateEditTextField.getText()).toString());
                    product.isBase = binding.productDetailMgmtIsBaseUOMSwitch.isOn();

                    // all product same product code must have same description, stockGroup, IRBM_Classification, salesTax
                    for (ProductEntity p : productList) {
                        // Every row whose UOM differs from product.UOM gets the shared attributes
                        // and posted false. When product is now base, those rows also lose isBase,
                        // leaving product as the only base row of the code.
                        if (!p.UOM.equals(product.UOM)) {
                            p.description = product.description;
                            p.stockGroup = product.stockGroup;
                            p.IRBM_Classification = product.IRBM_Classification;
                            p.salesTax = product.salesTax;
                            p.posted = false;
                            if (product.isBase) {
                                p.isBase = false;
                            }
                        }
                    }
                    // Cleared here too, so postSaveItem's JSON carries posted false; the success
                    // path then sets it to true.
                    product.posted = false;
                    postSaveItem();
                } catch (Exception err) {
                    Toast.makeText(requireActivity(), getString(R.string.string_productHintSaveProductFail) + " : " + err.toString(), Toast.LENGTH_SHORT).show();
                    Log.d("SaveItem Error", err.toString());
                    loadingDialog.dismissWithAnimation();
                }

            } else {
                // The local save does the same copying as the linked branch, plus stockControl
                // from the visible switch. A worker then writes the rows while the main thread
                // handles the image file.
                try {
                    product.description = Objects.requireNonNull(binding.productDetailMgmtDescriptionTextField.getEditText()).getText().toString();
                    product.stockGroup = Objects.requireNonNull(binding.productDetailMgmtStockGroupTextField.getEditText()).getText().toString();
                    product.stockControl = binding.productDetailMgmtStockControlSwitch.isOn();
                    try {
                        String classificationCode = binding.productDetailMgmtEInvoiceClassification.getEditText().getText().toString().split(" : ")[0];
                        product.IRBM_Classification = classificationCode;
                    } catch (Exception e) {
                        product.IRBM_Classification = "022";
                    }
                    product.salesTax = Objects.requireNonNull(binding.productDetailMgmtTaxTextField.getEditText()).getText().toString();
                    product.UOM = Objects.requireNonNull(binding.productDetailMgmtUOMTextField.getEditText()).getText().toString();
                    product.price = Double.parseDouble(Objects.requireNonNull(binding.productDetailMgmtPriceEditTextField.getText()).toString());
                    product.minPrice = Double.parseDouble(Objects.requireNonNull(binding.productDetailMgmtMinPriceEditTextField.getText()).toString());
                    product.cost = Double.parseDouble(Objects.requireNonNull(binding.productDetailMgmtCostEditTextField.getText()).toString());
                    product.UOMrate = Double.parseDouble(Objects.requireNonNull(binding.productDetailMgmtUOMRateEditTextField.getText()).toString());
                    product.isBase = binding.productDetailMgmtIsBaseUOMSwitch.isOn();

                    for (ProductEntity p : productList) {
                        if (!p.UOM.equals(product.UOM)) {
                            p.description = product.description;
                            p.stockGroup = product.stockGroup;
                            p.stockControl = product.stockControl;
                            p.IRBM_Classification = product.IRBM_Classification;
                            p.salesTax = product.salesTax;
                            p.posted = false;
                            if (product.isBase) {
                                p.isBase = false;
                            }
                        }
                    }
                    product.posted = false;
                    // Other rows are updated before product inside one transaction, so either all
                    // changes land or, on a throw, none do. The main thread joins after the image
                    // work below.
                    Thread td = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                @Override
                                public void run() {
                                    for (ProductEntity p : productList) {
                                        if (!p.UOM.equals(product.UOM)) {
                                            PosSysDatabase.getInstance(requireContext()).productDao().update(p);
                                        }
                                    }
                                    PosSysDatabase.getInstance(requireContext()).productDao().update(product);
                                }
                            });
                        }
                    });
                    td.start();

                    // image file handle
                    Log.d("SaveImage", imageFilePath);
                    // The target path matches the one used by onCreate and postSaveItem, keyed by
                    // dockey.
                    String savePath = requireContext().getExternalFilesDir("") + "/itemImages/" + product.dockey + ".jpg";
                    MyFileUtils.fileIsExist(requireContext().getExternalFilesDir("") + "/itemImages");
                    File savefile = new File(savePath);
                    // There are four cases. If the stored file exists and imageFilePath is "", the
                    // stored file is deleted. If the stored file exists and imageFilePath is
                    // another file, that file is copied over it. If imageFilePath equals the
                    // stored path, nothing changes. If there is no stored file and a path is set,
                    // the new file is copied in.
                    if (savefile.exists()) {
                        if (imageFilePath.isEmpty()) {
                            if (savefile.exists()) {
                                boolean isDeleted = savefile.delete();
                                if (isDeleted) {
                                    System.out.println("Image deleted successfully");
                                } else {
                                    Toast.makeText(requireActivity(), getString(R.string.string_productHintDeleteProductImageFail), Toast.LENGTH_SHORT).show();
                                    System.out.println("Image to delete the file.");
                                }
                            } else {
                                Toast.makeText(requireActivity(), getString(R.string.string_productHintProductImageNotExist), Toast.LENGTH_SHORT).show();
                                System.out.println("Image does not exist.");
                            }
                        } else if (!imageFilePath.equals(savePath) && !imageFilePath.isEmpty()) {
                            // Copies the picked file to the stored path under the dockey name.
                            MyFileUtils.copyFileUsingStream(imageFilePath, savePath);
                            System.out.println("Image copy successfully");
                        }
                    } else {
                        if (!imageFilePath.isEmpty()) {
                            MyFileUtils.copyFileUsingStream(imageFilePath, savePath);
                            System.out.println("Image copy(new) successfully");
                        }
                    }

                    try {
                        // The database write must finish before the success toast is shown.
                        td.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(requireActivity(), getString(R.string.string_productHintSaveProductSuccessfully), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Log.d("SaveItem", e.toString());
                            }
                        }
                    });

                } catch (Exception err) {
                    // Any exception from parsing or copying lands here and shows a failure toast;
                    // rows already changed in memory stay changed.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(requireActivity(), getString(R.string.string_productHintSaveProductFail) + err.toString(), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Log.d("SaveItem", e.toString());
                            }
                        }
                    });
                    Log.d("SaveItem", err.toString());
                }
            }
        });

        // Adding a UOM needs the setCost permission. Open popups are dismissed first, and the
        // popup receives productList along with the two listeners built in onCreate.
        binding.productDetailMgmtAddUOMProduct.setOnClickListener(view -> {

            if (!((MainActivity) requireActivity()).mainViewModel.userCashier.setCost) {
                Toast.makeText(requireActivity(), getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
                return;
            }

            if (newUOMPopUpWindow != null) {
                newUOMPopUpWindow.dismiss();
            }
            if ((deleteConfirmDialog != null)) {
                deleteConfirmDialog.dismiss();
            }
            newUOMPopUpWindow = new NewUOMPopUpWindow(requireActivity(), productList, newUOMCancelOnClickListener, newUOMCreateOnClickListener);
            newUOMPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        });

        // A UOM can be deleted only in local mode, only when it is not the base UOM, and only when
        // the code has more than one UOM. Each refusal shakes the button and shows the reason.
        binding.productDetailMgmtDeleteUOMBtn.setOnClickListener(view -> {
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.productDetailMgmtDeleteUOMBtn.startAnimation(shake);
                Toast.makeText(requireActivity(), getString(R.string.string_generalLinkSQLMode), Toast.LENGTH_SHORT).show();
                return;
            }

            if (product.isBase) {
                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.productDetailMgmtDeleteUOMBtn.startAnimation(shake);
                Toast.makeText(requireActivity(), getString(R.string.string_productHintIsBaseUOM), Toast.LENGTH_SHORT).show();
                return;
            }

            // This check also guarantees that a row remains after the delete, which the confirm
            // path relies on when it picks productList.get(0).
            if (productList.size() == 1) {
                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.productDetailMgmtDeleteUOMBtn.startAnimation(shake);
                Toast.makeText(requireActivity(), getString(R.string.string_productHintOnlyOneUOM), Toast.LENGTH_SHORT).show();
                return;
            }

            // The lookup writes these fields from a worker thread, because an anonymous Runnable
            // cannot assign the handler's locals. join then makes the values visible here.
            gotProductInBill = false;
            Thread td = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Bill details are checked first, and on-hold details only when none is found.
                    // The toast names the bill number or the on-hold bill's name.
                    BillDetailEntity BillDetail = PosSysDatabase.getInstance(getContext()).IODTDao().findByProductAndUOM(product.product, product.UOM);
                    if (BillDetail != null) {
                        // product in bill!
                        gotProductInBill = true;
                        billWhichGotProduct = BillDetail.billNo;
                    } else {
                        OnHoldBillDetailEntity onHoldDetail = PosSysDatabase.getInstance(getContext()).OnHoldDetailDao().findByProductAndUOM(product.product, product.UOM);
                        if (onHoldDetail != null) {
                            // product in onHold!
                            gotProductInBill = true;
                            // For an on-hold match, the on-hold bill is loaded by its number so
                            // the toast can show its name.
                            OnHoldBillEntity onHold = PosSysDatabase.getInstance(getContext()).OnHoldDao().findWithOnHoldNo(onHoldDetail.onHoldNo);
                            billWhichGotProduct = onHold.name;
                        } else {
                            gotProductInBill = false;
                        }
                    }
                }
            });
            td.start();
            try {
                td.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (gotProductInBill) {
                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.productDetailMgmtDeleteUOMBtn.startAnimation(shake);
                Toast.makeText(requireActivity(), getString(R.string.string_productHintThereIsProductIn) + " : " + billWhichGotProduct, Toast.LENGTH_SHORT).show();
                return;
            }

            // Deleting takes two steps: this confirmation dialog, then a passcode dialog whose
            // entry must equal POSProfile.passcode.
            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
            builder.setTitle(getString(R.string.string_deleteConfirmationTitle)).setMessage(getString(R.string.string_deleteConfirmationContent) + " : \n" + getString(R.string.string_generalProduct) + " : " + product.product + "\n" + getString(R.string.string_generalUOM) + " : " + product.UOM + " ?\n(" + getString(R.string.string_productHintContainsBarcodeAndPromotion) + ")").setPositiveButton(getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (passcodeDialog != null) {
                        passcodeDialog.dismiss();
                    }
                    // Any older passcode dialog is dismissed first, and a fresh one is built for
                    // this delete.
                    passcodeDialog = new PasscodeDialog(requireContext());
                    passcodeDialog.setText(getString(R.string.string_productHintDeleteUOM), product.product + "(" + product.UOM + ")" + "\n" + getString(R.string.string_generalPlsEnterPassword), null, null, null);
                    passcodeDialog.setListener(new PasscodeDialog.DialogListener() {
                        @Override
                        public void fillContent(String string) {
                            // Nothing happens until exactly 6 characters are entered. A wrong
                            // passcode shakes and clears the field so the user can try again.
                            if (string.length() == 6) {
                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(string)) {
                                    passcodeDialog.dismiss();
                                    // The four deletes for this code and UOM run in one
                                    // transaction, and the main thread joins before changing the
                                    // list.
                                    Thread td = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                                @Override
                                                public void run() {
                                                    PosSysDatabase.getInstance(getContext()).productDao().deleteByProductCodeAndUOM(product.product, product.UOM);
                                                    PosSysDatabase.getInstance(getContext()).barcodeDao().deleteByProductCodeAndUOM(product.product, product.UOM);
                                                    PosSysDatabase.getInstance(getContext()).promotionsDAO().deleteByProductCodeAndUOM(product.product, product.UOM);
                                                    PosSysDatabase.getInstance(getContext()).templateDetailDAO().deleteByProductCodeAndUOM(product.product, product.UOM);
                                                }
                                            });
                                        }
                                    });
                                    td.start();

                                    try {
                                        td.join();
                                    } catch (InterruptedException e) {
                                        throw new RuntimeException(e);
                                    }

                                    // remove uses equals to drop the deleted row, and the first
                                    // remaining row is then shown. The earlier size guard keeps at
                                    // least one row here.
                                    productList.remove(product);
                                    product = productList.get(0);

                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                ArrayList<String> arrAutoCompleteView = new ArrayList<>();
                                                for (ProductEntity n : productList) {
                                                    arrAutoCompleteView.add(n.UOM);
                                                }
                                                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, arrAutoCompleteView);

                                                if (binding.productDetailMgmtUOMTextField.getEditText() instanceof AutoCompleteTextView) {
                                                    AutoCompleteTextView autoComplete = (AutoCompleteTextView) binding.productDetailMgmtUOMTextField.getEditText();
                                                    autoComplete.setAdapter(arrayAdapter);
                                                    if (!arrAutoCompleteView.isEmpty()) {
                                                        autoComplete.setText(product.UOM, false);
                                                    }
                                                }

                                                binding.productDetailMgmtPriceEditTextField.safeSetText(Arith.showAmountWithNoComma(product.price));
                                                binding.productDetailMgmtMinPriceEditTextField.safeSetText(Arith.showAmountWithNoComma(product.minPrice));
                                                binding.productDetailMgmtCostEditTextField.safeSetText(Arith.showAmountWithNoComma(product.cost));
                                                binding.productDetailMgmtUOMRateEditTextField.setText(Arith.showQuantity(product.UOMrate));
                                            } catch (Exception e) {
                                                Log.d("NewUOM", e.toString());
                                            }
                                        }
                                    });
                                } else {
                                    Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                    Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                    passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                    passcodeDialog.mLayout.etPassword.setText("");
                                }
                            }
                        }

                        @Override
                        public void centerBtn() {

                        }

                        @Override
                        public void leftBtn() {

                        }

                        @Override
                        public void rightBtn() {

                        }
                    });
                    passcodeDialog.show();
                }
            }).setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            // Other popups and any earlier dialog are dismissed so that only this one is open.
            if (newUOMPopUpWindow != null) {
                newUOMPopUpWindow.dismiss();
            }
            if (deleteConfirmDialog != null) {
                deleteConfirmDialog.dismiss();
            }
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }

            deleteConfirmDialog = builder.create();
            deleteConfirmDialog.show();
            // The buttons are styled after show, because the dialog creates them only when it is
            // shown.
            deleteConfirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
            deleteConfirmDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        });

        // Deleting the whole code is allowed only in local mode, and only when no bill or on-hold
        // line uses the code in any UOM.
        binding.productDetailMgmtDeleteProductBtn.setOnClickListener(view -> {
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.productDetailMgmtDeleteProductBtn.startAnimation(shake);
                Toast.makeText(requireActivity(), getString(R.string.string_generalLinkSQLMode), Toast.LENGTH_SHORT).show();
                return;
            }

            gotProductInBill = false;
            Thread td = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Matching by code alone finds bill lines of any UOM.
                    BillDetailEntity BillDetail = PosSysDatabase.getInstance(getContext()).IODTDao().findByProduct(product.product);
                    if (BillDetail != null) {
                        // product in bill!
                        gotProductInBill = true;
                        billWhichGotProduct = BillDetail.billNo;
                    } else {
                        OnHoldBillDetailEntity onHoldDetail = PosSysDatabase.getInstance(getContext()).OnHoldDetailDao().findByProduct(product.product);
                        if (onHoldDetail != null) {
                            // product in onHold!
                            gotProductInBill = true;
                            OnHoldBillEntity onHold = PosSysDatabase.getInstance(getContext()).OnHoldDao().findWithOnHoldNo(onHoldDetail.onHoldNo);
                            billWhichGotProduct = onHold.name;
                        } else {
                            gotProductInBill = false;
                        }
                    }
                }
            });
            td.start();
            try {
                td.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (gotProductInBill) {
                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.productDetailMgmtDeleteProductBtn.startAnimation(shake);
                Toast.makeText(requireActivity(), getString(R.string.string_productHintThereIsProductIn) + " : " + billWhichGotProduct, Toast.LENGTH_SHORT).show();
                return;
            }

            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
            builder.setTitle(getString(R.string.string_deleteConfirmationTitle)).setMessage(getString(R.string.string_deleteConfirmationContent) + " : \n" + getString(R.string.string_generalProduct) + " : " + product.product + "\n" + getString(R.string.string_productHintForAllUOM) + " ?\n(" + getString(R.string.string_productHintContainsBarcodeAndPromotionAndGrid) + ")").setPositiveButton(getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (passcodeDialog != null) {
                        passcodeDialog.dismiss();
                    }
                    passcodeDialog = new PasscodeDialog(requireContext());
                    passcodeDialog.setText(getString(R.string.string_productHintDeleteProduct), product.product + "(" + product.UOM + ")" + "\n" + getString(R.string.string_generalPlsEnterPassword), null, null, null);
                    passcodeDialog.setListener(new PasscodeDialog.DialogListener() {
                        @Override
                        public void fillContent(String string) {
                            if (string.length() == 6) {
                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(string)) {
                                    // Same passcode rule as the UOM delete: only a 6-character
                                    // entry equal to POSProfile.passcode continues.
                                    passcodeDialog.dismiss();
                                    Thread td = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Removes all rows of the code, plus its barcodes,
                                                    // promotions, category links, template details and
                                                    // stock transactions, in one transaction. Bill and
                                                    // on-hold lines are not touched; the check before
                                                    // the dialog found none for this code.
                                                    PosSysDatabase.getInstance(getContext()).productDao().deleteByProductCode(product.product);
                                                    PosSysDatabase.getInstance(getContext()).barcodeDao().deleteByProductCode(product.product);
                                                    PosSysDatabase.getInstance(getContext()).promotionsDAO().deleteByProductCode(product.product);
                                                    PosSysDatabase.getInstance(getContext()).categoryProductDAO().deleteByProductCode(product.product);
                                                    PosSysDatabase.getInstance(getContext()).templateDetailDAO().deleteByProductCode(product.product);
                                                    PosSysDatabase.getInstance(getContext()).stockTransDAO().deleteByProductCode(product.product);
                                                }
                                            });
                                        }
                                    });
                                    td.start();

                                    // delete image
                                    String savePath = requireContext().getExternalFilesDir("") + "/itemImages/" + product.dockey + ".jpg";
                                    // The stored image is deleted on the main thread while the
                                    // transaction runs; join then waits for the database before
                                    // leaving the screen.
                                    MyFileUtils.fileIsExist(requireContext().getExternalFilesDir("") + "/itemImages");
                                    File savefile = new File(savePath);
                                    if (savefile.exists()) {
                                        boolean isDeleted = savefile.delete();
                                        if (isDeleted) {
                                            System.out.println("Image deleted successfully");
                                        } else {
                                            Toast.makeText(requireActivity(), getString(R.string.string_productHintDeleteProductImageFail), Toast.LENGTH_SHORT).show();
                                            System.out.println("Image to delete the file.");
                                        }
                                    }

                                    try {
                                        td.join();
                                    } catch (InterruptedException e) {
                                        throw new RuntimeException(e);
                                    }

                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Pops the back stack, since the code being shown no
                                            // longer exists.
                                            try {
                                                ((MainActivity) requireActivity()).navController.popBackStack();
                                            } catch (Exception e) {
                                                Log.d("SaveItem", e.toString());
                                            }
                                        }
                                    });
                                } else {
                                    Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                    Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                    passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                    passcodeDialog.mLayout.etPassword.setText("");
                                }
                            }
                        }

                        @Override
                        public void centerBtn() {

                        }

                        @Override
                        public void leftBtn() {

                        }

                        @Override
                        public void rightBtn() {

                        }
                    });
                    passcodeDialog.show();
                }
            }).setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            if (newUOMPopUpWindow != null) {
                newUOMPopUpWindow.dismiss();
            }
            if (deleteConfirmDialog != null) {
                deleteConfirmDialog.dismiss();
            }
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }

            deleteConfirmDialog = builder.create();
            deleteConfirmDialog.show();
            deleteConfirmDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.RED);
            deleteConfirmDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

        });
        return binding.getRoot();
    }

    /**
     * Created in onCreate when missing and reused for the rename progress dialog.
     */
    SweetAlertHandler sweetAlertHandler;

    /**
     * Loading dialog shared by the three server calls; their callbacks dismiss it on every
     * outcome, and closeAllWindow also dismisses it.
     */
    public Sweetalert loadingDialog;
    /**
     * Written by the bill lookup worker and read after join in the delete handlers, together with
     * the bill number or on-hold name that blocks the delete.
     */
    boolean gotProductInBill;
    String billWhichGotProduct;
    /**
     * Tracked so that a new delete request or closeAllWindow can dismiss the previous dialog.
     */
    AlertDialog deleteConfirmDialog;
    public PasscodeDialog passcodeDialog;
    public RenameCodePopUpWindow renameCodePopWin;
    /**
     * Built in onCreate and handed to each new RenameCodePopUpWindow.
     */
    public View.OnClickListener renameCodeSaveOnClickListener;

    /**
     * Sends the edited row to the save_item endpoint, with the image file attached when a new one
     * was picked. The body is product as JSON plus the matching StockGroup object, CounterId, and
     * the uploadImage and deleteImage flags. On status 0 the image file is updated locally and
     * every row of the code is marked posted; any other outcome dismisses the loading dialog and
     * shows a failure.
     */
    private void postSaveItem() {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.toJsonTree(product).getAsJsonObject();
        // Only the first group whose code equals product.stockGroup is embedded; with no match the
        // JSON has no StockGroup key.
        for (StockGroupEntity sg : stockGroupList) {
            if (product.stockGroup.equals(sg.code)) {
                jsonObject.add("StockGroup", gson.toJsonTree(sg).getAsJsonObject());
                break;
            }
        }
        jsonObject.addProperty("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);

        try {
            String encodeURL = (((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "save_item");
            // The signature header is the SHA-256 of productId, counterId, token, "save_item",
            // code, UOM and stock group joined with no separator. With made-up values P, C, T, A1,
            // PCS and G, the hashed text is "PCTsave_itemA1PCSG".
            String st = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "save_item" + product.product + product.UOM + product.stockGroup;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            final Request request;
            // The same stored-image path as the local save, used both to choose the flags and
            // later as the copy target.
            String savePath = requireContext().getExternalFilesDir("") + "/itemImages/" + product.dockey + ".jpg";
            MyFileUtils.fileIsExist(requireContext().getExternalFilesDir("") + "/itemImages");
            File savefile = new File(savePath);
            boolean uploadImage = false;
            boolean deleteImage = false;
            File imageUploadFile = null;
            // The two flags follow the same cases as the local save. A stored image with an empty
            // path sets deleteImage. A path other than the stored one, whose file exists, sets
            // uploadImage. The stored path itself sets neither.
            if (savefile.exists()) {
                // img file is exist
                if (imageFilePath.isEmpty()) {
                    // image delete no new image
                    deleteImage = true;
                } else if (imageFilePath.equals(savePath)) {
                    // image exist no need change
                } else if (imageFilePath.isEmpty()) {
                    // image not change no need save
                } else {
                    // image is changed new image is save
                    imageUploadFile = MyFileUtils.getFileFromPathOrURI(imageFilePath);
                    if (imageUploadFile.exists()) {
                        uploadImage = true;
                    }
                }
            } else {
                // not file exist
                if (imageFilePath.isEmpty()) {
                    // no image no need save
                } else {
                    // have image
                    imageUploadFile = MyFileUtils.getFileFromPathOrURI(imageFilePath);
                    if (imageUploadFile.exists()) {
                        uploadImage = true;
                    }
                }
            }
            jsonObject.addProperty("uploadImage", uploadImage);
            jsonObject.addProperty("deleteImage", deleteImage);
            String json = gson.toJson(jsonObject);
            Log.d("SaveItem", json);
            // With no file, the body is plain JSON. With a file, it is a multipart form holding
            // the image as "file" and the JSON as "json", and an extra uploadImage header is
            // added.
            if (imageUploadFile == null) {
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                request = new Request.Builder().post(body).url(encodeURL).addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE)).addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId).addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId).addHeader("signature", Hash.getSHA256StrJava(st)).build();
            } else {
                RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", imageUploadFile.getName(), RequestBody.create(MediaType.parse("image/jpeg"), imageUploadFile)).addFormDataPart("json", json).build();
                request = new Request.Builder().post(body).url(encodeURL).addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE)).addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId).addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId).addHeader("signature", Hash.getSHA256StrJava(st)).addHeader("uploadImage", "yes").build();
            }
            // enqueue returns at once and runs the callbacks on an OkHttp background thread. That
            // is why the UI work inside goes through runOnUiThread and the database work through a
            // joined worker thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.d("SaveItem", e.toString());
                    try {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(requireContext(), getString(R.string.string_productHintSaveProductFail), Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismissWithAnimation();
                                } catch (Exception e) {
                                    Log.d("SaveItem", e.toString());
                                }
                            }
                        });
                    } catch (Exception ee) {
                        Log.d("SaveItem", ee.toString());
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // An HTTP status outside 2xx counts as failure: the dialog closes, a toast
                    // shows, and the response is closed because its body is not read.
                    if (!response.isSuccessful()) {
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        loadingDialog.dismissWithAnimation();
                                        Toast.makeText(requireContext(), getString(R.string.string_productHintSaveProductFail), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.e("SaveItem", e.toString(), e);
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.e("SaveItem", e.toString(), e);
                        }
                        response.close();
                        return;
                    }
                    final String myResponse = response.body().string();
                    Log.d("SaveItem res", myResponse);
                    try {
                        JSONObject jsonRespObject = new JSONObject(myResponse);
                        // Status 0 means saved. The local image is then updated with the same four
                        // cases as the local save, so the device changes its copy only after the
                        // server has accepted it.
                        if (jsonRespObject.getInt("status") == 0) {
                            try {
                                if (savefile.exists()) {
                                    if (imageFilePath.isEmpty()) {
                                        if (savefile.exists()) {
                                            boolean isDeleted = savefile.delete();
                                            if (isDeleted) {
                                                System.out.println("Image deleted successfully");
                                            } else {
                                                requireActivity().runOnUiThread(() -> Toast.makeText(requireActivity(), getString(R.string.string_productHintDeleteProductImageFail), Toast.LENGTH_SHORT).show());
                                                System.out.println("Image to delete the file.");
                                            }
                                        } else {
                                            Toast.makeText(requireActivity(), getString(R.string.string_productHintProductImageNotExist), Toast.LENGTH_SHORT).show();
                                            System.out.println("Image does not exist.");
                                        }
                                    } else if (!imageFilePath.equals(savePath) && !imageFilePath.isEmpty()) {
                                        MyFileUtils.copyFileUsingStream(imageFilePath, savePath);
                                        System.out.println("Image copy successfully");
                                    }
                                } else {
                                    if (!imageFilePath.isEmpty()) {
                                        MyFileUtils.copyFileUsingStream(imageFilePath, savePath);
                                        System.out.println("Image copy(new) successfully");
                                    }
                                }

                                // Marking rows posted is done in one transaction, other rows
                                // first, and joined before the success toast.
                                Thread td = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                            @Override
                                            public void run() {
                                                for (ProductEntity p : productList) {
                                                    if (!p.UOM.equals(product.UOM)) {
                                                        p.posted = true;
                                                        PosSysDatabase.getInstance(requireContext()).productDao().update(p);
                                                    }
                                                }
                                                // product.posted is set after the loop, covering the
                                                // row that the loop skipped.
                                                product.posted = true;
                                                PosSysDatabase.getInstance(requireContext()).productDao().update(product);
                                            }
                                        });
                                    }
                                });
                                td.start();
                                try {
                                    td.join();
                                } catch (InterruptedException e) {
                                    throw new RuntimeException(e);
                                }

                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            loadingDialog.dismissWithAnimation();
                                            Toast.makeText(requireActivity(), getString(R.string.string_productHintSaveProductSuccessfully), Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            Log.e("SaveItem", e.toString(), e);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Log.e("SaveItem", e.toString(), e);
                            }
                        } else {
                            // Any other status shows the server's "error" text. A missing "error"
                            // key throws JSONException, which the catch below turns into the
                            // generic failure.
                            String erroemessage = jsonRespObject.getString("error");
                            try {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            loadingDialog.dismissWithAnimation();
                                            Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            Log.d("SaveItem", e.toString());
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Log.d("SaveItem", e.toString());
                            }
                        }
                    } catch (JSONException e) {
                        Log.d("SaveItem", e.toString());
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        loadingDialog.dismissWithAnimation();
                                        Toast.makeText(requireContext(), getString(R.string.string_productHintSaveProductFail), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.e("SaveItem", e.toString(), e);
                                    }
                                }
                            });
                        } catch (Exception ee) {
                            Log.d("SaveItem", ee.toString());
                        }
                    }
                }
            });
        } catch (Exception err) {
            // Failures while building the request land here, on the calling main thread, so the
            // toast is shown directly and the dialog is dismissed.
            Log.e("OkHttp", err.toString(), err);
            Toast.makeText(requireActivity(), getString(R.string.string_productHintSaveProductFail) + " : " + err.toString(), Toast.LENGTH_SHORT).show();
            try {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadingDialog.dismissWithAnimation();
                        } catch (Exception e) {
                            Log.d("SaveItem", e.toString());
                        }
                    }
                });
            } catch (Exception e) {
                Log.d("SaveItem", e.toString());
            }
        }
    }


    // new UOM

    public View.OnClickListener newUOMCancelOnClickListener;
    /**
     * Built in onCreate and passed to each NewUOMPopUpWindow together with the cancel listener
     * above.
     */
    public View.OnClickListener newUOMCreateOnClickListener;

    /**
     * Sends a new UOM row to new_item_uom. On status 0 the row is inserted locally with isNew
     * false and posted true, productList is reloaded, and the screen switches to the new UOM as in
     * the local create path. On failure only the loading dialog is closed and a toast shown, so
     * the popup stays open for another try.
     */
    private void postNewUOM(ProductEntity p) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.toJsonTree(p).getAsJsonObject();
        jsonObject.addProperty("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
        String json = gson.toJson(jsonObject);
        try {
            Log.d("NewUOM", json);
            String encodeURL = (((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "new_item_uom");
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            // The signature text is productId, counterId, token, "new_item_uom", code, the new UOM
            // and stock group, hashed with SHA-256 as in postSaveItem.
            String st = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "new_item_uom" + p.product + p.UOM + p.stockGroup;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            Request request = new Request.Builder().post(body).url(encodeURL).addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE)).addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId).addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId).addHeader("signature", Hash.getSHA256StrJava(st)).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.d("NewUOM", e.toString());
                    try {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(requireContext(), getString(R.string.string_productHintCreateUOMFail), Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismissWithAnimation();
                                } catch (Exception e) {
                                    Log.d("NewUOM", e.toString());
                                }
                            }
                        });
                    } catch (Exception ee) {
                        Log.d("NewUOM", ee.toString());
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        loadingDialog.dismissWithAnimation();
                                        Toast.makeText(requireContext(), getString(R.string.string_productHintCreateUOMFail), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.d("NewUOM", e.toString());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.d("NewUOM", e.toString());
                        }
                        response.close();
                        return;
                    }
                    final String myResponse = response.body().string();
                    Log.d("NewUOM res", myResponse);
                    try {
                        JSONObject jsonRespObject = new JSONObject(myResponse);
                        if (jsonRespObject.getInt("status") == 0) {
                            try {
                                Thread td = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                            @Override
                                            public void run() {
                                                // These flags are set on p just before the insert,
                                                // so the local row is stored with posted true.
                                                p.isNew = false;
                                                p.posted = true;
                                                PosSysDatabase.getInstance(requireContext()).productDao().insert(p);
                                                productList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).productDao().getProductByCode(product.product));
                                            }
                                        });
                                    }
                                });
                                td.start();
                                try {
                                    // The worker is joined on the OkHttp thread, so productList is
                                    // reloaded before the UI block reads it.
                                    td.join();
                                } catch (InterruptedException e) {
                                    throw new RuntimeException(e);
                                }
                                // Selects the new UOM by matching its UOM in the reloaded list, so
                                // product becomes the loaded row rather than p itself.
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            ArrayList<String> arrAutoCompleteView = new ArrayList<>();
                                            for (ProductEntity n : productList) {
                                                arrAutoCompleteView.add(n.UOM);
                                                if (p.UOM.equals(n.UOM)) {
                                                    product = n;
                                                }
                                            }
                                            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, arrAutoCompleteView);
                                            if (binding.productDetailMgmtUOMTextField.getEditText() instanceof AutoCompleteTextView) {
                                                AutoCompleteTextView autoComplete = (AutoCompleteTextView) binding.productDetailMgmtUOMTextField.getEditText();
                                                autoComplete.setAdapter(arrayAdapter);
                                                if (!arrAutoCompleteView.isEmpty()) {
                                                    autoComplete.setText(product.UOM, false);
                                                }
                                            }
                                            binding.productDetailMgmtPriceEditTextField.safeSetText(Arith.showAmountWithNoComma(product.price));
                                            binding.productDetailMgmtMinPriceEditTextField.safeSetText(Arith.showAmountWithNoComma(product.minPrice));
                                            binding.productDetailMgmtCostEditTextField.safeSetText(Arith.showAmountWithNoComma(product.cost));
                                            binding.productDetailMgmtUOMRateEditTextField.setText(Arith.showQuantity(product.UOMrate));
                                            binding.productDetailMgmtUOMRateTextField.setEnabled(!product.isBase);
                                            binding.productDetailMgmtIsBaseUOMSwitch.setOn(product.isBase);
                                            binding.productDetailMgmtIsBaseUOMSwitch.setEnabled(!product.isBase);

                                            loadingDialog.dismissWithAnimation();
                                            newUOMPopUpWindow.dismiss();
                                            Toast.makeText(requireContext(), getString(R.string.string_productHintCreateUOMSuccessfully), Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            Log.d("NewUOM", e.toString());
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Log.d("NewUOM", e.toString());
                            }
                        } else {
                            String erroemessage = jsonRespObject.getString("error");
                            try {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            loadingDialog.dismissWithAnimation();
                                            Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            Log.d("NewUOM", e.toString());
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Log.d("NewUOM", e.toString());
                            }
                        }
                    } catch (JSONException e) {
                        Log.d("NewUOM", e.toString());
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        loadingDialog.dismissWithAnimation();
                                        Toast.makeText(requireContext(), getString(R.string.string_productHintCreateUOMFail), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.d("NewUOM", e.toString());
                                    }
                                }
                            });
                        } catch (Exception ee) {
                            Log.d("NewUOM", ee.toString());
                        }
                    }
                }
            });
        } catch (Exception err) {
            Log.d("OkHttp", err.toString());
            Toast.makeText(requireActivity(), getString(R.string.string_productHintCreateUOMFail) + " : " + err.toString(), Toast.LENGTH_SHORT).show();
            try {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadingDialog.dismissWithAnimation();
                        } catch (Exception e) {
                            Log.d("NewUOM", e.toString());
                        }
                    }
                });
            } catch (Exception e) {
                Log.d("NewUOM", e.toString());
            }
        }
    }

    /**
     * Asks the activate_item endpoint to set the active flag for the whole code; the body is
     * product as JSON plus CounterId and Activate. On status 0 every local row gets the new flag
     * in one updateAll, and the active icons flip.
     */
    private void activateItem(boolean isActivate) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.toJsonTree(product).getAsJsonObject();
        jsonObject.addProperty("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
        jsonObject.addProperty("Activate", isActivate);
        String json = gson.toJson(jsonObject);
        try {
            Log.d("activateItem", json);
            String encodeURL = (((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "activate_item");
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
            // The boolean is appended as "true" or "false". With made-up values P, C, T and code
            // A1, an activation hashes "PCTactivate_itemA1true".
            String st = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "activate_item" + product.product + isActivate;
            String showText;
            // showText prefixes every success and failure toast, for example the active label
            // followed by the success string.
            if (isActivate) {
                showText = getString(R.string.string_generalActive);
            } else {
                showText = getString(R.string.string_generalInactive);
            }
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            // The headers are the same as in postSaveItem and postNewUOM: version code, productid,
            // counterid and the signature.
            Request request = new Request.Builder().post(body).url(encodeURL).addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE)).addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId).addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId).addHeader("signature", Hash.getSHA256StrJava(st)).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.d("activateItem", e.toString());
                    try {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(requireContext(), showText + " " + getString(R.string.string_productHintProductFail), Toast.LENGTH_SHORT).show();
                                    loadingDialog.dismissWithAnimation();
                                } catch (Exception e) {
                                    Log.d("activateItem", e.toString());
                                }
                            }
                        });
                    } catch (Exception ee) {
                        Log.d("activateItem", ee.toString());
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        loadingDialog.dismissWithAnimation();
                                        Toast.makeText(requireContext(), showText + " " + getString(R.string.string_productHintProductFail), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.d("activateItem", e.toString());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.d("activateItem", e.toString());
                        }
                        response.close();
                        return;
                    }
                    final String myResponse = response.body().string();
                    Log.d("activateItem res", myResponse);
                    try {
                        JSONObject jsonRespObject = new JSONObject(myResponse);
                        // Status 0 is the success value checked for all three endpoints in this
                        // file.
                        if (jsonRespObject.getInt("status") == 0) {
                            try {
                                Thread td = new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // posted is left unchanged here, unlike the local Active
                                        // and Inactive handlers.
                                        product.isActive = isActivate;
                                        for (ProductEntity p : productList) {
                                            p.isActive = isActivate;
                                        }
                                        PosSysDatabase.getInstance(getContext()).productDao().updateAll(productList);
                                    }
                                });
                                td.start();
                                try {
                                    // Here the callback runs on an OkHttp thread, so the UI block
                                    // is queued to the main thread while join waits for the
                                    // database write.
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                loadingDialog.dismissWithAnimation();
                                                Toast.makeText(requireContext(), showText + " " + getString(R.string.string_productHintProductSuccessfully), Toast.LENGTH_SHORT).show();
                                                if (isActivate) {
                                                    binding.productDetailMgmtActiveIcon.setVisibility(View.VISIBLE);
                                                    binding.productDetailMgmtActiveBtn.setVisibility(View.GONE);
                                                    binding.productDetailMgmtInactiveBtn.setVisibility(View.VISIBLE);
                                                    binding.productDetailMgmtInactiveIcon.setVisibility(View.GONE);
                                                } else {
                                                    binding.productDetailMgmtActiveIcon.setVisibility(View.GONE);
                                                    binding.productDetailMgmtActiveBtn.setVisibility(View.VISIBLE);
                                                    binding.productDetailMgmtInactiveBtn.setVisibility(View.GONE);
                                                    binding.productDetailMgmtInactiveIcon.setVisibility(View.VISIBLE);
                                                }
                                            } catch (Exception e) {
                                                Log.d("activateItem", e.toString());
                                            }
                                        }
                                    });
                                    td.join();
                                } catch (InterruptedException e) {
                                    throw new RuntimeException(e);
                                }

                            } catch (Exception e) {
                                Log.d("activateItem", e.toString());
                            }
                        } else {
                            String erroemessage = jsonRespObject.getString("error");
                            try {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            loadingDialog.dismissWithAnimation();
                                            Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            Log.d("activateItem", e.toString());
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Log.d("activateItem", e.toString());
                            }
                        }
                    } catch (JSONException e) {
                        Log.d("activateItem", e.toString());
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        loadingDialog.dismissWithAnimation();
                                        Toast.makeText(requireContext(), showText + " " + getString(R.string.string_productHintProductFail), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.d("activateItem", e.toString());
                                    }
                                }
                            });
                        } catch (Exception ee) {
                            Log.d("activateItem", ee.toString());
                        }
                    }
                }
            });
        } catch (Exception err) {
            Log.d("OkHttp", err.toString());
            Toast.makeText(requireActivity(), getString(R.string.string_productHintProductFail) + " : " + err.toString(), Toast.LENGTH_SHORT).show();
            try {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadingDialog.dismissWithAnimation();
                        } catch (Exception e) {
                            Log.d("SaveItem", e.toString());
                        }
                    }
                });
            } catch (Exception e) {
                Log.d("SaveItem", e.toString());
            }
        }
    }

    /**
     * Dismisses every popup or dialog this fragment may have open. Each field is checked for null
     * because any of them may never have been created.
     */
    private void closeAllWindow() {
        if (newUOMPopUpWindow != null) {
            newUOMPopUpWindow.dismiss();
        }
        if ((deleteConfirmDialog != null)) {
            deleteConfirmDialog.dismiss();
        }
        if ((passcodeDialog != null)) {
            passcodeDialog.dismiss();
        }
        if ((loadingDialog != null)) {
            loadingDialog.dismiss();
        }
        if ((renameCodePopWin != null)) {
            renameCodePopWin.dismiss();
        }
    }

    @Override
    public void onPause() {
        // Closing the windows here keeps popups and dialogs from staying on screen after the
        // fragment leaves the foreground.
        closeAllWindow();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the view tree can be released; the rename result checks it before touching
        // views.
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current row is saved as JSON and read back in onCreate when savedInstanceState is
        // not null.
        outState.putString("product", new Gson().toJson(product));
    }
}
