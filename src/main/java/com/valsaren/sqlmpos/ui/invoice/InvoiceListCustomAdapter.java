/*
 * Shows the detail lines of a bill as rows of a RecyclerView, one single_invoice_item layout per
 * BillDetailEntity. The constructors store the list and the display options. onCreateViewHolder
 * inflates a row and wraps it in an InvoiceListViewHolder. onBindViewHolder writes the line's text
 * into the row's bound views, hides optional views that have no content, and applies colour, font
 * size, bold and divider settings. The options are public fields read again on every bind, so
 * changing one affects rows bound afterwards, while rows already shown keep their old look until
 * RecyclerView binds them again.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.TextViewHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * The list is stored by reference, not copied, so edits the caller makes to it are what later
 * binds and item counts see.
 */
public class InvoiceListCustomAdapter extends RecyclerView.Adapter<InvoiceListViewHolder> {
    private final MainActivity activity;
    private final Context context;
    private final LayoutInflater inflater;
    public ArrayList<BillDetailEntity> invoiceItemList;
    public boolean enableEdit;
    public float itemFontSize;
    /**
     * Applies only to the description, discount, tax and remark views; product, quantity, price
     * and amount are bold in every case.
     */
    public boolean allBold;
    public boolean lineBreak;
    public boolean printItemRemark;
    public boolean qtyPriceSpace;
    /**
     * Shorter constructors pass false for each trailing flag they omit: printItemRemark here, then
     * qtyPriceSpace in the next one.
     */
    public InvoiceListCustomAdapter(Context context, MainActivity mainActivity, ArrayList<BillDetailEntity> invoiceItemList, boolean enableEdit, float itemFontSize, boolean allBold, boolean lineBreak){
        this(context, mainActivity, invoiceItemList, enableEdit, itemFontSize, allBold, lineBreak, false);
    }
    public InvoiceListCustomAdapter(Context context, MainActivity mainActivity, ArrayList<BillDetailEntity> invoiceItemList, boolean enableEdit, float itemFontSize, boolean allBold, boolean lineBreak, boolean printItemRemark){
        this(context, mainActivity, invoiceItemList, enableEdit, itemFontSize, allBold, lineBreak, printItemRemark, false);
    }
    public InvoiceListCustomAdapter(Context context, MainActivity mainActivity, ArrayList<BillDetailEntity> invoiceItemList, boolean enableEdit, float itemFontSize, boolean allBold, boolean lineBreak, boolean printItemRemark, boolean qtyPriceSpace){
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = mainActivity;
        this.invoiceItemList = invoiceItemList;
        this.enableEdit = enableEdit;
        this.itemFontSize = itemFontSize;
        this.allBold = allBold;
        this.lineBreak = lineBreak;
        this.printItemRemark = printItemRemark;
        this.qtyPriceSpace = qtyPriceSpace;
    }
    @Override
    public InvoiceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View customView = inflater.inflate(R.layout.single_invoice_item, parent, false);
        return new InvoiceListViewHolder(customView, context);
    }

    @Override
    public void onBindViewHolder(InvoiceListViewHolder holder, int position) {
        BillDetailEntity billDetailEntity = invoiceItemList.get(holder.getAdapterPosition());
        // For example, seq 3 and product Tea give "3.Tea".
        holder.binding.invoiceitemProduct.setText(billDetailEntity.seq+"."+billDetailEntity.product);
        // With qtyPriceSpace the text is quantity, " x ", unit; without it the spaces are dropped,
        // so a quantity shown as 2 with unit PCS reads "2 x PCS" or "2xPCS".
        holder.binding.invoiceitemUOMQTY.setText(String.join("", Arith.showQuantity(billDetailEntity.quantity), (this.qtyPriceSpace)? " x " : "x", billDetailEntity.UOM));
        holder.binding.invoiceitemPrice.setText(Arith.showAmountWithNoComma(billDetailEntity.price));
        holder.binding.invoiceitemAmount.setText(Arith.showAmountWithNoComma(billDetailEntity.amount));
        holder.binding.invoiceitemDescribe.setText(billDetailEntity.description);
        // Only an exact empty string hides the discount; any other value is shown after a minus
        // sign, so 5 reads "-5". Both branches set visibility because a recycled holder may still
        // carry the previous line's state.
        if (Objects.equals(billDetailEntity.discount, "")){
            holder.binding.invoiceitemDiscount.setVisibility(View.GONE);
        } else {
            holder.binding.invoiceitemDiscount.setVisibility(View.VISIBLE);
            holder.binding.invoiceitemDiscount.setText("-"+billDetailEntity.discount);
        }
        // Same rule as the discount, but the tax text is shown unchanged.
        if (Objects.equals(billDetailEntity.tax, "")){
            holder.binding.invoiceitemTax.setVisibility(View.GONE);
        } else {
            holder.binding.invoiceitemTax.setVisibility(View.VISIBLE);
            holder.binding.invoiceitemTax.setText(billDetailEntity.tax);
        }

        // The remark appears only when printItemRemark is on and the remark is non-null and
        // non-empty, and it is prefixed with "*".
        if (this.printItemRemark && billDetailEntity.remark != null && !billDetailEntity.remark.isEmpty()){
            holder.binding.invoiceitemRemark.setVisibility(View.VISIBLE);
            holder.binding.invoiceitemRemark.setText("*"+billDetailEntity.remark);
        } else {
            holder.binding.invoiceitemRemark.setVisibility(View.GONE);
        }

        // Colour is reapplied to all eight text views on each bind.
        holder.binding.invoiceitemProduct.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));
        holder.binding.invoiceitemUOMQTY.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));
        holder.binding.invoiceitemPrice.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));
        holder.binding.invoiceitemAmount.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));
        holder.binding.invoiceitemDescribe.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));
        holder.binding.invoiceitemDiscount.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));
        holder.binding.invoiceitemTax.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));
        holder.binding.invoiceitemRemark.setTextColor(ContextCompat.getColor(context, R.color.invoice_thermalFormatTextColor));
        List<TextView> fontSizeChooseDemoTextViews_bold = Arrays.asList(holder.binding.invoiceitemProduct,
                holder.binding.invoiceitemUOMQTY, holder.binding.invoiceitemPrice,
                holder.binding.invoiceitemAmount
        );
        // The first four views are always bold; the other four take allBold, and all eight get
        // itemFontSize.
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(fontSizeChooseDemoTextViews_bold), itemFontSize, true);
        List<TextView> fontSizeChooseDemoTextViews = Arrays.asList(holder.binding.invoiceitemDescribe,
                holder.binding.invoiceitemDiscount, holder.binding.invoiceitemTax, holder.binding.invoiceitemRemark
        );
        TextViewHandler.setFontSizeAndBold(new ArrayList<>(fontSizeChooseDemoTextViews), itemFontSize, allBold);

        // Divider views are set both ways for the same recycling reason as the optional fields.
        if (this.lineBreak){
            holder.binding.invoiceitemLineBreakTop.setVisibility(View.VISIBLE);
            holder.binding.invoiceitemLineBreakBottom.setVisibility(View.VISIBLE);
        } else {
            holder.binding.invoiceitemLineBreakTop.setVisibility(View.GONE);
            holder.binding.invoiceitemLineBreakBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is replaced by an empty one, so the adapter reports zero rows and the field
        // is non-null from then on; the new list is not the caller's.
        if (invoiceItemList == null){
            invoiceItemList = new ArrayList<>();
        }
        return invoiceItemList.size();
    }
}
