package com.valsaren.sqlmpos.ui.utills;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valsaren.sqlmpos.R;

/**
 * The full-screen popup PostingSQL shows while it posts bills and close-counter records: a card
 * with a title, a progress line ("Posting bill: 20 / 45"), a progress bar and a cancel button.
 * The dimmed area around the card swallows touches, so the screen underneath cannot be used
 * while posting runs. The same popup reports a failure with an OK button instead. Call it on the
 * UI thread.
 */
public class PostingProgressPopupWindow extends PopupWindow {
    private final Activity activity;
    private final TextView titleView;
    private final TextView contentView;
    private final ProgressBar progressBar;
    private final Button button;

    public PostingProgressPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(0x66000000);
        root.setClickable(true);

        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(24);
        card.setPadding(pad, pad, pad, dp(12));
        GradientDrawable cardBackground = new GradientDrawable();
        cardBackground.setColor(Color.WHITE);
        cardBackground.setCornerRadius(dp(12));
        card.setBackground(cardBackground);
        card.setClickable(true);
        int width = Math.min(activity.getResources().getDisplayMetrics().widthPixels - dp(32), dp(480));
        root.addView(card, new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        titleView = new TextView(activity);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        titleView.setTextColor(Color.BLACK);
        card.addView(titleView);

        contentView = new TextView(activity);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentView.setPadding(0, dp(12), 0, dp(12));
        card.addView(contentView);

        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        card.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        button = new Button(activity, null, android.R.attr.borderlessButtonStyle);
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.gravity = Gravity.END;
        buttonParams.topMargin = dp(8);
        card.addView(button, buttonParams);

        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
    }

    /**
     * Shows the progress of value out of max. The cancel button runs onCancel once and is then
     * disabled; the popup stays until the poster dismisses it or reports the failure.
     */
    public void showProgress(String title, String content, int value, int max, Runnable onCancel) {
        update(title, content, value, max);
        progressBar.setVisibility(View.VISIBLE);
        button.setText(activity.getString(R.string.string_generalCancel));
        button.setEnabled(true);
        button.setOnClickListener(v -> {
            button.setEnabled(false);
            if (onCancel != null) onCancel.run();
        });
        // Not focusable, so the back key cannot close it while posting runs.
        setFocusable(false);
        show();
    }

    /** With max 0 (count still unknown) the bar runs indeterminate. */
    public void update(String title, String content, int value, int max) {
        titleView.setText(title);
        contentView.setText(content);
        progressBar.setIndeterminate(max <= 0);
        if (max > 0) {
            progressBar.setMax(max);
            progressBar.setProgress(value);
        }
    }

    /**
     * Shows the message with an OK button. onClose runs once when the popup goes away, by OK or
     * by the back key.
     */
    public void showFailure(String title, String content, Runnable onClose) {
        titleView.setText(title);
        contentView.setText(content);
        progressBar.setVisibility(View.GONE);
        button.setText(activity.getString(R.string.string_generalOK));
        button.setEnabled(true);
        button.setOnClickListener(v -> dismiss());
        setFocusable(true);
        if (activity.isFinishing()) {
            // Nothing can be shown, so the caller is not kept waiting.
            if (onClose != null) onClose.run();
            return;
        }
        setOnDismissListener(() -> {
            setOnDismissListener(null);
            if (onClose != null) onClose.run();
        });
        show();
    }

    private void show() {
        if (isShowing() || activity.isFinishing()) return;
        showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    private int dp(int value) {
        return Math.round(value * activity.getResources().getDisplayMetrics().density);
    }
}
