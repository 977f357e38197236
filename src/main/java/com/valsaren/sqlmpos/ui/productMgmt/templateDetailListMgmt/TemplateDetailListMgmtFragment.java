/*
 * Shows and edits one product template: its code, description, reference price, active flag and an
 * ordered list of line items. onCreate restores the template from saved state or the "template"
 * argument, loads its detail rows and active products from PosSysDatabase, and joins them into the
 * BillDetailEntity list that the adapter displays and that drag, add and save all change. Extra
 * items arrive as a local broadcast carrying a product as JSON, and the receiver is tied to the
 * fragment instance rather than its view, so it keeps working while the view is destroyed on the
 * back stack. Each change to the template goes straight to the local database when the POS
 * profile's linkServer flag is off. When it is on, the change is posted to the server first and
 * written locally once the reply carries status 0.
 */
package com.valsaren.sqlmpos.ui.productMgmt.templateDetailListMgmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Template.TemplateEntity;
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailEntity;
import com.valsaren.sqlmpos.databinding.FragmentTemplateDetailListMgmtBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.productMgmt.templateListMgmt.EditTemplatePopUpWindow;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * The screen works from singleBillDetailList. singleTemplateDetailList and
 * singleTemplateProductList hold the database view loaded in onCreate, and
 * singleTemplateDetailList is rebuilt from the bill list whenever the save button is pressed.
 */
