/*
 * Builds the cash-sales reports, each as HTML plus a list of chart/print rows, from a request and
 * the database's cash-sales DAO. generateResult works out the query time range and filters, then
 * picks a branch by report mode. Each branch loads rows, sorts them, trims them to the top-N and
 * passes the same rows to the HTML builder and the print-row helper, so the table and the chart
 * match. After the switch, the chart rows are trimmed once more and the result metadata is filled
 * in, including footer lines read back from the HTML. The request's topN field is overwritten
 * along the way, and every member is static.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.cashSalesReport.CashBillListingRow;
import com.valsaren.sqlmpos.database.cashSalesReport.CashGroupItemRow;
import com.valsaren.sqlmpos.database.cashSalesReport.CashGroupSalesRow;
import com.valsaren.sqlmpos.database.cashSalesReport.CashItemPriceRow;
import com.valsaren.sqlmpos.database.cashSalesReport.CashJoinedLineRow;
import com.valsaren.sqlmpos.database.cashSalesReport.CashProfitRow;
import com.valsaren.sqlmpos.database.cashSalesReport.CashSalesReportDAO;
import com.valsaren.sqlmpos.ui.report.SalesReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads report data and builds cash-sales report HTML and chart rows.
 */
public final class CashSalesReportGenerator {

    /**
     * Blocks instantiation; the class holds only static helpers.
     */
    private CashSalesReportGenerator() {}

    /** Returns only the HTML of {@link #generateResult} without a top-N limit. */
    public static String generate(PosSysDatabase db, CashSalesReportRequest r) {
        // A topN of 0 means no limit, because limitList and limitRows keep every row when topN is
        // zero or below.
        CashSalesReportResult res = generateResult(db, r, 0);
        return res.html;
    }

