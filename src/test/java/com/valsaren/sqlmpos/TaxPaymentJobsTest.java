/*
 * Drives tax-code and payment-method management, plus the apply-tax setting, through the drawer
 * using the base class's launch, drawer, passcode, click, find and query helpers. The tax and
 * payment screens ask for a passcode first: "123456" opens them, and a third wrong try sends the
 * app to the counter. After each create, edit or delete, the tests check both where the app lands
 * and the Room rows through the DAOs, and form errors through each field's TextInputLayout.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.database.Tax.TaxEntity;
import com.valsaren.sqlmpos.ui.taxMgmt.TaxDetailMgmtFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Tax codes and payment methods: ADMIN-passcode screens of the drawer, and the apply-tax setting. */
@RunWith(RobolectricTestRunner.class)
public class TaxPaymentJobsTest extends MgmtJobsBase {

    /**
     * String.valueOf turns a missing error into "null" instead of throwing, so asserts compare
     * plain text.
     */
    private String error(int fieldId) {
        return String.valueOf(((TextInputLayout) find(fieldId)).getError());
    }

    /**
     * Dropdown fields are TextInputLayouts whose edit text is an AutoCompleteTextView; choose
     * picks an entry from it.
     */
    private AutoCompleteTextView dropDown(int fieldId) {
        return (AutoCompleteTextView) ((TextInputLayout) find(fieldId)).getEditText();
    }

    @Test
    public void taxListNeedsTheAdminPasscodeAndLeavesAfterThreeWrongTries() throws Exception {
        launch(false);
        drawer(R.id.nav_taxMgmt);
        assertEquals(R.id.nav_taxMgmt, destination());
        // The list stays hidden until the passcode is accepted.
        assertFalse(activity.findViewById(R.id.taxMgmt_LinearLayout).isShown());
        enterPasscode("111111");
        enterPasscode("222222");
        assertEquals(R.id.nav_taxMgmt, destination());
        // The first two wrong passcodes keep the tax screen; the third leaves it for the counter.
        enterPasscode("333333");
        assertEquals(R.id.nav_counter, destination());

        drawer(R.id.nav_taxMgmt);
        enterPasscode("123456");
        assertTrue(find(R.id.taxMgmt_LinearLayout).isShown());
    }

    @Test
    public void createEditAndDeleteATaxCode() throws Exception {
        launch(false);
        drawer(R.id.nav_taxMgmt);
        enterPasscode("123456");
        click(find(R.id.taxMgmt_addTaxBtn));
        assertEquals(R.id.nav_taxDetailMgmt, destination());
        click(find(R.id.taxDetailMgmt_createBtn));
        // Creating with an empty code shows the empty-code error and stays on the form.
        assertEquals(str(R.string.string_hintEmptyTaxCode), error(R.id.taxDetailMgmt_codeTextField));

        ((TextView) find(R.id.taxDetailMgmt_codeEditTextField)).setText("SR6");
        ((TextView) find(R.id.taxDetailMgmt_descriptionEditTextField)).setText("SALES TAX 6");
        ((TextView) find(R.id.taxDetailMgmt_taxRateEditTextField)).setText("6");
        click(find(R.id.taxDetailMgmt_createBtn));
        assertEquals(R.id.nav_taxMgmt, destination());
        TaxEntity tax = query(() -> db().taxDAO().getTaxByCode("SR6"));
        // A rate typed as "6" is stored as "6%".
        assertEquals("6%", tax.taxRate);
        // The stored taxType is expected to be this value when no type is picked on the form.
        assertEquals(1879179264L, tax.taxType);

        click(find(R.id.taxMgmt_addTaxBtn));
        ((TextView) find(R.id.taxDetailMgmt_codeEditTextField)).setText("SR6");
        click(find(R.id.taxDetailMgmt_createBtn));
        // Reusing the code SR6 shows the code-exists error; cancel then leaves the form.
        assertEquals(str(R.string.string_hintExistTaxCode), error(R.id.taxDetailMgmt_codeTextField));
        click(find(R.id.taxDetailMgmt_cancelBtn));

        RecyclerView list = find(R.id.taxMgmt_recyclerView);
        // The list must hold its single row before that row is clicked.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.taxList_tax));
        // The first entry of TAX_TYPE_LIST is chosen before saving.
        choose(dropDown(R.id.taxDetailMgmt_taxTypeTextField), TaxDetailMgmtFragment.TAX_TYPE_LIST.get(0));
        click(find(R.id.taxDetailMgmt_saveBtn));
        // After this save the row is expected under code ST with rate "A", and no row is left
        // under SR6.
        TaxEntity salesTax = query(() -> db().taxDAO().getTaxByCode("ST"));
        assertEquals("A", salesTax.taxRate);
        assertEquals(1074921473L, salesTax.taxType);
        assertNull(query(() -> db().taxDAO().getTaxByCode("SR6")));

        RecyclerView again = find(R.id.taxMgmt_recyclerView);
        waitFor(() -> again.getAdapter().getItemCount() == 1);
        click(row(again, 0).findViewById(R.id.taxList_tax));
        click(find(R.id.taxDetailMgmt_deleteBtn));
        // Delete asks for confirmation; the dialog's delete button does the removal, leaving the
        // table empty.
        dialogButton(str(R.string.string_deleteBtn));
        assertEquals(R.id.nav_taxMgmt, destination());
        assertTrue(query(() -> db().taxDAO().getAll()).isEmpty());
    }

