/*
 * Derives a report footer as a left label group and a right value group, then renders it as one
 * ESC/POS line or one display line. The cells come either from report HTML, where a trailing
 * "Grand Total:" text beats the last tfoot row, or from summing SalesReport totals in
 * fromQuickRows. ensureBottomSpacer separately adds a marked blank block before the closing body
 * tag.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Report footer cells for print/PDF (Grand Total line or table footer).
 */
public final class CashSalesReportPrintFooter {

    /**
     * The lazy match stops each block at the first closing tfoot; DOTALL lets a block span lines.
     */
    private static final Pattern TFOOT_BLOCK = Pattern.compile(
            "<tfoot[^>]*>(.*?)</tfoot>",
            Pattern.DOTALL | Pattern.CASE_INSENSITIVE
    );
    /**
     * Group 1 keeps the cell attributes for the right-alignment check and group 2 the content; th
     * cells are not matched.
     */
    private static final Pattern TD_CELL = Pattern.compile(
            "<td([^>]*)>(.*?)</td>",
            Pattern.DOTALL | Pattern.CASE_INSENSITIVE
    );
    /**
     * Captures the text after "Grand Total:", past any opening tags, up to the next tag.
     */
    private static final Pattern GRAND_TOTAL_DIV = Pattern.compile(
            "Grand Total:\\s*(?:<[^/][^>]*>\\s*)*([^<\\s][^<]*)",
            Pattern.CASE_INSENSITIVE
    );

    public static final class FooterCells {
        /** Left-hand labels joined by spaces (no [R]). */
        public String left = "";
        /**
         * Value group, such as a formatted total; it stays empty when the footer has one group.
         */
        public String right = "";
    }

    private CashSalesReportPrintFooter() {
    }

    /**
     * ESC/POS: left + [R] + right when two logical groups exist.
     */
    public static String formatEscLine(FooterCells c) {
        if (c == null) {
            return "";
        }
        String L = c.left != null ? c.left.trim() : "";
        String R = c.right != null ? c.right.trim() : "";
        if (L.isEmpty() && R.isEmpty()) {
            return "";
        }
        // Left only gives L, right only gives "[R]" + R, and both give, for example,
        // "Total[R]1,200.00".
        if (R.isEmpty()) {
            return L;
        }
        if (L.isEmpty()) {
            return "[R]" + R;
        }
        return L + "[R]" + R;
    }

    /** Single-line text for PDF/HTML. */
    public static String formatDisplayLine(FooterCells c) {
        if (c == null) {
            return "";
        }
        String L = c.left != null ? c.left.trim() : "";
        String R = c.right != null ? c.right.trim() : "";
        if (L.isEmpty() && R.isEmpty()) {
            return "";
        }
        if (R.isEmpty()) {
            return L;
        }
        if (L.isEmpty()) {
            return R;
        }
        // Two spaces separate the groups, as in "Total  1,200.00".
        return L + "  " + R;
    }

    public static FooterCells extractFromHtml(String html) {
        FooterCells cells = new FooterCells();
        if (html == null || html.isEmpty()) {
            return cells;
        }
        // Uses the last "Grand Total:" in the HTML; the loop below keeps only the last tfoot's
        // inner HTML.
        int grandIdx = html.lastIndexOf("Grand Total:");
        Matcher tm = TFOOT_BLOCK.matcher(html);
        String tfootInner = null;
        while (tm.find()) {
            tfootInner = tm.group(1);
        }
        // The Grand Total text wins when there is no tfoot or it appears after the last tfoot's
        // content, found by text with lastIndexOf. "Grand Total: <b>1,250.00</b>" gives left
        // "Grand Total: 1,250.00" and an empty right.
        if (grandIdx >= 0 && (tfootInner == null || grandIdx > html.lastIndexOf(tfootInner))) {
            Matcher gt = GRAND_TOTAL_DIV.matcher(html.substring(grandIdx));
            if (gt.find()) {
                cells.left = "Grand Total: " + htmlToPlain(gt.group(1)).trim();
                return cells;
            }
        }
        // Also reached when the Grand Total pattern finds no text after the label.
        if (tfootInner != null) {
            return cellsFromTfootRow(tfootInner);
        }
        return cells;
    }

