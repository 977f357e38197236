/*
 * Wires the cash sales report controls on the customize report screen and turns their selections
 * into report requests. It has two paths: a detailed form and a quick chart form with a single
 * mode spinner. attach looks up the views, fills the spinner adapters, starts loading the user
 * lists, wires listeners, and then applies saved or default form state; adapters must exist first
 * because setSpinnerSelection ignores spinners without one. Each generate path saves the form into
 * the shared CustomizeReportViewModel, runs its generator on a background thread behind a progress
 * dialog, and on success writes the preview fields into the view model before navigating to the
 * preview destination. reapplySavedFormAfterTabMode applies the saved state again to views that
 * attach has already prepared.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptions;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.User.UserEntity;
import com.valsaren.sqlmpos.databinding.FragmentCustomizeReportBinding;

import java.util.ArrayList;
import java.util.List;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Wires Cash Sales Report UI inside Customize Reports (advanced panel + quick chart panel).
 */
public final class CashSalesReportUiBinder {

    /**
     * Log tag for failures while loading users and while generating either report.
     */
    private static final String TAG = "CashSalesReport";

    private CashSalesReportUiBinder() {
    }

    /**
     * Sets up the whole section for one binding. If basedOnCloseCounter is true, the two range
     * strings supply the query period; otherwise the binding's start and end date buttons do.
     * customizeTabMode 1 forces the quick panel, 2 forces the detailed panel, and any other value
     * follows the saved form kind. Steps run in a fixed order: adapters, user loading, listeners,
     * an initial sub-spinner build, and finally the restore.
     */
    public static void attach(
            Fragment fragment,
            FragmentCustomizeReportBinding binding,
            CustomizeReportViewModel vm,
            boolean basedOnCloseCounter,
            @Nullable String counterSaleQueryRangeStart,
            @Nullable String counterSaleQueryRangeEnd,
            int customizeTabMode) {
        View root = binding.getRoot();
        View panel = root.findViewById(R.id.cashSalesReportPanel);
        // A layout without the detailed panel gets no wiring at all, including the quick panel.
        if (panel == null) {
            return;
        }

        RadioGroup kindRadio = root.findViewById(R.id.CustomizeReport_reportKindRadio);
        View chartSection = root.findViewById(R.id.CustomizeReport_chartSection);
        // The quick panel may be absent, so its spinner and button are looked up null-safely and
        // stay null without it.
        View quickPanel = root.findViewById(R.id.quickCashSalesReportPanel);

        Spinner modeSpinner = panel.findViewById(R.id.cashSales_modeSpinner);
        Spinner viewAsSpinner = panel.findViewById(R.id.cashSales_viewAsSpinner);
        RadioGroup topModeRadioGroup = panel.findViewById(R.id.cashSales_topModeRadioGroup);
        RadioButton topModeAll = panel.findViewById(R.id.cashSales_topModeAll);
        RadioButton topModeTopK = panel.findViewById(R.id.cashSales_topModeTopK);
        com.google.android.material.textfield.TextInputLayout topNLayout =
                panel.findViewById(R.id.cashSales_topNLayout);
        com.google.android.material.textfield.TextInputEditText topNEt =
                panel.findViewById(R.id.cashSales_topNEdit);
        Spinner subSpinner = panel.findViewById(R.id.cashSales_subSpinner);
        TextView subLabel = panel.findViewById(R.id.cashSales_subLabel);
        Spinner tertiarySpinner = panel.findViewById(R.id.cashSales_tertiarySpinner);
        TextView tertiaryLabel = panel.findViewById(R.id.cashSales_tertiaryLabel);
        Spinner promoterSpinner = panel.findViewById(R.id.cashSales_promoterSpinner);
        Spinner cashierSpinner = panel.findViewById(R.id.cashSales_cashierSpinner);
        TextView customerDisplay = panel.findViewById(R.id.cashSales_customerDisplay);
        com.google.android.material.textfield.TextInputLayout productFilterLayout =
                panel.findViewById(R.id.cashSales_productFilterLayout);
        com.google.android.material.textfield.TextInputEditText productFilterEt =
                panel.findViewById(R.id.cashSales_productFilterEdit);
        Spinner paperSpinner = panel.findViewById(R.id.cashSales_paperSpinner);
        Button selectCustomerBtn = panel.findViewById(R.id.cashSales_selectCustomerBtn);
        Button clearCustomerBtn = panel.findViewById(R.id.cashSales_clearCustomerBtn);
        View generateBtn = panel.findViewById(R.id.cashSales_generateBtn);

        Spinner quickModeSpinner = quickPanel != null
                ? quickPanel.findViewById(R.id.quickCashSales_modeSpinner) : null;
        View quickGenerateBtn = quickPanel != null
                ? quickPanel.findViewById(R.id.quickCashSales_generateBtn) : null;

        // The quick mode spinner gets its labels here so that a later restore of quickModeIndex
        // has an adapter to clamp against.
        if (quickModeSpinner != null) {
            quickModeSpinner.setAdapter(ArrayAdapter.createFromResource(
                    fragment.requireContext(),
                    R.array.quick_cash_sales_mode_labels,
                    android.R.layout.simple_spinner_dropdown_item));
        }

        modeSpinner.setAdapter(ArrayAdapter.createFromResource(fragment.requireContext(),
                R.array.cash_sales_mode_labels, android.R.layout.simple_spinner_dropdown_item));
        viewAsSpinner.setAdapter(ArrayAdapter.createFromResource(fragment.requireContext(),
                R.array.cash_sales_view_as, android.R.layout.simple_spinner_dropdown_item));
        paperSpinner.setAdapter(ArrayAdapter.createFromResource(fragment.requireContext(),
                R.array.cash_sales_paper, android.R.layout.simple_spinner_dropdown_item));

        // The placeholder list holds only the "All" label. Each adapter gets its own copy, so the
        // promoter and cashier spinners show one entry until loadUsersAsync replaces their
        // adapters.
        List<String> defaultLabels = new ArrayList<>();
        defaultLabels.add(fragment.getString(R.string.string_reportHintAll));
        ArrayAdapter<String> promoterAdapter = new ArrayAdapter<>(fragment.requireContext(),
                android.R.layout.simple_spinner_dropdown_item, new ArrayList<>(defaultLabels));
        ArrayAdapter<String> cashierAdapter = new ArrayAdapter<>(fragment.requireContext(),
                android.R.layout.simple_spinner_dropdown_item, new ArrayList<>(defaultLabels));
        promoterSpinner.setAdapter(promoterAdapter);
        cashierSpinner.setAdapter(cashierAdapter);

        // Saved promoter and cashier names are used only when the flag and the state object are
        // both set. Otherwise null is passed, and loadUsersAsync keeps whatever item is selected
        // at the time it runs.
        String restorePromoter = vm.cashSalesFormHasState && vm.cashSalesFormState != null
                ? vm.cashSalesFormState.promoterFilter : null;
        String restoreCashier = vm.cashSalesFormHasState && vm.cashSalesFormState != null
                ? vm.cashSalesFormState.cashierFilter : null;
        // The two loads run on separate threads and may finish in either order. Each replaces only
        // its own spinner's adapter.
        loadUsersAsync(fragment, true, promoterSpinner, restorePromoter);
        loadUsersAsync(fragment, false, cashierSpinner, restoreCashier);
        refreshCustomerDisplay(customerDisplay, vm, fragment);

        // Opens the customer list with a "forCashSalesReport" flag in the arguments. Nothing is
        // written to the view model here.
        selectCustomerBtn.setOnClickListener(v -> {
            Bundle b = new Bundle();
            b.putBoolean("forCashSalesReport", true);
            ((MainActivity) fragment.requireActivity()).navController.navigate(
                    R.id.nav_customerlist,
                    b,
                    new NavOptions.Builder().build());
        });
        // Empty strings make refreshCustomerDisplay show the "none" text, and runGenerate then
        // sends an empty customer filter.
        clearCustomerBtn.setOnClickListener(v -> {
            vm.cashSalesCustomerFilterStr = "";
            vm.cashSalesCustomerDisplayStr = "";
            refreshCustomerDisplay(customerDisplay, vm, fragment);
        });

        // The runnable reads the mode position each time it runs, so one instance serves the
        // listener, the initial build and restoreAdvancedFields.
        Runnable refreshSubSpinners = () -> refreshSubSpinners(fragment,
                modeSpinner.getSelectedItemPosition(), subSpinner, subLabel, tertiarySpinner, tertiaryLabel,
                productFilterLayout);
        modeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The sub spinner's tag holds the mode position the sub spinners were last built
                // for. The rebuild runs only when the position differs. Example: a restore selects
                // mode 3 and rebuilds directly, which sets the tag to 3, then picks a sub index.
                // When the selection callback for position 3 arrives, the equal tag skips a
                // rebuild that would replace the adapter and reset that sub index to its first
                // item.
                if (!Integer.valueOf(position).equals(subSpinner.getTag())) {
                    refreshSubSpinners.run();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        viewAsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The top-N field depends only on the top K radio button, not on the view-as
                // position. This call just re-syncs its visibility.
                updateTopKVisibility(topModeTopK, topNLayout);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Switching between All and Top K shows or hides the top-N field.
        topModeRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
                updateTopKVisibility(topModeTopK, topNLayout));
        // Defaults to All with the top-N field hidden. applyDefaultOrRestoreForm may switch to Top
        // K afterwards.
        topModeAll.setChecked(true);
        updateTopKVisibility(topModeTopK, topNLayout);

        // A user switch between kinds records the choice in cashSalesPreviewQuickMode and shows
        // exactly one panel. The chart section is always hidden.
        kindRadio.setOnCheckedChangeListener((group, checkedId) -> {
            boolean quick = checkedId == R.id.CustomizeReport_kindChart;
            vm.cashSalesPreviewQuickMode = quick;
            if (quickPanel != null) {
                quickPanel.setVisibility(quick ? View.VISIBLE : View.GONE);
            }
            chartSection.setVisibility(View.GONE);
            panel.setVisibility(quick ? View.GONE : View.VISIBLE);
        });

        // The detailed button reads every form control at click time, so the request reflects what
        // is on screen then.
        generateBtn.setOnClickListener(v -> runGenerate(fragment, binding, vm,
                basedOnCloseCounter, counterSaleQueryRangeStart, counterSaleQueryRangeEnd,
                modeSpinner, viewAsSpinner, topModeTopK, topNLayout, topNEt, subSpinner, tertiarySpinner,
                paperSpinner, promoterSpinner, cashierSpinner, productFilterEt));
        // The quick button is wired only when both its spinner and the button exist.
        if (quickGenerateBtn != null && quickModeSpinner != null) {
            quickGenerateBtn.setOnClickListener(v -> runQuickGenerate(fragment, binding, vm,
                    basedOnCloseCounter, counterSaleQueryRangeStart, counterSaleQueryRangeEnd, quickModeSpinner));
        }
        // Builds the sub and tertiary spinners for the first mode so the form is usable when there
        // is no saved state.
        refreshSubSpinners.run();

        // Restore runs last, after adapters and listeners exist, so saved indexes clamp against
        // filled adapters.
        applyDefaultOrRestoreForm(fragment, binding, vm, customizeTabMode, kindRadio, chartSection, quickPanel,
                panel, modeSpinner, viewAsSpinner, topModeAll, topModeTopK, topNLayout, topNEt, subSpinner, subLabel,
                tertiarySpinner, tertiaryLabel, productFilterLayout, productFilterEt, paperSpinner, quickModeSpinner,
                refreshSubSpinners);
    }

