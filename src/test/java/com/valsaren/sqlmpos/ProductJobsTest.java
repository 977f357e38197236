/*
 * Robolectric tests that drive the product management screens the way a user would, then check the
 * stored product, barcode, promotion and stock rows, and in one test the requests the link server
 * received. Each test calls launch first: false where everything stays on the device, true where
 * saves are expected to reach the server. Products are seeded where a test needs them, and the
 * product is opened through the drawer and the list before any detail tab is used. Assertions
 * cover toasts, field errors and the navigation destination, as well as the database.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.shadowMainLooper;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.database.BarCode.BarCodeEntity;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest extends MgmtJobsBase {

    /** Drawer > Product Mgmt, search the code and tap its row: the product's detail tabs. */
    private void openProduct(String code) throws Exception {
        drawer(R.id.nav_productMgmt);
        openProductFromList(code);
    }

    /**
     * Used on its own when the product list is already showing, as it is after a create returns
     * there. It fails at once if tapping the row did not reach the detail container.
     */
    private void openProductFromList(String code) throws Exception {
        pickProduct(code);
        assertEquals(R.id.nav_productDetailMgmtContainer, destination());
    }

    @Test
    public void createProductFromTheProductList() throws Exception {
        launch(false);
        drawer(R.id.nav_productMgmt);
        assertEquals(R.id.nav_productMgmt, destination());
        click(find(R.id.productListMgmt_addNewProduct));
        assertEquals(R.id.nav_newProduct, destination());
        // the image opens the picture library's gallery screen (an undeclared screen would not start)
        org.robolectric.Shadows.shadowOf(app).checkActivities(true);
        click(find(R.id.newProduct_image));
        // With activity checks on, the recorded intent names the picture library's gallery screen,
        // so that screen must be declared for the tap to count.
        assertEquals(com.luck.picture.lib.basic.PictureSelectorSupporterActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Create with no code typed must be refused with the empty-code toast, and no product row
        // may be written.
        click(find(R.id.newProduct_createButton));
        assertEquals(str(R.string.string_productMgmtEmptyProductCode), ShadowToast.getTextOfLatestToast());
        assertTrue(query(() -> db().productDao().getAll()).isEmpty());
        type(find(R.id.newProduct_productCodeTextField), "TEA");
        type(find(R.id.newProduct_descriptionTextField), "TEH TARIK");
        ((EditText) find(R.id.newProduct_priceEditTextField)).setText("2.50");
        click(find(R.id.newProduct_createButton));
        // The test polls until the screen is back on the list, and only then reads the saved row,
        // rather than assuming the save has ended with the click.
        waitFor(() -> destination() == R.id.nav_productMgmt);
        List<ProductEntity> rows = query(() -> db().productDao().getProductByCode("TEA"));
        assertEquals(1, rows.size());
        assertEquals("TEH TARIK", rows.get(0).description);
        assertEquals(2.5, rows.get(0).price, 0.001);
        // No stock group was typed, so the value DEFAULT is filled in by the create screen.
        assertEquals("DEFAULT", rows.get(0).stockGroup);
        // the same code again is refused, with its message
        click(find(R.id.productListMgmt_addNewProduct));
        type(find(R.id.newProduct_productCodeTextField), "TEA");
        click(find(R.id.newProduct_createButton));
        assertEquals(str(R.string.string_productMgmtExistProductCode), ShadowToast.getTextOfLatestToast());
        // The refused duplicate leaves exactly the one TEA row from the first create.
        assertEquals(1, query(() -> db().productDao().getProductByCode("TEA")).size());
    }

    @Test
    public void editProductAndAddUom() throws Exception {
        launch(false);
        // The seed is one base row: code TEA, UOM UNIT, price 2.50.
        seedProduct("TEA", "UNIT", 2.5);
        openProduct("TEA");
        type(find(R.id.productDetailMgmt_descriptionTextField), "TEH O");
        ((EditText) find(R.id.productDetailMgmt_priceEditTextField)).setText("3.00");
        // Apply writes the detail fields before the click returns, so the row is read without
        // waiting.
        click(find(R.id.productDetailMgmt_applyBtn));
        ProductEntity saved = query(() -> db().productDao().getProductByCode("TEA").get(0));
        assertEquals("TEH O", saved.description);
        assertEquals(3.0, saved.price, 0.001);

        // ADD UOM with code CTN, price 30.00, minimum 28.00, cost 20.00 and rate 12 adds a second
        // row under the same product code.
        click(find(R.id.productDetailMgmt_addUOMProduct));
        type(find(R.id.newUOMPopUpWin_UOMTextField), "CTN");
        ((EditText) find(R.id.newUOMPopUpWin_priceEditTextField)).setText("30.00");
        ((EditText) find(R.id.newUOMPopUpWin_minPriceEditTextField)).setText("28.00");
        ((EditText) find(R.id.newUOMPopUpWin_costEditTextField)).setText("20.00");
        type(find(R.id.newUOMPopUpWin_UOMRateTextField), "12");
        click(find(R.id.newUOMPopUpWin_createBtn));
        List<ProductEntity> uoms = query(() -> db().productDao().getProductByCode("TEA"));
        assertEquals(2, uoms.size());
        // The rows come back in no asserted order, so the CTN row is chosen by its UOM.
        ProductEntity ctn = uoms.get(0).UOM.equals("CTN") ? uoms.get(0) : uoms.get(1);
        assertEquals(12, ctn.UOMrate, 0.001);
        assertEquals(30, ctn.price, 0.001);
        // The new UOM row takes the description TEH O that Apply had just saved, not the seeded
        // one.
        assertEquals("TEH O", ctn.description);
        // Apply after ADD UOM, nothing else touched, keeps UNIT as the base UOM and CTN not base
        click(find(R.id.productDetailMgmt_applyBtn));
        for (ProductEntity u : query(() -> db().productDao().getProductByCode("TEA"))) {
            // The UOM is the assert message, so a failure names the row. isBase must be true for
            // UNIT only.
            assertEquals(u.UOM, u.UOM.equals("UNIT"), u.isBase);
        }

        // Adding CTN a second time sets the existing-UOM error on the UOM field and writes
        // nothing, so the count stays at 2.
        click(find(R.id.productDetailMgmt_addUOMProduct));
        type(find(R.id.newUOMPopUpWin_UOMTextField), "CTN");
        click(find(R.id.newUOMPopUpWin_createBtn));
        assertEquals(str(R.string.string_productHintExistUOM),
                String.valueOf(((TextInputLayout) find(R.id.newUOMPopUpWin_UOMTextField)).getError()));
        assertEquals(2, (int) query(() -> db().productDao().getProductByCode("TEA").size()));
    }

    @Test
    public void inactivateAfterApplyKeepsTheSavedPrice() throws Exception {
        launch(false);
        seedProduct("TEA", "UNIT", 2.5);
        openProduct("TEA");
        ((EditText) find(R.id.productDetailMgmt_priceEditTextField)).setText("3.00");
        click(find(R.id.productDetailMgmt_applyBtn));
        // Inactive comes right after Apply, and the row must still hold 3.00 rather than the
        // seeded 2.50.
        click(find(R.id.productDetailMgmt_inactiveBtn));
        ProductEntity saved = query(() -> db().productDao().getProductByCode("TEA").get(0));
        assertEquals(false, saved.isActive);
        assertEquals(3.0, saved.price, 0.001);
    }

    @Test
    public void renameProductCodeCascadesAndDeleteNeedsThePasscode() throws Exception {
        launch(false);
        seedProduct("TEA", "UNIT", 2.5);
        seedProduct("COFFEE", "UNIT", 3);
        // Barcode 955001 is bound to TEA/UNIT so the rename below can be checked to carry it over
        // to the new code.
        TestSetup.inBackground(() -> db().barcodeDao().insert(new BarCodeEntity("955001", "TEA", "UNIT")));
        openProduct("TEA");

        // Tapping the code label opens the rename popup. COFFEE already exists, so that rename is
        // refused.
        click(find(R.id.productDetailMgmt_product));
        type(find(R.id.renameCodePopUpWin_nameTextField), "COFFEE");
        click(find(R.id.renameCodePopUpWin_saveBtn));
        // The popup staying open with its save button, and TEA still having its row, show the
        // refusal.
        waitFor(() -> latestDialog().isShowing() && find(R.id.renameCodePopUpWin_saveBtn) != null);
        assertEquals(1, (int) query(() -> db().productDao().getProductByCode("TEA").size()));

        // TEA2 is free. The label, the product row and the barcode all move to the new code.
        type(find(R.id.renameCodePopUpWin_nameTextField), "TEA2");
        click(find(R.id.renameCodePopUpWin_saveBtn));
        waitFor(() -> "TEA2".equals(((TextView) find(R.id.productDetailMgmt_product)).getText().toString()));
        assertEquals(1, (int) query(() -> db().productDao().getProductByCode("TEA2").size()));
        assertEquals("955001", query(() -> db().barcodeDao().findWithProductCode("TEA2")).get(0).barcode);
        // The rename popup is closed by hand before the delete flow starts.
        latestDialog().dismiss();

        // Delete asks for a confirm and then a passcode. 000000 is refused and the row stays;
        // 123456 deletes the product together with its barcodes and returns to the list.
        click(find(R.id.productDetailMgmt_deleteProductBtn));
        dialogButton(str(R.string.string_deleteBtn));
        enterPasscode("000000");
        assertEquals(1, (int) query(() -> db().productDao().getProductByCode("TEA2").size()));
        enterPasscode("123456");
        waitFor(() -> destination() == R.id.nav_productMgmt);
        assertEquals(0, (int) query(() -> db().productDao().getProductByCode("TEA2").size()));
        assertEquals(0, (int) query(() -> db().barcodeDao().findWithProductCode("TEA2").size()));
    }

    /** Taps a tab of the product's detail screen (0 detail, 1 barcode, 2 promo, 3 stock). */
    private void productTab(int position) {
        TabLayout tabs = find(R.id.productDetailMgmtContainer_tabLayout);
        tabs.getTabAt(position).select();
        // Idling lets the chosen tab's content attach before the caller looks up its views.
        idle();
    }

    @Test
    public void addAndDeleteBarcodes() throws Exception {
        launch(false);
        seedProduct("TEA", "UNIT", 2.5);
        seedProduct("COFFEE", "UNIT", 3);
        // 955002 already belongs to COFFEE, so adding it to TEA must hit the existing-barcode
        // error and leave TEA with no barcodes.
        TestSetup.inBackground(() -> db().barcodeDao().insert(new BarCodeEntity("955002", "COFFEE", "UNIT")));
        openProduct("TEA");
        productTab(1);

        click(find(R.id.productBarcodeMgmt_addBarcodeBtn));
        type(find(R.id.addBarcodePopUpWin_barcodeTextField), "955002");
        type(find(R.id.addBarcodePopUpWin_UOMTextField), "UNIT");
        click(find(R.id.addBarcodePopUpWin_addBtn));
        TextInputLayout barcodeField = find(R.id.addBarcodePopUpWin_barcodeTextField);
        assertEquals(str(R.string.string_barcodeHintExistBarcode), String.valueOf(barcodeField.getError()));
        assertEquals(0, (int) query(() -> db().barcodeDao().findWithProductCode("TEA").size()));

        // The same field takes a free barcode, which is saved for TEA with UOM UNIT.
        type(barcodeField, "955001");
        click(find(R.id.addBarcodePopUpWin_addBtn));
        List<BarCodeEntity> barcodes = query(() -> db().barcodeDao().findWithProductCode("TEA"));
        assertEquals(1, barcodes.size());
        assertEquals("955001", barcodes.get(0).barcode);
        assertEquals("UNIT", barcodes.get(0).UOM);

        RecyclerView list = find(R.id.productBarcodeMgmt_recycleview);
        // The list fills in later, so the test waits for its one row before reaching into it.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Long-pressing the item opens the delete confirm. The idle lets that dialog appear before
        // dialogButton looks for it.
        row(list, 0).findViewById(R.id.barcodeList_barcodeItem).performLongClick();
        idle();
        dialogButton(str(R.string.string_deleteBtn));
        waitFor(() -> query(() -> db().barcodeDao().findWithProductCode("TEA").isEmpty()));
    }

    @Test
    public void promotionForACustomerIsCreatedAndDeleted() throws Exception {
        launch(false);
        seedProduct("TEA", "UNIT", 2.5);
        openProduct("TEA");
        productTab(2);
        click(find(R.id.productPromotionsMgmt_addPromotionBtn));
        assertEquals(R.id.nav_promotionsDetailMgmt, destination());
        // With the company basis chosen and no customer picked, create is refused: the hint shows
        // in the name label and no promotion row is written.
        click(find(R.id.promotionDetailMgmt_basedOnRadio_company));
        ((EditText) find(R.id.promotionDetailMgmt_quantityEditTextField)).setText("10");
        click(find(R.id.promotionDetailMgmt_createBtn));
        assertEquals(str(R.string.string_productPromotionsHintPlsChooseCustomer),
                ((TextView) find(R.id.promotionDetailMgmt_customerCompanyName)).getText().toString());
        assertTrue(query(() -> db().promotionsDAO().getAll()).isEmpty());

        // The customer button goes to the customer list. Picking the first row comes back to the
        // promotion with that customer's code in the button.
        click(find(R.id.promotionDetailMgmt_customerCodeBtn));
        assertEquals(R.id.nav_customerlist, destination());
        RecyclerView customers = find(R.id.customerList_recyclerview);
        waitFor(() -> customers.getAdapter().getItemCount() > 0);
        click(row(customers, 0));
        assertEquals(R.id.nav_promotionsDetailMgmt, destination());
        assertEquals("300-C30001", ((TextView) find(R.id.promotionDetailMgmt_customerCodeBtn)).getText().toString());
        ((EditText) find(R.id.promotionDetailMgmt_unitPriceEditTextField)).setText("2.00");
        // Once a unit price is set, create saves the promotion and returns to the product's tabs.
        // The saved row keeps the customer and the quantity of 10.
        click(find(R.id.promotionDetailMgmt_createBtn));
        waitFor(() -> destination() == R.id.nav_productDetailMgmtContainer);
        List<PromotionsEntity> promotions = query(() -> db().promotionsDAO().findByProduct("TEA"));
        assertEquals(1, promotions.size());
        assertEquals("300-C30001", promotions.get(0).company);
        assertEquals(10, promotions.get(0).quantity, 0.001);

        // The promotion tab is selected again after the return, so its list is the one on screen.
        productTab(2);
        RecyclerView list = find(R.id.productPromotionsMgmt_recycleview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Opening the promotion and deleting it takes a confirm and then the passcode, after which
        // TEA has no promotions.
        click(row(list, 0).findViewById(R.id.promotionsList_linearLayout));
        click(find(R.id.promotionDetailMgmt_deleteBtn));
        dialogButton(str(R.string.string_deleteBtn));
        enterPasscode("123456");
        waitFor(() -> query(() -> db().promotionsDAO().findByProduct("TEA").isEmpty()));
    }

    @Test
    public void aStartDatePickedWestOfUtcIsSavedAsThePickedDay() throws Exception {
        // TimeZone.setDefault changes the zone for the whole JVM, so the old zone is kept and
        // restored in finally to keep later tests unaffected.
        TimeZone zone = TimeZone.getDefault();
        // A Material date picker gives the chosen day as UTC midnight. In New York that instant is
        // 19:00 or 20:00 on the day before, so formatting it in the local zone would save the
        // wrong day.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            launch(false);
            seedProduct("TEA", "UNIT", 2.5);
            openProduct("TEA");
            productTab(2);
            click(find(R.id.productPromotionsMgmt_addPromotionBtn));
            click(find(R.id.promotionDetailMgmt_setStartDateSwitch));
            click(find(R.id.promotionDetailMgmt_startDateBtn));
            click(find(com.google.android.material.R.id.confirm_button)); // the picker opens on today
            click(find(R.id.promotionDetailMgmt_createBtn));
            waitFor(() -> destination() == R.id.nav_productDetailMgmtContainer);
            // The expected value is today in the default (New York) zone, in the yyyy/MM/dd form
            // that dateFrom holds.
            assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()),
                    query(() -> db().promotionsDAO().findByProduct("TEA")).get(0).dateFrom);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Opens the maintain-stock dialog, picks In or Out, fills in the price and quantity, then
     * saves. It does not wait, so callers poll the stock rows themselves.
     */
    private void maintainStock(boolean in, String quantity, String totalPrice) {
        click(find(R.id.productStockBalance_maintainStockBtn));
        click(find(in ? R.id.maintainStock_InRadio : R.id.maintainStock_OutRadio));
        ((EditText) find(R.id.maintainStock_price)).setText(totalPrice);
        ((EditText) find(R.id.maintainStock_quantity)).setText(quantity);
        click(find(R.id.maintainStock_saveButton));
    }

    @Test
    public void maintainStockThenClearAndSettle() throws Exception {
        launch(false);
        seedProduct("TEA", "UNIT", 2.5);
        openProduct("TEA");
        productTab(3);
        // An empty quantity keeps the dialog open, with its save button still shown, and writes no
        // stock row. Cancel then closes it.
        maintainStock(true, "", "10.00");
        assertTrue(find(R.id.maintainStock_saveButton).isShown());
        click(find(R.id.maintainStock_cancelButton));
        assertTrue(query(() -> db().stockTransDAO().getProductRecord("TEA")).isEmpty());

        maintainStock(true, "10", "10.00");
        waitFor(() -> query(() -> db().stockTransDAO().getProductRecord("TEA").size()) == 1);
        // Stock in 10, then out 4, gives 10 - 4 = 6 both on the balance label and from the balance
        // query.
        maintainStock(false, "4", "8.00");
        waitFor(() -> "6".equals(((TextView) find(R.id.productStockBalance_stockBalance)).getText().toString()));
        assertEquals(6, query(() -> db().stockTransDAO().getProductStockBalance("TEA")), 0.001);

        View settle = find(R.id.productStockBalance_clearAndSettlementButton);
        // Only ACTION_DOWN is sent, and the clock is then moved on 5 seconds with no up event, so
        // the button sees a held press before the confirm dialog is answered.
        settle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idleFor(5000);
        dialogButton(str(R.string.string_productStockMaintainHintClearAndSettlementBtn));
        enterPasscode("123456");
        // After settlement with the passcode, TEA's stock records are reduced to a single row
        // carrying the balance of 6.
        waitFor(() -> query(() -> db().stockTransDAO().getProductRecord("TEA").size()) == 1);
        assertEquals(6, query(() -> db().stockTransDAO().getProductRecord("TEA")).get(0).quantity, 0.001);
    }

    @Test
    public void stockInAtATotalPriceIsSavedAsStockIn() throws Exception {
        launch(false);
        seedProduct("TEA", "UNIT", 2.5);
        openProduct("TEA");
        productTab(3);
        click(find(R.id.productStockBalance_maintainStockBtn));
        click(find(R.id.maintainStock_InRadio));
        // With the total-price option, 48.00 is the price of all 24 units, so the saved unit cost
        // is 48.00 / 24 = 2.00.
        click(find(R.id.maintainStock_TotalPriceRadio));
        ((EditText) find(R.id.maintainStock_price)).setText("48.00");
        ((EditText) find(R.id.maintainStock_quantity)).setText("24");
        click(find(R.id.maintainStock_saveButton));
        waitFor(() -> query(() -> db().stockTransDAO().getProductRecord("TEA").size()) == 1);
        assertEquals(24, query(() -> db().stockTransDAO().getProductRecord("TEA")).get(0).quantity, 0.001);
        assertEquals(2, query(() -> db().stockTransDAO().getProductRecord("TEA")).get(0).cost, 0.001);
    }

    @Test
    public void withTheLinkServerProductSavesAreSentToIt() throws Exception {
        launch(true);
        drawer(R.id.nav_productMgmt);
        click(find(R.id.productListMgmt_addNewProduct));
        type(find(R.id.newProduct_productCodeTextField), "TEA");
        type(find(R.id.newProduct_descriptionTextField), "TEH TARIK");
        ((EditText) find(R.id.newProduct_priceEditTextField)).setText("2.50");
        click(find(R.id.newProduct_createButton));
        waitFor(() -> destination() == R.id.nav_productMgmt);
        // One new_item request reaches the server. The server's item row holds the description,
        // and its dockey is written back to the local row.
        assertEquals(1, server.requests("new_item").size());
        assertEquals("TEH TARIK", server.rows("item").get(0).getAsJsonObject().get("description").getAsString());
        ProductEntity local = query(() -> db().productDao().getProductByCode("TEA").get(0));
        assertEquals(server.rows("item").get(0).getAsJsonObject().get("dockey").getAsInt(), local.dockey);

        // The create ended on the list, so the product is opened from there without the drawer.
        openProductFromList("TEA");
        type(find(R.id.productDetailMgmt_descriptionTextField), "TEH O");
        click(find(R.id.productDetailMgmt_applyBtn));
        // The edit is polled for on both the server's item row and the local row, since neither is
        // asserted to be ready when the click returns.
        waitFor(() -> "TEH O".equals(server.rows("item").get(0).getAsJsonObject().get("description").getAsString()));
        waitFor(() -> "TEH O".equals(query(() -> db().productDao().getProductByCode("TEA").get(0)).description));

        // A barcode added on the barcode tab reaches the server's barcode rows as well as the
        // local table.
        productTab(1);
        click(find(R.id.productBarcodeMgmt_addBarcodeBtn));
        type(find(R.id.addBarcodePopUpWin_barcodeTextField), "955001");
        type(find(R.id.addBarcodePopUpWin_UOMTextField), "UNIT");
        click(find(R.id.addBarcodePopUpWin_addBtn));
        waitFor(() -> query(() -> db().barcodeDao().findWithProductCode("TEA")).size() == 1);
        assertEquals("955001", server.rows("barcode").get(0).getAsJsonObject().get("barcode").getAsString());
    }

    @Test
    public void aScrollWhileTheSearchRunsLeavesTheListWhole() throws Exception {
        // Products P10 to P49 (40 rows) are seeded before launch so the list loads all of them on
        // first display.
        for (int i = 10; i < 50; i++) seedProduct("P" + i, "UNIT", 1);
        launch(false);
        drawer(R.id.nav_productMgmt);
        RecyclerView rows = find(R.id.product_recycleview);
        waitFor(() -> rows.getAdapter().getItemCount() == 40);
        ((SearchView) find(R.id.search_product)).setQuery("P15", false);
        // The running threads are recorded first, so the search worker can be told apart as a
        // thread that did not exist before.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        shadowMainLooper().runOneTask(); // the debounced search starts its worker
        for (Thread t : Thread.getAllStackTraces().keySet()) if (!before.contains(t)) t.join(5000); // it has posted
        rows.scrollBy(0, 300); // the user scrolls before the result is shown
        idle();
        // Among P10 to P49 only P15 matches, so a single row shows the filtered result was applied
        // whole even though the scroll came while it was pending.
        assertEquals(1, rows.getAdapter().getItemCount());
    }
}
