/*
 * Inflates the presentation_invoice layout and binds its single required ShapeableImageView to a
 * public field under a LinearLayout root. inflate(inflater) delegates to the three-argument form,
 * which inflates without attaching, adds the root to the parent if asked, and passes it to bind.
 * bind either returns the binding or throws naming the missing ID.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.R;

public final class PresentationInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView invoicePresentationInvoice;

  private PresentationInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView invoicePresentationInvoice) {
    this.rootView = rootView;
    this.invoicePresentationInvoice = invoicePresentationInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentationInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentationInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.presentation_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentationInvoiceBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id can only be invoicePresentation_invoice when the throw below is
    // reached.
    missingId: {
      id = R.id.invoicePresentation_invoice;
      ShapeableImageView invoicePresentationInvoice = ViewBindings.findChildViewById(rootView, id);
      if (invoicePresentationInvoice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException.
      return new PresentationInvoiceBinding((LinearLayout) rootView, invoicePresentationInvoice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
