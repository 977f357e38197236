/*
 * Shows a payment dialog with a DuitNow QR bitmap, the amount and the company name, and checks for
 * payment in the background. Polling starts in the constructor: a Runnable posted to a main-looper
 * Handler starts a worker thread that calls RHBDuitnowHandler.paymentInquiryFromServer, reads the
 * static billPaid, and returns to the UI thread to either report success and dismiss or schedule
 * the next poll. After ten seconds a manual check button appears; it stops polling, runs
 * statusInquiryFromServer the same way and resumes polling if the bill is unpaid. isPolling keeps
 * requests from overlapping, and hasHandledSuccess makes onPaymentSuccess fire once.
 */
package com.valsaren.sqlmpos.ui.payment.RHB;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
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

public class ShowRHBDuitNowDialog extends Dialog {

    private Context mContext;
    private MainActivity mainActivity;
    private Button btn_cancel;
    private Button btn_inquiry;
    private ImageView imageView;
    private AVLoadingIndicatorView loadingIndicatorView;
    private TextView AmountTextView;
    private TextView MerchantNameTextView;
    private String billNo;
    /**
     * Tied to the main looper, so each queued tick and its rescheduling run on the UI thread,
     * while the network calls move to worker threads.
     */
    private Handler pollingHandler = new Handler(Looper.getMainLooper());
    private Runnable pollingRunnable;
    /**
     * Reset on each start of polling; the time elapsed since it picks the poll interval and when
     * the manual button shows.
     */
    private long pollingStartTime;
    private boolean isPollingStopped = false;  // 标志停止轮询
    private boolean isPolling = false; // 标志位防止重复调用
    /**
     * Guards listener.onPaymentSuccess, so polling and a manual check that both see the bill paid
     * report it only once.
     */
    private boolean hasHandledSuccess;

    /**
     * Builds the view, hides the manual button and spinner, and starts polling at once, so the
     * first request goes out five seconds after construction whether or not show() has been
     * called.
     */
    public ShowRHBDuitNowDialog(Activity context,
                                MainActivity mainActivity,
                                Bitmap bitmap,
                                String billNo,
                                double totalPayment,
                                PaymentStatusListener listener) {
        super(context, R.style.dialog_popupwindow);
        mContext = context;
        this.mainActivity = mainActivity;
        this.billNo = billNo;
        hasHandledSuccess = false;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popupwin_show_rhb_duitnow, null);
        setContentView(view);
        btn_cancel = view.findViewById(R.id.showRHBDuitNow_cancelBtn);
        btn_inquiry = view.findViewById(R.id.showRHBDuitNow_inquiryMenuallyBtn);
        imageView = view.findViewById(R.id.showRHBDuitNow_touchImageView);
        AmountTextView = view.findViewById(R.id.showRHBDuitNow_Title);
        MerchantNameTextView = view.findViewById(R.id.showRHBDuitNow_MerchantName);
        loadingIndicatorView = view.findViewById(R.id.showRHBDuitNow_inquiryLoadingView);

        AmountTextView.setText("RM " + Arith.showAmount(totalPayment));
        MerchantNameTextView.setText(mainActivity.mainViewModel.POSProfile.company);

        imageView.setImageBitmap(bitmap);

        // 隐藏 inquiry 按钮和 loading 图标
        btn_inquiry.setVisibility(View.INVISIBLE);
        loadingIndicatorView.setVisibility(View.INVISIBLE);

        btn_cancel.setOnClickListener(v -> {
            stopPollingStatus();
            dismiss();
        });

        btn_inquiry.setOnClickListener(v -> {
            stopPollingStatus();
            inquiryManually(listener);
        });

