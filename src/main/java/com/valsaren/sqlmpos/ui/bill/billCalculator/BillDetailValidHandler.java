/*
 * Checks the input for one bill line and returns a localized message for the first problem found,
 * or null when the input passes. The two string checks parse raw text fields. The entity check
 * also applies the cashier's minimum-price and maximum-discount permissions, read from the
 * activity's main view model.
 */
package com.valsaren.sqlmpos.ui.bill.billCalculator;

import android.content.Context;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

public class BillDetailValidHandler {

    public static String checkItemQuantityValidWithNoDisc(Context context, MainActivity activity, String quantityStr) {
        try {
            double quantityTmp = Double.parseDouble(quantityStr);
            // Zero is judged on the text that Arith.showQuantity produces, not on the double
            // itself, so the result follows that formatting.
            if (Arith.showQuantity(quantityTmp).equals("0")) {
                return context.getString(R.string.string_hintZeroQuantity);
            }
        } catch (Exception e) {
            // Any parse failure, including null or empty text, gives the invalid-quantity message.
            return context.getString(R.string.string_hintInvalidQuantity);
        }
        return null;
    }

    public static String checkItemPriceValidWithNoDisc(Context context, MainActivity activity, String priceStr) {
        try {
            double priceTmp = Double.parseDouble(priceStr);
            if (priceTmp < 0) {
                return context.getString(R.string.string_hintNegativePrice);
            }
        } catch (Exception e) {
            return context.getString(R.string.string_hintInvalidPrice);
        }
        return null;
    }

    public static String checkItemAmountValidWithNoDisc(Context context, MainActivity activity, BillDetailEntity editingBillDetailEntity) {
        if (Arith.showQuantity(editingBillDetailEntity.quantity).equals("0")) {
            return context.getString(R.string.string_hintZeroQuantity);
        }
        if (editingBillDetailEntity.price < 0) {
            return context.getString(R.string.string_hintNegativePrice);
        }

        // The price limits apply only to positive quantities; a negative quantity skips them once
        // it has passed the zero and negative-price checks.
        if (editingBillDetailEntity.quantity > 0) {
            if (editingBillDetailEntity.price < editingBillDetailEntity.minPrice && !activity.mainViewModel.userCashier.canDiscMinPrice) {
                return context.getString(R.string.string_hintAmountLessMinPrice) + Arith.showAmount(editingBillDetailEntity.minPrice);
            } else if (Arith.mul(100.0, Arith.sub(1.0, Arith.div(editingBillDetailEntity.price, editingBillDetailEntity.orgPrice))) > activity.mainViewModel.userCashier.canMaxDiscPercent) {
                return context.getString(R.string.string_hintMaxDiscountRate) + Arith.showAmount(activity.mainViewModel.userCashier.canMaxDiscPercent) + " %";
            }
        }
        return null;
    }
}
