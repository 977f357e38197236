/*
 * Manages the category grid of the product screen and keeps it in step with the local database
 * and, when the profile is linked, with a server. onCreate builds the add-category popup
 * listeners. onCreateView wires the adapter, a drag-to-reorder helper that rewrites each
 * category's seq, the add button and the sync button. The sync button loads the pending category
 * and category-product rows on a worker thread, shows their counts in a dialog, and its Post
 * button calls postCategory and postCategoryProduct. Those methods send signed JSON with OkHttp
 * and, on a status of 0, mark the rows as synced. The pending lists, their counts and the two
 * stillSaving flags are fields shared by the sync click, the dialog and the network callbacks.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productGridMgmt;

import android.content.Context;
import android.content.DialogInterface;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Category.CategoryEntity;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.databinding.FragmentProductGridMgmtBinding;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ProductGridMgmtFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView; it is set to null in onDestroyView, so
     * code that runs after the view is gone must not use it.
     */
    private FragmentProductGridMgmtBinding binding;
    /**
     * Rebuilt on each add click and dismissed on save, on cancel, before the sync dialog opens and
     * in onPause, so at most one popup instance is tracked at a time.
     */
    public EditCategoryPopUpWindow editCategoryPopUpWindow;
    /**
     * Its singleCategoryList is the in-memory model read and changed by the add listener, the drag
     * callback and the category post success path.
     */
    private SingleCategoryGridMgmtAdapter adapter;

     /**
      * Snapshot of the categories the DAO reports as needing a post, taken on a sync click;
      * postCategory serializes it, takes its first element for the signature and uses it to mark
      * rows afterwards.
      */
     ArrayList<CategoryEntity>  categoryNeedPostList;
     /**
      * Size of categoryNeedPostList, shown in the sync dialog; together with
      * categoryProductNeedSave a total of 0 hides the Post button.
      */
     private int categoryNeedSave;
     /**
      * Snapshot of the category-product rows needing a post, filled in the same worker thread as
      * categoryNeedPostList and consumed by postCategoryProduct.
      */
     ArrayList<CategoryProductEntity> categoryProductNeedPostList;
     private int categoryProductNeedSave;
     /**
      * Kept so an earlier dialog can be dismissed before a new one is shown and when the fragment
      * pauses.
      */
     private AlertDialog checkNeedSaveDialog;
     /**
      * Set to true just before a post starts and back to false in each callback branch and in the
      * synchronous catch; while either flag is true a sync click only shakes the button and shows
      * an uploading toast.
      */
     private boolean stillSavingCategory=false;
     private boolean stillSavingCategoryProduct=false;
    /**
     * Toggles between the list and the empty text based on the adapter's item count. With 0 items
     * the list is GONE and the text is shown and set; with 1 or more the list is shown, and
     * textToSet is ignored.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter, String textToSet) {
        if (adapter.getItemCount() == 0) {
            binding.productGridMgmtRecycleview.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText(textToSet);
        } else {
            binding.productGridMgmtRecycleview.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }
    /**
     * Both listeners are built in onCreate, so they already exist when the add click passes them
     * into the EditCategoryPopUpWindow constructor.
     */
    public View.OnClickListener editCategoryCancelOnClickListener;
    public View.OnClickListener editCategorySaveOnClickListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cancel only closes the popup; nothing is written.
        editCategoryCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editCategoryPopUpWindow.dismiss();
            }
        };
        editCategorySaveOnClickListener= new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: empty category code, then empty show name, then a
                // duplicate code. Only the first failure gets an error and a shake. The empty test
                // uses equals(""), so text made only of spaces passes it.
                if (editCategoryPopUpWindow.categoryEditText.getText().toString().equals("")){
                    editCategoryPopUpWindow.categoryTextField.setError(getString(R.string.string_productGridMgmtHintEmptyCategory));
                    requireActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            Animation myAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            editCategoryPopUpWindow.categoryEditText.startAnimation(myAnim);

                        }
                    });
                } else if (editCategoryPopUpWindow.showNameEditText.getText().toString().equals("")){
                    editCategoryPopUpWindow.showNameTextField.setError(getString(R.string.string_productGridMgmtHintEmptyCategoryName));
                    requireActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            Animation myAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            editCategoryPopUpWindow.showNameEditText.startAnimation(myAnim);

                        }
                    });
                } else {
                    // Duplicates are checked against the adapter's in-memory list, not the
                    // database, with an exact, case-sensitive string match.
                    boolean existCategory=false;
                    for (CategoryEntity categoryEntity : adapter.singleCategoryList){
                        if (categoryEntity.category.equals(editCategoryPopUpWindow.categoryEditText.getText().toString())){
                            existCategory=true;
                            break;
                        }
                    }
                    if (existCategory){
                        editCategoryPopUpWindow.categoryTextField.setError(editCategoryPopUpWindow.categoryEditText.getText().toString()+" " + getString(R.string.string_productGridMgmtHintExistCategory));
                        requireActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                Animation myAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                editCategoryPopUpWindow.categoryEditText.startAnimation(myAnim);

                            }
                        });
                    } else {
                        // The new seq is one past the seq of the last item in the list, which
                        // stays ordered because clearView renumbers seq to the list index. For
                        // example, seqs 0,1,2 give 3, and an empty list gives 0.
                        int finalSeq=0;
                        if (!adapter.singleCategoryList.isEmpty()){
                            finalSeq=adapter.singleCategoryList.get(adapter.singleCategoryList.size()-1).seq+1;
                        }
                        final int finalSeq1=finalSeq;
                        // Context and activity are captured on the UI thread before the worker
                        // starts, because requireContext and requireActivity throw if the fragment
                        // is detached when the worker runs.
                        final Context appContext = requireContext().getApplicationContext();
                        final FragmentActivity activity = requireActivity();

                        Thread thread = new Thread(new Runnable() {

                            @Override
                            public void run() {
                                String category=editCategoryPopUpWindow.categoryEditText.getText().toString();
                                String showName=editCategoryPopUpWindow.showNameEditText.getText().toString();
                                // After the insert, the row is read back by its category code, so
                                // the adapter receives the entity as stored rather than the object
                                // that was built here.
                                CategoryEntity newCategory=new CategoryEntity(category,
                                        finalSeq1,category,showName,-1,Color.BLACK,true,false);
                                PosSysDatabase.getInstance(appContext).categoryDAO().insert(newCategory);

                                CategoryEntity newCreatedCategory=PosSysDatabase.getInstance(appContext).categoryDAO().getByCategory(category);
                                // If the read-back returns null, the list is left unchanged and no
                                // refresh is posted.
                                if (newCreatedCategory!=null){
                                    activity.runOnUiThread(new Runnable() {
                                        public void run() {
                                            // The list change and the refresh both happen on the
                                            // UI thread. setListEmptyInfoText runs after the add
                                            // so the empty text hides once the first category
                                            // exists. getString throws if the fragment is detached
                                            // by then, which the catch logs.
                                            adapter.singleCategoryList.add(newCreatedCategory);
                                            try {
                                                setListEmptyInfoText(adapter,getString(R.string.string_productGridMgmtHintNoCategory));
                                                adapter.notifyDataSetChanged();
                                            } catch (Exception e) {
                                                Log.d(" adapter.notify",e.toString());
                                            }

                                        }
                                    });
                                }


                            }
                        });
                        thread.start();

                        // The popup closes right away; the insert and the list update finish later
                        // on their own threads.
                        editCategoryPopUpWindow.dismiss();

                    }
                }
            }
        };


    }

    /**
     * Takes no arguments; all state is built in onCreate and onCreateView.
     */
    public static ProductGridMgmtFragment newInstance() {
        return new ProductGridMgmtFragment();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflated without attaching to container, since the fragment returns the root view
        // itself.
        binding = FragmentProductGridMgmtBinding.inflate(inflater, container, false);

        // The host activity is cast to MainActivity, so this fragment throws ClassCastException in
        // any other activity.
        adapter=new SingleCategoryGridMgmtAdapter(getContext(), (MainActivity) requireActivity(), this);

        binding.productGridMgmtRecycleview.setAdapter(adapter);
        // Items flow left to right in rows that wrap, start at the leading edge and are centered
        // vertically within each row.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(requireContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        layoutManager.setAlignItems(AlignItems.CENTER);
        binding.productGridMgmtRecycleview.setLayoutManager(layoutManager);

       //Drag and Drop
        ItemTouchHelper.SimpleCallback simpleCallback=  new ItemTouchHelper.SimpleCallback(
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT |
                        ItemTouchHelper.DOWN | ItemTouchHelper.UP
                , 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
                // Moves the item by swapping it with each neighbour in turn, which shifts the
                // items in between by one place. For example, from 1 to 3 on [A,B,C,D], swap(1,2)
                // gives [A,C,B,D] and swap(2,3) gives [A,C,D,B]. Only the list and the animation
                // change here; seq is rewritten in clearView.
                int fromPosition=viewHolder.getAdapterPosition();
                int toPosition=target.getAdapterPosition();

                if (fromPosition<toPosition){
                    for(int i=fromPosition;i<toPosition;i++){
                        Collections.swap(adapter.singleCategoryList,i,i+1);
                    }
                } else {
                    for (int i=fromPosition;i>toPosition;i--){
                        Collections.swap(adapter.singleCategoryList,i,i-1);
                    }
                }

               adapter.notifyItemMoved(fromPosition,toPosition);
                // Returning true accepts the move; the helper calls onMove again for each further
                // position the drag crosses.
                return true;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

            }
            // A long press on any item starts a drag; there is no separate drag handle.
            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            // Runs when a drag ends. It renumbers every item's seq to its list index, so seqs stay
            // 0..n-1 with no gaps, and writes each one with its own thread. The whole list is
            // written even if nothing moved. After the move above, B's seq becomes 3.
            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                for (int i=0;i<adapter.singleCategoryList.size();i++){
                    adapter.singleCategoryList.get(i).seq=i;
                    // Copied into an effectively final local so the Runnable can capture the
                    // current index.
                    int finalI = i;
                    Thread thread=new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(requireContext()).categoryDAO().updateSeq(adapter.singleCategoryList.get(finalI).rowid,
                                    adapter.singleCategoryList.get(finalI).seq);
                        }
                    });
                    thread.start();
                }
                try {
                    // A full refresh so every bound view shows the renumbered order.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.d("drag Item","clearView: "+e.toString());
                }
            }

        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(binding.productGridMgmtRecycleview);

        binding.productGridMgmtAddCategory.setOnClickListener(view -> {
            // Any open popup is dismissed first, so only one is on screen before the new one is
            // centered over the fragment's root view.
            if (editCategoryPopUpWindow!=null){
                editCategoryPopUpWindow.dismiss();
            }
            //show edit popup window
            editCategoryPopUpWindow=new EditCategoryPopUpWindow(requireActivity(),true,editCategoryCancelOnClickListener,editCategorySaveOnClickListener);
            editCategoryPopUpWindow.showAtLocation(getView(), Gravity.CENTER,0,0);
        });

        //sync to server
        if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer){
            binding.productGridMgmtSyncToServerBtn.setVisibility(View.GONE);
        } else {
            binding.productGridMgmtSyncToServerBtn.setVisibility(View.VISIBLE);
        }
        binding.productGridMgmtSyncToServerBtn.setOnClickListener(view -> {
            if (!((MainActivity) requireActivity()).mainViewModel.POSProfile.linkServer) {
                Animation myAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                binding.productGridMgmtSyncToServerBtn.startAnimation(myAnim);
                Toast.makeText(requireActivity(), requireContext().getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            } else {

                // The counters are reset before the worker fills them, so a failed load shows
                // zeros rather than the previous counts.
                categoryNeedSave=0;
                categoryProductNeedSave=0;
                // The DAO queries run on a worker thread, and the UI thread waits in join until
                // both lists and counts are set, so the dialog message below always reads the
                // fresh values. An interrupt is rethrown unchecked.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        //get CategoryNeedPost
                        categoryNeedPostList = new ArrayList<>(PosSysDatabase.getInstance(getContext()).categoryDAO().getAllNeedPost());
                        categoryNeedSave = categoryNeedPostList.size();
                        //get CategoryProductNeedPost
                        categoryProductNeedPostList= new ArrayList<>(PosSysDatabase.getInstance(getContext()).categoryProductDAO().getAllNeedPost());
                        categoryProductNeedSave = categoryProductNeedPostList.size();

                    }
                });
                thread.start();
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                MaterialAlertDialogBuilder dialog1builder = new MaterialAlertDialogBuilder(requireActivity());
                // The message shows the category count and the category-product count on two
                // lines, each followed by its label string.
                dialog1builder.setTitle(getString(R.string.string_productGridMgmtHintSaveToServerTitle))
                                .setMessage(getString(R.string.string_syncTitleCategory)+" "+ String.valueOf(categoryNeedSave)+"      "+ getString(R.string.string_syncTitleCategoryNeedPost)+"\n"
                                        +getString(R.string.string_syncTitleCategoryProduct)+"   "+ String.valueOf(categoryProductNeedSave)+"      "+ getString(R.string.string_syncTitleCategoryProductNeedPost))
                        .setPositiveButton(getString(R.string.string_generalPost), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Each post is started only when its list is non-empty; this is
                                // required because both post methods read element 0 to build the
                                // signature.
                                if (categoryNeedSave>=1) {
                                    stillSavingCategory=true;
                                    postCategory();
                                }
                                if (categoryProductNeedSave>=1){
                                    stillSavingCategoryProduct=true;
                                    postCategoryProduct();
                                }
                            }
                        })
                        .setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                // The flags are checked when the sync button is clicked. While an earlier post is
                // still running, the dialog is not opened and the user gets a shake and an
                // uploading toast instead.
                if (stillSavingCategory||stillSavingCategoryProduct){
                    requireActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            Animation myAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            binding.productGridMgmtSyncToServerBtn.startAnimation(myAnim);
                        }
                    });
                    Toast.makeText(requireActivity(),getString(R.string.string_databaseMgmtUploading),Toast.LENGTH_SHORT).show();
                } else {
                    // The previous dialog and the add popup are closed first, so only one overlay
                    // is on screen.
                    if (checkNeedSaveDialog != null) {
                        checkNeedSaveDialog.dismiss();
                    }
                    if (editCategoryPopUpWindow!=null){
                        editCategoryPopUpWindow.dismiss();
                    }
                    checkNeedSaveDialog = dialog1builder.create();
                    checkNeedSaveDialog.show();
                    // getButton only returns the buttons after show(), so this comes after show().
                    // With nothing pending, the Post button is hidden and only Cancel remains.
                    if (categoryNeedSave+categoryProductNeedSave == 0) {
                        checkNeedSaveDialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
                    }
                    checkNeedSaveDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                }
            }
        });
        return binding.getRoot();
    }
    @Override
    public void onPause() {
        // The dialog and the popup are closed when the fragment pauses, so they are not left on
        // screen over the next screen.
        if (checkNeedSaveDialog != null) {
            checkNeedSaveDialog.dismiss();
        }
        if (editCategoryPopUpWindow!=null){
            editCategoryPopUpWindow.dismiss();
        }
        super.onPause();
    }

    //Post Category needing post to Server
    private void postCategory(){

        // Gson serializes each entity in categoryNeedPostList through its fields. The body has the
        // form {"CounterId":..., "CategoryList":[...]}, with the counter id taken from the shared
        // POS profile.
        Gson gson = new Gson();
        JsonArray jsonCategoryNeedPostList = gson.toJsonTree(categoryNeedPostList).getAsJsonArray();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
        jsonObject.add("CategoryList",jsonCategoryNeedPostList);

        String jsonStr=  gson.toJson(jsonObject);
        try {
            //Post to Server
            Log.d("SaveCategory",jsonStr);
            // The endpoint name is appended straight onto serverURL, with no separator added.
            String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "save_category";
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
            //source string for the request signature
            String requestForSHA256 = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "save_category"+categoryNeedPostList.get(0).oldCategory;
            Request request = new Request.Builder()
                    .post(body)
                    .url(url)
                    .addHeader("versionCode",String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid",((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid",((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(requestForSHA256))
                    .build();
            // enqueue returns at once and the callbacks run on an OkHttp thread, so all UI work is
            // posted with runOnUiThread. requireActivity throws if the fragment is detached, so
            // each post is wrapped and logged.
            OkHttpClientHandler.getUnsafeOkHttpClient(requireContext()).newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.d("SaveCategory",e.toString());
                    // Clearing the flag on a network failure lets the next sync click open the
                    // dialog again.
                    stillSavingCategory=false;
                    try {
                        requireActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    Toast.makeText(requireContext(), getString(R.string.string_productGridMgmtHintSaveCategoryFail), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Log.d("SaveCategory",e.toString());
                                }
                            }
                        });
                    } catch (Exception e1) {
                        Log.d("SaveCategory",e1.toString());
                    }

                }
                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    // A 2xx response is read with string(), which consumes and closes the body.
                    // requireNonNull throws if there is no body.
                    if (response.isSuccessful()) {
                        String myResponse = Objects.requireNonNull(response.body()).string();
                        Log.d("SaveCategory res",myResponse);
                        try {
                            JSONObject json = new JSONObject(myResponse);
                            // A status of 0 means the server accepted the list; any other value
                            // shows the server's error text. A missing status field throws
                            // JSONException, which leads to the generic failure toast.
                            if (json.getInt("status") == 0) {
                                //** Mark posted categories as synced and display save Successful Message ***
                                for (CategoryEntity categoryEntity : categoryNeedPostList){
                                    // One thread for each posted category calls updateSync with
                                    // its rowid and category. The threads are not joined, so the
                                    // success toast can appear before every row is marked.
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(requireContext()).categoryDAO().updateSync(categoryEntity.rowid,categoryEntity.category);
                                        }
                                    });
                                    thread.start();
                                }
                                try {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                // The adapter's copies are updated separately from
                                                // the database, matched by rowid against each posted
                                                // entity. Objects.equals treats two null rowids as
                                                // equal. Matches get isNew false and posted true
                                                // before the refresh.
                                                for (CategoryEntity categoryEntity : adapter.singleCategoryList){
                                                    for (CategoryEntity postedEntity : categoryNeedPostList){
                                                        if (Objects.equals(postedEntity.rowid, categoryEntity.rowid)){
                                                            categoryEntity.isNew=false;
                                                            categoryEntity.posted=true;
                                                            break;
                                                        }
                                                    }
                                                }
                                                adapter.notifyDataSetChanged();
                                                Toast.makeText(requireContext(), getString(R.string.string_productGridMgmtHintSaveCategorySuccessfully), Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                Log.d("SaveCategory",e.toString());
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    Log.d("SaveCategory",e.toString());
                                }
                            } else {
                                // A missing error field throws JSONException, which falls through
                                // to the generic failure toast.
                                final String erroemessage = json.getString("error");
                                //*** Display Error Message (get from json object)
                                try {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                Log.d("SaveCategory",e.toString());
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    Log.d("SaveCategory",e.toString());
                                }
                            }
                        } catch (JSONException jsonException) {
                            Log.d("SaveCategory",jsonException.toString());
                            //*** Display cant save to server Message
                            try {
                                requireActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            Toast.makeText(requireContext(), getString(R.string.string_productGridMgmtHintSaveCategoryFail), Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            Log.d("SaveCategory",e.toString());
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Log.d("SaveCategory",e.toString());
                            }
                        }

                    }else {
                        // On a non-2xx response the body is never read, so the response is closed
                        // here.
                        response.close();
                        //*** Display cant save to server Message
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        Toast.makeText(requireContext(), getString(R.string.string_productGridMgmtHintSaveCategoryFail), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.d("SaveCategory",e.toString());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.d("SaveCategory",e.toString());
                        }
                    }
                    // Reached after each response branch, so a later sync click can open the
                    // dialog again.
                    stillSavingCategory=false;
                }
            });
        } catch (Exception e) {
            // Catches exceptions raised while building the request, such as the get(0) on an empty
            // list or a URL OkHttp cannot parse. This runs on the UI thread, so the toast, which
            // adds the exception text, is shown directly.
            stillSavingCategory=false;
            Log.d("OkHttp",e.toString());
            Toast.makeText(requireActivity(),getString(R.string.string_productGridMgmtHintSaveCategoryFail)+" : " + e.toString(),Toast.LENGTH_SHORT).show();
        }



    }
    //Post CategoryProduct needing post to Server
    private void postCategoryProduct(){
        //Preparing data for posting with GSON
        Gson gson = new Gson();
        // Same shape as postCategory, with the array under CategoryProductList and the request
        // sent to save_category_product.
        JsonArray jsonCategoryProductNeedPostList = gson.toJsonTree(categoryProductNeedPostList).getAsJsonArray();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
        jsonObject.add("CategoryProductList",jsonCategoryProductNeedPostList);

        String jsonStr=  gson.toJson(jsonObject);

        //Calling API to post category products
        try {
            //Post to Server
            Log.d("SaveCategoryProduct",jsonStr);
            String url = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "save_category_product";
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
            // The signature source follows the category scheme, but with this endpoint name and
            // the first pending row's oldProduct, so it also needs a non-empty list.
            String requestForSHA256 = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId + ((MainActivity) requireActivity()).mainViewModel.POSProfile.token + "save_category_product" +categoryProductNeedPostList.get(0).oldProduct;
            Request request = new Request.Builder()
                    .post(body)
                    .url(url)
                    .addHeader("versionCode",String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid",((MainActivity) requireActivity()).mainViewModel.POSProfile.productId)
                    .addHeader("counterid",((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(requestForSHA256))
                    .build();
            // The callbacks run off the UI thread, and UI work is posted with runOnUiThread as in
            // postCategory.
            OkHttpClientHandler.getUnsafeOkHttpClient(requireContext()).newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.d("SaveCategoryProduct",e.toString());
                    // Clearing the flag on a network failure lets the next sync click open the
                    // dialog again.
                    stillSavingCategoryProduct=false;
                    try {
                        requireActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    // The category failure string is used for the category-product
                                    // post as well.
                                    Toast.makeText(requireContext(), getString(R.string.string_productGridMgmtHintSaveCategoryFail), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    Log.d("SaveCategoryProduct",e.toString());
                                }
                            }
                        });
                    } catch (Exception e1) {
                        Log.d("SaveCategoryProduct",e1.toString());
                    }
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    if (response.isSuccessful()) {
                        // string() consumes and closes the body; requireNonNull throws if the body
                        // is null.
                        String myResponse = Objects.requireNonNull(response.body()).string();
                        Log.d("SaveCategoryProduct res",myResponse);
                        try {
                            JSONObject json = new JSONObject(myResponse);
                            // A status of 0 means accepted; any other value shows the server's
                            // error field, and a missing status shows the generic failure toast.
                            if (json.getInt("status") == 0) {
                                //** Mark posted category products as synced and display save Successful Message ***
                                for (CategoryProductEntity categoryProductEntity : categoryProductNeedPostList){
                                    // Each row is marked synced by rowid, category and product on
                                    // its own thread, without a join.
                                    Thread thread = new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            PosSysDatabase.getInstance(requireContext()).categoryProductDAO().updateSync(categoryProductEntity.rowid,categoryProductEntity.category,categoryProductEntity.product);
                                        }
                                    });
                                    thread.start();
                                }

                                try {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                // Unlike the category path, no in-memory entity is
                                                // changed; the grid is only refreshed and the shared
                                                // success string is shown.
                                                adapter.notifyDataSetChanged();
                                                Toast.makeText(requireContext(), getString(R.string.string_productGridMgmtHintSaveCategorySuccessfully), Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                Log.d("SaveCategoryProduct",e.toString());
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    Log.d("SaveCategoryProduct",e.toString());
                                }
                            } else {
                                // A missing error field throws JSONException, which goes to the
                                // failure toast.
                                final String erroemessage = json.getString("error");
                                //*** Display Error Message (get from json object)
                                try {
                                    requireActivity().runOnUiThread(new Runnable() {
                                        public void run() {
                                            try {
                                                Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();
                                            } catch (Exception e) {
                                                Log.d("SaveCategoryProduct",e.toString());
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    Log.d("SaveCategoryProduct",e.toString());
                                }
                            }
                        } catch (JSONException jsonException) {
                            Log.d("SaveCategoryProduct",jsonException.toString());
                            //*** Display cant save to server Message
                            try {
                                requireActivity().runOnUiThread(new Runnable() {
                                    public void run() {
                                        try {
                                            Toast.makeText(requireContext(), getString(R.string.string_productGridMgmtHintSaveCategoryFail), Toast.LENGTH_SHORT).show();
                                        } catch (Exception e) {
                                            Log.d("SaveCategoryProduct",e.toString());
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Log.d("SaveCategoryProduct",e.toString());
                            }
                        }

                    }else {
                        // The unread body of a non-2xx response is closed here.
                        response.close();
                        //*** Display cant save to server Message
                        try {
                            requireActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        Toast.makeText(requireContext(), getString(R.string.string_productGridMgmtHintSaveCategoryFail), Toast.LENGTH_SHORT).show();
                                    } catch (Exception e) {
                                        Log.d("SaveCategoryProduct",e.toString());
                                    }
                                }
                            });
                        } catch (Exception e) {
                            Log.d("SaveCategoryProduct",e.toString());
                        }
                    }
                    // Reached after each response branch, so a later sync can open the dialog
                    // again.
                    stillSavingCategoryProduct=false;
                }
            });
        } catch (Exception e) {
            // Exceptions while building the request, including get(0) on an empty list, clear the
            // flag and show the failure toast with the exception text.
            stillSavingCategoryProduct=false;
            Log.d("OkHttp",e.toString());
            Toast.makeText(requireActivity(),getString(R.string.string_productGridMgmtHintSaveCategoryFail)+" : " + e.toString(),Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy held by the binding; the fragment instance, its adapter
        // field and its listeners stay alive until the fragment is destroyed.
        binding = null;
    }
}
