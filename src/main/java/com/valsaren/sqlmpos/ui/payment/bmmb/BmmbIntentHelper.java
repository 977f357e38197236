package com.valsaren.sqlmpos.ui.payment.bmmb;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.Locale;

import org.json.JSONObject;

/** Builds explicit {@link Intent} instances for BMMB UnionPay targets. */
public final class BmmbIntentHelper {

    private BmmbIntentHelper() { }

    /** Package name for production or UAT. */
    public static String packageForUat(boolean useUat) {
        return useUat ? BmmbPaymentConstants.PACKAGE_BMMB_UAT : BmmbPaymentConstants.PACKAGE_BMMB;
    }

    /** SALE with {@code transData.amt} as a 12-digit sen amount. */
    public static Intent buildSaleIntent(boolean useUat, double amountRm) {
        return buildPayIntent(useUat, BmmbPaymentConstants.TRANS_ID_SALE, amountRm);
    }

    /** QR Code with {@code transData.amt} as a 12-digit sen amount. */
    public static Intent buildQrIntent(boolean useUat, double amountRm) {
        return buildPayIntent(useUat, BmmbPaymentConstants.TRANS_ID_QR_CODE, amountRm);
    }

    /**
     * SALE and QR Code share this shape: an explicit component in the chosen package, a transId
     * extra, and transData as a JSON string holding only amt.
     */
    private static Intent buildPayIntent(boolean useUat, String transId, double amountRm) {
        String targetPkg = packageForUat(useUat);

        JSONObject transDataJson = new JSONObject();
        try {
            // If put fails, transData is still sent, as an empty JSON object.
            transDataJson.put("amt", formatAmountRm(amountRm));
        } catch (Exception ignored) { }

        Intent intent = new Intent()
                .setClassName(targetPkg, BmmbPaymentConstants.CLASS_MAIN_ACTIVITY);
        intent.putExtra("transId", transId);
        intent.putExtra("transData", transDataJson.toString());
        return intent;
    }

    /**
     * VOID for the selected BMMB package.
     *
     * @param orgRefNo Original transaction reference number.
     * @param amountRm The void amount in RM, sent as a 12-digit sen amount.
     */
    public static Intent buildVoidIntent(boolean useUat, String orgRefNo, double amountRm) {
        String targetPkg = packageForUat(useUat);

        JSONObject transDataJson = new JSONObject();
        try {
            transDataJson.put("amt", formatAmountRm(amountRm));
            // A null orgRefNo is sent as "" rather than omitted, so the key is always present.
            transDataJson.put("orgRefNo", orgRefNo != null ? orgRefNo : "");
        } catch (Exception ignored) { }

        Intent intent = new Intent()
                .setClassName(targetPkg, BmmbPaymentConstants.CLASS_MAIN_ACTIVITY);
        intent.putExtra("transId", BmmbPaymentConstants.TRANS_ID_VOID);
        intent.putExtra("transData", transDataJson.toString());
        return intent;
    }

    /**
     * Settlement (banking function) for the selected BMMB package, sent with an empty {@code transData}.
     */
    public static Intent buildSettlementIntent(boolean useUat) {
        String targetPkg = packageForUat(useUat);

        // Nothing is added, so transData is sent as "{}".
        JSONObject transDataJson = new JSONObject();

        Intent intent = new Intent()
                .setClassName(targetPkg, BmmbPaymentConstants.CLASS_MAIN_ACTIVITY);
        intent.putExtra("transId", BmmbPaymentConstants.TRANS_ID_SETTLEMENT);
        intent.putExtra("transData", transDataJson.toString());
        return intent;
    }

    /**
     * Fixed 12-digit sen for BMMB {@code transData.amt}, clamped to 0..999999999999.
     */
    public static String formatAmountRm(double amountRm) {
        try {
            // Rounds to the nearest sen, e.g. 25.5 RM -> 2550 -> "000000002550". NaN rounds to 0,
            // and infinity rounds to Long.MAX_VALUE and is then clamped.
            long amountSen = Math.round(amountRm * 100.0);
            if (amountSen < 0L) {
                amountSen = 0L;
            }
            // The clamp keeps the string at exactly 12 digits.
            if (amountSen > 999999999999L) {
                amountSen = 999999999999L;
            }
            // Locale.US keeps the digits ASCII whatever the device locale.
            return String.format(Locale.US, "%012d", amountSen);
        } catch (Exception ignored) {
            return "000000000000";
        }
    }

    /**
     * Returns {@code true} if the selected BMMB package is installed AND enabled.
     *
     * <p>A disabled package is treated as unavailable, even if installed.
     * We use {@link PackageManager#getApplicationInfo} instead of
     * {@link PackageManager#getPackageInfo} so we can read the {@code enabled} flag.
     */
    @SuppressWarnings("deprecation")
    public static boolean isBmmbAppInstalled(PackageManager pm, boolean useUat) {
        String pkg = packageForUat(useUat);
        try {
            // A missing package throws NameNotFoundException, which maps to false, as does any
            // other failure.
            ApplicationInfo ai = pm.getApplicationInfo(pkg, 0);
            return ai.enabled;
        } catch (Exception e) {
            return false;
        }
    }
}
