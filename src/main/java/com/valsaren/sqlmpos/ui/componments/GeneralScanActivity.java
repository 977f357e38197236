/*
 * Shows a full-screen barcode scanner from the ZXing embedded library, with a toolbar and a menu
 * action that flips between the front and rear camera. onCreate applies the app locale, builds the
 * toolbar, then hands the scanner view to a CaptureManager that reads its settings from the
 * launching intent and starts decoding. Every lifecycle callback afterwards is forwarded to that
 * same CaptureManager, so it must exist before onResume runs.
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

public class GeneralScanActivity extends AppCompatActivity {

    public Toolbar toolbar;
    private CaptureManager capture;
    private DecoratedBarcodeView barcodeScannerView;
    private boolean firstChange = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LanguageUtil.setAppLocale(this);

        setContentView(R.layout.capture_appcompat);

        toolbar = findViewById(R.id.my_awesome_toolbar);
        toolbar.setTitle("Scan");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        barcodeScannerView = findViewById(R.id.zxing_barcode_scanner);
        // The CaptureManager is created only here, and the lifecycle methods below call it without
        // a null check.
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
     * Flips the requested camera id between 0 and 1 and restarts the preview. On the first call
     * any id other than 0 goes to 0 and then to 1.
     */
    public void switchCamera() {
        // The first switch runs the flip twice so an unset camera id ends up on a concrete camera
        if(firstChange) {
            if(barcodeScannerView
                    .getBarcodeView().getCameraSettings().getRequestedCameraId() == 0) //0 = rear; 1 = front
            {
                barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(1);
            }
            else {
                barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(0);
            }
            firstChange = false;
        }
        if(barcodeScannerView
                .getBarcodeView().getCameraSettings().getRequestedCameraId() == 0) //0 = rear; 1 = front
        {
            barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(1);
        }
        else {
            barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(0);
        }
        // Pausing and then resuming reopens the camera, so the changed requested id is applied.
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

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets the key first, and the activity's default handling runs only if
        // the view does not consume it.
        return barcodeScannerView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
