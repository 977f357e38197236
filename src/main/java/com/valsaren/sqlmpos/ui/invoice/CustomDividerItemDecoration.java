/*
 * Paints a solid bar of a chosen color and dp height under every visible RecyclerView item.
 * getItemOffsets reserves that height below each item, and onDraw fills exactly that strip, so the
 * bar lands in the gap rather than over the next item's content.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    /**
     * Divider thickness in pixels, converted once from dp: 1 dp at density 3.0 gives 3 px, while 1
     * dp at density 1.5 gives 1.5, which the int cast truncates to 1.
     */
    private final int height;

    public CustomDividerItemDecoration(@NonNull Context context,
                                       @ColorRes int colorResId,
                                       int heightDp) {
        paint.setColor(ContextCompat.getColor(context, colorResId));
        paint.setStyle(Paint.Style.FILL);

        // تبدیل dp به px
        this.height = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                heightDp,
                context.getResources().getDisplayMetrics()
        );
    }

    @Override
    public void onDraw(@NonNull Canvas c,
                       @NonNull RecyclerView parent,
                       @NonNull RecyclerView.State state) {

        // The bar spans the parent's width minus its left and right padding, matching the area
        // where items are laid out.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts below the child's bottom margin, inside the offset space that getItemOffsets
            // added for this item.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + height;

            c.drawRect(left, top, right, bottom, paint);
        }
    }

    /**
     * Applies to every item, the last included, so the list also ends with a divider-height gap.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect,
                               @NonNull View view,
                               @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // فضای کافی برای دیده شدن جداکننده
        outRect.bottom = height;
    }
}
