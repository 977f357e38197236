/*
 * Shows a modal dialog that sends a bill message, with or without a file, to a WhatsApp number
 * through WhatsAppOwnAPI. The constructor fills quick-pick buttons with the POS profile's default
 * number and, when a bill remark is given, the customer's phone and mobile; tapping one copies its
 * number into the text field. Send checks the API configuration, picks a number from the field or
 * from fallbacks, then calls the text or the PDF sender. Orientation is locked from construction
 * until dismiss, and onStart sizes and dims the window.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.ui.utills.ToastUtils;
import com.valsaren.sqlmpos.ui.utills.WhatsAppOwnAPI;

import java.io.File;

public class SendWhatsappDialog extends Dialog {

    private Button btn_send;
    private Button btn_cancel;
    private Button btn_customerPhone;
    private Button btn_customerMobile;
    private Button btn_default;


    private LinearLayout customerLinearLayout;
    private TextInputLayout sendNumberTextField;
    private TextView customerCompanyNameTextView;
    private TextView customerAttnTextView;

    private Context mContext;
    private MainActivity mainActivity;


    public SendWhatsappDialog(Activity context, MainActivity mainActivity
            , BillRemarkEntity billRemark, File file, String message
    ) {
        super(context, R.style.dialog_popupwindow);
        this.mContext = context;
        this.mainActivity = mainActivity;
        // Paired with the unlockOrientation call in dismiss.
        this.mainActivity.lockOrientation();

        // 加载布局
        View view = LayoutInflater.from(context).inflate(R.layout.popupwin_send_whatsapp, null);
        setContentView(view); // 设置布局

        btn_cancel = view.findViewById(R.id.sendWhatsapp_cancelButton);
        btn_send = view.findViewById(R.id.sendWhatsapp_sendButton);
        btn_default = view.findViewById(R.id.sendWhatsapp_defaultNoBtn);
        btn_customerPhone = view.findViewById(R.id.sendWhatsapp_phoneNoBtn);
        btn_customerMobile = view.findViewById(R.id.sendWhatsapp_mobileNoBtn);
        customerLinearLayout = view.findViewById(R.id.sendWhatsapp_customerLinearLayout);
        sendNumberTextField = view.findViewById(R.id.sendWhatsapp_sendNumberTextField);
        customerCompanyNameTextView = view.findViewById(R.id.sendWhatsapp_customerCompanyName);
        customerAttnTextView = view.findViewById(R.id.sendWhatsapp_customerAttn);

        // A missing or empty default number shows "-". The default button copies the profile
        // value, not its label, so "-" never reaches the field.
        if (mainActivity.mainViewModel.POSProfile.defaultWhatsAppNo != null && !mainActivity.mainViewModel.POSProfile.defaultWhatsAppNo.isEmpty()) {
            btn_default.setText(mainActivity.mainViewModel.POSProfile.defaultWhatsAppNo);
        }else{
            btn_default.setText("-");
        }


        // Without a remark, the customer block is hidden and the phone and mobile buttons get no
        // click listeners.
        if (billRemark == null) {
            customerLinearLayout.setVisibility(View.GONE);
        } else {
            customerLinearLayout.setVisibility(View.VISIBLE);

            if (billRemark.companyName != null && !billRemark.companyName.isEmpty()) {
                customerCompanyNameTextView.setText(billRemark.companyName);
            }else{
                customerCompanyNameTextView.setText("-");
            }

            // An empty attention name hides its view rather than showing "-".
            if (billRemark.customerName != null && !billRemark.customerName.isEmpty()) {
                customerAttnTextView.setText(billRemark.customerName);
                customerAttnTextView.setVisibility(View.VISIBLE);
            }else{
                customerAttnTextView.setText("-");
                customerAttnTextView.setVisibility(View.GONE);
            }

            if (billRemark.phone != null && !billRemark.phone.isEmpty()) {
                btn_customerPhone.setText(billRemark.phone);
            }else{
                btn_customerPhone.setText("-");
            }

            if (billRemark.mobile != null && !billRemark.mobile.isEmpty()) {
                btn_customerMobile.setText(billRemark.mobile);
            }else{
                btn_customerMobile.setText("-");
            }

            // Each listener rechecks the remark's own field, so tapping a button that shows "-"
            // leaves the number field untouched.
            btn_customerPhone.setOnClickListener(v -> {
                if (billRemark.phone != null && !billRemark.phone.isEmpty()) {
                    sendNumberTextField.getEditText().setText(billRemark.phone);
                }
            });

            btn_customerMobile.setOnClickListener(v -> {
                if (billRemark.mobile != null && !billRemark.mobile.isEmpty()) {
                    sendNumberTextField.getEditText().setText(billRemark.mobile);
                }
            });


        }

        btn_default.setOnClickListener(v -> {
            sendNumberTextField.getEditText().setText(mainActivity.mainViewModel.POSProfile.defaultWhatsAppNo);
        });




        btn_cancel.setOnClickListener(view1 -> SendWhatsappDialog.this.dismiss());

        btn_send.setOnClickListener(view1 -> {
            try {
                // check that API url, tenant id and token are configured
                if (!WhatsAppOwnAPI.isConfigComplete(
                        mainActivity.mainViewModel.POSProfile.whatsAppApiUrl,
                        mainActivity.mainViewModel.POSProfile.whatsAppTenantId,
                        mainActivity.mainViewModel.POSProfile.whatsAppToken
                )) {
                    ToastUtils.toastShort(mainActivity, mainActivity.getString(R.string.string_whatsappOwnApiConfigMissing));

                    Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
                    btn_send.startAnimation(shake);
                    return;
                }

                // Only digits count, so a field holding only spaces or symbols gives an empty
                // number and triggers the fallbacks below.
                String phoneNo = extractPhoneNumber(sendNumberTextField.getEditText().getText().toString());

                if (phoneNo.isEmpty()) {

                    // Fallback order: with no remark, the profile default; with a remark, its
                    // phone, then its mobile, then the profile default. Example: empty field,
                    // phone "N/A" and mobile "012-3456789" give "0123456789". If every source
                    // yields no digits, the send is refused with a toast and a shake.
                    if (billRemark == null) {
                        phoneNo = extractPhoneNumber(mainActivity.mainViewModel.POSProfile.defaultWhatsAppNo);
                        if (phoneNo.isEmpty()) {
                            ToastUtils.toastShort(mainActivity,
                                    mainActivity.getString(R.string.string_WhatsAppEmptyPhoneNo));
                            Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
                            btn_send.startAnimation(shake);
                            return;
                        }
                    } else {
                        if (billRemark.phone != null && !extractPhoneNumber(billRemark.phone).isEmpty()) {
                            phoneNo = extractPhoneNumber(billRemark.phone);
                        } else if (billRemark.mobile != null && !extractPhoneNumber(billRemark.mobile).isEmpty()) {
                            phoneNo = extractPhoneNumber(billRemark.mobile);
                        } else {
                            phoneNo = extractPhoneNumber(mainActivity.mainViewModel.POSProfile.defaultWhatsAppNo);
                            if (phoneNo.isEmpty()) {
                                ToastUtils.toastShort(mainActivity, mainActivity.getString(R.string.string_WhatsAppEmptyPhoneNo));
                                Animation shake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
                                btn_send.startAnimation(shake);
                                return;
                            }
                        }
                    }
                }


                // The digits actually used are written back into the field, so the user sees the
                // number even when a fallback supplied it.
                this.sendNumberTextField.getEditText().setText(phoneNo);

                // A null file sends only the message text; otherwise the file is sent together
                // with the message.
                if (file == null) {

                    WhatsAppOwnAPI.sendTextWithMessage(mainActivity, this,
                            mainActivity.mainViewModel.POSProfile.whatsAppApiUrl,
                            mainActivity.mainViewModel.POSProfile.whatsAppTenantId,
                            mainActivity.mainViewModel.POSProfile.whatsAppToken,
                            phoneNo, message);


                } else {

                    WhatsAppOwnAPI.sendPdfWithMessage(mainActivity, this,
                            mainActivity.mainViewModel.POSProfile.whatsAppApiUrl,
                            mainActivity.mainViewModel.POSProfile.whatsAppTenantId,
                            mainActivity.mainViewModel.POSProfile.whatsAppToken,
                            phoneNo, file, message);

                }

            } catch (Exception e) {
                // Any exception while sending is only logged; the dialog stays open and no toast
                // is shown.
                Log.e("GreenAPI", "SendWhatsappDialog: ", e);
            }

        });

        //  touching outside the dialog does not dismiss it
        setCancelable(false);
        // setCancelable(false) above also stops the back key from closing the dialog, so only the
        // Cancel button or a direct dismiss call closes it.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        //获取该Dialog对应的Window
        Window dialogWindow = this.getWindow();
        // Width is capped at 600 dp, otherwise 90% of the screen; height is always 80%. Example: a
        // 1080 x 2340 px screen at density 2.625 has 600 dp = 1575 px, so the window becomes 972 x
        // 1872 px.
        if (null != dialogWindow) {
            DisplayMetrics dm = new DisplayMetrics();
            mainActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);

            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            if (screenWidth > TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, mainActivity.getResources().getDisplayMetrics())) {
                screenWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, mainActivity.getResources().getDisplayMetrics());
            } else {
                screenWidth = (int) (screenWidth * 0.90);
            }
            screenHeight = (int) (screenHeight * 0.80);

            dialogWindow.setLayout(screenWidth, screenHeight);

            WindowManager.LayoutParams wl = dialogWindow.getAttributes();
            wl.dimAmount = 0.5f;
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialogWindow.setAttributes(wl);
        }
    }

    @Override
    public void dismiss() {
        // Unlocks orientation after the dialog closes, then resets this dialog window's alpha to
        // fully opaque.
        super.dismiss();
        mainActivity.unlockOrientation();

        Window window = getWindow();
        if (window == null) return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = 1.0f;
        window.setAttributes(lp);
    }


    /**
     * Keeps only digit characters and returns "" for null. Example: "+60 12-345 6789" becomes
     * "60123456789". It is used both to test for an empty number and to produce the number that is
     * sent.
     */
    public static String extractPhoneNumber(String input) {
        if (input == null) {
            return "";
        }
        return input.replaceAll("[^\\d]", "");
    }


}