    /**
     * Fills a new result for the request's report mode; an unknown mode still returns a result,
     * with stub HTML and no chart rows.
     */
    public static CashSalesReportResult generateResult(PosSysDatabase db, CashSalesReportRequest r, int topN) {
        CashSalesReportResult res = new CashSalesReportResult();
        // Writes the clamped value back into the request, so the HTML builders that receive r and
        // finalizeResultMetadata all see the same limit; a negative topN becomes 0, meaning all
        // rows.
        r.topN = Math.max(0, topN);
        res.dateFrom = r.dateFrom != null ? r.dateFrom : "";
        res.dateTo = r.dateTo != null ? r.dateTo : "";
        String c = r.companyName != null ? r.companyName : "";
        CashSalesReportDAO dao = db.cashSalesReportDao();

        // An explicit query range wins over the display dates; a value of only spaces passes the
        // isEmpty check and becomes an empty bound after trim.
        String qf = r.queryRangeStart != null && !r.queryRangeStart.isEmpty()
                ? r.queryRangeStart.trim() : CashSalesReportGenerator.toQueryStart(r.dateFrom);
        String qt = r.queryRangeEnd != null && !r.queryRangeEnd.isEmpty()
                ? r.queryRangeEnd.trim() : CashSalesReportGenerator.toQueryEnd(r.dateTo);
        // Filters reach the DAO as trimmed, non-null strings; the product filter is passed only in
        // the by-price mode.
        String fp = nullToEmptyTrimmed(r.promoterFilter);
        String fc = nullToEmptyTrimmed(r.cashierFilter);
        String fcust = nullToEmptyTrimmed(r.customerFilter);
        String fprod = nullToEmptyTrimmed(r.productFilter);

        switch (r.reportMode) {
            case CashSalesReportRequest.MODE_LISTING_BILL: {
                // The limit is applied before both the HTML and the chart rows are built, so the
                // two show the same bills.
                List<CashBillListingRow> rowsList = limitList(dao.loadBillListing(qf, qt, fp, fc, fcust), topN);
                res.title = "Bill Listing";
                res.dataType = ReportValue.dataType_Time;
                res.html = CashSalesReportHtmlBuilder.buildBillListingHtml(c, r, rowsList);
                for (CashBillListingRow br : rowsList) {
                    res.chartRows.add(ReportListPrintHelper.buildBillListingPrintRow(br));
                }
                break;
            }
            case CashSalesReportRequest.MODE_LISTING_DETAIL: {
                // The DAO returns one row per bill line; groupJoinLines folds them into bills
                // first, so topN counts bills, not lines (topN 5 keeps five bills with all their
                // lines).
                List<CashSalesReportHtmlBuilder.BillWithDetails> detailRows = limitList(
                        groupJoinLines(dao.loadBillWithDetailLines(qf, qt, fp, fc, fcust)), topN);
                res.title = "Listing With Detail";
                res.dataType = ReportValue.dataType_Item;
                res.chartValueType = ReportValue.valueType_Sales;
                res.html = CashSalesReportHtmlBuilder.buildListingWithDetailHtml(c, r, detailRows);
                // The helper returns a collection built from all the kept bills, so its size need
                // not equal topN; the trim after the switch skips this mode so no bill loses its
                // lines.
                res.chartRows.addAll(ReportListPrintHelper.buildListingWithDetailPrintRows(detailRows));
                break;
            }
            case CashSalesReportRequest.MODE_GROUP_SALES: {
                // loadGroupSales has already sorted the rows, so limiting afterwards keeps the
                // first N rows in the chosen order.
                GroupSalesData gs = loadGroupSales(r, dao, qf, qt, fp, fc, fcust);
                gs.rows = limitList(gs.rows, topN);
                res.title = "Group Sales Summary";
                res.dataType = ReportValue.dataType_Time;
                res.html = CashSalesReportHtmlBuilder.buildGroupSalesHtml(
                        c, r, gs.rows, gs.key, sortLabelGroupSales(r.groupSalesSortBy));
                for (CashGroupSalesRow gr : gs.rows) {
                    res.chartRows.add(ReportListPrintHelper.buildGroupSalesPrintRow(gr, gs.key));
                }
                break;
            }
            case CashSalesReportRequest.MODE_GROUP_ITEMS: {
                List<CashGroupItemRow> items = dao.loadGroupItems(qf, qt, fp, fc, fcust);
                // Sorting comes before limiting, so top-N means the largest amounts or quantities,
                // or the first item codes in order.
                sortGroupItems(items, r.groupItemsSortBy);
                items = limitList(items, topN);
                // sorting by quantity charts quantities instead of sales
                boolean qtyChart = (r.groupItemsSortBy == CashSalesReportRequest.SORT_ITEMS_QUANTITY);
                res.title = "Product Summary";
                res.dataType = ReportValue.dataType_Item;
                res.chartValueType = qtyChart ? ReportValue.valueType_Quantity : ReportValue.valueType_Sales;
                res.html = CashSalesReportHtmlBuilder.buildGroupItemsHtml(c, r, items, sortLabelItems(r.groupItemsSortBy));
                for (CashGroupItemRow gi : items) {
                    // Null codes and descriptions become empty strings before they reach the print
                    // row.
                    res.chartRows.add(ReportListPrintHelper.buildGroupItemPrintRow(
                            nullToEmptyTrimmed(gi.itemcode), nullToEmptyTrimmed(gi.description),
                            gi.qty, gi.amount, r.groupItemsSortBy));
                }
                break;
            }
            case CashSalesReportRequest.MODE_GROUP_ITEMS_BY_PRICE: {
                // This is the only mode that sends the product filter to the DAO.
                List<CashItemPriceRow> priceRows = dao.loadGroupItemsByProductAndPrice(qf, qt, fp, fc, fcust, fprod);
                sortByPrice(priceRows, r.groupByPriceSortBy);
                priceRows = limitList(priceRows, topN);
                res.title = "By Product And Unit Price";
                res.dataType = ReportValue.dataType_Item;
                res.chartValueType = ReportValue.valueType_Sales;
                res.html = CashSalesReportHtmlBuilder.buildGroupItemsByPriceHtml(
                        c, r, priceRows, sortLabelPrice(r.groupByPriceSortBy));
                for (CashItemPriceRow pr : priceRows) {
                    res.chartRows.add(ReportListPrintHelper.buildGroupItemByPricePrintRow(
                            nullToEmptyTrimmed(pr.itemcode), nullToEmptyTrimmed(pr.description),
                            pr.unitPrice, pr.qty, pr.amount));
                }
                break;
            }
            case CashSalesReportRequest.MODE_PROFIT: {
                // loadProfit has already computed profit and margin and sorted by the chosen key,
                // so the limit keeps the leading rows.
                ProfitData pd = loadProfit(r, dao, qf, qt, fp, fc, fcust);
                pd.rows = limitList(pd.rows, topN);
                res.title = "Profit Estimation";
                res.dataType = ReportValue.dataType_Item;
                res.chartValueType = ReportValue.valueType_Profit;
                res.html = CashSalesReportHtmlBuilder.buildProfitEstimationHtml(
                        c, r, pd.rows, pd.groupTitle, sortLabelProfit(r.profitSortBy));
                for (CashSalesReportHtmlBuilder.ProfitDisplay pd2 : pd.rows) {
                    res.chartRows.add(ReportListPrintHelper.buildProfitPrintRow(pd2, pd.groupTitle));
                }
                break;
            }
            case CashSalesReportRequest.MODE_PAYMENT_SUMMARY: {
                // Payment rows reuse the group-sales row type, its sort option and its HTML
                // builder, with the fixed key "payBy" in place of a grouping key.
                List<CashGroupSalesRow> payRows = dao.loadBillsByPayBy(qf, qt, fp, fc, fcust);
                sortGroupSales(payRows, r.groupSalesSortBy);
                payRows = limitList(payRows, topN);
                res.title = "Payment Summary";
                res.dataType = ReportValue.dataType_Payment;
                res.html = CashSalesReportHtmlBuilder.buildGroupSalesHtml(c, r, payRows, "payBy", sortLabelGroupSales(r.groupSalesSortBy));
                for (CashGroupSalesRow pr : payRows) {
                    res.chartRows.add(ReportListPrintHelper.buildGroupSalesPrintRow(pr, "payBy"));
                }
                break;
            }
            case CashSalesReportRequest.MODE_LISTING_PAYMENT: {
                // Uses the same DAO query as the bill listing; only the HTML and print-row
                // builders differ.
                List<CashBillListingRow> payRowsBill = limitList(dao.loadBillListing(qf, qt, fp, fc, fcust), topN);
                res.title = "Bills With Payment Column";
                res.dataType = ReportValue.dataType_Time;
                res.html = CashSalesReportHtmlBuilder.buildListingPaymentHtml(c, r, payRowsBill);
                for (CashBillListingRow br : payRowsBill) {
                    res.chartRows.add(ReportListPrintHelper.buildListingPaymentPrintRow(br));
                }
                break;
            }
            // Modes with no data set only the title and the stub HTML; dataType and chartValueType
            // keep the result's defaults, and no chart rows are added.
            case CashSalesReportRequest.MODE_CASH_IN_OUT:
                res.title = "CASH IN & OUT";
                res.html = CashSalesReportHtmlBuilder.buildDeferredStubHtml(c, "CASH IN & OUT",
                        "Cash in/out listing requires cb_hd/cb_dt style tables; not available in SQLmPOS local database.");
                break;
            case CashSalesReportRequest.MODE_POINT_LISTING:
                res.title = "POINT LISTING";
                res.html = CashSalesReportHtmlBuilder.buildDeferredStubHtml(c, "POINT LISTING",
                        "Point listing requires a points column per bill; not stored on InOutHD in this app.");
                break;
            default:
                res.title = "Report";
                res.html = CashSalesReportHtmlBuilder.buildDeferredStubHtml(c, "Report", "Unknown report mode.");
                break;
        }

        // Every mode except the detail listing is trimmed again. In the data modes, one chart row
        // was built per kept data row, so this only repeats the limit. limitRows always returns a
        // new list, and a null list comes back empty.
        if (r.reportMode != CashSalesReportRequest.MODE_LISTING_DETAIL) {
            res.chartRows = limitRows(res.chartRows, topN);
        }
        // Must run after the switch, because the footer is parsed from res.html and the title
        // comes from res.title.
        finalizeResultMetadata(r, res, qf, qt);
        return res;
    }

