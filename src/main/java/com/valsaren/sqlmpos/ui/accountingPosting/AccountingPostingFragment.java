/*
 * Shows the accounting-posting state of each bill in a date range and lets the user act on it.
 * onViewCreated wires the views, then reload() starts loadAllBills, which reads bills from the
 * local database on a background thread and wraps each one in a BillPostingStatusRow. Back on the
 * UI thread the rows go into AccountingPostingViewModel, which holds the rows, filter, visible-row
 * count, check counters and generation. runServerCheck then sends the bill numbers of rows still
 * in LOADING to CheckBillsPostedApi one chunk at a time, and each reply updates its rows and
 * re-renders through applyFilterAndRender. Two generation counters make replies from a superseded
 * load or check drop out. The Actions tab offers a connection test, a local pending-count dialog
 * and reposting of a chosen date range.
 */
package com.valsaren.sqlmpos.ui.accountingPosting;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceValue;
import com.valsaren.sqlmpos.ui.utills.DateConvert;
import com.valsaren.sqlmpos.ui.utills.PostingSQL;
import com.valsaren.sqlmpos.ui.utills.SweetAlertHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The screen has two tabs. The status tab holds the list, summary strip, footer, search and
 * filter. The actions tab holds the repost range, the outstanding check and the connection test.
 * Data state lives in the view model, while the repost range, open dialogs and error text live in
 * the fragment.
 */
public class AccountingPostingFragment extends Fragment {

    private static final String TAG = "AccountingPosting";

    /**
     * Holds the date range, search text, lifecycle filter, loaded rows, visible-row window and
     * server-check counters. It is obtained from ViewModelProvider, so these survive as long as
     * the provider keeps the model.
     */
    private AccountingPostingViewModel vm;

    /* Views */
    private TabLayout tabLayout;
    private ViewFlipper viewFlipper;
    private Button btnFrom;
    private Button btnTo;
    private ImageButton refreshButton;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private View loadingLayout;
    private TextView emptyText;
    private TextView sumLocalPending;
    private TextView sumServerPending;
    private TextView sumPosted;
    /**
     * Label under the 3rd summary column. Swaps between "posted" (server
     * healthy) and "server acc" (some rows failed the server check).
     */
    private TextView sumPostedLabel;
    /** Local column container. Tapping the column opens the local pending dialog. */
    private View summaryLocalColumn;
    /** Server "Pending" column container. Hidden when the server call errors. */
    private View summaryServerColumn;
    /** Warning button, visible only when the server check failed for some
     *  rows — tap to see the error summary with a retry button. */
    private ImageButton summaryWarningButton;
    /** Slim footer below the RecyclerView — server check progress /
     *  reached end / search results. Hidden when the list is empty. */
    private View footerBar;
    /**
     * Spinner inside the footer; shown only while a server check with at least one bill is running
     * (see updateFooter).
     */
    private ProgressBar loadMoreProgress;
    private TextView footerText;
    private EditText searchInput;
    private ImageButton searchClearButton;
    private ImageButton filterButton;
    private Button testConnectionButton;
    private Button checkOutstandingButton;
    private Button repostFromButton;
    private Button repostToButton;
    private Button repostButton;
    /**
     * Created lazily on the first connection test and dismissed in onDestroyView if one exists.
     */
    private SweetAlertHandler sweetAlertHandler;

    /**
     * Receives a fresh list copy on every applyFilterAndRender; row taps go to showDetailDialog.
     */
    private BillPostingStatusAdapter adapter;

    /* Repost date range. Defaults to today → today. */
    private int repostFromYear, repostFromMonth, repostFromDay;
    /**
     * Month fields are zero-based as returned by Calendar.MONTH; the date-string helpers add one
     * when formatting.
     */
    private int repostToYear, repostToMonth, repostToDay;
    /**
     * Only one repost picker or confirmation dialog is kept open: opening either dismisses both
     * references first, and onPause dismisses them.
     */
    private DatePickerDialog repostDatePickerDialog;
    /**
     * The repost confirmation dialog, kept so it can be dismissed when a date picker opens or the
     * fragment pauses.
     */
    private AlertDialog repostDialog;

    /** Picker for the status tab From/To buttons. The status tab range is
     *  kept separately from the repost range. */
    private MaterialDatePicker<Long> statusDatePicker;

    /* ===== Debounced text-driven search ===== */
    private final Handler searchDebouncer = new Handler(Looper.getMainLooper());
    /**
     * The search reload waiting in searchDebouncer; kept so a newer keystroke can cancel it before
     * it runs.
     */
    private Runnable pendingSearch;
    /** First error message recorded during the current server check, shown
     *  in the error-summary dialog. Reset to {@code null} at the start of
     *  each {@link #reload()}. */
    private String lastErrorMessage = null;
    /** Bumped on each bill load so results from an older load are dropped. */
    private int loadGeneration = 0;

    /* UI palette for the summary numbers:
     *  0         → green  — nothing pending
     *  >0        → red (local pending) or yellow (server pending) */
    private static final int SUMMARY_OK_GREEN      = Color.parseColor("#2E7D32");
    /**
     * Used by applySummaryStatusColor when the local pending count is non-zero; zero always shows
     * SUMMARY_OK_GREEN.
     */
    private static final int SUMMARY_LOCAL_PENDING_RED  = Color.parseColor("#D32F2F");
    /**
     * Used for a non-zero server pending count, and only while no row is in ERROR.
     */
    private static final int SUMMARY_SERVER_PENDING_YELLOW = Color.parseColor("#B7791F"); // warning yellow

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_accounting_posting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so the model state survives as long as the fragment's
        // ViewModelStore does.
        vm = new ViewModelProvider(this).get(AccountingPostingViewModel.class);
        // Prepares the view model's date range before fromDateString/toDateString fill the date
        // buttons below.
        vm.initTodayIfNeeded();
        // The repost range is reset to today every time the view is created; unlike the status
        // range, it is not kept in the view model.
        initRepostDates();

        tabLayout = view.findViewById(R.id.posting_tabLayout);
        viewFlipper = view.findViewById(R.id.posting_viewFlipper);
        btnFrom = view.findViewById(R.id.posting_dateFromButton);
        btnTo = view.findViewById(R.id.posting_dateToButton);
        refreshButton = view.findViewById(R.id.posting_refreshButton);
        recyclerView = view.findViewById(R.id.posting_recyclerView);
        progressBar = view.findViewById(R.id.posting_progressBar);
        loadingLayout = view.findViewById(R.id.posting_loadingLayout);
        emptyText = view.findViewById(R.id.posting_emptyText);
        sumLocalPending = view.findViewById(R.id.posting_summaryLocalPending);
        sumServerPending = view.findViewById(R.id.posting_summaryServerPending);
        sumPosted = view.findViewById(R.id.posting_summaryPosted);
        sumPostedLabel = view.findViewById(R.id.posting_summaryPostedLabel);
        summaryLocalColumn = view.findViewById(R.id.posting_summaryLocalColumn);
        summaryServerColumn = view.findViewById(R.id.posting_summaryServerColumn);
        // The Local summary column opens the same pending-count dialog as the Check Outstanding
        // button on the actions tab.
        summaryLocalColumn.setOnClickListener(summary_view -> showLocalPendingDialog());
        summaryWarningButton = view.findViewById(R.id.posting_summaryWarning);
        footerBar = view.findViewById(R.id.posting_footerBar);
        loadMoreProgress = view.findViewById(R.id.posting_loadMoreProgress);
        footerText = view.findViewById(R.id.posting_footerText);
        searchInput = view.findViewById(R.id.posting_searchInput);
        searchClearButton = view.findViewById(R.id.posting_searchClearButton);
        filterButton = view.findViewById(R.id.posting_filterButton);
        testConnectionButton = view.findViewById(R.id.posting_testServerConnections);
        checkOutstandingButton = view.findViewById(R.id.posting_checkBillSettlementBtn);
        repostFromButton = view.findViewById(R.id.posting_repostDateFromButton);
        repostToButton = view.findViewById(R.id.posting_repostDateToButton);
        repostButton = view.findViewById(R.id.posting_repostBillSettlementBtn);

