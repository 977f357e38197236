/*
 * Hosts the printer management screen as a ViewPager2 with a single printer list page, wired to a
 * tab strip that stays hidden. onCreateView creates the view binding, and onViewCreated sets up
 * the pager and tab mediator once the views exist. onDestroyView detaches the mediator and drops
 * the adapter and binding, so nothing keeps the old view hierarchy after the view is destroyed.
 */
package com.valsaren.sqlmpos.ui.printerMgmt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.databinding.FragmentPrinterContainerBinding;
import com.valsaren.sqlmpos.ui.componments.PagerAdapter;
import com.valsaren.sqlmpos.ui.printerMgmt.printerList.PrinterListFragment;

public class PrinterContainerFragment extends Fragment {

    public static PrinterContainerFragment newInstance() {
        return new PrinterContainerFragment();
    }

    private PagerAdapter mPagerAdapter;
    private TabLayoutMediator mTabLayoutMediator;
    FragmentPrinterContainerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentPrinterContainerBinding.inflate(inflater, container, false);
        // The tab strip is hidden from the start, though the mediator below still attaches to it
        // and labels its tab.
        binding.printerContainerTabLayout.setVisibility(View.GONE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViewPager(binding.printerContainerViewPager);
        // Built after setupViewPager because attach() throws if the pager has no adapter yet.
        mTabLayoutMediator = new TabLayoutMediator(binding.printerContainerTabLayout,
                binding.printerContainerViewPager,
                (tab, position) -> {
                    // Only position 0 gets a label, matching the single page added in
                    // setupViewPager. Any further page would get an unlabelled tab.
                    switch (position) {
                        case 0:
                            tab.setText(getString(R.string.string_printerMgmtContainerTab0));
                            break;
                    }
                });
        mTabLayoutMediator.attach();
    }

    private void setupViewPager(ViewPager2 viewPager) {
        mPagerAdapter = new PagerAdapter(this);
        PrinterListFragment printerListFragment = new PrinterListFragment();

        mPagerAdapter.addFragment(printerListFragment);

        viewPager.setAdapter(mPagerAdapter);
        viewPager.setOffscreenPageLimit(3); // 预加载3个页面
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The mediator is detached before the adapter is cleared, so it stops listening to a pager
        // that is being torn down.
        if (mTabLayoutMediator != null) {
            mTabLayoutMediator.detach();
            mTabLayoutMediator = null;
        }
        // The fragment outlives its view, so the adapter and binding are cleared here to release
        // the destroyed views.
        binding.printerContainerViewPager.setAdapter(null);
        mPagerAdapter = null;
        binding = null;
    }
}
