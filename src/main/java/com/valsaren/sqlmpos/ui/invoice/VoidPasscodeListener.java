/*
 * Handles what the cashier types into the void passcode dialog. A six-character entry is checked
 * against the profile passcode and then SecureKeyGenerator, and a wrong entry shakes and clears
 * the field. A right entry closes the dialog and passes the void steps to
 * EInvoicePreSubmitChecker.checkBeforeVoid as a callback, which picks a path by curBill.receiveBy.
 * DuitNow bills are refused, M1PAY Wallet bills with voidLinkRefund are handed to another app with
 * a result receiver, and the local path updates curBill, saves the stored row on a worker thread,
 * refreshes the header, prints and posts to the server. onBmmbVoidResult performs the same kind of
 * local void when given a successful BMMB app result.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoicePreSubmitChecker;
import com.valsaren.sqlmpos.ui.payment.bmmb.BmmbAppResult;
import com.valsaren.sqlmpos.ui.payment.bmmb.BmmbPaymentConstants;
import com.secure.keygen.SecureKeyGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Checks the entered passcode and voids the current bill. */
class VoidPasscodeListener implements PasscodeDialog.DialogListener {
    /**
     * Gives access to the invoice fragment, whose curBill, passcodeDialog and binding the steps
     * below read and change.
     */
    final VoidClickListener clickListener;

