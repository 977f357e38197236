/*
 * Gives typed, non-null access to 126 views of the fragment_printer_detail layout plus its
 * FrameLayout root, so callers can read and wire the widgets without doing their own id lookups.
 * Control runs one way. The one-argument inflate calls the three-argument inflate, which inflates
 * R.layout.fragment_printer_detail, adds the result to a parent only when asked, and passes it to
 * bind. bind looks up each child id in a fixed sequence and throws NullPointerException naming the
 * first id it cannot find. When every id is found, bind hands the views to the private
 * constructor, which stores them in public final fields, so an instance never changes after it is
 * built and instances share no state.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

import io.github.glailton.expandabletextview.ExpandableTextView;

/**
 * Final, and built only through the private constructor, so inflate and bind are the sole ways to
 * obtain an instance, and every instance has every field set. getRoot, the one method ViewBinding
 * requires, is implemented here; all other access goes through the public fields. The class
 * attaches no listener and changes no text or visibility on any view, so all behaviour of these
 * widgets comes from the layout or from the code that holds the binding.
 */
public final class FragmentPrinterDetailBinding implements ViewBinding {
  /**
   * Private, and read only through getRoot. It is the same view object bind received, narrowed to
   * FrameLayout when the constructor is called, so the top-level element of the layout must be a
   * FrameLayout or a subclass of it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * First of six Address fields whose types run LabeledSwitch, LabeledSwitch,
   * AutoCompleteTextView, TextInputLayout, TextInputEditText, TextInputLayout. The Amount,
   * CompanyName, Footer, Header, Item and Title prefixes each repeat this six-field shape with the
   * same suffixes. A new prefix would need the same six entries here, in the constructor
   * parameters, in the assignments, in bind and in the constructor call, kept in the same relative
   * order.
   */
  @NonNull
  public final LabeledSwitch printerDetailAddressBoldSwitch;

  /**
   * A second LabeledSwitch for the Address prefix, bound to its own id
   * printerDetail_AddressDropDownBoldSwitch. This class sets no listener between it and the switch
   * above, so the state of one is never copied to the other here.
   */
  @NonNull
  public final LabeledSwitch printerDetailAddressDropDownBoldSwitch;

  /**
   * Declared AutoCompleteTextView rather than TextInputEditText. The view under
   * printerDetail_AddressFontSizeDropDownEditText must therefore be an AutoCompleteTextView or a
   * subclass; a plain EditText there fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView printerDetailAddressFontSizeDropDownEditText;

  /**
   * The TextInputLayout whose id shares the DropDown stem with the field above. bind fetches it
   * separately by its own id, so the layout must give both views ids even if one is nested inside
   * the other.
   */
  @NonNull
  public final TextInputLayout printerDetailAddressFontSizeDropDownTextField;

  /**
   * The Address edit field typed TextInputEditText; the field holds the view only, so reading and
   * parsing its text is left to whoever uses the binding, including the cases of empty or
   * non-numeric entry.
   */
  @NonNull
  public final TextInputEditText printerDetailAddressFontSizeEditTextField;

  /**
   * A second TextInputLayout for Address, distinct from the DropDown one above. Setting a hint or
   * error through one reference leaves the other view untouched.
   */
  @NonNull
  public final TextInputLayout printerDetailAddressFontSizeTextField;

  /**
   * Amount group: the same six types in the same order as Address, bound to ids that start
   * printerDetail_Amount and end with the shared suffixes.
   */
  @NonNull
  public final LabeledSwitch printerDetailAmountBoldSwitch;

  @NonNull
  public final LabeledSwitch printerDetailAmountDropDownBoldSwitch;

  @NonNull
  public final AutoCompleteTextView printerDetailAmountFontSizeDropDownEditText;

  @NonNull
  public final TextInputLayout printerDetailAmountFontSizeDropDownTextField;

  @NonNull
  public final TextInputEditText printerDetailAmountFontSizeEditTextField;

  @NonNull
  public final TextInputLayout printerDetailAmountFontSizeTextField;

  /**
   * BottomPaddingLines has only an edit field and its TextInputLayout, with no bold switch or
   * drop-down, so it stands outside the six-field pattern. Both views are looked up independently
   * and both ids are required.
   */
  @NonNull
  public final TextInputEditText printerDetailBottomPaddingLinesEditTextField;

  @NonNull
  public final TextInputLayout printerDetailBottomPaddingLinesTextField;

  /**
   * Button and LinearLayout fields are checked against their declared types in bind, so any Button
   * subclass under id printerDetail_BrowsePrinterBtn is accepted, while a non-Button view there
   * throws ClassCastException.
   */
  @NonNull
  public final Button printerDetailBrowsePrinterBtn;

  @NonNull
  public final LinearLayout printerDetailBrowsePrinterLayout;

  /**
   * BrowseUsbPrinterBtn and BtSection sit next to each other only because fields follow the sorted
   * order of their names. Their order here has no effect on where the views appear in the layout.
   */
  @NonNull
  public final Button printerDetailBrowseUsbPrinterBtn;

  @NonNull
  public final LinearLayout printerDetailBtSection;

  /**
   * Bound to id printerDetail_cancelBtn, with a lowercase c, while the field name capitalizes it.
   * createBtn, deleteBtn and saveBtn follow the same rule, so a search for these ids by field name
   * must ignore case.
   */
  @NonNull
  public final Button printerDetailCancelBtn;

  /**
   * CodeID pair of TextInputEditText and TextInputLayout. Removing either id from the layout makes
   * bind fail, even though the other view would still be present.
   */
  @NonNull
  public final TextInputEditText printerDetailCodeIDEditTextField;

  @NonNull
  public final TextInputLayout printerDetailCodeIDTextField;

  /**
   * CompanyName group, another instance of the six-field shape, bound to ids beginning
   * printerDetail_CompanyName.
   */
  @NonNull
  public final LabeledSwitch printerDetailCompanyNameBoldSwitch;

  @NonNull
  public final LabeledSwitch printerDetailCompanyNameDropDownBoldSwitch;

  @NonNull
  public final AutoCompleteTextView printerDetailCompanyNameFontSizeDropDownEditText;

  @NonNull
  public final TextInputLayout printerDetailCompanyNameFontSizeDropDownTextField;

  @NonNull
  public final TextInputEditText printerDetailCompanyNameFontSizeEditTextField;

  @NonNull
  public final TextInputLayout printerDetailCompanyNameFontSizeTextField;

  /**
   * ConnectionType pairs an AutoCompleteTextView with a TextInputLayout, the same two types the
   * FontSize drop-down fields use, but it has no bold switch beside it.
   */
  @NonNull
  public final AutoCompleteTextView printerDetailConnectionTypeEditText;

  @NonNull
  public final TextInputLayout printerDetailConnectionTypeTextField;

  /**
   * CreateBtn and DeleteBtn are two separate Button references. The binding neither shows nor
   * hides either one; it only stores them.
   */
  @NonNull
  public final Button printerDetailCreateBtn;

  @NonNull
  public final Button printerDetailDeleteBtn;

  /**
   * The only field of type ExpandableTextView, from the io.github.glailton.expandabletextview
   * library. bind accepts the view under printerDetail_Description only if it is that class or a
   * subclass.
   */
  @NonNull
  public final ExpandableTextView printerDetailDescription;

  /**
   * A LinearLayout container reference. Any visibility change made through it applies to whatever
   * children the layout nests inside it; this class keeps no record of those children.
   */
  @NonNull
  public final LinearLayout printerDetailESCPrinterParametersLayout;

  /**
   * FontSizeDropDownLayout and FontSizeEditTextLayout carry no section prefix, so there is one
   * container reference of each, not one per Address, Amount or other group.
   */
  @NonNull
  public final LinearLayout printerDetailFontSizeDropDownLayout;

  @NonNull
  public final LinearLayout printerDetailFontSizeEditTextLayout;

  /**
   * Footer group, the same six-field shape, with ids printerDetail_Footer plus the shared
   * suffixes.
   */
  @NonNull
  public final LabeledSwitch printerDetailFooterBoldSwitch;

  @NonNull
  public final LabeledSwitch printerDetailFooterDropDownBoldSwitch;

  @NonNull
  public final AutoCompleteTextView printerDetailFooterFontSizeDropDownEditText;

  @NonNull
  public final TextInputLayout printerDetailFooterFontSizeDropDownTextField;

  @NonNull
  public final TextInputEditText printerDetailFooterFontSizeEditTextField;

  @NonNull
  public final TextInputLayout printerDetailFooterFontSizeTextField;

  /**
   * HasCashDrawerLayout and HasCashDrawerSwitch are two separate lookups. Even if the switch sits
   * inside the layout, bind finds each one by its own id, so both ids must be present.
   */
  @NonNull
  public final LinearLayout printerDetailHasCashDrawerLayout;

  @NonNull
  public final LabeledSwitch printerDetailHasCashDrawerSwitch;

  /**
   * Header group, the same six-field shape, with ids beginning printerDetail_Header.
   */
  @NonNull
  public final LabeledSwitch printerDetailHeaderBoldSwitch;

  @NonNull
  public final LabeledSwitch printerDetailHeaderDropDownBoldSwitch;

