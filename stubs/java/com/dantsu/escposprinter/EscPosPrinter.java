// Stand-in for the ESC/POS printer library (not served by the registry): prints the tagged
// receipt text the app builds. One line per "\n"; [L] [C] [R] start left, centred or right
// columns; <b>, <u>, <font size='...'>, <img>HEX</img> and <qrcode size='mm'>DATA</qrcode> are
// turned into ESC/POS commands. A line with one column uses ESC a; several columns on one line
// are laid out with spaces over the printer's characters per line, one space at least between
// two columns.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;
import com.dantsu.escposprinter.textparser.PrinterTextParserImg;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EscPosPrinter extends EscPosPrinterSize {
    /**
     * No barcode tag is matched, so a <barcode> section is printed as plain text in this stub,
     * unlike the library, which prints a barcode.
     */
    private static final Pattern TOKEN = Pattern.compile(
            "\\[([LCR])\\]|<(/?)(b|u|font|img|qrcode)((?:\\s+[^>]*)?)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SIZE_ATTRIBUTE = Pattern.compile("size\\s*=\\s*['\"]([^'\"]*)['\"]", Pattern.CASE_INSENSITIVE);

    private static final int TEXT = 0, IMAGE = 1, QRCODE = 2;

    private final EscPosPrinterCommands printer;
    // Style the printer is in now, so commands are sent only on change.
    private Element printerStyle;

    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM,
                         int printerNbrCharactersPerLine, EscPosCharsetEncoding charsetEncoding) {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        this.printer = new EscPosPrinterCommands(printerConnection, charsetEncoding);
    }

    public EscPosPrinter disconnectPrinter() {
        this.printer.disconnect();
        return this;
    }

    public EscPosPrinter printFormattedText(String text)
            throws EscPosConnectionException, EscPosParserException, EscPosEncodingException {
        return this.printFormattedText(text, false);
    }

    public EscPosPrinter printFormattedTextAndCut(String text)
            throws EscPosConnectionException, EscPosParserException, EscPosEncodingException {
        return this.printFormattedText(text, true);
    }

    private EscPosPrinter printFormattedText(String text, boolean cut)
            throws EscPosConnectionException, EscPosParserException, EscPosEncodingException {
        this.printer.connect().reset();
        this.printerStyle = new Element(TEXT);
        for (String line : text.split("\n")) {
            this.printLine(this.parseLine(line));
        }
        if (cut) {
            this.printer.cutPaper();
        }
        this.printer.send();
        return this;
    }

    /** One piece of a line: text in one style, an image command or a QR code. */
    private static class Element {
        final int type;
        String text = "";
        byte size = EscPosPrinterCommands.TEXT_SIZE_NORMAL;
        boolean bold, underline, red, reverse;
        byte[] image;
        int qrSizeMM;

        Element(int type) {
            this.type = type;
        }

        int width() {
            return this.type == TEXT ? this.text.length() * (((this.size >> 4) & 0x0F) + 1) : 0;
        }
    }

    private static class Column {
        final int align;
        final List<Element> elements = new ArrayList<>();

        Column(int align) {
            this.align = align;
        }

        int width() {
            int width = 0;
            for (Element element : this.elements) {
                width += element.width();
            }
            return width;
        }
    }

    private List<Column> parseLine(String line) throws EscPosParserException {
        List<Column> columns = new ArrayList<>();
        Deque<String> fonts = new ArrayDeque<>();
        int bold = 0, underline = 0, position = 0;
        Matcher matcher = TOKEN.matcher(line);
        while (matcher.find()) {
            addText(columns, line.substring(position, matcher.start()), fonts.peek(), bold > 0, underline > 0);
            position = matcher.end();
            if (matcher.group(1) != null) {
                String align = matcher.group(1).toUpperCase();
                columns.add(new Column(align.equals("C") ? EscPosPrinterCommands.TEXT_ALIGN_CENTER
                        : align.equals("R") ? EscPosPrinterCommands.TEXT_ALIGN_RIGHT : EscPosPrinterCommands.TEXT_ALIGN_LEFT));
                continue;
            }
            boolean closing = !matcher.group(2).isEmpty();
            String tag = matcher.group(3).toLowerCase();
            if (tag.equals("b")) {
                bold += closing ? (bold > 0 ? -1 : 0) : 1;
            } else if (tag.equals("u")) {
                underline += closing ? (underline > 0 ? -1 : 0) : 1;
            } else if (tag.equals("font")) {
                if (!closing) {
                    // Only the size attribute is read, so colours such as red or bg-black work
                    // here only as size='...'; the library takes colours from a separate color
                    // attribute, which this stub ignores.
                    fonts.push(attribute(matcher.group(4), "normal"));
                } else if (!fonts.isEmpty()) {
                    fonts.pop();
                }
            } else if (!closing) {
                // <img> and <qrcode> hold their content up to the closing tag.
                int end = line.toLowerCase().indexOf("</" + tag + ">", position);
                if (end < 0) {
                    throw new EscPosParserException("Missing </" + tag + "> tag.");
                }
                String content = line.substring(position, end);
                Element element;
                if (tag.equals("img")) {
                    element = new Element(IMAGE);
                    element.image = PrinterTextParserImg.hexadecimalStringToBytes(content);
                    if (element.image == null) {
                        throw new EscPosParserException("Invalid hexadecimal image in <img> tag.");
                    }
                } else {
                    element = new Element(QRCODE);
                    element.text = content;
                    try {
                        element.qrSizeMM = Integer.parseInt(attribute(matcher.group(4), "20").trim());
                    } catch (NumberFormatException e) {
                        throw new EscPosParserException("Invalid size in <qrcode> tag.");
                    }
                }
                columnFor(columns).elements.add(element);
                position = end + tag.length() + 3;
                matcher.region(position, line.length());
            }
        }
        addText(columns, line.substring(position), fonts.peek(), bold > 0, underline > 0);
        return columns;
    }

    private static String attribute(String attributes, String defaultValue) {
        Matcher matcher = SIZE_ATTRIBUTE.matcher(attributes == null ? "" : attributes);
        return matcher.find() ? matcher.group(1) : defaultValue;
    }

    private static Column columnFor(List<Column> columns) {
        if (columns.isEmpty()) {
            columns.add(new Column(EscPosPrinterCommands.TEXT_ALIGN_LEFT));
        }
        return columns.get(columns.size() - 1);
    }

    private static void addText(List<Column> columns, String text, String font, boolean bold, boolean underline) {
        if (text.isEmpty()) {
            return;
        }
        Element element = new Element(TEXT);
        element.text = text;
        element.bold = bold;
        element.underline = underline;
        String f = font == null ? "normal" : font.trim().toLowerCase();
        if (f.equals("wide")) {
            element.size = EscPosPrinterCommands.TEXT_SIZE_WIDE;
        } else if (f.equals("tall")) {
            element.size = EscPosPrinterCommands.TEXT_SIZE_TALL;
        } else if (f.equals("big")) {
            element.size = EscPosPrinterCommands.TEXT_SIZE_BIG;
        } else if (f.matches("big-[2-6]")) {
            // big-2 is three times the normal size, up to big-6 at seven times.
            element.size = (byte) (EscPosPrinterCommands.TEXT_SIZE_BIG * (f.charAt(4) - '0'));
        } else {
            element.red = f.equals("red") || f.equals("bg-red");
            element.reverse = f.equals("bg-black") || f.equals("bg-red");
        }
        columnFor(columns).elements.add(element);
    }

    private void printLine(List<Column> columns) throws EscPosEncodingException {
        boolean hasGraphic = false, hasText = false;
        for (Column column : columns) {
            for (Element element : column.elements) {
                hasGraphic |= element.type != TEXT;
                hasText |= element.type == TEXT;
            }
        }
        if (columns.size() <= 1 || hasGraphic) {
            this.printer.setAlign(columns.isEmpty() ? EscPosPrinterCommands.TEXT_ALIGN_LEFT : columns.get(0).align);
            for (Column column : columns) {
                for (Element element : column.elements) {
                    this.printElement(element);
                }
            }
        } else {
            this.printer.setAlign(EscPosPrinterCommands.TEXT_ALIGN_LEFT);
            int lineWidth = this.printerNbrCharactersPerLine, cursor = 0;
            for (int i = 0; i < columns.size(); i++) {
                Column column = columns.get(i);
                int width = column.width(), end = lineWidth;
                for (int j = i + 1; j < columns.size(); j++) {
                    end -= columns.get(j).width() + 1;
                }
                int target;
                if (column.align == EscPosPrinterCommands.TEXT_ALIGN_RIGHT) {
                    target = end - width;
                } else if (column.align == EscPosPrinterCommands.TEXT_ALIGN_CENTER) {
                    target = Math.min(end - width, (lineWidth - width) / 2);
                } else {
                    target = cursor;
                }
                // Columns that do not fit still keep one space apart; the printer wraps the rest.
                target = Math.max(target, i > 0 ? cursor + 1 : cursor);
                if (target > cursor) {
                    Element padding = new Element(TEXT);
                    padding.text = repeatSpace(target - cursor);
                    this.printElement(padding);
                    cursor = target;
                }
                for (Element element : column.elements) {
                    this.printElement(element);
                }
                cursor += width;
            }
        }
        // Images and QR codes end their own line; a line made only of them gets no extra feed.
        if (hasText || !hasGraphic) {
            this.printer.newLine();
        }
    }

    private static String repeatSpace(int count) {
        StringBuilder spaces = new StringBuilder();
        for (int i = 0; i < count; i++) {
            spaces.append(' ');
        }
        return spaces.toString();
    }

    private void printElement(Element element) throws EscPosEncodingException {
        if (element.type == IMAGE) {
            this.printer.printImage(element.image);
            return;
        }
        if (element.type == QRCODE) {
            this.printer.printQRCode(element.text, Math.min(this.printerWidthPx, this.mmToPx(element.qrSizeMM)));
            return;
        }
        Element current = this.printerStyle;
        if (current.size != element.size) this.printer.setTextSize(element.size);
        if (current.bold != element.bold) this.printer.setBold(element.bold);
        if (current.underline != element.underline) this.printer.setUnderline(element.underline);
        if (current.red != element.red) this.printer.setColor(element.red);
        if (current.reverse != element.reverse) this.printer.setReverse(element.reverse);
        this.printerStyle = element;
        this.printer.printText(element.text);
    }
}
