/*
 * Top-level help screen with three tabs: release notes, the e-invoice help container (which nests
 * its own two-tab pager), and the FAQ. The pager adapter is built in onViewCreated and set before
 * TabLayoutMediator attaches, because attach needs the pager to have an adapter already. Tab
 * titles come from string resources chosen by position.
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

public class HelpFragment extends Fragment {
    FragmentHelpBinding binding;

    private PagerAdapter mPagerAdapter;

    public HelpFragment() {
    }

    public static HelpFragment newInstance() {
        return new HelpFragment();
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
        // Positions 0, 1 and 2 line up with the three addFragment calls in setupViewPager.
        // Reordering the pages means reordering these cases too.
        new TabLayoutMediator(binding.helpTabLayout, binding.helpViewPager, (tab, position) -> {
            switch (position){
                case 0:
                    tab.setText(getString(R.string.string_HelpTabReleaseNote));
                    break;
                case 1:
                    tab.setText(getString(R.string.string_HelpTabEInvoice));
                    break;
                case 2:
                    tab.setText(getString(R.string.string_HelpTabFAQ));
                    break;
                default:
                    break;
            }
        }).attach();
    }

    /**
     * Each view creation builds a new adapter with new page fragments, in the order release notes,
     * e-invoice help, FAQ.
     */
    private void setupViewPager(ViewPager2 viewPager) {
        mPagerAdapter = new PagerAdapter(this);
        mPagerAdapter.addFragment(new ReleaseNotesFragment());
        mPagerAdapter.addFragment(new HelpEInvoiceContainerFragment());
        mPagerAdapter.addFragment(new FAQFragment());
        viewPager.setAdapter(mPagerAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding, so the view tree is not held after the view is destroyed.
        binding = null;
    }

}