    /**
     * Applies the saved form to views already prepared by attach; it sets no adapters or listeners
     * of its own. It does nothing when there is no saved state or no detailed panel. It does not
     * refresh the customer display.
     */
    public static void reapplySavedFormAfterTabMode(Fragment fragment, FragmentCustomizeReportBinding binding,
            CustomizeReportViewModel vm, int customizeTabMode) {
        if (binding == null || vm == null || !vm.cashSalesFormHasState || vm.cashSalesFormState == null) {
            return;
        }
        View root = binding.getRoot();
        View panel = root.findViewById(R.id.cashSalesReportPanel);
        if (panel == null) {
            return;
        }
        RadioGroup kindRadio = root.findViewById(R.id.CustomizeReport_reportKindRadio);
        View chartSection = root.findViewById(R.id.CustomizeReport_chartSection);
        View quickPanel = root.findViewById(R.id.quickCashSalesReportPanel);
        Spinner modeSpinner = panel.findViewById(R.id.cashSales_modeSpinner);
        Spinner viewAsSpinner = panel.findViewById(R.id.cashSales_viewAsSpinner);
        RadioButton topModeAll = panel.findViewById(R.id.cashSales_topModeAll);
        RadioButton topModeTopK = panel.findViewById(R.id.cashSales_topModeTopK);
        com.google.android.material.textfield.TextInputLayout topNLayout =
                panel.findViewById(R.id.cashSales_topNLayout);
        com.google.android.material.textfield.TextInputEditText topNEt =
                panel.findViewById(R.id.cashSales_topNEdit);
        Spinner subSpinner = panel.findViewById(R.id.cashSales_subSpinner);
        TextView subLabel = panel.findViewById(R.id.cashSales_subLabel);
        Spinner tertiarySpinner = panel.findViewById(R.id.cashSales_tertiarySpinner);
        TextView tertiaryLabel = panel.findViewById(R.id.cashSales_tertiaryLabel);
        com.google.android.material.textfield.TextInputLayout productFilterLayout =
                panel.findViewById(R.id.cashSales_productFilterLayout);
        com.google.android.material.textfield.TextInputEditText productFilterEt =
                panel.findViewById(R.id.cashSales_productFilterEdit);
        Spinner paperSpinner = panel.findViewById(R.id.cashSales_paperSpinner);
        Spinner quickModeSpinner = quickPanel != null
                ? quickPanel.findViewById(R.id.quickCashSales_modeSpinner) : null;
        CashSalesReportFormState s = vm.cashSalesFormState;
        Runnable refreshSubSpinners = () -> refreshSubSpinners(fragment,
                modeSpinner.getSelectedItemPosition(), subSpinner, subLabel, tertiarySpinner, tertiaryLabel,
                productFilterLayout);
        // applyKindPanels overrides the saved kind by tab mode. effectiveQuick applies the same
        // rule, so the visible panel and the fields being restored always agree.
        applyKindPanels(vm, customizeTabMode, kindRadio, chartSection, quickPanel, panel, s.reportKindQuick);
        if (effectiveQuick(s, customizeTabMode)) {
            setSpinnerSelection(quickModeSpinner, s.quickModeIndex);
        } else {
            restoreAdvancedFields(s, modeSpinner, viewAsSpinner, topModeAll, topModeTopK, topNLayout, topNEt,
                    subSpinner, tertiarySpinner, productFilterEt, paperSpinner, refreshSubSpinners);
        }
    }

