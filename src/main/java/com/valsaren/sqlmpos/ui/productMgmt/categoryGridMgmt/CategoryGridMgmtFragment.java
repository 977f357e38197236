/*
 * Manages one category's product grid. It shows the category's code and display name with a pencil
 * icon, its button color, and its products as a drag-to-reorder flex grid. onCreate decodes the
 * category and the list of all categories from the arguments. onCreateView then builds the
 * adapter, whose singleProductList is the shared in-memory list that the broadcast receiver, drag
 * callback, color button and deleteCategory read or replace; onCreate must run first because
 * curCategoryEntity is used there. Every edit changes memory first and then writes to the Room
 * database on a background thread. Deleting asks for confirmation and the profile passcode: a
 * category flagged isNew is removed locally only, any other is also sent to the server's
 * delete_category endpoint and removed locally again when the server reports success.
 */
package com.valsaren.sqlmpos.ui.productMgmt.categoryGridMgmt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Category.CategoryEntity;
import com.valsaren.sqlmpos.database.CategoryProduct.CategoryProductEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.databinding.FragmentCategoryGridMgmtBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.productMgmt.productGridMgmt.EditCategoryPopUpWindow;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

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
 * Screen for editing a single category: renaming it, coloring it, reordering, adding and deleting
 * its products, and deleting the category itself.
 */
