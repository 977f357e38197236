/*
 * Turns lists of cash sales rows into complete printable HTML pages, styled for A4 paper or for a
 * narrow receipt according to the request's paperA4 flag. Most report builders sum their totals
 * while appending table rows, then wrap a full page whose body opens with the escaped company name
 * in an h2 followed by an hr. applyReportHeader depends on that h2-then-hr shape to splice in the
 * header made by buildReportHeaderSection. In receipt layout some builders drop columns from the
 * main row and show those values in a small detail row beneath it.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.content.Context;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.cashSalesReport.CashBillListingRow;
import com.valsaren.sqlmpos.database.cashSalesReport.CashGroupItemRow;
import com.valsaren.sqlmpos.database.cashSalesReport.CashGroupSalesRow;
import com.valsaren.sqlmpos.database.cashSalesReport.CashItemPriceRow;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.List;
import java.util.Locale;

/**
 * Builds printable HTML for customize cash sales reports, in A4 or receipt layout.
 */
public final class CashSalesReportHtmlBuilder {

    /**
     * Fixed table layout with word wrapping keeps long codes or names inside their column width
     * instead of widening the table, and the body is capped at 190mm to fit A4 inside its margins.
     */
    private static final String A4_CSS =
            "* { margin:0; padding:0; box-sizing:border-box; }"
            + "body { font-family: Arial, sans-serif; font-size: 12px; width: 100%; max-width: 190mm; margin: 0 auto; padding: 8mm 10mm; }"
            + "h2 { font-size: 18px; text-align: center; margin-bottom: 6px; }"
            + ".subtitle { text-align: center; font-size: 13px; margin-bottom: 3px; }"
            + ".filter-info { font-size: 10px; text-align: center; margin-bottom: 6px; color: #555; }"
            + "hr { border: none; border-top: 1px solid #000; margin: 8px 0; }"
            + "table { width: 100%; border-collapse: collapse; font-size: 11px; table-layout: fixed; }"
            + "th { text-align: left; font-weight: bold; padding: 6px 8px; border-bottom: 2px solid #000; background: #f5f5f5; word-wrap: break-word; overflow-wrap: break-word; }"
            + "td { padding: 4px 8px; vertical-align: top; border-bottom: 1px solid #ddd; word-wrap: break-word; overflow-wrap: break-word; }"
            + ".right { text-align: right; }"
            + ".center { text-align: center; }"
            + ".bold { font-weight: bold; }"
            + ".total-row td { border-top: 2px solid #000; border-bottom: none; font-weight: bold; }"
            + ".section-title { font-weight: bold; font-size: 13px; margin: 10px 0 4px; }";

    private static final String RECEIPT_CSS =
            "* { margin:0; padding:0; box-sizing:border-box; }"
            + "body { font-family: 'Courier New', monospace; font-size: 11px; font-weight: 700; width: 100%; margin: 0 auto; padding: 2mm 0; color:#000; }"
            + "h2 { font-size: 13px; text-align: center; margin-bottom: 4px; }"
            + ".subtitle { text-align: center; font-size: 10px; margin-bottom: 2px; }"
            + "hr { border: none; border-top: 1px dashed #000; margin: 4px 0; }"
            + "table { width: 100%; border-collapse: collapse; font-size: 10px; font-weight: 700; table-layout: fixed; }"
            + "th { text-align: left; font-weight: bold; border-bottom: 1px solid #000; padding: 2px 1px; word-wrap: break-word; overflow-wrap: break-word; }"
            + "td { padding: 2px 1px; vertical-align: top; word-wrap: break-word; overflow-wrap: break-word; }"
            + ".right { text-align: right; }"
            + ".center { text-align: center; }"
            + ".bold { font-weight: bold; }"
            + ".total-row td { border-top: 1px solid #000; font-weight: bold; }"
            + ".section-title { font-weight: bold; font-size: 11px; margin: 6px 0 2px; text-align: center; }"
            + ".filter-info { font-size: 9px; text-align: center; margin-bottom: 2px; color: #000; }";

