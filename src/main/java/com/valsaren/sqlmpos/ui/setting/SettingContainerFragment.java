/*
 * Shows the settings screen as three swipeable tabs: a ViewPager2 filled through PagerAdapter with
 * the general, e-invoice and counter setting fragments, and a TabLayout kept in step with it by
 * TabLayoutMediator. onCreateView inflates the view through view binding, onViewCreated wires the
 * pager and tab labels, and onDestroyView drops the binding.
 */
package com.valsaren.sqlmpos.ui.setting;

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
import com.valsaren.sqlmpos.databinding.FragmentSettingContainerBinding;
import com.valsaren.sqlmpos.ui.componments.PagerAdapter;
import com.valsaren.sqlmpos.ui.setting.counterSetting.SettingCounterFragment;
import com.valsaren.sqlmpos.ui.setting.eInvoiceSetting.EInvoiceSettingFragment;
import com.valsaren.sqlmpos.ui.setting.generalSetting.SettingFragment;

public class SettingContainerFragment extends Fragment {
    public static SettingContainerFragment newInstance(){
        return new SettingContainerFragment();
    }

    private PagerAdapter mPagerAdapter;
    FragmentSettingContainerBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingContainerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must be set before attach below, since TabLayoutMediator.attach fails on a
        // ViewPager2 that has no adapter.
        setupViewPager(binding.settingContainerViewPager);

        new TabLayoutMediator(binding.settingContainerTabLayout, binding.settingContainerViewPager, ((tab, position) -> {
            // Positions follow the order pages are added in setupViewPager, so reordering pages
            // there needs the same change here.
            switch (position){
                case 0: tab.setText(getString(R.string.string_settingContainerTabGeneral)); break;
                case 1: tab.setText(getString(R.string.string_settingContainerTabEInvoice)); break;
                case 2: tab.setText(getString(R.string.string_settingContainerTabCounter)); break;
            }
        })).attach();
    }

    private void setupViewPager(ViewPager2 mViewPager) {
        mPagerAdapter = new PagerAdapter(this);
        SettingFragment settingFragment = new SettingFragment();
        SettingCounterFragment settingCounterFragment = new SettingCounterFragment();
        EInvoiceSettingFragment eInvoiceSettingFragment = new EInvoiceSettingFragment();

        // Insertion order, not creation order, fixes page positions: general at 0, e-invoice at 1,
        // counter at 2.
        mPagerAdapter.addFragment(settingFragment);
        mPagerAdapter.addFragment(eInvoiceSettingFragment);
        mPagerAdapter.addFragment(settingCounterFragment);

        mViewPager.setAdapter(mPagerAdapter);
        // With three pages, a limit of 3 keeps every page attached whichever tab is shown, so
        // switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(3);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released to stop holding the
        // destroyed view hierarchy.
        binding = null;
    }
}
