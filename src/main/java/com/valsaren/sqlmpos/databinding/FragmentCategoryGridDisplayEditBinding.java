/*
 * Holds typed references to the views of the fragment_category_grid_display_edit layout: a
 * ConstraintLayout root plus buttons, seek bars, text views, labeled switches, two RecyclerViews,
 * a ScrollView and a TabLayout. An instance comes from inflate, which builds the view tree from
 * the layout resource and passes its root on, or from bind, which takes a tree that is already
 * built. bind resolves each field by resource id and either returns a binding whose fields are all
 * non-null or throws, so no caller ever holds a half-filled binding. Every field is final, so once
 * built a binding keeps pointing at the same view objects.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.tabs.TabLayout;
import com.valsaren.sqlmpos.R;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot; the 29
 * public view fields are final and assigned once, by the private constructor.
 */
public final class FragmentCategoryGridDisplayEditBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; its static type is ConstraintLayout because bind
   * casts the view it is given to that class before constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout editCategoryGridBottomBar;

  @NonNull
  public final Button editCategoryGridCancelBtn;

  /**
   * Each SeekBar field is paired by name with a TextView field, but nothing in this class links
   * them: no listener, range or text is set here, so keeping a label in step with its bar is left
   * to the code that holds the binding.
   */
  @NonNull
  public final SeekBar editCategoryGridCategoryCellWidthSeekBar;

  @NonNull
  public final TextView editCategoryGridCategoryCellWidthText;

  @NonNull
  public final LinearLayout editCategoryGridCategorySection;

  @NonNull
  public final SeekBar editCategoryGridCategoryTitleMaxLinesSeekBar;

  @NonNull
  public final TextView editCategoryGridCategoryTitleMaxLinesText;

  @NonNull
  public final SeekBar editCategoryGridCategoryTitleSizeSeekBar;

  @NonNull
  public final TextView editCategoryGridCategoryTitleSizeText;

  /**
   * Typed as LabeledSwitch from the angads25 toggle library, so the layout element with this id
   * must be that class or a subclass; any other class makes the typed assignment in bind throw a
   * ClassCastException.
   */
  @NonNull
  public final LabeledSwitch editCategoryGridCategoryTitleTruncateSwitch;

  @NonNull
  public final LinearLayout editCategoryGridItemSection;

  /**
   * No adapter or layout manager is attached in this class; both preview RecyclerViews reach the
   * holder exactly as the layout built them.
   */
  @NonNull
  public final RecyclerView editCategoryGridPreviewCategoryRV;

  @NonNull
  public final RecyclerView editCategoryGridPreviewProductRV;

  @NonNull
  public final SeekBar editCategoryGridProductCellWidthSeekBar;

  @NonNull
  public final TextView editCategoryGridProductCellWidthText;

  @NonNull
  public final SeekBar editCategoryGridProductCodeMaxLinesSeekBar;

  @NonNull
  public final TextView editCategoryGridProductCodeMaxLinesText;

  @NonNull
  public final SeekBar editCategoryGridProductCodeSizeSeekBar;

  @NonNull
  public final TextView editCategoryGridProductCodeSizeText;

  @NonNull
  public final LabeledSwitch editCategoryGridProductCodeTruncateSwitch;

  @NonNull
  public final SeekBar editCategoryGridProductDescMaxLinesSeekBar;

  @NonNull
  public final TextView editCategoryGridProductDescMaxLinesText;

  @NonNull
  public final SeekBar editCategoryGridProductDescSizeSeekBar;

  @NonNull
  public final TextView editCategoryGridProductDescSizeText;

  @NonNull
  public final LabeledSwitch editCategoryGridProductDescTruncateSwitch;

  @NonNull
  public final Button editCategoryGridResetBtn;

  @NonNull
  public final Button editCategoryGridSaveBtn;

  @NonNull
  public final ScrollView editCategoryGridScrollView;

  @NonNull
  public final TabLayout editCategoryGridTabs;

  /**
   * Private so the only route to an instance is bind, which checks each argument first. Arguments
   * are positional and many share a type (eight SeekBars, eight TextViews, three LabeledSwitches,
   * three Buttons), so a reordered parameter list or call still compiles but puts views in the
   * wrong fields.
   */
  private FragmentCategoryGridDisplayEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout editCategoryGridBottomBar, @NonNull Button editCategoryGridCancelBtn,
      @NonNull SeekBar editCategoryGridCategoryCellWidthSeekBar,
      @NonNull TextView editCategoryGridCategoryCellWidthText,
      @NonNull LinearLayout editCategoryGridCategorySection,
      @NonNull SeekBar editCategoryGridCategoryTitleMaxLinesSeekBar,
      @NonNull TextView editCategoryGridCategoryTitleMaxLinesText,
      @NonNull SeekBar editCategoryGridCategoryTitleSizeSeekBar,
      @NonNull TextView editCategoryGridCategoryTitleSizeText,
      @NonNull LabeledSwitch editCategoryGridCategoryTitleTruncateSwitch,
      @NonNull LinearLayout editCategoryGridItemSection,
      @NonNull RecyclerView editCategoryGridPreviewCategoryRV,
      @NonNull RecyclerView editCategoryGridPreviewProductRV,
      @NonNull SeekBar editCategoryGridProductCellWidthSeekBar,
      @NonNull TextView editCategoryGridProductCellWidthText,
      @NonNull SeekBar editCategoryGridProductCodeMaxLinesSeekBar,
      @NonNull TextView editCategoryGridProductCodeMaxLinesText,
      @NonNull SeekBar editCategoryGridProductCodeSizeSeekBar,
      @NonNull TextView editCategoryGridProductCodeSizeText,
      @NonNull LabeledSwitch editCategoryGridProductCodeTruncateSwitch,
      @NonNull SeekBar editCategoryGridProductDescMaxLinesSeekBar,
      @NonNull TextView editCategoryGridProductDescMaxLinesText,
      @NonNull SeekBar editCategoryGridProductDescSizeSeekBar,
      @NonNull TextView editCategoryGridProductDescSizeText,
      @NonNull LabeledSwitch editCategoryGridProductDescTruncateSwitch,
      @NonNull Button editCategoryGridResetBtn, @NonNull Button editCategoryGridSaveBtn,
      @NonNull ScrollView editCategoryGridScrollView, @NonNull TabLayout editCategoryGridTabs) {
    this.rootView = rootView;
    this.editCategoryGridBottomBar = editCategoryGridBottomBar;
    this.editCategoryGridCancelBtn = editCategoryGridCancelBtn;
    this.editCategoryGridCategoryCellWidthSeekBar = editCategoryGridCategoryCellWidthSeekBar;
    this.editCategoryGridCategoryCellWidthText = editCategoryGridCategoryCellWidthText;
    this.editCategoryGridCategorySection = editCategoryGridCategorySection;
    this.editCategoryGridCategoryTitleMaxLinesSeekBar = editCategoryGridCategoryTitleMaxLinesSeekBar;
    this.editCategoryGridCategoryTitleMaxLinesText = editCategoryGridCategoryTitleMaxLinesText;
    this.editCategoryGridCategoryTitleSizeSeekBar = editCategoryGridCategoryTitleSizeSeekBar;
    this.editCategoryGridCategoryTitleSizeText = editCategoryGridCategoryTitleSizeText;
    this.editCategoryGridCategoryTitleTruncateSwitch = editCategoryGridCategoryTitleTruncateSwitch;
    this.editCategoryGridItemSection = editCategoryGridItemSection;
    this.editCategoryGridPreviewCategoryRV = editCategoryGridPreviewCategoryRV;
    this.editCategoryGridPreviewProductRV = editCategoryGridPreviewProductRV;
    this.editCategoryGridProductCellWidthSeekBar = editCategoryGridProductCellWidthSeekBar;
    this.editCategoryGridProductCellWidthText = editCategoryGridProductCellWidthText;
    this.editCategoryGridProductCodeMaxLinesSeekBar = editCategoryGridProductCodeMaxLinesSeekBar;
    this.editCategoryGridProductCodeMaxLinesText = editCategoryGridProductCodeMaxLinesText;
    this.editCategoryGridProductCodeSizeSeekBar = editCategoryGridProductCodeSizeSeekBar;
    this.editCategoryGridProductCodeSizeText = editCategoryGridProductCodeSizeText;
    this.editCategoryGridProductCodeTruncateSwitch = editCategoryGridProductCodeTruncateSwitch;
    this.editCategoryGridProductDescMaxLinesSeekBar = editCategoryGridProductDescMaxLinesSeekBar;
    this.editCategoryGridProductDescMaxLinesText = editCategoryGridProductDescMaxLinesText;
    this.editCategoryGridProductDescSizeSeekBar = editCategoryGridProductDescSizeSeekBar;
    this.editCategoryGridProductDescSizeText = editCategoryGridProductDescSizeText;
    this.editCategoryGridProductDescTruncateSwitch = editCategoryGridProductDescTruncateSwitch;
    this.editCategoryGridResetBtn = editCategoryGridResetBtn;
    this.editCategoryGridSaveBtn = editCategoryGridSaveBtn;
    this.editCategoryGridScrollView = editCategoryGridScrollView;
    this.editCategoryGridTabs = editCategoryGridTabs;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout through a covariant override, so
   * callers get the root without a cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent LayoutInflater cannot create layout params for the root, so the root's
   * layout_width and layout_height are not applied until it is added to a container that supplies
   * params of its own.
   */
  @NonNull
  public static FragmentCategoryGridDisplayEditBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentCategoryGridDisplayEditBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching: with true the inflater would return parent instead of
    // the layout's root, and bind would then search and cast the wrong view. A non-null parent is
    // still used here to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_category_grid_display_edit, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, root stays attached to parent with
      // no binding pointing at it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all 29 ids with the expected classes; it inflates
   * nothing, so it also suits views built elsewhere.
   */
  @NonNull
  public static FragmentCategoryGridDisplayEditBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; on the first missing one, leave the block
    // with its id so the error can name it.
    int id;
    // id is declared before the labeled block so its value survives a break; each break follows an
    // assignment to id, which is what lets Java treat id as definitely assigned after the block.
    missingId: {
      // The lookups run in this fixed order, so when several views are absent the error names the
      // first one here; for example, with both cancelBtn and tabs missing, the message names
      // editCategoryGrid_cancelBtn.
      id = R.id.editCategoryGrid_bottomBar;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when no view has the id. A view with the id but of another class passes this null check
      // and instead fails with a ClassCastException at the typed assignment.
      LinearLayout editCategoryGridBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridBottomBar == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_cancelBtn;
      Button editCategoryGridCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridCancelBtn == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_categoryCellWidthSeekBar;
      SeekBar editCategoryGridCategoryCellWidthSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridCategoryCellWidthSeekBar == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_categoryCellWidthText;
      TextView editCategoryGridCategoryCellWidthText = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridCategoryCellWidthText == null) {
        break missingId;
      }

      // Lookups walk the whole subtree regardless of nesting, so moving a control into or out of
      // this section in the layout needs no change to bind.
      id = R.id.editCategoryGrid_categorySection;
      LinearLayout editCategoryGridCategorySection = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridCategorySection == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_categoryTitleMaxLinesSeekBar;
      SeekBar editCategoryGridCategoryTitleMaxLinesSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridCategoryTitleMaxLinesSeekBar == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_categoryTitleMaxLinesText;
      TextView editCategoryGridCategoryTitleMaxLinesText = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridCategoryTitleMaxLinesText == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_categoryTitleSizeSeekBar;
      SeekBar editCategoryGridCategoryTitleSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridCategoryTitleSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_categoryTitleSizeText;
      TextView editCategoryGridCategoryTitleSizeText = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridCategoryTitleSizeText == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_categoryTitleTruncateSwitch;
      LabeledSwitch editCategoryGridCategoryTitleTruncateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridCategoryTitleTruncateSwitch == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_itemSection;
      LinearLayout editCategoryGridItemSection = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridItemSection == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_previewCategoryRV;
      RecyclerView editCategoryGridPreviewCategoryRV = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridPreviewCategoryRV == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_previewProductRV;
      RecyclerView editCategoryGridPreviewProductRV = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridPreviewProductRV == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_productCellWidthSeekBar;
      SeekBar editCategoryGridProductCellWidthSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridProductCellWidthSeekBar == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_productCellWidthText;
      TextView editCategoryGridProductCellWidthText = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridProductCellWidthText == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_productCodeMaxLinesSeekBar;
      SeekBar editCategoryGridProductCodeMaxLinesSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridProductCodeMaxLinesSeekBar == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_productCodeMaxLinesText;
      TextView editCategoryGridProductCodeMaxLinesText = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridProductCodeMaxLinesText == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_productCodeSizeSeekBar;
      SeekBar editCategoryGridProductCodeSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridProductCodeSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_productCodeSizeText;
      TextView editCategoryGridProductCodeSizeText = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridProductCodeSizeText == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_productCodeTruncateSwitch;
      LabeledSwitch editCategoryGridProductCodeTruncateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridProductCodeTruncateSwitch == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_productDescMaxLinesSeekBar;
      SeekBar editCategoryGridProductDescMaxLinesSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridProductDescMaxLinesSeekBar == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_productDescMaxLinesText;
      TextView editCategoryGridProductDescMaxLinesText = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridProductDescMaxLinesText == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_productDescSizeSeekBar;
      SeekBar editCategoryGridProductDescSizeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridProductDescSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_productDescSizeText;
      TextView editCategoryGridProductDescSizeText = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridProductDescSizeText == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_productDescTruncateSwitch;
      LabeledSwitch editCategoryGridProductDescTruncateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridProductDescTruncateSwitch == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_resetBtn;
      Button editCategoryGridResetBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridResetBtn == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_saveBtn;
      Button editCategoryGridSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridSaveBtn == null) {
        break missingId;
      }

      id = R.id.editCategoryGrid_scrollView;
      ScrollView editCategoryGridScrollView = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridScrollView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 29 locals hold non-null views of their
      // declared classes.
      id = R.id.editCategoryGrid_tabs;
      TabLayout editCategoryGridTabs = ViewBindings.findChildViewById(rootView, id);
      if (editCategoryGridTabs == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only here, after every lookup has passed, so a root of
      // another class throws ClassCastException rather than the missing-view error.
      return new FragmentCategoryGridDisplayEditBinding((ConstraintLayout) rootView,
          editCategoryGridBottomBar, editCategoryGridCancelBtn,
          editCategoryGridCategoryCellWidthSeekBar, editCategoryGridCategoryCellWidthText,
          editCategoryGridCategorySection, editCategoryGridCategoryTitleMaxLinesSeekBar,
          editCategoryGridCategoryTitleMaxLinesText, editCategoryGridCategoryTitleSizeSeekBar,
          editCategoryGridCategoryTitleSizeText, editCategoryGridCategoryTitleTruncateSwitch,
          editCategoryGridItemSection, editCategoryGridPreviewCategoryRV,
          editCategoryGridPreviewProductRV, editCategoryGridProductCellWidthSeekBar,
          editCategoryGridProductCellWidthText, editCategoryGridProductCodeMaxLinesSeekBar,
          editCategoryGridProductCodeMaxLinesText, editCategoryGridProductCodeSizeSeekBar,
          editCategoryGridProductCodeSizeText, editCategoryGridProductCodeTruncateSwitch,
          editCategoryGridProductDescMaxLinesSeekBar, editCategoryGridProductDescMaxLinesText,
          editCategoryGridProductDescSizeSeekBar, editCategoryGridProductDescSizeText,
          editCategoryGridProductDescTruncateSwitch, editCategoryGridResetBtn,
          editCategoryGridSaveBtn, editCategoryGridScrollView, editCategoryGridTabs);
    }
    // Reached only by a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example one ending in id/editCategoryGrid_tabs when tabs was the first
    // view missing. Using missingId as a variable beside the label of the same name is legal
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so no caller receives a partly bound object;
    // getResourceName throws Resources.NotFoundException rather than returning null, so concat
    // never receives null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
