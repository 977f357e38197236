/*
 * Holds the cash sales report tab's settings as plain public fields, so a screen can save and
 * restore them. fromRequest first copies the tab-only selections. Then, when a request is given,
 * it overlays the request's mode, paper, filter, grouping and sort values.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

/**
 * Snapshot of the Cash Sales Report tab UI, built from a {@link CashSalesReportRequest}
 * plus the tab's own selections.
 */
public class CashSalesReportFormState {
    public boolean reportKindQuick = true;

    public int quickModeIndex;
    public int viewAsIndex;
    public boolean topKEnabled;
    /**
     * Stored as typed; nothing here parses it into a number.
     */
    public String topNText = "";

    public int subSpinnerIndex;
    public int tertiarySpinnerIndex;

    public int reportMode;
    public int groupSalesBy;
    public int groupSalesSortBy;
    /**
     * These four fields start from request constants, so a state built without a request still has
     * a valid sort and tax mode. The other ints default to 0.
     */
    public int groupItemsSortBy = CashSalesReportRequest.SORT_ITEMS_AMOUNT;
    public int groupByPriceSortBy = CashSalesReportRequest.SORT_PRICE_AMOUNT;
    public int profitGroupBy;
    public int profitSortBy = CashSalesReportRequest.PROFIT_SORT_PROFIT;
    public int profitTaxMode = CashSalesReportRequest.TAX_MODE_EXCLUDE;
    public boolean paperA4;

    public String promoterFilter = "";
    public String cashierFilter = "";
    public String productFilter = "";

    public static CashSalesReportFormState fromRequest(
            CashSalesReportRequest req,
            boolean reportKindQuick,
            int viewAsIndex,
            boolean topKEnabled,
            String topNText,
            int subSpinnerIndex,
            int tertiarySpinnerIndex,
            int quickModeIndex) {
        CashSalesReportFormState s = new CashSalesReportFormState();
        s.reportKindQuick = reportKindQuick;
        s.quickModeIndex = quickModeIndex;
        s.viewAsIndex = viewAsIndex;
        s.topKEnabled = topKEnabled;
        // Null text becomes empty, so readers need no null check. The three filters below follow
        // the same rule.
        s.topNText = topNText != null ? topNText : "";
        s.subSpinnerIndex = subSpinnerIndex;
        s.tertiarySpinnerIndex = tertiarySpinnerIndex;
        // With a null request, the request-backed fields keep their defaults. For example,
        // profitTaxMode stays TAX_MODE_EXCLUDE and reportMode stays 0.
        if (req == null) return s;
        s.reportMode = req.reportMode;
        s.paperA4 = req.paperA4;
        s.promoterFilter = req.promoterFilter != null ? req.promoterFilter : "";
        s.cashierFilter = req.cashierFilter != null ? req.cashierFilter : "";
        s.productFilter = req.productFilter != null ? req.productFilter : "";
        s.groupSalesBy = req.groupSalesBy;
        s.groupSalesSortBy = req.groupSalesSortBy;
        s.groupItemsSortBy = req.groupItemsSortBy;
        s.groupByPriceSortBy = req.groupByPriceSortBy;
        s.profitGroupBy = req.profitGroupBy;
        s.profitSortBy = req.profitSortBy;
        s.profitTaxMode = req.profitTaxMode;
        return s;
    }
}
