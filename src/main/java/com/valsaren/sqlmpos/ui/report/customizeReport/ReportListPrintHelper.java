/*
 * Turns report data rows into SalesReport print rows and supplies the formatting used when
 * printing them. Each build method puts an identifier in showTag (---- when blank), a
 * newline-separated description of labelled lines, and the right-hand column value in total.
 * wrapDescriptionLines breaks such a description into indented lines that fit the printer width.
 * formatRowTotal decides whether total prints as an amount or a quantity.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import com.valsaren.sqlmpos.database.cashSalesReport.CashBillListingRow;
import com.valsaren.sqlmpos.database.cashSalesReport.CashGroupSalesRow;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Builds rows and formatting for printed report receipts. Descriptions use '\n' line breaks;
 * {@link #wrapDescriptionLines} splits each non-blank line to fit the printer line width.
 */
public final class ReportListPrintHelper {

    private ReportListPrintHelper() {}

    /**
     * Sales and profit totals print as amounts. Every other value type, including an unknown one,
     * prints as a quantity, and a null row prints nothing.
     */
    public static String formatRowTotal(SalesReport row, int valueType) {
        if (row == null) return "";
        if (valueType == ReportValue.valueType_Sales || valueType == ReportValue.valueType_Profit) {
            return Arith.showAmount(row.total);
        }
        return Arith.showQuantity(row.total);
    }

    /**
     * dataType does not affect the result: any description containing non-whitespace text is
     * printed.
     */
    public static boolean shouldPrintDescription(int dataType, String description) {
        if (description == null || description.trim().isEmpty()) return false;
        return true;
    }

    /**
     * A non-empty stored duration is used as given; otherwise the duration is computed from the
     * start and end times.
     */
    public static String resolveDuration(String startDateTime, String endDateTime, String duration) {
        if (duration != null && !duration.isEmpty()) return duration;
        return ReportMetadataHelper.computeDuration(startDateTime, endDateTime);
    }

    /**
     * @param paperLineWidth printable width including indent (e.g. full {@code printerNbrCharactersPerLine})
     * @param indent prefix added to every output line
     */
    public static ArrayList<String> wrapDescriptionLines(String description, int paperLineWidth,
                                                         String indent) {
        ArrayList<String> out = new ArrayList<>();
        if (description == null || description.isEmpty()) return out;
        String prefix = indent != null ? indent : "";
        for (String seg : description.split("\\n")) {
            String seg2 = seg != null ? seg.trim() : "";
            if (seg2.isEmpty()) continue;
            // The wrap width is the paper width minus the indent, never below 8, so each loop
            // still takes characters when the indent is wide or the width is zero. With width 32
            // and a three-space indent, a 70-character line splits into 29, 29 and 12 characters.
            int wrapWidth = Math.max(8, paperLineWidth - prefix.length());
            while (seg2.length() > wrapWidth) {
                out.add(prefix + seg2.substring(0, wrapWidth));
                // Breaks fall at exact character counts, even inside a word. Trimming drops spaces
                // at the start of the next piece, so a piece never begins with a space.
                seg2 = seg2.substring(wrapWidth).trim();
            }
            if (!seg2.isEmpty()) out.add(prefix + seg2);
        }
        return out;
    }

    /**
     * A width of zero or less falls back to 32 characters.
     */
    public static int defaultLineWidth(int printerNbrCharactersPerLine) {
        return printerNbrCharactersPerLine > 0 ? printerNbrCharactersPerLine : 32;
    }

    /**
     * A missing date, time, agent or customer value drops its labelled line entirely rather than
     * printing an empty label.
     */
    public static SalesReport buildBillListingPrintRow(CashBillListingRow r) {
        SalesReport row = new SalesReport();
        row.showTag = nz(r.billNo);
        StringBuilder desc = new StringBuilder();
        appendDescLine(desc, "Date: ", CashSalesReportHtmlBuilder.fmtDateYmd(r.docDate));
        appendDescLine(desc, "Time: ", r.docTime);
        appendDescLine(desc, "Sales: ", r.agent);
        appendDescLine(desc, "Customer: ", r.companyName);
        row.description = desc.toString();
        row.total = r.amount;
        return row;
    }

    public static SalesReport buildListingPaymentPrintRow(CashBillListingRow r) {
        SalesReport row = new SalesReport();
        row.showTag = nz(r.billNo);
        StringBuilder desc = new StringBuilder();
        appendDescLine(desc, "Date: ", CashSalesReportHtmlBuilder.fmtDateYmd(r.docDate));
        appendDescLine(desc, "Pay By: ", r.payBy);
        row.description = desc.toString();
        row.total = r.amount;
        return row;
    }

    public static SalesReport buildGroupSalesPrintRow(CashGroupSalesRow r, String groupByKey) {
        SalesReport row = new SalesReport();
        // Only the daily grouping key reformats the label as a date. Other keys use the label as
        // it stands, or ---- when it is blank.
        if ("daily".equals(groupByKey)) {
            row.showTag = CashSalesReportHtmlBuilder.fmtDateYmd(r.groupLabel);
        } else {
            row.showTag = nz(r.groupLabel);
        }
        row.description = "Bills: " + r.cnt;
        row.total = r.amount;
        return row;
    }

