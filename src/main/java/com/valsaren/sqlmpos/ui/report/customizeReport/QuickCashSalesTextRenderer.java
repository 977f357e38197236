/*
 * Renders a QuickCashSalesReportResult as printer markup text. The output is an optional centred
 * title, a rule, and one numbered line per row with its amount right-aligned and its description
 * lines indented. Another rule, a count-and-total line and blank feed lines follow. Row text goes
 * through Esc so it cannot be read as the <b> markup that appendLine uses.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.ui.report.SalesReport;
import com.valsaren.sqlmpos.ui.utills.Arith;

/**
 * Text/ESC-POS renderer for {@link QuickCashSalesReportResult}.
 */
public final class QuickCashSalesTextRenderer {

    private QuickCashSalesTextRenderer() {}

    public static String render(MainActivity mainActivity, PrinterEntity printerEntity,
                                QuickCashSalesReportResult result) {
        StringBuilder escposDataBill = new StringBuilder();
        String title = result.title != null ? result.title.trim() : "";
        if (!title.isEmpty()) {
            escposDataBill.append("[C]");
            escposDataBill.append(Esc(title));
            escposDataBill.append("\n");
        }

        appendLine(escposDataBill, printerEntity);
        // The printed total is summed as rows are written, so it matches the listed amounts.
        // Numbering starts at 1, giving 1) Cola, 2) Tea.
        double total = 0;
        int pos = 1;
        for (SalesReport row : result.rows) {
            total += row.total;
            escposDataBill.append("[L]").append(Esc(pos + ") " + safe(row.showTag)))
                    .append("[R]").append(Arith.showAmount(row.total)).append("\n");
            appendDescription(escposDataBill, row.description);
            pos++;
        }
        appendLine(escposDataBill, printerEntity);
        escposDataBill.append("[L]").append(Esc("Total: " + result.rows.size()))
                .append("[R]").append(Arith.showAmount(total)).append("\n");
        // Appends bottomPaddingLines blank centred lines; a count of zero or less adds none.
        int padding = 1;
        while (padding <= printerEntity.bottomPaddingLines) {
            escposDataBill.append("[C]\n");
            padding++;
        }
        return escposDataBill.toString();
    }

    private static void appendDescription(StringBuilder sb, String text) {
        if (text == null || text.isEmpty()) return;
        // Each newline-separated part prints on its own indented line, and blank parts are
        // dropped.
        String[] lines = text.split("\\n");
        for (String line : lines) {
            if (line == null || line.trim().isEmpty()) continue;
            sb.append("[L]   ").append(Esc(line.trim())).append("\n");
        }
    }

    private static void appendLine(StringBuilder sb, PrinterEntity printerEntity) {
        StringBuilder line = new StringBuilder();
        // A width of zero or less falls back to 32, so the rule is 32 equals signs; a width of 48
        // gives 48.
        int charPerLine = printerEntity.printerNbrCharactersPerLine > 0
                ? printerEntity.printerNbrCharactersPerLine : 32;
        for (int i = 0; i < charPerLine; i++) {
            line.append("=");
        }
        sb.append("[L]<b>").append(line).append("</b>\n");
    }

    private static String safe(String value) {
        return value != null ? value : "";
    }

    private static String Esc(String s) {
        return safe(s)
                .replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;");
    }
}
