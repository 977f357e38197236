/*
 * Hosts two e-invoice help pages, setup then submission, in a ViewPager2 with a tab strip whose
 * labels follow page position. The pager gets its adapter in onViewCreated before
 * TabLayoutMediator attaches, since attach needs an adapter already set. The binding lives from
 * onCreateView until onDestroyView clears it.
 */
package com.valsaren.sqlmpos.ui.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentHelpBinding;
import com.valsaren.sqlmpos.ui.componments.PagerAdapter;

public class HelpEInvoiceContainerFragment extends Fragment {
    FragmentHelpBinding binding;

    private PagerAdapter mPagerAdapter;

    public HelpEInvoiceContainerFragment() {
    }

    public static HelpEInvoiceContainerFragment newInstance() {
        return new HelpEInvoiceContainerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHelpBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager(binding.helpViewPager);
        // Case numbers must match the order of the addFragment calls in setupViewPager. A position
        // without a case leaves its tab unlabeled.
        new TabLayoutMediator(binding.helpTabLayout, binding.helpViewPager, (tab, position) -> {
            switch (position){
                case 0:
                    tab.setText(getString(R.string.string_HelpTabEInvoiceSetUp));
                    break;
                case 1:
                    tab.setText(getString(R.string.string_HelpTabEInvoiceSubmission));
                    break;
                default:
                    break;
            }
        }).attach();
    }

    /**
     * Builds a new adapter on every view creation, with page 0 for setup and page 1 for
     * submission.
     */
    private void setupViewPager(ViewPager2 viewPager) {
        mPagerAdapter = new PagerAdapter(this);
        mPagerAdapter.addFragment(new HelpEInvoiceSetUpFragment());
        mPagerAdapter.addFragment(new HelpEInvoiceSubmissionFragment());
        viewPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding, because the fragment can outlive its view.
        binding = null;
    }

}
