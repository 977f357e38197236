// Stand-in for the ESC/POS printer library (not served by the registry): turns a bitmap into the
// hexadecimal text placed between <img> and </img>. The hex holds a complete GS v 0 raster image
// command, so the printer writes it back unchanged.
package com.dantsu.escposprinter.textparser;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.dantsu.escposprinter.EscPosPrinterSize;

public class PrinterTextParserImg {

    /**
     * A bitmap wider than the paper is scaled down to the printer width. With gradient set, grey
     * levels are dithered (Floyd-Steinberg); otherwise each pixel darker than mid-grey is black.
     * Transparent pixels print white.
     */
    public static String bitmapToHexadecimalString(EscPosPrinterSize printerSize, Bitmap bitmap, boolean gradient) {
        if (bitmap.getWidth() > printerSize.getPrinterWidthPx()) {
            int height = Math.max(1, Math.round((float) bitmap.getHeight() * printerSize.getPrinterWidthPx() / bitmap.getWidth()));
            bitmap = Bitmap.createScaledBitmap(bitmap, printerSize.getPrinterWidthPx(), height, true);
        }
        return bytesToHexadecimalString(bitmapToBytes(bitmap, gradient));
    }

    private static byte[] bitmapToBytes(Bitmap bitmap, boolean gradient) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int bytesPerRow = (width + 7) / 8;
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        float[] grey = new float[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float luminance = 0.299f * Color.red(p) + 0.587f * Color.green(p) + 0.114f * Color.blue(p);
            // Blend over white paper by alpha.
            grey[i] = 255f - (255f - luminance) * Color.alpha(p) / 255f;
        }

        byte[] command = new byte[8 + bytesPerRow * height];
        command[0] = 0x1D;
        command[1] = 0x76;
        command[2] = 0x30;
        command[3] = 0x00;
        command[4] = (byte) (bytesPerRow & 0xFF);
        command[5] = (byte) ((bytesPerRow >> 8) & 0xFF);
        command[6] = (byte) (height & 0xFF);
        command[7] = (byte) ((height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int i = y * width + x;
                boolean black = grey[i] < 128f;
                if (gradient) {
                    float error = grey[i] - (black ? 0f : 255f);
                    if (x + 1 < width) grey[i + 1] += error * 7 / 16;
                    if (y + 1 < height) {
                        if (x > 0) grey[i + width - 1] += error * 3 / 16;
                        grey[i + width] += error * 5 / 16;
                        if (x + 1 < width) grey[i + width + 1] += error / 16;
                    }
                }
                if (black) {
                    command[8 + y * bytesPerRow + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return command;
    }

    public static String bytesToHexadecimalString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return hex.toString().toUpperCase();
    }

    /** Returns null when the text is not an even-length hexadecimal string. */
    public static byte[] hexadecimalStringToBytes(String hex) {
        hex = hex.trim();
        if (hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(i * 2), 16), low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                return null;
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
