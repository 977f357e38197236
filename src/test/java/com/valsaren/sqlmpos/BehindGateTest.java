package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.MenuItem;


import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BehindGateTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, tmp.newFolder("standin").toPath());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void counterScreenAndEveryDrawerItemOpenTheirDestinations() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        TestSetup.markLicenceValid(activity);
        ShadowLooper.idleMainLooper();
        assertEquals(R.id.nav_counter, activity.navController.getCurrentDestination().getId());

        NavigationView nav = activity.findViewById(R.id.nav_view);
        for (int i = 0; i < nav.getMenu().size(); i++) {
            MenuItem item = nav.getMenu().getItem(i);
            if (!item.isVisible() || item.hasSubMenu() || item.getItemId() == R.id.nav_counter) {
                continue;
            }
            nav.getMenu().performIdentifierAction(item.getItemId(), 0);
            ShadowLooper.idleMainLooper();
            assertNotNull(activity.navController.getCurrentDestination());
            assertEquals(String.valueOf(item.getTitle()), item.getItemId(),
                    activity.navController.getCurrentDestination().getId());
            activity.navController.navigate(R.id.nav_counter);
            ShadowLooper.idleMainLooper();
        }
    }
}
