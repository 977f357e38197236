/*
 * Exercises the bill screen end to end on top of BillingTestSupport. Each test opens a counter and
 * fills a new bill through one input path: the product list, the category grid, a template, the
 * calculator, the hardware scanner or the line editor. Some tests then change the customer, price
 * tag, promoter or buyer details, and most pay in cash. Afterwards they read the saved bill
 * header, detail, remark, stock and drawer rows back. Every expected figure comes from
 * writeMasterRows, chiefly APPLE at 5.00 with minimum 4.00 and PEAR at 3.52 with minimum 3.00.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;
import com.valsaren.sqlmpos.ui.bill.BillFragment;
import com.valsaren.sqlmpos.ui.bill.BillRemarkPopUpWindow;
import com.valsaren.sqlmpos.ui.bill.ItemEditorPopUpWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Jobs of the bill screen (nav_bill): picking items, editing lines, customer, price tag, remark, refund, cash. */
@RunWith(RobolectricTestRunner.class)
public class BillingJobsTest extends BillingTestSupport {

    /**
     * The cast only holds while the bill screen is the primary navigation fragment, so call this
     * after navigation to nav_bill has settled.
     */
    private BillFragment bill() {
        return (BillFragment) currentFragment();
    }

    /**
     * Returns the adapter's list field itself, so each call shows the lines as they are at that
     * moment.
     */
    private ArrayList<BillDetailEntity> lines() {
        return bill().adapter.singleBillingItemList;
    }

    @Test
    public void newBillFromProductListPaidInCash() throws Exception {
        launchWithOpenCounter();
        click(R.id.addNewBill);
        assertEquals(R.id.nav_bill, currentDestination());
        // A new bill receives its number as soon as the screen opens, before any item is added.
        assertFalse(text(R.id.billing_billNo).isEmpty());
        // nothing on the bill yet: paying is refused
        click(R.id.PayButton);
        assertEquals("Empty Item", latestToast());
        assertEquals(R.id.nav_bill, currentDestination());

        // Rows 0, 0 and 1 tap APPLE twice and PEAR once, which gives two lines with APPLE at
        // quantity 2. The total is therefore 2 × 5.00 + 3.52 = 13.52.
        addFromProductList(0, 0, 1);
        assertEquals(2, lines().size());
        assertTrue(text(R.id.PayButton), text(R.id.PayButton).contains("13.52"));

        pay("CASH");
        assertEquals(R.id.nav_cashpay, currentDestination());
        String billNo = text(R.id.cashpay_billNo);
        // The cash screen rounds 13.52 to 13.50 and shows the -0.02 difference separately, and the
        // saved bill keeps both figures.
        assertEquals("13.50", text(R.id.cashpay_amount));
        assertEquals("-0.02", text(R.id.cashpay_rounding));
        // RM5 received is not enough: refused, nothing saved
        click(R.id.cashpay_5Cash);
        assertEquals("-", text(R.id.cashpay_change));
        click(R.id.cashpay_dealbutton);
        assertEquals(activity.getString(R.string.string_hintNotEnoughCash), latestToast());
        assertEquals(R.id.nav_cashpay, currentDestination());
        assertEquals(0, (int) db(d -> d.IOHDDao().getAll().size()));

        // Note taps add up: the earlier 5 plus 10 and 5 make 20 received, and 20 − 13.50 gives the
        // 6.50 change asserted below.
        click(R.id.cashpay_10Cash);
        click(R.id.cashpay_5Cash);
        assertEquals("6.50", text(R.id.cashpay_change));
        click(R.id.cashpay_dealbutton);
        waitFor(() -> currentDestination() == R.id.nav_invoice);

        BillEntity saved = db(d -> d.IOHDDao().findWithBillNo(billNo));
        assertNotNull(saved);
        assertEquals(13.50, saved.amount, 0.001);
        assertEquals(-0.02, saved.rounding, 0.001);
        assertEquals(20.0, saved.receieveAmt, 0.001);
        assertEquals(6.50, saved.change, 0.001);
        assertEquals("CASH", saved.payBy);
        assertEquals("ADMIN", saved.cashier);
        List<BillDetailEntity> details = db(d -> d.IODTDao().findBillItemWithBillNo(billNo));
        assertEquals(2, details.size());
        // A remark row is written even without buyer details, and it carries the customer code the
        // bill started with.
        BillRemarkEntity remark = db(d -> d.billRemarkDAO().findWithBillNo(billNo));
        assertNotNull(remark);
        assertEquals("300-C30001", remark.fromTo);
        // The -2 is APPLE's bill quantity written as an outgoing movement, and PEAR, without stock
        // control, writes no row.
        List<StockTransEntity> stock = db(d -> d.stockTransDAO().getAll());
        assertEquals("only the stock-controlled APPLE moves", 1, stock.size());
        assertEquals(-2.0, stock.get(0).quantity, 0.001);
        CashDrawerEntity drawer = db(d -> d.cashDrawerDAO().getLatestByBill("CASH_PAYMENT", billNo));
        assertNotNull("cash payment recorded for the drawer", drawer);
        // Besides the tables, the profile held in the main view model is advanced to this bill
        // number.
        assertEquals(billNo, activity.mainViewModel.POSProfile.lastBillNo);
    }

