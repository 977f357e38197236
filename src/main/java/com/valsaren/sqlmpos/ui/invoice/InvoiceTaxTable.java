/*
 * Turns bill lines into a tax summary and draws such summaries as rows of a TableLayout.
 * calculateTaxSummary groups lines by tax code and rate and appends a Total entry. Each render
 * method walks a summary list and appends, for each entry, a TableRow holding three weighted cells
 * for code, taxable amount and tax amount, bolding the last row as the total. The render variants
 * differ only in cell background, text colour and text size. dip2px converts the dp values used
 * for padding and margins into pixels for the current screen.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxSummary;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;

public class InvoiceTaxTable {
    /**
     * Returns entries in the order their key first appears, followed by one Total entry. Lines
     * whose tax is empty are skipped, and when no line is left the result is an empty list with no
     * Total. Example: lines (A, rate 6, subTotal 100, taxAmt 6), (A, rate 6, 50, 3) and (B, rate
     * 0, 20, 0) give "A @ 6" 150/9, "B @ 0" 20/0 and Total 170/9.
     */
    public static ArrayList<TaxSummary> calculateTaxSummary(ArrayList<BillDetailEntity> billDetailEntityArrayList){
        ArrayList<TaxSummary> taxSummaries = new ArrayList<>();
        for (BillDetailEntity billDetailEntity : billDetailEntityArrayList){
            // isEmpty is called on tax directly, so every line must carry a non-null tax string.
            if (billDetailEntity.tax.isEmpty()){
                continue;
            }
            // Lines group together only when both the tax text and the text form of taxRate match
            // exactly.
            String taxCode = billDetailEntity.tax+" @ "+billDetailEntity.taxRate;
            boolean isFound = false;
            // Linear search over the groups found so far; each key is added once, so at most one
            // entry can match and the loop stops there.
            for (TaxSummary taxSummary : taxSummaries){
                if (taxCode.equals(taxSummary.taxCode)){
                    isFound = true;
                    taxSummary.amount = Arith.add(taxSummary.amount, billDetailEntity.subTotal);
                    taxSummary.taxAmount = Arith.add(taxSummary.taxAmount, billDetailEntity.taxAmt);
                    break;
                }
            }
            if (!isFound){
                // A new group starts from this line's own subtotal and tax amount.
                taxSummaries.add(new TaxSummary(billDetailEntity.tax+" @ "+billDetailEntity.taxRate, billDetailEntity.subTotal, billDetailEntity.taxAmt));
            }
        }
        // The Total is added after all groups so it is always last; the render methods bold
        // whatever entry is last.
        if (!taxSummaries.isEmpty()) {
            // Total sums the group entries, which together cover every line with a non-empty tax,
            // so in the example above it is 170 and 9.
            TaxSummary total = new TaxSummary("Total", 0.00, 0.00);
            for (TaxSummary taxSummary : taxSummaries) {
                total.amount = Arith.add(total.amount, taxSummary.amount);
                total.taxAmount = Arith.add(total.taxAmount, taxSummary.taxAmount);
            }
            taxSummaries.add(total);
        }
        return taxSummaries;
    }

    //輸出表格
    public static void renderTaxTable(Context context, TableLayout taxTableLayout, ArrayList<TaxSummary> taxSummaryArrayList){
        // Padding is 5dp on all four sides of every cell, converted once before the loop.
        final int textViewPadding = dip2px(context,5);
        for (int i = 0; i < taxSummaryArrayList.size(); i++){
            // Entries are read by index so the loop can tell which one is last.
            TaxSummary t = taxSummaryArrayList.get(i);
            // Each TableRow holds one horizontal LinearLayout, so the three cells are sized by
            // their weights inside it rather than by TableLayout columns.
            TableRow taxTableRow = new TableRow(context);
            ViewGroup.LayoutParams params = new TableRow.LayoutParams();
            taxTableRow.setLayoutParams(params);

            LinearLayout linearLayout = new LinearLayout(context);

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The last entry is drawn as the total: bold text and a 2dp bottom margin instead of
            // 1dp. A list without a Total entry still bolds its last entry.
            boolean isLast = (i == taxSummaryArrayList.size()-1);
            int dpPx_bottomMargin = dip2px(context,1);
            if (isLast){
                dpPx_bottomMargin = dip2px(context,2);
            }
            //稅別
            TextView tvTaxCode = new TextView(context);
            tvTaxCode.setGravity(Gravity.CENTER);
            // Single-line cells keep each row one line high; long text does not wrap.
            tvTaxCode.setSingleLine();
            // Width 0 with weights 4, 3 and 2 splits the row's free width 4:3:2 among code, amount
            // and tax; with 900px left after margins the cells get 400, 300 and 200px.
            LinearLayout.LayoutParams lpTvTaxCode = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 4f);
            // Horizontal margins are 2dp at the outer left, 1dp between cells, and 2dp at the
            // outer right, which is set on the last cell.
            lpTvTaxCode.setMargins(dip2px(context,2),0,dip2px(context,1),dpPx_bottomMargin);
            tvTaxCode.setLayoutParams(lpTvTaxCode);
            tvTaxCode.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
            tvTaxCode.setBackgroundColor(context.getResources().getColor(R.color.invoice_taxTableBackground));
            if (isLast){
                tvTaxCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tvTaxCode.setText(t.taxCode);

            //金額
            TextView tvOriginAmount = new TextView(context);
            tvOriginAmount.setGravity(Gravity.CENTER);
            tvOriginAmount.setSingleLine();
            LinearLayout.LayoutParams lpTvOriginAmount = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 3f);
            // No left margin here, since the previous cell's 1dp right margin already forms the
            // gap.
            lpTvOriginAmount.setMargins(0,0,dip2px(context,1),dpPx_bottomMargin);
            tvOriginAmount.setLayoutParams(lpTvOriginAmount);
            tvOriginAmount.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
            tvOriginAmount.setBackgroundColor(context.getResources().getColor(R.color.invoice_taxTableBackground));
            if (isLast){
                tvOriginAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            // Both amounts are formatted by Arith.showAmount.
            tvOriginAmount.setText(Arith.showAmount(t.amount));

            //稅額
            TextView tvTaxAmount = new TextView(context);
            tvTaxAmount.setGravity(Gravity.CENTER);
            tvTaxAmount.setSingleLine();
            LinearLayout.LayoutParams lpTvTaxAmount = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 2f);
            lpTvTaxAmount.setMargins(0,0,dip2px(context,2),dpPx_bottomMargin);
            tvTaxAmount.setLayoutParams(lpTvTaxAmount);
            tvTaxAmount.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
            tvTaxAmount.setBackgroundColor(context.getResources().getColor(R.color.invoice_taxTableBackground));
            if (isLast){
                tvTaxAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tvTaxAmount.setText(Arith.showAmount(t.taxAmount));

            // Cells are added in display order: code, amount, tax amount.
            linearLayout.addView(tvTaxCode);
            linearLayout.addView(tvOriginAmount);
            linearLayout.addView(tvTaxAmount);

            taxTableRow.addView(linearLayout);

            taxTableLayout.addView(taxTableRow);
        }
    }
    //輸出表格
    public static void renderTaxTableWithFontSize(Context context, TableLayout taxTableLayout, ArrayList<TaxSummary> taxSummaryArrayList){
        final int textViewPadding = dip2px(context,5);
        // The colour is resolved once and reused for every cell of every row.
        final int textColor = context.getResources().getColor(R.color.invoice_thermalFormatTextColor);
        for (int i = 0; i < taxSummaryArrayList.size(); i++){
            TaxSummary t = taxSummaryArrayList.get(i);

            TableRow taxTableRow = new TableRow(context);
            ViewGroup.LayoutParams params = new TableRow.LayoutParams();
            taxTableRow.setLayoutParams(params);

            LinearLayout linearLayout = new LinearLayout(context);

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            boolean isLast = (i == taxSummaryArrayList.size()-1);

            int dpPx_bottomMargin = dip2px(context,1);
            if (isLast){
                dpPx_bottomMargin = dip2px(context,2);
            }

            //稅別
            TextView tvTaxCode = new TextView(context);
            tvTaxCode.setGravity(Gravity.CENTER);
            tvTaxCode.setSingleLine();
            LinearLayout.LayoutParams lpTvTaxCode = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 4f);
            lpTvTaxCode.setMargins(dip2px(context,2),0,dip2px(context,1),dpPx_bottomMargin);
            tvTaxCode.setLayoutParams(lpTvTaxCode);
            tvTaxCode.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
            // Color.WHITE is fixed here; renderTaxTable_old takes the background as a parameter
            // instead.
            tvTaxCode.setBackgroundColor(Color.WHITE);
            tvTaxCode.setTextColor(textColor);
            if (isLast){
                tvTaxCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tvTaxCode.setText(t.taxCode);

            //金額
            TextView tvOriginAmount = new TextView(context);
            tvOriginAmount.setGravity(Gravity.CENTER);
            tvOriginAmount.setSingleLine();
            LinearLayout.LayoutParams lpTvOriginAmount = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 3f);
            lpTvOriginAmount.setMargins(0,0,dip2px(context,1),dpPx_bottomMargin);
            tvOriginAmount.setLayoutParams(lpTvOriginAmount);
            tvOriginAmount.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
            tvOriginAmount.setBackgroundColor(Color.WHITE);
            tvOriginAmount.setTextColor(textColor);
            if (isLast){
                tvOriginAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tvOriginAmount.setText(Arith.showAmount(t.amount));

            //稅額
            TextView tvTaxAmount = new TextView(context);
            tvTaxAmount.setGravity(Gravity.CENTER);
            tvTaxAmount.setSingleLine();
            LinearLayout.LayoutParams lpTvTaxAmount = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 2f);
            lpTvTaxAmount.setMargins(0,0,dip2px(context,2),dpPx_bottomMargin);
            tvTaxAmount.setLayoutParams(lpTvTaxAmount);
            tvTaxAmount.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
            tvTaxAmount.setBackgroundColor(Color.WHITE);
            tvTaxAmount.setTextColor(textColor);
            if (isLast){
                tvTaxAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tvTaxAmount.setText(Arith.showAmount(t.taxAmount));

            linearLayout.addView(tvTaxCode);
            linearLayout.addView(tvOriginAmount);
            linearLayout.addView(tvTaxAmount);

            taxTableRow.addView(linearLayout);

            taxTableLayout.addView(taxTableRow);
        }
    }

    //輸出表格
    public static void renderTaxTableWithFontSize(Context context, TableLayout taxTableLayout, ArrayList<TaxSummary> taxSummaryArrayList, float textSize){
        final int textViewPadding = dip2px(context,5);
        final int textColor = context.getResources().getColor(R.color.invoice_thermalFormatTextColor);
        for (int i = 0; i < taxSummaryArrayList.size(); i++){
            TaxSummary t = taxSummaryArrayList.get(i);

            TableRow taxTableRow = new TableRow(context);
            ViewGroup.LayoutParams params = new TableRow.LayoutParams();
            taxTableRow.setLayoutParams(params);

            LinearLayout linearLayout = new LinearLayout(context);

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            boolean isLast = (i == taxSummaryArrayList.size()-1);

            // Same 1dp or 2dp bottom margin as the other renderers, chosen in one expression.
            int dpPx_bottomMargin = dip2px(context, isLast ? 2 : 1);

            //稅別
            TextView tvTaxCode = new TextView(context);
            tvTaxCode.setGravity(Gravity.CENTER);
            tvTaxCode.setSingleLine();
            tvTaxCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tvTaxCode.setTextColor(textColor);
            tvTaxCode.setBackgroundColor(Color.WHITE);
            tvTaxCode.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
            if (isLast){
                tvTaxCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tvTaxCode.setText(t.taxCode);

            // Layout parameters are set after the text here; the order has no effect because they
            // only matter once the view is added to its row.
            LinearLayout.LayoutParams lpTvTaxCode = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 4f);
            lpTvTaxCode.setMargins(dip2px(context,2),0,dip2px(context,1),dpPx_bottomMargin);
            tvTaxCode.setLayoutParams(lpTvTaxCode);

            //金額
            TextView tvOriginAmount = new TextView(context);
            tvOriginAmount.setGravity(Gravity.CENTER);
            tvOriginAmount.setSingleLine();
            tvOriginAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tvOriginAmount.setTextColor(textColor);
            tvOriginAmount.setBackgroundColor(Color.WHITE);
            tvOriginAmount.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
            if (isLast){
                tvOriginAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tvOriginAmount.setText(Arith.showAmount(t.amount));

            LinearLayout.LayoutParams lpTvOriginAmount = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 3f);
            lpTvOriginAmount.setMargins(0,0,dip2px(context,1),dpPx_bottomMargin);
            tvOriginAmount.setLayoutParams(lpTvOriginAmount);

            //稅額
            TextView tvTaxAmount = new TextView(context);
            tvTaxAmount.setGravity(Gravity.CENTER);
            tvTaxAmount.setSingleLine();
            tvTaxAmount.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            tvTaxAmount.setTextColor(textColor);
            tvTaxAmount.setBackgroundColor(Color.WHITE);
            tvTaxAmount.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
            if (isLast){
                tvTaxAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tvTaxAmount.setText(Arith.showAmount(t.taxAmount));

            LinearLayout.LayoutParams lpTvTaxAmount = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 2f);
            lpTvTaxAmount.setMargins(0,0,dip2px(context,2),dpPx_bottomMargin);
            tvTaxAmount.setLayoutParams(lpTvTaxAmount);

            linearLayout.addView(tvTaxCode);
            linearLayout.addView(tvOriginAmount);
            linearLayout.addView(tvTaxAmount);

            taxTableRow.addView(linearLayout);

            taxTableLayout.addView(taxTableRow);
        }
    }

    // Draws nothing; only computes the padding.
    public static void renderTaxTable(Context context, TableLayout taxTableLayout, ArrayList<TaxSummary> taxSummaryArrayList, int tableBGColor){
        dip2px(context,5);
    }

    //輸出表格
    public static void renderTaxTable_old(Context context, TableLayout taxTableLayout, ArrayList<TaxSummary> taxSummaryArrayList, int tableBGColor){
        final int textViewPadding = dip2px(context,5);
        for (int i = 0; i < taxSummaryArrayList.size(); i++){
            TaxSummary t = taxSummaryArrayList.get(i);

            TableRow taxTableRow = new TableRow(context);
            ViewGroup.LayoutParams params = new TableRow.LayoutParams();
            taxTableRow.setLayoutParams(params);

            LinearLayout linearLayout = new LinearLayout(context);

            linearLayout.setOrientation(LinearLayout.HORIZONTAL);

            boolean isLast = (i == taxSummaryArrayList.size()-1);

            int dpPx_bottomMargin = dip2px(context,1);
            if (isLast){
                dpPx_bottomMargin = dip2px(context,2);
            }

            //稅別
            TextView tvTaxCode = new TextView(context);
            tvTaxCode.setGravity(Gravity.CENTER);
            tvTaxCode.setSingleLine();
            LinearLayout.LayoutParams lpTvTaxCode = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 4f);
            lpTvTaxCode.setMargins(dip2px(context,2),0,dip2px(context,1),dpPx_bottomMargin);
            tvTaxCode.setLayoutParams(lpTvTaxCode);
            tvTaxCode.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
            tvTaxCode.setBackgroundColor(tableBGColor);
            if (isLast){
                tvTaxCode.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tvTaxCode.setText(t.taxCode);

            //金額
            TextView tvOriginAmount = new TextView(context);
            tvOriginAmount.setGravity(Gravity.CENTER);
            tvOriginAmount.setSingleLine();
            LinearLayout.LayoutParams lpTvOriginAmount = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 3f);
            lpTvOriginAmount.setMargins(0,0,dip2px(context,1),dpPx_bottomMargin);
            tvOriginAmount.setLayoutParams(lpTvOriginAmount);
            tvOriginAmount.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
            tvOriginAmount.setBackgroundColor(tableBGColor);
            if (isLast){
                tvOriginAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tvOriginAmount.setText(Arith.showAmount(t.amount));

            //稅額
            TextView tvTaxAmount = new TextView(context);
            tvTaxAmount.setGravity(Gravity.CENTER);
            tvTaxAmount.setSingleLine();
            LinearLayout.LayoutParams lpTvTaxAmount = new LinearLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.MATCH_PARENT, 2f);
            lpTvTaxAmount.setMargins(0,0,dip2px(context,2),dpPx_bottomMargin);
            tvTaxAmount.setLayoutParams(lpTvTaxAmount);
            tvTaxAmount.setPadding(textViewPadding, textViewPadding, textViewPadding, textViewPadding);
            tvTaxAmount.setBackgroundColor(tableBGColor);
            if (isLast){
                tvTaxAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }
            tvTaxAmount.setText(Arith.showAmount(t.taxAmount));

            linearLayout.addView(tvTaxCode);
            linearLayout.addView(tvOriginAmount);
            linearLayout.addView(tvTaxAmount);

            taxTableRow.addView(linearLayout);

            taxTableLayout.addView(taxTableRow);
        }
    }
    /**
     * Rounds dp times screen density to the nearest pixel by adding 0.5 before the int cast. At a
     * density of 2.75, 5dp gives 13.75 + 0.5 = 14.25, so 14px, and 1dp gives 3px. Rounding to
     * nearest holds for the non-negative sizes passed here.
     */
    public static int dip2px(Context context, int n){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)((n * scale) + 0.5f);
    }
}
