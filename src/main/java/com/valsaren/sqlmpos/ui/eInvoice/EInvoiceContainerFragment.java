/*
 * Shows two e-invoice pages in a swipeable ViewPager2 with a linked tab strip. onCreateView
 * inflates the view binding, and onViewCreated fills the pager and then attaches a
 * TabLayoutMediator, which sets each tab's text by its position. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.valsaren.sqlmpos.ui.eInvoice;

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
import com.valsaren.sqlmpos.databinding.FragmentEInvoiceContainerBinding;
import com.valsaren.sqlmpos.ui.componments.PagerAdapter;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceList.EInvoiceListFragment;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmission.EInvoiceSubmissionFragment;

/**
 * Drawer destination nav_eInvoiceContainer: tab 0 batch submission, tab 1 the e-invoice list.
 */
public class EInvoiceContainerFragment extends Fragment {
    public static EInvoiceContainerFragment newInstance() {
        return new EInvoiceContainerFragment();
    }

    private PagerAdapter mPagerAdapter;
    FragmentEInvoiceContainerBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the root to the fragment manager, which adds the returned
        // view itself.
        binding = FragmentEInvoiceContainerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must be set before the mediator attaches, because attach reads the adapter's
        // page count to build the tabs.
        setupViewPager(binding.eInvoiceContainerViewPager);
        // Positions follow the addFragment order in setupViewPager.
        new TabLayoutMediator(binding.eInvoiceContainerTabLayout, binding.eInvoiceContainerViewPager, (tab, position) -> {
            switch (position) {
                case 0: tab.setText(getString(R.string.string_eInvoiceContainerTabSubmission)); break;
                case 1: tab.setText(getString(R.string.string_eInvoiceContainerTabList)); break;
            }
        }).attach();
    }

    private void setupViewPager(ViewPager2 mViewPager) {
        mPagerAdapter = new PagerAdapter(this);
        mPagerAdapter.addFragment(new EInvoiceSubmissionFragment());
        mPagerAdapter.addFragment(new EInvoiceListFragment());
        mViewPager.setAdapter(mPagerAdapter);
        // With two pages, a limit of 2 keeps both pages created while the other is shown, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is destroyed while the fragment may live on, so keeping the binding would hold
        // on to the old views.
        binding = null;
    }
}
