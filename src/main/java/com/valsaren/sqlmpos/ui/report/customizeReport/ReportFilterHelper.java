/*
 * Reads the promoter and cashier spinners into a CashSalesReportRequest and copies the request's
 * filters onto a CashSalesReportResult. Each filter value is either the trimmed selected item text
 * or an empty string. A missing spinner, no selection, blank text or the localized All label each
 * become the empty string.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.valsaren.sqlmpos.R;

/**
 * Maps filter spinners into {@link CashSalesReportRequest}
 * and {@link CashSalesReportResult}. "All" option → empty string (no filter).
 */
public final class ReportFilterHelper {

    private ReportFilterHelper() {}

    public static void applySpinnerFilters(Fragment fragment, CashSalesReportRequest req,
                                           Spinner promoterSpinner, Spinner cashierSpinner) {
        if (req == null || fragment == null) return;
        // The All label is read from resources, so the comparison follows the app's current
        // language.
        String all = fragment.getString(R.string.string_reportHintAll);
        req.promoterFilter = spinnerFilterValue(promoterSpinner, all);
        req.cashierFilter = spinnerFilterValue(cashierSpinner, all);
    }

    /** Returns "" when spinner is null, empty, or on "All"; otherwise the selected item text. */
    public static String spinnerFilterValue(Spinner spinner, String allLabel) {
        if (spinner == null) return "";
        Object selected = spinner.getSelectedItem();
        if (selected == null) return "";
        String text = selected.toString().trim();
        if (text.isEmpty()) return "";
        // The comparison uses the trimmed text, so an item shown as " All " still yields an empty
        // filter.
        if (allLabel != null && allLabel.equals(text)) return "";
        return text;
    }

    public static void copyFiltersToResult(CashSalesReportRequest req, CashSalesReportResult result) {
        if (req == null || result == null) return;
        result.promoterFilter = req.promoterFilter != null ? req.promoterFilter : "";
        result.cashierFilter = req.cashierFilter != null ? req.cashierFilter : "";
        result.customerFilter = req.customerFilter != null ? req.customerFilter : "";
        result.productFilter = req.productFilter != null ? req.productFilter : "";
        result.topN = req.topN;
    }
}
