/*
 * Keeps the state of a posting-status screen: a date range, lifecycle filters, a search query,
 * loaded rows, how many rows are shown and the progress of a server check. Because it is an
 * androidx ViewModel, these public fields outlive configuration changes, so the screen reads and
 * writes them directly instead of rebuilding them. resetForReload clears loaded data and check
 * progress but keeps dates and filters. formatDate turns the stored fields into text.
 */
package com.valsaren.sqlmpos.ui.accountingPosting;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;

public class AccountingPostingViewModel extends ViewModel {
    public static final int PAGE_SIZE = 200;

    // Date range fields (Calendar-based, month is zero-based)
    public int fromYear, fromMonth, fromDay;
    public int toYear, toMonth, toDay;
    public boolean dateInitialized = false;

    // Filter: which lifecycle stages are enabled (all ON by default)
    public final EnumSet<BillPostingStatusRow.Lifecycle> enabledLifecycles =
            EnumSet.allOf(BillPostingStatusRow.Lifecycle.class);

    // Search query
    public String searchQuery = "";

    // All loaded rows
    public final List<BillPostingStatusRow> rows = new ArrayList<>();

    // Number of rows currently visible
    public int uiVisibleCount = 0;

    // Server check state
    public boolean serverCheckRunning = false;
    public int serverCheckTotal = 0;
    public int serverCheckDone = 0;
    public int serverCheckGeneration = 0;

    /**
     * serverCheckGeneration is increased instead of reset, so each reload gets a value that
     * differs from every earlier load.
     */
    public void resetForReload() {
        rows.clear();
        uiVisibleCount = 0;
        serverCheckRunning = false;
        serverCheckTotal = 0;
        serverCheckDone = 0;
        serverCheckGeneration++;
    }

    /**
     * Fills both ends of the range with today only on the first call, so a range the user picks
     * later is not overwritten.
     */
    public void initTodayIfNeeded() {
        if (dateInitialized) return;
        Calendar calendar = Calendar.getInstance();
        fromYear = toYear = calendar.get(Calendar.YEAR);
        fromMonth = toMonth = calendar.get(Calendar.MONTH);
        fromDay = toDay = calendar.get(Calendar.DAY_OF_MONTH);
        dateInitialized = true;
    }

    public String fromDateString() {
        return formatDate(fromYear, fromMonth, fromDay);
    }

    public String toDateString() {
        return formatDate(toYear, toMonth, toDay);
    }

    private static String formatDate(int y, int m, int d) {
        // Adds 1 because Calendar months start at zero: month 0 prints as 01. Fields are padded to
        // 4, 2 and 2 digits, and Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(java.util.Locale.US, "%04d/%02d/%02d", y, m + 1, d);
    }
}
