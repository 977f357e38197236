/*
 * Shows the products of one category as grid cards on the kiosk pick screen, and adds a product to
 * the picked list when its card is tapped. The constructor starts a background thread that reads
 * the category's entries ordered by sequence. Back on the UI thread it swaps that list in,
 * refreshes the grid and passes the empty-list hint to the fragment. Each bind styles the card
 * from the entry's own colors and from the POS profile on the activity's view model, and shows a
 * count badge when the fragment's view model already holds a picked product with the same code. A
 * tap looks up the active product by code on another thread, then adds one unit on the UI thread
 * and redraws that card.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public class KioskProductGridAdapter extends RecyclerView.Adapter<KioskProductGridViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    private final KioskPickFragment kioskPickFragment;
    /**
     * Stays null until the load finishes or getItemCount first runs; onBindViewHolder and the
     * click handler index into it directly.
     */
    public ArrayList<CategoryProductEntity> singleProductList;
    /**
     * Category key passed to getByCategoryOrderBySeq; it is read only while the constructor starts
     * the load.
     */
    private final String category;

    /**
     * Returns before any data exists, because the rows arrive later through the posted UI-thread
     * task; the activity must still be running for runOnUiThread to deliver them.
     */
    public KioskProductGridAdapter(
            Context context,
            MainActivity activity,
            String category,
            KioskPickFragment kioskPickFragment
    ) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.kioskPickFragment = kioskPickFragment;
        this.category = category;

        // Use a separate thread to load data from the database
        KioskProductGridAdapter that = this;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list is loaded off the UI thread and swapped in on the UI thread right before
                // the notifyDataSetChanged posted below, so until then getItemCount reports the
                // earlier (empty) list.
                final ArrayList<CategoryProductEntity> loadedList =
                        new ArrayList<>(
                                PosSysDatabase
                                        .getInstance(context)
                                        .categoryProductDAO()
                                        .getByCategoryOrderBySeq(category)
                        );

                // Use runOnUiThread to update the UI
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        singleProductList = loadedList;
                        // Any exception from the refresh or from the fragment call is logged at
                        // debug level and swallowed; the new list stays assigned.
                        try {
                            notifyDataSetChanged(); // Update the UI with the new data
                            // Set the list empty info text after data fetching is complete
                            kioskPickFragment.setListEmptyInfoText(that, context.getString(R.string.string_hintNoItem));
                        } catch (Exception e) {
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public KioskProductGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself; the parent is
        // passed only so the layout's params are applied.
        View itemView = inflater.inflate(R.layout.single_product_grid, parent, false);
        return new KioskProductGridViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(KioskProductGridViewHolder holder, int position) {
        // The position is always below getItemCount, which reads this same list.
        CategoryProductEntity finalProduct = singleProductList.get(position);

        // Apply color to Product Grid Text Background
        if (finalProduct.textColor == Color.WHITE) {
            ColorStateList backgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.product_grid_text_black_background));
            ViewCompat.setBackgroundTintList(holder.binding.productGridTextCard, backgroundColor);
        } else {
            ColorStateList backgroundColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.product_grid_text_white_background));
            ViewCompat.setBackgroundTintList(holder.binding.productGridTextCard, backgroundColor);
        }

        // Check ItemImage
        final float density = context.getResources().getDisplayMetrics().density;

        // A dockey of -1 means the entry has no image; otherwise the image is expected at
        // <external files dir>/itemImages/<dockey>.jpg.
        if (finalProduct.dockey != -1) {
            String childPath = context.getExternalFilesDir("") + "/itemImages/" + String.valueOf(finalProduct.dockey) + ".jpg";

            File itemImageCheck = new File(childPath);
            if (itemImageCheck.exists()) {
                holder.binding.productGridImage.setVisibility(View.VISIBLE);
                long lastModified = itemImageCheck.lastModified();
                // The signature from the file's last-modified time is part of Glide's cache key,
                // so a replaced image at the same path is loaded fresh rather than served from
                // cache.
                Glide
                        .with(context)
                        .load(childPath)
                        .signature(new ObjectKey(String.valueOf(lastModified)))
                        .into(holder.binding.productGridImage);
                // Cards with an image get a taller minimum height: 80 × 2.25 = 180dp, which is
                // 360px at density 2.0.
                holder.binding.productGridLinearLayout.setMinimumHeight(Math.round(80 * 2.25f * density));
            } else {
                // Without an image the minimum is 80 × 1.275 = 102dp, which is 204px at density
                // 2.0; visibility is set in every branch because recycled cells keep their earlier
                // state.
                holder.binding.productGridLinearLayout.setMinimumHeight(Math.round(80 * 1.275f * density));
                holder.binding.productGridImage.setVisibility(View.GONE);
            }
        } else {
            holder.binding.productGridLinearLayout.setMinimumHeight(Math.round(80 * 1.275f * density));
            holder.binding.productGridImage.setVisibility(View.GONE);
        }

        // Add Product and Description
        holder.binding.productGridProduct.setText(finalProduct.product);
        holder.binding.productGridDescription.setText(finalProduct.description);

        // Apply custom color or text size to product text
        holder.binding.productGridCardView.setCardBackgroundColor(finalProduct.btnColor);
        holder.binding.productGridProduct.setTextColor(finalProduct.textColor);
        holder.binding.productGridDescription.setTextColor(finalProduct.textColor);

        // Text size
        holder.binding.productGridProduct.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.mainViewModel.POSProfile.categoryGridProductCodeSize);
        holder.binding.productGridDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.mainViewModel.POSProfile.categoryGridProductDescSize);

        // Product text truncate
        if (activity.mainViewModel.POSProfile.categoryGridProductCodeTruncate) {
            holder.binding.productGridProduct.setMaxLines(activity.mainViewModel.POSProfile.categoryGridProductCodeMaxLines);
            holder.binding.productGridProduct.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.binding.productGridProduct.setMaxLines(Integer.MAX_VALUE);
            holder.binding.productGridProduct.setEllipsize(null);
        }

        // Description text truncate
        if (activity.mainViewModel.POSProfile.categoryGridProductDescTruncate) {
            holder.binding.productGridDescription.setMaxLines(activity.mainViewModel.POSProfile.categoryGridProductDescMaxLines);
            holder.binding.productGridDescription.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.binding.productGridDescription.setMaxLines(Integer.MAX_VALUE);
            holder.binding.productGridDescription.setEllipsize(null);
        }

        // product cell width
        int dpWidth = activity.mainViewModel.POSProfile.categoryGridProductCellWidth;
        // Cell width is stored in dp and converted here; for example, 120dp at density 1.5 gives
        // 180px. The params are reassigned only when the width differs, and nothing is set when
        // the cell has no params.
        int pixels = Math.round(dpWidth * context.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams.width != pixels) {
            layoutParams.width = pixels;
            holder.itemView.setLayoutParams(layoutParams);
        }

        // check if this product is added to the cart
        ArrayList<ProductEntity> pickedList = kioskPickFragment.getViewModel().getProductPickedList().getValue();
        double pickedQuantity = 0;
        boolean isPicked = false;
        if (pickedList != null) {
            for (ProductEntity product : pickedList) {
                if (product.product.equals(finalProduct.product)) {
                    isPicked = true;
                    pickedQuantity = product.qoh;
                    break;
                }
            }
        }
        // The badge depends on a match being found, not on the quantity, so a matching entry shows
        // its quantity even when that is zero.
        if (isPicked) {
            holder.binding.productGridCountCardView.setVisibility(View.VISIBLE);
            holder.binding.productGridCountTextView.setText(Arith.showQuantity(pickedQuantity));
        } else {
            holder.binding.productGridCountCardView.setVisibility(View.GONE);
        }

        // Add onClick method for products
        holder.binding.getRoot().setOnClickListener(view -> {
            // The position is read again at click time because the holder may have been rebound or
            // its item moved since this bind; NO_POSITION means the item is no longer in the
            // adapter.
            int currentPosition = holder.getBindingAdapterPosition();
            if (currentPosition == RecyclerView.NO_POSITION) {
                return;
            }

            // The entry is taken on the UI thread before the background thread starts, so the
            // lookup does not read the list off the UI thread.
            final CategoryProductEntity clickedProduct = singleProductList.get(currentPosition);

            KioskPickViewModel viewModelForAdd = kioskPickFragment.getViewModel();

            new Thread(new Runnable() {
                @Override
                public void run() {
                    ArrayList<ProductEntity> products =
                            new ArrayList<>(
                                    PosSysDatabase
                                            .getInstance(context)
                                            .productDao()
                                            .getActiveProductByCode(clickedProduct.product)
                            );

                    // One match and several matches are handled the same way: the first product
                    // returned gets one unit added. No match shows a toast naming the code.
                    if (products.size() == 1) {
                        ProductEntity finalProduct = products.get(0);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                viewModelForAdd.addProduct(finalProduct, 1);
                                // The position is looked up again rather than reused because the
                                // list may have changed during the query; if the entry is gone, no
                                // cell is redrawn. Otherwise the rebind refreshes the badge.
                                int position = singleProductList.indexOf(clickedProduct);
                                if (position != -1) {
                                    notifyItemChanged(position);
                                }
                            }
                        });
                    } else if (products.size() > 1) {
                        ProductEntity finalProduct = products.get(0);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                viewModelForAdd.addProduct(finalProduct, 1);
                                int position = singleProductList.indexOf(clickedProduct);
                                if (position != -1) {
                                    notifyItemChanged(position);
                                }
                            }
                        });
                    } else {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, "Product not found: " + clickedProduct.product, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }).start();
        });
    }

    @Override
    public int getItemCount() {
        // Lazily replaces null with an empty list, so the grid counts zero items until the loaded
        // list is swapped in.
        if (singleProductList == null) {
            singleProductList = new ArrayList<>();
        }
        return singleProductList.size();
    }
}
