/*
 * Full-screen barcode scanning for payments, built on the embedded ZXing scanner. onCreate sets up
 * a toolbar with an up arrow, then a CaptureManager configured from the launching intent starts
 * decoding in the scanner view. Resume, pause, destroy and the saved state are all forwarded to
 * that manager so the camera follows the activity's lifecycle. A menu item switches the requested
 * camera id and restarts the preview.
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

public class PaymentScanActivity extends AppCompatActivity {
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private boolean firstChange = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so any locale it sets is in place when the layout inflates.
        LanguageUtil.setAppLocale(this);
        setContentView(R.layout.capture_appcompat);
        Toolbar my_awesome_toolbar = findViewById(R.id.my_awesome_toolbar);
        my_awesome_toolbar.setTitle("Payment Scan");
        setSupportActionBar(my_awesome_toolbar);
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
     * On the first call both blocks run. A starting id of 0 goes to 1 and back to 0, while any
     * other starting id is set to 0 and then to 1. After that, each call alternates between 0 and
     * 1, and the pause and resume reopen the camera with the new id.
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
     * The toolbar's up arrow behaves like the back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees each key press first; only keys it does not consume reach the
        // activity.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
