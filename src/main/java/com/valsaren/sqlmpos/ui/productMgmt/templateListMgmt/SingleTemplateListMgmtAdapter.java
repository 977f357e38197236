/*
 * Backs the template management list. The constructor starts a background thread that reads every
 * template from the Room DAO, then swaps the result in on the UI thread and refreshes the list.
 * Until then the list is null, and getItemCount turns it into an empty list. Each row shows code,
 * description, reference price with the POS profile's currency symbol, and an inactive background
 * when needed. A tap serializes the template to JSON and navigates to the template detail screen.
 * Fast-scroll section labels come from each code's first character.
 */
package com.valsaren.sqlmpos.ui.productMgmt.templateListMgmt;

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
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Template.TemplateEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import java.util.ArrayList;

public class SingleTemplateListMgmtAdapter  extends RecyclerView.Adapter<SingleTemplateMgmtViewHolder>
        implements FastScrollRecyclerView.SectionedAdapter  {

    private final LayoutInflater inflater;
    private final Context context;
    TemplateListMgmtFragment templateListMgmtFragment;

    private LocalBroadcastManager localBroadcastManager;
    private final MainActivity activity;

    /**
     * Replaced as a whole when loading finishes rather than filled in place, so binds always read
     * either the empty list or the complete loaded one.
     */
    public ArrayList<TemplateEntity> singleTemplateList;

    public SingleTemplateListMgmtAdapter(Context context,MainActivity activity,TemplateListMgmtFragment templateListMgmtFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
         this.templateListMgmtFragment = templateListMgmtFragment;

        SingleTemplateListMgmtAdapter that = this;

        // The database query runs off the main thread, which Room requires by default. Only the
        // reference assignment and the notify call happen back on the UI thread.
        new Thread( new Runnable() {
            @Override
            public void run() {

                ArrayList<TemplateEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(context).templateDAO().getAll());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        singleTemplateList = loadedList;
                        try {
                            notifyDataSetChanged();
                            // Runs after notifyDataSetChanged, so the fragment sees the loaded
                            // size when deciding whether to show the no-template hint. Any
                            // exception here, for example from a detached fragment, is only
                            // logged.
                            templateListMgmtFragment.setListEmptyInfoText(that,context.getString(R.string.string_productTemplateHintNoTemplate));
                        }
                        catch (Exception e){
                            Log.d("runOnUiThread",e.toString());
                        }

                    }});

            }}).start();



    }

    @Override
    public String getSectionName(int position) {
        // Needs a non-empty code, since substring(0,1) on an empty string throws. For example, the
        // code "TPL01" gives the section label "T".
        return singleTemplateList.get(position).code.substring(0,1);
    }

    @Override
    public SingleTemplateMgmtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View mItemView = inflater.inflate(R.layout.single_template, parent, false);
        localBroadcastManager = LocalBroadcastManager.getInstance(parent.getContext());
        return new SingleTemplateMgmtViewHolder(mItemView,this.context);
    }

    @Override
    public void onBindViewHolder(SingleTemplateMgmtViewHolder holder, int position) {

          // Uses the holder's adapter position rather than the position argument. The tap listener
          // captures this entity, so the row opens the template it showed when it was bound.
          final TemplateEntity templateAtPosition = singleTemplateList.get(holder.getAdapterPosition());

          holder.binding.templateListTemplateCode.setText(templateAtPosition.code);
        holder.binding.templateListDescription.setText(templateAtPosition.description);
        holder.binding.templateListRefPrice.setText(Arith.showAmount(templateAtPosition.refPrice));
          holder.binding.templateListRefPriceCurrencySymbol.setText(CurrencyHandler.getCurrencySymbol(activity.mainViewModel.POSProfile.currencySymbol));


          if (!templateAtPosition.isActive){
            holder.binding.templateListLinearLayout.setBackgroundResource(R.drawable.bg_product_list_row_inactive);

        }else {
              holder.binding.templateListLinearLayout.setBackgroundResource(R.drawable.bg_product_list_row);

          }


        //Hide the Count for this Adapter
        holder.binding.templateListCountCardView.setVisibility(View.GONE);





        holder.binding.getRoot().setOnClickListener(view -> {

            Bundle bundle = new Bundle();
            // The detail screen receives the whole entity as a JSON string under the key
            // "template" and must parse it back with the same Gson field names.
            bundle.putString("template", new Gson().toJson(templateAtPosition));

            // popUpTo the list destination with inclusive false and saveState true keeps the list
            // on the back stack and pops anything above it, so repeated taps do not stack detail
            // screens.
            activity.navController.navigate(R.id.nav_templateDetailListMgmt,
                                        bundle,
                                        new NavOptions.Builder()
                                                .setPopUpTo(R.id.nav_templateListMgmt, false, true)
                                                .build()

                                );
        });





    }

    @Override
    public int getItemCount() {


        // Lazily replaces a null list with an empty one, so RecyclerView can query the count
        // before the background load finishes.
        if(singleTemplateList==null){
            singleTemplateList=new ArrayList<TemplateEntity>();
        }
        return singleTemplateList.size();

    }



}
