/*
 * Carries the options for one cash sales report as public mutable fields, each preset to a
 * default, so a fresh instance describes a bill listing with the defaults below. The int constants
 * are plain codes grouped by the field they belong to, and several groups reuse the same numbers,
 * so a code only means something together with its field. Nothing here validates or links fields;
 * callers set the ones that matter for the chosen reportMode.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

public class CashSalesReportRequest {
    /**
     * Report mode codes 0 to 9 for reportMode; a new request starts at MODE_LISTING_BILL.
     */
    public static final int MODE_LISTING_BILL = 0;
    public static final int MODE_LISTING_DETAIL = 1;
    public static final int MODE_GROUP_SALES = 2;
    public static final int MODE_GROUP_ITEMS = 3;
    public static final int MODE_GROUP_ITEMS_BY_PRICE = 4;
    public static final int MODE_PROFIT = 5;
    public static final int MODE_PAYMENT_SUMMARY = 6;
    public static final int MODE_LISTING_PAYMENT = 7;
    public static final int MODE_CASH_IN_OUT = 8;
    public static final int MODE_POINT_LISTING = 9;

    /**
     * Codes for listingSubtype, kept apart from the mode codes even where the numbers match, for
     * example SUB_LISTING_DETAIL and MODE_LISTING_DETAIL are both 1.
     */
    public static final int SUB_LISTING_BILL = 0;
    public static final int SUB_LISTING_DETAIL = 1;
    public static final int SUB_LISTING_CASH_IN_OUT = 2;
    public static final int SUB_LISTING_POINT = 3;
    public static final int SUB_LISTING_PAYMENT_TYPE = 4;

    public static final int SORT_ITEMS_PRODUCT = 0;
    public static final int SORT_ITEMS_AMOUNT = 1;
    public static final int SORT_ITEMS_QUANTITY = 2;
    /**
     * The price sort codes reuse 0 to 2 from the item sort codes for different columns, e.g. 1 is
     * amount for items but price here, so groupItemsSortBy and groupByPriceSortBy must not be
     * mixed.
     */
    public static final int SORT_PRICE_PRODUCT = 0;
    public static final int SORT_PRICE_PRICE = 1;
    public static final int SORT_PRICE_QTY = 2;
    public static final int SORT_PRICE_AMOUNT = 3;

    public static final int PROFIT_GROUP_DAILY = 0;
    public static final int PROFIT_GROUP_MONTHLY = 1;
    public static final int PROFIT_GROUP_PRODUCT = 2;
    public static final int PROFIT_GROUP_STOCK_GROUP = 3;
    public static final int PROFIT_GROUP_DETAIL = 4;

    public static final int PROFIT_SORT_AMOUNT = 0;
    public static final int PROFIT_SORT_COST = 1;
    public static final int PROFIT_SORT_PROFIT = 2;
    public static final int PROFIT_SORT_MARGIN = 3;
    public static final int PROFIT_SORT_GROUP = 4;

    public static final int GROUP_SALES_DAILY = 0;
    public static final int GROUP_SALES_MONTHLY = 1;
    public static final int GROUP_SALES_COLLECTION = 2;
    public static final int GROUP_SALES_PROMOTER = 3;
    public static final int GROUP_SALES_CASHIER = 4;
    public static final int GROUP_SALES_STOCK_GROUP = 5;
    public static final int GROUP_SALES_CUSTOMER = 6;

    public static final int SORT_GROUP_SALES_AMOUNT = 0;
    public static final int SORT_GROUP_SALES_GROUP = 1;

    public static final int TAX_MODE_INCLUDE = 0;
    public static final int TAX_MODE_EXCLUDE = 1;

    public int reportMode = MODE_LISTING_BILL;
    public int listingSubtype = SUB_LISTING_BILL;
    public int groupSalesBy = GROUP_SALES_DAILY;
    public int groupSalesSortBy = SORT_GROUP_SALES_AMOUNT;
    public int groupItemsSortBy = SORT_ITEMS_AMOUNT;
    public int groupByPriceSortBy = SORT_PRICE_AMOUNT;
    public int profitGroupBy = PROFIT_GROUP_DAILY;
    public int profitSortBy = PROFIT_SORT_PROFIT;
    public int profitTaxMode = TAX_MODE_EXCLUDE;
    /**
     * Filters default to the empty string, while dateFrom, dateTo and the query range stay null
     * until set.
     */
    public String promoterFilter = "";
    public String cashierFilter = "";
    public String customerFilter = "";
    public String productFilter = "";
    public boolean paperA4 = false;
    public String dateFrom;
    public String dateTo;
    public String queryRangeStart;
    public String queryRangeEnd;
    public String companyName = "";
    public int topN = 0;
}
