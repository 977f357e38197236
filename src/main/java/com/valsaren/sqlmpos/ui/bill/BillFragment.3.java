package com.valsaren.sqlmpos.ui.bill;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity;
import com.valsaren.sqlmpos.database.OnHoldBillDetail.OnHoldBillDetailEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagEntity;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.databinding.FragmentBillBinding;
import com.valsaren.sqlmpos.ui.bill.billCalculator.BillCalculatorFragment;
import com.valsaren.sqlmpos.ui.categoryGrid.CategoryGridFragment;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.payment.PaymentValue;
import com.valsaren.sqlmpos.ui.payment.bmmb.BmmbPaymentConstants;
import com.valsaren.sqlmpos.ui.productList.ProductListFragment;
import com.valsaren.sqlmpos.ui.template.TemplateListFragment;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;
import com.skydoves.powermenu.PowerMenu;
import com.skydoves.powermenu.PowerMenuItem;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Objects;

/**
 * Screen for the bill being built. It holds the lines, totals, customer, price tag, promoter and
 * remark, and it starts payment. State lives in fields and onCreateView rebuilds the view from
 * them. The bill therefore survives view recreation for as long as this fragment instance lives.
 */
public class BillFragment extends Fragment {
    public FragmentBillBinding binding;
    public SingleBillingItemListAdapter adapter;
    /**
     * This is the same list object the adapter displays; notify the adapter after changing it.
     */
    public ArrayList<BillDetailEntity> singleBillingItemList;
    public ArrayList<PriceTagEntity> priceTagList;
    public ArrayList<UserEntity> promoterList;
    /**
     * The totals are kept by hand. totalItemCount 0 blocks payment, and a negative totalAmount
     * turns payment into a refund.
     */
    public int totalItemCount;
    public double totalQuantity;
    public double totalAmount;
    /**
     * A null billNo makes onCreateView return no view.
     */
    public String billNo = "-";
    public String datetime;
    public String fromTo;
    public String companyTo;
    public String priceTag;
    public String promoter;
    /**
     * When set, the action bar shows the hold name and the automatic pick page is not opened.
     */
    public boolean Onhold = false;
    public OnHoldBillEntity onHoldBill;
    public ArrayList<OnHoldBillDetailEntity> onHoldItemList;
    public AlertDialog priceTagApplyDialog;
    public AlertDialog notFoundProDialog;
    public PasscodeDialog passcodeDialog;
    public BillRemarkEntity billRemark;
    public PowerMenu powerPayMenu, powerMenuUOM, powerMenuPromoter, powerMenuPriceTag;
    public OnHoldNameEditorPopUpWindow PopWin;
    public BillRemarkPopUpWindow billRemarkPopWin;
    private PaymentsEntity paymentUsed;
    /**
     * This flag is used once: onCreateView appends onHoldItemList to the bill and clears it. That
     * way, recreating the view does not add the held lines a second time.
     */
    private boolean loadOnHoldList = false;
    /**
     * Cleared after the first automatic pick-page jump, so returning to the bill does not jump
     * again.
     */
    boolean firstTime = true;
    private boolean addProductFromProductList;
    private int moveToPosition;
    private boolean mShouldScroll;
    private int mToPosition;
    private Context context;
    /**
     * Passed unchanged to every BillRemarkPopUpWindow created from the remark button.
     */
    int IRBM_SubmissionType = 18;

    public View.OnClickListener billRemarkScanMyInvoisQROnClickListener;
    public View.OnClickListener billRemarkCancelOnClickListener;
    public View.OnClickListener billRemarkSaveOnClickListener;

    /**
     * Both fields are written by the tax check thread and read only after it has joined.
     */
    String invalidTaxCode;
    boolean taxInvalid;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Without a bill number no view is built. Returning null gives the fragment no UI and
        // skips all the setup below.
        if(billNo == null) {
            Log.d("BillFragment", "onCreateView");

            return null;
        }

        // A bill taken off hold shows its hold name as the action bar title. If the action bar
        // cannot be reached, the error is only logged.
        if (Onhold){
            try {
                if (onHoldBill != null) {

                    Objects.requireNonNull(Objects.requireNonNull(((MainActivity) requireActivity())
                            .getSupportActionBar())).setTitle(onHoldBill.name);
                }
            }catch (Exception e){
                Log.e("getSupportActionBar", "onCreateView: "+e.toString(),e);
            }
        }

        // Held lines are copied into the bill under the current billNo. singleBillingItemList and
        // onHoldItemList must already exist here.
        if (loadOnHoldList){
            Log.d("loadOnHoldList","loading");
            //並且loadList
            for (int index = 0; index < onHoldItemList.size(); index++) {

                singleBillingItemList.add(new BillDetailEntity(billNo,onHoldItemList.get(index)));
            }
            loadOnHoldList=false;
        }

        binding = FragmentBillBinding.inflate(inflater,container,false);

