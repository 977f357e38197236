/*
 * Shows a web contact form in a WebView and switches to a native fallback panel, with
 * open-in-browser and retry buttons, when the page reports an error, loads with almost no text, or
 * does not finish before a timeout. onViewCreated wires the buttons, configures the WebView, then
 * calls loadContactPage, which shows the loading layer and posts a timeout on the loading layout.
 * The WebViewClient callbacks then either hide the loading layer after a content check or call
 * showFallback. The two Runnable fields are shared tokens, so any path can cancel pending posts.
 * Every callback returns early once onDestroyView has cleared binding.
 */
package com.valsaren.sqlmpos.ui.contactUs;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentContactUsBinding;

import java.util.Locale;

public class ContactUsFragment extends Fragment {

    private static final String TAG = "ContactUsWebView";

    /**
     * Non-null only between onCreateView and onDestroyView; WebView callbacks and posted runnables
     * check it because they can arrive after the view is gone.
     */
    private FragmentContactUsBinding binding;
    /**
     * URL of the latest loadUrl call; null until the first load, in which case
     * openContactUrlExternally rebuilds it.
     */
    private String contactUrl;

    /**
     * Kept as fields so the same instances given to postDelayed can later be cancelled with
     * removeCallbacks; a fresh lambda at each call would not match the pending post.
     */
    private final Runnable hideLoadingRunnable = this::hideLoading;
    private final Runnable showFallbackRunnable = () -> showFallback(null);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentContactUsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One resource flag picks both the fallback message text and whether the website button is
        // shown; its click listener is attached only when the button is visible.
        boolean showWebsiteLink = shouldShowWebsiteLink();
        binding.contactUsFallbackMessage.setText(showWebsiteLink
                ? R.string.string_contactUsFallbackMessage
                : R.string.string_contactUsFallbackMessageNoWebsite);
        binding.contactUsOpenWebsiteBtn.setVisibility(showWebsiteLink ? View.VISIBLE : View.GONE);

        binding.contactUsOpenBrowserBtn.setOnClickListener(v -> openContactUrlExternally());
        if (showWebsiteLink) {
            binding.contactUsOpenWebsiteBtn.setOnClickListener(v ->
                    openUrlExternally("https://www.vendor.example/"));
        }
        // Retry reruns the whole load, which also restarts the timeout.
        binding.contactUsRetryBtn.setOnClickListener(v -> loadContactPage());

