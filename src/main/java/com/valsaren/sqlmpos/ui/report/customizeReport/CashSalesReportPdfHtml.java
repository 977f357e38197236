/*
 * Builds the HTML the PDF exporter loads by adding a meta charset and a stylesheet sized for
 * either A4 or 80 mm thermal paper. If the report has an opening head tag, the style block goes
 * right after it; otherwise the raw HTML is treated as a body fragment and wrapped in a full
 * document.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

/**
 * Wraps report HTML with page and table styles for PDF layout (A4 or POS/thermal).
 */
public final class CashSalesReportPdfHtml {

    private CashSalesReportPdfHtml() {
    }

    public static String wrap(String rawHtml, boolean isA4, int pageCssWidthPx) {
        String body = rawHtml;
        // Null or empty input returns an empty document with no injected styles.
        if (body == null || body.isEmpty()) {
            return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\"/></head><body></body></html>";
        }
        String pageRule = isA4
                ? "@page{size:A4 portrait;margin:10mm;}"
                : "@page{size:80mm auto;margin:2mm;}";
        // A4 lets html and body fill the page, while thermal pins them to the exporter's pixel
        // width, for example 453px for 80 mm.
        String widthBlock = isA4
                ? "width:100%!important;max-width:100%!important;"
                : "width:" + pageCssWidthPx + "px!important;max-width:" + pageCssWidthPx + "px!important;";

        // Thermal output forces bold black text on the body, tables and subtitle lines.
        String panelStyles = isA4 ? "" :
                "body,table,th,td,.subtitle,.filter-info{font-weight:700!important;color:#000!important;}";

        // Because this block comes first in head, later page rules can override it only where its
        // declarations lack !important.
        String injected = "<meta charset=\"UTF-8\"/>"
                + "<style type=\"text/css\">"
                + pageRule
                + "html,body{margin:0!important;padding:0!important;background:#fff!important;"
                + widthBlock
                + "overflow:visible!important;"
                + "-webkit-text-size-adjust:100%;text-size-adjust:100%;}"
                + "body{padding:0!important;"
                + (isA4
                ? "font-family:Arial,Helvetica,sans-serif;font-size:11px;line-height:1.35;}"
                : "font-family:'Courier New',monospace;font-size:9px;line-height:1.25;font-weight:700;color:#000;}")
                + "h2{font-size:" + (isA4 ? "16px" : "12px") + ";text-align:center;margin:0 0 6px;}"
                + ".subtitle,.filter-info{font-size:" + (isA4 ? "10px" : "8px")
                + ";text-align:center;word-wrap:break-word;overflow-wrap:break-word;}"
                + "hr{margin:6px 0;border:none;border-top:1px solid #000;}"
                + "table{width:100%!important;max-width:100%!important;table-layout:fixed!important;"
                + "border-collapse:collapse!important;page-break-inside:auto;}"
                + "thead{display:table-header-group;}"
                + "tfoot{display:table-footer-group;}"
                + "tr,td,th{page-break-inside:avoid;break-inside:avoid-page;}"
                + "th,td{word-wrap:break-word;overflow-wrap:break-word;hyphens:auto;vertical-align:top;padding:2px 3px;}"
                + "th{font-weight:bold;border-bottom:1px solid #000;}"
                + ".total-row td{border-top:1px solid #000;font-weight:bold;}"
                + "img{max-width:100%!important;height:auto!important;}"
                + panelStyles
                + "</style>";

        // The search runs on a lowercased copy, so "<HEAD>" is found too;
        // "<html><head><title>X</title>" gets the styles right after "<head>".
        int headIdx = body.toLowerCase().indexOf("<head");
        if (headIdx >= 0) {
            int closeIdx = body.indexOf('>', headIdx);
            // If no '>' follows the tag, indexOf returns -1 and the code falls through to full
            // wrapping.
            if (closeIdx > headIdx) {
                closeIdx++;
                return body.substring(0, closeIdx) + injected + body.substring(closeIdx);
            }
        }
        return "<!DOCTYPE html><html><head>" + injected + "</head><body>" + body + "</body></html>";
    }
}