    /**
     * Copies the query bounds, filters, titles and footer lines into the result; the filters are
     * taken again from the request, trimmed, not from the locals.
     */
    private static void finalizeResultMetadata(
            CashSalesReportRequest r, CashSalesReportResult res, String qf, String qt) {
        res.queryStart = qf != null ? qf : "";
        res.queryEnd = qt != null ? qt : "";
        // Duration is computed from the query bounds, which may include times, not from the
        // display dates.
        res.duration = ReportMetadataHelper.computeDuration(res.queryStart, res.queryEnd);
        // valueType mirrors chartValueType, so it keeps the result's default in the modes that
        // never set it.
        res.valueType = res.chartValueType;
        res.filterLine = "";
        res.promoterFilter = nullToEmptyTrimmed(r.promoterFilter);
        res.cashierFilter = nullToEmptyTrimmed(r.cashierFilter);
        res.customerFilter = nullToEmptyTrimmed(r.customerFilter);
        res.productFilter = nullToEmptyTrimmed(r.productFilter);
        res.topN = r.topN;
        res.titleExtra = buildTitleExtraForRequest(r);
        res.metaSubtitle = "";
        res.reportTitle = res.title != null ? res.title : "";
        // Footer cells are extracted from the generated HTML, so the printed footer lines repeat
        // whatever totals the HTML shows.
        CashSalesReportPrintFooter.FooterCells fc = CashSalesReportPrintFooter.extractFromHtml(res.html);
        res.printFooterEscLine = CashSalesReportPrintFooter.formatEscLine(fc);
        res.printFooterDisplayLine = CashSalesReportPrintFooter.formatDisplayLine(fc);
    }

