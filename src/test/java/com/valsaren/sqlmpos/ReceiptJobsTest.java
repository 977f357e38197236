/*
 * Robolectric tests for the receipt screen of a bill paid in cash. Every test starts from
 * paidCashBill, which opens the counter, puts one product on a new bill, pays CASH with the 10
 * cash button and waits for the receipt, then returns the bill number. The tests check the amounts
 * shown, printing, the PDF file and its share intent, the passcode and permission rules for a void
 * with its cash drawer refund, and starting a new bill from the receipt.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.bill.BillFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/** The receipt (nav_invoice) of a paid bill: view, print, PDF and share, void, next bill. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiptJobsTest extends BillingTestSupport {

    private String paidCashBill() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(0, 1);
        pay("CASH");
        // The number is read on the pay screen before paying, so the receipt and the database rows
        // can be matched to it.
        String billNo = text(R.id.cashpay_billNo);
        click(R.id.cashpay_10Cash);
        click(R.id.cashpay_dealbutton);
        waitFor(() -> currentDestination() == R.id.nav_invoice);
        return billNo;
    }

    @Test
    public void viewAndPrintTheReceipt() throws Exception {
        String billNo = paidCashBill();
        waitFor(() -> billNo.equals(text(R.id.invoice_billNo)));
        RecyclerView lines = activity.findViewById(R.id.SingleInvoiceItemRecyclerView);
        waitFor(() -> lines.getAdapter() != null && lines.getAdapter().getItemCount() == 2);
        // Each message is the shown text, so a failure says what was displayed. With 10.00
        // tendered on an 8.50 bill, the change is 10.00 - 8.50 = 1.50.
        assertTrue(text(R.id.invoice_amount), text(R.id.invoice_amount).contains("8.50"));
        assertTrue(text(R.id.invoice_cashSummaryReceived), text(R.id.invoice_cashSummaryReceived).contains("10.00"));
        assertTrue(text(R.id.invoice_cashSummaryChange), text(R.id.invoice_cashSummaryChange).contains("1.50"));
        // printing goes to the printing helper; the receipt stays
        click(R.id.invoice_printButton);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_invoice, currentDestination());
    }

    @Test
    public void pdfIsWrittenAndShared() throws Exception {
        String billNo = paidCashBill();
        click(R.id.invoice_pdfButton);
        chooseMenuItem(activity.getString(R.string.string_invoicePDFFormatA4));
        Intent share = Shadows.shadowOf(activity).getNextStartedActivity();
        while (share != null && !Intent.ACTION_SEND.equals(share.getAction())) {
            share = Shadows.shadowOf(activity).getNextStartedActivity(); // skips permission requests
        }
        assertNotNull("share intent started, toast: " + latestToast(), share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("application/pdf", share.getType());
        Uri pdf = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertNotNull(pdf);
        // The file is looked up in the bill folder under the external files dir by the last
        // segment of the shared Uri. Its name must hold the bill number with each '/' turned into
        // '-', since '/' cannot appear in a file name.
        File file = new File(activity.getExternalFilesDir("") + "/bill", pdf.getLastPathSegment());
        assertTrue(file + " written", file.length() > 0);
        assertTrue(file.getName(), file.getName().contains(billNo.replace("/", "-")));
    }

    @Test
    public void voidNeedsThePasscodeAndHappensOnce() throws Exception {
        String billNo = paidCashBill();
        click(R.id.invoice_voidButton);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the void and brings up the passcode. 999999 is refused with
        // the wrong-password toast, and the bill is not voided.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        enterPasscode("999999");
        assertEquals(activity.getString(R.string.string_toastWrongPassword), latestToast());
        assertFalse(db(d -> d.IOHDDao().findWithBillNo(billNo)).voided);

        // With 123456 the bill is marked voided by ADMIN with a time, and a VOID_CASH_REFUND
        // drawer entry returns the full 8.50.
        enterPasscode("123456");
        waitFor(() -> db(d -> d.IOHDDao().findWithBillNo(billNo)).voided);
        BillEntity voided = db(d -> d.IOHDDao().findWithBillNo(billNo));
        assertEquals("ADMIN", voided.voidCashier);
        assertNotNull(voided.voidDatetime);
        CashDrawerEntity refund = db(d -> d.cashDrawerDAO().getLatestByBill("VOID_CASH_REFUND", billNo));
        assertNotNull("cash handed back recorded", refund);
        assertEquals(8.50, refund.amount, 0.001);
        // the open receipt shows the void at once
        assertEquals(activity.getString(R.string.string_invoiceVoidCashBillTitle), text(R.id.invoice_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.invoice_titleVoidBy).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.invoice_titleVoidTime).getVisibility());
        assertEquals("ADMIN", text(R.id.invoice_VoidCashier));
        assertEquals(voided.voidDatetime, text(R.id.invoice_VoidDatetime));

        // a second void is refused
        click(R.id.invoice_voidButton);
        assertEquals(activity.getString(R.string.string_hintAlreadyVoid), latestToast());
    }

    @Test
    public void voidRefundIsTitledAsSuchInTheCashDrawer() throws Exception {
        String billNo = paidCashBill();
        click(R.id.invoice_voidButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        enterPasscode("123456");
        waitFor(() -> db(d -> d.cashDrawerDAO().getLatestByBill("VOID_CASH_REFUND", billNo)) != null);
        // The cash drawer screen also asks for the passcode. The refund then shows as a -8.50 row.
        navigateFromDrawer(R.id.nav_cashDrawer);
        enterPasscode("123456");
        View records = activity.findViewById(R.id.cashDrawer_recordsContainer);
        waitFor(() -> drawerRowTitle(records, "-8.50") != null);
        assertEquals(activity.getString(R.string.string_cashDrawerVoidCashRefund), drawerRowTitle(records, "-8.50"));
    }

    /** The title of the cash drawer row whose amount reads amount, or null. */
    private static String drawerRowTitle(View v, String amount) {
        // This is a depth-first search. On a match, the title is read from the first child of the
        // amount's parent, so the row's title must sit first beside the amount.
        if (v instanceof TextView && amount.contentEquals(((TextView) v).getText())) {
            return ((TextView) ((ViewGroup) v.getParent()).getChildAt(0)).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String title = drawerRowTitle(((ViewGroup) v).getChildAt(i), amount);
            if (title != null) return title;
        }
        return null;
    }

    @Test
    public void voidIsRefusedWithoutTheRight() throws Exception {
        String billNo = paidCashBill();
        // The test leaves for the counter, switches to cashier CASH1 and reopens the same receipt
        // through the billNo argument. The void is then refused with the missing-permission toast.
        activity.navController.navigate(R.id.nav_counter);
        ShadowLooper.idleMainLooper();
        changeCashier("CASH1", "111111");
        android.os.Bundle args = new android.os.Bundle();
        args.putString("billNo", billNo);
        activity.navController.navigate(R.id.nav_invoice, args);
        ShadowLooper.idleMainLooper();
        click(R.id.invoice_voidButton);
        assertEquals(activity.getString(R.string.string_missingPermissionVoid), latestToast());
        assertFalse(db(d -> d.IOHDDao().findWithBillNo(billNo)).voided);
    }

    @Test
    public void newBillFromTheReceipt() throws Exception {
        String billNo = paidCashBill();
        // The new-bill button opens an empty bill whose number differs from the paid one.
        click(R.id.invoice_newBillButton);
        assertEquals(R.id.nav_bill, currentDestination());
        BillFragment bill = (BillFragment) currentFragment();
        assertTrue(bill.adapter.singleBillingItemList.isEmpty());
        String next = text(R.id.billing_billNo);
        assertFalse(next.isEmpty());
        assertFalse("a new number, not " + billNo, next.equals(billNo));
        // No header exists yet under the new number, because nothing has been saved for it.
        assertNull(db(d -> d.IOHDDao().findWithBillNo(next)));
    }
}
