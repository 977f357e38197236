/*
 * Checks that every generated view binding in the app's databinding package inflates under the
 * no-action-bar theme. It lists the compiled binding classes from the classpath and calls each
 * static inflate(LayoutInflater) by reflection. Failures are collected rather than stopping at the
 * first, so one run reports every broken layout. A fixed count then fails the test if the listing
 * inflates more or fewer bindings than expected.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout holds the views its binding binds: each binding's inflate() finds them all. */
    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // The activity is only built, not set up; it serves as a themed context for the inflater.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        // The theme is set before LayoutInflater.from so layouts resolve their theme attributes
        // against it.
        activity.setTheme(R.style.Theme_PosSystem_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Turning the resource URL into a File works only when the compiled classes sit in a
        // directory on disk, not inside a jar.
        File dir = new File(ViewBinding.class.getClassLoader()
                .getResource("com/valsaren/sqlmpos/databinding").toURI());
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : dir.list()) {
            // layouts holding a <fragment> (activity_main, app_bar_main, fragment_counter) inflate
            // inside the running MainActivity: BehindGateTest opens them
            if (!name.endsWith("Binding.class") || name.equals("ActivityMainBinding.class")
                    || name.equals("AppBarMainBinding.class") || name.equals("FragmentCounterBinding.class")) {
                continue;
            }
            Class<?> binding = Class.forName("com.valsaren.sqlmpos.databinding." + name.replace(".class", ""));
            try {
                Method inflate = binding.getMethod("inflate", LayoutInflater.class);
                assertTrue(ViewBinding.class.isAssignableFrom(binding));
                // A null receiver is used because inflate is static; errors thrown inside it
                // arrive wrapped in InvocationTargetException.
                inflate.invoke(null, inflater);
                inflated++;
            } catch (Exception e) {
                // Unwrapping the cause puts the layout's own inflation error in the report instead
                // of the reflection wrapper.
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                failures.add(binding.getSimpleName() + ": " + cause);
            }
        }
        // The message joins every failure, one per line, so the assertion shows them all.
        assertEquals(String.join("\n", failures), 0, failures.size());
        // A count other than 205 fails even when no binding threw.
        assertEquals(205, inflated);
    }
}
