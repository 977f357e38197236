/*
 * Shows the products of one category as grid cells and turns taps into picks. The category's rows
 * are loaded from the database on a background thread and handed to the adapter on the UI thread.
 * Binding styles each cell from its row and from the POS profile, and shows a count badge totalled
 * from the fragment's productPicked list. A tap either broadcasts the product code, or looks the
 * code up as active products and merges the result into the fragment's productPicked and
 * categoryPicked lists. After each merge both lists are pushed into the fragment's mViewModel.
 */
package com.valsaren.sqlmpos.ui.categoryGrid.productGrid;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.categoryGrid.CategoryGridFragment;
import com.valsaren.sqlmpos.ui.categoryGrid.CategoryPicked;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.File;
import java.util.ArrayList;

public class SingleProductGridAdapter extends RecyclerView.Adapter<SingleProductGridViewHolder> {

    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    /**
     * Null until the background load finishes, because the constructor only starts the query.
     * getItemCount swaps a null for an empty list, so the grid shows zero cells until the loaded
     * list replaces it.
     */
    public ArrayList<CategoryProductEntity> singleProductList;
    ProductGridFragment productGridFragment;
    /**
     * Written by the worker thread in the click handler and read only after that thread is joined.
     * The UOM menu listener reads it again later, so a newer tap that reassigns it changes what an
     * open menu resolves against.
     */
    ArrayList<ProductEntity> productFoundList;
    /**
     * Kept so that a new tap can dismiss a warning still on screen before it shows another dialog
     * or menu.
     */
    AlertDialog notFoundProDialog;
    /**
     * Kept for the same reason as notFoundProDialog, so at most one UOM menu from this adapter
     * stays open.
     */
    PowerMenu powerMenuUOM;
    private LocalBroadcastManager localBroadcastManager;
    public SingleProductGridAdapter(Context context, MainActivity activity, String category, ProductGridFragment productGridFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.productGridFragment = productGridFragment;
        // Captured because inside the anonymous Runnable `this` means the Runnable, while the
        // fragment needs the adapter itself.
        SingleProductGridAdapter that = this;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the new thread so the category query stays off the UI thread. The rows
                // come back in sequence order and are copied into an ArrayList that the adapter
                // owns.
                ArrayList<CategoryProductEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).categoryProductDAO().getByCategoryOrderBySeq(category));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is assigned on the UI thread, right before
                        // notifyDataSetChanged, so RecyclerView never sees it change between
                        // layout passes.
                        singleProductList = loadedList;
                        // If the fragment's views are already gone when the load finishes, the
                        // exception is logged and dropped instead of crashing the app.
                        try {
                            notifyDataSetChanged();
                            productGridFragment.setListEmptyInfoText(that,context.getString(R.string.string_hintNoItem));
                        } catch (Exception e) {
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                });
            }
        });
        thread.start();
    }

    @Override
    public SingleProductGridViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_product_grid, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleProductGridViewHolder(view, context);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final SingleProductGridViewHolder holder, final int position) {

        // The position is read from the holder at bind time, and the same row is captured by the
        // click listener below.
        CategoryProductEntity curProductEntity = singleProductList.get(holder.getAdapterPosition());
        // -1 is the int value of opaque white (0xFFFFFFFF). White text gets the dark text-card
        // tint, and every other text colour gets the light one, so the text stays readable.
        if (curProductEntity.textColor == -1) {
            ColorStateList adjust = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.product_grid_text_black_background));
            ViewCompat.setBackgroundTintList(holder.binding.productGridTextCard, adjust);
        } else {
            ColorStateList adjust = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.product_grid_text_white_background));
            ViewCompat.setBackgroundTintList(holder.binding.productGridTextCard, adjust);
        }

        // Pixels per dp, used to turn dp heights into pixels. For example, at a density of 2.0,
        // 180 dp becomes 360 px and 102 dp becomes 204 px.
        float scaledSize = context.getResources().getDisplayMetrics().density;
        // A dockey of -1 means the row has no image. Otherwise the image is expected at
        // itemImages/<dockey>.jpg under the app's external files directory.
        if (curProductEntity.dockey != -1) {
            String path = context.getExternalFilesDir("") + "/itemImages/" + String.valueOf(curProductEntity.dockey) + ".jpg";
            File file = new File(path);
            if (file.exists()) {
                if(curProductEntity.dockey == 0)
                {
                    Log.d("load Image","asdasdaads");
                }
                holder.binding.productGridImage.setVisibility(View.VISIBLE);
                // The file's modification time goes into Glide's cache signature, so replacing the
                // jpg under the same name loads the new picture instead of a cached one.
                long updateTime = file.lastModified();

                Glide.with(context).load(path).signature(new ObjectKey(String.valueOf(updateTime))).into(holder.binding.productGridImage);
                // Cells with an image get a taller minimum height (180 dp) than text-only cells
                // (102 dp).
                holder.binding.productGridLinearLayout.setMinimumHeight(Math.round(180 * scaledSize));
            } else {
                // Every branch sets both the minimum height and the visibility, because recycled
                // holders keep whatever the previous bind left.
                holder.binding.productGridLinearLayout.setMinimumHeight(Math.round(102 * scaledSize));
                holder.binding.productGridImage.setVisibility(View.GONE);
            }
        } else {
            holder.binding.productGridLinearLayout.setMinimumHeight(Math.round(102 * scaledSize));
            holder.binding.productGridImage.setVisibility(View.GONE);
        }
        holder.binding.productGridProduct.setText(curProductEntity.product);
        holder.binding.productGridDescription.setText(curProductEntity.description);
        holder.binding.productGridCardView.setCardBackgroundColor(curProductEntity.btnColor);
        holder.binding.productGridProduct.setTextColor(curProductEntity.textColor);
        holder.binding.productGridDescription.setTextColor(curProductEntity.textColor);
        // Text sizes come from the POS profile in sp, so they also follow the user's font scale.
        holder.binding.productGridProduct.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.mainViewModel.POSProfile.categoryGridProductCodeSize);
        holder.binding.productGridDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, activity.mainViewModel.POSProfile.categoryGridProductDescSize);
        // Both branches reset maxLines and ellipsize, so a recycled cell cannot keep truncation
        // from an earlier profile setting.
        if (activity.mainViewModel.POSProfile.categoryGridProductCodeTruncate) {
            holder.binding.productGridProduct.setMaxLines(activity.mainViewModel.POSProfile.categoryGridProductCodeMaxLines);
            holder.binding.productGridProduct.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.binding.productGridProduct.setMaxLines(Integer.MAX_VALUE);
            holder.binding.productGridProduct.setEllipsize(null);
        }
        if (activity.mainViewModel.POSProfile.categoryGridProductDescTruncate) {
            holder.binding.productGridDescription.setMaxLines(activity.mainViewModel.POSProfile.categoryGridProductDescMaxLines);
            holder.binding.productGridDescription.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.binding.productGridDescription.setMaxLines(Integer.MAX_VALUE);
            holder.binding.productGridDescription.setEllipsize(null);
        }

        // Set item width dynamically
        int width = Math.round(activity.mainViewModel.POSProfile.categoryGridProductCellWidth * context.getResources().getDisplayMetrics().density);
        // Width is the profile's cell width in dp converted to px, for example 120 dp at a density
        // of 1.5 is 180 px. LayoutParams are only set again when the width actually differs, which
        // avoids needless layout requests.
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        if (layoutParams != null && layoutParams.width != width) {
            layoutParams.width = width;
            holder.itemView.setLayoutParams(layoutParams);
        }
        // The badge sums qoh over every picked entry with the same product code, whatever the UOM.
        // For example, entries of 2 and 1 under two UOMs show 3.
        boolean isPicked = false;
        double count = 0;
        for (ProductEntity productEntity : productGridFragment.productPicked) {
            if (productEntity.product.equals(curProductEntity.product)) {
                isPicked = true;
                count = Arith.add(count, productEntity.qoh);
            }
        }
        if (isPicked) {
            holder.binding.productGridCountCardView.setVisibility(View.VISIBLE);
            holder.binding.productGridCountTextView.setText(Arith.showQuantity(count));
        } else {
            holder.binding.productGridCountCardView.setVisibility(View.GONE);
        }
        // Tap handling depends on screen size (activity.bigScreen) and on the profile's pickMode.
        holder.binding.getRoot().setOnClickListener(v -> {
            if (!activity.bigScreen) {
                //handheld devices
                if (activity.mainViewModel.POSProfile.pickMode == 0) {
                    // pickMode 0 on handhelds: the product code is broadcast for another screen to
                    // add, and the activity pops back twice.
                    Intent intent = new Intent("addProductFromGridLOCALBROADCAST");
                    intent.putExtra("Product", curProductEntity.product);
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    activity.popBackTwice();
                } else {
                    // The lookup runs on a worker thread, but join blocks the UI thread until it
                    // ends, so productFoundList is always set before it is read below. An
                    // interrupt is rethrown unchecked.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            productFoundList = new ArrayList<>(PosSysDatabase.getInstance(context).productDao().getActiveProductByCode(curProductEntity.product));
                        }
                    });
                    thread.start();
                    try {
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }

                    // No active product matched the code, so any open warning or UOM menu is
                    // closed and a warning naming the code is shown.
                    if (productFoundList.size() == 0) {
                        if (notFoundProDialog != null) {
                            notFoundProDialog.dismiss();
                        }
                        if (powerMenuUOM != null) {
                            powerMenuUOM.dismiss();
                        }

                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
                        builder.setTitle(context.getString(R.string.string_generalWarning))
                                .setMessage(context.getString(R.string.string_productGridNotProductFound) + " : " + curProductEntity.product)
                                .setPositiveButton(context.getString(R.string.string_generalOK), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(final DialogInterface dialog, final int id) {
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(final DialogInterface dialog, final int id) {

                                    }
                                });
                        notFoundProDialog = builder.create();
                        notFoundProDialog.show();
                        // The dialog's buttons can only be fetched once it is shown. The negative
                        // button is hidden, leaving only OK.
                        notFoundProDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blb_purple));
                        notFoundProDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
                    } else if (productFoundList.size() == 1) {
                        // Exactly one active product: an entry with the same product and UOM gets
                        // its qoh raised by 1. Otherwise the row itself is added with qoh 1.
                        ProductEntity pickedProduct = productFoundList.get(0);
                        boolean found = false;
                        for (ProductEntity productEntity : productGridFragment.productPicked) {
                            if (productEntity.product.equals(pickedProduct.product)) {
                                if (productEntity.UOM.equals(pickedProduct.UOM)) {
                                    productEntity.qoh = Arith.add(productEntity.qoh,1);
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if (!found) {
                            pickedProduct.qoh = 1;
                            productGridFragment.productPicked.add(pickedProduct);
                        }
                        // The mutated list is pushed back to the view model after every change, so
                        // observers see the new quantities.
                        productGridFragment.mViewModel.setProductPickedList(productGridFragment.productPicked);
                        // The current category's count goes up by 1 on every tap, even when the
                        // tap only raised an existing entry's qoh. Its first pick adds a new entry
                        // with count 1.
                        boolean foundCategory = false;
                        for (CategoryPicked categoryPicked : productGridFragment.categoryPicked) {
                            if (categoryPicked.category.equals(productGridFragment.category)) {
                                categoryPicked.count += 1;
                                foundCategory = true;
                                break;
                            }
                        }
                        if (!foundCategory) {
                            CategoryPicked categoryPicked = new CategoryPicked();
                            categoryPicked.category = productGridFragment.category;
                            categoryPicked.count = 1;
                            productGridFragment.categoryPicked.add(categoryPicked);
                        }

                        productGridFragment.mViewModel.setCategoryPickedList(productGridFragment.categoryPicked);
                        // pickMode 2 leaves the grid after a single pick. pickMode 1 stays,
                        // redraws every badge and refreshes the cart bar.
                        if (activity.mainViewModel.POSProfile.pickMode == 2) {
                            activity.navController.popBackStack();
                        } else if (activity.mainViewModel.POSProfile.pickMode == 1) {
                            notifyDataSetChanged();
                            if (productGridFragment.binding.productGridCartCardView.getVisibility() == View.GONE) {
                                productGridFragment.binding.productGridCartCardView.setVisibility(View.VISIBLE);
                            }
                            // The cart title shows the summed qoh and the number of distinct
                            // entries. For example, entries of 2 and 1.5 give a total of 3.5 and
                            // "(2 ...)" as the entry count.
                            double totalCount = 0;
                            for (ProductEntity productEntity : productGridFragment.productPicked) {
                                totalCount = Arith.add(totalCount, productEntity.qoh);
                            }
                            String text = context.getString(R.string.string_productGridCartTitlePicked) + " "
                                    + Arith.showQuantity(totalCount) + " (" + String.valueOf(productGridFragment.productPicked.size()) + " " + context.getString(R.string.string_productGridCartTitleItems) + ")";
                            productGridFragment.binding.productGridCartTextView.setText(text);
                        }

                    } else {
                        // Several active products share the code, each with its own UOM. Any older
                        // menu is closed before a new one is built.
                        if (powerMenuUOM != null) {
                            powerMenuUOM.dismiss();
                        }
                        powerMenuUOM = new PowerMenu.Builder(activity)
                                .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                                .setMenuRadius(20f) // sets the corner radius.
                                .setMenuShadow(10f) // sets the shadow.
                                .setTextColor(ContextCompat.getColor(context, R.color.black))
                                .setTextGravity(Gravity.CENTER)
                                .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                                .setSelectedTextColor(Color.WHITE)
                                .setSize(600, 0)
                                .setDivider(new ColorDrawable(Color.GRAY))
                                .setDividerHeight(5)
                                .setTextSize(20)
                                .setMenuColor(Color.WHITE)
                                .setSelectedMenuColor(ContextCompat.getColor(context, R.color.blb_green))
                                .build();
                        // One menu item per found row, titled with its UOM. The listener maps a
                        // choice back to a row by comparing those titles.
                        for (ProductEntity productEntity : productFoundList) {
                            powerMenuUOM.addItem(new PowerMenuItem(productEntity.UOM, false));
                        }
                        OnMenuItemClickListener o = new OnMenuItemClickListener<PowerMenuItem>() {
                            @Override
                            public void onItemClick(int position, PowerMenuItem item) {
                                powerMenuUOM.setSelectedPosition(position); // change selected item
                                powerMenuUOM.dismiss();

                                // Only the first row whose UOM equals the chosen title is merged,
                                // because of the break at the end. A null title stops the search
                                // without any change.
                                for (ProductEntity productEntity : productFoundList) {
                                    if (item.title == null) {
                                        break;
                                    }
                                    if (productEntity.UOM.equals(item.title.toString())) {
                                        boolean found = false;
                                        // The same merge as the single-match case: an existing
                                        // product and UOM entry gets +1 qoh, otherwise the chosen
                                        // row is added with qoh 1.
                                        for (ProductEntity productEntity1 : productGridFragment.productPicked) {
                                            if (productEntity1.product.equals(productEntity.product)) {
                                                if (productEntity1.UOM.equals(productEntity.UOM)) {
                                                    productEntity1.qoh = Arith.add(productEntity1.qoh,1);
                                                    found = true;
                                                    break;
                                                }
                                            }
                                        }
                                        if (!found) {
                                            productEntity.qoh = 1;
                                            productGridFragment.productPicked.add(productEntity);
                                        }
                                        productGridFragment.mViewModel.setProductPickedList(productGridFragment.productPicked);
                                        boolean foundCategory = false;
                                        for (CategoryPicked categoryPicked : productGridFragment.categoryPicked) {
                                            if (categoryPicked.category.equals(productGridFragment.category)) {
                                                categoryPicked.count += 1;
                                                foundCategory = true;
                                                break;
                                            }
                                        }
                                        if (!foundCategory) {
                                            CategoryPicked categoryPicked = new CategoryPicked();
                                            categoryPicked.category = productGridFragment.category;
                                            categoryPicked.count = 1;
                                            productGridFragment.categoryPicked.add(categoryPicked);
                                        }

                                        productGridFragment.mViewModel.setCategoryPickedList(productGridFragment.categoryPicked);
                                        // Like the single-match case, pickMode 2 navigates back,
                                        // while pickMode 1 refreshes the badges and the cart
                                        // title.
                                        if (activity.mainViewModel.POSProfile.pickMode == 2) {
                                            activity.navController.popBackStack();
                                        } else if (activity.mainViewModel.POSProfile.pickMode == 1) {
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        // Wrapped in try/catch so that a fragment whose
                                                        // views are already gone only logs the failure.
                                                        notifyDataSetChanged();
                                                        if (productGridFragment.binding.productGridCartCardView.getVisibility() == View.GONE) {
                                                            productGridFragment.binding.productGridCartCardView.setVisibility(View.VISIBLE);
                                                        }
                                                        double totalCount = 0;
                                                        for (ProductEntity productEntity : productGridFragment.productPicked) {
                                                            totalCount = Arith.add(totalCount, productEntity.qoh);
                                                        }
                                                        String text = context.getString(R.string.string_productGridCartTitlePicked) + " "
                                                                + Arith.showQuantity(totalCount) + " (" + String.valueOf(productGridFragment.productPicked.size()) + " " + context.getString(R.string.string_productGridCartTitleItems) + ")";
                                                        productGridFragment.binding.productGridCartTextView.setText(text);
                                                    } catch (Exception e) {
                                                        Log.d("runOnUiThread", e.toString());
                                                    }
                                                }
                                            });

                                        }
                                        // Stops after the first UOM match, so each menu choice
                                        // adds exactly one quantity.
                                        break;
                                    }
                                }
                            }
                        };
                        // A leftover warning is closed before the menu opens, so the two never
                        // overlap.
                        if (notFoundProDialog != null) {
                            notFoundProDialog.dismiss();
                        }
                        powerMenuUOM.setOnMenuItemClickListener(o);
                        // The menu is centred over the product grid fragment's view.
                        powerMenuUOM.showAtCenter(productGridFragment.getView());
                    }
                }
            } else {
                //tablets

                Intent intent = new Intent("addProductFromGridLOCALBROADCAST");
                // On tablets every tap just broadcasts the product code. The listener of that
                // broadcast decides what to add.
                intent.putExtra("Product", curProductEntity.product);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                // With pickMode 2, the billing container is switched back to the category grid
                // after a pick.
                if (activity.mainViewModel.POSProfile.pickMode == 2) {
                    Fragment fragment = new CategoryGridFragment();
                    FragmentTransaction fragmentTransaction = productGridFragment.getParentFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.billing_fragmentContainer, fragment);
                    fragmentTransaction.commit();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Called before the background load finishes, so null is replaced by an empty list to
        // report zero items.
        if (singleProductList == null)
            singleProductList = new ArrayList<>();
        return singleProductList.size();
    }
}