    /** Secondary title line describing the grouping and sorting options of the request. */
    static String buildTitleExtraForRequest(CashSalesReportRequest r) {
        StringBuilder s = new StringBuilder();
        // The listing modes, the stub modes and unknown modes fall to the default and yield an
        // empty string.
        switch (r.reportMode) {
            case CashSalesReportRequest.MODE_GROUP_SALES:
                appendTitleExtraLine(s,
                        "Group By: " + groupSalesColumnLabel(r.groupSalesBy)
                                + " | Sort: " + sortLabelGroupSales(r.groupSalesSortBy));
                break;
            case CashSalesReportRequest.MODE_GROUP_ITEMS:
                appendTitleExtraLine(s, "Sort: " + sortLabelItems(r.groupItemsSortBy));
                break;
            case CashSalesReportRequest.MODE_GROUP_ITEMS_BY_PRICE:
                appendTitleExtraLine(s, "Sort: " + sortLabelPrice(r.groupByPriceSortBy));
                break;
            case CashSalesReportRequest.MODE_PROFIT:
                // Any tax mode other than TAX_MODE_EXCLUDE is labelled "Include Tax", matching
                // loadProfit, which subtracts tax only for the exclude mode.
                String tax = (r.profitTaxMode == CashSalesReportRequest.TAX_MODE_EXCLUDE)
                        ? "Exclude Tax" : "Include Tax";
                appendTitleExtraLine(s,
                        "Group: " + profitGroupColumnLabel(r.profitGroupBy)
                                + " | Sort: " + sortLabelProfit(r.profitSortBy)
                                + " | Sales: " + tax);
                break;
            case CashSalesReportRequest.MODE_PAYMENT_SUMMARY:
                appendTitleExtraLine(s, "Group By: Payment | Sort: "
                        + sortLabelGroupSales(r.groupSalesSortBy));
                break;
            case CashSalesReportRequest.MODE_LISTING_PAYMENT:
                appendTitleExtraLine(s, "Payment per bill: header PAYBY (no split tender lines on mobile).");
                break;
            default:
                break;
        }
        return s.toString();
    }

    /**
     * Skips blank lines and trims the rest, putting a newline between lines; each case above
     * appends once, so the separator is added only if more lines are appended later.
     */
    private static void appendTitleExtraLine(StringBuilder b, String line) {
        if (line == null || line.trim().isEmpty()) return;
        if (b.length() > 0) b.append('\n');
        b.append(line.trim());
    }

    /**
     * Labels follow the same cases as loadGroupSales, and any unlisted value falls back to "Date",
     * matching the daily query used there.
     */
    private static String groupSalesColumnLabel(int groupSalesBy) {
        switch (groupSalesBy) {
            case CashSalesReportRequest.GROUP_SALES_MONTHLY:
                return "Month";
            case CashSalesReportRequest.GROUP_SALES_COLLECTION:
                return "Collection";
            case CashSalesReportRequest.GROUP_SALES_PROMOTER:
                return "Promoter";
            case CashSalesReportRequest.GROUP_SALES_CASHIER:
                return "Cashier";
            case CashSalesReportRequest.GROUP_SALES_STOCK_GROUP:
                return "Stock Group";
            case CashSalesReportRequest.GROUP_SALES_CUSTOMER:
                return "Customer";
            default:
                return "Date";
        }
    }

