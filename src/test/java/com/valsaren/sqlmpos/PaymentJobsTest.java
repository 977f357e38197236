/*
 * Drives the payment menu of a new bill through each kind of payment and checks what the app saves
 * or refuses. Each test opens a counter, builds a bill with newBillFromProductList, then chooses a
 * menu entry with pay(...). It answers the screens that follow: remark popup, passcode keypad,
 * confirmation dialog, scanner intent or cash screen. Saved sales are read back through db(...)
 * from the bill header, remark and stock tables. Refusals are checked by toast text, by staying on
 * nav_bill and by an empty header table.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;


import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.bill.BillRemarkPopUpWindow;
import com.valsaren.sqlmpos.ui.bill.ItemEditorPopUpWindow;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Paying a bill: the payment menu, credit term, other payments, the e-wallet scan and the terminal apps. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest extends BillingTestSupport {

    @Test
    public void paymentMenuOffersEveryEnabledPayment() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(0);
        click(R.id.PayButton);
        // containsAll ignores order and any extra entries, so this only demands that all six
        // payments are present.
        List<String> titles = menuTitles();
        assertTrue(titles.toString(), titles.containsAll(List.of("CASH", "CREDIT TERM", "VOUCHER", "E-WALLET", "BANK CARD", "M1 WALLET")));
    }

    @Test
    public void creditTermNeedsBuyerContactAndPasscode() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(0);
        // the walk-in customer without any contact: refused
        pay("CREDIT TERM");
        assertEquals(activity.getString(R.string.string_toastCreditTermNoDetail), latestToast());
        assertEquals(R.id.nav_bill, currentDestination());

        // The remark popup supplies the buyer contact; once a phone is saved, credit term goes on
        // to ask for a passcode.
        click(R.id.billing_remarkBtn);
        BillRemarkPopUpWindow remark = (BillRemarkPopUpWindow) latestPopup();
        remark.phone.setText("0387654321");
        remark.btn_save.performClick();
        ShadowLooper.idleMainLooper();
        pay("CREDIT TERM");
        // A wrong passcode shows the wrong-password toast and saves no bill header.
        enterPasscode("654321");
        assertEquals(activity.getString(R.string.string_toastWrongPassword), latestToast());
        assertEquals(0, (int) db(d -> d.IOHDDao().getAll().size()));
        enterPasscode("123456");
        // With the right passcode the bill is saved and the app moves to the invoice screen, which
        // is what this waits for.
        waitFor(() -> currentDestination() == R.id.nav_invoice);
        BillEntity saved = db(d -> d.IOHDDao().getAll()).get(0);
        assertEquals("CREDIT TERM", saved.payBy);
        // The position-0 bill totals 5.00, and credit term saves it with zero rounding.
        assertEquals(5.00, saved.amount, 0.001);
        assertEquals(0.0, saved.rounding, 0.001);
        // The phone typed in the remark popup is stored in the bill's remark row under the same
        // bill number.
        assertEquals("0387654321", db(d -> d.billRemarkDAO().findWithBillNo(saved.billNo)).phone);
        // The one-line bill produces exactly one stock transaction row.
        assertEquals(1, (int) db(d -> d.stockTransDAO().getAll().size()));
    }

    @Test
    public void otherPaymentAfterConfirmation() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(1);
        pay("VOUCHER");
        // VOUCHER first asks for confirmation; the sale is only saved after its positive button.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> currentDestination() == R.id.nav_invoice);
        BillEntity saved = db(d -> d.IOHDDao().getAll()).get(0);
        assertEquals("VOUCHER", saved.payBy);
        assertEquals("OTHERS", saved.receiveBy);
        assertEquals("510-100", saved.accountCode);
        // The position-1 bill totals 3.52; it is saved as OTHERS under account 510-100, as
        // asserted above.
        assertEquals(3.52, saved.amount, 0.001);
    }

    @Test
    public void eWalletOpensTheScannerAndRefusesAZeroBill() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(1);
        pay("E-WALLET");
        // getNextStartedActivity removes the intent it returns, so the null check further down
        // sees only starts made after this point.
        Intent scan = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNotNull("customer QR scanner started", scan);
        assertEquals(MLKitScanActivity.class.getName(), scan.getComponent().getClassName());

        // a zero bill cannot be paid by e-wallet
        ItemEditorPopUpWindow editor = openLineEditor(0);
        editor.newprice.setText("0.00");
        editor.btn_ok.performClick();
        ShadowLooper.idleMainLooper();
        pay("E-WALLET");
        assertEquals(activity.getString(R.string.string_toastAmountZero), latestToast());
        // The refusal happens before any scanner is started and before any bill is saved.
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
        assertEquals(0, (int) db(d -> d.IOHDDao().getAll().size()));
    }

    @Test
    public void terminalAppPaymentsReportNoDevice() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(0);
        // Both terminal-app payments refuse here with the invalid-device toast and leave the bill
        // unsaved on nav_bill.
        pay("BANK CARD");
        assertEquals(activity.getString(R.string.string_toastInvalidPaymentDevice), latestToast());
        pay("M1 WALLET");
        assertEquals(activity.getString(R.string.string_toastInvalidPaymentDevice), latestToast());
        assertEquals(R.id.nav_bill, currentDestination());
        assertEquals(0, (int) db(d -> d.IOHDDao().getAll().size()));
        PopupWindow menu = latestPopup();
        // After a refused terminal payment the payment menu popup is no longer showing.
        assertFalse(menu.isShowing());
    }

    @Test
    public void cashTypedRegisterStyleIntoAClearedField() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(0);
        pay("CASH");
        // The bill number is read from the cash screen now, because it is the key for reading the
        // saved bill back.
        String billNo = text(R.id.cashpay_billNo);
        // digits shift in from the right, so 1, 0, 0, 0 on an emptied field is 10.00
        EditText receive = activity.findViewById(R.id.cashpay_recieve);
        receive.getText().clear();
        // Each digit is appended on its own so the field reacts to every edit; the digits are read
        // as cents, so 1000 becomes 10.00.
        for (char digit : "1000".toCharArray()) {
            receive.getText().append(digit);
        }
        assertEquals("10.00", receive.getText().toString());
        // Change is received minus total: 10.00 − 5.00 = 5.00.
        assertEquals("5.00", text(R.id.cashpay_change));
        click(R.id.cashpay_dealbutton);
        waitFor(() -> currentDestination() == R.id.nav_invoice);
        BillEntity saved = db(d -> d.IOHDDao().findWithBillNo(billNo));
        assertEquals(10.00, saved.receieveAmt, 0.001);
        assertEquals(5.00, saved.change, 0.001);
    }
}
