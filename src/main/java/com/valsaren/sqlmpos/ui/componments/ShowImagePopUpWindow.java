/*
 * Builds a popup that shows one image on a zoomable view inside the given activity, either loaded
 * from a file path or given as a bitmap with an optional link caption. Both constructors inflate
 * the same layout and wire the cancel button to dismiss. Both size the popup from the display and
 * fade the activity window to half opacity. The dismiss listener restores the activity window.
 * Callers still have to show the popup themselves, since neither constructor displays it.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.valsaren.sqlmpos.R;
import com.ortiz.touchview.TouchImageView;

public class ShowImagePopUpWindow extends PopupWindow {
    TextView linkTextView;
    TouchImageView touchImageView;
    public Button btn_cancel;
    private View view;
    private Context mContext;

    /**
     * Path-based variant: the link caption is always hidden and the image arrives asynchronously
     * through Glide, so the popup may appear empty until loading finishes.
     */
    public ShowImagePopUpWindow(final Activity context, String filePath, long updatedTimestamp) {
        this.mContext = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.popupwin_show_image, (ViewGroup) null);
        this.btn_cancel = view.findViewById(R.id.showImage_cancelBtn);
        this.touchImageView = view.findViewById(R.id.showImage_touchImageView);
        this.linkTextView = view.findViewById(R.id.showImage_linkTextView);
        this.linkTextView.setVisibility(View.GONE);

        // Dismissing also fires the dismiss listener registered below, so closing by this button
        // restores the activity window the same way an outside touch does.
        btn_cancel.setOnClickListener(it -> dismiss());

        // The timestamp becomes part of Glide's cache key, so the same path with a newer timestamp
        // is fetched again instead of served from cache, while an unchanged timestamp reuses the
        // cached image.
        Glide.with(context)
                .load(filePath)
                .signature(new ObjectKey(String.valueOf(updatedTimestamp)))
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The drawable is applied directly to the zoomable view because a custom
                        // target is used instead of an ImageView target.
                        touchImageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });

        this.setOutsideTouchable(true);
        this.setContentView(this.view);

        Window window = context.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // Height is 60% of the display height, e.g. a 2000 px tall display gives a 1200 px popup.
        this.setHeight((int) (d.getHeight() * 0.6));

        int widthPixels = d.getWidth();
        // Width is capped at 600 dp converted to pixels. At density 2.0 the cap is 1200 px: a 1600
        // px wide display gets 1200 px, while a 1080 px display falls to the else branch and gets
        // 972 px (90%).
        float maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics());
        if (widthPixels > maxWidth) {
            this.setWidth((int) maxWidth);
        } else {
            this.setWidth((int) (d.getWidth() * 0.9));
        }

        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        // Halving the activity window's alpha and setting the dim-behind flag make the content
        // behind the popup recede; both changes persist until the dismiss listener undoes them.
        params.alpha = 0.5f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(params);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full opacity and clears the dim flag so the activity looks normal again
                // after any kind of dismissal.
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(params);
            }
        });
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        this.setFocusable(true);
    }

    /**
     * Bitmap variant: the image is set synchronously, and a non-null link is shown as caption text
     * under the same layout.
     */
    public ShowImagePopUpWindow(final Activity context, Bitmap image, String link) {
        this.mContext = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.popupwin_show_image, (ViewGroup) null);
        this.linkTextView = view.findViewById(R.id.showImage_linkTextView);
        // A null link hides the caption entirely (GONE), so it takes no space in the layout.
        if (link == null) {
            this.linkTextView.setVisibility(View.GONE);
        } else {
            this.linkTextView.setVisibility(View.VISIBLE);
            this.linkTextView.setText(link);
        }

        this.btn_cancel = this.view.findViewById(R.id.showImage_cancelBtn);
        this.touchImageView = this.view.findViewById(R.id.showImage_touchImageView);
        btn_cancel.setOnClickListener(it -> dismiss());

        this.touchImageView.setImageBitmap(image);


        this.setOutsideTouchable(true);
        this.setContentView(this.view);

        Window window = context.getWindow();
        Display d = context.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // This variant is taller, at 80% of the display height, e.g. 1600 px on a 2000 px display;
        // the width rule is the same as above.
        this.setHeight((int) (d.getHeight() * 0.8));

        int widthPixels = d.getWidth();
        float maxWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 600, context.getResources().getDisplayMetrics());
        if (widthPixels > maxWidth) {
            this.setWidth((int) maxWidth);
        } else {
            this.setWidth((int) (d.getWidth() * 0.9));
        }

        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = 0.5f;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(params);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams params = context.getWindow().getAttributes();
                params.alpha = 1f;
                context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                context.getWindow().setAttributes(params);
            }
        });
        this.setAnimationStyle(com.skydoves.powermenu.R.style.ShowUpAnimation_Center);
        this.setFocusable(true);
    }

}