    /**
     * Matches the groupTitle values set in loadProfit, with the same "Date" fallback.
     */
    private static String profitGroupColumnLabel(int profitGroupBy) {
        switch (profitGroupBy) {
            case CashSalesReportRequest.PROFIT_GROUP_MONTHLY:
                return "Month";
            case CashSalesReportRequest.PROFIT_GROUP_PRODUCT:
                return "Product";
            case CashSalesReportRequest.PROFIT_GROUP_STOCK_GROUP:
                return "Stock Group";
            case CashSalesReportRequest.PROFIT_GROUP_DETAIL:
                return "Bill No";
            default:
                return "Date";
        }
    }

    private static String nullToEmptyTrimmed(String s) {
        return s == null ? "" : s.trim();
    }

    /**
     * Nulls compare as empty strings, so they sort ahead of any non-empty label; letter case is
     * ignored.
     */
    private static int compareIgnoreCase(String a, String b) {
        return String.CASE_INSENSITIVE_ORDER.compare(nullToEmptyTrimmed(a), nullToEmptyTrimmed(b));
    }

    /**
     * A trimmed value that holds a space and is longer than 12 characters is taken to include a
     * time and returned as is. Otherwise " 00:00:00" is appended, turning a yyyy-MM-dd string into
     * the first second of that day. A value of only spaces yields " 00:00:00".
     */
    public static String toQueryStart(String dateFrom) {
        if (dateFrom == null || dateFrom.isEmpty()) return "";
        String s = dateFrom.trim();
        if (s.contains(" ") && s.length() > 12) return s;
        return s + " 00:00:00";
    }

    /**
     * Same rule as toQueryStart, but it appends " 23:59:59" so the whole last day falls inside the
     * range.
     */
    public static String toQueryEnd(String dateTo) {
        if (dateTo == null || dateTo.isEmpty()) return "";
        String s = dateTo.trim();
        if (s.contains(" ") && s.length() > 12) return s;
        return s + " 23:59:59";
    }

    /**
     * The LinkedHashMap keeps bills in the order their first line arrives, and lines of one bill
     * need not be adjacent. The header fields (date, amount, promoter, company) come from the
     * first line seen for each bill number. Later lines only add line details.
     */
    private static List<CashSalesReportHtmlBuilder.BillWithDetails> groupJoinLines(List<CashJoinedLineRow> flat) {
        Map<String, CashSalesReportHtmlBuilder.BillWithDetails> map = new LinkedHashMap<>();
        for (CashJoinedLineRow j : flat) {
            CashSalesReportHtmlBuilder.BillWithDetails bwd = map.get(j.billNo);
            if (bwd == null) {
                bwd = new CashSalesReportHtmlBuilder.BillWithDetails();
                bwd.billNo = j.billNo;
                bwd.docDate = j.billDate;
                bwd.docAmt = j.billAmount;
                bwd.agent = j.promoter;
                bwd.companyName = j.companyName;
                bwd.details = new ArrayList<>();
                map.put(j.billNo, bwd);
            }
            CashSalesReportHtmlBuilder.LineDetail ld = new CashSalesReportHtmlBuilder.LineDetail();
            ld.itemCode = j.productCode;
            ld.description = j.description;
            ld.qty = j.quantity;
            ld.unitPrice = j.unitPrice;
            ld.amount = j.lineAmount;
            bwd.details.add(ld);
        }
        // Copies the values into a fresh list in first-seen order.
        return new ArrayList<>(map.values());
    }

    /**
     * Builds group-sales HTML with the same load and sort as generateResult, but without a top-N
     * limit or chart rows.
     */
    private static String buildGroupSales(String c, CashSalesReportRequest r, CashSalesReportDAO dao,
                                          String qf, String qt, String fp, String fc, String fcust) {
        GroupSalesData gs = loadGroupSales(r, dao, qf, qt, fp, fc, fcust);
        return CashSalesReportHtmlBuilder.buildGroupSalesHtml(c, r, gs.rows, gs.key, sortLabelGroupSales(r.groupSalesSortBy));
    }