        // Tabs must be added before any tab listener fires, because tab positions map directly to
        // ViewFlipper child indices.
        setupTabs();

        // Button labels come from the view model, so a restored range is shown instead of today.
        btnFrom.setText(vm.fromDateString());
        btnTo.setText(vm.toDateString());
        btnFrom.setOnClickListener(v -> showDatePicker(true));
        btnTo.setOnClickListener(v -> showDatePicker(false));

        // Row taps open the detail dialog for that row's bill.
        adapter = new BillPostingStatusAdapter(requireContext(), this::showDetailDialog);
        LinearLayoutManager lm = new LinearLayoutManager(requireContext());
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(adapter);

        /* Auto-reveal more rows when scrolling down within 5 rows of the
         * end of the visible window. Scrolling up is ignored. */
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // dy is positive only for downward scrolls; upward scrolls and layout passes with
                // dy 0 never reveal more rows.
                if (dy <= 0) return;
                int lastVisible = lm.findLastVisibleItemPosition();
                int total = lm.getItemCount();
                // Reveals once the last visible position is within 5 of the rendered count. With
                // 250 rendered rows, position 244 returns early and 245 triggers showMoreInUi.
                if (lastVisible < total - 5) return;
                showMoreInUi();
            }
        });

        /* Warning button in the summary strip — opens the error-summary dialog.
         * Visibility is driven by {@link #updateErrorIndicator} based on how
         * many rows landed in ServerState.ERROR. */
        summaryWarningButton.setOnClickListener(v -> showErrorDialog());

        /* Search-as-you-type: debounce 300ms on each keystroke → re-fire
         * reload() with the new vm.searchQuery. Also toggles the clear
         * button visibility. */
        searchInput.setText(vm.searchQuery);
        // The restored query is put into the field before the TextWatcher is attached, so
        // restoring it triggers no search reload.
        searchClearButton.setVisibility(
                vm.searchQuery.isEmpty() ? View.GONE : View.VISIBLE);
        // Each edit restarts a 300 ms timer; only the last edit in a burst calls reload(), which
        // reads vm.searchQuery.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // Trimmed, so leading or trailing spaces never start a new search.
                String current = s.toString().trim();
                searchClearButton.setVisibility(
                        current.isEmpty() ? View.GONE : View.VISIBLE);
                // Skips the reload when the trimmed text is unchanged. Typing a trailing space
                // after "ab" leaves "ab", so nothing is queued.
                if (current.equals(vm.searchQuery)) return;
                vm.searchQuery = current;
                // Cancels the previously queued search, so typing "a", "ab", "abc" quickly queues
                // one reload for "abc".
                if (pendingSearch != null) searchDebouncer.removeCallbacks(pendingSearch);
                pendingSearch = () -> reload();
                searchDebouncer.postDelayed(pendingSearch, 300);
            }
        });
        // Clearing goes through the TextWatcher, so it hides this button and queues a debounced
        // reload with an empty query.
        searchClearButton.setOnClickListener(v -> searchInput.setText(""));

        filterButton.setOnClickListener(v -> showFilterDialog());
        // Refresh runs the same full reload as a date or search change: local database reread,
        // then server check.
        refreshButton.setOnClickListener(v -> reload());

        // Wired before the first reload so the actions tab works while bills are still loading.
        setupActionsTab();
        // First load for this view, run after all listeners and the adapter are in place, since
        // its callbacks render into them.
        reload();
    }

    private void setupTabs() {
        // Tab order is significant: position 0 must be the status page and position 1 the actions
        // page, matching the ViewFlipper children.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.string_accountingPosting_tabStatus));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.string_accountingPosting_tabActions));
        // Starts on the status page to match the first tab, which TabLayout selects when it is
        // added.
        viewFlipper.setDisplayedChild(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the ViewFlipper child index.
                viewFlipper.setDisplayedChild(tab.getPosition());
            }
            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
    }

    private void initRepostDates() {
        // Both ends are set from the same Calendar reading, so the default range is a single day:
        // today to today.
        Calendar cal = Calendar.getInstance();
        repostFromYear = cal.get(Calendar.YEAR);
        repostFromMonth = cal.get(Calendar.MONTH);
        repostFromDay = cal.get(Calendar.DAY_OF_MONTH);
        repostToYear = repostFromYear;
        repostToMonth = repostFromMonth;
        repostToDay = repostFromDay;
    }

    private void setupActionsTab() {
        repostFromButton.setText(repostFromDateString());
        repostToButton.setText(repostToDateString());
        repostFromButton.setOnClickListener(v -> showRepostDatePicker(true));
        repostToButton.setOnClickListener(v -> showRepostDatePicker(false));
        checkOutstandingButton.setOnClickListener(v -> showLocalPendingDialog());
        repostButton.setOnClickListener(v -> showRepostConfirmation());
        testConnectionButton.setOnClickListener(v -> testServerConnection());
    }

    private void testServerConnection() {
        // Reused across tests so onDestroyView can dismiss whichever dialog it last showed.
        if (sweetAlertHandler == null) {
            sweetAlertHandler = new SweetAlertHandler();
        }
        // The cast assumes this fragment is always hosted by MainActivity, as elsewhere in this
        // class.
        PostingConnectionTestHelper.test((MainActivity) requireActivity(), sweetAlertHandler);
    }

    private boolean requireLinkServer() {
        MainActivity origin = (MainActivity) requireActivity();
        // Both a loaded POS profile and its linkServer flag are required. Otherwise a short toast
        // is shown and false returned, so callers stop.
        if (origin.mainViewModel.POSProfile != null && origin.mainViewModel.POSProfile.linkServer) {
            return true;
        }
        Toast.makeText(requireActivity(),
                requireContext().getString(R.string.string_NoLinkServerShowMessage),
                Toast.LENGTH_SHORT).show();
        return false;
    }

    private void showRepostDatePicker(boolean isFrom) {
        int year = isFrom ? repostFromYear : repostToYear;
        int month = isFrom ? repostFromMonth : repostToMonth;
        int day = isFrom ? repostFromDay : repostToDay;

        // Closes any open repost picker or confirmation first, so only one repost dialog is ever
        // open.
        if (repostDatePickerDialog != null) repostDatePickerDialog.dismiss();
        if (repostDialog != null) repostDialog.dismiss();

        repostDatePickerDialog = new DatePickerDialog(new ContextThemeWrapper(requireContext(),
                android.R.style.Theme_Holo_Light_Dialog_NoActionBar), (view, y, m, d) -> {
            // Updates only the chosen end and its button; the range is not checked for order here.
            if (isFrom) {
                repostFromYear = y;
                repostFromMonth = m;
                repostFromDay = d;
                repostFromButton.setText(repostFromDateString());
            } else {
                repostToYear = y;
                repostToMonth = m;
                repostToDay = d;
                repostToButton.setText(repostToDateString());
            }
        }, year, month, day);
        repostDatePickerDialog.show();
    }

    private void showRepostConfirmation() {
        // The activity is captured before the link check so the repost callback can use it later.
        MainActivity origin = (MainActivity) requireActivity();
        if (!requireLinkServer()) return;

        // Dismissing any open picker here means the range shown in the confirmation text cannot
        // change while the dialog is open.
        if (repostDatePickerDialog != null) repostDatePickerDialog.dismiss();
        if (repostDialog != null) repostDialog.dismiss();
        // The message embeds the range formatted at build time; the positive button re-reads the
        // same fields when clicked.
        repostDialog = new MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.string_syncRepostConfirmationTitle))
                .setMessage(getString(R.string.string_syncRepostConfirmationContent)
                        + ":\n"
                        + getString(R.string.string_generalFrom) + " : " + repostFromDateString()
                        + " - "
                        + getString(R.string.string_generalTo) + " : " + repostToDateString()
                        + "\n\n"
                        + getString(R.string.string_syncRepostConfirmationWarning))
                .setPositiveButton(R.string.string_syncRepostConfirmationBtn, (dialog, which) ->
                        PostingSQL.repostRange(origin, repostFromDateString(), repostToDateString(), () -> {
                            // PostingSQL.repostRange runs the repost; its completion callback
                            // reloads only while the fragment is still attached.
                            if (isAdded()) reload();
                        }))
                .setNegativeButton(R.string.string_generalCancel, null)
                .create();
        repostDialog.show();
        // getButton returns a button only after show(), so the colour is set after the dialog is
        // displayed.
        repostDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(android.graphics.Color.BLACK);
    }

    private String repostFromDateString() {
        // Zero-padded with Locale.US so digits are always ASCII. Month is zero-based and gets one
        // added, so year 2000, month index 2, day 5 becomes "2000/03/05".
        return String.format(Locale.US, "%04d/%02d/%02d", repostFromYear, repostFromMonth + 1, repostFromDay);
    }

    private String repostToDateString() {
        return String.format(Locale.US, "%04d/%02d/%02d", repostToYear, repostToMonth + 1, repostToDay);
    }

    /* ===== Lifecycle filter dialog ===== */

    /**
     * Opens a filter panel with three checkboxes — one per
     * {@link BillPostingStatusRow.Lifecycle}. Unchecked lifecycles are hidden
     * from the RecyclerView (see {@link #applyFilterAndRender()}). On apply,
     * the list is re-rendered immediately.
     */
    private void showFilterDialog() {
        // Inflated without a parent, because the dialog's setView attaches it.
        View content = LayoutInflater.from(requireContext())
                .inflate(R.layout.dialog_posting_status_filter, null, false);
        CheckBox cbLocalPending =
                content.findViewById(R.id.postingFilter_localPending);
        CheckBox cbServerPending =
                content.findViewById(R.id.postingFilter_serverPending);
        CheckBox cbPosted =
                content.findViewById(R.id.postingFilter_posted);
        cbLocalPending.setText(lifecycleLabel(BillPostingStatusRow.Lifecycle.LOCAL_PENDING));
        cbServerPending.setText(lifecycleLabel(BillPostingStatusRow.Lifecycle.SERVER_PENDING));
        cbPosted.setText(lifecycleLabel(BillPostingStatusRow.Lifecycle.POSTED));
        // Checkboxes start from the current filter set, so reopening the dialog shows the last
        // applied choice.
        cbLocalPending.setChecked(vm.enabledLifecycles.contains(BillPostingStatusRow.Lifecycle.LOCAL_PENDING));
        cbServerPending.setChecked(vm.enabledLifecycles.contains(BillPostingStatusRow.Lifecycle.SERVER_PENDING));
        cbPosted.setChecked(vm.enabledLifecycles.contains(BillPostingStatusRow.Lifecycle.POSTED));

        AlertDialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setView(content)
                .create();

        content.findViewById(R.id.postingFilter_cancelButton)
                .setOnClickListener(v -> dialog.dismiss());
        content.findViewById(R.id.postingFilter_applyButton)
                .setOnClickListener(v -> {
                    // The set is rebuilt from the three boxes on Apply; Cancel leaves it
                    // untouched. With all boxes unchecked, every row fails matchesFilter and the
                    // empty text appears.
                    vm.enabledLifecycles.clear();
                    if (cbLocalPending.isChecked()) {
                        vm.enabledLifecycles.add(BillPostingStatusRow.Lifecycle.LOCAL_PENDING);
                    }
                    if (cbServerPending.isChecked()) {
                        vm.enabledLifecycles.add(BillPostingStatusRow.Lifecycle.SERVER_PENDING);
                    }
                    if (cbPosted.isChecked()) {
                        vm.enabledLifecycles.add(BillPostingStatusRow.Lifecycle.POSTED);
                    }
                    // Only re-filters the loaded rows; it does not reread the database or re-query
                    // the server.
                    applyFilterAndRender();
                    dialog.dismiss();
                });

        dialog.show();
    }

    /**
     * Maps each lifecycle to its localized label; the filter checkboxes and the summary wording
     * share these strings.
     */
    private String lifecycleLabel(BillPostingStatusRow.Lifecycle lifecycle) {
        switch (lifecycle) {
            case LOCAL_PENDING:
                return getString(R.string.string_accountingPosting_lifecycleLocal);
            case SERVER_PENDING:
                return getString(R.string.string_accountingPosting_lifecycleServer);
            case POSTED:
                return getString(R.string.string_accountingPosting_lifecyclePosted);
        }
        // Fallback for any constant not listed in the switch; it also satisfies Java's requirement
        // for a return after a switch without default.
        return lifecycle.name();
    }

    private void showDatePicker(boolean isFrom) {
        // Drops any picker that is still open, so two status pickers never coexist.
        if (statusDatePicker != null) {
            statusDatePicker.dismiss();
            statusDatePicker = null;
        }
        // The current range end, as "yyyy/MM/dd", seeds the picker's initial selection.
        String initialStr = isFrom ? vm.fromDateString() : vm.toDateString();
        SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        TimeZone tz = TimeZone.getDefault();
        f.setTimeZone(tz);
        long initialMs;
        try {
            // Parsed in the device time zone, giving local midnight of that day. If parsing fails
            // or returns null, the current time is used instead.
            Date d = f.parse(initialStr);
            initialMs = d != null ? d.getTime() : Calendar.getInstance().getTimeInMillis();
        } catch (Exception e) {
            // The parse failure is swallowed; the picker then opens on the current moment.
            initialMs = Calendar.getInstance(TimeZone.getDefault()).getTimeInMillis();
        }
        Calendar timeZoneAdjustedDate = Calendar.getInstance();
        timeZoneAdjustedDate.setTimeInMillis(initialMs);
        // MaterialDatePicker selections are UTC midnights, so the zone offset is added to local
        // midnight. In UTC+8, local midnight is 16:00 UTC of the previous day; adding 8 hours
        // lands on 00:00 UTC of the intended day.
        long adjusted = timeZoneAdjustedDate.getTimeInMillis()
                + tz.getOffset(timeZoneAdjustedDate.getTimeInMillis());

        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();
        builder.setTitleText(isFrom
                ? getString(R.string.string_hintPickStartDate)
                : getString(R.string.string_hintPickEndDate));
        builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR);
        // Calendar mode only; the picker opens already on the shifted value computed above.
        builder.setSelection(adjusted);

        statusDatePicker = builder.build();
        statusDatePicker.addOnPositiveButtonClickListener(selection -> {
            // The selection is read back in UTC so the day matches the one the picker showed,
            // whatever the device zone. Month stays zero-based from Calendar.MONTH.
            Calendar pickerCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            pickerCal.setTimeInMillis(selection);
            int year = pickerCal.get(Calendar.YEAR);
            int month = pickerCal.get(Calendar.MONTH);
            int day = pickerCal.get(Calendar.DAY_OF_MONTH);
            // The same year, month and day go to the view model and to the button label, so both
            // agree.
            String pickedDate = DateConvert.convertDateToString(year, month, day);
            if (isFrom) {
                vm.fromYear = year;
                vm.fromMonth = month;
                vm.fromDay = day;
                btnFrom.setText(pickedDate);
            } else {
                vm.toYear = year;
                vm.toMonth = month;
                vm.toDay = day;
                btnTo.setText(pickedDate);
            }
            // Each confirmed pick reloads at once with the new range; the other end is not
            // adjusted.
            reload();
        });

        statusDatePicker.show(requireActivity().getSupportFragmentManager(),
                "POSTING_STATUS_DATE_PICKER");
    }

    /* ===== Reload + paging ===== */

    private void reload() {
        // Shows the overlay first. applyFilterAndRender keeps the empty-list text hidden while the
        // overlay is visible.
        setLoading(true);
        emptyText.setVisibility(View.GONE);

        // The view model's own reset runs before anything renders, so the summary and footer drawn
        // below reflect the reset state.
        vm.resetForReload();
        lastErrorMessage = null;
        // Empties the list at once so rows from the previous range or query are not shown during
        // the load.
        adapter.submit(new java.util.ArrayList<>());
        updateSummary();
        updateFooter();
        // Starts the database read; the server check follows only after that read lands on the UI
        // thread.
        loadAllBills();
    }

    private void loadAllBills() {
        // Range and search text are captured now, so edits made while the thread runs affect only
        // a later load.
        final String fromDate = vm.fromDateString();
        final String toDate = vm.toDateString();
        final boolean isSearching = !vm.searchQuery.isEmpty();
        // SQL LIKE pattern "%" + query + "%", lowercased.
        final String likeQuery = isSearching
                ? "%" + vm.searchQuery.toLowerCase() + "%" : null;
        // Debug trace of the query mode and date range used by this load.
        Log.d(TAG, (isSearching
                ? "loadAllBills(search '" + vm.searchQuery + "')" : "loadAllBills")
                + " range=" + fromDate + "~" + toDate);
        // Each load takes a new number. A callback whose number no longer matches was superseded:
        // with loads 1 and 2 started quickly, load 1's late result is dropped.
        final int loadGen = ++loadGeneration;
        // The application context and activity are captured on the UI thread, because
        // requireContext and requireActivity throw once the fragment is detached.
        final android.content.Context appContext = requireContext().getApplicationContext();
        final android.app.Activity activity = requireActivity();

        // Database access runs off the main thread; only the UI-thread callback below touches
        // views and the view model.
        new Thread(() -> {
            java.util.List<com.valsaren.sqlmpos.database.InOutHD.BillEntity> dbBills =
                    isSearching
                            ? PosSysDatabase.getInstance(appContext)
                                    .IOHDDao().searchBillsInRange(fromDate, toDate, likeQuery)
                            : PosSysDatabase.getInstance(appContext)
                                    .IOHDDao().getAllBillsInRange(fromDate, toDate);
            Log.d(TAG, "loadAllBills: DAO returned " + dbBills.size() + " bills");
            java.util.List<BillPostingStatusRow> rows = new java.util.ArrayList<>();
            for (com.valsaren.sqlmpos.database.InOutHD.BillEntity b : dbBills) {
                rows.add(new BillPostingStatusRow(b));
            }
            // All view-model and view updates are posted back to the main thread.
            activity.runOnUiThread(() -> {
                // Drops the result if the view is gone or a newer load has started since this one.
                if (getView() == null || loadGen != loadGeneration) return;
                // Appended to the rows the reset left in the view model; the generation check
                // above keeps two loads from mixing.
                vm.rows.addAll(rows);
                // Each new load starts with one page of rows visible; scrolling or
                // autoRevealIfShort widens the window.
                vm.uiVisibleCount = AccountingPostingViewModel.PAGE_SIZE;
                setLoading(false);
                // Rendered after setLoading(false), so an empty result shows the empty-list text
                // instead of staying hidden behind the overlay.
                applyFilterAndRender();
                // Runs after the rows are in the view model, because it picks its bills from rows
                // still in LOADING.
                runServerCheck();
                /* If the first page doesn't fill the viewport, reveal more
                 * rows without waiting for a scroll. */
                recyclerView.post(this::autoRevealIfShort);
            });
        }).start();
    }

    /** Grow the RecyclerView's visible window by 200 rows. Purely a UI
     *  operation — no DB query, no server call. */
    private void showMoreInUi() {
        // Counts only rows passing the lifecycle filter, so the window is measured against what
        // can actually be rendered.
        int total = countFilteredRows();
        if (vm.uiVisibleCount >= total) return;  /* fully revealed */
        // Capped at the filtered total. With a page size of 200 and 350 matching rows, 200 grows
        // to 350, not 400.
        vm.uiVisibleCount = Math.min(vm.uiVisibleCount + AccountingPostingViewModel.PAGE_SIZE,
                total);
        applyFilterAndRender();
        // Checked again after layout, in case the new page still does not fill the screen.
        recyclerView.post(this::autoRevealIfShort);
    }

    /** If more rows remain and the RecyclerView can't scroll either way
     *  (content shorter than the viewport), reveal another page. */
    private void autoRevealIfShort() {
        // Returns early once every filtered row is visible; this also ends the chain of repeated
        // reveals.
        int total = countFilteredRows();
        if (vm.uiVisibleCount >= total) return;
        // Run through recyclerView.post, so these checks see the layout that includes the rows
        // just submitted.
        boolean canDown = recyclerView.canScrollVertically(1);
        boolean canUp = recyclerView.canScrollVertically(-1);
        // If the list cannot scroll either way it cannot receive scroll events, so the only way to
        // show more is to reveal again. showMoreInUi posts this check once more, looping until the
        // list scrolls or all rows are shown.
        if (canDown || canUp) return;  /* there's room to scroll, no need to reveal more */
        showMoreInUi();
    }

    /** Count how many rows pass the current lifecycle filter. */
    private int countFilteredRows() {
        // Linear scan of all loaded rows with the same predicate as applyFilterAndRender, so both
        // agree on the total.
        int n = 0;
        for (BillPostingStatusRow r : vm.rows) {
            if (matchesFilter(r)) n++;
        }
        return n;
    }

    /** Update the footer row depending on state.
     *  - server check still running      → progress + counter
     *  - empty result                    → footer hidden
     *  - user has a search query active  → search results count
     *  - server check finished all rows  → check done count
     *  - otherwise                       → reached end count
     */
    private void updateFooter() {
        // A running check with bills takes priority over every other state, including an empty
        // list.
        if (vm.serverCheckRunning && vm.serverCheckTotal > 0) {
            footerBar.setVisibility(View.VISIBLE);
            loadMoreProgress.setVisibility(View.VISIBLE);
            footerText.setText(getString(R.string.string_accountingPosting_serverCheckProgress,
                    vm.serverCheckDone, vm.serverCheckTotal));
            return;
        }
        // No loaded rows at all, even ones hidden by the filter, hides the footer.
        if (vm.rows.isEmpty()) {
            footerBar.setVisibility(View.GONE);
            return;
        }
        footerBar.setVisibility(View.VISIBLE);
        loadMoreProgress.setVisibility(View.GONE);
        // Counts shown here are all loaded rows, not just the rows that pass the lifecycle filter.
        if (!vm.searchQuery.isEmpty()) {
            footerText.setText(getString(R.string.string_accountingPosting_searchResults, vm.rows.size()));
        } else if (vm.serverCheckTotal > 0 && vm.serverCheckDone >= vm.serverCheckTotal) {
            footerText.setText(getString(R.string.string_accountingPosting_serverCheckDone, vm.rows.size()));
        } else {
            footerText.setText(getString(R.string.string_accountingPosting_reachedEnd, vm.rows.size()));
        }
    }

    private void runServerCheck() {
        // The POS profile decides whether the server can be reached and which settings the batch
        // query receives.
        MainActivity origin = (MainActivity) requireActivity();
        InformationEntity info = origin.mainViewModel.POSProfile;

        /* Only rows whose state is still LOADING need the check. */
        java.util.Map<String, BillPostingStatusRow> byDocNo = new java.util.HashMap<>();
        java.util.List<String> docNos = new java.util.ArrayList<>();
        // Only rows still in LOADING are queued. Rows already resolved, or not in LOADING for
        // another reason, are left as they are.
        for (BillPostingStatusRow r : vm.rows) {
            if (r.serverState == BillPostingStatusRow.ServerState.LOADING) {
                byDocNo.put(r.bill.billNo, r);
                docNos.add(r.bill.billNo);
            }
        }
        Log.d(TAG, "runServerCheck: " + docNos.size() + " posted bills to check");

        // Without a linked server, every queued row becomes ERROR with the no-link message.
        // lastErrorMessage keeps the first message recorded since the last reload or retry.
        if (info == null || !info.linkServer) {
            /* No link server — mark every LOADING row as ERROR. */
            String msg = getString(R.string.string_NoLinkServerShowMessage);
            for (BillPostingStatusRow r : byDocNo.values()) {
                r.serverState = BillPostingStatusRow.ServerState.ERROR;
                r.errorMessage = msg;
            }
            if (lastErrorMessage == null) lastErrorMessage = msg;
            applyFilterAndRender();
            return;
        }
        // A null or blank activation URL is handled like a missing link: queued rows get ERROR and
        // the check stops before any request.
        if (info.activateLicenseServerURL == null || info.activateLicenseServerURL.trim().isEmpty()) {
            /* Server config invalid — mark every LOADING row as ERROR. */
            String msg = getString(R.string.string_accountingPosting_noActivation);
            for (BillPostingStatusRow r : byDocNo.values()) {
                r.serverState = BillPostingStatusRow.ServerState.ERROR;
                r.errorMessage = msg;
            }
            if (lastErrorMessage == null) lastErrorMessage = msg;
            applyFilterAndRender();
            return;
        }

        // Nothing left to check; one re-render is still done so the summary and footer match the
        // current rows.
        if (docNos.isEmpty()) {
            applyFilterAndRender();
            return;
        }

        /* Chunk at 200 per batch and fire the chunks one at a time. */
        vm.serverCheckTotal = docNos.size();
        vm.serverCheckDone = 0;
        vm.serverCheckRunning = true;
        updateFooter();

        // The current generation is captured; any bump (retryFailedRows) makes every callback of
        // this run ignore itself.
        final int gen = vm.serverCheckGeneration;
        java.util.List<java.util.List<String>> chunks =
                CheckBillsPostedApi.chunk(docNos, CheckBillsPostedApi.MAX_BATCH);
        Log.d(TAG, "runServerCheck: " + chunks.size() + " chunks of up to 200");
        // Starts the serial chain at chunk 0; each reply starts the next one.
        fireNextChunk(chunks, 0, byDocNo, info, gen);
    }

    /** Fire the idx-th chunk; its callback applies the results on the UI
     *  thread and then fires the next chunk.
     *
     *  Carries a generation number so results from a superseded check
     *  are dropped instead of overwriting the current rows. */
    private void fireNextChunk(java.util.List<java.util.List<String>> chunks,
                               int idx,
                               java.util.Map<String, BillPostingStatusRow> byDocNo,
                               InformationEntity info,
                               int gen) {
        // Stops the chain when the generation moved on. The footer is not touched here, because
        // the newer check owns it.
        if (gen != vm.serverCheckGeneration) {
            Log.d(TAG, "fireNextChunk: stale generation " + gen
                    + " (current " + vm.serverCheckGeneration + ") — abort");
            return;
        }
        // Past the last chunk: the running flag is cleared and the footer switches to its done or
        // end wording.
        if (idx >= chunks.size()) {
            vm.serverCheckRunning = false;
            updateFooter();
            applyFilterAndRender();
            Log.d(TAG, "runServerCheck: all chunks done ("
                    + vm.serverCheckDone + "/" + vm.serverCheckTotal + ")");
            return;
        }
        java.util.List<String> chunk = chunks.get(idx);
        Log.d(TAG, "fireNextChunk[" + (idx + 1) + "/" + chunks.size() + "]: "
                + chunk.size() + " docnos");
        // The activity is captured before the asynchronous call, since requireActivity throws once
        // the fragment is detached.
        final android.app.Activity activity = requireActivity();
        // One batch request with the profile and this chunk's bill numbers; both callbacks move
        // back to the UI thread before touching rows.
        CheckBillsPostedApi.queryBatch(requireContext(), info, chunk,
                new CheckBillsPostedApi.BatchCallback() {
            @Override public void onSuccess(java.util.Map<String, CheckBillsPostedApi.ServerStatus> perBill) {
                activity.runOnUiThread(() -> {
                    // Late replies from a superseded run, or after the view is gone, are ignored
                    // without touching rows or counters.
                    if (getView() == null || gen != vm.serverCheckGeneration) return;  /* superseded */
                    // Walks the chunk rather than the reply, so a bill missing from the reply is
                    // still resolved to ERROR instead of staying in LOADING.
                    for (String docNo : chunk) {
                        BillPostingStatusRow row = byDocNo.get(docNo);
                        if (row == null) continue;
                        CheckBillsPostedApi.ServerStatus st = perBill.get(docNo);
                        if (st == null) {
                            /* No entry for this bill — mark ERROR so the
                             * row doesn't stay in LOADING. */
                            row.serverState = BillPostingStatusRow.ServerState.ERROR;
                            row.errorMessage = "no response";
                        } else {
                            applyServerStatus(row, st);
                        }
                    }
                    // Progress moves by the chunk size. For chunks of 200, 200 and 50, done reads
                    // 200, 400, then 450 of 450.
                    vm.serverCheckDone += chunk.size();
                    applyFilterAndRender();
                    /* Serial: kick the next chunk only after this one lands. */
                    fireNextChunk(chunks, idx + 1, byDocNo, info, gen);
                });
            }

            // A failed request fails only this chunk's rows; the chain still goes on to the next
            // chunk.
            @Override public void onError(String msg) {
                /* Record the message so the error-summary dialog can show it. */
                Log.e(TAG, "fireNextChunk onError: " + msg);
                activity.runOnUiThread(() -> {
                    if (getView() == null || gen != vm.serverCheckGeneration) return;
                    for (String docNo : chunk) {
                        BillPostingStatusRow row = byDocNo.get(docNo);
                        if (row == null) continue;
                        row.serverState = BillPostingStatusRow.ServerState.ERROR;
                        row.errorMessage = msg;
                    }
                    // Only the first error of the run is kept for the error dialog; later messages
                    // stay on their rows only.
                    if (lastErrorMessage == null) lastErrorMessage = msg;
                    // Failed bills count toward progress too, so the run can still reach done
                    // equal to total.
                    vm.serverCheckDone += chunk.size();
                    applyFilterAndRender();
                    fireNextChunk(chunks, idx + 1, byDocNo, info, gen);
                });
            }
        });
    }

    /**
     * Copies the server's answer onto the row. FOUND takes every posting and void field from the
     * reply.
     */
    private static void applyServerStatus(BillPostingStatusRow row, CheckBillsPostedApi.ServerStatus st) {
        // NOT_FOUND changes only the state; any earlier server fields on the row are left as they
        // were.
        if (st.notFound) {
            row.serverState = BillPostingStatusRow.ServerState.NOT_FOUND;
            return;
        }
        row.serverState = BillPostingStatusRow.ServerState.FOUND;
        row.accPosted = st.accPosted;
        row.accPostedOn = st.accPostedOn;
        row.postCount = st.postCount;
        row.serverVoided = st.voided;
        row.voidReason = st.voidReason;
        row.accPostedVoid = st.accPostedVoid;
        row.accPostedOnVoid = st.accPostedOnVoid;
        row.postCountVoid = st.postCountVoid;
        row.serverMsg = st.msg;
    }

    /** Re-filter vm.rows by the active lifecycle set and push the first
     *  {@code uiVisibleCount} rows into the adapter. */
    private void applyFilterAndRender() {
        // Filtering runs over every loaded row, including rows beyond the visible window.
        java.util.List<BillPostingStatusRow> visible = new java.util.ArrayList<>();
        for (BillPostingStatusRow r : vm.rows) if (matchesFilter(r)) visible.add(r);
        /* Only show the first {@code uiVisibleCount} rows — scrolling grows
         * this window. */
        int renderLimit = Math.min(vm.uiVisibleCount, visible.size());
        // A window over the filtered rows, capped at uiVisibleCount.
        java.util.List<BillPostingStatusRow> slice = visible.subList(0, renderLimit);
        // The slice is copied, so the adapter gets its own list rather than a view over this
        // temporary one.
        adapter.submit(new java.util.ArrayList<>(slice));
        /* Empty-list message only when nothing passes the filter and the
         * loader isn't showing. */
        emptyText.setVisibility(
                (!visible.isEmpty() || loadingLayout.getVisibility() == View.VISIBLE)
                        ? View.GONE : View.VISIBLE);
        updateSummary();
        updateErrorIndicator();
        updateFooter();
    }

    /**
     * Show or hide the loading overlay and dim the list while loading.
     */
    private void setLoading(boolean loading) {
        // Null checks let this run even when a view reference was never assigned.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (recyclerView != null) {
            // The list is dimmed rather than hidden, so earlier content stays faintly visible
            // under the overlay.
            recyclerView.setAlpha(loading ? 0.35f : 1.0f);
        }
    }

    /** Show the warning button only when one or more rows landed in
     *  {@link BillPostingStatusRow.ServerState#ERROR}. */
    private void updateErrorIndicator() {
        // Counts ERROR rows across all loaded rows, regardless of the lifecycle filter.
        int total = 0;
        for (BillPostingStatusRow r : vm.rows) {
            if (r.serverState == BillPostingStatusRow.ServerState.ERROR) total++;
        }
        summaryWarningButton.setVisibility(total > 0 ? View.VISIBLE : View.GONE);
    }

    /* ===== Local posting dialog =====
     * Shows the local unposted bill/settlement counts plus a server-side
     * summary of the last 3 days (tap the panel to refresh), via
     * {@link PostingServerSummaryHelper}. */
    private void showLocalPendingDialog() {
        // Without a linked server only a toast is shown and no popup opens.
        if (!requireLinkServer()) return;
        CheckPostingPopupWindow wnd =
                new CheckPostingPopupWindow(requireContext(), false, false);
        View content = wnd.getPopupContent();
        TextView tvBills = content.findViewById(R.id.checkPosting_localBillCount);
        TextView tvSettlements = content.findViewById(R.id.checkPosting_localSettlementCount);
        View serverPanel = content.findViewById(R.id.checkPosting_serverPanel);
        View serverLoadingRow = content.findViewById(R.id.checkPosting_serverLoadingRow);
        TextView serverResultLabel = content.findViewById(R.id.checkPosting_serverResult);
        TextView serverResultNote = content.findViewById(R.id.checkPosting_serverResultNote);
        TextView serverErrorText = content.findViewById(R.id.checkPosting_serverError);
        Button testConnectionButton = content.findViewById(R.id.checkPosting_testConnectionButton);
        Button postButton = content.findViewById(R.id.checkPosting_postButton);

        testConnectionButton.setOnClickListener(v -> testServerConnection());
        // Tapping the server panel runs the three-day summary query again, into the same views.
        serverPanel.setOnClickListener(v -> {
            PostingServerSummaryHelper.queryLastThreeDays(
                    requireActivity(), requireContext(),
                    ((MainActivity) requireActivity()).mainViewModel.POSProfile,
                    serverLoadingRow, serverResultLabel, serverResultNote,
                    serverErrorText);
        });

        // The first server summary query starts as soon as the popup is built, before it is shown.
        PostingServerSummaryHelper.queryLastThreeDays(
                requireActivity(), requireContext(),
                ((MainActivity) requireActivity()).mainViewModel.POSProfile,
                serverLoadingRow, serverResultLabel, serverResultNote, serverErrorText);

        /* Count local unposted bills and settlements off the main thread. */
        final android.content.Context appContext = requireContext().getApplicationContext();
        final android.app.Activity activity = requireActivity();
        // Both local counts are read off the main thread and written to the popup views on the UI
        // thread.
        new Thread(() -> {
            int billsLocal = PosSysDatabase.getInstance(appContext)
                    .IOHDDao().getAllNotPosted().size();
            List<CounterEntity> allNotPosted =
                    PosSysDatabase.getInstance(appContext).counterDao().getAllNotPosted();
            // A null settlement list counts as zero.
            int settlementsLocal = allNotPosted == null ? 0 : allNotPosted.size();
            activity.runOnUiThread(() -> {
                PostingDialogUiHelper.applyPendingCount(tvBills, billsLocal);
                PostingDialogUiHelper.applyPendingCount(tvSettlements, settlementsLocal);
                /* Hide the post button when there's nothing to post. */
                postButton.setVisibility((billsLocal + settlementsLocal) > 0
                        ? View.VISIBLE : View.GONE);
            });
        }).start();

        // The link is checked again on tap, since the profile may have changed while the popup was
        // open.
        postButton.setOnClickListener(v -> {
            if (!requireLinkServer()) return;
            wnd.dismiss();
            // PostingSQL.autoPosting posts the pending items, and its callback reloads the status
            // list.
            PostingSQL.autoPosting((MainActivity) requireActivity(), () -> {
                /* Fragment may have been detached while posting was in
                 * flight. Skip the reload then. */
                if (!isAdded()) return;
                reload();
            });
        });

        wnd.show(requireView());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Open repost and status dialogs are dismissed on pause so they are not left showing over
        // a paused screen.
        if (repostDatePickerDialog != null) repostDatePickerDialog.dismiss();
        if (repostDialog != null) repostDialog.dismiss();
        if (statusDatePicker != null) statusDatePicker.dismiss();
    }

    @Override
    public void onDestroyView() {
        // Closes any dialog the connection test left open once the view is gone.
        super.onDestroyView();
        if (sweetAlertHandler != null) {
            sweetAlertHandler.dismissDialog(requireContext());
        }
    }

    /**
     * Shows the error-summary dialog with the failed-row count + a refresh
     * button that re-queries only failed rows.
     */
    private void showErrorDialog() {
        // Recounted at tap time, so the dialog opens only while some row is still in ERROR.
        int total = 0;
        for (BillPostingStatusRow r : vm.rows) {
            if (r.serverState == BillPostingStatusRow.ServerState.ERROR) total++;
        }
        if (total == 0) return;

        // Shows the failed-row count and the first recorded error, or "-" when none was recorded.
        String body = getString(R.string.string_accountingPosting_errorDialogBody,
                total, lastErrorMessage != null ? lastErrorMessage : "-");

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.string_accountingPosting_errorDialogTitle)
                .setMessage(body)
                .setNeutralButton(R.string.string_accountingPosting_detailRefresh,
                        (dialog, which) -> retryFailedRows())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Re-queries only failed rows — flips them back to LOADING, bumps
     * {@link AccountingPostingViewModel#serverCheckGeneration} so any
     * lingering callbacks from the superseded batch are dropped, and
     * re-runs the server check. Does nothing more if no rows had failed.
     */
    private void retryFailedRows() {
        // ERROR rows go back to LOADING so runServerCheck picks up just these rows again.
        boolean anyError = false;
        for (BillPostingStatusRow r : vm.rows) {
            if (r.serverState == BillPostingStatusRow.ServerState.ERROR) {
                anyError = true;
                r.serverState = BillPostingStatusRow.ServerState.LOADING;
                r.errorMessage = null;
            }
        }
        // Cleared so the next dialog reports an error from the retry, not the earlier run.
        lastErrorMessage = null;
        applyFilterAndRender();
        if (anyError) {
            // The generation is bumped before the check starts, so callbacks from an earlier run
            // still in flight are dropped.
            vm.serverCheckGeneration++;
            runServerCheck();
        }
    }

    /* ===== Filter helpers ===== */

    /** Return {@code true} if the row passes the current lifecycle filter
     *  selection. Used by {@link #applyFilterAndRender()} and
     *  {@link #countFilteredRows()}. */
    private boolean matchesFilter(BillPostingStatusRow r) {
        // A row passes only if its lifecycle is in the enabled set; an empty set hides every row.
        return vm.enabledLifecycles.contains(r.lifecycle());
    }

    /* ===== Summary strip =====
     * Local column:
     *   - Pending = LOCAL_PENDING rows.
     *
     * Remaining columns depend on server state:
     *   - No errors: Server = SERVER_PENDING rows, Posted = POSTED rows.
     *   - Some errors: hide the Server column and show SERVER_PENDING +
     *     POSTED in the last column under the "server acc" label. */
    private void updateSummary() {
        // Totals run over all loaded rows, so the summary ignores the lifecycle filter and the
        // visible window.
        int localPending = 0, serverPending = 0, posted = 0, totalErrors = 0;
        for (BillPostingStatusRow r : vm.rows) {
            // ERROR is tallied separately and the row still counts in its lifecycle bucket.
            if (r.serverState == BillPostingStatusRow.ServerState.ERROR) totalErrors++;
            switch (r.lifecycle()) {
                // localPending feeds the Local column and serverPending the Server column.
                case LOCAL_PENDING: localPending++; break;
                case SERVER_PENDING: serverPending++; break;
                case POSTED:         posted++;   break;
            }
        }
        // The Local column always shows its count, green at zero and red otherwise.
        applySummaryStatusColor(sumLocalPending, localPending, SUMMARY_LOCAL_PENDING_RED);

        // A single ERROR row switches the strip to the combined layout.
        if (totalErrors > 0) {
            /* Hide the Server column and relabel the last column. */
            summaryServerColumn.setVisibility(View.GONE);
            sumPostedLabel.setText(R.string.string_accountingPosting_summaryServerAcc);
            // With 3 server-pending rows, 10 posted rows and one error, the last column shows 13
            // under the "server acc" label.
            sumPosted.setText(String.valueOf(serverPending + posted));
        } else {
            summaryServerColumn.setVisibility(View.VISIBLE);
            sumPostedLabel.setText(R.string.string_accountingPosting_summaryPosted);
            applySummaryStatusColor(sumServerPending, serverPending, SUMMARY_SERVER_PENDING_YELLOW);
            sumPosted.setText(String.valueOf(posted));
        }
    }

    /* ===== Detail dialog ===== */

    private void showDetailDialog(BillPostingStatusRow row) {
        // The dialog gets this row's bill, a builder for its body text, and reload as its
        // follow-up action.
        BillPostActionDialog.show((MainActivity) requireActivity(), row.bill,
                /*extended*/ false, this::buildDetailBody, this::reload);
    }

    /**
     * Builds the detail text in order: header, local flags, server state, e-invoice, then the
     * server message. Optional lines are left out when their values are null or empty.
     */
    private CharSequence buildDetailBody(com.valsaren.sqlmpos.database.InOutHD.BillEntity bill,
                                         BillPostingStatusRow row) {
        // Void lines appear when either the local bill or the server reports the bill as voided.
        boolean hasVoid = bill.voided || row.serverVoided;
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.string_accountingPosting_detailOpenedAt))
                .append(":  ").append(nonNull(bill.dateTime)).append("\n");
        // The void time is shown only for a voided bill that also has a non-empty local void time.
        if (hasVoid && bill.voidDatetime != null && !bill.voidDatetime.isEmpty()) {
            sb.append(getString(R.string.string_accountingPosting_detailVoidedAt))
                    .append(":  ").append(bill.voidDatetime).append("\n");
        }
        // Formatted with Locale.US and two decimals, so 12.5 shows as "12.50" with a dot on every
        // device.
        sb.append(getString(R.string.string_accountingPosting_detailAmount))
                .append(":  ").append(String.format(java.util.Locale.US, "%.2f", bill.amount));
        if (bill.closeNo != null && !bill.closeNo.isEmpty()) {
            sb.append("     closeNo: ").append(bill.closeNo);
        }
        sb.append("\n");
        // Null customer fields become empty strings; the customer line appears when either part
        // has text.
        String fromTo = nonNull(bill.fromTo);
        String companyTo = nonNull(bill.companyTo);
        if (!fromTo.isEmpty() || !companyTo.isEmpty()) {
            sb.append(getString(R.string.string_accountingPosting_detailCustomer))
                    .append(":  ").append(fromTo);
            if (!companyTo.isEmpty()) sb.append(" / ").append(companyTo);
            sb.append("\n");
        }

        /* Local section: POSTED flag + time, and VOIDPOSTED for voided bills. */
        sb.append("\n── ").append(getString(R.string.string_accountingPosting_detailLocal)).append(" ──\n");
        // Local flags are shown as 1 or 0.
        sb.append("POSTED = ").append(bill.posted ? "1" : "0");
        if (bill.postDatetime != null && !bill.postDatetime.isEmpty()) {
            sb.append("   ").append(bill.postDatetime);
        }
        if (hasVoid) {
            sb.append("   VOIDPOSTED = ").append(bill.voidPosted ? "1" : "0");
            if (bill.voidPostedDatetime != null && !bill.voidPostedDatetime.isEmpty()) {
                sb.append("   ").append(bill.voidPostedDatetime);
            }
        }

        // The server section depends on serverState; a state not listed in the switch adds nothing
        // under the header.
        sb.append("\n\n── ").append(getString(R.string.string_accountingPosting_detailServer)).append(" ──\n");
        // In the FOUND case the fields copied by applyServerStatus are shown.
        switch (row.serverState) {
            // SKIPPED rows reuse the local lifecycle label.
            case SKIPPED:
                sb.append(getString(R.string.string_accountingPosting_lifecycleLocal)).append("\n");
                break;
            case LOADING:
                sb.append(getString(R.string.string_accountingPosting_serverLoading)).append("\n");
                break;
            // An ERROR row with no message shows only the warning sign.
            case ERROR:
                sb.append("⚠ ").append(row.errorMessage != null ? row.errorMessage : "").append("\n");
                break;
            case NOT_FOUND:
                sb.append(getString(R.string.string_accountingPosting_serverNotFound)).append("\n");
                break;
            // Shows the deal timeline: posted flag, optional time and post count. The void
            // timeline follows only for voided bills.
            case FOUND:
                sb.append(getString(R.string.string_accountingPosting_detailServerFound)).append("\n");
                sb.append(getString(R.string.string_accountingPosting_detailDealTimeline))
                        .append(":  POSTED=").append(row.accPosted ? "1" : "0");
                if (row.accPostedOn != null) sb.append("   ").append(row.accPostedOn);
                sb.append("   (").append(row.postCount).append(" ")
                        .append(getString(R.string.string_accountingPosting_postCount)).append(")\n");
                // The void timeline uses the same hasVoid test as the local section.
                if (hasVoid) {
                    sb.append(getString(R.string.string_accountingPosting_detailVoidTimeline))
                            .append(":  POSTEDVOID=").append(row.accPostedVoid ? "1" : "0");
                    if (row.accPostedOnVoid != null) sb.append("   ").append(row.accPostedOnVoid);
                    sb.append("   (").append(row.postCountVoid).append(" ")
                            .append(getString(R.string.string_accountingPosting_postCount)).append(")\n");
                    if (row.voidReason != null && !row.voidReason.isEmpty()) {
                        sb.append("Reason: ").append(row.voidReason).append("\n");
                    }
                }
                break;
        }

        /* E-invoice section — only rendered when there's anything to show. */
        boolean hasEInvoice = bill.IRBM_Status > 0
                || (bill.IRBM_SubmissionDateTime != null && !bill.IRBM_SubmissionDateTime.isEmpty())
                || (bill.IRBM_SubmissionUID != null && !bill.IRBM_SubmissionUID.isEmpty());
        // Shown when the stored status is above zero or a submission time or UID exists.
        if (hasEInvoice) {
            sb.append("\n── ").append(getString(R.string.string_accountingPosting_detailEInvoice)).append(" ──\n");
            sb.append(getString(R.string.string_accountingPosting_detailEInvoiceStatus))
                    .append(":  ")
                    .append(EInvoiceValue.getInvoiceStatusString(requireContext(), bill.IRBM_Status))
                    .append("\n");
            if (bill.IRBM_SubmissionDateTime != null && !bill.IRBM_SubmissionDateTime.isEmpty()) {
                sb.append("Submitted: ").append(bill.IRBM_SubmissionDateTime).append("\n");
            }
            if (bill.IRBM_ValidatedDateTime != null && !bill.IRBM_ValidatedDateTime.isEmpty()) {
                sb.append("Validated: ").append(bill.IRBM_ValidatedDateTime).append("\n");
            }
            if (bill.IRBM_SubmissionUID != null && !bill.IRBM_SubmissionUID.isEmpty()) {
                sb.append("UUID: ").append(bill.IRBM_SubmissionUID).append("\n");
            }
            if (bill.IRBM_LongID != null && !bill.IRBM_LongID.isEmpty()) {
                sb.append("LongID: ").append(bill.IRBM_LongID).append("\n");
            }
        }

        /* Server message returned with the status. */
        if (row.serverMsg != null && !row.serverMsg.isEmpty()) {
            // The server's free-text message is added last, after its own header, when not empty.
            sb.append("\n── ").append(getString(R.string.string_accountingPosting_detailMsg)).append(" ──\n");
            sb.append(row.serverMsg);
        }
        // Returned as the builder itself, which is a CharSequence, without converting to a String.
        return sb;
    }

    /** Null → empty normalizer for the detail text fields. */
    private static String nonNull(String s) { return s == null ? "" : s; }

    /* ===== Refresh a single row =====
     * Runs a batch of size 1 through {@link CheckBillsPostedApi} and
     * patches the row in place. */
    private void refreshSingleRow(BillPostingStatusRow row) {
        // Same link check as runServerCheck, but it reports through a toast instead of marking the
        // row ERROR.
        MainActivity origin = (MainActivity) requireActivity();
        InformationEntity info = origin.mainViewModel.POSProfile;
        if (info == null || !info.linkServer) {
            Toast.makeText(requireContext(),
                    R.string.string_NoLinkServerShowMessage, Toast.LENGTH_LONG).show();
            return;
        }
        // Bills not yet posted locally are left alone, and only a toast with the local lifecycle
        // label is shown.
        if (!row.bill.posted) {
            /* Local-only bill — nothing to refresh against the server. */
            Toast.makeText(requireContext(),
                    R.string.string_accountingPosting_lifecycleLocal,
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The row is shown as loading at once, before the request goes out.
        row.serverState = BillPostingStatusRow.ServerState.LOADING;
        applyFilterAndRender();
        // A one-item batch through the same API as the full check.
        java.util.List<String> single = new java.util.ArrayList<>();
        single.add(row.bill.billNo);
        final android.app.Activity activity = requireActivity();
        CheckBillsPostedApi.queryBatch(requireContext(), info, single, new CheckBillsPostedApi.BatchCallback() {
            @Override public void onSuccess(java.util.Map<String, CheckBillsPostedApi.ServerStatus> perBill) {
                activity.runOnUiThread(() -> {
                    // Only a missing view drops the reply; this path does not check the
                    // server-check generation.
                    if (getView() == null) return;
                    CheckBillsPostedApi.ServerStatus st = perBill.get(row.bill.billNo);
                    if (st == null) {
                        row.serverState = BillPostingStatusRow.ServerState.ERROR;
                        row.errorMessage = "no response";
                    } else {
                        applyServerStatus(row, st);
                    }
                    applyFilterAndRender();
                });
            }

            @Override public void onError(String msg) {
                activity.runOnUiThread(() -> {
                    if (getView() == null) return;
                    row.serverState = BillPostingStatusRow.ServerState.ERROR;
                    row.errorMessage = msg;
                    applyFilterAndRender();
                });
            }
        });
    }

    /** Apply count text + color to a summary TextView: green for zero,
     *  the given color otherwise. */
    private void applySummaryStatusColor(TextView view, int count, int nonZeroColor) {
        // Text and colour are set together: zero is green, anything else takes the given colour.
        view.setText(String.valueOf(count));
        view.setTextColor(count == 0 ? SUMMARY_OK_GREEN : nonZeroColor);
    }
}
