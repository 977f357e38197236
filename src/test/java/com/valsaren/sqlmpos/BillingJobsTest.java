package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.bill.BillFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest extends BillingTestSupport {

    @Test
    public void newBillFromProductListPaidInCash() throws Exception {
        launchWithOpenCounter();
        click(R.id.addNewBill);
        assertEquals(R.id.nav_bill, currentDestination());
        click(R.id.addProductSelf);
        assertEquals(R.id.nav_productlist, currentDestination());
        RecyclerView list = activity.findViewById(R.id.product_recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        clickRow(list, 0);
        clickRow(list, 0);
        clickRow(list, 1);
        click(R.id.product_cartCardView);
        waitFor(() -> currentDestination() == R.id.nav_bill);
        RecyclerView bill = activity.findViewById(R.id.SingleBillingItemRecyclerView);
        waitFor(() -> bill.getAdapter().getItemCount() == 2);

        click(R.id.PayButton);
        PopupWindow menu = latestPopup();
        ListView items = findList(menu.getContentView());
        items.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_cashpay, currentDestination());
        click(R.id.cashpay_exactAmount);
        click(R.id.cashpay_dealbutton);
        waitFor(() -> currentDestination() == R.id.nav_invoice);
        List<BillEntity> bills = db(d -> d.IOHDDao().getAll());
        assertEquals(1, bills.size());
    }

    static ListView findList(android.view.View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((android.view.ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