    /**
     * Decides the kind from the tab mode first, then from the saved flag. For example, tab mode 0
     * with reportKindQuick true gives quick, and tab mode 2 gives detailed whatever was saved.
     */
    private static boolean effectiveQuick(CashSalesReportFormState s, int customizeTabMode) {
        if (customizeTabMode == 1) {
            return true;
        }
        if (customizeTabMode == 2) {
            return false;
        }
        return s.reportKindQuick;
    }

    /**
     * With saved state, restores either the quick mode index or the detailed fields, then the
     * customer text. Without saved state, the form opens on the quick panel unless tab mode is 2.
     */
    private static void applyDefaultOrRestoreForm(Fragment fragment, FragmentCustomizeReportBinding binding,
            CustomizeReportViewModel vm, int customizeTabMode, RadioGroup kindRadio, View chartSection,
            View quickPanel, View panel, Spinner modeSpinner, Spinner viewAsSpinner, RadioButton topModeAll,
            RadioButton topModeTopK, com.google.android.material.textfield.TextInputLayout topNLayout,
            com.google.android.material.textfield.TextInputEditText topNEt, Spinner subSpinner, TextView subLabel,
            Spinner tertiarySpinner, TextView tertiaryLabel,
            com.google.android.material.textfield.TextInputLayout productFilterLayout,
            com.google.android.material.textfield.TextInputEditText productFilterEt, Spinner paperSpinner,
            Spinner quickModeSpinner, Runnable refreshSubSpinners) {
        if (vm.cashSalesFormHasState && vm.cashSalesFormState != null) {
            CashSalesReportFormState s = vm.cashSalesFormState;
            boolean quick = effectiveQuick(s, customizeTabMode);
            applyKindPanels(vm, customizeTabMode, kindRadio, chartSection, quickPanel, panel, quick);
            if (quick) {
                setSpinnerSelection(quickModeSpinner, s.quickModeIndex);
            } else {
                restoreAdvancedFields(s, modeSpinner, viewAsSpinner, topModeAll, topModeTopK, topNLayout, topNEt,
                        subSpinner, tertiarySpinner, productFilterEt, paperSpinner, refreshSubSpinners);
            }
            // Customer text comes from the view model's display string, not from the saved form
            // state.
            refreshCustomerDisplay(panel.findViewById(R.id.cashSales_customerDisplay), vm, fragment);
            return;
        }
        boolean quick = customizeTabMode != 2;
        applyKindPanels(vm, customizeTabMode, kindRadio, chartSection, quickPanel, panel, quick);
    }

