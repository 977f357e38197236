/*
 * Launches the splash activity under Robolectric, then keeps building whichever activity the
 * current one started, passing along the intent it sent, until an activity starts nothing more. It
 * prints the class and title of the screen reached and draws that window's decor view into a PNG
 * at target/start.png under the working directory. Native graphics mode and the fixed screen
 * qualifiers give the drawing real pixels and a real size.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The program's start (README): launches SplashActivity, follows each activity it starts to the
 * screen it reaches, prints that screen's title and saves a screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartTry {

    @Test
    public void startTheProgram() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next;
        // Each pass takes the next intent the current screen started; null ends the walk.
        while ((next = Shadows.shadowOf(screen).getNextStartedActivity()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // visible() attaches the window, so the decor view gets a size; a zero width or height
            // would make createBitmap throw.
            screen = Robolectric.buildActivity(type, next).setup().visible().get();
            // Runs posted work, which is where the next activity may be started.
            ShadowLooper.idleMainLooper();
        }
        String title = screen.getClass().getSimpleName() + ": " + screen.getTitle();
        System.out.println("Program reached " + title);

        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("user.dir"), "target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // compress returns false if writing the PNG fails, so the test fails instead of
            // leaving a bad file.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        assertNotNull(screen.getTitle());
        System.out.println("Screenshot: " + png);
    }
}
