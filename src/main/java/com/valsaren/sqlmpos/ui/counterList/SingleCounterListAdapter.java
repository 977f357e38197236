/*
 * Binds counter records into single_counter rows and handles two taps per row. A tap on the item
 * view opens the settlement detail for a closed counter. On a big screen it replaces the child
 * container of the owning CounterListFragment; otherwise it navigates to the settlement
 * destination. A tap on the right view sends that counter to the configured server. The list is
 * assigned directly by CounterListFragment.setQueryDate, and both tap handlers show a toast
 * instead of acting when the counter is still open.
 */
package com.valsaren.sqlmpos.ui.counterList;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavOptions;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.valsaren.sqlmpos.BuildConfig;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Counter.CounterEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.ui.settlement.SettlementFragment;
import com.valsaren.sqlmpos.ui.utills.Hash;
import com.valsaren.sqlmpos.ui.utills.OkHttpClientHandler;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SingleCounterListAdapter extends RecyclerView.Adapter<SingleCounterViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private final MainActivity activity;
    /**
     * Replaced as a whole by the fragment after each query; it may be null until getItemCount
     * first runs.
     */
    public ArrayList<CounterEntity> singleCounterList;
    /**
     * The owning fragment, whose ClosedNo field and child fragment manager the row taps use.
     */
    private CounterListFragment counterListFragment;

    public SingleCounterListAdapter(Context context, MainActivity activity, CounterListFragment counterListFragment) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.activity = activity;
        this.counterListFragment = counterListFragment;
    }

    @Override
    public SingleCounterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.single_counter, parent, false);
        return new SingleCounterViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(SingleCounterViewHolder holder, int position) {
        CounterEntity current = singleCounterList.get(position);

        holder.binding.counterListOpenDatetime.setText(current.openTime);

        // A closed counter shows its close date, times and cashiers; an open one shows its open
        // date and dashes in the close fields.
        if (current.closed) {
            // The date label is the text before the first space of the timestamp; a value without
            // a space is shown whole.
            String[] dateparts = current.closeTime.split(" ");
            holder.binding.counterListCounterDate.setText(dateparts[0]);

            holder.binding.counterListOpenStatus.setVisibility(View.GONE);
            holder.binding.counterListClosedStatus.setVisibility(View.VISIBLE);

            holder.binding.counterListClosedDatetime.setText(current.closeTime);
            holder.binding.counterListOpenCashier.setText(current.openCashier);
            holder.binding.counterListClosedCashier.setText(current.closeCashier);
            holder.binding.counterListDuration.setText(current.duration);

        } else {
            String[] dateparts = current.openTime.split(" ");
            holder.binding.counterListCounterDate.setText(dateparts[0]);

            holder.binding.counterListOpenStatus.setVisibility(View.VISIBLE);
            holder.binding.counterListClosedStatus.setVisibility(View.GONE);

            holder.binding.counterListClosedDatetime.setText("-");
            holder.binding.counterListOpenCashier.setText(current.openCashier);
            holder.binding.counterListClosedCashier.setText("-");
            holder.binding.counterListDuration.setText("-");
        }

        // The listener captures the entity of this binding, so a tap acts on the record this row
        // was last bound to.
        holder.binding.dragItem.setOnClickListener(view -> {
            if (current.closed) {
                // 已關帳才可以點選進去查看
                counterListFragment.ClosedNo = current.closeNo;

                // ClosedNo is set first so the saved state keeps the selection. On a big screen
                // the detail goes into the child container, which must exist in that layout.
                // Otherwise the app navigates, and popUpTo with inclusive false keeps the list
                // below the settlement screen, so Back returns to it.
                if (activity.bigScreen) {
                    FragmentManager fragmentManager = counterListFragment.getChildFragmentManager();

                    Bundle bundle = new Bundle();
                    bundle.putString("ClosedNo", counterListFragment.ClosedNo);
                    SettlementFragment tmpFragment = new SettlementFragment();
                    tmpFragment.setArguments(bundle);
                    fragmentManager.beginTransaction()
                            .replace(R.id.counterList_fragmentContainer, tmpFragment).commit();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ClosedNo", current.closeNo);

                    activity.navController.navigate(
                            R.id.nav_settlement,
                            bundle,
                            new NavOptions.Builder()
                                    .setPopUpTo(R.id.nav_counterList, false)
                                    .build()
                    );
                }
            } else {
                Toast.makeText(activity, context.getString(R.string.string_counterListCounterStillOpening), Toast.LENGTH_SHORT).show();
            }
        });


        // Attach a click listener to right_view
        holder.binding.rightView.setOnClickListener(view -> {
            // Only closed counters can be posted.
            if (current.closed) {
                postCloseCounter(current);
            } else {
                Toast.makeText(activity, context.getString(R.string.string_counterListCounterStillOpening), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public int getItemCount() {
        // Creating an empty list here lets the adapter report zero rows before the first query
        // result is assigned, instead of failing on null.
        if (singleCounterList == null)
            singleCounterList = new ArrayList<>();

        return singleCounterList.size();
    }

    /**
     * Sends one closed counter to the server and reports the outcome with toasts; the network call
     * is asynchronous, so this returns before any result. A reply with status Posted marks the
     * counter as posted with a local timestamp and writes it back through the counter DAO.
     */
    private void postCloseCounter(CounterEntity curCounter) {
        // Nothing is sent unless the profile is linked to a server.
        if ( ! activity.mainViewModel.POSProfile.linkServer ) {
            Toast.makeText(activity, activity.getString(R.string.string_NoLinkServerShowMessage), Toast.LENGTH_SHORT).show();
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, activity.getString(R.string.string_generalPosting), Toast.LENGTH_SHORT).show();
            }
        });

        Gson gson = new Gson();

        // The whole entity is serialized with its Gson field names, and CounterId from the profile
        // is then added to the same object.
        String prodJson = gson.toJson(curCounter);
        JSONObject bigObj = null;
        try {
            bigObj = new JSONObject(prodJson);
            bigObj.put("CounterId", activity.mainViewModel.POSProfile.counterId);
            Log.d("PostCloseCounter", bigObj.toString());
            // The endpoint name is appended directly to serverURL, with no separator.
            String p_url = activity.mainViewModel.POSProfile.serverURL + "post_close_counter";
            MediaType JSON = MediaType.parse("application/json");
            // The signature header below hashes productId, counterId, token, the literal
            // post_close_counter and the counter's closeNo, joined in that order; changing any
            // part or the order changes the header value.
            RequestBody body = RequestBody.create(JSON, bigObj.toString());

            // 建立一個 OkhttpClient 物件

            OkHttpClient client = OkHttpClientHandler.getUnsafeOkHttpClient(context);
            // 建立一個Request 物件
            // 未安全連線使用
            Request request = new Request.Builder()
                    .post(body)
                    .url(p_url)
                    .addHeader("versionCode", String.valueOf(BuildConfig.VERSION_CODE))
                    .addHeader("productid", ((MainActivity) context).mainViewModel.POSProfile.productId)
                    .addHeader("counterid", ((MainActivity) context).mainViewModel.POSProfile.counterId)
                    .addHeader("signature", Hash.getSHA256StrJava(
                            ((MainActivity) context).mainViewModel.POSProfile.productId +
                                    ((MainActivity) context).mainViewModel.POSProfile.counterId +
                                    ((MainActivity) context).mainViewModel.POSProfile.token +
                                    "post_close_counter" +
                                    curCounter.closeNo
                    ))
                    .build();

            // enqueue runs the call on OkHttp's own threads, so each callback posts its toast to
            // the UI thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d("PostCloseCounter", e.toString());

                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // A successful HTTP status only means the reply can be read; the JSON status
                    // field decides whether the counter counts as posted.
                    if (response.isSuccessful()) {
                        // string() reads the whole body and closes it, so the body is read only
                        // once, here.
                        String r = response.body().string();
                        Log.d("PostCloseCounter res", r);
                        try {
                            JSONObject rJson = new JSONObject(r);

                            // Any status other than Posted is a failure whose error_message is
                            // shown; a missing key throws JSONException, which the catch below
                            // handles.
                            if (rJson.getString("status").equals("Posted")) {
                                // posted
                                curCounter.posted = true;
                                // The post time is the device's local time in yyyy/MM/dd HH:mm:ss.
                                long nowTime = System.currentTimeMillis();
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                                Date d = new Date(nowTime);
                                curCounter.postDatetime = simpleDateFormat.format(d);
                                // The update runs on the callback thread, off the UI thread.
                                PosSysDatabase.getInstance(context).counterDao().update(curCounter);


                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, context.getString(R.string.string_toastPosted), Toast.LENGTH_SHORT).show();
                                    }
                                });

                            } else {
                                // fail
                                String erroemessage = rJson.getString("error_message");

                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(context, context.getString(R.string.string_toastPostFail) + " : " + erroemessage, Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            Log.d("PostCloseCounter", e.toString());
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, context.getString(R.string.string_toastPostFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }

                    } else {
                        // Non-success replies are closed without reading the body, and only a
                        // generic failure toast is shown.
                        response.close();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(context, context.getString(R.string.string_toastPostFail), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
        } catch (JSONException e) {
            // Reached when building the JSON object fails, before any request is sent.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, context.getString(R.string.string_toastPostFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception e) {
            // Any other failure while building or enqueuing the request, such as an invalid URL,
            // also ends in a failure toast.
            Log.d("OkHttp", e.toString());
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, context.getString(R.string.string_toastPostFail) + " : " + e.toString(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