        adapter = new SingleBillingItemListAdapter(getContext(),(MainActivity) requireActivity(),
                singleBillingItemList,fromTo,priceTag,BillFragment.this);
        binding.SingleBillingItemRecyclerView.setAdapter(adapter);
        binding.SingleBillingItemRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // drag items up and down to reorder the bill
        ItemTouchHelper.SimpleCallback itemTouchHelperCallback =
                new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
                    @Override
                    public boolean isLongPressDragEnabled() {
                        return true;
                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView,
                                          RecyclerView.ViewHolder source,
                                          RecyclerView.ViewHolder target) {
                        int sourcePosition = source.getAdapterPosition();
                        int targetPosition = target.getAdapterPosition();

                        // Moving one step at a time keeps the rows in between in order. For
                        // example, dragging row 0 to row 3 in [A,B,C,D] gives [B,C,D,A], while a
                        // single swap(0,3) would give [D,B,C,A].
                        if (sourcePosition < targetPosition) {
                            for (int i = sourcePosition; i < targetPosition; i++) {
                                Collections.swap(singleBillingItemList, i, i + 1);
                            }
                        } else {
                            for (int i = sourcePosition; i > targetPosition; i--) {
                                Collections.swap(singleBillingItemList, i, i - 1);
                            }
                        }
                        // Only the move is announced here so the drag animation is kept. The seq
                        // values are fixed once in clearView after the drop.
                        adapter.notifyItemMoved(sourcePosition, targetPosition);
                        return true;
                    }

                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                    }

                    @Override
                    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                        super.clearView(recyclerView, viewHolder);

                        // renumber the items after a drag
                        for (int index = 0; index < singleBillingItemList.size(); index++) {
                            singleBillingItemList.get(index).seq = index + 1;
                        }
                        // A failure while refreshing after a drop is only logged.
                        try {
                            adapter.notifyDataSetChanged();
                        }catch (Exception e){
                            Log.d("drag Item","clearView: "+e.toString());
                        }
                    }
                };
        ItemTouchHelper touchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        touchHelper.attachToRecyclerView(binding.SingleBillingItemRecyclerView);


        // An empty bill shows "No item in bill" in place of rows.
        if(adapter.getItemCount() == 0){
            setListEmptyInfoText(adapter, "No item in bill", true);
        } else {
            setListEmptyInfoText(adapter, "", false);
        }

        // This is set when products were just added from the product list, so the bill scrolls to
        // the added row.
        if(addProductFromProductList){
            smoothMoveToPosition(binding.SingleBillingItemRecyclerView,moveToPosition);
        }


        // When a scroll is pending, the listener clears the flag first and then scrolls to
        // mToPosition. This way the follow-up scroll does not trigger itself again.
        binding.SingleBillingItemRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (mShouldScroll) {

                    mShouldScroll = false;
                    smoothMoveToPosition(binding.SingleBillingItemRecyclerView, mToPosition);
                }
            }
        });



        // The pick page opens automatically only for a bill that is not on hold, and only on the
        // first view of this instance. It also needs the profile option set and the single-pane
        // layout, which has no billingFragmentContainer.
        if (!Onhold && firstTime && ((MainActivity) requireActivity()).mainViewModel.POSProfile.autoPopUpPickPage && binding.billingFragmentContainer==null){


            firstTime = false;
            try {
                // defaultPickWay 0 opens the product list, 1 the category grid, 2 the template
                // list and 3 the calculator. Any other value falls back to the product list.
                // Navigation errors are ignored.
                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay == 0){
                    Bundle bundle = new Bundle();

                    ((MainActivity) requireActivity()).navController.navigate(
                            R.id.nav_productlist,
                            bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                    );
                }else if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay == 1){
                    Bundle bundle = new Bundle();

                    ((MainActivity) requireActivity()).navController.navigate(
                            R.id.nav_categoryGrid,
                            bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                    );
                }else if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay == 2){
                    Bundle bundle = new Bundle();

                    ((MainActivity) requireActivity()).navController.navigate(
                            R.id.nav_templateList,
                            bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                    );
                }else if (((MainActivity) requireActivity()).mainViewModel.POSProfile.defaultPickWay == 3){
                    Bundle bundle = new Bundle();

                    ((MainActivity) requireActivity()).navController.navigate(
                            R.id.nav_billCalculator,
                            bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                    );
                }else {
                    Bundle bundle = new Bundle();

                    ((MainActivity) requireActivity()).navController.navigate(
                            R.id.nav_productlist,
                            bundle,
                            new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                    );
                }
            }catch (Exception ignored){
            }

        }



        // In the two-pane layout the picker replaces the child fragment in
        // billing_fragmentContainer. Otherwise the app navigates to the picker's own destination.
        // A failed commit is ignored.
        binding.addProductByCalculator.setOnClickListener(v -> {

            if (binding.billingFragmentContainer!=null){
                try{
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    BillCalculatorFragment billCalculatorFragment = new BillCalculatorFragment();
                    transaction.replace(R.id.billing_fragmentContainer, billCalculatorFragment);
                    transaction.commit();
                }catch (Exception ignored){}
                return;
            }else {
                Bundle bundle = new Bundle();

                ((MainActivity) requireActivity()).navController.navigate(
                        R.id.nav_billCalculator,
                        bundle,
                        new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                );
            }

        });

        binding.addProductByTemplate.setOnClickListener(v -> {

            if (binding.billingFragmentContainer!=null){
                try{
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    TemplateListFragment templateListFragment = new TemplateListFragment();
                    transaction.replace(R.id.billing_fragmentContainer, templateListFragment);
                    transaction.commit();
                }catch (Exception ignored){}
                return;
            }else {
                Bundle bundle = new Bundle();

                ((MainActivity) requireActivity()).navController.navigate(
                        R.id.nav_templateList,
                        bundle,
                        new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                );
            }


        });

        binding.addProductByGrid.setOnClickListener(v -> {


            if (binding.billingFragmentContainer!=null){
                try{
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    CategoryGridFragment categoryGridFragment = new CategoryGridFragment();
                    transaction.replace(R.id.billing_fragmentContainer, categoryGridFragment);
                    transaction.commit();
                }catch (Exception ignored){}
                return;
            }else {
                Bundle bundle = new Bundle();

                ((MainActivity) requireActivity()).navController.navigate(
                        R.id.nav_categoryGrid,
                        bundle,
                        new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                );
            }

        });

        binding.addProductSelf.setOnClickListener(v -> {


            if (binding.billingFragmentContainer!=null){
                try{
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    ProductListFragment productListFragment = new ProductListFragment();
                    transaction.replace(R.id.billing_fragmentContainer, productListFragment);
                    transaction.commit();
                }catch (Exception ignored){}
                return;
            }else {
                Bundle bundle = new Bundle();

                ((MainActivity) requireActivity()).navController.navigate(
                        R.id.nav_productlist,
                        bundle,
                        new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
                );
            }

        });


        // The customer list receives the current customer code under "fromToNow".
        binding.billingCustomerBtn.setOnClickListener(v -> {

            Bundle bundle = new Bundle();
            bundle.putString("fromToNow",fromTo);

            ((MainActivity) requireActivity()).navController.navigate(
                    R.id.nav_customerlist,
                    bundle,
                    new NavOptions.Builder().setPopUpTo(R.id.nav_bill,false,true).build()
            );


        });

        //set billNo and datetime to UI
        binding.billingBillNo.setText(billNo);
        binding.billingDatetime.setText(datetime);

        //set promoter to UI
        if (promoter.equals("")){
            binding.billingPromoterBtn.setText("-");
        }else {
            binding.billingPromoterBtn.setText(promoter);
        }

        //set priceTag to UI
        if (priceTag.equals("")){
            binding.billingPriceTagBtn.setText("-");
        }else {
            binding.billingPriceTagBtn.setText(priceTag);
        }

        //UI
        String fromToAll = fromTo + "/" + companyTo;

        binding.billingCustomer.setText(fromToAll);

        binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));

        binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol,Arith.showAmount(totalAmount)));

        // Every overlay button first dismisses all other menus, popups and dialogs, so only one
        // overlay is open at a time.
        binding.billingRemarkBtn.setOnClickListener(v -> {
            // los uom
            if (adapter!=null){

                if (adapter.PopWin != null) {
                    adapter.PopWin.dismiss();
                }
                if (adapter.powerMenuChangeUOM != null) {
                    adapter.powerMenuChangeUOM.dismiss();
                }
            }

            if (powerMenuUOM != null) {
                powerMenuUOM.dismiss();
            }

            //los Promoter
            if (powerMenuPromoter != null) {
                powerMenuPromoter.dismiss();
            }

            //los payNow
            if (powerPayMenu != null) {
                powerPayMenu.dismiss();
            }


            //remove OnHoldNameEditorPopUpWindow
            if (PopWin != null) {
                PopWin.dismiss();
            }

            //remove billRemark
            if (billRemarkPopWin != null) {
                billRemarkPopWin.dismiss();
            }

            //remove priceTag
            if (powerMenuPriceTag != null) {
                powerMenuPriceTag.dismiss();
            }

            //remove priceTag Dialog
            if (priceTagApplyDialog != null) {
                priceTagApplyDialog.dismiss();
            }

            //remove passcodeDialog
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            //remove notFoundProDialog
            if (notFoundProDialog != null) {
                notFoundProDialog.dismiss();
            }


            // A new remark popup is created on each click. It gets the current billRemark and the
            // three listeners held in this fragment's fields.
            billRemarkPopWin = new BillRemarkPopUpWindow(requireActivity(), billRemark,
                    IRBM_SubmissionType, true,
                    billRemarkScanMyInvoisQROnClickListener,
                    billRemarkCancelOnClickListener, billRemarkSaveOnClickListener);
            billRemarkPopWin.showAtLocation(getView(), Gravity.CENTER, 0, 0);

        });

        binding.billingPriceTagBtn.setOnClickListener(v -> {
            // los uom
            if (adapter!=null){
                if (adapter.PopWin != null) {
                    adapter.PopWin.dismiss();
                }
                if (adapter.powerMenuChangeUOM != null) {
                    adapter.powerMenuChangeUOM.dismiss();
                }
            }

            if (powerMenuUOM != null) {
                powerMenuUOM.dismiss();
            }

            //los Promoter
            if (powerMenuPromoter != null) {
                powerMenuPromoter.dismiss();
            }

            //los payNow
            if (powerPayMenu != null) {
                powerPayMenu.dismiss();
            }


            //remove OnHoldNameEditorPopUpWindow
            if (PopWin != null) {
                PopWin.dismiss();
            }

            //remove billRemark
            if (billRemarkPopWin != null) {
                billRemarkPopWin.dismiss();
            }

            //remove priceTag
            if (powerMenuPriceTag != null) {
                powerMenuPriceTag.dismiss();
            }

            //remove priceTag Dialog
            if (priceTagApplyDialog != null) {
                priceTagApplyDialog.dismiss();
            }

            //remove passcodeDialog
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            //remove notFoundProDialog
            if (notFoundProDialog != null) {
                notFoundProDialog.dismiss();
            }


                    // The price tag menu is rebuilt on every click, so it reflects the tags stored
                    // at that moment.
                    powerMenuPriceTag = new PowerMenu.Builder(requireContext())
                            .setAnimation(MenuAnimation.SHOW_UP_CENTER) // Menu show animation
                            .setMenuRadius(20f) // sets the corner radius.
                            .setMenuShadow(10f) // sets the shadow.
                            .setTextColor(ContextCompat.getColor(context, R.color.black))
                            .setTextGravity(Gravity.CENTER)
                            .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                            .setSelectedTextColor(Color.WHITE)
                            .setSize(600,0)
                            .setDivider(new ColorDrawable(Color.GRAY))
                            .setDividerHeight(5)
                            .setTextSize(20)
                            .setMenuColor(Color.WHITE)
                            .setSelectedMenuColor(ContextCompat.getColor(context, R.color.blb_orange))
                            .build();

            // The query runs on a separate thread while this click handler waits on join. This way
            // priceTagList is complete before menu items are added. An interrupt while waiting is
            // rethrown as a RuntimeException.
            Thread thread5 = new Thread(new Runnable() {
                @Override
                public void run() {
                    priceTagList = new ArrayList<>(PosSysDatabase.getInstance(context).priceTagDAO().getAll());
                }
            });

            thread5.start();
            try {
                thread5.join();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // The current tag is shown as selected. The trailing "none" entry is selected when
            // priceTag is empty.
            for ( PriceTagEntity priceTag : priceTagList){
                if (this.priceTag.equals(priceTag.priceTag)){
                    powerMenuPriceTag.addItem(new PowerMenuItem(priceTag.priceTag, true));
                }else {
                    powerMenuPriceTag.addItem(new PowerMenuItem(priceTag.priceTag, false));
                }
            }
            boolean noPriceTag = this.priceTag.equals("");
            powerMenuPriceTag.addItem(new PowerMenuItem("none", noPriceTag));

            final OnMenuItemClickListener onPriceTagItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
                @Override
                public void onItemClick(int position, PowerMenuItem item) {
                    powerMenuPriceTag.setSelectedPosition(position); // change selected item
                    powerMenuPriceTag.dismiss();

                    // The "none" entry is stored as an empty priceTag and shown as "-".
                    if (item.title.toString().equals("none")){
                        priceTag = "";
                        binding.billingPriceTagBtn.setText("-");
                    }else {
                        priceTag = item.title.toString();
                        binding.billingPriceTagBtn.setText(item.title.toString());
                    }
                    // The adapter's priceTag is updated before the empty check, so lines added
                    // later use the new tag even when nothing is re-priced now.
                    adapter.priceTag = priceTag;

                    // With no lines there is nothing to re-price, so no prompt is shown.
                    if (singleBillingItemList.isEmpty()){
                        return;
                    }


                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());

                    builder.setTitle("Apply PriceTag")
                            .setMessage("Do you want apply priceTag to items which have been added?")
                            .setPositiveButton("YES" , new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // update price and setDisc


                                            new Thread(new Runnable() {
                                                @Override
                                                public void run() {


                                                    // check Promotions
                                                    boolean sameCustomer = fromTo.equals(((MainActivity) requireActivity()).mainViewModel.POSProfile.fromTo);
                                                    long systemDate = System.currentTimeMillis();

                                                    // Promotions are matched against today's date in
                                                    // yyyy/MM/dd form, e.g. 2024/03/05 style strings.
                                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");

                                                    Date date = new Date(systemDate);

                                                    // Totals are reset and rebuilt from every line
                                                    // below. Amounts are summed as BigDecimal built from
                                                    // Double.toString so decimal cents do not drift. For
                                                    // example, 0.1 + 0.2 as doubles gives
                                                    // 0.30000000000000004, but through BigDecimal it
                                                    // gives 0.3.
                                                    totalAmount = 0d;
                                                    totalQuantity = 0d;

                                                    BigDecimal total_amount = new BigDecimal(Double.toString(totalAmount));

                                                    for (int index = 0; index < singleBillingItemList.size(); index++) {
                                                        //update price
                                                        ProductEntity productEntity = PosSysDatabase.getInstance(context).productDao().getActiveProductByCodeAndUOM(singleBillingItemList.get(index).product, singleBillingItemList.get(index).UOM);
                                                        // If no active product matches this code and UOM,
                                                        // the line keeps its old orgPrice and is still
                                                        // re-priced from it.
                                                        if (productEntity != null) {
                                                            singleBillingItemList.get(index).orgPrice = productEntity.price;

                                                        }
                                                        singleBillingItemList.get(index).changePrice(singleBillingItemList.get(index).orgPrice);

                                                        // set disc "" ,因為之後apply的時候會有disc
                                                        singleBillingItemList.get(index).changeDisc("");

                                                        // A promotion for this customer takes precedence.
                                                        // The price tag promotion is only looked up when no
                                                        // customer promotion matches this product, UOM,
                                                        // quantity and today's date.
                                                        PromotionsEntity promotions = PosSysDatabase.getInstance(context).promotionsDAO().findByCusCode(fromTo, singleBillingItemList.get(index).product, singleBillingItemList.get(index).UOM, singleBillingItemList.get(index).quantity, formatter.format(date));
                                                        if (promotions != null) {

                                                            // update price
                                                            if (promotions.changePrice) {
                                                                singleBillingItemList.get(index).changePrice(promotions.price);
                                                            }
                                                            singleBillingItemList.get(index).changeDisc(promotions.discount);


                                                        }else {
                                                            PromotionsEntity promotionsEntity = PosSysDatabase.getInstance(context).promotionsDAO().findByPriceTag(priceTag,singleBillingItemList.get(index).product, singleBillingItemList.get(index).UOM, singleBillingItemList.get(index).quantity, formatter.format(date));
                                                            if (promotionsEntity != null){
                                                                if (promotionsEntity.changePrice){
                                                                    singleBillingItemList.get(index).changePrice(promotionsEntity.price);
                                                                }
                                                                singleBillingItemList.get(index).changeDisc(promotionsEntity.discount);
                                                            }
                                                        }

                                                        // Each line's amount is read after its price and
                                                        // discount were last changed, so the total reflects
                                                        // the promotion result.
                                                        total_amount = total_amount.add(new BigDecimal(Double.toString(singleBillingItemList.get(index).amount)));
                                                        //Ui
                                                        totalQuantity = Arith.add(totalQuantity,singleBillingItemList.get(index).quantity);
                                                        singleBillingItemList.get(index).seq = index + 1;
                                                    }

                                                    totalAmount = total_amount.doubleValue();

                                                    totalItemCount = singleBillingItemList.size();


                                                    // Views may only be touched on the main thread. Any
                                                    // exception during the refresh is logged and not
                                                    // rethrown.
                                                    requireActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            //UI update
                                                            try {
                                                                adapter.notifyDataSetChanged();
                                                                binding.billingQuantity.setText(Arith.showQuantity(totalQuantity));
                                                                binding.PayButton.setText(CurrencyHandler.showCurrencyAmount(((MainActivity) requireActivity()).mainViewModel.POSProfile.currencySymbol,Arith.showAmount(totalAmount)));
                                                            }catch (Exception e){Log.d("runOnUiThread",e.toString());}

                                                        }
                                                    });


                                                }
                                            }).start();

                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // do not setDisc
                                }
                            });

                    // Any earlier apply dialog is dismissed first, so at most one is open.
                    if (priceTagApplyDialog != null){
                        priceTagApplyDialog.dismiss();
                    }
                    priceTagApplyDialog = builder.create() ;
                    priceTagApplyDialog.show();
                    // Button colours are set after show() because AlertDialog creates its buttons
                    // only when it is shown.
                    priceTagApplyDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blb_purple));
                    priceTagApplyDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);

                }
            };
            powerMenuPriceTag.setOnMenuItemClickListener(onPriceTagItemClickListener);
            powerMenuPriceTag.showAtCenter(getView());
        });

        // Choosing a promoter only changes the promoter field and its label; no bill lines are
        // touched.
        binding.billingPromoterBtn.setOnClickListener(v -> {

            //los Promoter
            if (powerMenuPromoter != null) {
                powerMenuPromoter.dismiss();
            }

            powerMenuPromoter = new PowerMenu.Builder(requireContext())
                    .setAnimation(MenuAnimation.SHOW_UP_CENTER) // Menu show animation
                    .setMenuRadius(20f) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
                    .setTextColor(ContextCompat.getColor(context, R.color.black))
                    .setTextGravity(Gravity.CENTER)
                    .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                    .setSelectedTextColor(Color.WHITE)
                    .setSize(600,0)
                    .setDivider(new ColorDrawable(Color.GRAY))
                    .setDividerHeight(5)
                    .setTextSize(20)
                    .setMenuColor(Color.WHITE)
                    .setSelectedMenuColor(ContextCompat.getColor(context, R.color.blb_purple))
                    .build();


            // promoterList must be set before this button is pressed. The trailing "none" entry is
            // selected when promoter is empty.
            for ( UserEntity promoter : promoterList){
                if (this.promoter.equals(promoter.loginId)){
                    powerMenuPromoter.addItem(new PowerMenuItem(promoter.loginId, true));
                }else {
                    powerMenuPromoter.addItem(new PowerMenuItem(promoter.loginId, false));
                }
            }
            boolean noPromoter = this.promoter.equals("");
            powerMenuPromoter.addItem(new PowerMenuItem("none", noPromoter));

            final OnMenuItemClickListener onPromoterItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
                @Override
                public void onItemClick(int position, PowerMenuItem item) {
                    powerMenuPromoter.setSelectedPosition(position); // change selected item
                    powerMenuPromoter.dismiss();

                    if (item.title.toString().equals("none")){
                        promoter = "";
                        binding.billingPromoterBtn.setText("-");
                    }else {
                        promoter = item.title.toString();
                        binding.billingPromoterBtn.setText(item.title.toString());
                    }
                }
            };

            // los uom
            if (adapter!=null){
                if (adapter.PopWin != null) {
                    adapter.PopWin.dismiss();
                }
                if (adapter.powerMenuChangeUOM != null) {
                    adapter.powerMenuChangeUOM.dismiss();
                }
            }

            if (powerMenuUOM != null) {
                powerMenuUOM.dismiss();
            }

            //los payNow
            if (powerPayMenu != null) {
                powerPayMenu.dismiss();
            }


            //remove OnHoldNameEditorPopUpWindow
            if (PopWin != null) {
                PopWin.dismiss();
            }

            //remove billRemark
            if (billRemarkPopWin != null) {
                billRemarkPopWin.dismiss();
            }

            //remove priceTag
            if (powerMenuPriceTag != null) {
                powerMenuPriceTag.dismiss();
            }

            //remove priceTag Dialog
            if (priceTagApplyDialog != null) {
                priceTagApplyDialog.dismiss();
            }

            //remove passcodeDialog
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            //remove notFoundProDialog
            if (notFoundProDialog != null) {
                notFoundProDialog.dismiss();
            }


            powerMenuPromoter.setOnMenuItemClickListener(onPromoterItemClickListener);
            powerMenuPromoter.showAtCenter(getView());
        });

        binding.addProductByBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanBarcode(v);
            }
        });

        //PayButton background color - Grey
        //counterOpening show color black
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening) {

            // API 23 and later use Context.getColor. Older versions fall back to
            // Resources.getColor with a background tint. The lighter shade marks a closed counter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.PayButton.setBackgroundColor(this.requireContext().getColor(R.color.blb_black));
            } else {
                ColorStateList csl = ColorStateList.valueOf(getResources().getColor(R.color.blb_black));
                ViewCompat.setBackgroundTintList(binding.PayButton, csl);
            }
        }else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.PayButton.setBackgroundColor(this.requireContext().getColor(R.color.blb_black_lighter));
            } else {
                ColorStateList csl = ColorStateList.valueOf(getResources().getColor(R.color.blb_black_lighter));
                ViewCompat.setBackgroundTintList(binding.PayButton, csl);
            }
        }

        // The checks run in a fixed order: hard expiry, counter open, non-empty bill, then tax
        // codes. Each failure shakes the button, shows a toast and returns before any menu is
        // built.
        binding.PayButton.setOnClickListener(v -> {

            //hard block
            if (((MainActivity) requireActivity()).mainViewModel.hardExpired) {
                ((MainActivity) requireActivity()).showHardBlockDialog();
                return;
            }
            //payment is only allowed while the counter is open
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.counterOpening) {
                // Emptiness is judged by totalItemCount, not by the list size, so the count has to
                // be kept in step with the list.
                if (totalItemCount==0){
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.PayButton.startAnimation(shake);
                        }
                    });

                    Toast.makeText(requireActivity(),"Empty Item",Toast.LENGTH_LONG).show();
                    return;
                }

                Log.d("amount", "payByGoBiz: "+ totalAmount);
                Log.d("amount", "payByGoBiz: "+ (long)(totalAmount*100));
                Log.d("amount", "payByGoBiz: "+ (long) Arith.mul(totalAmount,100));
                //check Tax
                taxInvalid = false;
                Thread thread6 = new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // Every non-empty tax code on a line must match the code of an active tax.
                        // Lines with an empty tax code are skipped. The scan stops at the first
                        // unmatched code and reports only that one.
                        ArrayList<TaxEntity> taxEntityArrayList = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).taxDAO().getAllActive());

                        for (BillDetailEntity item : singleBillingItemList){

                            if (item.tax.isEmpty()){
                                continue;
                            }else {
                                boolean found = false;
                                for (TaxEntity taxEntity : taxEntityArrayList){
                                    if (item.tax.equals(taxEntity.code)){
                                        found = true;
                                        break;
                                    }
                                }

                                if (!found){
                                    invalidTaxCode = item.tax;
                                    taxInvalid = true;
                                    break;
                                }
                            }

                        }
                    }

                });

                // The click handler waits for the tax check to finish, so taxInvalid and
                // invalidTaxCode are final when read below.
                thread6.start();
                try {
                    thread6.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                if (taxInvalid){
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.PayButton.startAnimation(shake);
                        }
                    });
                    Toast.makeText(requireActivity(),"Invalid Tax Code : \""+invalidTaxCode+"\"",Toast.LENGTH_LONG).show();
                    return;
                }


            }else {
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        binding.PayButton.startAnimation(shake);
                    }
                });

                Toast.makeText(requireActivity(),getString(R.string.string_counterListCounterClosed),Toast.LENGTH_SHORT).show();
                return;
            }



            // los uom
            if (adapter!=null){
                if (adapter.PopWin != null) {
                    adapter.PopWin.dismiss();
                }
                if (adapter.powerMenuChangeUOM != null) {
                    adapter.powerMenuChangeUOM.dismiss();
                }
            }

            if (powerMenuUOM != null) {
                powerMenuUOM.dismiss();
            }

            //los Promoter
            if (powerMenuPromoter != null) {
                powerMenuPromoter.dismiss();
            }


            //remove OnHoldNameEditorPopUpWindow
            if (PopWin != null) {
                PopWin.dismiss();
            }

            //remove billRemark
            if (billRemarkPopWin != null) {
                billRemarkPopWin.dismiss();
            }

            //remove priceTag
            if (powerMenuPriceTag != null) {
                powerMenuPriceTag.dismiss();
            }

            //remove priceTag Dialog
            if (priceTagApplyDialog != null) {
                priceTagApplyDialog.dismiss();
            }

            //remove passcodeDialog
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            //remove notFoundProDialog
            if (notFoundProDialog != null) {
                notFoundProDialog.dismiss();
            }



            // New payment options
            if (powerPayMenu != null) {
                powerPayMenu.dismiss();
            }

            //PowerMenu pop up window shown at the center
            powerPayMenu = new PowerMenu.Builder(requireContext())
                    .setAnimation(MenuAnimation.SHOW_UP_CENTER) // Menu show animation
                    .setMenuRadius(20f) // sets the corner radius.
                    .setMenuShadow(20f) // sets the shadow.
                    .setTextColor(ContextCompat.getColor(getContext(), R.color.black))
                    .setTextGravity(Gravity.CENTER)
                    .setTextTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD))
                    .setSelectedTextColor(Color.BLACK)
                    .setSize(600,0)
                    .setTextSize(20)
                    .setDivider(new ColorDrawable(Color.GRAY))
                    .setDividerHeight(20)
                    .setMenuColor(Color.WHITE)
                    .setSelectedMenuColor(Color.WHITE)
                    .build();


            final OnMenuItemClickListener onPayMenuItemClickListener = new OnMenuItemClickListener<PowerMenuItem>() {
                @Override
                public void onItemClick(int position, PowerMenuItem item) {
                    powerPayMenu.setSelectedPosition(position); // change selected item
                    powerPayMenu.dismiss();


                    // The chosen payment is the first enabled entry whose name equals the menu
                    // title. If two enabled payments share a name, the earlier one in paymentsList
                    // wins.
                    paymentUsed = null;
                    for (PaymentsEntity paymentsEntity : ((MainActivity) requireActivity()).mainViewModel.paymentsList){
                        if (paymentsEntity.enable) {
                            if (paymentsEntity.paymentName.equals(item.title.toString())) {
                                paymentUsed = paymentsEntity;
                                break;
                            }
                        }
                    }

                    if (paymentUsed == null){
                        Toast.makeText(requireActivity(),"Payment Name Error",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (item.tag==null){
                        Toast.makeText(requireActivity(),"Payment Type Error",Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (item.title==null){
                        Toast.makeText(requireActivity(),"Payment Name Error",Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // A negative total is always handled as a refund, whatever payment type was
                    // picked.
                    if(totalAmount < 0) {
                        refundBill(item.tag.toString(), item.title.toString());
                        return;
                    }

                    // Dispatch is by the payment type stored as the item tag. GoBiz DuitNow reuses
                    // payByGoBiz with "Duitnow Code", while plain GoBiz passes null. Any type not
                    // listed goes to payByOthers with its type and name.
                    if(item.tag.equals(PaymentValue.PAYMENT_TYPE_CASH)) {
                        payByCash();
                    } else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_GOBIZ)){
                        payByGoBiz(null);
                    } else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_GOBIZ_DUITNOW)){
                        payByGoBiz("Duitnow Code");
                        Log.d("Duitnow", "Duitnow Code");
                    } else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_M1MYDEBIT)){
                        payByM1MyDebit();
                    } else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_M1PAY_WALLET)){
                        payByM1eWallet();
                    } else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_IPAY88)) {
                        payByIPAY88();
                    }else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_RHB_DUITNOW)) {
                        payByRHBDuitnow();
                    }else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_FIUU_DUITNOW)) {
                        payByFIUUDuitnow();
                    }else if (item.tag != null && BmmbPaymentConstants.matchesCard(item.tag.toString())) {
                        payByBmmb(false);
                    }else if (item.tag != null && BmmbPaymentConstants.matchesDuitNow(item.tag.toString())) {
                        payByBmmb(true);
                    }else if (item.tag.equals(PaymentValue.PAYMENT_TYPE_CREDIT_TERM)) {
                        payByCreditTerm();
                    }else {
                        payByOthers(item.tag.toString(), item.title.toString());
                    }

                }
            };
            powerPayMenu.setOnMenuItemClickListener(onPayMenuItemClickListener);
            // The menu is rebuilt on every tap. paymentType, paymentName and lastPayment end up
            // holding the last enabled entry that was offered. They are only used when exactly one
            // entry was offered.
            String paymentType = "";
            String paymentName = "";
            PaymentsEntity lastPayment = null;
            int paymentCount = 0;
            // refunds only offer cash, credit term and other payment types
            for ( PaymentsEntity paymentsEntity : ((MainActivity) requireActivity()).mainViewModel.paymentsList){
                if (paymentsEntity.enable){
                    // With a total of zero or more, every enabled payment is offered, and its type
                    // is stored as the item tag.
                    if(totalAmount >= 0){
                        powerPayMenu.addItem(new PowerMenuItem(paymentsEntity.paymentName, false, 0, null, null, paymentsEntity.type));
                        paymentCount += 1;
                        paymentType = paymentsEntity.type;
                        paymentName = paymentsEntity.paymentName;
                        lastPayment = paymentsEntity;
                    }else {
                        if (paymentsEntity.type.equals(PaymentValue.PAYMENT_TYPE_CASH) || paymentsEntity.type.equals(PaymentValue.PAYMENT_TYPE_CREDIT_TERM) ||paymentsEntity.type.equals(PaymentValue.PAYMENT_TYPE_OTHERS)){
                            powerPayMenu.addItem(new PowerMenuItem(paymentsEntity.paymentName, false, 0, null, null, paymentsEntity.type));
                            paymentCount += 1;
                            paymentType = paymentsEntity.type;
                            paymentName = paymentsEntity.paymentName;
                            lastPayment = paymentsEntity;
                        }
                    }
                }

            }


            // Two or more options show the menu anchored to the pay button. With none, only a
            // toast is shown and nothing is paid.
            if (paymentCount >= 2) {
                powerPayMenu.showAtCenter(v);
            } else if (paymentCount == 1){
                // a single option is used directly without showing the menu
                paymentUsed = lastPayment;

                // The refund check is repeated here because this path bypasses the menu listener.
                if(totalAmount < 0) {
                    refundBill(paymentType, paymentName);
                    return;
                }

                // Each type goes to the same method as in the menu listener above; only the order
                // of the checks differs.
                if (paymentType != null){
                    if(paymentType.equals(PaymentValue.PAYMENT_TYPE_CASH)) {
                        payByCash();
                    } else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_IPAY88)){
                        payByIPAY88();
                    }else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_RHB_DUITNOW)){
                        payByRHBDuitnow();
                    }else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_FIUU_DUITNOW)){
                        payByFIUUDuitnow();
                    }else if (BmmbPaymentConstants.matchesCard(paymentType)){
                        payByBmmb(false);
                    }else if (BmmbPaymentConstants.matchesDuitNow(paymentType)){
                        payByBmmb(true);
                    }else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_CREDIT_TERM)){
                        payByCreditTerm();
                    } else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_GOBIZ)){
                        payByGoBiz(null);
                    } else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_GOBIZ_DUITNOW)){
                        payByGoBiz("Duitnow Code");
                    } else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_M1MYDEBIT)){
                        payByM1MyDebit();
                    } else if (paymentType.equals(PaymentValue.PAYMENT_TYPE_M1PAY_WALLET)){
                        payByM1eWallet();
                    }else {
                        payByOthers(paymentType,paymentName);
                    }
                }

            } else {
                Toast.makeText(requireActivity(),"None Payment Type",Toast.LENGTH_LONG).show();
            }
        });

        // The root of the freshly inflated binding; the fields above keep the bill state between
        // views.
        return binding.getRoot();
    }

}
