/*
 * Static styling helpers for the posting check dialog. Status text views turn green when all bills
 * are done and yellow otherwise, each with its own rounded, outlined background. The dialog title
 * is built in code, and the dialog's three standard buttons get their colours, weight and sizing
 * here.
 */
package com.valsaren.sqlmpos.ui.accountingPosting;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.valsaren.sqlmpos.R;

public final class PostingDialogUiHelper {

    private static final int STATUS_GREEN = Color.parseColor("#2E7D32");
    private static final int STATUS_YELLOW = Color.parseColor("#B7791F");
    private static final int STATUS_GREEN_BG = Color.parseColor("#EAF6ED");
    private static final int STATUS_YELLOW_BG = Color.parseColor("#FFF6DB");

    private PostingDialogUiHelper() {}

    /**
     * Shows the number of pending bills; zero means nothing is pending, so it gets the green
     * style.
     */
    public static void applyPendingCount(TextView textView, int count) {
        textView.setText(String.valueOf(count));
        boolean allDone = count == 0;
        textView.setTextColor(allDone ? STATUS_GREEN : STATUS_YELLOW);
        textView.setBackground(createStatusBackground(allDone));
    }

    public static void applyServerResult(Context context, TextView textView, int totalBills, int postedBills) {
        textView.setText(context.getString(R.string.string_home_checkPosting_serverResult, postedBills, totalBills));
        // Green only when every bill is posted: 5 of 5 and 0 of 0 are green, 4 of 5 is yellow. The
        // format string takes the posted count first, then the total.
        boolean allDone = postedBills == totalBills;
        textView.setTextColor(allDone ? STATUS_GREEN : STATUS_YELLOW);
        textView.setBackground(createStatusBackground(allDone));
    }

    public static TextView createTitle(Context context) {
        TextView title = new TextView(context);
        title.setText(R.string.string_home_checkPosting_title);
        title.setTextColor(ContextCompat.getColor(context, R.color.blb_black));
        title.setTextSize(20);
        title.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
        title.setGravity(Gravity.CENTER);
        title.setPadding(24, 20, 24, 12);
        return title;
    }

    /**
     * getButton returns null until the dialog has been shown, so this must run after show().
     * styleDialogButton skips any missing button, such as a neutral button the dialog doesn't
     * have.
     */
    public static void styleDialogButtons(AlertDialog dialog) {
        Context context = dialog.getContext();
        styleDialogButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE),
                ContextCompat.getColor(context, R.color.blb_green), true);
        styleDialogButton(dialog.getButton(DialogInterface.BUTTON_NEUTRAL),
                ContextCompat.getColor(context, R.color.blb_black_lighter2), true);
        styleDialogButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE),
                ContextCompat.getColor(context, R.color.color_cancelled), false);
    }

    private static void styleDialogButton(Button button, int textColor, boolean bold) {
        if (button == null) return;
        button.setAllCaps(false);
        // Allows up to two lines so long labels wrap instead of being cut off.
        button.setSingleLine(false);
        button.setMaxLines(2);
        button.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        button.setTextColor(textColor);
        button.setTextSize(14);
        // TextView.setMinHeight and View.setMinimumHeight set separate minimums; both are 44dp so
        // neither the text layout nor the view lets the button shrink below that.
        button.setMinHeight(dp(button.getContext(), 44));
        button.setMinimumHeight(dp(button.getContext(), 44));
        button.setPadding(dp(button.getContext(), 6), 0, dp(button.getContext(), 6), 0);
        button.setGravity(Gravity.CENTER);
        button.setTypeface(Typeface.DEFAULT, bold ? Typeface.BOLD : Typeface.NORMAL);
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Each call creates a new drawable, so views never share one mutable background.
     */
    private static GradientDrawable createStatusBackground(boolean allDone) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(allDone ? STATUS_GREEN_BG : STATUS_YELLOW_BG);
        background.setStroke(1, Color.parseColor(allDone ? "#B7DEC5" : "#E8D08A"));
        background.setCornerRadius(18f);
        return background;
    }
}
