/*
 * Builds a popup that shows one e-invoice document's number, UUID, customer, amount and
 * colour-coded status, and takes a cancellation reason. It then passes the confirm click to a
 * listener supplied by the caller. Two constructors fill the same layout, one from a single bill
 * and one from a consolidated record. Both run the same steps in the same order: bind views, set
 * the status text and then its tint, fill the fields, wire the buttons, focus the reason field and
 * post a delayed keyboard request. They then size the popup and dim the host activity until
 * dismissal. The popup never reads the reason itself; the confirm listener reaches it through the
 * public fields.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceDetail;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.utills.Arith;

/**
 * Must be constructed on a thread with a Looper, normally the main thread, because each
 * constructor creates a Handler; it needs an Activity because it sizes against its display and
 * changes its window attributes.
 */
public class CancelDocumentPopUpWindow extends PopupWindow {
    public View view;
    public Context mContext;

    /**
     * Public so the caller can reach them after construction; the confirm button runs only the
     * listener passed in, and this class never dismisses the popup on that click.
     */
    public Button btn_cancelDocument, btn_cancel;
    /**
     * Holds the typed cancellation reason; nothing in this class validates it, so any check for an
     * empty reason has to happen in the confirm listener.
     */
    public TextInputEditText cancelReasonEditText;
    public TextInputLayout cancelReasonTextField;


    TextView billNoTextView, customerCodeTextView, customerNameTextView, amountTextView,
            statusTextView,UUIDTextView ;

    /**
     * Only its background tint changes, chosen from IRBM_Status after the label text has been set.
     */
    CardView statusCardView;

