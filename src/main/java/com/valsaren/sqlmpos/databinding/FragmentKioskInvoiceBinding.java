/*
 * Binds the kiosk invoice screen: inflate builds the fragment_kiosk_invoice layout and bind looks
 * up its two child views, a back button and the bill number text, storing them with the
 * FrameLayout root or throwing on the first missing ID.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentKioskInvoiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both fields are set only by bind after a non-null lookup, so code may use them without null
   * checks for the binding's lifetime.
   */
  @NonNull
  public final Button btnBackToHome;

  @NonNull
  public final TextView invoiceBillNo;

  private FragmentKioskInvoiceBinding(@NonNull FrameLayout rootView, @NonNull Button btnBackToHome,
      @NonNull TextView invoiceBillNo) {
    this.rootView = rootView;
    this.btnBackToHome = btnBackToHome;
    this.invoiceBillNo = invoiceBillNo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKioskInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKioskInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_kiosk_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKioskInvoiceBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be named in the exception.
    int id;
    // btn_back_to_home is checked first, so when both IDs are absent the exception names that one.
    missingId: {
      id = R.id.btn_back_to_home;
      Button btnBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToHome == null) {
        break missingId;
      }

      id = R.id.invoice_billNo;
      TextView invoiceBillNo = ViewBindings.findChildViewById(rootView, id);
      if (invoiceBillNo == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after both lookups
      // succeed.
      return new FragmentKioskInvoiceBinding((FrameLayout) rootView, btnBackToHome, invoiceBillNo);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
