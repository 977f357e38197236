/*
 * Replaces PdfDocument under Robolectric so that app code producing PDFs writes a real file. Each
 * startPage makes a bitmap and hands the app a Page whose canvas draws onto it. finishPage stores
 * that bitmap, and writeTo turns the stored bitmaps into image-only pages, in finish order, with
 * pdfbox-android. Calls must go start, finish, start, finish…, because only the most recently
 * started bitmap is kept for finishPage.
 */
package com.valsaren.sqlmpos;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Robolectric has no native PDF writer (android.graphics.pdf.PdfDocument reports itself closed).
 * This stand-in keeps each page as a bitmap the app draws on and writes them with pdfbox-android.
 */
@Implements(PdfDocument.class)
public class PdfDocumentShadow {
    /**
     * Finished page bitmaps, in the order they become PDF pages.
     */
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * Bitmap of the page most recently started; finishPage stores this rather than the page it is
     * passed.
     */
    private Bitmap current;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // The bitmap has the page's width and height from PageInfo, so one page unit is one pixel.
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        // PdfDocument.Page has no public constructor, so it is built by reflection around a canvas
        // over the new bitmap.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ReflectionHelpers.ClassParameter.from(Canvas.class, new Canvas(current)),
                ReflectionHelpers.ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        // Finishing without a new startPage in between would add the same bitmap again.
        pages.add(current);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        // pdfbox-android needs its resource loader set up with a context before building
        // documents.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
        try (PDDocument doc = new PDDocument()) {
            for (Bitmap b : pages) {
                // The page's media box matches the bitmap size, so the image below covers the
                // whole page from the origin.
                PDPage page = new PDPage(new PDRectangle(b.getWidth(), b.getHeight()));
                doc.addPage(page);
                try (PDPageContentStream cs = new PDPageContentStream(doc, page)) {
                    // LosslessFactory embeds the bitmap without lossy compression, so the drawn
                    // pixels survive unchanged.
                    cs.drawImage(LosslessFactory.createFromImage(doc, b), 0, 0);
                }
            }
            doc.save(out);
        }
    }

    @Implementation
    protected void close() {
    }
}
