package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.counter.CounterFragment;
import com.valsaren.sqlmpos.ui.home.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.StandInServer;

/** Counter & shifts jobs (Home tab of nav_counter), started behind the licence gate. */
@RunWith(RobolectricTestRunner.class)
public class CounterJobsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    private Application app;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0, tmp.newFolder("standin").toPath());
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void launch(boolean linkServer) {
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", linkServer);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.markLicenceValid(activity);
        ShadowLooper.idleMainLooper();
    }

    private HomeFragment home() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        CounterFragment counter = (CounterFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        return (HomeFragment) counter.getChildFragmentManager().findFragmentById(R.id.counter_HomeFragment);
    }

    private void openCounter(String balance) throws Exception {
        HomeFragment home = home();
        home.getView().findViewById(R.id.home_openCounter).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.openCounterPopWin.isShowing());
        home.openCounterPopWin.balance.setText(balance);
        home.openCounterPopWin.btn_open.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.passcodeDialog.isShowing());
        home.passcodeDialog.mLayout.etPassword.setText("123456");
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openCounterStartsAShiftWithItsOpeningBalanceInTheDrawer() throws Exception {
        launch(false);
        openCounter("150.00");
        PosSysDatabase db = PosSysDatabase.getInstance(app);
        CounterEntity[] counter = new CounterEntity[1];
        List<CashDrawerEntity>[] drawer = new List[1];
        TestSetup.inBackground(() -> {
            counter[0] = db.counterDao().getByColesdNo("1");
            drawer[0] = db.cashDrawerDAO().getAll();
        });
        assertNotNull(counter[0]);
        assertEquals("ADMIN", counter[0].openCashier);
        assertEquals(150.00, counter[0].openBalance, 0.001);
        assertEquals(CashDrawerEntity.SOURCE_OPEN_BALANCE, drawer[0].get(0).sourceType);
        assertEquals(150.00, drawer[0].get(0).amount, 0.001);
        assertTrue(activity.mainViewModel.POSProfile.counterOpening);
        assertEquals(View.VISIBLE, home().getView().findViewById(R.id.home_closeCounter).getVisibility());
    }
}
