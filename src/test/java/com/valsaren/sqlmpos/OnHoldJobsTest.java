/*
 * Covers holding a bill and then resuming or deleting it from the counter. holdBill builds a bill,
 * presses Back, is refused an empty name, saves a real name and lands on the counter. Each test
 * calls launchWithOpenCounter before holdBill. The checks then read the held header and detail
 * rows, or the sale rows, through db(...). onHoldList waits for the counter's list to show the one
 * held bill, so row(...) can tap its resume or delete parts.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity;
import com.valsaren.sqlmpos.ui.bill.BillFragment;
import com.valsaren.sqlmpos.ui.bill.OnHoldNameEditorPopUpWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Bills on hold: Back on a bill holds it; the counter's On Hold tab resumes or deletes it. */
@RunWith(RobolectricTestRunner.class)
public class OnHoldJobsTest extends BillingTestSupport {

    /** A bill of APPLE x2 and PEAR, held under {@code name} through Back and the name editor. */
    private void holdBill(String name) throws Exception {
        // Position 0 picked twice gives one line of quantity 2, so the bill has two lines; the
        // later checks expect two detail rows and 13.52.
        newBillFromProductList(0, 0, 1);
        // On the bill screen Back does not leave; it opens the on-hold name editor popup, which
        // the next lines expect.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Runs the posted work so the popup is shown before latestPopup reads it.
        ShadowLooper.idleMainLooper();
        PopupWindow popup = latestPopup();
        // The popup itself is the failure message, so a wrong popup type shows what opened
        // instead.
        assertTrue(String.valueOf(popup), popup instanceof OnHoldNameEditorPopUpWindow);
        OnHoldNameEditorPopUpWindow editor = (OnHoldNameEditorPopUpWindow) popup;
        // an empty name is refused and the bill stays
        editor.OnHoldName.setText("");
        // With the empty name the save is refused with a toast and the screen stays on nav_bill.
        editor.btn_save.performClick();
        assertEquals("Empty name is not allowed", latestToast());
        assertEquals(R.id.nav_bill, currentDestination());
        editor.OnHoldName.setText(name);
        editor.btn_save.performClick();
        // Lets the posted navigation to the counter run before the destination is checked.
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_counter, currentDestination());
    }

    /**
     * The held bill reaches the list asynchronously, so this waits for an attached adapter with
     * exactly one row before returning the list.
     */
    private RecyclerView onHoldList() throws Exception {
        RecyclerView list = activity.findViewById(R.id.SingleBillRecyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        return list;
    }

    @Test
    public void holdABill() throws Exception {
        launchWithOpenCounter();
        holdBill("TABLE 1");
        List<OnHoldBillEntity> held = db(d -> d.OnHoldDao().getAll());
        assertEquals(1, held.size());
        assertEquals("TABLE 1", held.get(0).name);
        // Consistent with two lines of 5.00 and one of 3.52, the totals the single-item bills in
        // the payment tests save: 2 × 5.00 + 3.52 = 13.52.
        assertEquals(13.52, held.get(0).amount, 0.001);
        // Detail rows are looked up by the header's onHoldNo, which is what ties them to the held
        // bill.
        assertEquals(2, (int) db(d -> d.OnHoldDetailDao().findBillItemWithOnHoldNo(held.get(0).onHoldNo).size()));
        // the counter opens on the On Hold tab with the held bill
        onHoldList();
    }

    @Test
    public void resumeAHeldBillAndPayIt() throws Exception {
        launchWithOpenCounter();
        holdBill("TABLE 2");
        // The drag_item part of the row resumes the bill; the right_view part, used in
        // deleteAHeldBill, deletes it.
        row(onHoldList(), 0).findViewById(R.id.drag_item).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_bill, currentDestination());
        BillFragment bill = (BillFragment) currentFragment();
        // The resumed lines load asynchronously, so the pay button is read only after both are in
        // the adapter.
        waitFor(() -> bill.adapter.singleBillingItemList.size() == 2);
        assertTrue(text(R.id.PayButton), text(R.id.PayButton).contains("13.52"));

        // payCashExact returns the new bill number, which is used to find the sale's detail rows.
        String billNo = payCashExact();
        assertEquals(2, (int) db(d -> d.IODTDao().findBillItemWithBillNo(billNo).size()));
        // Paying the resumed bill must remove both the held header and its details.
        assertEquals("paid: the held copy is gone", 0, (int) db(d -> d.OnHoldDao().getAll().size()));
        assertEquals(0, (int) db(d -> d.OnHoldDetailDao().getAll().size()));
    }

    @Test
    public void deleteAHeldBill() throws Exception {
        launchWithOpenCounter();
        holdBill("TABLE 3");
        row(onHoldList(), 0).findViewById(R.id.right_view).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // The positive button of the confirmation is what deletes; the removal runs
        // asynchronously, hence the wait below.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> db(d -> d.OnHoldDao().getAll().isEmpty() && d.OnHoldDetailDao().getAll().isEmpty()));
        // Deleting a held bill writes no sale header.
        assertEquals(0, (int) db(d -> d.IOHDDao().getAll().size()));
    }
}
