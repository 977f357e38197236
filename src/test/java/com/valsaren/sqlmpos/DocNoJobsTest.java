/*
 * Drives the cash-sales document-number screens under Robolectric. openCashSalesNumbers opens the
 * number page from the document-number menu. Each test then edits the running-number rows or the
 * format, and checks what the database, the menu card and DocNoHandler.getBillNo give back.
 * launch, drawer, click, find, destination, query, db and latestDialog come from
 * SettingsAreaJobsBase. showsText searches a dialog's view tree for one exact label.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valsaren.sqlmpos.database.DocNoDetail.DocNoDetailEntity;
import com.valsaren.sqlmpos.ui.utills.DocNoHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import taimoor.sultani.sweetalert2.Sweetalert;

/** Document numbers (job 13.1): build a format, preview, save; the next bill takes it. */
@RunWith(RobolectricTestRunner.class)
public class DocNoJobsTest extends SettingsAreaJobsBase {

    /**
     * Ends by asserting that navigation reached the bill-number page, so any test that calls it
     * fails early if the menu card no longer leads there.
     */
    private void openCashSalesNumbers() {
        launch(false);
        drawer(R.id.nav_docNoMgmt);
        click(find(R.id.docNoMgmt_CS_No_CardView));
        assertEquals(R.id.nav_docNoMgmtBillNo, destination());
    }

    /**
     * Depth-first search for a TextView whose text equals the given string exactly. It returns on
     * the first match, so one copy of the label anywhere in the tree is enough. A view that is
     * neither a TextView nor a ViewGroup yields false.
     */
    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aNewFormatAndNextNumberArePreviewedSavedAndUsedForTheNextBill() throws Exception {
        openCashSalesNumbers();
        // The month is formatted with Locale.US so its digits line up with the {@yyMM} part of the
        // format, which the expected values below are built from.
        String month = new SimpleDateFormat("yyMM", Locale.US).format(new Date());

        // the running number for this month: 41, then "+" in the popup
        click(find(R.id.billNoMgmt_addDetailBtn));
        ((EditText) find(R.id.setDocNoDetailPopUpWin_nextBillNoEditTextField)).setText("41");
        // The add button raises the typed next number by one, so 41 becomes 42. Under the default
        // format %s-{@yyMM}/%04d, with C01 in place of %s, the preview then shows the month
        // followed by /0042.
        click(find(R.id.setDocNoDetailPopUpWin_addButton));
        click(find(R.id.setDocNoDetailPopUpWin_saveBtn));
        EditText preview = find(R.id.billNoMgmt_NextBillNoEditTextField);
        assertEquals("C01-" + month + "/0042", preview.getText().toString());

        ((EditText) find(R.id.billNoMgmt_DocNoFormatEditTextField)).setText("INV-%s-{@yyMM}-%05d");
        // Saving returns to the menu and stores the format text exactly as typed, placeholders
        // included.
        click(find(R.id.billNoMgmt_saveBtn));
        assertEquals(R.id.nav_docNoMgmt, destination());
        assertEquals("INV-%s-{@yyMM}-%05d", query(() -> db().docNoDAO().getCashSalesNoFormat()).format);

        // The same running number now renders through the new format: %05d pads 42 to 00042, so
        // both the menu card and the next bill's number end in -00042.
        String expected = "INV-C01-" + month + "-00042";
        assertEquals(expected, ((TextView) find(R.id.docNoMgmt_CS_NextDocNo)).getText().toString());
        // getBillNo is called through query, off the main thread, and must agree with the menu
        // card.
        assertEquals(expected, query(() -> DocNoHandler.getBillNo(activity)));
    }

    @Test
    public void aFormatWithTwoNumbersAndANextNumberOfZeroAreRefused() throws Exception {
        openCashSalesNumbers();

        click(find(R.id.billNoMgmt_addDetailBtn));
        ((EditText) find(R.id.setDocNoDetailPopUpWin_nextBillNoEditTextField)).setText("0");
        // Clearing earlier toasts makes the assertion below read only the toast raised by this
        // save.
        ShadowToast.reset();
        click(find(R.id.setDocNoDetailPopUpWin_saveBtn));
        assertEquals("must be positive integer！", ShadowToast.getTextOfLatestToast());
        // Cancelling after the refused save closes the popup without adding a row, which the last
        // assertion of the test checks.
        click(find(R.id.setDocNoDetailPopUpWin_cancelBtn));

        ((EditText) find(R.id.billNoMgmt_DocNoFormatEditTextField)).setText("%s-%02d-%04d");
        // A format with two numeric placeholders is rejected with a Sweetalert naming the
        // one-number rule, and the page stays open.
        click(find(R.id.billNoMgmt_saveBtn));
        assertTrue(latestDialog() instanceof Sweetalert);
        assertTrue(showsText(latestDialog().getWindow().getDecorView(), str(R.string.string_documentNoMgmtOnlyOneNumberPlaceholder)));
        assertEquals(R.id.nav_docNoMgmtBillNo, destination());
        // Neither refused edit reached the database: the format is still the default and no
        // running-number row exists.
        assertEquals("%s-{@yyMM}/%04d", query(() -> db().docNoDAO().getCashSalesNoFormat()).format);
        assertEquals(0, (int) query(() -> db().docNoDetailDAO().getAllCashSalesNoDetailByOrder().size()));
    }

    @Test
    public void anEditedRowCannotTakeThePeriodOfAnotherRow() throws Exception {
        launch(false);
        // Two rows for different periods are written before the menu is opened, so the list has
        // them on first display.
        TestSetup.inBackground(() -> {
            db().docNoDetailDAO().insert(new DocNoDetailEntity("CS", "2025/01", "5"));
            db().docNoDetailDAO().insert(new DocNoDetailEntity("CS", "2025/02", "9"));
        });
        drawer(R.id.nav_docNoMgmt);
        click(find(R.id.docNoMgmt_CS_No_CardView));

        // the 2025/02 row (listed first) is moved to 2025/01, which the other row already has
        click(row(find(R.id.billNoMgmt_recyclerview), 0));
        ((TextView) find(R.id.setDocNoDetailPopUpWin_DateBtn)).setText("2025/01");
        // The edited row's period is set to the period the other row already holds; the save is
        // refused with a toast.
        ShadowToast.reset();
        click(find(R.id.setDocNoDetailPopUpWin_saveBtn));
        assertEquals("date already exists！", ShadowToast.getTextOfLatestToast());
        click(find(R.id.setDocNoDetailPopUpWin_cancelBtn));

        // Saving after the cancelled edit must leave both rows as they were. The DAO returns them
        // later period first, each rendered here as date=nextNo.
        click(find(R.id.billNoMgmt_saveBtn));
        List<String> dates = new ArrayList<>();
        for (DocNoDetailEntity detail : query(() -> db().docNoDetailDAO().getAllCashSalesNoDetailByOrder())) {
            dates.add(detail.date + "=" + detail.nextNo);
        }
        assertEquals(List.of("2025/02=9", "2025/01=5"), dates);
    }
}
