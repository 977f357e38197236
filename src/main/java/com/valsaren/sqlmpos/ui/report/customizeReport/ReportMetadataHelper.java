/*
 * Turns report filters, query time windows and extra title text into metadata lines, either as
 * newline-joined plain text or as HTML div rows escaped with the HTML builder's esc. Every
 * plain-text builder goes through appendMetaPart, which trims each piece, drops blank ones and
 * puts a newline only between kept pieces, so no result starts or ends with a separator. The HTML
 * builders go through appendFilterMetaLine and emit one filter-info div for each non-blank line.
 * All members are static and no state is shared between calls.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import static com.valsaren.sqlmpos.ui.report.customizeReport.CashSalesReportHtmlBuilder.esc;

import android.content.Context;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Period;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.PeriodFormat;

/**
 * Builds report print/filter metadata lines as plain text and as HTML.
 */
public final class ReportMetadataHelper {

    private static final DateTimeZone KUALA_LUMPUR = DateTimeZone.forID("Asia/Kuala_Lumpur");
    /**
     * Parsing in a fixed zone keeps query-window durations independent of the device's default
     * zone; a string that does not match this two-digit-year pattern throws, and computeDuration
     * catches that.
     */
    private static final DateTimeFormatter QUERY_FMT = DateTimeFormat.forPattern("yy/MM/dd HH:mm:ss").withZone(KUALA_LUMPUR);

    private ReportMetadataHelper() {
    }

    /**
     * Mutable holder whose defaults match the "-" fallback that computeDuration returns.
     */
    public static final class QueryRange {
        public String start = "";
        public String end = "";
        public String duration = "-";
    }

    /**
     * Explicit query bounds win once trimmed and non-empty; otherwise the bound is derived from
     * the date filter, and the duration is computed from whichever bounds were resolved.
     */
    public static QueryRange resolveQueryRange(String dateFrom, String dateTo, String queryStart, String queryEnd) {
        QueryRange r = new QueryRange();
        if (queryStart != null && !queryStart.trim().isEmpty()) {
            r.start = queryStart.trim();
        } else {
            r.start = CashSalesReportGenerator.toQueryStart(dateFrom);
        }
        if (queryEnd != null && !queryEnd.trim().isEmpty()) {
            r.end = queryEnd.trim();
        } else {
            r.end = CashSalesReportGenerator.toQueryEnd(dateTo);
        }
        r.duration = computeDuration(r.start, r.end);
        return r;
    }

    /**
     * Example: "08:00:00" to "17:30:00" on the same yy/MM/dd day yields a period of 9 hours 30
     * minutes, printed by Joda's default word formatter as "9 hours and 30 minutes".
     */
    public static String computeDuration(String queryStart, String queryEnd) {
        if (queryStart == null || queryStart.isEmpty() || queryEnd == null || queryEnd.isEmpty()) {
            return "-";
        }
        // Any parse failure, such as a wrong pattern, yields "-" instead of propagating.
        try {
            DateTime begin = QUERY_FMT.parseDateTime(queryStart.trim());
            DateTime end = QUERY_FMT.parseDateTime(queryEnd.trim());
            Period p = new Period(begin, end);
            return PeriodFormat.getDefault().print(p);
        } catch (Exception e) {
            return "-";
        }
    }

