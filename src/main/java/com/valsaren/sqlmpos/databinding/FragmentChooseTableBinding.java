/*
 * Gives typed access to the views of the fragment_choose_table layout: an empty-state text, a
 * RecyclerView, and a RadioGroup plus two radio buttons. inflate builds the tree and passes its
 * root to bind, which finds the five children in a fixed order. It builds the binding only if all
 * five are present, and otherwise throws a NullPointerException naming the first missing id. The
 * returned object keeps references into that single tree and exposes the FrameLayout root through
 * getRoot.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentChooseTableBinding implements ViewBinding {
  /**
   * Private root; the cast in bind means the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chooseTableEmptyText;

  @NonNull
  public final RecyclerView chooseTableRecycleview;

  /**
   * The group and both radio buttons are each looked up directly from the root, so every one of
   * them must carry its own id in the layout.
   */
  @NonNull
  public final RadioGroup chooseTableTypeRadioGroup;

  @NonNull
  public final RadioButton chooseTableTypeTableRadio;

  @NonNull
  public final RadioButton chooseTableTypeTakeAwayRadio;

  private FragmentChooseTableBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chooseTableEmptyText, @NonNull RecyclerView chooseTableRecycleview,
      @NonNull RadioGroup chooseTableTypeRadioGroup, @NonNull RadioButton chooseTableTypeTableRadio,
      @NonNull RadioButton chooseTableTypeTakeAwayRadio) {
    this.rootView = rootView;
    this.chooseTableEmptyText = chooseTableEmptyText;
    this.chooseTableRecycleview = chooseTableRecycleview;
    this.chooseTableTypeRadioGroup = chooseTableTypeRadioGroup;
    this.chooseTableTypeTableRadio = chooseTableTypeTableRadio;
    this.chooseTableTypeTakeAwayRadio = chooseTableTypeTakeAwayRadio;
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
  public static FragmentChooseTableBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentChooseTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned View is the layout root, then adds it to
    // parent by hand when asked; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_choose_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseTableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and leave id set to the one being tried, so a break reports that
    // view; e.g. a missing chooseTable_TypeRadioGroup means the empty text and RecyclerView were
    // found and the radio buttons were never checked.
    missingId: {
      id = R.id.chooseTable_emptyText;
      TextView chooseTableEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (chooseTableEmptyText == null) {
        break missingId;
      }

      id = R.id.chooseTable_recycleview;
      RecyclerView chooseTableRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (chooseTableRecycleview == null) {
        break missingId;
      }

      id = R.id.chooseTable_TypeRadioGroup;
      RadioGroup chooseTableTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (chooseTableTypeRadioGroup == null) {
        break missingId;
      }

      id = R.id.chooseTable_TypeTableRadio;
      RadioButton chooseTableTypeTableRadio = ViewBindings.findChildViewById(rootView, id);
      if (chooseTableTypeTableRadio == null) {
        break missingId;
      }

      id = R.id.chooseTable_TypeTakeAwayRadio;
      RadioButton chooseTableTypeTakeAwayRadio = ViewBindings.findChildViewById(rootView, id);
      if (chooseTableTypeTakeAwayRadio == null) {
        break missingId;
      }

      return new FragmentChooseTableBinding((FrameLayout) rootView, chooseTableEmptyText,
          chooseTableRecycleview, chooseTableTypeRadioGroup, chooseTableTypeTableRadio,
          chooseTableTypeTakeAwayRadio);
    }
    // Only reached via a break; resolves the numeric id to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
