package com.valsaren.sqlmpos.ui.componments;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.valsaren.sqlmpos.R;

/**
 * A list row whose front view (draggedItem, default @id/drag_item) slides sideways to uncover an
 * action view: dragging left uncovers rightItem (default @id/right_view), dragging right
 * uncovers leftItem (none by default). On release the row settles open or closed: a fling faster
 * than autoMovingSensitivity (px/s) decides by its direction, otherwise the row opens when more
 * than half of the action view shows.
 * <p>
 * Attributes (R.styleable.SwipeLayout): draggedItem, leftItem, rightItem (view ids);
 * swipeDirection ("left", "right", "left|right" or the flags DIRECTION_LEFT 1 and DIRECTION_RIGHT
 * 2; by default every side that has an item); isEnabledSwipe (default true); isTogether (default false: the action views
 * stay in place under the front view; true: they slide in with it).
 */
public class SwipeLayout extends FrameLayout {
    /** The front view may move left, uncovering the right item. */
    public static final int DIRECTION_LEFT = 1;
    /** The front view may move right, uncovering the left item. */
    public static final int DIRECTION_RIGHT = 2;

    private final ViewDragHelper dragHelper;
    private final int draggedItemId;
    private final int leftItemId;
    private final int rightItemId;
    private int swipeDirection;
    private boolean enabledSwipe;
    private final boolean together;
    private final float autoMovingSensitivity;

    private View dragView;
    private View leftView;
    private View rightView;
    /** Where layout puts the front view when closed. */
    private int originLeft;
    /** How far the front view is moved from originLeft; negative when moved left. */
    private int dragOffset;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeLayout, defStyleAttr, 0);
        try {
            draggedItemId = a.getResourceId(R.styleable.SwipeLayout_draggedItem, R.id.drag_item);
            leftItemId = a.getResourceId(R.styleable.SwipeLayout_leftItem, 0);
            rightItemId = a.getResourceId(R.styleable.SwipeLayout_rightItem, R.id.right_view);
            swipeDirection = parseDirection(a.getString(R.styleable.SwipeLayout_swipeDirection));
            enabledSwipe = a.getBoolean(R.styleable.SwipeLayout_isEnabledSwipe, true);
            together = a.getBoolean(R.styleable.SwipeLayout_isTogether, false);
            autoMovingSensitivity = a.getFloat(R.styleable.SwipeLayout_autoMovingSensitivity,
                    ViewConfiguration.get(context).getScaledMinimumFlingVelocity() * 4f);
        } finally {
            a.recycle();
        }
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    /**
     * The flags as a number, or as words joined by '|': "left" gives DIRECTION_LEFT, "right"
     * DIRECTION_RIGHT, "left|right" both. Unset or unknown gives 0 (decided by the items).
     */
    private static int parseDirection(String value) {
        if (value == null) return 0;
        try {
            return Integer.decode(value.trim());
        } catch (NumberFormatException e) {
            int flags = 0;
            for (String word : value.split("\\|")) {
                String w = word.trim();
                if (w.equalsIgnoreCase("left")) flags |= DIRECTION_LEFT;
                else if (w.equalsIgnoreCase("right")) flags |= DIRECTION_RIGHT;
            }
            return flags;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        dragView = findViewById(draggedItemId);
        leftView = leftItemId != 0 ? findViewById(leftItemId) : null;
        rightView = rightItemId != 0 ? findViewById(rightItemId) : null;
        if (swipeDirection == 0) {
            swipeDirection = (rightView != null ? DIRECTION_LEFT : 0) | (leftView != null ? DIRECTION_RIGHT : 0);
        }
        // The front view is drawn over the action views.
        if (dragView != null) dragView.bringToFront();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dragView == null) return;
        originLeft = dragView.getLeft();
        // A relayout puts the front view back where it was dragged to.
        dragOffset = clampOffset(dragOffset);
        dragView.offsetLeftAndRight(dragOffset);
        placeSideViews();
    }

    /**
     * The right item sits against the right edge and the left item against the left edge, under
     * the front view; with isTogether they are kept against the edges of the front view instead.
     */
    private void placeSideViews() {
        if (dragView == null) return;
        if (rightView != null) {
            int right = together ? dragView.getRight() + rightView.getWidth() : getWidth() - getPaddingRight();
            rightView.offsetLeftAndRight(right - rightView.getRight());
        }
        if (leftView != null) {
            int left = together ? dragView.getLeft() - leftView.getWidth() : getPaddingLeft();
            leftView.offsetLeftAndRight(left - leftView.getLeft());
        }
    }

    private int minOffset() {
        return (swipeDirection & DIRECTION_LEFT) != 0 && rightView != null ? -rightView.getWidth() : 0;
    }

    private int maxOffset() {
        return (swipeDirection & DIRECTION_RIGHT) != 0 && leftView != null ? leftView.getWidth() : 0;
    }

    private int clampOffset(int offset) {
        return Math.max(minOffset(), Math.min(maxOffset(), offset));
    }

    /**
     * Puts the front view back over the action views, sliding when animate is set and at once
     * otherwise (as for a recycled row).
     */
    public void close(boolean animate) {
        if (dragView == null) return;
        if (animate && ViewCompat.isLaidOut(this)) {
            if (dragHelper.smoothSlideViewTo(dragView, originLeft, dragView.getTop())) {
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else {
            dragHelper.abort();
            dragView.offsetLeftAndRight(-dragOffset);
            dragOffset = 0;
            placeSideViews();
            invalidate();
        }
    }

    /** A row with swipe disabled is closed and ignores drags. */
    public void setEnabledSwipe(boolean enabledSwipe) {
        this.enabledSwipe = enabledSwipe;
        if (!enabledSwipe) close(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enabledSwipe || dragView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabledSwipe || dragView == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            return enabledSwipe && child == dragView;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return child == dragView ? maxOffset() - minOffset() : 0;
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            return originLeft + clampOffset(left - originLeft);
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            dragOffset = left - originLeft;
            placeSideViews();
            // Once the row moves sideways, a scrolling list may not take over the drag.
            ViewParent parent = getParent();
            if (parent != null && dragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int target = 0;
            if (dragOffset < 0) {
                int open = minOffset();
                if (xvel < -autoMovingSensitivity
                        || (Math.abs(xvel) <= autoMovingSensitivity && -dragOffset > -open / 2)) {
                    target = open;
                }
            } else if (dragOffset > 0) {
                int open = maxOffset();
                if (xvel > autoMovingSensitivity
                        || (Math.abs(xvel) <= autoMovingSensitivity && dragOffset > open / 2)) {
                    target = open;
                }
            }
            dragHelper.settleCapturedViewAt(originLeft + target, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }
}
