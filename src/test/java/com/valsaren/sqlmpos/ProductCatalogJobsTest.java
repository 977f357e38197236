/*
 * Robolectric UI tests for the Product Mgmt tabs other than stock items (category grid, order
 * templates, price tags and stock groups) and for the category grid display editor. Each test
 * calls launch(false), sometimes seeds rows, and then moves through the app with the base class's
 * drawer, tab, click and type helpers. Results are checked in two places: against the database
 * through query(db()...) and against the current destination id. The private helpers build on one
 * another. productMgmtTab opens the screen, addCategory and addTemplate fill a popup and save, and
 * chooseColour needs a colour dialog to be open already.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.Promotions.PromotionsEntity;
import com.valsaren.sqlmpos.database.Template.TemplateEntity;
import com.valsaren.sqlmpos.database.TemplateDetail.TemplateDetailEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;

/** Product Mgmt tabs other than the stock items: category grid, templates, price tags, stock groups; grid display. */
@RunWith(RobolectricTestRunner.class)
public class ProductCatalogJobsTest extends MgmtJobsBase {

    /** Drawer > Product Mgmt, then a tab (1 grid, 2 template, 3 price tag, 4 stock group). */
    private void productMgmtTab(int position) {
        // The tab is selected only after the drawer has opened Product Mgmt. getTabAt returns null
        // for a position outside the tab count, and select() would then throw.
        drawer(R.id.nav_productMgmt);
        TabLayout tabs = find(R.id.productMgmt_tabLayout);
        tabs.getTabAt(position).select();
        // idle() after select lets the chosen tab's content appear before the caller looks up its
        // views.
        idle();
    }

    /**
     * Opens the add-category popup, fills code and display name, and saves. It does not wait for
     * the insert, so callers poll the database with waitFor before relying on the new row.
     */
    private void addCategory(String category, String name) {
        click(find(R.id.productGridMgmt_addCategory));
        type(find(R.id.editCategoryPopUpWin_categoryTextField), category);
        type(find(R.id.editCategoryPopUpWin_showNameTextField), name);
        click(find(R.id.editCategoryPopUpWin_saveBtn));
    }

