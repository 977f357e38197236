/*
 * Exercises the Synchronize screen against the base class's link server. Each test seeds server
 * tables as JSON rows, launches the app, clicks a sync button and then polls, with
 * TestSetup.waitFor, either Room (through query) or the screen until the job's result shows. Other
 * tests check that downloaded payments and users are used straight away, that product images
 * download and delete, that a stopped server leaves local rows alone, and that a new customer is
 * pushed to the server and a duplicate code is refused. Polling is needed because the downloads
 * finish off the main thread.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Sync.SyncEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

/** Synchronize screen downloads, product images, connection test, pushing edits. */
@RunWith(RobolectricTestRunner.class)
public class SynchronizeJobsTest extends LinkServerJobsSetup {

    /**
     * Seeds one row set per server table name. The download test below checks these exact rows, so
     * changing a code, a product or a row count here means changing its asserts too.
     */
    private void putMasterData() {
        server.putRows("user", "[{\"name\":\"MARY\",\"loginId\":\"MARY\",\"password\":\"222222\",\"isCashier\":true,\"canvoid\":true}]");
        server.putRows("payment", "[{\"type\":\"CARD\",\"accountCode\":\"320-100\",\"accountName\":\"CARD\",\"enable\":true,\"paymentName\":\"VISA\",\"merchantID\":\"\",\"merchantKey\":\"\"}]");
        // Two item rows, APPLE with dockey 7 and PEAR with dockey 8; the product download is
        // expected to store both, with APPLE first.
        server.putRows("item", "[{\"dockey\":7,\"product\":\"APPLE\",\"description\":\"RED APPLE\",\"price\":2.5,\"UOM\":\"UNIT\",\"UOMrate\":1,\"isBase\":true,\"isActive\":true,\"stockGroup\":\"DEFAULT\",\"salesTax\":\"\",\"tariff\":\"\",\"IRBM_Classification\":\"022\"},"
                + "{\"dockey\":8,\"product\":\"PEAR\",\"description\":\"PEAR\",\"price\":3,\"UOM\":\"UNIT\",\"UOMrate\":1,\"isBase\":true,\"isActive\":true,\"stockGroup\":\"DEFAULT\",\"salesTax\":\"\",\"tariff\":\"\",\"IRBM_Classification\":\"022\"}]");
        server.putRows("tax", "[{\"code\":\"SV6\",\"description\":\"SERVICE 6%\",\"taxType\":1,\"taxAccount\":\"\",\"taxReturnAccount\":\"\",\"taxRate\":\"6%\",\"isActive\":true}]");
        server.putRows("barcode", "[{\"barcode\":\"955000001\",\"product\":\"APPLE\",\"UOM\":\"UNIT\"}]");
        server.putRows("stock_group", "[{\"code\":\"DEFAULT\",\"description\":\"DEFAULT GROUP\",\"costingMethod\":0}]");
        server.putRows("pricetag", "[{\"priceTag\":\"MEMBER\"}]");
        // A MEMBER price for APPLE, tied to the MEMBER price tag seeded above and to the second
        // customer's priceTag below.
        server.putRows("st_item_price", "[{\"product\":\"APPLE\",\"UOM\":\"UNIT\",\"company\":\"\",\"priceTag\":\"MEMBER\",\"price\":2,\"quantity\":1,\"discount\":\"\",\"dtlKey\":1,\"dateFrom\":\"2020/01/01\",\"dateTo\":\"2099/12/31\"}]");
        // Two customers; the second uses the MEMBER price tag, and the test expects exactly two
        // customer rows after the download.
        server.putRows("customer", "[{\"code\":\"300-C0001\",\"companyName\":\"CASH SALES\",\"priceTag\":\"\",\"TIN\":\"EI00000000010\",\"idType\":1,\"country\":\"MYS\"},"
                + "{\"code\":\"300-A0001\",\"companyName\":\"ALPHA SDN BHD\",\"priceTag\":\"MEMBER\",\"TIN\":\"C1234567890\",\"idType\":2,\"country\":\"MYS\"}]");
        server.putRows("category", "[{\"category\":\"FRUIT\",\"oldCategory\":\"FRUIT\",\"name\":\"Fruit\",\"seq\":0,\"btnColor\":-1,\"textColor\":-16777216}]");
        server.putRows("category_product", "[{\"category\":\"FRUIT\",\"oldCategory\":\"FRUIT\",\"product\":\"APPLE\",\"oldProduct\":\"APPLE\",\"dockey\":7,\"description\":\"RED APPLE\",\"seq\":0}]");
        server.putRows("template", "[{\"code\":\"T1\",\"description\":\"FRUIT BOX\",\"refPrice\":5,\"isActive\":true}]");
        server.putRows("template_detail", "[{\"code\":\"T1\",\"productCode\":\"APPLE\",\"description\":\"RED APPLE\",\"quantity\":2,\"UOM\":\"UNIT\",\"price\":2.5,\"discount\":\"\",\"amount\":5,\"remark\":\"\"}]");
    }