    /**
     * Only static helpers, so no instances are created.
     */
    private CashSalesReportHtmlBuilder() {
    }

    /**
     * Null becomes an empty string. Ampersands are replaced first so the entities added for < and
     * > are not escaped a second time. Quotes are left as they are, so the result is suited to
     * element text.
     */
    public static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Reverses the first three parts of a date split on "/" or "-" and joins them with "/", so
     * Y-M-D becomes D/M/Y. Parts after the third are dropped, and a time after the day stays
     * attached to it: "Y-M-D hh:mm" gives "D hh:mm/M/Y". Null or empty gives "-", and a string
     * with fewer than three parts is returned unchanged.
     */
    public static String fmtDateYmd(String raw) {
        if (raw == null || raw.isEmpty()) return "-";
        // The slash split is tried first, so a string holding both separators is split on "/".
        if (raw.contains("/")) {
            String[] p = raw.split("/");
            if (p.length >= 3) return p[2] + "/" + p[1] + "/" + p[0];
        }
        if (raw.contains("-")) {
            String[] p = raw.split("-");
            if (p.length >= 3) return p[2] + "/" + p[1] + "/" + p[0];
        }
        return raw;
    }

    private static String css(boolean a4) {
        return a4 ? A4_CSS : RECEIPT_CSS;
    }

    /**
     * The A4 rule adds a 10mm page margin; the receipt rule sets a 72mm width with automatic
     * height and no margin.
     */
    private static String pageCss(boolean a4) {
        return a4 ? "@page{size:A4 portrait;margin:10mm}" : "@page{size:72mm auto;margin:0}";
    }

    /** Centered bold subtitle with the report title. */
    public static String buildReportTitleBlockHtml(String baseTitle) {
        return "<div class=\"subtitle bold\">" + esc(baseTitle) + "</div>";
    }

    /** Report header: title block, receipt metadata and filter line. */
    public static String buildReportHeaderSection(Context context, MainActivity activity, String baseTitle,
                                                    String startDateTime, String endDateTime, String duration,
                                                    String metaSubtitle) {
        return buildReportTitleBlockHtml(baseTitle)
                + ReportMetadataHelper.buildReceiptMetaHtml(context, activity, startDateTime, endDateTime, duration)
                + ReportMetadataHelper.buildFilterMetaHtml(metaSubtitle);
    }

    /**
     * Inserts {@code headerSection} after the company {@code <h2>}, replacing everything up to and
     * including the first {@code <hr>} tag; without an {@code <hr>}, leading subtitle/filter divs are dropped.
     */
    public static String applyReportHeader(String html, String headerSection) {
        // Null input is returned as is, so callers can pass an absent header without checks.
        if (html == null || headerSection == null) return html;
        // This search is case-sensitive, unlike the hr search; the builders here always write a
        // lowercase closing h2.
        int afterH2 = html.indexOf("</h2>");
        if (afterH2 < 0) return html;
        afterH2 += "</h2>".length();
        // The index points just past the hr tag's closing '>', so the hr is replaced too. For
        // example "<h2>Co</h2><hr/><table>" becomes "<h2>Co</h2>" + headerSection + "<table>".
        int hrStart = indexOfFirstHr(html, afterH2);
        if (hrStart < 0) {
            // Without an hr, only the leading subtitle or filter-info divs are removed, so content
            // after them is kept.
            return html.substring(0, afterH2) + headerSection + stripLegacyHeaderBlock(html.substring(afterH2));
        }
        return html.substring(0, afterH2) + headerSection + html.substring(hrStart);
    }

