/*
 * Holds typed references to every view of the fragment_product_detail_mgmt layout, so callers read
 * fields instead of searching the view tree. Control starts in either inflate method, which
 * inflates the layout and hands its root to bind; bind can also be called on its own with a view
 * that is already inflated. bind looks up each required child id in a fixed order. Only when all
 * thirty are found does it pass them to the private constructor, so a built instance never has a
 * null field. If any lookup fails, bind throws a NullPointerException naming that id instead of
 * returning a partly filled object.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.MoneyEditText;
import com.valsaren.sqlmpos.ui.componments.MoneyEditTextGeneral;

/**
 * Instances cannot change: every field is final and set once in the constructor. A binding
 * therefore describes one inflated view tree, and a fresh one must be made through bind or inflate
 * whenever the layout is inflated again.
 */
public final class FragmentProductDetailMgmtBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. Its FrameLayout type depends on bind casting the
   * root view, so the layout's top element must be a FrameLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found in bind through R.id.productDetailMgmt_activeBtn. Like every public field here, it is
   * non-null once the object exists, so callers need no null checks.
   */
  @NonNull
  public final Button productDetailMgmtActiveBtn;

  @NonNull
  public final ImageView productDetailMgmtActiveIcon;

  @NonNull
  public final Button productDetailMgmtAddUOMProduct;

  @NonNull
  public final Button productDetailMgmtApplyBtn;

  /**
   * The cost value has two references: this MoneyEditTextGeneral from
   * productDetailMgmt_costEditTextField and the TextInputLayout below from
   * productDetailMgmt_costTextField. Each comes from its own lookup, so renaming either id in the
   * layout makes bind throw.
   */
  @NonNull
  public final MoneyEditTextGeneral productDetailMgmtCostEditTextField;

  @NonNull
  public final TextInputLayout productDetailMgmtCostTextField;

  @NonNull
  public final Button productDetailMgmtDeleteProductBtn;

  @NonNull
  public final Button productDetailMgmtDeleteUOMBtn;

  @NonNull
  public final TextInputLayout productDetailMgmtDescriptionTextField;

  @NonNull
  public final TextInputLayout productDetailMgmtEInvoiceClassification;

  /**
   * Declared as AutoCompleteTextView, so the view with id
   * productDetailMgmt_eInvoiceClassificationEditText must be that class or a subclass, or the
   * assignment in bind fails its cast.
   */
  @NonNull
  public final AutoCompleteTextView productDetailMgmtEInvoiceClassificationEditText;

  @NonNull
  public final ShapeableImageView productDetailMgmtImage;

  @NonNull
  public final Button productDetailMgmtInactiveBtn;

  @NonNull
  public final ImageView productDetailMgmtInactiveIcon;

  @NonNull
  public final LabeledSwitch productDetailMgmtIsBaseUOMSwitch;

  @NonNull
  public final MoneyEditTextGeneral productDetailMgmtMinPriceEditTextField;

  @NonNull
  public final TextInputLayout productDetailMgmtMinPriceTextField;

  @NonNull
  public final MoneyEditTextGeneral productDetailMgmtPriceEditTextField;

  @NonNull
  public final TextInputLayout productDetailMgmtPriceTextField;

  @NonNull
  public final TextView productDetailMgmtProduct;

  @NonNull
  public final ImageButton productDetailMgmtRemoveImageBtn;

  @NonNull
  public final LabeledSwitch productDetailMgmtStockControlSwitch;

  /**
   * Bound separately from productDetailMgmtStockControlSwitch. This class keeps no link between
   * the two, so any parent-child relation comes only from the layout.
   */
  @NonNull
  public final LinearLayout productDetailMgmtStockControlSwitchLinearLayout;

  @NonNull
  public final TextInputLayout productDetailMgmtStockGroupTextField;

  @NonNull
  public final TextInputLayout productDetailMgmtTariffTextField;

  @NonNull
  public final LabeledSwitch productDetailMgmtTaxSwitch;

  @NonNull
  public final TextInputLayout productDetailMgmtTaxTextField;

  /**
   * The cost, price and minimum price inputs are MoneyEditTextGeneral, but this UOM rate input is
   * declared as MoneyEditText. The layout element for productDetailMgmt_UOMRateEditTextField must
   * be of that type, or bind fails with a ClassCastException.
   */
  @NonNull
  public final MoneyEditText productDetailMgmtUOMRateEditTextField;

  @NonNull
  public final TextInputLayout productDetailMgmtUOMRateTextField;

  @NonNull
  public final TextInputLayout productDetailMgmtUOMTextField;

  /**
   * Private, so the only way to get an instance is through bind, directly or via inflate, and bind
   * makes sure every argument was found. The argument order must match the call at the end of
   * bind. Many neighbouring arguments share a type, so swapping two Button or TextInputLayout
   * arguments would still compile but assign the wrong views.
   */
  private FragmentProductDetailMgmtBinding(@NonNull FrameLayout rootView,
      @NonNull Button productDetailMgmtActiveBtn, @NonNull ImageView productDetailMgmtActiveIcon,
      @NonNull Button productDetailMgmtAddUOMProduct, @NonNull Button productDetailMgmtApplyBtn,
      @NonNull MoneyEditTextGeneral productDetailMgmtCostEditTextField,
      @NonNull TextInputLayout productDetailMgmtCostTextField,
      @NonNull Button productDetailMgmtDeleteProductBtn,
      @NonNull Button productDetailMgmtDeleteUOMBtn,
      @NonNull TextInputLayout productDetailMgmtDescriptionTextField,
      @NonNull TextInputLayout productDetailMgmtEInvoiceClassification,
      @NonNull AutoCompleteTextView productDetailMgmtEInvoiceClassificationEditText,
      @NonNull ShapeableImageView productDetailMgmtImage,
      @NonNull Button productDetailMgmtInactiveBtn, @NonNull ImageView productDetailMgmtInactiveIcon,
      @NonNull LabeledSwitch productDetailMgmtIsBaseUOMSwitch,
      @NonNull MoneyEditTextGeneral productDetailMgmtMinPriceEditTextField,
      @NonNull TextInputLayout productDetailMgmtMinPriceTextField,
      @NonNull MoneyEditTextGeneral productDetailMgmtPriceEditTextField,
      @NonNull TextInputLayout productDetailMgmtPriceTextField,
      @NonNull TextView productDetailMgmtProduct,
      @NonNull ImageButton productDetailMgmtRemoveImageBtn,
      @NonNull LabeledSwitch productDetailMgmtStockControlSwitch,
      @NonNull LinearLayout productDetailMgmtStockControlSwitchLinearLayout,
      @NonNull TextInputLayout productDetailMgmtStockGroupTextField,
      @NonNull TextInputLayout productDetailMgmtTariffTextField,
      @NonNull LabeledSwitch productDetailMgmtTaxSwitch,
      @NonNull TextInputLayout productDetailMgmtTaxTextField,
      @NonNull MoneyEditText productDetailMgmtUOMRateEditTextField,
      @NonNull TextInputLayout productDetailMgmtUOMRateTextField,
      @NonNull TextInputLayout productDetailMgmtUOMTextField) {
    this.rootView = rootView;
    this.productDetailMgmtActiveBtn = productDetailMgmtActiveBtn;
    this.productDetailMgmtActiveIcon = productDetailMgmtActiveIcon;
    this.productDetailMgmtAddUOMProduct = productDetailMgmtAddUOMProduct;
    this.productDetailMgmtApplyBtn = productDetailMgmtApplyBtn;
    this.productDetailMgmtCostEditTextField = productDetailMgmtCostEditTextField;
    this.productDetailMgmtCostTextField = productDetailMgmtCostTextField;
    this.productDetailMgmtDeleteProductBtn = productDetailMgmtDeleteProductBtn;
    this.productDetailMgmtDeleteUOMBtn = productDetailMgmtDeleteUOMBtn;
    this.productDetailMgmtDescriptionTextField = productDetailMgmtDescriptionTextField;
    this.productDetailMgmtEInvoiceClassification = productDetailMgmtEInvoiceClassification;
    this.productDetailMgmtEInvoiceClassificationEditText = productDetailMgmtEInvoiceClassificationEditText;
    this.productDetailMgmtImage = productDetailMgmtImage;
    this.productDetailMgmtInactiveBtn = productDetailMgmtInactiveBtn;
    this.productDetailMgmtInactiveIcon = productDetailMgmtInactiveIcon;
    this.productDetailMgmtIsBaseUOMSwitch = productDetailMgmtIsBaseUOMSwitch;
    this.productDetailMgmtMinPriceEditTextField = productDetailMgmtMinPriceEditTextField;
    this.productDetailMgmtMinPriceTextField = productDetailMgmtMinPriceTextField;
    this.productDetailMgmtPriceEditTextField = productDetailMgmtPriceEditTextField;
    this.productDetailMgmtPriceTextField = productDetailMgmtPriceTextField;
    this.productDetailMgmtProduct = productDetailMgmtProduct;
    this.productDetailMgmtRemoveImageBtn = productDetailMgmtRemoveImageBtn;
    this.productDetailMgmtStockControlSwitch = productDetailMgmtStockControlSwitch;
    this.productDetailMgmtStockControlSwitchLinearLayout = productDetailMgmtStockControlSwitchLinearLayout;
    this.productDetailMgmtStockGroupTextField = productDetailMgmtStockGroupTextField;
    this.productDetailMgmtTariffTextField = productDetailMgmtTariffTextField;
    this.productDetailMgmtTaxSwitch = productDetailMgmtTaxSwitch;
    this.productDetailMgmtTaxTextField = productDetailMgmtTaxTextField;
    this.productDetailMgmtUOMRateEditTextField = productDetailMgmtUOMRateEditTextField;
    this.productDetailMgmtUOMRateTextField = productDetailMgmtUOMRateTextField;
    this.productDetailMgmtUOMTextField = productDetailMgmtUOMTextField;
  }

  /**
   * Returns the same view bind received, typed as FrameLayout through a covariant override of
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: null and false mean no layout params come from a
   * container and nothing is attached.
   */
  @NonNull
  public static FragmentProductDetailMgmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductDetailMgmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets LayoutInflater take layout params
    // from the parent yet still return the inflated root. With true it would return the parent
    // instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_product_detail_mgmt, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only below root, so the lookups work the same whether or not root was just
    // attached.
    return bind(root);
  }

  /**
   * Accepts any view whose tree already contains these ids; nothing here checks that the view came
   * from fragment_product_detail_mgmt.
   */
  @NonNull
  public static FragmentProductDetailMgmtBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is declared outside the labelled block so the
    // code after the block can still read which id failed.
    int id;
    // A failed lookup breaks out of this labelled block, skips the return and falls through to the
    // throw. Lookups stop at the first miss, so later ids are not checked. For example, if
    // activeBtn is found but activeIcon is not, id still equals R.id.productDetailMgmt_activeIcon
    // when control reaches the throw.
    missingId: {
      id = R.id.productDetailMgmt_activeBtn;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. It
      // returns null when nothing matches or when rootView is not a ViewGroup. The declared type
      // of the local is enforced by a cast on assignment.
      Button productDetailMgmtActiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtActiveBtn == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_activeIcon;
      ImageView productDetailMgmtActiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtActiveIcon == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_addUOMProduct;
      Button productDetailMgmtAddUOMProduct = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtAddUOMProduct == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_applyBtn;
      Button productDetailMgmtApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtApplyBtn == null) {
        break missingId;
      }

      // The lookups follow the field names in order. That order matters only for which id the
      // error names when several are missing.
      id = R.id.productDetailMgmt_costEditTextField;
      MoneyEditTextGeneral productDetailMgmtCostEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtCostEditTextField == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_costTextField;
      TextInputLayout productDetailMgmtCostTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtCostTextField == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_deleteProductBtn;
      Button productDetailMgmtDeleteProductBtn = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtDeleteProductBtn == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_deleteUOMBtn;
      Button productDetailMgmtDeleteUOMBtn = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtDeleteUOMBtn == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_descriptionTextField;
      TextInputLayout productDetailMgmtDescriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtDescriptionTextField == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_eInvoiceClassification;
      TextInputLayout productDetailMgmtEInvoiceClassification = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtEInvoiceClassification == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_eInvoiceClassificationEditText;
      AutoCompleteTextView productDetailMgmtEInvoiceClassificationEditText = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtEInvoiceClassificationEditText == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_image;
      ShapeableImageView productDetailMgmtImage = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtImage == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_inactiveBtn;
      Button productDetailMgmtInactiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtInactiveBtn == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_inactiveIcon;
      ImageView productDetailMgmtInactiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtInactiveIcon == null) {
        break missingId;
      }

      // LabeledSwitch comes from the angads25 toggle library. A plain Switch with this id in the
      // layout would fail the cast here rather than produce null.
      id = R.id.productDetailMgmt_isBaseUOMSwitch;
      LabeledSwitch productDetailMgmtIsBaseUOMSwitch = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtIsBaseUOMSwitch == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_minPriceEditTextField;
      MoneyEditTextGeneral productDetailMgmtMinPriceEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtMinPriceEditTextField == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_minPriceTextField;
      TextInputLayout productDetailMgmtMinPriceTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtMinPriceTextField == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_priceEditTextField;
      MoneyEditTextGeneral productDetailMgmtPriceEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtPriceEditTextField == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_priceTextField;
      TextInputLayout productDetailMgmtPriceTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtPriceTextField == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_product;
      TextView productDetailMgmtProduct = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtProduct == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_removeImageBtn;
      ImageButton productDetailMgmtRemoveImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtRemoveImageBtn == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_stockControlSwitch;
      LabeledSwitch productDetailMgmtStockControlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtStockControlSwitch == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_stockControlSwitchLinearLayout;
      LinearLayout productDetailMgmtStockControlSwitchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtStockControlSwitchLinearLayout == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_stockGroupTextField;
      TextInputLayout productDetailMgmtStockGroupTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtStockGroupTextField == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_tariffTextField;
      TextInputLayout productDetailMgmtTariffTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtTariffTextField == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_taxSwitch;
      LabeledSwitch productDetailMgmtTaxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtTaxSwitch == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_taxTextField;
      TextInputLayout productDetailMgmtTaxTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtTaxTextField == null) {
        break missingId;
      }

      // These last three lookups must succeed like all the others. A layout that leaves out the
      // UOM views makes bind throw; it never returns a binding with those fields null.
      id = R.id.productDetailMgmt_UOMRateEditTextField;
      MoneyEditText productDetailMgmtUOMRateEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtUOMRateEditTextField == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_UOMRateTextField;
      TextInputLayout productDetailMgmtUOMRateTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtUOMRateTextField == null) {
        break missingId;
      }

      id = R.id.productDetailMgmt_UOMTextField;
      TextInputLayout productDetailMgmtUOMTextField = ViewBindings.findChildViewById(rootView, id);
      if (productDetailMgmtUOMTextField == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast to FrameLayout still throws
      // ClassCastException if the root is another type, even though every child was found.
      return new FragmentProductDetailMgmtBinding((FrameLayout) rootView,
          productDetailMgmtActiveBtn, productDetailMgmtActiveIcon,
          productDetailMgmtAddUOMProduct, productDetailMgmtApplyBtn,
          productDetailMgmtCostEditTextField, productDetailMgmtCostTextField,
          productDetailMgmtDeleteProductBtn, productDetailMgmtDeleteUOMBtn,
          productDetailMgmtDescriptionTextField, productDetailMgmtEInvoiceClassification,
          productDetailMgmtEInvoiceClassificationEditText, productDetailMgmtImage,
          productDetailMgmtInactiveBtn, productDetailMgmtInactiveIcon,
          productDetailMgmtIsBaseUOMSwitch, productDetailMgmtMinPriceEditTextField,
          productDetailMgmtMinPriceTextField, productDetailMgmtPriceEditTextField,
          productDetailMgmtPriceTextField, productDetailMgmtProduct,
          productDetailMgmtRemoveImageBtn, productDetailMgmtStockControlSwitch,
          productDetailMgmtStockControlSwitchLinearLayout, productDetailMgmtStockGroupTextField,
          productDetailMgmtTariffTextField, productDetailMgmtTaxSwitch,
          productDetailMgmtTaxTextField, productDetailMgmtUOMRateEditTextField,
          productDetailMgmtUOMRateTextField, productDetailMgmtUOMTextField);
    }
    // getResourceName turns the failing integer id into its full package:type/entry name, such as
    // one ending in id/productDetailMgmt_activeIcon, which is easier to read in a crash report
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result. Callers that must survive
    // an incomplete layout have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