    @Test
    public void downloadsOneTableThenAllTablesIntoRoomWithLastSyncTimes() throws Exception {
        putMasterData();
        launch();
        open(R.id.nav_synchronize);
        // Waits until the label has any text, so the next assert reads the value the screen
        // loaded: "never been" before any product download.
        TestSetup.waitFor(() -> !"".contentEquals(((TextView) activity.findViewById(R.id.sync_lastUpdateProductTime)).getText()), 5000);
        assertEquals("never been", ((TextView) activity.findViewById(R.id.sync_lastUpdateProductTime)).getText().toString());

        click(R.id.sync_UpdateProductBtn);
        // Both seeded items must be in Room before the label is checked.
        TestSetup.waitFor(() -> query(() -> db().productDao().getAll()).size() == 2, 10000);
        // The button showing again is taken as the end of the job, so the time label read below is
        // final.
        TestSetup.waitFor(() -> activity.findViewById(R.id.sync_UpdateProductBtn).getVisibility() == View.VISIBLE, 5000);
        ProductEntity apple = query(() -> db().productDao().getAll()).get(0);
        assertEquals("APPLE", apple.product);
        assertEquals(7, apple.dockey);
        assertNotEquals("never been", ((TextView) activity.findViewById(R.id.sync_lastUpdateProductTime)).getText().toString());

        click(R.id.sync_UpdateAllBtn);
        // Lets the main looper run for up to five seconds, so the work posted by Update All goes
        // ahead.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // Polls the single sync-time row until each of the eleven table times below is set; null
        // or "never been" means that table is not done yet. The product images time is not part of
        // this check.
        TestSetup.waitFor(() -> {
            SyncEntity sync = query(() -> db().syncDao().getSynctime());
            for (String time : new String[]{sync.lastUpdateUserTime, sync.lastUpdatePaymentsTime, sync.lastUpdateTaxTime,
                    sync.lastUpdateBarcodeTime, sync.lastUpdateStockGroupTime, sync.lastUpdatePriceTagTime,
                    sync.lastUpdatePromotionsTime, sync.lastUpdateCustomerTime, sync.lastUpdateCategoryTime,
                    sync.lastUpdateCategoryProductTime, sync.lastUpdateTemplateTime}) {
                if (time == null || time.equals("never been")) return false;
            }
            return true;
        }, 15000);
        // The downloads replace what was there with the server's rows.
        assertEquals("MARY", query(() -> db().userDAO().getAll()).get(0).loginId);
        // One user row was seeded, yet two users are expected, with MARY first; likewise two
        // payments from one seeded payment row.
        assertEquals(2, query(() -> db().userDAO().getAll()).size());
        assertEquals(2, query(() -> db().paymentsDAO().getAll()).size());
        assertEquals("SV6", query(() -> db().taxDAO().getAll()).get(0).code);
        assertEquals("955000001", query(() -> db().barcodeDao().getAll()).get(0).barcode);
        assertEquals("DEFAULT", query(() -> db().stockGroupDAO().getAll()).get(0).code);
        assertEquals("MEMBER", query(() -> db().priceTagDAO().getAll()).get(0).priceTag);
        // One promotion row is expected, although no server table in putMasterData is named for
        // promotions.
        assertEquals(1, query(() -> db().promotionsDAO().getAll()).size());
        java.util.List<CustomerEntity> customers = query(() -> db().customerDAO().getAll());
        assertEquals(2, customers.size());
        assertEquals("FRUIT", query(() -> db().categoryDAO().getAllOrderBySeq()).get(0).category);
        assertEquals("APPLE", query(() -> db().categoryProductDAO().getAll()).get(0).product);
        assertEquals("T1", query(() -> db().templateDAO().getAll()).get(0).code);
        assertEquals("APPLE", query(() -> db().templateDetailDAO().getAll()).get(0).productCode);
        // The screen's own template label must also leave "never been", not just the time stored
        // in Room.
        TestSetup.waitFor(() -> !"never been".equals(((TextView) activity.findViewById(R.id.sync_lastUpdateTemplateTime)).getText().toString()), 5000);
    }