        setupWebView();
        loadContactPage();
    }

    private void setupWebView() {
        WebSettings settings = binding.contactUsWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setDatabaseEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkLoads(false);
        // API 23 and below get a software layer; the same threshold is used by
        // isLegacyWebViewDevice for the shorter timeout and the injected style.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            binding.contactUsWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        binding.contactUsWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load http and https itself. Any other scheme is
                // handed to another app through ACTION_VIEW, and true is returned even when that
                // fails, so the WebView never tries to load such a URL.
                if (url == null) {
                    return false;
                }
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                } catch (Exception e) {
                    Log.w(TAG, "Unable to open external contact link: " + url, e);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (binding == null) {
                    return;
                }
                // Every page start hides a fallback that may be showing and brings the loading
                // layer back.
                binding.contactUsFallbackLayout.setVisibility(View.GONE);
                binding.contactUsLoadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (binding == null) {
                    return;
                }
                // The style is injected only on legacy devices; the body-text check then decides
                // between hiding the loading layer and showing the fallback.
                injectLegacyReadableStyle(view);
                verifyContactContentVisible(view);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.w(TAG, "Contact page load error " + errorCode + ": " + description
                        + " url=" + failingUrl);
                // Only failures with a null URL or a URL on the contact embed path switch to the
                // fallback. A failing resource from any other path is only logged, and the page
                // keeps loading.
                if (failingUrl == null || failingUrl.contains("/embed/contact")) {
                    showFallback(description);
                }
            }

        });
    }

    private void loadContactPage() {
        if (binding == null) {
            return;
        }

        // Only the language query value varies between loads.
        String lang = getWidgetLanguage();
        contactUrl = buildIframeUrl(lang);
        binding.contactUsFallbackLayout.setVisibility(View.GONE);
        binding.contactUsLoadingLayout.setVisibility(View.VISIBLE);
        // Clears posts left by an earlier attempt, so an old timeout cannot cover the new load
        // with the fallback. The new timeout is 8000 ms on legacy devices and 15000 ms otherwise.
        // hideLoading cancels it on success.
        binding.contactUsLoadingLayout.removeCallbacks(hideLoadingRunnable);
        binding.contactUsLoadingLayout.removeCallbacks(showFallbackRunnable);
        binding.contactUsLoadingLayout.postDelayed(showFallbackRunnable,
                isLegacyWebViewDevice() ? 8000 : 15000);
        binding.contactUsWebView.loadUrl(contactUrl);
    }

    private String buildIframeUrl(String lang) {
        // For example, a device language of ms gives a URL ending in ?lang=ms followed by the
        // fixed product, tags and country-code parameters.
        return "https://www.vendor.example/embed/contact"
                + "?lang=" + lang
                + "&product=SQL%20mPOS"
                + "&tags=Demo,SQL%20mPOS"
                + "&default_country_code=%2B60";
    }

    private String getWidgetLanguage() {
        // Compared case-insensitively; any language other than zh or ms, for example fr, gives en.
        String currentLang = Locale.getDefault().getLanguage();
        if ("zh".equalsIgnoreCase(currentLang)) {
            return "zh";
        } else if ("ms".equalsIgnoreCase(currentLang)) {
            return "ms";
        }
        return "en";
    }

    private void hideLoading() {
        if (binding == null) {
            return;
        }
        // Cancelling the pending timeout here is what stops a successful load from later turning
        // into the fallback.
        binding.contactUsLoadingLayout.removeCallbacks(showFallbackRunnable);
        binding.contactUsLoadingLayout.setVisibility(View.GONE);
    }

    private void showFallback(@Nullable String reason) {
        if (binding == null) {
            return;
        }
        // The reason is null when the timeout fires, so only the base message is logged.
        Log.w(TAG, "Showing native contact fallback" + (reason == null ? "" : ": " + reason));
        // Both runnables are cancelled, so a pending hide or a second timeout cannot change the
        // panel after the fallback is shown.
        binding.contactUsLoadingLayout.removeCallbacks(hideLoadingRunnable);
        binding.contactUsLoadingLayout.removeCallbacks(showFallbackRunnable);
        binding.contactUsLoadingLayout.setVisibility(View.GONE);
        binding.contactUsFallbackLayout.setVisibility(View.VISIBLE);
    }

    private void openContactUrlExternally() {
        // Covers a tap on the browser button before any load has set contactUrl.
        String url = contactUrl != null ? contactUrl : buildIframeUrl(getWidgetLanguage());
        openUrlExternally(url);
    }

    private void openUrlExternally(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            Log.w(TAG, "Unable to open contact URL in browser: " + url, e);
            Toast.makeText(requireContext(), R.string.string_contactUsLoadError, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On API 23 and below, appends a style element to the page head that forces opaque, visible
     * text and fixed colors on common elements. The null callback ignores the script result, and a
     * failure is only logged.
     */
    private void injectLegacyReadableStyle(WebView view) {
        if (!isLegacyWebViewDevice()) {
            return;
        }
        try {
            view.evaluateJavascript(
                    "(function(){"
                            + "var s=document.createElement('style');"
                            + "s.innerHTML='"
                            + "html,body{background:#fff!important;color:#180042!important;min-height:100%!important;}"
                            + "body,main,form,div,label,span,p{color:#180042!important;opacity:1!important;visibility:visible!important;}"
                            + "input,textarea,button{background:#fff!important;color:#180042!important;border:1px solid #b7d7f5!important;}"
                            + "button[type=submit]{background:#3c8367!important;color:#fff!important;border-color:#3c8367!important;}"
                            + ".contact-tag--active{background:#e7f6ef!important;color:#065f46!important;}"
                            + "';"
                            + "document.head.appendChild(s);"
                            + "})()",
                    null
            );
        } catch (Exception e) {
            Log.w(TAG, "Unable to inject legacy contact style", e);
        }
    }

    /**
     * The script returns the trimmed body text length, which arrives as a string in the callback.
     * More than 20 characters counts as loaded, and hideLoading is posted 350 ms later. A length
     * of 20 or less, for example 0 for an empty body, shows the fallback.
     */
    private void verifyContactContentVisible(WebView view) {
        try {
            view.evaluateJavascript(
                    "(function(){"
                            + "return document.body ? (document.body.innerText || '').trim().length : 0;"
                            + "})()",
                    value -> {
                        if (binding == null) {
                            return;
                        }
                        int textLength = parseJavascriptInt(value);
                        if (textLength > 20) {
                            binding.contactUsLoadingLayout.postDelayed(hideLoadingRunnable, 350);
                        } else {
                            showFallback("blank body");
                        }
                    }
            );
        } catch (Exception e) {
            // If evaluateJavascript itself throws, legacy devices show the fallback, while newer
            // devices treat the page as visible and hide the loading layer after 350 ms.
            Log.w(TAG, "Unable to verify contact content", e);
            if (isLegacyWebViewDevice()) {
                showFallback(e.toString());
            } else {
                binding.contactUsLoadingLayout.postDelayed(hideLoadingRunnable, 350);
            }
        }
    }

    /**
     * Every non-digit is removed before parsing, so a quoted result such as "42" gives 42 and -5
     * gives 5. Null, a result with no digits, or more than the int range, such as 99999999999,
     * gives 0.
     */
    private int parseJavascriptInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Integer.parseInt(value.replaceAll("[^0-9]", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    private boolean isLegacyWebViewDevice() {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M;
    }

    private boolean shouldShowWebsiteLink() {
        return getResources().getBoolean(R.bool.show_contact_website_link);
    }

    @Override
    public void onDestroyView() {
        // Pending posts are cancelled before the WebView is destroyed. The client is detached so
        // that late page events no longer reach this fragment. Clearing binding then makes any
        // remaining callbacks return early.
        if (binding != null) {
            binding.contactUsLoadingLayout.removeCallbacks(hideLoadingRunnable);
            binding.contactUsLoadingLayout.removeCallbacks(showFallbackRunnable);
            binding.contactUsWebView.stopLoading();
            binding.contactUsWebView.setWebViewClient(null);
            binding.contactUsWebView.destroy();
            binding = null;
        }
        super.onDestroyView();
    }
}
