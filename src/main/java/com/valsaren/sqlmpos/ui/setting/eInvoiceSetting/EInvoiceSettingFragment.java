/*
 * Shows the device's stored e-Invoice profile on a settings screen and refreshes it from the POS
 * server on request. onCreateView reads the profile row on a worker thread and waits for it, wires
 * the QR-TIN and pre-submit toggles, then calls applyProfileToUi to fill every field. onResume
 * repeats the QR-TIN wiring. The fetch button goes through onFetchFromServerClicked, which checks
 * permission and asks before overwriting credentials, into fetchFromServer. Its OkHttp callback
 * merges the response into the shared eInvoiceProfile field, saves it and re-runs applyProfileToUi
 * on the UI thread. Orientation is locked around each blocking save and the network call, and each
 * exit path unlocks it.
 */
package com.valsaren.sqlmpos.ui.setting.eInvoiceSetting;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavOptions;

import com.github.angads25.toggle.interfaces.OnToggledListener;
import com.github.angads25.toggle.model.ToggleableView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.EInvoiceProfile.EInvoiceProfileEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentEInvoiceSettingBinding;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceProfileCodeNormalizer;
import com.valsaren.sqlmpos.ui.utills.AESUtil;
import com.valsaren.sqlmpos.ui.utills.ErrorMessage;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.JsonParser;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * The screen reads and changes one shared profile object, eInvoiceProfile. The permission check is
 * repeated in every handler because the cashier is read from MainActivity at click time.
 */
public class EInvoiceSettingFragment extends Fragment {

    /**
     * Inflated in onCreateView and set to null in onDestroyView. The fetch callback checks it for
     * null before refreshing, because the response can arrive after the view is gone.
     */
    FragmentEInvoiceSettingBinding binding;

    /**
     * Takes no arguments. All state comes from the database and MainActivity's view model, not
     * from a Bundle.
     */
    public static EInvoiceSettingFragment newInstance() {
        return new EInvoiceSettingFragment();
    }

    private EInvoiceSettingViewModel mViewModel;

    /**
     * The profile this screen shows. It is loaded in onCreateView and replaced by a placeholder
     * when no row exists, so later code can read it without a null check. The fetch callback
     * changes it in place on OkHttp's thread before saving it.
     */
    EInvoiceProfileEntity eInvoiceProfile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentEInvoiceSettingBinding.inflate(inflater, container, false);

