/*
 * Shows the payment QR with the amount and company name in a dialog that cannot be dismissed by
 * back or outside touch, and polls payment status until the bill is paid or polling stops. The
 * constructor starts polling. A main-looper Handler runs a Runnable that starts a background
 * thread to call inquiryPaymentStatus and read billPaid. It then posts back to the UI thread to
 * report success and dismiss, or to schedule the next check. The cancel button and dismiss both
 * stop the loop.
 */
package com.valsaren.sqlmpos.ui.payment.FIUU;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.payment.PaymentStatusListener;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.wang.avi.AVLoadingIndicatorView;

public class ShowFIUUDuitNowDialog extends Dialog
{
    private ImageView imageView;
    private TextView AmountTextView;
    private TextView MerchantNameTextView;
    private AVLoadingIndicatorView loadingIndicatorView;
    private Button btn_cancel;
    private Context mContext;
    private MainActivity mainActivity;
    /**
     * Set while an inquiry is in flight so that a second run cannot start another one alongside
     * it.
     */
    private boolean isPolling = false;
    private String referenceId;
    private String applicationCode;
    private String secretKey;

    private Handler pollingHandler = new Handler(Looper.getMainLooper());
    private Runnable pollingRunnable;
    /**
     * Checked before each inquiry starts and again when its result returns, so a result that
     * arrives after cancel is dropped.
     */
    private boolean isPollingStopped = false;
    private long pollingStartTime;
    /**
     * Ensures onPaymentSuccess fires at most once, even if two paid results arrive.
     */
    private boolean hasHandledSuccess;

    public ShowFIUUDuitNowDialog(Activity context,
                                 MainActivity mainActivity,
                                 Bitmap qrCodeBitmap,
                                 String applicationCode,
                                 String referenceId,
                                 String secretKey,
                                 double dbl_amount,
                                 PaymentStatusListener listener)
    {
        super(context, R.style.dialog_popupwindow);
        this.mContext = context;
        this.mainActivity = mainActivity;
        this.hasHandledSuccess = false;
        this.referenceId = referenceId;
        this.applicationCode = applicationCode;
        this.secretKey = secretKey;

        View rootView = LayoutInflater.from(context).inflate(R.layout.popupwin_show_fiuu_duitnow, null);
        setContentView(rootView);

        btn_cancel = rootView.findViewById(R.id.showFIUUDuitNow_cancelBtn);
        imageView = rootView.findViewById(R.id.showFIUUDuitNow_touchImageView);
        AmountTextView = rootView.findViewById(R.id.showFIUUDuitNow_Title);
        MerchantNameTextView = rootView.findViewById(R.id.showFIUUDuitNow_MerchantName);
        loadingIndicatorView = rootView.findViewById(R.id.showFIUUDuitNow_inquiryLoadingView);

        String strAmount = "RM " + Arith.showAmount(dbl_amount);
        AmountTextView.setText(strAmount);
        MerchantNameTextView.setText(mainActivity.mainViewModel.POSProfile.company);
        imageView.setImageBitmap(qrCodeBitmap);
        loadingIndicatorView.setVisibility(View.INVISIBLE);
        btn_cancel.setOnClickListener(view -> {
            stopPollingStatus();  // 停止轮询
            dismiss();
        });
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Polling starts as soon as the dialog is built, with the first inquiry after five
        // seconds.
        startPollingStatus(listener);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Window window = getWindow();
        if (window != null)
        {
            // Width is 90% of the screen, capped at 600 dp, and height is 80% of the screen. At
            // density 2 the cap is 1200 px, so a 1080 px screen gets 972 px and a 2560 px screen
            // gets 1200 px.
            Display d = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            int width = d.getWidth();
            int height = d.getHeight();
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            float maxDialogWidthDp = 600;
            float maxDialogWidthPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, maxDialogWidthDp, displayMetrics);

            int dialogWidth = (int) (width > maxDialogWidthPixels ? maxDialogWidthPixels : width * 0.9);
            int dialogHeight = (int) (height * 0.80);

            window.setLayout(dialogWidth, dialogHeight);
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.5f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }
    }

    @Override
    public void dismiss()
    {
        // Every close path, whether cancel or payment success, goes through here, so polling stops
        // and orientation is unlocked in each case.
        super.dismiss();
        stopPollingStatus();  // 停止轮询
        mainActivity.unlockOrientation();
        Window window = getWindow();
        if (window != null)
        {
            WindowManager.LayoutParams params = window.getAttributes();
            params.alpha = 1.0f;
            window.setAttributes(params);
        }
    }

    private void startPollingStatus(PaymentStatusListener listener) {
        pollingStartTime = System.currentTimeMillis();
        isPollingStopped = false;

        pollingRunnable = new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper. It skips if polling was stopped or the previous inquiry
                // has not finished.
                if (isPollingStopped || isPolling) {
                    return;
                }

                isPolling = true;

                // 在后台线程中执行网络请求
                new Thread(() -> {
                    try {
                        // 显示加载指示器
                        mainActivity.runOnUiThread(() -> loadingIndicatorView.setVisibility(View.VISIBLE));

                        // 执行查询
                        FIUUDuitnowHandler.inquiryPaymentStatus(
                                mainActivity,
                                applicationCode,
                                referenceId,
                                secretKey);

                        // 获取结果
                        final boolean isPaid = FIUUDuitnowHandler.billPaid;

                        mainActivity.runOnUiThread(() -> {
                            loadingIndicatorView.setVisibility(View.INVISIBLE);

                            // 检查是否已停止
                            if (isPollingStopped) {
                                return;
                            }

                            if (isPaid) {
                                if (!hasHandledSuccess && listener != null) {
                                    hasHandledSuccess = true;
                                    listener.onPaymentSuccess();
                                }
                                stopPollingStatus();
                                dismiss();
                            } else {
                                // 继续轮询，使用动态延迟
                                long elapsedTime = System.currentTimeMillis() - pollingStartTime;
                                int delay = elapsedTime < 60000 ? 3000 : 5000;
                                pollingHandler.postDelayed(pollingRunnable, delay);
                            }

                            // Cleared on the UI thread after the next run is scheduled. That run
                            // is at least 3 s away, so it sees the flag cleared.
                            isPolling = false;
                        });

                    } catch (final Exception e) {
                        mainActivity.runOnUiThread(() -> {
                            // 错误处理
                            if (listener != null) {
                                listener.onPaymentFailure(e.getMessage());
                            }

                            stopPollingStatus();
                        });

                        isPolling = false;
                    }
                }).start();
            }
        };

        // 开始第一次轮询
        pollingHandler.postDelayed(pollingRunnable, 5000);
    }

    // 停止轮询
    private void stopPollingStatus() {
        isPollingStopped = true;
        // Removes any pending scheduled run. A thread already in flight still finishes, but the
        // stopped flag discards its result.
        pollingHandler.removeCallbacks(pollingRunnable);
    }
}