  @NonNull
  public final AutoCompleteTextView printerDetailHeaderFontSizeDropDownEditText;

  @NonNull
  public final TextInputLayout printerDetailHeaderFontSizeDropDownTextField;

  @NonNull
  public final TextInputEditText printerDetailHeaderFontSizeEditTextField;

  @NonNull
  public final TextInputLayout printerDetailHeaderFontSizeTextField;

  /**
   * InvoiceFormatType and InvoiceItemFormatType each pair an AutoCompleteTextView with a
   * TextInputLayout. Their ids differ only by the Item infix, and the types match, so swapping the
   * two would still compile.
   */
  @NonNull
  public final AutoCompleteTextView printerDetailInvoiceFormatTypeEditText;

  @NonNull
  public final TextInputLayout printerDetailInvoiceFormatTypeTextField;

  @NonNull
  public final AutoCompleteTextView printerDetailInvoiceItemFormatTypeEditText;

  @NonNull
  public final TextInputLayout printerDetailInvoiceItemFormatTypeTextField;

  /**
   * LabeledSwitch under printerDetail_InvoiceItemLineBreakSwitch. The TextView
   * printerDetailTitleInvoiceItemLineBreak further down shares its stem, but the binding stores
   * the two independently.
   */
  @NonNull
  public final LabeledSwitch printerDetailInvoiceItemLineBreakSwitch;

  /**
   * InvoiceQRTINTitle, InvoiceQRValidatedTitle and InvoiceTitle each follow the EditTextField plus
   * TextField naming, typed TextInputEditText and TextInputLayout respectively.
   */
  @NonNull
  public final TextInputEditText printerDetailInvoiceQRTINTitleEditTextField;

  @NonNull
  public final TextInputLayout printerDetailInvoiceQRTINTitleTextField;

  @NonNull
  public final TextInputEditText printerDetailInvoiceQRValidatedTitleEditTextField;

  @NonNull
  public final TextInputLayout printerDetailInvoiceQRValidatedTitleTextField;

  @NonNull
  public final TextInputEditText printerDetailInvoiceTitleEditTextField;

  @NonNull
  public final TextInputLayout printerDetailInvoiceTitleTextField;

  /**
   * Item group, the same six-field shape, with ids beginning printerDetail_Item.
   */
  @NonNull
  public final LabeledSwitch printerDetailItemBoldSwitch;

  @NonNull
  public final LabeledSwitch printerDetailItemDropDownBoldSwitch;

  @NonNull
  public final AutoCompleteTextView printerDetailItemFontSizeDropDownEditText;

  @NonNull
  public final TextInputLayout printerDetailItemFontSizeDropDownTextField;

  @NonNull
  public final TextInputEditText printerDetailItemFontSizeEditTextField;

  @NonNull
  public final TextInputLayout printerDetailItemFontSizeTextField;

  /**
   * LogoSize pair: an edit field and its TextInputLayout. Like every field here, it holds views
   * rather than values, so any size must be read from the text by the caller.
   */
  @NonNull
  public final TextInputEditText printerDetailLogoSizeEditTextField;

  @NonNull
  public final TextInputLayout printerDetailLogoSizeTextField;

  /**
   * First of seven LabeledSwitch fields whose names start with Print: the two AutoPrint switches
   * here and the five Print*Switch fields below. Each has a TextView whose name inserts Title
   * before Print, such as printerDetailTitlePrintAutoPrintInvoice.
   */
  @NonNull
  public final LabeledSwitch printerDetailPrintAutoPrintInvoiceSwitch;

  @NonNull
  public final LabeledSwitch printerDetailPrintAutoPrintSettlementSwitch;

  /**
   * PrintCustomizeWidth is a TextInputLayout and TextInputEditText pair. It is separate from the
   * plain EditText printerDetailPrinterWidthMM, so the two width-named entries have different
   * types and different ids.
   */
  @NonNull
  public final TextInputEditText printerDetailPrintCustomizeWidthEditTextField;

  @NonNull
  public final TextInputLayout printerDetailPrintCustomizeWidthTextField;

  /**
   * Five Print switches in name order: Invoice, ItemRemark, Reference1, Report, Settlement. Each
   * is an independent LabeledSwitch reference with its own required id.
   */
  @NonNull
  public final LabeledSwitch printerDetailPrintInvoiceSwitch;

  @NonNull
  public final LabeledSwitch printerDetailPrintItemRemarkSwitch;

  @NonNull
  public final LabeledSwitch printerDetailPrintReference1Switch;

  @NonNull
  public final LabeledSwitch printerDetailPrintReportSwitch;

  @NonNull
  public final LabeledSwitch printerDetailPrintSettlementSwitch;

  /**
   * Typed TextInputLayout despite the Text suffix, and no edit field here shares its stem. A
   * caller that needs the inner edit view must get it from the layout itself, for example through
   * TextInputLayout.getEditText, which can return null.
   */
  @NonNull
  public final TextInputLayout printerDetailPrintTypeText;

  /**
   * Two CharsetEncoding pairs, Id and Name, each a TextInputEditText with its TextInputLayout. The
   * binding imposes no link between the two entries.
   */
  @NonNull
  public final TextInputEditText printerDetailPrinterCharsetEncodingIdEditTextField;

  @NonNull
  public final TextInputLayout printerDetailPrinterCharsetEncodingIdTextField;

  @NonNull
  public final TextInputEditText printerDetailPrinterCharsetEncodingNameEditTextField;

  @NonNull
  public final TextInputLayout printerDetailPrinterCharsetEncodingNameTextField;

  /**
   * One of exactly three fields typed plain EditText, with PrinterNbrCharactersPerLine and
   * PrinterWidthMM. Each has a TextView whose name inserts Title before Printer. Because
   * TextInputEditText extends EditText, the layout may use either class under these ids and bind
   * still succeeds.
   */
  @NonNull
  public final EditText printerDetailPrinterDPI;

  /**
   * Its name ends in EditText, not EditTextField like most other TextInputEditText fields, so
   * searching by the usual suffix misses it.
   */
  @NonNull
  public final TextInputEditText printerDetailPrinterNameEditText;

  @NonNull
  public final TextInputLayout printerDetailPrinterNameTextField;

  /**
   * Plain EditText, like PrinterDPI above and PrinterWidthMM below. The binding does no numeric
   * parsing, so an empty or non-numeric entry reaches the caller as text.
   */
  @NonNull
  public final EditText printerDetailPrinterNbrCharactersPerLine;

  @NonNull
  public final EditText printerDetailPrinterWidthMM;

  /**
   * QRSize pair, a TextInputEditText and TextInputLayout under ids
   * printerDetail_QRSizeEditTextField and printerDetail_QRSizeTextField.
   */
  @NonNull
  public final TextInputEditText printerDetailQRSizeEditTextField;

  @NonNull
  public final TextInputLayout printerDetailQRSizeTextField;

  /**
   * QtyPriceSpaceSwitch has the TextView printerDetailTitleQtyPriceSpace further down. Both are
   * required ids, looked up separately.
   */
  @NonNull
  public final LabeledSwitch printerDetailQtyPriceSpaceSwitch;

  /**
   * Bound to id printerDetail_saveBtn, with a lowercase s, like cancelBtn, createBtn and
   * deleteBtn.
   */
  @NonNull
  public final Button printerDetailSaveBtn;

  /**
   * TcpHost and TcpPort pairs hold only the entry views. Nothing in this class checks that a host
   * or port entry is non-empty or parses it, so validation belongs to the caller.
   */
  @NonNull
  public final TextInputEditText printerDetailTcpHostEditTextField;

  @NonNull
  public final TextInputLayout printerDetailTcpHostTextField;

  @NonNull
  public final TextInputEditText printerDetailTcpPortEditTextField;

  @NonNull
  public final TextInputLayout printerDetailTcpPortTextField;

  /**
   * TcpSection, BtSection and UsbSection are three LinearLayout references. The binding changes
   * the visibility of none of them; they stay as the layout inflates them until other code changes
   * them.
   */
  @NonNull
  public final LinearLayout printerDetailTcpSection;

  /**
   * Four Test buttons: KickDrawer, PrintInvoice, PrintListReport and PrintSettlement. Each is a
   * plain Button reference with no click listener attached here.
   */
  @NonNull
  public final Button printerDetailTestKickDrawerBtn;

  @NonNull
  public final Button printerDetailTestPrintInvoiceBtn;

  @NonNull
  public final Button printerDetailTestPrintListReportBtn;

  @NonNull
  public final Button printerDetailTestPrintSettlementBtn;

  /**
   * Title group of the six-field shape. printerDetailTitleBrowsePrinter interrupts it at the next
   * field only because fields are sorted by name; the six Title widgets still follow the Address
   * type order.
   */
  @NonNull
  public final LabeledSwitch printerDetailTitleBoldSwitch;

  /**
   * A TextView, not part of the six-field Title group despite the prefix; it shares its stem with
   * printerDetailBrowsePrinterBtn and printerDetailBrowsePrinterLayout.
   */
  @NonNull
  public final TextView printerDetailTitleBrowsePrinter;

  @NonNull
  public final LabeledSwitch printerDetailTitleDropDownBoldSwitch;

