/*
 * Checks that, with the dual_screen setting on and a second display attached, a new bill shows a
 * BillPresentation with its total, item count and line list. Paying the bill then brings up an
 * InvoicePresentation whose image view holds a bitmap receipt. The @Before hook adds the display
 * and writes the preference before each test starts the app, and shown() picks the presentation
 * out of Robolectric's record of shown dialogs.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Presentation;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.ui.componments.BillPresentation;
import com.valsaren.sqlmpos.ui.componments.InvoicePresentation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowLooper;


/** The customer display on a second screen (setting dual_screen): the running bill, then the receipt. */
@RunWith(RobolectricTestRunner.class)
public class CustomerDisplayJobsTest extends BillingTestSupport {

    @Before
    public void secondScreen() {
        // The qualifier string gives the added display an 800 by 480 dp size; without a second
        // display no Presentation has a screen to attach to.
        ShadowDisplayManager.addDisplay("w800dp-h480dp");
        // commit() writes the flag synchronously, so it is stored before the test launches the
        // activity that reads it.
        app.getSharedPreferences("setting", android.content.Context.MODE_PRIVATE).edit()
                .putBoolean("dual_screen", true).commit();
    }

    /**
     * Returns the first dialog of the given class that is still showing, or null; a dismissed
     * dialog stays in the shown list, which is why isShowing is checked as well.
     */
    private <P extends Presentation> P shown(Class<P> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    @Test
    public void runningBillAndReceiptOnTheCustomerDisplay() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(0, 0, 1);
        BillPresentation bill = shown(BillPresentation.class);
        assertNotNull("bill shown on the second display", bill);
        // Runs a second of posted main-looper work so the presentation can bind the bill before
        // its views are read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        View root = bill.binding.getRoot();
        waitFor(() -> "13.52".equals(((TextView) root.findViewById(R.id.billPresentation_amount)).getText().toString()));
        assertEquals("2", ((TextView) root.findViewById(R.id.billPresentation_itemCount)).getText().toString());
        RecyclerView lines = root.findViewById(R.id.billPresentation_SingleInvoiceItemRecyclerView);
        assertEquals(2, lines.getAdapter().getItemCount());

        payCashExact();
        InvoicePresentation receipt = shown(InvoicePresentation.class);
        assertNotNull("receipt shown on the second display", receipt);
        // Gives the receipt presentation half a second of looper time to put the receipt into its
        // ImageView.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        ImageView image = receipt.binding.getRoot().findViewById(R.id.invoicePresentation_invoice);
        assertTrue("receipt image on the display", image.getDrawable() instanceof BitmapDrawable);
    }
}
