/*
 * Full-screen barcode scanning for products, on the same embedded ZXing scanner and layout as the
 * payment scan. A CaptureManager set up from the launching intent drives decoding, and it receives
 * every lifecycle callback and the saved state so the camera opens and closes with the activity.
 * The toolbar is kept in a public field, and a menu item switches between camera ids 0 and 1.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.utills.LanguageUtil;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public class ProductScanActivity extends AppCompatActivity {
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private boolean firstChange = true;

    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the layout is set, so any locale it applies is used for the inflated
        // strings.
        LanguageUtil.setAppLocale(this);
        setContentView(R.layout.capture_appcompat);

        toolbar = findViewById(R.id.my_awesome_toolbar);
        toolbar.setTitle("Scan Product");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        capture = new CaptureManager(this, barcodeScannerView);
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        capture.decode();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.scanner_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_change_camera) {
            switchCamera();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The first call runs both blocks: from id 0 it ends back at 0, and from any other id it ends
     * at 1. Later calls flip between 0 and 1, and the pause and resume reopen the preview on the
     * chosen camera.
     */
    public void switchCamera(){
        if(firstChange) {
            if (barcodeScannerView.getBarcodeView().getCameraSettings().getRequestedCameraId() == 0) {
                barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(1);
            } else {
                barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(0);
            }
            firstChange = false;
        }
        if(barcodeScannerView.getBarcodeView().getCameraSettings().getRequestedCameraId()==0){
            barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(1);
        }else{
            barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(0);
        }
        barcodeScannerView.pause();

        barcodeScannerView.resume();
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    /**
     * The up arrow in the toolbar acts as back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to the scanner view first and reach the activity only when the view does not
        // consume them.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
