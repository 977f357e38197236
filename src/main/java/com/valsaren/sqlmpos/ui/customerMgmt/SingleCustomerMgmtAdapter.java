/*
 * Backs the customer management list. The constructor loads all customers on a new thread in the
 * order the DAO returns them, then posts the list to the UI thread and updates the fragment's
 * empty-list text. Rows show company, code, name, mobile and phone, with the default customer's
 * code marked "(Default)". Tapping a row opens the customer detail screen with the customer passed
 * as JSON.
 */
package com.valsaren.sqlmpos.ui.customerMgmt;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

public class SingleCustomerMgmtAdapter extends RecyclerView.Adapter<SingleCustomerViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Null until the first load completes; the fragment's search replaces it with each new result.
     */
    public ArrayList<CustomerEntity> singleCustomerList;

    @Override
    public String getSectionName(int position) {
        // Returns the first character of the company name as the fast-scroll section.
        return singleCustomerList.get(position).companyName.substring(0, 1);
    }

    public SingleCustomerMgmtAdapter(Context context, MainActivity activity, CustomerMgmtFragment customerMgmtFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;

        // Captures the adapter for use inside the anonymous Runnable, where "this" means the
        // Runnable.
        SingleCustomerMgmtAdapter that = this;

        (new Thread(new Runnable() {
            @Override
            public void run() {
                // Unlike the picker, this list is not reordered and gets no placeholder for a
                // missing default customer.
                ArrayList<CustomerEntity> loaded = new ArrayList<>(PosSysDatabase.getInstance(context).customerDAO().getAll());

                // Populate
                try {
                    // Any exception from posting to the UI thread is logged and the list stays as
                    // it was.
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            // The list is assigned before notifying, so the adapter keeps the
                            // loaded data even if notifying or the empty-text update throws.
                            singleCustomerList = loaded;
                            try {
                                notifyDataSetChanged();
                                customerMgmtFragment.setListEmptyInfoText(that, context.getString(R.string.string_customerListNoCustomer));
                            } catch (Exception e) {
                                Log.d("adapter load", e.toString());
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.d("adapter load", e.toString());
                }
            }
        })).start();
    }

    @Override
    public SingleCustomerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.single_customer, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());

        return new SingleCustomerViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(SingleCustomerViewHolder holder, int position) {
        int adapterPosition = holder.getAdapterPosition();
        CustomerEntity currentCustomer = singleCustomerList.get(adapterPosition);

        holder.binding.customerListCompanyName.setText(currentCustomer.companyName);
        // Any row whose code equals POSProfile.fromTo gets the "(Default)" suffix, wherever it
        // sits in the list.
        if(currentCustomer.code.equals(activity.mainViewModel.POSProfile.fromTo)){
            String codeText = currentCustomer.code + " (" + context.getString(R.string.string_generalDefault) + ")";
            holder.binding.customerListCode.setText(codeText);
        } else {
            holder.binding.customerListCode.setText(currentCustomer.code);
        }
        // Blank text fields are shown as "-".
        if(currentCustomer.customerName.isEmpty()){
            holder.binding.customerListName.setText("-");
        } else {
            holder.binding.customerListName.setText(currentCustomer.customerName);
        }
        if(currentCustomer.mobile.isEmpty()){
            holder.binding.customerListMobile.setText("-");
        } else {
            holder.binding.customerListMobile.setText(currentCustomer.mobile);
        }
        if(currentCustomer.phone.isEmpty()){
            holder.binding.customerListPhone.setText("-");
        } else {
            holder.binding.customerListPhone.setText(currentCustomer.phone);
        }

        holder.binding.getRoot().setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                // The detail screen receives this customer as JSON under "customer". The
                // navigation keeps nav_customerMgmt on the back stack and saves its state.
                bundle.putString("customer", new Gson().toJson(currentCustomer));
                activity.navController.navigate(R.id.nav_customerDetail, bundle,
                        new NavOptions.Builder().setPopUpTo(R.id.nav_customerMgmt, false, true).build());
        });

    }

    @Override
    public int getItemCount() {
        // Treats a list that is not loaded yet as empty, giving a count of 0.
        if (singleCustomerList == null) singleCustomerList = new ArrayList<>();
        return singleCustomerList.size();
    }

}
