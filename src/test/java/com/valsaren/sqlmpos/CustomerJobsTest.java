/*
 * Drives the customer management screens through the navigation drawer and checks each result in
 * the Room database. It covers creating customers with a generated or a typed code, searching,
 * editing, renaming, and deleting with a passcode. It also checks the protected default customer
 * and a create that goes through the link server. Each test calls launch first, with true only
 * where the link server is used, then moves through the screens with the click, type and wait
 * helpers it inherits.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerJobsTest extends MgmtJobsBase {

    /**
     * String.valueOf turns a null error into the text "null", so a field without an error fails
     * the equality check instead of throwing.
     */
    private String error(int fieldId) {
        return String.valueOf(((TextInputLayout) find(fieldId)).getError());
    }

    @Test
    public void createCustomersWithAutoAndOwnCodes() throws Exception {
        launch(false);
        drawer(R.id.nav_customerMgmt);
        assertEquals(R.id.nav_customerMgmt, destination());
        click(find(R.id.customerMgmt_addNewCustomer));
        assertEquals(R.id.nav_newCustomer, destination());
        // Pressing create with an empty name must keep the form open and flag the company field.
        click(find(R.id.newCustomer_createBtn));
        assertEquals(str(R.string.string_hintEmptyCustomerName), error(R.id.newCustomer_companyTextField));

        type(find(R.id.newCustomer_companyTextField), "ALPHA TRADING");
        type(find(R.id.newCustomer_phoneTextField), "0312345678");
        click(find(R.id.newCustomer_createBtn));
        assertEquals(R.id.nav_customerMgmt, destination());
        // With no code typed, the saved customer is expected under the generated code 300-A0001.
        CustomerEntity alpha = query(() -> db().customerDAO().findWithCode("300-A0001"));
        assertNotNull(alpha);
        assertEquals("ALPHA TRADING", alpha.companyName);
        assertEquals("0312345678", alpha.phone);

        click(find(R.id.customerMgmt_addNewCustomer));
        // The switch lets the code be typed by hand; the first code typed is the one the default
        // customer already holds, so the form must show the exists error and save nothing.
        click(find(R.id.newCustomer_codeFollowAccSwitch));
        type(find(R.id.newCustomer_codeTextField), "300-C30001");
        type(find(R.id.newCustomer_companyTextField), "BETA");
        click(find(R.id.newCustomer_createBtn));
        assertEquals(str(R.string.string_hintExistCustomerCode), error(R.id.newCustomer_codeTextField));
        type(find(R.id.newCustomer_codeTextField), "300-B9");
        click(find(R.id.newCustomer_createBtn));
        assertEquals("BETA", query(() -> db().customerDAO().findWithCode("300-B9")).companyName);
    }

    @Test
    public void browseEditRenameAndDeleteACustomer() throws Exception {
        launch(false);
        // The customer is inserted off the main thread before the screen opens, so the list can
        // load it.
        TestSetup.inBackground(() -> db().customerDAO().insert(new CustomerEntity("300-G0001", "", "GAMMA", "", 1, "",
                "", 0, "", "", "", "", "", "", "17", "MYS", "", "", "", "")));
        drawer(R.id.nav_customerMgmt);
        SearchView search = find(R.id.customerMgmt_search);
        // The query is lower case while the stored name is upper case, so the search must match
        // either case; idleFor lets the search run before the list is read.
        search.setQuery("gamma", false);
        idleFor(400);
        RecyclerView list = find(R.id.customerMgmt_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1
                && "GAMMA".equals(((TextView) row(list, 0).findViewById(R.id.customerList_companyName)).getText().toString()));
        click(row(list, 0));
        assertEquals(R.id.nav_customerDetail, destination());

        type(find(R.id.customerDetail_companyTextField), "GAMMA SDN BHD");
        click(find(R.id.customerDetail_applyBtn));
        assertEquals("GAMMA SDN BHD", query(() -> db().customerDAO().findWithCode("300-G0001")).companyName);

        click(find(R.id.customerDetail_code));
        type(find(R.id.renameCodePopUpWin_nameTextField), "300-C30001");
        click(find(R.id.renameCodePopUpWin_saveBtn));
        // Renaming to a code already in use must leave a dialog up and keep the old code in the
        // database.
        waitFor(() -> latestDialog().isShowing());
        assertNotNull(query(() -> db().customerDAO().findWithCode("300-G0001")));
        type(find(R.id.renameCodePopUpWin_nameTextField), "300-G0002");
        click(find(R.id.renameCodePopUpWin_saveBtn));
        waitFor(() -> "300-G0002".equals(((TextView) find(R.id.customerDetail_code)).getText().toString()));
        assertNotNull(query(() -> db().customerDAO().findWithCode("300-G0002")));
        assertNull(query(() -> db().customerDAO().findWithCode("300-G0001")));
        latestDialog().dismiss();

        click(find(R.id.customerDetail_deleteCustomerBtn));
        // Deleting needs the delete button in the confirmation dialog and then the passcode before
        // the screen returns to the list.
        dialogButton(str(R.string.string_deleteBtn));
        enterPasscode("123456");
        waitFor(() -> destination() == R.id.nav_customerMgmt);
        assertNull(query(() -> db().customerDAO().findWithCode("300-G0002")));
    }

    @Test
    public void theDefaultCashCustomerCannotBeDeleted() throws Exception {
        launch(false);
        drawer(R.id.nav_customerMgmt);
        RecyclerView list = find(R.id.customerMgmt_recyclerview);
        // On a fresh install the list holds one customer, the one with code 300-C30001; pressing
        // delete on it must leave the detail screen open and the row in place.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0));
        click(find(R.id.customerDetail_deleteCustomerBtn));
        assertEquals(R.id.nav_customerDetail, destination());
        assertNotNull(query(() -> db().customerDAO().findWithCode("300-C30001")));
    }

    @Test
    public void withTheLinkServerANewCustomerTakesTheServersCode() throws Exception {
        launch(true);
        drawer(R.id.nav_customerMgmt);
        click(find(R.id.customerMgmt_addNewCustomer));
        type(find(R.id.newCustomer_companyTextField), "DELTA");
        click(find(R.id.newCustomer_createBtn));
        // With the link server the local row appears under 300-C0001 rather than 300-A0001, after
        // one new_customer request has carried the name to the server.
        waitFor(() -> query(() -> db().customerDAO().findWithCode("300-C0001")) != null);
        assertEquals(1, server.requests("new_customer").size());
        assertEquals("DELTA", server.rows("customer").get(0).getAsJsonObject().get("companyName").getAsString());
    }
}