        // Back presses and outside touches cannot close it, leaving cancel and a detected payment
        // as the ways out here, and both pass through dismiss(), which stops polling.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        startPollingStatus(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            // If the screen is wider than 600dp the dialog is exactly 600dp wide, otherwise it is
            // 90% of the screen: at density 2, 600dp is 1200px, so a 1080px screen gives 972px and
            // a 2560px screen gives 1200px. Height is 80% of the screen.
            Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            int screenWidth = display.getWidth();
            int screenHeight = display.getHeight();
            float maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, mContext.getResources().getDisplayMetrics());
            int dialogWidth = (int) (screenWidth > maxWidth ? maxWidth : screenWidth * 0.9);
            int dialogHeight = (int) (screenHeight * 0.8);
            window.setLayout(dialogWidth, dialogHeight);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.5f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void dismiss() {
        // Stopping polling here covers every dismissal, including the one after a detected
        // payment; orientation is then unlocked through MainActivity and the window's alpha set
        // back to 1.
        super.dismiss();
        stopPollingStatus(); // 停止轮询
        mainActivity.unlockOrientation();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.alpha = 1.0f;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Runs one status inquiry on a worker thread after the caller has stopped polling. If the bill
     * is unpaid, polling restarts with a fresh start time, so the first poll waits 5 seconds and
     * the interval goes back to 3.
     */
    private void inquiryManually(PaymentStatusListener listener) {
        if (isPolling) return; // 防止重复调用
        isPolling = true; // 设置标志位

        Thread thread = new Thread(() -> {
            try {
                mainActivity.runOnUiThread(() -> loadingIndicatorView.setVisibility(View.VISIBLE));

                RHBDuitnowHandler.statusInquiryFromServer(mContext, mainActivity, billNo);
                // Read on the same thread right after the call, before another request can
                // overwrite the shared static result; a failed request leaves billPaid false and
                // is treated as unpaid.
                boolean isPaid = RHBDuitnowHandler.billPaid; // 获取轮询结果

                mainActivity.runOnUiThread(() -> {
                    loadingIndicatorView.setVisibility(View.INVISIBLE);
                    if (isPaid) {
                        if (!hasHandledSuccess && listener != null) {
                            hasHandledSuccess = true;
                            listener.onPaymentSuccess();
                        }
                        dismiss();
                    } else {
                        startPollingStatus(listener); // 恢复轮询
                    }
                    isPolling = false; // 重置标志位
                });
            } catch (Exception e) {
                mainActivity.runOnUiThread(() -> {
                    if (listener != null) {
                        listener.onPaymentFailure(e.getMessage());
                    }
                });
                isPolling = false; // 重置标志位
            }
        });
        thread.start();
    }


    private void startPollingStatus(PaymentStatusListener listener) {
        pollingStartTime = System.currentTimeMillis(); // 记录开始轮询的时间
        isPollingStopped = false;  // 重置停止标志

        pollingRunnable = new Runnable() {
            @Override
            public void run() {
                // Skips this tick if polling was stopped or a request is still running.
                if (isPollingStopped || isPolling) return; // 防止重复调用
                isPolling = true; // 设置标志位

                Thread pollingThread = new Thread(() -> {
                    try {
                        mainActivity.runOnUiThread(() -> loadingIndicatorView.setVisibility(View.VISIBLE));

                        RHBDuitnowHandler.paymentInquiryFromServer(mContext, mainActivity, billNo);
                        boolean isPaid = RHBDuitnowHandler.billPaid; // 获取轮询结果

                        mainActivity.runOnUiThread(() -> {
                            loadingIndicatorView.setVisibility(View.INVISIBLE);

                            // Drops a result that arrives after cancel or a manual check stopped
                            // polling, because removeCallbacks cannot halt a request already
                            // running.
                            if (isPollingStopped) {
                                isPolling = false; // 重置标志位
                                return; // 如果已手动停止轮询，跳过后续逻辑
                            }

                            if (isPaid) {
                                if (!hasHandledSuccess && listener != null) {
                                    hasHandledSuccess = true;
                                    listener.onPaymentSuccess();
                                }
                                stopPollingStatus(); // 确保停止轮询
                                dismiss();
                            } else {
                                // The interval depends on elapsed time: a poll that finishes 20 s
                                // after the start waits 3000 ms, and one that finishes 75 s after
                                // waits 5000 ms. Once more than 10 s have passed, the manual check
                                // button is shown.
                                long elapsedTime = System.currentTimeMillis() - pollingStartTime;
                                int pollingInterval = elapsedTime < 60000 ? 3000 : 5000;

                                if (elapsedTime > 10000) {
                                    btn_inquiry.setVisibility(View.VISIBLE);
                                }

                                // Each tick is scheduled only after the previous request has
                                // finished, so the interval runs from the end of one request to
                                // the start of the next.
                                pollingHandler.postDelayed(pollingRunnable, pollingInterval);
                            }
                            isPolling = false; // 重置标志位
                        });
                    } catch (Exception e) {
                        mainActivity.runOnUiThread(() -> {
                            if (listener != null) {
                                listener.onPaymentFailure(e.getMessage());
                            }
                            stopPollingStatus();
                        });
                        isPolling = false; // 重置标志位
                    }
                });
                pollingThread.start();
            }
        };

        pollingHandler.postDelayed(pollingRunnable, 5000); // 初始轮询间隔5秒
    }

    /**
     * Sets the flag that in-flight and queued polls check, and removes any pending tick; a request
     * already running still finishes, but its result is ignored.
     */
    private void stopPollingStatus() {
        isPollingStopped = true;  // 设置停止标志
        pollingHandler.removeCallbacks(pollingRunnable); // 移除所有排队的轮询
    }


}
