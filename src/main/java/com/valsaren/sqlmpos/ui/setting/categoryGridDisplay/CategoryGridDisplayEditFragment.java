/*
 * Lets the user tune how the category grid and the item grid are drawn (cell width, text size,
 * line limit and truncation for each text) while two preview grids show the result as each control
 * changes. onCreate makes two separate copies of the shared profile. Controls edit one copy in
 * place, and the previews hold a reference to that same copy. Preview cells start from built-in
 * placeholders; a background thread then swaps in up to six real categories and items. Back and
 * Cancel both go through handleCancel. Saving copies the edited fields onto the shared profile,
 * writes them to the database in one transaction on a worker thread, and only then pops the
 * screen.
 */
package com.valsaren.sqlmpos.ui.setting.categoryGridDisplay;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Category.CategoryEntity;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentCategoryGridDisplayEditBinding;

import java.util.ArrayList;
import java.util.List;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Edit / preview screen for the category/item grid display settings.
 * Hosts two live preview grids (category and item-card) and a
 * tabbed control panel.
 *
 * State model:
 *   - {@link #original}: snapshot taken at onCreate.
 *   - {@link #draft}: mutated by the controls; the previews read from it.
 *   - {@link #isDirty()}: drives "Save before exit?" prompt.
 *   - {@link #saveAndExit}: writes draft → POSProfile → DB, then pops back.
 */
public class CategoryGridDisplayEditFragment extends Fragment {

    /**
     * View binding for the current view; onDestroyView nulls it, and the async callbacks check for
     * null before touching any view.
     */
    private FragmentCategoryGridDisplayEditBinding binding;
    /**
     * Cast host activity; it provides the shared profile through mainViewModel, the navController
     * used to leave, and the orientation lock and unlock pair.
     */
    private MainActivity activity;

    /**
     * Baseline copy used only by isDirty; nothing in this class writes to its grid fields after
     * onCreate.
     */
    private InformationEntity original;
    /**
     * The single object both preview adapters are built with; controls mutate it in place, so
     * refreshPreview only has to ask the adapters to rebind.
     */
    private InformationEntity draft;

    // Set once a save has started, so repeated Save taps start only one write and one pop.
    private boolean saving;

    /**
     * Reassigned once by loadSampleDataAsync; refreshPreview null-checks both before notifying.
     */
    private PreviewCategoryGridAdapter previewCategoryAdapter;
    private PreviewProductGridAdapter  previewProductAdapter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity throws if the fragment is not attached, and the cast fails if the host
        // is not MainActivity.
        activity = (MainActivity) requireActivity();
        // Released in onDestroy, so the lock spans the whole fragment lifetime rather than just
        // one view.
        activity.lockOrientation();

        InformationEntity current = activity.mainViewModel.POSProfile;
        // Two separate snapshots, so edits to draft change neither the baseline nor the live
        // profile until saveAndExit copies them over.
        original = snapshot(current);
        draft    = snapshot(current);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCategoryGridDisplayEditBinding.inflate(inflater, container, false);
        // Adapters are created before the controls are bound, so a listener firing during binding
        // finds adapters to refresh; bindTabs then sets the initial section visibility.
        setupPreview();
        bindControls();
        bindTabs();
        bindBottomBar();
        // Tied to the view lifecycle owner, so the callback is removed with the view; enabled from
        // the start, so system back always goes through the save-before-exit check.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override public void handleOnBackPressed() { handleCancel(); }
                });
        // Started last so the placeholder grids are already attached and visible while the query
        // runs.
        loadSampleDataAsync();
        return binding.getRoot();
    }

    // ── Preview setup ──────────────────────────────────────────────
    private void setupPreview() {
        // Placeholder samples keep the previews populated until real rows arrive from the
        // background load.
        previewCategoryAdapter = new PreviewCategoryGridAdapter(
                requireContext(), draft, buildFakeCategorySamples());
        previewProductAdapter = new PreviewProductGridAdapter(
                requireContext(), draft, buildFakeItemSamples());

        binding.editCategoryGridPreviewCategoryRV.setLayoutManager(makeFlexbox());
        binding.editCategoryGridPreviewCategoryRV.setAdapter(previewCategoryAdapter);

        binding.editCategoryGridPreviewProductRV.setLayoutManager(makeFlexbox());
        binding.editCategoryGridPreviewProductRV.setAdapter(previewProductAdapter);
    }

    /**
     * Called once per grid, because a RecyclerView layout manager can be attached to only one
     * RecyclerView at a time.
     */
    private FlexboxLayoutManager makeFlexbox() {
        FlexboxLayoutManager lm = new FlexboxLayoutManager(requireContext());
        lm.setFlexDirection(FlexDirection.ROW);
        lm.setJustifyContent(JustifyContent.FLEX_START);
        lm.setAlignItems(AlignItems.CENTER);
        return lm;
    }

    private void loadSampleDataAsync() {
        // Database reads run on a plain worker thread rather than the main thread.
        new Thread(() -> {
            PosSysDatabase db = PosSysDatabase.getInstance(requireContext());
            // Categories are taken in the order the DAO returns them; only the first SAMPLE_COUNT
            // are used.
            List<CategoryEntity>        cats  = db.categoryDAO().getAllOrderBySeq();
            List<CategoryProductEntity> items = db.categoryProductDAO().getAll();

            List<PreviewCategoryGridAdapter.Sample> catSamples;
            // A null or empty table falls back to the fake list, so a fresh install still previews
            // six cells.
            if (cats == null || cats.isEmpty()) {
                catSamples = buildFakeCategorySamples();
            } else {
                catSamples = buildCategorySamplesFrom(cats);
            }
            List<PreviewProductGridAdapter.Sample> itemSamples;
            if (items == null || items.isEmpty()) {
                itemSamples = buildFakeItemSamples();
            } else {
                itemSamples = buildItemSamplesFrom(items);
            }
            // Skips posting to the UI if there is no activity reference to post through.
            if (activity == null) return;
            // Adapters and RecyclerViews may only be changed on the main thread.
            activity.runOnUiThread(() -> {
                // The view may have been destroyed while the query ran; in that case the loaded
                // samples are dropped.
                if (binding == null) return;
                // Replace the placeholder adapters with ones built from the loaded data.
                previewCategoryAdapter = new PreviewCategoryGridAdapter(
                        requireContext(), draft, catSamples);
                previewProductAdapter = new PreviewProductGridAdapter(
                        requireContext(), draft, itemSamples);
                // setAdapter replaces only the adapter; the flexbox layout managers from
                // setupPreview stay in place.
                binding.editCategoryGridPreviewCategoryRV.setAdapter(previewCategoryAdapter);
                binding.editCategoryGridPreviewProductRV.setAdapter(previewProductAdapter);
            });
        }).start();
    }

    private List<PreviewCategoryGridAdapter.Sample> buildCategorySamplesFrom(List<CategoryEntity> cats) {
        List<PreviewCategoryGridAdapter.Sample> out = new ArrayList<>();
        // Caps the sample count without padding: 10 categories give 6 samples, 2 categories give
        // only 2.
        int n = Math.min(SAMPLE_COUNT, cats.size());
        for (int i = 0; i < n; i++) {
            CategoryEntity e = cats.get(i);
            // A stored colour of 0 counts as unset and is replaced by the default background, so a
            // fully transparent colour value is replaced as well.
            int bg = e.btnColor == 0 ? 0xFF7E57C2 : e.btnColor;
            // Unset text colour falls back to white for contrast on the category button.
            int fg = e.textColor == 0 ? Color.WHITE : e.textColor;
            out.add(new PreviewCategoryGridAdapter.Sample(
                    e.name != null ? e.name : "", bg, fg));
        }
        return out;
    }

    private List<PreviewProductGridAdapter.Sample> buildItemSamplesFrom(List<CategoryProductEntity> items) {
        List<PreviewProductGridAdapter.Sample> out = new ArrayList<>();
        int n = Math.min(SAMPLE_COUNT, items.size());
        for (int i = 0; i < n; i++) {
            CategoryProductEntity e = items.get(i);
            // Item cards use their own fallback background and black text when the stored colours
            // are 0.
            int bg = e.btnColor == 0 ? 0xFFE0E0E0 : e.btnColor;
            int fg = e.textColor == 0 ? Color.BLACK : e.textColor;
            // Only the first SAMPLE_WITH_IMAGE_COUNT cards show an image: with 5 items, indices 0
            // to 2 are true and 3 and 4 are false, so both card layouts appear in the preview.
            boolean imgVisible = i < SAMPLE_WITH_IMAGE_COUNT;
            out.add(new PreviewProductGridAdapter.Sample(
                    e.product != null ? e.product : "",
                    e.description != null ? e.description : "",
                    bg, fg, imgVisible));
        }
        return out;
    }

    private List<PreviewCategoryGridAdapter.Sample> buildFakeCategorySamples() {
        List<PreviewCategoryGridAdapter.Sample> out = new ArrayList<>();
        // Six palette entries; the modulo cycles them, and with SAMPLE_COUNT at 6 each colour is
        // used exactly once.
        int[] palette = {0xFF7E57C2, 0xFF66BB6A, 0xFFEF5350, 0xFFFFA726, 0xFF26A69A, 0xFF5C6BC0};
        for (int i = 0; i < SAMPLE_COUNT; i++) {
            // Labels are numbered from 1, giving ShowName 1 through ShowName 6.
            out.add(new PreviewCategoryGridAdapter.Sample("ShowName " + (i + 1),
                    palette[i % palette.length], Color.WHITE));
        }
        return out;
    }

    private List<PreviewProductGridAdapter.Sample> buildFakeItemSamples() {
        List<PreviewProductGridAdapter.Sample> out = new ArrayList<>();
        for (int i = 0; i < SAMPLE_COUNT; i++) {
            // Same image split as the real items, so the card layout does not change when real
            // data replaces the placeholders.
            boolean img = i < SAMPLE_WITH_IMAGE_COUNT;
            out.add(new PreviewProductGridAdapter.Sample(
                    "Itemcode " + (i + 1),
                    "this is the itemcode description " + (i + 1),
                    0xFFE0E0E0, Color.BLACK, img));
        }
        return out;
    }

    /**
     * Caps both the real and the fake sample lists; SAMPLE_WITH_IMAGE_COUNT must stay at or below
     * it to leave some cards without images.
     */
    private static final int SAMPLE_COUNT = 6;
    private static final int SAMPLE_WITH_IMAGE_COUNT = 3;

    // ── Control bindings ───────────────────────────────────────────
    private void bindControls() {
        // Category grid
        bindIntSeekBar(binding.editCategoryGridCategoryCellWidthSeekBar,
                binding.editCategoryGridCategoryCellWidthText, 60, draft.categoryGridCategoryCellWidth,
                val -> { draft.categoryGridCategoryCellWidth = val; refreshPreview(); });
        // Each bar's progress is used directly as the value. The lower bounds are 60 for cell
        // widths, 10 for text sizes and 1 for line counts; each setter writes one draft field and
        // then refreshes the previews.
        bindIntSeekBar(binding.editCategoryGridCategoryTitleSizeSeekBar,
                binding.editCategoryGridCategoryTitleSizeText, 10,  draft.categoryGridCategoryTitleSize,
                val -> { draft.categoryGridCategoryTitleSize = val; refreshPreview(); });
        bindIntSeekBar(binding.editCategoryGridCategoryTitleMaxLinesSeekBar,
                binding.editCategoryGridCategoryTitleMaxLinesText, 1,  draft.categoryGridCategoryTitleMaxLines,
                val -> { draft.categoryGridCategoryTitleMaxLines = val; refreshPreview(); });
        // The switch state is set before its listener is attached, so this initial setOn cannot
        // reach the listener below.
        binding.editCategoryGridCategoryTitleTruncateSwitch.setOn(draft.categoryGridCategoryTitleTruncate);
        binding.editCategoryGridCategoryTitleTruncateSwitch.setOnToggledListener(new OnToggledListener() {
            @Override public void onSwitched(ToggleableView v, boolean on) { draft.categoryGridCategoryTitleTruncate = on; refreshPreview(); }
        });

        // Item / product grid
        bindIntSeekBar(binding.editCategoryGridProductCellWidthSeekBar,
                binding.editCategoryGridProductCellWidthText, 60, draft.categoryGridProductCellWidth,
                val -> { draft.categoryGridProductCellWidth = val; refreshPreview(); });
        // Item code text shares the 10 minimum with the other text-size bars.
        bindIntSeekBar(binding.editCategoryGridProductCodeSizeSeekBar,
                binding.editCategoryGridProductCodeSizeText, 10, draft.categoryGridProductCodeSize,
                val -> { draft.categoryGridProductCodeSize = val; refreshPreview(); });
        bindIntSeekBar(binding.editCategoryGridProductCodeMaxLinesSeekBar,
                binding.editCategoryGridProductCodeMaxLinesText, 1, draft.categoryGridProductCodeMaxLines,
                val -> { draft.categoryGridProductCodeMaxLines = val; refreshPreview(); });
        binding.editCategoryGridProductCodeTruncateSwitch.setOn(draft.categoryGridProductCodeTruncate);
        binding.editCategoryGridProductCodeTruncateSwitch.setOnToggledListener(new OnToggledListener() {
            @Override public void onSwitched(ToggleableView v, boolean on) { draft.categoryGridProductCodeTruncate = on; refreshPreview(); }
        });
        // Description size and line limit follow the same pattern as the code text, with separate
        // draft fields.
        bindIntSeekBar(binding.editCategoryGridProductDescSizeSeekBar,
                binding.editCategoryGridProductDescSizeText, 10, draft.categoryGridProductDescSize,
                val -> { draft.categoryGridProductDescSize = val; refreshPreview(); });
        bindIntSeekBar(binding.editCategoryGridProductDescMaxLinesSeekBar,
                binding.editCategoryGridProductDescMaxLinesText, 1, draft.categoryGridProductDescMaxLines,
                val -> { draft.categoryGridProductDescMaxLines = val; refreshPreview(); });
        binding.editCategoryGridProductDescTruncateSwitch.setOn(draft.categoryGridProductDescTruncate);
        binding.editCategoryGridProductDescTruncateSwitch.setOnToggledListener(new OnToggledListener() {
            @Override public void onSwitched(ToggleableView v, boolean on) { draft.categoryGridProductDescTruncate = on; refreshPreview(); }
        });
    }

    private void bindTabs() {
        // Only selection changes matter; reselecting the current tab leaves the visible section as
        // it is.
        binding.editCategoryGridTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) { applyTab(tab.getPosition()); }
            @Override public void onTabUnselected(TabLayout.Tab tab) {}
            @Override public void onTabReselected(TabLayout.Tab tab) {}
        });
        // Adding a listener does not report the tab that is already selected, so the first section
        // is applied explicitly here.
        applyTab(0);
    }

    private void applyTab(int position) {
        // Any position other than 0 counts as the item tab, so a third tab would also show the
        // item section.
        boolean showCategory = position == 0;
        binding.editCategoryGridCategorySection.setVisibility(showCategory ? View.VISIBLE : View.GONE);
        binding.editCategoryGridItemSection.setVisibility(showCategory ? View.GONE : View.VISIBLE);
        // The visible preview follows the control tab, so only the grid being edited is shown.
        binding.editCategoryGridPreviewCategoryRV.setVisibility(showCategory ? View.VISIBLE : View.GONE);
        binding.editCategoryGridPreviewProductRV.setVisibility(showCategory ? View.GONE : View.VISIBLE);
    }

    /**
     * Wires a SeekBar with a paired text label, clamped at {@code min}.
     * The label is updated on every onProgressChanged; {@code onCommit}
     * fires on user-driven progress changes and when tracking stops.
     */
    private void bindIntSeekBar(SeekBar seekBar, TextView label, int min, int initial,
                                IntSetter onCommit) {
        // Set before the listener is attached, so this call triggers no commit; the label is
        // filled by hand, and an initial value below min is shown as is, without clamping.
        seekBar.setProgress(initial);
        label.setText(String.valueOf(initial));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar sb, int progress, boolean fromUser) {
                // Example with min 60: dragging to 45 shows 60 and commits 60, while the thumb
                // stays at 45 until release.
                int clamped = Math.max(min, progress);
                label.setText(String.valueOf(clamped));
                // Programmatic setProgress calls, such as those in applyDraftToControls, arrive
                // with fromUser false, so they update the label without writing back into draft.
                if (fromUser) onCommit.set(clamped);
            }
            @Override public void onStartTrackingTouch(SeekBar sb) {}
            @Override public void onStopTrackingTouch(SeekBar sb) {
                int clamped = Math.max(min, sb.getProgress());
                // Snaps the thumb up to min on release; that setProgress re-enters
                // onProgressChanged with fromUser false, so it only refreshes the label before the
                // final commit.
                sb.setProgress(clamped);
                onCommit.set(clamped);
            }
        });
    }

    /**
     * Lets bindIntSeekBar take a lambda that stores an int into a chosen draft field.
     */
    private interface IntSetter { void set(int v); }

    private void refreshPreview() {
        // Keep the existing adapters; their bound views re-read the mutated draft entity.
        if (previewCategoryAdapter != null) {
            // A full rebind is enough here because each grid holds at most SAMPLE_COUNT cells.
            previewCategoryAdapter.notifyDataSetChanged();
        }
        if (previewProductAdapter != null) {
            previewProductAdapter.notifyDataSetChanged();
        }
    }

    // ── Bottom bar ─────────────────────────────────────────────────
    private void bindBottomBar() {
        // Cancel shares the back-press path, so both prompt when there are unsaved changes.
        binding.editCategoryGridCancelBtn.setOnClickListener(v -> handleCancel());
        binding.editCategoryGridResetBtn .setOnClickListener(v -> resetToDefaults());
        binding.editCategoryGridSaveBtn  .setOnClickListener(v -> saveAndExit());
    }

    private void resetToDefaults() {
        // Reset changes only draft; the baseline and the shared profile keep the saved values, so
        // Cancel afterward prompts if these differ from what was saved.
        draft.categoryGridCategoryCellWidth = 118;
        draft.categoryGridProductCellWidth  = 118;

        draft.categoryGridCategoryTitleSize = 18;
        draft.categoryGridCategoryTitleMaxLines = 2;
        draft.categoryGridCategoryTitleTruncate = false;

        draft.categoryGridProductCodeSize = 18;
        draft.categoryGridProductCodeMaxLines = 2;
        draft.categoryGridProductCodeTruncate = true;
        draft.categoryGridProductDescSize = 14;
        draft.categoryGridProductDescMaxLines = 3;
        draft.categoryGridProductDescTruncate = true;

        // Controls are updated before the previews; the bars' programmatic setProgress calls do
        // not write back into draft.
        applyDraftToControls();
        refreshPreview();
    }

    private void applyDraftToControls() {
        // Each label is set from draft directly rather than from the bar, so it shows the draft
        // value.
        binding.editCategoryGridCategoryCellWidthSeekBar.setProgress(draft.categoryGridCategoryCellWidth);
        binding.editCategoryGridCategoryCellWidthText.setText(String.valueOf(draft.categoryGridCategoryCellWidth));
        binding.editCategoryGridCategoryTitleSizeSeekBar.setProgress(draft.categoryGridCategoryTitleSize);
        binding.editCategoryGridCategoryTitleSizeText.setText(String.valueOf(draft.categoryGridCategoryTitleSize));
        binding.editCategoryGridCategoryTitleMaxLinesSeekBar.setProgress(draft.categoryGridCategoryTitleMaxLines);
        binding.editCategoryGridCategoryTitleMaxLinesText.setText(String.valueOf(draft.categoryGridCategoryTitleMaxLines));
        binding.editCategoryGridCategoryTitleTruncateSwitch.setOn(draft.categoryGridCategoryTitleTruncate);

        binding.editCategoryGridProductCellWidthSeekBar.setProgress(draft.categoryGridProductCellWidth);
        binding.editCategoryGridProductCellWidthText.setText(String.valueOf(draft.categoryGridProductCellWidth));
        binding.editCategoryGridProductCodeSizeSeekBar.setProgress(draft.categoryGridProductCodeSize);
        binding.editCategoryGridProductCodeSizeText.setText(String.valueOf(draft.categoryGridProductCodeSize));
        binding.editCategoryGridProductCodeMaxLinesSeekBar.setProgress(draft.categoryGridProductCodeMaxLines);
        binding.editCategoryGridProductCodeMaxLinesText.setText(String.valueOf(draft.categoryGridProductCodeMaxLines));
        binding.editCategoryGridProductCodeTruncateSwitch.setOn(draft.categoryGridProductCodeTruncate);
        binding.editCategoryGridProductDescSizeSeekBar.setProgress(draft.categoryGridProductDescSize);
        binding.editCategoryGridProductDescSizeText.setText(String.valueOf(draft.categoryGridProductDescSize));
        binding.editCategoryGridProductDescMaxLinesSeekBar.setProgress(draft.categoryGridProductDescMaxLines);
        binding.editCategoryGridProductDescMaxLinesText.setText(String.valueOf(draft.categoryGridProductDescMaxLines));
        binding.editCategoryGridProductDescTruncateSwitch.setOn(draft.categoryGridProductDescTruncate);
    }

    private boolean isDirty() {
        // Compares the eleven grid fields also copied by snapshot, written by saveAndExit and set
        // by resetToDefaults; a new setting has to be added to all of these and to bindControls
        // and applyDraftToControls.
        return draft.categoryGridCategoryCellWidth   != original.categoryGridCategoryCellWidth
            || draft.categoryGridProductCellWidth    != original.categoryGridProductCellWidth
            || draft.categoryGridCategoryTitleSize   != original.categoryGridCategoryTitleSize
            || draft.categoryGridCategoryTitleMaxLines != original.categoryGridCategoryTitleMaxLines
            || draft.categoryGridCategoryTitleTruncate != original.categoryGridCategoryTitleTruncate
            || draft.categoryGridProductCodeSize      != original.categoryGridProductCodeSize
            || draft.categoryGridProductCodeMaxLines  != original.categoryGridProductCodeMaxLines
            || draft.categoryGridProductCodeTruncate  != original.categoryGridProductCodeTruncate
            || draft.categoryGridProductDescSize      != original.categoryGridProductDescSize
            || draft.categoryGridProductDescMaxLines  != original.categoryGridProductDescMaxLines
            || draft.categoryGridProductDescTruncate  != original.categoryGridProductDescTruncate;
    }

    private void handleCancel() {
        // Nothing changed, so the screen leaves with no dialog and no database write.
        if (!isDirty()) {
            activity.navController.popBackStack();
            return;
        }
        // Confirm saves and leaves, cancel discards by leaving; in both cases the shared profile
        // is changed only through saveAndExit.
        new Sweetalert(requireContext(), 3)
                .setTitleText(getString(R.string.string_settingTitleCategoryGridSaveBeforeExitTitle))
                .setContentText(getString(R.string.string_settingTitleCategoryGridSaveBeforeExitContent))
                .setConfirmText(getString(R.string.string_generalSave))
                .setCancelText(getString(R.string.string_settingTitleCategoryGridDiscard))
                .setConfirmClickListener(sd -> {
                    sd.dismissWithAnimation();
                    // The dialog is dismissed first; saveAndExit does its own popBackStack once
                    // the write finishes.
                    saveAndExit();
                })
                .setCancelClickListener(sd -> {
                    sd.dismissWithAnimation();
                    activity.navController.popBackStack();
                })
                .show();
    }

    private void saveAndExit() {
        // Together with the saving flag, this stops a second Save tap or the dialog's confirm from
        // starting another write.
        if (saving) return;
        saving = true;
        // The live shared profile, not a copy; assigning on the main thread makes other readers of
        // POSProfile see the new values before the database write completes.
        InformationEntity target = activity.mainViewModel.POSProfile;
        target.categoryGridCategoryCellWidth    = draft.categoryGridCategoryCellWidth;
        target.categoryGridProductCellWidth     = draft.categoryGridProductCellWidth;
        target.categoryGridCategoryTitleSize    = draft.categoryGridCategoryTitleSize;
        target.categoryGridCategoryTitleMaxLines = draft.categoryGridCategoryTitleMaxLines;
        target.categoryGridCategoryTitleTruncate = draft.categoryGridCategoryTitleTruncate;
        target.categoryGridProductCodeSize      = draft.categoryGridProductCodeSize;
        target.categoryGridProductCodeMaxLines  = draft.categoryGridProductCodeMaxLines;
        target.categoryGridProductCodeTruncate  = draft.categoryGridProductCodeTruncate;
        target.categoryGridProductDescSize      = draft.categoryGridProductDescSize;
        target.categoryGridProductDescMaxLines  = draft.categoryGridProductDescMaxLines;
        target.categoryGridProductDescTruncate  = draft.categoryGridProductDescTruncate;

        // Fields assigned before Thread.start are visible to the new thread, because start
        // happens-before the thread's actions.
        new Thread(() -> {
            PosSysDatabase db = PosSysDatabase.getInstance(requireContext());
            // All eleven updates run in one transaction, so an exception in one setter leaves none
            // of them committed.
            db.runInTransaction(() -> {
                db.informationDAO().setCategoryGridCategoryCellWidth(target.categoryGridCategoryCellWidth);
                db.informationDAO().setCategoryGridProductCellWidth(target.categoryGridProductCellWidth);
                db.informationDAO().setCategoryGridCategoryTitleSize(target.categoryGridCategoryTitleSize);
                db.informationDAO().setCategoryGridCategoryTitleMaxLines(target.categoryGridCategoryTitleMaxLines);
                db.informationDAO().setCategoryGridCategoryTitleTruncate(target.categoryGridCategoryTitleTruncate);
                db.informationDAO().setCategoryGridProductCodeSize(target.categoryGridProductCodeSize);
                db.informationDAO().setCategoryGridProductCodeMaxLines(target.categoryGridProductCodeMaxLines);
                db.informationDAO().setCategoryGridProductCodeTruncate(target.categoryGridProductCodeTruncate);
                db.informationDAO().setCategoryGridProductDescSize(target.categoryGridProductDescSize);
                db.informationDAO().setCategoryGridProductDescMaxLines(target.categoryGridProductDescMaxLines);
                db.informationDAO().setCategoryGridProductDescTruncate(target.categoryGridProductDescTruncate);
            });
            // The screen pops only after the transaction returns, and the pop is posted to the
            // main thread where navigation must run.
            if (activity != null) {
                activity.runOnUiThread(() -> activity.navController.popBackStack());
            }
        }).start();
    }

    /**
     * Static and side-effect free; the grid fields are not constructor parameters, so they are
     * copied after construction.
     */
    private static InformationEntity snapshot(InformationEntity src) {
        // Build a fresh entity through the public constructor, then copy
        // the category grid fields directly.
        InformationEntity copy = new InformationEntity(
                src.productId, src.counterId, src.company, src.expireDate,
                src.registerNo, src.address1, src.address2, src.address3,
                src.address4, src.address5, src.footer1, src.footer2,
                src.project, src.location, src.fromTo, src.companyTo,
                src.hasLogo, src.serverURL, src.activateLicenseServerURL,
                src.token, src.licenseKey, src.linkServer,
                src.voidLinkRefund, src.IRBM_QR_Application
        );
        copy.categoryGridCategoryCellWidth    = src.categoryGridCategoryCellWidth;
        copy.categoryGridProductCellWidth     = src.categoryGridProductCellWidth;
        copy.categoryGridCategoryTitleSize    = src.categoryGridCategoryTitleSize;
        copy.categoryGridCategoryTitleMaxLines = src.categoryGridCategoryTitleMaxLines;
        copy.categoryGridCategoryTitleTruncate = src.categoryGridCategoryTitleTruncate;
        copy.categoryGridProductCodeSize      = src.categoryGridProductCodeSize;
        copy.categoryGridProductCodeMaxLines  = src.categoryGridProductCodeMaxLines;
        copy.categoryGridProductCodeTruncate  = src.categoryGridProductCodeTruncate;
        copy.categoryGridProductDescSize      = src.categoryGridProductDescSize;
        copy.categoryGridProductDescMaxLines  = src.categoryGridProductDescMaxLines;
        copy.categoryGridProductDescTruncate  = src.categoryGridProductDescTruncate;
        return copy;
    }

    /**
     * Unlocks in onDestroy, matching the lock in onCreate, so rotation stays locked while the
     * fragment waits on the back stack without a view.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        if (activity != null) activity.unlockOrientation();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view; dropping the binding releases the view tree and is
        // what the async null checks rely on.
        binding = null;
    }
}
