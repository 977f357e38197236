/*
 * Backs the RecyclerView of bill lines. Each row shows one BillDetailEntity from
 * singleBillingItemList and lets the cashier edit the line, remove it, step its quantity or switch
 * its unit of measure. Edits go through one shared ItemEditorPopUpWindow held in PopWin, whose
 * buttons call the listener fields here, or through a PowerMenu of units. When a line's quantity,
 * unit or membership changes, the price is often re-resolved against promotions: first by the
 * customer code in fromTo, then by a price tag. That database work runs on a worker thread that
 * the caller joins before it reads the results. After each change the list is notified, and a
 * local broadcast asks listeners to recompute the bill total.
 */
package com.valsaren.sqlmpos.ui.bill;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;
import com.valsaren.sqlmpos.ui.componments.ShowImagePopUpWindow;
import com.valsaren.sqlmpos.ui.componments.StockBalanceDialogFragment;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxParser;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

/**
 * Holds no copy of the bill. singleBillingItemList is the reference the caller passed in, so every
 * add, remove and edit made here is seen by whoever owns that list, and each change is followed by
 * a notify call and a total-amount broadcast.
 */
public class SingleBillingItemListAdapter extends RecyclerView.Adapter<SingleBillingItemViewHolder> {
    private final LayoutInflater inflater;
    private final Context context;
    /**
     * Supplies the POS profile and the cashier's discount limits through mainViewModel,
     * runOnUiThread for UI work, and the context for the local broadcast manager.
     */
    private final MainActivity activity;
    /**
     * The fragment whose empty-list hint getItemCount updates and whose child fragment manager
     * hosts the stock balance dialog.
     */
    private final BillFragment billFragment;
    /**
     * Changed in place by row buttons, the editor listeners and both add methods. getItemCount
     * swaps a null list for an empty one, so later reads find a real list.
     */
    public ArrayList<BillDetailEntity> singleBillingItemList;
    /**
     * Filled by the unit-menu worker thread with the active products that share the line's product
     * code. It is read on the main thread only after join, and read again when a menu entry is
     * clicked.
     */
    public ArrayList<ProductEntity> productUOMList;
    /**
     * Customer code passed to findByCusCode. A promotion found for it takes precedence over any
     * found by price tag.
     */
    public String fromTo;
    /**
     * Price tag for the fallback promotion lookup in the row handlers, used when no customer
     * promotion matches. The add methods use their own priceTag argument instead.
     */
    public String priceTag;
    /**
     * The editor popup that is open now, if any. Tapping another field dismisses it before a new
     * one is made, and the listener fields below read its inputs and curPosition.
     */
    public ItemEditorPopUpWindow PopWin;
    /**
     * Unit-of-measure menu, rebuilt on each tap of the unit chip. It is kept here so that opening
     * the editor or another menu can dismiss it first.
     */
    public PowerMenu powerMenuChangeUOM;
    /**
     * Row index set by addProduct or addProductWithBarcode. Their worker thread writes it and the
     * calling thread reads it after join, so it has to be a field rather than a local variable.
     */
    public int addProPosition;
    /**
     * The line being edited by the OK listener, fetched at PopWin.curPosition. It is a field so
     * the runnables and the worker thread inside that listener can reach it.
     */
    public BillDetailEntity changedItem;

