/*
 * Binds the views of the fragment_bill_calculator layout to typed public fields. inflate builds
 * the tree from R.layout.fragment_bill_calculator and passes its root to bind. bind looks up each
 * required child by id in a fixed order and either builds the binding or throws, naming the first
 * one absent. constraintLayout is not searched for but taken as the root itself, so it and getRoot
 * return the same object. Every field is non-null once an instance exists, since the private
 * constructor is called only from bind after all lookups succeed.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.divider.MaterialDivider;
import com.valsaren.sqlmpos.R;

/**
 * Holds nothing but view references, so keeping an instance after its views are discarded keeps
 * that whole view tree reachable.
 */
public final class FragmentBillCalculatorBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton Clean;

  @NonNull
  public final MaterialButton add;

  /**
   * Not a child view: bind fills it from the root with a cast, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView currency;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton div;

  @NonNull
  public final MaterialButton dot;

  @NonNull
  public final TextView edit;

  @NonNull
  public final MaterialButton eight;

  @NonNull
  public final MaterialButton equal;

  @NonNull
  public final MaterialButton five;

  @NonNull
  public final MaterialButton four;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  /**
   * Declared as CardView while the two border cards are MaterialCardView; the declared type is
   * what the lookup result is cast to in bind.
   */
  @NonNull
  public final CardView itemLayout;

  @NonNull
  public final MaterialDivider materialDivider;

  @NonNull
  public final MaterialButton mul;

  @NonNull
  public final MaterialButton nine;

  @NonNull
  public final MaterialButton one;

  @NonNull
  public final MaterialButton percentage;

  @NonNull
  public final TextView price;

  @NonNull
  public final MaterialCardView priceBorderFlashCard;

  @NonNull
  public final TextView productlistDescription;

  @NonNull
  public final TextView productlistProductname;

  @NonNull
  public final TextView productlistUOM;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final MaterialCardView quantityBorderFlashCard;

  @NonNull
  public final HorizontalScrollView scrollable;

  @NonNull
  public final MaterialButton seven;

  @NonNull
  public final MaterialButton six;

  @NonNull
  public final ImageButton speak;

  @NonNull
  public final MaterialButton sub;

  @NonNull
  public final MaterialButton three;

  @NonNull
  public final MaterialButton two;

  @NonNull
  public final TextView view;

  @NonNull
  public final MaterialButton zero;

  @NonNull
  public final MaterialButton zerozero;

  /**
   * Private, so instances come only from bind, and it stores its arguments unchanged. Many
   * parameters share the type MaterialButton, so a reordered argument in bind would still compile
   * and put a view in the wrong field.
   */
  private FragmentBillCalculatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton Clean, @NonNull MaterialButton add,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView currency,
      @NonNull MaterialButton delete, @NonNull MaterialButton div, @NonNull MaterialButton dot,
      @NonNull TextView edit, @NonNull MaterialButton eight, @NonNull MaterialButton equal,
      @NonNull MaterialButton five, @NonNull MaterialButton four, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull CardView itemLayout,
      @NonNull MaterialDivider materialDivider, @NonNull MaterialButton mul,
      @NonNull MaterialButton nine, @NonNull MaterialButton one, @NonNull MaterialButton percentage,
      @NonNull TextView price, @NonNull MaterialCardView priceBorderFlashCard,
      @NonNull TextView productlistDescription, @NonNull TextView productlistProductname,
      @NonNull TextView productlistUOM, @NonNull TextView quantity,
      @NonNull MaterialCardView quantityBorderFlashCard, @NonNull HorizontalScrollView scrollable,
      @NonNull MaterialButton seven, @NonNull MaterialButton six, @NonNull ImageButton speak,
      @NonNull MaterialButton sub, @NonNull MaterialButton three, @NonNull MaterialButton two,
      @NonNull TextView view, @NonNull MaterialButton zero, @NonNull MaterialButton zerozero) {
    this.rootView = rootView;
    this.Clean = Clean;
    this.add = add;
    this.constraintLayout = constraintLayout;
    this.currency = currency;
    this.delete = delete;
    this.div = div;
    this.dot = dot;
    this.edit = edit;
    this.eight = eight;
    this.equal = equal;
    this.five = five;
    this.four = four;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.itemLayout = itemLayout;
    this.materialDivider = materialDivider;
    this.mul = mul;
    this.nine = nine;
    this.one = one;
    this.percentage = percentage;
    this.price = price;
    this.priceBorderFlashCard = priceBorderFlashCard;
    this.productlistDescription = productlistDescription;
    this.productlistProductname = productlistProductname;
    this.productlistUOM = productlistUOM;
    this.quantity = quantity;
    this.quantityBorderFlashCard = quantityBorderFlashCard;
    this.scrollable = scrollable;
    this.seven = seven;
    this.six = six;
    this.speak = speak;
    this.sub = sub;
    this.three = three;
    this.two = two;
    this.view = view;
    this.zero = zero;
    this.zerozero = zerozero;
  }

  /**
   * Returns the view to place on screen for the whole calculator layout. It is the same object
   * held in constraintLayout, so either reference may be used.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentBillCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false builds layout parameters for parent without attaching.
    // It also keeps the result the layout's own root instead of parent itself.
    View root = inflater.inflate(R.layout.fragment_bill_calculator, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly and null
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws with root already inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains this layout's ids. The lookups below run in the field
   * order and stop at the first required one that is missing.
   */
  @NonNull
  public static FragmentBillCalculatorBinding bind(@NonNull View rootView) {
    // id holds the last required view looked up, so a missing one can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw after it, so only a full set of views builds a binding.
    missingId: {
      // Example: with Clean and zerozero both missing, the break here leaves id at R.id.Clean. The
      // message names Clean, and nothing after it is looked up.
      id = R.id.Clean;
      MaterialButton Clean = ViewBindings.findChildViewById(rootView, id);
      if (Clean == null) {
        break missingId;
      }

      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so id is not changed and no break can happen here.
      // A root that is not a ConstraintLayout throws ClassCastException at this line, before
      // currency or any later view is searched.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.currency;
      TextView currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialButton delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.div;
      MaterialButton div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.dot;
      MaterialButton dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.eight;
      MaterialButton eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.equal;
      MaterialButton equal = ViewBindings.findChildViewById(rootView, id);
      if (equal == null) {
        break missingId;
      }

      id = R.id.five;
      MaterialButton five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.four;
      MaterialButton four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }

      // Guidelines are views in the tree, so they are looked up and required like the buttons; a
      // layout without them fails to bind.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      // findChildViewById is generic, so the assignment casts to the declared CardView. A view of
      // an unrelated class under this id throws ClassCastException here rather than being reported
      // as missing.
      CardView itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.materialDivider;
      MaterialDivider materialDivider = ViewBindings.findChildViewById(rootView, id);
      if (materialDivider == null) {
        break missingId;
      }

      id = R.id.mul;
      MaterialButton mul = ViewBindings.findChildViewById(rootView, id);
      if (mul == null) {
        break missingId;
      }

      id = R.id.nine;
      MaterialButton nine = ViewBindings.findChildViewById(rootView, id);
      if (nine == null) {
        break missingId;
      }

      id = R.id.one;
      MaterialButton one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.percentage;
      MaterialButton percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Underscores in ids are dropped in field names, so price_borderFlashCard is stored in
      // priceBorderFlashCard.
      id = R.id.price_borderFlashCard;
      MaterialCardView priceBorderFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (priceBorderFlashCard == null) {
        break missingId;
      }

      id = R.id.productlist_description;
      TextView productlistDescription = ViewBindings.findChildViewById(rootView, id);
      if (productlistDescription == null) {
        break missingId;
      }

      id = R.id.productlist_productname;
      TextView productlistProductname = ViewBindings.findChildViewById(rootView, id);
      if (productlistProductname == null) {
        break missingId;
      }

      id = R.id.productlist_UOM;
      TextView productlistUOM = ViewBindings.findChildViewById(rootView, id);
      if (productlistUOM == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_borderFlashCard;
      MaterialCardView quantityBorderFlashCard = ViewBindings.findChildViewById(rootView, id);
      if (quantityBorderFlashCard == null) {
        break missingId;
      }

      id = R.id.scrollable;
      HorizontalScrollView scrollable = ViewBindings.findChildViewById(rootView, id);
      if (scrollable == null) {
        break missingId;
      }

      id = R.id.seven;
      MaterialButton seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }

      id = R.id.six;
      MaterialButton six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      // speak is an ImageButton, not a MaterialButton, and the declared type here decides the
      // cast. Changing its widget in the layout to a class that is not an ImageButton means
      // changing this type and its field too.
      id = R.id.speak;
      ImageButton speak = ViewBindings.findChildViewById(rootView, id);
      if (speak == null) {
        break missingId;
      }

      id = R.id.sub;
      MaterialButton sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.three;
      MaterialButton three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.two;
      MaterialButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.zero;
      MaterialButton zero = ViewBindings.findChildViewById(rootView, id);
      if (zero == null) {
        break missingId;
      }

      // Last required lookup; passing this check means the return below runs.
      id = R.id.zerozero;
      MaterialButton zerozero = ViewBindings.findChildViewById(rootView, id);
      if (zerozero == null) {
        break missingId;
      }

      // This second cast repeats the one that produced constraintLayout, so it cannot fail here,
      // and both root references in the new binding point to the same object.
      return new FragmentBillCalculatorBinding((ConstraintLayout) rootView, Clean, add,
          constraintLayout, currency, delete, div, dot, edit, eight, equal, five, four, guideline,
          guideline2, itemLayout, materialDivider, mul, nine, one, percentage, price,
          priceBorderFlashCard, productlistDescription, productlistProductname, productlistUOM,
          quantity, quantityBorderFlashCard, scrollable, seven, six, speak, sub, three, two, view,
          zero, zerozero);
    }
    // getResourceName gives the full package:type/entry name of the id that failed. The local
    // reuses the label's name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it. A mismatch between this class and the layout shows
    // up at bind time rather than when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
