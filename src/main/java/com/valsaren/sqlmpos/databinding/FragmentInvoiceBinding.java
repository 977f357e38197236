/*
 * Binds the views of the fragment_invoice layout to typed, final fields so callers can reach each
 * one without repeated lookups. Callers get an instance through inflate, which inflates
 * R.layout.fragment_invoice and hands the root to bind, or they call bind directly on a root that
 * is already inflated. bind looks up each required id in a fixed order, and the private
 * constructor only stores the references it found, so a live instance holds a non-null reference
 * for every field. If any id is absent, bind throws with that id's resource name instead of
 * returning a partly filled binding.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.R;

import ir.beigirad.zigzagview.ZigzagView;

public final class FragmentInvoiceBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to FrameLayout by the cast at construction. A root of any
   * other class fails there with a ClassCastException and never reaches this field.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up under R.id.SingleInvoiceItemRecyclerView. Unlike every other id here it has no
   * invoice_ prefix, and it is the first view bind checks, so it is the one reported when the root
   * lacks all of them.
   */
  @NonNull
  public final RecyclerView SingleInvoiceItemRecyclerView;

  /**
   * First of five TextViews filled from invoice_addr1 through invoice_addr5. Each is a separate
   * required id, so a layout that drops any one of the five makes bind throw.
   */
  @NonNull
  public final TextView invoiceAddr1;

  @NonNull
  public final TextView invoiceAddr2;

  @NonNull
  public final TextView invoiceAddr3;

  @NonNull
  public final TextView invoiceAddr4;

  @NonNull
  public final TextView invoiceAddr5;

  @NonNull
  public final TextView invoiceAmount;

  @NonNull
  public final TextView invoiceAttn;

  @NonNull
  public final TextView invoiceBillNo;

  /**
   * The only MaterialCardView bound here, taken from invoice_cashPaymentSummaryLayout. bind treats
   * it as required like every other id, whether or not the screen shows it.
   */
  @NonNull
  public final MaterialCardView invoiceCashPaymentSummaryLayout;

  @NonNull
  public final TextView invoiceCashSummaryAmount;

  @NonNull
  public final TextView invoiceCashSummaryChange;

  @NonNull
  public final TextView invoiceCashSummaryReceived;

  @NonNull
  public final TextView invoiceCashier;

  @NonNull
  public final TextView invoiceChange;

  @NonNull
  public final TextView invoiceCompanyName;

  @NonNull
  public final TextView invoiceCompanyTo;

  /**
   * One of five LinearLayout fields, with invoiceFooter, invoiceHeader, invoiceLinearLayout and
   * invoiceNoPaddingContent. The binding records nothing about which views sit inside which
   * container, because each lookup searches the whole tree under the root.
   */
  @NonNull
  public final LinearLayout invoiceContent;

  @NonNull
  public final TextView invoiceCustomerAddr1;

  @NonNull
  public final TextView invoiceCustomerAddr2;

  @NonNull
  public final TextView invoiceCustomerAddr3;

  @NonNull
  public final TextView invoiceCustomerAddr4;

  /**
   * invoiceCustomerCode, invoiceCustomerIdNo and invoiceCustomerTIN each have a title counterpart
   * among the invoiceTitleCustomer fields, bound from separate ids, so each pair needs both of its
   * ids present.
   */
  @NonNull
  public final TextView invoiceCustomerCode;

  @NonNull
  public final TextView invoiceCustomerIdNo;

  @NonNull
  public final TextView invoiceCustomerTIN;

  /**
   * Comes from R.id.invoice_Datetime with a capital D, while most ids here start lower case after
   * the underscore. Renaming the id in the layout needs the matching R.id constant in bind changed
   * to the same spelling.
   */
  @NonNull
  public final TextView invoiceDatetime;

  /**
   * Uses the imported clans FloatingActionButton, the same class as invoicePdfButton,
   * invoiceShareWhatsAppButton and invoiceVoidButton. If the layout declares one of these with a
   * different button class, the typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton invoiceEInvoiceButton;

  /**
   * ShapeableImageView from invoice_eInvoiceQRImageView. Its id starts with a lower-case e, while
   * the button above uses invoice_EInvoiceButton, so the two spellings must not be mixed up when
   * editing either id.
   */
  @NonNull
  public final ShapeableImageView invoiceEInvoiceQRImageView;

  @NonNull
  public final LinearLayout invoiceFooter;

  @NonNull
  public final TextView invoiceFooter1;

  @NonNull
  public final TextView invoiceFooter2;

  @NonNull
  public final LinearLayout invoiceHeader;

  @NonNull
  public final TextView invoiceItemcount;

  @NonNull
  public final LinearLayout invoiceLinearLayout;

  /**
   * Bound from invoice_MID and paired by name with invoiceTitleMID from invoice_titleMID.
   * invoiceTID and invoiceTitleTID follow the same pattern with invoice_TID and invoice_titleTID.
   */
  @NonNull
  public final TextView invoiceMID;

  /**
   * The only field of the Material FloatingActionButton class, written with its full package name
   * because the short name FloatingActionButton in this class refers to the clans type.
   */
  @NonNull
  public final com.google.android.material.floatingactionbutton.FloatingActionButton invoiceNewBillButton;

  @NonNull
  public final LinearLayout invoiceNoPaddingContent;

  @NonNull
  public final TextView invoicePayby;

  @NonNull
  public final FloatingActionButton invoicePdfButton;

  @NonNull
  public final TextView invoicePhone;

  /**
   * ExtendedFloatingActionButton from the Material library, looked up from invoice_printButton. It
   * is a different class from both FloatingActionButton types used for the other action buttons.
   */
  @NonNull
  public final ExtendedFloatingActionButton invoicePrintButton;

  @NonNull
  public final TextView invoicePromoter;

  @NonNull
  public final TextView invoiceQRDetail;

  @NonNull
  public final TextView invoiceQuantity;

  @NonNull
  public final TextView invoiceReceive;

  @NonNull
  public final TextView invoiceReference;

  @NonNull
  public final TextView invoiceRegisterNo;

  /**
   * Plain android.widget.Button from invoice_remarkBtn. Any Button subclass declared in the layout
   * also satisfies this field's type.
   */
  @NonNull
  public final Button invoiceRemarkBtn;

  @NonNull
  public final TextView invoiceRounding;

  /**
   * NestedScrollView from invoice_scrollView. Like every field, it must be present in any layout
   * variant that bind receives.
   */
  @NonNull
  public final NestedScrollView invoiceScrollView;

  @NonNull
  public final FloatingActionButton invoiceShareWhatsAppButton;

  @NonNull
  public final TextView invoiceTID;

  /**
   * The three tax column TextViews come from ids spelled invoice_taxTableColumAmount,
   * invoice_taxTableColumTaxAmt and invoice_taxTableColumTaxCode. The Colum spelling in those ids
   * must match the layout exactly, or the R constants used in bind will not exist.
   */
  @NonNull
  public final TextView invoiceTaxTableColumAmount;

  @NonNull
  public final TextView invoiceTaxTableColumTaxAmt;

  @NonNull
  public final TextView invoiceTaxTableColumTaxCode;

  /**
   * TableLayout from invoice_taxTableLayout. Only its header row and three column TextViews have
   * fields here, so any other rows it holds have no field in this binding.
   */
  @NonNull
  public final TableLayout invoiceTaxTableLayout;

  /**
   * TableRow from invoice_taxTableRowColumTitle. The three column TextViews are separate required
   * lookups and are not found through this row.
   */
  @NonNull
  public final TableRow invoiceTaxTableRowColumTitle;

  /**
   * Bound from R.id.invoice_title and distinct from every invoiceTitle-prefixed field that
   * follows. Each of those has its own id and its own lookup.
   */
  @NonNull
  public final TextView invoiceTitle;

  /**
   * Uses R.id.invoice_TitleAmount with a capital T, as do invoiceTitlePrice, invoiceTitleProduct
   * and invoiceTitleQty. The other title ids start with lower-case title.
   */
  @NonNull
  public final TextView invoiceTitleAmount;

  @NonNull
  public final TextView invoiceTitleAttn;

  @NonNull
  public final TextView invoiceTitleCashier;

  @NonNull
  public final TextView invoiceTitleChange;

  @NonNull
  public final TextView invoiceTitleCustomer;

  @NonNull
  public final TextView invoiceTitleCustomerCode;

  @NonNull
  public final TextView invoiceTitleCustomerIdNo;

  @NonNull
  public final TextView invoiceTitleCustomerTIN;

  @NonNull
  public final TextView invoiceTitleDate;

  @NonNull
  public final TextView invoiceTitleItemCount;

  @NonNull
  public final TextView invoiceTitleMID;

  @NonNull
  public final TextView invoiceTitlePayby;

  @NonNull
  public final TextView invoiceTitlePhone;

  @NonNull
  public final TextView invoiceTitlePrice;

  @NonNull
  public final TextView invoiceTitleProduct;

  @NonNull
  public final TextView invoiceTitlePromoter;

  /**
   * invoiceTitleQty (invoice_TitleQty) and invoiceTitleQuantity (invoice_titleQuantity) are two
   * separate views, and each is required, so both ids must stay in the layout.
   */
  @NonNull
  public final TextView invoiceTitleQty;

  @NonNull
  public final TextView invoiceTitleQuantity;

  /**
   * From invoice_titleRecievetype, and the field keeps that id's spelling. Changing one without
   * the other breaks the R.id reference in bind.
   */
  @NonNull
  public final TextView invoiceTitleRecievetype;

  @NonNull
  public final TextView invoiceTitleReference;

  @NonNull
  public final TextView invoiceTitleRounding;

  @NonNull
  public final TextView invoiceTitleTID;

  @NonNull
  public final TextView invoiceTitleTotalAmount;

  @NonNull
  public final TextView invoiceTitleTransBatNo;

  @NonNull
  public final TextView invoiceTitleTransRefNo;

  @NonNull
  public final TextView invoiceTitleTransVouNo;

  @NonNull
  public final TextView invoiceTitleVoidBy;

  @NonNull
  public final TextView invoiceTitleVoidTime;

  /**
   * From R.id.invoice_titlebillNo with a lower-case b, while the field invoiceBillNo comes from
   * invoice_billNo.
   */
  @NonNull
  public final TextView invoiceTitlebillNo;

  @NonNull
  public final TextView invoiceTransBatNo;

  @NonNull
  public final TextView invoiceTransRefNo;

  @NonNull
  public final TextView invoiceTransVouNo;

  /**
   * Last of the clans FloatingActionButton fields, looked up from invoice_voidButton.
   */
  @NonNull
  public final FloatingActionButton invoiceVoidButton;

  /**
   * invoiceVoidCashier and invoiceVoidDatetime come from ids with an upper-case V,
   * invoice_VoidCashier and invoice_VoidDatetime, unlike invoice_voidButton.
   */
  @NonNull
  public final TextView invoiceVoidCashier;

  @NonNull
  public final TextView invoiceVoidDatetime;

  /**
   * ZigzagView from the ir.beigirad.zigzagview library, bound from invoice_zigzagview. It is the
   * last lookup in bind, so it is reported missing only when every earlier id was found.
   */
  @NonNull
  public final ZigzagView invoiceZigzagview;

  /**
   * Only bind calls this, after every lookup has succeeded, and it stores each reference without
   * checking it. Most parameters share the TextView type, so swapping two of them in the call at
   * the end of bind still compiles but leaves fields pointing at the wrong views. The argument
   * list there must follow this parameter order exactly.
   */
  private FragmentInvoiceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView SingleInvoiceItemRecyclerView, @NonNull TextView invoiceAddr1,
      @NonNull TextView invoiceAddr2, @NonNull TextView invoiceAddr3, @NonNull TextView invoiceAddr4,
      @NonNull TextView invoiceAddr5, @NonNull TextView invoiceAmount, @NonNull TextView invoiceAttn,
      @NonNull TextView invoiceBillNo, @NonNull MaterialCardView invoiceCashPaymentSummaryLayout,
      @NonNull TextView invoiceCashSummaryAmount, @NonNull TextView invoiceCashSummaryChange,
      @NonNull TextView invoiceCashSummaryReceived, @NonNull TextView invoiceCashier,
      @NonNull TextView invoiceChange, @NonNull TextView invoiceCompanyName,
      @NonNull TextView invoiceCompanyTo, @NonNull LinearLayout invoiceContent,
      @NonNull TextView invoiceCustomerAddr1, @NonNull TextView invoiceCustomerAddr2,
      @NonNull TextView invoiceCustomerAddr3, @NonNull TextView invoiceCustomerAddr4,
      @NonNull TextView invoiceCustomerCode, @NonNull TextView invoiceCustomerIdNo,
      @NonNull TextView invoiceCustomerTIN, @NonNull TextView invoiceDatetime,
      @NonNull FloatingActionButton invoiceEInvoiceButton,
      @NonNull ShapeableImageView invoiceEInvoiceQRImageView, @NonNull LinearLayout invoiceFooter,
      @NonNull TextView invoiceFooter1, @NonNull TextView invoiceFooter2,
      @NonNull LinearLayout invoiceHeader, @NonNull TextView invoiceItemcount,
      @NonNull LinearLayout invoiceLinearLayout, @NonNull TextView invoiceMID,
      @NonNull com.google.android.material.floatingactionbutton.FloatingActionButton invoiceNewBillButton,
      @NonNull LinearLayout invoiceNoPaddingContent, @NonNull TextView invoicePayby,
      @NonNull FloatingActionButton invoicePdfButton, @NonNull TextView invoicePhone,
      @NonNull ExtendedFloatingActionButton invoicePrintButton,
      @NonNull TextView invoicePromoter, @NonNull TextView invoiceQRDetail,
      @NonNull TextView invoiceQuantity, @NonNull TextView invoiceReceive,
      @NonNull TextView invoiceReference, @NonNull TextView invoiceRegisterNo,
      @NonNull Button invoiceRemarkBtn, @NonNull TextView invoiceRounding,
      @NonNull NestedScrollView invoiceScrollView,
      @NonNull FloatingActionButton invoiceShareWhatsAppButton, @NonNull TextView invoiceTID,
      @NonNull TextView invoiceTaxTableColumAmount, @NonNull TextView invoiceTaxTableColumTaxAmt,
      @NonNull TextView invoiceTaxTableColumTaxCode, @NonNull TableLayout invoiceTaxTableLayout,
      @NonNull TableRow invoiceTaxTableRowColumTitle, @NonNull TextView invoiceTitle,
      @NonNull TextView invoiceTitleAmount, @NonNull TextView invoiceTitleAttn,
      @NonNull TextView invoiceTitleCashier, @NonNull TextView invoiceTitleChange,
      @NonNull TextView invoiceTitleCustomer, @NonNull TextView invoiceTitleCustomerCode,
      @NonNull TextView invoiceTitleCustomerIdNo, @NonNull TextView invoiceTitleCustomerTIN,
      @NonNull TextView invoiceTitleDate, @NonNull TextView invoiceTitleItemCount,
      @NonNull TextView invoiceTitleMID, @NonNull TextView invoiceTitlePayby,
      @NonNull TextView invoiceTitlePhone, @NonNull TextView invoiceTitlePrice,
      @NonNull TextView invoiceTitleProduct, @NonNull TextView invoiceTitlePromoter,
      @NonNull TextView invoiceTitleQty, @NonNull TextView invoiceTitleQuantity,
      @NonNull TextView invoiceTitleRecievetype, @NonNull TextView invoiceTitleReference,
      @NonNull TextView invoiceTitleRounding, @NonNull TextView invoiceTitleTID,
      @NonNull TextView invoiceTitleTotalAmount, @NonNull TextView invoiceTitleTransBatNo,
      @NonNull TextView invoiceTitleTransRefNo, @NonNull TextView invoiceTitleTransVouNo,
      @NonNull TextView invoiceTitleVoidBy, @NonNull TextView invoiceTitleVoidTime,
      @NonNull TextView invoiceTitlebillNo, @NonNull TextView invoiceTransBatNo,
      @NonNull TextView invoiceTransRefNo, @NonNull TextView invoiceTransVouNo,
      @NonNull FloatingActionButton invoiceVoidButton, @NonNull TextView invoiceVoidCashier,
      @NonNull TextView invoiceVoidDatetime, @NonNull ZigzagView invoiceZigzagview) {
    // Stored unchanged, so getRoot hands back this same view object.
    this.rootView = rootView;
    this.SingleInvoiceItemRecyclerView = SingleInvoiceItemRecyclerView;
    this.invoiceAddr1 = invoiceAddr1;
    this.invoiceAddr2 = invoiceAddr2;
    this.invoiceAddr3 = invoiceAddr3;
    this.invoiceAddr4 = invoiceAddr4;
    this.invoiceAddr5 = invoiceAddr5;
    this.invoiceAmount = invoiceAmount;
    this.invoiceAttn = invoiceAttn;
    this.invoiceBillNo = invoiceBillNo;
    this.invoiceCashPaymentSummaryLayout = invoiceCashPaymentSummaryLayout;
    this.invoiceCashSummaryAmount = invoiceCashSummaryAmount;
    this.invoiceCashSummaryChange = invoiceCashSummaryChange;
    this.invoiceCashSummaryReceived = invoiceCashSummaryReceived;
    this.invoiceCashier = invoiceCashier;
    this.invoiceChange = invoiceChange;
    this.invoiceCompanyName = invoiceCompanyName;
    this.invoiceCompanyTo = invoiceCompanyTo;
    this.invoiceContent = invoiceContent;
    this.invoiceCustomerAddr1 = invoiceCustomerAddr1;
    this.invoiceCustomerAddr2 = invoiceCustomerAddr2;
    this.invoiceCustomerAddr3 = invoiceCustomerAddr3;
    this.invoiceCustomerAddr4 = invoiceCustomerAddr4;
    this.invoiceCustomerCode = invoiceCustomerCode;
    this.invoiceCustomerIdNo = invoiceCustomerIdNo;
    this.invoiceCustomerTIN = invoiceCustomerTIN;
    this.invoiceDatetime = invoiceDatetime;
    this.invoiceEInvoiceButton = invoiceEInvoiceButton;
    this.invoiceEInvoiceQRImageView = invoiceEInvoiceQRImageView;
    this.invoiceFooter = invoiceFooter;
    this.invoiceFooter1 = invoiceFooter1;
    this.invoiceFooter2 = invoiceFooter2;
    this.invoiceHeader = invoiceHeader;
    this.invoiceItemcount = invoiceItemcount;
    this.invoiceLinearLayout = invoiceLinearLayout;
    this.invoiceMID = invoiceMID;
    this.invoiceNewBillButton = invoiceNewBillButton;
    this.invoiceNoPaddingContent = invoiceNoPaddingContent;
    this.invoicePayby = invoicePayby;
    this.invoicePdfButton = invoicePdfButton;
    this.invoicePhone = invoicePhone;
    this.invoicePrintButton = invoicePrintButton;
    this.invoicePromoter = invoicePromoter;
    this.invoiceQRDetail = invoiceQRDetail;
    this.invoiceQuantity = invoiceQuantity;
    this.invoiceReceive = invoiceReceive;
    this.invoiceReference = invoiceReference;
    this.invoiceRegisterNo = invoiceRegisterNo;
    this.invoiceRemarkBtn = invoiceRemarkBtn;
    this.invoiceRounding = invoiceRounding;
    this.invoiceScrollView = invoiceScrollView;
    this.invoiceShareWhatsAppButton = invoiceShareWhatsAppButton;
    this.invoiceTID = invoiceTID;
    this.invoiceTaxTableColumAmount = invoiceTaxTableColumAmount;
    this.invoiceTaxTableColumTaxAmt = invoiceTaxTableColumTaxAmt;
    this.invoiceTaxTableColumTaxCode = invoiceTaxTableColumTaxCode;
    this.invoiceTaxTableLayout = invoiceTaxTableLayout;
    this.invoiceTaxTableRowColumTitle = invoiceTaxTableRowColumTitle;
    this.invoiceTitle = invoiceTitle;
    this.invoiceTitleAmount = invoiceTitleAmount;
    this.invoiceTitleAttn = invoiceTitleAttn;
    this.invoiceTitleCashier = invoiceTitleCashier;
    this.invoiceTitleChange = invoiceTitleChange;
    this.invoiceTitleCustomer = invoiceTitleCustomer;
    this.invoiceTitleCustomerCode = invoiceTitleCustomerCode;
    this.invoiceTitleCustomerIdNo = invoiceTitleCustomerIdNo;
    this.invoiceTitleCustomerTIN = invoiceTitleCustomerTIN;
    this.invoiceTitleDate = invoiceTitleDate;
    this.invoiceTitleItemCount = invoiceTitleItemCount;
    this.invoiceTitleMID = invoiceTitleMID;
    this.invoiceTitlePayby = invoiceTitlePayby;
    this.invoiceTitlePhone = invoiceTitlePhone;
    this.invoiceTitlePrice = invoiceTitlePrice;
    this.invoiceTitleProduct = invoiceTitleProduct;
    this.invoiceTitlePromoter = invoiceTitlePromoter;
    this.invoiceTitleQty = invoiceTitleQty;
    this.invoiceTitleQuantity = invoiceTitleQuantity;
    this.invoiceTitleRecievetype = invoiceTitleRecievetype;
    this.invoiceTitleReference = invoiceTitleReference;
    this.invoiceTitleRounding = invoiceTitleRounding;
    this.invoiceTitleTID = invoiceTitleTID;
    this.invoiceTitleTotalAmount = invoiceTitleTotalAmount;
    this.invoiceTitleTransBatNo = invoiceTitleTransBatNo;
    this.invoiceTitleTransRefNo = invoiceTitleTransRefNo;
    this.invoiceTitleTransVouNo = invoiceTitleTransVouNo;
    this.invoiceTitleVoidBy = invoiceTitleVoidBy;
    this.invoiceTitleVoidTime = invoiceTitleVoidTime;
    this.invoiceTitlebillNo = invoiceTitlebillNo;
    this.invoiceTransBatNo = invoiceTransBatNo;
    this.invoiceTransRefNo = invoiceTransRefNo;
    this.invoiceTransVouNo = invoiceTransVouNo;
    this.invoiceVoidButton = invoiceVoidButton;
    this.invoiceVoidCashier = invoiceVoidCashier;
    this.invoiceVoidDatetime = invoiceVoidDatetime;
    this.invoiceZigzagview = invoiceZigzagview;
  }

  /**
   * Returns FrameLayout rather than View, a covariant return the ViewBinding interface allows, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater cannot build
   * layout parameters for the root, so the root element's layout_ attributes give it none.
   */
  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller supply the parent used to resolve the root's layout parameters, and optionally
   * attach the root to it.
   */
  @NonNull
  public static FragmentInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attachToParent is true, because with true the
    // inflater returns the parent instead of the inflated root, and bind needs the root itself.
    // The parent still lets the inflater create layout parameters of the parent's type.
    View root = inflater.inflate(R.layout.fragment_invoice, parent, false);
    // Attachment is done by hand after inflating. attachToParent true with a null parent is not
    // supported: it fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional attach, so when a view is missing the exception is thrown
    // with the root already added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in turn and builds the binding only if all of them
   * exist. rootView must be the layout's FrameLayout root. A view found with a matching id but of
   * another class makes the typed assignment throw ClassCastException, which is not caught here.
   * Callers that already hold an inflated root can call this directly instead of inflate.
   */
  @NonNull
  public static FragmentInvoiceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Labeled block: each break leaves it and skips the return, landing at the exception below.
    // The only normal exit is the return at its end.
    missingId: {
      // Each step sets id before its lookup so that, on a break, id names the view that failed.
      // Lookups run in this fixed order and every one is required. If both invoice_addr3 and
      // invoice_zigzagview were absent, the message would name only invoice_addr3, since bind
      // stops at the first missing view.
      id = R.id.SingleInvoiceItemRecyclerView;
      // findChildViewById returns a view typed to the local's declared class, and the cast is
      // checked at this assignment. A wrong widget type therefore fails here with
      // ClassCastException rather than producing null and the missing-view message.
      RecyclerView SingleInvoiceItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SingleInvoiceItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.invoice_addr1;
      TextView invoiceAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddr1 == null) {
        break missingId;
      }

      id = R.id.invoice_addr2;
      TextView invoiceAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddr2 == null) {
        break missingId;
      }

      id = R.id.invoice_addr3;
      TextView invoiceAddr3 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddr3 == null) {
        break missingId;
      }

      id = R.id.invoice_addr4;
      TextView invoiceAddr4 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddr4 == null) {
        break missingId;
      }

      id = R.id.invoice_addr5;
      TextView invoiceAddr5 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAddr5 == null) {
        break missingId;
      }

      id = R.id.invoice_amount;
      TextView invoiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAmount == null) {
        break missingId;
      }

      id = R.id.invoice_attn;
      TextView invoiceAttn = ViewBindings.findChildViewById(rootView, id);
      if (invoiceAttn == null) {
        break missingId;
      }

      id = R.id.invoice_billNo;
      TextView invoiceBillNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBillNo == null) {
        break missingId;
      }

      // MaterialCardView lookup. Like the others it breaks out on null instead of substituting a
      // placeholder.
      id = R.id.invoice_cashPaymentSummaryLayout;
      MaterialCardView invoiceCashPaymentSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCashPaymentSummaryLayout == null) {
        break missingId;
      }

      id = R.id.invoice_cashSummaryAmount;
      TextView invoiceCashSummaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCashSummaryAmount == null) {
        break missingId;
      }

      id = R.id.invoice_cashSummaryChange;
      TextView invoiceCashSummaryChange = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCashSummaryChange == null) {
        break missingId;
      }

      id = R.id.invoice_cashSummaryReceived;
      TextView invoiceCashSummaryReceived = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCashSummaryReceived == null) {
        break missingId;
      }

      id = R.id.invoice_cashier;
      TextView invoiceCashier = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCashier == null) {
        break missingId;
      }

      id = R.id.invoice_change;
      TextView invoiceChange = ViewBindings.findChildViewById(rootView, id);
      if (invoiceChange == null) {
        break missingId;
      }

      id = R.id.invoice_companyName;
      TextView invoiceCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyName == null) {
        break missingId;
      }

      id = R.id.invoice_companyTo;
      TextView invoiceCompanyTo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCompanyTo == null) {
        break missingId;
      }

      id = R.id.invoice_content;
      LinearLayout invoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (invoiceContent == null) {
        break missingId;
      }

      id = R.id.invoice_customerAddr1;
      TextView invoiceCustomerAddr1 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerAddr1 == null) {
        break missingId;
      }

      id = R.id.invoice_customerAddr2;
      TextView invoiceCustomerAddr2 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerAddr2 == null) {
        break missingId;
      }

      id = R.id.invoice_customerAddr3;
      TextView invoiceCustomerAddr3 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerAddr3 == null) {
        break missingId;
      }

      id = R.id.invoice_customerAddr4;
      TextView invoiceCustomerAddr4 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerAddr4 == null) {
        break missingId;
      }

      id = R.id.invoice_customerCode;
      TextView invoiceCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerCode == null) {
        break missingId;
      }

      id = R.id.invoice_customerIdNo;
      TextView invoiceCustomerIdNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerIdNo == null) {
        break missingId;
      }

      id = R.id.invoice_customerTIN;
      TextView invoiceCustomerTIN = ViewBindings.findChildViewById(rootView, id);
      if (invoiceCustomerTIN == null) {
        break missingId;
      }

      // The id constant is invoice_Datetime with a capital D. The R field name must match the
      // layout's android:id spelling exactly, case included.
      id = R.id.invoice_Datetime;
      TextView invoiceDatetime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceDatetime == null) {
        break missingId;
      }

      // Assigned to the clans FloatingActionButton type imported at the top.
      id = R.id.invoice_EInvoiceButton;
      FloatingActionButton invoiceEInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceEInvoiceButton == null) {
        break missingId;
      }

      id = R.id.invoice_eInvoiceQRImageView;
      ShapeableImageView invoiceEInvoiceQRImageView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceEInvoiceQRImageView == null) {
        break missingId;
      }

      id = R.id.invoice_footer;
      LinearLayout invoiceFooter = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFooter == null) {
        break missingId;
      }

      id = R.id.invoice_footer1;
      TextView invoiceFooter1 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFooter1 == null) {
        break missingId;
      }

      id = R.id.invoice_footer2;
      TextView invoiceFooter2 = ViewBindings.findChildViewById(rootView, id);
      if (invoiceFooter2 == null) {
        break missingId;
      }

      id = R.id.invoice_header;
      LinearLayout invoiceHeader = ViewBindings.findChildViewById(rootView, id);
      if (invoiceHeader == null) {
        break missingId;
      }

      id = R.id.invoice_itemcount;
      TextView invoiceItemcount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceItemcount == null) {
        break missingId;
      }

      id = R.id.invoice_linearLayout;
      LinearLayout invoiceLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceLinearLayout == null) {
        break missingId;
      }

      id = R.id.invoice_MID;
      TextView invoiceMID = ViewBindings.findChildViewById(rootView, id);
      if (invoiceMID == null) {
        break missingId;
      }

      // Written with the full Material package name. The short name here would refer to the clans
      // class imported above, which the constructor parameter would not accept.
      id = R.id.invoice_newBillButton;
      com.google.android.material.floatingactionbutton.FloatingActionButton invoiceNewBillButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNewBillButton == null) {
        break missingId;
      }

      id = R.id.invoice_noPaddingContent;
      LinearLayout invoiceNoPaddingContent = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNoPaddingContent == null) {
        break missingId;
      }

      id = R.id.invoice_payby;
      TextView invoicePayby = ViewBindings.findChildViewById(rootView, id);
      if (invoicePayby == null) {
        break missingId;
      }

      id = R.id.invoice_pdfButton;
      FloatingActionButton invoicePdfButton = ViewBindings.findChildViewById(rootView, id);
      if (invoicePdfButton == null) {
        break missingId;
      }

      id = R.id.invoice_phone;
      TextView invoicePhone = ViewBindings.findChildViewById(rootView, id);
      if (invoicePhone == null) {
        break missingId;
      }

      // ExtendedFloatingActionButton lookup for invoice_printButton, a third button class distinct
      // from both FloatingActionButton types.
      id = R.id.invoice_printButton;
      ExtendedFloatingActionButton invoicePrintButton = ViewBindings.findChildViewById(rootView, id);
      if (invoicePrintButton == null) {
        break missingId;
      }

      id = R.id.invoice_promoter;
      TextView invoicePromoter = ViewBindings.findChildViewById(rootView, id);
      if (invoicePromoter == null) {
        break missingId;
      }

      id = R.id.invoice_QRDetail;
      TextView invoiceQRDetail = ViewBindings.findChildViewById(rootView, id);
      if (invoiceQRDetail == null) {
        break missingId;
      }

      id = R.id.invoice_quantity;
      TextView invoiceQuantity = ViewBindings.findChildViewById(rootView, id);
      if (invoiceQuantity == null) {
        break missingId;
      }

      id = R.id.invoice_receive;
      TextView invoiceReceive = ViewBindings.findChildViewById(rootView, id);
      if (invoiceReceive == null) {
        break missingId;
      }

      id = R.id.invoice_reference;
      TextView invoiceReference = ViewBindings.findChildViewById(rootView, id);
      if (invoiceReference == null) {
        break missingId;
      }

      id = R.id.invoice_registerNo;
      TextView invoiceRegisterNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRegisterNo == null) {
        break missingId;
      }

      id = R.id.invoice_remarkBtn;
      Button invoiceRemarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRemarkBtn == null) {
        break missingId;
      }

      id = R.id.invoice_rounding;
      TextView invoiceRounding = ViewBindings.findChildViewById(rootView, id);
      if (invoiceRounding == null) {
        break missingId;
      }

      id = R.id.invoice_scrollView;
      NestedScrollView invoiceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (invoiceScrollView == null) {
        break missingId;
      }

      id = R.id.invoice_shareWhatsAppButton;
      FloatingActionButton invoiceShareWhatsAppButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceShareWhatsAppButton == null) {
        break missingId;
      }

      id = R.id.invoice_TID;
      TextView invoiceTID = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTID == null) {
        break missingId;
      }

      id = R.id.invoice_taxTableColumAmount;
      TextView invoiceTaxTableColumAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableColumAmount == null) {
        break missingId;
      }

      id = R.id.invoice_taxTableColumTaxAmt;
      TextView invoiceTaxTableColumTaxAmt = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableColumTaxAmt == null) {
        break missingId;
      }

      id = R.id.invoice_taxTableColumTaxCode;
      TextView invoiceTaxTableColumTaxCode = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableColumTaxCode == null) {
        break missingId;
      }

      // The table and its header row are looked up independently. Finding the TableLayout does not
      // guarantee the row exists, so each one gets its own null check.
      id = R.id.invoice_taxTableLayout;
      TableLayout invoiceTaxTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableLayout == null) {
        break missingId;
      }

      id = R.id.invoice_taxTableRowColumTitle;
      TableRow invoiceTaxTableRowColumTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTaxTableRowColumTitle == null) {
        break missingId;
      }

      id = R.id.invoice_title;
      TextView invoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitle == null) {
        break missingId;
      }

      id = R.id.invoice_TitleAmount;
      TextView invoiceTitleAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleAmount == null) {
        break missingId;
      }

      id = R.id.invoice_titleAttn;
      TextView invoiceTitleAttn = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleAttn == null) {
        break missingId;
      }

      id = R.id.invoice_titleCashier;
      TextView invoiceTitleCashier = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleCashier == null) {
        break missingId;
      }

      id = R.id.invoice_titleChange;
      TextView invoiceTitleChange = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleChange == null) {
        break missingId;
      }

      id = R.id.invoice_titleCustomer;
      TextView invoiceTitleCustomer = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleCustomer == null) {
        break missingId;
      }

      id = R.id.invoice_titleCustomerCode;
      TextView invoiceTitleCustomerCode = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleCustomerCode == null) {
        break missingId;
      }

      id = R.id.invoice_titleCustomerIdNo;
      TextView invoiceTitleCustomerIdNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleCustomerIdNo == null) {
        break missingId;
      }

      id = R.id.invoice_titleCustomerTIN;
      TextView invoiceTitleCustomerTIN = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleCustomerTIN == null) {
        break missingId;
      }

      id = R.id.invoice_titleDate;
      TextView invoiceTitleDate = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleDate == null) {
        break missingId;
      }

      id = R.id.invoice_titleItemCount;
      TextView invoiceTitleItemCount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleItemCount == null) {
        break missingId;
      }

      id = R.id.invoice_titleMID;
      TextView invoiceTitleMID = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleMID == null) {
        break missingId;
      }

      id = R.id.invoice_titlePayby;
      TextView invoiceTitlePayby = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitlePayby == null) {
        break missingId;
      }

      id = R.id.invoice_titlePhone;
      TextView invoiceTitlePhone = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitlePhone == null) {
        break missingId;
      }

      id = R.id.invoice_TitlePrice;
      TextView invoiceTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitlePrice == null) {
        break missingId;
      }

      id = R.id.invoice_TitleProduct;
      TextView invoiceTitleProduct = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleProduct == null) {
        break missingId;
      }

      id = R.id.invoice_titlePromoter;
      TextView invoiceTitlePromoter = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitlePromoter == null) {
        break missingId;
      }

      // invoice_TitleQty here and invoice_titleQuantity next are separate ids. Removing either
      // from the layout makes bind throw, even if the other remains.
      id = R.id.invoice_TitleQty;
      TextView invoiceTitleQty = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleQty == null) {
        break missingId;
      }

      id = R.id.invoice_titleQuantity;
      TextView invoiceTitleQuantity = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleQuantity == null) {
        break missingId;
      }

      id = R.id.invoice_titleRecievetype;
      TextView invoiceTitleRecievetype = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleRecievetype == null) {
        break missingId;
      }

      id = R.id.invoice_titleReference;
      TextView invoiceTitleReference = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleReference == null) {
        break missingId;
      }

      id = R.id.invoice_titleRounding;
      TextView invoiceTitleRounding = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleRounding == null) {
        break missingId;
      }

      id = R.id.invoice_titleTID;
      TextView invoiceTitleTID = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTID == null) {
        break missingId;
      }

      id = R.id.invoice_titleTotalAmount;
      TextView invoiceTitleTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTotalAmount == null) {
        break missingId;
      }

      id = R.id.invoice_titleTransBatNo;
      TextView invoiceTitleTransBatNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTransBatNo == null) {
        break missingId;
      }

      id = R.id.invoice_titleTransRefNo;
      TextView invoiceTitleTransRefNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTransRefNo == null) {
        break missingId;
      }

      id = R.id.invoice_titleTransVouNo;
      TextView invoiceTitleTransVouNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleTransVouNo == null) {
        break missingId;
      }

      id = R.id.invoice_titleVoidBy;
      TextView invoiceTitleVoidBy = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleVoidBy == null) {
        break missingId;
      }

      id = R.id.invoice_titleVoidTime;
      TextView invoiceTitleVoidTime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitleVoidTime == null) {
        break missingId;
      }

      // invoice_titlebillNo with a lower-case b, unlike invoice_billNo checked earlier.
      id = R.id.invoice_titlebillNo;
      TextView invoiceTitlebillNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTitlebillNo == null) {
        break missingId;
      }

      // The three trans value ids are checked after all the title ids, so a layout missing both a
      // title and its value reports the title.
      id = R.id.invoice_transBatNo;
      TextView invoiceTransBatNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTransBatNo == null) {
        break missingId;
      }

      id = R.id.invoice_transRefNo;
      TextView invoiceTransRefNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTransRefNo == null) {
        break missingId;
      }

      id = R.id.invoice_transVouNo;
      TextView invoiceTransVouNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceTransVouNo == null) {
        break missingId;
      }

      id = R.id.invoice_voidButton;
      FloatingActionButton invoiceVoidButton = ViewBindings.findChildViewById(rootView, id);
      if (invoiceVoidButton == null) {
        break missingId;
      }

      // Upper-case V in invoice_VoidCashier and invoice_VoidDatetime, unlike invoice_voidButton
      // just above.
      id = R.id.invoice_VoidCashier;
      TextView invoiceVoidCashier = ViewBindings.findChildViewById(rootView, id);
      if (invoiceVoidCashier == null) {
        break missingId;
      }

      id = R.id.invoice_VoidDatetime;
      TextView invoiceVoidDatetime = ViewBindings.findChildViewById(rootView, id);
      if (invoiceVoidDatetime == null) {
        break missingId;
      }

      // Final lookup; once it passes, every local is known to be non-null.
      id = R.id.invoice_zigzagview;
      ZigzagView invoiceZigzagview = ViewBindings.findChildViewById(rootView, id);
      if (invoiceZigzagview == null) {
        break missingId;
      }

      // Reached only when no break occurred. The cast to FrameLayout is the last check: a root of
      // any other class throws ClassCastException here, after all lookups have already succeeded.
      // The argument order mirrors the constructor parameters one for one.
      return new FragmentInvoiceBinding((FrameLayout) rootView, SingleInvoiceItemRecyclerView,
          invoiceAddr1, invoiceAddr2, invoiceAddr3, invoiceAddr4, invoiceAddr5, invoiceAmount,
          invoiceAttn, invoiceBillNo, invoiceCashPaymentSummaryLayout, invoiceCashSummaryAmount,
          invoiceCashSummaryChange, invoiceCashSummaryReceived, invoiceCashier, invoiceChange,
          invoiceCompanyName, invoiceCompanyTo, invoiceContent, invoiceCustomerAddr1,
          invoiceCustomerAddr2, invoiceCustomerAddr3, invoiceCustomerAddr4, invoiceCustomerCode,
          invoiceCustomerIdNo, invoiceCustomerTIN, invoiceDatetime, invoiceEInvoiceButton,
          invoiceEInvoiceQRImageView, invoiceFooter, invoiceFooter1, invoiceFooter2, invoiceHeader,
          invoiceItemcount, invoiceLinearLayout, invoiceMID, invoiceNewBillButton,
          invoiceNoPaddingContent, invoicePayby, invoicePdfButton, invoicePhone, invoicePrintButton,
          invoicePromoter, invoiceQRDetail, invoiceQuantity, invoiceReceive, invoiceReference,
          invoiceRegisterNo, invoiceRemarkBtn, invoiceRounding, invoiceScrollView,
          invoiceShareWhatsAppButton, invoiceTID, invoiceTaxTableColumAmount,
          invoiceTaxTableColumTaxAmt, invoiceTaxTableColumTaxCode, invoiceTaxTableLayout,
          invoiceTaxTableRowColumTitle, invoiceTitle, invoiceTitleAmount, invoiceTitleAttn,
          invoiceTitleCashier, invoiceTitleChange, invoiceTitleCustomer, invoiceTitleCustomerCode,
          invoiceTitleCustomerIdNo, invoiceTitleCustomerTIN, invoiceTitleDate, invoiceTitleItemCount,
          invoiceTitleMID, invoiceTitlePayby, invoiceTitlePhone, invoiceTitlePrice,
          invoiceTitleProduct, invoiceTitlePromoter, invoiceTitleQty, invoiceTitleQuantity,
          invoiceTitleRecievetype, invoiceTitleReference, invoiceTitleRounding, invoiceTitleTID,
          invoiceTitleTotalAmount, invoiceTitleTransBatNo, invoiceTitleTransRefNo,
          invoiceTitleTransVouNo, invoiceTitleVoidBy, invoiceTitleVoidTime, invoiceTitlebillNo,
          invoiceTransBatNo, invoiceTransRefNo, invoiceTransVouNo, invoiceVoidButton,
          invoiceVoidCashier, invoiceVoidDatetime, invoiceZigzagview);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/entry name, for example com.valsaren.sqlmpos:id/invoice_addr3, so the message
    // shows the id's spelling from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException rather than a null return, so callers never
    // receive a binding with empty fields. For that example the message reads Missing required
    // view with ID: com.valsaren.sqlmpos:id/invoice_addr3.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