    public static SalesReport buildGroupItemPrintRow(String itemCode, String description, double qty,
                                                    double amount, int itemsSortBy) {
        SalesReport row = new SalesReport();
        row.showTag = nz(itemCode);
        StringBuilder desc = new StringBuilder();
        if (description != null && !description.trim().isEmpty()) {
            desc.append(description.trim()).append('\n');
        }
        // Only a quantity sort lists the amount in the description. Any other value lists the
        // quantity in the description.
        boolean sortByQty = itemsSortBy == CashSalesReportRequest.SORT_ITEMS_QUANTITY;
        if (sortByQty) {
            desc.append("Amt: ").append(Arith.showAmount(amount));
        } else {
            desc.append("Qty: ").append(Arith.showQuantity(qty));
        }
        row.description = desc.toString();
        // The total column shows the value not listed in the description
        row.total = sortByQty ? qty : amount;
        return row;
    }

    public static SalesReport buildGroupItemByPricePrintRow(String itemCode, String description,
                                                           double unitPrice, double qty, double amount) {
        SalesReport row = new SalesReport();
        row.showTag = nz(itemCode);
        StringBuilder desc = new StringBuilder();
        if (description != null && !description.trim().isEmpty()) {
            desc.append(description.trim()).append('\n');
        }
        desc.append("Unit Price: ").append(Arith.showAmount(unitPrice))
                .append("\nQty: ").append(Arith.showQuantity(qty));
        row.description = desc.toString();
        row.total = amount;
        return row;
    }

    public static SalesReport buildProfitPrintRow(CashSalesReportHtmlBuilder.ProfitDisplay r, String groupTitle) {
        SalesReport row = new SalesReport();
        // A label is treated as a date only when the group title is Date and the label contains a
        // slash; otherwise it prints as given.
        if ("Date".equals(groupTitle) && r.groupLabel != null && r.groupLabel.contains("/")) {
            row.showTag = CashSalesReportHtmlBuilder.fmtDateYmd(r.groupLabel);
        } else {
            row.showTag = nz(r.groupLabel);
        }
        StringBuilder desc = new StringBuilder();
        appendDescLine(desc, "Sales: ", Arith.showAmount(r.salesAmt));
        appendDescLine(desc, "Cost: ", Arith.showAmount(r.costAmt));
        // Locale.US keeps a dot as the decimal mark on every device, so a margin of 12.34 prints
        // as 12.3%.
        appendDescLine(desc, "Margin: ", String.format(Locale.US, "%.1f%%", r.margin));
        row.description = desc.toString();
        row.total = r.profit;
        return row;
    }

    /**
     * Flattens bills into one header row per bill, each followed by one row per line item. Null
     * bills are skipped, and a bill with null details yields only its header.
     */
    public static ArrayList<SalesReport> buildListingWithDetailPrintRows(
            List<CashSalesReportHtmlBuilder.BillWithDetails> bills) {
        ArrayList<SalesReport> out = new ArrayList<>();
        if (bills == null) return out;
        for (CashSalesReportHtmlBuilder.BillWithDetails bill : bills) {
            if (bill == null) continue;
            SalesReport head = new SalesReport();
            head.showTag = nz(bill.billNo);
            StringBuilder desc = new StringBuilder();
            appendDescLine(desc, "Date: ", CashSalesReportHtmlBuilder.fmtDateYmd(bill.docDate));
            appendDescLine(desc, "Sales: ", bill.agent);
            appendDescLine(desc, "Customer: ", bill.companyName);
            // The separator always starts with a newline, even when no labelled line was added. In
            // that case the description begins with a blank segment, which wrapDescriptionLines
            // skips.
            desc.append("\n--- Bill items ---");
            head.description = desc.toString();
            head.total = bill.docAmt;
            out.add(head);
            if (bill.details != null) {
                for (CashSalesReportHtmlBuilder.LineDetail d : bill.details) {
                    out.add(buildLineDetailPrintRow(d));
                }
            }
        }
        return out;
    }

    private static SalesReport buildLineDetailPrintRow(CashSalesReportHtmlBuilder.LineDetail d) {
        SalesReport row = new SalesReport();
        row.showTag = nz(d.itemCode);
        StringBuilder desc = new StringBuilder();
        if (d.description != null && !d.description.trim().isEmpty()) {
            desc.append(d.description.trim()).append('\n');
        }
        desc.append("Qty: ").append(Arith.showQuantity(d.qty))
            .append("\nPrice: ").append(Arith.showAmount(d.unitPrice));
        row.description = desc.toString();
        row.total = d.amount;
        return row;
    }

    /**
     * Values are trimmed and blank ones dropped. A newline goes only between entries, so the text
     * never starts or ends with one.
     */
    private static void appendDescLine(StringBuilder desc, String label, String value) {
        if (value == null || value.trim().isEmpty()) return;
        if (desc.length() > 0) desc.append('\n');
        desc.append(label).append(value.trim());
    }

    /**
     * Trims the value and shows ---- for null or blank text.
     */
    private static String nz(String s) {
        return s == null || s.trim().isEmpty() ? "----" : s.trim();
    }
}
