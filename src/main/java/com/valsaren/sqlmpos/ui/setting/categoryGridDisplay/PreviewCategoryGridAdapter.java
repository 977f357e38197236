/*
 * Renders a fixed list of sample category buttons in a RecyclerView so the grid display settings
 * held in an InformationEntity draft can be previewed. Each bind reads a sample's label and
 * colours, then applies the draft's title size, truncation and cell width to the recycled cell.
 * The adapter keeps the draft by reference and reads its fields at bind time, so edits to the
 * draft appear once the adapter rebinds its items.
 */
package com.valsaren.sqlmpos.ui.setting.categoryGridDisplay;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.databinding.SingleCategoryGridBinding;

import java.util.List;

public class PreviewCategoryGridAdapter extends RecyclerView.Adapter<PreviewCategoryGridAdapter.VH> {

    /**
     * Label plus button and text colours for one preview cell; the colours are packed ARGB ints
     * passed straight to the card and the text view.
     */
    public static class Sample {
        public final String name;
        public final int btnColor;
        public final int textColor;

        public Sample(String name, int btnColor, int textColor) {
            this.name = name;
            this.btnColor = btnColor;
            this.textColor = textColor;
        }
    }

    private final Context context;
    private final InformationEntity draft;
    private final List<Sample> samples;

    /**
     * The draft and the sample list are stored by reference, and getItemCount and every bind read
     * them live, so a list that changes size without the adapter being notified gets out of step
     * with the view.
     */
    public PreviewCategoryGridAdapter(Context context, InformationEntity draft, List<Sample> samples) {
        this.context = context;
        this.draft = draft;
        this.samples = samples;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the cell layout params from the
        // RecyclerView, which the width step in onBindViewHolder later edits.
        View v = LayoutInflater.from(context).inflate(R.layout.single_category_grid, parent, false);
        return new VH(v);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Sample s = samples.get(position);
        holder.binding.categoryGridCategory.setText(s.name);
        holder.binding.categoryGridCardView.setCardBackgroundColor(s.btnColor);
        holder.binding.categoryGridCategory.setTextColor(s.textColor);

        // preview always shows category (non-product)
        holder.binding.categoryGridCountCardView.setVisibility(View.GONE);

        // --- Apply draft text size ---
        holder.binding.categoryGridCategory.setTextSize(TypedValue.COMPLEX_UNIT_SP, draft.categoryGridCategoryTitleSize);

        // --- Truncation ---
        if (draft.categoryGridCategoryTitleTruncate) {
            // With truncation on, the draft's max line count caps the title and any overflow ends
            // in an ellipsis; the else branch must reset both, because a recycled holder may still
            // carry the limit from an earlier bind.
            holder.binding.categoryGridCategory.setMaxLines(draft.categoryGridCategoryTitleMaxLines);
            holder.binding.categoryGridCategory.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.binding.categoryGridCategory.setMaxLines(Integer.MAX_VALUE);
            holder.binding.categoryGridCategory.setEllipsize(null);
        }

        // --- Apply draft cell width ---
        float dp = context.getResources().getDisplayMetrics().density;
        // The draft width is in dp and is scaled by screen density; for example, 120 dp at density
        // 2.0 rounds to 240 px.
        int cellWidthPx = Math.round(draft.categoryGridCategoryCellWidth * dp);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        // Params are reassigned only when the width really differs, which avoids a layout request
        // on every bind; a view with no params skips this step.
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
     * Holds the view binding, built once per inflated cell, so binds reach the child views without
     * repeated lookups.
     */
    static class VH extends RecyclerView.ViewHolder {
        SingleCategoryGridBinding binding;

        VH(View v) {
            super(v);
            binding = SingleCategoryGridBinding.bind(v);
        }
    }
}
