/*
 * Backs the customer picker list. The constructor loads every customer on a new thread and moves
 * the default customer (code equal to POSProfile.fromTo) to the top; if no such customer exists,
 * it adds a placeholder built from the profile. The list is then handed to the UI thread, which
 * also updates the fragment's empty-list text. Tapping a row either stores the customer as the
 * cash sales report filter or broadcasts it as JSON, and in both cases pops the back stack.
 */
package com.valsaren.sqlmpos.ui.customerList;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.report.customizeReport.CashSalesReportUiBinder;
import com.valsaren.sqlmpos.ui.report.customizeReport.CustomizeReportViewModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

public class SingleCustomerListAdapter extends RecyclerView.Adapter<SingleCustomerViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    private final LayoutInflater inflater;
    private final Context context;
    private final MainActivity activity;

    /**
     * Chooses what a row tap does; fixed for the adapter's lifetime.
     */
    private final boolean forCashSalesReport;
    private LocalBroadcastManager localBroadcastManager;

    /**
     * Null until the first load posts its list. The fragment's search replaces it wholesale, and
     * getItemCount turns null into an empty list.
     */
    public ArrayList<CustomerEntity> singleCustomerList;

    @Override
    public String getSectionName(int position) {
        // Fast-scroll label for a row: the first character of the company name, e.g. "Acme" gives
        // "A".
        return singleCustomerList.get(position).companyName.substring(0, 1);
    }

    /**
     * Defaults to normal selection mode, where a tap broadcasts the chosen customer.
     */
    public SingleCustomerListAdapter(Context context, MainActivity activity, CustomerListFragment customerListFragment) {
        this(context, activity, customerListFragment, false);
    }

    public SingleCustomerListAdapter(Context context, MainActivity activity,
                                     CustomerListFragment customerListFragment,
                                     boolean forCashSalesReport) {
        this.forCashSalesReport = forCashSalesReport;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;

        // Inside the anonymous Runnable, "this" is the Runnable, so the adapter is captured here
        // to pass to setListEmptyInfoText.
        SingleCustomerListAdapter that = this;

        (new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<CustomerEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).customerDAO().getAll());

                // Copy the default customer to the top, or add a placeholder for it if it is not in the list
                boolean defaultFound = false;
                // The default customer is added at index 0 without being removed from its own
                // position, so it appears twice. For example, [A, B, C] with B as default becomes
                // [B, A, B, C]. The break right after add is required, because continuing the
                // for-each over the modified list would throw ConcurrentModificationException.
                for(CustomerEntity customer : loadedList) {
                    if (activity.mainViewModel.POSProfile.fromTo.equals(customer.code)) {
                        loadedList.add(0, customer);
                        defaultFound = true;
                        break;
                    }
                }

                if (!defaultFound) {
                    // Placeholder built from the profile's fromTo and companyTo, with the other
                    // fields empty or zero apart from the fixed values passed here.
                    CustomerEntity defaultCustomer = new CustomerEntity(
                            activity.mainViewModel.POSProfile.fromTo, "", activity.mainViewModel.POSProfile.companyTo,
                            "", 0, "", "",
                            0.00, "", "", "", "",
                            "", "", "17", "MYS", "",
                            "", "", ""
                    );
                    loadedList.add(0, defaultCustomer);
                }

                // Populate

                activity.runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // The list is assigned on the UI thread so RecyclerView never sees it
                            // change between layout passes. If the fragment's view is already
                            // destroyed, the resulting exception is logged.
                            singleCustomerList = loadedList;
                            notifyDataSetChanged();
                            customerListFragment.setListEmptyInfoText(that, context.getString(R.string.string_customerListNoCustomer));
                        } catch (Exception e) {
                            Log.d("adapter load", e.toString());
                        }
                    }
                });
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
        // Reads the holder's current position rather than the position argument.
        int adapterPosition = holder.getAdapterPosition();
        CustomerEntity currentCustomer = singleCustomerList.get(adapterPosition);

        holder.binding.customerListCompanyName.setText(currentCustomer.companyName);
        // The "(Default)" suffix is added only at index 0 and only for the fromTo code. The
        // duplicate entry further down shows the plain code, e.g. "C001 (Default)" at the top and
        // "C001" below.
        if(holder.getAdapterPosition() == 0){
            if(currentCustomer.code.equals(activity.mainViewModel.POSProfile.fromTo)){
                String codeText = currentCustomer.code + " (" + context.getString(R.string.string_generalDefault) + ")";
                holder.binding.customerListCode.setText(codeText);
            } else {
                holder.binding.customerListCode.setText(currentCustomer.code);
            }
        } else {
            holder.binding.customerListCode.setText(currentCustomer.code);
        }
        // Empty name, mobile or phone fields show "-" so the row never leaves a blank.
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

        // The lambda captures this bind's customer; rebinding the holder replaces the listener.
        holder.binding.getRoot().setOnClickListener(v -> {
            if(forCashSalesReport){
                // Save Customer Filter
                CustomizeReportViewModel crVM = activity.getViewModelProvider().get(CustomizeReportViewModel.class);
                CashSalesReportUiBinder.applyCashSalesCustomerFromEntity(
                    crVM, currentCustomer
                );
                activity.navController.popBackStack();
            } else {
                // The customer is serialized with Gson and sent as the "changeCustomer" extra of a
                // local broadcast for listeners in this app process.
                String currentCus = new Gson().toJson(currentCustomer);
                Intent intent = new Intent("changeCustomerLOCALBROADCAST");
                intent.putExtra("changeCustomer", currentCus);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
                activity.navController.popBackStack();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Replaces null with an empty list, so the count is 0 and no rows bind before the load
        // finishes.
        if (singleCustomerList == null) singleCustomerList = new ArrayList<>();
        return singleCustomerList.size();
    }

}