    /**
     * Uses the device default zone and a four-digit year, unlike QUERY_FMT; a new SimpleDateFormat
     * is made per call because instances are not thread-safe.
     */
    public static String formatPrintOnNow() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US)
                .format(new Date());
    }

    /**
     * Receipt metadata rows (print time, counter, open/close time, duration) as HTML.
     */
    public static String buildReceiptMetaHtml(Context c, MainActivity a, String queryStart, String queryEnd, String dur) {
        String printOn = formatPrintOnNow();
        // A missing counter id prints as an empty value rather than "null".
        String counter = a.mainViewModel.POSProfile.counterId != null ? a.mainViewModel.POSProfile.counterId : "";
        String durs = dur == null || dur.isEmpty() ? "-" : dur;
        StringBuilder sb = new StringBuilder();
        // Each row is the label, one space, then the escaped value.
        sb.append("<div class=\"filter-info\">").append(esc(c.getString(R.string.string_settlementTitlePrintOn))).append(" ").append(esc(printOn)).append("</div>");
        sb.append("<div class=\"filter-info\">").append(esc(c.getString(R.string.string_settlementTitleCounterID))).append(" ").append(esc(counter)).append("</div>");
        sb.append("<div class=\"filter-info\">").append(esc(c.getString(R.string.string_settlementTitleOpentime))).append(" ").append(esc(queryStart != null ? queryStart : "")).append("</div>");
        sb.append("<div class=\"filter-info\">").append(esc(c.getString(R.string.string_settlementTitleClosedtime))).append(" ").append(esc(queryEnd != null ? queryEnd : "")).append("</div>");
        sb.append("<div class=\"filter-info\">").append(esc(c.getString(R.string.string_settlementTitleDuration))).append(" ").append(esc(durs)).append("</div>");
        return sb.toString();
    }

    /**
     * Newline-separated meta subtitle from the request filters followed by the extra title lines.
     */
    public static String buildMetaSubtitle(Context c, CashSalesReportRequest req, String titleExtra) {
        StringBuilder sb = new StringBuilder();
        appendRequestFilterLines(sb, c, req);
        appendMultilineMeta(sb, titleExtra);
        return sb.toString();
    }

    /**
     * Copies only the filter fields and topN into a fresh request so the request-based overload
     * does the work; a null context or result gives "".
     */
    public static String buildMetaSubtitle(Context c, CashSalesReportResult result) {
        if (c == null || result == null) {
            return "";
        }
        CashSalesReportRequest req = new CashSalesReportRequest();
        req.promoterFilter = result.promoterFilter;
        req.cashierFilter = result.cashierFilter;
        req.customerFilter = result.customerFilter;
        req.productFilter = result.productFilter;
        req.topN = result.topN;
        return buildMetaSubtitle(c, req, result.titleExtra);
    }

    /**
     * The caller's filter line is kept as one piece, followed by each extra line.
     */
    public static String buildMetaSubtitle(String filterLine, String titleExtra) {
        StringBuilder sb = new StringBuilder();
        appendMetaPart(sb, filterLine);
        appendMultilineMeta(sb, titleExtra);
        return sb.toString();
    }

    /**
     * Splits an already newline-joined subtitle back into one div per line, so output of
     * buildMetaSubtitle can be passed straight in.
     */
    public static String buildFilterMetaHtml(String metaSubtitle) {
        StringBuilder sb = new StringBuilder();
        appendMultilineFilterHtml(sb, metaSubtitle);
        return sb.toString();
    }

    public static String buildFilterMetaHtml(String filterLine, String titleExtra) {
        StringBuilder sb = new StringBuilder();
        appendFilterMetaLine(sb, filterLine);
        appendMultilineFilterHtml(sb, titleExtra);
        return sb.toString();
    }

    private static void appendRequestFilterLines(StringBuilder sb, Context c, CashSalesReportRequest req) {
        if (c == null || req == null) {
            return;
        }
        appendLabeledFilterLine(sb, c.getString(R.string.string_invoiceTitlePromoter), req.promoterFilter);
        appendLabeledFilterLine(sb, c.getString(R.string.string_invoiceTitleCashier), req.cashierFilter);
        // The customer, product and topN labels get ": " appended here, while the promoter and
        // cashier resources are used unchanged.
        appendLabeledFilterLine(sb, c.getString(R.string.string_cashSalesCustomerFilter) + ": ", req.customerFilter);
        appendLabeledFilterLine(sb, c.getString(R.string.string_cashSalesProductFilter) + ": ", req.productFilter);
        // A topN of zero or less is left out; Locale.US keeps the digits ASCII.
        if (req.topN > 0) {
            appendLabeledFilterLine(sb, c.getString(R.string.string_reportHintTopK) + ": ",
                    String.format(Locale.US, "%d", req.topN));
        }
    }

    /**
     * Only the value is trimmed; a blank value drops the whole line, label included.
     */
    private static void appendLabeledFilterLine(StringBuilder sb, String label, String value) {
        if (value == null || value.trim().isEmpty()) {
            return;
        }
        appendMetaPart(sb, (label != null ? label : "") + value.trim());
    }

    private static void appendMultilineMeta(StringBuilder sb, String extra) {
        if (extra == null || extra.isEmpty()) {
            return;
        }
        // Splits on "\n" only; a trailing "\r" from CRLF text is removed by the trim in
        // appendMetaPart, and blank parts are skipped there.
        String[] parts = extra.split("\n");
        for (String part : parts) {
            appendMetaPart(sb, part);
        }
    }

    private static void appendMultilineFilterHtml(StringBuilder sb, String extra) {
        if (extra == null || extra.isEmpty()) {
            return;
        }
        String[] parts = extra.split("\n");
        for (String part : parts) {
            appendFilterMetaLine(sb, part);
        }
    }

    private static void appendFilterMetaLine(StringBuilder sb, String part) {
        if (part == null) {
            return;
        }
        part = part.trim();
        if (part.isEmpty()) {
            return;
        }
        sb.append("<div class=\"filter-info\">");
        sb.append(esc(part));
        sb.append("</div>");
    }

    private static void appendMetaPart(StringBuilder sb, String part) {
        if (part == null) {
            return;
        }
        part = part.trim();
        if (part.isEmpty()) {
            return;
        }
        // The separator goes only before a piece that is not the first; pieces "A", "  ", "B" give
        // "A\nB".
        if (sb.length() > 0) {
            sb.append('\n');
        }
        sb.append(part);
    }

    /**
     * Order is base title, then filter line, then each extra line, with blanks skipped.
     */
    public static String buildReportTitle(String baseTitle, String filterLine, String titleExtra) {
        StringBuilder sb = new StringBuilder();
        appendMetaPart(sb, baseTitle);
        appendMetaPart(sb, filterLine);
        appendMultilineMeta(sb, titleExtra);
        return sb.toString();
    }
}
