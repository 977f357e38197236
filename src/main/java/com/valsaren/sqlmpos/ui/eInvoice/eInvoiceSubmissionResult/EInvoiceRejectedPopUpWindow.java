/*
 * Builds a full-width popup that explains why one bill's e-invoice submission was rejected: the
 * bill number as title, the error code and message, the first inner error's message, and the raw
 * error JSON in a collapsible viewer. Everything is set up in the constructor, and the caller
 * shows the popup afterwards. As with the accepted-result popup, the host activity window is
 * dimmed at construction and restored only by the dismiss listener.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmissionResult;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceErrorResponse;
import com.paulvarry.jsonviewer.JsonViewer;

import org.json.JSONException;
import org.json.JSONObject;

public class EInvoiceRejectedPopUpWindow extends PopupWindow {
    // Data
    private Context mContext;

    // Views
    private View view;

    TextView Title, errorCodeTextView, errorMessageTextView, errorDetailMessageTextView;
    JsonViewer errorJsonViewer;
    CardView errorCardView;
    Button showErrorDetailBtn, cancelBtn;

    public EInvoiceRejectedPopUpWindow(Activity mContext, String billNo, EInvoiceErrorResponse eInvoiceErrorResponse) {
        this.mContext = mContext;

        view = LayoutInflater.from(this.mContext).inflate(R.layout.popupwin_e_invoice_rejected_popupwin, null);

        // Popupwindow items
        Title = view.findViewById(R.id.eInvoiceRejectedPopUpWin_Title);
        errorCodeTextView = view.findViewById(R.id.eInvoiceRejectedPopUpWin_ErrorCode);
        errorMessageTextView = view.findViewById(R.id.eInvoiceRejectedPopUpWin_ErrorMessage);
        errorDetailMessageTextView = view.findViewById(R.id.eInvoiceRejectedPopUpWin_ErrorDetailMessage);
        errorJsonViewer = view.findViewById(R.id.eInvoiceRejectedPopUpWin_ErrorJsonViewer);
        errorCardView = view.findViewById(R.id.eInvoiceRejectedPopUpWin_ErrorViewerCardView);
        showErrorDetailBtn = view.findViewById(R.id.eInvoiceRejectedPopUpWin_showErrorBtn);
        cancelBtn = view.findViewById(R.id.eInvoiceRejectedPopUpWin_cancelBtn);

        // Set title
        Title.setText(billNo);

        // Set items
        errorCodeTextView.setText(eInvoiceErrorResponse.getErrorCode());
        errorMessageTextView.setText(eInvoiceErrorResponse.getErrorMessage());
        // An error response without inner errors shows a dash in the detail line instead of
        // leaving it empty.
        if(eInvoiceErrorResponse.getFirstInnerError() != null) {
            errorDetailMessageTextView.setText(eInvoiceErrorResponse.getFirstInnerError().getErrorMessage());
        }else{
            errorDetailMessageTextView.setText("-");
        }
        try {
            // The stored error response is turned into a string and parsed again into a JSONObject
            // for the viewer.
            errorJsonViewer.setJson(new JSONObject(eInvoiceErrorResponse.jsonErrorResponse.toString()));
        } catch (JSONException ex) {
            // If that parse fails the popup still opens, with the viewer left unset and a short
            // toast naming the exception.
            Toast.makeText(this.mContext, this.mContext.getString(R.string.string_generalParsingError)+" : "+ex.toString(), Toast.LENGTH_SHORT).show();
        }

        // Setup Value
        showErrorDetailBtn.setText(this.mContext.getString(R.string.string_eInvoiceShowErrorDetailBtn));
        // The JSON card starts hidden, matching the show label set just above; the button label
        // and the card visibility must change together.
        errorCardView.setVisibility(View.GONE);
        // OnClick
        showErrorDetailBtn.setOnClickListener(view1 -> {
            // The card's current visibility is the only toggle state: GONE means the card opens
            // and the label switches to hide, otherwise the card closes and the label returns to
            // show.
            if (errorCardView.getVisibility() == View.GONE) {
                showErrorDetailBtn.setText(this.mContext.getString(R.string.string_eInvoiceHideErrorDetailBtn));
                errorCardView.setVisibility(View.VISIBLE);
            } else {
                showErrorDetailBtn.setText(this.mContext.getString(R.string.string_eInvoiceShowErrorDetailBtn));
                errorCardView.setVisibility(View.GONE);
            }
        });

        // Button listener
        cancelBtn.setOnClickListener(view1 -> { dismiss(); });

        // Window Attribute
        this.setOutsideTouchable(true);

        // Set View
        this.setContentView(view);

        // Set Size
        Window window = mContext.getWindow();
        // Sized like the accepted popup: full display width, content height.
        Display display = mContext.getWindowManager().getDefaultDisplay();
        window.getAttributes();
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(display.getWidth());

        // Set Background Dim
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        // The dim is applied now, before the popup is shown, and lasts until the dismiss listener
        // below runs.
        params.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(params);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                      @Override
                                      public void onDismiss() {
                                          // Undoes both changes: restores full alpha and clears
                                          // FLAG_DIM_BEHIND on the activity window.
                                          WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
                                          params.alpha = 1.0f;
                                          mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                          mContext.getWindow().setAttributes(params);
                                      }
                                  }
        );

        // Set Animation
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);

        // Set Focusable
        this.setFocusable(true);
    }
}
