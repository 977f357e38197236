/*
 * Backs the printer list. The constructor starts a worker thread that reads every printer from the
 * database. Back on the UI thread it installs that list, redraws, and asks the owning fragment to
 * show or hide its empty message. Each row shows the name, the device name, the connection type in
 * its own colour and badges for the print jobs it takes; tapping a row navigates to the detail
 * screen by name. Section names feed the fast-scroll bubble.
 */
package com.valsaren.sqlmpos.ui.printerMgmt.printerList;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.ui.printerMgmt.PrinterValue;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

public class SinglePrinterListAdapter extends RecyclerView.Adapter<SinglePrinterViewHolder> implements FastScrollRecyclerView.SectionedAdapter {
    /**
     * Null until the first getItemCount call, and replaced as a whole once the database load
     * returns.
     */
    public ArrayList<PrinterEntity> singlePrinterList;

    private final LayoutInflater inflater;
    private final Context context;

    private final MainActivity activity;
    PrinterListFragment printerListFragment;

    public SinglePrinterListAdapter (Context context, MainActivity activity, PrinterListFragment printerListFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.printerListFragment = printerListFragment;

        // Kept because inside the anonymous Runnables "this" means the Runnable, yet the callback
        // must pass this adapter to setListEmptyInfoText.
        SinglePrinterListAdapter that = this;

        // Load the printers off the UI thread, then refresh the list on it
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The whole list is loaded on the worker thread and replaced on the UI thread.
                // Until then, getItemCount supplies an empty list.
                ArrayList<PrinterEntity> loadedPrinters = new ArrayList<>(PosSysDatabase.getInstance(context).printerDAO().getAll());

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Assigned on the UI thread, so the swap and notifyDataSetChanged happen
                        // on the same thread as RecyclerView's own reads of the list.
                        singlePrinterList = loadedPrinters;
                        try {
                            notifyDataSetChanged();
                            // If the fragment's view has already been destroyed, its binding is
                            // null, so this throws and the catch below logs it.
                            printerListFragment.setListEmptyInfoText(that, context.getString(R.string.string_printerMgmtNoPrinter));
                        } catch (Exception e) {
                            Log.d("runOnUiThread", e.toString());
                        }
                    }
                });
            }
        }).start();


    }

    @Override
    public String getSectionName(int position) {
        // The fast-scroll bubble shows the first character of the name, so "Kitchen" shows "K".
        return singlePrinterList.get(position).name.substring(0, 1);
    }

    @NonNull
    @Override
    public SinglePrinterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.single_printer, parent, false);
        return new SinglePrinterViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(@NonNull SinglePrinterViewHolder holder, int position) {
        // Looks the row up by the holder's current adapter position rather than by the position
        // argument.
        final PrinterEntity printerEntity = singlePrinterList.get(holder.getAdapterPosition());
        holder.binding.singlePrinterName.setText(printerEntity.name);
        holder.binding.singlePrinterDeviceName.setText(printerEntity.deviceName);

        // Each flag shows or hides its own badge; both branches are set because recycled rows keep
        // their old visibility.
        if (printerEntity.printInvoice) holder.binding.singlePrinterPrintInvoiceCardView.setVisibility(View.VISIBLE);
        else holder.binding.singlePrinterPrintInvoiceCardView.setVisibility(View.GONE);

        if (printerEntity.printSettlement) holder.binding.singlePrinterPrintSettlementCardView.setVisibility(View.VISIBLE);
        else holder.binding.singlePrinterPrintSettlementCardView.setVisibility(View.GONE);

        if (printerEntity.printReport) holder.binding.singlePrinterPrintReportCardView.setVisibility(View.VISIBLE);
        else holder.binding.singlePrinterPrintReportCardView.setVisibility(View.GONE);

        // The colour resource and the label both come from PrinterValue, keyed by the connection
        // type.
        holder.binding.singlePrinterType.setTextColor(ContextCompat.getColor(context, PrinterValue.getConnectTypeUIColor(printerEntity.connectType)));
        holder.binding.singlePrinterType.setText(PrinterValue.getConnectTypeUIString(printerEntity.connectType));


        holder.binding.getRoot().setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Only the name goes in the bundle, with no "New" key, unlike the fragment's add
            // button.
            bundle.putString("Printer Name", printerEntity.name);
            activity.navController.navigate(R.id.nav_printerDetail, bundle, new NavOptions.Builder()
                    .setPopUpTo(R.id.nav_printerList, false)
                    .build());
        });


    }

    @Override
    public int getItemCount() {
        // Creating the list here lets the RecyclerView ask for a count before the load finishes;
        // at that point it sees 0 rows.
        if(singlePrinterList == null) {
            singlePrinterList = new ArrayList<>();
        }
        return singlePrinterList.size();
    }
}
