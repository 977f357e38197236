/*
 * Lists the stored price tags and lets a cashier with price permission add new ones through
 * NewPriceTagPopUpWindow. The add button builds the pop-up with the two listeners created in
 * onCreate. Save rejects an empty or already stored code, then either inserts it straight into the
 * local database or, when the profile is linked to a server, posts it with postNewPriceTag on a
 * background thread and stores it locally only after the server answers status 0. Each success
 * path appends the new entity to the adapter's list and refreshes the empty-list message; the
 * pop-up, loading dialog, adapter and binding are shared fields released in onDestroyView.
 */
package com.valsaren.sqlmpos.ui.productMgmt.priceTag;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.PriceTag.PriceTagEntity;
import com.valsaren.sqlmpos.databinding.FragmentPriceTagMgmtBinding;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import taimoor.sultani.sweetalert2.Sweetalert;

public class PriceTagMgmtFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView; both save paths append new entities to its
     * priceTagList instead of reloading the whole list from the database.
     */
    private SinglePriceTagMgmtAdapter adapter;
    //new popUp windows and dependencies
    public View.OnClickListener newPriceTagCancelOnClickListener;
    public View.OnClickListener newPriceTagSaveOnClickListener;
    /**
     * Result slot written by the lookup thread in the Save handler and read only after that thread
     * has been joined.
     */
    private PriceTagEntity foundPriceTag;
    public NewPriceTagPopUpWindow newPriceTagPopUpWindow;
    /**
     * Shown while the server request runs; dismissed by postNewPriceTag's UI callbacks, and also
     * by the add button and onDestroyView if still present.
     */
    public Sweetalert loadingDialog;

    FragmentPriceTagMgmtBinding binding;

    public static PriceTagMgmtFragment newInstance() {
        return new PriceTagMgmtFragment();
    }
    /**
     * Swaps the list for the empty-text view when the adapter has no items; after the first tag is
     * added the count is 1 and the list is shown again. Any exception is swallowed, including the
     * NullPointerException from a call made after onDestroyView has nulled binding.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter,String textToSet) {
        try {
            if (adapter.getItemCount() == 0) {
                binding.priceTagMgmtRecyclerView.setVisibility(View.GONE);
                binding.priceTagMgmtEmptyText.setVisibility(View.VISIBLE);
                binding.priceTagMgmtEmptyText.setText(textToSet);
            } else {
                binding.priceTagMgmtRecyclerView.setVisibility(View.VISIBLE);
                binding.priceTagMgmtEmptyText.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        newPriceTagCancelOnClickListener = new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                newPriceTagPopUpWindow.dismiss();
            }
        };
        // Validation runs in order: empty code, then a local duplicate lookup, and only then the
        // server or local insert path chosen by linkServer.
        newPriceTagSaveOnClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // if price tag is empty
                if (newPriceTagPopUpWindow.priceTagEditText.getText().toString().equals("")){
                    // The error is set directly while the shake animation is posted to the UI
                    // thread; the pop-up's text watcher clears the error on the next edit.
                    newPriceTagPopUpWindow.priceTagTextField.setError(getString(R.string.string_priceTagEmptyPriceTagCode));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            newPriceTagPopUpWindow.priceTagTextField.startAnimation(shakeAnimation);
                        }
                    });
                    return;
                }
                // Reset before each lookup so a tag found by an earlier Save cannot make this code
                // look like a duplicate.
                foundPriceTag = null;
                // start a new thread to search for the price tag ID
                Thread searchThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        foundPriceTag = PosSysDatabase.getInstance(requireContext()).priceTagDAO().getPriceTag(newPriceTagPopUpWindow.priceTagEditText.getText().toString());
                    }
                });
                searchThread.start();
                // wait for this thread to finish
                try {
                    // Blocks until the lookup thread finishes, so foundPriceTag holds this code's
                    // result when it is checked below.
                    searchThread.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                // if the Price tag exist
                if (foundPriceTag!= null){
                    // A code already stored locally is rejected before any server call or insert
                    // is attempted.
                    newPriceTagPopUpWindow.priceTagTextField.setError(getString(R.string.string_priceTagExistPriceTagCode));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            newPriceTagPopUpWindow.priceTagTextField.startAnimation(shakeAnimation);
                        }
                    });
                    return;
                }
                // if price tag does not exist, check whether the server is linked
                if (((MainActivity)requireActivity()).mainViewModel.POSProfile.linkServer){
                    // server is linked
                    //create the price tag on server
                    loadingDialog = new Sweetalert(requireActivity(), 5);
                    loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#DAFFCD"));
                    loadingDialog.setTitleText(getString(R.string.string_priceTagCreatingPriceTag));
                    loadingDialog.setCancelable(false);
                    // The loading dialog cannot be cancelled by the user; only postNewPriceTag
                    // dismisses it, on success, failure or exception, and the pop-up stays open
                    // unless the server accepts the tag.
                    loadingDialog.show();
                    try{
                        // The handler returns without waiting for this thread; all results come
                        // back through runOnUiThread calls inside postNewPriceTag.
                        Thread newThread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                postNewPriceTag(newPriceTagPopUpWindow.priceTagEditText.getText().toString());
                            }
                        });
                        newThread.start();
                    }catch (Exception e){
                        // Only a failure to create or start the thread reaches here; errors from
                        // the request itself are handled inside postNewPriceTag.
                        Toast.makeText(requireActivity(), getString(R.string.string_generalError)+" : "+e.toString(),Toast.LENGTH_SHORT).show();
                        Log.d("newPT Error",e.toString());
                        loadingDialog.dismissWithAnimation();
                    }
                }else{
                    // If server is not linked
                    // start a new thread to add
                    Thread newThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Inserts the tag, then reads it back by code, so the list receives
                            // the entity as the database returns it.
                            PosSysDatabase.getInstance(requireContext()).priceTagDAO().insert(new PriceTagEntity(newPriceTagPopUpWindow.priceTagEditText.getText().toString()));
                            PriceTagEntity priceTagEntity = PosSysDatabase.getInstance(requireContext()).priceTagDAO().getPriceTag(newPriceTagPopUpWindow.priceTagEditText.getText().toString());
                            try{
                                // Posted from the worker thread; since this handler runs on the UI
                                // thread, the list update runs only after the handler has
                                // returned.
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try{
                                            adapter.priceTagList.add(priceTagEntity);
                                            setListEmptyInfoText(adapter,getString(R.string.string_priceTagNoPriceTag));
                                            adapter.notifyDataSetChanged();
                                        }catch (Exception e){
                                            Log.d("adapter.notify",e.toString());
                                        }
                                    }
                                });
                            }catch (Exception e){
                                Log.d("adapter.notify",e.toString());
                            }
                        }
                    });
                    newThread.start();
                    try {
                        // Waiting here means the pop-up is dismissed only after the row has been
                        // written and read back.
                        newThread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    newPriceTagPopUpWindow.dismiss();
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentPriceTagMgmtBinding.inflate(inflater,container,false);
        // The adapter gets this fragment so it can call back into it, for example
        // setListEmptyInfoText.
        adapter = new SinglePriceTagMgmtAdapter(getContext(), (MainActivity) requireActivity(),this);
        binding.priceTagMgmtRecyclerView.setAdapter(adapter);
        binding.priceTagMgmtRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.priceTagMgmtAddPriceTagBtn.setOnClickListener(view -> {
            // Users without the setPrice permission get only a toast and no pop-up.
            if (!((MainActivity) requireActivity()).mainViewModel.userCashier.setPrice) {
                Toast.makeText(requireActivity(),getString(R.string.string_permissionDeny), Toast.LENGTH_SHORT).show();
            } else {
                // dismiss any existing dialog and popup window
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }

                if (newPriceTagPopUpWindow!= null){
                    newPriceTagPopUpWindow.dismiss();
                }
                // Built each time with the listeners from onCreate, which read whatever pop-up the
                // field holds when they are clicked.
                newPriceTagPopUpWindow = new NewPriceTagPopUpWindow(this.requireActivity(), newPriceTagCancelOnClickListener, newPriceTagSaveOnClickListener);
                newPriceTagPopUpWindow.showAtLocation(getView(), Gravity.CENTER,0, 0);
            }
        });


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling binding and adapter here means later UI callbacks from worker threads throw
        // inside their try blocks and are logged instead of touching a destroyed view.
        binding = null;
        if (adapter != null) {
            if (adapter.dialog != null) {
                adapter.dialog.dismiss();
            }
            adapter = null;
        }

        if (newPriceTagPopUpWindow != null) {
            newPriceTagPopUpWindow.dismiss();
            newPriceTagPopUpWindow = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Called on a background thread: it sends the new tag to the server with a blocking call, and
     * on status 0 stores it locally and updates the list on the UI thread. Every other outcome,
     * including exceptions, shows a failure toast and dismisses the loading dialog.
     */
    private void postNewPriceTag(String priceTagName){
        Gson gson = new Gson();
        JsonObject object = new JsonObject();
        object.addProperty("pricetag",priceTagName);
        // The request body is a single-field JSON object holding the tag name under the key
        // pricetag.
        String jsonStr = gson.toJson(object);

        try{
            Log.d("NewPriceTag",jsonStr);
            // serverURL is joined to the endpoint name with no separator added, so it must already
            // end with one.
            String url = ((MainActivity)requireActivity()).mainViewModel.POSProfile.serverURL + "new_pricetag";
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonStr);
            // Signature input is productId, counterId, token, the endpoint name and the tag name
            // concatenated in that order with no separators; the token travels only inside this
            // SHA-256 hash, never as its own header.
            String signString = ((MainActivity)requireActivity()).mainViewModel.POSProfile.productId+
                    ((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId+
                    ((MainActivity)requireActivity()).mainViewModel.POSProfile.token+
                    "new_pricetag"+
                    priceTagName;
            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(requireContext());
            Request request = new Request.Builder()
                    .post(requestBody)
                    .url(url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid",((MainActivity)requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid",((MainActivity)requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(signString))
                    .build();
            // execute() blocks until the response arrives, which is why this method must stay off
            // the UI thread.
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()){
                String resStr = response.body().string();
                Log.d("New PriceTag res",resStr);
                JSONObject jsonObject = new JSONObject(resStr);
                // A missing or non-integer status throws a JSONException and falls through to the
                // catch block at the end.
                int resVal = jsonObject.getInt("status");
                //if successful, make successful toast
                if (resVal==0){
                    // One-element array, so the inner thread can hand back the stored entity
                    // through a final local.
                    final PriceTagEntity[] newPriceTag = new PriceTagEntity[1];
                    Thread newThread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The insert and read-back take the code from the pop-up field again
                            // rather than from priceTagName.
                            PosSysDatabase.getInstance(requireContext()).priceTagDAO().insert(new PriceTagEntity(newPriceTagPopUpWindow.priceTagEditText.getText().toString()));
                            newPriceTag[0] = PosSysDatabase.getInstance(requireContext()).priceTagDAO().getPriceTag(newPriceTagPopUpWindow.priceTagEditText.getText().toString());
                        }
                    });
                    newThread.start();
                    try {
                        // The entity is read on the UI thread below only after this join, so
                        // newPriceTag[0] has been written by then.
                        newThread.join();
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                adapter.priceTagList.add(newPriceTag[0]);
                                Toast.makeText(requireActivity(),getString(R.string.string_priceTagCreatePriceTagSuccessfully), Toast.LENGTH_SHORT).show();
                                adapter.notifyDataSetChanged();
                                setListEmptyInfoText(adapter,getString(R.string.string_priceTagNoPriceTag));
                                // On success both the loading dialog and the pop-up close; on the
                                // failure paths only the loading dialog does, leaving the code in
                                // the field for another try.
                                loadingDialog.dismissWithAnimation();
                                newPriceTagPopUpWindow.dismiss();
                            }catch (Exception e){
                                Log.d("newPT Error",e.toString());
                            }
                        }
                    });
                }else{
                    // Any nonzero status counts as a failure; nothing is written to the local
                    // database.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try{
                                Toast.makeText(requireActivity(),getString(R.string.string_priceTagCreatePriceTagFail), Toast.LENGTH_SHORT).show();
                                loadingDialog.dismissWithAnimation();
                            }catch (Exception e){
                                Log.d("newPT Error",e.toString());
                            }
                        }
                    });
                }
            }else {
                // A non-2xx HTTP response is closed without reading its body and reported with the
                // same failure toast.
                response.close();
                requireActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            Toast.makeText(requireActivity(),getString(R.string.string_priceTagCreatePriceTagFail), Toast.LENGTH_SHORT).show();
                            loadingDialog.dismissWithAnimation();
                        }catch (Exception e){
                            Log.d(" newPT Error",e.toString());
                        }
                    }
                });
            }
        }catch (Exception e){
            // Network errors, JSON parse errors and failures from requireActivity all land here;
            // the toast shows the exception text, and a failure inside the UI callback itself is
            // only logged.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try{
                        Toast.makeText(requireActivity(),getString(R.string.string_priceTagCreatePriceTagFail)+" : "+e.toString(), Toast.LENGTH_SHORT).show();
                        Log.d("newPT Error",e.toString());
                        loadingDialog.dismissWithAnimation();
                    }catch (Exception e2){
                        Log.d(" newPT Error",e2.toString());
                    }
                }
            });
        }
    }
}
