package com.valsaren.sqlmpos.ui.bill;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;
import com.valsaren.sqlmpos.databinding.FragmentBillBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.CurrencyHandler;
import com.skydoves.powermenu.PowerMenu;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Billing screen that turns the current item list and totals into a closed bill, one way per
 * payment method.
 */
public class BillFragment extends Fragment {


    public FragmentBillBinding binding;
    private Context context;

    /**
     * "-" until a bill number is assigned. Each payment method copies the current value into the
     * saved bill and its remark.
     */
    public String billNo = "-";
    public PowerMenu powerMenuUOM,powerMenuPromoter,powerPayMenu,powerMenuPriceTag;
    public PasscodeDialog passcodeDialog;
    public ArrayList<BillDetailEntity> singleBillingItemList ;
    ArrayList<StockTransEntity> stockTransArrayList;
    public SingleBillingItemListAdapter adapter;
    private PaymentsEntity paymentUsed;
    public BillRemarkEntity billRemark;
    public BillRemarkPopUpWindow billRemarkPopWin;
    public OnHoldNameEditorPopUpWindow PopWin;
    public AlertDialog priceTagApplyDialog,notFoundProDialog;

    /**
     * These totals are used as they stand when a bill is built. Nothing here recalculates them
     * from the item list, except tax, which is summed from each item's taxAmt.
     */
    public double totalAmount;
    public int totalItemCount;
    public double totalQuantity;
    public String promoter,priceTag,fromTo,companyTo;
    /**
     * Copied onto every bill built by these payment methods.
     */
    int IRBM_SubmissionType  = 18;

