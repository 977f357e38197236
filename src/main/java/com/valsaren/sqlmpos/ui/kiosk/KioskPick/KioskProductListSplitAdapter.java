/*
 * Shows one kiosk category's products in a RecyclerView, with picked quantities and plus/minus
 * controls per row. The constructor loads the category's entries in sequence order on a worker
 * thread and maps each product code to its first active product. It then installs the results on
 * the UI thread and seeds quantities from the fragment view model's picked list. applyPickedList
 * takes later picked lists and redraws only rows whose summed quantity changed. Row taps do not
 * touch the adapter's state: they call the view model's addProduct or removeProduct.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPick;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KioskProductListSplitAdapter extends RecyclerView.Adapter<KioskProductListSplitAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Product code to the first active product found for it; a code with no active product is left
     * out, and binding shows it as unavailable.
     */
    private final Map<String, ProductEntity> productByCode = new HashMap<>();
    /**
     * Summed qoh per product code from the latest picked list; applyPickedList compares the next
     * list against it to choose which rows to redraw.
     */
    private final Map<String, Double> lastQuantities = new HashMap<>();
    private final MainActivity activity;
    private final KioskPickFragment kioskPickFragment;

    private final Context context;
    private final String category;
    /**
     * Starts empty so getItemCount returns 0 until the worker thread's list replaces it.
     */
    private ArrayList<CategoryProductEntity> productList;

    public KioskProductListSplitAdapter(Context context, MainActivity activity, String category,KioskPickFragment kioskPickFragment) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.kioskPickFragment = kioskPickFragment;
        this.category = category;
        this.productList = new ArrayList<>();
        // Outer adapter reference for setListEmptyInfoText, since inside the anonymous Runnables
        // this refers to the Runnable.
        KioskProductListSplitAdapter that = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a worker thread so the category and product queries stay off the UI
                // thread.
                ArrayList<CategoryProductEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).categoryProductDAO().getByCategoryOrderBySeq(category));
                Map<String, ProductEntity> resolvedProducts = new HashMap<>();
                for (CategoryProductEntity categoryProduct : loadedList) {
                    // Skips null codes, and codes already resolved, so a product listed twice in
                    // the category is queried once.
                    if (categoryProduct.product == null || resolvedProducts.containsKey(categoryProduct.product)) {
                        continue;
                    }

                    List<ProductEntity> matchingProducts = PosSysDatabase.getInstance(context).productDao().getActiveProductByCode(categoryProduct.product);
                    if (!matchingProducts.isEmpty()) {
                        // Only the first match is kept; with no match the code stays unmapped.
                        resolvedProducts.put(categoryProduct.product, matchingProducts.get(0));
                    }
                }
                // All adapter fields are replaced on the UI thread, so binding never reads a
                // half-filled map.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            productList = loadedList;
                            productByCode.clear();
                            productByCode.putAll(resolvedProducts);
                            // Quantities are rebuilt from the picked list as it is now, because it
                            // may have changed during the load; two entries for one code with qoh
                            // 1 and 2 give 3.
                            lastQuantities.clear();
                            ArrayList<ProductEntity> pickedProducts = kioskPickFragment.getViewModel().getProductPickedList().getValue();
                            if (pickedProducts != null) {
                                for (ProductEntity pickedProduct : pickedProducts) {
                                    if (pickedProduct.product == null) continue;
                                    addQuantity(lastQuantities, pickedProduct.product, pickedProduct.qoh);
                                }
                            }
                            // Full refresh, because the whole list was replaced.
                            notifyDataSetChanged();
                            kioskPickFragment.setListEmptyInfoText(that,context.getString(R.string.string_hintNoItem));
                        } catch (Exception e) {
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Sums the new list per code, then calls notifyItemChanged only for positions whose quantity
     * differs from lastQuantities. For example, old 2 and new 3 redraws; a code absent from both
     * compares 0 with 0 and does not. A null list counts as empty, so every row that had a
     * quantity redraws at 0.
     */
    public void applyPickedList(List<ProductEntity> pickedProducts) {
        HashMap<String, Double> updatedQuantities = new HashMap<>();
        if (pickedProducts != null) {
            for (ProductEntity pickedProduct : pickedProducts) {
                if (pickedProduct.product == null) {
                    continue;
                }
                addQuantity(updatedQuantities, pickedProduct.product, pickedProduct.qoh);
            }
        }

        if (productList != null) {
            for (int i = 0; i < productList.size(); i++) {
                String product = productList.get(i).product;
                if (product == null) {
                    continue;
                }
                double oldQty = quantityOrZero(lastQuantities, product);
                double newQty = quantityOrZero(updatedQuantities, product);
                // The small tolerance keeps floating-point noise from causing redraws.
                if (Math.abs(newQty - oldQty) > 0.00001d) {
                    notifyItemChanged(i);
                }
            }
        }

        // Replaced only after the comparison; the requested rebinds run on a later layout pass and
        // read these new values.
        lastQuantities.clear();
        lastQuantities.putAll(updatedQuantities);
    }

    @NonNull
    @Override
    public KioskProductListSplitAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_kiosk_product_list_split, parent, false);
        return new KioskProductListSplitAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull KioskProductListSplitAdapter.ViewHolder holder, int position) {
        // Bind data to the views in each list item
        CategoryProductEntity categoryProductEntity = productList.get(position);
        // A code with no active product becomes an unavailable row: it shows the code, hides image
        // and quantity, and shows a toast on tap.
        ProductEntity productEntity = productByCode.get(categoryProductEntity.product);
        if (productEntity == null) {
            holder.productName.setText(categoryProductEntity.product);
            holder.productDescription.setText("");
            holder.productPrice.setText("");
            holder.productImage.setVisibility(View.GONE);
            holder.quantityContainer.setVisibility(View.GONE);
            View.OnClickListener unavailableListener = clickedView -> Toast.makeText(context, context.getString(R.string.string_kioskPickProductUnavailable, categoryProductEntity.product), Toast.LENGTH_SHORT).show();
            holder.itemView.setOnClickListener(unavailableListener);
            View productInfoContainer = holder.itemView.findViewById(R.id.product_info_container);
            if (productInfoContainer != null) {
                productInfoContainer.setOnClickListener(unavailableListener);
            }
            return;
        }

        // Holders are recycled, so the unavailable branch's listener is cleared; available rows
        // take taps only through the info container and quantity buttons.
        holder.itemView.setOnClickListener(null);
        holder.productName.setText(productEntity.product);
        holder.productDescription.setText(productEntity.description);
        holder.productPrice.setText(Arith.showAmount(productEntity.price));
        holder.productCurrencySymbol.setText(CurrencyHandler.getCurrencySymbol(activity.mainViewModel.POSProfile.currencySymbol));
        holder.productUOM.setText(productEntity.UOM);
        // A dockey of -1 means no image; otherwise the image is looked for as a jpg named by
        // dockey under itemImages in the app's external files directory.
        if (productEntity.dockey != -1) {
            String imagePath = context.getExternalFilesDir("") + "/itemImages/" + productEntity.dockey + ".jpg";
            File imgFile = new File(imagePath);
            if (imgFile.exists()) {
                holder.productImage.setVisibility(View.VISIBLE);
                long lastModifiedTime = imgFile.lastModified();
                // The last-modified time in the signature makes Glide load a replaced file at the
                // same path again instead of reusing its cached image.
                Glide.with(context).load(imagePath)
                        .signature(new ObjectKey(String.valueOf(lastModifiedTime)))
                        .into(holder.productImage);
            } else {
                holder.productImage.setVisibility(View.GONE);
            }
        } else {
            holder.productImage.setVisibility(View.GONE);
        }
        // Read from lastQuantities, so the row matches the list applyPickedList last received.
        double productQuantity = quantityOrZero(lastQuantities, productEntity.product);
        KioskPickViewModel viewModel = kioskPickFragment.getViewModel();
        if (productQuantity > 0) {
            holder.quantityContainer.setVisibility(View.VISIBLE);
            holder.productQuantity.setText(Arith.showQuantity(productQuantity));
            holder.addQuantityButton.setOnClickListener(clickedView -> viewModel.addProduct(productEntity, 1d));
            // productQuantity is fixed at bind time; above 1 the minus button subtracts one unit,
            // otherwise it removes the product, so a quantity of 0.5 is removed outright.
            holder.minusButton.setOnClickListener(clickedView -> {
                if (productQuantity > 1) {
                    viewModel.addProduct(productEntity, -1d);
                } else {
                    viewModel.removeProduct(productEntity);
                }
            });
        } else {
            // Listeners are cleared so a recycled holder keeps no handlers bound to an earlier
            // product.
            holder.quantityContainer.setVisibility(View.GONE);
            holder.addQuantityButton.setOnClickListener(null);
            holder.minusButton.setOnClickListener(null);
        }
        // An empty listener makes the quantity area clickable, so taps there do nothing.
        holder.quantityContainer.setOnClickListener(clickedView -> {
        });
        View productInfoContainer = holder.itemView.findViewById(R.id.product_info_container);
        if (productInfoContainer != null) {
            // Tapping the product info adds one unit, whether or not the product is already
            // picked.
            productInfoContainer.setOnClickListener(clickedView -> viewModel.addProduct(productEntity, 1d));
        }
    }

    /**
     * The first entry for a code stores its qoh; later entries add to it.
     */
    private static void addQuantity(Map<String, Double> quantities, String product, double qoh) {
        Double existingQuantity = quantities.get(product);
        quantities.put(product, existingQuantity == null ? qoh : existingQuantity + qoh);
    }

    /**
     * A code with no entry counts as zero, so unpicked products compare and display as 0.
     */
    private static double quantityOrZero(Map<String, Double> quantities, String product) {
        Double quantity = quantities.get(product);
        return quantity == null ? 0d : quantity;
    }

    @Override
    public int getItemCount() {
        // Return the total number of items
        if (productList != null) {
            return productList.size();
        }
        return 0;
    }

    /**
     * Holds each row's child views, looked up once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView productName;
        TextView productDescription;
        TextView productPrice;
        TextView productCurrencySymbol;
        TextView productUOM;
        TextView productQuantity;
        View quantityContainer;
        ImageButton minusButton;
        ImageButton addQuantityButton;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Initialize views here
            productImage = itemView.findViewById(R.id.product_image);
            productName = itemView.findViewById(R.id.product_name);
            productDescription = itemView.findViewById(R.id.product_description);
            productPrice = itemView.findViewById(R.id.product_price);
            productCurrencySymbol = itemView.findViewById(R.id.product_currencySymbol);
            productUOM = itemView.findViewById(R.id.product_uom);
            quantityContainer = itemView.findViewById(R.id.product_quantity_container);
            minusButton = itemView.findViewById(R.id.product_minus_button);
            productQuantity = itemView.findViewById(R.id.product_quantity);
            addQuantityButton = itemView.findViewById(R.id.product_add_quantity_button);
        }
    }

}
