package com.valsaren.sqlmpos;

import com.valsaren.sqlmpos.database.PosSysDatabase;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;

/**
 * Robolectric runs the app as this subclass of App (its "Test" + name rule): after each test it closes
 * the database singleton, so the next test opens its own fresh database file.
 */
public class TestApp extends App implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        PosSysDatabase db = ReflectionHelpers.getStaticField(PosSysDatabase.class, "INSTANCE");
        if (db != null) {
            db.close();
            ReflectionHelpers.setStaticField(PosSysDatabase.class, "INSTANCE", null);
        }
    }
}
