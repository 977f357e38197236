/*
 * Shows the active products as a scrollable pick list with fast-scroll letter sections, and lets a
 * tap send the tapped product to whichever screen opened the list. The constructor loads the
 * products from the database on a background thread, then sets singleProductList on the UI thread
 * and refreshes the list and the fragment's empty-list text. Each bound row shows the product's
 * image, text, price and picked count. A tap checks the fragment's calculator flags first, then
 * the screen size and pick mode. Depending on these it saves a default item, fills a bill detail,
 * broadcasts the product as JSON, or adds it to the local productPicked cart.
 */
package com.valsaren.sqlmpos.ui.productList;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.componments.ShowImagePopUpWindow;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.io.File;
import java.util.ArrayList;

public class SingleProductListAdapter extends RecyclerView.Adapter<SingleProductViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    /**
     * Stays null until the background load finishes; getItemCount replaces a null with an empty
     * list so the layout manager sees zero rows meanwhile.
     */
    public ArrayList<ProductEntity> singleProductList;
    /**
     * Products tapped in multi-pick mode, each held once, with its qoh field reused as the number
     * picked; lookups go through ProductEntity.equals via indexOf.
     */
    public ArrayList<ProductEntity> productPicked;
    private LocalBroadcastManager localBroadcastManager;
    ProductListFragment productListFragment;

    // Provide a suitable constructor (depends on the kind of dataset)
    public SingleProductListAdapter(Context context, MainActivity activity, ProductListFragment productListFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.productListFragment = productListFragment;
        productPicked = new ArrayList<>();

        // Keeps a reference to the adapter, because inside the anonymous Runnables `this` refers
        // to the Runnable.
        SingleProductListAdapter that = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The query runs on this worker thread and its result is copied into an ArrayList,
                // keeping database work off the main thread.
                ArrayList<ProductEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).productDao().getAllActive());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is swapped only on the UI thread, where RecyclerView reads it,
                        // and the refresh follows at once so the row count and the data agree;
                        // exceptions from the refresh or the fragment call are logged instead of
                        // thrown.
                        singleProductList = loadedList;
                        try {
                            notifyDataSetChanged();
                            productListFragment.setListEmptyInfoText(that,
                                    context.getString(R.string.string_productListNoProductMatch));
                        } catch (Exception ex) {
                            Log.d("runOnUiThread", ex.toString());
                        }
                    }
                });
            }
        }).start();
    }

    // get initial letter
    @Override
    public String getSectionName(int position) {
        // The fast-scroll bubble shows the first character of the product code, e.g. "Apple" gives
        // "A".
        return singleProductList.get(position).product.substring(0, 1);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SingleProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_product_pick, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleProductViewHolder(view, context);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(SingleProductViewHolder holder, int position) {
        ProductEntity curProductEntity = singleProductList.get(position);
        // Product Image
        if (curProductEntity.dockey != -1) {
            // The image file is named by dockey under the app's external files folder, e.g. dockey
            // 42 gives .../itemImages/42.jpg; a dockey of -1 means no image is looked up.
            String filePath = context.getExternalFilesDir("") + "/itemImages/" + String.valueOf(curProductEntity.dockey) + ".jpg";
            File file = new File(filePath);
            // Every branch sets the image visibility explicitly, because recycled holders may
            // still show a previous row's image.
            if (file.exists()) {
                holder.binding.productlistImage.setVisibility(View.VISIBLE);
                long lastModified = file.lastModified();
                // Using the file's last-modified time as the Glide signature makes Glide load the
                // image again after the file is replaced, rather than serving the cached one.
                Glide.with(context)
                        .load(filePath)
                        .signature(new ObjectKey(String.valueOf(lastModified)))
                        .into(holder.binding.productlistImage);
                // Tapping the thumbnail opens the same file in a centred pop-up window, passing
                // lastModified along with the path.
                holder.binding.productlistImage.setOnClickListener((v) -> {
                    ShowImagePopUpWindow popUpWindow = new ShowImagePopUpWindow(activity, filePath, lastModified);
                    popUpWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                });
            } else holder.binding.productlistImage.setVisibility(View.GONE);
        } else holder.binding.productlistImage.setVisibility(View.GONE);

        holder.binding.productlistProductname.setText(curProductEntity.product);
        holder.binding.productlistDescription.setText(curProductEntity.description);
        holder.binding.productlistPrice.setText(Arith.showAmount(curProductEntity.price));
        holder.binding.productlistOUM.setText(curProductEntity.UOM);
        holder.binding.productlistCurrencySymbolPrice.setText(CurrencyHandler.getCurrencySymbol(activity.mainViewModel.POSProfile.currencySymbol));

        // cartPicked and QuantityInCart
        int index = productPicked.indexOf(curProductEntity);
        // The count badge appears only for products already in productPicked and shows their
        // picked quantity; otherwise it is hidden, so recycled rows lose any earlier badge.
        if (index != -1) {
            holder.binding.productlistCountCardView.setVisibility(View.VISIBLE);
            holder.binding.productlistCountTextView.setText(Arith.showQuantity(productPicked.get(index).qoh));
        } else holder.binding.productlistCountCardView.setVisibility(View.GONE);

        // Action: OnClick: add to CART
        holder.binding.getRoot().setOnClickListener(v -> {
            // The calculator-default flag is checked first, then the bill-calculator flag, and
            // each returns early, so the normal cart handling below runs only when neither flag is
            // set.
            if (productListFragment.FromSettingCalculatorDefault) {
                // The chosen product code is saved on a separate thread, and the screen is popped
                // without waiting for the write.
                new Thread(() -> PosSysDatabase.getInstance(context).informationDAO().setCalcDefaultItemCode(curProductEntity.product)).start();
                activity.navController.popBackStack();
                return;
            }
            if (productListFragment.FromBillCalculator) {
                // The product is wrapped in a new bill detail and handed to the bill calculator's
                // view model before returning to that screen.
                productListFragment.billCalculatorViewModel.setBillDetail(new BillDetailEntity(curProductEntity));
                activity.navController.popBackStack();
                return;
            }
            if (!activity.bigScreen) {
                // On a small screen, pick mode 0 broadcasts the single product and closes the
                // list; any other pick mode keeps the list open and collects several products.
                if (activity.mainViewModel.POSProfile.pickMode == 0) {
                    Intent intent = new Intent("addProductLOCALBROADCAST");
                    intent.putExtra("addProduct", new Gson().toJson(curProductEntity));
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                    activity.navController.popBackStack();
                } else {
                    // Find in Cart; if in Cart, increase quantity; else, add to cart with one quantity, show the cart card view
                    int indexPicked = productPicked.indexOf(curProductEntity);
                    if (indexPicked != -1) {
                        // A product that is picked again only has its count raised, e.g. a second
                        // tap turns 1 into 2.
                        productPicked.get(indexPicked).qoh += 1.0;
                        holder.binding.productlistCountTextView.setText(Arith.showQuantity(productPicked.get(indexPicked).qoh));
                    } else {
                        productListFragment.binding.productCartCardView.setVisibility(View.VISIBLE);
                        // This sets qoh on the list's own entity object, so the same object in
                        // singleProductList and productPicked now carries the picked count of 1.
                        curProductEntity.qoh = 1;
                        productPicked.add(curProductEntity);
                        holder.binding.productlistCountTextView.setText("1");
                    }

                    // The cart title totals the quantities across all picked products; for
                    // example, A tapped twice and B once gives 3 with 2 items.
                    double finalQuantityAdd = 0;
                    for (ProductEntity productEntity : productPicked) {
                        finalQuantityAdd = Arith.add(finalQuantityAdd, productEntity.qoh);
                    }
                    double finalQuantityAdd1 = finalQuantityAdd;
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String sb = context.getString(R.string.string_productGridCartTitlePicked) + " " + Arith.showQuantity(finalQuantityAdd1) + " (" +
                                        productPicked.size() + " " + context.getString(R.string.string_productGridCartTitleItems) + ")";
                                productListFragment.binding.productCartTextView.setText(sb);
                                // The tapped row is looked up again by equality and rebound, so
                                // its badge matches productPicked.
                                int index2 = singleProductList.indexOf(curProductEntity);
                                if (index2 != -1) notifyItemChanged(index2);
                            } catch (Exception ex) {
                                Log.d("runOnUiThread", ex.toString());
                            }
                        }
                    });
                }
            } else {
                // On a big screen every tap broadcasts the product as JSON and the list stays open
                // for more picks.
                Intent intent = new Intent("addProductLOCALBROADCAST");
                intent.putExtra("addProduct", new Gson().toJson(curProductEntity));
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
            }
        });
    }

    // return the size of the dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // Creates the list on first use, so onBindViewHolder and getSectionName never meet a null
        // list once a count has been reported.
        if (singleProductList == null) singleProductList = new ArrayList<>();
        return singleProductList.size();
    }
}
