package com.valsaren.sqlmpos;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.valsaren.sqlmpos.ui.utills.DownloadService;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * DownloadService copies one FTP folder into a local folder. The FTP server is
 * Apache FtpServer on 127.0.0.1:21 (the service connects to the FTP default port).
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadServiceFtpTest {
    /**
     * Gives each test fresh folders for the FTP home, the users file and the download targets, all
     * deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private FtpServer ftp;
    private File home;

    @Before
    public void startFtp() throws Exception {
        home = tmp.newFolder("ftp-home");
        // Users are kept in a properties file in the temporary folder with clear-text passwords.
        // The password saved below is therefore compared as typed, and any other string fails the
        // login.
        PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
        users.setFile(tmp.newFile("users.properties"));
        users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
        UserManager userManager = users.createUserManager();
        BaseUser user = new BaseUser();
        user.setName("pos");
        user.setPassword("secret");
        user.setHomeDirectory(home.getAbsolutePath());
        userManager.save(user);
        ListenerFactory listener = new ListenerFactory();
        listener.setServerAddress("127.0.0.1");
        listener.setPort(21);
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        factory.setUserManager(userManager);
        ftp = factory.createServer();
        // start binds the listener; if port 21 cannot be bound, the test fails here before any
        // download starts.
        ftp.start();
    }

    @After
    public void stopFtp() {
        // Stopping releases port 21 so the next test's server can bind it again.
        ftp.stop();
    }

    /**
     * url carries the host alone, with no scheme or port. pathToFile is the remote folder relative
     * to the user's home, and savePath is the local folder the files land in.
     */
    private Intent download(String password, File saveTo) {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(app, DownloadService.class)
                .putExtra("url", "127.0.0.1")
                .putExtra("username", "pos")
                .putExtra("password", password)
                .putExtra("pathToFile", "/images")
                .putExtra("savePath", saveTo.getAbsolutePath());
    }

    /** Runs one download to its end; the text of the notification it leaves, or null if it removed it. */
    private String finalText(Intent intent) throws Exception {
        // startCommand(0, 1) calls onStartCommand with start id 1. The transfer finishes later, so
        // the wait polls for up to 10000 ms until the service has left the foreground.
        DownloadService service = Robolectric.buildService(DownloadService.class, intent).create().startCommand(0, 1).get();
        TestSetup.waitFor(() -> shadowOf(service).isForegroundStopped(), 10000);
        // A null notification at that point means the service removed it. Otherwise its EXTRA_TEXT
        // is returned through String.valueOf.
        Notification shown = shadowOf(service.getSystemService(NotificationManager.class)).getNotification(4433);
        return shown == null ? null : String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void downloadsEveryFileOfTheFolderAndNothingWithAWrongPassword() throws Exception {
        File folder = new File(home, "images");
        folder.mkdirs();
        // Each byte takes i cast to byte, so the values run through every byte pattern and wrap
        // every 256. Any byte altered in transit breaks the array comparison below.
        byte[] picture = new byte[5000];
        for (int i = 0; i < picture.length; i++) picture[i] = (byte) i;
        Files.write(new File(folder, "7.jpg").toPath(), picture);
        // notes.txt is 5 + 2 + 5 + 1 = 13 bytes, with one CRLF and one LF line end. The wait below
        // expects exactly 13, so any change to a line ending shows up as a different length or
        // different text.
        Files.write(new File(folder, "notes.txt").toPath(), "line1\r\nline2\n".getBytes(StandardCharsets.UTF_8));

        File refused = tmp.newFolder("refused");
        // The wrong-password run starts first on its own service instance with start id 1, the
        // correct one on another with start id 2. The refused run is not awaited by itself; the
        // end of the test checks that it wrote nothing.
        Robolectric.buildService(DownloadService.class, download("wrong", refused)).create().startCommand(0, 1);
        File saved = tmp.newFolder("saved");
        Robolectric.buildService(DownloadService.class, download("secret", saved)).create().startCommand(0, 2);
        // Waiting for both final lengths covers the asynchronous transfer; the byte checks that
        // follow prove the content, not only the size.
        TestSetup.waitFor(() -> new File(saved, "notes.txt").length() == 13 && new File(saved, "7.jpg").length() == 5000, 10000);
        assertArrayEquals(picture, Files.readAllBytes(new File(saved, "7.jpg").toPath()));
        assertEquals("line1\r\nline2\n", new String(Files.readAllBytes(new File(saved, "notes.txt").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(refused, "7.jpg").exists());
        // The refused target must stay completely empty, with no partial or zero-length file left
        // behind.
        assertEquals(0, refused.list().length);
    }

    @Test
    public void skipsASubfolderAndShowsAFailedDownloadAsFailed() throws Exception {
        // users.txt sits at the home root, outside /images, so the first run finds no remote
        // folder and must end with the failure text.
        Files.write(new File(home, "users.txt").toPath(), new byte[10]);
        File saved = tmp.newFolder("saved");
        assertEquals("下载失败", finalText(download("secret", saved))); // no folder /images yet
        File folder = new File(home, "images");
        // A sub folder inside /images is present during the later runs; the final run must still
        // succeed and copy both files.
        new File(folder, "sub").mkdirs();
        Files.write(new File(folder, "1.jpg").toPath(), new byte[3000]);
        Files.write(new File(folder, "2.jpg").toPath(), new byte[4000]);
        // A wrong password also ends with the failure text and leaves the reused target folder
        // empty. The successful run after it then writes into that same folder.
        assertEquals("下载失败", finalText(download("wrong", saved)));
        assertEquals(0, saved.list().length);
        // A complete download removes its notification.
        assertEquals(null, finalText(download("secret", saved)));
        assertEquals(3000, new File(saved, "1.jpg").length());
        assertEquals(4000, new File(saved, "2.jpg").length());
    }

    @Test
    public void aStickyRestartWithoutAnIntentDoesNotCrash() {
        // setupService creates the service, then onStartCommand is called directly with a null
        // intent, as a sticky restart delivers it. The call must not throw and must leave no
        // foreground notification.
        DownloadService service = Robolectric.setupService(DownloadService.class);
        service.onStartCommand(null, 0, 1);
        assertEquals(null, shadowOf(service).getLastForegroundNotification());
    }
}
