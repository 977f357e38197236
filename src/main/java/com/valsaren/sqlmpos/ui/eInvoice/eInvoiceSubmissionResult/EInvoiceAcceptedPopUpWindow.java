/*
 * Builds a full-width popup that shows one bill's e-invoice result: the bill number as title, a
 * tinted status badge, the UUID, the submission time and the submission UID. All setup happens in
 * the constructor, and the caller still has to show the popup. The constructor also dims the host
 * activity's window, and only the dismiss listener undoes that, whenever the popup is dismissed,
 * for example by the cancel button.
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

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;

public class EInvoiceAcceptedPopUpWindow extends PopupWindow {
    // Data
    private Context mContext;

    // Views
    private View view;

    /**
     * Looked up once from the inflated layout in the constructor and never refreshed, so the popup
     * shows a snapshot of the bill.
     */
    TextView Title, statusTextView, UUIDTextView, submitTimeTextView, submitUIDTextView;
    CardView statusCardView;
    Button cancelBtn;

    public EInvoiceAcceptedPopUpWindow(Activity mContext, BillEntity eInvoiceAcceptedBillItem) {
        this.mContext = mContext;

        // Inflated with a null parent because the popup's content has no parent container; it
        // becomes the content through setContentView below.
        view = LayoutInflater.from(this.mContext).inflate(R.layout.popupwin_e_invoice_accepted_popupwin, null);

        // Popupwindow items
        Title = view.findViewById(R.id.eInvoiceAcceptedPopUpWin_Title);
        statusTextView = view.findViewById(R.id.eInvoiceAcceptedPopUpWin_Status);
        UUIDTextView = view.findViewById(R.id.eInvoiceAcceptedPopUpWin_UUID);
        submitTimeTextView = view.findViewById(R.id.eInvoiceAcceptedPopUpWin_SubmissionDateTime);
        submitUIDTextView = view.findViewById(R.id.eInvoiceAcceptedPopUpWin_SubmissionUID);

        statusCardView = view.findViewById(R.id.eInvoiceAcceptedPopUpWin_StatusCardView);

        cancelBtn= view.findViewById(R.id.eInvoiceAcceptedPopUpWin_cancelBtn);

        // Set title
        Title.setText(eInvoiceAcceptedBillItem.billNo);

        // Set items
        statusTextView.setText(EInvoiceValue.getInvoiceStatusString(mContext, eInvoiceAcceptedBillItem.IRBM_Status));
        // The tint follows the same status mapping as the preview list rows; statuses outside 0 to
        // 5 keep the layout's default badge tint.
        if(eInvoiceAcceptedBillItem.IRBM_Status == 0){
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_blue));
        }else if(eInvoiceAcceptedBillItem.IRBM_Status == 1){
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_purple));
        }else if(eInvoiceAcceptedBillItem.IRBM_Status == 2){
            // Unlike the list row, a status 2 bill with a non-empty IRBM_RejectDateTime also has
            // its text replaced with the status 5 string, so the badge text and the red tint
            // agree.
            if(eInvoiceAcceptedBillItem.IRBM_RejectDateTime.isEmpty()){
                statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_green));
            }else{
                statusTextView.setText(mContext.getString(R.string.string_eInvoiceSettingTitleEInvoiceStatus5));
                statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_red));
            }
        }else if(eInvoiceAcceptedBillItem.IRBM_Status == 3){
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_red_bright));
        }else if(eInvoiceAcceptedBillItem.IRBM_Status == 4){
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_orange));
        }else if(eInvoiceAcceptedBillItem.IRBM_Status == 5){
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_red));
        }
        // These three values are shown as stored on the bill, with no formatting and no fallback
        // for empty values.
        UUIDTextView.setText(eInvoiceAcceptedBillItem.IRBM_UUID);
        submitTimeTextView.setText(eInvoiceAcceptedBillItem.IRBM_SubmissionDateTime);
        submitUIDTextView.setText(eInvoiceAcceptedBillItem.IRBM_SubmissionUID);

        // Button listener
        cancelBtn.setOnClickListener(view1 -> {
            // Dismissing runs the dismiss listener set below, which restores the activity window's
            // brightness.
            dismiss();
        });

        // Window Attribute
        this.setOutsideTouchable(true);

        // Set View
        this.setContentView(view);

        // Set Size
        Window window = mContext.getWindow();
        // The popup takes the full display width and only the height its content needs.
        Display display = mContext.getWindowManager().getDefaultDisplay();
        window.getAttributes();
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(display.getWidth());

        // Set Background Dim
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        // Dimming is applied to the activity window at construction time, before the popup is
        // shown, by halving its alpha and adding FLAG_DIM_BEHIND.
        params.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(params);
        this.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                      @Override
                                      public void onDismiss() {
                                          // Reverses both changes made above: alpha goes back to
                                          // 1.0 and the dim flag is cleared.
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