    /**
     * Chooses the DAO query by groupSalesBy and records a key string that the HTML builder and
     * print-row helper use for the grouping; unlisted values use the daily query. Rows are sorted
     * before returning.
     */
    private static GroupSalesData loadGroupSales(CashSalesReportRequest r, CashSalesReportDAO dao,
                                                 String qf, String qt, String fp, String fc, String fcust) {
        GroupSalesData gs = new GroupSalesData();
        switch (r.groupSalesBy) {
            case CashSalesReportRequest.GROUP_SALES_MONTHLY:
                gs.rows = dao.loadGroupSalesMonthly(qf, qt, fp, fc, fcust);
                gs.key = "monthly";
                break;
            case CashSalesReportRequest.GROUP_SALES_COLLECTION:
                gs.rows = dao.loadGroupSalesCollection(qf, qt, fp, fc, fcust);
                gs.key = "collection";
                break;
            case CashSalesReportRequest.GROUP_SALES_PROMOTER:
                gs.rows = dao.loadGroupSalesPromoter(qf, qt, fp, fc, fcust);
                gs.key = "promoter";
                break;
            case CashSalesReportRequest.GROUP_SALES_CASHIER:
                gs.rows = dao.loadGroupSalesCashier(qf, qt, fp, fc, fcust);
                gs.key = "cashier";
                break;
            case CashSalesReportRequest.GROUP_SALES_STOCK_GROUP:
                gs.rows = dao.loadGroupSalesStockGroup(qf, qt, fp, fc, fcust);
                gs.key = "stockGroup";
                break;
            case CashSalesReportRequest.GROUP_SALES_CUSTOMER:
                gs.rows = dao.loadGroupSalesCustomer(qf, qt, fp, fc, fcust);
                gs.key = "customer";
                break;
            default:
                gs.rows = dao.loadGroupSalesDaily(qf, qt, fp, fc, fcust);
                gs.key = "daily";
                break;
        }
        sortGroupSales(gs.rows, r.groupSalesSortBy);
        return gs;
    }

    /**
     * Sorts the given list in place, so it must be modifiable. Amount sorts largest first; any
     * other value sorts by group label, A to Z, ignoring case. Collections.sort is stable, so ties
     * keep the DAO's order.
     */
    public static void sortGroupSales(List<CashGroupSalesRow> rows, int groupSalesSortBy) {
        if (groupSalesSortBy == CashSalesReportRequest.SORT_GROUP_SALES_AMOUNT) {
            Collections.sort(rows, (a, b) -> Double.compare(b.amount, a.amount));
        } else {
            Collections.sort(rows, (a, b) -> compareIgnoreCase(a.groupLabel, b.groupLabel));
        }
    }

    /**
     * Mirrors the two branches of sortGroupSales.
     */
    private static String sortLabelGroupSales(int sortBy) {
        return sortBy == CashSalesReportRequest.SORT_GROUP_SALES_AMOUNT ? "Amount" : "Group";
    }

    /**
     * Builds item HTML with the same load and sort as generateResult, without a top-N limit.
     */
    private static String buildGroupItems(String c, CashSalesReportRequest r, CashSalesReportDAO dao,
                                          String qf, String qt, String fp, String fc, String fcust) {
        List<CashGroupItemRow> items = dao.loadGroupItems(qf, qt, fp, fc, fcust);
        sortGroupItems(items, r.groupItemsSortBy);
        return CashSalesReportHtmlBuilder.buildGroupItemsHtml(c, r, items, sortLabelItems(r.groupItemsSortBy));
    }

    /**
     * Sorts in place. Amount and quantity sort largest first; any other value sorts by item code,
     * ignoring case.
     */
    public static void sortGroupItems(List<CashGroupItemRow> items, int sortBy) {
        if (sortBy == CashSalesReportRequest.SORT_ITEMS_AMOUNT) {
            Collections.sort(items, (a, b) -> Double.compare(b.amount, a.amount));
        } else if (sortBy == CashSalesReportRequest.SORT_ITEMS_QUANTITY) {
            Collections.sort(items, (a, b) -> Double.compare(b.qty, a.qty));
        } else {
            Collections.sort(items, (a, b) -> compareIgnoreCase(a.itemcode, b.itemcode));
        }
    }

    /**
     * Mirrors the branches of sortGroupItems, with "Product" for the code-order fallback.
     */
    private static String sortLabelItems(int sortBy) {
        if (sortBy == CashSalesReportRequest.SORT_ITEMS_AMOUNT) return "Amount";
        if (sortBy == CashSalesReportRequest.SORT_ITEMS_QUANTITY) return "Quantity";
        return "Product";
    }

