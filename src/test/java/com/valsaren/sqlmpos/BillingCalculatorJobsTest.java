/*
 * Drives one quick sale through the calculator screen as cashier CASH1. It starts from the
 * counter's calculator button and swaps the starting item for PEAR through the product list. It
 * then checks that an amount under PEAR's minimum price is refused, enters 4.20, lands on the bill
 * with one PEAR line, pays in cash and reads the saved header and detail rows back.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.bill.BillFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Quick bill in calculator mode (counter FAB -> nav_billCalculator). */
@RunWith(RobolectricTestRunner.class)
public class BillingCalculatorJobsTest extends BillingTestSupport {

    @Test
    public void quickBillInCalculatorMode() throws Exception {
        launchWithOpenCounter("CASH1", "111111");
        click(R.id.addNewBillCalculatorModeBtn);
        assertEquals(R.id.nav_billCalculator, currentDestination());
        waitFor(() -> "APPLE".equals(text(R.id.productlist_productname)));

        // the item card picks another item from the product list
        click(R.id.itemLayout);
        assertEquals(R.id.nav_productlist, currentDestination());
        RecyclerView list = activity.findViewById(R.id.product_recycleview);
        // Two rows are expected because writeMasterRows seeds exactly APPLE and PEAR, and row 1 is
        // PEAR.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 1);
        waitFor(() -> currentDestination() == R.id.nav_billCalculator && "PEAR".equals(text(R.id.productlist_productname)));

        // 1.00 is under PEAR's minimum price 3.00 for a cashier without that right: refused
        click(R.id.one);
        click(R.id.equal);
        assertTrue(latestToast(), latestToast().startsWith(activity.getString(R.string.string_hintAmountLessMinPrice)));
        assertEquals(R.id.nav_billCalculator, currentDestination());

        // Clean clears the refused 1, so the keys that follow build 4.2 instead of appending to
        // the old entry.
        click(R.id.Clean);
        click(R.id.four);
        click(R.id.dot);
        click(R.id.two);
        click(R.id.equal);
        waitFor(() -> currentDestination() == R.id.nav_bill);
        BillFragment bill = (BillFragment) currentFragment();
        waitFor(() -> bill.adapter.singleBillingItemList.size() == 1);
        assertEquals("PEAR", bill.adapter.singleBillingItemList.get(0).product);
        assertEquals(4.20, bill.adapter.singleBillingItemList.get(0).price, 0.001);

        // The bill number returned from the cash screen is the key for both the header lookup and
        // the detail lookup below.
        String billNo = payCashExact();
        BillEntity saved = db(d -> d.IOHDDao().findWithBillNo(billNo));
        assertEquals(4.20, saved.amount, 0.001);
        List<BillDetailEntity> details = db(d -> d.IODTDao().findBillItemWithBillNo(billNo));
        assertEquals("PEAR", details.get(0).product);
    }
}
