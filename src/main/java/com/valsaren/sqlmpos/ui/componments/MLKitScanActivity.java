/*
 * Scans barcodes with a CameraX preview and an ML Kit analyzer, in either single or continuous
 * mode. Startup goes onCreate, then an async camera-provider request, then a choice of available
 * lens and a permission check, then startCamera, which binds the analyzer. In single mode the
 * first raw value is returned as SCAN_RESULT and the activity finishes. In continuous mode each
 * code is checked against the local product database on a background thread and added to an
 * in-memory cart, and tapping the cart bar returns the whole list as SCAN_RESULTS. The handledOnce
 * flag gates the analyzer so that only one detection is processed at a time until a delayed reset
 * re-opens it.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.camera.view.CameraController;
import androidx.camera.view.LifecycleCameraController;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.gson.Gson;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MLKitScanActivity extends AppCompatActivity {
    private static final String TAG = "MLKitScan";
    private static final String PREFS_NAME = "camera_prefs";
    private static final String KEY_LENS_FACING = "scanner_lens_facing";

    /**
     * A repeat of the same raw value within this many milliseconds of the last accepted one is
     * ignored in continuous mode.
     */
    private static final long SAME_BARCODE_DEBOUNCE_MS = 1500L;
    /**
     * Delay before handledOnce is cleared, during which analyzer results are dropped.
     */
    private static final long RESUME_SCAN_DELAY_MS = 850L;
    public static final String EXTRA_SCAN_RESULT = "SCAN_RESULT";
    public static final String EXTRA_SCAN_RESULTS = "SCAN_RESULTS";
    public static final String EXTRA_CONTINUOUS_MODE = "CONTINUOUS_MODE";
    /**
     * Results starting with this prefix carry a JSON-serialized product chosen in the unit dialog
     * rather than a raw barcode.
     */
    public static final String SELECTED_PRODUCT_RESULT_PREFIX = "__SELECTED_PRODUCT__:";

    private PreviewView previewView;
    private ImageButton btnTorch;
    private ImageButton btnClose;
    private ImageButton btnSwitchCamera;
    private View loadingOverlay;
    private View cartBar;
    private TextView cartTextView;
    private boolean torchOn = false;
    /**
     * Set on the main thread when a barcode is accepted, and cleared by resumeScanningSoon. While
     * it is true the analyzer callback returns at once.
     */
    private volatile boolean handledOnce = false;
    private boolean scannerActive = false;
    private boolean continuousMode = false;
    private boolean orientationLocked = false;
    private int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
    /**
     * Holds one entry per accepted scan, either a raw value or a prefixed product marker. Its size
     * is the total quantity shown on the cart bar.
     */
    private final ArrayList<String> continuousScanResults = new ArrayList<>();
    /**
     * Counts scans per distinct key, so its size is the number of different items in the cart.
     */
    private final HashMap<String, Integer> continuousScanCounts = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so continuous-mode database checks run off the UI thread, one at a time and
     * in scan order.
     */
    private final ExecutorService scanExecutor = Executors.newSingleThreadExecutor();
    private long startupAtMs;

    private LifecycleCameraController cameraController;
    private BarcodeScanner barcodeScanner;

    /**
     * Raw value and time of the last accepted continuous scan, used only for the debounce check.
     */
    private String lastRaw = "";
    private long lastRawAt = 0L;
    private ProcessCameraProvider cameraProvider;
    private int lensFacing = CameraSelector.LENS_FACING_BACK;
    /**
     * Registered as a field initializer because an activity-result launcher must be registered
     * before the activity reaches the started state. A denial cancels the whole scan.
     */
    private final ActivityResultLauncher<String> cameraPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
                if (granted) {
                    startCamera();
                } else {
                    Toast.makeText(this, getString(R.string.string_missingPermissionCamera), Toast.LENGTH_SHORT).show();
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        startupAtMs = 0L;
        // Edge-to-edge is enabled before super.onCreate so that it takes effect from the
        // activity's first layout.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mlkitscan);
        logStartup("onCreate layout ready");

        previewView = findViewById(R.id.previewView);
        btnTorch = findViewById(R.id.btnTorch);
        btnClose = findViewById(R.id.btnClose);
        btnSwitchCamera = findViewById(R.id.btnSwitchCamera);
        loadingOverlay = findViewById(R.id.scannerLoadingOverlay);
        cartBar = findViewById(R.id.scanCartCardView);
        cartTextView = findViewById(R.id.scanCartTextView);

        continuousMode = getIntent().getBooleanExtra(EXTRA_CONTINUOUS_MODE, false);
        lockOrientationForScan();

        btnTorch.setOnClickListener(v -> toggleTorch());
        btnClose.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        if (cartBar != null) {
            // The cart bar stays hidden until the first continuous result is added.
            cartBar.setVisibility(View.GONE);
            cartBar.setOnClickListener(v -> finishContinuousScan());
        }
        updateCartText();
        btnSwitchCamera.setOnClickListener(v -> toggleCamera());
        SharedPreferences prefs = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
        // The last lens the user chose is restored, defaulting to the back camera.
        // configureAvailableCamera may still override it.
        lensFacing = prefs.getInt(KEY_LENS_FACING, CameraSelector.LENS_FACING_BACK);
        prepareCameraProvider();
    }

    /**
     * Before the camera provider is ready, hasMultipleCameras returns false, so a tap only shows
     * the one-camera toast. Once the controller exists, setting a new selector on it switches the
     * live camera. The choice is saved in either case.
     */
    private void toggleCamera() {
        if (!hasMultipleCameras()) {
            Toast.makeText(this, "Only one camera", Toast.LENGTH_SHORT).show();
            return;
        }
        int newLensFacing = (lensFacing == CameraSelector.LENS_FACING_BACK) ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
        if (!hasCamera(newLensFacing)) {
            Toast.makeText(this, "This camera can't use", Toast.LENGTH_SHORT).show();
            return;
        }
        lensFacing = newLensFacing;
        if (cameraController != null) {
            cameraController.setCameraSelector(
                    new CameraSelector.Builder()
                            .requireLensFacing(lensFacing)
                            .build()
            );
        }
        getSharedPreferences(PREFS_NAME, MODE_PRIVATE)
                .edit()
                .putInt(KEY_LENS_FACING, lensFacing)
                .apply();
    }

    /**
     * Returns false both while the provider is not yet loaded and when the query throws, so
     * callers treat an unknown state as "no such camera".
     */
    private boolean hasCamera(int target) {
        if (cameraProvider == null) {
            return false;
        }
        try {
            CameraSelector selector = new CameraSelector.Builder()
                    .requireLensFacing(target)
                    .build();
            return cameraProvider.hasCamera(selector);
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Returns true only when both a back and a front lens are reported.
     */
    private boolean hasMultipleCameras() {
        if (cameraProvider == null) {
            return false;
        }
        try {
            boolean back = cameraProvider.hasCamera(
                    new CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                            .build()
            );
            boolean front = cameraProvider.hasCamera(
                    new CameraSelector.Builder()
                            .requireLensFacing(CameraSelector.LENS_FACING_FRONT)
                            .build()
            );
            return back && front;
        } catch (Exception ignored) {
            return false;
        }
    }

    private void prepareCameraProvider() {
        logStartup("request camera provider");
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor, so the Toast, the view changes and startCamera
        // inside it run on the UI thread.
        cameraProviderFuture.addListener(() -> {
            try {
                cameraProvider = cameraProviderFuture.get();
                logStartup("camera provider ready");
                configureAvailableCamera();
                // configureAvailableCamera may already have called finish when no camera exists,
                // and this check stops the camera from starting in that case.
                if (isFinishing()) {
                    return;
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    logStartup("request camera permission");
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA);
                }
            } catch (Exception e) {
                Log.e(TAG, "camera provider init failed", e);
                Toast.makeText(this, "No found camera", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
            }
        }, ContextCompat.getMainExecutor(this));
    }

    /**
     * Falls back to the back lens and then the front lens. For example, a saved front lens on a
     * device with only a back camera becomes back, and the switch button is hidden.
     */
    private void configureAvailableCamera() {
        if (!hasCamera(lensFacing)) {
            if (hasCamera(CameraSelector.LENS_FACING_BACK)) {
                lensFacing = CameraSelector.LENS_FACING_BACK;
            } else if (hasCamera(CameraSelector.LENS_FACING_FRONT)) {
                lensFacing = CameraSelector.LENS_FACING_FRONT;
            } else {
                Toast.makeText(this, "No found camera", Toast.LENGTH_SHORT).show();
                setResult(RESULT_CANCELED);
                finish();
                return;
            }
        }
        if (!hasMultipleCameras()) {
            btnSwitchCamera.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the controller with the current lensFacing, creates an ML Kit client that accepts
     * every barcode format, and attaches the analyzer. scannerActive is set before binding so that
     * the first frames are not dropped.
     */
    private void startCamera() {
        logStartup("startCamera begin");
        Executor mainExecutor = ContextCompat.getMainExecutor(this);

        cameraController = new LifecycleCameraController(this);
        cameraController.setTapToFocusEnabled(true);                           // ✅ تثبيت تلقائي عند اللمس
        cameraController.setPinchToZoomEnabled(true);
        cameraController.setCameraSelector(
                new CameraSelector.Builder()
                        .requireLensFacing(lensFacing)
                        .build()
        );

        BarcodeScannerOptions options = new BarcodeScannerOptions.Builder()
                .setBarcodeFormats(Barcode.FORMAT_ALL_FORMATS)
                .build();
        barcodeScanner = BarcodeScanning.getClient(options);
        scannerActive = true;
        logStartup("barcode scanner created");

        final BarcodeScanner scanner = barcodeScanner;
        MlKitAnalyzer analyzer = new MlKitAnalyzer(
                Collections.singletonList(scanner),
                CameraController.COORDINATE_SYSTEM_VIEW_REFERENCED,
                mainExecutor,
                result -> {
                    // Frames are ignored while a barcode is already being handled or while the
                    // activity is closing.
                    if (!scannerActive || handledOnce || isFinishing() || isDestroyed()) {
                        return;
                    }
                    List<Barcode> barcodes;
                    try {
                        barcodes = result.getValue(scanner);
                    } catch (IllegalArgumentException ignored) {
                        return;
                    }
                    if (barcodes == null || barcodes.isEmpty()) return;

                    Barcode best = pickBestBarcode(barcodes);
                    if (best == null || best.getRawValue() == null) return;

                    // The gate is closed before handling, so frames that are analyzed while
                    // validation or the dialog is pending are dropped.
                    handledOnce = true;
                    logStartup("barcode detected");
                    String raw = best.getRawValue();
                    handleDetectedBarcode(raw);
                }
        );

        cameraController.setImageAnalysisAnalyzer(mainExecutor, analyzer);
        previewView.setController(cameraController);
        cameraController.bindToLifecycle(this);                  // ✅ تربط دورة حياة الكاميرا تلقائيًا
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(View.GONE);
        }
        logStartup("camera bound");
    }

    private void toggleTorch() {
        // torchOn records the requested state even when there is no controller yet.
        torchOn = !torchOn;
        if (cameraController != null) {
            cameraController.enableTorch(torchOn);
        }
    }

    private Barcode pickBestBarcode(List<Barcode> barcodes) {
        // Take the first detected barcode
        return barcodes.get(0);
    }

    /**
     * Single mode returns immediately. Continuous mode debounces the value, validates it in the
     * background, then updates the cart on the main thread.
     */
    private void handleDetectedBarcode(String raw) {
        if (!continuousMode) {
            deliverAndFinish(raw);
            return;
        }
        long now = System.currentTimeMillis();
        // Example: a code accepted at t=1000 and read again at t=2200 is skipped (1200 < 1500),
        // but read again at t=2600 it is processed. A skipped read does not move lastRawAt.
        if (raw.equals(lastRaw) && now - lastRawAt < SAME_BARCODE_DEBOUNCE_MS) {
            resumeScanningSoon();
            return;
        }
        lastRaw = raw;
        lastRawAt = now;
        // The database lookup runs on scanExecutor, and its outcome is posted back to the main
        // looper because it touches views and the cart state.
        scanExecutor.execute(() -> {
            ScanValidation validation = validateForContinuousScan(raw);
            mainHandler.post(() -> {
                if (validation.valid) {
                    addContinuousScanResult(raw);
                    Toast.makeText(this, validation.displayName, Toast.LENGTH_SHORT).show();
                } else if (validation.needUomChoice) {
                    // The dialog path returns without resuming. The dialog's pick or cancel
                    // handler re-opens scanning instead.
                    showUomChoiceDialog(raw, validation.products);
                    return;
                } else {
                    Toast.makeText(this, validation.message, Toast.LENGTH_SHORT).show();
                    resumeScanningSoon();
                    return;
                }
                resumeScanningSoon();
            });
        });
    }

    /**
     * Cart counts are keyed by raw value. Scanning A twice and B once gives 3 entries and 2 keys,
     * so the bar shows a quantity of 3 and 2 items.
     */
    private void addContinuousScanResult(String raw) {
        continuousScanResults.add(raw);
        Integer count = continuousScanCounts.get(raw);
        continuousScanCounts.put(raw, count != null ? count + 1 : 1);
        if (cartBar != null) {
            cartBar.setVisibility(View.VISIBLE);
        }
        updateCartText();
    }

    /**
     * The unit chosen in the dialog is stored as a prefixed JSON marker, and its count key is
     * product plus unit. It is therefore counted separately from a plain raw-value entry for the
     * same product.
     */
    private void addContinuousSelectedProduct(ProductEntity product) {
        String marker = SELECTED_PRODUCT_RESULT_PREFIX + new Gson().toJson(product);
        continuousScanResults.add(marker);
        String key = product.product + "|" + product.UOM;
        Integer count = continuousScanCounts.get(key);
        continuousScanCounts.put(key, count != null ? count + 1 : 1);
        if (cartBar != null) {
            cartBar.setVisibility(View.VISIBLE);
        }
        updateCartText();
    }

    private void updateCartText() {
        if (cartTextView == null) {
            return;
        }
        // Each entry counts as one unit, so the quantity is simply the number of accepted scans.
        double totalQty = continuousScanResults.size();
        int items = continuousScanCounts.size();
        String text = getString(R.string.string_productGridCartTitlePicked)
                + " " + Arith.showQuantity(totalQty)
                + " (" + items + " " + getString(R.string.string_productGridCartTitleItems) + ")";
        cartTextView.setText(text);
    }

    private void resumeScanningSoon() {
        mainHandler.postDelayed(() -> handledOnce = false, RESUME_SCAN_DELAY_MS);
    }

    /**
     * An empty cart shows a not-found toast and keeps the scanner open. Otherwise the results are
     * copied into the result intent and the activity finishes with RESULT_OK.
     */
    private void finishContinuousScan() {
        if (continuousScanResults.isEmpty()) {
            Toast.makeText(this, getString(R.string.string_billContinuousScanNotFound), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_SCAN_RESULTS, new ArrayList<>(continuousScanResults));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Runs on the executor thread and checks the code in order: active product code, then barcode
     * table, then template code. Exactly one product match is valid. Several matches mean several
     * units for the same code, so the user must choose one. Any exception is reported as not
     * found.
     */
    private ScanValidation validateForContinuousScan(String raw) {
        try {
            PosSysDatabase database = PosSysDatabase.getInstance(getApplicationContext());
            ArrayList<ProductEntity> products = new ArrayList<>(database.productDao().getActiveProductByCode(raw));
            if (products.size() == 1) {
                ProductEntity product = products.get(0);
                return ScanValidation.valid(product.product + " " + product.UOM);
            }
            if (products.size() > 1) {
                return ScanValidation.needUomChoice(products);
            }
            ArrayList<ProductEntity> barcodeProducts = new ArrayList<>(database.barcodeDao().findActiveWithBarcode(raw));
            if (!barcodeProducts.isEmpty()) {
                // When several products share the barcode, the first one returned only supplies
                // the toast text. The raw value itself is what gets stored.
                ProductEntity product = barcodeProducts.get(0);
                return ScanValidation.valid(product.product + " " + product.UOM);
            }
            ArrayList<TemplateDetailEntity> templateDetails = new ArrayList<>(database.templateDetailDAO().getAllByCode(raw));
            ArrayList<ProductEntity> templateProducts = new ArrayList<>(database.templateDetailDAO().findActiveProductWithTemplateCode(raw));
            if (hasValidTemplateProduct(templateDetails, templateProducts)) {
                return ScanValidation.valid(raw);
            }
            return ScanValidation.invalid(getString(R.string.string_billContinuousScanNotFound) + ": " + raw);
        } catch (Exception ignored) {
            return ScanValidation.invalid(getString(R.string.string_billContinuousScanNotFound) + ": " + raw);
        }
    }

    /**
     * True when any template detail's product code and unit both equal those of one of the active
     * products found for the template. If either list is empty the result is false.
     */
    private boolean hasValidTemplateProduct(ArrayList<TemplateDetailEntity> templateDetails, ArrayList<ProductEntity> templateProducts) {
        for (TemplateDetailEntity detail : templateDetails) {
            for (ProductEntity product : templateProducts) {
                if (detail.productCode.equals(product.product) && detail.UOM.equals(product.UOM)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Each dialog row is a unit label at the same index as its product, so the clicked index maps
     * straight back to that product.
     */
    private void showUomChoiceDialog(String raw, ArrayList<ProductEntity> products) {
        // With nothing to choose from, or the activity closing, scanning resumes instead of
        // showing the dialog.
        if (products == null || products.isEmpty() || isFinishing()) {
            resumeScanningSoon();
            return;
        }
        String[] labels = new String[products.size()];
        for (int i = 0; i < products.size(); i++) {
            labels[i] = products.get(i).UOM;
        }
        new MaterialAlertDialogBuilder(this)
                .setTitle(raw)
                .setItems(labels, (dialog, which) -> {
                    ProductEntity selected = products.get(which);
                    addContinuousSelectedProduct(selected);
                    Toast.makeText(this, selected.product + " " + selected.UOM, Toast.LENGTH_SHORT).show();
                    resumeScanningSoon();
                })
                .setOnCancelListener(dialog -> resumeScanningSoon())
                .show();
    }

    /**
     * Carries exactly one of three outcomes: valid with a display name, a unit choice with the
     * candidate products, or invalid with a message. Fields that do not apply hold an empty string
     * or null.
     */
    private static class ScanValidation {
        final boolean valid;
        final boolean needUomChoice;
        final String displayName;
        final String message;
        final ArrayList<ProductEntity> products;

        private ScanValidation(boolean valid, boolean needUomChoice, String displayName, String message, ArrayList<ProductEntity> products) {
            this.valid = valid;
            this.needUomChoice = needUomChoice;
            this.displayName = displayName;
            this.message = message;
            this.products = products;
        }

        static ScanValidation valid(String displayName) {
            return new ScanValidation(true, false, displayName, "", null);
        }

        static ScanValidation needUomChoice(ArrayList<ProductEntity> products) {
            return new ScanValidation(false, true, "", "", products);
        }

        static ScanValidation invalid(String message) {
            return new ScanValidation(false, false, "", message, null);
        }
    }

    /**
     * Single-mode result: the raw value goes back under EXTRA_SCAN_RESULT with RESULT_OK.
     */
    private void deliverAndFinish(String raw) {
        Intent data = new Intent();
        data.putExtra(EXTRA_SCAN_RESULT, raw);
        setResult(RESULT_OK, data);
        finish();
    }

    private void logStartup(String message) {
    }

    /**
     * Records the current requested orientation, then pins the screen at its present rotation. The
     * orientationLocked flag makes a repeated call do nothing.
     */
    private void lockOrientationForScan() {
        if (orientationLocked) {
            return;
        }
        try {
            savedOrientation = getRequestedOrientation();
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
            orientationLocked = true;
        } catch (Exception ignored) {
        }
    }

    private void unlockOrientationForScan() {
        if (!orientationLocked) {
            return;
        }
        int orientation = savedOrientation;
        // Saved values of LOCKED or UNSPECIFIED are restored as FULL_USER, so the screen is never
        // left pinned after scanning.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LOCKED
                || orientation == ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
        }
        try {
            setRequestedOrientation(orientation);
        } catch (Exception ignored) {
        }
        orientationLocked = false;
    }

    @Override
    protected void onDestroy() {
        // The orientation is restored and the analyzer gate is shut before the camera and scanner
        // are released. shutdownNow interrupts and drops any pending validations.
        unlockOrientationForScan();
        scannerActive = false;
        scanExecutor.shutdownNow();
        if (cameraController != null) {
            cameraController.unbind();                           // ✅ تفكّ الربط
        }
        if (barcodeScanner != null) {
            barcodeScanner.close();
            // The field is cleared after close so that the closed client is not reused.
            barcodeScanner = null;
        }
        super.onDestroy();
    }
}
