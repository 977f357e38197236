/*
 * Shows the product lines of a template (as BillDetailEntity rows) in a RecyclerView and lets the
 * user edit, re-unit or remove each one in place. Tapping a row's text opens one shared
 * ItemEditorPopUpWindow; its buttons are wired to the five listener fields at the bottom, which
 * read the editor's inputs, validate them against the cashier's price and discount limits and
 * write them back into the entity at the editor's position. The unit chip opens a PowerMenu filled
 * from the product table, and the plus/minus and delete controls change quantity or drop rows.
 * Removals call back into the owning fragment so it can renumber rows and show its empty-list
 * hint. The list is the caller's own reference, so every change made here is seen by the fragment.
 */
package com.valsaren.sqlmpos.ui.productMgmt.templateDetailListMgmt;

import static com.valsaren.sqlmpos.ui.utills.Arith.div;
import static com.valsaren.sqlmpos.ui.utills.Arith.getAmount;
import static com.valsaren.sqlmpos.ui.utills.Arith.mul;
import static com.valsaren.sqlmpos.ui.utills.Arith.showAmount;
import static com.valsaren.sqlmpos.ui.utills.Arith.showAmountWithNoComma;
import static com.valsaren.sqlmpos.ui.utills.Arith.showQuantity;
import static com.valsaren.sqlmpos.ui.utills.Arith.sub;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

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
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailEntity;
import com.valsaren.sqlmpos.ui.bill.ItemEditorPopUpWindow;
import com.valsaren.sqlmpos.ui.componments.StockBalanceDialogFragment;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class SingleTemplateDetailListMgmtAdapter extends RecyclerView.Adapter<SingleTemplateDetailMgmtViewHolder> {
    private final Context context;
    private final MainActivity activity;
    TemplateDetailListMgmtFragment templateDetailListMgmtFragment;
    /**
     * Backing list for the rows. The constructor keeps the caller's reference rather than a copy,
     * so adds and removals here change the fragment's list; getItemCount replaces a null with an
     * empty list.
     */
    public ArrayList<BillDetailEntity> singleBillDetailList;
    public ArrayList<TemplateDetailEntity> singleTemplateDetailList;
    /**
     * The single editor popup shared by all rows. Each tap dismisses the previous editor before
     * making a new one, and the listener fields below read this field, so they always act on the
     * editor opened last.
     */
    public ItemEditorPopUpWindow PopWin;

    /**
     * Row being saved by okOnClickListener; the Runnables it posts to the UI thread read it from
     * here.
     */
    public BillDetailEntity changedItem;
    /**
     * Units on offer for the tapped product, filled by the background query in the unit chip
     * handler and read both when building the menu and when an item is picked.
     */
    public ArrayList<ProductEntity> productUOMList;
    private final LayoutInflater inflater;
    /**
     * At most one unit menu is kept; any tap that opens an editor or a new menu dismisses this one
     * first.
     */
    public PowerMenu powerMenuChangeUOM;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Only stores references; the row views and the broadcast manager are created later in
     * onCreateViewHolder.
     */
    public SingleTemplateDetailListMgmtAdapter(Context context, MainActivity activity, TemplateDetailListMgmtFragment templateDetailListMgmtFragment, ArrayList<BillDetailEntity> singleBillDetailList) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.templateDetailListMgmtFragment = templateDetailListMgmtFragment;
        this.singleBillDetailList = singleBillDetailList;
    }

    @Override
    public SingleTemplateDetailMgmtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.single_billing_item, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleTemplateDetailMgmtViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(final SingleTemplateDetailMgmtViewHolder holder, final int position) {

        // The entity is looked up by the holder's current adapter position. The listeners below
        // capture this object, so the delete, plus and minus paths remove it by identity; the
        // editor instead gets the bind-time position and looks the row up again by index.
        final BillDetailEntity curBillingDetailEntity = singleBillDetailList.get(holder.getAdapterPosition());

        String path = context.getExternalFilesDir("") + "/itemImages/" + curBillingDetailEntity.dockey + ".jpg"; //use dockey as imagefile name
        File imagefile = new File(path);
        if (imagefile.exists()) {
            holder.binding.billingImage.setVisibility(View.VISIBLE);
            long lastModified = imagefile.lastModified();
            // The file's last-modified time is the cache signature, so when the image file is
            // rewritten Glide reloads it instead of showing the cached bitmap.
            Glide.with(context).load(path).signature(new ObjectKey(String.valueOf(lastModified)))
                    .into(holder.binding.billingImage);
        } else {
            holder.binding.billingImage.setVisibility(View.GONE);
        }

        holder.binding.billingDescribe.setText(curBillingDetailEntity.description);
        holder.binding.billingSingleAmount.setText(showAmount(curBillingDetailEntity.price));
        holder.binding.billingProductname.setText(curBillingDetailEntity.product);
        holder.binding.billingQuantity.setText(showQuantity(curBillingDetailEntity.quantity));
        holder.binding.billingUOM.setText(curBillingDetailEntity.UOM);
        holder.binding.billingSingleTotalAmount.setText(showAmount(curBillingDetailEntity.amount));
        holder.binding.billingSeq.setText(String.valueOf(curBillingDetailEntity.seq));
        // Delete control: remove the row, renumber the remaining rows through the fragment, then
        // redraw the whole list so every row shows its new seq before the empty-list hint is
        // refreshed.
        holder.binding.rightView.setOnClickListener(view -> {
            singleBillDetailList.remove(curBillingDetailEntity);
            templateDetailListMgmtFragment.recalculateSeq();
            notifyDataSetChanged();
            templateDetailListMgmtFragment.setListEmptyInfoText(this, context.getString(R.string.string_hintNoItem));
        });

        // An empty discount string means no discount and hides the box; otherwise the stored text
        // is shown as is, for example "5" for a value or "10%" as built by okOnClickListener.
        if (Objects.equals(curBillingDetailEntity.discount, "")) {
            holder.binding.billingDiscountBox.setVisibility(View.GONE);
        } else {
            holder.binding.billingDiscountBox.setVisibility(View.VISIBLE);
            holder.binding.billingDiscountAmount.setText(curBillingDetailEntity.discount);
        }

        // Tax is never shown on template lines, whatever the entity holds.
        holder.binding.billingTaxCardview.setVisibility(View.GONE);

        // Seq, product name, description, discount and line total all open the editor the same
        // way; only the last constructor argument differs between tap targets.
        holder.binding.billingSeq.setOnClickListener(view -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) {
                PopWin.dismiss();
            }
            // The editor receives the bind-time position, which the listener fields later use as
            // PopWin.curPosition to fetch the row from the list.
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener, 0);
            PopWin.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        holder.binding.billingProductname.setOnClickListener(view -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) {
                PopWin.dismiss();
            }
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener, 0);
            PopWin.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        holder.binding.billingDescribe.setOnClickListener(view -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) {
                PopWin.dismiss();
            }
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener, 0);
            PopWin.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        // Unit price tap passes 1 as the last editor argument, unlike the 0 used by the other text
        // fields.
        holder.binding.billingSingleAmount.setOnClickListener(view -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) {
                PopWin.dismiss();
            }
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener, 1);
            PopWin.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        holder.binding.billingDiscountBox.setOnClickListener(view -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) {
                PopWin.dismiss();
            }
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener, 0);
            PopWin.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        // Quantity tap passes 2 as the last editor argument.
        holder.binding.billingQuantity.setOnClickListener(view -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) {
                PopWin.dismiss();
            }
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener, 2);
            PopWin.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        holder.binding.billingSingleTotalAmount.setOnClickListener(view -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }
            if (PopWin != null) {
                PopWin.dismiss();
            }
            PopWin = new ItemEditorPopUpWindow(activity, curBillingDetailEntity, position,
                    refundBtnOnClickListener, checkStockOnClickListener, cancelOnClickListener, removeOnClickListener, okOnClickListener, 0);
            PopWin.showAtLocation(view, Gravity.CENTER, 0, 0);
        });

        // Unit chip: builds a menu listing every active product that shares this line's product
        // code, one entry per unit, and swaps the line to the chosen unit.
        holder.binding.billingUOMCardview.setOnClickListener(view -> {
            if (powerMenuChangeUOM != null) {
                powerMenuChangeUOM.dismiss();
            }

            powerMenuChangeUOM = new PowerMenu.Builder(context)
                    .setAnimation(MenuAnimation.SHOW_UP_CENTER)
                    .setMenuRadius(20f)
                    .setMenuShadow(10f)
                    .setTextColor(ContextCompat.getColor(context, R.color.black))
                    .setTextGravity(Gravity.CENTER)
                    .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                    .setSelectedTextColor(Color.WHITE)
                    .setSize(500, 0)
                    .setDivider(new ColorDrawable(Color.GRAY))
                    .setDividerHeight(5)
                    .setTextSize(20)
                    .setMenuColor(Color.WHITE)
                    .setSelectedMenuColor(ContextCompat.getColor(context, R.color.blb_green))
                    .build();

            // The database query runs on a separate thread and the click handler then joins it, so
            // productUOMList is fully filled before the loop below reads it; an interruption is
            // rethrown unchecked.
            Thread allTask = new Thread(new Runnable() {
                @Override
                public void run() {
                    productUOMList = new ArrayList<>(PosSysDatabase.getInstance(context).productDao().getActiveProductByCode(curBillingDetailEntity.product));
                }
            });

            allTask.start();
            try {
                allTask.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // The entry whose unit equals the line's current unit is added as selected, so the
            // menu opens with the present choice highlighted.
            for (ProductEntity curProduct : productUOMList) {
                if (curProduct.UOM.equals(curBillingDetailEntity.UOM)) {
                    powerMenuChangeUOM.addItem(new PowerMenuItem(curProduct.UOM, true));
                } else {
                    powerMenuChangeUOM.addItem(new PowerMenuItem(curProduct.UOM, false));
                }
            }

            OnMenuItemClickListener<PowerMenuItem> onMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
                @Override
                public void onItemClick(int position, PowerMenuItem item) {
                    // Marks the picked entry and closes the menu before the line is changed.
                    powerMenuChangeUOM.setSelectedPosition(position);
                    powerMenuChangeUOM.dismiss();

                    for (ProductEntity curProduct : productUOMList) {
                        // An entry without a title matches nothing, so the line is left unchanged.
                        if (item.title == null) {
                            break;
                        }
                        // Entries are matched back to products by unit text only; the first
                        // product with that unit wins.
                        if (!curProduct.UOM.equals(item.title.toString())) {
                            continue;
                        }
                        // All product data is copied from the chosen unit, barcode and discount
                        // are cleared, and the new list price is applied through changePrice after
                        // the other fields so updateALL recomputes the line from the new unit.
                        curBillingDetailEntity.barcode = "";
                        curBillingDetailEntity.description = curProduct.description;
                        curBillingDetailEntity.cost = curProduct.cost;
                        curBillingDetailEntity.orgPrice = curProduct.price;
                        curBillingDetailEntity.minPrice = curProduct.minPrice;
                        curBillingDetailEntity.UOM = curProduct.UOM;
                        curBillingDetailEntity.UOMrate = curProduct.UOMrate;
                        curBillingDetailEntity.qoh = curProduct.qoh;
                        curBillingDetailEntity.discount = "";
                        curBillingDetailEntity.changePrice(curProduct.price);
                        curBillingDetailEntity.updateALL();

                        // Only the tapped row is redrawn, at the holder's current position.
                        notifyItemChanged(holder.getAdapterPosition());
                        break;
                    }

                }
            };

            // Any open editor is closed so only the unit menu is on screen.
            if (PopWin != null) {
                PopWin.dismiss();
            }
            powerMenuChangeUOM.setOnMenuItemClickListener(onMenuItemClickListener);
            powerMenuChangeUOM.showAtCenter(view);
        });

        holder.binding.billingAddButton.setOnClickListener(view -> {
            // Plus button: a quantity of 0 or above, or below -1, gets addBillItem(1); a quantity
            // from -1 up to just below 0 removes the row instead, so tapping plus on a -1 refund
            // line deletes it.
            if (curBillingDetailEntity.quantity >= 0 || curBillingDetailEntity.quantity < -1) {
                curBillingDetailEntity.addBillItem(1);
                notifyItemChanged(holder.getAdapterPosition());
            } else {
                // Removal path notifies only the one removed position and refreshes the empty hint
                // without renumbering seq.
                singleBillDetailList.remove(curBillingDetailEntity);
                templateDetailListMgmtFragment.setListEmptyInfoText(this, context.getString(R.string.string_hintNoItem));
                notifyItemRemoved(holder.getAdapterPosition());
            }
        });

        holder.binding.billingMinusButton.setOnClickListener(view -> {
            // Minus button: a quantity above 1 or below 0 gets minusBillItem(1); a quantity from 0
            // to 1 removes the row, so tapping minus on a quantity of 1 deletes it rather than
            // reaching 0.
            if (curBillingDetailEntity.quantity > 1 || curBillingDetailEntity.quantity < 0) {
                curBillingDetailEntity.minusBillItem(1);
                notifyItemChanged(holder.getAdapterPosition());
            } else {
                singleBillDetailList.remove(curBillingDetailEntity);
                templateDetailListMgmtFragment.setListEmptyInfoText(this, context.getString(R.string.string_hintNoItem));
                notifyItemRemoved(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list is replaced by an empty one here, so the count is 0 and later binds work on
        // a real list.
        if (singleBillDetailList == null) {
            singleBillDetailList = new ArrayList<>();
        }
        return singleBillDetailList.size();
    }

    // toggles the sign of the quantity in the editor
    public View.OnClickListener refundBtnOnClickListener = new View.OnClickListener() {
        // Blank input becomes "-1". A parsed value of 0 is left alone; a positive value gets a
        // leading minus, for example "3" becomes "-3"; a negative value loses its first character,
        // for example "-3" becomes "3". Input that fails to parse shows a short toast.
        public void onClick(View v) {
            try {
                String quantityText = PopWin.quantity.getText().toString();
                if (quantityText.trim().isEmpty()) {
                    PopWin.quantity.setText("-1");
                    return;
                }
                double checkValue = getAmount(quantityText);
                if (checkValue == 0) {
                    return;
                }
                if (checkValue > 0) {
                    quantityText = "-" + quantityText;
                    PopWin.quantity.setText(quantityText);
                } else {
                    PopWin.quantity.setText(quantityText.substring(1));
                }
            } catch (Exception e) {
                try {
                    Toast.makeText(activity, "quantity not a number", Toast.LENGTH_SHORT).show();
                } catch (Exception e2) {
                    Toast.makeText(activity, e2.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Opens the stock balance dialog for the edited row, only when the POS profile's linkServer
     * flag is set; otherwise a coming-soon toast is shown. Any exception is shown as a toast.
     */
    public View.OnClickListener checkStockOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            try {
                final BillDetailEntity curBillDetailEntity = singleBillDetailList.get(PopWin.curPosition);
                if (activity.mainViewModel.POSProfile.linkServer) {
                    StockBalanceDialogFragment stockBalanceDialogFragment = new StockBalanceDialogFragment();
                    stockBalanceDialogFragment.newInstance(curBillDetailEntity).show(templateDetailListMgmtFragment.getChildFragmentManager(), "StockBalanceDialog");
                } else {
                    Toast.makeText(activity, context.getString(R.string.string_generalComingSoon), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    public View.OnClickListener cancelOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            PopWin.dismiss();
        }
    };

    /**
     * Removes the row at the editor's position by object, notifies that position and closes the
     * editor.
     */
    public View.OnClickListener removeOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            BillDetailEntity curBillDetailEntity = singleBillDetailList.get(PopWin.curPosition);
            singleBillDetailList.remove(curBillDetailEntity);
            notifyItemRemoved(PopWin.curPosition);
            PopWin.dismiss();
        }
    };

    /**
     * Save button: validates the editor's inputs in a fixed order, returning on the first failure
     * with a shake animation and a toast, then writes price, discount, quantity, description and
     * remark back into the row.
     */
    public View.OnClickListener okOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            changedItem = singleBillDetailList.get(PopWin.curPosition);

            // Errors from an earlier attempt are cleared so only the current failure is shown.
            PopWin.newPriceTextField.setError(null);
            PopWin.quantityTextField.setError(null);

            // A blank price is refilled with the row's current price. The click runs on the UI
            // thread, where runOnUiThread executes at once, so the later reads of newprice already
            // see the refilled value.
            if (TextUtils.isEmpty(PopWin.newprice.getText().toString())) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        PopWin.newprice.setText(showAmountWithNoComma(changedItem.price));
                    }
                });
            }

            // Quantity must be present, parse as a double and be non-zero; each case has its own
            // error text on the field.
            if (TextUtils.isEmpty(PopWin.quantity.getText().toString())) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        PopWin.quantity.startAnimation(animShake);
                        PopWin.quantityTextField.setError(context.getString(R.string.string_hintEmptyQuantity));
                    }
                });
                Toast.makeText(activity, context.getString(R.string.string_hintEmptyQuantity), Toast.LENGTH_SHORT).show();
                return;
            }

            double newQuantity;
            try {
                newQuantity = Double.parseDouble(PopWin.quantity.getText().toString());
            } catch (Exception e) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        PopWin.quantity.startAnimation(animShake);
                        PopWin.quantityTextField.setError(context.getString(R.string.string_hintInvalidQuantity));
                    }
                });
                Toast.makeText(activity, context.getString(R.string.string_hintInvalidQuantity), Toast.LENGTH_SHORT).show();
                return;
            }

            if (Double.valueOf(PopWin.quantity.getText().toString()) == 0) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        PopWin.quantity.startAnimation(animShake);
                        PopWin.quantityTextField.setError(context.getString(R.string.string_hintZeroQuantity));
                    }
                });
                Toast.makeText(activity, context.getString(R.string.string_hintZeroQuantity), Toast.LENGTH_SHORT).show();
                return;
            }

            // The chosen discount mode must have its value field filled: fixed value for
            // discValue, percentage for discPercent.
            if (PopWin.discValue.isChecked() && TextUtils.isEmpty(PopWin.newDiscValue.getText().toString())) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        PopWin.newDiscValue.startAnimation(animShake);
                    }
                });
                Toast.makeText(activity, context.getString(R.string.string_hintEmptyDiscValue), Toast.LENGTH_SHORT).show();
                return;
            }
            if (PopWin.discPercent.isChecked() && TextUtils.isEmpty(PopWin.newDiscPercent.getText().toString())) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
                        PopWin.newDiscPercent.startAnimation(animShake);
                    }
                });
                Toast.makeText(activity, context.getString(R.string.string_hintEmptyDiscPercent), Toast.LENGTH_SHORT).show();
                return;
            }

            // Price and discount limits are checked only for positive quantities; a negative
            // refund quantity skips all of them.
            if (newQuantity > 0) {
                // The fixed discount may not exceed the line total: quantity 2 at price 10 with
                // discount 25 gives 20 - 25 = -5, which is rejected.
                if (PopWin.discValue.isChecked() && sub(mul(Double.valueOf(PopWin.quantity.getText().toString()), Double.valueOf(PopWin.newprice.getText().toString())), Double.valueOf(PopWin.newDiscValue.getText().toString())) < 0) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            PopWin.newDiscValue.startAnimation(animShake);
                        }
                    });
                    Toast.makeText(activity, context.getString(R.string.string_hintDiscBiggerAmount), Toast.LENGTH_SHORT).show();
                    return;
                } else if (PopWin.discPercent.isChecked() && getAmount(sub(Double.valueOf(PopWin.newprice.getText().toString()), mul(Double.valueOf(PopWin.newprice.getText().toString()), div(Double.valueOf(PopWin.newDiscPercent.getText().toString()), 100)))) < changedItem.minPrice && !activity.mainViewModel.userCashier.canDiscMinPrice) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            PopWin.minprice.startAnimation(animShake);
                        }
                    });
                    Toast.makeText(activity, context.getString(R.string.string_hintAmountLessMinPrice) + showAmount(changedItem.minPrice), Toast.LENGTH_SHORT).show();
                    return;
                } else if (PopWin.discValue.isChecked() && getAmount(div(sub(mul(Double.valueOf(PopWin.quantity.getText().toString()), Double.valueOf(PopWin.newprice.getText().toString())), Double.valueOf(PopWin.newDiscValue.getText().toString())), Double.valueOf(PopWin.quantity.getText().toString()))) < changedItem.minPrice && !activity.mainViewModel.userCashier.canDiscMinPrice) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            PopWin.minprice.startAnimation(animShake);
                        }
                    });
                    Toast.makeText(activity, context.getString(R.string.string_hintAmountLessMinPrice) + showAmount(changedItem.minPrice), Toast.LENGTH_SHORT).show();
                    return;
                } else if (PopWin.discNone.isChecked() && Double.valueOf(PopWin.newprice.getText().toString()) < changedItem.minPrice && !activity.mainViewModel.userCashier.canDiscMinPrice) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            PopWin.minprice.startAnimation(animShake);
                        }
                    });
                    Toast.makeText(activity, context.getString(R.string.string_hintAmountLessMinPrice) + showAmount(changedItem.minPrice), Toast.LENGTH_SHORT).show();
                    return;

                } else if (mul(100, sub(1, div(Double.valueOf(PopWin.newprice.getText().toString()), changedItem.orgPrice))) > activity.mainViewModel.userCashier.canMaxDiscPercent) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            PopWin.newprice.startAnimation(animShake);
                        }
                    });
                    Toast.makeText(activity, context.getString(R.string.string_hintMaxDiscountRate) + showAmount(activity.mainViewModel.userCashier.canMaxDiscPercent) + " %", Toast.LENGTH_SHORT).show();
                    return;
                } else if (PopWin.discPercent.isChecked() && mul(100, sub(1, div(getAmount(mul(Double.valueOf(PopWin.newprice.getText().toString()), sub(1, div(Double.valueOf(PopWin.newDiscPercent.getText().toString()), 100)))), changedItem.orgPrice))) > activity.mainViewModel.userCashier.canMaxDiscPercent) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            PopWin.newprice.startAnimation(animShake);
                            PopWin.newDiscPercent.startAnimation(animShake);
                        }
                    });
                    Toast.makeText(activity, context.getString(R.string.string_hintMaxDiscountRate) + showAmount(activity.mainViewModel.userCashier.canMaxDiscPercent) + " %", Toast.LENGTH_SHORT).show();
                    return;
                } else if (PopWin.discValue.isChecked() && mul(100, sub(1, div(getAmount(sub(mul(Double.valueOf(PopWin.quantity.getText().toString()), Double.valueOf(PopWin.newprice.getText().toString())), Double.valueOf(PopWin.newDiscValue.getText().toString()))), getAmount(mul(Double.valueOf(PopWin.quantity.getText().toString()), changedItem.orgPrice))))) > activity.mainViewModel.userCashier.canMaxDiscPercent) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation animShake = AnimationUtils.loadAnimation(context, R.anim.shake);
                            PopWin.newprice.startAnimation(animShake);
                            PopWin.newDiscValue.startAnimation(animShake);
                        }
                    });
                    Toast.makeText(activity, context.getString(R.string.string_hintMaxDiscountRate) + showAmount(activity.mainViewModel.userCashier.canMaxDiscPercent) + " %", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // The price is applied only when it differs from the stored one, so an unchanged price
            // does not go through changePrice again.
            if (Double.valueOf(PopWin.newprice.getText().toString()) != changedItem.price)
                changedItem.changePrice(Double.valueOf(PopWin.newprice.getText().toString()));

            // The stored discount string is empty for none, the raw number for a fixed value and
            // the number with a trailing "%" for a percentage, matching what onBindViewHolder
            // displays.
            String newDiscount = "";
            if (PopWin.discNone.isChecked()) {
                newDiscount = "";
            } else if (PopWin.discValue.isChecked()) {
                newDiscount = PopWin.newDiscValue.getText().toString();
            } else if (PopWin.discPercent.isChecked()) {
                newDiscount = PopWin.newDiscPercent.getText().toString() + "%";
            }

            // The discount is applied only when its text changed from the stored one.
            if (!newDiscount.equals(changedItem.discount)) {
                changedItem.changeDisc(newDiscount);
            }

            // Quantity is set after price and discount, so setBillItem works with the new price
            // and discount.
            changedItem.setBillItem(newQuantity);
            changedItem.description = Objects.requireNonNull(PopWin.descriptionEditText.getText()).toString();
            changedItem.remark = Objects.requireNonNull(PopWin.remarkEditText.getText()).toString();
            // The row is redrawn at the entity's current index in the list rather than at the
            // editor's stored position.
            notifyItemChanged(singleBillDetailList.indexOf(changedItem));
            PopWin.dismiss();

        }
    };

}
