/*
 * Adapter for the user list. It loads every user from the database on a worker thread as soon as
 * it is built, then installs the list on the UI thread and asks the fragment to switch between the
 * list and the empty-list text. Each row shows the login ID, plus cashier and promoter badges for
 * users who have those flags. A tap passes the user as JSON to the detail screen.
 */
package com.valsaren.sqlmpos.ui.userMgmt;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.User.UserEntity;

import java.util.ArrayList;

import taimoor.sultani.sweetalert2.Sweetalert;

public class SingleUserMgmtAdapter extends RecyclerView.Adapter<SingleUserMgmtViewHolder> {
    public AlertDialog dialog;
    public Sweetalert loadingDialog;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Null until the background load finishes; getItemCount swaps a null for an empty list, so the
     * RecyclerView sees zero rows until then.
     */
    public ArrayList<UserEntity> userList;
    UserManagementFragment userManagementFragment;

    public SingleUserMgmtAdapter(Context context, MainActivity activity, UserManagementFragment userManagementFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.userManagementFragment = userManagementFragment;
        // Inside the anonymous Runnables, this means the Runnable, so the adapter is captured here
        // to pass to setListEmptyInfoText.
        SingleUserMgmtAdapter that = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<UserEntity> loadedList = new ArrayList<>(
                        PosSysDatabase.getInstance(context).userDAO().getAll());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is assigned on the UI thread, so it never changes while the
                        // RecyclerView is reading it during layout.
                        userList = loadedList;
                        try {
                            notifyDataSetChanged();
                            // The fragment's binding may already be null if its view was destroyed
                            // before loading finished; the exception is caught and logged.
                            userManagementFragment.setListEmptyInfoText(that,context.getString(R.string.string_userErrorNoUser));
                        } catch (Exception e) {
                            Log.d("runOnUiThread",e.toString());
                        }
                    }
                });
            }
        }).start();
    }

    @Override
    public SingleUserMgmtViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mitemView = inflater.inflate(R.layout.single_user, parent, false);
        return new SingleUserMgmtViewHolder(mitemView, context);
    }

    @Override
    public void onBindViewHolder(SingleUserMgmtViewHolder holder, int position) {
        final UserEntity currentUser = userList.get(position);
        holder.binding.userListLoginId.setText(currentUser.loginId);
        // Both badges are set in each branch because recycled row views keep whatever visibility
        // the previous row gave them.
        if (currentUser.isCashier) holder.binding.userListCashier.setVisibility(View.VISIBLE);
        else holder.binding.userListCashier.setVisibility(View.GONE);

        if (currentUser.isPromoter) holder.binding.userListPromoter.setVisibility(View.VISIBLE);
        else holder.binding.userListPromoter.setVisibility(View.GONE);

        // Navigation pops back to nav_userManagement, which is kept and has its state saved, and
        // then opens the detail screen.
        holder.binding.userListUser.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The key "User" and the Gson encoding match what UserDetailMgmtFragment.onCreate
            // parses back into a UserEntity.
            bundle.putString("User",new Gson().toJson(currentUser));
            ((MainActivity) context).navController.navigate(R.id.nav_userDetailMgmt,bundle,
                    new NavOptions.Builder().setPopUpTo(R.id.nav_userManagement,false,true).build());
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Lazy creation lets the RecyclerView ask for a count before the constructor's load has
        // assigned the list.
        if (userList == null) {
            userList = new ArrayList<>();
        }
        return userList.size();
    }
}
