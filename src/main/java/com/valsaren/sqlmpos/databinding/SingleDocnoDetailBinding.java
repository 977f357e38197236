/*
 * Binds the single_docno_detail layout, a ConstraintLayout with a date text, a next-number text, a
 * next-number card and a drag_item card. inflate builds the layout and calls bind. bind finds the
 * four children in declaration order and throws a NullPointerException naming the first missing
 * id. Otherwise it returns a binding whose fields are all non-null.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valsaren.sqlmpos.R;

public final class SingleDocnoDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView docNoDetailDate;

  @NonNull
  public final TextView docNoDetailNextNumber;

  /**
   * Bound apart from docNoDetailNextNumber, so callers get the card as well as the text; the
   * layout must declare a CardView at docNoDetail_NextNumberCardView, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final CardView docNoDetailNextNumberCardView;

  @NonNull
  public final CardView dragItem;

  private SingleDocnoDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView docNoDetailDate, @NonNull TextView docNoDetailNextNumber,
      @NonNull CardView docNoDetailNextNumberCardView, @NonNull CardView dragItem) {
    this.rootView = rootView;
    this.docNoDetailDate = docNoDetailDate;
    this.docNoDetailNextNumber = docNoDetailNextNumber;
    this.docNoDetailNextNumberCardView = docNoDetailNextNumberCardView;
    this.dragItem = dragItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleDocnoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleDocnoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout params come from parent even though attaching waits for the check below; a
    // true attachToParent with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.single_docno_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleDocnoDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.docNoDetail_date;
      TextView docNoDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (docNoDetailDate == null) {
        break missingId;
      }

      id = R.id.docNoDetail_NextNumber;
      TextView docNoDetailNextNumber = ViewBindings.findChildViewById(rootView, id);
      if (docNoDetailNextNumber == null) {
        break missingId;
      }

      id = R.id.docNoDetail_NextNumberCardView;
      CardView docNoDetailNextNumberCardView = ViewBindings.findChildViewById(rootView, id);
      if (docNoDetailNextNumberCardView == null) {
        break missingId;
      }

      // The counter row binding also looks up drag_item; each lookup searches only beneath its own
      // rootView, so the shared id does not clash.
      id = R.id.drag_item;
      CardView dragItem = ViewBindings.findChildViewById(rootView, id);
      if (dragItem == null) {
        break missingId;
      }

      // Reached only with all four views found; the root must be a ConstraintLayout, or the cast
      // throws a ClassCastException.
      return new SingleDocnoDetailBinding((ConstraintLayout) rootView, docNoDetailDate,
          docNoDetailNextNumber, docNoDetailNextNumberCardView, dragItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