  @NonNull
  public final AutoCompleteTextView printerDetailTitleFontSizeDropDownEditText;

  @NonNull
  public final TextInputLayout printerDetailTitleFontSizeDropDownTextField;

  @NonNull
  public final TextInputEditText printerDetailTitleFontSizeEditTextField;

  @NonNull
  public final TextInputLayout printerDetailTitleFontSizeTextField;

  /**
   * From here to TitleUseDefault, each Title field is a TextView whose stem mirrors another field,
   * such as TitleHasCashDrawer for HasCashDrawerSwitch. The binding stores label and control
   * separately and never links them.
   */
  @NonNull
  public final TextView printerDetailTitleHasCashDrawer;

  @NonNull
  public final TextView printerDetailTitleInvoiceItemLineBreak;

  @NonNull
  public final TextView printerDetailTitlePrintAutoPrintInvoice;

  @NonNull
  public final TextView printerDetailTitlePrintAutoPrintSettlement;

  @NonNull
  public final TextView printerDetailTitlePrintInvoice;

  @NonNull
  public final TextView printerDetailTitlePrintItemRemark;

  @NonNull
  public final TextView printerDetailTitlePrintReference1;

  @NonNull
  public final TextView printerDetailTitlePrintReport;

  @NonNull
  public final TextView printerDetailTitlePrintSettlement;

  /**
   * TitlePrinterDPI, TitlePrinterNbrCharactersPerLine and TitlePrinterWidthMM are the TextViews
   * that share stems with the three plain EditText fields.
   */
  @NonNull
  public final TextView printerDetailTitlePrinterDPI;

  @NonNull
  public final TextView printerDetailTitlePrinterNbrCharactersPerLine;

  @NonNull
  public final TextView printerDetailTitlePrinterWidthMM;

  @NonNull
  public final TextView printerDetailTitleQtyPriceSpace;

  /**
   * TitleUseDefault shares its stem with printerDetailUseDefaultBtn. The other two UseDefault
   * buttons carry 58mm and 80mm in their names, with no title field of their own.
   */
  @NonNull
  public final TextView printerDetailTitleUseDefault;

  /**
   * UsbSection is the third of the per-connection LinearLayout references, after BtSection and
   * TcpSection in name order.
   */
  @NonNull
  public final LinearLayout printerDetailUsbSection;

  /**
   * A TextView whose text this class never sets. Whatever it shows comes from the layout's own
   * text or from code that writes to this field.
   */
  @NonNull
  public final TextView printerDetailUsbSelectedLabel;

  /**
   * Three UseDefault buttons. Only the view references are stored here; no width or size value is
   * kept with them.
   */
  @NonNull
  public final Button printerDetailUseDefault58mmBtn;

  @NonNull
  public final Button printerDetailUseDefault80mmBtn;

  @NonNull
  public final Button printerDetailUseDefaultBtn;

