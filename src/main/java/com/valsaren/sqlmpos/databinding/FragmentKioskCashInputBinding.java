/*
 * Binds the fragment_kiosk_cash_input layout to seven typed views under a ConstraintLayout root:
 * one Button, one CardView and five TextViews. inflate builds the tree from the layout resource
 * and calls bind, which looks up each id in turn and only then calls the private constructor, so
 * every field of a returned object is non-null. Views whose id exists but whose type differs from
 * the field type fail with ClassCastException during bind rather than later when used.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class FragmentKioskCashInputBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which the caller adds to the screen; its type follows the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only Button in this layout binding; the other six children are a card and five text views.
   */
  @NonNull
  public final Button kioskCashInputCancelBtn;

  @NonNull
  public final CardView kioskCashInputCard;

  @NonNull
  public final TextView kioskCashInputDue;

  @NonNull
  public final TextView kioskCashInputInserted;

  @NonNull
  public final TextView kioskCashInputRemaining;

  @NonNull
  public final TextView kioskCashInputStatus;

  @NonNull
  public final TextView kioskCashInputTitle;

  /**
   * Private so instances come only through bind; it stores the seven views as given, with no
   * checks of its own.
   */
  private FragmentKioskCashInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button kioskCashInputCancelBtn, @NonNull CardView kioskCashInputCard,
      @NonNull TextView kioskCashInputDue, @NonNull TextView kioskCashInputInserted,
      @NonNull TextView kioskCashInputRemaining, @NonNull TextView kioskCashInputStatus,
      @NonNull TextView kioskCashInputTitle) {
    this.rootView = rootView;
    this.kioskCashInputCancelBtn = kioskCashInputCancelBtn;
    this.kioskCashInputCard = kioskCashInputCard;
    this.kioskCashInputDue = kioskCashInputDue;
    this.kioskCashInputInserted = kioskCashInputInserted;
    this.kioskCashInputRemaining = kioskCashInputRemaining;
    this.kioskCashInputStatus = kioskCashInputStatus;
    this.kioskCashInputTitle = kioskCashInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKioskCashInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKioskCashInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the addView call below so that this call returns the layout's root, which
    // bind needs, and not the parent.
    View root = inflater.inflate(R.layout.fragment_kiosk_cash_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKioskCashInputBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error.
    int id;
    missingId: {
      // Order matters only for the error message: with kioskCashInput_due and kioskCashInput_title
      // both missing, id holds kioskCashInput_due at the break because its lookup comes first.
      id = R.id.kioskCashInput_cancelBtn;
      Button kioskCashInputCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (kioskCashInputCancelBtn == null) {
        break missingId;
      }

      id = R.id.kioskCashInput_card;
      CardView kioskCashInputCard = ViewBindings.findChildViewById(rootView, id);
      if (kioskCashInputCard == null) {
        break missingId;
      }

      id = R.id.kioskCashInput_due;
      TextView kioskCashInputDue = ViewBindings.findChildViewById(rootView, id);
      if (kioskCashInputDue == null) {
        break missingId;
      }

      id = R.id.kioskCashInput_inserted;
      TextView kioskCashInputInserted = ViewBindings.findChildViewById(rootView, id);
      if (kioskCashInputInserted == null) {
        break missingId;
      }

      id = R.id.kioskCashInput_remaining;
      TextView kioskCashInputRemaining = ViewBindings.findChildViewById(rootView, id);
      if (kioskCashInputRemaining == null) {
        break missingId;
      }

      id = R.id.kioskCashInput_status;
      TextView kioskCashInputStatus = ViewBindings.findChildViewById(rootView, id);
      if (kioskCashInputStatus == null) {
        break missingId;
      }

      id = R.id.kioskCashInput_title;
      TextView kioskCashInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (kioskCashInputTitle == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; the cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new FragmentKioskCashInputBinding((ConstraintLayout) rootView, kioskCashInputCancelBtn,
          kioskCashInputCard, kioskCashInputDue, kioskCashInputInserted, kioskCashInputRemaining,
          kioskCashInputStatus, kioskCashInputTitle);
    }
    // Turns the id kept at the break into its full resource name for the message, of the form
    // package:id/kioskCashInput_due.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the name appended, so the failure points at the exact id
    // the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
