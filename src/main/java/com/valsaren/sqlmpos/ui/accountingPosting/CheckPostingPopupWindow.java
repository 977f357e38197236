/*
 * Full-screen transparent popup that centres a card from popup_check_posting, with optional post
 * and full-status buttons. Tapping outside the card, or the cancel button, dismisses it. Callers
 * reach the other buttons through getPopupContent, attach their own handlers, then call show.
 */
package com.valsaren.sqlmpos.ui.accountingPosting;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.valsaren.sqlmpos.R;

public class CheckPostingPopupWindow extends PopupWindow {
    private final View content;

    public CheckPostingPopupWindow(Context context, boolean showPostButton, boolean showViewFullStatusButton) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        content = inflater.inflate(R.layout.popup_check_posting, null, false);
        setContentView(content);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so outside touches are handled; it is transparent so only
        // the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setElevation(dp(context, 8));

        View root = content.findViewById(R.id.checkPosting_popupRoot);
        View center = content.findViewById(R.id.checkPosting_popupCenter);
        View card = content.findViewById(R.id.checkPosting_popupCard);
        Button postButton = content.findViewById(R.id.checkPosting_postButton);
        Button viewFullStatusButton = content.findViewById(R.id.checkPosting_viewFullStatusButton);
        Button cancelButton = content.findViewById(R.id.checkPosting_cancelButton);

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Card width is min(screen − 32dp, 480dp), then raised to at least 280dp. At density 2 on
        // a 1080 px screen this gives min(1016, 960) = 960 px; on a 600 px screen it gives
        // min(536, 960) = 536, raised to 560.
        int maxPopupWidth = Math.min(screenWidth - dp(context, 32), dp(context, 480));
        ViewGroup.LayoutParams params = card.getLayoutParams();
        params.width = Math.max(maxPopupWidth, dp(context, 280));
        card.setLayoutParams(params);

        postButton.setVisibility(showPostButton ? View.VISIBLE : View.GONE);
        viewFullStatusButton.setVisibility(showViewFullStatusButton ? View.VISIBLE : View.GONE);

        // Stretch the center area to the root's inner height. That height is known
        // only after layout, so it is set in root's post() callback.
        root.post(() -> {
            int availableHeight = root.getHeight() - root.getPaddingTop() - root.getPaddingBottom();
            if (availableHeight > 0) {
                center.setMinimumHeight(availableHeight);
                center.requestLayout();
            }
        });

        // Taps on the root or centre area dismiss the popup. The card's empty listener consumes
        // its own taps so they never reach those parents.
        root.setOnClickListener(v -> dismiss());
        center.setOnClickListener(v -> dismiss());
        card.setOnClickListener(v -> {
            // Keep clicks inside the popup card from dismissing it.
        });
        cancelButton.setOnClickListener(v -> dismiss());
    }

    /**
     * Exposes the inflated view so callers can find the post and full-status buttons, which get no
     * handlers here.
     */
    public View getPopupContent() {
        return content;
    }

    public void show(View parentView) {
        showAtLocation(parentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Converts dp to pixels with rounding; e.g. 8dp at density 2.75 gives 22 px.
     */
    private static int dp(Context context, int value) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(value * density);
    }
}