    /** Payments and users downloaded on the Synchronize page are used at once: Pay offers the new payments. */
    @Test
    public void downloadedPaymentsAndUsersAreUsedWithoutARestart() throws Exception {
        server.putRows("user", "[{\"name\":\"BOSS\",\"loginId\":\"ADMIN\",\"password\":\"123456\",\"isCashier\":true}]");
        server.putRows("payment", "[{\"type\":\"CARD\",\"accountCode\":\"320-100\",\"accountName\":\"CARD\",\"enable\":true,\"paymentName\":\"VISA\"}]");
        server.putRows("item", "[{\"dockey\":7,\"product\":\"APPLE\",\"description\":\"RED APPLE\",\"price\":2.5,\"UOM\":\"UNIT\",\"UOMrate\":1,\"isBase\":true,\"isActive\":true,\"stockGroup\":\"DEFAULT\",\"salesTax\":\"\",\"IRBM_Classification\":\"022\"}]");
        launch();
        open(R.id.nav_synchronize);
        // Both downloads are started back to back; the wait below needs both buttons visible
        // again.
        click(R.id.sync_UpdatePaymentsBtn);
        click(R.id.sync_UpdateUserBtn);
        TestSetup.waitFor(() -> activity.findViewById(R.id.sync_UpdatePaymentsBtn).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.sync_UpdateUserBtn).getVisibility() == View.VISIBLE, 10000);
        // the session cashier is the downloaded ADMIN row
        TestSetup.waitFor(() -> "BOSS".equals(activity.mainViewModel.userCashier.name), 5000);

