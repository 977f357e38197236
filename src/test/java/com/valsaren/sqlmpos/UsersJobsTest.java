/*
 * Drives the user-management screens through the UI and checks the stored user rows after each
 * step. The first test adds CASHIER2 with cashier and void rights, edits its rights and maximum
 * discount, changes the passcode of the logged-in ADMIN and then deletes CASHIER2, expecting the
 * list screen back after create and delete. The second test checks that a taken login id and a
 * five-character password are both refused with a field error and no new row, and that ADMIN's
 * detail screen hides its edit buttons and locks the password. The third checks that a counter
 * launched with true shows no add button.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.database.User.UserEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Users (jobs 18.1): add, edit rights, change passcode, delete; and the checks on the form. */
@RunWith(RobolectricTestRunner.class)
public class UsersJobsTest extends SettingsAreaJobsBase {

    /**
     * Reads the saved row back from the database, so assertions see what the screen stored, not
     * what the form still shows; the delete step expects null here once the user is gone.
     */
    private UserEntity user(String loginId) {
        return query(() -> db().userDAO().findUserByLoginId(loginId));
    }

    /** Opens the detail screen of a listed user. */
    private void openUser(String loginId) throws Exception {
        RecyclerView list = find(R.id.userMgmt_recyclerview);
        // The list may still be empty when the screen first opens; without this wait the loop
        // below would find no row and fail at once.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Matches rows on the shown login id, exactly and case-sensitively; the first match is
        // clicked and must open the detail screen, otherwise the assertion fails rather than
        // trying later rows.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(R.id.userList_loginId)).getText().toString().equals(loginId)) {
                click(row.findViewById(R.id.userList_user));
                assertEquals(R.id.nav_userDetailMgmt, destination());
                return;
            }
        }
        // Reached only when no row shows this login id.
        throw new AssertionError("user not listed: " + loginId);
    }

    @Test
    public void addEditRightsChangePasscodeAndDeleteAUser() throws Exception {
        launch(false);
        drawer(R.id.nav_userManagement);
        assertEquals(R.id.nav_userManagement, destination());

        // add
        click(find(R.id.userMgmt_addUserBtn));
        assertEquals(R.id.nav_userDetailMgmt, destination());
        ((EditText) find(R.id.userDetailMgmt_loginIdEditText)).setText("CASHIER2");
        ((EditText) find(R.id.userDetailMgmt_passwordEditText)).setText("222222");
        // Clicked switches come back true and the unclicked setting switch false, so one click
        // here turns each of cashier and void on.
        click(find(R.id.userMgmt_IsCashierSwitch));
        click(find(R.id.userMgmt_CanVoidSwitch));
        click(find(R.id.userDetailMgmt_createBtn));
        assertEquals(R.id.nav_userManagement, destination());
        UserEntity added = user("CASHIER2");
        assertNotNull(added);
        assertEquals("222222", added.password);
        assertTrue(added.isCashier);
        assertTrue(added.canvoid);
        assertFalse(added.canSetting);

        // edit rights
        openUser("CASHIER2");
        click(find(R.id.userMgmt_CanSettingSwitch));
        ((EditText) find(R.id.userMgmt_MaxDiscPercEditText)).setText("15");
        // Void is checked again after the save so that changing the other rights is shown not to
        // clear it.
        click(find(R.id.userDetailMgmt_saveBtn));
        UserEntity edited = user("CASHIER2");
        assertTrue(edited.canSetting);
        // The typed "15" is compared as a number with a small tolerance, not as text.
        assertEquals(15.0, edited.canMaxDiscPercent, 0.001);
        assertTrue(edited.canvoid);

        // change the passcode of the cashier logged in (ADMIN)
        click(find(R.id.userMgmt_changePasscodeBtn));
        // The new passcode must reach three places: ADMIN's user row, the information row and the
        // session profile held by the activity.
        enterPasscode("654321");
        assertEquals("654321", user("ADMIN").password);
        assertEquals("654321", query(() -> db().informationDAO().getInfo()).passcode);
        assertEquals("654321", activity.mainViewModel.POSProfile.passcode);

        // delete
        openUser("CASHIER2");
        click(find(R.id.userDetailMgmt_deleteBtn));
        // Delete first asks for confirmation; only the positive button removes the row.
        AlertDialog confirm = (AlertDialog) latestDialog();
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        assertNull(user("CASHIER2"));
        assertEquals(R.id.nav_userManagement, destination());
    }

    @Test
    public void theFormRefusesATakenIdAShortPasswordAndAdminIsReadOnly() throws Exception {
        launch(false);
        drawer(R.id.nav_userManagement);
        // Counted before the two failed attempts so the later check can prove neither attempt
        // inserted a row.
        int users = query(() -> db().userDAO().getAll().size());

        click(find(R.id.userMgmt_addUserBtn));
        ((EditText) find(R.id.userDetailMgmt_loginIdEditText)).setText("ADMIN");
        ((EditText) find(R.id.userDetailMgmt_passwordEditText)).setText("222222");
        click(find(R.id.userDetailMgmt_createBtn));
        TextInputLayout loginId = find(R.id.userDetailMgmt_loginIdTextField);
        // ADMIN already exists, so the error sits on the login id field and the form stays open.
        assertEquals(str(R.string.string_userExistUserName), String.valueOf(loginId.getError()));
        assertEquals(R.id.nav_userDetailMgmt, destination());

        ((EditText) find(R.id.userDetailMgmt_loginIdEditText)).setText("CASHIER3");
        ((EditText) find(R.id.userDetailMgmt_passwordEditText)).setText("12345");
        // Five characters are refused, while the six-character 222222 of the first test was
        // accepted.
        click(find(R.id.userDetailMgmt_createBtn));
        TextInputLayout password = find(R.id.userDetailMgmt_passwordTextField);
        assertEquals(str(R.string.string_userErrorPassword), String.valueOf(password.getError()));
        assertEquals(users, (int) query(() -> db().userDAO().getAll().size()));

        click(find(R.id.userDetailMgmt_cancelBtn));
        openUser("ADMIN");
        View detail = screen().getView();
        // ADMIN's own detail screen is read-only: no save or delete buttons and a disabled
        // password field.
        assertEquals(View.GONE, detail.findViewById(R.id.userDetailMgmt_editBtnLayout).getVisibility());
        assertFalse(detail.findViewById(R.id.userDetailMgmt_passwordEditText).isEnabled());
    }

    @Test
    public void onALinkServerCounterUserManagementOffersNoAddUser() {
        launch(true);
        drawer(R.id.nav_userManagement);
        assertEquals(View.GONE, screen().getView().findViewById(R.id.userMgmt_addUserBtn).getVisibility());
    }
}
