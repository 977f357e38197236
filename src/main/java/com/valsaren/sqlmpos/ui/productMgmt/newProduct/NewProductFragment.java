/*
 * Provides a form that creates one product record, either straight in the local database or by
 * first posting it to a server and then storing it locally. onCreate loads the stock groups on a
 * worker thread and waits for them, so onCreateView can fill the stock group drop-down.
 * onCreateView also fills the e-invoice classification list from a bundled JSON asset and presets
 * unit, rate and money input modes. The create button validates every field, rejects a product
 * code that already exists, and copies the form into the shared newProduct entity; it then inserts
 * locally, or calls postNewItem, whose OkHttp callbacks run on a background thread and post to the
 * UI thread to close the loading dialog and leave the screen. A picked image path waits in
 * imageFilePath until a record key is known, then is copied to an itemImages file named by that
 * key; scanned barcodes reach the product code field through handlerScan.
 */
package com.valsaren.sqlmpos.ui.productMgmt.newProduct;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.StockGroup.StockGroupEntity;
import com.valsaren.sqlmpos.databinding.FragmentNewProductBinding;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;
import com.valsaren.sqlmpos.ui.utills.GlideEngine;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.MyFileUtils;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.valsaren.sqlmpos.ui.utills.TextInputLayoutHandler;
import com.valsaren.sqlmpos.ui.utills.ToastUtils;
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
import java.util.HashMap;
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

public class NewProductFragment extends Fragment {
    /**
     * View binding for the form layout; set in onCreateView and cleared in onDestroyView, so it is
     * only usable between those two calls.
     */
    FragmentNewProductBinding binding;
    private InputMethodManager inputManager;
    /**
     * Stock groups loaded once in onCreate; onCreateView builds the drop-down from their codes,
     * and postNewItem looks up the full entity for the chosen code to attach to the request.
     */
    private ArrayList<StockGroupEntity> stockGroupList;
    /**
     * Result of the duplicate-code lookup, written on a worker thread and read after join on the
     * click thread; one or more entries means the typed code is already taken.
     */
    private ArrayList<ProductEntity> foundProduct;

    /**
     * Entity being built; created in onCreate, filled by the create button, and changed again by
     * postNewItem's callbacks (server key, isNew, posted) just before the local insert.
     */
    private ProductEntity newProduct;
    /**
     * Progress dialog used only on the server path; each success and failure branch of postNewItem
     * dismisses it inside its own try/catch.
     */
    public Sweetalert loadingDialog;
    /**
     * Path of the picked image, compressed when compression succeeded, or "" when none is set;
     * both save paths call isEmpty on it, so it must never be null.
     */
    private String imageFilePath;
    public ActivityResultLauncher<Intent> sunmiBarcodeLauncher;

