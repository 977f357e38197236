/*
 * Renders cash drawer ledger rows as one plain text line each inside a LinearLayout. bind clears
 * the layout and adds a TextView per record from createLine. Each line's text comes from
 * getLineText, which joins the getLabel label for the source type with the signedAmount value of a
 * confirmed row.
 */
package com.valsaren.sqlmpos.ui.cashDrawer;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.List;

public class CashDrawerViewBinder {
    private CashDrawerViewBinder() {
    }

    public static void bind(Context context, LinearLayout linearLayout, List<CashDrawerEntity> records) {
        if (linearLayout == null) {
            return;
        }

        // The layout is cleared before the empty check, so a null or empty list leaves no stale
        // lines behind.
        linearLayout.removeAllViews();
        if (records == null || records.isEmpty()) {
            return;
        }

        for (CashDrawerEntity item : records) {
            linearLayout.addView(createLine(context, item));
        }
    }

    /**
     * Builds one line with 12sp text and 2dp padding above and below; the open balance line is set
     * bold.
     */
    private static TextView createLine(Context context, CashDrawerEntity item) {
        TextView textView = new TextView(context);
        textView.setText(getLineText(context, item));
        textView.setTextSize(12);
        textView.setTextColor(context.getResources().getColor(R.color.blb_black));
        textView.setPadding(0, dp(context, 2), 0, dp(context, 2));
        if ("OPEN_BALANCE".equals(item.sourceType)) {
            textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        }

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    public static String getLineText(Context context, CashDrawerEntity item) {
        // Unconfirmed rows, such as a pending cash payment whose amount is still 0, show the
        // unconfirmed text instead of an amount.
        String amount = item.confirmed ? signedAmount(item) : context.getString(R.string.string_cashDrawerUnconfirmed);
        String label = getLabel(context, item);
        String billInfo = item.billNo == null || item.billNo.isEmpty() ? "" : "  " + item.billNo;
        String reason = item.reason == null || item.reason.isEmpty() ? "" : "  " + item.reason;
        // Order is time, label, bill number, amount, cashier, reason, joined by two spaces; an
        // empty bill number or reason is dropped along with its separator.
        return item.dateTime + "  " + label + billInfo + "  " + amount + "  " + item.cashier + reason;
    }

    /**
     * KICK_ONLY and any unrecognised source type fall back to the generic kick label.
     */
    public static String getLabel(Context context, CashDrawerEntity item) {
        if ("OPEN_BALANCE".equals(item.sourceType)) {
            return context.getString(R.string.string_settlementTitleOpenBalance);
        }
        if ("CASH_PAYMENT".equals(item.sourceType)) {
            return context.getString(R.string.string_cashDrawerCashPayment);
        }
        if ("CHANGE_OUT".equals(item.sourceType)) {
            return context.getString(R.string.string_cashDrawerChangeOut);
        }
        if ("VOID_CASH_REFUND".equals(item.sourceType)) {
            return context.getString(R.string.string_cashDrawerVoidCashRefund);
        }
        if ("MANUAL".equals(item.sourceType)) {
            return context.getString(R.string.string_cashDrawerManual);
        }
        if ("TEST_KICK".equals(item.sourceType)) {
            return context.getString(R.string.string_cashDrawerTestKick);
        }
        return context.getString(R.string.string_cashDrawerKick);
    }

    /**
     * OUT gets a minus, NONE gets no sign, and IN or any other direction gets a plus.
     */
    public static String signedAmount(CashDrawerEntity item) {
        String prefix = "OUT".equals(item.direction) ? "-" : "+";
        if ("NONE".equals(item.direction)) {
            prefix = "";
        }
        return prefix + Arith.showAmount(item.amount);
    }

    /**
     * Converts dp to pixels with rounding, e.g. 2dp at density 2.625 is 5.25, which becomes 5.
     */
    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
