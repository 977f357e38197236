package com.valsaren.sqlmpos.ui.payment.bmmb;

/**
 * BMMB Pay — UnionPay SmartPOS constants.
 */
public final class BmmbPaymentConstants {

    // ── receiveBy / paymentType tags ─

    /** savedPayment {@code receiveBy} / {@code processedSalesPaymentType} for card. */
    public static final String RECEIVE_BY_BMMB_CARD    = "BankMuamalat Card";

    /** savedPayment {@code receiveBy} / {@code processedSalesPaymentType} for DuitNow. */
    public static final String RECEIVE_BY_BMMB_DUITNOW = "BankMuamalat Duitnow";

    /** Spaced variants also accepted. */
    private static final String LEGACY_SPACED_CARD      = "Bank Muamalat Card";
    /**
     * Private, so these spellings are only accepted when matching and are never offered as values
     * to store.
     */
    private static final String LEGACY_SPACED_DUITNOW   = "Bank Muamalat Duitnow";

    /** Legacy {@code processedSalesPaymentType} values also accepted. */
    private static final String LEGACY_TYPE_CARD        = "BMMB Card";
    private static final String LEGACY_TYPE_DUITNOW     = "BMMB DuitNow";

    // ── Package names ────────────────────────────────────────────────────────

    /** Production / stock package. */
    public static final String PACKAGE_BMMB     = "com.morefun.smartpos.bankpay.unionpay.bmmb";

    /** UAT / test-flavor package. */
    public static final String PACKAGE_BMMB_UAT =
            "com.morefun.smartpos.bankpay.unionpay.bmmb.uat";

    // ── Activity entry point ─────────────────────────────────────────────────

    /** Activity launched in either package. */
    public static final String CLASS_MAIN_ACTIVITY =
            "com.morefun.smartpos.bankpay.ui.MainActivity";

    // ── transId values ──────────────────

    /** Card SALE. */
    public static final String TRANS_ID_SALE       = "SALE";

    /** DuitNow QR. */
    public static final String TRANS_ID_QR_CODE    = "QR Code";

    /** VOID with {@code orgRefNo}. */
    public static final String TRANS_ID_VOID       = "VOID";

    /** Settlement (banking). */
    public static final String TRANS_ID_SETTLEMENT = "SETTLEMENT";

    private BmmbPaymentConstants() { }

    /**
     * True for the current card tag or either legacy spelling, compared case-insensitively after
     * trimming. Null is false. For example " bmmb card " matches.
     */
    public static boolean matchesCard(final String receiveByOrType) {
        if (receiveByOrType == null) {
            return false;
        }
        // Trimming first lets stored values with stray whitespace still match.
        String v = receiveByOrType.trim();
        return RECEIVE_BY_BMMB_CARD.equalsIgnoreCase(v)
                || LEGACY_SPACED_CARD.equalsIgnoreCase(v)
                || LEGACY_TYPE_CARD.equalsIgnoreCase(v);
    }

    /**
     * Same rules as matchesCard, applied to the DuitNow tags.
     */
    public static boolean matchesDuitNow(final String receiveByOrType) {
        if (receiveByOrType == null) {
            return false;
        }
        String v = receiveByOrType.trim();
        return RECEIVE_BY_BMMB_DUITNOW.equalsIgnoreCase(v)
                || LEGACY_SPACED_DUITNOW.equalsIgnoreCase(v)
                || LEGACY_TYPE_DUITNOW.equalsIgnoreCase(v);
    }
}