        open(R.id.nav_counter);
        openCounter("0.00");
        // Lets queued main-thread work run for up to three seconds after the counter is opened.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        click(R.id.addNewBill);
        click(R.id.addProductSelf);
        androidx.recyclerview.widget.RecyclerView products = activity.findViewById(R.id.product_recycleview);
        // The product list must show exactly the one downloaded item before a row can be clicked.
        TestSetup.waitFor(() -> products.getAdapter().getItemCount() == 1, 10000);
        ShadowLooper.idleMainLooper();
        // A RecyclerView binds view holders only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition would return null.
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1080, 1920);
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(R.id.product_cartCardView);
        click(R.id.PayButton);
        // The pay choices come from the latest popup window's list view.
        android.widget.ListAdapter menu = ((android.widget.ListView) org.robolectric.Shadows.shadowOf(app).getLatestPopupWindow()
                .getContentView().findViewById(com.skydoves.powermenu.R.id.power_menu_listView)).getAdapter();
        // Two entries are expected after a single payment was downloaded, with the downloaded VISA
        // first.
        assertEquals(2, menu.getCount());
        assertEquals("VISA", String.valueOf(((com.skydoves.powermenu.PowerMenuItem) menu.getItem(0)).title));
    }

    @Test
    public void productImagesDownloadThenDeleteAll() throws Exception {
        server.putRows("item", "[{\"dockey\":7,\"product\":\"APPLE\",\"description\":\"RED APPLE\",\"price\":2.5,\"UOM\":\"UNIT\",\"UOMrate\":1,\"isBase\":true,\"isActive\":true}]");
        // The image file is named by the item's dockey, 7, matching the one seeded item row.
        Path image = server.dataDir().resolve("link/images/7.jpg");
        Files.createDirectories(image.getParent());
        // These bytes are written on the server side and compared byte for byte with the saved
        // copy below.
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};
        Files.write(image, jpeg);
        launch();
        open(R.id.nav_synchronize);
        click(R.id.sync_UpdateProductBtn);
        TestSetup.waitFor(() -> query(() -> db().productDao().getAll()).size() == 1, 10000);

        click(R.id.sync_downloadProductImages);
        // Where the app is expected to store the image: itemImages/7.jpg under its external files
        // directory.
        File saved = new File(activity.getExternalFilesDir(""), "itemImages/7.jpg");
        TestSetup.waitFor(saved::exists, 10000);
        // The product images sync time must be set and no longer "never been".
        TestSetup.waitFor(() -> query(() -> db().syncDao().getSynctime()).lastUpdateProductImagesTime != null
                && !"never been".equals(query(() -> db().syncDao().getSynctime()).lastUpdateProductImagesTime), 5000);
        assertTrue(java.util.Arrays.equals(jpeg, Files.readAllBytes(saved.toPath())));

        click(R.id.sync_DeleteAllProductImages);
        // The confirmation is the latest dialog; its button carrying the delete-all text confirms
        // the deletion.
        Dialog confirm = latestDialog();
        button(confirm, activity.getString(R.string.string_syncDeleteAllProductImagesBtn)).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(saved.exists());
        // The same dialog then shows the deleted title, so it is read again after the click.
        assertTrue(textOf(confirm.getWindow().getDecorView()).contains(activity.getString(R.string.string_syncDeleteAllProductImagesDeletedTitle)));
    }

    @Test
    public void testServerConnectionsReportsTheLinkServer() throws Exception {
        launch();
        open(R.id.nav_synchronize);
        click(R.id.sync_TestServerConnections);
        TestSetup.waitFor(() -> textOf(latestDialog().getWindow().getDecorView())
                .contains(activity.getString(R.string.string_syncTestLinkSuccess)), 5000);
        // Exactly one test_link request reaches the server per connection test.
        assertEquals(1, server.requests("test_link").size());
    }

    /** The link server unreachable: a download keeps the local rows and tells of the failure; so does the connection test. */
    @Test
    public void unreachableLinkServerKeepsLocalRowsAndReportsFailure() throws Exception {
        launch();
        open(R.id.nav_synchronize);
        // Counted before the server stops, so the failed download can be shown to leave Room
        // unchanged.
        int usersBefore = query(() -> db().userDAO().getAll()).size();
        server.stop();

        click(R.id.sync_UpdateUserBtn);
        TestSetup.waitFor(() -> activity.findViewById(R.id.sync_UpdateUserBtn).getVisibility() == View.VISIBLE, 10000);
        assertEquals(usersBefore, query(() -> db().userDAO().getAll()).size());
        // The existing ADMIN row stays first after the failed download.
        assertEquals("ADMIN", query(() -> db().userDAO().getAll()).get(0).loginId);
        // The toast starts with the general fail text followed by " Users".
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(activity.getString(R.string.string_generalFail) + " Users"));
        // The user sync time is left at "never been" after the failure.
        assertEquals("never been", ((TextView) activity.findViewById(R.id.sync_lastUpdateUserTime)).getText().toString());

        click(R.id.sync_TestServerConnections);
        // The connection test dialog must show the cross mark and, below, must not show the
        // success text.
        TestSetup.waitFor(() -> textOf(latestDialog().getWindow().getDecorView()).contains("\u2716"), 10000);
        assertFalse(textOf(latestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.string_syncTestLinkSuccess)));
    }

    /**
     * Push a local master-data edit: a new customer goes to the link server, which gives its code,
     * then into Room; a code the server already holds is refused and stays out of Room.
     */
    @Test
    public void newCustomerIsPushedToTheLinkServerAndARefusedOneStaysOut() throws Exception {
        // The server already holds 300-B0001, which the second attempt reuses.
        server.putRows("customer", "[{\"code\":\"300-B0001\",\"companyName\":\"BETA\"}]");
        launch();
        open(R.id.nav_newCustomer);
        ((TextView) activity.findViewById(R.id.newCustomer_companyEditText)).setText("ALPHA TRADING");
        click(R.id.newCustomer_createBtn);
        // The first new customer is given code 300-C0001 and appears in Room under it.
        TestSetup.waitFor(() -> query(() -> db().customerDAO().findWithCode("300-C0001")) != null, 10000);
        assertEquals("ALPHA TRADING", query(() -> db().customerDAO().findWithCode("300-C0001")).companyName);
        // Index 1 is the customer appended after the seeded BETA row.
        assertEquals("ALPHA TRADING", server.rows("customer").get(1).getAsJsonObject().get("companyName").getAsString());
        assertEquals("300-C0001", server.rows("customer").get(1).getAsJsonObject().get("code").getAsString());

        open(R.id.nav_newCustomer);
        // The switch is clicked before a code is typed by hand into the code field.
        click(R.id.newCustomer_codeFollowAccSwitch);
        ((TextView) activity.findViewById(R.id.newCustomer_codeEditText)).setText("300-B0001");
        ((TextView) activity.findViewById(R.id.newCustomer_companyEditText)).setText("BETA AGAIN");
        click(R.id.newCustomer_createBtn);
        // A code the server already holds is refused with a toast containing "already exists".
        TestSetup.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("already exists"), 10000);
        assertEquals(null, query(() -> db().customerDAO().findWithCode("300-B0001")));
        // The server still holds two rows: BETA and ALPHA TRADING.
        assertEquals(2, server.rows("customer").size());
    }
}
