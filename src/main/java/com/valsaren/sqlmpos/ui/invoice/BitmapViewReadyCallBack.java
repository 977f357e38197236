package com.valsaren.sqlmpos.ui.invoice;

import android.graphics.Bitmap;

/**
 * Receives the rendered bitmap.
 */
public interface BitmapViewReadyCallBack {
    void onBitmapReady(Bitmap bitmap);
}