    @Test
    public void itemsFromCategoryGrid() throws Exception {
        launchWithOpenCounter();
        click(R.id.addNewBill);
        click(R.id.addProductByGrid);
        assertEquals(R.id.nav_categoryGrid, currentDestination());
        RecyclerView categories = activity.findViewById(R.id.categoryGrid_recycleview);
        // Only the FRUIT category and its APPLE link were seeded, so each grid shows a single
        // entry.
        waitFor(() -> categories.getAdapter().getItemCount() == 1);
        clickRow(categories, 0);
        assertEquals(R.id.nav_productGrid, currentDestination());
        RecyclerView products = activity.findViewById(R.id.productGrid_recycleview);
        waitFor(() -> products.getAdapter().getItemCount() == 1);
        clickRow(products, 0);
        // Two taps on the same product become one line with quantity 2, not two lines.
        clickRow(products, 0);
        click(R.id.productGrid_cartCardView);
        waitFor(() -> currentDestination() == R.id.nav_bill && lines().size() == 1);
        assertEquals("APPLE", lines().get(0).product);
        assertEquals(2.0, lines().get(0).quantity, 0.001);
    }

    @Test
    public void itemsFromTemplate() throws Exception {
        launchWithOpenCounter();
        click(R.id.addNewBill);
        click(R.id.addProductByTemplate);
        assertEquals(R.id.nav_templateList, currentDestination());
        RecyclerView templates = activity.findViewById(R.id.templateList_recyclerView);
        waitFor(() -> templates.getAdapter().getItemCount() == 1);
        clickRow(templates, 0);
        click(R.id.templateList_cartCardView);
        // PACK1 brings in both detail lines in their seeded order, and APPLE keeps the template's
        // 4.80 instead of its list price of 5.00.
        waitFor(() -> currentDestination() == R.id.nav_bill && lines().size() == 2);
        assertEquals("APPLE", lines().get(0).product);
        assertEquals(2.0, lines().get(0).quantity, 0.001);
        assertEquals("template price", 4.80, lines().get(0).price, 0.001);
        assertEquals("PEAR", lines().get(1).product);
    }

    @Test
    public void itemWithCalculatorFromBill() throws Exception {
        launchWithOpenCounter();
        click(R.id.addNewBill);
        click(R.id.addProductByCalculator);
        assertEquals(R.id.nav_billCalculator, currentDestination());
        click(R.id.seven);
        click(R.id.dot);
        click(R.id.five);
        click(R.id.equal);
        // No item was chosen, so the amount goes on APPLE, the item the calculator starts with,
        // and 7.5 becomes that line's unit price.
        waitFor(() -> currentDestination() == R.id.nav_bill && lines().size() == 1);
        assertEquals("APPLE", lines().get(0).product);
        assertEquals(7.5, lines().get(0).price, 0.001);
    }

    @Test
    public void itemsByBarcodeScanner() throws Exception {
        launchWithOpenCounter();
        click(R.id.addNewBill);
        // Both the seeded PEAR barcode and the plain product code APPLE resolve to products.
        scan(PEAR_BARCODE);
        waitFor(() -> lines().size() == 1);
        assertEquals("PEAR", lines().get(0).product);
        scan("APPLE");
        waitFor(() -> lines().size() == 2);
        assertEquals("APPLE", lines().get(1).product);
        // an unknown code adds nothing
        scan("0000000");
        // There is no change to wait for here, so the looper is idled once and the line count must
        // stay at 2.
        ShadowLooper.idleMainLooper();
        assertEquals(2, lines().size());
    }

