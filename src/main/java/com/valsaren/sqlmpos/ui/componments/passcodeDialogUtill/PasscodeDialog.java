/*
 * Dialog for passcode entry built around a PayLayout, whose callbacks it forwards to a
 * caller-supplied listener, except close, which dismisses the dialog itself. initDialog inflates
 * the layout, caps the scroll area at 90% of screen height, and positions the window. With an
 * anchor it sits just below the anchor at its width; otherwise it sits at the bottom, full width
 * up to 600 dp. setText and setListener return the dialog so calls can be chained before showing
 * it.
 */
package com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.valsaren.sqlmpos.R;

/**
 * 密码输入对话框类
 */
public class PasscodeDialog extends Dialog {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 布局对象
     */
    public PayLayout mLayout;
    /**
     * 当前窗口
     */
    private Window mWindow;
    /**
     * 获取到的View
     */
    private View mView;
    /**
     * 监听器对象
     */
    private DialogListener mListener;

    public PasscodeDialog(Context context) {
        super(context, R.style.dialog_pay_theme);
        initDialog(context, null);
    }

    public PasscodeDialog(Context context, ViewGroup anchor) {
        super(context, R.style.dialog_pay_theme);
        initDialog(context, anchor);
    }

    private void initDialog(Context context, ViewGroup anchor) {
        // 初始化对象
        this.mContext = context;
        mView = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay, null);
        mLayout = mView.findViewById(R.id.layout_pay);
        // Each callback reads mListener when it fires, so the listener may be set after
        // construction. While it is null, button and content events are silently dropped.
        mLayout.setmListener(new PayLayout.Layoutlistener() {
            @Override
            public void closeBtn() {
                dismiss();
            }

            @Override
            public void fillContent(String text) {
                if (mListener != null) {
                    mListener.fillContent(text);
                }
            }

            @Override
            public void leftBtn() {
                if (mListener != null) {
                    mListener.leftBtn();
                }
            }

            @Override
            public void centerBtn() {
                if (mListener != null) {
                    mListener.centerBtn();
                }
            }

            @Override
            public void rightBtn() {
                if (mListener != null) {
                    mListener.rightBtn();
                }
            }
        });
        mWindow = getWindow();

        WindowManager.LayoutParams params = mWindow.getAttributes();
        mWindow.setContentView(mView);
        DisplayMetrics metrics = new DisplayMetrics();
        mWindow.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        MaxHeightNestedScrollView scrollView = mView.findViewById(R.id.passcode_scroll);
        if (scrollView != null) {
            // Caps the scrollable area at 90% of the screen height, e.g. 1800 px on a 2000 px
            // screen, so tall content scrolls instead of overflowing. If the layout has no such
            // view, this step is skipped.
            scrollView.setMaxHeight((int) (metrics.heightPixels * 0.9f));
        }

        // 设置位置和大小
        if (anchor != null) {
            int[] loc = new int[2];
            anchor.getLocationOnScreen(loc);
            // The anchor must already be laid out, otherwise its location and measured width are
            // zero. For example, an anchor at screen position (40, 300) with height 100 places the
            // dialog's top-left corner at (40, 400).
            params.x = loc[0];
            params.y = loc[1] + anchor.getHeight();

            //宽度限制
            params.width = anchor.getMeasuredWidth();
            //高度自适应
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Top-start gravity makes x and y offsets from the screen's top-left corner, matching
            // the screen coordinates taken from the anchor.
            params.gravity = Gravity.TOP | Gravity.START;
        } else {
            int widthPixels = metrics.widthPixels;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            float maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics());

            Log.d("payDialog", String.valueOf(widthPixels));
            Log.d("payDialog", String.valueOf(maxWidth));

            // Full width stays only on narrow screens. At density 3 the cap is 1800 px, so a 2560
            // px wide screen gets an 1800 px dialog, while a 1080 px screen keeps full width.
            if (widthPixels > maxWidth) {
                // 设置宽度
                params.width = (int) (maxWidth);
            }
            // 高度自适应
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
        }
        // 应用窗口属性
        mWindow.setAttributes(params);
        // 设置动画
        mWindow.setWindowAnimations(R.style.dialog_anim);
    }

    /**
     * Passes the title, body and three button labels straight to the layout. This works any time
     * after construction, because the layout is created in initDialog.
     */
    public PasscodeDialog setText(String title,
                                  String textContent,
                                  String left,
                                  String center,
                                  String right) {
        // 赋值
        mLayout.setText(title, textContent, left, center, right);
        return this;
    }

    /**
     * 设置监听器
     */
    public PasscodeDialog setListener(DialogListener listener) {
        // 赋值
        mListener = listener;
        return this;
    }

    /**
     * Receives the layout's three button presses and its filled content. Close is not included,
     * because the dialog handles it by dismissing.
     */
    public interface DialogListener {
        void leftBtn();

        void centerBtn();

        void rightBtn();

        void fillContent(String fillContent);
    }

}
