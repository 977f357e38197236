/*
 * Holds typed references into the kiosk pick product list layout, whose root is a LinearLayout.
 * Either inflate overload inflates the resource and passes the root to bind. bind resolves four
 * child IDs in a set order and builds the instance only afterwards, so a returned binding has
 * every field set. A missing ID ends in a NullPointerException carrying that ID's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentKioskPickProductListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final CardView kioskPickCartCardView;

  @NonNull
  public final TextView kioskPickCartTextView;

  @NonNull
  public final RecyclerView kioskPickProductList;

  private FragmentKioskPickProductListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyText, @NonNull CardView kioskPickCartCardView,
      @NonNull TextView kioskPickCartTextView, @NonNull RecyclerView kioskPickProductList) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.kioskPickCartCardView = kioskPickCartCardView;
    this.kioskPickCartTextView = kioskPickCartTextView;
    this.kioskPickProductList = kioskPickProductList;
  }

  /**
   * Returns the LinearLayout root typed as such, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKioskPickProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKioskPickProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to produce layout
    // params; the explicit addView below does the attaching, and passing attachToParent true with
    // a null parent throws.
    View root = inflater.inflate(R.layout.fragment_kiosk_pick_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKioskPickProductListBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, reported if it is missing.
    @SuppressWarnings("ConstantConditions")
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the ID just tried.
    missingId: {
      id = R.id.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.kioskPick_cartCardView;
      CardView kioskPickCartCardView = ViewBindings.findChildViewById(rootView, id);
      if (kioskPickCartCardView == null) {
        break missingId;
      }

      id = R.id.kioskPick_cartTextView;
      TextView kioskPickCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (kioskPickCartTextView == null) {
        break missingId;
      }

      // This ID is checked last, so the product list is reported only when emptyText and both cart
      // views were already found.
      id = R.id.kioskPick_productList;
      RecyclerView kioskPickProductList = ViewBindings.findChildViewById(rootView, id);
      if (kioskPickProductList == null) {
        break missingId;
      }

      // Reaching this line means all four views exist; the LinearLayout cast throws
      // ClassCastException if the root is of another type.
      return new FragmentKioskPickProductListBinding((LinearLayout) rootView, emptyText, kioskPickCartCardView,
          kioskPickCartTextView, kioskPickProductList);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message identifies
    // the view even though the lookup only had an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