  /**
   * Private, so only bind calls it, with 127 arguments: the root followed by the 126 views in
   * field-name order. Many neighbouring parameters share a type, such as consecutive
   * TextInputLayout and TextInputEditText pairs, so a swapped argument still compiles and binds
   * the wrong view. Changes to this list and to the call in bind must be made together.
   */
  private FragmentPrinterDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LabeledSwitch printerDetailAddressBoldSwitch,
      @NonNull LabeledSwitch printerDetailAddressDropDownBoldSwitch,
      @NonNull AutoCompleteTextView printerDetailAddressFontSizeDropDownEditText,
      @NonNull TextInputLayout printerDetailAddressFontSizeDropDownTextField,
      @NonNull TextInputEditText printerDetailAddressFontSizeEditTextField,
      @NonNull TextInputLayout printerDetailAddressFontSizeTextField,
      @NonNull LabeledSwitch printerDetailAmountBoldSwitch,
      @NonNull LabeledSwitch printerDetailAmountDropDownBoldSwitch,
      @NonNull AutoCompleteTextView printerDetailAmountFontSizeDropDownEditText,
      @NonNull TextInputLayout printerDetailAmountFontSizeDropDownTextField,
      @NonNull TextInputEditText printerDetailAmountFontSizeEditTextField,
      @NonNull TextInputLayout printerDetailAmountFontSizeTextField,
      @NonNull TextInputEditText printerDetailBottomPaddingLinesEditTextField,
      @NonNull TextInputLayout printerDetailBottomPaddingLinesTextField,
      @NonNull Button printerDetailBrowsePrinterBtn,
      @NonNull LinearLayout printerDetailBrowsePrinterLayout,
      @NonNull Button printerDetailBrowseUsbPrinterBtn, @NonNull LinearLayout printerDetailBtSection,
      @NonNull Button printerDetailCancelBtn,
      @NonNull TextInputEditText printerDetailCodeIDEditTextField,
      @NonNull TextInputLayout printerDetailCodeIDTextField,
      @NonNull LabeledSwitch printerDetailCompanyNameBoldSwitch,
      @NonNull LabeledSwitch printerDetailCompanyNameDropDownBoldSwitch,
      @NonNull AutoCompleteTextView printerDetailCompanyNameFontSizeDropDownEditText,
      @NonNull TextInputLayout printerDetailCompanyNameFontSizeDropDownTextField,
      @NonNull TextInputEditText printerDetailCompanyNameFontSizeEditTextField,
      @NonNull TextInputLayout printerDetailCompanyNameFontSizeTextField,
      @NonNull AutoCompleteTextView printerDetailConnectionTypeEditText,
      @NonNull TextInputLayout printerDetailConnectionTypeTextField,
      @NonNull Button printerDetailCreateBtn, @NonNull Button printerDetailDeleteBtn,
      @NonNull ExpandableTextView printerDetailDescription,
      @NonNull LinearLayout printerDetailESCPrinterParametersLayout,
      @NonNull LinearLayout printerDetailFontSizeDropDownLayout,
      @NonNull LinearLayout printerDetailFontSizeEditTextLayout,
      @NonNull LabeledSwitch printerDetailFooterBoldSwitch,
      @NonNull LabeledSwitch printerDetailFooterDropDownBoldSwitch,
      @NonNull AutoCompleteTextView printerDetailFooterFontSizeDropDownEditText,
      @NonNull TextInputLayout printerDetailFooterFontSizeDropDownTextField,
      @NonNull TextInputEditText printerDetailFooterFontSizeEditTextField,
      @NonNull TextInputLayout printerDetailFooterFontSizeTextField,
      @NonNull LinearLayout printerDetailHasCashDrawerLayout,
      @NonNull LabeledSwitch printerDetailHasCashDrawerSwitch,
      @NonNull LabeledSwitch printerDetailHeaderBoldSwitch,
      @NonNull LabeledSwitch printerDetailHeaderDropDownBoldSwitch,
      @NonNull AutoCompleteTextView printerDetailHeaderFontSizeDropDownEditText,
      @NonNull TextInputLayout printerDetailHeaderFontSizeDropDownTextField,
      @NonNull TextInputEditText printerDetailHeaderFontSizeEditTextField,
      @NonNull TextInputLayout printerDetailHeaderFontSizeTextField,
      @NonNull AutoCompleteTextView printerDetailInvoiceFormatTypeEditText,
      @NonNull TextInputLayout printerDetailInvoiceFormatTypeTextField,
      @NonNull AutoCompleteTextView printerDetailInvoiceItemFormatTypeEditText,
      @NonNull TextInputLayout printerDetailInvoiceItemFormatTypeTextField,
      @NonNull LabeledSwitch printerDetailInvoiceItemLineBreakSwitch,
      @NonNull TextInputEditText printerDetailInvoiceQRTINTitleEditTextField,
      @NonNull TextInputLayout printerDetailInvoiceQRTINTitleTextField,
      @NonNull TextInputEditText printerDetailInvoiceQRValidatedTitleEditTextField,
      @NonNull TextInputLayout printerDetailInvoiceQRValidatedTitleTextField,
      @NonNull TextInputEditText printerDetailInvoiceTitleEditTextField,
      @NonNull TextInputLayout printerDetailInvoiceTitleTextField,
      @NonNull LabeledSwitch printerDetailItemBoldSwitch,
      @NonNull LabeledSwitch printerDetailItemDropDownBoldSwitch,
      @NonNull AutoCompleteTextView printerDetailItemFontSizeDropDownEditText,
      @NonNull TextInputLayout printerDetailItemFontSizeDropDownTextField,
      @NonNull TextInputEditText printerDetailItemFontSizeEditTextField,
      @NonNull TextInputLayout printerDetailItemFontSizeTextField,
      @NonNull TextInputEditText printerDetailLogoSizeEditTextField,
      @NonNull TextInputLayout printerDetailLogoSizeTextField,
      @NonNull LabeledSwitch printerDetailPrintAutoPrintInvoiceSwitch,
      @NonNull LabeledSwitch printerDetailPrintAutoPrintSettlementSwitch,
      @NonNull TextInputEditText printerDetailPrintCustomizeWidthEditTextField,
      @NonNull TextInputLayout printerDetailPrintCustomizeWidthTextField,
      @NonNull LabeledSwitch printerDetailPrintInvoiceSwitch,
      @NonNull LabeledSwitch printerDetailPrintItemRemarkSwitch,
      @NonNull LabeledSwitch printerDetailPrintReference1Switch,
      @NonNull LabeledSwitch printerDetailPrintReportSwitch,
      @NonNull LabeledSwitch printerDetailPrintSettlementSwitch,
      @NonNull TextInputLayout printerDetailPrintTypeText,
      @NonNull TextInputEditText printerDetailPrinterCharsetEncodingIdEditTextField,
      @NonNull TextInputLayout printerDetailPrinterCharsetEncodingIdTextField,
      @NonNull TextInputEditText printerDetailPrinterCharsetEncodingNameEditTextField,
      @NonNull TextInputLayout printerDetailPrinterCharsetEncodingNameTextField,
      @NonNull EditText printerDetailPrinterDPI,
      @NonNull TextInputEditText printerDetailPrinterNameEditText,
      @NonNull TextInputLayout printerDetailPrinterNameTextField,
      @NonNull EditText printerDetailPrinterNbrCharactersPerLine,
      @NonNull EditText printerDetailPrinterWidthMM,
      @NonNull TextInputEditText printerDetailQRSizeEditTextField,
      @NonNull TextInputLayout printerDetailQRSizeTextField,
      @NonNull LabeledSwitch printerDetailQtyPriceSpaceSwitch, @NonNull Button printerDetailSaveBtn,
      @NonNull TextInputEditText printerDetailTcpHostEditTextField,
      @NonNull TextInputLayout printerDetailTcpHostTextField,
      @NonNull TextInputEditText printerDetailTcpPortEditTextField,
      @NonNull TextInputLayout printerDetailTcpPortTextField,
      @NonNull LinearLayout printerDetailTcpSection,
      @NonNull Button printerDetailTestKickDrawerBtn,
      @NonNull Button printerDetailTestPrintInvoiceBtn,
      @NonNull Button printerDetailTestPrintListReportBtn,
      @NonNull Button printerDetailTestPrintSettlementBtn,
      @NonNull LabeledSwitch printerDetailTitleBoldSwitch,
      @NonNull TextView printerDetailTitleBrowsePrinter,
      @NonNull LabeledSwitch printerDetailTitleDropDownBoldSwitch,
      @NonNull AutoCompleteTextView printerDetailTitleFontSizeDropDownEditText,
      @NonNull TextInputLayout printerDetailTitleFontSizeDropDownTextField,
      @NonNull TextInputEditText printerDetailTitleFontSizeEditTextField,
      @NonNull TextInputLayout printerDetailTitleFontSizeTextField,
      @NonNull TextView printerDetailTitleHasCashDrawer,
      @NonNull TextView printerDetailTitleInvoiceItemLineBreak,
      @NonNull TextView printerDetailTitlePrintAutoPrintInvoice,
      @NonNull TextView printerDetailTitlePrintAutoPrintSettlement,
      @NonNull TextView printerDetailTitlePrintInvoice,
      @NonNull TextView printerDetailTitlePrintItemRemark,
      @NonNull TextView printerDetailTitlePrintReference1,
      @NonNull TextView printerDetailTitlePrintReport,
      @NonNull TextView printerDetailTitlePrintSettlement,
      @NonNull TextView printerDetailTitlePrinterDPI,
      @NonNull TextView printerDetailTitlePrinterNbrCharactersPerLine,
      @NonNull TextView printerDetailTitlePrinterWidthMM,
      @NonNull TextView printerDetailTitleQtyPriceSpace, @NonNull TextView printerDetailTitleUseDefault,
      @NonNull LinearLayout printerDetailUsbSection, @NonNull TextView printerDetailUsbSelectedLabel,
      @NonNull Button printerDetailUseDefault58mmBtn,
      @NonNull Button printerDetailUseDefault80mmBtn, @NonNull Button printerDetailUseDefaultBtn) {
    // Each field is final, so Java requires this constructor to assign every one of them exactly
    // once; dropping an assignment fails the build rather than leaving a null at run time. The
    // @NonNull annotations only document intent. The constructor itself checks nothing and relies
    // on bind having rejected absent views.
    this.rootView = rootView;
    this.printerDetailAddressBoldSwitch = printerDetailAddressBoldSwitch;
    this.printerDetailAddressDropDownBoldSwitch = printerDetailAddressDropDownBoldSwitch;
    this.printerDetailAddressFontSizeDropDownEditText = printerDetailAddressFontSizeDropDownEditText;
    this.printerDetailAddressFontSizeDropDownTextField = printerDetailAddressFontSizeDropDownTextField;
    this.printerDetailAddressFontSizeEditTextField = printerDetailAddressFontSizeEditTextField;
    this.printerDetailAddressFontSizeTextField = printerDetailAddressFontSizeTextField;
    this.printerDetailAmountBoldSwitch = printerDetailAmountBoldSwitch;
    this.printerDetailAmountDropDownBoldSwitch = printerDetailAmountDropDownBoldSwitch;
    this.printerDetailAmountFontSizeDropDownEditText = printerDetailAmountFontSizeDropDownEditText;
    this.printerDetailAmountFontSizeDropDownTextField = printerDetailAmountFontSizeDropDownTextField;
    this.printerDetailAmountFontSizeEditTextField = printerDetailAmountFontSizeEditTextField;
    this.printerDetailAmountFontSizeTextField = printerDetailAmountFontSizeTextField;
    this.printerDetailBottomPaddingLinesEditTextField = printerDetailBottomPaddingLinesEditTextField;
    this.printerDetailBottomPaddingLinesTextField = printerDetailBottomPaddingLinesTextField;
    this.printerDetailBrowsePrinterBtn = printerDetailBrowsePrinterBtn;
    this.printerDetailBrowsePrinterLayout = printerDetailBrowsePrinterLayout;
    this.printerDetailBrowseUsbPrinterBtn = printerDetailBrowseUsbPrinterBtn;
    this.printerDetailBtSection = printerDetailBtSection;
    this.printerDetailCancelBtn = printerDetailCancelBtn;
    this.printerDetailCodeIDEditTextField = printerDetailCodeIDEditTextField;
    this.printerDetailCodeIDTextField = printerDetailCodeIDTextField;
    this.printerDetailCompanyNameBoldSwitch = printerDetailCompanyNameBoldSwitch;
    this.printerDetailCompanyNameDropDownBoldSwitch = printerDetailCompanyNameDropDownBoldSwitch;
    this.printerDetailCompanyNameFontSizeDropDownEditText = printerDetailCompanyNameFontSizeDropDownEditText;
    this.printerDetailCompanyNameFontSizeDropDownTextField = printerDetailCompanyNameFontSizeDropDownTextField;
    this.printerDetailCompanyNameFontSizeEditTextField = printerDetailCompanyNameFontSizeEditTextField;
    this.printerDetailCompanyNameFontSizeTextField = printerDetailCompanyNameFontSizeTextField;
    this.printerDetailConnectionTypeEditText = printerDetailConnectionTypeEditText;
    this.printerDetailConnectionTypeTextField = printerDetailConnectionTypeTextField;
    this.printerDetailCreateBtn = printerDetailCreateBtn;
    this.printerDetailDeleteBtn = printerDetailDeleteBtn;
    this.printerDetailDescription = printerDetailDescription;
    this.printerDetailESCPrinterParametersLayout = printerDetailESCPrinterParametersLayout;
    this.printerDetailFontSizeDropDownLayout = printerDetailFontSizeDropDownLayout;
    this.printerDetailFontSizeEditTextLayout = printerDetailFontSizeEditTextLayout;
    this.printerDetailFooterBoldSwitch = printerDetailFooterBoldSwitch;
    this.printerDetailFooterDropDownBoldSwitch = printerDetailFooterDropDownBoldSwitch;
    this.printerDetailFooterFontSizeDropDownEditText = printerDetailFooterFontSizeDropDownEditText;
    this.printerDetailFooterFontSizeDropDownTextField = printerDetailFooterFontSizeDropDownTextField;
    this.printerDetailFooterFontSizeEditTextField = printerDetailFooterFontSizeEditTextField;
    this.printerDetailFooterFontSizeTextField = printerDetailFooterFontSizeTextField;
    this.printerDetailHasCashDrawerLayout = printerDetailHasCashDrawerLayout;
    this.printerDetailHasCashDrawerSwitch = printerDetailHasCashDrawerSwitch;
    this.printerDetailHeaderBoldSwitch = printerDetailHeaderBoldSwitch;
    this.printerDetailHeaderDropDownBoldSwitch = printerDetailHeaderDropDownBoldSwitch;
    this.printerDetailHeaderFontSizeDropDownEditText = printerDetailHeaderFontSizeDropDownEditText;
    this.printerDetailHeaderFontSizeDropDownTextField = printerDetailHeaderFontSizeDropDownTextField;
    this.printerDetailHeaderFontSizeEditTextField = printerDetailHeaderFontSizeEditTextField;
    this.printerDetailHeaderFontSizeTextField = printerDetailHeaderFontSizeTextField;
    this.printerDetailInvoiceFormatTypeEditText = printerDetailInvoiceFormatTypeEditText;
    this.printerDetailInvoiceFormatTypeTextField = printerDetailInvoiceFormatTypeTextField;
    this.printerDetailInvoiceItemFormatTypeEditText = printerDetailInvoiceItemFormatTypeEditText;
    this.printerDetailInvoiceItemFormatTypeTextField = printerDetailInvoiceItemFormatTypeTextField;
    this.printerDetailInvoiceItemLineBreakSwitch = printerDetailInvoiceItemLineBreakSwitch;
    this.printerDetailInvoiceQRTINTitleEditTextField = printerDetailInvoiceQRTINTitleEditTextField;
    this.printerDetailInvoiceQRTINTitleTextField = printerDetailInvoiceQRTINTitleTextField;
    this.printerDetailInvoiceQRValidatedTitleEditTextField = printerDetailInvoiceQRValidatedTitleEditTextField;
    this.printerDetailInvoiceQRValidatedTitleTextField = printerDetailInvoiceQRValidatedTitleTextField;
    this.printerDetailInvoiceTitleEditTextField = printerDetailInvoiceTitleEditTextField;
    this.printerDetailInvoiceTitleTextField = printerDetailInvoiceTitleTextField;
    this.printerDetailItemBoldSwitch = printerDetailItemBoldSwitch;
    this.printerDetailItemDropDownBoldSwitch = printerDetailItemDropDownBoldSwitch;
    this.printerDetailItemFontSizeDropDownEditText = printerDetailItemFontSizeDropDownEditText;
    this.printerDetailItemFontSizeDropDownTextField = printerDetailItemFontSizeDropDownTextField;
    this.printerDetailItemFontSizeEditTextField = printerDetailItemFontSizeEditTextField;
    this.printerDetailItemFontSizeTextField = printerDetailItemFontSizeTextField;
    this.printerDetailLogoSizeEditTextField = printerDetailLogoSizeEditTextField;
    this.printerDetailLogoSizeTextField = printerDetailLogoSizeTextField;
    this.printerDetailPrintAutoPrintInvoiceSwitch = printerDetailPrintAutoPrintInvoiceSwitch;
    this.printerDetailPrintAutoPrintSettlementSwitch = printerDetailPrintAutoPrintSettlementSwitch;
    this.printerDetailPrintCustomizeWidthEditTextField = printerDetailPrintCustomizeWidthEditTextField;
    this.printerDetailPrintCustomizeWidthTextField = printerDetailPrintCustomizeWidthTextField;
    this.printerDetailPrintInvoiceSwitch = printerDetailPrintInvoiceSwitch;
    this.printerDetailPrintItemRemarkSwitch = printerDetailPrintItemRemarkSwitch;
    this.printerDetailPrintReference1Switch = printerDetailPrintReference1Switch;
    this.printerDetailPrintReportSwitch = printerDetailPrintReportSwitch;
    this.printerDetailPrintSettlementSwitch = printerDetailPrintSettlementSwitch;
    this.printerDetailPrintTypeText = printerDetailPrintTypeText;
    this.printerDetailPrinterCharsetEncodingIdEditTextField = printerDetailPrinterCharsetEncodingIdEditTextField;
    this.printerDetailPrinterCharsetEncodingIdTextField = printerDetailPrinterCharsetEncodingIdTextField;
    this.printerDetailPrinterCharsetEncodingNameEditTextField = printerDetailPrinterCharsetEncodingNameEditTextField;
    this.printerDetailPrinterCharsetEncodingNameTextField = printerDetailPrinterCharsetEncodingNameTextField;
    this.printerDetailPrinterDPI = printerDetailPrinterDPI;
    this.printerDetailPrinterNameEditText = printerDetailPrinterNameEditText;
    this.printerDetailPrinterNameTextField = printerDetailPrinterNameTextField;
    this.printerDetailPrinterNbrCharactersPerLine = printerDetailPrinterNbrCharactersPerLine;
    this.printerDetailPrinterWidthMM = printerDetailPrinterWidthMM;
    this.printerDetailQRSizeEditTextField = printerDetailQRSizeEditTextField;
    this.printerDetailQRSizeTextField = printerDetailQRSizeTextField;
    this.printerDetailQtyPriceSpaceSwitch = printerDetailQtyPriceSpaceSwitch;
    this.printerDetailSaveBtn = printerDetailSaveBtn;
    this.printerDetailTcpHostEditTextField = printerDetailTcpHostEditTextField;
    this.printerDetailTcpHostTextField = printerDetailTcpHostTextField;
    this.printerDetailTcpPortEditTextField = printerDetailTcpPortEditTextField;
    this.printerDetailTcpPortTextField = printerDetailTcpPortTextField;
    this.printerDetailTcpSection = printerDetailTcpSection;
    this.printerDetailTestKickDrawerBtn = printerDetailTestKickDrawerBtn;
    this.printerDetailTestPrintInvoiceBtn = printerDetailTestPrintInvoiceBtn;
    this.printerDetailTestPrintListReportBtn = printerDetailTestPrintListReportBtn;
    this.printerDetailTestPrintSettlementBtn = printerDetailTestPrintSettlementBtn;
    this.printerDetailTitleBoldSwitch = printerDetailTitleBoldSwitch;
    this.printerDetailTitleBrowsePrinter = printerDetailTitleBrowsePrinter;
    this.printerDetailTitleDropDownBoldSwitch = printerDetailTitleDropDownBoldSwitch;
    this.printerDetailTitleFontSizeDropDownEditText = printerDetailTitleFontSizeDropDownEditText;
    this.printerDetailTitleFontSizeDropDownTextField = printerDetailTitleFontSizeDropDownTextField;
    this.printerDetailTitleFontSizeEditTextField = printerDetailTitleFontSizeEditTextField;
    this.printerDetailTitleFontSizeTextField = printerDetailTitleFontSizeTextField;
    this.printerDetailTitleHasCashDrawer = printerDetailTitleHasCashDrawer;
    this.printerDetailTitleInvoiceItemLineBreak = printerDetailTitleInvoiceItemLineBreak;
    this.printerDetailTitlePrintAutoPrintInvoice = printerDetailTitlePrintAutoPrintInvoice;
    this.printerDetailTitlePrintAutoPrintSettlement = printerDetailTitlePrintAutoPrintSettlement;
    this.printerDetailTitlePrintInvoice = printerDetailTitlePrintInvoice;
    this.printerDetailTitlePrintItemRemark = printerDetailTitlePrintItemRemark;
    this.printerDetailTitlePrintReference1 = printerDetailTitlePrintReference1;
    this.printerDetailTitlePrintReport = printerDetailTitlePrintReport;
    this.printerDetailTitlePrintSettlement = printerDetailTitlePrintSettlement;
    this.printerDetailTitlePrinterDPI = printerDetailTitlePrinterDPI;
    this.printerDetailTitlePrinterNbrCharactersPerLine = printerDetailTitlePrinterNbrCharactersPerLine;
    this.printerDetailTitlePrinterWidthMM = printerDetailTitlePrinterWidthMM;
    this.printerDetailTitleQtyPriceSpace = printerDetailTitleQtyPriceSpace;
    this.printerDetailTitleUseDefault = printerDetailTitleUseDefault;
    this.printerDetailUsbSection = printerDetailUsbSection;
    this.printerDetailUsbSelectedLabel = printerDetailUsbSelectedLabel;
    this.printerDetailUseDefault58mmBtn = printerDetailUseDefault58mmBtn;
    this.printerDetailUseDefault80mmBtn = printerDetailUseDefault80mmBtn;
    // Last assignment. None of these statements reads another field, so their order does not
    // matter.
    this.printerDetailUseDefaultBtn = printerDetailUseDefaultBtn;
  }

  /**
   * Returns the FrameLayout passed to the constructor, which is the view bind received or the one
   * inflate created. The FrameLayout return type, narrower than ViewBinding's View, lets callers
   * use it without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The layout's root is then inflated without a parent
   * to build its LayoutParams from, so its layout width and height attributes are not applied
   * until the caller adds it to a container that supplies its own.
   */
  @NonNull
  public static FragmentPrinterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it lets LayoutInflater build the root's LayoutParams from the layout
   * attributes, even though attaching happens as a separate step below.
   */
  @NonNull
  public static FragmentPrinterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. bind needs that root, because its lookups and its FrameLayout cast apply to the
    // layout root and not to the container.
    View root = inflater.inflate(R.layout.fragment_printer_detail, parent, false);
    // Attachment is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException. With attachToParent false, parent may be
    // null, as in the one-argument overload.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a required view is absent, the root has already been added to
    // parent by the time the NullPointerException is thrown, and that child stays in the parent.
    return bind(root);
  }

  /**
   * Builds the binding over an existing view tree. rootView must be a FrameLayout containing all
   * 126 ids looked up below, each resolving to a view of the declared type. A null result ends the
   * labeled block and leads to the NullPointerException at the end. A view of the wrong type
   * throws ClassCastException at its own assignment, so that case never reaches the message.
   */
  @NonNull
  public static FragmentPrinterDetailBinding bind(@NonNull View rootView) {
    // Every view is required; the id of the first missing one is reported.
    int id;
    // Labeled block, left either by one of the breaks or by the return inside it. The local id is
    // assigned before each lookup, so after a break it still holds the id whose lookup returned
    // null.
    missingId: {
      // Worked case: if the layout lacks printerDetail_AddressBoldSwitch, id takes that value,
      // findChildViewById returns null, break leaves the block, and no later lookup runs. The
      // result type comes from the assignment target, so each line does its own unchecked
      // narrowing. If the layout repeats an id, only one of those views is bound, whichever the
      // search of the view tree reaches first.
      id = R.id.printerDetail_AddressBoldSwitch;
      LabeledSwitch printerDetailAddressBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailAddressBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_AddressDropDownBoldSwitch;
      LabeledSwitch printerDetailAddressDropDownBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailAddressDropDownBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_AddressFontSizeDropDownEditText;
      AutoCompleteTextView printerDetailAddressFontSizeDropDownEditText = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailAddressFontSizeDropDownEditText == null) {
        break missingId;
      }

      id = R.id.printerDetail_AddressFontSizeDropDownTextField;
      TextInputLayout printerDetailAddressFontSizeDropDownTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailAddressFontSizeDropDownTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_AddressFontSizeEditTextField;
      TextInputEditText printerDetailAddressFontSizeEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailAddressFontSizeEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_AddressFontSizeTextField;
      TextInputLayout printerDetailAddressFontSizeTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailAddressFontSizeTextField == null) {
        break missingId;
      }

      // The Amount lookups repeat the Address block above: the same six types in the same order,
      // with ids that differ only in prefix.
      id = R.id.printerDetail_AmountBoldSwitch;
      LabeledSwitch printerDetailAmountBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailAmountBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_AmountDropDownBoldSwitch;
      LabeledSwitch printerDetailAmountDropDownBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailAmountDropDownBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_AmountFontSizeDropDownEditText;
      AutoCompleteTextView printerDetailAmountFontSizeDropDownEditText = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailAmountFontSizeDropDownEditText == null) {
        break missingId;
      }

      id = R.id.printerDetail_AmountFontSizeDropDownTextField;
      TextInputLayout printerDetailAmountFontSizeDropDownTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailAmountFontSizeDropDownTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_AmountFontSizeEditTextField;
      TextInputEditText printerDetailAmountFontSizeEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailAmountFontSizeEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_AmountFontSizeTextField;
      TextInputLayout printerDetailAmountFontSizeTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailAmountFontSizeTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_BottomPaddingLinesEditTextField;
      TextInputEditText printerDetailBottomPaddingLinesEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailBottomPaddingLinesEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_BottomPaddingLinesTextField;
      TextInputLayout printerDetailBottomPaddingLinesTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailBottomPaddingLinesTextField == null) {
        break missingId;
      }

      // From here the lookups follow the field order, so when several ids are absent, the message
      // names whichever comes first in this sequence. For example, with both BrowsePrinterBtn and
      // saveBtn absent, the message names BrowsePrinterBtn.
      id = R.id.printerDetail_BrowsePrinterBtn;
      Button printerDetailBrowsePrinterBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailBrowsePrinterBtn == null) {
        break missingId;
      }

      id = R.id.printerDetail_BrowsePrinterLayout;
      LinearLayout printerDetailBrowsePrinterLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailBrowsePrinterLayout == null) {
        break missingId;
      }

      id = R.id.printerDetail_BrowseUsbPrinterBtn;
      Button printerDetailBrowseUsbPrinterBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailBrowseUsbPrinterBtn == null) {
        break missingId;
      }

      id = R.id.printerDetail_BtSection;
      LinearLayout printerDetailBtSection = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailBtSection == null) {
        break missingId;
      }

      // The id here is printerDetail_cancelBtn with a lowercase c. The R.id reference is checked
      // when the code is built, so renaming the id in the layout without changing it here fails
      // the build, not the run.
      id = R.id.printerDetail_cancelBtn;
      Button printerDetailCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailCancelBtn == null) {
        break missingId;
      }

      id = R.id.printerDetail_CodeIDEditTextField;
      TextInputEditText printerDetailCodeIDEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailCodeIDEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_CodeIDTextField;
      TextInputLayout printerDetailCodeIDTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailCodeIDTextField == null) {
        break missingId;
      }

      // CompanyName lookups, the third run of the six-type sequence. A wrong type on any one of
      // them throws ClassCastException at that line.
      id = R.id.printerDetail_CompanyNameBoldSwitch;
      LabeledSwitch printerDetailCompanyNameBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailCompanyNameBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_CompanyNameDropDownBoldSwitch;
      LabeledSwitch printerDetailCompanyNameDropDownBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailCompanyNameDropDownBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_CompanyNameFontSizeDropDownEditText;
      AutoCompleteTextView printerDetailCompanyNameFontSizeDropDownEditText = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailCompanyNameFontSizeDropDownEditText == null) {
        break missingId;
      }

      id = R.id.printerDetail_CompanyNameFontSizeDropDownTextField;
      TextInputLayout printerDetailCompanyNameFontSizeDropDownTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailCompanyNameFontSizeDropDownTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_CompanyNameFontSizeEditTextField;
      TextInputEditText printerDetailCompanyNameFontSizeEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailCompanyNameFontSizeEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_CompanyNameFontSizeTextField;
      TextInputLayout printerDetailCompanyNameFontSizeTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailCompanyNameFontSizeTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_ConnectionTypeEditText;
      AutoCompleteTextView printerDetailConnectionTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailConnectionTypeEditText == null) {
        break missingId;
      }

      id = R.id.printerDetail_ConnectionTypeTextField;
      TextInputLayout printerDetailConnectionTypeTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailConnectionTypeTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_createBtn;
      Button printerDetailCreateBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailCreateBtn == null) {
        break missingId;
      }

      id = R.id.printerDetail_deleteBtn;
      Button printerDetailDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailDeleteBtn == null) {
        break missingId;
      }

      // If the layout puts a plain TextView under this id, the typed assignment throws
      // ClassCastException. bind does not catch it, so that case produces no missing-view message.
      id = R.id.printerDetail_Description;
      ExpandableTextView printerDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailDescription == null) {
        break missingId;
      }

      id = R.id.printerDetail_ESCPrinterParametersLayout;
      LinearLayout printerDetailESCPrinterParametersLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailESCPrinterParametersLayout == null) {
        break missingId;
      }

      id = R.id.printerDetail_FontSizeDropDownLayout;
      LinearLayout printerDetailFontSizeDropDownLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailFontSizeDropDownLayout == null) {
        break missingId;
      }

      id = R.id.printerDetail_FontSizeEditTextLayout;
      LinearLayout printerDetailFontSizeEditTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailFontSizeEditTextLayout == null) {
        break missingId;
      }

      // Footer lookups, the same six-type sequence with ids starting printerDetail_Footer.
      id = R.id.printerDetail_FooterBoldSwitch;
      LabeledSwitch printerDetailFooterBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailFooterBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_FooterDropDownBoldSwitch;
      LabeledSwitch printerDetailFooterDropDownBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailFooterDropDownBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_FooterFontSizeDropDownEditText;
      AutoCompleteTextView printerDetailFooterFontSizeDropDownEditText = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailFooterFontSizeDropDownEditText == null) {
        break missingId;
      }

      id = R.id.printerDetail_FooterFontSizeDropDownTextField;
      TextInputLayout printerDetailFooterFontSizeDropDownTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailFooterFontSizeDropDownTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_FooterFontSizeEditTextField;
      TextInputEditText printerDetailFooterFontSizeEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailFooterFontSizeEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_FooterFontSizeTextField;
      TextInputLayout printerDetailFooterFontSizeTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailFooterFontSizeTextField == null) {
        break missingId;
      }

      // The cash-drawer container and its switch are fetched in two steps with separate ids. A
      // layout that keeps the switch but drops the container id still fails here.
      id = R.id.printerDetail_HasCashDrawerLayout;
      LinearLayout printerDetailHasCashDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailHasCashDrawerLayout == null) {
        break missingId;
      }

      id = R.id.printerDetail_HasCashDrawerSwitch;
      LabeledSwitch printerDetailHasCashDrawerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailHasCashDrawerSwitch == null) {
        break missingId;
      }

      // Header lookups, the same six-type sequence with ids starting printerDetail_Header.
      id = R.id.printerDetail_HeaderBoldSwitch;
      LabeledSwitch printerDetailHeaderBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailHeaderBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_HeaderDropDownBoldSwitch;
      LabeledSwitch printerDetailHeaderDropDownBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailHeaderDropDownBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_HeaderFontSizeDropDownEditText;
      AutoCompleteTextView printerDetailHeaderFontSizeDropDownEditText = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailHeaderFontSizeDropDownEditText == null) {
        break missingId;
      }

      id = R.id.printerDetail_HeaderFontSizeDropDownTextField;
      TextInputLayout printerDetailHeaderFontSizeDropDownTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailHeaderFontSizeDropDownTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_HeaderFontSizeEditTextField;
      TextInputEditText printerDetailHeaderFontSizeEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailHeaderFontSizeEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_HeaderFontSizeTextField;
      TextInputLayout printerDetailHeaderFontSizeTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailHeaderFontSizeTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_InvoiceFormatTypeEditText;
      AutoCompleteTextView printerDetailInvoiceFormatTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailInvoiceFormatTypeEditText == null) {
        break missingId;
      }

      id = R.id.printerDetail_InvoiceFormatTypeTextField;
      TextInputLayout printerDetailInvoiceFormatTypeTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailInvoiceFormatTypeTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_InvoiceItemFormatTypeEditText;
      AutoCompleteTextView printerDetailInvoiceItemFormatTypeEditText = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailInvoiceItemFormatTypeEditText == null) {
        break missingId;
      }

      id = R.id.printerDetail_InvoiceItemFormatTypeTextField;
      TextInputLayout printerDetailInvoiceItemFormatTypeTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailInvoiceItemFormatTypeTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_InvoiceItemLineBreakSwitch;
      LabeledSwitch printerDetailInvoiceItemLineBreakSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailInvoiceItemLineBreakSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_InvoiceQRTINTitleEditTextField;
      TextInputEditText printerDetailInvoiceQRTINTitleEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailInvoiceQRTINTitleEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_InvoiceQRTINTitleTextField;
      TextInputLayout printerDetailInvoiceQRTINTitleTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailInvoiceQRTINTitleTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_InvoiceQRValidatedTitleEditTextField;
      TextInputEditText printerDetailInvoiceQRValidatedTitleEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailInvoiceQRValidatedTitleEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_InvoiceQRValidatedTitleTextField;
      TextInputLayout printerDetailInvoiceQRValidatedTitleTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailInvoiceQRValidatedTitleTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_InvoiceTitleEditTextField;
      TextInputEditText printerDetailInvoiceTitleEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailInvoiceTitleEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_InvoiceTitleTextField;
      TextInputLayout printerDetailInvoiceTitleTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailInvoiceTitleTextField == null) {
        break missingId;
      }

      // Item lookups, the same six-type sequence with ids starting printerDetail_Item.
      id = R.id.printerDetail_ItemBoldSwitch;
      LabeledSwitch printerDetailItemBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailItemBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_ItemDropDownBoldSwitch;
      LabeledSwitch printerDetailItemDropDownBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailItemDropDownBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_ItemFontSizeDropDownEditText;
      AutoCompleteTextView printerDetailItemFontSizeDropDownEditText = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailItemFontSizeDropDownEditText == null) {
        break missingId;
      }

      id = R.id.printerDetail_ItemFontSizeDropDownTextField;
      TextInputLayout printerDetailItemFontSizeDropDownTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailItemFontSizeDropDownTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_ItemFontSizeEditTextField;
      TextInputEditText printerDetailItemFontSizeEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailItemFontSizeEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_ItemFontSizeTextField;
      TextInputLayout printerDetailItemFontSizeTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailItemFontSizeTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_LogoSizeEditTextField;
      TextInputEditText printerDetailLogoSizeEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailLogoSizeEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_LogoSizeTextField;
      TextInputLayout printerDetailLogoSizeTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailLogoSizeTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrintAutoPrintInvoiceSwitch;
      LabeledSwitch printerDetailPrintAutoPrintInvoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrintAutoPrintInvoiceSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrintAutoPrintSettlementSwitch;
      LabeledSwitch printerDetailPrintAutoPrintSettlementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrintAutoPrintSettlementSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrintCustomizeWidthEditTextField;
      TextInputEditText printerDetailPrintCustomizeWidthEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrintCustomizeWidthEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrintCustomizeWidthTextField;
      TextInputLayout printerDetailPrintCustomizeWidthTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrintCustomizeWidthTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrintInvoiceSwitch;
      LabeledSwitch printerDetailPrintInvoiceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrintInvoiceSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrintItemRemarkSwitch;
      LabeledSwitch printerDetailPrintItemRemarkSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrintItemRemarkSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrintReference1Switch;
      LabeledSwitch printerDetailPrintReference1Switch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrintReference1Switch == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrintReportSwitch;
      LabeledSwitch printerDetailPrintReportSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrintReportSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrintSettlementSwitch;
      LabeledSwitch printerDetailPrintSettlementSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrintSettlementSwitch == null) {
        break missingId;
      }

      // Fetched as TextInputLayout. A TextView under this id would throw ClassCastException,
      // despite the Text suffix in the name.
      id = R.id.printerDetail_PrintTypeText;
      TextInputLayout printerDetailPrintTypeText = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrintTypeText == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrinterCharsetEncodingIdEditTextField;
      TextInputEditText printerDetailPrinterCharsetEncodingIdEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrinterCharsetEncodingIdEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrinterCharsetEncodingIdTextField;
      TextInputLayout printerDetailPrinterCharsetEncodingIdTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrinterCharsetEncodingIdTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrinterCharsetEncodingNameEditTextField;
      TextInputEditText printerDetailPrinterCharsetEncodingNameEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrinterCharsetEncodingNameEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrinterCharsetEncodingNameTextField;
      TextInputLayout printerDetailPrinterCharsetEncodingNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrinterCharsetEncodingNameTextField == null) {
        break missingId;
      }

      // Plain EditText lookup. A TextInputEditText or AppCompatEditText under this id passes,
      // because both extend EditText.
      id = R.id.printerDetail_PrinterDPI;
      EditText printerDetailPrinterDPI = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrinterDPI == null) {
        break missingId;
      }

      // The id printerDetail_PrinterNameEditText ends in EditText, matching the field and not the
      // EditTextField suffix used by most other edit fields.
      id = R.id.printerDetail_PrinterNameEditText;
      TextInputEditText printerDetailPrinterNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrinterNameEditText == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrinterNameTextField;
      TextInputLayout printerDetailPrinterNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrinterNameTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrinterNbrCharactersPerLine;
      EditText printerDetailPrinterNbrCharactersPerLine = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrinterNbrCharactersPerLine == null) {
        break missingId;
      }

      id = R.id.printerDetail_PrinterWidthMM;
      EditText printerDetailPrinterWidthMM = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailPrinterWidthMM == null) {
        break missingId;
      }

      id = R.id.printerDetail_QRSizeEditTextField;
      TextInputEditText printerDetailQRSizeEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailQRSizeEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_QRSizeTextField;
      TextInputLayout printerDetailQRSizeTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailQRSizeTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_QtyPriceSpaceSwitch;
      LabeledSwitch printerDetailQtyPriceSpaceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailQtyPriceSpaceSwitch == null) {
        break missingId;
      }

      // The saveBtn id, with a lowercase s, like cancelBtn, createBtn and deleteBtn.
      id = R.id.printerDetail_saveBtn;
      Button printerDetailSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailSaveBtn == null) {
        break missingId;
      }

      id = R.id.printerDetail_TcpHostEditTextField;
      TextInputEditText printerDetailTcpHostEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTcpHostEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_TcpHostTextField;
      TextInputLayout printerDetailTcpHostTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTcpHostTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_TcpPortEditTextField;
      TextInputEditText printerDetailTcpPortEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTcpPortEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_TcpPortTextField;
      TextInputLayout printerDetailTcpPortTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTcpPortTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_TcpSection;
      LinearLayout printerDetailTcpSection = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTcpSection == null) {
        break missingId;
      }

      // The four Test buttons are checked in name order, and any Button subclass passes each
      // check.
      id = R.id.printerDetail_TestKickDrawerBtn;
      Button printerDetailTestKickDrawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTestKickDrawerBtn == null) {
        break missingId;
      }

      id = R.id.printerDetail_TestPrintInvoiceBtn;
      Button printerDetailTestPrintInvoiceBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTestPrintInvoiceBtn == null) {
        break missingId;
      }

      id = R.id.printerDetail_TestPrintListReportBtn;
      Button printerDetailTestPrintListReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTestPrintListReportBtn == null) {
        break missingId;
      }

      id = R.id.printerDetail_TestPrintSettlementBtn;
      Button printerDetailTestPrintSettlementBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTestPrintSettlementBtn == null) {
        break missingId;
      }

      // Title lookups. The TitleBrowsePrinter TextView check falls between the first and second
      // Title widgets only because of name order; it does not change the six types expected.
      id = R.id.printerDetail_TitleBoldSwitch;
      LabeledSwitch printerDetailTitleBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitleBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitleBrowsePrinter;
      TextView printerDetailTitleBrowsePrinter = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitleBrowsePrinter == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitleDropDownBoldSwitch;
      LabeledSwitch printerDetailTitleDropDownBoldSwitch = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitleDropDownBoldSwitch == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitleFontSizeDropDownEditText;
      AutoCompleteTextView printerDetailTitleFontSizeDropDownEditText = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitleFontSizeDropDownEditText == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitleFontSizeDropDownTextField;
      TextInputLayout printerDetailTitleFontSizeDropDownTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitleFontSizeDropDownTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitleFontSizeEditTextField;
      TextInputEditText printerDetailTitleFontSizeEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitleFontSizeEditTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitleFontSizeTextField;
      TextInputLayout printerDetailTitleFontSizeTextField = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitleFontSizeTextField == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitleHasCashDrawer;
      TextView printerDetailTitleHasCashDrawer = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitleHasCashDrawer == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitleInvoiceItemLineBreak;
      TextView printerDetailTitleInvoiceItemLineBreak = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitleInvoiceItemLineBreak == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitlePrintAutoPrintInvoice;
      TextView printerDetailTitlePrintAutoPrintInvoice = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitlePrintAutoPrintInvoice == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitlePrintAutoPrintSettlement;
      TextView printerDetailTitlePrintAutoPrintSettlement = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitlePrintAutoPrintSettlement == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitlePrintInvoice;
      TextView printerDetailTitlePrintInvoice = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitlePrintInvoice == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitlePrintItemRemark;
      TextView printerDetailTitlePrintItemRemark = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitlePrintItemRemark == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitlePrintReference1;
      TextView printerDetailTitlePrintReference1 = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitlePrintReference1 == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitlePrintReport;
      TextView printerDetailTitlePrintReport = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitlePrintReport == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitlePrintSettlement;
      TextView printerDetailTitlePrintSettlement = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitlePrintSettlement == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitlePrinterDPI;
      TextView printerDetailTitlePrinterDPI = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitlePrinterDPI == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitlePrinterNbrCharactersPerLine;
      TextView printerDetailTitlePrinterNbrCharactersPerLine = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitlePrinterNbrCharactersPerLine == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitlePrinterWidthMM;
      TextView printerDetailTitlePrinterWidthMM = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitlePrinterWidthMM == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitleQtyPriceSpace;
      TextView printerDetailTitleQtyPriceSpace = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitleQtyPriceSpace == null) {
        break missingId;
      }

      id = R.id.printerDetail_TitleUseDefault;
      TextView printerDetailTitleUseDefault = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailTitleUseDefault == null) {
        break missingId;
      }

      id = R.id.printerDetail_UsbSection;
      LinearLayout printerDetailUsbSection = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailUsbSection == null) {
        break missingId;
      }

      id = R.id.printerDetail_UsbSelectedLabel;
      TextView printerDetailUsbSelectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailUsbSelectedLabel == null) {
        break missingId;
      }

      // The three UseDefault button lookups; each must be a Button, and each id is required on its
      // own.
      id = R.id.printerDetail_UseDefault58mmBtn;
      Button printerDetailUseDefault58mmBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailUseDefault58mmBtn == null) {
        break missingId;
      }

      id = R.id.printerDetail_UseDefault80mmBtn;
      Button printerDetailUseDefault80mmBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailUseDefault80mmBtn == null) {
        break missingId;
      }

      // Last of the 126 lookups. Reaching the return below means every one produced a non-null
      // view of its declared type.
      id = R.id.printerDetail_UseDefaultBtn;
      Button printerDetailUseDefaultBtn = ViewBindings.findChildViewById(rootView, id);
      if (printerDetailUseDefaultBtn == null) {
        break missingId;
      }

      // The FrameLayout cast happens only here, after every lookup. A root of another type that
      // still contains every id therefore fails with ClassCastException, while a root lacking an
      // id fails earlier with the message. The arguments must line up with the constructor's
      // parameter order, which is checked only by type.
      return new FragmentPrinterDetailBinding((FrameLayout) rootView, printerDetailAddressBoldSwitch,
          printerDetailAddressDropDownBoldSwitch, printerDetailAddressFontSizeDropDownEditText,
          printerDetailAddressFontSizeDropDownTextField, printerDetailAddressFontSizeEditTextField,
          printerDetailAddressFontSizeTextField, printerDetailAmountBoldSwitch,
          printerDetailAmountDropDownBoldSwitch, printerDetailAmountFontSizeDropDownEditText,
          printerDetailAmountFontSizeDropDownTextField, printerDetailAmountFontSizeEditTextField,
          printerDetailAmountFontSizeTextField, printerDetailBottomPaddingLinesEditTextField,
          printerDetailBottomPaddingLinesTextField, printerDetailBrowsePrinterBtn,
          printerDetailBrowsePrinterLayout, printerDetailBrowseUsbPrinterBtn,
          printerDetailBtSection, printerDetailCancelBtn, printerDetailCodeIDEditTextField,
          printerDetailCodeIDTextField, printerDetailCompanyNameBoldSwitch,
          printerDetailCompanyNameDropDownBoldSwitch, printerDetailCompanyNameFontSizeDropDownEditText,
          printerDetailCompanyNameFontSizeDropDownTextField, printerDetailCompanyNameFontSizeEditTextField,
          printerDetailCompanyNameFontSizeTextField, printerDetailConnectionTypeEditText,
          printerDetailConnectionTypeTextField, printerDetailCreateBtn, printerDetailDeleteBtn,
          printerDetailDescription, printerDetailESCPrinterParametersLayout,
          printerDetailFontSizeDropDownLayout, printerDetailFontSizeEditTextLayout,
          printerDetailFooterBoldSwitch, printerDetailFooterDropDownBoldSwitch,
          printerDetailFooterFontSizeDropDownEditText, printerDetailFooterFontSizeDropDownTextField,
          printerDetailFooterFontSizeEditTextField, printerDetailFooterFontSizeTextField,
          printerDetailHasCashDrawerLayout, printerDetailHasCashDrawerSwitch,
          printerDetailHeaderBoldSwitch, printerDetailHeaderDropDownBoldSwitch,
          printerDetailHeaderFontSizeDropDownEditText, printerDetailHeaderFontSizeDropDownTextField,
          printerDetailHeaderFontSizeEditTextField, printerDetailHeaderFontSizeTextField,
          printerDetailInvoiceFormatTypeEditText, printerDetailInvoiceFormatTypeTextField,
          printerDetailInvoiceItemFormatTypeEditText, printerDetailInvoiceItemFormatTypeTextField,
          printerDetailInvoiceItemLineBreakSwitch, printerDetailInvoiceQRTINTitleEditTextField,
          printerDetailInvoiceQRTINTitleTextField, printerDetailInvoiceQRValidatedTitleEditTextField,
          printerDetailInvoiceQRValidatedTitleTextField, printerDetailInvoiceTitleEditTextField,
          printerDetailInvoiceTitleTextField, printerDetailItemBoldSwitch,
          printerDetailItemDropDownBoldSwitch, printerDetailItemFontSizeDropDownEditText,
          printerDetailItemFontSizeDropDownTextField, printerDetailItemFontSizeEditTextField,
          printerDetailItemFontSizeTextField, printerDetailLogoSizeEditTextField,
          printerDetailLogoSizeTextField, printerDetailPrintAutoPrintInvoiceSwitch,
          printerDetailPrintAutoPrintSettlementSwitch, printerDetailPrintCustomizeWidthEditTextField,
          printerDetailPrintCustomizeWidthTextField, printerDetailPrintInvoiceSwitch,
          printerDetailPrintItemRemarkSwitch, printerDetailPrintReference1Switch,
          printerDetailPrintReportSwitch, printerDetailPrintSettlementSwitch,
          printerDetailPrintTypeText, printerDetailPrinterCharsetEncodingIdEditTextField,
          printerDetailPrinterCharsetEncodingIdTextField, printerDetailPrinterCharsetEncodingNameEditTextField,
          printerDetailPrinterCharsetEncodingNameTextField, printerDetailPrinterDPI,
          printerDetailPrinterNameEditText, printerDetailPrinterNameTextField,
          printerDetailPrinterNbrCharactersPerLine, printerDetailPrinterWidthMM,
          printerDetailQRSizeEditTextField, printerDetailQRSizeTextField,
          printerDetailQtyPriceSpaceSwitch, printerDetailSaveBtn, printerDetailTcpHostEditTextField,
          printerDetailTcpHostTextField, printerDetailTcpPortEditTextField,
          printerDetailTcpPortTextField, printerDetailTcpSection, printerDetailTestKickDrawerBtn,
          printerDetailTestPrintInvoiceBtn, printerDetailTestPrintListReportBtn,
          printerDetailTestPrintSettlementBtn, printerDetailTitleBoldSwitch,
          printerDetailTitleBrowsePrinter, printerDetailTitleDropDownBoldSwitch,
          printerDetailTitleFontSizeDropDownEditText, printerDetailTitleFontSizeDropDownTextField,
          printerDetailTitleFontSizeEditTextField, printerDetailTitleFontSizeTextField,
          printerDetailTitleHasCashDrawer, printerDetailTitleInvoiceItemLineBreak,
          printerDetailTitlePrintAutoPrintInvoice, printerDetailTitlePrintAutoPrintSettlement,
          printerDetailTitlePrintInvoice, printerDetailTitlePrintItemRemark,
          printerDetailTitlePrintReference1, printerDetailTitlePrintReport,
          printerDetailTitlePrintSettlement, printerDetailTitlePrinterDPI,
          printerDetailTitlePrinterNbrCharactersPerLine, printerDetailTitlePrinterWidthMM,
          printerDetailTitleQtyPriceSpace, printerDetailTitleUseDefault, printerDetailUsbSection,
          printerDetailUsbSelectedLabel, printerDetailUseDefault58mmBtn,
          printerDetailUseDefault80mmBtn, printerDetailUseDefaultBtn);
    }
    // Reached only by a break out of missingId. getResourceName turns the numeric id into its full
    // package:type/entry name, so an absent save button gives a message ending in
    // id/printerDetail_saveBtn. NullPointerException is unchecked, so neither bind nor inflate
    // declares a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
