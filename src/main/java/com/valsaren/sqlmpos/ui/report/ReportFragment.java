/*
 * Hosts the report screen as a tabbed pager. onCreateView inflates the binding, onViewCreated
 * fills the pager through setupViewPager and then labels the tabs, and onDestroyView drops the
 * binding. The tab labels are chosen by position, so they depend on the order in which
 * setupViewPager adds the pages, and both must change together.
 */
package com.valsaren.sqlmpos.ui.report;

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
import com.valsaren.sqlmpos.databinding.FragmentReportBinding;
import com.valsaren.sqlmpos.ui.componments.PagerAdapter;
import com.valsaren.sqlmpos.ui.report.customizeReport.CustomizeReportFragment;

/**
 * Drawer destination nav_report: tab 0 the basic (quick cash-sales) report, tab 1 the advance
 * cash-sales report, tab 2 the hourly/daily/monthly sales charts.
 */
public class ReportFragment extends Fragment {
    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    /**
     * Rebuilt on every view creation with three pages, so positions 0 to 2 are the only ones the
     * pager shows.
     */
    private PagerAdapter mPagerAdapter;
    /**
     * Valid only between onCreateView and onDestroyView; it is null outside that window.
     */
    FragmentReportBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the mediator is attached, because TabLayoutMediator.attach needs the
        // ViewPager2 to already have an adapter and throws otherwise.
        setupViewPager(binding.reportViewPager);
        // Positions follow the addFragment order in setupViewPager.
        new TabLayoutMediator(binding.reportTabLayout, binding.reportViewPager, (tab, position) -> {
            // Any other position would leave its tab without text, but the adapter never holds
            // more than three pages.
            switch (position) {
                case 0: tab.setText(getString(R.string.string_reportTabBasic)); break;
                case 1: tab.setText(getString(R.string.string_reportTabAdvanced)); break;
                case 2: tab.setText(getString(R.string.string_reportTabSalesChart)); break;
            }
        }).attach();
    }

    private void setupViewPager(ViewPager2 mViewPager) {
        // Passes this fragment as the host of the pages, so they live with this screen rather than
        // with the activity.
        mPagerAdapter = new PagerAdapter(this);
        mPagerAdapter.addFragment(CustomizeReportFragment.newInstance(CustomizeReportFragment.TAB_MODE_BASIC));
        mPagerAdapter.addFragment(CustomizeReportFragment.newInstance(CustomizeReportFragment.TAB_MODE_ADVANCE));
        mPagerAdapter.addFragment(new SalesReportContainerFragment());
        mViewPager.setAdapter(mPagerAdapter);
        // The chart pages draw on creation, so only neighbours are kept.
        mViewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared because the fragment can outlive its view on the back stack and must not hold on
        // to the destroyed views.
        binding = null;
    }
}
