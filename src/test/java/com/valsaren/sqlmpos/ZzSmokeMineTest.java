package com.valsaren.sqlmpos;

import android.app.Application;
import android.os.Bundle;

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

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ZzSmokeMineTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private StandInServer server;
    @Before public void setUp() throws Exception { server = StandInServer.start(0, tmp.newFolder("s").toPath()); }
    @After public void tearDown() { server.stop(); }

    @Test
    public void smoke() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSetup.writeActivationRows(app, server.baseUrl() + "/licence", false);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSetup.markLicenceValid(a);
        ShadowLooper.idleMainLooper();
        int[] ids = {R.id.nav_setting, R.id.nav_userManagement, R.id.nav_docNoMgmt, R.id.nav_help, R.id.nav_about,
                R.id.nav_contact_us, R.id.nav_whatsappManage, R.id.nav_kiosk_home, R.id.nav_kiosk_pick};
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            try {
                a.navController.navigate(id);
                for (int i = 0; i < 20; i++) { ShadowLooper.idleMainLooper(); Thread.sleep(20); }
                sb.append("OK ").append(app.getResources().getResourceEntryName(id)).append(" -> ").append(a.navController.getCurrentDestination().getLabel()).append('\n');
            } catch (Throwable t) {
                java.io.StringWriter w = new java.io.StringWriter(); t.printStackTrace(new java.io.PrintWriter(w));
                sb.append("FAIL ").append(app.getResources().getResourceEntryName(id)).append(": ").append(w.toString(), 0, Math.min(3000, w.toString().length())).append('\n');
            }
        }
        java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/mine/smoke.txt"), sb.toString().getBytes());
    }
}