    /**
     * Shows one panel and syncs the kind radio. Tab mode 1 or 2 overrides the quick argument.
     */
    private static void applyKindPanels(CustomizeReportViewModel vm, int customizeTabMode, RadioGroup kindRadio,
            View chartSection, View quickPanel, View panel, boolean quick) {
        if (customizeTabMode == 1) {
            quick = true;
        } else if (customizeTabMode == 2) {
            quick = false;
        }
        if (kindRadio != null) {
            int wanted = quick ? R.id.CustomizeReport_kindChart
                    : R.id.CustomizeReport_kindCashSales;
            // Checking the radio fires its change listener, which repeats the same panel changes.
            // Skipping the call when the radio is already correct avoids that extra pass.
            if (kindRadio.getCheckedRadioButtonId() != wanted) {
                kindRadio.check(wanted);
            }
        }
        // The stored flag tracks the panel shown, even when the tab mode changed the argument.
        vm.cashSalesPreviewQuickMode = quick;
        if (chartSection != null) {
            chartSection.setVisibility(View.GONE);
        }
        if (quickPanel != null) {
            quickPanel.setVisibility(quick ? View.VISIBLE : View.GONE);
        }
        if (panel != null) {
            panel.setVisibility(quick ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Restores the detailed form. The mode is set and the sub spinners rebuilt before the sub and
     * tertiary indexes are applied. Otherwise those indexes would be clamped against the previous
     * mode's arrays and then lost in the next rebuild.
     */
    private static void restoreAdvancedFields(CashSalesReportFormState s, Spinner modeSpinner, Spinner viewAsSpinner,
            RadioButton topModeAll, RadioButton topModeTopK,
            com.google.android.material.textfield.TextInputLayout topNLayout,
            com.google.android.material.textfield.TextInputEditText topNEt, Spinner subSpinner,
            Spinner tertiarySpinner, com.google.android.material.textfield.TextInputEditText productFilterEt,
            Spinner paperSpinner, Runnable refreshSubSpinners) {
        setSpinnerSelection(modeSpinner, s.reportMode);
        refreshSubSpinners.run();
        setSpinnerSelection(subSpinner, s.subSpinnerIndex);
        setSpinnerSelection(tertiarySpinner, s.tertiarySpinnerIndex);
        setSpinnerSelection(viewAsSpinner, s.viewAsIndex);
        // Paper spinner position 1 means A4, matching how runGenerate reads it.
        setSpinnerSelection(paperSpinner, s.paperA4 ? 1 : 0);
        if (s.topKEnabled) {
            if (topModeTopK != null) {
                topModeTopK.setChecked(true);
            }
        } else if (topModeAll != null) {
            topModeAll.setChecked(true);
        }
        // Called explicitly because setChecked on a button that is already checked produces no
        // change callback.
        updateTopKVisibility(topModeTopK, topNLayout);
        // An empty or missing saved top-N text leaves the field as it is.
        if (topNEt != null && s.topNText != null && !s.topNText.isEmpty()) {
            topNEt.setText(s.topNText);
        }
        if (productFilterEt != null && s.productFilter != null) {
            productFilterEt.setText(s.productFilter);
        }
    }

    /**
     * Clamps the index into the adapter's range. For example, -1 becomes 0, and 7 with three items
     * becomes 2. A missing spinner, a missing adapter or an empty adapter leaves the selection
     * untouched.
     */
    private static void setSpinnerSelection(@Nullable Spinner spinner, int index) {
        if (spinner == null || spinner.getAdapter() == null) {
            return;
        }
        int count = spinner.getAdapter().getCount();
        if (count > 0) {
            spinner.setSelection(Math.min(Math.max(index, 0), count - 1));
        }
    }

    /**
     * Replaces the whole saved form and marks it present. The quick path passes a null request
     * together with quickKind true.
     */
    private static void persistFormState(CustomizeReportViewModel vm, @Nullable CashSalesReportRequest req,
            boolean quickKind, int viewAsIndex, boolean topKEnabled, String topNText,
            int subSpinnerIndex, int tertiarySpinnerIndex, int quickModeIndex) {
        vm.cashSalesFormState = CashSalesReportFormState.fromRequest(req, quickKind, viewAsIndex, topKEnabled,
                topNText, subSpinnerIndex, tertiarySpinnerIndex, quickModeIndex);
        vm.cashSalesFormHasState = true;
    }

    /**
     * The filter prefers the trimmed company name and falls back to the code, or to "" when both
     * are missing. Example: code "C01" with name "Shop A " gives filter "Shop A" and display "C01
     * — Shop A ". The display uses the name untrimmed and adds the dash part only when the name is
     * non-empty.
     */
    public static void applyCashSalesCustomerFromEntity(CustomizeReportViewModel vm, CustomerEntity c) {
        if (vm == null || c == null) {
            return;
        }
        vm.cashSalesCustomerFilterStr = (c.companyName != null && !c.companyName.trim().isEmpty())
                ? c.companyName.trim() : (c.code != null ? c.code : "");
        String display = c.code != null ? c.code : "";
        if (c.companyName != null && !c.companyName.isEmpty()) {
            display += " — " + c.companyName;
        }
        vm.cashSalesCustomerDisplayStr = display;
    }

    /**
     * Shows the stored customer text or the "none" string. The view is nullable because
     * applyDefaultOrRestoreForm looks it up again by id.
     */
    static void refreshCustomerDisplay(@Nullable TextView customerDisplay, CustomizeReportViewModel vm,
            Fragment fragment) {
        if (customerDisplay == null) {
            return;
        }
        if (vm.cashSalesCustomerDisplayStr != null && !vm.cashSalesCustomerDisplayStr.isEmpty()) {
            customerDisplay.setText(vm.cashSalesCustomerDisplayStr);
        } else {
            customerDisplay.setText(fragment.getString(R.string.string_cashSalesCustomerNone));
        }
    }

    /**
     * Fills a spinner with "All" followed by each promoter or cashier login id. It first tries to
     * reselect restoreSelection, and otherwise the item that was selected when the query finished.
     */
    private static void loadUsersAsync(Fragment fragment, boolean promoters, Spinner spinner,
            @Nullable String restoreSelection) {
        // The application context is taken on the calling thread because requireContext throws
        // once the fragment is detached.
        Context appContext = fragment.requireContext().getApplicationContext();
        android.app.Activity hostActivity = fragment.requireActivity();
        String allLabel = fragment.getString(R.string.string_reportHintAll);
        // Runs the database query off the main thread. The thread is named after the list it
        // loads.
        new Thread(() -> {
            List<String> labels = new ArrayList<>();
            labels.add(allLabel);
            // If the query fails, the error is logged and the spinner ends up with only the "All"
            // entry.
            try {
                List<UserEntity> users = promoters
                        ? PosSysDatabase.getInstance(appContext).userDAO().getAllPromoter()
                        : PosSysDatabase.getInstance(appContext).userDAO().getAllCashier();
                for (UserEntity u : users) {
                    // Users with a null or empty login id are left out, so every label after "All"
                    // is non-empty.
                    if (u.loginId != null && !u.loginId.isEmpty()) {
                        labels.add(u.loginId);
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, promoters ? "loadPromoters" : "loadCashiers", e);
            }
            String previous = spinner.getSelectedItem() != null ? spinner.getSelectedItem().toString() : null;
            // A non-empty restore value wins over the current selection.
            String keep = (restoreSelection != null && !restoreSelection.isEmpty()) ? restoreSelection : previous;
            List<String> finalLabels = labels;
            // Adapter work goes back to the UI thread and is dropped if the fragment is no longer
            // added.
            hostActivity.runOnUiThread(() -> {
                if (!fragment.isAdded()) {
                    return;
                }
                // A new adapter resets the selection to position 0, "All", unless a match below
                // moves it.
                spinner.setAdapter(new ArrayAdapter<>(fragment.requireContext(),
                        android.R.layout.simple_spinner_dropdown_item, finalLabels));
                // Nothing is searched when keep is empty or is the "All" label. With duplicate
                // ids, the first match wins. A name not in the list leaves "All" selected.
                if (keep != null && !keep.isEmpty() && !allLabel.equals(keep)) {
                    for (int i = 0; i < finalLabels.size(); i++) {
                        if (keep.equals(finalLabels.get(i))) {
                            spinner.setSelection(i);
                            break;
                        }
                    }
                }
            });
        }, promoters ? "cash-sales-promoters" : "cash-sales-cashiers").start();
    }

    /**
     * Rebuilds the extra controls for one mode position and records that position in the sub
     * spinner's tag. Positions 2 to 6 show different controls; any other position shows none of
     * them.
     */
    private static void refreshSubSpinners(
            Fragment fragment,
            int modePos,
            Spinner subSpinner,
            TextView subLabel,
            Spinner tertiarySpinner,
            TextView tertiaryLabel,
            com.google.android.material.textfield.TextInputLayout productFilterLayout) {
        // Everything is hidden first so that no control from the previous mode stays visible.
        tertiaryLabel.setVisibility(View.GONE);
        tertiarySpinner.setVisibility(View.GONE);
        productFilterLayout.setVisibility(View.GONE);
        subLabel.setVisibility(View.GONE);
        subSpinner.setVisibility(View.GONE);
        subSpinner.setTag(modePos);

        // Position 2 shows a group-by spinner plus a sort spinner.
        if (modePos == 2) {
            subLabel.setVisibility(View.VISIBLE);
            subLabel.setText(R.string.string_cashSalesGroupBy);
            subSpinner.setVisibility(View.VISIBLE);
            setAdapterFromArray(fragment, subSpinner, R.array.cash_sales_group_sales_by);
            tertiaryLabel.setVisibility(View.VISIBLE);
            tertiaryLabel.setText(R.string.string_cashSalesSortBy);
            tertiarySpinner.setVisibility(View.VISIBLE);
            setAdapterFromArray(fragment, tertiarySpinner, R.array.cash_sales_group_sales_sort);
        } else if (modePos == 3) {
            subLabel.setVisibility(View.VISIBLE);
            subLabel.setText(R.string.string_cashSalesSortBy);
            subSpinner.setVisibility(View.VISIBLE);
            setAdapterFromArray(fragment, subSpinner, R.array.cash_sales_item_sort);
        } else if (modePos == 4) {
            subLabel.setVisibility(View.VISIBLE);
            subLabel.setText(R.string.string_cashSalesSortBy);
            subSpinner.setVisibility(View.VISIBLE);
            setAdapterFromArray(fragment, subSpinner, R.array.cash_sales_price_sort);
            productFilterLayout.setVisibility(View.VISIBLE);
        } else if (modePos == 5) {
            subLabel.setVisibility(View.VISIBLE);
            subLabel.setText(R.string.string_cashSalesGroupBy);
            subSpinner.setVisibility(View.VISIBLE);
            setAdapterFromArray(fragment, subSpinner, R.array.cash_sales_profit_group);
            tertiaryLabel.setVisibility(View.VISIBLE);
            tertiaryLabel.setText(R.string.string_cashSalesReportTaxMode);
            tertiarySpinner.setVisibility(View.VISIBLE);
            setAdapterFromArray(fragment, tertiarySpinner, R.array.cash_sales_tax_mode);
        } else if (modePos == 6) {
            subLabel.setVisibility(View.VISIBLE);
            subLabel.setText(R.string.string_cashSalesSortBy);
            subSpinner.setVisibility(View.VISIBLE);
            setAdapterFromArray(fragment, subSpinner, R.array.cash_sales_group_sales_sort);
        }
    }

    /**
     * A fresh adapter resets the spinner's selection to its first item.
     */
    private static void setAdapterFromArray(Fragment f, Spinner sp, int arrayRes) {
        sp.setAdapter(ArrayAdapter.createFromResource(f.requireContext(), arrayRes,
                android.R.layout.simple_spinner_dropdown_item));
    }

    /**
     * Forwards with no view-as or top-K views. That makes the view-as position 0, which gives list
     * output, and leaves top K off with a limit of 0.
     */
    private static void runGenerate(
            Fragment fragment,
            FragmentCustomizeReportBinding binding,
            CustomizeReportViewModel vm,
            boolean basedOnCloseCounter,
            @Nullable String counterSaleQueryRangeStart,
            @Nullable String counterSaleQueryRangeEnd,
            Spinner modeSpinner,
            Spinner subSpinner,
            Spinner tertiarySpinner,
            Spinner paperSpinner,
            Spinner promoterSpinner,
            Spinner cashierSpinner,
            com.google.android.material.textfield.TextInputEditText productFilterEt) {
        runGenerate(fragment, binding, vm, basedOnCloseCounter, counterSaleQueryRangeStart,
                counterSaleQueryRangeEnd, modeSpinner, null, null, null, null, subSpinner, tertiarySpinner,
                paperSpinner, promoterSpinner, cashierSpinner, productFilterEt);
    }

    /**
     * Builds a CashSalesReportRequest from the form, saves it and the form to the view model, then
     * generates on a background thread and opens the preview. Invalid top-N input stops the method
     * before anything is saved or shown.
     */
    private static void runGenerate(
            Fragment fragment,
            FragmentCustomizeReportBinding binding,
            CustomizeReportViewModel vm,
            boolean basedOnCloseCounter,
            @Nullable String counterSaleQueryRangeStart,
            @Nullable String counterSaleQueryRangeEnd,
            Spinner modeSpinner,
            @Nullable Spinner viewAsSpinner,
            @Nullable RadioButton topModeTopK,
            @Nullable com.google.android.material.textfield.TextInputLayout topNLayout,
            @Nullable com.google.android.material.textfield.TextInputEditText topNEt,
            Spinner subSpinner,
            Spinner tertiarySpinner,
            Spinner paperSpinner,
            Spinner promoterSpinner,
            Spinner cashierSpinner,
            com.google.android.material.textfield.TextInputEditText productFilterEt) {
        CashSalesReportRequest req = new CashSalesReportRequest();
        // The company name comes from the activity's POS profile on every request.
        req.companyName = ((MainActivity) fragment.requireActivity()).mainViewModel.POSProfile.company;

        if (basedOnCloseCounter) {
            if (counterSaleQueryRangeStart != null && counterSaleQueryRangeEnd != null) {
                req.queryRangeStart = counterSaleQueryRangeStart.trim();
                req.queryRangeEnd = counterSaleQueryRangeEnd.trim();
                // The date fields take the first 10 characters of each range string, or the whole
                // string if it is shorter. When either range string is null, no dates or ranges
                // are set on the request here.
                req.dateFrom = req.queryRangeStart.length() >= 10
                        ? req.queryRangeStart.substring(0, 10) : req.queryRangeStart;
                req.dateTo = req.queryRangeEnd.length() >= 10
                        ? req.queryRangeEnd.substring(0, 10) : req.queryRangeEnd;
            }
        } else {
            // Without the close-counter range, the date button texts are the period and the query
            // range fields are cleared.
            req.dateFrom = binding.CustomizeReportStartDateBtn.getText().toString().trim();
            req.dateTo = binding.CustomizeReportEndDateBtn.getText().toString().trim();
            req.queryRangeStart = null;
            req.queryRangeEnd = null;
        }
        // The view model gets whatever dates the request ended up with, including unset ones.
        vm.reportDateFrom = req.dateFrom;
        vm.reportDateTo = req.dateTo;
        // Promoter and cashier filters are derived from the two spinners by the helper.
        ReportFilterHelper.applySpinnerFilters(fragment, req, promoterSpinner, cashierSpinner);
        // A null customer filter becomes "".
        req.customerFilter = vm.cashSalesCustomerFilterStr != null
                ? vm.cashSalesCustomerFilterStr.trim() : "";
        req.productFilter = textOf(productFilterEt);
        req.paperA4 = paperSpinner.getSelectedItemPosition() == 1;

        int mode = modeSpinner.getSelectedItemPosition();
        req.reportMode = mode;
        // The sub and tertiary choices become request fields according to the mode.
        applySubSelections(req, mode, subSpinner, tertiarySpinner);

        int viewAsPos = viewAsSpinner != null ? viewAsSpinner.getSelectedItemPosition() : 0;
        // Any view-as position above 0 is a chart. toReportType maps the same position to a chart
        // type.
        boolean chartMode = viewAsPos > 0;
        boolean topKEnabled = topModeTopK != null && topModeTopK.isChecked();
        int topN = 0;
        // Only a checked Top K with a field present is parsed; otherwise the limit stays 0.
        if (topKEnabled && topNEt != null) {
            if (topNLayout != null) {
                topNLayout.setError(null);
            }
            try {
                String topNRaw = topNEt.getText() != null ? topNEt.getText().toString().trim() : "";
                if (!topNRaw.isEmpty()) {
                    topN = Integer.parseInt(topNRaw);
                    if (topN <= 0) {
                        throw new NumberFormatException("Top K must be positive");
                    }
                } else {
                    // An empty field defaults the limit to 10.
                    topN = 10;
                }
            } catch (Exception ex) {
                if (topNLayout != null) {
                    topNLayout.setError(fragment.getString(R.string.string_reportHintInvalidK));
                }
                return;
            }
        }
        req.topN = topN;
        // The request is stored before generation starts, so it is in the view model even if
        // generation later fails.
        vm.lastCashSalesReportRequest = req;

        final int topLimit = topN;
        final CashSalesReportRequest requestForUi = req;
        // The raw text is saved, so an empty field saves "" rather than the default 10.
        String topNTextForForm = topNEt != null && topNEt.getText() != null
                ? topNEt.getText().toString().trim() : "";
        // Hidden spinners are saved as index 0, as in applySubSelections.
        int subSpinnerIndex = visPos(subSpinner);
        int tertiarySpinnerIndex = visPos(tertiarySpinner);
        // The form is saved as the detailed kind before generation, so a failed run still keeps
        // the user's choices.
        persistFormState(vm, req, false, viewAsPos, topKEnabled, topNTextForForm,
                subSpinnerIndex, tertiarySpinnerIndex, 0);
        MainActivity activity = (MainActivity) fragment.requireActivity();
        // A non-cancelable progress dialog stays up until one of the UI-thread callbacks below
        // dismisses it.
        Sweetalert dialog = new Sweetalert(activity, 5);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#DAFFCD"));
        dialog.setTitleText(fragment.getString(R.string.string_reportHintGenerating));
        dialog.setCancelable(false);
        dialog.show();
        new Thread(() -> {
            try {
                PosSysDatabase db = PosSysDatabase.getInstance(fragment.requireContext().getApplicationContext());
                // The database query and report build run here, off the main thread.
                CashSalesReportResult res = CashSalesReportGenerator.generateResult(db, requestForUi, topLimit);
                activity.runOnUiThread(() -> {
                    // The dialog is dismissed before the isAdded check, so it is closed even when
                    // the fragment has gone.
                    dialog.dismissWithAnimation();
                    if (!fragment.isAdded()) {
                        return;
                    }
                    ReportFilterHelper.copyFiltersToResult(requestForUi, res);
                    res.metaSubtitle = ReportMetadataHelper.buildMetaSubtitle(activity, requestForUi, res.titleExtra);
                    // htmlBody keeps the bare report body, and html becomes that body wrapped with
                    // the header section built from the title, range, duration and metadata
                    // subtitle.
                    res.htmlBody = res.html;
                    res.html = CashSalesReportHtmlBuilder.applyReportHeader(res.htmlBody,
                            CashSalesReportHtmlBuilder.buildReportHeaderSection(activity, activity, res.title,
                                    res.queryStart, res.queryEnd, res.duration, res.metaSubtitle));
                    vm.cashSalesReportHtml = res.html;
                    vm.cashSalesReportHtmlBody = res.htmlBody;
                    // Clearing the quick result marks this as a detailed preview for the preview
                    // screen.
                    vm.cashSalesPreviewQuickMode = false;
                    vm.quickCashSalesReportResult = null;
                    vm.lastCashSalesReportResult = res;
                    vm.cashSalesPaperA4 = requestForUi.paperA4;
                    vm.cashSalesPreviewChartMode = chartMode;
                    // The chart settings come from the view-as position chosen when the button was
                    // pressed.
                    vm.cashSalesPreviewChartType = toReportType(viewAsPos);
                    vm.cashSalesPreviewChartValueType = res.chartValueType;
                    vm.cashSalesPreviewChartRows = res.chartRows;
                    vm.cashSalesPreviewTitle = res.title != null ? res.title : "";
                    vm.cashSalesPreviewDateFrom = res.dateFrom;
                    vm.cashSalesPreviewDateTo = res.dateTo;
                    activity.navController.navigate(R.id.nav_cashSalesReportPreview);
                });
            } catch (Exception ex) {
                Log.e(TAG, "generate", ex);
                activity.runOnUiThread(() -> {
                    dialog.dismissWithAnimation();
                    if (!fragment.isAdded()) {
                        return;
                    }
                    Toast.makeText(fragment.requireContext(),
                            ex.getMessage() != null ? ex.getMessage() : "", Toast.LENGTH_LONG).show();
                });
            }
        }).start();
    }

    /**
     * Builds a QuickCashSalesReportRequest from the quick mode position and the period. It saves a
     * quick-kind form state and then generates on a background thread like the detailed path.
     */
    private static void runQuickGenerate(
            Fragment fragment,
            FragmentCustomizeReportBinding binding,
            CustomizeReportViewModel vm,
            boolean basedOnCloseCounter,
            @Nullable String counterSaleQueryRangeStart,
            @Nullable String counterSaleQueryRangeEnd,
            Spinner quickModeSpinner) {
        QuickCashSalesReportRequest req = new QuickCashSalesReportRequest();
        req.companyName = ((MainActivity) fragment.requireActivity()).mainViewModel.POSProfile.company;
        req.reportMode = quickModeSpinner.getSelectedItemPosition();

        // The period rules match runGenerate: the first 10 characters of each range string, or the
        // date button texts. The button branch leaves the query range fields unset on the request.
        if (basedOnCloseCounter) {
            if (counterSaleQueryRangeStart != null && counterSaleQueryRangeEnd != null) {
                req.queryRangeStart = counterSaleQueryRangeStart.trim();
                req.queryRangeEnd = counterSaleQueryRangeEnd.trim();
                req.dateFrom = req.queryRangeStart.length() >= 10
                        ? req.queryRangeStart.substring(0, 10) : req.queryRangeStart;
                req.dateTo = req.queryRangeEnd.length() >= 10
                        ? req.queryRangeEnd.substring(0, 10) : req.queryRangeEnd;
            }
        } else {
            req.dateFrom = binding.CustomizeReportStartDateBtn.getText().toString().trim();
            req.dateTo = binding.CustomizeReportEndDateBtn.getText().toString().trim();
        }
        vm.reportDateFrom = req.dateFrom;
        vm.reportDateTo = req.dateTo;
        // Only the quick mode index is meaningful in this saved state. The request is null and the
        // detailed fields are zeroed.
        persistFormState(vm, null, true, 0, false, "", 0, 0, quickModeSpinner.getSelectedItemPosition());

        MainActivity activity = (MainActivity) fragment.requireActivity();
        Sweetalert dialog = new Sweetalert(activity, 5);
        dialog.getProgressHelper().setBarColor(Color.parseColor("#DAFFCD"));
        dialog.setTitleText(fragment.getString(R.string.string_reportHintGenerating));
        dialog.setCancelable(false);
        dialog.show();
        new Thread(() -> {
            try {
                PosSysDatabase db = PosSysDatabase.getInstance(fragment.requireContext().getApplicationContext());
                // The quick generator receives the activity as well as the database and request.
                QuickCashSalesReportResult quick = QuickCashSalesReportGenerator.generate(db, req, activity);
                activity.runOnUiThread(() -> {
                    dialog.dismissWithAnimation();
                    if (!fragment.isAdded()) {
                        return;
                    }
                    // The view model is updated only after the dialog is dismissed and the
                    // fragment is still added.
                    applyQuickResultToViewModel(vm, quick);
                    activity.navController.navigate(R.id.nav_cashSalesReportPreview);
                });
            } catch (Exception ex) {
                Log.e(TAG, "quickGenerate", ex);
                activity.runOnUiThread(() -> {
                    dialog.dismissWithAnimation();
                    if (!fragment.isAdded()) {
                        return;
                    }
                    Toast.makeText(fragment.requireContext(),
                            ex.getMessage() != null ? ex.getMessage() : "", Toast.LENGTH_LONG).show();
                });
            }
        }, "quick-cash-sales-report").start();
    }

    /**
     * Switches the preview to quick mode. It clears the detailed result, request and body HTML,
     * forces non-A4 and non-chart-mode flags, and copies the quick result's HTML, rows, title,
     * dates and value types. Null HTML, title or duration become "".
     */
    private static void applyQuickResultToViewModel(CustomizeReportViewModel vm, QuickCashSalesReportResult quick) {
        vm.cashSalesPreviewQuickMode = true;
        vm.quickCashSalesReportResult = quick;
        vm.lastCashSalesReportResult = null;
        vm.lastCashSalesReportRequest = null;
        vm.cashSalesReportHtmlBody = "";
        vm.cashSalesReportHtml = quick.html != null ? quick.html : "";
        vm.cashSalesPaperA4 = false;
        vm.cashSalesPreviewChartMode = false;
        vm.cashSalesPreviewChartRows = quick.rows;
        vm.cashSalesPreviewTitle = quick.title != null ? quick.title : "";
        vm.cashSalesPreviewDateFrom = quick.dateFrom;
        vm.cashSalesPreviewDateTo = quick.dateTo;
        vm.title = quick.title;
        vm.startDateTime = quick.startDateTime;
        vm.endDateTime = quick.endDateTime;
        vm.duration = quick.duration != null ? quick.duration : "";
        vm.dataType = quick.dataType;
        vm.valueType = quick.valueType;
    }

    /**
     * Returns trimmed text, or "" for a missing field or empty editable.
     */
    private static String textOf(@Nullable com.google.android.material.textfield.TextInputEditText et) {
        return et != null && et.getText() != null ? et.getText().toString().trim() : "";
    }

    /**
     * A hidden spinner counts as position 0, so a choice left over from an earlier mode cannot
     * leak into the request.
     */
    private static int visPos(Spinner sp) {
        return sp.getVisibility() == View.VISIBLE ? sp.getSelectedItemPosition() : 0;
    }

    /**
     * Maps the visible sub and tertiary positions to request fields for the selected mode.
     * Out-of-range positions fall to each mode's default branch.
     */
    private static void applySubSelections(CashSalesReportRequest req, int mode, Spinner sub, Spinner tertiary) {
        int subPos = visPos(sub);
        int triPos = visPos(tertiary);
        switch (mode) {
            // Sub positions 1 to 6 pick monthly, collection, promoter, cashier, stock group or
            // customer grouping. Position 0 or any other value gives daily.
            case CashSalesReportRequest.MODE_GROUP_SALES:
                switch (subPos) {
                    case 1:
                        req.groupSalesBy = CashSalesReportRequest.GROUP_SALES_MONTHLY;
                        break;
                    case 2:
                        req.groupSalesBy = CashSalesReportRequest.GROUP_SALES_COLLECTION;
                        break;
                    case 3:
                        req.groupSalesBy = CashSalesReportRequest.GROUP_SALES_PROMOTER;
                        break;
                    case 4:
                        req.groupSalesBy = CashSalesReportRequest.GROUP_SALES_CASHIER;
                        break;
                    case 5:
                        req.groupSalesBy = CashSalesReportRequest.GROUP_SALES_STOCK_GROUP;
                        break;
                    case 6:
                        req.groupSalesBy = CashSalesReportRequest.GROUP_SALES_CUSTOMER;
                        break;
                    default:
                        req.groupSalesBy = CashSalesReportRequest.GROUP_SALES_DAILY;
                        break;
                }
                // Tertiary position 1 sorts by group; any other position sorts by amount.
                req.groupSalesSortBy = triPos == 1 ? CashSalesReportRequest.SORT_GROUP_SALES_GROUP : CashSalesReportRequest.SORT_GROUP_SALES_AMOUNT;
                break;
            // Sub position 1 sorts items by amount and 2 by quantity. Anything else sorts by
            // product.
            case CashSalesReportRequest.MODE_GROUP_ITEMS:
                if (subPos == 1) {
                    req.groupItemsSortBy = CashSalesReportRequest.SORT_ITEMS_AMOUNT;
                } else if (subPos == 2) {
                    req.groupItemsSortBy = CashSalesReportRequest.SORT_ITEMS_QUANTITY;
                } else {
                    req.groupItemsSortBy = CashSalesReportRequest.SORT_ITEMS_PRODUCT;
                }
                break;
            // Sub positions 1 to 3 sort by price, quantity or amount. Anything else sorts by
            // product.
            case CashSalesReportRequest.MODE_GROUP_ITEMS_BY_PRICE:
                if (subPos == 1) {
                    req.groupByPriceSortBy = CashSalesReportRequest.SORT_PRICE_PRICE;
                } else if (subPos == 2) {
                    req.groupByPriceSortBy = CashSalesReportRequest.SORT_PRICE_QTY;
                } else if (subPos == 3) {
                    req.groupByPriceSortBy = CashSalesReportRequest.SORT_PRICE_AMOUNT;
                } else {
                    req.groupByPriceSortBy = CashSalesReportRequest.SORT_PRICE_PRODUCT;
                }
                break;
            // Sub positions 1 to 4 group profit monthly, by product, by stock group or in detail.
            // Anything else gives daily.
            case CashSalesReportRequest.MODE_PROFIT:
                switch (subPos) {
                    case 1:
                        req.profitGroupBy = CashSalesReportRequest.PROFIT_GROUP_MONTHLY;
                        break;
                    case 2:
                        req.profitGroupBy = CashSalesReportRequest.PROFIT_GROUP_PRODUCT;
                        break;
                    case 3:
                        req.profitGroupBy = CashSalesReportRequest.PROFIT_GROUP_STOCK_GROUP;
                        break;
                    case 4:
                        req.profitGroupBy = CashSalesReportRequest.PROFIT_GROUP_DETAIL;
                        break;
                    default:
                        req.profitGroupBy = CashSalesReportRequest.PROFIT_GROUP_DAILY;
                        break;
                }
                // Tertiary position 0 includes tax and any other position excludes it. Profit is
                // always sorted by profit.
                req.profitTaxMode = triPos == 0 ? CashSalesReportRequest.TAX_MODE_INCLUDE : CashSalesReportRequest.TAX_MODE_EXCLUDE;
                req.profitSortBy = CashSalesReportRequest.PROFIT_SORT_PROFIT;
                break;
            // The payment summary uses the group sales sort field. Sub position 1 sorts by group;
            // any other position sorts by amount.
            case CashSalesReportRequest.MODE_PAYMENT_SUMMARY:
                req.groupSalesSortBy = subPos == 1 ? CashSalesReportRequest.SORT_GROUP_SALES_GROUP : CashSalesReportRequest.SORT_GROUP_SALES_AMOUNT;
                break;
            // Listing modes and unknown modes set no sub fields.
            case CashSalesReportRequest.MODE_LISTING_BILL:
            case CashSalesReportRequest.MODE_LISTING_DETAIL:
            default:
                break;
        }
    }

    /**
     * View-as positions 1 to 4 give bar, horizontal bar, line and pie charts. Position 0 or any
     * other value gives a list.
     */
    private static int toReportType(int viewAsPos) {
        switch (viewAsPos) {
            case 1:
                return ReportValue.reportType_ChartBar;
            case 2:
                return ReportValue.reportType_ChartHorizontalBar;
            case 3:
                return ReportValue.reportType_ChartLine;
            case 4:
                return ReportValue.reportType_ChartPie;
            default:
                return ReportValue.reportType_List;
        }
    }

    /**
     * Shows the top-N field only while Top K is checked. It does nothing if either view is
     * missing.
     */
    private static void updateTopKVisibility(@Nullable RadioButton topModeTopK,
            @Nullable com.google.android.material.textfield.TextInputLayout topNLayout) {
        if (topNLayout == null || topModeTopK == null) {
            return;
        }
        topNLayout.setVisibility(topModeTopK.isChecked() ? View.VISIBLE : View.GONE);
    }
}