    VoidPasscodeListener(VoidClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The left, right and center buttons do nothing, so a void can only start from fillContent.
     */
    @Override
    public void leftBtn() {

    }

    @Override

    public void fillContent(String content) {
        // Entries that are not exactly six characters long are ignored without feedback. For
        // example, "12345" returns at once, while "123456" goes on to be checked.
        if(content.length() != 6)
            return;

        boolean bPasscodeRight = false;
        // The profile passcode is tried first. SecureKeyGenerator.verify is asked only when it
        // differs, and any exception from verify leaves the entry counted as wrong.
        if(((MainActivity)clickListener.fragment.requireActivity()).mainViewModel.POSProfile.passcode.equals(content))
            bPasscodeRight = true;
        else{
            try
            {
                bPasscodeRight = SecureKeyGenerator.verify(content);
            }
            catch (Exception e){}
        }
        if(bPasscodeRight){
            clickListener.fragment.passcodeDialog.dismiss();
            // The void steps below are passed as a callback, so they run only if and when
            // checkBeforeVoid invokes it.
            EInvoicePreSubmitChecker.checkBeforeVoid(
                    clickListener.fragment.requireContext(),
                    (MainActivity) clickListener.fragment.requireActivity(),
                    clickListener.fragment.curBill.billNo,
                    () -> {
                // DuitNow bills cannot be voided here; tell the cashier instead.
                if (BmmbPaymentConstants.matchesDuitNow(clickListener.fragment.curBill.receiveBy)) {
                    clickListener.fragment.passcodeDialog.dismiss();
                    Toast.makeText(clickListener.fragment.getContext(),
                            clickListener.fragment.getString(R.string.string_bmmb_duitnow_cannot_void),
                            Toast.LENGTH_LONG).show();
                    // Returning here also skips the dismiss at the end of the callback and leaves
                    // curBill unchanged.
                    return;
                }
                if (BmmbPaymentConstants.matchesCard(clickListener.fragment.curBill.receiveBy)
                        && ((MainActivity) clickListener.fragment.requireActivity()).mainViewModel.POSProfile.voidLinkRefund) {
                }
                if (clickListener.fragment.curBill.receiveBy.equals("GoBiz") && ((MainActivity) clickListener.fragment.requireActivity()).mainViewModel.POSProfile.voidLinkRefund) {
                    String appId = clickListener.fragment.requireActivity().getPackageName();
                    Intent intent = new Intent();
                    return;
                }
                else if(clickListener.fragment.curBill.receiveBy.equals("M1MyDebit") && ((MainActivity) clickListener.fragment.requireActivity()).mainViewModel.POSProfile.voidLinkRefund) {
                    String appId = clickListener.fragment.requireActivity().getPackageName();
                    Intent intent = new Intent();
                    return;
                }else if(clickListener.fragment.curBill.receiveBy.equals("M1PAY Wallet") && ((MainActivity) clickListener.fragment.requireActivity()).mainViewModel.POSProfile.voidLinkRefund) {
                    String appId = clickListener.fragment.requireActivity().getPackageName();
                    Intent intent = new Intent();
                    // With voidLinkRefund on, an M1PAY Wallet bill is voided by another app. The
                    // intent carries the bill amount, this package name as appId and transQrCode
                    // as transId, and curBill is not changed on this path.
                    intent.setAction("my.com.mobilityone.m1wpay");

                    intent.putExtra("transType", 1);
                    intent.putExtra("paymentType", 0);
                    intent.putExtra("amount", clickListener.fragment.curBill.amount);
                    intent.putExtra("appId", appId);
                    intent.putExtra("isPrintReceipt", true);
                    intent.putExtra("transId", clickListener.fragment.curBill.transQrCode);
                    intent.putExtra("scanQR", false);

                    // Unregister first so the receiver is never registered twice.
                    if (clickListener.fragment.br_M1eWallet != null) {
                        // Android's unregisterReceiver throws IllegalArgumentException for a
                        // receiver that is not registered, so the error is logged and ignored.
                        try { clickListener.fragment.requireActivity().unregisterReceiver(clickListener.fragment.br_M1eWallet); }
                        catch (Exception exx){ Log.d("unregisterReceiver",exx.toString()); }
                    }
                    IntentFilter f = new IntentFilter();
                    f.addAction("my.com.mobilityone.m1wpay.RESULT");

                    // The receiver is exported so a broadcast from another app can reach it, and
                    // registering it before startActivity puts it in place before that app can
                    // reply.
                    ContextCompat.registerReceiver(clickListener.fragment.requireActivity(), clickListener.fragment.br_M1eWallet, f, ContextCompat.RECEIVER_EXPORTED);
                    clickListener.fragment.startActivity(intent);
                }
                else {
                    if (clickListener.fragment.curBill.receiveBy.equals("IPAY88")) {
                    }
                    // The local void sets curBill's fields first, so the header refresh and the
                    // printout read the new void cashier and time, formatted once as yyyy/MM/dd
                    // HH:mm:ss.
                    clickListener.fragment.curBill.voided = true;
                    clickListener.fragment.curBill.voidCashier = ((MainActivity) clickListener.fragment.requireActivity()).mainViewModel.POSProfile.cashier;
                    long mills = System.currentTimeMillis();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    Date date = new Date(mills);
                    clickListener.fragment.curBill.voidDatetime = sdf.format(date);
                    // The stored row is saved on a separate thread, and join makes this callback
                    // wait for it, so printing and posting below come after the save.
                    Thread needSureDone = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            BillEntity bill = PosSysDatabase.getInstance(clickListener.fragment.getContext()).IOHDDao().findWithBillNo(clickListener.fragment.curBill.billNo);
                            bill.voided = true;
                            bill.voidCashier = ((MainActivity) clickListener.fragment.requireActivity()).mainViewModel.POSProfile.cashier;
                            bill.voidDatetime = sdf.format(date);
                            bill.void_respone = "";
                            PosSysDatabase.getInstance(clickListener.fragment.getContext()).IOHDDao().update(bill);
                            clickListener.fragment.recordVoidCashRefundIfNeeded(bill);
                        }
                    });
                    needSureDone.start();
                    try {
                        needSureDone.join();
                    } catch (InterruptedException e) {
                        clickListener.fragment.requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("InvoiceFragment", e.toString());
                            }
                        });
                    }
                    // The header refresh and the dialog dismiss are queued to the UI thread
                    // instead of being run directly in this callback.
                    clickListener.fragment.requireActivity().runOnUiThread(new UpdateVoidTitleRunnable(this));
                    clickListener.fragment.requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clickListener.fragment.passcodeDialog.dismiss();
                        }
                    });
                    // Printing with printInvoice(true) happens only when the profile's autoPrint
                    // is on, but the bill is posted to the server either way.
                    if (((MainActivity) clickListener.fragment.requireActivity()).mainViewModel.POSProfile.autoPrint) {
                        clickListener.fragment.printInvoice(true);
                    }
                    // post bill to server
                    clickListener.fragment.postBillToServer();
                }
                // Runs after both the wallet hand-off and the local void; the dialog was already
                // dismissed once before the check started.
                clickListener.fragment.passcodeDialog.dismiss();
            });
        }else{
            // Wrong passcode: the dialog stays open, and its password field shakes and is cleared
            // for another try.
            Toast.makeText(clickListener.fragment.requireActivity(), clickListener.fragment.getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();

            Animation shake = AnimationUtils.loadAnimation(clickListener.fragment.requireActivity(), R.anim.shake);
            clickListener.fragment.passcodeDialog.mLayout.etPassword.startAnimation(shake);
            clickListener.fragment.passcodeDialog.mLayout.etPassword.setText("");
        }
    }

    /**
     * Applies the BMMB app's void result: on success the bill is marked voided,
     * saved, printed and posted; otherwise the failure message is shown.
     */
    private void onBmmbVoidResult(BmmbAppResult result) {
        // All the work is queued to the UI thread. A failed result shows the app's own message, or
        // the generic void-failed text when that message is empty, and changes nothing else.
        clickListener.fragment.requireActivity().runOnUiThread(() -> {
            if (!result.success) {
                Toast.makeText(clickListener.fragment.getContext(),
                        !result.message.isEmpty() ? result.message : clickListener.fragment.getString(R.string.string_generalVoidFail),
                        Toast.LENGTH_LONG).show();
                return;
            }
            // Unlike the callback's local path, this one also clears void_respone on curBill, and
            // the saved row copies curBill.voidDatetime instead of formatting the date again.
            clickListener.fragment.curBill.void_respone = "";
            clickListener.fragment.curBill.voided = true;
            clickListener.fragment.curBill.voidCashier = ((MainActivity) clickListener.fragment.requireActivity()).mainViewModel.POSProfile.cashier;
            long mills = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
            Date date = new Date(mills);
            clickListener.fragment.curBill.voidDatetime = sdf.format(date);
            // The save thread is joined from inside this UI-thread task, so the task waits for the
            // update before going on.
            Thread needSureDone = new Thread(() -> {
                BillEntity bill = PosSysDatabase.getInstance(clickListener.fragment.getContext()).IOHDDao().findWithBillNo(clickListener.fragment.curBill.billNo);
                bill.voided = true;
                bill.voidCashier = ((MainActivity) clickListener.fragment.requireActivity()).mainViewModel.POSProfile.cashier;
                bill.voidDatetime = clickListener.fragment.curBill.voidDatetime;
                bill.void_respone = "";
                PosSysDatabase.getInstance(clickListener.fragment.getContext()).IOHDDao().update(bill);
                clickListener.fragment.recordVoidCashRefundIfNeeded(bill);
            });
            needSureDone.start();
            try {
                needSureDone.join();
            } catch (InterruptedException e) {
                Log.d("InvoiceFragment", e.toString());
            }
            // Because this is queued rather than run inline, the header refresh runs after the
            // current task ends, after the print and post calls below.
            clickListener.fragment.requireActivity().runOnUiThread(() -> {
                try {
                    // The title follows the same rule as the local path: a credit-term bill gets
                    // an invoice title and any other bill a cash-bill title, with the refund
                    // variant when the amount is below zero.
                    if (clickListener.fragment.curBill.receiveBy.equals("CREDIT TERM")) {
                        if (clickListener.fragment.curBill.amount >= 0.)
                            clickListener.fragment.binding.invoiceTitle.setText(clickListener.fragment.getString(R.string.string_invoiceVoidInvoiceTitle));
                        else
                            clickListener.fragment.binding.invoiceTitle.setText(clickListener.fragment.getString(R.string.string_invoiceVoidRefundInvoiceTitle));
                    } else {
                        if (clickListener.fragment.curBill.amount >= 0.)
                            clickListener.fragment.binding.invoiceTitle.setText(clickListener.fragment.getString(R.string.string_invoiceVoidCashBillTitle));
                        else
                            clickListener.fragment.binding.invoiceTitle.setText(clickListener.fragment.getString(R.string.string_invoiceVoidRefundCashBillTitle));
                    }
                    clickListener.fragment.binding.invoiceTitleVoidBy.setVisibility(View.VISIBLE);
                    clickListener.fragment.binding.invoiceTitleVoidTime.setVisibility(View.VISIBLE);
                    clickListener.fragment.binding.invoiceVoidCashier.setVisibility(View.VISIBLE);
                    clickListener.fragment.binding.invoiceVoidDatetime.setVisibility(View.VISIBLE);
                    clickListener.fragment.binding.invoiceVoidCashier.setText(clickListener.fragment.curBill.voidCashier);
                    clickListener.fragment.binding.invoiceVoidDatetime.setText(clickListener.fragment.curBill.voidDatetime);
                } catch (Exception e) {
                    Log.d("CounterFragment", e.toString());
                }
            });
            // Printing here does not depend on autoPrint and uses printInvoice(false), while the
            // local path uses printInvoice(true) only when autoPrint is on.
            clickListener.fragment.printInvoice(false);
            // post bill to server
            clickListener.fragment.postBillToServer();
            // The success toast is queued too, so it follows the header refresh queued above.
            clickListener.fragment.requireActivity().runOnUiThread(() ->
                    Toast.makeText(clickListener.fragment.getContext(), clickListener.fragment.getString(R.string.string_generalVoidSuccessfully), Toast.LENGTH_SHORT).show());
        });
    }

    @Override
    public void rightBtn() {

    }

    @Override
    public void centerBtn() {

    }
}
