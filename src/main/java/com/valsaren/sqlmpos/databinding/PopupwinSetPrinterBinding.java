/*
 * Exposes the eighteen child views of the popupwin_set_printer layout, rooted at a LinearLayout,
 * as typed public final fields. These include an ExpandableTextView from the io.github.glailton
 * library alongside platform and Material text widgets. Either inflate overload builds the view
 * tree and passes it to bind, which looks up each child by resource ID in field order and only
 * then calls the private constructor. A missing ID ends the lookups at once and raises a
 * NullPointerException naming that resource, so a partly filled binding is never returned. Field
 * names follow the view IDs, including their leading capital letters, and the class stores nothing
 * beyond the view references.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

import io.github.glailton.expandabletextview.ExpandableTextView;

/**
 * Built only through bind, since the constructor is private. Every field is final and assigned
 * once, so a binding keeps pointing at the views found when it was created.
 */
public final class PopupwinSetPrinterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot with its concrete LinearLayout type. bind casts the
   * supplied root to this type only after all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button SetPrintWidthPixelPopUpWinCancelBtn;

  /**
   * Typed as the library's ExpandableTextView, so bind fails with ClassCastException if the view
   * under this ID is of another class.
   */
  @NonNull
  public final ExpandableTextView SetPrintWidthPixelPopUpWinDescription;

  @NonNull
  public final Button SetPrintWidthPixelPopUpWinSaveBtn;

  /**
   * Each input field and its TextInputLayout are bound as two separate fields. Each has its own ID
   * and its own lookup in bind, and either one missing stops binding.
   */
  @NonNull
  public final TextInputEditText SetPrinterPopUpWinPrintCustomizeWidthEditTextField;

  @NonNull
  public final TextInputLayout SetPrinterPopUpWinPrintCustomizeWidthTextField;

  @NonNull
  public final TextInputEditText SetPrinterPopUpWinPrinterCharsetEncodingIdEditTextField;

  @NonNull
  public final TextInputLayout SetPrinterPopUpWinPrinterCharsetEncodingIdTextField;

  @NonNull
  public final TextInputEditText SetPrinterPopUpWinPrinterCharsetEncodingNameEditTextField;

  @NonNull
  public final TextInputLayout SetPrinterPopUpWinPrinterCharsetEncodingNameTextField;

  /**
   * A plain EditText rather than TextInputEditText, so these three entries are exposed through the
   * platform widget type.
   */
  @NonNull
  public final EditText SetPrinterPopUpWinPrinterDPI;

  @NonNull
  public final EditText SetPrinterPopUpWinPrinterNbrCharactersPerLine;

  @NonNull
  public final EditText SetPrinterPopUpWinPrinterWidthMM;

  @NonNull
  public final TextView SetPrinterPopUpWinTitlePrinterDPI;

  @NonNull
  public final TextView SetPrinterPopUpWinTitlePrinterNbrCharactersPerLine;

  @NonNull
  public final TextView SetPrinterPopUpWinTitlePrinterWidthMM;

  @NonNull
  public final TextView SetPrinterPopUpWinTitleUseDefault;

  @NonNull
  public final Button SetPrinterPopUpWinUseDefault58mmBtn;

  @NonNull
  public final Button SetPrinterPopUpWinUseDefault80mmBtn;

  /**
   * Receives the views in the same order bind finds them. It does no checks itself, relying on
   * bind to stop before this call when any lookup returned null.
   */
  private PopupwinSetPrinterBinding(@NonNull LinearLayout rootView,
      @NonNull Button SetPrintWidthPixelPopUpWinCancelBtn,
      @NonNull ExpandableTextView SetPrintWidthPixelPopUpWinDescription,
      @NonNull Button SetPrintWidthPixelPopUpWinSaveBtn,
      @NonNull TextInputEditText SetPrinterPopUpWinPrintCustomizeWidthEditTextField,
      @NonNull TextInputLayout SetPrinterPopUpWinPrintCustomizeWidthTextField,
      @NonNull TextInputEditText SetPrinterPopUpWinPrinterCharsetEncodingIdEditTextField,
      @NonNull TextInputLayout SetPrinterPopUpWinPrinterCharsetEncodingIdTextField,
      @NonNull TextInputEditText SetPrinterPopUpWinPrinterCharsetEncodingNameEditTextField,
      @NonNull TextInputLayout SetPrinterPopUpWinPrinterCharsetEncodingNameTextField,
      @NonNull EditText SetPrinterPopUpWinPrinterDPI,
      @NonNull EditText SetPrinterPopUpWinPrinterNbrCharactersPerLine,
      @NonNull EditText SetPrinterPopUpWinPrinterWidthMM,
      @NonNull TextView SetPrinterPopUpWinTitlePrinterDPI,
      @NonNull TextView SetPrinterPopUpWinTitlePrinterNbrCharactersPerLine,
      @NonNull TextView SetPrinterPopUpWinTitlePrinterWidthMM,
      @NonNull TextView SetPrinterPopUpWinTitleUseDefault,
      @NonNull Button SetPrinterPopUpWinUseDefault58mmBtn,
      @NonNull Button SetPrinterPopUpWinUseDefault80mmBtn) {
    // Only stores references and sets no listeners, text or other state, so configuring the
    // widgets is left to the caller after bind returns.
    this.rootView = rootView;
    this.SetPrintWidthPixelPopUpWinCancelBtn = SetPrintWidthPixelPopUpWinCancelBtn;
    this.SetPrintWidthPixelPopUpWinDescription = SetPrintWidthPixelPopUpWinDescription;
    this.SetPrintWidthPixelPopUpWinSaveBtn = SetPrintWidthPixelPopUpWinSaveBtn;
    this.SetPrinterPopUpWinPrintCustomizeWidthEditTextField = SetPrinterPopUpWinPrintCustomizeWidthEditTextField;
    this.SetPrinterPopUpWinPrintCustomizeWidthTextField = SetPrinterPopUpWinPrintCustomizeWidthTextField;
    this.SetPrinterPopUpWinPrinterCharsetEncodingIdEditTextField = SetPrinterPopUpWinPrinterCharsetEncodingIdEditTextField;
    this.SetPrinterPopUpWinPrinterCharsetEncodingIdTextField = SetPrinterPopUpWinPrinterCharsetEncodingIdTextField;
    this.SetPrinterPopUpWinPrinterCharsetEncodingNameEditTextField = SetPrinterPopUpWinPrinterCharsetEncodingNameEditTextField;
    this.SetPrinterPopUpWinPrinterCharsetEncodingNameTextField = SetPrinterPopUpWinPrinterCharsetEncodingNameTextField;
    this.SetPrinterPopUpWinPrinterDPI = SetPrinterPopUpWinPrinterDPI;
    this.SetPrinterPopUpWinPrinterNbrCharactersPerLine = SetPrinterPopUpWinPrinterNbrCharactersPerLine;
    this.SetPrinterPopUpWinPrinterWidthMM = SetPrinterPopUpWinPrinterWidthMM;
    this.SetPrinterPopUpWinTitlePrinterDPI = SetPrinterPopUpWinTitlePrinterDPI;
    this.SetPrinterPopUpWinTitlePrinterNbrCharactersPerLine = SetPrinterPopUpWinTitlePrinterNbrCharactersPerLine;
    this.SetPrinterPopUpWinTitlePrinterWidthMM = SetPrinterPopUpWinTitlePrinterWidthMM;
    this.SetPrinterPopUpWinTitleUseDefault = SetPrinterPopUpWinTitleUseDefault;
    this.SetPrinterPopUpWinUseDefault58mmBtn = SetPrinterPopUpWinUseDefault58mmBtn;
    this.SetPrinterPopUpWinUseDefault80mmBtn = SetPrinterPopUpWinUseDefault80mmBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwinSetPrinterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, producing a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwinSetPrinterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot in every case, because LayoutInflater would otherwise return
    // the parent and bind must receive the layout's own root. A parent, when given, still supplies
    // layout params for the new root.
    View root = inflater.inflate(R.layout.popupwin_set_printer, parent, false);
    // Attachment is done by hand. Requesting it with a null parent throws NullPointerException
    // from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwinSetPrinterBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its value survives a break and can name the missing
    // view.
    int id;
    // Eighteen lookups run in field order, and the first one that returns null breaks to the throw
    // below, so only that view is reported even if several are absent. Example: with the
    // description missing, the cancel button lookup succeeds, id is set to the description ID,
    // that lookup returns null, and the break leaves the description ID in id.
    missingId: {
      id = R.id.SetPrintWidthPixelPopUpWin_cancelBtn;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID.
      Button SetPrintWidthPixelPopUpWinCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (SetPrintWidthPixelPopUpWinCancelBtn == null) {
        break missingId;
      }

      id = R.id.SetPrintWidthPixelPopUpWin_description;
      ExpandableTextView SetPrintWidthPixelPopUpWinDescription = ViewBindings.findChildViewById(rootView, id);
      if (SetPrintWidthPixelPopUpWinDescription == null) {
        break missingId;
      }

      id = R.id.SetPrintWidthPixelPopUpWin_saveBtn;
      Button SetPrintWidthPixelPopUpWinSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (SetPrintWidthPixelPopUpWinSaveBtn == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_PrintCustomizeWidthEditTextField;
      // The result is assigned straight to TextInputEditText, so a view of another class under
      // this ID fails on assignment rather than returning null.
      TextInputEditText SetPrinterPopUpWinPrintCustomizeWidthEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinPrintCustomizeWidthEditTextField == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_PrintCustomizeWidthTextField;
      TextInputLayout SetPrinterPopUpWinPrintCustomizeWidthTextField = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinPrintCustomizeWidthTextField == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_PrinterCharsetEncodingIdEditTextField;
      TextInputEditText SetPrinterPopUpWinPrinterCharsetEncodingIdEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinPrinterCharsetEncodingIdEditTextField == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_PrinterCharsetEncodingIdTextField;
      TextInputLayout SetPrinterPopUpWinPrinterCharsetEncodingIdTextField = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinPrinterCharsetEncodingIdTextField == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_PrinterCharsetEncodingNameEditTextField;
      TextInputEditText SetPrinterPopUpWinPrinterCharsetEncodingNameEditTextField = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinPrinterCharsetEncodingNameEditTextField == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_PrinterCharsetEncodingNameTextField;
      TextInputLayout SetPrinterPopUpWinPrinterCharsetEncodingNameTextField = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinPrinterCharsetEncodingNameTextField == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_printerDPI;
      // The three EditText entries and then their four title labels are looked up next. A missing
      // title stops binding just as a missing input does.
      EditText SetPrinterPopUpWinPrinterDPI = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinPrinterDPI == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_printerNbrCharactersPerLine;
      EditText SetPrinterPopUpWinPrinterNbrCharactersPerLine = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinPrinterNbrCharactersPerLine == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_printerWidthMM;
      EditText SetPrinterPopUpWinPrinterWidthMM = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinPrinterWidthMM == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_TitlePrinterDPI;
      TextView SetPrinterPopUpWinTitlePrinterDPI = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinTitlePrinterDPI == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_TitlePrinterNbrCharactersPerLine;
      TextView SetPrinterPopUpWinTitlePrinterNbrCharactersPerLine = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinTitlePrinterNbrCharactersPerLine == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_TitlePrinterWidthMM;
      TextView SetPrinterPopUpWinTitlePrinterWidthMM = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinTitlePrinterWidthMM == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_TitleUseDefault;
      TextView SetPrinterPopUpWinTitleUseDefault = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinTitleUseDefault == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_UseDefault58mmBtn;
      // The two preset buttons are the last lookups, so a layout missing both reports the 58mm
      // button's ID.
      Button SetPrinterPopUpWinUseDefault58mmBtn = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinUseDefault58mmBtn == null) {
        break missingId;
      }

      id = R.id.SetPrinterPopUpWin_UseDefault80mmBtn;
      Button SetPrinterPopUpWinUseDefault80mmBtn = ViewBindings.findChildViewById(rootView, id);
      if (SetPrinterPopUpWinUseDefault80mmBtn == null) {
        break missingId;
      }

      // Reached only with all eighteen references non-null. The root cast throws
      // ClassCastException unless the layout's top view is a LinearLayout.
      return new PopupwinSetPrinterBinding((LinearLayout) rootView,
          SetPrintWidthPixelPopUpWinCancelBtn, SetPrintWidthPixelPopUpWinDescription,
          SetPrintWidthPixelPopUpWinSaveBtn, SetPrinterPopUpWinPrintCustomizeWidthEditTextField,
          SetPrinterPopUpWinPrintCustomizeWidthTextField,
          SetPrinterPopUpWinPrinterCharsetEncodingIdEditTextField,
          SetPrinterPopUpWinPrinterCharsetEncodingIdTextField,
          SetPrinterPopUpWinPrinterCharsetEncodingNameEditTextField,
          SetPrinterPopUpWinPrinterCharsetEncodingNameTextField, SetPrinterPopUpWinPrinterDPI,
          SetPrinterPopUpWinPrinterNbrCharactersPerLine, SetPrinterPopUpWinPrinterWidthMM,
          SetPrinterPopUpWinTitlePrinterDPI, SetPrinterPopUpWinTitlePrinterNbrCharactersPerLine,
          SetPrinterPopUpWinTitlePrinterWidthMM, SetPrinterPopUpWinTitleUseDefault,
          SetPrinterPopUpWinUseDefault58mmBtn, SetPrinterPopUpWinUseDefault80mmBtn);
    }
    // getResourceName maps the numeric ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate are not forced to handle it, and
    // catching it still yields no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
