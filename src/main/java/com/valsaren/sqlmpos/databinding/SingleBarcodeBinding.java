/*
 * Binds the single_barcode layout, whose root is a LinearLayout, to typed fields for the barcode,
 * product name and UOM texts and an inner item container. Both inflate overloads end in bind,
 * which checks the four child ids in order and only then builds the object, so every field is
 * non-null. The root is held twice, as rootView for getRoot and as singleBarcodeLinearLayout, both
 * set from the same cast.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SingleBarcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcodeListBarcode;

  @NonNull
  public final LinearLayout barcodeListBarcodeItem;

  @NonNull
  public final TextView barcodeListProductname;

  @NonNull
  public final TextView barcodeListUOM;

  /**
   * Holds the root view itself, not a child, so it always equals getRoot(); changes made through
   * either reference affect the same LinearLayout.
   */
  @NonNull
  public final LinearLayout singleBarcodeLinearLayout;

  private SingleBarcodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView barcodeListBarcode, @NonNull LinearLayout barcodeListBarcodeItem,
      @NonNull TextView barcodeListProductname, @NonNull TextView barcodeListUOM,
      @NonNull LinearLayout singleBarcodeLinearLayout) {
    this.rootView = rootView;
    this.barcodeListBarcode = barcodeListBarcode;
    this.barcodeListBarcodeItem = barcodeListBarcodeItem;
    this.barcodeListProductname = barcodeListProductname;
    this.barcodeListUOM = barcodeListUOM;
    this.singleBarcodeLinearLayout = singleBarcodeLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so bind receives the layout root; the parent only supplies layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.single_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.barcodeList_barcode;
      TextView barcodeListBarcode = ViewBindings.findChildViewById(rootView, id);
      if (barcodeListBarcode == null) {
        break missingId;
      }

      id = R.id.barcodeList_barcodeItem;
      LinearLayout barcodeListBarcodeItem = ViewBindings.findChildViewById(rootView, id);
      if (barcodeListBarcodeItem == null) {
        break missingId;
      }

      id = R.id.barcodeList_productname;
      TextView barcodeListProductname = ViewBindings.findChildViewById(rootView, id);
      if (barcodeListProductname == null) {
        break missingId;
      }

      // Last id checked; if only this one is absent, the three earlier lookups have already run
      // and their results are dropped when the exception is thrown.
      id = R.id.barcodeList_UOM;
      TextView barcodeListUOM = ViewBindings.findChildViewById(rootView, id);
      if (barcodeListUOM == null) {
        break missingId;
      }

      // This cast runs after all four lookups, so a root of the wrong type fails with
      // ClassCastException only when every child id was found.
      LinearLayout singleBarcodeLinearLayout = (LinearLayout) rootView;

      return new SingleBarcodeBinding((LinearLayout) rootView, barcodeListBarcode,
          barcodeListBarcodeItem, barcodeListProductname, barcodeListUOM, singleBarcodeLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
