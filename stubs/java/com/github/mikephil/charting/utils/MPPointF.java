// Stand-in for the MPAndroidChart library's point type (com.github.mikephil.charting), which the
// registry does not serve: an x/y pair in pixels, used as a marker's offset.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
