/*
 * Binds the single_printer layout, exposing the root LinearLayout, three CardView containers and
 * six text views as typed final fields. The inflate overloads build the tree and hand it to bind.
 * bind can also wrap a view inflated elsewhere. It resolves all nine IDs in a fixed order and
 * constructs the binding only when each one is found. Otherwise it throws an exception naming the
 * first absent ID.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SinglePrinterBinding implements ViewBinding {
  /**
   * Root of the layout, handed out by getRoot and never replaced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView singlePrinterDeviceName;

  @NonNull
  public final TextView singlePrinterName;

  @NonNull
  public final TextView singlePrinterPrintInvoice;

  /**
   * The three CardView fields are looked up by their own IDs beside their matching text views, so
   * the layout must define both the card and the text for invoice, report and settlement.
   */
  @NonNull
  public final CardView singlePrinterPrintInvoiceCardView;

  @NonNull
  public final TextView singlePrinterPrintReport;

  @NonNull
  public final CardView singlePrinterPrintReportCardView;

  @NonNull
  public final TextView singlePrinterPrintSettlement;

  @NonNull
  public final CardView singlePrinterPrintSettlementCardView;

  @NonNull
  public final TextView singlePrinterType;

  /**
   * Private, so each instance is made by bind with all nine views already found.
   */
  private SinglePrinterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView singlePrinterDeviceName, @NonNull TextView singlePrinterName,
      @NonNull TextView singlePrinterPrintInvoice,
      @NonNull CardView singlePrinterPrintInvoiceCardView,
      @NonNull TextView singlePrinterPrintReport,
      @NonNull CardView singlePrinterPrintReportCardView,
      @NonNull TextView singlePrinterPrintSettlement,
      @NonNull CardView singlePrinterPrintSettlementCardView, @NonNull TextView singlePrinterType) {
    this.rootView = rootView;
    this.singlePrinterDeviceName = singlePrinterDeviceName;
    this.singlePrinterName = singlePrinterName;
    this.singlePrinterPrintInvoice = singlePrinterPrintInvoice;
    this.singlePrinterPrintInvoiceCardView = singlePrinterPrintInvoiceCardView;
    this.singlePrinterPrintReport = singlePrinterPrintReport;
    this.singlePrinterPrintReportCardView = singlePrinterPrintReportCardView;
    this.singlePrinterPrintSettlement = singlePrinterPrintSettlement;
    this.singlePrinterPrintSettlementCardView = singlePrinterPrintSettlementCardView;
    this.singlePrinterType = singlePrinterType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's root rather than the
    // parent, while parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.single_printer, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts only a LinearLayout root, because the cast in the final constructor call throws
   * ClassCastException for other view types.
   */
  @NonNull
  public static SinglePrinterBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    @SuppressWarnings({"ConstantConditions", "UnnecessaryLocalVariable"})
    int id;
    // The IDs are checked in the order written below, and the first null leaves the block. For
    // example, if singlePrinter_PrintReport and singlePrinter_type are both absent, the message
    // names only singlePrinter_PrintReport, because it comes earlier.
    missingId: {
      id = R.id.singlePrinter_DeviceName;
      TextView singlePrinterDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (singlePrinterDeviceName == null) {
        break missingId;
      }

      id = R.id.singlePrinter_name;
      TextView singlePrinterName = ViewBindings.findChildViewById(rootView, id);
      if (singlePrinterName == null) {
        break missingId;
      }

      id = R.id.singlePrinter_printInvoice;
      TextView singlePrinterPrintInvoice = ViewBindings.findChildViewById(rootView, id);
      if (singlePrinterPrintInvoice == null) {
        break missingId;
      }

      id = R.id.singlePrinter_printInvoiceCardView;
      // Typed as CardView, so a view of another type under this ID fails with a ClassCastException
      // at this assignment instead of reaching the null check.
      CardView singlePrinterPrintInvoiceCardView = ViewBindings.findChildViewById(rootView, id);
      if (singlePrinterPrintInvoiceCardView == null) {
        break missingId;
      }

      id = R.id.singlePrinter_PrintReport;
      TextView singlePrinterPrintReport = ViewBindings.findChildViewById(rootView, id);
      if (singlePrinterPrintReport == null) {
        break missingId;
      }

      id = R.id.singlePrinter_PrintReportCardView;
      CardView singlePrinterPrintReportCardView = ViewBindings.findChildViewById(rootView, id);
      if (singlePrinterPrintReportCardView == null) {
        break missingId;
      }

      id = R.id.singlePrinter_PrintSettlement;
      TextView singlePrinterPrintSettlement = ViewBindings.findChildViewById(rootView, id);
      if (singlePrinterPrintSettlement == null) {
        break missingId;
      }

      id = R.id.singlePrinter_PrintSettlementCardView;
      CardView singlePrinterPrintSettlementCardView = ViewBindings.findChildViewById(rootView, id);
      if (singlePrinterPrintSettlementCardView == null) {
        break missingId;
      }

      id = R.id.singlePrinter_type;
      TextView singlePrinterType = ViewBindings.findChildViewById(rootView, id);
      if (singlePrinterType == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned views, so every argument is non-null.
      return new SinglePrinterBinding((LinearLayout) rootView, singlePrinterDeviceName,
          singlePrinterName, singlePrinterPrintInvoice, singlePrinterPrintInvoiceCardView,
          singlePrinterPrintReport, singlePrinterPrintReportCardView, singlePrinterPrintSettlement,
          singlePrinterPrintSettlementCardView, singlePrinterType);
    }
    // getResourceName maps the numeric ID to its package:type/entry name, so the exception shows a
    // readable entry such as singlePrinter_name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