    public static FooterCells fromQuickRows(List<SalesReport> rows, int valueType) {
        FooterCells cells = new FooterCells();
        if (rows == null || rows.isEmpty()) {
            return cells;
        }
        double sum = 0;
        for (SalesReport r : rows) {
            if (r != null) {
                sum += r.total;
            }
        }
        // The count is rows.size() and includes null entries, while the sum skips them: totals 10
        // and 20.5 plus a null give "Total: 3" and 30.5.
        cells.left = "Total: " + rows.size();
        // Quantity reports format the sum with showQuantity; every other value type is formatted
        // as an amount.
        if (valueType == ReportValue.valueType_Quantity) {
            cells.right = Arith.showQuantity(sum);
        } else {
            cells.right = Arith.showAmount(sum);
        }
        return cells;
    }

    /** Adds blank print spacer before {@code </body>} when missing. */
    public static String ensureBottomSpacer(String html) {
        // The marker comment makes repeated calls no-ops; null or empty HTML is returned
        // unchanged.
        if (html == null || html.isEmpty() || html.contains("<!-- cash-sales-print-footer-spacer -->")) {
            return html;
        }
        // Inserts before the last closing body tag in any case; without one, the spacer is
        // appended at the end.
        int idx = html.toLowerCase(Locale.US).lastIndexOf("</body>");
        String spacer = "<!-- cash-sales-print-footer-spacer --><div style=\"height:56px;width:100%;clear:both;\"></div>";
        if (idx >= 0) {
            return html.substring(0, idx) + spacer + html.substring(idx);
        }
        return html + spacer;
    }

    private static FooterCells cellsFromTfootRow(String tfootInner) {
        FooterCells cells = new FooterCells();
        Matcher trm = Pattern.compile("<tr[^>]*>(.*?)</tr>", Pattern.DOTALL | Pattern.CASE_INSENSITIVE)
                .matcher(tfootInner);
        String lastRow = null;
        while (trm.find()) {
            lastRow = trm.group(1);
        }
        // Only the last row counts; if the tfoot has no tr tags, its whole inner HTML is scanned
        // for cells.
        String row = lastRow != null ? lastRow : tfootInner;
        List<String> texts = new ArrayList<>();
        List<Boolean> rightAligned = new ArrayList<>();
        Matcher tm = TD_CELL.matcher(row);
        while (tm.find()) {
            String attrs = tm.group(1) != null ? tm.group(1) : "";
            String text = htmlToPlain(tm.group(2)).trim();
            // Empty cells are dropped, so spacer cells neither shift positions nor count toward
            // the group size.
            if (!text.isEmpty()) {
                texts.add(text);
                // Any "right" substring counts, for example align="right" or class="text-right".
                rightAligned.add(attrs.toLowerCase(Locale.US).contains("right"));
            }
        }
        if (texts.isEmpty()) {
            return cells;
        }
        // More than two texts go into left, joined by spaces, and right stays empty.
        if (texts.size() > 2) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < texts.size(); i++) {
                if (sb.length() > 0) {
                    sb.append(' ');
                }
                sb.append(texts.get(i));
            }
            cells.left = sb.toString().trim();
            return cells;
        }
        if (texts.size() == 1) {
            cells.left = texts.get(0);
            return cells;
        }
        // With exactly two texts, the result is always left = first and right = second, with or
        // without the alignment flag, because the fallback below rebuilds the same split: "Total"
        // and "1,200.00" give left "Total" and right "1,200.00".
        StringBuilder leftSb = new StringBuilder();
        String rightVal = "";
        for (int i = 0; i < texts.size(); i++) {
            if (i == texts.size() - 1 && Boolean.TRUE.equals(rightAligned.get(i))) {
                rightVal = texts.get(i);
                continue;
            }
            if (leftSb.length() > 0) {
                leftSb.append(' ');
            }
            leftSb.append(texts.get(i));
        }
        if (rightVal.isEmpty() && texts.size() >= 2) {
            rightVal = texts.get(texts.size() - 1);
            leftSb.setLength(0);
            for (int i = 0; i < texts.size() - 1; i++) {
                if (leftSb.length() > 0) {
                    leftSb.append(' ');
                }
                leftSb.append(texts.get(i));
            }
        }
        cells.left = leftSb.toString().trim();
        cells.right = rightVal.trim();
        return cells;
    }

    /**
     * br tags become newlines, but the final whitespace collapse turns them into spaces. Example:
     * "<b>12</b>&nbsp;<br/>pcs" gives "12 pcs".
     */
    private static String htmlToPlain(String s) {
        if (s == null) {
            return "";
        }
        return s.replaceAll("(?i)<br\\s*/?>", "\n")
                .replaceAll("<[^>]+>", " ")
                .replace("&nbsp;", " ")
                .replace("&amp;", "&")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replaceAll("\\s+", " ")
                .trim();
    }
}
