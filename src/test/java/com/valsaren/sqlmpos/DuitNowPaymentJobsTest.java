/*
 * Pays a one-product bill with the DUITNOW QR payment and follows the QR dialog through three
 * stages: automatic polling, a manual inquiry while the bill is unpaid, and a manual inquiry after
 * the test server marks it paid. writeMasterRows adds the payment method that the pay step
 * selects. The handler's static ServerUrl is pointed at the test server, so create, polling and
 * status requests land there and can be counted. The bill row is written only after the paid
 * inquiry, which also moves the app to the invoice page.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.payment.RHB.RHBDuitnowHandler;
import com.valsaren.sqlmpos.ui.payment.RHB.ShowRHBDuitNowDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** RHB DuitNow QR: the QR from the gateway, inquiries while unpaid, then the paid bill is saved. */
@RunWith(RobolectricTestRunner.class)
public class DuitNowPaymentJobsTest extends BillingTestSupport {

    @Override
    protected void writeMasterRows(PosSysDatabase db) {
        super.writeMasterRows(db);
        // This row's name, account code and pay-by text reappear in the saved bill's receiveBy,
        // accountCode and payBy, which the final assertions check.
        db.paymentsDAO().insert(new PaymentsEntity("RHB DuitNow", "510-500", "DUITNOW ACC", true, "DUITNOW QR", "RHBM0001", "pos-user"));
    }

    @Test
    public void rhbDuitNowSavesTheBillOnlyOncePaid() throws Exception {
        // Setting the static field by reflection sends the handler's requests to the test server's
        // /pay path.
        ReflectionHelpers.setStaticField(RHBDuitnowHandler.class, "ServerUrl", server.baseUrl() + "/pay");
        launchWithOpenCounter();
        newBillFromProductList(0);
        String billNo = text(R.id.billing_billNo);
        pay("DUITNOW QR");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowRHBDuitNowDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog qr = ShadowDialog.getLatestDialog();
        assertEquals("RM 5.00", ((TextView) qr.findViewById(R.id.showRHBDuitNow_Title)).getText().toString());
        assertNotNull(((ImageView) qr.findViewById(R.id.showRHBDuitNow_touchImageView)).getDrawable());
        // The create request names the bill as the bill number joined to the profile's productId
        // with an underscore. The test checks that the first create request carried exactly that.
        String key = billNo + "_" + activity.mainViewModel.POSProfile.productId;
        assertEquals(key, server.requests("/PosDuitNow").get(0).json().get("billNumber").getAsString());

        // the dialog polls while unpaid; the manual inquiry shows once polling has run 10 s (wall
        // clock, which the looper clock does not move: the start is set back instead)
        View inquiry = qr.findViewById(R.id.showRHBDuitNow_inquiryMenuallyBtn);
        // Five seconds of looper time let the first scheduled poll run. The wait then requires
        // that inquiry to have reached the server and isPolling to be false, so the button state
        // read next is settled.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(5));
        waitFor(() -> server.requests("/PosPaymentInquiry").size() == 1 && !(boolean) ReflectionHelpers.getField(qr, "isPolling"));
        // Less than 10 s of polling has passed by the wall clock, so the manual inquiry button is
        // still hidden.
        assertEquals(View.INVISIBLE, inquiry.getVisibility());
        long started = ReflectionHelpers.getField(qr, "pollingStartTime");
        // Moving pollingStartTime back by 11000 ms makes the elapsed time exceed 10 s at the next
        // poll, and that is what reveals the button.
        ReflectionHelpers.setField(qr, "pollingStartTime", started - 11000);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
        waitFor(() -> server.requests("/PosPaymentInquiry").size() == 2 && !(boolean) ReflectionHelpers.getField(qr, "isPolling"));
        assertEquals(View.VISIBLE, inquiry.getVisibility());

        // A manual status inquiry for an unpaid bill keeps the dialog open on the bill page and
        // writes no bill row.
        inquiry.performClick();
        waitFor(() -> server.requests("/PosStatusInquiry").size() == 1 && !(boolean) ReflectionHelpers.getField(qr, "isPolling"));
        assertTrue(qr.isShowing());
        assertEquals(R.id.nav_bill, currentDestination());
        assertEquals(0, (int) db(d -> d.IOHDDao().getAll().size()));

        // Once the bill is marked paid, the same button leads to the invoice page and closes the
        // dialog. The bill is saved with amount 5.00, matching the RM 5.00 title.
        server.markPaid(billNo);
        inquiry.performClick();
        waitFor(() -> currentDestination() == R.id.nav_invoice);
        assertFalse(qr.isShowing());
        BillEntity saved = db(d -> d.IOHDDao().getAll()).get(0);
        assertEquals(billNo, saved.billNo);
        assertEquals("DUITNOW QR", saved.payBy);
        assertEquals("RHB DuitNow", saved.receiveBy);
        assertEquals("510-500", saved.accountCode);
        assertEquals(5.00, saved.amount, 0.001);
        assertTrue(saved.transRefNo, saved.transRefNo.startsWith("R"));
    }
}