    /**
     * Stores references only, and nothing is loaded until rows bind. fromTo and priceTag decide
     * which promotions the row handlers apply, unless the public fields are reassigned later.
     */
    public SingleBillingItemListAdapter(Context context, MainActivity activity, ArrayList<BillDetailEntity> singleBillingItemList, String fromTo, String priceTag, BillFragment billFragment) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.singleBillingItemList = singleBillingItemList;
        this.fromTo = fromTo;
        this.priceTag = priceTag;
        this.billFragment = billFragment;
    }

    @NonNull
    @Override
    public SingleBillingItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false so that RecyclerView attaches the row itself. The
        // holder receives the context for its own setup.
        View view = inflater.inflate(R.layout.single_billing_item, parent, false);
        return new SingleBillingItemViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleBillingItemViewHolder holder, int position) {
        // Every listener below captures this entity, so each handler acts on this object. Handlers
        // that change the list read holder.getAdapterPosition() at click time rather than the
        // bound position.
        BillDetailEntity curBillingDetailEntity = singleBillingItemList.get(position);
        // Rows are recycled, so a row left swiped open by an earlier item is closed, without
        // animation, before it is reused.
        holder.binding.swipeLayout.close(false);

        // Images are found by the product's dockey under the app's external files directory; for
        // example, dockey 42 maps to itemImages/42.jpg. When the file is missing, the image view
        // is set to GONE so it takes no space in the row.
        String imagePath = context.getExternalFilesDir("") + "/itemImages/" + curBillingDetailEntity.dockey + ".jpg";
        File f = new File(imagePath);
        if (f.exists()) {
            holder.binding.billingImage.setVisibility(View.VISIBLE);
            long lastModified = f.lastModified();
            // The file's modification time is used as the Glide signature, so replacing the image
            // file changes the cache key and the row loads the new picture. The full-size popup
            // gets the same timestamp.
            Glide.with(context).load(imagePath).signature(new ObjectKey(String.valueOf(lastModified))).into(holder.binding.billingImage);
            holder.binding.billingImage.setOnClickListener(v -> {
                new ShowImagePopUpWindow(activity, imagePath, lastModified).showAtLocation(v, Gravity.CENTER, 0, 0);
            });
        } else {
            holder.binding.billingImage.setVisibility(View.GONE);
        }
        holder.binding.billingDescribe.setText(curBillingDetailEntity.description);
        holder.binding.billingSingleAmount.setText(Arith.showAmount(curBillingDetailEntity.price));
        holder.binding.billingProductname.setText(curBillingDetailEntity.product);
        holder.binding.billingQuantity.setText(Arith.showQuantity(curBillingDetailEntity.quantity));
        holder.binding.billingUOM.setText(curBillingDetailEntity.UOM);
        holder.binding.billingSingleTotalAmount.setText(Arith.showAmount(curBillingDetailEntity.amount));
        holder.binding.billingSeq.setText(String.valueOf(curBillingDetailEntity.seq));
        // Both currency labels show the symbol from the active POS profile, mapped through
        // CurrencyHandler.
        holder.binding.billingCurrencySymbolPrice.setText(CurrencyHandler.getCurrencySymbol(activity.mainViewModel.POSProfile.currencySymbol));
        holder.binding.billingCurrencySymbolAmount.setText(CurrencyHandler.getCurrencySymbol(activity.mainViewModel.POSProfile.currencySymbol));

        // Swipe-revealed delete. It removes this entity object rather than the bound index,
        // broadcasts the new total, and animates the removal at the holder's current position.
        holder.binding.rightView.setOnClickListener(v -> {
            singleBillingItemList.remove(curBillingDetailEntity);
            changeTotalAmountBroadcast();
            notifyItemRemoved(holder.getAdapterPosition());
        });

        // An empty discount string means no discount and hides the box. Any other text, such as 5
        // or 10%, is shown exactly as stored.
        if (Objects.equals(curBillingDetailEntity.discount, "")) {
            holder.binding.billingDiscountBox.setVisibility(View.GONE);
        } else {
            holder.binding.billingDiscountBox.setVisibility(View.VISIBLE);
            holder.binding.billingDiscountAmount.setText(curBillingDetailEntity.discount);
        }

        // The tax chip is hidden when the tax string is empty. Otherwise tax-inclusive lines get a
        // dark purple tint with white text, and exclusive lines get light purple with the UOM
        // label's text colours.
        if (Objects.equals(curBillingDetailEntity.tax, "")) {
            holder.binding.billingTaxCardview.setVisibility(View.GONE);
        } else {
            if (curBillingDetailEntity.taxInclusive) {
                int textColor = ContextCompat.getColor(context, R.color.blb_purple_dark);
                holder.binding.billingTaxCardview.getBackground().setTint(textColor);
                holder.binding.billingTax.setTextColor(Color.WHITE);
            } else {
                int textColor = ContextCompat.getColor(context, R.color.blb_purple_light);
                holder.binding.billingTaxCardview.getBackground().setTint(textColor);
                holder.binding.billingTax.setTextColor(holder.binding.billingUOM.getTextColors());
            }
            holder.binding.billingTaxCardview.setVisibility(View.VISIBLE);
            holder.binding.billingTax.setText(curBillingDetailEntity.tax);
        }

        // Tapping the sequence, product, description, discount or total opens the editor with a
        // last argument of 0. Each tap first closes any open unit menu and editor, so at most one
        // of these overlays is open at a time.
        holder.binding.billingSeq.setOnClickListener(v -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) PopWin.dismiss();
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener,
                    0
            );
            PopWin.showAtLocation(v, Gravity.CENTER, 0, 0);
        });

        holder.binding.billingProductname.setOnClickListener(v -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) PopWin.dismiss();
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener,
                    0
            );
            PopWin.showAtLocation(v, Gravity.CENTER, 0, 0);
        });

        holder.binding.billingDescribe.setOnClickListener(v -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) PopWin.dismiss();
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener,
                    0
            );
            PopWin.showAtLocation(v, Gravity.CENTER, 0, 0);
        });

        // Same as the other editor openers, except that the unit price passes 1 as the last
        // argument.
        holder.binding.billingSingleAmount.setOnClickListener(v -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) PopWin.dismiss();
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener,
                    1
            );
            PopWin.showAtLocation(v, Gravity.CENTER, 0, 0);
        });

        holder.binding.billingDiscountBox.setOnClickListener(v -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) PopWin.dismiss();
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener,
                    0
            );
            PopWin.showAtLocation(v, Gravity.CENTER, 0, 0);
        });

        // Same as the other editor openers, except that the quantity passes 2 as the last
        // argument.
        holder.binding.billingQuantity.setOnClickListener(v -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) PopWin.dismiss();
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener,
                    2
            );
            PopWin.showAtLocation(v, Gravity.CENTER, 0, 0);
        });

        holder.binding.billingSingleTotalAmount.setOnClickListener(v -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) PopWin.dismiss();
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener,
                    0
            );
            PopWin.showAtLocation(v, Gravity.CENTER, 0, 0);
        });

        holder.binding.billingUOMCardview.setOnClickListener(v -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }

            // The menu is rebuilt on every tap, so it never holds entries from a line bound
            // earlier. The current unit is drawn in the selected colours, green with white text.
            powerMenuChangeUOM = new PowerMenu.Builder(context)
                    .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                    .setMenuRadius(20f) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
                    .setTextColor(ContextCompat.getColor(context, R.color.black))
                    .setTextGravity(Gravity.CENTER)
                    .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                    .setSelectedTextColor(Color.WHITE)
                    .setSize(500, 0)
                    .setDivider(new ColorDrawable(Color.GRAY)) // divider color
                    .setDividerHeight(5) // divider height
                    .setTextSize(20)
                    .setMenuColor(Color.WHITE) // Change Menu color
                    .setSelectedMenuColor(ContextCompat.getColor(context, R.color.blb_green))
                    .build();
            // Loads every active product with this line's product code on a worker thread. join
            // makes the click handler wait, so productUOMList is filled before the loop below
            // reads it. An interrupt while waiting is rethrown as an unchecked exception.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    productUOMList = new ArrayList<>(PosSysDatabase.getInstance(context).productDao().getActiveProductByCode(curBillingDetailEntity.product));
                }
            });
            t.start();
            try {
                t.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Marks as selected the entry whose UOM equals the line's current unit. For example, a
            // line in PCS with products in PCS and BOX shows PCS selected and BOX not.
            for (ProductEntity pro : productUOMList) {
                if (pro.UOM.equals(curBillingDetailEntity.UOM)) {
                    powerMenuChangeUOM.addItem(new PowerMenuItem(pro.UOM, true));
                } else {
                    powerMenuChangeUOM.addItem(new PowerMenuItem(pro.UOM, false));
                }
            }
            // On a pick, the menu highlights the entry and closes, then searches productUOMList
            // for the product whose UOM equals the chosen title. A null title ends the search with
            // no change to the line.
            OnMenuItemClickListener onChangeUOMClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
                @Override
                public void onItemClick(int position, PowerMenuItem item) {
                    powerMenuChangeUOM.setSelectedPosition(position);
                    powerMenuChangeUOM.dismiss();
                    for (ProductEntity pro : productUOMList) {
                        if (item.title == null) break;
                        if (pro.UOM.equals(item.title.toString())) {
                            // Switching the unit copies description, cost, base price, minimum
                            // price, UOM rate and stock from the chosen product. It clears barcode
                            // and discount and sets the price before updateALL. Promotions are
                            // then looked up for the new unit at the current quantity.
                            Thread t = new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    curBillingDetailEntity.barcode = "";
                                    curBillingDetailEntity.description = pro.description;
                                    curBillingDetailEntity.cost = pro.cost;
                                    curBillingDetailEntity.orgPrice = pro.price;
                                    curBillingDetailEntity.minPrice = pro.minPrice;
                                    curBillingDetailEntity.UOM = pro.UOM;
                                    curBillingDetailEntity.UOMrate = pro.UOMrate;
                                    curBillingDetailEntity.qoh = pro.qoh;
                                    curBillingDetailEntity.discount = "";

                                    curBillingDetailEntity.changePrice(pro.price);

                                    curBillingDetailEntity.updateALL();
                                    long currentTimeMillis = System.currentTimeMillis();
                                    // Promotion queries get today's date as a four-digit-year,
                                    // slash-separated string, formatted in the device's default
                                    // time zone.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                                    Date date = new Date(currentTimeMillis);
                                    PromotionsEntity promotionPrice = PosSysDatabase.getInstance(context).promotionsDAO().findByCusCode(fromTo, curBillingDetailEntity.product, curBillingDetailEntity.UOM, curBillingDetailEntity.quantity, sdf.format(date));
                                    // A customer promotion either replaces the price (changePrice
                                    // true) or keeps the base price. In both cases it applies its
                                    // own discount string.
                                    if (promotionPrice != null) {
                                        //有特殊價
                                        curBillingDetailEntity.orgPrice = pro.price;
                                        if (promotionPrice.changePrice) {
                                            curBillingDetailEntity.changePrice(promotionPrice.price);
                                        } else {
                                            curBillingDetailEntity.changePrice(curBillingDetailEntity.orgPrice);
                                        }
                                        curBillingDetailEntity.changeDisc(promotionPrice.discount);
                                    } else {
                                        // Consulted only when no customer promotion matched. If
                                        // neither lookup matches, the line keeps the chosen
                                        // product's price set above.
                                        PromotionsEntity promotionPriceTag = PosSysDatabase.getInstance(context).promotionsDAO().findByPriceTag(priceTag, curBillingDetailEntity.product, curBillingDetailEntity.UOM, curBillingDetailEntity.quantity, sdf.format(date));
                                        //有特殊價
                                        if (promotionPriceTag != null) {
                                            curBillingDetailEntity.orgPrice = pro.price;
                                            if (promotionPriceTag.changePrice) {
                                                curBillingDetailEntity.changePrice(promotionPriceTag.price);
                                            } else {
                                                curBillingDetailEntity.changePrice(curBillingDetailEntity.orgPrice);
                                            }
                                            curBillingDetailEntity.changeDisc(promotionPriceTag.discount);
                                        }
                                    }
                                }
                            });
                            t.start();
                            try {
                                t.join();
                            } catch (InterruptedException e) {
                                throw new RuntimeException(e);
                            }
                            // Runs after join, so the broadcast and the redraw both see the
                            // updated entity. return ends the loop once the first matching unit
                            // has been applied.
                            changeTotalAmountBroadcast();
                            notifyItemChanged(holder.getAdapterPosition());
                            return;
                        }
                    }
                }
            };
            // Closes any open editor before the menu appears, just as the editor openers close the
            // menu.
            if (PopWin != null) PopWin.dismiss();
            powerMenuChangeUOM.setOnMenuItemClickListener(onChangeUOMClickListener);
            powerMenuChangeUOM.showAtCenter(v);
        });

        // Plus button, with three cases on the current quantity. Zero or more adds 1 and re-runs
        // the promotion lookup with the new quantity. Below -1 adds 1 with no lookup. From -1 up
        // to, but not including, 0 removes the line. For example, 2 goes through the lookup, -3
        // takes the plain add, and -1 or -0.5 deletes the row.
        holder.binding.billingAddButton.setOnClickListener(v -> {
            if (curBillingDetailEntity.quantity >= 0.0d) {
                curBillingDetailEntity.addBillItem(1.0);
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        long currentTimeMillis = System.currentTimeMillis();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        Date date = new Date(currentTimeMillis);
                        PromotionsEntity promotionPrice = PosSysDatabase.getInstance(context).promotionsDAO().findByCusCode(fromTo, curBillingDetailEntity.product, curBillingDetailEntity.UOM, curBillingDetailEntity.quantity, sdf.format(date));
                        // Before a promotion is applied, the base price is reloaded from the
                        // active product for this code and unit. If that product is not found, the
                        // stored orgPrice is kept.
                        if (promotionPrice != null) {
                            //有特殊價
                            ProductEntity pro = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(curBillingDetailEntity.product, curBillingDetailEntity.UOM);
                            if (pro != null) {
                                curBillingDetailEntity.orgPrice = pro.price;
                            }
                            if (promotionPrice.changePrice) {
                                curBillingDetailEntity.changePrice(promotionPrice.price);
                            } else {
                                curBillingDetailEntity.changePrice(curBillingDetailEntity.orgPrice);
                            }
                            curBillingDetailEntity.changeDisc(promotionPrice.discount);
                        } else {
                            // Fallback by price tag. If neither lookup matches, the price and
                            // discount are left as they were.
                            PromotionsEntity promotionPriceTag = PosSysDatabase.getInstance(context).promotionsDAO().findByPriceTag(priceTag, curBillingDetailEntity.product, curBillingDetailEntity.UOM, curBillingDetailEntity.quantity, sdf.format(date));
                            //有特殊價
                            if (promotionPriceTag != null) {
                                ProductEntity pro = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(curBillingDetailEntity.product, curBillingDetailEntity.UOM);
                                if (pro != null) {
                                    curBillingDetailEntity.orgPrice = pro.price;
                                }
                                if (promotionPriceTag.changePrice) {
                                    curBillingDetailEntity.changePrice(promotionPriceTag.price);
                                } else {
                                    curBillingDetailEntity.changePrice(curBillingDetailEntity.orgPrice);
                                }
                                curBillingDetailEntity.changeDisc(promotionPriceTag.discount);
                            }
                        }
                    }
                });
                // Waits for the lookup, so the broadcast and redraw below reflect its result.
                t.start();
                try {
                    t.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                changeTotalAmountBroadcast();
                notifyItemChanged(holder.getAdapterPosition());
            } else if (curBillingDetailEntity.quantity < -1.0) {
                curBillingDetailEntity.addBillItem(1.0);
                changeTotalAmountBroadcast();
                notifyItemChanged(holder.getAdapterPosition());
            } else {
                singleBillingItemList.remove(curBillingDetailEntity);
                changeTotalAmountBroadcast();
                notifyItemRemoved(holder.getAdapterPosition());
            }
        });
        // Minus button. Above 1 subtracts 1 and recomputes the price. Below 0 subtracts 1 with no
        // lookup. From 0 to 1 inclusive removes the line. For example, 3 is recomputed, -2 takes
        // the plain subtraction, and 1 or 0.5 deletes the row.
        holder.binding.billingMinusButton.setOnClickListener(v -> {
            if (curBillingDetailEntity.quantity > 1.0) {
                curBillingDetailEntity.minusBillItem(1.0);

                // Unlike the plus path, this first resets the line to the product's base price and
                // clears the discount, so a promotion reached at the higher quantity is dropped
                // unless the lookup finds one for the new quantity. The customer and then
                // price-tag lookup follows.
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        ProductEntity pro = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(curBillingDetailEntity.product, curBillingDetailEntity.UOM);
                        if (pro != null) {
                            curBillingDetailEntity.orgPrice = pro.price;
                        }
                        curBillingDetailEntity.changePrice(curBillingDetailEntity.orgPrice);
                        curBillingDetailEntity.changeDisc("");

                        long currentTimeMillis = System.currentTimeMillis();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        Date date = new Date(currentTimeMillis);
                        PromotionsEntity promotionPrice = PosSysDatabase.getInstance(context).promotionsDAO().findByCusCode(fromTo, curBillingDetailEntity.product, curBillingDetailEntity.UOM, curBillingDetailEntity.quantity, sdf.format(date));

                        if (promotionPrice != null) {
                            //有特殊價
                            ProductEntity promotionPro = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(curBillingDetailEntity.product, curBillingDetailEntity.UOM);
                            if (promotionPro != null) {
                                curBillingDetailEntity.orgPrice = promotionPro.price;
                            }
                            if (promotionPrice.changePrice) {
                                curBillingDetailEntity.changePrice(promotionPrice.price);
                            } else {
                                curBillingDetailEntity.changePrice(curBillingDetailEntity.orgPrice);
                            }
                            curBillingDetailEntity.changeDisc(promotionPrice.discount);
                        } else {
                            PromotionsEntity promotionPriceTag = PosSysDatabase.getInstance(context).promotionsDAO().findByPriceTag(priceTag, curBillingDetailEntity.product, curBillingDetailEntity.UOM, curBillingDetailEntity.quantity, sdf.format(date));

                            if (promotionPriceTag != null) {
                                //有特殊價
                                ProductEntity promotionPro = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(curBillingDetailEntity.product, curBillingDetailEntity.UOM);
                                if (promotionPro != null) {
                                    curBillingDetailEntity.orgPrice = promotionPro.price;
                                }
                                if (promotionPriceTag.changePrice) {
                                    curBillingDetailEntity.changePrice(promotionPriceTag.price);
                                } else {
                                    curBillingDetailEntity.changePrice(curBillingDetailEntity.orgPrice);
                                }
                                curBillingDetailEntity.changeDisc(promotionPriceTag.discount);
                            }
                        }
                    }
                });
                t.start();
                try {
                    t.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                changeTotalAmountBroadcast();
                notifyItemChanged(holder.getAdapterPosition());
            } else if (curBillingDetailEntity.quantity < 0.0d) {
                curBillingDetailEntity.minusBillItem(1.0);
                changeTotalAmountBroadcast();
                notifyItemChanged(holder.getAdapterPosition());
            } else {
                singleBillingItemList.remove(curBillingDetailEntity);
                changeTotalAmountBroadcast();
                notifyItemRemoved(holder.getAdapterPosition());
            }
        });
    }

    /**
     * Each time RecyclerView asks for the count, this also sets the fragment's empty-state hint:
     * the no-item string when there are no lines, an empty hint otherwise. A null list is first
     * replaced with an empty one.
     */
    @Override
    public int getItemCount() {
        if (singleBillingItemList == null) {
            singleBillingItemList = new ArrayList<BillDetailEntity>();
        }
        if (singleBillingItemList.size() == 0) {
            billFragment.setListEmptyInfoText(this, context.getString(R.string.string_hintNoItem), true);
        } else {
            billFragment.setListEmptyInfoText(this, "", false);
        }
        return singleBillingItemList.size();
    }

    /**
     * Sends a local broadcast with the action changeAmountLOCALBROADCAST and no extras, so any
     * receiver for that action must read the new amounts from the shared list itself. It is called
     * after each change to a line's price, quantity, discount or membership.
     */
    private void changeTotalAmountBroadcast() {
        //更新Amount
        Intent changeAmountintent = new Intent("changeAmountLOCALBROADCAST");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(changeAmountintent);
    }

    /**
     * Flips the sign of the quantity typed in the editor. Empty becomes -1, 3 becomes -3, -3
     * becomes 3, and 0 is left unchanged. Any exception in this block shows a
     * quantity-not-a-number message instead.
     */
    public View.OnClickListener refundBtnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                String qutatityString = PopWin.quantity.getText().toString();
                if (qutatityString.trim().isEmpty()) {
                    PopWin.quantity.setText("-1");
                    return;
                } else {
                    double quantity = Arith.getAmount(qutatityString);
                    if (quantity != 0) {
                        if (quantity > 0) {
                            String negativeNumber = "-" + qutatityString;
                            PopWin.quantity.setText(negativeNumber);
                        } else {
                            // substring(1) drops the first character, which for typed text like -3
                            // is the minus sign.
                            PopWin.quantity.setText(qutatityString.substring(1));
                        }
                    }
                }
            } catch (Exception e) {
                try {
                    Toast.makeText(activity, "quantity not a number", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    Toast.makeText(activity, ex.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Opens the stock balance dialog for the line at PopWin.curPosition only when the POS profile
     * links to a server. Otherwise it shows a coming-soon message. Any error, such as an index
     * outside the list, is shown as a toast.
     */
    public View.OnClickListener checkStockOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                BillDetailEntity billDetailEntity = singleBillingItemList.get(PopWin.curPosition);
                if (activity.mainViewModel.POSProfile.linkServer) {
                    StockBalanceDialogFragment.newInstance(billDetailEntity).show(billFragment.getChildFragmentManager(), "StockBalanceDialog");
                } else {
                    Toast.makeText(activity, context.getString(R.string.string_generalComingSoon), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Only closes the popup. Nothing in this listener writes to the entity.
     */
    public View.OnClickListener cancelOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PopWin.dismiss();
        }
    };

    /**
     * Removes the line at the editor's curPosition, broadcasts the new total, animates removal at
     * that same index, then closes the editor.
     */
    public View.OnClickListener removeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BillDetailEntity billDetailEntity = singleBillingItemList.get(PopWin.curPosition);
            singleBillingItemList.remove(billDetailEntity);
            changeTotalAmountBroadcast();
            notifyItemRemoved(PopWin.curPosition);
            PopWin.dismiss();
        }
    };

    /**
     * Validates the editor's fields and applies them to the line at PopWin.curPosition. Checks run
     * in order, and the first failure shakes the field involved, shows a toast and returns with
     * nothing changed. The order is: empty, unreadable or zero quantity; an empty field for the
     * chosen discount mode; then, for positive quantities only, a discount larger than the line, a
     * price below minimum, and a discount above the cashier's limit.
     */
    public View.OnClickListener okOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            changedItem = singleBillingItemList.get(PopWin.curPosition);
            PopWin.newPriceTextField.setError(null);
            PopWin.quantityTextField.setError(null);
            // An empty new price is refilled with the current price, and validation continues.
            // Click handlers run on the UI thread, and runOnUiThread runs the refill at once
            // there, so the price reads below see the filled value.
            if (TextUtils.isEmpty(PopWin.newprice.getText().toString())) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PopWin.newprice.setText(Arith.showAmountWithNoComma(changedItem.price));
                    }
                });
            }
            if (TextUtils.isEmpty(PopWin.quantity.getText().toString())) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        PopWin.quantity.startAnimation(shake);
                        PopWin.quantityTextField.setError(context.getString(R.string.string_hintEmptyQuantity));
                    }
                });
                Toast.makeText(activity, context.getString(R.string.string_hintEmptyQuantity), Toast.LENGTH_SHORT).show();
                return;
            }
            // Parsed with Double.parseDouble, so text such as 2.5 or -1 is accepted. Text such as
            // 2,5 throws and gets the invalid-quantity hint.
            double quantity;
            try {
                quantity = Double.parseDouble(PopWin.quantity.getText().toString());
            } catch (Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        PopWin.quantity.startAnimation(shake);
                        PopWin.quantityTextField.setError(context.getString(R.string.string_hintInvalidQuantity));
                    }
                });
                Toast.makeText(activity, context.getString(R.string.string_hintInvalidQuantity), Toast.LENGTH_SHORT).show();
                return;
            }
            // A quantity equal to zero, including 0.0 or -0, is refused here.
            if (Double.valueOf(PopWin.quantity.getText().toString()) == 0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        PopWin.quantity.startAnimation(shake);
                        PopWin.quantityTextField.setError(context.getString(R.string.string_hintZeroQuantity));
                    }
                });
                Toast.makeText(activity, context.getString(R.string.string_hintZeroQuantity), Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the field of the selected discount mode must be filled; the other mode's field
            // is ignored.
            if (PopWin.discValue.isChecked()) {
                if (TextUtils.isEmpty(PopWin.newDiscValue.getText().toString())) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            PopWin.newDiscValue.startAnimation(shake);
                        }
                    });
                    Toast.makeText(activity, context.getString(R.string.string_hintEmptyDiscValue), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (PopWin.discPercent.isChecked()) {
                if (TextUtils.isEmpty(PopWin.newDiscPercent.getText().toString())) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            PopWin.newDiscPercent.startAnimation(shake);
                        }
                    });
                    Toast.makeText(activity, context.getString(R.string.string_hintEmptyDiscPercent), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // The price, discount and limit checks apply only to positive quantities. Negative
            // quantities skip them and go straight to saving.
            if (quantity > 0) {
                if (PopWin.discValue.isChecked()) {
                    // Refuses a value discount larger than the whole line. For example, quantity 2
                    // at price 10 with discount 25 gives 20 - 25 = -5, below zero, so the edit is
                    // rejected.
                    if (Arith.sub(Arith.mul(Double.valueOf(PopWin.quantity.getText().toString()), Double.valueOf(PopWin.newprice.getText().toString())), Double.valueOf(PopWin.newDiscValue.getText().toString())) < 0) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                                PopWin.newDiscValue.startAnimation(shake);
                            }
                        });
                        Toast.makeText(activity, context.getString(R.string.string_hintDiscBiggerAmount), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (PopWin.discPercent.isChecked()) {
                    // Unit price after a percentage discount, passed through Arith.getAmount.
                    // Price 10 with 15 percent gives 10 - 10 * 0.15 = 8.5. This must not be below
                    // the line's minPrice unless the cashier has canDiscMinPrice.
                    final double finalAmount = Arith.getAmount(Arith.sub(Double.valueOf(PopWin.newprice.getText().toString()), Arith.mul(Double.valueOf(PopWin.newprice.getText().toString()), Arith.div(Double.valueOf(PopWin.newDiscPercent.getText().toString()), 100))));
                    if (finalAmount < changedItem.minPrice) {
                        if (!activity.mainViewModel.userCashier.canDiscMinPrice) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                                    PopWin.minprice.startAnimation(shake);
                                }
                            });
                            Toast.makeText(activity, context.getString(R.string.string_hintAmountLessMinPrice) + Arith.showAmount(changedItem.minPrice), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                if (PopWin.discValue.isChecked()) {
                    // Unit price after a value discount spread over the quantity. Quantity 2,
                    // price 10 and discount 3 give (20 - 3) / 2 = 8.5, which is checked against
                    // minPrice with the same permission rule.
                    final double finalAmount = Arith.getAmount(Arith.div(Arith.sub(Arith.mul(Double.valueOf(PopWin.quantity.getText().toString()), Double.valueOf(PopWin.newprice.getText().toString())), Double.valueOf(PopWin.newDiscValue.getText().toString())), Double.valueOf(PopWin.quantity.getText().toString())));
                    if (finalAmount < changedItem.minPrice) {
                        if (!activity.mainViewModel.userCashier.canDiscMinPrice) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                                    PopWin.minprice.startAnimation(shake);
                                }
                            });
                            Toast.makeText(activity, context.getString(R.string.string_hintAmountLessMinPrice) + Arith.showAmount(changedItem.minPrice), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // With no discount, the typed price itself is compared with minPrice.
                if (PopWin.discNone.isChecked()) {
                    if (Double.valueOf(PopWin.newprice.getText().toString()) < changedItem.minPrice) {
                        if (!activity.mainViewModel.userCashier.canDiscMinPrice) {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                                    PopWin.minprice.startAnimation(shake);
                                }
                            });
                            Toast.makeText(activity, context.getString(R.string.string_hintAmountLessMinPrice) + Arith.showAmount(changedItem.minPrice), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                // Discount implied by the typed price alone, measured against orgPrice. Price 9
                // over orgPrice 10 gives 100 * (1 - 0.9) = 10, which must not exceed the cashier's
                // canMaxDiscPercent. A price above orgPrice gives a negative percent and passes.
                double discPercent = Arith.mul(100, Arith.sub(1, Arith.div(Double.valueOf(PopWin.newprice.getText().toString()), changedItem.orgPrice)));
                if (discPercent > activity.mainViewModel.userCashier.canMaxDiscPercent) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            PopWin.newprice.startAnimation(shake);
                        }
                    });
                    Toast.makeText(activity, context.getString(R.string.string_hintMaxDiscountRate) + Arith.showAmount(activity.mainViewModel.userCashier.canMaxDiscPercent) + " %", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (PopWin.discPercent.isChecked()) {
                    // With a percentage discount, the limit is checked again on the combined
                    // reduction. Price 10 less 15 percent is 8.5, which against orgPrice 10 is a
                    // total of 15 percent.
                    discPercent = Arith.mul(100, Arith.sub(1, Arith.div(Arith.getAmount(Arith.mul(Double.valueOf(PopWin.newprice.getText().toString()), Arith.sub(1, Arith.div(Double.valueOf(PopWin.newDiscPercent.getText().toString()), 100)))), changedItem.orgPrice)));
                    if (discPercent > activity.mainViewModel.userCashier.canMaxDiscPercent) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                                PopWin.newprice.startAnimation(shake);
                                PopWin.newDiscPercent.startAnimation(shake);
                            }
                        });
                        Toast.makeText(activity, context.getString(R.string.string_hintMaxDiscountRate) + Arith.showAmount(activity.mainViewModel.userCashier.canMaxDiscPercent) + " %", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                if (PopWin.discValue.isChecked()) {
                    // With a value discount, the combined reduction is measured over the whole
                    // line. Quantity 2, price 10 and discount 3 give 17 over 2 * orgPrice 10 = 20,
                    // which is 15 percent.
                    discPercent = Arith.mul(100, Arith.sub(1, Arith.div(Arith.getAmount(Arith.sub(Arith.mul(Double.valueOf(PopWin.quantity.getText().toString()), Double.valueOf(PopWin.newprice.getText().toString())), Double.valueOf(PopWin.newDiscValue.getText().toString()))), Arith.getAmount(Arith.mul(Double.valueOf(PopWin.quantity.getText().toString()), changedItem.orgPrice)))));
                    if (discPercent > activity.mainViewModel.userCashier.canMaxDiscPercent) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
                                PopWin.newprice.startAnimation(shake);
                                PopWin.newDiscValue.startAnimation(shake);
                            }
                        });
                        Toast.makeText(activity, context.getString(R.string.string_hintMaxDiscountRate) + Arith.showAmount(activity.mainViewModel.userCashier.canMaxDiscPercent) + " %", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }

            // Records whether the price or discount was edited. That decides below whether a
            // quantity change may re-run the promotion lookup.
            boolean priceChanged = false;
            boolean discChanged = false;
            // The price goes through changePrice only when the typed value differs from the
            // current price.
            if (Double.valueOf(PopWin.newprice.getText().toString()) != changedItem.price) {
                priceChanged = true;
                changedItem.changePrice(Double.valueOf(PopWin.newprice.getText().toString()));
            }
            // The discount is stored as text. A value discount keeps the typed number, such as 3,
            // and a percentage gets a percent sign, so 15 becomes 15%. No discount is the empty
            // string, which also hides the row's discount box.
            String newDiscount = "";
            if (!PopWin.discNone.isChecked()) {
                if (PopWin.discValue.isChecked()) {
                    newDiscount = PopWin.newDiscValue.getText().toString();
                } else if (PopWin.discPercent.isChecked()) {
                    newDiscount = PopWin.newDiscPercent.getText().toString() + "%";
                }
            }
            if (!newDiscount.equals(changedItem.discount)) {
                discChanged = true;
                changedItem.changeDisc(newDiscount);
            }


            // The promotion lookup runs only for a pure quantity change: price and discount
            // untouched, and a new quantity that is non-negative and different from the old one
            // after Arith.getQuantity. A manual price or discount edit, or a negative quantity,
            // keeps the typed values and only sets the quantity.
            if (priceChanged == false && discChanged == false && Arith.getQuantity(quantity) >= 0 && Arith.getQuantity(quantity) != Arith.getQuantity(changedItem.quantity)) {
                double originalQTY = changedItem.quantity;
                changedItem.setBillItem(quantity);
                Thread t = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // When the quantity rises, for example from 3 to 5, the current price and
                        // discount stay unless a promotion below overrides them.
                        if (quantity < originalQTY) {
                            //如果修改後數量比較小 把index裡的品項改成不打折 然後找有沒有特殊售價
                            ProductEntity pro = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(changedItem.product, changedItem.UOM);
                            if (pro != null) {
                                changedItem.orgPrice = pro.price;
                            }
                            changedItem.changePrice(changedItem.orgPrice);
                            changedItem.changeDisc("");
                        }
                        long currentTimeMillis = System.currentTimeMillis();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        Date date = new Date(currentTimeMillis);
                        // The lookup uses changedItem.quantity, which setBillItem already set
                        // before this thread started.
                        PromotionsEntity promotionPrice = PosSysDatabase.getInstance(context).promotionsDAO().findByCusCode(fromTo, changedItem.product, changedItem.UOM, changedItem.quantity, sdf.format(date));
                        if (promotionPrice != null) {
                            //有特殊價
                            ProductEntity pro = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(changedItem.product, changedItem.UOM);
                            if (pro != null) {
                                changedItem.orgPrice = pro.price;
                            }
                            if (promotionPrice.changePrice) {
                                changedItem.changePrice(promotionPrice.price);
                            } else {
                                changedItem.changePrice(changedItem.orgPrice);
                            }
                            changedItem.changeDisc(promotionPrice.discount);
                        } else {
                            PromotionsEntity promotionPriceTag = PosSysDatabase.getInstance(context).promotionsDAO().findByPriceTag(priceTag, changedItem.product, changedItem.UOM, changedItem.quantity, sdf.format(date));
                            //有特殊價
                            if (promotionPriceTag != null) {
                                ProductEntity pro = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(changedItem.product, changedItem.UOM);
                                if (pro != null) {
                                    changedItem.orgPrice = pro.price;
                                }
                                if (promotionPriceTag.changePrice) {
                                    changedItem.changePrice(promotionPriceTag.price);
                                } else {
                                    changedItem.changePrice(changedItem.orgPrice);
                                }
                                changedItem.changeDisc(promotionPriceTag.discount);
                            }
                        }
                    }
                });
                t.start();
                try {
                    t.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else {
                changedItem.setBillItem(quantity);
            }
            // Description and remark are saved on every confirmed edit, whatever else changed.
            // requireNonNull throws if the editor returns null text.
            changedItem.description = Objects.requireNonNull(PopWin.descriptionEditText.getText()).toString();
            changedItem.remark = Objects.requireNonNull(PopWin.remarkEditText.getText()).toString();
            //the Classification item is "ClassCode : ClassName", so keep only the code
            try {
                // For example, A01 : Foods stores A01. Any failure, such as having no selected
                // item, leaves the previous classification unchanged.
                String Classification = PopWin.classificationSpinner.getSelectedItem().toString().split(" : ")[0];
                changedItem.IRBM_Classification = Classification;
            } catch (Exception e) {
            }

            changeTotalAmountBroadcast();
            // Notifies at the entity's current index in the list rather than at curPosition.
            SingleBillingItemListAdapter.this.notifyItemChanged(singleBillingItemList.indexOf(changedItem));
            PopWin.dismiss();
        }
    };

    /**
     * Adds a product to the bill, or with joinSame merges it into an existing line of the same
     * product and unit, applies promotions, and returns the row index. The work runs on a worker
     * thread that the caller joins, so the returned index is already set. The priceTag argument,
     * not the field, drives the fallback lookup.
     */
    public int addProduct(String billNo, ProductEntity addProduct, String priceTag, double quantity, boolean joinSame) {
        // Reset so an index from an earlier call cannot carry into this one. The worker overwrites
        // it in both the merge and the append paths.
        addProPosition = 0;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                BillDetailEntity billDetailEntity = null;
                boolean isJoined = false;
                if (joinSame) {
                    //看看是不是Same Item 如果是 就加數量
                    int index = 0;
                    // The first line that matches both product code and UOM is used. Adding BOX of
                    // a product already billed in PCS therefore creates a new line.
                    while (index < singleBillingItemList.size()) {
                        if (singleBillingItemList.get(index).product.equals(addProduct.product) && singleBillingItemList.get(index).UOM.equals(addProduct.UOM)) {
                            // A merged line receives the requested quantity through addBillItem,
                            // and its tax settings are left as they were.
                            singleBillingItemList.get(index).addBillItem(quantity);
                            billDetailEntity = singleBillingItemList.get(index);
                            isJoined = true;
                            addProPosition = index;
                            break;
                        }
                        index++;
                    }

                }
                if (!isJoined) {
                    // Tax is used only when the POS profile enables it. An empty salesTax uses the
                    // default tax. A code with no tax record posts a not-found toast to the UI
                    // thread, and the line is created untaxed.
                    if (activity.mainViewModel.POSProfile.applyTax) {
                        TaxEntity taxEntity;
                        if (addProduct.salesTax.isEmpty()) {
                            taxEntity = PosSysDatabase.getInstance(context).taxDAO().getDefaultTax();
                        } else {
                            taxEntity = PosSysDatabase.getInstance(context).taxDAO().getTaxByCode(addProduct.salesTax);
                            if (taxEntity == null) {
                                try {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(activity, context.getString(R.string.string_generalTax) + " : " + addProduct.salesTax + " " + context.getString(R.string.string_generalNotFound), Toast.LENGTH_SHORT).show();
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                        }
                        if (taxEntity != null) {
                            Log.d("billing Tax", taxEntity.code);
                            Log.d("billing Tax", TaxParser.parseTax(taxEntity.taxRate, taxEntity.taxType));
                            // A new line's seq is the list size plus one; for example, a bill with
                            // 4 lines gives seq 5 at index 4. The tax code, tariff, parsed rate
                            // from TaxParser and the inclusive flag come from the tax record.
                            billDetailEntity = new BillDetailEntity(billNo, singleBillingItemList.size() + 1, "", addProduct.dockey, addProduct.product, addProduct.description, addProduct.IRBM_Classification, quantity, addProduct.cost, addProduct.price, addProduct.price, addProduct.minPrice, addProduct.UOM, addProduct.UOMrate, addProduct.qoh, "", taxEntity.code, addProduct.tariff, TaxParser.parseTax(taxEntity.taxRate, taxEntity.taxType), taxEntity.taxInclusive, "");
                        } else {
                            Log.d("billing Tax", "null");
                            // Untaxed lines pass empty strings and false where the taxed branch
                            // passes tax code, tariff, parsed rate and inclusive flag.
                            billDetailEntity = new BillDetailEntity(billNo, singleBillingItemList.size() + 1, "", addProduct.dockey, addProduct.product, addProduct.description, addProduct.IRBM_Classification, quantity, addProduct.cost, addProduct.price, addProduct.price, addProduct.minPrice, addProduct.UOM, addProduct.UOMrate, addProduct.qoh, "", "", "", "", false, "");
                        }
                    } else {
                        billDetailEntity = new BillDetailEntity(billNo, singleBillingItemList.size() + 1, "", addProduct.dockey, addProduct.product, addProduct.description, addProduct.IRBM_Classification, quantity, addProduct.cost, addProduct.price, addProduct.price, addProduct.minPrice, addProduct.UOM, addProduct.UOMrate, addProduct.qoh, "", "", "", "", false, "");
                    }
                    // New lines are always appended, so the returned index is the last position.
                    singleBillingItemList.add(billDetailEntity);
                    addProPosition = singleBillingItemList.size() - 1;
                }
                // Promotions are applied to merged and new lines alike, using the line's quantity
                // as it stands after the merge.
                long currentTimeMillis = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                Date date = new Date(currentTimeMillis);
                PromotionsEntity promotionPrice = PosSysDatabase.getInstance(context).promotionsDAO().findByCusCode(fromTo, billDetailEntity.product, billDetailEntity.UOM, billDetailEntity.quantity, sdf.format(date));
                if (promotionPrice != null) {
                    //有特殊價
                    ProductEntity pro = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(billDetailEntity.product, billDetailEntity.UOM);
                    if (pro != null) {
                        billDetailEntity.orgPrice = pro.price;
                    }
                    if (promotionPrice.changePrice) {
                        billDetailEntity.changePrice(promotionPrice.price);
                    } else {
                        billDetailEntity.changePrice(billDetailEntity.orgPrice);
                    }
                    billDetailEntity.changeDisc(promotionPrice.discount);
                } else {
                    PromotionsEntity promotionPriceTag = PosSysDatabase.getInstance(context).promotionsDAO().findByPriceTag(priceTag, billDetailEntity.product, billDetailEntity.UOM, billDetailEntity.quantity, sdf.format(date));

                    //有特殊價
                    if (promotionPriceTag != null) {
                        ProductEntity pro = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(billDetailEntity.product, billDetailEntity.UOM);
                        if (pro != null) {
                            billDetailEntity.orgPrice = pro.price;
                        }
                        if (promotionPriceTag.changePrice) {
                            billDetailEntity.changePrice(promotionPriceTag.price);
                        } else {
                            billDetailEntity.changePrice(billDetailEntity.orgPrice);
                        }
                        billDetailEntity.changeDisc(promotionPriceTag.discount);
                    } else {
                        // When no promotion matches, the line keeps the product's own price.
                        Log.d("promotions", "none");
                    }
                }
            }
        });
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {

            throw new RuntimeException(e);
        }

        // The row at addProPosition is redrawn on the UI thread, and any exception there is only
        // logged. The index is returned without waiting for that redraw.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SingleBillingItemListAdapter.this.notifyItemChanged(addProPosition);
                } catch (Exception e) {
                    Log.d("runOnUiThread", e.toString());
                }
            }
        });
        return addProPosition;
    }

    /**
     * Same flow as addProduct, but for a scan. Each call adds 1.0, and new lines record the
     * scanned barcode. A merged line does not get its barcode set here.
     */
    public int addProductWithBarcode(String billNo, String barcode, ProductEntity addProduct, String priceTag, boolean joinSame) {
        addProPosition = 0;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                BillDetailEntity billDetailEntity = null;
                boolean isJoined = false;
                if (joinSame) {
                    //看看是不是Same Item 如果是 就加數量
                    for (int i = 0; i < singleBillingItemList.size(); i++) {
                        if (singleBillingItemList.get(i).product.equals(addProduct.product) && singleBillingItemList.get(i).UOM.equals(addProduct.UOM)) {
                            // A merged scan adds 1.0 through addBillItem, no matter how many were
                            // scanned before.
                            singleBillingItemList.get(i).addBillItem(1.0d);
                            billDetailEntity = singleBillingItemList.get(i);
                            isJoined = true;
                            addProPosition = i;
                            break;
                        }
                    }
                }
                if (!isJoined) {
                    //Set Tax
                    if (activity.mainViewModel.POSProfile.applyTax) {
                        TaxEntity taxEntity;
                        if (addProduct.salesTax.isEmpty()) {
                            taxEntity = PosSysDatabase.getInstance(context).taxDAO().getDefaultTax();
                        } else {
                            taxEntity = PosSysDatabase.getInstance(context).taxDAO().getTaxByCode(addProduct.salesTax);
                            if (taxEntity == null) {
                                try {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(activity, context.getString(R.string.string_generalTax) + " : " + addProduct.salesTax + " " + context.getString(R.string.string_generalNotFound), Toast.LENGTH_SHORT).show();
                                            } catch (Exception ignored) {
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                }
                            }
                        }
                        if (taxEntity != null) {
                            billDetailEntity = new BillDetailEntity(billNo, singleBillingItemList.size() + 1, barcode, addProduct.dockey, addProduct.product, addProduct.description, addProduct.IRBM_Classification, 1.0d, addProduct.cost, addProduct.price, addProduct.price, addProduct.minPrice, addProduct.UOM, addProduct.UOMrate, addProduct.qoh, "", taxEntity.code, addProduct.tariff, TaxParser.parseTax(taxEntity.taxRate, taxEntity.taxType), taxEntity.taxInclusive, "");
                        } else {
                            billDetailEntity = new BillDetailEntity(billNo, singleBillingItemList.size() + 1, barcode, addProduct.dockey, addProduct.product, addProduct.description, addProduct.IRBM_Classification, 1.0d, addProduct.cost, addProduct.price, addProduct.price, addProduct.minPrice, addProduct.UOM, addProduct.UOMrate, addProduct.qoh, "", "", "", "", false, "");
                        }
                    } else {
                        billDetailEntity = new BillDetailEntity(billNo, singleBillingItemList.size() + 1, barcode, addProduct.dockey, addProduct.product, addProduct.description, addProduct.IRBM_Classification, 1.0d, addProduct.cost, addProduct.price, addProduct.price, addProduct.minPrice, addProduct.UOM, addProduct.UOMrate, addProduct.qoh, "", "", "", "", false, "");
                    }
                    // Appended at the end, so the returned index is the list's last position.
                    singleBillingItemList.add(billDetailEntity);
                    addProPosition = singleBillingItemList.size() - 1;
                }

                //check if promotions
                long currentTimeMillis = System.currentTimeMillis();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                Date date = new Date(currentTimeMillis);
                // Looks up the customer promotion at the line's quantity after the scan, falling
                // back to the priceTag argument below.
                PromotionsEntity promotionPrice = PosSysDatabase.getInstance(context).promotionsDAO().findByCusCode(fromTo, billDetailEntity.product, billDetailEntity.UOM, billDetailEntity.quantity, sdf.format(date));
                if (promotionPrice != null) {
                    //有特殊價
                    ProductEntity pro = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(billDetailEntity.product, billDetailEntity.UOM);
                    if (pro != null) {
                        billDetailEntity.orgPrice = pro.price;
                    }
                    if (promotionPrice.changePrice) {
                        billDetailEntity.changePrice(promotionPrice.price);
                    } else {
                        billDetailEntity.changePrice(billDetailEntity.orgPrice);
                    }
                    billDetailEntity.changeDisc(promotionPrice.discount);
                } else {
                    PromotionsEntity promotionPriceTag = PosSysDatabase.getInstance(context).promotionsDAO().findByPriceTag(priceTag, billDetailEntity.product, billDetailEntity.UOM, billDetailEntity.quantity, sdf.format(date));
                    //有特殊價
                    if (promotionPriceTag != null) {
                        ProductEntity pro = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(billDetailEntity.product, billDetailEntity.UOM);
                        if (pro != null) {
                            billDetailEntity.orgPrice = pro.price;
                        }
                        if (promotionPriceTag.changePrice) {
                            billDetailEntity.changePrice(promotionPriceTag.price);
                        } else {
                            billDetailEntity.changePrice(billDetailEntity.orgPrice);
                        }
                        billDetailEntity.changeDisc(promotionPriceTag.discount);
                    }
                }

            }
        });
        t.start();
        try {
            t.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // As in addProduct, the redraw is posted to the UI thread and any exception is logged,
        // while the index returns at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    SingleBillingItemListAdapter.this.notifyItemChanged(addProPosition);
                } catch (Exception e) {
                    Log.d("runOnUiThread", e.toString());
                }
            }
        });
        return addProPosition;
    }
}
