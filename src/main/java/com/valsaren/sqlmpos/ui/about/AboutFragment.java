/*
 * Shows the app version name, version code and database schema version, the build's device
 * flavour, and a button that starts a manual update check. The view binding is created in
 * onCreateView, filled in onViewCreated, and released in onDestroyView, so it is only valid
 * between those two calls.
 */
package com.valsaren.sqlmpos.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentAboutBinding;
import com.valsaren.sqlmpos.ui.utills.AppUpdateManager;

/**
 * Drawer destination nav_about: app version, device flavour and a manual update check.
 */
public class AboutFragment extends Fragment {
    FragmentAboutBinding binding;

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With version name "1.2", version code 12 and database version 3 the line reads "<label>
        // : v1.2 (12, DB v3)".
        binding.aboutVersionName.setText(getString(R.string.string_aboutAppVersion) + " : v" + BuildConfig.VERSION_NAME
                + " (" + BuildConfig.VERSION_CODE + ", DB v" + PosSysDatabase.DATABASE_VERSION + ")");
        binding.aboutDeviceFlavor.setText(BuildConfig.FLAVOR_devices);
        // requireActivity throws if the fragment is detached; a click can only arrive while the
        // view, and so the fragment, is attached.
        binding.aboutCheckUpdateBtn.setOnClickListener(v -> AppUpdateManager.checkForUpdateManual(requireActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any use of binding after this point throws a NullPointerException.
        binding = null;
    }
}
