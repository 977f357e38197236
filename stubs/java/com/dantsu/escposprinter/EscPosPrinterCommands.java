// Stand-in for the ESC/POS printer library (not served by the registry): low-level ESC/POS
// commands written to a DeviceConnection. Nothing reaches the device until send().
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;

import java.nio.charset.StandardCharsets;

public class EscPosPrinterCommands {
    public static final byte LF = 0x0A;

    public static final int TEXT_ALIGN_LEFT = 0;
    public static final int TEXT_ALIGN_CENTER = 1;
    public static final int TEXT_ALIGN_RIGHT = 2;

    /** GS ! values: high nibble = width multiplier - 1, low nibble = height multiplier - 1. */
    public static final byte TEXT_SIZE_NORMAL = 0x00;
    public static final byte TEXT_SIZE_WIDE = 0x10;
    public static final byte TEXT_SIZE_TALL = 0x01;
    public static final byte TEXT_SIZE_BIG = 0x11;

    /** Byte capacity of QR versions 1..15 at error correction level M. */
    private static final int[] QR_BYTE_CAPACITY_M = {14, 26, 42, 62, 84, 106, 122, 152, 180, 213, 251, 287, 331, 362, 412};

    private final DeviceConnection printerConnection;
    private final EscPosCharsetEncoding charsetEncoding;

    public EscPosPrinterCommands(DeviceConnection printerConnection, EscPosCharsetEncoding charsetEncoding) {
        this.printerConnection = printerConnection;
        this.charsetEncoding = charsetEncoding;
    }

    public EscPosPrinterCommands connect() throws EscPosConnectionException {
        this.printerConnection.connect();
        return this;
    }

    public void disconnect() {
        this.printerConnection.disconnect();
    }

    /** ESC @ then the code page (ESC t). */
    public EscPosPrinterCommands reset() {
        this.printerConnection.write(new byte[]{0x1B, 0x40});
        this.printerConnection.write(this.charsetEncoding.getCommand());
        return this;
    }

    public EscPosPrinterCommands setAlign(int align) {
        this.printerConnection.write(new byte[]{0x1B, 0x61, (byte) align});
        return this;
    }

    public EscPosPrinterCommands setBold(boolean bold) {
        this.printerConnection.write(new byte[]{0x1B, 0x45, (byte) (bold ? 1 : 0)});
        return this;
    }

    public EscPosPrinterCommands setUnderline(boolean underline) {
        this.printerConnection.write(new byte[]{0x1B, 0x2D, (byte) (underline ? 1 : 0)});
        return this;
    }

    public EscPosPrinterCommands setTextSize(byte size) {
        this.printerConnection.write(new byte[]{0x1D, 0x21, size});
        return this;
    }

    /** ESC r: 0 = black, 1 = red (two-colour printers). */
    public EscPosPrinterCommands setColor(boolean red) {
        this.printerConnection.write(new byte[]{0x1B, 0x72, (byte) (red ? 1 : 0)});
        return this;
    }

    /** GS B: white text on black. */
    public EscPosPrinterCommands setReverse(boolean reverse) {
        this.printerConnection.write(new byte[]{0x1D, 0x42, (byte) (reverse ? 1 : 0)});
        return this;
    }

    public EscPosPrinterCommands printText(String text) throws EscPosEncodingException {
        this.printerConnection.write(this.charsetEncoding.encode(text));
        return this;
    }

    /** Raw command bytes, e.g. a GS v 0 raster image made by PrinterTextParserImg. */
    public EscPosPrinterCommands printImage(byte[] rasterCommand) {
        this.printerConnection.write(rasterCommand);
        return this;
    }

    /** QR code (model 2, error correction M) about sizeDots wide. */
    public EscPosPrinterCommands printQRCode(String data, int sizeDots) {
        byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
        int version = QR_BYTE_CAPACITY_M.length + 5;
        for (int i = 0; i < QR_BYTE_CAPACITY_M.length; i++) {
            if (bytes.length <= QR_BYTE_CAPACITY_M[i]) {
                version = i + 1;
                break;
            }
        }
        int moduleSize = Math.max(1, Math.min(16, sizeDots / (17 + 4 * version)));
        int storeLength = bytes.length + 3;
        this.printerConnection.write(new byte[]{0x1D, 0x28, 0x6B, 0x04, 0x00, 0x31, 0x41, 0x32, 0x00});
        this.printerConnection.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x43, (byte) moduleSize});
        this.printerConnection.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x45, 0x31});
        this.printerConnection.write(new byte[]{0x1D, 0x28, 0x6B, (byte) (storeLength & 0xFF), (byte) ((storeLength >> 8) & 0xFF), 0x31, 0x50, 0x30});
        this.printerConnection.write(bytes);
        this.printerConnection.write(new byte[]{0x1D, 0x28, 0x6B, 0x03, 0x00, 0x31, 0x51, 0x30});
        return this;
    }

    public EscPosPrinterCommands newLine() {
        this.printerConnection.write(new byte[]{LF});
        return this;
    }

    /** ESC J: feed the paper by dots. */
    public EscPosPrinterCommands feedPaper(int dots) {
        this.printerConnection.write(new byte[]{0x1B, 0x4A, (byte) Math.min(255, dots)});
        return this;
    }

    /** GS V 66 0: feed to the cutter and cut. */
    public EscPosPrinterCommands cutPaper() {
        this.printerConnection.write(new byte[]{0x1D, 0x56, 0x42, 0x00});
        return this;
    }

    /** ESC p 0 25 250: pulse drawer pin 2 for 50 ms on, 500 ms off. */
    public EscPosPrinterCommands openCashBox() {
        this.printerConnection.write(new byte[]{0x1B, 0x70, 0x00, 0x19, (byte) 0xFA});
        return this;
    }

    public EscPosPrinterCommands send() throws EscPosConnectionException {
        this.printerConnection.send();
        return this;
    }
}
