/*
 * Lists every active product as a row with its price, currency symbol, unit and optional image,
 * and lets the kiosk user change picked quantities in place. The constructor starts with an empty
 * list and loads active products on a background thread. It swaps them in on the UI thread and
 * then hands the empty-list hint to the fragment. Each bind looks up the row's picked quantity in
 * the fragment's view model by code and unit, and rows with a positive quantity show plus and
 * minus controls. A tap on the info area or on plus adds one unit; minus takes one away or removes
 * the product.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPick;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("NotifyDataSetChanged")
public class KioskProductListAdapter extends RecyclerView.Adapter<KioskProductListAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    private final KioskPickFragment kioskPickFragment;
    /**
     * Starts empty so getItemCount reports zero before loading; the loader replaces the whole list
     * rather than filling it.
     */
    private ArrayList<ProductEntity> productList;

    public KioskProductListAdapter(Context context, MainActivity activity, KioskPickFragment kioskPickFragment) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.kioskPickFragment = kioskPickFragment;
        this.productList = new ArrayList<>();

        // Use a separate thread to load data from the database
        KioskProductListAdapter that = this;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The list is loaded off the UI thread and then swapped in and announced via
                // notifyDataSetChanged on the UI thread.
                final ArrayList<ProductEntity> loadedList =
                        new ArrayList<>(
                                PosSysDatabase
                                        .getInstance(context)
                                        .productDao()
                                        .getAllActive()
                        );

                // Use runOnUiThread to update the UI
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The swap and the refresh share the try block; an exception is logged
                            // at debug level and the rest of the task is skipped.
                            productList = loadedList;
                            notifyDataSetChanged(); // Update the adapter after modifying the data
                            // Set the list empty info text after data fetching is complete
                            kioskPickFragment.setListEmptyInfoText(that, context.getString(R.string.string_productListNoProductMatch));
                        } catch (Exception e) {
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                });
            }
        }).start();


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_kiosk_product_list_split, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductEntity finalProduct = productList.get(position);

        // Bind product data to the views
        holder.productName.setText(finalProduct.product);
        holder.productDescription.setText(finalProduct.description);
        holder.productPrice.setText(Arith.showAmount(finalProduct.price));
        // The symbol is resolved from the POS profile's currency setting on every bind.
        holder.productCurrencySymbol.setText(CurrencyHandler.getCurrencySymbol(activity.mainViewModel.POSProfile.currencySymbol)); // currency symbol (e.g. $)
        holder.productUOM.setText(finalProduct.UOM);

        // Uses the same image path rule as the grid adapter, <external files
        // dir>/itemImages/<dockey>.jpg, with -1 meaning no image, and the last-modified signature
        // keeps Glide from serving a stale cached copy.
        if (finalProduct.dockey != -1) {
            String childPath = context.getExternalFilesDir("") + "/itemImages/" + String.valueOf(finalProduct.dockey) + ".jpg";

            File itemImageCheck = new File(childPath);
            if (itemImageCheck.exists()) {
                holder.productImage.setVisibility(View.VISIBLE);
                long lastModified = itemImageCheck.lastModified();
                Glide
                        .with(context)
                        .load(childPath)
                        .signature(new ObjectKey(String.valueOf(lastModified)))
                        .into(holder.productImage);
            } else {
                holder.productImage.setVisibility(View.GONE);
            }
        } else {
            holder.productImage.setVisibility(View.GONE);
        }

        KioskPickViewModel viewModel = kioskPickFragment.getViewModel();
        double pickedQuantity = 0;
        // A match needs both code and unit to be equal, so one code picked in two units is counted
        // per unit; the first match wins, and no match leaves the quantity at zero.
        ArrayList<ProductEntity> productArrayList = viewModel.getProductPickedList().getValue();
        if (productArrayList != null) {
            for (ProductEntity getProductFromList : productArrayList) {
                if (getProductFromList.product.equals(finalProduct.product) && getProductFromList.UOM.equals(finalProduct.UOM)) {
                    pickedQuantity = getProductFromList.qoh;
                    break;
                }
            }
        }

        // Only a positive quantity shows the controls; zero or a negative value hides the
        // container.
        if (pickedQuantity > 0) {
            holder.quantityContainer.setVisibility(View.VISIBLE);
            holder.productQuantity.setText(Arith.showQuantity(pickedQuantity));

            // Reset the click listeners before binding new ones
            holder.addQuantityButton.setOnClickListener(null);
            holder.minusButton.setOnClickListener(null);
            holder.addQuantityButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewModel.addProduct(finalProduct, 1);
                }
            });
            // The quantity is captured at bind time, and the minus decision uses that snapshot
            // until the row is bound again.
            final double finalPickedQuantity = pickedQuantity;
            holder.minusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Above 1 one unit is subtracted, so 3 becomes 2 and 1.5 becomes 0.5; at 1 or
                    // below, for example 0.5, the product is removed instead of reaching zero or
                    // going negative.
                    if (finalPickedQuantity > 1) {
                        viewModel.addProduct(finalProduct, -1);
                    } else {
                        viewModel.removeProduct(finalProduct);
                    }
                }
            });
        } else {
            holder.quantityContainer.setVisibility(View.GONE);
        }

        // Clicks on the quantity container itself do nothing
        holder.quantityContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Access the product_info_container from the item layout
        View productInfoContainer = holder.itemView.findViewById(R.id.product_info_container);

        if (productInfoContainer != null) {
            productInfoContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adds one unit of the bound product, the same action as the plus button but
                    // available when the quantity controls are hidden.
                    viewModel.addProduct(finalProduct, 1);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return productList != null ? productList.size() : 0;
    }

    /**
     * Caches each row's child views once per inflated layout, so rebinding does not repeat the
     * findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView productImage;
        TextView productName;
        TextView productDescription;
        TextView productPrice;
        TextView productCurrencySymbol;
        TextView productUOM;
        View quantityContainer;
        ImageButton minusButton;
        TextView productQuantity;
        ImageButton addQuantityButton;

        public ViewHolder(View itemView) {
            super(itemView);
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