    /**
     * Fills the popup from a single bill: the customer code row is shown and filled from fromTo,
     * and the name comes from companyTo.
     */
    public CancelDocumentPopUpWindow(final Activity mContext, BillEntity billEntity, View.OnClickListener cancelDocumentOnClick) {
        this.mContext = mContext;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        view = layoutInflater.inflate(R.layout.popupwin_cancel_document, null);
        cancelReasonTextField = view.findViewById(R.id.cancelDocumentPopUpWin_cancelReasonTextField);
        cancelReasonEditText = view.findViewById(R.id.cancelDocumentPopUpWin_cancelReasonEditTextField);



        billNoTextView = view.findViewById(R.id.cancelDocumentPopUpWin_billNo);
        customerCodeTextView = view.findViewById(R.id.cancelDocumentPopUpWin_customerCode);
        customerNameTextView = view.findViewById(R.id.cancelDocumentPopUpWin_customerName);
        amountTextView = view.findViewById(R.id.cancelDocumentPopUpWin_amount);
        statusTextView = view.findViewById(R.id.cancelDocumentPopUpWin_status);
        UUIDTextView = view.findViewById(R.id.cancelDocumentPopUpWin_UUID);
        statusCardView = view.findViewById(R.id.cancelDocumentPopUpWin_statusCardView);

        // The label is set from the status code first so that the status 2 branch below can
        // overwrite it.
        statusTextView.setText(EInvoiceValue.getInvoiceStatusString(mContext, billEntity.IRBM_Status));

        btn_cancel = view.findViewById(R.id.cancelDocumentPopUpWin_cancelBtn);
        btn_cancelDocument = view.findViewById(R.id.cancelDocumentPopUpWin_cancelDocumentBtn);

        // Codes 0 to 5 each get a colour; any other code leaves the card's tint as the layout
        // defines it, though the label above is still set.
        if (billEntity.IRBM_Status == 0) {
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_blue));
        } else if (billEntity.IRBM_Status == 1) {
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_purple));
        } else if (billEntity.IRBM_Status == 2) {
            // Status 2 splits on the reject timestamp, which must be non-null here. An empty value
            // keeps the looked-up label with green. A non-empty value replaces the label with
            // Rejected and uses red, the same colour as code 5.
            if(billEntity.IRBM_RejectDateTime.isEmpty()){
                statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_green));
            }else{
                statusTextView.setText("Rejected");
                statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_red));
            }
        } else if (billEntity.IRBM_Status == 3) {
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_red_bright));
        } else if (billEntity.IRBM_Status == 4) {
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_orange));
        } else if (billEntity.IRBM_Status == 5) {
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_red));
        }

        billNoTextView.setText(billEntity.billNo);
        UUIDTextView.setText(billEntity.IRBM_UUID);
        LinearLayout customerCodeLinearLayout = view.findViewById(R.id.cancelDocumentPopUpWin_customerCodeLinearLayout);
        // The bill constructor shows the customer code row, while the consolidated constructor
        // hides it.
        customerCodeLinearLayout.setVisibility(View.VISIBLE);

        customerCodeTextView.setText(billEntity.fromTo);
        customerNameTextView.setText(billEntity.companyTo);
        amountTextView.setText(Arith.showAmount(billEntity.amount));

        // Cancel only dismisses, which also runs the dismiss listener that restores the activity's
        // brightness.
        btn_cancel.setOnClickListener(view -> dismiss());

        btn_cancelDocument.setOnClickListener(cancelDocumentOnClick);

        // Focus is requested before the popup is shown; the popup is made focusable at the end of
        // the constructor so this field can take input once it is displayed.
        cancelReasonEditText.setFocusable(true);
        cancelReasonEditText.setFocusableInTouchMode(true);
        cancelReasonEditText.requestFocus();

        final InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        cancelReasonEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME Done action or an Enter key event hides the keyboard. The event
                // is null for plain IME actions, which is why it is checked before use. Returning
                // true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);  // hide keypad
                    return true;
                }
                return false;
            }
        });
        // The keyboard request waits 200 ms so it runs after the caller has had a chance to show
        // the popup; during construction the edit text is not yet attached to a window.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(cancelReasonEditText, 1);
            }
        }, 200);


        // Together with setFocusable at the end, touches outside the content can dismiss the
        // popup.
        this.setOutsideTouchable(true);
        this.setContentView(view);

        Window window = mContext.getWindow();
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams windowLP = window.getAttributes();

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // The popup is capped at 600 dp, and displays narrower than the cap get 95 percent of
        // their width instead.
        int maxWidth = 600;
        // This value is in pixels. For example, 600 dp at density 2.0 gives 1200 px.
        float maxWidthInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxWidth, mContext.getResources().getDisplayMetrics());
        int width;
        // At density 2.0 a 1000 px display is not above the 1200 px cap, so the width becomes 950.
        // A 1500 px display gets exactly 1200.
        if (display.getWidth() > maxWidthInPixels) {
            width = (int) maxWidthInPixels;
        } else {
            width = (int) (display.getWidth() * 0.95);
        }
        this.setWidth(width);


        // Dimming is applied to the host activity's window now, at construction, rather than when
        // the popup is shown. Alpha 0.5 plus FLAG_DIM_BEHIND greys the activity out. Only the
        // dismiss listener sets alpha back to 1 and clears the flag, so each built popup has to be
        // shown and dismissed to restore the activity's look.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });

        // The animation style comes from the powermenu library's resources.
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        // Making the popup focusable lets the reason field receive keyboard input while the popup
        // is open.
        this.setFocusable(true);
    }

    /**
     * Fills the same layout from a consolidated record. The document number comes from
     * IRBM_InternalID, the customer code row is hidden and the name is fixed to General Public.
     * Status 2 is always green, with no reject check. Every step after the field filling matches
     * the bill constructor.
     */
    public CancelDocumentPopUpWindow(final Activity mContext, ConsolidateEInvoiceEntity consolidateEInvoiceEntity, View.OnClickListener cancelDocumentOnClick) {
        this.mContext = mContext;
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        view = layoutInflater.inflate(R.layout.popupwin_cancel_document, null);
        cancelReasonTextField = view.findViewById(R.id.cancelDocumentPopUpWin_cancelReasonTextField);
        cancelReasonEditText = view.findViewById(R.id.cancelDocumentPopUpWin_cancelReasonEditTextField);



        billNoTextView = view.findViewById(R.id.cancelDocumentPopUpWin_billNo);
        customerCodeTextView = view.findViewById(R.id.cancelDocumentPopUpWin_customerCode);
        customerNameTextView = view.findViewById(R.id.cancelDocumentPopUpWin_customerName);
        amountTextView = view.findViewById(R.id.cancelDocumentPopUpWin_amount);
        statusTextView = view.findViewById(R.id.cancelDocumentPopUpWin_status);
        UUIDTextView = view.findViewById(R.id.cancelDocumentPopUpWin_UUID);
        statusCardView = view.findViewById(R.id.cancelDocumentPopUpWin_statusCardView);

        statusTextView.setText(EInvoiceValue.getInvoiceStatusString(mContext, consolidateEInvoiceEntity.IRBM_Status));

        btn_cancel = view.findViewById(R.id.cancelDocumentPopUpWin_cancelBtn);
        btn_cancelDocument = view.findViewById(R.id.cancelDocumentPopUpWin_cancelDocumentBtn);

        // Same colour table as the bill constructor except status 2, which has no Rejected
        // override here.
        if (consolidateEInvoiceEntity.IRBM_Status == 0) {
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_blue));
        } else if (consolidateEInvoiceEntity.IRBM_Status == 1) {
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_purple));
        } else if (consolidateEInvoiceEntity.IRBM_Status == 2) {
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_green));
        } else if (consolidateEInvoiceEntity.IRBM_Status == 3) {
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_red_bright));
        } else if (consolidateEInvoiceEntity.IRBM_Status == 4) {
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_orange));
        } else if (consolidateEInvoiceEntity.IRBM_Status == 5) {
            statusCardView.getBackground().setTint(ContextCompat.getColor(mContext, R.color.blb_red));
        }


        billNoTextView.setText(consolidateEInvoiceEntity.IRBM_InternalID);
        UUIDTextView.setText(consolidateEInvoiceEntity.IRBM_UUID);
        LinearLayout customerCodeLinearLayout = view.findViewById(R.id.cancelDocumentPopUpWin_customerCodeLinearLayout);
        // Hidden because a consolidated record has no single customer code to show.
        customerCodeLinearLayout.setVisibility(View.GONE);

        customerNameTextView.setText("General Public");
        amountTextView.setText(Arith.showAmount(consolidateEInvoiceEntity.amount));

        btn_cancel.setOnClickListener(view -> dismiss());

        btn_cancelDocument.setOnClickListener(cancelDocumentOnClick);

        cancelReasonEditText.setFocusable(true);
        cancelReasonEditText.setFocusableInTouchMode(true);
        cancelReasonEditText.requestFocus();

        final InputMethodManager inputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        cancelReasonEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE ||
                        event != null &&
                                event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);  // hide keypad
                    return true;
                }
                return false;
            }
        });
        // Same 200 ms delayed keyboard request as the bill constructor, for the same reason.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(cancelReasonEditText, 1);
            }
        }, 200);


        this.setOutsideTouchable(true);
        this.setContentView(view);

        Window window = mContext.getWindow();
        Display display = mContext.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams windowLP = window.getAttributes();

        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        int maxWidth = 600;
        float maxWidthInPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxWidth, mContext.getResources().getDisplayMetrics());
        int width;
        // Same 600 dp cap and 95 percent fallback as the bill constructor.
        if (display.getWidth() > maxWidthInPixels) {
            width = (int) maxWidthInPixels;
        } else {
            width = (int) (display.getWidth() * 0.95);
        }
        this.setWidth(width);


        // Same dimming now and restoring on dismiss as the bill constructor.
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.5f;
        mContext.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContext.getWindow().setAttributes(lp);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
                lp.alpha = 1f;
                mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mContext.getWindow().setAttributes(lp);
            }
        });

        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        this.setFocusable(true);
    }

}
