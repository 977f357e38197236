/*
 * Builds one of three quick cash-sales reports (product summary, payment summary or daily sales)
 * from the cash-sales DAO and returns them as a QuickCashSalesReportResult. generate copies the
 * mode and dates from the request and resolves the query window through ReportMetadataHelper. It
 * then runs the query chosen by the mode, sorts the rows with CashSalesReportGenerator's sorters
 * and maps each DAO row to a SalesReport through row. After the switch, the same row list feeds
 * both the HTML preview and the printed footer lines. The two-argument overload passes no
 * activity, so the preview builds its metadata block locally.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.cashSalesReport.CashGroupItemRow;
import com.valsaren.sqlmpos.database.cashSalesReport.CashGroupSalesRow;
import com.valsaren.sqlmpos.database.cashSalesReport.CashSalesReportDAO;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.List;

/**
 * Quick cash-sales report: product summary, daily sales &amp; payment summary.
 */
public final class QuickCashSalesReportGenerator {

    private QuickCashSalesReportGenerator() {}

    public static QuickCashSalesReportResult generate(PosSysDatabase db, QuickCashSalesReportRequest req) {
        // With a null activity, buildPreviewMetaBlock writes its own Print On, Open, Close and
        // Duration lines instead of calling ReportMetadataHelper.buildReceiptMetaHtml.
        return generate(db, req, null);
    }

    public static QuickCashSalesReportResult generate(PosSysDatabase db, QuickCashSalesReportRequest req,
                                                      MainActivity activity) {
        QuickCashSalesReportResult out = new QuickCashSalesReportResult();
        out.reportMode = req.reportMode;
        // Null request dates become empty strings here, so neither the result fields nor the range
        // resolver get null from them.
        out.dateFrom = req.dateFrom != null ? req.dateFrom : "";
        out.dateTo = req.dateTo != null ? req.dateTo : "";
        out.valueType = ReportValue.valueType_Sales;

        // Every DAO query below and the metadata block use the resolved start and end, not the raw
        // request dates.
        ReportMetadataHelper.QueryRange qr = ReportMetadataHelper.resolveQueryRange(
                out.dateFrom, out.dateTo, req.queryRangeStart, req.queryRangeEnd);
        out.startDateTime = qr.start;
        out.endDateTime = qr.end;
        out.duration = qr.duration;

        final String start = qr.start;
        final String end = qr.end;
        CashSalesReportDAO dao = db.cashSalesReportDao();

        switch (req.reportMode) {
            case QuickCashSalesReportRequest.MODE_PRODUCT_SUMMARY: {
                out.title = "Product Summary";
                out.dataType = ReportValue.dataType_Item;
                // The three trailing filter arguments are passed as empty strings. Items are
                // sorted by amount before mapping, so the list order is the order in which rows
                // appear in the preview.
                List<CashGroupItemRow> items = dao.loadGroupItems(start, end, "", "", "");
                CashSalesReportGenerator.sortGroupItems(items, CashSalesReportRequest.SORT_ITEMS_AMOUNT);
                for (CashGroupItemRow r : items) {
                    SalesReport row = row(
                            r.itemcode,
                            r.description,
                            r.amount);
                    // Replaces the description that row set. The item description and a quantity
                    // line are joined by a newline, so Cola with qty 2 gives Cola, a line break,
                    // then the Arith.showQuantity text; a missing description leaves only the
                    // quantity line.
                    row.description = joinNonEmpty(r.description,
                            "Qty: " + com.valsaren.sqlmpos.ui.utills.Arith.showQuantity(r.qty));
                    out.rows.add(row);
                }
                break;
            }
            case QuickCashSalesReportRequest.MODE_PAYMENT_SUMMARY: {
                out.title = "Payment Summary";
                out.dataType = ReportValue.dataType_Payment;
                // Each payment group becomes one row: its groupLabel as the tag, its bill count as
                // the description (for example 4 bills) and its amount as the total. Rows are
                // sorted by amount.
                List<CashGroupSalesRow> pays = dao.loadBillsByPayBy(start, end, "", "", "");
                CashSalesReportGenerator.sortGroupSales(pays, CashSalesReportRequest.SORT_GROUP_SALES_AMOUNT);
                for (CashGroupSalesRow r : pays) {
                    out.rows.add(row(
                            r.groupLabel,
                            r.cnt + " bills",
                            r.amount));
                }
                break;
            }
            // Any other mode value, including one out of range, falls through to the daily report.
            case QuickCashSalesReportRequest.MODE_DAILY_SALES:
            default: {
                out.title = "Daily Sales";
                out.dataType = ReportValue.dataType_Time;
                List<CashGroupSalesRow> days = dao.loadGroupSalesDaily(start, end, "", "", "");
                // Days are sorted by group key, and the label goes through fmtDateYmd only
                // afterwards, so the sort sees the raw DAO label.
                CashSalesReportGenerator.sortGroupSales(days, CashSalesReportRequest.SORT_GROUP_SALES_GROUP);
                for (CashGroupSalesRow r : days) {
                    out.rows.add(row(
                            CashSalesReportHtmlBuilder.fmtDateYmd(r.groupLabel),
                            r.cnt + " bills",
                            r.amount));
                }
                break;
            }
        }

        // This must run after the switch because it reads out.title and out.rows.
        out.html = buildPreviewHtml(activity, req.companyName, out);
        out.reportTitle = out.title != null ? out.title : "";

        // The footer comes from the same rows and from valueType, which every quick mode sets to
        // sales.
        CashSalesReportPrintFooter.FooterCells footer =
                CashSalesReportPrintFooter.fromQuickRows(out.rows, out.valueType);
        out.printFooterEscLine = CashSalesReportPrintFooter.formatEscLine(footer);
        out.printFooterDisplayLine = CashSalesReportPrintFooter.formatDisplayLine(footer);
        return out;
    }

