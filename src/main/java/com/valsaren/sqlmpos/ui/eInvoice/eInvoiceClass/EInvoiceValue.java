package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import android.content.Context;
import android.content.SharedPreferences;

import com.valsaren.sqlmpos.App;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxDetailMgmtFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Fixed values and rules of the MyInvois (LHDN) e-invoice service.
 * <p>
 * IRBM_Status as stored locally: 0 not submitted, 1 submitted, 2 valid, 3 invalid, 4 cancelled,
 * 5 rejected. IRBM_SubmissionType: the values of the SubmissionType0..2 strings (draft, e-invoice,
 * consolidated).
 * <p>
 * The hosts are settings: the "setting" preferences keys {@link #PREF_BASE_URL} and
 * {@link #PREF_API_BASE_URL}, when not empty, replace the sandbox/production hosts below. The
 * intermediary credentials are read from the same preferences.
 */
public class EInvoiceValue {
    public static final String PREF_BASE_URL = "eInvoiceBaseUrl";
    public static final String PREF_API_BASE_URL = "eInvoiceApiBaseUrl";
    public static final String PREF_INTERMEDIARY_CLIENT_ID = "eInvoiceIntermediaryClientId";
    public static final String PREF_INTERMEDIARY_CLIENT_SECRET = "eInvoiceIntermediaryClientSecret";
    public static final String PREF_INTERMEDIARY_TIN = "eInvoiceIntermediaryTIN";

    private static final String SANDBOX_BASE_URL = "https://preprod.myinvois.hasil.gov.my";
    private static final String PRODUCTION_BASE_URL = "https://myinvois.hasil.gov.my";
    private static final String SANDBOX_API_BASE_URL = "https://preprod-api.myinvois.hasil.gov.my";
    private static final String PRODUCTION_API_BASE_URL = "https://api.myinvois.hasil.gov.my";

    /** Documents can be cancelled within 72 hours of validation. */
    public static final long CANCEL_WINDOW_MILLIS = 72L * 60 * 60 * 1000;

    /** LHDN tax type codes, index for index with TAX_TYPE_INT_LIST (sales, service, general). */
    public static final List<String> TAX_TYPE_CODE_LIST = Arrays.asList("01", "02", "06");
    public static final List<Long> TAX_TYPE_INT_LIST = TaxDetailMgmtFragment.TAX_TYPE_INT_LIST;

    private static final String LOCAL_DATE_TIME = "yyyy/MM/dd HH:mm:ss";

    private static String getSetting(String key) {
        if (App.getInstance() == null) return "";
        SharedPreferences sp = App.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
        String value = sp.getString(key, "");
        return value == null ? "" : value.trim();
    }

    private static String withoutTrailingSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** Portal host, used for the validation (share) links and QR codes. */
    public static String getBaseUrl(Boolean isProduction) {
        String override = getSetting(PREF_BASE_URL);
        if (!override.isEmpty()) return withoutTrailingSlash(override);
        return Boolean.TRUE.equals(isProduction) ? PRODUCTION_BASE_URL : SANDBOX_BASE_URL;
    }

    /** API host (/connect/token, /api/v1.0/...). */
    public static String getApiBaseUrl(Boolean isProduction) {
        String override = getSetting(PREF_API_BASE_URL);
        if (!override.isEmpty()) return withoutTrailingSlash(override);
        return Boolean.TRUE.equals(isProduction) ? PRODUCTION_API_BASE_URL : SANDBOX_API_BASE_URL;
    }

    private static String envSuffix(Boolean isProduction) {
        return Boolean.TRUE.equals(isProduction) ? "Production" : "Sandbox";
    }

    /** Intermediary client ID for the environment. */
    public static String getClientID(Boolean isProduction) {
        return getSetting(PREF_INTERMEDIARY_CLIENT_ID + envSuffix(isProduction));
    }

    /** Intermediary client secret for the environment. */
    public static String getClientSecret(Boolean isProduction) {
        return getSetting(PREF_INTERMEDIARY_CLIENT_SECRET + envSuffix(isProduction));
    }

    /** TIN of the intermediary itself; a token on behalf of this TIN is refused. */
    public static String getCompanyTIN() {
        return getSetting(PREF_INTERMEDIARY_TIN);
    }

    /** Maps the "status" text of the MyInvois responses to the local IRBM_Status. */
    public static int getInvoiceStatusIntFromLHDN(Context context, String status) {
        if (status == null) return 0;
        switch (status.trim().toLowerCase(Locale.ROOT)) {
            case "submitted": return 1;
            case "valid": return 2;
            case "invalid": return 3;
            case "cancelled":
            case "canceled": return 4;
            case "rejected": return 5;
            default: return 0;
        }
    }

    public static String getInvoiceStatusString(Context context, int status) {
        switch (status) {
            case 0: return context.getString(R.string.string_eInvoiceSettingTitleEInvoiceStatus0);
            case 1: return context.getString(R.string.string_eInvoiceSettingTitleEInvoiceStatus1);
            case 2: return context.getString(R.string.string_eInvoiceSettingTitleEInvoiceStatus2);
            case 3: return context.getString(R.string.string_generalInvalid);
            case 4: return context.getString(R.string.string_generalCancelled);
            case 5: return context.getString(R.string.string_eInvoiceSettingTitleEInvoiceStatus5);
            default: return "";
        }
    }

    /** Bill lines and buyer may change only while the document is not submitted, invalid or cancelled. */
    public static boolean enableEditInvoice(int status) {
        return status == 0 || status == 3 || status == 4;
    }

    /**
     * Time left to cancel a valid (or rejected) document, counted from its validation time, or
     * null when there is none.
     */
    public static String getCancelTimeRemaining(int status, String validatedDateTime) {
        if (!(status == 2 || status == 5) || validatedDateTime == null || validatedDateTime.isEmpty()) {
            return null;
        }
        try {
            Date validated = new SimpleDateFormat(LOCAL_DATE_TIME, Locale.US).parse(validatedDateTime);
            if (validated == null) return null;
            long left = validated.getTime() + CANCEL_WINDOW_MILLIS - System.currentTimeMillis();
            if (left <= 0) return null;
            long minutes = left / 60000;
            long days = minutes / (24 * 60);
            long hours = (minutes / 60) % 24;
            return days + "d " + hours + "h " + (minutes % 60) + "m";
        } catch (Exception e) {
            return null;
        }
    }

    /** Short label of an identification type (1 BRN, 2 NRIC, 3 passport, 4 army). */
    public static String getIdType(Context context, int idType) {
        switch (idType) {
            case 1: return context.getString(R.string.string_eInvoiceSettingTitleBRN);
            case 2: return context.getString(R.string.string_eInvoiceSettingTitleIC);
            case 3: return context.getString(R.string.string_eInvoiceSettingTitlePassport);
            case 4: return context.getString(R.string.string_eInvoiceSettingTitleArmy);
            default: return "";
        }
    }

    /** Dropdown label of an identification type, the same text the profile/customer screens compare. */
    public static String getIdTypeFullString(Context context, int idType) {
        switch (idType) {
            case 1: return context.getString(R.string.string_eInvoiceSettingTitleIdentificationType1);
            case 2: return context.getString(R.string.string_eInvoiceSettingTitleIdentificationType2);
            case 3: return context.getString(R.string.string_eInvoiceSettingTitleIdentificationType3);
            case 4: return context.getString(R.string.string_eInvoiceSettingTitleIdentificationType4);
            default: return context.getString(R.string.string_eInvoiceSettingTitleIdentificationType0);
        }
    }

    /** Submission type value of a dropdown label; an unknown label gives the default (consolidated). */
    public static int getSubmissionType(Context context, String label) {
        if (context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0).equals(label)) {
            return Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType0Value));
        } else if (context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1).equals(label)) {
            return Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType1Value));
        }
        return Integer.parseInt(context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2Value));
    }

    /** New bills and customers default to consolidated submission (type 2). */
    public static String getDefaultSubmissionTypeString(Context context) {
        return context.getString(R.string.string_eInvoiceSettingTitleEInvoiceSubmissionType2);
    }

    /** Returns the first missing supplier field as a message, or null when the profile is usable. */
    public static String checkSupplierValid(Context context, EInvoiceProfileEntity profile) {
        if (profile == null || isNullOrEmpty(profile.name)) {
            return context.getString(R.string.string_eInvoiceHandlerHintEmptySupplierName);
        }
        if (isNullOrEmpty(profile.TIN)) {
            return context.getString(R.string.string_eInvoiceHandlerHintEmptySupplierTIN);
        }
        if (isNullOrEmpty(profile.idNo)) {
            return context.getString(R.string.string_eInvoiceHandlerHintEmptySupplierIdentificationNo);
        }
        if (isNullOrEmpty(profile.bizActDesc)) {
            return context.getString(R.string.string_eInvoiceHandlerHintEmptySupplierBusinessActivityDescription);
        }
        return null;
    }

    private static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * MyInvois date-times are UTC ("2024-07-01T10:15:30Z", optionally with fractions); returns the
     * device-local "yyyy/MM/dd HH:mm:ss", or "" when absent or unreadable.
     */
    public static String getSystemDateTimeFromGMT(String gmtDateTime) {
        if (gmtDateTime == null || gmtDateTime.trim().isEmpty()) return "";
        String s = gmtDateTime.trim();
        if (s.endsWith("Z")) s = s.substring(0, s.length() - 1);
        int dot = s.indexOf('.');
        if (dot > 0) s = s.substring(0, dot);
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
            in.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = in.parse(s);
            return date == null ? "" : new SimpleDateFormat(LOCAL_DATE_TIME, Locale.US).format(date);
        } catch (Exception e) {
            return "";
        }
    }

    private static String toGMT(String localDateTime, String pattern) {
        try {
            Date date = new SimpleDateFormat(LOCAL_DATE_TIME, Locale.US).parse(localDateTime);
            SimpleDateFormat out = new SimpleDateFormat(pattern, Locale.US);
            out.setTimeZone(TimeZone.getTimeZone("UTC"));
            return out.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /** UTC issue date "yyyy-MM-dd" of a local "yyyy/MM/dd HH:mm:ss". */
    public static String getGMTDate(String localDateTime) {
        return toGMT(localDateTime, "yyyy-MM-dd");
    }

    /** UTC issue time "HH:mm:ssZ" of a local "yyyy/MM/dd HH:mm:ss". */
    public static String getGMTTime(String localDateTime) {
        return toGMT(localDateTime, "HH:mm:ss'Z'");
    }
}
