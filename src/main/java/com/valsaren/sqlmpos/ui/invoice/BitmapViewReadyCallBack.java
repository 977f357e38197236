package com.valsaren.sqlmpos.ui.invoice;

import android.graphics.Bitmap;

/**
 * Receives the rendered bitmap. The parameter is a Bitmap despite its name.
 */
public interface BitmapViewReadyCallBack {
    void onBitmapReady(Bitmap byteArray);
}