public class TemplateDetailListMgmtFragment extends Fragment {
    private TemplateDetailListMgmtViewModel mViewModel;
    /**
     * Set in onCreateView and nulled in onDestroyView. Callbacks that can land after the view is
     * gone, such as the rename success handlers, check it for null before touching views.
     */
    FragmentTemplateDetailListMgmtBinding binding;
    /**
     * Replaced each time the code or description label is clicked, after any previous popup is
     * dismissed. The save listener reads its code and description fields from a worker thread and
     * dismisses it on success.
     */
    public EditTemplatePopUpWindow editTemplatePopUpWindow;
    /**
     * Filled from the database for this template in onCreate. The save button replaces it with
     * rows rebuilt from singleBillDetailList, and that rebuilt list is what gets written locally
     * and posted to the server.
     */
    public ArrayList<TemplateDetailEntity> singleTemplateDetailList;
    /**
     * Products returned by findActiveProductWithTemplateCode for this template's code. onCreate
     * uses them to supply dockey, IRBM classification, cost, unit price, minimum price, UOM rate
     * and quantity on hand for each detail row.
     */
    public ArrayList<ProductEntity> singleTemplateProductList;
    /**
     * The working list handed to the adapter. Drag, broadcast add and save read or change it, and
     * after a drag each item's seq equals its 1-based position.
     */
    public ArrayList<BillDetailEntity> singleBillDetailList;
    /**
     * Created once in onCreate and passed to every new EditTemplatePopUpWindow, so each popup
     * instance shares the same cancel and save logic.
     */
    public View.OnClickListener editTemplateCancelOnClickListener;
    public View.OnClickListener editTemplateSaveOnClickListener;
    /**
     * Progress dialog for a pending server call. Each network path creates a new one before
     * calling and dismisses it from the response handler, so the field only refers to the most
     * recent dialog.
     */
    public Sweetalert loadingDialog;
    /**
     * Kept so a leftover passcode dialog can be dismissed before a new delete confirmation starts.
     */
    public PasscodeDialog passcodeDialog;
    /**
     * The delete confirmation dialog, kept for the same reason: the delete button dismisses the
     * previous one before showing another.
     */
    public androidx.appcompat.app.AlertDialog dialog;
    /**
     * The template under edit. Its code keys every database query and server call, and it is
     * changed in place on rename, activation and price save, which is also what
     * onSaveInstanceState stores.
     */
    TemplateEntity template;
    /**
     * Created in onCreateView over singleBillDetailList and read by the broadcast receiver for the
     * next seq.
     */
    SingleTemplateDetailListMgmtAdapter adapter;
    /**
     * Set by smoothMoveToPosition when the target row lies below the visible rows; the scroll
     * listener clears it and runs the second scroll stage.
     */
    private boolean mShouldScroll;
    /**
     * The row index the second scroll stage aims at; only meaningful while mShouldScroll is true.
     */
    private int mToPosition;
    /**
     * Index of the item most recently added by broadcast, used by the next onCreateView to scroll
     * to it.
     */
    private int moveToPosition;
    /**
     * Set by the broadcast receiver and cleared by onCreateView once it has scrolled, so the
     * scroll happens a single time per added item.
     */
    private boolean addProductFromProductList;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives with the fragment instance
     * rather than with its view.
     */
    private BroadcastReceiver br_addProduct;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * The framework recreates fragments through this public no-argument constructor; the template
     * then comes from the arguments bundle or saved state, not from constructor parameters.
     */
    public TemplateDetailListMgmtFragment() {
    }
    /**
     * Shows the given text in place of the list when the adapter has no rows, and restores the
     * list otherwise. It runs after the first binding and after each broadcast add, so the hint
     * disappears as soon as the first item arrives.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet){
        if (adapter.getItemCount() == 0) {
            binding.templateDetailListMgmtRecyclerView.setVisibility(View.GONE);
            binding.templateDetailListMgmtEmptyText.setVisibility(View.VISIBLE);
            binding.templateDetailListMgmtEmptyText.setText(textToSet);
        }else{
            binding.templateDetailListMgmtRecyclerView.setVisibility(View.VISIBLE);
            binding.templateDetailListMgmtEmptyText.setVisibility(View.GONE);
        }
    }
    /**
     * Only the template header is stored. After recreation onCreate reloads the item list from the
     * database, so items added or reordered but not yet saved with the save button are not carried
     * over.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("template",new Gson().toJson(template));
    }

    /**
     * Runs before onCreateView, so the template, the receiver, both database lists, the bill list
     * and the two popup listeners all exist by the time the adapter is created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is checked before arguments, so a template renamed or repriced during this
        // session, which onSaveInstanceState stored, wins over the original argument JSON.
        if(savedInstanceState != null){
            template = new Gson().fromJson(savedInstanceState.getString("template"), TemplateEntity.class);
        }else if (getArguments() != null) {
            template = new Gson().fromJson(getArguments().getString("template"), TemplateEntity.class);
        }
        // The receiver is registered here rather than in onCreateView so it stays registered while
        // this fragment sits on the back stack with its view destroyed, which is when the added
        // product arrives.
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        IntentFilter filter = new IntentFilter();
        // Reset on each new instance so a fresh fragment does not scroll on its first view.
        moveToPosition=0;
        addProductFromProductList = false;
        filter.addAction("templateDetailListMgmtAddProductLOCALBROADCAST");
        br_addProduct = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The "addProduct" extra holds a ProductEntity serialized as JSON, which Gson
                // rebuilds here.
                String productString=intent.getStringExtra("addProduct");
                ProductEntity product = new Gson().fromJson(productString, ProductEntity.class);
                int seq;
                // The new seq is one past the last item's seq, or 1 for an empty list. Example:
                // items with seq 1, 2 and 3 give seq 4, and moveToPosition becomes 3, the index
                // the new item takes at the end of the list. This relies on seq matching list
                // position, which the drag handler restores.
                if(!adapter.singleBillDetailList.isEmpty()){
                    seq = adapter.singleBillDetailList.get(adapter.singleBillDetailList.size()-1).seq+1;
                }else{
                    seq = 1;
                }

                // Built from product data alone: quantity 1.0, the product price used as both unit
                // price and price, and template code, discount, tax fields and remark left empty.
                BillDetailEntity billDetail = new BillDetailEntity(
                        "",
                        seq,
                        "",//templateCode
                        product.dockey, //productDocKey
                        product.product, //productCode
                        product.description,
                        product.IRBM_Classification,
                        1.0,//quantity
                        product.cost,//cost
                        product.price,//unitPrice
                        product.price,//price
                        product.minPrice,//minPrice
                        product.UOM,//UOM
                        product.UOMrate, //UOMrate
                        product.qoh,//qoh
                        "",//discount
                        "",//taxScheme
                        "",//taxType
                        "",//taxPerc
                        false,
                        ""//remark
                );
                // Appended to the list that was handed to the adapter in onCreateView.
                singleBillDetailList.add(billDetail);
                moveToPosition = seq-1;
                // Tells the next onCreateView to scroll to moveToPosition once the view is
                // rebuilt.
                addProductFromProductList = true;
                try {
                    // The adapter refresh and empty-hint update run on the main thread. The inner
                    // catch logs failures such as binding being null while the view is destroyed,
                    // and the outer catch logs requireActivity failing when the fragment is
                    // detached.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                adapter.notifyDataSetChanged();
                                setListEmptyInfoText(adapter,getString(R.string.string_hintNoItem));
                            }catch (Exception err){
                                android.util.Log.d("runOnUiThread", err.toString());
                            }

                        }
                    });
                }catch (Exception err){
                    android.util.Log.d("runOnUiThread", err.toString());
                }

            }
        };
        // Only broadcasts with the action added to this filter reach the receiver.
        localBroadcastManager.registerReceiver(br_addProduct, filter);

        // Both queries for template.code run on a worker thread, and join blocks onCreate until
        // both lists are filled, because the conversion loop below and the adapter in onCreateView
        // need them.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                singleTemplateDetailList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).templateDetailDAO().getAllByCode(template.code));
                singleTemplateProductList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).templateDetailDAO().findActiveProductWithTemplateCode(template.code));
            }
        });
        thread.start();
        try {
            thread.join();
        }catch (InterruptedException e){ throw new RuntimeException(e); }

        // Built fresh from the database rows, so each new instance starts from the last saved
        // state of the template.
        singleBillDetailList = new ArrayList<>();
        //singleTemplateDetailList to singleBillDetailList
        int seq = 1;
        // Each detail row is paired with the first product having the same product code and UOM.
        // Rows without such a product are skipped, and seq counts only kept rows. Example: details
        // A/PCS, B/BOX, C/PCS with products A/PCS and C/PCS give rows A with seq 1 and C with seq
        // 2.
        for(TemplateDetailEntity templateDetail:singleTemplateDetailList){
            for(ProductEntity product:singleTemplateProductList){
                //if product is active
                if(product.product.equals(templateDetail.productCode) && product.UOM.equals(templateDetail.UOM)){
                    // Description, quantity, price, discount, UOM and remark come from the
                    // template row; dockey, IRBM classification, cost, unit price, minimum price,
                    // UOM rate and quantity on hand come from the matching product.
                    BillDetailEntity billDetailItem = new BillDetailEntity(
                            "",
                            seq,
                            "",//templateCode
                            product.dockey,//productDocKey
                            templateDetail.productCode,//product   code
                            templateDetail.description,//description
                            product.IRBM_Classification,//irbm code
                            templateDetail.quantity,//quantity
                            product.cost,//cost
                            product.price,//unitPrice (in detail)
                            templateDetail.price,//price (in header)
                            product.minPrice,//minPrice
                            templateDetail.UOM,
                            product.UOMrate,
                            product.qoh,//qoh
                            templateDetail.discount,//discount
                            "",//taxScheme
                            "",//taxType
                            "",//taxPerc
                            false,
                            templateDetail.remark
                    );
                    singleBillDetailList.add(billDetailItem);
                    seq++;
                    // Stops at the first match, so a product listed twice for the same code and
                    // UOM still yields a single row.
                    break;
                }
            }
        }
        // Closes the edit popup without touching the template.
        editTemplateCancelOnClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                editTemplatePopUpWindow.dismiss();
            }
        };
        // Validates the new code and commits the rename. The existence check and, when unlinked,
        // the local write run on a worker thread that the handler joins before returning.
        editTemplateSaveOnClickListener= new View.OnClickListener() {
            public void onClick(View v) {
                // An empty code gets an inline error and a shake animation, and nothing is saved.
                if (editTemplatePopUpWindow.codeEditText.getText().toString().equals("")) {
                    editTemplatePopUpWindow.codeTextField.setError(getString(R.string.string_hintEmptyCode));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation a = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            editTemplatePopUpWindow.codeTextField.startAnimation(a);
                        }
                    });
                } else {
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The lookup runs only when the code changed, so keeping the same code
                            // never collides with the template itself. A non-null result means
                            // another template already uses the new code.
                            String templateCode = editTemplatePopUpWindow.codeEditText.getText().toString();
                            TemplateEntity isInDB = null;
                            if (!templateCode.equals(template.code)) {
                                isInDB = PosSysDatabase.getInstance(requireActivity()).templateDAO().getByCode(templateCode);
                            }
                            // Duplicate code: the error and shake are posted to the main thread
                            // because this runs on the worker thread.
                            if (isInDB != null) {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        editTemplatePopUpWindow.codeTextField.setError(getString(R.string.string_hintExistCode));
                                        Animation a = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                        editTemplatePopUpWindow.codeTextField.startAnimation(a);
                                    }
                                });
                            } else {
                                // With a linked server the loading dialog is shown on the main
                                // thread and saveTemplate handles both the server call and the
                                // local rename; otherwise the rename is done locally in one
                                // runInTransaction call.
                                if(((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer){
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog = new Sweetalert(requireActivity(),5);
                                            loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FDD6AB"));
                                            loadingDialog.setTitleText(getString(R.string.string_productTemplateHintCreating));
                                            loadingDialog.setCancelable(false);
                                            loadingDialog.show();
                                        }
                                    });
                                    // saveTemplate enqueues its request and returns, so the join
                                    // below does not wait for the server reply.
                                    saveTemplate(templateCode,editTemplatePopUpWindow.descriptionEditText.getText().toString());
                                }else{
                                    // Detail rows are renamed with the old code before
                                    // template.code changes, because updateCode needs the old code
                                    // to find them. The template row is then updated with the new
                                    // code and description in the same transaction.
                                    PosSysDatabase.getInstance(requireContext()).runInTransaction(
                                            new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Update the relative info
                                                    PosSysDatabase.getInstance(requireContext()).templateDetailDAO().updateCode(template.code, templateCode);
                                                    template.code = templateCode;
                                                    template.description = editTemplatePopUpWindow.descriptionEditText.getText().toString();
                                                    PosSysDatabase.getInstance(requireContext()).templateDAO().update(template);
                                                }
                                            });
                                    TemplateEntity finalTemplate = template;
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                Toast.makeText(requireActivity(), getString(R.string.string_productTemplateHintCreateSuccessfully), Toast.LENGTH_SHORT).show();
                                                // binding is checked because the view may have been
                                                // destroyed meanwhile. The labels are refreshed
                                                // before the popup is dismissed, and any exception
                                                // here is swallowed silently.
                                                if (binding != null) {
                                                    binding.templateDetailListMgmtTemplateCode.setText(addIcon(template.code));
                                                    binding.templateDetailListMgmtTemplateDescription.setText(finalTemplate.description);
                                                }
                                                editTemplatePopUpWindow.dismiss();
                                            } catch (Exception err) {
                                            }
                                        }
                                    });
                                }
                            }
                        }
                    });
                    // The join keeps the click handler waiting until the lookup and, when
                    // unlinked, the local write have finished.
                    thread.start();
                    try {
                        thread.join();
                    }catch (InterruptedException e){ throw new RuntimeException(e); }
                }

            }
        };
    }

    public static TemplateDetailListMgmtFragment newInstance() {
        return new TemplateDetailListMgmtFragment();
    }

    /**
     * Runs on every view creation, including the return from the back stack, so list wiring, drag
     * support, the scroll follow-up and all button handlers are rebuilt each time.
     */
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentTemplateDetailListMgmtBinding.inflate(inflater, container, false);
        // The adapter receives the list built in onCreate together with the activity and this
        // fragment.
        adapter = new SingleTemplateDetailListMgmtAdapter(getContext(),(MainActivity) requireActivity(),this,singleBillDetailList);
        binding.templateDetailListMgmtRecyclerView.setAdapter(adapter);
        binding.templateDetailListMgmtRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Rows move vertically after a long press. Swipe directions are 0, so swiping is disabled
        // and onSwiped has nothing to do.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP| ItemTouchHelper.DOWN,0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition=viewHolder.getAdapterPosition();
                int toPosition=target.getAdapterPosition();

