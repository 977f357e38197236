/*
 * Shows the stored product templates in a list, with a debounced search, a barcode scan that opens
 * a template's detail screen, and a popup for creating templates. Reads and writes go to
 * PosSysDatabase on worker threads, and the results come back through runOnUiThread to update
 * adapter.singleTemplateList. A new code must be unique in the local table. When the POS profile
 * is linked to a server, the template is posted there first and stored locally only after the
 * server accepts it; otherwise it is inserted at once. binding and adapter become null once the
 * view is destroyed, so the late callbacks check the view before touching it.
 */
package com.valsaren.sqlmpos.ui.productMgmt.templateListMgmt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Template.TemplateEntity;
import com.valsaren.sqlmpos.databinding.FragmentTemplateListMgmtBinding;
import com.valsaren.sqlmpos.ui.componments.MLKitScanActivity;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import taimoor.sultani.sweetalert2.Sweetalert;

/**
 * Hosts the listeners and callbacks that share the popup, loading dialog and adapter fields below,
 * so those fields must be set before any callback uses them.
 */
public class TemplateListMgmtFragment extends Fragment {

    /**
     * Set in onCreateView and nulled in onDestroyView; background callbacks test it before
     * changing the list.
     */
    public FragmentTemplateListMgmtBinding binding;
    /**
     * Holds the list being displayed; a search replaces singleTemplateList, while a create appends
     * to it.
     */
    private SingleTemplateListMgmtAdapter adapter;

    /**
     * Holds a template found by a scan that finished while the fragment was not resumed; onResume
     * navigates to it and clears isScannedItem.
     */
    private TemplateEntity scannedItem;
    private boolean isScannedItem = false;
    /**
     * Replaced on every press of the add button; both listeners read and dismiss whichever
     * instance is current.
     */
    public EditTemplatePopUpWindow editTemplatePopUpWindow;
    public View.OnClickListener editTemplateCancelOnClickListener;
    public View.OnClickListener editTemplateSaveOnClickListener;
    /**
     * Together with searchRunnable, debounces search: each keystroke cancels the pending runnable
     * and posts it again.
     */
    private Handler searchHandler;
    private Runnable searchRunnable;
    public ActivityResultLauncher<Intent> sunmiBarcodeLauncher;
    public AlertDialog dialog;
    /**
     * Created only on the server path of the save listener; every outcome of newTemplate dismisses
     * it.
     */
    public Sweetalert loadingDialog;

    public PasscodeDialog passcodeDialog;

    public static TemplateListMgmtFragment newInstance() {
        return new TemplateListMgmtFragment();
    }



