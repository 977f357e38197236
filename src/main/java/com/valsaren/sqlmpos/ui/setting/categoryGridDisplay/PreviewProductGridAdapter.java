/*
 * Renders sample product buttons for the grid display settings preview and applies the draft
 * InformationEntity's code and description text sizes, truncation and cell width to each cell.
 * Each Sample supplies a code, a description, colours and an image flag. For each cell, the bind
 * picks the overlay tint behind the text from the text colour, shows the logo image and a taller
 * minimum height when an image is wanted, and hides the count badge. The draft is read on every
 * bind, so the preview follows edits to it once the adapter is rebound.
 */
package com.valsaren.sqlmpos.ui.setting.categoryGridDisplay;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.databinding.SingleProductGridBinding;

import java.util.List;

public class PreviewProductGridAdapter extends RecyclerView.Adapter<PreviewProductGridAdapter.VH> {

    /**
     * One preview product: code and description text, button and text colours as ARGB ints, and a
     * flag that selects the image layout.
     */
    public static class Sample {
        public final String code;
        public final String description;
        public final int btnColor;
        public final int textColor;
        public final boolean showImage;

        public Sample(String code, String description, int btnColor, int textColor, boolean showImage) {
            this.code = code;
            this.description = description;
            this.btnColor = btnColor;
            this.textColor = textColor;
            this.showImage = showImage;
        }
    }

    private final Context context;
    private final InformationEntity draft;
    private final List<Sample> samples;

    public PreviewProductGridAdapter(Context context, InformationEntity draft, List<Sample> samples) {
        this.context = context;
        this.draft = draft;
        this.samples = samples;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.single_product_grid, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Sample s = samples.get(position);

        // Apply text overlay background
        if (s.textColor == Color.WHITE) {
            ColorStateList bgList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.product_grid_text_black_background));
            ViewCompat.setBackgroundTintList(holder.binding.productGridTextCard, bgList);
        } else {
            ColorStateList bgList = ColorStateList.valueOf(
                    ContextCompat.getColor(context, R.color.product_grid_text_white_background));
            ViewCompat.setBackgroundTintList(holder.binding.productGridTextCard, bgList);
        }

        // Apply image visibility
        float dp = context.getResources().getDisplayMetrics().density;
        // With an image, the cell's linear layout is at least 180 dp tall (360 px at density 2.0);
        // without one, it drops to 102 dp. Both branches set the minimum height, so a recycled
        // holder never keeps the other case's height or image visibility.
        if (s.showImage) {
            holder.binding.productGridImage.setVisibility(View.VISIBLE);
            holder.binding.productGridImage.setImageResource(R.drawable.app_logo);
            int imageContainerHeightPx = Math.round(180f * dp);
            holder.binding.productGridLinearLayout.setMinimumHeight(imageContainerHeightPx);
        } else {
            holder.binding.productGridImage.setVisibility(View.GONE);
            int textContainerHeightPx = Math.round(102f * dp);
            holder.binding.productGridLinearLayout.setMinimumHeight(textContainerHeightPx);
        }

        // Hide count card (preview-only)
        holder.binding.productGridCountCardView.setVisibility(View.GONE);

        // Text content
        holder.binding.productGridProduct.setText(s.code);
        holder.binding.productGridDescription.setText(s.description);
        holder.binding.productGridCardView.setCardBackgroundColor(s.btnColor);
        // Code and description share the sample's text colour, which is the same colour that chose
        // the overlay tint above.
        holder.binding.productGridProduct.setTextColor(s.textColor);
        holder.binding.productGridDescription.setTextColor(s.textColor);

        // --- Apply draft text sizes ---
        holder.binding.productGridProduct.setTextSize(TypedValue.COMPLEX_UNIT_SP, draft.categoryGridProductCodeSize);
        holder.binding.productGridDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, draft.categoryGridProductDescSize);

        // --- Truncation ---
        if (draft.categoryGridProductCodeTruncate) {
            holder.binding.productGridProduct.setMaxLines(draft.categoryGridProductCodeMaxLines);
            holder.binding.productGridProduct.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.binding.productGridProduct.setMaxLines(Integer.MAX_VALUE);
            holder.binding.productGridProduct.setEllipsize(null);
        }

        if (draft.categoryGridProductDescTruncate) {
            holder.binding.productGridDescription.setMaxLines(draft.categoryGridProductDescMaxLines);
            holder.binding.productGridDescription.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.binding.productGridDescription.setMaxLines(Integer.MAX_VALUE);
            holder.binding.productGridDescription.setEllipsize(null);
        }

        // --- Apply draft cell width ---
        int cellWidthPx = Math.round(draft.categoryGridProductCellWidth * dp);
        // The cell width uses the same density as the image height; for example, 150 dp at density
        // 1.5 gives 225 px. The params are replaced only when the width actually changes.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp.width != cellWidthPx) {
            lp.width = cellWidthPx;
            holder.itemView.setLayoutParams(lp);
        }
    }

    @Override
    public int getItemCount() {
        return samples.size();
    }

    /**
     * Caches the product cell's view binding, created once when the holder is built.
     */
    static class VH extends RecyclerView.ViewHolder {
        SingleProductGridBinding binding;

        VH(View v) {
            super(v);
            binding = SingleProductGridBinding.bind(v);
        }
    }
}
