// Stand-in for the Sweetalert dialog library (taimoor.sultani.sweetalert2), which the registry does
// not serve. A plain android.app.Dialog whose views are built in code: a type mark (error, success,
// warning) or a progress spinner, a title, a content text and confirm/cancel buttons. The buttons
// call the listeners given; a confirm button without a listener dismisses the dialog, a cancel
// button without one cancels it. Only the members the app calls are here.
package taimoor.sultani.sweetalert2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class Sweetalert extends Dialog {
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int PROGRESS_TYPE = 5;

    /** Called with the dialog whose button was pressed. */
    public interface OnSweetClickListener {
        void onClick(Sweetalert sweetalert);
    }

    /** Holds the colour of the progress spinner shown for PROGRESS_TYPE. */
    public static class ProgressHelper {
        private final ProgressBar bar;

        ProgressHelper(ProgressBar bar) {
            this.bar = bar;
            setBarColor(Color.parseColor("#A5DC86"));
        }

        public void setBarColor(int color) {
            bar.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    private int alertType;
    private final TextView markView;
    private final ProgressBar progressBar;
    private final TextView titleView;
    private final TextView contentView;
    private final Button confirmButton;
    private final Button cancelButton;
    private final LinearLayout root;
    private final ProgressHelper progressHelper;
    private boolean showConfirm = true;
    private boolean showCancel = false;
    private OnSweetClickListener confirmListener;
    private OnSweetClickListener cancelListener;

    public Sweetalert(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
        int pad = dp(20);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        markView = new TextView(context);
        markView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        markView.setGravity(Gravity.CENTER);
        root.addView(markView, wrap());

        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        root.addView(progressBar, wrap());
        progressHelper = new ProgressHelper(progressBar);

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTextColor(Color.parseColor("#575757"));
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, wrap());

        contentView = new TextView(context);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentView.setTextColor(Color.parseColor("#797979"));
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, dp(8), 0, 0);
        root.addView(contentView, wrap());

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        buttons.setPadding(0, dp(16), 0, 0);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        cancelButton.setTextColor(Color.WHITE);
        cancelButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#D0D0D0")));
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onClick(Sweetalert.this);
            else cancel();
        });
        buttons.addView(cancelButton, wrap());
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#8CD4F5")));
        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onClick(Sweetalert.this);
            else dismissWithAnimation();
        });
        buttons.addView(confirmButton, wrap());
        root.addView(buttons, wrap());

        titleView.setVisibility(View.GONE);
        contentView.setVisibility(View.GONE);
        applyType();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private LinearLayout.LayoutParams wrap() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dp(4), dp(4), dp(4), dp(4));
        return lp;
    }

    private int dp(int value) {
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }

    /** Shows the mark or spinner of the current type; the progress type has no buttons. */
    private void applyType() {
        boolean progress = alertType == PROGRESS_TYPE;
        progressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        switch (alertType) {
            case ERROR_TYPE:
                markView.setText("\u2716");
                markView.setTextColor(Color.parseColor("#F27474"));
                break;
            case SUCCESS_TYPE:
                markView.setText("\u2714");
                markView.setTextColor(Color.parseColor("#A5DC86"));
                break;
            case WARNING_TYPE:
                markView.setText("!");
                markView.setTextColor(Color.parseColor("#F8BB86"));
                break;
            default:
                markView.setText("");
                break;
        }
        markView.setVisibility(markView.getText().length() > 0 ? View.VISIBLE : View.GONE);
        confirmButton.setVisibility(!progress && showConfirm ? View.VISIBLE : View.GONE);
        cancelButton.setVisibility(!progress && showCancel ? View.VISIBLE : View.GONE);
    }

    public void changeAlertType(int alertType) {
        this.alertType = alertType;
        applyType();
    }

    public ProgressHelper getProgressHelper() {
        return progressHelper;
    }

    public Sweetalert setTitleText(String text) {
        titleView.setText(text);
        titleView.setVisibility(text != null && !text.isEmpty() ? View.VISIBLE : View.GONE);
        return this;
    }

    public Sweetalert setContentText(String text) {
        contentView.setText(text);
        contentView.setVisibility(text != null && !text.isEmpty() ? View.VISIBLE : View.GONE);
        return this;
    }

    /** A confirm text also shows the confirm button. */
    public Sweetalert setConfirmText(String text) {
        if (text != null) {
            confirmButton.setText(text);
            showConfirmButton(true);
        }
        return this;
    }

    /** A cancel text also shows the cancel button. */
    public Sweetalert setCancelText(String text) {
        if (text != null) {
            cancelButton.setText(text);
            showCancelButton(true);
        }
        return this;
    }

    public Sweetalert showConfirmButton(boolean show) {
        showConfirm = show;
        applyType();
        return this;
    }

    public Sweetalert showCancelButton(boolean show) {
        showCancel = show;
        applyType();
        return this;
    }

    /** Sets the cancel button's text and listener in one call. */
    public Sweetalert setCancelButton(String text, OnSweetClickListener listener) {
        setCancelText(text);
        return setCancelClickListener(listener);
    }

    public Sweetalert setConfirmClickListener(OnSweetClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public Sweetalert setCancelClickListener(OnSweetClickListener listener) {
        cancelListener = listener;
        return this;
    }

    /** Takes a colour string such as "#FF0000"; a bad string throws IllegalArgumentException. */
    public Sweetalert setConfirmButtonBackgroundColor(String color) {
        confirmButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        return this;
    }

    public Sweetalert setCancelButtonBackgroundColor(String color) {
        cancelButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(color)));
        return this;
    }

    /** Closes the dialog at once, so isShowing() is false as soon as this returns. */
    public void dismissWithAnimation() {
        // Here the dialog closes with no animation, unlike the library, which first plays a
        // closing animation and only dismisses the dialog when that animation ends.
        dismiss();
    }
}
