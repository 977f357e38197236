/*
 * Binds the customize-report layout to typed view references, so callers reach its controls
 * through fields instead of looking up IDs. inflate builds the view tree from
 * R.layout.fragment_customize_report, optionally adds it to a parent, and always passes it to
 * bind. bind finds every required descendant by resource ID and binds the two included panels
 * through their own binding classes. It then passes all the references to the private constructor,
 * which stores them in final fields. Instances come only from inflate or bind, and a binding is
 * returned only when every lookup succeeded; otherwise bind throws and names the first missing ID.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

/**
 * Holds one final reference per bound view plus the layout root. Every field is set once by the
 * constructor from values bind has already checked, so no field is null on a returned instance.
 */
public final class FragmentCustomizeReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed FrameLayout because bind casts the view it is given to
   * FrameLayout, so a tree whose root is another View type fails with ClassCastException.
   */
  private final FrameLayout rootView;

  /**
   * These radio-button fields are found one by one from the root by ID, each independently of the
   * others, so where they sit in the view tree does not affect binding.
   */
  public final RadioButton CustomizeReportChartAnyChart;

  public final RadioButton CustomizeReportChartBar;

  public final RadioButton CustomizeReportChartHorizontalBar;

  public final RadioButton CustomizeReportChartLine;

  public final RadioButton CustomizeReportChartList;

  public final RadioButton CustomizeReportChartMPChart;

  public final RadioButton CustomizeReportChartPie;

  /**
   * Group fields are bound as separate references from their buttons, so callers read the checked
   * state from the group and reach a single button through its own field.
   */
  public final RadioGroup CustomizeReportChartRadio;

  public final LinearLayout CustomizeReportChartSection;

  /**
   * The CardView container fields are bound separately from the controls inside them, so a caller
   * can show or hide a whole card through the card reference.
   */
  public final CardView CustomizeReportChartThemeLayout;

  public final RadioGroup CustomizeReportChartThemeRadio;

  public final TextView CustomizeReportChartTitle;

  public final LinearLayout CustomizeReportDatePickerButtonBox;

  public final LinearLayout CustomizeReportDateRangeSection;

  public final TextView CustomizeReportDateTimeTitle;

  public final RadioGroup CustomizeReportDimensionsRadio;

  public final RadioButton CustomizeReportDimensionsRadioItem;

  public final RadioButton CustomizeReportDimensionsRadioPromoter;

  public final RadioButton CustomizeReportDimensionsRadioTime;

  public final TextView CustomizeReportDimensionsTitle;

  public final RadioGroup CustomizeReportDimensionsYRadio;

  public final RadioButton CustomizeReportDimensionsYRadioProfit;

  public final RadioButton CustomizeReportDimensionsYRadioQuantity;

  public final RadioButton CustomizeReportDimensionsYRadioSales;

  public final Button CustomizeReportEndDateBtn;

  public final TextView CustomizeReportEndDateTime;

  /**
   * The edit text and the TextInputLayout bound on the next field are two separate lookups, and
   * both must exist. Text is read from the edit text, while the layout field gives access to the
   * surrounding text-input container.
   */
  public final TextInputEditText CustomizeReportFilterKEditText;

  public final TextInputLayout CustomizeReportFilterKTextField;

  public final CardView CustomizeReportFilterLayout;

  public final RadioButton CustomizeReportFilterRadioAll;

  public final RadioGroup CustomizeReportFilterRadioGroup;

  public final RadioButton CustomizeReportFilterRadioTopK;

  public final Button CustomizeReportGenerateBtn;

  public final CardView CustomizeReportGranularityOfTimeLayout;

  public final RadioGroup CustomizeReportGranularityOfTimeRadio;

  public final RadioButton CustomizeReportGranularityOfTimeRadioDaily;

  public final RadioButton CustomizeReportGranularityOfTimeRadioHourly;

  public final RadioButton CustomizeReportGranularityOfTimeRadioMonthly;

  public final TextView CustomizeReportGranularityOfTimeTitle;

  public final RadioButton CustomizeReportKindCashSales;

  public final RadioButton CustomizeReportKindChart;

  public final RadioGroup CustomizeReportReportKindRadio;

  public final LinearLayout CustomizeReportShowDateTimBox;

  public final Button CustomizeReportStartDateBtn;

  public final TextView CustomizeReportStartDateTime;

  public final TextView CustomizeReportTextView;

  /**
   * Nested binding for an included layout rather than a plain view. Views inside the included
   * panel are reached through this object's own fields, not through fields on this class.
   */
  public final IncludeCashSalesReportFormBinding cashSalesReportPanel;

  /**
   * Same arrangement as the cash-sales panel above, bound from its own included layout root.
   */
  public final IncludeQuickCashSalesReportFormBinding quickCashSalesReportPanel;

  /**
   * Only bind calls this constructor. Many neighbouring parameters share a type, such as the seven
   * chart RadioButtons in a row, so the compiler cannot catch a reordered argument. The argument
   * list at the call in bind must keep the same order as these parameters, or references would be
   * silently swapped.
   */
  private FragmentCustomizeReportBinding(FrameLayout rootView,
      RadioButton CustomizeReportChartAnyChart,
      RadioButton CustomizeReportChartBar,
      RadioButton CustomizeReportChartHorizontalBar,
      RadioButton CustomizeReportChartLine, RadioButton CustomizeReportChartList,
      RadioButton CustomizeReportChartMPChart,
      RadioButton CustomizeReportChartPie, RadioGroup CustomizeReportChartRadio,
      LinearLayout CustomizeReportChartSection,
      CardView CustomizeReportChartThemeLayout,
      RadioGroup CustomizeReportChartThemeRadio, TextView CustomizeReportChartTitle,
      LinearLayout CustomizeReportDatePickerButtonBox,
      LinearLayout CustomizeReportDateRangeSection,
      TextView CustomizeReportDateTimeTitle,
      RadioGroup CustomizeReportDimensionsRadio,
      RadioButton CustomizeReportDimensionsRadioItem,
      RadioButton CustomizeReportDimensionsRadioPromoter,
      RadioButton CustomizeReportDimensionsRadioTime,
      TextView CustomizeReportDimensionsTitle,
      RadioGroup CustomizeReportDimensionsYRadio,
      RadioButton CustomizeReportDimensionsYRadioProfit,
      RadioButton CustomizeReportDimensionsYRadioQuantity,
      RadioButton CustomizeReportDimensionsYRadioSales,
      Button CustomizeReportEndDateBtn, TextView CustomizeReportEndDateTime,
      TextInputEditText CustomizeReportFilterKEditText,
      TextInputLayout CustomizeReportFilterKTextField,
      CardView CustomizeReportFilterLayout,
      RadioButton CustomizeReportFilterRadioAll,
      RadioGroup CustomizeReportFilterRadioGroup,
      RadioButton CustomizeReportFilterRadioTopK,
      Button CustomizeReportGenerateBtn,
      CardView CustomizeReportGranularityOfTimeLayout,
      RadioGroup CustomizeReportGranularityOfTimeRadio,
      RadioButton CustomizeReportGranularityOfTimeRadioDaily,
      RadioButton CustomizeReportGranularityOfTimeRadioHourly,
      RadioButton CustomizeReportGranularityOfTimeRadioMonthly,
      TextView CustomizeReportGranularityOfTimeTitle,
      RadioButton CustomizeReportKindCashSales,
      RadioButton CustomizeReportKindChart,
      RadioGroup CustomizeReportReportKindRadio,
      LinearLayout CustomizeReportShowDateTimBox,
      Button CustomizeReportStartDateBtn,
      TextView CustomizeReportStartDateTime, TextView CustomizeReportTextView,
      IncludeCashSalesReportFormBinding cashSalesReportPanel,
      IncludeQuickCashSalesReportFormBinding quickCashSalesReportPanel) {
    // No null checks are done here because bind has already rejected a null result for every
    // argument before calling.
    this.rootView = rootView;
    this.CustomizeReportChartAnyChart = CustomizeReportChartAnyChart;
    this.CustomizeReportChartBar = CustomizeReportChartBar;
    this.CustomizeReportChartHorizontalBar = CustomizeReportChartHorizontalBar;
    this.CustomizeReportChartLine = CustomizeReportChartLine;
    this.CustomizeReportChartList = CustomizeReportChartList;
    this.CustomizeReportChartMPChart = CustomizeReportChartMPChart;
    this.CustomizeReportChartPie = CustomizeReportChartPie;
    this.CustomizeReportChartRadio = CustomizeReportChartRadio;
    this.CustomizeReportChartSection = CustomizeReportChartSection;
    this.CustomizeReportChartThemeLayout = CustomizeReportChartThemeLayout;
    this.CustomizeReportChartThemeRadio = CustomizeReportChartThemeRadio;
    this.CustomizeReportChartTitle = CustomizeReportChartTitle;
    this.CustomizeReportDatePickerButtonBox = CustomizeReportDatePickerButtonBox;
    this.CustomizeReportDateRangeSection = CustomizeReportDateRangeSection;
    this.CustomizeReportDateTimeTitle = CustomizeReportDateTimeTitle;
    this.CustomizeReportDimensionsRadio = CustomizeReportDimensionsRadio;
    this.CustomizeReportDimensionsRadioItem = CustomizeReportDimensionsRadioItem;
    this.CustomizeReportDimensionsRadioPromoter = CustomizeReportDimensionsRadioPromoter;
    this.CustomizeReportDimensionsRadioTime = CustomizeReportDimensionsRadioTime;
    this.CustomizeReportDimensionsTitle = CustomizeReportDimensionsTitle;
    this.CustomizeReportDimensionsYRadio = CustomizeReportDimensionsYRadio;
    this.CustomizeReportDimensionsYRadioProfit = CustomizeReportDimensionsYRadioProfit;
    this.CustomizeReportDimensionsYRadioQuantity = CustomizeReportDimensionsYRadioQuantity;
    this.CustomizeReportDimensionsYRadioSales = CustomizeReportDimensionsYRadioSales;
    this.CustomizeReportEndDateBtn = CustomizeReportEndDateBtn;
    this.CustomizeReportEndDateTime = CustomizeReportEndDateTime;
    this.CustomizeReportFilterKEditText = CustomizeReportFilterKEditText;
    this.CustomizeReportFilterKTextField = CustomizeReportFilterKTextField;
    this.CustomizeReportFilterLayout = CustomizeReportFilterLayout;
    this.CustomizeReportFilterRadioAll = CustomizeReportFilterRadioAll;
    this.CustomizeReportFilterRadioGroup = CustomizeReportFilterRadioGroup;
    this.CustomizeReportFilterRadioTopK = CustomizeReportFilterRadioTopK;
    this.CustomizeReportGenerateBtn = CustomizeReportGenerateBtn;
    this.CustomizeReportGranularityOfTimeLayout = CustomizeReportGranularityOfTimeLayout;
    this.CustomizeReportGranularityOfTimeRadio = CustomizeReportGranularityOfTimeRadio;
    this.CustomizeReportGranularityOfTimeRadioDaily = CustomizeReportGranularityOfTimeRadioDaily;
    this.CustomizeReportGranularityOfTimeRadioHourly = CustomizeReportGranularityOfTimeRadioHourly;
    this.CustomizeReportGranularityOfTimeRadioMonthly = CustomizeReportGranularityOfTimeRadioMonthly;
    this.CustomizeReportGranularityOfTimeTitle = CustomizeReportGranularityOfTimeTitle;
    this.CustomizeReportKindCashSales = CustomizeReportKindCashSales;
    this.CustomizeReportKindChart = CustomizeReportKindChart;
    this.CustomizeReportReportKindRadio = CustomizeReportReportKindRadio;
    this.CustomizeReportShowDateTimBox = CustomizeReportShowDateTimBox;
    this.CustomizeReportStartDateBtn = CustomizeReportStartDateBtn;
    this.CustomizeReportStartDateTime = CustomizeReportStartDateTime;
    this.CustomizeReportTextView = CustomizeReportTextView;
    this.cashSalesReportPanel = cashSalesReportPanel;
    this.quickCashSalesReportPanel = quickCashSalesReportPanel;
  }

  /**
   * Returns the inflated FrameLayout itself, not the parent it may have been added to. This is the
   * view a host displays as the layout's content.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * build layout params for the root from its XML layout attributes, so the caller must supply
   * params when adding the root.
   */
  public static FragmentCustomizeReportBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent decides whether the new root is added to parent. parent is also used when
   * inflating, so the root's XML layout attributes can produce matching layout params.
   */
  public static FragmentCustomizeReportBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attaching is requested. LayoutInflater.inflate returns
    // the parent when it attaches, but bind needs the inflated layout root, which is a
    // FrameLayout.
    View root = inflater.inflate(R.layout.fragment_customize_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing view is reported even when the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view tree, not only one from inflate, as long as the tree holds
   * all the IDs below and its root is a FrameLayout.
   */
  public static FragmentCustomizeReportBinding bind(View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each check assigns id before searching, so a break leaves the failing ID in id. Checks run
    // in a fixed order and stop at the first failure. For example, if both
    // CustomizeReport_Chart_Bar and CustomizeReport_Chart_Pie were absent, only the Bar ID would
    // be reported, because its check comes first.
    missingId: {
      id = R.id.CustomizeReport_Chart_AnyChart;
      // findChildViewById is generic in its return type, so the cast happens at this assignment. A
      // view that has the right ID but a different class raises ClassCastException here instead of
      // taking the missing-view path.
      RadioButton CustomizeReportChartAnyChart = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportChartAnyChart == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_Chart_Bar;
      RadioButton CustomizeReportChartBar = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportChartBar == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_Chart_HorizontalBar;
      RadioButton CustomizeReportChartHorizontalBar = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportChartHorizontalBar == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_Chart_Line;
      RadioButton CustomizeReportChartLine = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportChartLine == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_Chart_List;
      RadioButton CustomizeReportChartList = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportChartList == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_Chart_MPChart;
      RadioButton CustomizeReportChartMPChart = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportChartMPChart == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_Chart_Pie;
      RadioButton CustomizeReportChartPie = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportChartPie == null) {
        break missingId;
      }

      // The group is checked after its buttons. The order of checks only decides which ID is
      // reported first when several are missing; it has nothing to do with how the views are
      // nested.
      id = R.id.CustomizeReport_ChartRadio;
      RadioGroup CustomizeReportChartRadio = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportChartRadio == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_chartSection;
      LinearLayout CustomizeReportChartSection = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportChartSection == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_ChartThemeLayout;
      CardView CustomizeReportChartThemeLayout = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportChartThemeLayout == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_ChartThemeRadio;
      RadioGroup CustomizeReportChartThemeRadio = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportChartThemeRadio == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_ChartTitle;
      TextView CustomizeReportChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportChartTitle == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_datePickerButtonBox;
      LinearLayout CustomizeReportDatePickerButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportDatePickerButtonBox == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_dateRangeSection;
      LinearLayout CustomizeReportDateRangeSection = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportDateRangeSection == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_DateTimeTitle;
      TextView CustomizeReportDateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportDateTimeTitle == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_DimensionsRadio;
      RadioGroup CustomizeReportDimensionsRadio = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportDimensionsRadio == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_DimensionsRadio_Item;
      RadioButton CustomizeReportDimensionsRadioItem = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportDimensionsRadioItem == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_DimensionsRadio_Promoter;
      RadioButton CustomizeReportDimensionsRadioPromoter = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportDimensionsRadioPromoter == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_DimensionsRadio_Time;
      RadioButton CustomizeReportDimensionsRadioTime = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportDimensionsRadioTime == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_DimensionsTitle;
      TextView CustomizeReportDimensionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportDimensionsTitle == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_DimensionsYRadio;
      RadioGroup CustomizeReportDimensionsYRadio = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportDimensionsYRadio == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_DimensionsYRadio_Profit;
      RadioButton CustomizeReportDimensionsYRadioProfit = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportDimensionsYRadioProfit == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_DimensionsYRadio_Quantity;
      RadioButton CustomizeReportDimensionsYRadioQuantity = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportDimensionsYRadioQuantity == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_DimensionsYRadio_Sales;
      RadioButton CustomizeReportDimensionsYRadioSales = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportDimensionsYRadioSales == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_endDateBtn;
      Button CustomizeReportEndDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportEndDateBtn == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_endDateTime;
      TextView CustomizeReportEndDateTime = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportEndDateTime == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are checked as two separate required views, so a
      // layout that keeps the container but drops the inner field still fails here.
      id = R.id.CustomizeReport_Filter_KEditText;
      TextInputEditText CustomizeReportFilterKEditText = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportFilterKEditText == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_Filter_KTextField;
      TextInputLayout CustomizeReportFilterKTextField = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportFilterKTextField == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_FilterLayout;
      CardView CustomizeReportFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportFilterLayout == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_FilterRadio_All;
      RadioButton CustomizeReportFilterRadioAll = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportFilterRadioAll == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_FilterRadioGroup;
      RadioGroup CustomizeReportFilterRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportFilterRadioGroup == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_FilterRadio_TopK;
      RadioButton CustomizeReportFilterRadioTopK = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportFilterRadioTopK == null) {
        break missingId;
      }

      // The generate button is a required view like the others. A layout without it fails binding
      // entirely rather than producing a binding with a null button.
      id = R.id.CustomizeReport_generateBtn;
      Button CustomizeReportGenerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportGenerateBtn == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_GranularityOfTimeLayout;
      CardView CustomizeReportGranularityOfTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportGranularityOfTimeLayout == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_GranularityOfTimeRadio;
      RadioGroup CustomizeReportGranularityOfTimeRadio = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportGranularityOfTimeRadio == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_GranularityOfTimeRadio_Daily;
      RadioButton CustomizeReportGranularityOfTimeRadioDaily = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportGranularityOfTimeRadioDaily == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_GranularityOfTimeRadio_Hourly;
      RadioButton CustomizeReportGranularityOfTimeRadioHourly = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportGranularityOfTimeRadioHourly == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_GranularityOfTimeRadio_Monthly;
      RadioButton CustomizeReportGranularityOfTimeRadioMonthly = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportGranularityOfTimeRadioMonthly == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_GranularityOfTimeTitle;
      TextView CustomizeReportGranularityOfTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportGranularityOfTimeTitle == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_kindCashSales;
      RadioButton CustomizeReportKindCashSales = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportKindCashSales == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_kindChart;
      RadioButton CustomizeReportKindChart = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportKindChart == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_reportKindRadio;
      RadioGroup CustomizeReportReportKindRadio = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportReportKindRadio == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_showDateTimBox;
      LinearLayout CustomizeReportShowDateTimBox = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportShowDateTimBox == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_startDateBtn;
      Button CustomizeReportStartDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportStartDateBtn == null) {
        break missingId;
      }

      id = R.id.CustomizeReport_startDateTime;
      TextView CustomizeReportStartDateTime = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportStartDateTime == null) {
        break missingId;
      }

      // This is the last plain-view lookup. The two included panels below need an extra binding
      // step after they are found.
      id = R.id.CustomizeReport_textView;
      TextView CustomizeReportTextView = ViewBindings.findChildViewById(rootView, id);
      if (CustomizeReportTextView == null) {
        break missingId;
      }

      // The include's root is found by the ID on its include tag and typed only as View. Its inner
      // views are resolved afterwards by the nested binding class.
      id = R.id.cashSalesReportPanel;
      View cashSalesReportPanel = ViewBindings.findChildViewById(rootView, id);
      if (cashSalesReportPanel == null) {
        break missingId;
      }
      // The nested bind runs right after its root is found and before the quick-cash panel is
      // looked up, so anything it throws ends this method before the second panel is checked.
      IncludeCashSalesReportFormBinding binding_cashSalesReportPanel = IncludeCashSalesReportFormBinding.bind(cashSalesReportPanel);

      // Same pattern as the cash-sales panel: a null root jumps to the error path, otherwise the
      // root is handed to IncludeQuickCashSalesReportFormBinding.bind.
      id = R.id.quickCashSalesReportPanel;
      View quickCashSalesReportPanel = ViewBindings.findChildViewById(rootView, id);
      if (quickCashSalesReportPanel == null) {
        break missingId;
      }
      IncludeQuickCashSalesReportFormBinding binding_quickCashSalesReportPanel = IncludeQuickCashSalesReportFormBinding.bind(quickCashSalesReportPanel);

      // Reached only when every lookup in the block returned a view. The cast to FrameLayout is
      // the last check, so a wrong root type is reported only after all IDs have been found.
      return new FragmentCustomizeReportBinding((FrameLayout) rootView, CustomizeReportChartAnyChart,
          CustomizeReportChartBar, CustomizeReportChartHorizontalBar, CustomizeReportChartLine,
          CustomizeReportChartList, CustomizeReportChartMPChart, CustomizeReportChartPie,
          CustomizeReportChartRadio, CustomizeReportChartSection, CustomizeReportChartThemeLayout,
          CustomizeReportChartThemeRadio, CustomizeReportChartTitle, CustomizeReportDatePickerButtonBox,
          CustomizeReportDateRangeSection, CustomizeReportDateTimeTitle, CustomizeReportDimensionsRadio,
          CustomizeReportDimensionsRadioItem, CustomizeReportDimensionsRadioPromoter,
          CustomizeReportDimensionsRadioTime, CustomizeReportDimensionsTitle,
          CustomizeReportDimensionsYRadio, CustomizeReportDimensionsYRadioProfit,
          CustomizeReportDimensionsYRadioQuantity, CustomizeReportDimensionsYRadioSales,
          CustomizeReportEndDateBtn, CustomizeReportEndDateTime, CustomizeReportFilterKEditText,
          CustomizeReportFilterKTextField, CustomizeReportFilterLayout, CustomizeReportFilterRadioAll,
          CustomizeReportFilterRadioGroup, CustomizeReportFilterRadioTopK, CustomizeReportGenerateBtn,
          CustomizeReportGranularityOfTimeLayout, CustomizeReportGranularityOfTimeRadio,
          CustomizeReportGranularityOfTimeRadioDaily, CustomizeReportGranularityOfTimeRadioHourly,
          CustomizeReportGranularityOfTimeRadioMonthly, CustomizeReportGranularityOfTimeTitle,
          CustomizeReportKindCashSales, CustomizeReportKindChart, CustomizeReportReportKindRadio,
          CustomizeReportShowDateTimBox, CustomizeReportStartDateBtn, CustomizeReportStartDateTime,
          CustomizeReportTextView, binding_cashSalesReportPanel, binding_quickCashSalesReportPanel);
    }
    // Reached only through a break, with id holding the first missing view's ID. getResourceName
    // turns the integer into a readable name in package:type/entry form, for example one ending in
    // id/CustomizeReport_Chart_Bar, so the message names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null or a partial object, so every caller either gets a
    // complete binding or an exception whose message names the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