                // The dragged item moves by swapping with each neighbour in turn, so the items in
                // between shift one place. Example: moving index 0 to 2 on [A, B, C] swaps 0 and
                // 1, then 1 and 2, giving [B, C, A].
                if(fromPosition<toPosition){
                    for(int i=fromPosition;i<toPosition;i=i+1){
                        Collections.swap(singleBillDetailList,i,i+1);
                    }
                }else{
                    for(int i=fromPosition;i>toPosition;i=i-1){
                        Collections.swap(singleBillDetailList,i,i-1);
                    }
                }
                // Reports the move so the row animates; returning true accepts it, and onMove is
                // called again for each further hop during the drag.
                adapter.notifyItemMoved(fromPosition,toPosition);
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }
            // Called when the drag ends, after all onMove hops.
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Update local copy
                for(int i=0;i<singleBillDetailList.size();i=i+1){
                    // seq is renumbered 1 to n to match list order. The broadcast receiver's
                    // next-seq rule depends on the last item carrying seq equal to the list size.
                    singleBillDetailList.get(i).seq=i+1;
                }
                // A full refresh so every bound row is rebound with its new seq value.
                try {
                    // Patch list adapter
                    adapter.notifyDataSetChanged();

                }catch (Exception err){
                    android.util.Log.d("drag Item", "clearView: "+err.toString());
                }
            }
            // Long press starts a drag on any row without a separate handle.
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(binding.templateDetailListMgmtRecyclerView);

        // Second stage of smoothMoveToPosition. When the first smooth scroll changes scroll state,
        // the flag is cleared and the method runs again; the target is now on screen, so it is
        // aligned to the top edge.
        binding.templateDetailListMgmtRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(binding.templateDetailListMgmtRecyclerView, mToPosition);
                    android.util.Log.d("debug", "onScrollStateChanged: ");
                }
            }
        });

        // Consumes the flag set by the broadcast receiver. It is cleared first so a later view
        // creation does not scroll again.
        if(addProductFromProductList){
            addProductFromProductList = false;
            smoothMoveToPosition(binding.templateDetailListMgmtRecyclerView,moveToPosition);
        }
        // The empty hint is decided after the adapter is set, using its current item count.
        setListEmptyInfoText(adapter,getString(R.string.string_hintNoItem));
        // The code label gets the edit icon appended through addIcon, marking it as clickable for
        // editing.
        binding.templateDetailListMgmtTemplateCode.setText(addIcon(template.code));
        binding.templateDetailListMgmtTemplateDescription.setText(template.description);
        // Money input mode comes from the POS profile; the reference price is shown through
        // Arith.showAmountWithNoComma.
        binding.templateDetailListMgmtRefPrice.setMode(((MainActivity) requireActivity()).mainViewModel.POSProfile.moneyInputNormal);
        binding.templateDetailListMgmtRefPrice.safeSetText(Arith.showAmountWithNoComma(template.refPrice));

        // Clicking the code label opens the edit popup filled with the current code and
        // description, after dismissing any earlier popup so a single popup is shown.
        binding.templateDetailListMgmtTemplateCode.setOnClickListener(v -> {
            if(editTemplatePopUpWindow != null){
                editTemplatePopUpWindow.dismiss();
            }
            editTemplatePopUpWindow = new EditTemplatePopUpWindow(requireActivity(),false,editTemplateCancelOnClickListener,editTemplateSaveOnClickListener);
            editTemplatePopUpWindow.showAtLocation(getView(), Gravity.CENTER,0,0);
            editTemplatePopUpWindow.codeEditText.setText(template.code);
            editTemplatePopUpWindow.descriptionEditText.setText(template.description);
        });
        // Same popup as the code label, so either label starts the same rename flow.
        binding.templateDetailListMgmtTemplateDescription.setOnClickListener(v -> {
            if(editTemplatePopUpWindow != null){
                editTemplatePopUpWindow.dismiss();
            }
            editTemplatePopUpWindow = new EditTemplatePopUpWindow(requireActivity(),false,editTemplateCancelOnClickListener,editTemplateSaveOnClickListener);
            editTemplatePopUpWindow.showAtLocation(getView(), Gravity.CENTER,0,0);
            editTemplatePopUpWindow.codeEditText.setText(template.code);
            editTemplatePopUpWindow.descriptionEditText.setText(template.description);
        });
        // Active shows the active icon and the inactivate button; inactive shows the reverse. The
        // same four-view toggle is repeated after each activation change.
        if(template.isActive){
            binding.templateDetailListMgmtActiveIcon.setVisibility(View.VISIBLE);
            binding.templateDetailListMgmtActiveTemplateBtn.setVisibility(View.GONE);
            binding.templateDetailListMgmtInactiveTemplateBtn.setVisibility(View.VISIBLE);
            binding.templateDetailListMgmtInactiveIcon.setVisibility(View.GONE);
        }else{
            binding.templateDetailListMgmtActiveIcon.setVisibility(View.GONE);
            binding.templateDetailListMgmtActiveTemplateBtn.setVisibility(View.VISIBLE);
            binding.templateDetailListMgmtInactiveTemplateBtn.setVisibility(View.GONE);
            binding.templateDetailListMgmtInactiveIcon.setVisibility(View.VISIBLE);
        }
        // With a linked server, activateTemplate(true) does the work and its response handler
        // writes locally and flips the views; otherwise the flag is written locally on a worker
        // thread.
        binding.templateDetailListMgmtActiveTemplateBtn.setOnClickListener(v -> {
            if(((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                loadingDialog = new Sweetalert(requireActivity(), 5);
                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#C6FFB3"));
                loadingDialog.setTitleText(getString(R.string.string_productTemplateHintActivating));
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                activateTemplate(true);
            }else{
                try {
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // isActive is changed on the shared template object, so
                            // onSaveInstanceState and later saves see the new value.
                            template.isActive=true;
                            PosSysDatabase.getInstance(getContext()).templateDAO().update(template);
                        }
                    });
                    thread.start();
                    try {
                        // runOnUiThread runs its action at once when called on the main thread, as
                        // this click handler is, so the toast and view toggle happen before join
                        // waits for the database write.
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintActivateSuccessfully), Toast.LENGTH_SHORT).show();
                                    binding.templateDetailListMgmtActiveIcon.setVisibility(View.VISIBLE);
                                    binding.templateDetailListMgmtActiveTemplateBtn.setVisibility(View.GONE);
                                    binding.templateDetailListMgmtInactiveTemplateBtn.setVisibility(View.VISIBLE);
                                    binding.templateDetailListMgmtInactiveIcon.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    Log.d("activateItem", e.toString());
                                }
                            }
                        });
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                } catch (Exception err) {
                    Log.d("activateItem", err.toString());
                }
            }

        });
        // Mirror of the activate button with false: server call through activateTemplate(false),
        // or a local write of isActive false.
        binding.templateDetailListMgmtInactiveTemplateBtn.setOnClickListener(v -> {
            if(((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                loadingDialog = new Sweetalert(requireActivity(), 5);
                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FBD681"));
                loadingDialog.setTitleText(getString(R.string.string_productTemplateHintInactivating));
                loadingDialog.setCancelable(false);
                loadingDialog.show();
                activateTemplate(false);
            }else{
                try {
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            template.isActive=false;
                            PosSysDatabase.getInstance(getContext()).templateDAO().update(template);
                        }
                    });
                    thread.start();
                    try {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintInactivateSuccessfully), Toast.LENGTH_SHORT).show();
                                    binding.templateDetailListMgmtActiveIcon.setVisibility(View.GONE);
                                    binding.templateDetailListMgmtActiveTemplateBtn.setVisibility(View.VISIBLE);
                                    binding.templateDetailListMgmtInactiveTemplateBtn.setVisibility(View.GONE);
                                    binding.templateDetailListMgmtInactiveIcon.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    Log.d("activateItem", e.toString());
                                }
                            }
                        });
                        thread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                } catch (Exception err) {
                    Log.d("activateItem", err.toString());
                }
            }
        });
        // Deletion needs two confirmations: this dialog, then a passcode dialog opened from its
        // positive button.
        binding.templateDetailListMgmtDeleteTemplateBtn.setOnClickListener(v -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
            builder.setTitle(getString(R.string.string_deleteConfirmationTitle))
                    .setMessage(getString(R.string.string_deleteConfirmationContent)+" "+template.code+" ?")
                    .setPositiveButton(getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Any earlier passcode dialog is dismissed so a single one is shown.
                            if(passcodeDialog!=null){passcodeDialog.dismiss();}
                            passcodeDialog = new PasscodeDialog(requireContext());
                            passcodeDialog.setText(getString(R.string.string_deleteBtn)+" "+template.code,getString(R.string.string_generalPlsEnterPassword),null,null,null).setListener(new PasscodeDialog.DialogListener() {
                                @Override
                                public void fillContent(String pass) {
                                    // Input is ignored until six characters are entered, then
                                    // compared with the POS profile's passcode.
                                    if(pass.length()==6){
                                        if(((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(pass)){
                                            passcodeDialog.dismiss();
                                            // With a linked server deleteTemplate removes the
                                            // template remotely and locally; otherwise the
                                            // template row and its detail rows are deleted in one
                                            // runInTransaction call.
                                            if(((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer){
                                                loadingDialog = new Sweetalert(requireActivity(), 5);
                                                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FDD6AB"));
                                                loadingDialog.setTitleText(getString(R.string.string_productTemplateHintDeleting));
                                                loadingDialog.setCancelable(false);
                                                loadingDialog.show();
                                                deleteTemplate();
                                            }else{
                                                Thread thread = new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The template row is deleted first, then the detail
                                                        // rows by code, both inside the same transaction
                                                        // call.
                                                        PosSysDatabase.getInstance(requireContext()).runInTransaction(
                                                                new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        // Delete the template info.
                                                                        PosSysDatabase.getInstance(requireContext()).templateDAO().delete(template);
                                                                        PosSysDatabase.getInstance(requireContext()).templateDetailDAO().deleteByCode(template.code);
                                                                    }
                                                                });
                                                    }
                                                });
                                                thread.start();
                                                try {
                                                    // A failure while waiting shows the delete-failed
                                                    // toast; the screen navigates back in either case.
                                                    thread.join();
                                                }catch (Exception err){
                                                    Toast.makeText(requireActivity(), getString(R.string.string_productTemplateHintDeleteFail), Toast.LENGTH_SHORT).show();
                                                }
                                                ((MainActivity) requireActivity()).navController.popBackStack();
                                            }
                                        }else{
                                            // A wrong passcode shows a toast, shakes the field and
                                            // clears it so the user can retype.
                                            Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                            Animation a = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                            passcodeDialog.mLayout.etPassword.startAnimation(a);
                                            passcodeDialog.mLayout.etPassword.setText("");
                                        }
                                    }
                                }

                                // The passcode dialog's side buttons have no action here.
                                @Override
                                public void leftBtn() {

                                }

                                @Override
                                public void rightBtn() {

                                }

                                @Override
                                public void centerBtn() {

                                }
                            });
                            passcodeDialog.show();
                        }
                    })
                    .setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            // Leftover passcode and confirmation dialogs are dismissed before a new confirmation
            // is created.
            if(passcodeDialog!=null){passcodeDialog.dismiss();}
            if(dialog!=null){dialog.dismiss();}
            dialog = builder.create();
            dialog.show();
            // The button colours are set after show, because an AlertDialog creates its buttons on
            // show and getButton returns null before that.
            Button btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            btnPositive.setTextColor(Color.RED);
            Button btnNegative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            btnNegative.setTextColor(Color.BLACK);
        });

        // Requires a reference price, rebuilds the template detail list from the current bill
        // list, then saves either locally or through the server.
        binding.templateDetailListMgmtSaveTemplateBtn.setOnClickListener(v -> {
            boolean a = true;
            // Any earlier error is cleared so a corrected field loses its error state.
            binding.templateDetailListMgmtRefPriceTextField.setError(null);
            // An empty price shows an error and a shake and blocks the save.
            if (binding.templateDetailListMgmtRefPrice.getText().toString().equals("")) {
                binding.templateDetailListMgmtRefPriceTextField.setError(getString(R.string.string_hintEmptyRefPrice));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation a = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.templateDetailListMgmtRefPriceTextField.startAnimation(a);
                    }
                });
                a = false;
            }
            if (a) {
                // Rebuilt from scratch in current list order, so removed, added and reordered
                // items are all reflected. Each row takes the current template.code; seq is not
                // carried over.
                singleTemplateDetailList = new ArrayList<>();
                for(BillDetailEntity billDetailItem:singleBillDetailList){
                    TemplateDetailEntity templateDetail = new TemplateDetailEntity(
                            template.code, //templateCode
                            billDetailItem.product,//product code
                            billDetailItem.description,//description
                            billDetailItem.quantity,//quantity
                            billDetailItem.UOM, //UOM
                            billDetailItem.price,//price
                            billDetailItem.discount, //discount
                            billDetailItem.amount, //amount
                            billDetailItem.remark
                    );
                    singleTemplateDetailList.add(templateDetail);
                    android.util.Log.d("singleTemplat"
                            ,templateDetail.productCode);
                }
                // With a linked server the data goes to the server first, and
                // postSaveTemplateDetail writes it locally only on status 0.
                if(((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer){
                    loadingDialog = new Sweetalert(requireActivity(), 5);
                    loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#9933FF"));
                    loadingDialog.setTitleText(getString(R.string.string_productTemplateHintSaving));
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                    try {
                        // Arith.getAmount turns the field text into the amount sent. Exceptions
                        // raised before the request is enqueued are shown as a toast with the
                        // error text.
                        postSaveTemplateDetail(Arith.getAmount(Objects.requireNonNull(binding.templateDetailListMgmtRefPrice.getText()).toString()));
                    }catch (Exception err){
                        Toast.makeText(requireActivity(), getString(R.string.string_productTemplateHintSaveFail)+" : "+err.toString(), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    // Local path: refPrice is set on the template before writing. Inside one
                    // runInTransaction call the header is updated, all detail rows for the code
                    // are deleted, and the rebuilt rows are inserted.
                    template.refPrice = Arith.getAmount(binding.templateDetailListMgmtRefPrice.getText().toString());
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(requireContext()).runInTransaction(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            // Update the template info.
                                            PosSysDatabase.getInstance(requireActivity()).templateDAO().update(template);
                                            // Clear template detail with code
                                            PosSysDatabase.getInstance(requireActivity()).templateDetailDAO().deleteByCode(template.code);
                                            // Insert new template detail
                                            PosSysDatabase.getInstance(requireActivity()).templateDetailDAO().insertAll(singleTemplateDetailList);
                                        }
                                    });
                        }
                    });
                    // The join waits for the write before the success toast is shown.
                    thread.start();
                    try {
                        thread.join();
                    }catch (InterruptedException e){ throw new RuntimeException(e); }
                    // code run in UI thread
                    requireActivity().runOnUiThread(new Runnable() {
                        // The toast is posted through runOnUiThread; from this click handler it
                        // runs at once on the main thread.
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintSaveSuccessfully), Toast.LENGTH_SHORT).show();
                            }catch (Exception e){Log.d("SaveTemplateDetail", e.toString());}

                        }
                    });
                }
            }
        });
        // Navigates to the product list with the add flag. popUpTo this destination, not inclusive
        // and with saveState true, keeps this fragment on the back stack, so its receiver stays
        // registered to take the chosen product.
        binding.templateDetailListMgmtAddNewItem.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("templateDetailListMgmtAddProduct",true);
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_productListMgmt,bundle,new NavOptions.Builder().setPopUpTo(R.id.nav_templateDetailListMgmt,false,true).build());

        });
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, ending broadcast delivery when the instance
        // itself is destroyed.
        localBroadcastManager.unregisterReceiver(br_addProduct);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment through ViewModelProvider.
        mViewModel = new ViewModelProvider(this).get(TemplateDetailListMgmtViewModel.class);
    }

    /**
     * Clears the adapter's popup references and detaches the adapter so the RecyclerView releases
     * it. binding becomes null, which later callbacks check before touching views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(adapter != null){
            if(adapter.PopWin!=null){
                adapter.PopWin=null;
            }
            if(adapter.powerMenuChangeUOM!=null){
                adapter.powerMenuChangeUOM=null;
            }
        }
        binding.templateDetailListMgmtRecyclerView.setAdapter(null);
        binding = null;
    }
    /**
     * Same numbering as the drag handler: seq becomes the 1-based position, e.g. three items get
     * 1, 2 and 3 whatever their previous values.
     */
    public void recalculateSeq(){
        int seq = 1;
        for(BillDetailEntity billDetail:singleBillDetailList){
            billDetail.seq=seq;
            seq++;
        }
    }
    /**
     * Chooses how to scroll by comparing the target with the visible range. Example: with layout
     * positions 5 to 12 visible, targets 2, 8 and 20 take the three branches below.
     */
    public void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // find first show in screen data
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // find last show in screen data
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        // Target 2 is above the first visible row, so a smooth scroll to it is enough.
        if (position < firstItem) {
            // when target is above the first item shown on screen
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // when target on screen already
            int movePosition = position - firstItem;
            // Target 8 gives movePosition 3; that child's top, e.g. 420 px, is scrolled by so the
            // row reaches the top edge. The bounds check skips the scroll if the index falls
            // outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // when target not on screen yet
            mRecyclerView.smoothScrollToPosition(position);
            // Target 20 lies below the visible rows. The first scroll only brings it into view, so
            // the flag makes the scroll listener call this method again, which then takes the
            // on-screen branch.
            mToPosition = position;
            mShouldScroll = true;
        }
    }
    /**
     * Posts the template with CounterId and Activate to activate_template. On status 0 it updates
     * isActive locally and flips the views; otherwise it shows the server error or a failure
     * toast, and every path dismisses the loading dialog.
     */
    private void activateTemplate(final boolean isActive) {
        Gson gson = new Gson();
        // The body is the whole template as Gson serializes it, plus the two added properties.
        JsonObject jsonObject = gson.toJsonTree(template).getAsJsonObject();
        jsonObject.addProperty("CounterId",((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
        jsonObject.addProperty("Activate",isActive);
        // Prefix used in every result toast, taken from the requested state.
        String showText = isActive?getString(R.string.string_generalActive):getString(R.string.string_generalInactive);
        String jsonBody = gson.toJson(jsonObject);
        try {
            android.util.Log.d("activateTemplate", jsonBody);
            // The URL is the profile's serverURL followed directly by the endpoint name.
            String postUrl = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "activate_template";
            RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), jsonBody);
            // The signature hashes productId, counterId, token and a path built from endpoint,
            // code and flag. Example: activating code T01 hashes the profile values followed by
            // "activate_templateT01true". The token itself is not sent; only the hash travels in
            // the signature header.
            String path = "activate_template" + template.code+isActive;
            String requestStr = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + path;
            // enqueue runs the call on OkHttp's own threads, so the callbacks below are off the
            // main thread and reach views through runOnUiThread.
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            Request request = new Request.Builder()
                    .post(postBody)
                    .url(postUrl)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(requestStr))
                    .build();
            client.newCall(request)
                    .enqueue(new Callback() {
                        // Network failure: logs, then on the main thread shows the failure toast
                        // and dismisses the loading dialog. requireActivity throws when the
                        // fragment is detached, which the outer catch logs.
                        @Override
                        public void onFailure(Call call, IOException e) {
                            android.util.Log.d("activateTemplate", e.toString());
                            try {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(requireContext(), showText+" "+getString(R.string.string_productTemplateHintTemplateFail), Toast.LENGTH_SHORT).show();
                                            loadingDialog.dismissWithAnimation();
                                        }catch (Exception e){
                                            Log.d("activateTemplate", e.toString());
                                        }
                                    }
                                });
                            }catch (Exception err){
                                android.util.Log.d("activateTemplate", err.toString());
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // A 2xx reply is read once through body().string() and parsed as JSON;
                            // status 0 means the server accepted the change.
                            if (response.isSuccessful()) {
                                String result = Objects.requireNonNull(response.body()).string();
                                android.util.Log.d("activateTemplate res", result);
                                try {
                                    // Convert String to JSONObject
                                    org.json.JSONObject jsonObj = new org.json.JSONObject(result);
                                    if(jsonObj.getInt("status")==0){
                                        try {
                                            // The local write runs on its own thread while the
                                            // view update is posted; join then waits for the write
                                            // on this callback thread.
                                            Thread thread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Update
                                                    template.isActive=isActive;
                                                    PosSysDatabase.getInstance(getContext()).templateDAO().update(template);
                                                }
                                            });
                                            thread.start();
                                            try {
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            loadingDialog.dismissWithAnimation();
                                                            Toast.makeText(requireContext(), showText+" "+getString(R.string.string_productTemplateHintTemplateSuccessfully), Toast.LENGTH_SHORT).show();
                                                            if(template.isActive){
                                                                binding.templateDetailListMgmtActiveIcon.setVisibility(View.VISIBLE);
                                                                binding.templateDetailListMgmtActiveTemplateBtn.setVisibility(View.GONE);
                                                                binding.templateDetailListMgmtInactiveTemplateBtn.setVisibility(View.VISIBLE);
                                                                binding.templateDetailListMgmtInactiveIcon.setVisibility(View.GONE);
                                                            }else{
                                                                binding.templateDetailListMgmtActiveIcon.setVisibility(View.GONE);
                                                                binding.templateDetailListMgmtActiveTemplateBtn.setVisibility(View.VISIBLE);
                                                                binding.templateDetailListMgmtInactiveTemplateBtn.setVisibility(View.GONE);
                                                                binding.templateDetailListMgmtInactiveIcon.setVisibility(View.VISIBLE);
                                                            }
                                                        } catch (Exception e) {
                                                            Log.d("activateItem", e.toString());
                                                        }
                                                    }
                                                });
                                                thread.join();
                                            } catch (InterruptedException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }catch (Exception err){
                                            android.util.Log.d("activateTemplate", err.toString());
                                        }
                                    }else{
                                        // A non-zero status shows the server's "error" text as is;
                                        // a missing key throws JSONException, handled below.
                                        String erroemessage = jsonObj.getString("error");
                                        try {
                                            requireActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        loadingDialog.dismissWithAnimation();
                                                        Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                                    }catch (Exception e){
                                                        Log.d("activateTemplate", e.toString());
                                                    }
                                                }
                                            });
                                        }catch (Exception err){
                                            android.util.Log.d("activateTemplate", err.toString());
                                        }
                                    }
                                } catch (JSONException err) {
                                    android.util.Log.d("activateTemplate", err.toString());
                                    try {
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    loadingDialog.dismissWithAnimation();
                                                    Toast.makeText(requireContext(), showText+" "+getString(R.string.string_productTemplateHintTemplateFail), Toast.LENGTH_SHORT).show();
                                                }catch (Exception e){
                                                    Log.d("activateTemplate", e.toString());
                                                }
                                            }
                                        });
                                    }catch (Exception err2){
                                        android.util.Log.d("activateTemplate", err2.toString());
                                    }
                                }
                            } else {
                                // Non-2xx replies close the response and show the generic failure
                                // toast.
                                response.close();
                                try {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                loadingDialog.dismissWithAnimation();
                                                Toast.makeText(requireContext(), showText+" "+getString(R.string.string_productTemplateHintTemplateFail), Toast.LENGTH_SHORT).show();
                                            }catch (Exception e){
                                                Log.d("activateTemplate", e.toString());
                                            }
                                        }
                                    });
                                }catch (Exception err){
                                    android.util.Log.d("activateTemplate", err.toString());
                                }
                            }

                        }

                    });
        } catch (Exception e) {
            // Exceptions thrown while building or enqueueing the request land here on the calling
            // main thread, so the toast is shown directly.
            android.util.Log.d("OkHttp", e.toString());
            Toast.makeText(requireActivity(), getString(R.string.string_productTemplateHintTemplateFail)+" : "+ e.toString(), Toast.LENGTH_SHORT).show();
            try {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadingDialog.dismissWithAnimation();
                        }catch (Exception e){
                            Log.d("activateTemplate", e.toString());
                        }
                    }
                });
            }catch (Exception err){
                android.util.Log.d("activateTemplate", err.toString());
            }
        }

    }
    /**
     * Posts the template with CounterId to delete_template. On status 0 it deletes the template
     * and its detail rows locally and leaves the screen; otherwise the loading dialog is dismissed
     * and an error toast shown.
     */
    private void deleteTemplate() {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.toJsonTree(template).getAsJsonObject();
        jsonObject.addProperty("CounterId",((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);

        String jsonBody = gson.toJson(jsonObject);
        try {
            android.util.Log.d("deleteTemplate", jsonBody);
            String postUrl = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "delete_template";
            RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), jsonBody);
            // Signature path is the endpoint plus the code, e.g. "delete_templateT01" for code
            // T01.
            String path = "delete_template" + template.code;
            String requestStr = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + path;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            Request request = new Request.Builder()
                    .post(postBody)
                    .url(postUrl)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(requestStr))
                    .build();
            client.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            android.util.Log.d("deleteTemplate", e.toString());
                            // The loading dialog is dismissed even without a view; the toast waits
                            // on getView being non-null.
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismissWithAnimation();
                                    if(getView()!=null){
                                        Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintDeleteFail)+" : "+e.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.isSuccessful()) {
                                String result = Objects.requireNonNull(response.body()).string();
                                android.util.Log.d("deleteTemplate res", result);
                                try {
                                    // Convert String to JSONObject
                                    org.json.JSONObject jsonObj = new org.json.JSONObject(result);
                                    // Status 0: the local delete runs on a separate thread and the
                                    // navigation back is posted to the main thread without waiting
                                    // for it.
                                    if(jsonObj.getInt("status")==0){
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {
                                                PosSysDatabase.getInstance(requireContext()).templateDAO().delete(template);
                                                PosSysDatabase.getInstance(requireContext()).templateDetailDAO().deleteByCode(template.code);
                                            }
                                        }).start();
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingDialog.dismissWithAnimation();
                                                ((MainActivity) requireActivity()).navController.popBackStack();
                                            }
                                        });
                                    }else{
                                        // A non-zero status shows the server's "error" text when
                                        // the view still exists.
                                        String erroemessage = jsonObj.getString("error");
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingDialog.dismissWithAnimation();
                                                if(getView()!=null) {
                                                    Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                } catch (JSONException err) {
                                    android.util.Log.d("deleteTemplate", err.toString());
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.dismissWithAnimation();
                                            if(getView()!=null){
                                                Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintDeleteFail), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Non-2xx replies close the response and show the delete-failed
                                // toast.
                                response.close();
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismissWithAnimation();
                                        if (getView() != null) {
                                            Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintDeleteFail), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }

                        }

                    });
        } catch (Exception e) {
            // Errors before the call is enqueued dismiss the loading dialog and show the raw
            // exception text.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismissWithAnimation();
                }
            });
            android.util.Log.d("OkHttp", e.toString());
            Toast.makeText(requireActivity(), "Error: " + e.toString(), Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Renames the template on the server, then locally. The body carries the current template plus
     * newCode and newDescription, so the server sees both the old code and the new one.
     */
    private void saveTemplate(final String newCode,final String newDescription) {
        Gson gson = new Gson();
        JsonObject jsonObject = gson.toJsonTree(template).getAsJsonObject();
        jsonObject.addProperty("CounterId",((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
        jsonObject.addProperty("newCode",newCode);
        jsonObject.addProperty("newDescription",newDescription);
        String jsonBody = gson.toJson(jsonObject);
        try {
            android.util.Log.d("saveTemplate", jsonBody);
            String postUrl = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "save_template";
            RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), jsonBody);
            // The signature path uses the new code, e.g. "save_templateT02" when renaming to T02.
            String path = "save_template" + newCode;
            String requestStr = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + path;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            Request request = new Request.Builder()
                    .post(postBody)
                    .url(postUrl)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(requestStr))
                    .build();
            // Callbacks run on OkHttp threads; UI work goes through runOnUiThread.
            client.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            android.util.Log.d("saveTemplate", e.toString());
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismissWithAnimation();
                                    if(getView()!=null){
                                        Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintSaveFail)+" : "+e.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.isSuccessful()) {
                                String result = Objects.requireNonNull(response.body()).string();
                                android.util.Log.d("saveTemplate res", result);
                                try {
                                    // Convert String to JSONObject
                                    org.json.JSONObject jsonObj = new org.json.JSONObject(result);
                                    // Status 0 starts the local rename on a new thread, which
                                    // posts the UI refresh when its writes are done.
                                    if(jsonObj.getInt("status")==0){
                                        // Save local
                                        // Use Runnable method
                                        new Thread(new Runnable() {
                                            // Same order as the unlinked path: detail rows are
                                            // moved from the old code to newCode before
                                            // template.code changes, then the template row is
                                            // updated.
                                            @Override
                                            public void run() {
                                                // Update the relative info
                                                PosSysDatabase.getInstance(requireContext()).templateDetailDAO().updateCode(template.code, newCode);
                                                template.code = newCode;
                                                template.description = newDescription;
                                                PosSysDatabase.getInstance(requireContext()).templateDAO().update(template);
                                                // code run in UI thread
                                                requireActivity().runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        try {
                                                            loadingDialog.dismissWithAnimation();
                                                            Toast.makeText(requireActivity(), getString(R.string.string_productTemplateHintSaveSuccessfully), Toast.LENGTH_SHORT).show();
                                                            // The popup is dismissed and labels refreshed only
                                                            // while the view exists; exceptions here are
                                                            // swallowed.
                                                            if (binding != null) {
                                                                editTemplatePopUpWindow.dismiss();
                                                                binding.templateDetailListMgmtTemplateCode.setText(addIcon(template.code));
                                                                binding.templateDetailListMgmtTemplateDescription.setText(template.description);
                                                            }
                                                        } catch (Exception err) {

                                                        }
                                                    }
                                                });
                                            }
                                        }).start();
                                    }else{
                                        // A non-zero status shows the server's "error" text when
                                        // the view still exists.
                                        String erroemessage = jsonObj.getString("error");
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                loadingDialog.dismissWithAnimation();
                                                if(getView()!=null) {
                                                    Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                                }
                                            }
                                        });
                                    }
                                } catch (JSONException err) {
                                    android.util.Log.d("saveTemplate", err.toString());
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.dismissWithAnimation();
                                            if(getView()!=null){
                                                Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintSaveFail), Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                }
                            } else {
                                // Non-2xx replies close the response and show the save-failed
                                // toast.
                                response.close();
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismissWithAnimation();
                                        if (getView() != null) {
                                            Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintSaveFail), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }

                        }

                    });
        } catch (Exception e) {
            // Errors before the call is enqueued dismiss the loading dialog and show the failure
            // with the exception text.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismissWithAnimation();
                    Toast.makeText(requireActivity(), getString(R.string.string_productTemplateHintSaveFail)+" : "+e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
            android.util.Log.d("OkHttp", e.toString());
        }

    }
    /**
     * Posts the rebuilt detail list with code and reference price to save_template_detail. On
     * status 0 it writes the same header and rows locally in one runInTransaction call before
     * showing success.
     */
    private void postSaveTemplateDetail(Double refPrice) {
        Gson gson = new Gson();
        // The list is serialized when the request is built; the same list object is inserted
        // locally on success.
        JsonArray jsonArrayOfTemplateDetail = gson.toJsonTree(singleTemplateDetailList).getAsJsonArray();
        JsonObject jsonObject = new JsonObject();
        // The body is a new object with CounterId, code, refPrice and the detail array under
        // TemplateDetailList, not the serialized template.
        jsonObject.addProperty("CounterId",((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
        jsonObject.addProperty("code",template.code);
        jsonObject.addProperty("refPrice",refPrice);
        jsonObject.add("TemplateDetailList", jsonArrayOfTemplateDetail);
        String jsonBody = gson.toJson(jsonObject);
        try {
            android.util.Log.d("SaveTemplateDetail", jsonBody);
            String postUrl = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "save_template_detail";
            RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), jsonBody);
            // Signature path is the endpoint plus the code, e.g. "save_template_detailT01".
            String path = "save_template_detail" + template.code;
            String requestStr = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + path;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            Request request = new Request.Builder()
                    .post(postBody)
                    .url(postUrl)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(requestStr))
                    .build();
            // Callbacks run on OkHttp threads, so each UI step goes through runOnUiThread.
            client.newCall(request)
                    .enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            android.util.Log.d("SaveTemplateDetail", e.toString());
                            try {
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintSaveFail), Toast.LENGTH_SHORT).show();
                                            loadingDialog.dismissWithAnimation();
                                        }catch (Exception e){
                                            Log.d("SaveTemplateDetail", e.toString());
                                        }
                                    }
                                });
                            }catch (Exception err){
                                android.util.Log.d("SaveTemplateDetail", err.toString());
                            }
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            if (response.isSuccessful()) {
                                String result = Objects.requireNonNull(response.body()).string();
                                android.util.Log.d("SaveTemplateDetail res", result);
                                try {
                                    // Convert String to JSONObject
                                    org.json.JSONObject jsonObj = new org.json.JSONObject(result);
                                    // Status 0 means the server accepted the rows; only then does
                                    // the local copy change.
                                    if(jsonObj.getInt("status")==0){
                                        try {
                                            // refPrice is applied to the template only after the
                                            // server accepts, passed through Arith.getAmount.
                                            template.refPrice = Arith.getAmount(refPrice.doubleValue());
                                            // Same steps as the local save: update the header,
                                            // delete rows by code, insert the rebuilt rows.
                                            Thread thread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    PosSysDatabase.getInstance(requireContext()).runInTransaction(
                                                            new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    // Update the template info.
                                                                    PosSysDatabase.getInstance(requireActivity()).templateDAO().update(template);
                                                                    // Clear template detail with code
                                                                    PosSysDatabase.getInstance(requireActivity()).templateDetailDAO().deleteByCode(template.code);
                                                                    // Insert new template detail
                                                                    PosSysDatabase.getInstance(requireActivity()).templateDetailDAO().insertAll(singleTemplateDetailList);
                                                                }
                                                            });
                                                }
                                            });
                                            thread.start();
                                            // The join waits for the local write on this callback
                                            // thread, so the success toast follows it.
                                            thread.join();
                                            requireActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        loadingDialog.dismissWithAnimation();
                                                        Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintSaveSuccessfully), Toast.LENGTH_SHORT).show();
                                                    }catch (Exception e){
                                                        Log.d("SaveTemplateDetail", e.toString());
                                                    }
                                                }
                                            });
                                        }catch (Exception err){
                                            android.util.Log.d("SaveTemplateDetail", err.toString());
                                        }
                                    }else{
                                        // A non-zero status shows the server's "error" text and
                                        // dismisses the loading dialog.
                                        String erroemessage = jsonObj.getString("error");
                                        try {
                                            requireActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        loadingDialog.dismissWithAnimation();
                                                        Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                                    }catch (Exception e){
                                                        Log.d("SaveTemplateDetail", e.toString());
                                                    }
                                                }
                                            });
                                        }catch (Exception err){
                                            android.util.Log.d("SaveTemplateDetail", err.toString());
                                        }
                                    }
                                } catch (JSONException err) {
                                    android.util.Log.d("SaveTemplateDetail", err.toString());
                                    try {
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    loadingDialog.dismissWithAnimation();
                                                    Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintSaveFail), Toast.LENGTH_SHORT).show();
                                                }catch (Exception e){
                                                    Log.d("SaveTemplateDetail", e.toString());
                                                }
                                            }
                                        });
                                    }catch (Exception err2){
                                        android.util.Log.d("SaveTemplateDetail", err2.toString());
                                    }
                                }
                            } else {
                                // Non-2xx replies close the response and show the save-failed
                                // toast.
                                response.close();
                                try {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                loadingDialog.dismissWithAnimation();
                                                Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintSaveFail), Toast.LENGTH_SHORT).show();
                                            }catch (Exception e){
                                                Log.d("SaveTemplateDetail", e.toString());
                                            }
                                        }
                                    });
                                }catch (Exception err){
                                    android.util.Log.d("SaveTemplateDetail", err.toString());
                                }
                            }

                        }

                    });
        } catch (Exception e) {
            // Errors before the call is enqueued are shown directly on the calling main thread,
            // then the loading dialog is dismissed.
            android.util.Log.d("OkHttp", e.toString());
            Toast.makeText(requireActivity(), getString(R.string.string_productTemplateHintSaveFail)+" : "+ e.toString(), Toast.LENGTH_SHORT).show();
            try {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            loadingDialog.dismissWithAnimation();
                        }catch (Exception e){
                            Log.d("SaveTemplateDetail", e.toString());
                        }
                    }
                });
            }catch (Exception err){
                android.util.Log.d("SaveTemplateDetail", err.toString());
            }
        }
    }
    /**
     * @param strIn 原字符串
     * @return 处理后的字符串
     * @description 在字符串后追加编辑图标，"[icon]" 由图片显示。
     */
    private SpannableString addIcon(String strIn) {

        // The placeholder text is appended after a space and then covered by an image span.
        String targetStr = "[icon]";
        String lastStr;
        String disPlayStr = strIn + " " + targetStr;
        // Example: code "T01" gives "T01 [icon]", so startLocation is 4 and the span covers
        // characters 4 to 10.
        int startLocation = disPlayStr.indexOf(targetStr);
        lastStr = disPlayStr;

        SpannableString spannableString = new SpannableString(lastStr);

        // The icon is the edit drawable from resources, scaled below.
        Drawable drawable = getResources().getDrawable(R.drawable.edit_ico);
        // Both dimensions are divided by 13; e.g. an intrinsic width of 260 px gives bounds 20 px
        // wide.
        int dpw = drawable.getIntrinsicWidth() / 13;
        int dph = drawable.getIntrinsicHeight() / 13;
        drawable.setBounds(0, 0, dpw, dph);
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the image span.
        spannableString.setSpan(span, startLocation, startLocation + targetStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