        // The DAO call runs off the main thread, and join() below blocks until it finishes. That
        // way eInvoiceProfile is set before the null check and before applyProfileToUi reads it.
        Thread threadGetPT = new Thread(new Runnable() {
            @Override
            public void run() {
                eInvoiceProfile = PosSysDatabase.getInstance(requireContext()).eInvoiceProfileDAO().getInfo();
            }
        });
        threadGetPT.start();
        try {
            threadGetPT.join();
        } catch (InterruptedException e) {
            Log.d("EInvoiceSetting", "threadGetPT interrupted: " + e);
            // Restores the interrupt flag that catching InterruptedException cleared. Setup then
            // goes on with whatever the field holds, and the null check below covers an unset
            // field.
            Thread.currentThread().interrupt();

            // requireContext throws once the fragment is detached, so the toast is wrapped and
            // skipped in that case.
            try {Toast.makeText(requireContext(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();} catch (Exception ignore) {}
        }
        // A missing row is replaced by a placeholder entity built from empty strings and one zero.
        // Every later field access then has an object to read.
        if(eInvoiceProfile==null) { eInvoiceProfile = new EInvoiceProfileEntity("","",0,"","","","","","","","","","","","","",""); }

        // The QR-TIN card is shown only when the POS is linked to a server. The switch starts from
        // the view model's flag.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            binding.settingSubscriptQRTINCardView.setVisibility(View.VISIBLE);
            // The state is set before the listener is attached, so this first sync never reaches
            // the save path below.
            binding.settingEnableQRTIN.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.IRBM_QR_Application);
            binding.settingEnableQRTIN.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    // Cashiers without canSetting get a toast and nothing is written.
                    if (!((MainActivity) requireActivity()).mainViewModel.userCashier.canSetting) {
                        Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ((MainActivity) requireActivity()).lockOrientation();


                    // Writes the flag on a worker thread while the view model field is updated on
                    // this thread. join() then waits, so orientation stays locked until the
                    // database write has finished.
                    Thread threadUpdateQRTIN = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(getContext()).informationDAO().setEnableQRTIN(isOn);
                        }
                    });
                    threadUpdateQRTIN.start();
                    ((MainActivity) requireActivity()).mainViewModel.POSProfile.IRBM_QR_Application = isOn;

                    try {
                        threadUpdateQRTIN.join();
                    } catch (InterruptedException eAsyncUser) {
                        // The interrupted path unlocks orientation before returning. Otherwise the
                        // screen would stay locked after the error toast.
                        Log.d("EInvoiceSetting", "save QR-TIN interrupted: " + eAsyncUser);
                        Thread.currentThread().interrupt();
                        ((MainActivity) requireActivity()).unlockOrientation();

                        try {
                            Toast.makeText(requireContext(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                        } catch (Exception ignore) {}
                        return;
                    }

                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });
        } else {
            // When the server link is off, the card is hidden. If the flag is still on, it is
            // switched off in both the database and the view model, so QR-TIN stays disabled on an
            // unlinked device.
            binding.settingSubscriptQRTINCardView.setVisibility(View.GONE);
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.IRBM_QR_Application) {
                ((MainActivity) requireActivity()).lockOrientation();

                // Same blocking save as in the listener above, but it always writes false.
                Thread threadUpdateQRTIN = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PosSysDatabase.getInstance(getContext()).informationDAO().setEnableQRTIN(false);
                    }
                });
                threadUpdateQRTIN.start();
                ((MainActivity) requireActivity()).mainViewModel.POSProfile.IRBM_QR_Application = false;

                try {
                    threadUpdateQRTIN.join();
                } catch (InterruptedException eAsyncUser) {
                    Log.d("EInvoiceSetting", "save QR-TIN interrupted: " + eAsyncUser);
                    Thread.currentThread().interrupt();
                    ((MainActivity) requireActivity()).unlockOrientation();
                    try {
                        Toast.makeText(requireContext(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                    } catch (Exception ignore) {}
                    return binding.getRoot();
                }

                ((MainActivity) requireActivity()).unlockOrientation();
            }
        }

        // The confirmation and the permission check happen inside onFetchFromServerClicked, not
        // here.
        binding.eInvoiceSettingFetchFromServerBtn.setOnClickListener(v -> onFetchFromServerClicked());

        // --- e-Invoice pre-submit check toggle; changing it needs the setting permission. ---
        binding.settingEInvoicePreSubmitCheck.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.eInvoicePreSubmitCheck);
        // Unlike the QR-TIN switch, this save is not joined and does not lock orientation. The
        // view model is updated first so readers see the new value at once, and the thread writes
        // it in the background.
        binding.settingEInvoicePreSubmitCheck.setOnToggledListener(new OnToggledListener() {
            @Override
            public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                if (!((MainActivity) requireActivity()).mainViewModel.userCashier.canSetting) {
                    Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                    // roll the switch back to the stored value
                    binding.settingEInvoicePreSubmitCheck.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.eInvoicePreSubmitCheck);
                    return;
                }
                ((MainActivity) requireActivity()).mainViewModel.POSProfile.eInvoicePreSubmitCheck = isOn;
                // The worker captures isOn, so a later toggle starts its own thread with its own
                // value.
                new Thread(() -> PosSysDatabase.getInstance(getContext()).informationDAO().setEInvoicePreSubmitCheck(isOn)).start();
            }
        });

        // Fills the fields only after the toggles are set up. The same method runs again from the
        // fetch callback.
        applyProfileToUi();

        return binding.getRoot();
    }

    /**
     * Populate every profile field on this screen from {@link #eInvoiceProfile}.
     * Called on first create and again after a QR-TIN fetch updates the values.
     */
    private void applyProfileToUi() {
        // Text fields are copied as they are. A null here shows an empty view, since setText
        // accepts null.
        binding.eInvoiceSettingName.setText(eInvoiceProfile.name);
        binding.eInvoiceSettingTIN.setText(eInvoiceProfile.TIN);
        binding.eInvoiceSettingIDNO.setText(eInvoiceProfile.idNo);

        // Only idType 1 to 4 change the ID title, to BRN, IC, passport or army. Any other value,
        // such as a placeholder's zero, leaves the title with whatever text it already had.
        if (eInvoiceProfile.idType==1) { binding.eInvoiceSettingTitleIDType.setText(getString(R.string.string_eInvoiceSettingTitleBRN)); }
        else if (eInvoiceProfile.idType==2) { binding.eInvoiceSettingTitleIDType.setText(getString(R.string.string_eInvoiceSettingTitleIC)); }
        else if (eInvoiceProfile.idType==3) { binding.eInvoiceSettingTitleIDType.setText(getString(R.string.string_eInvoiceSettingTitlePassport)); }
        else if (eInvoiceProfile.idType==4) { binding.eInvoiceSettingTitleIDType.setText(getString(R.string.string_eInvoiceSettingTitleArmy)); }

        // SSTRN and tourism number are the optional tax fields. Null shows blank here, while the
        // address fields below show the not-picked text instead.
        if(eInvoiceProfile.SSTRN==null) binding.eInvoiceSettingSSTRN.setText("");
        else binding.eInvoiceSettingSSTRN.setText(eInvoiceProfile.SSTRN);
        if(eInvoiceProfile.tourismTaxRN==null) binding.eInvoiceSettingTourismTaxRN.setText("");
        else binding.eInvoiceSettingTourismTaxRN.setText(eInvoiceProfile.tourismTaxRN);
        binding.eInvoiceSettingContactNumber.setText(eInvoiceProfile.contactNo);
        binding.eInvoiceSettingEmail.setText(eInvoiceProfile.email);


        // Read from asset when need to display code's name string
        try {
            // The MSIC code list ships as an app asset and is read and parsed on every call, so a
            // refresh after a fetch uses the same lookup.
            InputStream inputStream = requireContext().getAssets().open("EInvoiceCodesJson/MSICSubCategoryCodes.json");

            // The buffer is sized from available() and filled with a single read call. The bytes
            // are then decoded as UTF-8.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String jsonString = new String(buffer, "UTF-8");

            Gson gson = new Gson();
            // The asset is expected to be a JSON array of objects, each with a Code key plus the
            // description and category keys read below.
            JsonArray myJsonArray = gson.fromJson(jsonString, JsonArray.class);
            String displayString = "";

            // The raw code is shown with each matching entry appended. For a stored code C whose
            // entry has Description D and category reference R, the text becomes "C : D\nCategory
            // : R". An unmatched code shows alone, and every matching entry adds its own suffix.
            if (eInvoiceProfile.MSIC==null) { displayString = getString(R.string.string_eInvoiceTitleNotPickYet); }
            else {
                displayString = eInvoiceProfile.MSIC;
                for (JsonElement key: myJsonArray) {
                    JsonObject item = key.getAsJsonObject();
                    if (eInvoiceProfile.MSIC.equals(item.get("Code").getAsString())) {
                        displayString = displayString + " : " + item.get("Description").getAsString();
                        displayString = displayString + "\nCategory : " + item.get("MSIC Category Reference").getAsString();
                    }
                }
            }
            binding.eInvoiceSettingMSIC.setText(displayString);
        } catch (Exception e) {
            // A missing asset, bad JSON or an entry without one of the keys lands here. The
            // exception text is shown and the MSIC view keeps its previous text.
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
        // Only null counts as not picked. An empty string from the fetch shows as an empty field.
        if (eInvoiceProfile.bizActDesc!=null) { binding.eInvoiceSettingBusinessActivityDescription.setText(eInvoiceProfile.bizActDesc); }
        else { binding.eInvoiceSettingBusinessActivityDescription.setText(getString(R.string.string_eInvoiceTitleNotPickYet)); }

        if (eInvoiceProfile.address1!=null) { binding.eInvoiceSettingAddressLine1.setText(eInvoiceProfile.address1); }
        else { binding.eInvoiceSettingAddressLine1.setText(getString(R.string.string_eInvoiceTitleNotPickYet)); }
        if (eInvoiceProfile.address2!=null) { binding.eInvoiceSettingAddressLine2.setText(eInvoiceProfile.address2); }
        else { binding.eInvoiceSettingAddressLine2.setText(getString(R.string.string_eInvoiceTitleNotPickYet)); }
        if (eInvoiceProfile.address3!=null) { binding.eInvoiceSettingAddressLine3.setText(eInvoiceProfile.address3); }
        else { binding.eInvoiceSettingAddressLine3.setText(getString(R.string.string_eInvoiceTitleNotPickYet)); }
        if (eInvoiceProfile.postcode!=null) { binding.eInvoiceSettingPostcode.setText(eInvoiceProfile.postcode); }
        else { binding.eInvoiceSettingPostcode.setText(getString(R.string.string_eInvoiceTitleNotPickYet)); }
        if (eInvoiceProfile.city!=null) { binding.eInvoiceSettingCityName.setText(eInvoiceProfile.city); }
        else { binding.eInvoiceSettingCityName.setText(getString(R.string.string_eInvoiceTitleNotPickYet)); }

        // Read from asset when need to display code's name string
        try {
            // Same lookup pattern as MSIC, but against the state list, appending only the State
            // name: "C : StateName".
            InputStream inputStream = requireContext().getAssets().open("EInvoiceCodesJson/StateCodes.json");

            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String jsonString = new String(buffer, "UTF-8");

            Gson gson = new Gson();
            JsonArray myJsonArray = gson.fromJson(jsonString, JsonArray.class);
            String displayString = "";

            // A null state shows the not-picked text. A code with no match in the list shows on
            // its own.
            if (eInvoiceProfile.state==null) { displayString = getString(R.string.string_eInvoiceTitleNotPickYet); }
            else {
                displayString = eInvoiceProfile.state;
                for (JsonElement key: myJsonArray) {
                    JsonObject item = key.getAsJsonObject();
                    if (eInvoiceProfile.state.equals(item.get("Code").getAsString())) {
                        displayString = displayString + " : " + item.get("State").getAsString();
                    }
                }
            }
            binding.eInvoiceSettingState.setText(displayString);
        } catch (Exception e) {
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }

        // Read from asset when need to display code's name string
        try {
            // Same lookup pattern again, against the country list, appending the Country name.
            InputStream inputStream = requireContext().getAssets().open("EInvoiceCodesJson/CountryCodes.json");

            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String jsonString = new String(buffer, "UTF-8");

            Gson gson = new Gson();
            JsonArray myJsonArray = gson.fromJson(jsonString, JsonArray.class);
            String displayString = "";

            // A null country shows the not-picked text. A code with no match in the list shows on
            // its own.
            if (eInvoiceProfile.country==null) { displayString = getString(R.string.string_eInvoiceTitleNotPickYet); }
            else {
                displayString = eInvoiceProfile.country;
                for (JsonElement key: myJsonArray) {
                    JsonObject item = key.getAsJsonObject();
                    if (eInvoiceProfile.country.equals(item.get("Code").getAsString())) {
                        displayString = displayString + " : " + item.get("Country").getAsString();
                    }
                }
            }
            binding.eInvoiceSettingCountry.setText(displayString);
        } catch (Exception e) {
            Toast.makeText(requireActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }

        // The row listeners read view text when clicked. Re-binding them on each refresh only
        // replaces the same handlers.
        bindProfileDetailClicks();

        // popUpTo with inclusive false clears anything stacked above this screen but keeps it.
        // Back from the editor then returns here, and onResume runs again.
        binding.eInvoiceSettingEditSupplierBtn.setOnClickListener(v -> {
            Bundle args = new Bundle();
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_eInvoiceProfileEdit, args, new NavOptions.Builder().setPopUpTo(R.id.nav_eInvoiceSetting, false).build());
        });

        // Only the client id is shown. The secrets are never put in a view here.
        if (eInvoiceProfile.clientId==null) { binding.eInvoiceSettingClientId.setText(""); }
        else { binding.eInvoiceSettingClientId.setText(eInvoiceProfile.clientId); }

        // Opens the client credential editor with the same back-stack handling as the supplier
        // editor.
        binding.eInvoiceSettingEditClientBtn.setOnClickListener(v -> {
            Bundle args = new Bundle();
            ((MainActivity) requireActivity()).navController.navigate(R.id.nav_eInvoiceMyInvoisEdit, args, new NavOptions.Builder().setPopUpTo(R.id.nav_eInvoiceSetting, false).build());
        });

        // Exactly one environment card is visible: production when isProduction is true, otherwise
        // sandbox.
        if (eInvoiceProfile.isProduction) {
            binding.eInvoiceSettingProductionEnvironmentCardView.setVisibility(View.VISIBLE);
            binding.eInvoiceSettingSandboxEnvironmentCardView.setVisibility(View.GONE);
        }
        else {
            binding.eInvoiceSettingProductionEnvironmentCardView.setVisibility(View.GONE);
            binding.eInvoiceSettingSandboxEnvironmentCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each label's parent row opens a dialog with the label and the full value. This lets long
     * values that the row cuts off be read whole.
     */
    private void bindProfileDetailClicks() {
        bindFullValueClick(binding.eInvoiceSettingTitleName, binding.eInvoiceSettingName);
        bindFullValueClick(binding.eInvoiceSettingTitleTIN, binding.eInvoiceSettingTIN);
        bindFullValueClick(binding.eInvoiceSettingTitleIDType, binding.eInvoiceSettingIDNO);
        bindFullValueClick(binding.eInvoiceSettingTitleSSTRN, binding.eInvoiceSettingSSTRN);
        bindFullValueClick(binding.eInvoiceSettingTitleTourismTaxRN, binding.eInvoiceSettingTourismTaxRN);
        bindFullValueClick(binding.eInvoiceSettingTitleContactNumber, binding.eInvoiceSettingContactNumber);
        bindFullValueClick(binding.eInvoiceSettingTitleEmail, binding.eInvoiceSettingEmail);
        bindFullValueClick(binding.eInvoiceSettingTitleMSIC, binding.eInvoiceSettingMSIC);
        bindFullValueClick(binding.eInvoiceSettingTitleBusinessActivityDescription, binding.eInvoiceSettingBusinessActivityDescription);
        bindFullValueClick(binding.eInvoiceSettingTitleAddressLine1, binding.eInvoiceSettingAddressLine1);
        bindFullValueClick(binding.eInvoiceSettingTitleAddressLine2, binding.eInvoiceSettingAddressLine2);
        bindFullValueClick(binding.eInvoiceSettingTitleAddressLine3, binding.eInvoiceSettingAddressLine3);
        bindFullValueClick(binding.eInvoiceSettingTitlePostcode, binding.eInvoiceSettingPostcode);
        bindFullValueClick(binding.eInvoiceSettingTitleCityName, binding.eInvoiceSettingCityName);
        bindFullValueClick(binding.eInvoiceSettingTitleState, binding.eInvoiceSettingState);
        bindFullValueClick(binding.eInvoiceSettingTitleCountry, binding.eInvoiceSettingCountry);
    }

    /**
     * Assumes the title's direct parent is the whole row. The values are read at click time, so
     * the dialog shows whatever applyProfileToUi set last.
     */
    private void bindFullValueClick(TextView title, TextView... values) {
        View row = (View) title.getParent();
        row.setClickable(true);
        row.setFocusable(true);
        row.setOnClickListener(v -> showFullValue(title.getText().toString(), joinValues(values)));
    }

    /**
     * Trims each value, skips empty ones and joins the rest with newlines. For example, "A", "  "
     * and "B " give "A\nB". If all are empty, the result is "-", so the dialog never has an empty
     * body.
     */
    private String joinValues(TextView... values) {
        StringBuilder value = new StringBuilder();
        for (TextView item : values) {
            // Guards against a null getText before trimming.
            String text = item.getText() == null ? "" : item.getText().toString().trim();
            if (!text.isEmpty()) {
                if (value.length() > 0) value.append("\n");
                value.append(text);
            }
        }
        return value.length() == 0 ? "-" : value.toString();
    }

    /**
     * Colons are stripped from the label, so "TIN :" becomes the title "TIN ".
     */
    private void showFullValue(String title, String value) {
        Sweetalert dialog = new Sweetalert(requireActivity(), 0)
                .setTitleText(title.replace(":", ""))
                .setContentText(value)
                .setConfirmText(getString(R.string.string_generalClose))
                .showConfirmButton(true);
        // Closing only dismisses the dialog. Nothing is saved from this dialog.
        dialog.setConfirmClickListener(Sweetalert::dismissWithAnimation);
        dialog.show();
        // Runs after show(), because the dialog's content view is only created when it is first
        // shown, and the lookup by id needs it.
        makeSweetAlertContentScrollable(dialog);
    }

    /**
     * Looks up the library's content_text view by resource name, first under the app package and
     * then under the library's package. If neither is found, the dialog is left as it is.
     */
    private void makeSweetAlertContentScrollable(Sweetalert dialog) {
        try {
            int id = dialog.getContext().getResources().getIdentifier("content_text", "id", dialog.getContext().getPackageName());
            if (id == 0) id = dialog.getContext().getResources().getIdentifier("content_text", "id", "taimoor.sultani.sweetalert2");
            if (id == 0) return;
            View view = dialog.findViewById(id);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                // Caps the body at 10 lines and makes it scroll, so a long value does not stretch
                // the dialog off screen.
                textView.setMaxLines(10);
                textView.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        } catch (Exception ignore) {}
    }

    // ==================================================================================
    // Fetch QR-TIN data from the MPOS server, merge it into eInvoiceProfile, save it
    // to the local database and refresh the page.
    //
    // Endpoint mpos_qrtin_fetch returns { status, qrtin {...}, sqlAccProfileStatus,
    // sqlAccProfileError, sqlAccProfile {...} }. From the [qrtin] block only the TIN,
    // the client credentials and the environment are applied; the [sqlAccProfile]
    // block is applied when its status is OK. Client secrets come AES-encrypted.
    // ==================================================================================
    private void onFetchFromServerClicked() {
        // The permission check comes before the dialog, so a cashier without rights never sees the
        // overwrite prompt.
        if (!((MainActivity) requireActivity()).mainViewModel.userCashier.canSetting) {
            Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
            return;
        }

        // Ask for confirmation when a client id and a client secret are already
        // present, since fetching overwrites them.
        boolean hasLocalEInv = (eInvoiceProfile.clientId != null && !eInvoiceProfile.clientId.isEmpty())
                && ((eInvoiceProfile.clientSecret1 != null && !eInvoiceProfile.clientSecret1.isEmpty())
                || (eInvoiceProfile.clientSecret2 != null && !eInvoiceProfile.clientSecret2.isEmpty()));
        // The prompt appears only when a client id and at least one secret are non-empty. For
        // example, an id with both secrets empty fetches at once.
        if (!hasLocalEInv) {
            fetchFromServer();
            return;
        }

        // Cancel passes a null listener, so the dialog just closes and nothing is fetched.
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireActivity())
                .setTitle(getString(R.string.string_eInvoiceSettingOverwriteConfirmTitle))
                .setMessage(getString(R.string.string_eInvoiceSettingOverwriteConfirmContent))
                .setPositiveButton(getString(R.string.string_generalOK), (d, w) -> fetchFromServer())
                .setNegativeButton(getString(R.string.string_generalCancel), null)
                .show();
    }

    private void fetchFromServer() {
        // The activity is captured once so the callbacks can use it after the fragment's own
        // accessors might throw.
        final MainActivity act = (MainActivity) requireActivity();
        final String productId = act.mainViewModel.POSProfile.productId;
        final String counterId = act.mainViewModel.POSProfile.counterId;
        final String token = act.mainViewModel.POSProfile.token;
        final String serverUrl = act.mainViewModel.POSProfile.activateLicenseServerURL;

        // Any null credential, or a blank URL, stops the fetch before orientation is locked. An
        // empty productId or token still passes this check.
        if (productId == null || counterId == null || token == null
                || serverUrl == null || serverUrl.trim().isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.string_generalNotActivated), Toast.LENGTH_SHORT).show();
            return;
        }

        String base = serverUrl.trim();
        // Removes one trailing slash so the path join below gives a single slash. For example,
        // "host/" becomes "host", and the request goes to "host/mpos_qrtin_fetch".
        if (base.endsWith("/")) base = base.substring(0, base.length() - 1);

        // From here on, every branch of both callbacks unlocks orientation.
        act.lockOrientation();
        try {
            Toast.makeText(requireContext(), getString(R.string.action_syncInfo), Toast.LENGTH_SHORT).show();
        } catch (Exception ignore) {}

        // The same millisecond timestamp goes into the header and into the signature input. The
        // token itself is used only inside the hash, not sent as a header.
        final long ts = System.currentTimeMillis();
        // The hash input is productId, counterId, token, the timestamp and the endpoint name,
        // joined in that order with no separators.
        final String urlSignature = Hash.getSHA256StrJava(productId + counterId + token + ts + "mpos_qrtin_fetch");
        final String finalBase = base;
        // The body is the literal "{}". All request data travels in the headers.
        RequestBody emptyBody = RequestBody.create(MediaType.parse("application/json"), "{}");
        Request request = new Request.Builder()
                .post(emptyBody)
                .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                .addHeader("productid", productId)
                .addHeader("counterid", counterId)
                .addHeader("timestamp", String.valueOf(ts))
                .addHeader("signature", urlSignature)
                .url(finalBase + "/mpos_qrtin_fetch")
                .build();

        // enqueue runs the call in the background and calls back on an OkHttp thread. That is why
        // every toast and UI change below goes through runOnUiThread.
        OkHttpClientHandler.getUnsafeOkHttpClient(requireContext()).newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e("qrtinFetch", "onFailure", e);
                // The message is built on the background thread. Only showing it and unlocking
                // happen on the UI thread.
                final String msg = ErrorMessage.getIOExceptionErrorMessage(act, e);
                act.runOnUiThread(() -> {
                    try { Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show(); } catch (Exception ignore) {}
                    act.unlockOrientation();
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Everything, including building the failure messages, stays inside
                // this try so an unexpected throw still unlocks the orientation and
                // the response is always closed.
                try {
                    // The code is kept for the non-success log and message below.
                    int code = response.code();
                    String bodyStr;
                    try {
                        // A response body can be read only once, so it is read here a single time
                        // and reused for logging, error text and parsing.
                        bodyStr = response.body() != null ? response.body().string() : "";
                    } catch (Exception readEx) {
                        final String msg = ErrorMessage.getExceptionErrorMessage(act, readEx);
                        act.runOnUiThread(() -> {
                            try { Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show(); } catch (Exception ignore) {}
                            act.unlockOrientation();
                        });
                        return;
                    }

                    // Non-2xx responses are reported with their code and body and change nothing
                    // in the profile.
                    if (!response.isSuccessful()) {
                        Log.d("qrtinFetch", "HTTP " + code + " body=" + bodyStr);
                        final String msg = ErrorMessage.getHttpResponseErrorMessage(act, code, bodyStr);
                        act.runOnUiThread(() -> {
                            try { Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show(); } catch (Exception ignore) {}
                            act.unlockOrientation();
                        });
                        return;
                    }

                    JSONObject json;
                    try {
                        // A body that is not a JSON object, including an empty one, ends here with
                        // an error toast.
                        json = new JSONObject(bodyStr);
                    } catch (JSONException e) {
                        final String msg = ErrorMessage.getExceptionErrorMessage(act, e);
                        act.runOnUiThread(() -> {
                            try { Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show(); } catch (Exception ignore) {}
                            act.unlockOrientation();
                        });
                        return;
                    }

                    // Top-level auth status is independent of the sqlAccProfile outcome.
                    if (!"OK".equals(JsonParser.parseJsonString(json, "status"))) {
                        // Status and error text come from the server's own fields and are turned
                        // into a readable message.
                        final String errStr = ErrorMessage.getServerStatusErrorMessage(act, JsonParser.parseJsonString(json, "status"), JsonParser.parseJsonString(json, "error"));
                        act.runOnUiThread(() -> {
                            try { Toast.makeText(requireContext(), errStr, Toast.LENGTH_LONG).show(); } catch (Exception ignore) {}
                            act.unlockOrientation();
                        });
                        return;
                    }

                    // Apply only the e-Invoice fields this page edits (TIN + client
                    // credentials + environment) from the [qrtin] block.
                    JSONObject qrtin = json.optJSONObject("qrtin");
                    // Without a qrtin block, TIN, credentials and environment stay unchanged. The
                    // company block below can still apply.
                    if (qrtin != null) {
                        // The current value is the fallback, so an absent key keeps it. A JSON
                        // null clears it to "".
                        eInvoiceProfile.TIN = optText(qrtin, "TIN", eInvoiceProfile.TIN);
                        eInvoiceProfile.clientId = optText(qrtin, "IRBM_CLIENTID", eInvoiceProfile.clientId);

                        // Client secrets come AES-encrypted; only overwrite when we get
                        // real plaintext back.
                        String enc1 = optText(qrtin, "IRBM_CLIENTSECRET1", "");
                        // An absent or null secret gives "", which skips decryption and keeps the
                        // stored secret.
                        String enc2 = optText(qrtin, "IRBM_CLIENTSECRET2", "");
                        if (!enc1.isEmpty()) {
                            String dec = AESUtil.decrypt_fast(enc1, "YOUR_AES_KEY_BASE64", "AH8GuodkSniWXu1Cdb3RJV==");
                            // A null or "-" result from decryption leaves the stored secret as it
                            // was.
                            if (dec != null && !dec.equals("-")) eInvoiceProfile.clientSecret1 = dec;
                        }
                        if (!enc2.isEmpty()) {
                            String dec = AESUtil.decrypt_fast(enc2, "YOUR_AES_KEY_BASE64", "AH8GuodkSniWXu1Cdb3RJV==");
                            // Handled the same way as the first secret.
                            if (dec != null && !dec.equals("-")) eInvoiceProfile.clientSecret2 = dec;
                        }

                        // Environment: EINVENV 2 = production.
                        int einvEnv = qrtin.optInt("EINVENV", 1);
                        // A missing EINVENV defaults to 1, which means sandbox. Only 2 selects
                        // production, so a value of 3 also means sandbox.
                        eInvoiceProfile.isProduction = (einvEnv == 2);
                    }

                    // A missing status reads as "". That is not OK, so the company block is
                    // skipped, and the banner's default case then shows nothing.
                    final String sqlStatus = json.optString("sqlAccProfileStatus", "");
                    final String sqlError = json.optString("sqlAccProfileError", "");

                    // Apply the company details from the [sqlAccProfile] block when it was read.
                    if ("OK".equals(sqlStatus) && json.has("sqlAccProfile") && !json.isNull("sqlAccProfile")) {
                        // Checked again because has() and isNull() pass for a value that is not an
                        // object.
                        JSONObject sqlAcc = json.optJSONObject("sqlAccProfile");
                        if (sqlAcc != null) {
                            // Each field keeps its current value when its key is absent.
                            eInvoiceProfile.name = optText(sqlAcc, "COMPANYNAME", eInvoiceProfile.name);
                            eInvoiceProfile.address1 = optText(sqlAcc, "ADDRESS1", eInvoiceProfile.address1);
                            eInvoiceProfile.address2 = optText(sqlAcc, "ADDRESS2", eInvoiceProfile.address2);
                            eInvoiceProfile.address3 = optText(sqlAcc, "ADDRESS3", eInvoiceProfile.address3);
                            eInvoiceProfile.contactNo = optText(sqlAcc, "PHONE1", eInvoiceProfile.contactNo);
                            eInvoiceProfile.email = optText(sqlAcc, "EMAIL", eInvoiceProfile.email);
                            eInvoiceProfile.city = optText(sqlAcc, "CITY", eInvoiceProfile.city);
                            eInvoiceProfile.state = optText(sqlAcc, "STATE", eInvoiceProfile.state);
                            eInvoiceProfile.postcode = optText(sqlAcc, "POSTCODE", eInvoiceProfile.postcode);
                            eInvoiceProfile.country = optText(sqlAcc, "COUNTRY", eInvoiceProfile.country);
                            eInvoiceProfile.MSIC = optText(sqlAcc, "SIC", eInvoiceProfile.MSIC);

                            // ID type 5 is treated as 1 (BRN); only 1..4 are accepted.
                            int idType = sqlAcc.optInt("IDTYPE", 0);
                            // An IDTYPE of 5 becomes 1, and only 1 to 4 are applied. With 1, idNo
                            // prefers BRN2 and falls back to BRN. With 2 to 4, the type changes
                            // but idNo keeps its old value. With 0 or 6, neither changes.
                            if (idType == 5) idType = 1;
                            if (idType >= 1 && idType <= 4) {
                                eInvoiceProfile.idType = idType;
                                if (idType == 1) {
                                    String brn2 = optText(sqlAcc, "BRN2", "");
                                    String brn = optText(sqlAcc, "BRN", "");
                                    eInvoiceProfile.idNo = brn2.isEmpty() ? brn : brn2;
                                }
                            }

                            String salesTaxNo = optText(sqlAcc, "SALESTAXNO", "");
                            String serviceTaxNo = optText(sqlAcc, "SERVICETAXNO", "");
                            // Prefers the sales tax number and otherwise takes the service tax
                            // number. When both are missing, SSTRN becomes "", unlike the tourism
                            // number below, which keeps its current value.
                            eInvoiceProfile.SSTRN = salesTaxNo.isEmpty() ? serviceTaxNo : salesTaxNo;
                            eInvoiceProfile.tourismTaxRN = optText(sqlAcc, "TOURISMNO", eInvoiceProfile.tourismTaxRN);
                        }
                    }

                    // Normalize the profile's code fields against the fetched values.
                    EInvoiceProfileCodeNormalizer.normalize(act, eInvoiceProfile);

                    // Persist the merged result to the device DB.
                    try {
                        // Saves on the OkHttp thread. A failed save is only logged, and the screen
                        // still refreshes with the merged values and shows the success toast.
                        PosSysDatabase.getInstance(act).eInvoiceProfileDAO().update(eInvoiceProfile);
                    } catch (Exception eSave) {
                        Log.e("qrtinFetch", "DB update failed", eSave);
                    }

                    act.runOnUiThread(() -> {
                        try {
                            // The view may have been destroyed while the request ran. In that case
                            // only the toast and the unlock run.
                            if (binding != null) applyProfileToUi();
                            Toast.makeText(requireContext(), getString(R.string.string_eInvoiceSettingFetchSuccess), Toast.LENGTH_SHORT).show();
                            // The banner appears only when the company block was not applied,
                            // after the fetch itself succeeded.
                            if (!"OK".equals(sqlStatus)) showSqlAccStatusBanner(sqlStatus, sqlError);
                        } catch (Exception e) {
                            Log.e("qrtinFetch", "post-success UI", e);
                        }
                        // Sits outside the inner try, so a UI error still releases orientation.
                        act.unlockOrientation();
                    });
                } catch (Exception fatal) {
                    // Backstop: never let an unexpected throw escape onResponse, where
                    // nothing would catch it and the screen would stay frozen.
                    Log.e("qrtinFetch", "onResponse crashed prevented", fatal);
                    // Covers anything thrown earlier in onResponse, including the helper message
                    // calls, so orientation is released here too.
                    final String msg = ErrorMessage.getExceptionErrorMessage(act, fatal);
                    act.runOnUiThread(() -> {
                        try { Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show(); } catch (Exception ignore) {}
                        act.unlockOrientation();
                    });
                } finally {
                    // Always release the HTTP response body / connection.
                    try { response.close(); } catch (Exception ignore) {}
                }
            }
        });
    }

    /** optString, except that a JSON null reads as empty instead of as the text "null". */
    private static String optText(JSONObject o, String name, String fallback) {
        // For example, {"TIN":"C1"} gives "C1", {"TIN":null} gives "", and an absent key gives the
        // fallback.
        return o.opt(name) == JSONObject.NULL ? "" : o.optString(name, fallback);
    }

    /** Non-blocking notice when the fetched [sqlAccProfile] could not be read. */
    private void showSqlAccStatusBanner(String status, String detail) {
        String msg;
        // A null status becomes "", which falls to the default case and shows nothing.
        switch (status == null ? "" : status) {
            case "NOT_CONFIGURED":
                msg = getString(R.string.string_eInvoiceSettingSqlAccNotConfigured);
                break;
            case "EMPTY":
                msg = getString(R.string.string_eInvoiceSettingSqlAccEmpty);
                break;
            case "ERROR":
                // Only ERROR appends the server's detail text. A null detail adds nothing.
                msg = getString(R.string.string_eInvoiceSettingSqlAccError) + (detail == null ? "" : detail);
                break;
            // "OK", "" and any unknown status show no banner.
            default:
                return;
        }
        // The title reuses the success string because the main fetch did succeed. The message
        // explains only the company-details part.
        new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireActivity())
                .setTitle(R.string.string_eInvoiceSettingFetchSuccess)
                .setMessage(msg)
                .setPositiveButton(R.string.string_generalOK, null)
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Repeats the QR-TIN setup from onCreateView so the card and switch match the view model
        // after returning from an editor. The listener is replaced each time.
        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
            binding.settingSubscriptQRTINCardView.setVisibility(View.VISIBLE);
            binding.settingEnableQRTIN.setOn(((MainActivity) requireActivity()).mainViewModel.POSProfile.IRBM_QR_Application);
            binding.settingEnableQRTIN.setOnToggledListener(new OnToggledListener() {
                @Override
                public void onSwitched(ToggleableView toggleableView, boolean isOn) {
                    if (!((MainActivity) requireActivity()).mainViewModel.userCashier.canSetting) {
                        Toast.makeText(getContext(), getString(R.string.string_missingPermissionSetting), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ((MainActivity) requireActivity()).lockOrientation();

                    Thread threadUpdateQRTIN = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(getContext()).informationDAO().setEnableQRTIN(isOn);
                        }
                    });
                    threadUpdateQRTIN.start();
                    ((MainActivity) requireActivity()).mainViewModel.POSProfile.IRBM_QR_Application = isOn;

                    try {
                        threadUpdateQRTIN.join();
                    } catch (InterruptedException eAsyncUser) {
                        Log.d("EInvoiceSetting", "save QR-TIN interrupted: " + eAsyncUser);
                        Thread.currentThread().interrupt();
                        ((MainActivity) requireActivity()).unlockOrientation();
                        try {
                            Toast.makeText(requireContext(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                        } catch (Exception ignore) {}
                        return;
                    }

                    ((MainActivity) requireActivity()).unlockOrientation();
                }
            });
        } else {
            binding.settingSubscriptQRTINCardView.setVisibility(View.GONE);
            // On first display onCreateView has usually switched the flag off already, so this
            // block saves again only if something turned it back on in between.
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.IRBM_QR_Application) {
                ((MainActivity) requireActivity()).lockOrientation();

                Thread threadUpdateQRTIN = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        PosSysDatabase.getInstance(getContext()).informationDAO().setEnableQRTIN(false);
                    }
                });
                threadUpdateQRTIN.start();
                ((MainActivity) requireActivity()).mainViewModel.POSProfile.IRBM_QR_Application = false;

                try {
                    threadUpdateQRTIN.join();
                } catch (InterruptedException eAsyncUser) {
                    Log.d("EInvoiceSetting", "save QR-TIN interrupted: " + eAsyncUser);
                    Thread.currentThread().interrupt();
                    ((MainActivity) requireActivity()).unlockOrientation();
                    try {
                        Toast.makeText(requireContext(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                    } catch (Exception ignore) {}
                    return;
                }

                ((MainActivity) requireActivity()).unlockOrientation();
            }
        }
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so it is created again only after the fragment itself is
        // destroyed.
        mViewModel = new ViewModelProvider(this).get(EInvoiceSettingViewModel.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views. Callbacks that arrive later see null and skip applyProfileToUi.
        binding = null;
    }
}
