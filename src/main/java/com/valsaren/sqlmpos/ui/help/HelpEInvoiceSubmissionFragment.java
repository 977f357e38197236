/*
 * Displays the e-invoice submission guide, loaded from a string resource address, in a WebView.
 * The WebView appears only once loading reaches 100; a progress bar and loading layout show before
 * that. Clicked links stay inside the same WebView. This fragment fills page 1 of the e-invoice
 * help container's pager.
 */
package com.valsaren.sqlmpos.ui.help;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentFAQBinding;

public class HelpEInvoiceSubmissionFragment extends Fragment {
    FragmentFAQBinding binding;

    public HelpEInvoiceSubmissionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);




    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFAQBinding.inflate(inflater, container, false);

        // Loads each clicked URL into this same view and returns true to mark it handled.
        binding.faqWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.faqWebView.setWebChromeClient(new WebChromeClient(){

            public void onProgressChanged(WebView view, int progress) {

                try {
                    // The binding is null once onDestroyView has run, so late progress calls are
                    // ignored.
                    if (binding != null) {
                        binding.faqProgressBar.setProgress(progress);
                        // At 100 the page is revealed and the loading layout removed. Any lower
                        // value keeps the loading layout visible.
                        if (progress == 100) {
                            binding.faqWebView.setVisibility(View.VISIBLE);
                            binding.faqLoadingLayout.setVisibility(View.GONE);
                        } else {
                            binding.faqLoadingLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
                catch (Exception e){
                    Log.e("helpWebView", "onProgressChanged: ",e );
                }
            }
        });
        // Kept hidden until the page finishes loading.
        binding.faqWebView.setVisibility(View.GONE);
        binding.faqWebView.loadUrl(
                requireContext().getString(R.string.string_helpEInvoiceSubmissionUrl));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
