/*
 * Shows every stored tax record as a row and opens the detail screen when a row is tapped. The
 * constructor loads all records from the database on a new thread. Back on the UI thread, it sets
 * taxList, refreshes the list and passes this adapter and the no-tax message to the fragment's
 * setListEmptyInfoText. Until that load finishes, getItemCount reports zero, so no row is bound
 * against a missing list. Each bound row is colored by its inclusive, default and active flags,
 * and a tap sends its own record as JSON to the detail screen.
 */
package com.valsaren.sqlmpos.ui.taxMgmt;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;

import java.util.ArrayList;

import taimoor.sultani.sweetalert2.Sweetalert;

public class SingleTaxMgmtAdapter extends RecyclerView.Adapter<SingleTaxMgmtViewHolder>{

    /**
     * Filled once by the constructor's background load. It is null until then, and getItemCount
     * replaces it with an empty list if it runs first.
     */
    public ArrayList<TaxEntity> taxList;
    private final LayoutInflater inflater;
    private final Context context;
    public AlertDialog dialog;
    public Sweetalert loadingDialog;
    TaxMgmtFragment taxMgmtFragment;

    /**
     * activity is used only to get back onto the UI thread after the load, because RecyclerView
     * reads the list while laying out and it must not change on another thread.
     */
    public SingleTaxMgmtAdapter(Context context, MainActivity activity, TaxMgmtFragment taxMgmtFragment) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.taxMgmtFragment = taxMgmtFragment;
        // Keeps a reference to the adapter for the inner Runnable, where this would refer to the
        // Runnable.
        SingleTaxMgmtAdapter that = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The database read runs on a worker thread. taxList stays null until the result
                // is set on the UI thread, and getItemCount handles that case.
                ArrayList<TaxEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).taxDAO().getAll());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        taxList = loadedList;
                        // Any exception from the refresh or from the fragment call is logged and
                        // not rethrown.
                        try{
                            notifyDataSetChanged();
                            taxMgmtFragment.setListEmptyInfoText(that,context.getString(R.string.string_taxNoTax));
                        }catch(Exception e){
                            Log.d("runOnUiThread",e.toString());
                        }
                    }
                });
            }
        }).start();
    }

    @NonNull
    @Override
    public SingleTaxMgmtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mItemView = inflater.inflate(R.layout.single_tax, parent, false);
        return new SingleTaxMgmtViewHolder(mItemView,context);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleTaxMgmtViewHolder holder, int position) {
        // Every branch below sets both states of each view because holders are reused. A recycled
        // row would otherwise keep colors or visibility from the record it showed before.
        TaxEntity current = taxList.get(position);

        holder.binding.taxListCode.setText(current.code);
        holder.binding.taxListTaxRate.setText(current.taxRate);
        // Inclusive taxes get a dark badge with white text; other taxes get a light badge with
        // black text.
        if(current.taxInclusive){
            int color1 = ContextCompat.getColor(context, R.color.blb_purple_dark);
            holder.binding.taxListTaxRateCardView.getBackground().setTint(color1);
            holder.binding.taxListTaxRate.setTextColor(Color.WHITE);
        }else{
            int color1 = ContextCompat.getColor(context, R.color.blb_purple_light);
            holder.binding.taxListTaxRateCardView.getBackground().setTint(color1);
            holder.binding.taxListTaxRate.setTextColor(Color.BLACK);
        }
        holder.binding.taxListDescription.setText(current.description);

        if(current.isDefault){
            holder.binding.taxListDefaultText.setVisibility(View.VISIBLE);
            holder.binding.taxListDefaultText.setText(context.getString(R.string.string_generalDefault));
        }else{
            holder.binding.taxListDefaultText.setVisibility(View.GONE);
        }

        // Inactive records get a light orange row background; active ones are set back to white.
        if(current.isActive){
            holder.binding.taxListTax.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        }else{
            holder.binding.taxListTax.setBackgroundColor(ContextCompat.getColor(context,R.color.blb_orange_light));
        }


        // The detail screen reads this JSON under "Tax", and because newTax is not put in the
        // bundle, it opens in edit mode. Navigation pops everything above the tax list but keeps
        // the list itself (inclusive is false), then shows the detail screen.
        holder.binding.taxListTax.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("Tax", new Gson().toJson(current));
            ((MainActivity)context).navController.navigate(R.id.nav_taxDetailMgmt,bundle,new NavOptions.Builder().setPopUpTo(R.id.nav_taxMgmt,false,true).build());
        });

    }

    @Override
    public int getItemCount() {
        // Swapping null for an empty list makes the count 0 before the load finishes; the load
        // later assigns its own list.
        if(taxList == null){
            taxList = new ArrayList<>();
        }
        return taxList.size();
    }

}