    /**
     * A null or empty tag shows as ---- and a null description becomes an empty string, so the
     * renderers can append both without null checks.
     */
    private static SalesReport row(String tag, String description, double total) {
        SalesReport r = new SalesReport();
        r.showTag = tag == null || tag.isEmpty() ? "----" : tag;
        r.description = description == null ? "" : description;
        r.total = total;
        return r;
    }

    /**
     * Joins only the non-empty parts with a newline. Both present gives first, newline, second;
     * one present gives that part alone; neither gives an empty string.
     */
    private static String joinNonEmpty(String first, String second) {
        StringBuilder sb = new StringBuilder();
        if (first != null && !first.isEmpty()) {
            appendPart(sb, first);
        }
        if (second != null && !second.isEmpty()) {
            appendPart(sb, second);
        }
        return sb.toString();
    }

    private static void appendPart(StringBuilder sb, String part) {
        if (sb.length() > 0) {
            sb.append("\n");
        }
        sb.append(part);
    }

    private static String buildPreviewHtml(MainActivity activity, String companyName,
                                           QuickCashSalesReportResult result) {
        StringBuilder tr = new StringBuilder();
        // The footer total is summed from the same row.total values the table lists, so it always
        // equals their sum. The footer count is the number of rows, not bills: rows of 10 and 5.5
        // give Total: 2 and 15.5 in showAmount format.
        double total = 0;
        for (SalesReport row : result.rows) {
            total += row.total;
            tr.append("<tr><td>").append(CashSalesReportHtmlBuilder.esc(row.showTag))
                    .append("</td><td class=\"right\">")
                    .append(com.valsaren.sqlmpos.ui.utills.Arith.showAmount(row.total))
                    .append("</td></tr>");
            // Text is escaped before newlines become <br/>; in the other order the inserted break
            // tags would be escaped and show as text. An empty description adds no detail row.
            if (row.description != null && !row.description.isEmpty()) {
                tr.append("<tr><td colspan=\"2\" class=\"detail\">")
                        .append(CashSalesReportHtmlBuilder.esc(row.description).replace("\n", "<br/>"))
                        .append("</td></tr>");
            }
        }
        String metaBlock = buildPreviewMetaBlock(activity, result);

        // Styles target a 72 mm receipt page with no margin, and the company name is escaped
        // before it is inserted.
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/><style>"
                + "*{margin:0;padding:0;box-sizing:border-box;}"
                + "body{font-family:'Courier New',monospace;font-size:11px;font-weight:700;width:100%;margin:0 auto;padding:2mm 0;color:#000;}"
                + "h2{font-size:13px;text-align:center;margin-bottom:4px;}"
                + ".subtitle{text-align:center;font-size:10px;margin-bottom:2px;font-weight:bold;}"
                + ".filter-info{font-size:9px;text-align:center;margin-bottom:2px;color:#000;}"
                + "hr{border:none;border-top:1px dashed #000;margin:4px 0;}"
                + "table{width:100%;border-collapse:collapse;font-size:10px;font-weight:700;}"
                + "td{padding:2px 1px;vertical-align:top;}"
                + ".right{text-align:right;}"
                + ".detail{font-size:9px;color:#000;padding-left:8px;}"
                + ".total-row td{border-top:1px solid #000;font-weight:bold;}"
                + "@page{size:72mm auto;margin:0}"
                + "</style></head><body>"
                + "<h2>" + CashSalesReportHtmlBuilder.esc(companyName) + "</h2>"
                + CashSalesReportHtmlBuilder.buildReportTitleBlockHtml(result.title)
                + metaBlock
                + "<hr/>"
                + "<table><tbody>" + tr + "</tbody>"
                + "<tfoot><tr class=\"total-row\"><td>Total: " + result.rows.size() + "</td>"
                + "<td class=\"right\">" + com.valsaren.sqlmpos.ui.utills.Arith.showAmount(total) + "</td></tr></tfoot>"
                + "</table></body></html>";
    }

    private static String buildPreviewMetaBlock(MainActivity activity, QuickCashSalesReportResult result) {
        if (activity != null) {
            return ReportMetadataHelper.buildReceiptMetaHtml(activity, activity,
                    result.startDateTime, result.endDateTime, result.duration);
        }
        String printOn = ReportMetadataHelper.formatPrintOnNow();
        // A null or empty duration prints as a dash.
        String duration = result.duration != null && !result.duration.isEmpty()
                ? result.duration : "-";
        StringBuilder meta = new StringBuilder();
        meta.append("<div class=\"filter-info\">Print On ")
                .append(CashSalesReportHtmlBuilder.esc(printOn)).append("</div>");
        meta.append("<div class=\"filter-info\">Open ")
                .append(CashSalesReportHtmlBuilder.esc(result.startDateTime)).append("</div>");
        meta.append("<div class=\"filter-info\">Close ")
                .append(CashSalesReportHtmlBuilder.esc(result.endDateTime)).append("</div>");
        meta.append("<div class=\"filter-info\">Duration ")
                .append(CashSalesReportHtmlBuilder.esc(duration)).append("</div>");
        return meta.toString();
    }

}