    @Test
    public void applyTaxSettingIsStoredAndShownOnTheTaxList() throws Exception {
        launch(false);
        drawer(R.id.nav_setting);
        click(find(R.id.setting_applyTaxSwitch));
        // Waits until the information row in Room has applyTax set; the in-memory profile is
        // checked straight after.
        waitFor(() -> query(() -> db().informationDAO().getInfo()).applyTax);
        assertTrue(activity.mainViewModel.POSProfile.applyTax);
        drawer(R.id.nav_taxMgmt);
        enterPasscode("123456");
        // With tax applied, the tax list shows its active icon.
        assertTrue(find(R.id.taxMgmt_activeIcon).isShown());
    }

    @Test
    public void paymentMethodsAreAddedCheckedEditedAndDeleted() throws Exception {
        launch(false);
        drawer(R.id.nav_paymentMgmt);
        assertEquals(R.id.nav_paymentMgmt, destination());
        enterPasscode("123456");
        click(find(R.id.paymentMgmt_addPaymentBtn));
        assertEquals(R.id.nav_paymentDetailMgmt, destination());
        ((TextView) find(R.id.paymentDetailMgmt_paymentNameEditText)).setText("CASH");
        click(find(R.id.paymentDetailMgmt_createBtn));
        // The name CASH is already taken, so creating with it shows the name-exists error.
        assertEquals(str(R.string.string_hintExistPaymentName), error(R.id.paymentDetailMgmt_paymentNameTextField));

        ((TextView) find(R.id.paymentDetailMgmt_paymentNameEditText)).setText("E-WALLET");
        choose(dropDown(R.id.paymentDetailMgmt_paymentTypeTextField), "IPAY88");
        click(find(R.id.paymentDetailMgmt_createBtn));
        // With type IPAY88 a merchant ID is required; an empty one shows its error.
        assertEquals(str(R.string.string_hintEmptyMerchantID), error(R.id.paymentDetailMgmt_MerchantIDTextField));
        ((TextView) find(R.id.paymentDetailMgmt_MerchantIDEditText)).setText("M001");
        ((TextView) find(R.id.paymentDetailMgmt_MerchantKeyEditText)).setText("KEY");
        click(find(R.id.paymentDetailMgmt_createBtn));
        assertEquals(R.id.nav_paymentMgmt, destination());
        PaymentsEntity wallet = query(() -> db().paymentsDAO().findPaymentByName("E-WALLET"));
        assertEquals("IPAY88", wallet.type);
        assertEquals("M001", wallet.merchantID);

        RecyclerView list = find(R.id.paymentMgmt_recyclerView);
        // Three payment rows are expected, with the new E-WALLET at index 2, which the clicks
        // below rely on.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        click(row(list, 2).findViewById(R.id.paymentList_paymentLayout));
        // Clicking the enable switch and saving stores the payment as disabled.
        click(find(R.id.paymentDetailMgmt_paymentEnableSwitch));
        click(find(R.id.paymentDetailMgmt_saveBtn));
        assertFalse(query(() -> db().paymentsDAO().findPaymentByName("E-WALLET")).enable);

        RecyclerView again = find(R.id.paymentMgmt_recyclerView);
        waitFor(() -> again.getAdapter().getItemCount() == 3);
        click(row(again, 2).findViewById(R.id.paymentList_paymentLayout));
        click(find(R.id.paymentDetailMgmt_deleteBtn));
        dialogButton(str(R.string.string_deleteBtn));
        assertNull(query(() -> db().paymentsDAO().findPaymentByName("E-WALLET")));
        // Deleting E-WALLET leaves the existing CASH payment in place.
        assertNotNull(query(() -> db().paymentsDAO().findPaymentByName("CASH")));
    }
}