    /**
     * Repeatedly removes a div that sits at the very start of the text and whose first 80
     * characters mention subtitle or filter-info. It stops at any other leading content, including
     * whitespace, a div of another class, or a div with no closing tag.
     */
    private static String stripLegacyHeaderBlock(String afterH2) {
        if (afterH2 == null || afterH2.isEmpty()) return afterH2;
        String rest = afterH2;
        while (true) {
            String lower = rest.toLowerCase(Locale.US);
            int divStart = lower.indexOf("<div");
            if (divStart != 0) return rest;
            // Each removed block ends at the first closing div after it.
            int divEnd = lower.indexOf("</div>", divStart);
            if (divEnd < 0) return rest;
            // The 80-character window is meant to cover the opening tag and its class attribute
            // without reaching into later content.
            String head = lower.substring(divStart, Math.min(divStart + 80, lower.length()));
            if (!head.contains("subtitle") && !head.contains("filter-info")) return rest;
            rest = rest.substring(divEnd + "</div>".length());
        }
    }

    /**
     * Case-insensitive search for the first "<hr" at or after fromIndex. It returns the index just
     * after that tag's '>', or the tag start if no '>' follows, or -1 if there is none. A
     * fromIndex at the end of the string also gives -1, for example when the html ends right after
     * the h2.
     */
    private static int indexOfFirstHr(String html, int fromIndex) {
        if (html == null || fromIndex < 0 || fromIndex >= html.length()) return -1;
        String lower = html.toLowerCase(Locale.US);
        int hr = lower.indexOf("<hr", fromIndex);
        if (hr < 0) return -1;
        int end = lower.indexOf('>', hr);
        return end >= 0 ? end + 1 : hr;
    }

    /** BILL LISTING WITH AMOUNT */
    public static String buildBillListingHtml(String safeCompany, CashSalesReportRequest r,
                                             List<CashBillListingRow> rows) {
        // The total is summed in a first pass so the footer can be built after the rows.
        final boolean a4 = r.paperA4;
        double total = 0;
        for (CashBillListingRow x : rows) total += x.amount;
        StringBuilder rowsHtml = new StringBuilder();
        for (CashBillListingRow x : rows) {
            rowsHtml.append("<tr><td>").append(esc(x.billNo)).append("</td><td>").append(fmtDateYmd(x.docDate)).append("</td>");
            // A4 shows time, agent and customer as their own columns. Receipt layout keeps only
            // bill number, date and amount, which is three columns.
            if (a4) {
                rowsHtml.append("<td>").append(esc(x.docTime)).append("</td><td>").append(esc(x.agent)).append("</td><td>").append(esc(x.companyName)).append("</td>");
            }
            rowsHtml.append("<td class=\"right\">").append(Arith.showAmount(x.amount)).append("</td></tr>");
            if (!a4) {
                // In receipt layout each bill gets a second row spanning its three columns that
                // lists only the non-blank fields. For example, a time and a customer with no
                // agent give "Time: t<br/>Customer: c".
                String detailRow = buildDetailLines(
                        detailLine("Time", x.docTime),
                        detailLine("Sales", x.agent),
                        detailLine("Customer", x.companyName));
                // Left out when all three fields are blank, so a bill with no extra data takes a
                // single row.
                if (!detailRow.isEmpty()) {
                    rowsHtml.append("<tr><td colspan=\"").append(3).append("\" class=\"filter-info\" style=\"text-align:left;padding-left:6px;\">")
                            .append(detailRow).append("</td></tr>");
                }
            }
        }
        // The span covers every column before Amount (A4: Bill No, Date, Time, Sales By, Customer
        // = 5; receipt: Bill No, Date = 2), so the total lands under the Amount column.
        int colspan = a4 ? 5 : 2;
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/><style>" + css(a4) + pageCss(a4) + "</style></head><body>"
                + "<h2>" + esc(safeCompany) + "</h2>"
                + "<hr/>"
                + "<table><thead><tr><th>Bill No</th><th>Date</th>" + (a4 ? "<th>Time</th><th>Sales By</th><th>Customer</th>" : "") + "<th class=\"right\">Amount</th></tr></thead>"
                + "<tbody>" + rowsHtml + "</tbody>"
                + "<tfoot><tr class=\"total-row\"><td colspan=\"" + colspan + "\">Total: " + rows.size() + " bills</td>"
                + "<td class=\"right\">" + Arith.showAmount(total) + "</td></tr></tfoot></table></body></html>";
    }

