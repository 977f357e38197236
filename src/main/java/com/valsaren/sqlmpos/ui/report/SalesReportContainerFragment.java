/*
 * Hosts the sales report screen. It inflates a view binding, fills a ViewPager2 with hourly, daily
 * and monthly report pages through the pager adapter borrowed from product management, and links a
 * tab strip whose labels are chosen by page position. The binding is shared state: it is set in
 * onCreateView, read in onViewCreated and cleared in onDestroyView.
 */
package com.valsaren.sqlmpos.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentSalesReportBinding;
import com.valsaren.sqlmpos.ui.productMgmt.ProductMgmtPagerAdapter;
import com.valsaren.sqlmpos.ui.report.dailyReport.DailyReportFragment;
import com.valsaren.sqlmpos.ui.report.hourlyReport.HourlyReportFragment;
import com.valsaren.sqlmpos.ui.report.monthlyReport.MonthlyReportFragment;

public class SalesReportContainerFragment extends Fragment {

    private FragmentSalesReportBinding binding;
    private ProductMgmtPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSalesReportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws if the ViewPager2 has no adapter yet.
        setupViewPager(binding.salesReportViewPager);
        new TabLayoutMediator(binding.salesReportTabLayout, binding.salesReportViewPager,
                (tab, position) -> {
                    // Labels depend on the order pages were added in setupViewPager: 0 is hourly,
                    // 1 is daily, and any other position, here only 2, is monthly. Reordering the
                    // pages means changing this mapping too.
                    if (position == 0) tab.setText(getString(R.string.string_reportTabHourly));
                    else if (position == 1) tab.setText(getString(R.string.string_reportTabDaily));
                    else tab.setText(getString(R.string.string_reportTabMonthly));
                }).attach();
    }

    private void setupViewPager(ViewPager2 viewPager) {
        pagerAdapter = new ProductMgmtPagerAdapter(this); // This expects a Fragment in its constructor
        pagerAdapter.addFragment(new HourlyReportFragment());
        pagerAdapter.addFragment(new DailyReportFragment());
        pagerAdapter.addFragment(new MonthlyReportFragment());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the visible one alive, so swiping from daily keeps both
        // hourly and monthly built.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be collected while the fragment
        // instance itself survives.
        binding = null;
    }
}
