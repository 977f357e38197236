/*
 * Lists active templates and turns a tapped template into bill lines. The constructor loads the
 * templates on a background thread and posts them to the UI thread, after which getItemCount and
 * the fragment's empty-text check see the real list. A tap queries the template's details and
 * active products on a worker thread and waits for them. It pairs each detail with a product of
 * the same code and UOM and appends the resulting BillDetailEntity lines to
 * templateBillDetailPick. Depending on screen size and pickMode, those lines either go to the
 * fragment's billViewModel at once or are counted per template under a cart title.
 */
package com.valsaren.sqlmpos.ui.template;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Template.TemplateEntity;
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

public class SingleTemplateListAdapter extends RecyclerView.Adapter<SingleTemplateViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * Null until the background load finishes, unless getItemCount has already replaced it with an
     * empty list; the load then replaces it either way.
     */
    public ArrayList<TemplateEntity> singleTemplateList;
    public ArrayList<TemplateDetailEntity> templateDetailPick;
    public ArrayList<ProductEntity> productPick;
    /**
     * Accumulates lines across taps. This class only appends to it, so a later tap's lines are
     * added after earlier ones, and every hand-off passes the whole list.
     */
    public ArrayList<BillDetailEntity> templateBillDetailPick;
    /**
     * Holds one entry per picked template code with its tap count; onBindViewHolder reads it to
     * show the count badge.
     */
    public ArrayList<TemplatePickCount> templatePickCountList;
    private final MainActivity activity;
    private final Context context;
    private final LayoutInflater inflater;
    private LocalBroadcastManager localBroadcastManager;
    TemplateListFragment templateListFragment;

    public SingleTemplateListAdapter(Context context, MainActivity activity, TemplateListFragment fragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        templateListFragment = fragment;
        templateBillDetailPick = new ArrayList<>();
        templatePickCountList = new ArrayList<>();

        final SingleTemplateListAdapter that = this;

        // The query runs off the UI thread; the list is assigned and notifyDataSetChanged is
        // called together on the UI thread. Exceptions there, such as from a fragment whose view
        // is gone, are logged and dropped.
        new Thread(() -> {
            ArrayList<TemplateEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).templateDAO().getAllActive());
            activity.runOnUiThread(() -> {
                singleTemplateList = loadedList;
                try {
                    notifyDataSetChanged();
                    fragment.setListEmptyInfoText(that, context.getString(R.string.string_templateNoTemplate));
                } catch (Exception ex) {
                    Log.d("runOnUiThread", ex.toString());
                }
            });
        }).start();
    }

    @Override
    public String getSectionName(int position) {
        // The fast-scroll label is the first character of the code; an empty code would throw
        // StringIndexOutOfBoundsException.
        return singleTemplateList.get(position).code.substring(0, 1);
    }

    @Override
    public SingleTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = this.inflater.inflate(R.layout.single_template, parent, false);
        this.localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleTemplateViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final SingleTemplateViewHolder holder, int position) {
        final TemplateEntity curTemplate = singleTemplateList.get(position);
        holder.binding.templateListTemplateCode.setText(curTemplate.code);
        holder.binding.templateListDescription.setText(curTemplate.description);
        holder.binding.templateListRefPrice.setText(Arith.showAmount(curTemplate.refPrice));
        holder.binding.templateListRefPriceCurrencySymbol.setText(CurrencyHandler.getCurrencySymbol(activity.mainViewModel.POSProfile.currencySymbol));

        // The badge is shown only if the code appears in templatePickCountList; otherwise the
        // recycled holder is reset to GONE.
        boolean picked = false;
        for (TemplatePickCount templatePickCount : templatePickCountList) {
            if (templatePickCount.code.equals(curTemplate.code)) {
                picked = true;
                holder.binding.templateListCountCardView.setVisibility(View.VISIBLE);
                holder.binding.templateListCountTextView.setText(String.valueOf(templatePickCount.count));
                break;
            }
        }
        if (!picked) {
            holder.binding.templateListCountCardView.setVisibility(View.GONE);
        }

        holder.binding.getRoot().setOnClickListener(view -> {
            // Both lists are read on a worker thread, and join() blocks the click handler until
            // they are ready, so the matching below sees this tap's results. An interrupt is
            // rethrown unchecked.
            Thread queryThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    templateDetailPick = new ArrayList<>(PosSysDatabase.getInstance(context).templateDetailDAO().getAllByCode(curTemplate.code));
                    productPick = new ArrayList<>(PosSysDatabase.getInstance(context).templateDetailDAO().findActiveProductWithTemplateCode(curTemplate.code));
                }
            });
            queryThread.start();

            try {
                queryThread.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }

            // Each detail takes the first active product with the same product code and UOM, and a
            // detail with no such product yields no line. Quantity, price, description and
            // discount come from the template detail. Cost, original and minimum price, UOM, rate,
            // stock, tax and tariff come from the product, and the barcode is set to the template
            // code.
            for (TemplateDetailEntity templateDetail : templateDetailPick) {
                for (ProductEntity product : productPick) {
                    if (templateDetail.productCode.equals(product.product) && templateDetail.UOM.equals(product.UOM)) {
                        BillDetailEntity billDetail = new BillDetailEntity();
                        billDetail.barcode = curTemplate.code;
                        billDetail.dockey = product.dockey;
                        billDetail.product = product.product;
                        billDetail.description = templateDetail.description;
                        billDetail.quantity = templateDetail.quantity;
                        billDetail.cost = product.cost;
                        billDetail.orgPrice = product.price;
                        billDetail.price = templateDetail.price;
                        billDetail.minPrice = product.minPrice;
                        billDetail.UOM = product.UOM;
                        billDetail.UOMrate = product.UOMrate;
                        billDetail.qoh = product.qoh;
                        billDetail.discount = templateDetail.discount;
                        billDetail.tax = product.salesTax;
                        billDetail.tariff = product.tariff;
                        templateBillDetailPick.add(billDetail);
                        break;
                    }
                }
            }

            // searchCode is set on every tap, before the hand-off branches below.
            templateListFragment.billViewModel.searchCode = curTemplate.code;
            if (!activity.bigScreen) {
                // On a small screen with pickMode 0, the lines are handed over at once and the
                // adapter returns to the previous screen.
                if (activity.mainViewModel.POSProfile.pickMode == 0) {
                    templateListFragment.billViewModel.justPick = true;
                    templateListFragment.billViewModel.setBillItemProductPicked(templateBillDetailPick);
                    activity.navController.popBackStack();
                } else {
                    // Other pick modes stay on this list: the tap increments the template's count,
                    // or adds the template with count 1 and shows the cart bar on its first pick.
                    boolean newTemplatePick = true;
                    for (TemplatePickCount templatePickCount : templatePickCountList) {
                        if (templatePickCount.code.equals(curTemplate.code)) {
                            newTemplatePick = false;
                            templatePickCount.count++;
                            holder.binding.templateListCountTextView.setText(String.valueOf(templatePickCount.count));
                            break;
                        }
                    }

                    if (newTemplatePick) {
                        templateListFragment.binding.templateListCartCardView.setVisibility(View.VISIBLE);
                        TemplatePickCount templatePickCount = new TemplatePickCount();
                        templatePickCount.code = curTemplate.code;
                        templatePickCount.count = 1;
                        templatePickCountList.add(templatePickCount);
                        holder.binding.templateListCountTextView.setText("1");
                    }

                    // Totals the quantity over all accumulated lines. For example, a template with
                    // detail quantities 2 and 3 tapped twice gives 4 lines and a total of 10,
                    // shown as the picked title followed by 10 (4 items).
                    double quantityAdd = 0d;
                    for (BillDetailEntity template : templateBillDetailPick) {
                        quantityAdd = Arith.add(quantityAdd, template.quantity);
                    }

                    final double finalQuantityAdd = quantityAdd;
                    // The click handler already runs on the UI thread, so this runs immediately;
                    // notifyItemChanged rebinds the row so that a first pick's badge, hidden until
                    // now, becomes visible.
                    activity.runOnUiThread(() -> {
                        try {
                            final String title =
                                    context.getString(R.string.string_productGridCartTitlePicked) + " " + Arith.showQuantity(finalQuantityAdd) +
                                            " (" + String.valueOf(templateBillDetailPick.size()) + " " + context.getString(R.string.string_productGridCartTitleItems) + ")";
                            templateListFragment.binding.templateListCartTextView.setText(title);
                            int pos = singleTemplateList.indexOf(curTemplate);
                            if (pos != -1) {
                                notifyItemChanged(pos);
                            }
                        } catch (Exception ex) {
                            Log.d("runOnUiThread", ex.toString());
                        }
                    });
                }
            } else {
                // Big screens hand over the lines on every tap and stay on this list.
                templateListFragment.billViewModel.justPick = true;
                templateListFragment.billViewModel.setBillItemProductPicked(templateBillDetailPick);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Creating the list here makes the count 0 before the background load finishes, instead of
        // failing on null.
        if (singleTemplateList == null) {
            singleTemplateList = new ArrayList<>();
        }
        return singleTemplateList.size();
    }
}
