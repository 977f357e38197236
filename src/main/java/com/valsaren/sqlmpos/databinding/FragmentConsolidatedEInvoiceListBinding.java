/*
 * Holds typed references to the views of the fragment_consolidated_e_invoice_list layout: a
 * LinearLayout button box, two date buttons, an empty-state text, an image filter button and a
 * FastScrollRecyclerView. Inflation produces the view tree, and bind resolves the six children
 * against its root in a fixed order. The private constructor stores them only when every lookup
 * succeeded. When a child is absent, bind throws a NullPointerException carrying that child's
 * resource name, so callers never receive a partly filled binding.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

public final class FragmentConsolidatedEInvoiceListBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; it is the same view that was passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound as its own field next to the buttons; bind finds each button directly from the root, not
   * through this container.
   */
  @NonNull
  public final LinearLayout consolidatedEInvoiceListButtonBox;

  @NonNull
  public final Button consolidatedEInvoiceListDatePickFromButton;

  @NonNull
  public final Button consolidatedEInvoiceListDatePickToButton;

  @NonNull
  public final TextView consolidatedEInvoiceListEmptyText;

  @NonNull
  public final ImageButton consolidatedEInvoiceListFilterButton;

  /**
   * The declared type fixes what the view under this id must be: findChildViewById's generic
   * result is cast at the assignment in bind, so a plain RecyclerView there would throw
   * ClassCastException.
   */
  @NonNull
  public final FastScrollRecyclerView consolidatedEInvoiceListRecyclerview;

  private FragmentConsolidatedEInvoiceListBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout consolidatedEInvoiceListButtonBox,
      @NonNull Button consolidatedEInvoiceListDatePickFromButton,
      @NonNull Button consolidatedEInvoiceListDatePickToButton,
      @NonNull TextView consolidatedEInvoiceListEmptyText,
      @NonNull ImageButton consolidatedEInvoiceListFilterButton,
      @NonNull FastScrollRecyclerView consolidatedEInvoiceListRecyclerview) {
    this.rootView = rootView;
    this.consolidatedEInvoiceListButtonBox = consolidatedEInvoiceListButtonBox;
    this.consolidatedEInvoiceListDatePickFromButton = consolidatedEInvoiceListDatePickFromButton;
    this.consolidatedEInvoiceListDatePickToButton = consolidatedEInvoiceListDatePickToButton;
    this.consolidatedEInvoiceListEmptyText = consolidatedEInvoiceListEmptyText;
    this.consolidatedEInvoiceListFilterButton = consolidatedEInvoiceListFilterButton;
    this.consolidatedEInvoiceListRecyclerview = consolidatedEInvoiceListRecyclerview;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of the layout without a parent.
   */
  @NonNull
  public static FragmentConsolidatedEInvoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams from a container; the caller sets them or adds the root
    // later.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of the layout, optionally adding it to {@code parent}.
   *
   * @param inflater The LayoutInflater used to inflate the View.
   * @param parent The parent used for the root View's LayoutParams, and to which the inflated
   *     View is added if {@code attachToParent} is true.
   */
  @NonNull
  public static FragmentConsolidatedEInvoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here regardless of attachToParent so the inflater returns the layout's own
    // root rather than the parent; parent is used only for LayoutParams until the addView below.
    View root = inflater.inflate(R.layout.fragment_consolidated_e_invoice_list, parent, false);
    // With attachToParent true, parent must not be null, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsolidatedEInvoiceListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null; e.g. if consolidatedEInvoiceList_DatePickToButton is
    // missing, the box and the from-button were found, id holds the to-button's id at the break,
    // and the last three views are never looked up.
    missingId: {
      id = R.id.consolidatedEInvoiceListButtonBox;
      LinearLayout consolidatedEInvoiceListButtonBox = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedEInvoiceListButtonBox == null) {
        break missingId;
      }

      id = R.id.consolidatedEInvoiceList_DatePickFromButton;
      Button consolidatedEInvoiceListDatePickFromButton = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedEInvoiceListDatePickFromButton == null) {
        break missingId;
      }

      id = R.id.consolidatedEInvoiceList_DatePickToButton;
      Button consolidatedEInvoiceListDatePickToButton = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedEInvoiceListDatePickToButton == null) {
        break missingId;
      }

      id = R.id.consolidatedEInvoiceList_emptyText;
      TextView consolidatedEInvoiceListEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedEInvoiceListEmptyText == null) {
        break missingId;
      }

      id = R.id.consolidatedEInvoiceList_filterButton;
      ImageButton consolidatedEInvoiceListFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedEInvoiceListFilterButton == null) {
        break missingId;
      }

      id = R.id.consolidatedEInvoiceList_recyclerview;
      FastScrollRecyclerView consolidatedEInvoiceListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (consolidatedEInvoiceListRecyclerview == null) {
        break missingId;
      }

      // Only reached when all six views were found; the FrameLayout cast fails with
      // ClassCastException if the root is another type.
      return new FragmentConsolidatedEInvoiceListBinding((FrameLayout) rootView,
          consolidatedEInvoiceListButtonBox, consolidatedEInvoiceListDatePickFromButton,
          consolidatedEInvoiceListDatePickToButton, consolidatedEInvoiceListEmptyText,
          consolidatedEInvoiceListFilterButton, consolidatedEInvoiceListRecyclerview);
    }
    // Only the break path gets here, with id still holding the failed lookup; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
