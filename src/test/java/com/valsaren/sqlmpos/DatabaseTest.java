/*
 * Checks the Room database directly: a fresh database opens at version 30 with 29 app tables. It
 * also checks that a version-29 file migrates to 30 and backfills the cash drawer table from an
 * existing shift and bill. Database work runs inside TestSetup.inBackground, with results passed
 * out through arrays that the lambdas can write. The migration test closes the singleton and
 * clears its INSTANCE field, so the next getInstance reopens the altered file.
 */
package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first column of the first row; every query here is a plain COUNT(*), which
     * always yields exactly one row.
     */
    private static int count(SupportSQLiteDatabase db, String sql) {
        try (Cursor c = db.query(sql)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void freshDatabaseOpensWithEveryTableAndPassesRoomsSchemaCheck() {
        int[] tables = new int[1];
        TestSetup.inBackground(() -> {
            SupportSQLiteDatabase db = PosSysDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
            // The three excluded names are the tables that Android, Room and AUTOINCREMENT keep
            // for themselves, so only the app's own tables are counted.
            tables[0] = count(db, "SELECT COUNT(*) FROM sqlite_master WHERE type='table' "
                    + "AND name NOT IN ('android_metadata','room_master_table','sqlite_sequence')");
            assertEquals(30, db.getVersion());
        });
        assertEquals(29, tables[0]);
    }

    @Test
    public void version29DatabaseMigratesTo30AndBackfillsTheCashDrawer() {
        // a version-29 database: today's schema with one shift and one cash bill written by the app's
        // DAOs, less what MIGRATION_29_30 adds
        TestSetup.inBackground(() -> {
            PosSysDatabase db = PosSysDatabase.getInstance(app);
            db.counterDao().insert(new CounterEntity("1", "ADMIN", "2026/12/01 09:00:00", 100.0));
            BillEntity bill = new BillEntity();
            bill.billNo = "CS-0001";
            bill.dateTime = "2026/12/01 10:00:00";
            bill.cashier = "ADMIN";
            bill.amount = 47.30;
            bill.receieveAmt = 50.0;
            bill.change = 2.70;
            bill.payBy = "CASH";
            db.IOHDDao().insert(bill);
        });
        // The open instance must be closed and the static cleared before the file is altered;
        // otherwise getInstance would return the connection already at version 30 and no migration
        // would run.
        PosSysDatabase current = ReflectionHelpers.getStaticField(PosSysDatabase.class, "INSTANCE");
        current.close();
        ReflectionHelpers.setStaticField(PosSysDatabase.class, "INSTANCE", null);
        File file = app.getDatabasePath("PosSystemDatabase");
        try (SQLiteDatabase old = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            // Dropping the two tables and the columns that MIGRATION_29_30 adds, then setting the
            // version to 29, gives the file the shape of a version-29 database.
            old.execSQL("DROP TABLE CashDrawer_table");
            old.execSQL("DROP TABLE CashDrawerKick_table");
            for (String column : new String[]{"COINACCEPTOR_USB_VIDPID", "COINACCEPTOR_BAUD", "COINACCEPTOR_UNITID",
                    "CASHROUNDING_MODE", "CASH_AUTO_SHOW_KEYBOARD", "BILLSCAN_CONTINUOUS"}) {
                old.execSQL("ALTER TABLE Information_table DROP COLUMN " + column);
            }
            old.execSQL("ALTER TABLE Printer_table DROP COLUMN HAS_CASH_DRAWER");
            old.execSQL("ALTER TABLE CB_HD DROP COLUMN MANUALINOUT");
            old.execSQL("ALTER TABLE CB_HD DROP COLUMN MANUALINOUTCOUNT");
            old.setVersion(29);
        }

        int[] rows = new int[3];
        TestSetup.inBackground(() -> {
            SupportSQLiteDatabase db = PosSysDatabase.getInstance(app).getOpenHelper().getWritableDatabase();
            assertEquals(30, db.getVersion());
            // The shift opened with 100 and the cash bill that received 50.0 with 2.70 change
            // should give one opening-balance row of 100, one cash-payment row of 50 for CS-0001
            // and one change-out row of 2.7.
            rows[0] = count(db, "SELECT COUNT(*) FROM CashDrawer_table WHERE SOURCE_TYPE = 'OPEN_BALANCE' AND AMOUNT = 100");
            rows[1] = count(db, "SELECT COUNT(*) FROM CashDrawer_table WHERE SOURCE_TYPE = 'CASH_PAYMENT' AND BILLNO = 'CS-0001' AND AMOUNT = 50");
            rows[2] = count(db, "SELECT COUNT(*) FROM CashDrawer_table WHERE SOURCE_TYPE = 'CHANGE_OUT' AND AMOUNT = 2.7");
        });
        assertEquals(1, rows[0]);
        assertEquals(1, rows[1]);
        assertEquals(1, rows[2]);
    }
}
