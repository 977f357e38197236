/*
 * Binds the new product form layout to typed fields. The layout holds three Buttons, an
 * ImageButton, a ShapeableImageView, nine TextInputLayouts, three MoneyEditTextGeneral and one
 * MoneyEditText field, an AutoCompleteTextView, a LabeledSwitch and a LinearLayout. inflate
 * produces the FrameLayout-rooted tree and passes it to bind. bind looks up the twenty-one child
 * IDs one after another and builds the binding only when every one resolves. The first ID that
 * resolves to null stops the search and is reported in a NullPointerException, and the fields stay
 * fixed for the binding's lifetime.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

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

public final class FragmentNewProductBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button newProductCancelButton;

  /**
   * Typed as MoneyEditTextGeneral, the same class as the price and minimum price edit fields,
   * whereas the UOM rate edit field is a MoneyEditText.
   */
  @NonNull
  public final MoneyEditTextGeneral newProductCostEditTextField;

  /**
   * Both this outer TextInputLayout and its edit field are bound under separate IDs, as are the
   * price, minimum price and UOM rate pairs.
   */
  @NonNull
  public final TextInputLayout newProductCostTextField;

  @NonNull
  public final Button newProductCreateButton;

  /**
   * Only the TextInputLayout is bound here, with no separate edit field under its own ID; the same
   * holds for product code, stock group and UOM.
   */
  @NonNull
  public final TextInputLayout newProductDescriptionTextField;

  /**
   * Its inner input is bound separately, as the AutoCompleteTextView in the next field.
   */
  @NonNull
  public final TextInputLayout newProductEInvoiceClassification;

  @NonNull
  public final AutoCompleteTextView newProductEInvoiceClassificationEditText;

  @NonNull
  public final ShapeableImageView newProductImage;

  @NonNull
  public final MoneyEditTextGeneral newProductMinPriceEditTextField;

  @NonNull
  public final TextInputLayout newProductMinPriceTextField;

  @NonNull
  public final MoneyEditTextGeneral newProductPriceEditTextField;

  @NonNull
  public final TextInputLayout newProductPriceTextField;

  @NonNull
  public final TextInputLayout newProductProductCodeTextField;

  /**
   * An ImageButton rather than a Button, unlike the cancel, create and scan fields.
   */
  @NonNull
  public final ImageButton newProductRemoveImageBtn;

  @NonNull
  public final Button newProductScanBarcode;

  /**
   * The LabeledSwitch class comes from the com.github.angads25 toggle library, not the platform
   * Switch, so state changes go through that library's API.
   */
  @NonNull
  public final LabeledSwitch newProductStockControlSwitch;

  /**
   * A plain LinearLayout bound under its own ID, separate from the switch field above.
   */
  @NonNull
  public final LinearLayout newProductStockControlSwitchLinearLayout;

  @NonNull
  public final TextInputLayout newProductStockGroupTextField;

  /**
   * This is the only MoneyEditText field; the other three money inputs are MoneyEditTextGeneral,
   * so code that handles them together cannot assume one type.
   */
  @NonNull
  public final MoneyEditText newProductUOMRateEditTextField;

  @NonNull
  public final TextInputLayout newProductUOMRateTextField;

  @NonNull
  public final TextInputLayout newProductUOMTextField;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null. The argument order matches the bind call and the field list.
   */
  private FragmentNewProductBinding(@NonNull FrameLayout rootView,
      @NonNull Button newProductCancelButton,
      @NonNull MoneyEditTextGeneral newProductCostEditTextField,
      @NonNull TextInputLayout newProductCostTextField, @NonNull Button newProductCreateButton,
      @NonNull TextInputLayout newProductDescriptionTextField,
      @NonNull TextInputLayout newProductEInvoiceClassification,
      @NonNull AutoCompleteTextView newProductEInvoiceClassificationEditText,
      @NonNull ShapeableImageView newProductImage,
      @NonNull MoneyEditTextGeneral newProductMinPriceEditTextField,
      @NonNull TextInputLayout newProductMinPriceTextField,
      @NonNull MoneyEditTextGeneral newProductPriceEditTextField,
      @NonNull TextInputLayout newProductPriceTextField,
      @NonNull TextInputLayout newProductProductCodeTextField,
      @NonNull ImageButton newProductRemoveImageBtn, @NonNull Button newProductScanBarcode,
      @NonNull LabeledSwitch newProductStockControlSwitch,
      @NonNull LinearLayout newProductStockControlSwitchLinearLayout,
      @NonNull TextInputLayout newProductStockGroupTextField,
      @NonNull MoneyEditText newProductUOMRateEditTextField,
      @NonNull TextInputLayout newProductUOMRateTextField,
      @NonNull TextInputLayout newProductUOMTextField) {
    this.rootView = rootView;
    this.newProductCancelButton = newProductCancelButton;
    this.newProductCostEditTextField = newProductCostEditTextField;
    this.newProductCostTextField = newProductCostTextField;
    this.newProductCreateButton = newProductCreateButton;
    this.newProductDescriptionTextField = newProductDescriptionTextField;
    this.newProductEInvoiceClassification = newProductEInvoiceClassification;
    this.newProductEInvoiceClassificationEditText = newProductEInvoiceClassificationEditText;
    this.newProductImage = newProductImage;
    this.newProductMinPriceEditTextField = newProductMinPriceEditTextField;
    this.newProductMinPriceTextField = newProductMinPriceTextField;
    this.newProductPriceEditTextField = newProductPriceEditTextField;
    this.newProductPriceTextField = newProductPriceTextField;
    this.newProductProductCodeTextField = newProductProductCodeTextField;
    this.newProductRemoveImageBtn = newProductRemoveImageBtn;
    this.newProductScanBarcode = newProductScanBarcode;
    this.newProductStockControlSwitch = newProductStockControlSwitch;
    this.newProductStockControlSwitchLinearLayout = newProductStockControlSwitchLinearLayout;
    this.newProductStockGroupTextField = newProductStockGroupTextField;
    this.newProductUOMRateEditTextField = newProductUOMRateEditTextField;
    this.newProductUOMRateTextField = newProductUOMRateTextField;
    this.newProductUOMTextField = newProductUOMTextField;
  }

  /**
   * Returns the FrameLayout root without the caller needing a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent is given and nothing is attached, so the caller adds the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of the flag; parent only guides layout params, and addView
    // below does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewProductBinding bind(@NonNull View rootView) {
    // Holds the ID of the view currently being looked up, reported if it is missing.
    @SuppressWarnings("ConstantConditions")
    int id;
    // Twenty-one lookups run in this order, and the first null jumps out of the block with id left
    // on that view. For example, with the cost edit field and the UOM field both absent, the
    // message names newProduct_costEditTextField, which is checked second, and the UOM field,
    // checked last, is never reached.
    missingId: {
      id = R.id.newProduct_cancelButton;
      Button newProductCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (newProductCancelButton == null) {
        break missingId;
      }

      id = R.id.newProduct_costEditTextField;
      // The generic lookup result is cast to MoneyEditTextGeneral on assignment, so a view of
      // another class under this ID throws ClassCastException instead of reaching the missing-view
      // error.
      MoneyEditTextGeneral newProductCostEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (newProductCostEditTextField == null) {
        break missingId;
      }

      id = R.id.newProduct_costTextField;
      TextInputLayout newProductCostTextField = ViewBindings.findChildViewById(rootView, id);
      if (newProductCostTextField == null) {
        break missingId;
      }

      id = R.id.newProduct_createButton;
      Button newProductCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (newProductCreateButton == null) {
        break missingId;
      }

      id = R.id.newProduct_descriptionTextField;
      TextInputLayout newProductDescriptionTextField = ViewBindings.findChildViewById(rootView, id);
      if (newProductDescriptionTextField == null) {
        break missingId;
      }

      id = R.id.newProduct_eInvoiceClassification;
      TextInputLayout newProductEInvoiceClassification = ViewBindings.findChildViewById(rootView, id);
      if (newProductEInvoiceClassification == null) {
        break missingId;
      }

      id = R.id.newProduct_eInvoiceClassificationEditText;
      // Typed as AutoCompleteTextView, so the view under this ID must be of that class or a
      // subclass for the assignment to succeed.
      AutoCompleteTextView newProductEInvoiceClassificationEditText = ViewBindings.findChildViewById(rootView, id);
      if (newProductEInvoiceClassificationEditText == null) {
        break missingId;
      }

      id = R.id.newProduct_image;
      ShapeableImageView newProductImage = ViewBindings.findChildViewById(rootView, id);
      if (newProductImage == null) {
        break missingId;
      }

      id = R.id.newProduct_minPriceEditTextField;
      MoneyEditTextGeneral newProductMinPriceEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (newProductMinPriceEditTextField == null) {
        break missingId;
      }

      id = R.id.newProduct_minPriceTextField;
      TextInputLayout newProductMinPriceTextField = ViewBindings.findChildViewById(rootView, id);
      if (newProductMinPriceTextField == null) {
        break missingId;
      }

      id = R.id.newProduct_priceEditTextField;
      MoneyEditTextGeneral newProductPriceEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (newProductPriceEditTextField == null) {
        break missingId;
      }

      id = R.id.newProduct_priceTextField;
      TextInputLayout newProductPriceTextField = ViewBindings.findChildViewById(rootView, id);
      if (newProductPriceTextField == null) {
        break missingId;
      }

      id = R.id.newProduct_productCodeTextField;
      TextInputLayout newProductProductCodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (newProductProductCodeTextField == null) {
        break missingId;
      }

      id = R.id.newProduct_removeImageBtn;
      ImageButton newProductRemoveImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (newProductRemoveImageBtn == null) {
        break missingId;
      }

      id = R.id.newProduct_scanBarcode;
      Button newProductScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (newProductScanBarcode == null) {
        break missingId;
      }

      id = R.id.newProduct_stockControlSwitch;
      // The assignment cast requires the view under this ID to be a LabeledSwitch or a subclass of
      // it; a platform Switch would fail with ClassCastException.
      LabeledSwitch newProductStockControlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (newProductStockControlSwitch == null) {
        break missingId;
      }

      id = R.id.newProduct_stockControlSwitchLinearLayout;
      LinearLayout newProductStockControlSwitchLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (newProductStockControlSwitchLinearLayout == null) {
        break missingId;
      }

      id = R.id.newProduct_stockGroupTextField;
      TextInputLayout newProductStockGroupTextField = ViewBindings.findChildViewById(rootView, id);
      if (newProductStockGroupTextField == null) {
        break missingId;
      }

      id = R.id.newProduct_UOMRateEditTextField;
      // Cast to MoneyEditText rather than MoneyEditTextGeneral; the view under this ID has to be
      // of that class or a subclass.
      MoneyEditText newProductUOMRateEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (newProductUOMRateEditTextField == null) {
        break missingId;
      }

      id = R.id.newProduct_UOMRateTextField;
      TextInputLayout newProductUOMRateTextField = ViewBindings.findChildViewById(rootView, id);
      if (newProductUOMRateTextField == null) {
        break missingId;
      }

      id = R.id.newProduct_UOMTextField;
      // This is the last lookup, so its ID appears in the error only when the twenty views before
      // it were all found.
      TextInputLayout newProductUOMTextField = ViewBindings.findChildViewById(rootView, id);
      if (newProductUOMTextField == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the FrameLayout cast of the root comes
      // last and throws ClassCastException for any other root type.
      return new FragmentNewProductBinding((FrameLayout) rootView, newProductCancelButton,
          newProductCostEditTextField, newProductCostTextField, newProductCreateButton,
          newProductDescriptionTextField, newProductEInvoiceClassification,
          newProductEInvoiceClassificationEditText, newProductImage,
          newProductMinPriceEditTextField, newProductMinPriceTextField,
          newProductPriceEditTextField, newProductPriceTextField,
          newProductProductCodeTextField, newProductRemoveImageBtn, newProductScanBarcode,
          newProductStockControlSwitch, newProductStockControlSwitchLinearLayout,
          newProductStockGroupTextField, newProductUOMRateEditTextField,
          newProductUOMRateTextField, newProductUOMTextField);
    }
    // The resource name comes from the root's Resources and gives the package:type/entry form of
    // the ID that ended the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
