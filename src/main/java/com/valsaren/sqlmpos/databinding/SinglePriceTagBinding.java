/*
 * Binds the single_price_tag layout, exposing one text view and the root LinearLayout. inflate
 * builds the view tree and passes it to bind. bind needs only the priceTag_code lookup to succeed,
 * because the second field is the root itself.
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

public final class SinglePriceTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceTagCode;

  /**
   * This holds the same object as rootView, because bind assigns the root to it rather than
   * looking up a child.
   */
  @NonNull
  public final LinearLayout priceTagLinearLayout;

  private SinglePriceTagBinding(@NonNull LinearLayout rootView, @NonNull TextView priceTagCode,
      @NonNull LinearLayout priceTagLinearLayout) {
    this.rootView = rootView;
    this.priceTagCode = priceTagCode;
    this.priceTagLinearLayout = priceTagLinearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SinglePriceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SinglePriceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.single_price_tag, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePriceTagBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    @SuppressWarnings({"ConstantConditions", "UnnecessaryLocalVariable"})
    int id;
    missingId: {
      id = R.id.priceTag_code;
      TextView priceTagCode = ViewBindings.findChildViewById(rootView, id);
      if (priceTagCode == null) {
        break missingId;
      }

      // There is no ID lookup here, so this step cannot reach the throw. A root that is not a
      // LinearLayout fails with ClassCastException at this line, after priceTag_code has already
      // been found.
      LinearLayout priceTagLinearLayout = (LinearLayout) rootView;

      return new SinglePriceTagBinding((LinearLayout) rootView, priceTagCode, priceTagLinearLayout);
    }
    // Only priceTag_code can bring control here, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
