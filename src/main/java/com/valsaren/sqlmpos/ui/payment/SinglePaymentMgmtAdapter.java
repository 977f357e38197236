/*
 * Lists the stored payment methods in a RecyclerView. The constructor reads all payments from the
 * database on a background thread. It then sets the list on the UI thread, refreshes the rows and
 * asks the fragment to update its empty-list text. Each row shows the name and type, with a
 * different background when disabled, and a tap opens the detail screen with the entity passed as
 * JSON.
 */
package com.valsaren.sqlmpos.ui.payment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import java.util.ArrayList;

import taimoor.sultani.sweetalert2.Sweetalert;

public class SinglePaymentMgmtAdapter extends RecyclerView.Adapter<SinglePaymentMgmtViewHolder>
{
    public Sweetalert loadingDialog;
    public AlertDialog dialog;
    public ArrayList<PaymentsEntity> paymentsList;
    private final LayoutInflater inflater;
    private final Context context;
    PaymentMgmtFragment paymentMgmtFragment;

    public SinglePaymentMgmtAdapter(Context context, MainActivity activity, PaymentMgmtFragment paymentMgmtFragment)
    {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.paymentMgmtFragment = paymentMgmtFragment;
        // Keeps a reference to the adapter, since "this" inside the anonymous Runnables refers to
        // the Runnable.
        SinglePaymentMgmtAdapter that = this;
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // Copies the DAO result into a new ArrayList that the adapter owns.
                ArrayList<PaymentsEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).paymentsDAO().getAll());
                activity.runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Assigned only on the UI thread, so RecyclerView never sees the list
                        // change while it is laying out rows.
                        paymentsList = loadedList;
                        try
                        {
                            notifyDataSetChanged();
                            // Called after the notify, so the fragment sees the loaded item count
                            // when it decides whether to show the no-payment text.
                            paymentMgmtFragment.setListEmptyInfoText(that, context.getString(R.string.string_paymentMgmtNoPayment));
                        }
                        catch(Exception e)
                        {
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                });
            }
        }).start();
    }

    @NonNull
    @Override
    public SinglePaymentMgmtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View itemView = inflater.inflate(R.layout.single_payment, parent, false);
        return new SinglePaymentMgmtViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(@NonNull SinglePaymentMgmtViewHolder holder, final int position)
    {
        PaymentsEntity paymentsEntity = paymentsList.get(position);
        holder.binding.paymentListPaymentName.setText(paymentsEntity.paymentName);
        holder.binding.paymentListPaymentType.setText(paymentsEntity.type);
        if(!paymentsEntity.enable)
        {
            holder.binding.paymentListPaymentLayout.setBackgroundResource(R.drawable.bg_admin_list_item_disabled);
        }
        else
        {
            holder.binding.paymentListPaymentLayout.setBackgroundResource(R.drawable.bg_admin_list_item);

        }
        // The listener captures this row's entity, so rebinding a recycled holder replaces it with
        // the new row's entity.
        holder.binding.paymentListPaymentLayout.setOnClickListener((View view) ->
        {
            Bundle bundle = new Bundle();
            // The detail screen must read the JSON from the same "Payment" key.
            bundle.putString("Payment",
                             new Gson().toJson(paymentsEntity));
            ((MainActivity) context).navController.navigate(R.id.nav_paymentDetailMgmt,
                             bundle,
                             new NavOptions.Builder().setPopUpTo(R.id.nav_paymentMgmt,
                                              false,
                                              true)
                                     .build());
        });
    }

    @Override
    public int getItemCount()
    { if(paymentsList == null)
        {
            paymentsList = new ArrayList<>();
        }
        return paymentsList.size();
    }
}
