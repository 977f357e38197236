package com.valsaren.sqlmpos.asyncPrint;

import com.dantsu.escposprinter.EscPosCharsetEncoding;
import com.dantsu.escposprinter.EscPosPrinterSize;
import com.dantsu.escposprinter.connection.DeviceConnection;

import java.util.ArrayList;

/**
 * One print job: the printer connection, its paper geometry and charset, and the tagged texts to
 * print, handed to an {@link AsyncEscPosPrint} task.
 */
public class AsyncEscPosPrinter extends EscPosPrinterSize {

    private final DeviceConnection printerConnection;
    private final EscPosCharsetEncoding charsetEncoding;
    private final ArrayList<String> textsToPrint = new ArrayList<>();
    /** Each text ends with a paper cut unless a caller turns it off (e.g. for a non-final chunk). */
    private boolean cutAfterEachText = true;

    public AsyncEscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM,
                              int printerNbrCharactersPerLine, String charsetEncodingName, int charsetEncodingId) {
        super(printerDpi, printerWidthMM, printerNbrCharactersPerLine);
        this.printerConnection = printerConnection;
        this.charsetEncoding = new EscPosCharsetEncoding(charsetEncodingName, charsetEncodingId);
    }

    public DeviceConnection getPrinterConnection() {
        return this.printerConnection;
    }

    public EscPosCharsetEncoding getCharsetEncoding() {
        return this.charsetEncoding;
    }

    public AsyncEscPosPrinter addTextToPrint(String textToPrint) {
        this.textsToPrint.add(textToPrint);
        return this;
    }

    public ArrayList<String> getTextsToPrint() {
        return this.textsToPrint;
    }

    public AsyncEscPosPrinter setCutAfterEachText(boolean cutAfterEachText) {
        this.cutAfterEachText = cutAfterEachText;
        return this;
    }

    public boolean isCutAfterEachText() {
        return this.cutAfterEachText;
    }
}
