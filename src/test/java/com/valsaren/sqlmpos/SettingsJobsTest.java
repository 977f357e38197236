/*
 * Drives MainActivity's settings screen under Robolectric the way a user would, through drop-down
 * picks, switch clicks, popups, dialogs and a long press. It then checks that the values reach the
 * information row in the database, the shared preferences and the HTTP client. A freshly built
 * activity is checked to read them back. Each test begins with launch(false) from the base class
 * and opens settings through the drawer. Rows are seeded through TestSetup.inBackground and read
 * back through query. The restart test builds SplashActivity and MainActivity by hand because a
 * process exit can't run in a test.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.LocaleManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Settings › General and Settings › Counter (jobs 17.1, 17.2, 18.2). */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends SettingsAreaJobsBase {

    /**
     * The destination check makes a failed navigation stop the test here instead of later at a
     * missing view.
     */
    private void openSettings() {
        drawer(R.id.nav_setting);
        assertEquals(R.id.nav_setting, destination());
    }

    @Test
    public void generalSettingsAreSavedAndReadBackAtTheNextStart() throws Exception {
        launch(false);
        TestSetup.inBackground(() -> db().customerDAO().insert(new CustomerEntity("300-C0002", "", "BETA SDN BHD",
                "", 1, "", "", 0, "", "", "", "", "", "", "17", "MYS", "", "", "", "")));
        // The switch toggles whatever the profile held, so the checks below expect the opposite of
        // this captured value rather than a fixed one.
        boolean taxBefore = activity.mainViewModel.POSProfile.applyTax;
        openSettings();

        // language, pick mode, cash rounding: drop-down picks
        pick(find(R.id.setting_LanguagePickerTextInput), "Bahasa Melayu");
        // The restart dialog is dismissed so that the next picks reach the settings view beneath
        // it.
        assertTrue(latestDialog().isShowing()); // "Need Restart To Apply Change"
        latestDialog().dismiss();
        pick(find(R.id.setting_PickMode), str(R.string.string_settingTitlePickMode2));
        pick(find(R.id.setting_CashRoundingMode), str(R.string.string_cashRoundingMode010));

        // merge same lines, apply tax, close-counter auto backup / WhatsApp: switches
        click(find(R.id.setting_BillJoinSameLineListSwitch));
        click(find(R.id.setting_applyTaxSwitch));
        click(find(R.id.setting_CloseCounterAutoBackupSwitch));
        click(find(R.id.setting_CloseCounterAutoSendWASwitch));

        // calculator: vibration off, scale 2
        click(find(R.id.setting_calculatorClickVibrationSwitch));
        SeekBar scale = find(R.id.setting_calculatorScaleSeekBar);
        // setProgress alone doesn't fire the stop-tracking callback that saves the scale, so the
        // listener is read from the SeekBar's private field and called as the end of a drag would
        // call it.
        scale.setProgress(2); // a drag that ends at 2
        ((SeekBar.OnSeekBarChangeListener) ReflectionHelpers.getField(scale, "mOnSeekBarChangeListener"))
                .onStopTrackingTouch(scale);

        // dual screen: saved, then the restart offer
        click(find(R.id.setting_DualScreenSwitch));
        // The dual-screen choice itself is only checked on the next start, through
        // next.dualScreen.
        latestDialog().dismiss();

        // currency symbol: hold the button, rename in the popup
        find(R.id.setting_CurrencySymbolBtn).performLongClick();
        // Letting the looper run lets the rename popup appear before its fields are looked up.
        idle();
        ((EditText) find(R.id.renameCodePopUpWin_nameEditTextField)).setText("S$");
        click(find(R.id.renameCodePopUpWin_saveBtn));

        // default WhatsApp number through its popup
        click(find(R.id.setting_TitleDefaultWhatsAppNoBtn));
        ((EditText) find(R.id.setPhoneNoPopUpWin_PhoneNoEditTextField)).setText("60123456789");
        click(find(R.id.setPhoneNoPopUpWin_saveBtn));

        // default customer: the code button opens the customer list, a tap picks
        waitFor(() -> find(R.id.setting_defaultCustomerCodeBtn).hasOnClickListeners());
        // The button only acts once it has a click listener, which the wait just above ensures; an
        // earlier click would leave the test on the settings page.
        click(find(R.id.setting_defaultCustomerCodeBtn));
        assertEquals(R.id.nav_customerlist, destination());
        RecyclerView customers = find(R.id.customerList_recyclerview);
        // Rows are matched by code instead of by position because the default customer is also
        // listed, which moves the seeded customer's place in the list.
        waitFor(() -> customers.getAdapter().getItemCount() > 2); // the default customer is listed first as well
        for (int i = 0; i < customers.getAdapter().getItemCount(); i++) {
            View row = row(customers, i);
            if (((android.widget.TextView) row.findViewById(R.id.customerList_code)).getText().toString().equals("300-C0002")) {
                click(row);
                break;
            }
        }
        // The pick is saved asynchronously, so the test polls the information row until fromTo
        // holds the chosen code before it reads the other fields.
        waitFor(() -> "300-C0002".equals(query(() -> db().informationDAO().getInfo()).fromTo));

        InformationEntity saved = query(() -> db().informationDAO().getInfo());
        assertEquals(2, saved.pickMode);
        assertEquals(2, saved.cashRoundingMode);
        assertFalse(saved.billJoinSameLineList); // on by default, switched off
        assertEquals(!taxBefore, saved.applyTax);
        assertFalse(saved.closeCounterAutoBackup); // on by default
        assertTrue(saved.closeCounterAutoSendWhatsApp);
        assertEquals("S$", saved.currencySymbol);
        assertEquals("60123456789", saved.defaultWhatsAppNo);
        // One tap on the customer row sets both the code in fromTo and the company name.
        assertEquals("BETA SDN BHD", saved.companyTo);

        // the next start reads them back
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This second activity loads its profile on its own, so the asserts below show what was
        // persisted, not what the first activity held in memory.
        TestSetup.markLicenceValid(next);
        idle();
        InformationEntity profile = next.mainViewModel.POSProfile;
        assertEquals(2, profile.pickMode);
        assertEquals(2, profile.cashRoundingMode);
        assertFalse(profile.billJoinSameLineList);
        assertEquals(!taxBefore, profile.applyTax);
        assertTrue(profile.closeCounterAutoSendWhatsApp);
        assertEquals("S$", profile.currencySymbol);
        assertEquals("300-C0002", profile.fromTo);
        assertTrue(next.dualScreen);
        LocaleManager locales = app.getSystemService(LocaleManager.class);
        // The language is read from the application locales handed to the LocaleManager, where the
        // pick's language tag ends up.
        assertEquals("ms", locales.getApplicationLocales().get(0).getLanguage());
        SharedPreferences calculator = app.getSharedPreferences("calculator", Context.MODE_PRIVATE);
        // The fallback defaults (true, 4) are the opposite of the expected values, so a missing
        // write fails instead of passing by default.
        assertFalse(calculator.getBoolean("click_vibration", true));
        assertEquals(2, calculator.getInt("scale", 4));
    }

    /**
     * Bahasa Melayu picked in Settings › General › Language shows the app in Malay after the
     * restart. The restart's process exit can't run in a test: the test starts SplashActivity as
     * the relaunch does, hands the configuration the application locales the app gave the
     * LocaleManager (what the system does), and follows SplashActivity to MainActivity.
     */
    @Test
    public void bahasaMelayuShowsMalayTextsAfterTheRestart() {
        launch(false);
        openSettings();
        pick(find(R.id.setting_LanguagePickerTextInput), "Bahasa Melayu");
        assertTrue(latestDialog().isShowing()); // "Need Restart To Apply Change"

        // Building SplashActivity records the intent it starts, which is reused below to build
        // MainActivity as the relaunch would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        LocaleManager locales = app.getSystemService(LocaleManager.class);
        // The qualifiers take the locale tags, for example "+ms", before MainActivity is built, so
        // its resources resolve to the Malay strings.
        RuntimeEnvironment.setQualifiers("+" + locales.getApplicationLocales().toLanguageTags());
        activity = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        TestSetup.markLicenceValid(activity);
        idle();

        NavigationView nav = activity.findViewById(R.id.nav_view);
        // The same title is checked in the drawer menu and in the action bar, so both the menu
        // inflation and the toolbar title use the new locale.
        assertEquals("Kaunter", nav.getMenu().findItem(R.id.nav_counter).getTitle().toString());
        assertEquals("Kaunter", activity.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void counterSettingsSaveReceiptLinesAndTimeoutsAndRefuseAWrongResetCode() throws Exception {
        launch(false);
        TestSetup.inBackground(() -> db().userDAO().insert(new UserEntity("CASHIER1", "CASHIER1", "111111",
                true, false, 10, false, false, false, false, false, false, false, false)));
        // The count is taken after the extra user is seeded, so the refused reset is compared
        // against every existing user.
        int users = query(() -> db().userDAO().getAll().size());
        openSettings();

        // receipt address and footers
        click(find(R.id.setting_changeAddressLineBtn));
        // The editor fields sit in a popup window, so the helper searches from that window's root
        // view instead of the activity's content.
        View editor = find(R.id.infoEditor_address1).getRootView();
        setText(editor, R.id.infoEditor_address1, "8 Jalan Baru");
        setText(editor, R.id.infoEditor_footer2, "See you soon");
        click(find(R.id.infoEditor_modifyButton));
        InformationEntity info = query(() -> db().informationDAO().getInfo());
        assertEquals("8 Jalan Baru", info.address1);
        assertEquals("See you soon", info.footer2);
        assertEquals("8 Jalan Baru", activity.mainViewModel.POSProfile.address1);

        // API timeout: the dialog saves what the HTTP client then uses
        click(find(R.id.setting_apiTimeoutBtn));
        AlertDialog timeout = (AlertDialog) latestDialog();
        EditText seconds = findEditText(timeout.getWindow().getDecorView());
        seconds.setText("0");
        click(timeout.getButton(AlertDialog.BUTTON_POSITIVE));
        // 10 is the timeout in effect because nothing was saved yet, so the refused 0 leaves it
        // there.
        assertEquals(10, OkHttpClientHandler.getApiTimeout(app)); // not above 0: refused
        click(find(R.id.setting_apiTimeoutBtn));
        timeout = (AlertDialog) latestDialog();
        findEditText(timeout.getWindow().getDecorView()).setText("25");
        click(timeout.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(25, OkHttpClientHandler.getApiTimeout(app));
        // The button label shows the saved seconds followed by "s", as in 25 to "25s".
        assertEquals("25s", ((Button) find(R.id.setting_apiTimeoutBtn)).getText().toString());

        // reset users: hold 5 s, confirm, a wrong monthly code is refused and nobody is removed
        Button reset = find(R.id.setting_resetUserBtn);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no ACTION_UP, so the button counts as held while the
        // clock runs.
        reset.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // Advancing 5100 ms passes the 5000 ms hold, so the confirmation dialog is shown.
        idleFor(5100);
        AlertDialog confirm = (AlertDialog) latestDialog();
        assertTrue(confirm.isShowing());
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // The toasts are cleared here so that the toast checked below can only come from the
        // passcode entry.
        ShadowToast.reset();
        enterPasscode("000000");
        assertEquals(str(R.string.string_toastWrongPassword), ShadowToast.getTextOfLatestToast());
        assertEquals(users, (int) query(() -> db().userDAO().getAll().size()));
    }

    /**
     * Walks the view tree depth first in child order and returns the first EditText it meets, or
     * null when the tree holds none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
