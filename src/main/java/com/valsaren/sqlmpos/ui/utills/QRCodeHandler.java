package com.valsaren.sqlmpos.ui.utills;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * QR code bitmaps for receipts (e-invoice links) and payment screens. With a logo, error
 * correction H lets the code still scan with the logo covering its middle.
 */
public class QRCodeHandler {
    private static final int QR_SIZE = 500;
    /** The logo covers at most a fifth of the code's width. */
    private static final float LOGO_RATIO = 0.2f;

    private QRCodeHandler() {
    }

    /** Black on white; logo may be null. Empty or null content gives null. */
    public static Bitmap getQRCode(String content, Bitmap logo) throws WriterException {
        return getQRCodeWithColor(content, logo, Color.BLACK);
    }

    /** Modules drawn in color on white; logo may be null. Empty or null content gives null. */
    public static Bitmap getQRCodeWithColor(String content, Bitmap logo, int color) throws WriterException {
        if (content == null || content.isEmpty()) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, logo == null ? ErrorCorrectionLevel.M : ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);

        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        if (logo != null && logo.getWidth() > 0 && logo.getHeight() > 0) {
            addLogo(bitmap, logo);
        }
        return bitmap;
    }

    /** Draws the logo centred on a white square, keeping its aspect ratio. */
    private static void addLogo(Bitmap qr, Bitmap logo) {
        float box = qr.getWidth() * LOGO_RATIO;
        float scale = box / Math.max(logo.getWidth(), logo.getHeight());
        float logoWidth = logo.getWidth() * scale;
        float logoHeight = logo.getHeight() * scale;
        float left = (qr.getWidth() - logoWidth) / 2f;
        float top = (qr.getHeight() - logoHeight) / 2f;

        Canvas canvas = new Canvas(qr);
        Paint background = new Paint();
        background.setColor(Color.WHITE);
        float pad = box * 0.05f;
        canvas.drawRect(left - pad, top - pad, left + logoWidth + pad, top + logoHeight + pad, background);
        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                new RectF(left, top, left + logoWidth, top + logoHeight), new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
