/*
 * Shows the help FAQ page, whose address comes from a string resource, in a WebView. The WebView
 * stays hidden behind a loading layout and progress bar until the page reports full progress.
 * Clicked links on the page open in the same WebView. The binding is created in onCreateView and
 * cleared in onDestroyView, so the progress callback checks it before use.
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

public class FAQFragment extends Fragment {
    FragmentFAQBinding binding;

    public FAQFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);




    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFAQBinding.inflate(inflater, container, false);

        // Loading every clicked URL into this view and returning true keeps navigation inside the
        // fragment.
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
                    // Page loading can still report progress after onDestroyView has cleared the
                    // binding; this check skips those calls.
                    if (binding != null) {
                        binding.faqProgressBar.setProgress(progress);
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
        // Starts hidden, so the page appears only when progress reaches 100.
        binding.faqWebView.setVisibility(View.GONE);
        binding.faqWebView.loadUrl(
                requireContext().getString(R.string.string_helpFAQUrl));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