    /**
     * Depth-first search of the view tree that returns the first ColorPickerView found. It returns
     * null when none exists, and chooseColour would then throw on setColor.
     */
    private static ColorPickerView colorPicker(View view) {
        if (view instanceof ColorPickerView) {
            return (ColorPickerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorPickerView found = colorPicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** In the open colour picker: choose the colour and press its select button. */
    private void chooseColour(int colour) {
        // The latest dialog must be the colour picker opened by the caller's colour button. Any
        // other dialog type fails this cast.
        AlertDialog picker = (AlertDialog) latestDialog();
        // The second argument true asks the picker to report the change to its colour listener, as
        // a user pick would.
        colorPicker(picker.getWindow().getDecorView()).setColor(colour, true);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void addCategoryRefusesDuplicateAndTakesAColour() throws Exception {
        launch(false);
        productMgmtTab(1);
        addCategory("DRINKS", "Drinks");
        // The wait makes the first insert visible before the second add, so the duplicate check
        // has a row to collide with.
        waitFor(() -> query(() -> db().categoryDAO().getAllOrderBySeq()).size() == 1);
        addCategory("DRINKS", "Drinks again");
        TextInputLayout field = find(R.id.editCategoryPopUpWin_categoryTextField);
        // The duplicate error is expected to start with the category code, for example
        // "DRINKS...".
        assertTrue(String.valueOf(field.getError()).startsWith("DRINKS"));
        click(find(R.id.editCategoryPopUpWin_cancelBtn));
        // Cancelling the rejected popup must leave exactly the one stored category.
        assertEquals(1, query(() -> db().categoryDAO().getAllOrderBySeq()).size());

        RecyclerView grid = find(R.id.productGridMgmt_recycleview);
        // The grid adapter fills asynchronously, so row 0 is clicked only after the count reaches
        // 1.
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        click(row(grid, 0));
        assertEquals(R.id.nav_categoryGridMgmt, destination());
        click(find(R.id.categoryGridMgmt_colorBtn));
        chooseColour(Color.BLUE);
        waitFor(() -> query(() -> db().categoryDAO().getByCategory("DRINKS")).btnColor == Color.BLUE);
        // Picking a blue button colour is expected to leave the category's text colour white.
        assertEquals(Color.WHITE, query(() -> db().categoryDAO().getByCategory("DRINKS")).textColor);
    }

    @Test
    public void categoryProductsAreAddedColouredAndDeletedThenTheCategory() throws Exception {
        launch(false);
        seedProduct("TEA", "UNIT", 2.5);
        productMgmtTab(1);
        addCategory("DRINKS", "Drinks");
        waitFor(() -> query(() -> db().categoryDAO().getAllOrderBySeq()).size() == 1);
        RecyclerView grid = find(R.id.productGridMgmt_recycleview);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        click(row(grid, 0));

        // Adding a product goes through the product list. Picking "TEA" there returns to the
        // category grid, as the next assertions check.
        click(find(R.id.categoryGridMgmt_addProduct));
        assertEquals(R.id.nav_productListMgmt, destination());
        pickProduct("TEA");
        assertEquals(R.id.nav_categoryGridMgmt, destination());
        waitFor(() -> query(() -> db().categoryProductDAO().getProductByCategory("DRINKS")).size() == 1);
        RecyclerView cells = find(R.id.categoryGridMgmt_recycleview);
        waitFor(() -> cells.getAdapter().getItemCount() == 1);

        click(row(cells, 0));
        assertEquals(R.id.nav_categoryProductGridMgmt, destination());
        click(find(R.id.categoryProductGridMgmt_colorBtn));
        chooseColour(Color.YELLOW);
        waitFor(() -> query(() -> db().categoryProductDAO().getProductByCategory("DRINKS")).get(0).btnColor == Color.YELLOW);
        // Deleting the cell asks for confirmation first, and then returns to the category grid
        // with no products left under DRINKS.
        click(find(R.id.categoryProductGridMgmt_deleteCategoryProductBtn));
        dialogButton(str(R.string.string_deleteBtn));
        assertEquals(R.id.nav_categoryGridMgmt, destination());
        assertTrue(query(() -> db().categoryProductDAO().getProductByCategory("DRINKS")).isEmpty());

        // Deleting the category needs both the confirm button and passcode "123456". Afterwards
        // the app lands on Product Mgmt with no categories.
        click(find(R.id.categoryGridMgmt_deleteCategory));
        dialogButton(str(R.string.string_deleteBtn));
        enterPasscode("123456");
        assertEquals(R.id.nav_productMgmt, destination());
        assertTrue(query(() -> db().categoryDAO().getAllOrderBySeq()).isEmpty());
    }

    private void addTemplate(String code, String description) {
        click(find(R.id.templateListMgmt_addNewTemplate));
        type(find(R.id.editTemplatePopUpWin_codeTextField), code);
        type(find(R.id.editTemplatePopUpWin_descriptionTextField), description);
        click(find(R.id.editTemplatePopUpWin_saveBtn));
    }

    @Test
    public void orderTemplateIsCreatedFilledDeactivatedAndDeleted() throws Exception {
        launch(false);
        seedProduct("TEA", "UNIT", 2.5);
        productMgmtTab(2);
        // An empty code is rejected with the empty-code hint. The popup stays open, so the code
        // typed next goes into the same field and the save is retried.
        addTemplate("", "no code");
        assertEquals(str(R.string.string_hintEmptyCode),
                String.valueOf(((TextInputLayout) find(R.id.editTemplatePopUpWin_codeTextField)).getError()));
        type(find(R.id.editTemplatePopUpWin_codeTextField), "SET1");
        click(find(R.id.editTemplatePopUpWin_saveBtn));
        RecyclerView templates = find(R.id.templateListMgmt_recyclerView);
        waitFor(() -> templates.getAdapter().getItemCount() == 1);
        addTemplate("SET1", "again");
        TextInputLayout code = find(R.id.editTemplatePopUpWin_codeTextField);
        // The exists-code error is polled for here. The empty-code error above is asserted at
        // once.
        waitFor(() -> str(R.string.string_hintExistCode).equals(String.valueOf(code.getError())));
        click(find(R.id.editTemplatePopUpWin_cancelBtn));
        assertEquals(1, query(() -> db().templateDAO().getAll()).size());

        click(row(templates, 0));
        assertEquals(R.id.nav_templateDetailListMgmt, destination());
        click(find(R.id.templateDetailListMgmt_addNewItem));
        pickProduct("TEA");
        assertEquals(R.id.nav_templateDetailListMgmt, destination());
        ((TextView) find(R.id.templateDetailListMgmt_refPrice)).setText("5.00");
        click(find(R.id.templateDetailListMgmt_saveTemplateBtn));
        // Saving writes one detail line for the picked product and stores the entered reference
        // price, 5.00, on the template header.
        List<TemplateDetailEntity> lines = query(() -> db().templateDetailDAO().getAllByCode("SET1"));
        assertEquals(1, lines.size());
        assertEquals("TEA", lines.get(0).productCode);
        assertEquals(5.0, query(() -> db().templateDAO().getByCode("SET1")).refPrice, 0.001);

        // The inactive button is expected to clear isActive at once, with no confirmation step.
        click(find(R.id.templateDetailListMgmt_inactiveTemplateBtn));
        assertEquals(false, query(() -> db().templateDAO().getByCode("SET1")).isActive);

        // The template delete needs confirmation plus passcode. It removes both the header and its
        // detail lines.
        click(find(R.id.templateDetailListMgmt_deleteTemplateBtn));
        dialogButton(str(R.string.string_deleteBtn));
        enterPasscode("123456");
        waitFor(() -> query(() -> db().templateDAO().getAll()).isEmpty());
        assertTrue(query(() -> db().templateDetailDAO().getAllByCode("SET1")).isEmpty());
    }

    @Test
    public void templateOpenedAndSavedKeepsItsRefPriceAndEachUnitsMinPrice() throws Exception {
        launch(false);
        // The same product is seeded in two units with different prices, so each detail line must
        // show its own unit's minimum.
        seedProduct("TEA", "PCS", 2.5);
        seedProduct("TEA", "BOX", 30);
        TestSetup.inBackground(() -> {
            // A ref price of 1234.5 differs from the line total 2.5 + 30 = 32.5, so the final
            // assertion detects a save that replaces it with the total.
            db().templateDAO().insert(new TemplateEntity("SET2", "big set", 1234.5, true));
            db().templateDetailDAO().insert(new TemplateDetailEntity("SET2", "TEA", "TEA DESC", 1, "PCS", 2.5, "", 2.5, ""));
            db().templateDetailDAO().insert(new TemplateDetailEntity("SET2", "TEA", "TEA DESC", 1, "BOX", 30, "", 30, ""));
        });
        productMgmtTab(2);
        click(row(find(R.id.templateListMgmt_recyclerView), 0));
        RecyclerView lines = find(R.id.templateDetailListMgmt_recyclerView);
        // Expected minimums in the lines' insertion order, PCS then BOX, formatted to two
        // decimals.
        String[] mins = {"(min : 2.50)", "(min : 30.00)"};
        for (int i = 0; i < 2; i++) {
            // Tapping a line's product name opens the bill item editor, which shows that unit's
            // minimum price. Cancel closes it without changing the line.
            click(row(lines, i).findViewById(R.id.billing_productname));
            assertEquals(mins[i], ((TextView) find(R.id.BillItemEditor_minprice)).getText().toString());
            click(find(R.id.BillItemEditor_cancelButton));
        }
        click(find(R.id.templateDetailListMgmt_saveTemplateBtn));
        assertEquals(1234.5, query(() -> db().templateDAO().getByCode("SET2")).refPrice, 0.001);
    }

    @Test
    public void priceTagIsAddedOnceAndItsDeleteClearsCustomersAndPromotions() throws Exception {
        launch(false);
        TestSetup.inBackground(() -> {
            // Both this customer and the promotion below refer to "VIP". Deleting that price tag
            // later must blank the customer's priceTag and remove the promotion.
            db().customerDAO().insert(new CustomerEntity("300-V0001", "VIP", "VIP SDN BHD", "", 1, "", "", 0,
                    "", "", "", "", "", "", "17", "MYS", "", "", "", ""));
            // The promotion's date range, 0000/01/01 to 9999/12/31, covers any current date.
            db().promotionsDAO().insert(new PromotionsEntity(-1, "TEA", "UNIT", "", "VIP", true, 2, 1, "",
                    "0000/01/01", "9999/12/31"));
        });
        productMgmtTab(3);
        click(find(R.id.priceTagMgmt_addPriceTagBtn));
        type(find(R.id.newPriceTagPopUpWin_priceTagTextField), "VIP");
        click(find(R.id.newPriceTagPopUpWin_saveBtn));
        waitFor(() -> query(() -> db().priceTagDAO().getAll()).size() == 1);
        click(find(R.id.priceTagMgmt_addPriceTagBtn));
        type(find(R.id.newPriceTagPopUpWin_priceTagTextField), "VIP");
        click(find(R.id.newPriceTagPopUpWin_saveBtn));
        // Unlike the template code check, the duplicate price tag error is asserted right after
        // save.
        assertEquals(str(R.string.string_priceTagExistPriceTagCode),
                String.valueOf(((TextInputLayout) find(R.id.newPriceTagPopUpWin_priceTagTextField)).getError()));
        click(find(R.id.newPriceTagPopUpWin_cancelBtn));
        assertEquals(1, query(() -> db().priceTagDAO().getAll()).size());

        RecyclerView tags = find(R.id.priceTagMgmt_recyclerView);
        waitFor(() -> tags.getAdapter().getItemCount() == 1);
        // A price tag is deleted by a long press on its row layout. idle() lets the confirmation
        // dialog show before its delete button is pressed.
        row(tags, 0).findViewById(R.id.priceTag_linearLayout).performLongClick();
        idle();
        dialogButton(str(R.string.string_deleteBtn));
        waitFor(() -> query(() -> db().priceTagDAO().getAll()).isEmpty());
        assertEquals("", query(() -> db().customerDAO().findWithCode("300-V0001")).priceTag);
        assertTrue(query(() -> db().promotionsDAO().getAll()).isEmpty());
    }

    @Test
    public void stockGroupIsCreatedEditedAndDeletedButNotWhileUsed() throws Exception {
        launch(false);
        seedProduct("TEA", "UNIT", 2.5);
        productMgmtTab(4);
        click(find(R.id.stockGroupMgmt_addStockGroupBtn));
        assertEquals(R.id.nav_stockGroupNew, destination());
        // "DEFAULT" already exists, as the last assertion of this test confirms, so creating it
        // shows the exists error and stays on the form.
        type(find(R.id.newStockGroup_stockGroupTextField), "DEFAULT");
        click(find(R.id.newStockGroup_createButton));
        assertEquals(str(R.string.string_productMgmtExistStockGroup),
                String.valueOf(((TextInputLayout) find(R.id.newStockGroup_stockGroupTextField)).getError()));
        type(find(R.id.newStockGroup_stockGroupTextField), "DRY");
        type(find(R.id.newStockGroup_descriptionTextField), "DRY GOODS");
        click(find(R.id.newStockGroup_createButton));
        assertEquals(R.id.nav_productMgmt, destination());
        assertEquals("DRY GOODS", query(() -> db().stockGroupDAO().getByCode("DRY")).description);

        RecyclerView groups = find(R.id.stockGroupMgmt_recyclerView);
        // Two groups are now listed, DEFAULT and DRY.
        waitFor(() -> groups.getAdapter().getItemCount() == 2);
        // Row 0 is expected to be DEFAULT. Its delete leaves the app on the detail page, and the
        // group is still present at the end.
        click(row(groups, 0).findViewById(R.id.singleStockGroup_linearLayout));
        assertEquals(R.id.nav_stockGroupDetail, destination());
        click(find(R.id.StockGroupDetail_deleteStockGroupBtn));
        assertEquals(R.id.nav_stockGroupDetail, destination());
        click(find(R.id.StockGroupDetail_cancelButton));

        // The list is looked up again after returning from the detail page rather than reusing the
        // earlier reference.
        RecyclerView groupsAgain = find(R.id.stockGroupMgmt_recyclerView);
        waitFor(() -> groupsAgain.getAdapter().getItemCount() == 2);
        // Row 1 is DRY. Its edit is saved first, and then its delete returns to Product Mgmt.
        click(row(groupsAgain, 1).findViewById(R.id.singleStockGroup_linearLayout));
        type(find(R.id.StockGroupDetail_descriptionTextField), "DRY FOOD");
        click(find(R.id.StockGroupDetail_saveButton));
        assertEquals("DRY FOOD", query(() -> db().stockGroupDAO().getByCode("DRY")).description);
        click(find(R.id.StockGroupDetail_deleteStockGroupBtn));
        assertEquals(R.id.nav_productMgmt, destination());
        // getByCode yields null once the group is deleted.
        assertEquals(null, query(() -> db().stockGroupDAO().getByCode("DRY")));
        assertEquals("DEFAULT", query(() -> db().stockGroupDAO().getByCode("DEFAULT")).code);
    }

    @Test
    public void categoryGridDisplayClampsAsksBeforeDiscardingAndSaves() throws Exception {
        launch(false);
        drawer(R.id.nav_setting);
        click(find(R.id.setting_categoryGridEditBtn));
        assertEquals(R.id.nav_categoryGridDisplayEdit, destination());
        // Remembers the stored width so the discard path can prove nothing was written.
        int stored = query(() -> db().informationDAO().getInfo()).categoryGridCategoryCellWidth;

        SeekBar width = find(R.id.editCategoryGrid_categoryCellWidthSeekBar);
        // setProgress does not fire onStopTrackingTouch, so the listener is called by hand.
        // Progress 40 is expected to show "60", the clamped minimum.
        width.setProgress(40);
        Shadows.shadowOf(width).getOnSeekBarChangeListener().onStopTrackingTouch(width);
        assertEquals("60", ((TextView) find(R.id.editCategoryGrid_categoryCellWidthText)).getText().toString());
        // Cancelling with unsaved changes asks first. Choosing discard returns to Settings with
        // the stored width unchanged.
        click(find(R.id.editCategoryGrid_cancelBtn));
        dialogButton(str(R.string.string_settingTitleCategoryGridDiscard));
        assertEquals(R.id.nav_setting, destination());
        assertEquals(stored, query(() -> db().informationDAO().getInfo()).categoryGridCategoryCellWidth);

        click(find(R.id.setting_categoryGridEditBtn));
        SeekBar again = find(R.id.editCategoryGrid_categoryCellWidthSeekBar);
        // A value of 150 is not clamped. After saving, it must reach both the database and the
        // in-memory POSProfile.
        again.setProgress(150);
        Shadows.shadowOf(again).getOnSeekBarChangeListener().onStopTrackingTouch(again);
        click(find(R.id.editCategoryGrid_saveBtn));
        waitFor(() -> destination() == R.id.nav_setting);
        assertEquals(150, query(() -> db().informationDAO().getInfo()).categoryGridCategoryCellWidth);
        assertEquals(150, activity.mainViewModel.POSProfile.categoryGridCategoryCellWidth);
    }

    @Test
    public void categoryGridDisplaySaveTappedTwiceLeavesOnlyTheEditor() throws Exception {
        launch(false);
        drawer(R.id.nav_setting);
        click(find(R.id.setting_categoryGridEditBtn));
        View save = find(R.id.editCategoryGrid_saveBtn);
        // Two taps on save before any idle. The wait is for leaving the editor, not for a
        // particular destination.
        save.performClick();
        save.performClick();
        waitFor(() -> destination() != R.id.nav_categoryGridDisplayEdit);
        // The sleep and idle give any delayed work from the second tap time to run. The test then
        // expects a single return to Settings.
        Thread.sleep(1000);
        idle();
        assertEquals(R.id.nav_setting, destination());
    }
}
