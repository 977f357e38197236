/*
 * Writes cash drawer ledger rows through the cash drawer DAO, opens drawers through printers that
 * can kick them, and computes drawer totals for a counter shift. Most record methods insert a
 * CashDrawerEntity first and then pass its row id to kickEnabledDrawers. kickEnabledDrawers starts
 * one kick per capable printer and logs one kick detail row per printer. That row is written at
 * once on a skip or failure, or later from the print job's callback on a background thread. A cash
 * sale is recorded in two steps: recordCashPaymentKick writes an unconfirmed zero-amount row, and
 * confirmCashPayment later fills in the received amount and a change row once the bill exists. The
 * totals select rows between the counter's open time and its close time, or the current time while
 * it is still open.
 */
package com.valsaren.sqlmpos.ui.cashDrawer;

import android.content.Context;
import android.util.Log;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.asyncPrint.AsyncEscPosCashDrawerKickPrint;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerDAO;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerEntity;
import com.valsaren.sqlmpos.database.CashDrawer.CashDrawerKickEntity;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.ui.printerMgmt.GeneralPrinter;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CashDrawerHelper {
    private static final String TAG = "CashDrawerHelper";

    private CashDrawerHelper() {
    }

    /**
     * Fields are zero-padded with the largest first, and Locale.US keeps the digits ASCII, so two
     * timestamps from here compare as strings in time order.
     */
    public static String now() {
        return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US).format(new Date());
    }

    /**
     * Overload with no activity: the row is written but no drawer is kicked.
     */
    public static long recordOpenBalance(Context context, String colsedNo, String cashier, String datetime, double openBalance) {
        return recordOpenBalance(context, null, colsedNo, cashier, datetime, openBalance);
    }

    public static long recordOpenBalance(Context context, MainActivity mainActivity, String colsedNo, String cashier, String datetime, double openBalance) {
        long cashDrawerRowId = 0;
        try {
            // The open balance is confirmed at once as an IN amount with no bill number, so
            // getDrawerBalance counts it immediately.
            CashDrawerEntity record = new CashDrawerEntity("", datetime, cashier, "OPEN_BALANCE", "IN", openBalance, "Open balance", true);
            cashDrawerRowId = PosSysDatabase.getInstance(context).cashDrawerDAO().insert(record);
        } catch (Exception ex) {
            Log.e(TAG, "recordOpenBalance: ", ex);
        }
        // Kicks only when an activity was given and the insert produced a row id; a failed insert
        // returns 0 and opens nothing.
        if (mainActivity != null && cashDrawerRowId > 0) {
            kickEnabledDrawers(context, mainActivity, cashDrawerRowId);
        }
        return cashDrawerRowId;
    }

    /**
     * Writes a pending row keyed by bill number, which confirmCashPayment later fills in, then
     * opens the drawers.
     */
    public static long recordCashPaymentKick(Context context, MainActivity mainActivity, String colsedNo, String billNo, String cashier) {
        long cashDrawerRowId = 0;
        try {
            // Amount stays unconfirmed until the bill is saved
            CashDrawerEntity record = new CashDrawerEntity(billNo, now(), cashier, "CASH_PAYMENT", "IN", 0, "Cash payment drawer kick", false);
            cashDrawerRowId = PosSysDatabase.getInstance(context).cashDrawerDAO().insert(record);
        } catch (Exception ex) {
            Log.e(TAG, "recordCashPaymentKick: ", ex);
        }
        // The drawer is kicked even if the insert failed; with row id 0, insertKickDetail stores
        // nothing, so that kick leaves no detail rows.
        kickEnabledDrawers(context, mainActivity, cashDrawerRowId);
        return cashDrawerRowId;
    }

    public static long recordManualKick(Context context, MainActivity mainActivity, String colsedNo, String cashier) {
        long cashDrawerRowId = 0;
        try {
            // Unconfirmed with direction NONE, so this row is left out of getDrawerBalance,
            // getManualInOutAmount and getManualInOutCount, which all require confirmed rows.
            CashDrawerEntity record = new CashDrawerEntity("", now(), cashier, "MANUAL", "NONE", 0, "", false);
            cashDrawerRowId = PosSysDatabase.getInstance(context).cashDrawerDAO().insert(record);
        } catch (Exception ex) {
            Log.e(TAG, "recordManualKick: ", ex);
        }
        kickEnabledDrawers(context, mainActivity, cashDrawerRowId);
        return cashDrawerRowId;
    }

    public static long recordKickOnly(Context context, MainActivity mainActivity, String colsedNo, String cashier) {
        long cashDrawerRowId = 0;
        try {
            // Confirmed, but with direction NONE and amount 0, so it shows in the list without
            // changing the balance.
            CashDrawerEntity record = new CashDrawerEntity("", now(), cashier, "KICK_ONLY", "NONE", 0, "Kick drawer", true);
            cashDrawerRowId = PosSysDatabase.getInstance(context).cashDrawerDAO().insert(record);
        } catch (Exception ex) {
            Log.e(TAG, "recordKickOnly: ", ex);
        }
        kickEnabledDrawers(context, mainActivity, cashDrawerRowId);
        return cashDrawerRowId;
    }

    public static long recordTestKick(Context context, MainActivity mainActivity, String cashier) {
        long cashDrawerRowId = 0;
        try {
            // Same ledger shape as recordKickOnly, labelled TEST_KICK, and it kicks every capable
            // printer.
            CashDrawerEntity record = new CashDrawerEntity("", now(), cashier, "TEST_KICK", "NONE", 0, "testkick", true);
            cashDrawerRowId = PosSysDatabase.getInstance(context).cashDrawerDAO().insert(record);
        } catch (Exception ex) {
            Log.e(TAG, "recordTestKick: ", ex);
        }
        kickEnabledDrawers(context, mainActivity, cashDrawerRowId);
        return cashDrawerRowId;
    }

    /**
     * Tests one given printer instead of all of them; a null printer, or one that cannot kick,
     * gets a SKIPPED detail row instead of a kick.
     */
    public static long recordTestKickForPrinter(Context context, MainActivity mainActivity, String cashier, GeneralPrinter generalPrinter) {
        long cashDrawerRowId = 0;
        try {
            CashDrawerEntity record = new CashDrawerEntity("", now(), cashier, "TEST_KICK", "NONE", 0, "testkick", true);
            cashDrawerRowId = PosSysDatabase.getInstance(context).cashDrawerDAO().insert(record);

            if (generalPrinter != null && generalPrinter.canKickCashDrawer()) {
                kickPrinterAndRecord(context, mainActivity, cashDrawerRowId, generalPrinter);
            } else {
                // This path reads strings from mainActivity, so the activity must not be null
                // here.
                insertKickDetail(context, cashDrawerRowId, 0, mainActivity.getString(R.string.string_cashDrawerExternalDrawer), 0, "", "SKIPPED", mainActivity.getString(R.string.string_cashDrawerNoEnabledPrinter));
            }
        } catch (Exception ex) {
            Log.e(TAG, "recordTestKickForPrinter: ", ex);
        }
        return cashDrawerRowId;
    }

    /**
     * Confirms the pending cash row for a saved bill and records any change given out; the inserts
     * are guarded by counts of existing rows for the same bill and source, so repeated calls add
     * no second row.
     */
    public static void confirmCashPayment(Context context, MainActivity mainActivity, BillEntity billEntity) {
        if (context == null || mainActivity == null || billEntity == null) {
            return;
        }
        // Exact, case-sensitive match on payBy; isCashBill, which voids use, is case-insensitive
        // and also accepts receiveBy.
        if (!"CASH".equals(billEntity.payBy)) {
            return;
        }
        try {
            CashDrawerDAO cashDrawerDAO = PosSysDatabase.getInstance(context).cashDrawerDAO();
            CashDrawerEntity pending = cashDrawerDAO.getLatestPending("CASH_PAYMENT", billEntity.billNo);
            // Falls back to the activity's current cashier when the bill has none.
            String cashier = billEntity.cashier == null || billEntity.cashier.isEmpty() ? mainActivity.getCashier() : billEntity.cashier;
            if (pending != null) {
                // Stores the absolute received amount, e.g. a receieveAmt of -50 is confirmed as
                // 50.
                cashDrawerDAO.confirmAmount(pending.rowid, Math.abs(billEntity.receieveAmt), now(), cashier);
            } else if (cashDrawerDAO.countByBillSource("CASH_PAYMENT", billEntity.billNo) == 0) {
                cashDrawerDAO.insert(new CashDrawerEntity(billEntity.billNo, billEntity.dateTime == null || billEntity.dateTime.isEmpty() ? now() : billEntity.dateTime, cashier, "CASH_PAYMENT", "IN", billEntity.receieveAmt, "Cash payment", true));
            }

            // 0.004 treats sub-half-cent values as zero, e.g. change 0.003 writes no row; the
            // count check keeps one CHANGE_OUT row per bill.
            if (billEntity.change > 0.004 && cashDrawerDAO.countByBillSource("CHANGE_OUT", billEntity.billNo) == 0) {
                cashDrawerDAO.insert(new CashDrawerEntity(billEntity.billNo, now(), cashier, "CHANGE_OUT", "OUT", billEntity.change, "Change", true));
            }
        } catch (Exception ex) {
            Log.e(TAG, "confirmCashPayment: ", ex);
        }
    }

    /**
     * Reloads the saved bill by number and kicks the drawers against its CASH_PAYMENT ledger row,
     * creating that row through confirmCashPayment if none exists yet.
     */
    public static void kickCashPaymentAfterSaved(Context context, MainActivity mainActivity, String billNo) {
        if (context == null || mainActivity == null || billNo == null || billNo.isEmpty()) {
            return;
        }
        try {
            PosSysDatabase DB = PosSysDatabase.getInstance(context);
            BillEntity billEntity = DB.IOHDDao().findWithBillNo(billNo);
            if (billEntity == null || !"CASH".equals(billEntity.payBy)) {
                return;
            }

            CashDrawerEntity record = DB.cashDrawerDAO().getLatestByBill("CASH_PAYMENT", billEntity.billNo);
            // confirmCashPayment inserts a confirmed row here, which is then read back so its row
            // id can link the kick details.
            if (record == null) {
                confirmCashPayment(context, mainActivity, billEntity);
                record = DB.cashDrawerDAO().getLatestByBill("CASH_PAYMENT", billEntity.billNo);
            }
            if (record != null) {
                kickEnabledDrawers(context, mainActivity, record.rowid);
            }
        } catch (Exception ex) {
            Log.e(TAG, "kickCashPaymentAfterSaved: ", ex);
        }
    }

    /**
     * Writes one OUT row returning the bill's net cash when a cash bill is voided; a second call
     * finds the existing VOID_CASH_REFUND row and stops.
     */
    public static void recordVoidCashRefund(Context context, MainActivity mainActivity, BillEntity billEntity) {
        if (context == null || mainActivity == null || billEntity == null || !isCashBill(billEntity)) {
            return;
        }
        try {
            CashDrawerDAO cashDrawerDAO = PosSysDatabase.getInstance(context).cashDrawerDAO();
            if (cashDrawerDAO.countByBillSource("VOID_CASH_REFUND", billEntity.billNo) > 0) {
                return;
            }
            double netAmount = getCashBillDrawerNetAmount(cashDrawerDAO, billEntity);
            // Nothing is written when the net is at or below 0.004, which counts as zero.
            if (netAmount <= 0.004) {
                return;
            }

            // The cashier falls back from the void cashier to the bill cashier to the activity's
            // current cashier; the time prefers the bill's void time over now().
            String cashier = billEntity.voidCashier != null && !billEntity.voidCashier.isEmpty() ? billEntity.voidCashier : billEntity.cashier != null && !billEntity.cashier.isEmpty() ? billEntity.cashier : mainActivity.getCashier();
            String dateTime = billEntity.voidDatetime != null && !billEntity.voidDatetime.isEmpty() ? billEntity.voidDatetime : now();
            cashDrawerDAO.insert(new CashDrawerEntity(billEntity.billNo, dateTime, cashier, "VOID_CASH_REFUND", "OUT", netAmount, "Void cash bill refund", true));
        } catch (Exception ex) {
            Log.e(TAG, "recordVoidCashRefund: ", ex);
        }
    }

    private static boolean isCashBill(BillEntity billEntity) {
        return billEntity != null && ("CASH".equalsIgnoreCase(billEntity.payBy) || "CASH".equalsIgnoreCase(billEntity.receiveBy));
    }

    // Net cash taken in for a bill: confirmed drawer records first, then the bill's received minus change, then the bill amount
    private static double getCashBillDrawerNetAmount(CashDrawerDAO cashDrawerDAO, BillEntity billEntity) {
        double netAmount = 0;
        CashDrawerEntity payment = cashDrawerDAO.getLatestByBill("CASH_PAYMENT", billEntity.billNo);
        if (payment != null && payment.confirmed) {
            netAmount = Arith.add(netAmount, payment.amount);
        }

        // An unconfirmed payment adds nothing, so a confirmed change on its own makes the sum
        // negative and falls through to the bill's values.
        CashDrawerEntity changeOut = cashDrawerDAO.getLatestByBill("CHANGE_OUT", billEntity.billNo);
        if (changeOut != null && changeOut.confirmed) {
            netAmount = Arith.sub(netAmount, changeOut.amount);
        }

        // E.g. confirmed payment 100 and change 30 give 70; with no confirmed rows, received 50
        // minus change 20 gives 30; if that is also 0, the absolute bill amount is used.
        if (netAmount > 0.004) {
            return netAmount;
        }

        netAmount = Arith.sub(Math.abs(billEntity.receieveAmt), Math.abs(billEntity.change));
        if (netAmount > 0.004) {
            return netAmount;
        }

        return Math.abs(billEntity.amount);
    }

    /**
     * True when at least one cached printer can kick; this may load the printer list as a side
     * effect.
     */
    public static boolean hasEnabledDrawer(MainActivity mainActivity) {
        return getEnabledDrawerPrinters(mainActivity).size() > 0;
    }

    /**
     * Passes no context, so insertKickDetail returns early and no kick details are logged.
     */
    public static int kickEnabledDrawers(MainActivity mainActivity) {
        return kickEnabledDrawers(mainActivity, 0, null);
    }

    public static int kickEnabledDrawers(Context context, MainActivity mainActivity, long cashDrawerRowId) {
        return kickEnabledDrawers(mainActivity, cashDrawerRowId, context);
    }

    /**
     * Returns how many printer jobs started, not how many drawers opened; success is only known
     * later, in the async callback.
     */
    private static int kickEnabledDrawers(MainActivity mainActivity, long cashDrawerRowId, Context context) {
        int kickCount = 0;
        ArrayList<GeneralPrinter> drawerPrinters = getEnabledDrawerPrinters(mainActivity);
        // With no capable printer, one SKIPPED detail is logged under the external-drawer name and
        // 0 is returned.
        if (drawerPrinters.isEmpty()) {
            insertKickDetail(context, cashDrawerRowId, 0, mainActivity.getString(R.string.string_cashDrawerExternalDrawer), 0, "", "SKIPPED", mainActivity.getString(R.string.string_cashDrawerNoEnabledPrinter));
            return 0;
        }

        for (GeneralPrinter generalPrinter : drawerPrinters) {
            try {
                if (kickPrinterAndRecord(context, mainActivity, cashDrawerRowId, generalPrinter)) {
                    kickCount++;
                }
            } catch (Exception ex) {
                // A failure on one printer is logged as FAILED with the exception text, and the
                // loop goes on to the next printer.
                Log.e(TAG, "kickEnabledDrawers: ", ex);
                if (generalPrinter != null && generalPrinter.printer != null) {
                    insertKickDetail(context, cashDrawerRowId, generalPrinter.printer.rowid, generalPrinter.printer.name, generalPrinter.printer.connectType, generalPrinter.printer.codeID, "FAILED", ex.toString());
                }
            }
        }
        return kickCount;
    }

    /**
     * Starts a kick on one printer and returns whether the job started; a refused start is logged
     * as FAILED at once, and a started one is logged when the callback reports.
     */
    private static boolean kickPrinterAndRecord(Context context, MainActivity mainActivity, long cashDrawerRowId, GeneralPrinter generalPrinter) {
        if (generalPrinter == null || generalPrinter.printer == null || !generalPrinter.canKickCashDrawer()) {
            insertKickDetail(context, cashDrawerRowId, 0, mainActivity.getString(R.string.string_cashDrawerExternalDrawer), 0, "", "SKIPPED", mainActivity.getString(R.string.string_cashDrawerNoEnabledPrinter));
            return false;
        }

        // The kick result is recorded asynchronously when the print job reports back
        boolean started = generalPrinter.kickCashDrawer(mainActivity, result -> insertKickDetailAsync(context, cashDrawerRowId, generalPrinter, result, mainActivity));
        if (!started) {
            insertKickDetail(context, cashDrawerRowId, generalPrinter.printer.rowid, generalPrinter.printer.name, generalPrinter.printer.connectType, generalPrinter.printer.codeID, "FAILED", mainActivity.getString(R.string.string_cashDrawerKickFailed));
        }
        return started;
    }

    /**
     * Runs the insert on a new named thread so the callback's own thread does no database write;
     * printer fields are read from the GeneralPrinter that was checked before the kick started.
     */
    private static void insertKickDetailAsync(Context context, long cashDrawerRowId, GeneralPrinter generalPrinter, AsyncEscPosCashDrawerKickPrint.KickResult result, MainActivity mainActivity) {
        new Thread(() -> {
            String status = result != null && result.isSuccess() ? "SUCCESS" : "FAILED";
            String message = getKickResultMessage(mainActivity, result);
            insertKickDetail(context, cashDrawerRowId, generalPrinter.printer.rowid, generalPrinter.printer.name, generalPrinter.printer.connectType, generalPrinter.printer.codeID, status, message);
        }, "CashDrawerKickDetail").start();
    }

    /**
     * Success gives the sent message; failure gives the failed message, with the result's own
     * message appended after a colon when it has one.
     */
    private static String getKickResultMessage(MainActivity mainActivity, AsyncEscPosCashDrawerKickPrint.KickResult result) {
        if (result != null && result.isSuccess()) {
            return mainActivity.getString(R.string.string_cashDrawerKickCommandSent);
        }
        String message = mainActivity.getString(R.string.string_cashDrawerKickFailed);
        if (result == null || result.message == null || result.message.isEmpty()) {
            return message;
        }
        return message + ": " + result.message;
    }

    private static void insertKickDetail(Context context, long cashDrawerRowId, long printerRowId, String printerName, int connectType, String printerCodeID, String status, String message) {
        // Details need a parent ledger row: with no context, or with a row id of 0 or less as
        // after a failed insert, nothing is stored.
        if (context == null || cashDrawerRowId <= 0) {
            return;
        }
        try {
            CashDrawerKickEntity detail = new CashDrawerKickEntity(cashDrawerRowId, printerRowId, printerName, connectType, printerCodeID, status, message, now());
            PosSysDatabase.getInstance(context).cashDrawerKickDAO().insert(detail);
        } catch (Exception ex) {
            Log.e(TAG, "insertKickDetail: ", ex);
        }
    }

    /**
     * Builds the printer list once from all stored printers and caches it on the shared view
     * model, so later calls reuse the same GeneralPrinter objects; then keeps only those that can
     * kick.
     */
    public static ArrayList<GeneralPrinter> getEnabledDrawerPrinters(MainActivity mainActivity) {
        ArrayList<GeneralPrinter> drawerPrinters = new ArrayList<>();
        if (mainActivity == null || mainActivity.mainViewModel == null) {
            return drawerPrinters;
        }

        try {
            if (mainActivity.mainViewModel.printerList == null) {
                ArrayList<PrinterEntity> entities = new ArrayList<>(PosSysDatabase.getInstance(mainActivity.getApplicationContext()).printerDAO().getAll());
                mainActivity.mainViewModel.printerList = new ArrayList<>();
                for (PrinterEntity entity : entities) {
                    mainActivity.mainViewModel.printerList.add(new GeneralPrinter(entity));
                }
            }
        } catch (Exception ex) {
        }

        // Load errors are ignored above; if the list is still null, an empty result is returned.
        if (mainActivity.mainViewModel.printerList == null) {
            return drawerPrinters;
        }

        for (GeneralPrinter generalPrinter : mainActivity.mainViewModel.printerList) {
            if (generalPrinter != null && generalPrinter.canKickCashDrawer()) {
                drawerPrinters.add(generalPrinter);
            }
        }
        return drawerPrinters;
    }

    /**
     * Confirmed IN minus confirmed OUT in the counter's window, plus the counter's open balance
     * when no OPEN_BALANCE row exists; NONE rows are skipped. E.g. openBalance 200 with no
     * OPEN_BALANCE row, IN 150 and OUT 30 give 320. Any error returns 0.
     */
    public static double getDrawerBalance(Context context, String colsedNo) {
        try {
            PosSysDatabase DB = PosSysDatabase.getInstance(context);
            CounterEntity counter = DB.counterDao().getByColesdNo(colsedNo);
            if (counter == null || counter.openTime == null || counter.openTime.isEmpty()) {
                return 0;
            }

            // An open counter ends its window at the current time, so rows added later are counted
            // on the next call.
            String endTime = counter.closed && counter.closeTime != null && !counter.closeTime.isEmpty() ? counter.closeTime : now();
            List<CashDrawerEntity> records = DB.cashDrawerDAO().getByDateTimeRange(counter.openTime, endTime);
            double balance = 0;
            double out = 0;
            for (CashDrawerEntity item : records) {
                if (!item.confirmed) {
                    continue;
                }
                if ("IN".equals(item.direction)) {
                    balance = Arith.add(balance, item.amount);
                } else if ("OUT".equals(item.direction)) {
                    out = Arith.add(out, item.amount);
                }
            }
            return Arith.add(Arith.sub(balance, out), getMissingOpenBalance(context, colsedNo));
        } catch (Exception ex) {
            Log.e(TAG, "getDrawerBalance: ", ex);
        }
        return 0;
    }

    // The counter's open balance when no OPEN_BALANCE record exists in the counter's time range
    public static double getMissingOpenBalance(Context context, String colsedNo) {
        try {
            PosSysDatabase DB = PosSysDatabase.getInstance(context);
            CounterEntity counter = DB.counterDao().getByColesdNo(colsedNo);
            if (counter == null || counter.openTime == null || counter.openTime.isEmpty()) {
                return 0;
            }

            String endTime = counter.closed && counter.closeTime != null && !counter.closeTime.isEmpty() ? counter.closeTime : now();
            List<CashDrawerEntity> records = DB.cashDrawerDAO().getByDateTimeRange(counter.openTime, endTime);
            for (CashDrawerEntity item : records) {
                // Any OPEN_BALANCE row counts here, confirmed or not; when one exists it is
                // already in the ledger sum, so adding the counter value too would count the open
                // balance twice.
                if ("OPEN_BALANCE".equals(item.sourceType)) {
                    return 0;
                }
            }
            return counter.openBalance;
        } catch (Exception ex) {
            Log.e(TAG, "getMissingOpenBalance: ", ex);
        }
        return 0;
    }

    /**
     * Net of confirmed MANUAL rows: IN adds and OUT subtracts, e.g. IN 50 and OUT 20 give 30; the
     * unconfirmed MANUAL rows from recordManualKick are excluded.
     */
    public static double getManualInOutAmount(Context context, String colsedNo) {
        double balance = 0;
        try {
            List<CashDrawerEntity> records = getCounterRangeRecords(context, colsedNo);
            for (CashDrawerEntity item : records) {
                if (item == null || !item.confirmed || !"MANUAL".equals(item.sourceType)) {
                    continue;
                }
                if ("IN".equals(item.direction)) {
                    balance = Arith.add(balance, item.amount);
                } else if ("OUT".equals(item.direction)) {
                    balance = Arith.sub(balance, item.amount);
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "getManualInOutAmount: ", ex);
        }
        return balance;
    }

    public static boolean hasManualInOutRecords(Context context, String colsedNo) {
        return getManualInOutCount(context, colsedNo) > 0;
    }

    /**
     * Counts confirmed MANUAL rows of any direction, so a confirmed NONE row would count here but
     * add nothing in getManualInOutAmount.
     */
    public static int getManualInOutCount(Context context, String colsedNo) {
        int count = 0;
        try {
            List<CashDrawerEntity> records = getCounterRangeRecords(context, colsedNo);
            for (CashDrawerEntity item : records) {
                if (item == null || !item.confirmed || !"MANUAL".equals(item.sourceType)) {
                    continue;
                }
                count++;
            }
        } catch (Exception ex) {
            Log.e(TAG, "getManualInOutCount: ", ex);
        }
        return count;
    }

    /**
     * Returns an empty list when the counter is missing or has no open time; exceptions are not
     * caught here and reach the callers' handlers.
     */
    private static List<CashDrawerEntity> getCounterRangeRecords(Context context, String colsedNo) {
        ArrayList<CashDrawerEntity> records = new ArrayList<>();
        PosSysDatabase DB = PosSysDatabase.getInstance(context);
        CounterEntity counter = DB.counterDao().getByColesdNo(colsedNo);
        if (counter == null || counter.openTime == null || counter.openTime.isEmpty()) {
            return records;
        }
        String endTime = counter.closed && counter.closeTime != null && !counter.closeTime.isEmpty() ? counter.closeTime : now();
        return DB.cashDrawerDAO().getByDateTimeRange(counter.openTime, endTime);
    }
}
