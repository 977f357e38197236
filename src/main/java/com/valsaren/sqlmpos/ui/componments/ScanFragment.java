/*
 * Hosts a continuous ZXing barcode scanner in a fragment and shows each accepted code as the
 * scanner's status text. onCreateView builds the DecoratedBarcodeView, attaches the result
 * callback, and creates the CaptureManager. The onResume, onPause, onDestroy and
 * onSaveInstanceState overrides forward to that manager, so they rely on onCreateView having run
 * first. A menu provider tied to the view lifecycle adds a camera-switch item that calls
 * switchCamera. Destroying the fragment also unlocks the host activity's orientation.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.google.zxing.ResultPoint;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

public class ScanFragment extends Fragment {

    private DecoratedBarcodeView barcodeScannerView;
    private CaptureManager capture;
    /**
     * Stays true until the first switchCamera call, which toggles the camera id one extra time.
     */
    private boolean firstChange = true;

    /**
     * Hold the time and text of the previous decode. Every callback rewrites them, whether or not
     * the result is accepted, and they drive the 750 ms duplicate filter.
     */
    private long lastScanTime = 0;
    private String lastText = "";


    public ScanFragment() {
        // Required empty public constructor
    }

    private int count = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan, container, false);

        // Initialize the BarcodeScannerView
        barcodeScannerView = view.findViewById(R.id.zxing_barcode_scanner);

        // Callback for barcode results
        BarcodeCallback callback = new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {

                // Example: "ABC" is accepted at t=1000, then seen again at t=1400, so it is
                // rejected and lastScanTime moves to 1400. A code held steadily in view therefore
                // keeps extending its own window. A null text is never accepted, and it leaves
                // lastText null, so the next non-null text counts as different.
                long currentTime = System.currentTimeMillis();
                // Accept the text if it is not null and either differs from the last scan or at least 750 ms have passed
                if (result.getText() != null && (!result.getText().equals(lastText) || (currentTime - lastScanTime) >= 750)) {
                    lastText = result.getText();
                    lastScanTime = currentTime;
                    barcodeScannerView.setStatusText(result.getText());

                } else {
                    lastText = result.getText();
                    lastScanTime = currentTime;
                }


            }


            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {

            }

        };

        // Start capturing barcodes using the CaptureManager
        capture = new CaptureManager(requireActivity(), barcodeScannerView); // Use requireActivity() here
        // Reads scanner options from the host activity's intent and restores any state saved in
        // onSaveInstanceState.
        capture.initializeFromIntent(requireActivity().getIntent(), savedInstanceState); // Use requireActivity() here
        barcodeScannerView.decodeContinuous(callback);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        capture.onResume();


    }

    @Override
    public void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the camera through the CaptureManager, then lets MainActivity rotate again. The
        // cast assumes the host is a MainActivity that is still attached.
        capture.onDestroy();
        ((MainActivity) requireActivity()).unlockOrientation();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState); // Call super to save state
        capture.onSaveInstanceState(outState); // Save CaptureManager's state
    }


    public void switchCamera() {
        // on the first switch the requested camera id is toggled twice
        if (firstChange) {
            // Trace: starting at id 0, the first call flips it to 1 here and back to 0 below, so
            // the requested camera is unchanged after the first press. Later presses flip it once.
            // Any id other than 0 is mapped to 0.
            if (barcodeScannerView.getBarcodeView().getCameraSettings().getRequestedCameraId() == 0) {
                barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(1);
            } else {
                barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(0);
            }
            firstChange = false;
        }
        // switch between 0 and 1
        if (barcodeScannerView.getBarcodeView().getCameraSettings().getRequestedCameraId() == 0) {
            barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(1);
        } else {
            barcodeScannerView.getBarcodeView().getCameraSettings().setRequestedCameraId(0);
        }


        // pause and resume
        barcodeScannerView.pause();
        barcodeScannerView.resume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding to the view lifecycle owner at RESUMED shows the item only while this view is
        // resumed. The item is removed with the view, so recreating the view does not stack
        // duplicates.
        requireActivity().addMenuProvider(new MenuProvider() {
            @Override
            public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                menuInflater.inflate(R.menu.scanner_menu, menu);
            }

            @Override
            public boolean onMenuItemSelected(@NonNull MenuItem item) {
                if (item.getItemId() == R.id.action_change_camera) {
                    switchCamera();
                    return true;
                }

                return false;
            }
        }, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }
}