public class CategoryGridMgmtFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable while the view
     * exists; background work reaches it through runOnUiThread.
     */
    private FragmentCategoryGridMgmtBinding binding;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Created in onCreateView; its public singleProductList is kept in seq order and is the list
     * every action here reads, reorders or replaces.
     */
    private SingleProductGridMgmtAdapter adapter;

    /**
     * Decoded from the arguments and then edited in place by the rename and color actions, so
     * later database writes and the delete request carry the current code, name and colors.
     */
    private CategoryEntity curCategoryEntity;
    /**
     * Created only on the server branch of delete; every outcome path of deleteCategory dismisses
     * it.
     */
    public Sweetalert loadingDialog;
    /**
     * Registered in onCreate and unregistered in onDestroy, so it keeps listening while only the
     * view is gone, for example while the product list screen is on top.
     */
    private BroadcastReceiver br_addProduct;
    /**
     * All categories as passed in the arguments; used only to reject a rename to a code another
     * category already has.
     */
    public ArrayList<CategoryEntity> categoryArrayList;

    //passcode dialog and delete confirmation dialog
    public PasscodeDialog passcodeDialog;
    /**
     * The delete confirmation dialog; any previous one is dismissed before a new one is shown, and
     * again in onPause.
     */
    public AlertDialog dialog;

    //editCategory pop up window
    public EditCategoryPopUpWindow editCategoryPopUpWindow;
    /**
     * Built once in onCreate and handed to every new EditCategoryPopUpWindow; it only closes the
     * current popup.
     */
    public View.OnClickListener editCategoryCancelOnClickListener;
    /**
     * Also built in onCreate and shared by each popup; it validates the input, then renames the
     * category in the database.
     */
    public View.OnClickListener editCategorySaveOnClickListener;

    /**
     * Switches between the grid and the empty message by the adapter's item count: with 0 items
     * the grid is GONE and emptyText shows the given text, otherwise the grid is shown and the
     * text hidden. It touches binding, so call it on the main thread while the view exists.
     */
    public void setListEmptyInfoText(RecyclerView.Adapter<?> adapter,String EmptyInfoText){
        if (adapter.getItemCount() == 0) {
            binding.categoryGridMgmtRecycleview.setVisibility(View.GONE);
            binding.emptyText.setVisibility(View.VISIBLE);
            binding.emptyText.setText(EmptyInfoText);
        } else {
            binding.categoryGridMgmtRecycleview.setVisibility(View.VISIBLE);
            binding.emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * Requires arguments holding CategoryEntity and CategoryList as JSON strings; newInstance sets
     * none, so whoever creates the fragment must supply them before it is attached.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The category list is read through a TypeToken because the generic element type would
        // otherwise be lost and Gson could not build CategoryEntity objects.
        Gson gson = new Gson();
        //CategoryEntity
        curCategoryEntity = gson.fromJson(getArguments().getString("CategoryEntity"), CategoryEntity.class);
        categoryArrayList = gson.fromJson(getArguments().getString("CategoryList"), new TypeToken<ArrayList<CategoryEntity>>() {
        }.getType());

        //local broadcast
        localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        // The action string must match exactly the one the sending screen uses for its local
        // broadcast.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("gridMgmtAddProductLOCALBROADCAST");
        // Receives a chosen product as JSON under the addProduct extra and adds it to this
        // category only if no row in the current list has the same product code.
        br_addProduct = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String addProductJsonStr = intent.getStringExtra("addProduct");
                ProductEntity addProduct = new Gson().fromJson(addProductJsonStr,ProductEntity.class);

                boolean isExist = false;
                // Linear scan over the in-memory list, comparing by the product field rather than
                // by object identity.
                for (CategoryProductEntity categoryProductEntity : adapter.singleProductList) {
                    if (categoryProductEntity.product.equals(addProduct.product)){
                        isExist = true;
                        break;
                    }
                }

                if (!isExist){

                    //add product into category
                    int finalSeq = adapter.singleProductList.isEmpty()?0:adapter.singleProductList.get(adapter.singleProductList.size()-1).seq+1;
                    // finalSeq is one past the last row's seq, or 0 for an empty list, so a list
                    // ending at seq 4 gets the new row at 5; this relies on singleProductList
                    // being in seq order. The insert copies the category's current button and text
                    // colors, and runs off the main thread because Room rejects main-thread
                    // queries by default.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {

                            PosSysDatabase.getInstance(requireContext()).categoryProductDAO().insert(
                                    new CategoryProductEntity(curCategoryEntity.category,addProduct.product,curCategoryEntity.category,
                                            finalSeq,addProduct.dockey,addProduct.product,addProduct.description,curCategoryEntity.btnColor,curCategoryEntity.textColor,
                                            true,false
                                    )
                            );

                        }
                    }).start();
                } else {
                    // A product already in the category is refused with a short toast and nothing
                    // is written.
                    Toast.makeText(requireActivity(), getString(R.string.string_categoryGridProductAlreadyExist), Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Registration pairs with the unregister call in onDestroy.
        localBroadcastManager.registerReceiver(br_addProduct,intentFilter);

        //editCategory pop up window
        editCategoryCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editCategoryPopUpWindow.dismiss();
            }
        };

        // Validation runs in order: the code must be 1 to 20 characters, the name 1 to 80, and the
        // code must not belong to another category. A 21-character code, for example, sets the
        // error on the code field, shakes it and leaves the popup open.
        editCategorySaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!editCategoryPopUpWindow.categoryEditText.getText().toString().isEmpty() && editCategoryPopUpWindow.categoryEditText.getText().toString().length()<=20){
                    if (!editCategoryPopUpWindow.showNameEditText.getText().toString().equals("") && editCategoryPopUpWindow.showNameEditText.getText().toString().length()<=80){
                        for (CategoryEntity c : categoryArrayList){
                            // Rows with the same rowid are skipped, so saving with the category's
                            // own unchanged code passes the duplicate check.
                            if (c.category.equals(editCategoryPopUpWindow.categoryEditText.getText().toString()) && c.rowid!=curCategoryEntity.rowid){
                                editCategoryPopUpWindow.categoryTextField.setError(editCategoryPopUpWindow.categoryEditText.getText().toString()+" "+getString(R.string.string_categoryGridCategoryAlreadyExist));
                                // The click already runs on the main thread, so runOnUiThread runs
                                // this shake at once rather than later.
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        //BEGIN error animation
                                        Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                        editCategoryPopUpWindow.categoryEditText.startAnimation(shake);
                                    }
                                });
                                // Returning here leaves the popup open so the user can correct the
                                // code.
                                return;
                            }
                        }

                        // Database work goes to a new thread. The popup's text is read inside it,
                        // after dismiss has been called on the main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                String newCategory = editCategoryPopUpWindow.categoryEditText.getText().toString();
                                String newName = editCategoryPopUpWindow.showNameEditText.getText().toString();

                                // Products are looked up by the old category code, so this load
                                // must happen before the category and its product rows are
                                // renamed, or they would no longer match.
                                ArrayList<CategoryProductEntity> loaded = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).categoryProductDAO().getByCategoryOrderBySeq(curCategoryEntity.category));

                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The adapter switches to a freshly loaded copy, replacing
                                        // any unsaved in-memory order with the stored seq order.
                                        adapter.singleProductList = loaded;
                                        adapter.notifyDataSetChanged();
                                    }
                                });

                                //db sql
                                PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Both updates share one transaction, so the category row
                                        // and all its product rows change code together or not at
                                        // all.
                                        PosSysDatabase.getInstance(requireContext()).categoryDAO().updateCategoryName(curCategoryEntity.rowid,newCategory,newName);

                                        //update all ce product change category value related to it
                                        for (CategoryProductEntity categoryProductEntity : loaded){
                                            // Each product row is updated by rowid, so the rows
                                            // found under the old code all get the new one.
                                            PosSysDatabase.getInstance(requireContext()).categoryProductDAO().updateCategory(categoryProductEntity.rowid,newCategory);
                                        }

                                    }
                                });

                                // The in-memory entity is changed only after the transaction, so
                                // the header, later color saves and delete all use the new code.
                                curCategoryEntity.category=newCategory;
                                curCategoryEntity.name=newName;

                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Rebuilds the title the same way as onCreateView; errors
                                        // are logged, for example if the view has already gone.
                                        try {

                                            //set title label and clickable icon
                                            String label = curCategoryEntity.category + " [icon]";
                                            // With code DRINK the label is "DRINK [icon]", x is 6,
                                            // and the span covers indices 6 to 12, the six
                                            // characters of the placeholder, which the pencil
                                            // image replaces.
                                            int x = label.indexOf("[icon]");
                                            SpannableString ss = new SpannableString(label);
                                            Drawable pencil = getResources().getDrawable(R.drawable.edit_ico);
                                            // The pencil is drawn at one thirteenth of its
                                            // intrinsic size in each dimension; a 260 by 260
                                            // drawable becomes 20 by 20.
                                            pencil.setBounds(0, 0, pencil.getIntrinsicWidth() / 13, pencil.getIntrinsicHeight() / 13);
                                            ImageSpan span1 = new ImageSpan(pencil, ImageSpan.ALIGN_BASELINE);
                                            ss.setSpan(span1, x, x + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            binding.categoryGridMgmtCategory.setText(ss);
                                            binding.categoryGridMgmtName.setText(curCategoryEntity.name);

                                        } catch (Exception e) {
                                            Log.d("runOnUiThread", e.toString());
                                        }

                                    }
                                });


                            }
                        }).start();

                        // The popup closes right after the thread starts, without waiting for the
                        // database update to finish.
                        editCategoryPopUpWindow.dismiss();

                    } else {

                        // An empty name or one over 80 characters marks the name field and shakes
                        // it; the popup stays open.
                        editCategoryPopUpWindow.showNameTextField.setError(getString(R.string.string_categoryGridCategoryNameLengthError));
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //BEGIN error animation
                                Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                                editCategoryPopUpWindow.showNameEditText.startAnimation(shake);
                            }
                        });

                    }
                } else {
                    // An empty code or one over 20 characters marks the code field and shakes it.
                    editCategoryPopUpWindow.categoryTextField.setError(getString(R.string.string_categoryGridCategoryCodeLengthError));
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //BEGIN error animation
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            editCategoryPopUpWindow.categoryEditText.startAnimation(shake);
                        }
                    });
                }
            }
        };
    }

    /**
     * Returns a fragment without arguments; the CategoryEntity and CategoryList arguments that
     * onCreate reads must be added by the caller.
     */
    public static CategoryGridMgmtFragment newInstance() {
        return new CategoryGridMgmtFragment();
    }

    /**
     * Uses curCategoryEntity from onCreate. The adapter receives this fragment so it can call back
     * into it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //view binding
        binding = FragmentCategoryGridMgmtBinding.inflate(inflater, container, false);

        //set adapter
        adapter = new SingleProductGridMgmtAdapter(getContext(), (MainActivity) requireActivity(), curCategoryEntity.category, this);

        //set the colors
        binding.categoryGridMgmtColorBtn.setBackgroundColor(curCategoryEntity.btnColor);

        //set title label and clickable icon
        String label = curCategoryEntity.category + " [icon]";
        // Same title construction as in the rename path: the placeholder text is replaced by a
        // scaled pencil image.
        int x = label.indexOf("[icon]");
        SpannableString ss = new SpannableString(label);
        Drawable pencil = getResources().getDrawable(R.drawable.edit_ico);
        pencil.setBounds(0, 0, pencil.getIntrinsicWidth() / 13, pencil.getIntrinsicHeight() / 13);
        ImageSpan span1 = new ImageSpan(pencil, ImageSpan.ALIGN_BASELINE);
        ss.setSpan(span1, x, x + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.categoryGridMgmtCategory.setText(ss);
        binding.categoryGridMgmtName.setText(curCategoryEntity.name);

        //set the color icon field
        Drawable icon = binding.categoryGridMgmtColorBtn.getIcon();
        // SRC_IN keeps the icon's shape but paints it entirely in the category's text color.
        icon.setColorFilter(new PorterDuffColorFilter(curCategoryEntity.textColor, PorterDuff.Mode.SRC_IN));
        binding.categoryGridMgmtColorBtn.setCompoundDrawables(icon, null, null, null);

        //set color btn listener
        binding.categoryGridMgmtColorBtn.setOnClickListener(view -> {
            // The picker starts from the current button color with the alpha slider hidden and is
            // shown with the activity as host, so the chosen color does not come back through this
            // listener; changeAndSaveColor applies a picked color.
            ColorPickerDialog.newBuilder()
                    .setDialogType(ColorPickerDialog.TYPE_CUSTOM)
                    .setAllowPresets(true)
                    .setPresets(new int[]{0xFFFF0000,0xFFFFA500,0xFFFFFF00,0xFF008000,0xFF0000FF,0xFF4B0082,0xFF800080,0xFFFFFFFF,0xFF808080,0xFFA52A2A,0xFF00FFFF,0xFFFF00FF})//red,orange,yellow,green,blue,indigo,purple,white,gray,brown,aqua,magenta
                    .setDialogId(0)
                    .setColor(curCategoryEntity.btnColor)
                    .setShowAlphaSlider(false)
                    .show(requireActivity());
        });

        //connecting recycle view with its adapter
        binding.categoryGridMgmtRecycleview.setAdapter(adapter);
        // Items flow in a row from the start edge and are centered vertically within each line.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(requireContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER);
        binding.categoryGridMgmtRecycleview.setLayoutManager(flexboxLayoutManager);

        // Tapping the code opens the edit popup. Open dialogs and any previous popup are closed
        // first, so only one overlay is shown at a time.
        binding.categoryGridMgmtCategory.setOnClickListener(view -> {
            //if there is popUpMenu or popUpWindow , close it!
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            if (dialog != null) {
                dialog.dismiss();
            }

            if (editCategoryPopUpWindow != null) {
                editCategoryPopUpWindow.dismiss();
            }
            // A new popup is built on every tap and filled with the current code and name.
            editCategoryPopUpWindow = new EditCategoryPopUpWindow(requireActivity(), false, editCategoryCancelOnClickListener, editCategorySaveOnClickListener);
            editCategoryPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
            editCategoryPopUpWindow.categoryEditText.setText(curCategoryEntity.category);
            editCategoryPopUpWindow.showNameEditText.setText(curCategoryEntity.name);
        });

        // Tapping the name opens the same edit popup in the same way as tapping the code.
        binding.categoryGridMgmtName.setOnClickListener(view -> {
            //if there is popUpMenu or popUpWindow , close it!
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            if (dialog != null) {
                dialog.dismiss();
            }

            if (editCategoryPopUpWindow != null) {
                editCategoryPopUpWindow.dismiss();
            }
            editCategoryPopUpWindow = new EditCategoryPopUpWindow(requireActivity(), false, editCategoryCancelOnClickListener, editCategorySaveOnClickListener);
            editCategoryPopUpWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
            editCategoryPopUpWindow.categoryEditText.setText(curCategoryEntity.category);
            editCategoryPopUpWindow.showNameEditText.setText(curCategoryEntity.name);
        });

        //drag
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback
                (ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT, 0) {

            // Moves an item by swapping it with each neighbor in turn. Moving from 1 to 3 swaps
            // (1,2) then (2,3), so the item ends at 3 and the two items after it shift up one
            // place. Only memory changes here; the database is written when the drag ends.
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(adapter.singleProductList, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(adapter.singleProductList, i, i - 1);
                    }
                }
                // notifyItemMoved animates the single move instead of rebinding the whole grid
                // during the drag.
                adapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // A long press starts a drag, in any of the four directions given to the callback.
                return true;
            }

            // Swipe directions are 0 in the constructor, so swiping never happens and this stays
            // empty.
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            // Runs when a drag ends. It renumbers every row's seq to its position, 0 to size−1,
            // and saves each one, so the stored order matches the grid.
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                super.clearView(recyclerView, viewHolder);

                //update db
                for (int i=0;i<adapter.singleProductList.size();i++){
                    // seq is set in memory on the main thread before the write starts, so the list
                    // is in order at once.
                    adapter.singleProductList.get(i).seq=i;

                    // The index is copied into a final variable so the anonymous Runnable can
                    // capture it.
                    int finalI = i;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // One thread per row, each writing that row's seq by rowid; the writes
                            // are not in one transaction and may finish in any order.
                            PosSysDatabase.getInstance(requireContext()).categoryProductDAO().updateSeq(adapter.singleProductList.get(finalI).rowid,adapter.singleProductList.get(finalI).seq);
                        }
                    }).start();
                }

                try {
                    // Refreshing after the drag is wrapped so that a failure is logged rather than
                    // thrown.
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.d("drag Item", "clearView: " + e.toString());
                }


            }

        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        //call attachToRecyclerView method which enables the item drag function
        itemTouchHelper.attachToRecyclerView(binding.categoryGridMgmtRecycleview);

        //apply current btn colors to all products
        binding.categoryGridMgmtApplyColorToAllBtn.setOnClickListener(view -> {
            //update adapter list
            for (CategoryProductEntity categoryProductEntity : adapter.singleProductList){
                // Copies the category's current button and text colors onto every product in
                // memory first, so the grid shows them at once.
                categoryProductEntity.btnColor=curCategoryEntity.btnColor;
                categoryProductEntity.textColor=curCategoryEntity.textColor;
            }

            // The click runs on the main thread, so this refresh runs at once.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    try {
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        Log.d("runOnUiThread", e.toString());
                    }

                }
            });

            //update db
            new Thread(new Runnable() {
                @Override
                public void run() {

                    // The color writes share one transaction, so either every product row gets the
                    // new colors or none does.
                    PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                        @Override
                        public void run() {

                            for (CategoryProductEntity categoryProductEntity : adapter.singleProductList){
                                PosSysDatabase.getInstance(requireContext()).categoryProductDAO().updateColors(categoryProductEntity.rowid,curCategoryEntity.btnColor,curCategoryEntity.textColor);
                            }

                        }
                    });

                }
            }).start();
        });

        //add product btn
        binding.categoryGridMgmtAddProduct.setOnClickListener(view -> {
            // Opens the product list with gridMgmtAddProduct set to true. popUpTo this
            // destination, not inclusive and with state saved, keeps this screen below it; the
            // chosen product comes back through the gridMgmtAddProductLOCALBROADCAST receiver.
            Bundle bundle = new Bundle();
            bundle.putBoolean("gridMgmtAddProduct",true);
            ((MainActivity)requireActivity()).navController.navigate(R.id.nav_productListMgmt,bundle,new NavOptions.Builder().setPopUpTo(R.id.nav_categoryGridMgmt,false,true).build());
        });

        //delete category btn
        binding.categoryGridMgmtDeleteCategory.setOnClickListener(view -> {
            // Deletion takes three steps: this confirmation, then the profile passcode, then a
            // local-only or server delete depending on isNew.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
            builder.setTitle(getString(R.string.string_deleteConfirmationTitle))
                    .setMessage(getString(R.string.string_deleteConfirmationContent) + " " + curCategoryEntity.category + " ?")
                    .setPositiveButton(getString(R.string.string_deleteBtn), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Any earlier passcode dialog is closed so only one is ever shown.
                            if (passcodeDialog != null) {
                                passcodeDialog.dismiss();
                            }

                            passcodeDialog = new PasscodeDialog(requireContext());
                            passcodeDialog.setText(getString(R.string.string_generalDelete) + " " + curCategoryEntity.category, getString(R.string.string_generalPlsEnterPassword), null, null, null)
                                    .setListener(new PasscodeDialog.DialogListener() {
                                        // Only fillContent acts; the three button callbacks are
                                        // left empty.
                                        @Override
                                        public void leftBtn() {

                                        }

                                        @Override
                                        public void rightBtn() {

                                        }

                                        @Override
                                        public void centerBtn() {

                                        }

                                        @Override
                                        public void fillContent(String pw) {
                                            // Acts only when exactly six characters have been
                                            // entered; shorter input is ignored until then.
                                            if (pw.length() == 6) {
                                                // Compared against the passcode in the main view
                                                // model's POS profile.
                                                if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(pw)) {
                                                    passcodeDialog.dismiss();
                                                    boolean isNew = curCategoryEntity.isNew;
                                                    Log.d("isNew",String.valueOf(isNew));
                                                    // A category flagged isNew is deleted from the local
                                                    // database only, with no server request.
                                                    if (isNew){
                                                        //from local db
                                                        Thread localTread = new Thread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                // The category row is deleted by rowid and its
                                                                // product rows by category code, both in one
                                                                // transaction.
                                                                PosSysDatabase.getInstance(getContext()).runInTransaction(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        PosSysDatabase.getInstance(requireContext()).categoryDAO().deleteByRowId(curCategoryEntity.rowid);
                                                                        PosSysDatabase.getInstance(requireContext()).categoryProductDAO().deleteByCategory(curCategoryEntity.category);

                                                                    }
                                                                });

                                                            }
                                                        });

                                                        // join blocks the main thread until the transaction
                                                        // ends, so popBackStack runs only after the rows are
                                                        // gone. If join is interrupted, an error toast is
                                                        // shown and navigation still happens.
                                                        localTread.start();
                                                        try {
                                                            localTread.join();
                                                        } catch (Exception e) {
                                                            Toast.makeText(requireActivity(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                                                        }

                                                        //go back to previous page
                                                        ((MainActivity)requireActivity()).navController.popBackStack();
                                                    } else {
                                                        //from server db
                                                        //delete on local first
                                                        loadingDialog = new Sweetalert(requireActivity(), 5);
                                                        // The loading dialog cannot be cancelled and stays
                                                        // up until a callback in deleteCategory dismisses
                                                        // it.
                                                        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#FDD6AB"));
                                                        loadingDialog.setTitleText(getString(R.string.string_categoryGridCategoryDeleting));
                                                        loadingDialog.setCancelable(false);
                                                        loadingDialog.show();

                                                        // Before the server call, only this category's
                                                        // product rows flagged isNew are deleted locally,
                                                        // and the remaining rows are reloaded in seq order.
                                                        Thread localTread = new Thread(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                //delete category products where is new
                                                                PosSysDatabase.getInstance(requireContext()).categoryProductDAO().deleteByCategoryWhereIsNew(curCategoryEntity.category);
                                                                //get latest ce product list
                                                                ArrayList<CategoryProductEntity> loaded = new ArrayList<>(PosSysDatabase.getInstance(requireContext()).categoryProductDAO().getByCategoryOrderBySeq(curCategoryEntity.category));


                                                               //update ui
                                                                try {
                                                                    // The main thread is blocked in join, so this posted
                                                                    // runnable runs only after the click handler
                                                                    // returns, which is after deleteCategory has already
                                                                    // read singleProductList. deleteCategory filters out
                                                                    // isNew rows itself, so it sends the same rows
                                                                    // either way.
                                                                    requireActivity().runOnUiThread(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            adapter.singleProductList = loaded;
                                                                            try {
                                                                                adapter.notifyDataSetChanged();
                                                                                // If every product was new, the list is now empty
                                                                                // and the no-product message replaces the grid.
                                                                                setListEmptyInfoText(adapter,getString(R.string.string_productListNoProductMatch));
                                                                            } catch (Exception e){
                                                                                Log.d("updateDeleteProduct",e.toString());
                                                                            }
                                                                        }
                                                                    });
                                                                } catch (Exception e) {
                                                                    Log.d("updateDeleteProduct",e.toString());
                                                                }

                                                            }
                                                        });

                                                        // join waits for the local deletion, then
                                                        // deleteCategory sends the request to the server.
                                                        localTread.start();
                                                        try {
                                                            localTread.join();
                                                        } catch (Exception e) {
                                                            Toast.makeText(requireActivity(), getString(R.string.string_generalError), Toast.LENGTH_SHORT).show();
                                                        }

                                                        //delete on server
                                                        deleteCategory();

                                                    }
                                                } else {

                                                    // A wrong passcode shows a toast, shakes the field
                                                    // and clears it for another try.
                                                    Toast.makeText(requireActivity(),
                                                            getString(R.string.string_toastWrongPassword),
                                                            Toast.LENGTH_SHORT)
                                                            .show();
                                                    //error animation
                                                    Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                                    passcodeDialog.mLayout.etPassword.startAnimation(shake);

                                                    //set empty
                                                    passcodeDialog.mLayout.etPassword.setText("");
                                                }
                                            }
                                        }
                                    });
                            passcodeDialog.show();
                        }
                    })
                    .setNegativeButton(getString(R.string.string_generalCancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    });

            // Open dialogs are closed before a new confirmation is created.
            if (passcodeDialog != null) {
                passcodeDialog.dismiss();
            }
            if (dialog != null) {
                dialog.dismiss();
            }
            // getButton returns the buttons only once the dialog is shown, so the colors are set
            // after show.
            dialog = builder.create();
            dialog.show();
            Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(Color.RED);
            Button nagativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            nagativeButton.setTextColor(Color.BLACK);
        });

        return binding.getRoot();
    }

    /**
     * Picks the text color from the perceived brightness of the low 24 bits, ignoring alpha. Blue
     * 0xFF0000FF gives 255 × 0.114 = 29.07, below 128, so text is white. Yellow 0xFFFFFF00 gives
     * 255 × 0.299 + 255 × 0.587 = 225.93, so text is black.
     */
    public void changeAndSaveColor(int color) {

        // The entity changes first, so later actions and Apply to All use the new color.
        curCategoryEntity.btnColor=color;

        //set color btn bg
        binding.categoryGridMgmtColorBtn.setBackgroundColor(color);

        //set compound drawable with the right color

        // Calculate perceived brightness using the formula: brightness = (0.299 * R + 0.587 * G + 0.114 * B)
        double brightness = ((curCategoryEntity.btnColor >> 16) & 0xFF) * 0.299 + ((curCategoryEntity.btnColor >> 8) & 0xFF) * 0.587 + (curCategoryEntity.btnColor & 0xFF) * 0.114;
        curCategoryEntity.textColor =  brightness < 128 ? Color.WHITE : Color.BLACK;
        Drawable icon = binding.categoryGridMgmtColorBtn.getIcon();
        icon.setColorFilter(new PorterDuffColorFilter(curCategoryEntity.textColor, PorterDuff.Mode.SRC_IN));
        binding.categoryGridMgmtColorBtn.setCompoundDrawables(icon, null, null, null);


        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stores both colors on the category row only; its product rows keep their old
                // colors until Apply to All is pressed.
                PosSysDatabase.getInstance(requireContext()).categoryDAO().updateColors(curCategoryEntity.rowid,color,curCategoryEntity.textColor);
            }
        }).start();

    }

    @Override
    public void onPause() {
        // The passcode dialog, confirmation dialog and edit popup are closed before the screen
        // pauses, so none of them stays on screen while it is paused.
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
        }

        //delete btn
        if (dialog != null) {
            dialog.dismiss();
        }

        //edit category btn
        if (editCategoryPopUpWindow != null) {
            editCategoryPopUpWindow.dismiss();
        }


        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        localBroadcastManager.unregisterReceiver(br_addProduct);
    }

    /**
     * Sends the server the category's JSON with CounterId and a CategoryProduct array holding only
     * rows whose isNew is false. The request is signed with Hash.getSHA256StrJava over productId,
     * counterId, token, "delete_category" and oldCategory joined without separators; the token
     * goes into the signature but not into the headers.
     */
    private void deleteCategory() {
        Gson gson = new Gson();
        JsonArray categoryProducts = gson.toJsonTree(adapter.singleProductList).getAsJsonArray();
        //filter where is new
        JsonArray filteredCategoryProducts = new JsonArray();
        for (JsonElement jsonElement : categoryProducts) {
            // The isNew key comes from the field name in the Gson output, which filters out rows
            // already removed by the local pre-delete.
            if (!jsonElement.getAsJsonObject().get("isNew").getAsBoolean()){
                filteredCategoryProducts.add(jsonElement);
            }
        }


        JsonObject deleteCategory = gson.toJsonTree(curCategoryEntity).getAsJsonObject();
        deleteCategory.addProperty("CounterId", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId);
        deleteCategory.add("CategoryProduct", filteredCategoryProducts);

        String deleteCategoryStr = gson.toJson(deleteCategory);

        try {

            Log.d("deleteCategory", deleteCategoryStr);
            // The endpoint name is added straight after serverURL with no separator in between.
            String URL = ((MainActivity) requireActivity()).mainViewModel.POSProfile.serverURL + "delete_category";
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), deleteCategoryStr);

            String targetStr = ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId +
                    ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId +
                    ((MainActivity) requireActivity()).mainViewModel.POSProfile.token +
                    "delete_category"+
                    curCategoryEntity.oldCategory;

            // enqueue runs the request off the main thread and calls back on a background thread,
            // so each callback posts its UI work through runOnUiThread.
            OkHttpClientHandler.getUnsafeOkHttpClient(requireContext()).newCall(new Request.Builder().
                            post(body).url(URL).
                            addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE)).
                            addHeader("productid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.productId).
                            addHeader("counterid", ((MainActivity) requireActivity()).mainViewModel.POSProfile.counterId).
                            addHeader("signature", Hash.getSHA256StrJava(targetStr)).
                            build()).
                    enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // On a network failure the loading dialog is dismissed, and the error
                            // is shown only while the view still exists.
                            Log.d("deleteCategory",e.toString());
                            requireActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    loadingDialog.dismissWithAnimation();

                                    if (getView() != null) {

                                        //BEGIN fail error message
                                        Toast.makeText(requireContext(), getString(R.string.string_generalDeleteFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();

                                    }
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {

                            // A success HTTP code is not enough; the JSON status field must also
                            // be 0.
                            if (response.isSuccessful()) {

                                // string() reads the whole body, and can only be read once.
                                String responseText = response.body().string();
                                Log.d("deleteCategory res", responseText);

                                try {
                                    JSONObject jsonObject = new JSONObject(responseText);
                                    // When status is 0, the category row and all its product rows
                                    // are deleted locally. The application context is taken first
                                    // because requireContext throws once the fragment is detached,
                                    // and the background thread may run after that.
                                    if (jsonObject.getInt("status") == 0) {

                                        //delete on db again
                                        Context dbContext = requireContext().getApplicationContext();
                                        new Thread(new Runnable() {
                                            @Override
                                            public void run() {

                                                PosSysDatabase.getInstance(dbContext).runInTransaction(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        PosSysDatabase.getInstance(dbContext).categoryDAO().deleteByRowId(curCategoryEntity.rowid);
                                                        PosSysDatabase.getInstance(dbContext).categoryProductDAO().deleteByCategory(curCategoryEntity.category);

                                                    }
                                                });

                                            }
                                        }).start();

                                        // Dismisses the loader and goes back without waiting for
                                        // the local deletion thread to finish.
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                loadingDialog.dismissWithAnimation();
                                                ((MainActivity)requireActivity()).navController.popBackStack();

                                            }
                                        });

                                    } else {
                                        // Any nonzero status shows the server's error text as a
                                        // toast.
                                        String erroemessage = jsonObject.getString("error");
                                        requireActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                loadingDialog.dismissWithAnimation();

                                                if (getView() != null) {

                                                    //error message
                                                    Toast.makeText(requireContext(), erroemessage, Toast.LENGTH_SHORT).show();

                                                }
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    // A body that is not valid JSON, or lacks the expected keys,
                                    // shows the generic delete failure.
                                    Log.d("deleteCategory", e.toString());
                                    requireActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                            loadingDialog.dismissWithAnimation();

                                            if (getView() != null) {

                                                //fail
                                                Toast.makeText(requireContext(), getString(R.string.string_generalDeleteFail), Toast.LENGTH_SHORT).show();

                                            }
                                        }
                                    });
                                }
                            } else {
                                // A non-success response is closed without reading its body so its
                                // connection is released.
                                response.close();
                                requireActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        loadingDialog.dismissWithAnimation();
                                        if (getView() != null) {

                                            //fail
                                            Toast.makeText(requireContext(), getString(R.string.string_generalDeleteFail), Toast.LENGTH_SHORT).show();

                                        }
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches failures while building or enqueueing the request. This runs on the main
            // thread, so the toast is shown directly.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    loadingDialog.dismissWithAnimation();

                }
            });
            Log.d("OkHttp", e.toString());
            Toast.makeText(requireActivity(), getString(R.string.string_generalDeleteFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references; the fragment itself may live on, on the back stack.
        binding = null;
    }
}