    /** Hardware scanner: keystrokes collected by MainActivity, ENTER hands the code to the bill. */
    private void scan(String code) {
        for (char c : code.toCharArray()) {
            // The mapping expects digits and uppercase letters. A digit d becomes KEYCODE_0 + d,
            // and a letter becomes KEYCODE_A plus its distance from 'A' with shift held, so '9'
            // gives KEYCODE_9 and 'P' gives KEYCODE_P.
            int keyCode = Character.isDigit(c) ? KeyEvent.KEYCODE_0 + (c - '0') : KeyEvent.KEYCODE_A + (c - 'A');
            int meta = Character.isUpperCase(c) ? KeyEvent.META_SHIFT_ON : 0;
            activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, keyCode, 0, meta));
        }
        // ENTER follows the last character, and the idle lets the bill handle the collected code
        // before the caller checks the lines.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void editLinesWithinTheCashiersLimits() throws Exception {
        launchWithOpenCounter("CASH1", "111111");
        // CASH1 is the limited cashier from writeMasterRows. The one editor popup is reused for
        // every attempt below, so each refused attempt leaves its field values in place for the
        // next.
        newBillFromProductList(0);
        ItemEditorPopUpWindow editor = openLineEditor(0);
        // below the minimum price: refused for a cashier without canDiscMinPrice
        editor.newprice.setText("3.00");
        editor.btn_ok.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(latestToast(), latestToast().startsWith(activity.getString(R.string.string_hintAmountLessMinPrice)));
        // A refused edit leaves the line at APPLE's list price of 5.00, because the 3.00 entered
        // is under the 4.00 minimum.
        assertEquals(5.00, lines().get(0).price, 0.001);
        // more than the cashier's 10 % discount: refused
        editor.newprice.setText("5.00");
        editor.discPercent.setChecked(true);
        editor.newDiscPercent.setText("20");
        editor.btn_ok.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(latestToast(), latestToast().startsWith(activity.getString(R.string.string_hintMaxDiscountRate)));
        // The discount stays empty on refusal, while the percent box stays checked and is reused
        // by the accepted edit.
        assertEquals("", lines().get(0).discount);
        // zero quantity: refused
        editor.quantity.setText("0");
        editor.btn_ok.performClick();
        assertEquals(activity.getString(R.string.string_hintZeroQuantity), latestToast());

        // within the limits: quantity 3, price 4.80, 5 % discount, new description
        editor.quantity.setText("3");
        editor.newprice.setText("4.80");
        editor.newDiscPercent.setText("5");
        editor.descriptionEditText.setText("Apple, large");
        editor.btn_ok.performClick();
        ShadowLooper.idleMainLooper();
        BillDetailEntity line = lines().get(0);
        assertEquals(3.0, line.quantity, 0.001);
        assertEquals(4.80, line.price, 0.001);
        assertEquals("5%", line.discount);
        assertEquals("Apple, large", line.description);
        // 3 × 4.80 = 14.40, and 5 % of that is 0.72, which leaves 13.68.
        assertEquals(13.68, line.amount, 0.001);

        String billNo = payCashExact();
        BillDetailEntity saved = db(d -> d.IODTDao().findBillItemWithBillNo(billNo)).get(0);
        assertEquals(3.0, saved.quantity, 0.001);
        assertEquals("5%", saved.discount);
        assertEquals("Apple, large", saved.description);
    }

    @Test
    public void customerFromCustomerListRepricesWithItsPriceTag() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(0);
        assertEquals(5.00, lines().get(0).price, 0.001);
        click(R.id.billing_customerBtn);
        assertEquals(R.id.nav_customerlist, currentDestination());
        RecyclerView customers = activity.findViewById(R.id.customerList_recyclerview);
        // the profile's own customer on top, then the list
        waitFor(() -> customers.getAdapter().getItemCount() == 3);
        List<com.valsaren.sqlmpos.database.Customer.CustomerEntity> all =
                ((com.valsaren.sqlmpos.ui.customerList.SingleCustomerListAdapter) customers.getAdapter()).singleCustomerList;
        // The VIP row is found by its code because the test does not fix where it sits after the
        // first entry.
        int vip = -1;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).code.equals("300-V0001")) vip = i;
        }
        clickRow(customers, vip);
        waitFor(() -> currentDestination() == R.id.nav_bill);
        assertEquals("300-V0001/VIP TRADING", text(R.id.billing_customer));
        // Picking the customer switches the bill to the customer's VIP price tag, which applies
        // the seeded VIP promotion and reprices APPLE from 5.00 to 4.50. The wait is needed
        // because the repricing lands after the navigation back.
        waitFor(() -> lines().get(0).price == 4.50);
        assertEquals("VIP", text(R.id.billing_priceTagBtn));

        String billNo = payCashExact();
        BillEntity saved = db(d -> d.IOHDDao().findWithBillNo(billNo));
        assertEquals("300-V0001", saved.fromTo);
        assertEquals("VIP", saved.priceTag);
        // The customer's TIN is copied into the bill's remark row.
        assertEquals("C1234567890", db(d -> d.billRemarkDAO().findWithBillNo(billNo)).TIN);
    }

    @Test
    public void priceTagAndPromoter() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(0);
        click(R.id.billing_priceTagBtn);
        chooseMenuItem("VIP");
        // apply the tag to the lines already on the bill
        android.app.Dialog apply = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) apply).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog reprices the existing APPLE line to the VIP promotion price of
        // 4.50. As the only line, it is also the saved amount.
        waitFor(() -> lines().get(0).price == 4.50);
        click(R.id.billing_promoterBtn);
        // The seeded promoter is listed in the promoter menu under its login id PRO1.
        chooseMenuItem("PRO1");
        assertEquals("PRO1", text(R.id.billing_promoterBtn));

        String billNo = payCashExact();
        BillEntity saved = db(d -> d.IOHDDao().findWithBillNo(billNo));
        assertEquals("VIP", saved.priceTag);
        assertEquals("PRO1", saved.promoter);
        assertEquals(4.50, saved.amount, 0.001);
    }

    @Test
    public void buyerDetailsForEInvoice() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(0);
        click(R.id.billing_remarkBtn);
        PopupWindow popup = latestPopup();
        assertTrue(String.valueOf(popup), popup instanceof BillRemarkPopUpWindow);
        BillRemarkPopUpWindow remark = (BillRemarkPopUpWindow) popup;
        remark.companyName.setText("BUYER SDN BHD");
        remark.ForeignTINButton.performClick();
        // The foreign-TIN button fills the TIN field with a fixed value instead of one typed by
        // the user.
        assertEquals("EI00000000020", remark.TINEditText.getText().toString());
        remark.email.setText("buyer@example.com");
        remark.address1.setText("2 Jalan Buyer");
        remark.btn_save.performClick();
        ShadowLooper.idleMainLooper();
        // The bill keeps its original customer code and shows the company name typed in the remark
        // after the slash.
        assertEquals("300-C30001/BUYER SDN BHD", text(R.id.billing_customer));

        String billNo = payCashExact();
        BillRemarkEntity saved = db(d -> d.billRemarkDAO().findWithBillNo(billNo));
        assertEquals("BUYER SDN BHD", saved.companyName);
        assertEquals("EI00000000020", saved.TIN);
        assertEquals("buyer@example.com", saved.email);
        assertEquals("2 Jalan Buyer", saved.address1);
        // The company name also reaches the bill header as companyTo.
        assertEquals("BUYER SDN BHD", db(d -> d.IOHDDao().findWithBillNo(billNo)).companyTo);
    }

    @Test
    public void refundWithNegativeTotal() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(1);
        ItemEditorPopUpWindow editor = openLineEditor(0);
        editor.refundAndSalesBtn.performClick();
        // The refund toggle flips the line's quantity from 1 to -1 inside the editor before it is
        // confirmed.
        assertEquals("-1", editor.quantity.getText().toString());
        editor.btn_ok.performClick();
        ShadowLooper.idleMainLooper();
        // PEAR's 3.52 times -1.
        assertEquals(-3.52, lines().get(0).amount, 0.001);

        // a refund offers only cash, credit term and others; cash asks the passcode
        click(R.id.PayButton);
        assertEquals(List.of("CASH", "CREDIT TERM", "VOUCHER"), menuTitles());
        chooseMenuItem("CASH");
        enterPasscode("000000");
        // A wrong passcode saves nothing, and the next enterPasscode tries again on the latest
        // dialog.
        assertEquals(activity.getString(R.string.string_toastWrongPassword), latestToast());
        assertEquals(0, (int) db(d -> d.IOHDDao().getAll().size()));
        enterPasscode("123456");
        waitFor(() -> currentDestination() == R.id.nav_invoice);
        BillEntity saved = db(d -> d.IOHDDao().getAll()).get(0);
        // -3.52 rounds to -3.50, so the rounding is +0.02, the mirror of the sale case.
        assertEquals(-3.50, saved.amount, 0.001);
        assertEquals(0.02, saved.rounding, 0.001);
        assertEquals("CASH", saved.receiveBy);
    }

    @Test
    public void returnTypedAsAMinusQuantity() throws Exception {
        launchWithOpenCounter();
        newBillFromProductList(1);
        ItemEditorPopUpWindow editor = openLineEditor(0);
        editor.quantity.setText("");
        // The minus sign and the digit are appended one at a time, as typing would enter them,
        // instead of being set in one go.
        editor.quantity.getText().append("-");
        editor.quantity.getText().append("2");
        assertEquals("-2", editor.quantity.getText().toString());
        editor.btn_ok.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(-2.0, lines().get(0).quantity, 0.001);
        // -2 × 3.52 gives -7.04.
        assertEquals(-7.04, lines().get(0).amount, 0.001);
    }
}