    /**
     * Builds the popup listeners before any view exists; they dereference editTemplatePopUpWindow,
     * so they only work once the add button has created the popup.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        editTemplateCancelOnClickListener = view -> {
            editTemplatePopUpWindow.dismiss();
        };


        // Validates the code, checks it is unique on a worker thread, then either sends it to the
        // server or inserts it locally.
        editTemplateSaveOnClickListener = view->{
            // Only an exactly empty string is rejected; a code of spaces passes this check.
            if(editTemplatePopUpWindow.codeEditText.getText().toString().equals("")){

                editTemplatePopUpWindow.codeTextField.setError(getString(R.string.string_hintEmptyCode));
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //code text view animation
                        Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                        editTemplatePopUpWindow.codeTextField.startAnimation(animation);
                    }
                });
                // Stops here so nothing is looked up or inserted for an empty code.
                return;
            }

            //check exist
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    String code = editTemplatePopUpWindow.codeEditText.getText().toString();
                    TemplateEntity checkSameTemplate = PosSysDatabase.getInstance(requireContext()).templateDAO().getByCode(code);
                    // A code that already exists shows the error and shakes the field, and no
                    // insert happens.
                    if(checkSameTemplate!=null){
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                editTemplatePopUpWindow.codeTextField.setError(getString(R.string.string_hintExistCode));
                                    //code text view animation
                                    Animation animation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                    editTemplatePopUpWindow.codeTextField.startAnimation(animation);


                            }
                        });
                        return;
                    }

                    // When the profile is linked to a server, the local insert waits for the
                    // server's reply inside newTemplate.
                    if(((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // type 5: progress dialog
                                loadingDialog = new Sweetalert(requireActivity(), 5);
                                loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FDD6AB"));
                                loadingDialog
                                        .setTitleText(getString(R.string.string_productTemplateHintCreating))
                                        .setCancelable(false);
                                loadingDialog.show();
                            }
                        });

                        // Built from the same fields in both branches; newTemplate also sends this
                        // object as the request body.
                        TemplateEntity template = new TemplateEntity(code,
                                editTemplatePopUpWindow.descriptionEditText.getText().toString(), 0.0, true);
                        newTemplate(template);
                    }
                    else{
                        TemplateEntity template = new TemplateEntity(code,
                                editTemplatePopUpWindow.descriptionEditText.getText().toString(), 0.0, true);
                        // The row is read back by code after the insert, and that stored row, not
                        // the local object, is appended to the list.
                        PosSysDatabase.getInstance(requireContext()).templateDAO().insert(template);
                        TemplateEntity addToList = PosSysDatabase.getInstance(requireContext()).templateDAO().getByCode(code);
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try{
                                    Toast.makeText(requireActivity(), getString(R.string.string_productTemplateHintCreateSuccessfully), Toast.LENGTH_SHORT).show();

                                    editTemplatePopUpWindow.dismiss();
                                    // After the view is destroyed the template is still stored,
                                    // but the list update is skipped.
                                    if(binding!=null) {
                                        adapter.singleTemplateList.add(addToList);
                                        // Called after the add so that a list that was empty
                                        // switches from the empty message to the RecyclerView.
                                        setListEmptyInfoText(adapter, getString(R.string.string_productTemplateHintNoTemplate));
                                        adapter.notifyDataSetChanged();
                                    }
                                }catch (Exception e){

                                }
                            }
                        });
                    }

                }
            });
            thread.start();

        };


    }


    /**
     * Shows the RecyclerView when the adapter has items; otherwise hides it and shows infoText.
     * binding must not be null when this is called.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> templateListAdapter, String infoText){
        if(templateListAdapter.getItemCount() == 0 ){
            binding.templateListMgmtRecyclerView.setVisibility(View.GONE);
            binding.templateListMgmtEmptyText.setVisibility(View.VISIBLE);
            binding.templateListMgmtEmptyText.setText(infoText);
        }
        else{
            binding.templateListMgmtRecyclerView.setVisibility(View.VISIBLE);
            binding.templateListMgmtEmptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated on every view creation; onDestroyView drops it again.
        binding = FragmentTemplateListMgmtBinding.inflate(inflater, container, false);

        // Receives this fragment so its rows can call back into it.
        adapter = new SingleTemplateListMgmtAdapter(getContext(), (MainActivity) requireActivity(), this);
        binding.templateListMgmtRecyclerView.setAdapter(adapter);
        binding.templateListMgmtRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Created on the thread running onCreateView, so the posted searchRunnable runs on the
        // main looper.
        searchHandler = new Handler();
        // Runs 300 ms after the last query change and performs the search on a new thread, so the
        // database is never read on the UI thread.
        searchRunnable = new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The lowercased query is wrapped in % on both sides; for example "Ab"
                            // becomes "%ab%", and an empty query gives "%%".
                            String search = "%" + binding.templateListMgmtSearchView.getQuery().toString().toLowerCase() + "%";

                            ArrayList<TemplateEntity> searchResult = new ArrayList<>(PosSysDatabase.getInstance(getContext()).templateDAO().getAllBySearch(search));
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Drops a stale result: if "ab" was being searched and the
                                        // user has since typed "abc", this result is discarded and
                                        // the later search fills the list.
                                        if (!search.equals("%" + binding.templateListMgmtSearchView.getQuery().toString().toLowerCase() + "%")) {
                                            return;
                                        }
                                        // Replaces the list object instead of merging into it, so
                                        // items appended by an earlier create are replaced by the
                                        // search result.
                                        adapter.singleTemplateList = searchResult;
                                        adapter.notifyDataSetChanged();
                                        setListEmptyInfoText(adapter, getString(R.string.string_productTemplateHintNoTemplate));

                                    }catch (Exception e){
                                        // Reaches here, for example, when binding is already null
                                        // because the view was destroyed during the search.
                                        Log.d("runOnUiThread", e.toString());
                                    }

                                }


                            });
                        }catch (Exception e){
                            // Also catches requireActivity failing when the fragment is detached
                            // before the result arrives.
                            Log.d("runOnUiThread", e.toString());
                        }

                    }
                }).start();
            }
        };




        binding.templateListMgmtSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Returning false leaves submit handling to SearchView; the search itself runs
                // from onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Keystrokes "a", "b", "c" typed 100 ms apart each cancel the pending run, so one
                // search starts 300 ms after "c".
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 300);
                return false;
            }
        });

        // Scanning is gated on the same setPrice permission as adding a template.
        binding.templateListMgmtScanBarcodeBtn.setOnClickListener(view->{

            boolean hasUserPermission = ((MainActivity)requireActivity()).mainViewModel.userCashier.setPrice;
            if(!hasUserPermission){
                Toast.makeText(requireActivity(), getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(requireContext(), MLKitScanActivity.class);
            // The result comes back through barcodeLauncher, which passes the code to handlerScan.
            barcodeLauncher.launch(intent);

        });



        binding.templateListMgmtAddNewTemplate.setOnClickListener(view->{
            // Without the setPrice permission the popup is never created, and the save listener
            // cannot run.
            boolean hasUserPermission = ((MainActivity)requireActivity()).mainViewModel.userCashier.setPrice;
            if(!hasUserPermission){
                Toast.makeText(requireActivity(), getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
                return;
            }
            // Dismisses an earlier popup so that only one is shown; the listeners then act on the
            // new instance.
            if(editTemplatePopUpWindow!=null) {
                editTemplatePopUpWindow.dismiss();

            }
            editTemplatePopUpWindow = new EditTemplatePopUpWindow(requireActivity(), true, editTemplateCancelOnClickListener, editTemplateSaveOnClickListener);
            // Anchored to the fragment's root view, centred on screen.
            editTemplatePopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
        });



        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * Registered in a field initializer because registerForActivityResult must run before the
     * fragment is created.
     */
    private final ActivityResultLauncher<Intent> barcodeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // A cancel, or a result without data, shows the cancelled toast; RESULT_OK with no
                // "SCAN_RESULT" extra does nothing.
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    String scannedBarcode = result.getData().getStringExtra("SCAN_RESULT");
                    if (scannedBarcode != null) {
                        handlerScan(scannedBarcode);
                    }
                } else {
                    Toast.makeText(requireActivity(), getString(R.string.string_generalCancelled), Toast.LENGTH_LONG).show();
                }
            }
    );

    private void handleSunmiResult(ActivityResult result){
        if(result.getResultCode() == Activity.RESULT_OK && result.getData()!=null){
            String res = null;
            ArrayList<HashMap<String,String>> list = (ArrayList<HashMap<String,String>>) result.getData().getExtras().getSerializable("data");
            for (HashMap<String,String> map : list) {

                Log.i("sunmi",map.get("TYPE").toString());
                Log.i("sunmi",map.get("VALUE").toString());
                res = map.get("VALUE").toString();
            }

            if(res!=null) {
                handlerScan(res);
            }

        }
    }


    /**
     * Looks up the scanned text as a template code on a worker thread; a match opens the detail
     * screen, and no match shows a "not found" toast that includes the scanned text.
     */
    public  void handlerScan(String data){
        // Captured so the inner runnable can query the fragment's lifecycle.
        Fragment that = this;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                TemplateEntity addByCodeTemplate = PosSysDatabase.getInstance(getContext()).templateDAO().getByCode(data);
                if(addByCodeTemplate!=null){

                    try{
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The result can arrive before the fragment is resumed; navigating
                                // only in RESUMED avoids that, and other states store the template
                                // for onResume.
                                if(that.getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED)) {
                                    isScannedItem = false;



                                    Bundle singleTemplateBundle = new Bundle();
                                    // The detail screen receives the template as JSON under
                                    // "template"; popping up to the list non-inclusively keeps the
                                    // list on the back stack with its state saved.
                                    singleTemplateBundle.putString("template", new Gson().toJson(addByCodeTemplate));
                                    ((MainActivity)requireActivity()).navController.navigate(R.id.nav_templateDetailListMgmt, singleTemplateBundle, new NavOptions.Builder()
                                            .setPopUpTo(R.id.nav_templateListMgmt, false, true)
                                            .build());




                                }
                                else{
                                    // navigate later in onResume
                                    scannedItem = addByCodeTemplate;
                                    isScannedItem = true;
                                }
                            }
                        });
                    }catch (Exception e){
                        Log.d("scan barcode", e.toString());
                    }
                }
                else{
                    try{
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(requireActivity(), getString(R.string.string_generalNotFound) + " : " + data, Toast.LENGTH_SHORT).show();
                            }
                        });
                    } catch (Exception e) {
                        Log.d("scan barcode", e.toString());
                    }
                }
            }
        });
        thread.start();

    }

    @Override
    public void onPause() {
        // Cancels a pending debounced search so it does not run while the fragment is paused.
        searchHandler.removeCallbacks(searchRunnable);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the query on every resume triggers the query listener, which schedules a search
        // for "%%" and reloads the list.
        binding.templateListMgmtSearchView.setQuery("", false);
        // Consumes the flag before navigating, so a deferred scan opens the detail screen only
        // once.
        if(isScannedItem){
            isScannedItem = false;
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Bundle singleTemplateBundle = new Bundle();
                    singleTemplateBundle.putString("template", new Gson().toJson(scannedItem));
                    ((MainActivity)requireActivity()).navController.navigate(R.id.nav_templateDetailListMgmt, singleTemplateBundle, new NavOptions.Builder()
                            .setPopUpTo(R.id.nav_templateListMgmt, false, true)
                            .build());




                }
            });

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so the worker and network callbacks can tell that the view is gone.
        binding = null;
        adapter = null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Called from the save listener's worker thread after the loading dialog has been posted; it
     * inserts the template locally only when the server replies with status 0.
     */
    private void newTemplate(TemplateEntity pickedTemplate) {

        Gson gson = new Gson();
        // The application context outlives the fragment, so the later database thread can still
        // use it after detachment.
        Context appContext = requireContext().getApplicationContext();

        JsonObject jsonObject = gson.toJsonTree(pickedTemplate).getAsJsonObject();

        // The request body is the template's JSON fields plus CounterId from the profile.
        jsonObject.addProperty("CounterId", ((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId);

        String parseData = gson.toJson(jsonObject);

        // query server

        try {

            Log.d("newTemplate", parseData);

            // serverURL is used as a prefix, so it must end with the separator that comes before
            // "new_template".
            String serverURL = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "new_template";



            RequestBody body = RequestBody.create(MediaType.parse("application/json"), parseData);


            // The signature header is computed by Hash.getSHA256StrJava over productId + counterId
            // + token + "new_template" + the template code, concatenated in that order.
            String signKey = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "new_template" + pickedTemplate.code;
            Request request = new Request.Builder()
                    .post(body)
                    .url(serverURL)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(signKey))
                    .build();

                // enqueue is asynchronous and its callbacks run on an OkHttp thread, so every UI
                // change in them goes through runOnUiThread.
                OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
                client.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {

                        Log.d("newTemplate", e.toString());
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Every outcome dismisses the loading dialog; the toast is skipped
                                // when the view is gone.
                                loadingDialog.dismissWithAnimation();
                                if (getView() != null) {
                                    Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintCreateFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });


                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {

                        if (response.isSuccessful()) {
                            // The body can be read only once; the same string is logged and then
                            // parsed.
                            String responseStr = response.body().string();
                            Log.d("newTemplate res", responseStr);
                            try {
                                JSONObject responseServerSide = new JSONObject(responseStr);
                                int responseCode = responseServerSide.getInt("status");


                                // Status 0 is the only accepted outcome; any other value shows the
                                // server's "error" text and stores nothing.
                                if (responseCode == 0) {
                                    // The insert and read-back run on a separate thread using
                                    // appContext rather than the fragment's context.
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(appContext).templateDAO().insert(pickedTemplate);
                                            TemplateEntity addToList = PosSysDatabase.getInstance(appContext).templateDAO().getByCode(pickedTemplate.code);
                                            // If the fragment has been detached, the template
                                            // stays stored but nothing is shown.
                                            Activity activity = getActivity();
                                            if (activity == null) {
                                                return;
                                            }
                                            activity.runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    try {
                                                        loadingDialog.dismissWithAnimation();
                                                        Toast.makeText(requireActivity(), getString(R.string.string_productTemplateHintCreateSuccessfully), Toast.LENGTH_SHORT).show();

                                                        editTemplatePopUpWindow.dismiss();
                                                        // Same guard as the local path: the list is updated
                                                        // only while the view exists.
                                                        if (binding != null) {
                                                            adapter.singleTemplateList.add(addToList);
                                                            setListEmptyInfoText(adapter, getString(R.string.string_productTemplateHintNoTemplate));
                                                            adapter.notifyDataSetChanged();
                                                        }

                                                    } catch (Exception e) {

                                                    }
                                                }
                                            });
                                        }
                                    });
                                    thread.start();


                                } else {

                                    // A reply with no "error" field throws JSONException, which
                                    // leads to the generic failure toast below.
                                    String erroemessage = responseServerSide.getString("error");

                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingDialog.dismissWithAnimation();
                                            if (getView() != null) {
                                                Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });


                                }

                            } catch (JSONException e) {

                                // Reached when the body is not JSON or has no integer "status".
                                Log.d("newTemplate", e.toString());

                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingDialog.dismissWithAnimation();
                                        if (getView() != null) {
                                            Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintCreateFail), Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });


                            }

                        } else {
                            // A non-2xx reply is closed without reading its body, and the generic
                            // failure toast is shown.
                            response.close();
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    loadingDialog.dismissWithAnimation();
                                    if (getView() != null) {
                                        Toast.makeText(requireContext(), getString(R.string.string_productTemplateHintCreateFail), Toast.LENGTH_SHORT).show();
                                    }

                                }
                            });
                        }
                    }
                });
            } catch(Exception e){
                // Catches failures while building or enqueueing the request; the dialog is still
                // dismissed so the screen does not stay blocked.
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismissWithAnimation();
                        // called from a worker thread, so the toast is shown on the UI thread
                        Toast.makeText(requireActivity(), getString(R.string.string_productTemplateHintCreateFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });

                Log.d("OkHttp", e.toString());
            }
    }

}
