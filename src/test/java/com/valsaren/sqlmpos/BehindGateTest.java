/*
 * Robolectric tests that opening a screen from the drawer works from other screens. Every visible
 * top-level drawer item must open its own destination. The drawer must also leave the customer
 * picker of a bill, the user form and the settlement screen. Each test starts with launch(false)
 * and runs queued main-thread work after actions before it reads the current destination.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BehindGateTest extends CounterTestBase {

    @Test
    public void counterScreenAndEveryDrawerItemOpenTheirDestinations() {
        launch(false);
        assertEquals(R.id.nav_counter, activity.navController.getCurrentDestination().getId());

        NavigationView nav = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            // Skips hidden items, items with submenus and the counter itself, since each pass
            // starts from and returns to the counter.
            if (!item.isVisible() || item.hasSubMenu() || item.getItemId() == R.id.nav_counter) {
                continue;
            }
            nav.getMenu().performIdentifierAction(item.getItemId(), 0);
            ShadowLooper.idleMainLooper();
            assertNotNull(activity.navController.getCurrentDestination());
            // Uses the item's title as the failure message, naming the drawer item that led
            // elsewhere.
            assertEquals(String.valueOf(item.getTitle()), item.getItemId(),
                    activity.navController.getCurrentDestination().getId());
            // Returns to the counter so every item is opened from the same starting screen.
            activity.navController.navigate(R.id.nav_counter);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void drawerLeavesTheCustomerPickerOfABill() {
        launch(false);
        openCounter("0");
        click(R.id.addNewBill);
        click(R.id.billing_customerBtn);
        assertEquals(R.id.nav_customerlist, activity.navController.getCurrentDestination().getId());
        navigateFromDrawer(R.id.nav_help);
    }

    @Test
    public void drawerOpensUserManagementAtOnceAfterTheUserForm() {
        launch(false);
        navigateFromDrawer(R.id.nav_userManagement);
        click(R.id.userMgmt_addUserBtn);
        click(R.id.userDetailMgmt_cancelBtn);
        navigateFromDrawer(R.id.nav_setting);
        navigateFromDrawer(R.id.nav_userManagement);
    }

    @Test
    public void drawerCounterLeavesTheSettlement() {
        launch(false);
        openCounter("0");
        click(R.id.home_counterStatusCard);
        // Setting the passcode text, with no confirm tap, is enough to move on to the settlement
        // screen.
        home().passcodeDialog.mLayout.etPassword.setText("123456");
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_settlement, activity.navController.getCurrentDestination().getId());
        navigateFromDrawer(R.id.nav_counter);
    }
}