    /**
     * Builds by-price HTML with the same load and sort as generateResult, without a top-N limit.
     */
    private static String buildGroupByPrice(String c, CashSalesReportRequest r, CashSalesReportDAO dao,
                                            String qf, String qt, String fp, String fc, String fcust,
                                            String fprod) {
        List<CashItemPriceRow> priceRows = dao.loadGroupItemsByProductAndPrice(qf, qt, fp, fc, fcust, fprod);
        sortByPrice(priceRows, r.groupByPriceSortBy);
        return CashSalesReportHtmlBuilder.buildGroupItemsByPriceHtml(c, r, priceRows, sortLabelPrice(r.groupByPriceSortBy));
    }

    /**
     * Sorts in place. Amount, quantity and unit price sort largest first; any other value sorts by
     * item code, ignoring case, so rows of one product at different prices stay in the DAO's order
     * among themselves.
     */
    private static void sortByPrice(List<CashItemPriceRow> priceRows, int groupByPriceSortBy) {
        if (groupByPriceSortBy == CashSalesReportRequest.SORT_PRICE_AMOUNT) {
            Collections.sort(priceRows, (a, b) -> Double.compare(b.amount, a.amount));
        } else if (groupByPriceSortBy == CashSalesReportRequest.SORT_PRICE_QTY) {
            Collections.sort(priceRows, (a, b) -> Double.compare(b.qty, a.qty));
        } else if (groupByPriceSortBy == CashSalesReportRequest.SORT_PRICE_PRICE) {
            Collections.sort(priceRows, (a, b) -> Double.compare(b.unitPrice, a.unitPrice));
        } else {
            Collections.sort(priceRows, (a, b) -> compareIgnoreCase(a.itemcode, b.itemcode));
        }
    }

    /**
     * Mirrors the branches of sortByPrice.
     */
    private static String sortLabelPrice(int sortBy) {
        if (sortBy == CashSalesReportRequest.SORT_PRICE_AMOUNT) return "Amount";
        if (sortBy == CashSalesReportRequest.SORT_PRICE_QTY) return "Quantity";
        if (sortBy == CashSalesReportRequest.SORT_PRICE_PRICE) return "Unit Price";
        return "Product";
    }

    /**
     * Builds profit HTML from loadProfit, without a top-N limit.
     */
    private static String buildProfit(String c, CashSalesReportRequest r, CashSalesReportDAO dao,
                                      String qf, String qt, String fp, String fc, String fcust) {
        ProfitData pd = loadProfit(r, dao, qf, qt, fp, fc, fcust);
        return CashSalesReportHtmlBuilder.buildProfitEstimationHtml(c, r, pd.rows, pd.groupTitle, sortLabelProfit(r.profitSortBy));
    }

    /**
     * Picks the DAO query and group title by profitGroupBy, then turns each raw row into a display
     * row. For example, with sales 110, tax 10 and cost 60, exclude mode gives sales 100, profit
     * 40 and margin 40. Include mode gives sales 110, profit 50 and margin about 45.45.
     */
    private static ProfitData loadProfit(CashSalesReportRequest r, CashSalesReportDAO dao,
                                         String qf, String qt, String fp, String fc, String fcust) {
        ProfitData pd = new ProfitData();
        List<CashProfitRow> profitRows;
        switch (r.profitGroupBy) {
            case CashSalesReportRequest.PROFIT_GROUP_MONTHLY:
                profitRows = dao.loadProfitMonthly(qf, qt, fp, fc, fcust);
                pd.groupTitle = "Month";
                break;
            case CashSalesReportRequest.PROFIT_GROUP_PRODUCT:
                profitRows = dao.loadProfitByProduct(qf, qt, fp, fc, fcust);
                pd.groupTitle = "Product";
                break;
            case CashSalesReportRequest.PROFIT_GROUP_STOCK_GROUP:
                profitRows = dao.loadProfitByStockGroup(qf, qt, fp, fc, fcust);
                pd.groupTitle = "Stock Group";
                break;
            case CashSalesReportRequest.PROFIT_GROUP_DETAIL:
                profitRows = dao.loadProfitByBill(qf, qt, fp, fc, fcust);
                pd.groupTitle = "Bill No";
                break;
            default:
                profitRows = dao.loadProfitDaily(qf, qt, fp, fc, fcust);
                pd.groupTitle = "Date";
                break;
        }
        boolean excludeTax = (r.profitTaxMode == CashSalesReportRequest.TAX_MODE_EXCLUDE);
        for (CashProfitRow p : profitRows) {
            CashSalesReportHtmlBuilder.ProfitDisplay pd2 = new CashSalesReportHtmlBuilder.ProfitDisplay();
            pd2.groupLabel = p.groupLabel;
            pd2.salesAmt = p.salesAmt;
            // Tax is removed from sales only in exclude mode; cost is never adjusted.
            if (excludeTax) pd2.salesAmt = p.salesAmt - p.taxAmt;
            pd2.costAmt = p.costAmt;
            pd2.profit = pd2.salesAmt - pd2.costAmt;
            // Zero sales give a margin of 0 instead of the NaN or infinity that double division
            // would produce.
            pd2.margin = pd2.salesAmt != 0 ? (100d * (pd2.profit / pd2.salesAmt)) : 0d;
            pd.rows.add(pd2);
        }
        // Sorting happens after profit and margin are computed, because those fields are sort
        // keys.
        sortProfit(pd.rows, r.profitSortBy);
        return pd;
    }