    /** LISTING WITH PAYMENT MODE */
    public static String buildListingPaymentHtml(String safeCompany, CashSalesReportRequest r,
                                                 List<CashBillListingRow> rows) {
        // Both layouts use the same four columns; only the stylesheet and @page rule differ.
        final boolean a4 = r.paperA4;
        double total = 0;
        for (CashBillListingRow x : rows) total += x.amount;
        StringBuilder rowsHtml = new StringBuilder();
        for (CashBillListingRow x : rows) {
            rowsHtml.append("<tr><td>").append(esc(x.billNo)).append("</td>")
                    .append("<td>").append(fmtDateYmd(x.docDate)).append("</td>")
                    .append("<td class=\"right\">").append(Arith.showAmount(x.amount)).append("</td>")
                    .append("<td>").append(esc(x.payBy)).append("</td></tr>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/><style>" + css(a4) + pageCss(a4) + "</style></head><body>"
                + "<h2>" + esc(safeCompany) + "</h2>"
                + "<hr/><table><thead><tr><th>Bill No</th><th>Date</th><th class=\"right\">Amount</th><th>Pay By</th></tr></thead>"
                + "<tbody>" + rowsHtml + "</tbody>"
                + "<tfoot><tr class=\"total-row\"><td colspan=\"2\">Total: " + rows.size() + "</td>"
                + "<td class=\"right\">" + Arith.showAmount(total) + "</td><td></td></tr></tfoot></table></body></html>";
    }

    /** LISTING WITH ITEM DETAIL */
    public static String buildListingWithDetailHtml(String safeCompany, CashSalesReportRequest r,
                                                    List<BillWithDetails> docs) {
        // Each bill is rendered as its own captioned table. The grand total adds each bill's
        // docAmt rather than its line amounts, and a bill with a null details list throws a
        // NullPointerException in the loop.
        final boolean a4 = r.paperA4;
        StringBuilder html = new StringBuilder();
        double grandTotal = 0;
        for (BillWithDetails doc : docs) {
            grandTotal += doc.docAmt;
            StringBuilder itemRows = new StringBuilder();
            for (LineDetail de : doc.details) {
                itemRows.append("<tr><td>").append(esc(de.itemCode)).append("</td>")
                        .append("<td>").append(esc(de.description)).append("</td>")
                        .append("<td class=\"right\">").append(Arith.showAmount(de.qty)).append("</td>")
                        .append("<td class=\"right\">").append(Arith.showAmount(de.unitPrice)).append("</td>")
                        .append("<td class=\"right\">").append(Arith.showAmount(de.amount)).append("</td></tr>");
            }
            // The caption joins bill number and formatted date with em dashes. Agent and customer
            // are appended only when they are non-empty.
            html.append("<div style=\"margin-bottom:6px\"><div class=\"bold\">")
                    .append(esc(doc.billNo)).append(" — ").append(fmtDateYmd(doc.docDate));
            if (doc.agent != null && !doc.agent.isEmpty()) {
                html.append(" — ").append(esc(doc.agent));
            }
            if (doc.companyName != null && !doc.companyName.isEmpty()) {
                html.append(" — ").append(esc(doc.companyName));
            }
            html.append("</div>")
                    .append("<table><thead><tr><th>Code</th><th>Description</th><th class=\"right\">Qty</th><th class=\"right\">Price</th><th class=\"right\">Amount</th></tr></thead>")
                    .append("<tbody>").append(itemRows).append("</tbody>")
                    .append("<tfoot><tr class=\"total-row\"><td colspan=\"4\">Bill Total</td><td class=\"right\">")
                    .append(Arith.showAmount(doc.docAmt)).append("</td></tr></tfoot></table></div>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/><style>" + css(a4) + pageCss(a4) + "</style></head><body>"
                + "<h2>" + esc(safeCompany) + "</h2><hr/>" + html
                + "<hr/><div class=\"bold right\">Grand Total: " + Arith.showAmount(grandTotal) + " (" + docs.size() + " bills)</div></body></html>";
    }

    /** Group by sales: daily / monthly / collection / etc. */
    public static String buildGroupSalesHtml(String safeCompany, CashSalesReportRequest r,
                                             List<CashGroupSalesRow> rows, String group, String sortLabel) {
        // Bill counts are summed as an int and amounts as a double, for the footer.
        final boolean a4 = r.paperA4;
        StringBuilder rowsHtml = new StringBuilder();
        double sumA = 0;
        int sumC = 0;
        for (CashGroupSalesRow g : rows) {
            sumA += g.amount;
            sumC += g.cnt;
            // Daily labels go through fmtDateYmd, which does not escape and turns null into "-".
            // Every other group escapes the label and shows null as "----".
            String label = "daily".equals(group) ? fmtDateYmd(g.groupLabel) : esc(g.groupLabel != null ? g.groupLabel : "----");
            rowsHtml.append("<tr><td>").append(label).append("</td>")
                    .append("<td class=\"right\">").append(g.cnt).append("</td>")
                    .append("<td class=\"right\">").append(Arith.showAmount(g.amount)).append("</td></tr>");
        }
        // Header text comes from the group key, for example "monthly" gives "Month".
        String labelHdr = labelForGroupSales(group);
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/><style>" + css(a4) + pageCss(a4) + "</style></head><body>"
                + "<h2>" + esc(safeCompany) + "</h2>"
                + "<hr/><table><thead><tr><th>" + esc(labelHdr) + "</th><th class=\"right\">Bills</th><th class=\"right\">Amount</th></tr></thead>"
                + "<tbody>" + rowsHtml + "</tbody>"
                + "<tfoot><tr class=\"total-row\"><td>Total</td><td class=\"right\">" + sumC
                + "</td><td class=\"right\">" + Arith.showAmount(sumA) + "</td></tr></tfoot></table></body></html>";
    }

    /**
     * Matching is exact and case-sensitive. Null or any unrecognised key falls back to "Group".
     */
    private static String labelForGroupSales(String group) {
        if ("daily".equals(group)) return "Date";
        if ("monthly".equals(group)) return "Month";
        if ("collection".equals(group)) return "Collection";
        if ("promoter".equals(group)) return "Promoter";
        if ("cashier".equals(group)) return "Cashier";
        if ("stockGroup".equals(group)) return "Stock Group";
        if ("customer".equals(group)) return "Customer";
        if ("payBy".equals(group)) return "Payment";
        return "Group";
    }

    /** Group by item — aggregated qty & amount */
    public static String buildGroupItemsHtml(String safeCompany, CashSalesReportRequest r,
                                             List<CashGroupItemRow> rows, String sortLabel) {
        // Quantities of all items are added into one footer figure alongside the amount.
        final boolean a4 = r.paperA4;
        StringBuilder rowsHtml = new StringBuilder();
        double sumQty = 0, sumA = 0;
        for (CashGroupItemRow g : rows) {
            sumQty += g.qty;
            sumA += g.amount;
            rowsHtml.append("<tr><td>").append(esc(g.itemcode)).append("</td>")
                    .append("<td>").append(esc(g.description)).append("</td>")
                    .append("<td class=\"right\">").append(Arith.showAmount(g.qty)).append("</td>")
                    .append("<td class=\"right\">").append(Arith.showAmount(g.amount)).append("</td></tr>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/><style>" + css(a4) + pageCss(a4) + "</style></head><body>"
                + "<h2>" + esc(safeCompany) + "</h2>"
                + "<hr/><table><thead><tr><th>Code</th><th>Description</th><th class=\"right\">Qty</th><th class=\"right\">Amount</th></tr></thead>"
                + "<tbody>" + rowsHtml + "</tbody>"
                + "<tfoot><tr class=\"total-row\"><td colspan=\"2\">Total: " + rows.size() + " items</td>"
                + "<td class=\"right\">" + Arith.showAmount(sumQty) + "</td>"
                + "<td class=\"right\">" + Arith.showAmount(sumA) + "</td></tr></tfoot></table></body></html>";
    }

    /** ITEMS BY PRICE */
    public static String buildGroupItemsByPriceHtml(String safeCompany, CashSalesReportRequest r,
                                                    List<CashItemPriceRow> rows, String sortLabel) {
        // The same item code can appear on several rows, one for each unit price.
        final boolean a4 = r.paperA4;
        StringBuilder rowsHtml = new StringBuilder();
        double sumQty = 0, sumA = 0;
        for (CashItemPriceRow ip : rows) {
            sumQty += ip.qty;
            sumA += ip.amount;
            rowsHtml.append("<tr><td>").append(esc(ip.itemcode)).append("</td>")
                    .append("<td>").append(esc(ip.description)).append("</td>")
                    .append("<td class=\"right\">").append(Arith.showAmount(ip.unitPrice)).append("</td>")
                    .append("<td class=\"right\">").append(Arith.showAmount(ip.qty)).append("</td>")
                    .append("<td class=\"right\">").append(Arith.showAmount(ip.amount)).append("</td></tr>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/><style>" + css(a4) + pageCss(a4) + "</style></head><body>"
                + "<h2>" + esc(safeCompany) + "</h2><hr/>"
                + "<table><thead><tr><th>Code</th><th>Description</th><th class=\"right\">Unit Price</th><th class=\"right\">Qty</th><th class=\"right\">Amount</th></tr></thead>"
                + "<tbody>" + rowsHtml + "</tbody>"
                + "<tfoot><tr class=\"total-row\"><td colspan=\"3\">Total: " + rows.size() + " rows</td>"
                + "<td class=\"right\">" + Arith.showAmount(sumQty) + "</td>"
                + "<td class=\"right\">" + Arith.showAmount(sumA) + "</td></tr></tfoot></table></body></html>";
    }

    /** PROFIT ESTIMATION */
    public static String buildProfitEstimationHtml(String safeCompany, CashSalesReportRequest r,
                                                   List<ProfitDisplay> rows, String groupLabel, String sortLabel) {
        final boolean a4 = r.paperA4;
        StringBuilder rowsHtml = new StringBuilder();
        double sumS = 0, sumC = 0;
        for (ProfitDisplay pd : rows) {
            sumS += pd.salesAmt;
            sumC += pd.costAmt;
            // A label is reformatted as a date only when the group header is "Date" and the label
            // contains "/". Other labels are escaped, with null shown as "----".
            String label = "Date".equals(groupLabel) && pd.groupLabel != null && pd.groupLabel.contains("/")
                    ? fmtDateYmd(pd.groupLabel) : esc(pd.groupLabel != null ? pd.groupLabel : "----");
            // The margin comes from the row's profit and sales, not from its margin field. For
            // example, sales 200 and profit 50 give 25.0%. Zero sales give 0 to avoid dividing by
            // zero.
            double margin = pd.salesAmt != 0 ? (pd.profit / pd.salesAmt) * 100 : 0;
            rowsHtml.append("<tr><td>").append(label).append("</td>")
                    .append("<td class=\"right\">").append(Arith.showAmount(pd.salesAmt)).append("</td>");
            if (a4) {
                rowsHtml.append("<td class=\"right\">").append(Arith.showAmount(pd.costAmt)).append("</td>")
                        .append("<td class=\"right\">").append(Arith.showAmount(pd.profit)).append("</td>")
                        .append("<td class=\"right\">").append(String.format(Locale.US, "%.1f%%", margin)).append("</td>");
            } else {
                rowsHtml.append("<td class=\"right\">").append(Arith.showAmount(pd.profit)).append("</td>");
            }
            rowsHtml.append("</tr>");
            // Receipt rows keep label, sales and profit, then show cost and margin in a row
            // spanning those three columns beneath.
            if (!a4) {
                rowsHtml.append("<tr><td colspan=\"3\" class=\"filter-info\" style=\"text-align:left;padding-left:6px;\">")
                        .append("Cost: ").append(Arith.showAmount(pd.costAmt))
                        .append("<br/>Margin: ").append(String.format(Locale.US, "%.1f%%", margin))
                        .append("</td></tr>");
            }
        }
        // The total profit is recomputed as total sales minus total cost, not summed from the row
        // profit values. For example, sales 1000 and cost 750 give profit 250 and margin 25.0%.
        double totalProfit = sumS - sumC;
        double totalMargin = sumS != 0 ? (totalProfit / sumS) * 100 : 0;
        // The header cells must match the per-row cells of each layout: five columns on A4, three
        // on a receipt.
        String profitCols = a4
                ? "<th class=\"right\">Cost</th><th class=\"right\">Profit</th><th class=\"right\">Margin</th>"
                : "<th class=\"right\">Profit</th>";
        String totalProfitCols = a4
                ? "<td class=\"right\">" + Arith.showAmount(sumC) + "</td>"
                + "<td class=\"right\">" + Arith.showAmount(totalProfit) + "</td>"
                + "<td class=\"right\">" + String.format(Locale.US, "%.1f%%", totalMargin) + "</td>"
                : "<td class=\"right\">" + Arith.showAmount(totalProfit) + "</td>";
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/><style>" + css(a4) + pageCss(a4) + "</style></head><body>"
                + "<h2>" + esc(safeCompany) + "</h2>"
                + "<hr/><table><thead><tr><th>" + esc(groupLabel) + "</th><th class=\"right\">Sales</th>" + profitCols + "</tr></thead>"
                + "<tbody>" + rowsHtml + "</tbody>"
                + "<tfoot><tr class=\"total-row\"><td>Total</td>"
                + "<td class=\"right\">" + Arith.showAmount(sumS) + "</td>"
                + totalProfitCols + "</tr></tfoot></table></body></html>";
    }

    public static String buildDeferredStubHtml(String safeCompany, String title, String message) {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/><style>" + A4_CSS + "</style></head><body>"
                + "<h2>" + esc(safeCompany) + "</h2>"
                + "<hr/><p>" + esc(message) + "</p></body></html>";
    }

    /**
     * A null or blank value gives "", which buildDetailLines then skips. Otherwise the label and
     * the trimmed value are both escaped.
     */
    private static String detailLine(String label, String value) {
        if (value == null || value.trim().isEmpty()) return "";
        return esc(label) + ": " + esc(value.trim());
    }

    /**
     * Joins the non-empty lines with <br/>, adding the break only after something has been
     * written, so there is never a leading or doubled break. For example ("a", "", "b") gives
     * "a<br/>b".
     */
    private static String buildDetailLines(String... lines) {
        StringBuilder sb = new StringBuilder();
        if (lines == null) return "";
        for (String line : lines) {
            if (line == null || line.isEmpty()) continue;
            if (sb.length() > 0) sb.append("<br/>");
            sb.append(line);
        }
        return sb.toString();
    }

    /**
     * One item line of a bill, shown by buildListingWithDetailHtml as code, description, quantity,
     * price and amount.
     */
    public static class LineDetail {
        public String itemCode;
        public String description;
        public double qty;
        public double unitPrice;
        public double amount;
    }

    /**
     * A bill header with its item lines. docAmt supplies both the bill's footer total and its
     * share of the grand total.
     */
    public static class BillWithDetails {
        public String billNo;
        public String docDate;
        public String agent;
        public String companyName;
        public double docAmt;
        public List<LineDetail> details;
    }

    /**
     * One grouped profit row. The builder prints profit as given but derives the margin and the
     * footer totals from salesAmt and costAmt.
     */
    public static class ProfitDisplay {
        public String groupLabel;
        public double profit;
        public double costAmt;
        public double salesAmt;
        public double margin;
    }
}
