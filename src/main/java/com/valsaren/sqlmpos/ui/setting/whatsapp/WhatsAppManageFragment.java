/*
 * A settings screen for a WhatsApp API connection defined by a URL, a tenant id and a token. The
 * three text fields are the working copy. They can be filled from the POS profile, from the stored
 * information row, or from link JSON that is pasted or scanned as a QR code. Save writes them to
 * the database and the in-memory profile. Refresh, open-link and test-send each read the fields
 * directly and stop with a toast when the config is incomplete. Asynchronous database and network
 * callbacks check that binding is non-null, which onDestroyView ensures once the view is gone.
 */
package com.valsaren.sqlmpos.ui.setting.whatsapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Information.InformationEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentWhatsappManageBinding;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;
import com.valsaren.sqlmpos.ui.componments.SendWhatsappDialog;
import com.valsaren.sqlmpos.ui.utills.ToastUtils;
import com.valsaren.sqlmpos.ui.utills.WhatsAppOwnAPI;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Settings screen for a WhatsApp API connection. It shows the URL, tenant id and token, queries
 * the tenant's status on the server, opens the tenant page in a WebView and sends a test message.
 * The fields can be filled from a pasted or scanned link JSON and saved as the app's connection.
 */
public class WhatsAppManageFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView. Background and network callbacks use a
     * null binding as the sign that the view is gone.
     */
    private FragmentWhatsappManageBinding binding;
    private MainActivity mainActivity;
    /**
     * Registered in onCreate because registerForActivityResult must be called before the fragment
     * reaches the started state.
     */
    private ActivityResultLauncher<Intent> scanLinkQrLauncher;
    /**
     * The dialog currently open, if any, so onDestroyView can dismiss it. Its dismiss listener
     * clears this field.
     */
    private Dialog webViewDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The link QR carries the same JSON as the link field.
        scanLinkQrLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // The result can arrive after the view is destroyed, or with a cancelled or empty
            // result. Each of those cases is ignored.
            if (binding == null || result.getResultCode() != Activity.RESULT_OK || result.getData() == null) return;
            String scanned = result.getData().getStringExtra("SCAN_RESULT");
            if (scanned == null) return;
            // The scanned text is put in the link field and then parsed by the same path the apply
            // button uses. A bad code therefore shows the same invalid-JSON toast.
            binding.whatsappManageLinkJsonInput.getEditText().setText(scanned);
            applyLinkJson();
        });
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = FragmentWhatsappManageBinding.inflate(inflater, container, false);
        // This cast throws ClassCastException if the fragment is hosted by any other activity. The
        // fragment relies on MainActivity's mainViewModel for the profile.
        mainActivity = (MainActivity) requireActivity();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadConfigToUi();

        binding.whatsappManageRefreshStatusBtn.setOnClickListener(v -> refreshStatus());
        binding.whatsappManageTestSendBtn.setOnClickListener(v -> testSend());
        binding.whatsappManageOpenLinkBtn.setOnClickListener(v -> openTenantLinkIfNeeded());
        binding.whatsappManageApplyJsonBtn.setOnClickListener(v -> applyLinkJson());
        binding.whatsappManageScanQrBtn.setOnClickListener(v ->
                scanLinkQrLauncher.launch(new Intent(requireContext(), MLKitScanActivity.class)));
        binding.whatsappManageSaveBtn.setOnClickListener(v -> saveConfig());
    }

    /** Fills the three fields from the pasted (or scanned) link JSON {"api","tenantId","token"}. */
    private void applyLinkJson() {
        // An empty or whitespace-only field stops here, because safeText trims.
        String json = safeText(binding.whatsappManageLinkJsonInput);
        if (json.isEmpty()) {
            ToastUtils.toastShort(requireActivity(), getString(R.string.string_whatsappManageJsonEmpty));
            return;
        }
        WhatsAppOwnAPI.LinkPayload payload = WhatsAppOwnAPI.parseLinkPayload(json);
        // A parse result of null and a payload with any part that isConfigComplete rejects both
        // count as invalid. In either case the three fields are left as they were.
        if (payload == null || !WhatsAppOwnAPI.isConfigComplete(payload.api, payload.tenantId, payload.token)) {
            ToastUtils.toastShort(requireActivity(), getString(R.string.string_whatsappManageJsonInvalid));
            return;
        }
        // This only fills the fields. Nothing is stored until save is pressed.
        binding.whatsappManageApiUrlInput.getEditText().setText(payload.api.trim());
        binding.whatsappManageTenantIdInput.getEditText().setText(payload.tenantId.trim());
        binding.whatsappManageTokenInput.getEditText().setText(payload.token.trim());
    }

    /** Stores the fields as the connection the app sends with, then checks its status. */
    private void saveConfig() {
        String apiUrl = safeText(binding.whatsappManageApiUrlInput);
        String tenantId = safeText(binding.whatsappManageTenantIdInput);
        String token = safeText(binding.whatsappManageTokenInput);
        if (!WhatsAppOwnAPI.isConfigComplete(apiUrl, tenantId, token)) {
            ToastUtils.toastShort(requireActivity(), getString(R.string.string_whatsappOwnApiConfigMissing));
            return;
        }
        // The database write runs on a worker thread, but join makes the UI thread wait for it.
        // The profile is therefore updated only after the row is written. An interrupt while
        // waiting is rethrown as an unchecked exception.
        Thread thread = new Thread(() -> PosSysDatabase.getInstance(requireContext()).informationDAO()
                .setWhatsAppOwnApiConfig(apiUrl, tenantId, token));
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Keeps the in-memory profile in step with the stored row without reloading it.
        mainActivity.mainViewModel.POSProfile.whatsAppApiUrl = apiUrl;
        mainActivity.mainViewModel.POSProfile.whatsAppTenantId = tenantId;
        mainActivity.mainViewModel.POSProfile.whatsAppToken = token;
        ToastUtils.toastShort(requireActivity(), getString(R.string.string_generalSaveSuccessfully));
        refreshStatus();
    }

    /**
     * Profile values are written first. The database row fills only fields that are still empty,
     * so a non-empty profile value is never replaced by the stored one.
     */
    private void loadConfigToUi() {
        // Seed from the POS profile, then fill still-empty fields from the stored information
        try {
            binding.whatsappManageApiUrlInput.getEditText().setText(nullToEmpty(mainActivity.mainViewModel.POSProfile.whatsAppApiUrl));
            binding.whatsappManageTenantIdInput.getEditText().setText(nullToEmpty(mainActivity.mainViewModel.POSProfile.whatsAppTenantId));
            binding.whatsappManageTokenInput.getEditText().setText(nullToEmpty(mainActivity.mainViewModel.POSProfile.whatsAppToken));
        } catch (Exception ignored) {}

        // Database read off the UI thread. Any exception, including requireActivity failing after
        // detach, is swallowed, and the fields keep the profile values.
        new Thread(() -> {
            try {
                InformationEntity info = PosSysDatabase.getInstance(requireContext()).informationDAO().getInfo();
                if (info == null) return;
                requireActivity().runOnUiThread(() -> {
                    // The fragment's view may have been destroyed while the query ran.
                    if (binding == null) return;
                    if (binding.whatsappManageApiUrlInput.getEditText() != null && safeText(binding.whatsappManageApiUrlInput).isEmpty()) {
                        binding.whatsappManageApiUrlInput.getEditText().setText(nullToEmpty(info.whatsAppApiUrl));
                    }
                    if (binding.whatsappManageTenantIdInput.getEditText() != null && safeText(binding.whatsappManageTenantIdInput).isEmpty()) {
                        binding.whatsappManageTenantIdInput.getEditText().setText(nullToEmpty(info.whatsAppTenantId));
                    }
                    if (binding.whatsappManageTokenInput.getEditText() != null && safeText(binding.whatsappManageTokenInput).isEmpty()) {
                        binding.whatsappManageTokenInput.getEditText().setText(nullToEmpty(info.whatsAppToken));
                    }
                });
            } catch (Exception ignored) {}
        }).start();

        // Runs at once with whatever the profile put in the fields. Values that the database
        // thread fills in later are only checked on the next refresh.
        refreshStatus();
    }

    /**
     * Reads the current field values, not the saved ones, so unsaved edits are what get queried.
     */
    private void refreshStatus() {
        if (binding == null) return;
        String apiUrl = safeText(binding.whatsappManageApiUrlInput);
        String tenantId = safeText(binding.whatsappManageTenantIdInput);
        String token = safeText(binding.whatsappManageTokenInput);

        if (!WhatsAppOwnAPI.isConfigComplete(apiUrl, tenantId, token)) {
            setStatusUi("-", "-", "");
            ToastUtils.toastShort(requireActivity(), getString(R.string.string_whatsappOwnApiConfigMissing));
            binding.whatsappManageOpenLinkBtn.setVisibility(View.GONE);
            return;
        }

        // The button stays disabled until either callback re-enables it, so a second tap cannot
        // start an overlapping request.
        binding.whatsappManageRefreshStatusBtn.setEnabled(false);
        setStatusUi(getString(R.string.string_whatsappManageStatusLoading), "-", "");
        binding.whatsappManageOpenLinkBtn.setVisibility(View.GONE);

        WhatsAppOwnAPI.fetchStatus(requireActivity(), apiUrl, tenantId, token, new Callback<WhatsAppOwnAPI.StatusEnvelope>() {
            @Override
            public void onResponse(@NonNull Call<WhatsAppOwnAPI.StatusEnvelope> call, @NonNull Response<WhatsAppOwnAPI.StatusEnvelope> response) {
                // The response can arrive after onDestroyView. In that case nothing is touched,
                // not even the refresh button.
                if (binding == null) return;
                binding.whatsappManageRefreshStatusBtn.setEnabled(true);

                // A non-2xx code, an empty body and a body without a status are all shown the same
                // way. For example, a 401 displays "HTTP 401" with the server's reason phrase as
                // the error text.
                if (!response.isSuccessful() || response.body() == null || response.body().status == null) {
                    setStatusUi("HTTP " + response.code(), "-", response.message());
                    binding.whatsappManageOpenLinkBtn.setVisibility(View.GONE);
                    return;
                }

                WhatsAppOwnAPI.TenantStatus st = response.body().status;
                String linkedUser;
                // A tenant counts as linked only when it has a user whose id is not blank.
                boolean linked = st.user != null && st.user.id != null && !st.user.id.trim().isEmpty();
                if (linked) {
                    String name = st.user.name == null ? "" : st.user.name;
                    String id = st.user.id;
                    // With name "Shop" and id "123" this gives "Shop (123)". With a null or empty
                    // name it gives just "123".
                    linkedUser = name.isEmpty() ? id : (name + " (" + id + ")");
                } else {
                    linkedUser = "-";
                }
                setStatusUi(nullToEmpty(st.status), linkedUser, nullToEmpty(st.lastError));
                binding.whatsappManageOpenLinkBtn.setVisibility(shouldShowLinkButton(st, linked) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(@NonNull Call<WhatsAppOwnAPI.StatusEnvelope> call, @NonNull Throwable t) {
                if (binding == null) return;
                binding.whatsappManageRefreshStatusBtn.setEnabled(true);
                setStatusUi(getString(R.string.string_generalFail), "-", t.getMessage());
                binding.whatsappManageOpenLinkBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The link button is offered only for an unlinked tenant that is either logged out or has a
     * non-blank QR value. A null loggedOut counts as false.
     */
    private boolean shouldShowLinkButton(WhatsAppOwnAPI.TenantStatus st, boolean isLinked) {
        if (st == null) {
            return false;
        }

        if (isLinked) {
            return false;
        }

        return Boolean.TRUE.equals(st.loggedOut)
                || (st.qr != null && !st.qr.trim().isEmpty());
    }

    private void openTenantLinkIfNeeded() {
        if (binding == null) return;
        String apiUrl = safeText(binding.whatsappManageApiUrlInput);
        String tenantId = safeText(binding.whatsappManageTenantIdInput);
        String token = safeText(binding.whatsappManageTokenInput);

        if (!WhatsAppOwnAPI.isConfigComplete(apiUrl, tenantId, token)) {
            ToastUtils.toastShort(requireActivity(), getString(R.string.string_whatsappOwnApiConfigMissing));
            return;
        }

        // This comes back empty when the URL has no http or https scheme, or when building it
        // throws.
        String linkUrl = buildTenantLinkUrl(apiUrl, tenantId, token);
        if (linkUrl.isEmpty()) {
            ToastUtils.toastShort(requireActivity(), getString(R.string.string_whatsappManageOpenLinkMissing));
            return;
        }

        ToastUtils.toastShort(requireActivity(), getString(R.string.string_whatsappManageOpening));
        // Any failure while building or showing the WebView dialog is swallowed, and only the
        // "opening" toast is seen.
        try {
            showInlineWebView(linkUrl);
        } catch (Exception ignored) {
        }
    }

    private static String buildTenantLinkUrl(String apiUrl, String tenantId, String token) {
        try {
            String base = apiUrl == null ? "" : apiUrl.trim();
            if (base.isEmpty()) return "";
            if (!base.startsWith("http://") && !base.startsWith("https://")) return "";

            while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
            if (base.endsWith("/api")) base = base.substring(0, base.length() - 4);

            return base + "/ui/tenants/" + Uri.encode(tenantId.trim()) + "?token=" + Uri.encode(token.trim());
        } catch (Exception ignored) {
            return "";
        }
    }

    private void showInlineWebView(String url) {
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.webview_dialog_simple, null, false);
        WebView webView = view.findViewById(R.id.webview_simple);
        ProgressBar loading = view.findViewById(R.id.webview_simple_loading);
        TextView error = view.findViewById(R.id.webview_simple_error);

        // Each view from the layout is null-checked, so a missing progress bar or error label only
        // skips that part of the UI.
        if (loading != null) loading.setVisibility(View.VISIBLE);
        if (error != null) error.setVisibility(View.GONE);

        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(true);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setLoadWithOverviewMode(true);
            // A scale of 0 leaves the initial zoom to the WebView's default, which here follows
            // the wide-viewport and overview settings above.
            webView.setInitialScale(0);

            // Each new page load shows the spinner and hides the error; it is cleared on finish.
            // This onReceivedError overload is called for failures of any resource, not only the
            // main page, so one failed sub-resource also shows the error text.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (loading != null) loading.setVisibility(View.VISIBLE);
                    if (error != null) error.setVisibility(View.GONE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (loading != null) loading.setVisibility(View.GONE);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError webResourceError) {
                    if (loading != null) loading.setVisibility(View.GONE);
                    if (error != null) {
                        error.setVisibility(View.VISIBLE);
                        error.setText(getString(R.string.string_whatsappManageOpenLinkFail));
                    }
                }
            });

            webView.loadUrl(url);
        }

        // The dialog is shown first and its window is resized afterwards, because the window
        // layout set on a dialog before it is shown can be replaced when it is shown.
        Dialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setView(view)
                .setPositiveButton(getString(R.string.string_generalClose), (di, w) -> di.dismiss())
                .show();
        webViewDialog = dialog;
        // Stops and destroys the WebView when the dialog closes for any reason. The field is
        // cleared only if it still refers to this dialog, so a newer dialog stays tracked.
        dialog.setOnDismissListener(d -> {
            if (webView != null) {
                webView.stopLoading();
                webView.destroy();
            }
            if (webViewDialog == d) webViewDialog = null;
        });

        try {
            Window w = dialog.getWindow();
            if (w != null) {
                DisplayMetrics dm = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The window is sized from the screen in pixels. For example, 1080 × 2400 gives
                // (int)(1080 × 0.96) = 1036 wide and (int)(2400 × 0.75) = 1800 high.
                int pw = (int) (dm.widthPixels * 0.96f);
                int ph = (int) (dm.heightPixels * 0.75f);
                w.setLayout(pw, ph);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The check uses the current field values. The message text and the send are passed to
     * SendWhatsappDialog together with two null arguments.
     */
    private void testSend() {
        try {
            if (!WhatsAppOwnAPI.isConfigComplete(safeText(binding.whatsappManageApiUrlInput), safeText(binding.whatsappManageTenantIdInput), safeText(binding.whatsappManageTokenInput))) {
                ToastUtils.toastShort(requireActivity(), getString(R.string.string_whatsappOwnApiConfigMissing));
                return;
            }

            String pattern = "yyyy/MM/dd HH:mm:ss";
            // The timestamp uses year/month/day with a 24-hour clock in the device's default
            // locale.
            String currentTimeNow = new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());

            String text = "CompanyName: " + nullToEmpty(mainActivity.mainViewModel.POSProfile.company)
                    + "\nCounterId: " + nullToEmpty(mainActivity.mainViewModel.POSProfile.counterId)
                    + "\nTime: " + currentTimeNow
                    + "\nTesting whatsapp function"
                    + "\nSend By " + mainActivity.getString(R.string.app_name) + " System <No Reply>";

            SendWhatsappDialog dialog = new SendWhatsappDialog(requireActivity(), (MainActivity) requireActivity(), null, null, text);
            dialog.show();
            // The dialog is made non-cancelable after it is shown, so back presses and outside
            // touches do not close it.
            dialog.setCancelable(false);
        } catch (Exception e) {
            ToastUtils.toastShort(requireActivity(), e.getMessage());
        }
    }

    private void setStatusUi(String status, String linkedUser, String lastError) {
        if (binding == null) return;
        binding.whatsappManageStatusText.setText(status);
        binding.whatsappManageLinkedUserText.setText(linkedUser);
        // A null or blank error clears the label rather than leaving the previous text.
        if (lastError != null && !lastError.trim().isEmpty()) {
            binding.whatsappManageLastErrorText.setText(lastError);
        } else {
            binding.whatsappManageLastErrorText.setText("");
        }
    }

    /**
     * Returns the trimmed text, or "" when the layout has no edit text or the text is null.
     * Callers can therefore test isEmpty without null checks.
     */
    private static String safeText(TextInputLayout til) {
        if (til.getEditText() == null || til.getEditText().getText() == null) return "";
        return til.getEditText().getText().toString().trim();
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here also fires the dialog's listener, which destroys the WebView.
        if (webViewDialog != null) {
            webViewDialog.dismiss();
            webViewDialog = null;
        }
        // Cleared last, so callbacks that are still pending see null and return early.
        binding = null;
    }
}