    /**
     * Registered in a field initializer so registration happens during construction, before the
     * fragment is created, which the Activity Result API requires.
     */
    public final ActivityResultLauncher<Intent> barcodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only an OK result that carries an Intent is read; a back press or a result without data
        // shows the cancelled toast instead.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            // The scanner returns its text under the SCAN_RESULT extra; a missing extra gives null
            // and nothing is filled.
            String DATA = result.getData().getStringExtra("SCAN_RESULT");
            if (DATA != null)
                handlerScan(DATA);

        } else {
            Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled), Toast.LENGTH_LONG).show();
        }
    });

    /**
     * Factory with no arguments; the fragment takes its state from the database, the form and
     * MainActivity's view model, not from a Bundle.
     */
    public static NewProductFragment newInstance() {
        return new NewProductFragment();
    }

    /**
     * Locks the screen orientation for the fragment's lifetime, released again in onDestroy, and
     * preloads the stock groups before any view is built.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((MainActivity) requireActivity()).lockOrientation();

        // The query runs on a separate thread while the caller blocks on join below, so
        // stockGroupList is always set before onCreateView reads it.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                stockGroupList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).stockGroupDAO().getAll());
            }
        });
        thread.start();
        newProduct = new ProductEntity();
        try {
            // Waits for the loader; without this join onCreateView could read stockGroupList while
            // it is still null.
            thread.join();
        } catch (InterruptedException e) {
            // An interruption becomes an unchecked exception, ending creation rather than
            // continuing without stock groups.
            throw new RuntimeException(e);
        }

        // No image is selected at start, which also keeps the remove button hidden.
        imageFilePath = "";

    }

    /**
     * Builds the form: fills both drop-downs and the defaults, wires the scan, image, remove,
     * cancel and create buttons, then focuses the product code field and raises the keyboard.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentNewProductBinding.inflate(inflater, container, false);

        // stock group selection
        ArrayList<String> stockGroupListStr = new ArrayList<>();
        // Preset for the stock group drop-down. Trace: codes [A, DEFAULT] keep DEFAULT; codes [A,
        // B] switch to A, the first code; an empty list leaves DEFAULT shown with no entries to
        // pick.
        String stockGroupListStrSelect = "DEFAULT";
        if (!stockGroupList.isEmpty()) {
            boolean containDefault = false;
            for (StockGroupEntity item : stockGroupList) {
                stockGroupListStr.add(item.code);
                if (item.code.equals("DEFAULT")) containDefault = true;
            }
            // Replaced only when no group is coded DEFAULT, so an existing DEFAULT group wins over
            // list order.
            if (!containDefault) stockGroupListStrSelect = stockGroupList.get(0).code;
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), R.layout.single_drop_down_stock_group, stockGroupListStr);
        // The instanceof test guards the casts; if the layout's field is a plain EditText, the
        // adapter and the preset are both skipped and the field stays empty.
        if (binding.newProductStockGroupTextField.getEditText() instanceof AutoCompleteTextView) {
            ((AutoCompleteTextView) binding.newProductStockGroupTextField.getEditText()).setAdapter(adapter);
            ((AutoCompleteTextView) binding.newProductStockGroupTextField.getEditText()).setText(stockGroupListStrSelect, false);
        }
        // A server-linked profile hides the stock control switch, matching the server create path
        // that always sends stockControl false; otherwise the switch is shown and starts off.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer)
            binding.newProductStockControlSwitchLinearLayout.setVisibility(View.GONE);
        else {
            binding.newProductStockControlSwitchLinearLayout.setVisibility(View.VISIBLE);
            binding.newProductStockControlSwitch.setOn(false);
        }

        // set eInvoice classification
        try {
            // Reads the whole asset into one buffer sized by available(), then decodes it as UTF-8
            // for Gson.
            InputStream inputStream = requireContext().getAssets().open("EInvoiceCodesJson/ClassificationCodes.json");
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();
            String json = new String(buffer, "UTF-8");

            // Parse JSON using Gson
            Gson gson = new Gson();
            // Expects a top-level JSON array of objects, each holding string Code and Description
            // members; a non-array document or a missing member throws and is handled by the catch
            // below.
            JsonArray classificationArray = gson.fromJson(json, JsonArray.class);

            // Extract relevant fields from each JSONObject
            ArrayList<String> eclassificationList = new ArrayList<>();
            // Prompt text used as the preset when no entry carries code 022.
            String eDefault = getString(R.string.string_eInvoiceTitlePleaseChoose);
            for (JsonElement element : classificationArray) {
                JsonObject jsonObject = element.getAsJsonObject();
                String code = jsonObject.get("Code").getAsString();
                // Each entry is shown as "Code : Description", and the one with code 022 also
                // becomes the preset; for example Code 022 with Description X gives "022 : X" both
                // in the list and in the field.
                if (code.equals("022")) {
                    eDefault = code + " : " + jsonObject.get("Description").getAsString();
                    eclassificationList.add(eDefault);
                } else eclassificationList.add(code + " : " + jsonObject.get("Description").getAsString());
            }
            // Places each entry in the singleDropDown_Text view of the item layout, unlike the
            // stock group adapter, which uses its whole item layout as the text view.
            ArrayAdapter<String> classificationAdapter = new ArrayAdapter<String>(
                    requireContext(),
                    R.layout.single_drop_down,
                    R.id.singleDropDown_Text,
                    eclassificationList
            );
            if (binding.newProductEInvoiceClassification.getEditText() instanceof AutoCompleteTextView) {
                ((AutoCompleteTextView) binding.newProductEInvoiceClassification.getEditText()).setAdapter(classificationAdapter);
                ((AutoCompleteTextView) binding.newProductEInvoiceClassification.getEditText()).setText(eDefault, false);
            }
        } catch (Exception e) {
            // A read or parse failure shows the exception text and leaves the classification field
            // without entries; the rest of the form is still built.
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
        // Unit preset; the create button later passes the same UNIT string as the last argument of
        // this field's check.
        Objects.requireNonNull(binding.newProductUOMTextField.getEditText()).setText("UNIT");
        // The three money fields take their input mode from the POS profile.
        binding.newProductPriceEditTextField.setMode(((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal);
        binding.newProductMinPriceEditTextField.setMode(((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal);
        binding.newProductCostEditTextField.setMode(((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal);
        binding.newProductUOMRateEditTextField.setText("1");
        // The rate is fixed at 1 and cannot be edited here, so every product created on this
        // screen is stored as a base unit with rate 1.
        binding.newProductUOMRateEditTextField.setEnabled(false);

        // ---- Scan Barcode ----
        binding.newProductScanBarcode.setOnClickListener(v -> {
            // Opens the in-app scanner; its result returns through barcodeLauncher and then
            // handlerScan.
            Intent barcodeScanerIntent = new Intent(requireContext(), MLKitScanActivity.class);
            barcodeLauncher.launch(barcodeScanerIntent);
        });

        // ---- Image ----
        binding.newProductImage.setOnClickListener(v -> PictureSelector.create(NewProductFragment.this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setCompressEngine(new CompressFileEngine() {
                    // The picker hands over the chosen image's Uri and waits for call.onCallback
                    // with the source key and either a compressed file path or null; a null path
                    // makes the picker keep the original.
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // API level 29 and above compress with Compressor on a file path looked up
                        // through the MediaStore DATA column; older releases pass the Uri list to
                        // Luban directly.
                        if (android.os.Build.VERSION.SDK_INT > 28) {
                            // Deletes the images folder under the app cache, if it exists, before
                            // compressing a new pick.
                            String cacheImagePath = requireContext().getCacheDir().getAbsolutePath() + "/images";
                            Log.d("PickImage", cacheImagePath);
                            if (new File(cacheImagePath).exists())
                                MyFileUtils.deleteDirectory(new File(cacheImagePath));
                            // Only the first Uri is used, which matches the selection limit of one
                            // set below.
                            Uri contentUri = source.get(0);
                            String[] filePathColumn = {MediaStore.Images.Media.DATA};
                            // Resolves the content Uri to a file path through the DATA column;
                            // when the query yields no row, the original is passed back
                            // uncompressed in the else branch.
                            Cursor cursor = context.getContentResolver().query(contentUri, filePathColumn, null, null, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                String imagePath;
                                try {
                                    // The finally closes the cursor whether or not reading the
                                    // column succeeds.
                                    imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                                } finally {
                                    cursor.close();
                                }

                                File originalFile = new File(imagePath);
                                try {
                                    // Compress the image
                                    File compressedFile = new Compressor(context)
                                            .setMaxWidth(200)
                                            .setMaxHeight(200)
                                            .setQuality(80)
                                            .setCompressFormat(Bitmap.CompressFormat.WEBP)
                                            .compressToFile(originalFile);

                                    // Compression successful, callback the compressed file path
                                    Log.d("PickImage", "callback");
                                    if (call != null) {
                                        Log.d("PickImage", String.valueOf(source));
                                        // The key is the Uri's string form, the same value sent on
                                        // each failure path, so the picker can tie the result back
                                        // to its item.
                                        call.onCallback(String.valueOf(source.get(0)), compressedFile.getAbsolutePath());
                                    }
                                } catch (IOException e) {
                                    Log.d("PickImage", e.toString());
                                    // Compression failed, callback without a compressed path
                                    if (call != null) {
                                        call.onCallback(String.valueOf(source.get(0)), null);
                                    }
                                }
                            } else {
                                // The cursor can be non-null yet empty, so it is closed here too.
                                if (cursor != null) cursor.close();
                                Log.d("PickImage", "err");
                                // Compression failed, callback without a compressed path
                                if (call != null) {
                                    call.onCallback(String.valueOf(source.get(0)), null);
                                }
                            }
                        } else {
                            // Luban reports each source through onSuccess or onError; ignoreBy is
                            // set to 10.
                            Luban.with(context)
                                    .load(source)
                                    .ignoreBy(10)
                                    .setCompressListener(new OnNewCompressListener() {
                                        @Override
                                        public void onStart() {
                                            // Deletes luban_disk_cache under the external cache
                                            // before compression starts.
                                            String cacheImagePath = requireContext().getExternalCacheDir().getAbsolutePath() + "/luban_disk_cache";
                                            Log.d("PickImage", cacheImagePath);
                                            if (new File(cacheImagePath).exists())
                                                MyFileUtils.deleteDirectory(new File(cacheImagePath));
                                        }

                                        @Override
                                        public void onSuccess(String source, File compressFile) {
                                            if (call != null) {
                                                Log.d("PickImage", source);
                                                // Hands back Luban's output file path for the given
                                                // source key.
                                                call.onCallback(source, compressFile.getAbsolutePath());
                                            }
                                        }

                                        @Override
                                        public void onError(String source, Throwable e) {
                                            if (call != null) {
                                                // A null path tells the picker to keep the original
                                                // file.
                                                call.onCallback(source, null);
                                            }
                                        }
                                    }).launch();
                        }
                    }
                }).forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        String pickedImagePath;
                        if (result.get(0).isCompressed()) {
                            pickedImagePath = result.get(0).getCompressPath();
                            // A compressed flag with a null compressed path falls back to the
                            // original file path.
                            if (pickedImagePath == null) pickedImagePath = result.get(0).getPath();
                        } else {
                            pickedImagePath = result.get(0).getPath();
                        }
                        imageFilePath = pickedImagePath;
                        String finalPickedImagePath = pickedImagePath;
                        // The preview is set on the UI thread; errors, such as requireContext
                        // throwing after the fragment leaves, are only logged.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Glide.with(requireContext()).load(finalPickedImagePath).into(binding.newProductImage);
                                    // The remove button is shown only while an image is set.
                                    binding.newProductRemoveImageBtn.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Log.d("SaveItem", e.toString());
                                }
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                }));

        // Hidden at start because imageFilePath begins empty.
        binding.newProductRemoveImageBtn.setVisibility(View.GONE);
        binding.newProductRemoveImageBtn.setOnClickListener(view -> {
            // Clears the preview and resets the path to "", so neither save path copies or uploads
            // an image.
            Glide.with(requireContext()).clear(binding.newProductImage);
            imageFilePath = "";
            binding.newProductRemoveImageBtn.setVisibility(View.GONE);
        });

        // cancel button clicker
        binding.newProductCancelButton.setOnClickListener(view -> ((MainActivity) requireActivity()).navController.popBackStack());

        // Effectively final copy of the stock group preset so the click listener can pass it to
        // validation.
        String finalStockGroupListStrSelect = stockGroupListStrSelect;
        binding.newProductCreateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the errors from the previous attempt before validating again.
                binding.newProductProductCodeTextField.setError(null);
                binding.newProductDescriptionTextField.setError(null);
                binding.newProductStockGroupTextField.setError(null);
                binding.newProductEInvoiceClassification.setError(null);
                binding.newProductUOMTextField.setError(null);
                binding.newProductPriceTextField.setError(null);
                binding.newProductMinPriceTextField.setError(null);
                binding.newProductCostTextField.setError(null);
                binding.newProductUOMRateTextField.setError(null);

                // Resets the stored first error so the toast below shows one from this attempt
                // only.
                TextInputLayoutHandler.clearFirstErrorMsg();

                // The product code is checked first; the duplicate lookup runs only when this
                // check passes.
                boolean checking = TextInputLayoutHandler.checkStringValid(requireActivity(), binding.newProductProductCodeTextField, getString(R.string.string_productMgmtEmptyProductCode));
                Log.d("create Item", "onCreateView: " + checking + TextInputLayoutHandler.getFirstErrorMsg());

                if (checking) {
                    // Looks up products with the typed code on a worker thread and waits, so
                    // foundProduct is set before the size checks below.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            foundProduct = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).productDao().getProductByCode(Objects.requireNonNull(binding.newProductProductCodeTextField.getEditText()).getText().toString()));
                        }
                    });
                    thread.start();
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    // Any existing product with this code fails validation; one match gives size
                    // 1, which turns checking false.
                    checking = checking & (foundProduct.size() < 1);

                    if (foundProduct.size() >= 1) {
                        binding.newProductProductCodeTextField.setError(getString(R.string.string_productMgmtExistProductCode));
                        // Records the duplicate message so the toast can show it when it is the
                        // first error.
                        TextInputLayoutHandler.updateFirstErrorMsg(getString(R.string.string_productMgmtExistProductCode));
                        // Queues the shake of the code field on the UI thread.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                binding.newProductProductCodeTextField.startAnimation(shake);
                            }
                        });
                    }
                }
                // Each later check is joined with the non-short-circuit &, so every field is
                // validated and marked even after an earlier failure; the last argument is a
                // string tied to that field, such as the preset stock group, UNIT or 1.
                checking = checking & TextInputLayoutHandler.checkStringValid(requireActivity(), binding.newProductStockGroupTextField, getString(R.string.string_productMgmtEmptyStockGroup), finalStockGroupListStrSelect);
                Log.d("create Item", "onCreateView: " + checking + TextInputLayoutHandler.getFirstErrorMsg());
                checking = checking & TextInputLayoutHandler.checkStringValid(requireActivity(), binding.newProductEInvoiceClassification, getString(R.string.string_productMgmtEmptyClassification), "022 : Others");
                Log.d("create Item", "onCreateView: " + checking + TextInputLayoutHandler.getFirstErrorMsg());
                checking = checking & TextInputLayoutHandler.checkStringValid(requireActivity(), binding.newProductUOMTextField, getString(R.string.string_productMgmtEmptyUOM), "UNIT");
                Log.d("create Item", "onCreateView: " + checking + TextInputLayoutHandler.getFirstErrorMsg());
                checking = checking & TextInputLayoutHandler.checkStringValid(requireActivity(), binding.newProductPriceTextField, getString(R.string.string_productMgmtEmptyPrice), "0.00");
                Log.d("create Item", "onCreateView: " + checking + TextInputLayoutHandler.getFirstErrorMsg());
                checking = checking & TextInputLayoutHandler.checkStringValid(requireActivity(), binding.newProductMinPriceTextField, getString(R.string.string_productMgmtEmptyMinPrice), "0.00");
                Log.d("create Item", "onCreateView: " + checking + TextInputLayoutHandler.getFirstErrorMsg());
                checking = checking & TextInputLayoutHandler.checkStringValid(requireActivity(), binding.newProductCostTextField, getString(R.string.string_productMgmtEmptyCost), "0.00");
                Log.d("create Item", "onCreateView: " + checking + TextInputLayoutHandler.getFirstErrorMsg());
                checking = checking & TextInputLayoutHandler.checkStringValid(requireActivity(), binding.newProductUOMRateTextField, getString(R.string.string_productMgmtEmptyUOMRate), "1");
                Log.d("create Item", "onCreateView: " + checking + TextInputLayoutHandler.getFirstErrorMsg());

                // On any failure, toasts the first recorded error, shakes the create button and
                // returns without filling newProduct.
                if (!checking) {
                    Log.d("create Item", "onCreateView: " + checking + TextInputLayoutHandler.getFirstErrorMsg());
                    ToastUtils.toastShort(requireActivity(), TextInputLayoutHandler.getFirstErrorMsg());
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.newProductCreateButton.startAnimation(shake);
                        }
                    });

                    return;
                }
                // Server-linked profile: post first, and write the local record only after the
                // server accepts.
                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {

                    // A non-cancelable progress dialog holds the form until a postNewItem callback
                    // dismisses it.
                    loadingDialog = new Sweetalert(requireActivity(), Sweetalert.PROGRESS_TYPE);
                    loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#DFFFFB"));
                    loadingDialog.setTitleText(getString(R.string.string_productMgmtCreatingProduct));
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    try {
                        newProduct.product = Objects.requireNonNull(binding.newProductProductCodeTextField.getEditText()).getText().toString();
                        newProduct.description = Objects.requireNonNull(binding.newProductDescriptionTextField.getEditText()).getText().toString();
                        newProduct.stockGroup = Objects.requireNonNull(binding.newProductStockGroupTextField.getEditText()).getText().toString();
                        // Stock control is always false on this path, which is why the switch is
                        // hidden when linked.
                        newProduct.stockControl = false;
                        try {
                            // Keeps only the part before " : ". For "022 : X" this gives 022; text
                            // without the separator is kept whole, and the 022 fallback applies
                            // only when reading the field throws.
                            String[] parts = binding.newProductEInvoiceClassification.getEditText().getText().toString().split(" : ");
                            newProduct.IRBM_Classification = parts[0];
                        } catch (Exception e) {
                            newProduct.IRBM_Classification = "022";
                        }
                        // Sales tax and tariff are sent empty.
                        newProduct.salesTax = "";
                        newProduct.tariff = "";
                        newProduct.UOM = Objects.requireNonNull(binding.newProductUOMTextField.getEditText()).getText().toString();
                        // The money and rate fields are parsed as doubles; text that is not a
                        // number throws, and the catch below toasts it and dismisses the dialog.
                        newProduct.price = Double.parseDouble(Objects.requireNonNull(binding.newProductPriceEditTextField.getText()).toString());
                        newProduct.minPrice = Double.parseDouble(Objects.requireNonNull(binding.newProductMinPriceEditTextField.getText()).toString());
                        newProduct.cost = Double.parseDouble(Objects.requireNonNull(binding.newProductCostEditTextField.getText()).toString());
                        newProduct.UOMrate = Double.parseDouble(Objects.requireNonNull(binding.newProductUOMRateEditTextField.getText()).toString());
                        // A new product starts as an active base unit with zero quantity on hand,
                        // marked new and not yet posted.
                        newProduct.isBase = true;
                        newProduct.qoh = 0;
                        newProduct.isActive = true;
                        newProduct.isNew = true;
                        newProduct.posted = false;
                        // Starts the asynchronous post; the dialog stays up until one of its
                        // callbacks closes it.
                        postNewItem();

                    } catch (Exception d) {
                        // Reports the mapping or parse error and closes the dialog, since no
                        // request was started.
                        Toast.makeText(requireActivity(), getString(R.string.string_generalError) + " : " + d.toString(), Toast.LENGTH_SHORT).show();
                        loadingDialog.dismissWithAnimation();
                    }
                } else {
                    // Offline path: the same mapping as the server path, except stock control
                    // comes from the switch.
                    newProduct.product = Objects.requireNonNull(binding.newProductProductCodeTextField.getEditText()).getText().toString();
                    newProduct.description = Objects.requireNonNull(binding.newProductDescriptionTextField.getEditText()).getText().toString();
                    newProduct.salesTax = "";
                    newProduct.tariff = "";
                    newProduct.stockGroup = Objects.requireNonNull(binding.newProductStockGroupTextField.getEditText()).getText().toString();
                    newProduct.stockControl = binding.newProductStockControlSwitch.isOn();
                    try {
                        String[] parts = binding.newProductEInvoiceClassification.getEditText().getText().toString().split(" : ");
                        newProduct.IRBM_Classification = parts[0];
                    } catch (Exception e) {
                        newProduct.IRBM_Classification = "022";
                    }
                    newProduct.UOM = Objects.requireNonNull(binding.newProductUOMTextField.getEditText()).getText().toString();
                    newProduct.price = Double.parseDouble(Objects.requireNonNull(binding.newProductPriceEditTextField.getText()).toString());
                    newProduct.minPrice = Double.parseDouble(Objects.requireNonNull(binding.newProductMinPriceEditTextField.getText()).toString());
                    newProduct.cost = Double.parseDouble(Objects.requireNonNull(binding.newProductCostEditTextField.getText()).toString());
                    newProduct.UOMrate = Double.parseDouble(Objects.requireNonNull(binding.newProductUOMRateEditTextField.getText()).toString());
                    newProduct.isBase = true;
                    newProduct.qoh = 0;
                    newProduct.isActive = true;
                    newProduct.isNew = true;
                    newProduct.posted = false;
                    try {
                        // Inserts on a worker thread inside one transaction, then waits, so dockey
                        // is set before the image file name is built.
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The insert returns the new row id; it is stored in the
                                        // entity as an int and passed to applyDockey together with
                                        // that int value.
                                        long dockey = PosSysDatabase.getInstance(requireContext()).productDao().insert(newProduct);
                                        newProduct.dockey = (int) dockey;
                                        PosSysDatabase.getInstance(requireContext()).productDao().applyDockey(dockey, newProduct.dockey);
                                    }
                                });

                            }
                        });
                        thread.start();
                        try {
                            thread.join();
                        } catch (InterruptedException e) {
                            throw new RuntimeException(e);
                        }

                        // The image file is named by the record key just assigned; for example key
                        // 15 gives 15.jpg under itemImages in the app's external files folder.
                        String destinationFilePath = requireContext().getExternalFilesDir("") + "/itemImages/" + newProduct.dockey + ".jpg";
                        // Called on the itemImages folder before any copy into it.
                        MyFileUtils.fileIsExist(requireContext().getExternalFilesDir("") + "/itemImages");

                        // An empty path means no image, so no file is written.
                        if (!imageFilePath.isEmpty()) {
                            MyFileUtils.copyFileUsingStream(imageFilePath, destinationFilePath);
                            System.out.println("Image copy(new) successfully");
                        }
                        // Success toast and leaving the screen both run on the UI thread; their
                        // errors are only logged.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(requireActivity(), getString(R.string.string_productMgmtCreateProductSuccessfully), Toast.LENGTH_SHORT).show();
                                    ((MainActivity) requireActivity()).navController.popBackStack();
                                } catch (Exception e) {
                                    Log.d("NewItem", e.toString());
                                }
                            }
                        });
                    } catch (Exception d) {
                        // Exceptions thrown on this thread after validation, such as from the
                        // image copy, are logged and toasted.
                        Log.d("NewItem", d.toString());
                        Toast.makeText(requireActivity(), getString(R.string.string_generalError) + " : " + d.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // Moves focus to the product code field so typing or a scan lands there first.
        Objects.requireNonNull(binding.newProductProductCodeTextField.getEditText()).setFocusable(true);
        Objects.requireNonNull(binding.newProductProductCodeTextField.getEditText()).setFocusableInTouchMode(true);
        Objects.requireNonNull(binding.newProductProductCodeTextField.getEditText()).requestFocus();
        inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // The keyboard request is posted 200 ms later on this thread's looper, so it runs after
        // onCreateView has returned the view.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                inputManager.showSoftInput(Objects.requireNonNull(binding.newProductProductCodeTextField.getEditText()), InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200);


        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Adds nothing beyond the base call; all setup happens in onCreateView.
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Reads a list of maps stored under the data extra, each with TYPE and VALUE keys; the loop
     * overwrites DATA, so the last entry's VALUE wins. For example scans A then B fill in B.
     */
    private void onSunmiResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            String DATA = null;
            ArrayList<HashMap<String, String>> arrayList = (ArrayList<HashMap<String, String>>)
                    result.getData().getExtras().getSerializable("data");
            for (HashMap<String, String> map : arrayList) {
                // Logs the symbology type and value of each entry before the last value is kept.
                Log.i("sunmi", map.get("TYPE").toString()); //type code
                Log.i("sunmi", map.get("VALUE").toString()); //barcode
                DATA = map.get("VALUE").toString();
            }

            // When the list is empty, DATA stays null and the field is left unchanged.
            if (DATA != null)
                handlerScan(DATA);
        }
    }

    // Dismisses the loading dialog and toasts the create failure on the UI thread; a detached
    // fragment is only logged.
    private void showCreateProductFail() {
        try {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        loadingDialog.dismissWithAnimation();
                        Toast.makeText(requireContext(), getString(R.string.string_productMgmtCreateProductFail), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Log.d("NewItem", e.toString());
                    }
                }
            });
        } catch (Exception e2) {
            Log.d("NewItem", e2.toString());
        }
    }

    /**
     * Sends newProduct to the server's new_item endpoint, as multipart with the image when a file
     * exists and as plain JSON otherwise; it returns at once, and the outcome arrives in OkHttp
     * callbacks that finish the flow.
     */
    private void postNewItem() {
        Gson gson = new Gson();
        // Serializes the entity with Gson's default field naming as the request body's base.
        JsonObject newProductJsonObject = (JsonObject) gson.toJsonTree(newProduct).getAsJsonObject();
        // Attaches the first stock group whose code equals the chosen one as a nested StockGroup
        // object; a code with no match is sent without it.
        for (StockGroupEntity item : stockGroupList) {
            if (newProduct.stockGroup.equals(item.code)) {
                newProductJsonObject.add("StockGroup", gson.toJsonTree(item).getAsJsonObject());
                break;
            }
        }

        boolean uploadImage = false;
        File file = null;
        // Upload only when a path was picked and it resolves to an existing file; otherwise the
        // JSON-only request is used.
        if (!imageFilePath.isEmpty()) {
            file = MyFileUtils.getFileFromPathOrURI(imageFilePath);
            if (file.exists()) uploadImage = true;
        }
        // Tells the server whether a file part goes with the JSON.
        newProductJsonObject.addProperty("uploadImage", uploadImage);
        newProductJsonObject.addProperty("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
        String json = gson.toJson(newProductJsonObject);
        Log.d("NewItem", json);

        try {
            // The endpoint is the profile's server URL with new_item appended directly, so the
            // stored URL must already end with a slash.
            String serverUrl = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "new_item";
            boolean finalUploadImage = uploadImage;
            // Signature input is the plain concatenation of product id, counter id, token, the
            // literal new_item, product code, unit and stock group, with no separators. For
            // example P, C, T, A1, UNIT and DEFAULT give PCTnew_itemA1UNITDEFAULT, which is hashed
            // into the signature header.
            String signatureRaw = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId +
                    ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId +
                    ((MainActivity) requireActivity()).mainViewModel.POSProfile.token +
                    "new_item" +
                    newProduct.product +
                    newProduct.UOM +
                    newProduct.stockGroup;
            // One client from OkHttpClientHandler serves whichever request kind is built below.
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());

            // 创建请求对象
            Request request;

            if (uploadImage) {
                // 上传图片
                Log.d("NewItem", "put Image");
                // The form carries the image under "file" and the same JSON string under "json".
                MultipartBody requestBody = new MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                        .addFormDataPart("json", json)
                        .build();

                // Headers carry the build version code, product id, counter id and signature;
                // uploadImage yes is added only on this branch.
                request = new Request.Builder()
                        .post(requestBody)
                        .url(serverUrl)
                        .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                        .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                        .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                        .addHeader("signature", Hash.getSHA256StrJava(signatureRaw))
                        .addHeader("uploadImage", "yes")
                        .build();

                // enqueue runs the request asynchronously, and both callbacks run on an OkHttp
                // worker thread, so every UI change is posted with runOnUiThread.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // Network failure: logs, then toasts the failure and closes the dialog on
                        // the UI thread.
                        Log.d("NewItem", e.toString());
                        // requireActivity throws once the fragment is detached; the outer catch
                        // logs that case and nothing is shown.
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Toast.makeText(requireContext(), getString(R.string.string_productMgmtCreateProductFail), Toast.LENGTH_SHORT).show();
                                        loadingDialog.dismissWithAnimation();
                                    } catch (Exception e) {
                                        Log.d("NewItem", e.toString());
                                    }
                                }
                            });
                        } catch (Exception e2) {
                            Log.d("NewItem", e2.toString());
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // Only a 2xx response is parsed; its body must be a JSON object whose
                        // status of 0 means success.
                        if (response.isSuccessful()) {
                            final String mMessage = response.body().string();
                            Log.d("NewItem res", mMessage);
                            try {
                                JSONObject responseJson = new JSONObject(mMessage);
                                if (responseJson.getInt("status") == 0) {
                                    try {
                                        // A key sent by the server replaces the local value;
                                        // without one, newProduct keeps the key it already had.
                                        if (responseJson.has("dockey"))
                                            newProduct.dockey = responseJson.getInt("dockey");

                                        // The picked file is copied under the final key, for
                                        // example key 42 gives 42.jpg.
                                        if (finalUploadImage) {
                                            // save the image
                                            String destinationFilePath = requireContext().getExternalFilesDir("") + "/itemImages/" + newProduct.dockey + ".jpg";
                                            MyFileUtils.fileIsExist(requireContext().getExternalFilesDir("") + "/itemImages");
                                            MyFileUtils.copyFileUsingStream(imageFilePath, destinationFilePath);
                                            System.out.println("Image copy(new) successfully");
                                        }

                                        // update local database
                                        Thread newThread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Marks the record posted and not new before the
                                                // insert; the join below holds this callback thread
                                                // until the write ends, so the screen is left only
                                                // after the record is stored.
                                                newProduct.isNew = false;
                                                newProduct.posted = true;
                                                PosSysDatabase.getInstance(requireContext()).productDao().insert(newProduct);
                                            }
                                        });
                                        newThread.start();
                                        try {
                                            newThread.join();
                                        } catch (InterruptedException e) {
                                            throw new RuntimeException(e);
                                        }

                                        // Closes the dialog, toasts success and pops back on the
                                        // UI thread.
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    loadingDialog.dismissWithAnimation();
                                                    Toast.makeText(requireContext(), getString(R.string.string_productMgmtCreateProductSuccessfully), Toast.LENGTH_SHORT).show();
                                                    ((MainActivity) requireActivity()).navController.popBackStack();
                                                } catch (Exception e) {
                                                    Log.d("NewItem", e.toString());
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        // Any error while saving an accepted product ends in the
                                        // generic failure message.
                                        Log.d("NewItem", e.toString());
                                        showCreateProductFail();
                                    }
                                } else {
                                    // failed
                                    String erroemessage = responseJson.getString("error");
                                    // The server's error text is shown as is; a body without an
                                    // error member throws JSONException, which the outer catch
                                    // turns into the generic failure.
                                    try {
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    loadingDialog.dismissWithAnimation();
                                                    Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                                } catch (Exception e) {
                                                    Log.d("NewItem", e.toString());
                                                }
                                            }
                                        });
                                    } catch (Exception e2) {
                                        Log.d("NewItem", e2.toString());
                                    }
                                }
                            } catch (JSONException e) {
                                // An unparseable body or a missing status member lands here.
                                Log.d("NewItem", e.toString());
                                showCreateProductFail();
                            }
                        } else {
                            // Closes the unread response before reporting failure.
                            response.close();
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        loadingDialog.dismissWithAnimation();
                                        Toast.makeText(requireContext(), getString(R.string.string_productMgmtCreateProductFail), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.d("NewItem", e.toString());
                                    }
                                }
                            });
                        }
                    }
                });
            } else {
                // Same JSON text as json above, sent as the whole request body.
                String jsonStr = gson.toJson(newProductJsonObject);

                // No uploadImage header is added on this branch.
                RequestBody jsonBody = RequestBody.create(MediaType.parse("application/json"), jsonStr);
                request = new Request.Builder()
                        .post(jsonBody)
                        .url(serverUrl)
                        .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                        .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                        .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                        .addHeader("signature", Hash.getSHA256StrJava(signatureRaw))
                        .build();
                // Handles results like the multipart callback, except that no image file is copied
                // on success.
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // Network failure: logs, then toasts the failure and closes the dialog on
                        // the UI thread.
                        Log.d("NewItem", e.toString());
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Toast.makeText(requireContext(), getString(R.string.string_productMgmtCreateProductFail), Toast.LENGTH_SHORT).show();
                                        loadingDialog.dismissWithAnimation();
                                    } catch (Exception e) {
                                        Log.d("NewItem", e.toString());
                                    }
                                }
                            });
                        } catch (Exception e2) {
                            Log.d("NewItem", e2.toString());
                        }
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                        // Only a 2xx response is parsed; a status of 0 in the JSON body means
                        // success.
                        if (response.isSuccessful()) {
                            final String mMessage = response.body().string();
                            Log.d("NewItem res", mMessage);
                            try {
                                JSONObject responseJson = new JSONObject(mMessage);
                                if (responseJson.getInt("status") == 0) {
                                    try {
                                        // A key sent by the server replaces the local value before
                                        // the record is stored.
                                        if (responseJson.has("dockey"))
                                            newProduct.dockey = responseJson.getInt("dockey");

                                        // update local database
                                        Thread newThread = new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Marks the record posted and not new, then inserts
                                                // it and waits, so the screen is left only after the
                                                // write.
                                                newProduct.isNew = false;
                                                newProduct.posted = true;
                                                PosSysDatabase.getInstance(requireContext()).productDao().insert(newProduct);
                                            }
                                        });
                                        newThread.start();
                                        try {
                                            newThread.join();
                                        } catch (InterruptedException e) {
                                            throw new RuntimeException(e);
                                        }

                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    loadingDialog.dismissWithAnimation();
                                                    Toast.makeText(requireContext(), getString(R.string.string_productMgmtCreateProductSuccessfully), Toast.LENGTH_SHORT).show();
                                                    ((MainActivity) requireActivity()).navController.popBackStack();
                                                } catch (Exception e) {
                                                    Log.d("NewItem", e.toString());
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        // Any error while saving an accepted product ends in the
                                        // generic failure message.
                                        Log.d("NewItem", e.toString());
                                        showCreateProductFail();
                                    }
                                } else {
                                    // failed
                                    String erroemessage = responseJson.getString("error");
                                    // Shows the server's error text; a missing error member throws
                                    // JSONException, handled with the generic failure.
                                    try {
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    loadingDialog.dismissWithAnimation();
                                                    Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                                } catch (Exception e) {
                                                    Log.d("NewItem", e.toString());
                                                }
                                            }
                                        });
                                    } catch (Exception e2) {
                                        Log.d("NewItem", e2.toString());
                                    }
                                }
                            } catch (JSONException e) {
                                // An unparseable body or a missing status member lands here.
                                Log.d("NewItem", e.toString());
                                showCreateProductFail();
                            }
                        } else {
                            // Closes the unread response before reporting failure.
                            response.close();
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        loadingDialog.dismissWithAnimation();
                                        Toast.makeText(requireContext(), getString(R.string.string_productMgmtCreateProductFail), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.d("NewItem", e.toString());
                                    }
                                }
                            });
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Errors raised while building or enqueuing the request, not from the request itself,
            // land here on the caller's thread and are toasted with the exception text.
            Log.d("OkHttp", e.toString());
            Toast.makeText(requireActivity(), getString(R.string.string_productMgmtCreateProductFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
            // The dialog is still dismissed through the UI thread, with a detached fragment only
            // logged.
            try {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadingDialog.dismissWithAnimation();
                        } catch (Exception e) {
                            Log.d("NewItem", e.toString());
                        }
                    }
                });
            } catch (Exception e2) {
                Log.d("NewItem", e2.toString());
            }
        }
    }

    /**
     * Puts scanned text in the product code field with the cursor at its end; posted to the UI
     * thread so any thread may call it, and errors from a detached fragment or a released view are
     * only logged.
     */
    public void handlerScan(String data) {
        try {
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Objects.requireNonNull(binding.newProductProductCodeTextField.getEditText()).setText(data);
                        Objects.requireNonNull(binding.newProductProductCodeTextField.getEditText()).setSelection(data.length());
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
    public void onDestroy() {
        // Releases the orientation lock taken in onCreate.
        super.onDestroy();
        ((MainActivity) requireActivity()).unlockOrientation();
    }

    @Override
    public void onDestroyView() {
        // The fragment can outlive its view, so the binding is dropped here and rebuilt by the
        // next onCreateView.
        super.onDestroyView();
        binding = null;
    }

}