    /**
     * Every numeric key sorts largest first; any other value sorts by group label, A to Z,
     * ignoring case.
     */
    private static void sortProfit(List<CashSalesReportHtmlBuilder.ProfitDisplay> rows, int profitSortBy) {
        if (profitSortBy == CashSalesReportRequest.PROFIT_SORT_AMOUNT) {
            Collections.sort(rows, (a, b) -> Double.compare(b.salesAmt, a.salesAmt));
        } else if (profitSortBy == CashSalesReportRequest.PROFIT_SORT_COST) {
            Collections.sort(rows, (a, b) -> Double.compare(b.costAmt, a.costAmt));
        } else if (profitSortBy == CashSalesReportRequest.PROFIT_SORT_PROFIT) {
            Collections.sort(rows, (a, b) -> Double.compare(b.profit, a.profit));
        } else if (profitSortBy == CashSalesReportRequest.PROFIT_SORT_MARGIN) {
            Collections.sort(rows, (a, b) -> Double.compare(b.margin, a.margin));
        } else {
            Collections.sort(rows, (a, b) -> compareIgnoreCase(a.groupLabel, b.groupLabel));
        }
    }

    private static String sortLabelProfit(int sortBy) {
        switch (sortBy) {
            case CashSalesReportRequest.PROFIT_SORT_AMOUNT:
                return "Amount";
            case CashSalesReportRequest.PROFIT_SORT_COST:
                return "Cost";
            case CashSalesReportRequest.PROFIT_SORT_PROFIT:
                return "Profit";
            case CashSalesReportRequest.PROFIT_SORT_MARGIN:
                return "Margin";
            default:
                return "Group";
        }
    }

    /**
     * Builds a report row; a null or empty tag becomes "----" and a null description becomes
     * empty.
     */
    private static SalesReport row(String showTag, String description, double total) {
        SalesReport sr = new SalesReport();
        sr.showTag = showTag != null && !showTag.isEmpty() ? showTag : "----";
        sr.description = description != null ? description : "";
        sr.total = total;
        return sr;
    }

    /**
     * Always returns a new list. A null input gives an empty list, topN of 0 or less copies every
     * row, and ten rows with topN 3 give the first three.
     */
    private static ArrayList<SalesReport> limitRows(List<SalesReport> list, int topN) {
        ArrayList<SalesReport> out = new ArrayList<>();
        if (list == null) return out;
        int n = topN > 0 ? Math.min(topN, list.size()) : list.size();
        for (int i = 0; i < n; i++) {
            out.add(list.get(i));
        }
        return out;
    }

    /**
     * Returns the same list object when no trimming is needed, otherwise a new copy of the first
     * topN elements; a null input gives an empty list.
     */
    private static <T> List<T> limitList(List<T> list, int topN) {
        if (list == null) return new ArrayList<>();
        if (topN <= 0 || list.size() <= topN) return list;
        return new ArrayList<>(list.subList(0, topN));
    }

    /**
     * Holds the sorted group-sales rows and the grouping key that the HTML and print-row builders
     * read.
     */
    private static class GroupSalesData {
        List<CashGroupSalesRow> rows = new ArrayList<>();
        String key = "";
    }

    /**
     * Holds the profit display rows and the group column title; rows starts as an empty list so
     * loadProfit can add to it directly.
     */
    private static class ProfitData {
        List<CashSalesReportHtmlBuilder.ProfitDisplay> rows = new ArrayList<>();
        String groupTitle = "";
    }
}