    /**
     * Closes the bill on credit term after the profile passcode is entered. No rounding is applied
     * and stock is recorded for stock-controlled items.
     */
    public void payByCreditTerm(){

        // Credit term is refused only when the bill's fromTo equals the profile's own fromTo and
        // the remark has no email, phone or mobile. Any other fromTo, or any one contact field,
        // lets it through.
        if(fromTo.equals(((MainActivity)requireActivity()).mainViewModel.POSProfile.fromTo)&&billRemark.email.isEmpty()&&billRemark.phone.isEmpty()&&billRemark.mobile.isEmpty()){
            Toast.makeText(requireActivity(),getString(R.string.string_toastCreditTermNoDetail), Toast.LENGTH_SHORT).show();
            return;
        }

        // Every popup and dialog this screen can open is closed first, so none is left over the
        // passcode dialog.
        if(adapter!=null){
            if(adapter.PopWin!=null) adapter.PopWin.dismiss();
            if(adapter.powerMenuChangeUOM!=null) adapter.powerMenuChangeUOM.dismiss();
        }
        if(powerMenuUOM!=null) powerMenuUOM.dismiss();
        if(powerMenuPromoter!=null) powerMenuPromoter.dismiss();
        if(PopWin!=null) PopWin.dismiss();
        if(billRemarkPopWin!=null) billRemarkPopWin.dismiss();
        if(powerMenuPriceTag !=null) powerMenuPriceTag.dismiss();
        if(priceTagApplyDialog!=null) priceTagApplyDialog.dismiss();
        if(notFoundProDialog!=null) notFoundProDialog.dismiss();
        if(passcodeDialog!=null) passcodeDialog.dismiss();

        // A fresh dialog replaces the old one, so the field always points at the one on screen.
        passcodeDialog = new PasscodeDialog(requireContext(),binding.billingItemList);

        passcodeDialog.setText(getString(R.string.string_generalCreditTerm),
                        getString(R.string.string_generalAmount)+" : "+Arith.showAmount(totalAmount)+"\n"+
                            getString(R.string.string_generalTo)+" : "+billRemark.companyName+"\n"+
                            getString(R.string.string_invoiceTitleCustomerCode)+" "+billRemark.fromTo+"\n"+
                            getString(R.string.string_generalPlsEnterPassword),null,null,null)
                .setListener(new PasscodeDialog.DialogListener() {
                    @Override
                    public void fillContent(String content) {
                        // Input is acted on only at exactly six characters. Shorter input does
                        // nothing, so the dialog waits for more digits.
                        if(content.length()==6){
                            if(((MainActivity)requireActivity()).mainViewModel.POSProfile.passcode.equals(content)){
                                // Taken before the save so the bill is built with the number in
                                // effect when the passcode was accepted.
                                String billNoOrg = billNo;
                                String paymentCode=paymentUsed.accountCode;
                                String paymentName=paymentUsed.accountName;
                                long timeInMilliseconds = System.currentTimeMillis();
                                SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                String payDatetime = simpleDate.format(new Date(timeInMilliseconds));
                                stockTransArrayList = new ArrayList<>();
                                double totalTax = 0;
                                for(BillDetailEntity billDetailEntity:singleBillingItemList){
                                    totalTax = Arith.add(totalTax,billDetailEntity.taxAmt);

                                    // Stock transactions are built only when the profile is not
                                    // linked to a server. Otherwise the list stays empty and the
                                    // bill is saved with no stock movement.
                                    if(!((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer){
                                        try {
                                            // Database lookup off the UI thread; wait for it before continuing
                                            Thread thread = new Thread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        boolean isStockControl  = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(billDetailEntity.product);
                                                        if(isStockControl){
                                                            // Quantity is negated so the sale takes stock out,
                                                            // for example 3 sold becomes -3. The first 10
                                                            // characters of payDatetime are its "yyyy/MM/dd"
                                                            // date part.
                                                            StockTransEntity stockTrans = new StockTransEntity(billDetailEntity.product,payDatetime.substring(0, 10), 1, billNo, -billDetailEntity.quantity, 0, billDetailEntity.getExcludingTaxUnitPrice(), companyTo);
                                                            stockTransArrayList.add(stockTrans);
                                                        }
                                                    } catch (Exception e) {
                                                        Log.e("stockControl", "run: ",e);
                                                    }
                                                }
                                            });
                                            thread.start();
                                            // Because of the join, each lookup ends before the
                                            // next item starts. The list therefore gets at most
                                            // one entry per item, in item order, and never from
                                            // two threads at once.
                                            thread.join();
                                        } catch (Exception e) {
                                            Log.e("stockControl", "run: ",e);
                                        }
                                    }
                                }
                                // The dialog closes before the save, so a save that navigates away
                                // does not leave it on screen.
                                passcodeDialog.dismiss();
                                // The rounding slot is 0.00 and totalAmount fills both amount
                                // slots, so credit term never applies cash rounding. "CREDIT TERM"
                                // is used as both payment name and payment type.
                                BillEntity newbill = new BillEntity(((MainActivity)requireActivity()).mainViewModel.POSProfile.closedNo,billNoOrg,((MainActivity)requireActivity()).mainViewModel.POSProfile.project,((MainActivity)requireActivity()).mainViewModel.POSProfile.location,fromTo,companyTo,payDatetime,promoter,priceTag,totalItemCount,totalQuantity,0.00,totalAmount,totalTax,"CREDIT TERM",
                                        "CREDIT TERM",paymentCode,paymentName,((MainActivity)requireActivity()).getCashier(),totalAmount,0.00,"");
                                newbill.IRBM_SubmissionType=IRBM_SubmissionType;
                                // Ties the remark to this bill's number before both are saved
                                // together.
                                billRemark.billNo = billNo;
                                saveClosedBillAndNavigate(newbill , stockTransArrayList , true , "CreditTerm");
                            }else{
                                Toast.makeText(requireActivity(),getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                // A wrong passcode clears the field and shakes it. The dialog
                                // stays open for another try.
                                passcodeDialog.mLayout.etPassword.setText("");
                            }
                        }
                    }

                    @Override
                    public void centerBtn() {

                    }

                    @Override
                    public void leftBtn() {

                    }

                    @Override
                    public void rightBtn() {

                    }
                });
        passcodeDialog.show();
    }

    /**
     * Closes the bill with a chosen non-credit payment after a confirm dialog, with no passcode
     * and no rounding.
     */
    private void payByOthers(String paymentTypeSelected , String paymentNameSelected){
        if(adapter!=null){
            if(adapter.PopWin!=null) adapter.PopWin.dismiss();
            if(adapter.powerMenuChangeUOM!=null) adapter.powerMenuChangeUOM.dismiss();
        }
        if(powerMenuPromoter!=null) powerMenuPromoter.dismiss();
        if(powerMenuUOM!=null) powerMenuUOM.dismiss();
        if(powerPayMenu!=null) powerPayMenu.dismiss();
        if(PopWin!=null) PopWin.dismiss();
        if(billRemarkPopWin!=null) billRemarkPopWin.dismiss();
        if(powerMenuPriceTag !=null) powerMenuPriceTag.dismiss();
        if(priceTagApplyDialog!=null) priceTagApplyDialog.dismiss();
        if(passcodeDialog!=null) passcodeDialog.dismiss();
        if(notFoundProDialog!=null) notFoundProDialog.dismiss();

        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(requireActivity());
        dialog.setTitle(paymentNameSelected)
                .setMessage(getString(R.string.string_generalReceivePayment)+" : "+paymentNameSelected+"\n"+
                        getString(R.string.string_generalAmount)+" : "+ CurrencyHandler.showCurrencyAmount(((MainActivity)requireActivity()).mainViewModel.POSProfile.currencySymbol,Arith.showAmount(totalAmount)))
                .setPositiveButton(getString(R.string.string_generalReceived), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String billNoOrg = billNo;
                        String paymentCode=paymentUsed.accountCode;
                        String paymentName=paymentUsed.accountName;
                        long timeInMilliseconds = System.currentTimeMillis();
                        SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                        String payDatetime = simpleDate.format(new Date(timeInMilliseconds));
                        stockTransArrayList = new ArrayList<>();
                        double totalTax = 0;
                        for(BillDetailEntity billDetailEntity:singleBillingItemList){
                            totalTax = Arith.add(totalTax,billDetailEntity.taxAmt);

                            if(!((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer){
                                try {
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                boolean isStockControl  = PosSysDatabase.getInstance(getContext()).productDao().getStockControlByCode(billDetailEntity.product);
                                                if(isStockControl){
                                                    StockTransEntity stockTrans = new StockTransEntity(billDetailEntity.product,payDatetime.substring(0, 10), 1, billNo, -billDetailEntity.quantity, 0, billDetailEntity.getExcludingTaxUnitPrice(), companyTo);
                                                    stockTransArrayList.add(stockTrans);
                                                }
                                            } catch (Exception e) {
                                                Log.e("stockControl", "run: ",e);
                                            }
                                        }
                                    });
                                    thread.start();
                                    thread.join();
                                } catch (Exception e) {
                                    Log.e("stockControl", "run: ",e);
                                }
                            }
                        }
                        // Same as the credit term bill except the chosen payment name and type are
                        // stored. Rounding stays 0.00 and the unrounded total is saved.
                        BillEntity newbill = new BillEntity(((MainActivity)requireActivity()).mainViewModel.POSProfile.closedNo,billNoOrg,((MainActivity)requireActivity()).mainViewModel.POSProfile.project,((MainActivity)requireActivity()).mainViewModel.POSProfile.location,fromTo,companyTo,payDatetime,promoter,priceTag,totalItemCount,totalQuantity,0.00,totalAmount,totalTax, paymentNameSelected,
                                paymentTypeSelected,paymentCode,paymentName,((MainActivity)requireActivity()).getCashier(),totalAmount,0.00,"");
                        newbill.IRBM_SubmissionType=IRBM_SubmissionType;
                        billRemark.billNo = billNo;

                        // Always passes true here. Refund instead passes the profile's autoPrint.
                        saveClosedBillAndNavigate(newbill , stockTransArrayList , true , "Others");
                    }
                })
                .setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        // Built here but created and shown on the UI thread. Failures while showing or colouring
        // the buttons are only logged.
        requireActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Kept in notFoundProDialog, so the dismiss calls in the other payment paths
                    // also close this confirmation.
                    notFoundProDialog = dialog.create();
                    notFoundProDialog.show();
                    notFoundProDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.blb_purple));
                    notFoundProDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.blb_black));
                } catch (Exception e) {
                    Log.d("Others Payments", e.toString());
                }
            }
        });
    }

    /**
     * Closes a negative bill as a refund after the profile passcode is entered. Cash refunds are
     * rounded.
     */
    private void refundBill(String paymentTypeSelected , String paymentNameSelected){
        // Refunds are bills with a negative total. A zero or positive total returns silently with
        // no message.
        if(totalAmount>=0) return;

        // Only a cashier with canvoid may refund. Others get a toast and nothing else changes.
        if(!((MainActivity)requireActivity()).mainViewModel.userCashier.canvoid){
            Toast.makeText(requireActivity(),getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
            return;
        }

        if(adapter!=null){
            if(adapter.PopWin!=null) adapter.PopWin.dismiss();
            if(adapter.powerMenuChangeUOM!=null) adapter.powerMenuChangeUOM.dismiss();
        }
        if(powerMenuUOM!=null) powerMenuUOM.dismiss();
        if(powerMenuPromoter!=null) powerMenuPromoter.dismiss();
        if(PopWin!=null) PopWin.dismiss();
        if(billRemarkPopWin!=null) billRemarkPopWin.dismiss();
        if(powerMenuPriceTag !=null) powerMenuPriceTag.dismiss();
        if(priceTagApplyDialog!=null) priceTagApplyDialog.dismiss();
        if(notFoundProDialog!=null) notFoundProDialog.dismiss();
        if(passcodeDialog!=null) passcodeDialog.dismiss();

        passcodeDialog = new PasscodeDialog(requireContext(),binding.billingItemList);

        double rounding=0.00 , totalAmountAfterRound=totalAmount,totalAmountBeforeRound=totalAmount;
        // Cash rounding applies only to CASH refunds. The saved amount is total plus rounding, so
        // a rounding of 0.02 on -10.02 gives -10.00.
        if(paymentTypeSelected.equals("CASH")){
            rounding = Arith.getRounding(totalAmountBeforeRound, ((MainActivity)requireActivity()).mainViewModel.POSProfile.cashRoundingMode);
            totalAmountAfterRound = Arith.add(totalAmountBeforeRound,rounding);
        }
        String roundingStr="";
        // The rounding line is shown only when rounding is non-zero.
        if(!(rounding==0.00)){
            roundingStr = getString(R.string.string_generalRounding)+" : "+Arith.showAmount(rounding)+"\n";
        }
        // Final copies are needed because the listener below captures these values and rounding is
        // reassigned above.
        double finalRounding = rounding;
        double finalTotalAmountAfterRound = totalAmountAfterRound;
        passcodeDialog.setText(getString(R.string.string_generalRefundBy)+ paymentNameSelected,
                        roundingStr+
                                getString(R.string.string_generalAmount)+" : "+ Arith.showAmount(totalAmountAfterRound)+"\n"+
                        getString(R.string.string_generalTo)+" : "+billRemark.companyName+"\n"+
                        getString(R.string.string_invoiceTitleCustomerCode)+" "+billRemark.fromTo+"\n"+
                        getString(R.string.string_generalPlsEnterPassword),null,null,null)
                .setListener(new PasscodeDialog.DialogListener() {
                    @Override
                    public void fillContent(String content) {
                        String billNoOrg;
                        if(content.length()==6){
                            if(((MainActivity)requireActivity()).mainViewModel.POSProfile.passcode.equals(content)){
                                billNoOrg = billNo;
                                String paymentCode=paymentUsed.accountCode;
                                String paymentName=paymentUsed.accountName;
                                long timeInMilliseconds = System.currentTimeMillis();
                                SimpleDateFormat simpleDate =  new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                String payDatetime = simpleDate.format(new Date(timeInMilliseconds));
                                double totalTax=0;
                                for(BillDetailEntity singleBillingItem:singleBillingItemList){
                                    totalTax = Arith.add(totalTax,singleBillingItem.taxAmt);
                                }

                                passcodeDialog.dismiss();
                                // Rounding and the rounded total go into both amount slots, so the
                                // saved bill matches the amount shown in the dialog.
                                BillEntity newbill = new BillEntity(((MainActivity)requireActivity()).mainViewModel.POSProfile.closedNo,billNoOrg,((MainActivity)requireActivity()).mainViewModel.POSProfile.project,((MainActivity)requireActivity()).mainViewModel.POSProfile.location,fromTo,companyTo,payDatetime,promoter,priceTag,totalItemCount,totalQuantity, finalRounding, finalTotalAmountAfterRound,totalTax, paymentNameSelected,
                                        paymentTypeSelected,paymentCode,paymentName,((MainActivity)requireActivity()).getCashier(),finalTotalAmountAfterRound,0.00,"");
                                newbill.IRBM_SubmissionType=IRBM_SubmissionType;
                                billRemark.billNo = billNo;

                                // The stock list is passed as it stands and is not rebuilt for the
                                // refund.
                                saveClosedBillAndNavigate(newbill , stockTransArrayList, ((MainActivity)requireActivity()).mainViewModel.POSProfile.autoPrint, "Refund");

                            }else{
                                Toast.makeText(requireActivity(),getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                passcodeDialog.mLayout.etPassword.setText("");
                            }
                        }
                    }



                    @Override
                    public void centerBtn() {

                    }

                    @Override
                    public void leftBtn() {

                    }

                    @Override
                    public void rightBtn() {

                    }
                });
        passcodeDialog.show();
    }
}
