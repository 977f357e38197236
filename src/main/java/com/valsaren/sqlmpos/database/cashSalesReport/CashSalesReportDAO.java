/*
 * Declares the queries behind the cash sales reports: bill listings, sales grouped under a label
 * with an amount and a count, item and item-by-price totals, profit rows carrying sales, cost and
 * tax amounts, and bill header fields joined to detail lines. Every query takes a start and end
 * date string. Most also take promoter, cashier and customer filters, while the profit queries
 * take customer, collection and agent filters instead. Two SQL filter fragments are kept as
 * constants next to the methods.
 */
package com.valsaren.sqlmpos.database.cashSalesReport;

import java.util.List;

/**
 * Fields in an interface are implicitly public static final, so the two fragments are compile-time
 * constant strings that can be concatenated into query text. They begin with AND, so they must
 * follow an existing WHERE condition. Each condition is off when its named parameter is the empty
 * string, and the customer value matches as a substring of HD.COMPANY or HD.FROMTO; for example,
 * 'mart' matches a company 'Supermart'. Both fragments hold identical text, so editing one leaves
 * the other unchanged.
 */
public interface CashSalesReportDAO {

    // ══════════════════════════════════════════════════════════════════════════
    // SQL FRAGMENTS
    // ══════════════════════════════════════════════════════════════════════════

    /** Promoter, cashier and customer filter fragment on HD columns. */
    String HD_FILTERS =
        " AND (:fPromoter = '' OR HD.PROMOTER = :fPromoter)"
        + " AND (:fCashier = '' OR HD.CASHIER = :fCashier)"
        + " AND (:fCustomer = '' OR HD.COMPANY LIKE '%' || :fCustomer || '%'"
        + " OR HD.FROMTO LIKE '%' || :fCustomer || '%')";

    /** Promoter, cashier and customer filter fragment for DT+HD joins. */
    String DT_HD_FILTERS =
        " AND (:fPromoter = '' OR HD.PROMOTER = :fPromoter)"
        + " AND (:fCashier = '' OR HD.CASHIER = :fCashier)"
        + " AND (:fCustomer = '' OR HD.COMPANY LIKE '%' || :fCustomer || '%'"
        + " OR HD.FROMTO LIKE '%' || :fCustomer || '%')";

    // ══════════════════════════════════════════════════════════════════════════
    // BILL LISTING
    // ══════════════════════════════════════════════════════════════════════════

    List<CashBillListingRow> loadBillListing(String startDate, String endDate,
                                              String fPromoter, String fCashier, String fCustomer);

    /**
     * Returns CashGroupSalesRow, whose fields are a text label, a double amount and an int count.
     * Its filter parameter names match the named parameters in the fragments above, where an empty
     * string switches a condition off.
     */
    List<CashGroupSalesRow> loadBillsByPayBy(String startDate, String endDate,
                                              String fPromoter, String fCashier, String fCustomer);

    // ══════════════════════════════════════════════════════════════════════════
    // GROUP SALES REPORTS
    // ══════════════════════════════════════════════════════════════════════════

    List<CashGroupSalesRow> loadGroupSalesStockGroup(String startDate, String endDate,
                                                      String fPromoter, String fCashier, String fCustomer);

    List<CashGroupSalesRow> loadGroupSalesDaily(String startDate, String endDate,
                                                 String fPromoter, String fCashier, String fCustomer);

    List<CashGroupSalesRow> loadGroupSalesMonthly(String startDate, String endDate,
                                                   String fPromoter, String fCashier, String fCustomer);

    List<CashGroupSalesRow> loadGroupSalesPromoter(String startDate, String endDate,
                                                    String fPromoter, String fCashier, String fCustomer);

    List<CashGroupSalesRow> loadGroupSalesCashier(String startDate, String endDate,
                                                   String fPromoter, String fCashier, String fCustomer);

    List<CashGroupSalesRow> loadGroupSalesCustomer(String startDate, String endDate,
                                                    String fPromoter, String fCashier, String fCustomer);

    List<CashGroupSalesRow> loadGroupSalesCollection(String startDate, String endDate,
                                                      String fPromoter, String fCashier, String fCustomer);

    // ══════════════════════════════════════════════════════════════════════════
    // ITEM DETAIL REPORTS
    // ══════════════════════════════════════════════════════════════════════════

    List<CashGroupItemRow> loadGroupItems(String startDate, String endDate,
                                           String fPromoter, String fCashier, String fCustomer);

    /**
     * Adds fProduct to the usual three filters and returns CashItemPriceRow, which holds a
     * unitPrice alongside item code, description, qty and amount.
     */
    List<CashItemPriceRow> loadGroupItemsByProductAndPrice(String startDate, String endDate,
                                                            String fPromoter, String fCashier, String fCustomer,
                                                            String fProduct);

    // ══════════════════════════════════════════════════════════════════════════
    // PROFIT REPORTS
    // ══════════════════════════════════════════════════════════════════════════

    List<CashProfitRow> loadProfitByStockGroup(String fromDate, String toDate,
                                                String fCustomer, String fCollection, String fAgent);

    /**
     * The profit queries replace the promoter and cashier filters with fCollection and fAgent, and
     * name their dates fromDate and toDate. Each CashProfitRow pairs a label with sales, cost and
     * tax amounts.
     */
    List<CashProfitRow> loadProfitByBill(String fromDate, String toDate,
                                          String fCustomer, String fCollection, String fAgent);

    List<CashProfitRow> loadProfitByProduct(String fromDate, String toDate,
                                             String fCustomer, String fCollection, String fAgent);

    List<CashProfitRow> loadProfitDaily(String fromDate, String toDate,
                                         String fCustomer, String fCollection, String fAgent);

    List<CashProfitRow> loadProfitMonthly(String fromDate, String toDate,
                                           String fCustomer, String fCollection, String fAgent);

    // ══════════════════════════════════════════════════════════════════════════
    // BILL DETAIL REPORT
    // ══════════════════════════════════════════════════════════════════════════

    List<CashJoinedLineRow> loadBillWithDetailLines(String fromDate, String toDate,
                                                      String fPromoter, String fCashier, String fCustomer);
}
