/*
 * Holds direct references to the views of the fragment_whatsapp_manage layout, so callers can
 * reach its four text inputs, six buttons and three text displays without repeated lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind resolves every view id
 * under that root and only then calls the private constructor, so an instance exists only once all
 * thirteen views were found. If any id is missing, bind stops at the first one in its fixed lookup
 * order and throws a NullPointerException naming that id. getRoot returns the same view that bind
 * received, cast to FrameLayout.
 */
package com.valsaren.sqlmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.R;

public final class FragmentWhatsappManageBinding implements ViewBinding {
  /**
   * The view passed to bind, which must be a FrameLayout for the cast in bind to succeed; getRoot
   * hands it back unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A TextInputLayout is the wrapper around an input, so the typed text is read through its inner
   * edit text (for example getEditText()), which this class does not hold separately.
   */
  @NonNull
  public final TextInputLayout whatsappManageApiUrlInput;

  @NonNull
  public final Button whatsappManageApplyJsonBtn;

  @NonNull
  public final TextView whatsappManageLastErrorText;

  @NonNull
  public final TextInputLayout whatsappManageLinkJsonInput;

  @NonNull
  public final TextView whatsappManageLinkedUserText;

  @NonNull
  public final Button whatsappManageOpenLinkBtn;

  @NonNull
  public final Button whatsappManageRefreshStatusBtn;

  @NonNull
  public final Button whatsappManageSaveBtn;

  @NonNull
  public final Button whatsappManageScanQrBtn;

  @NonNull
  public final TextView whatsappManageStatusText;

  @NonNull
  public final TextInputLayout whatsappManageTenantIdInput;

  @NonNull
  public final Button whatsappManageTestSendBtn;

  @NonNull
  public final TextInputLayout whatsappManageTokenInput;

  private FragmentWhatsappManageBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout whatsappManageApiUrlInput,
      @NonNull Button whatsappManageApplyJsonBtn, @NonNull TextView whatsappManageLastErrorText,
      @NonNull TextInputLayout whatsappManageLinkJsonInput,
      @NonNull TextView whatsappManageLinkedUserText, @NonNull Button whatsappManageOpenLinkBtn,
      @NonNull Button whatsappManageRefreshStatusBtn, @NonNull Button whatsappManageSaveBtn,
      @NonNull Button whatsappManageScanQrBtn, @NonNull TextView whatsappManageStatusText,
      @NonNull TextInputLayout whatsappManageTenantIdInput,
      @NonNull Button whatsappManageTestSendBtn, @NonNull TextInputLayout whatsappManageTokenInput) {
    this.rootView = rootView;
    this.whatsappManageApiUrlInput = whatsappManageApiUrlInput;
    this.whatsappManageApplyJsonBtn = whatsappManageApplyJsonBtn;
    this.whatsappManageLastErrorText = whatsappManageLastErrorText;
    this.whatsappManageLinkJsonInput = whatsappManageLinkJsonInput;
    this.whatsappManageLinkedUserText = whatsappManageLinkedUserText;
    this.whatsappManageOpenLinkBtn = whatsappManageOpenLinkBtn;
    this.whatsappManageRefreshStatusBtn = whatsappManageRefreshStatusBtn;
    this.whatsappManageSaveBtn = whatsappManageSaveBtn;
    this.whatsappManageScanQrBtn = whatsappManageScanQrBtn;
    this.whatsappManageStatusText = whatsappManageStatusText;
    this.whatsappManageTenantIdInput = whatsappManageTenantIdInput;
    this.whatsappManageTestSendBtn = whatsappManageTestSendBtn;
    this.whatsappManageTokenInput = whatsappManageTokenInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatsappManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatsappManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_whatsapp_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before bind, so a missing view still throws after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWhatsappManageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control falls
    // through to the throw below with id still set to the view that was not found.
    missingId: {
      id = R.id.whatsappManage_apiUrlInput;
      TextInputLayout whatsappManageApiUrlInput = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageApiUrlInput == null) {
        break missingId;
      }

      id = R.id.whatsappManage_applyJsonBtn;
      Button whatsappManageApplyJsonBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageApplyJsonBtn == null) {
        break missingId;
      }

      id = R.id.whatsappManage_lastErrorText;
      TextView whatsappManageLastErrorText = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageLastErrorText == null) {
        break missingId;
      }

      id = R.id.whatsappManage_linkJsonInput;
      TextInputLayout whatsappManageLinkJsonInput = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageLinkJsonInput == null) {
        break missingId;
      }

      id = R.id.whatsappManage_linkedUserText;
      TextView whatsappManageLinkedUserText = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageLinkedUserText == null) {
        break missingId;
      }

      id = R.id.whatsappManage_openLinkBtn;
      Button whatsappManageOpenLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageOpenLinkBtn == null) {
        break missingId;
      }

      id = R.id.whatsappManage_refreshStatusBtn;
      Button whatsappManageRefreshStatusBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageRefreshStatusBtn == null) {
        break missingId;
      }

      id = R.id.whatsappManage_saveBtn;
      Button whatsappManageSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageSaveBtn == null) {
        break missingId;
      }

      id = R.id.whatsappManage_scanQrBtn;
      Button whatsappManageScanQrBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageScanQrBtn == null) {
        break missingId;
      }

      id = R.id.whatsappManage_statusText;
      TextView whatsappManageStatusText = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageStatusText == null) {
        break missingId;
      }

      id = R.id.whatsappManage_tenantIdInput;
      TextInputLayout whatsappManageTenantIdInput = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageTenantIdInput == null) {
        break missingId;
      }

      id = R.id.whatsappManage_testSendBtn;
      Button whatsappManageTestSendBtn = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageTestSendBtn == null) {
        break missingId;
      }

      id = R.id.whatsappManage_tokenInput;
      TextInputLayout whatsappManageTokenInput = ViewBindings.findChildViewById(rootView, id);
      if (whatsappManageTokenInput == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all thirteen lookups pass; a root of another type
      // fails here with a ClassCastException rather than the missing-view message.
      return new FragmentWhatsappManageBinding((FrameLayout) rootView, whatsappManageApiUrlInput,
          whatsappManageApplyJsonBtn, whatsappManageLastErrorText, whatsappManageLinkJsonInput,
          whatsappManageLinkedUserText, whatsappManageOpenLinkBtn, whatsappManageRefreshStatusBtn,
          whatsappManageSaveBtn, whatsappManageScanQrBtn, whatsappManageStatusText,
          whatsappManageTenantIdInput, whatsappManageTestSendBtn, whatsappManageTokenInput);
    }
    // Converts the numeric id into its "package:id/entry" resource name for the message. For
    // example, if both the save button and the token input are absent, the save button is
    // reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
