/*
 * Shows one product's stock balance and its stock transaction history, and lets the user add
 * stock-in or stock-out records or settle the product's stock. The product arrives as a JSON
 * string argument and is parsed in onCreate; onCreateView then loads the balance and the record
 * list on a worker thread and posts each result to the UI. Saving from the pop-up window inserts
 * one record in the background, adds its quantity to the cached balance and puts it at the top of
 * the adapter list. Holding the settlement button for five seconds leads an admin through a
 * confirmation dialog and a six-digit passcode to clearAndSettlementStock, which replaces all of
 * the product's records with at most one summary record.
 */
package com.valsaren.sqlmpos.ui.productMgmt.productStockBalance;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;
import com.valsaren.sqlmpos.databinding.FragmentStockBalanceBinding;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;
import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.productMgmt.ProductValue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class StockBalanceFragment extends Fragment {

    /**
     * Fetched in onActivityCreated and scoped to this fragment.
     */
    private StockBalanceViewModel mViewModel;
    /**
     * Set in onCreateView and set to null in onDestroyView; worker threads check it before they
     * post UI updates, so no update is posted after the view is gone.
     */
    FragmentStockBalanceBinding binding;
    /**
     * Rebuilt on each press of the maintain button; the save and cancel listeners act on whichever
     * instance is current.
     */
    StockMaintainPopUpWindow stockMaintainPopUpWindow;
    /**
     * Parsed from the "product" argument in onCreate; its product field is the key for every DAO
     * query, insert and delete here.
     */
    ProductEntity product;
    SingleStockTransAdapter adapter;
    /**
     * Cached balance shown on screen: it is loaded from the DAO in onCreateView and then changed
     * by adding each saved quantity, so outgoing records (stored with negative quantity) lower it.
     */
    double StockBalance;
    /**
     * True once the delayed long-press task has run for the current touch, and reset on each
     * ACTION_DOWN; the click listener reads it to stay silent when a press has already triggered
     * the long-press flow.
     */
    private boolean isLongPressing = false;
    /**
     * Runs on the main looper, so the delayed task may touch views and show dialogs directly.
     */
    private Handler longPressHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay in milliseconds between ACTION_DOWN and the settlement flow.
     */
    private static final long LONG_PRESS_DURATION = 5000; // 5 seconds
    public PasscodeDialog passcodeDialog;
    public AlertDialog dialog;
    /**
     * Dismisses the current pop-up without saving.
     */
    public View.OnClickListener CancelOnClickListener;
    /**
     * Checks the pop-up's inputs, then saves one stock record on a worker thread.
     */
    public View.OnClickListener SaveOnClickListener;

    public static StockBalanceFragment newInstance() {
        return new StockBalanceFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // getArguments() may return null, or the key may be absent; the catch logs the failure
            // and leaves product null.
            String productJsonString = getArguments().getString("product");
            Gson gson = new Gson();
            product = gson.fromJson(productJsonString, ProductEntity.class);
        } catch (Exception e) {
            Log.d("", "onCreate: "
                    + e);
        }

        ((MainActivity) requireActivity()).lockOrientation();

        //pop up window click listener
        CancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stockMaintainPopUpWindow.dismiss();
            }
        };

        SaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty price stops the save: the field shakes and a hint toast is shown.
                if (stockMaintainPopUpWindow.price.getText().toString().isEmpty()) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            stockMaintainPopUpWindow.price.startAnimation(shake);
                        }
                    });
                    Toast.makeText(requireActivity(), getString(R.string.string_hintEmptyPrice), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (stockMaintainPopUpWindow.quantity.getText().toString().isEmpty()) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                            stockMaintainPopUpWindow.quantity.startAnimation(shake);
                        }
                    });
                    Toast.makeText(requireActivity(), getString(R.string.string_hintEmptyQuantity), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Parses both fields once only to reject text that is not a number before the
                // worker thread is started; the worker parses them again for use.
                try {
                    Double.parseDouble(stockMaintainPopUpWindow.price.getText().toString());
                    Double.parseDouble(stockMaintainPopUpWindow.quantity.getText().toString());
                } catch (NumberFormatException e) {
                    Animation shake = AnimationUtils.loadAnimation(requireContext(), R.anim.shake);
                    stockMaintainPopUpWindow.price.startAnimation(shake);
                    return;
                }

                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        // The record date is built as year/month/day text from the current time.
                        long millis = System.currentTimeMillis();
                        java.util.Date date = new java.util.Date(millis);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        String strTimeStamp = sdf.format(date);

                        double inputPrice = Double.parseDouble(stockMaintainPopUpWindow.price.getText().toString());
                        double inputQuantity = Double.parseDouble(stockMaintainPopUpWindow.quantity.getText().toString());

                        // When the total-price radio button is selected, the entered price is
                        // turned into a unit price by dividing by the quantity. For example, a
                        // total of 100 for quantity 4 gives 25. A zero quantity skips the division
                        // and keeps the entered price.
                        if (stockMaintainPopUpWindow.radioTotalPrice.isChecked()) {
                            if (inputQuantity != 0) {
                                inputPrice = Arith.div(inputPrice, inputQuantity, 4);
                            }
                        }

                        // The entered price goes into exactly one of the two price columns: into
                        // the in price for a stock-in record and into the out price for a
                        // stock-out record, with the other set to 0.0.
                        double discountInPrice = 0.0;
                        double discountOutPrice = inputPrice;

                        if (stockMaintainPopUpWindow.radioIn.isChecked()) {
                            discountInPrice = inputPrice;
                            discountOutPrice = 0.0;
                        } else {
                            discountInPrice = 0.0;
                            discountOutPrice = inputPrice;

                            // Stock-out records are stored with negative quantity, so adding the
                            // quantities gives the balance. For example, an outgoing quantity of 3
                            // is stored as -3.
                            inputQuantity = -inputQuantity;
                        }

                        StockTransEntity newEntity = new StockTransEntity(
                                product.product,
                                strTimeStamp,
                                ProductValue.StockTransType_InOut,
                                "",
                                inputQuantity,
                                discountInPrice,
                                discountOutPrice,
                                ((MainActivity) requireActivity()).getCashier()

                        );

                        PosSysDatabase.getInstance(requireContext()).stockTransDAO().insert(newEntity);

                        // Keeps the on-screen balance in step with the insert without querying the
                        // database again. For example, a balance of 10 followed by an outgoing
                        // save of 3 gives 7.
                        StockBalance = Arith.add(StockBalance, inputQuantity);
                        //Refresh UI thread
                        if (binding != null) {
                            requireActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    try {
                                        binding.productStockBalanceStockBalance.setText(Arith.showQuantity(StockBalance));

                                        //main Adapter add list item and refresh adapter
                                        adapter.stockTransList.add(0, newEntity);
                                        adapter.notifyDataSetChanged();
                                        setListEmptyInfoText();
                                        Toast.makeText(requireActivity(), getString(R.string.string_productStockMaintainHintInsertSuccessfully), Toast.LENGTH_SHORT).show();

                                    } catch (Exception e) {
                                        Log.d("Bill Frag Add Pro", e.toString());
                                    }
                                }
                            });
                        }
                    }
                }).start();

                // Runs on the main thread right after the worker is started, so the pop-up closes
                // without waiting for the insert.
                stockMaintainPopUpWindow.dismiss();
            }
        };
    }

    /**
     * Shows either the record list or the no-record text, based on whether the adapter list is
     * empty. Call it after every change to the adapter's list.
     */
    public void setListEmptyInfoText() {
        if (adapter.stockTransList.size() == 0) {
            binding.productStockBalanceRecyclerView.setVisibility(View.GONE);
            binding.productStockBalanceEmptyText.setVisibility(View.VISIBLE);
            binding.productStockBalanceEmptyText.setText(getString(R.string.string_productStockMaintainHintNoRecord));
        } else {
            binding.productStockBalanceRecyclerView.setVisibility(View.VISIBLE);
            binding.productStockBalanceEmptyText.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // The adapter is created and attached before the worker thread starts, so the worker's UI
        // tasks find it in place.
        binding = FragmentStockBalanceBinding.inflate(inflater, container, false);
        adapter = new SingleStockTransAdapter(getContext(), (MainActivity) requireActivity());
        binding.productStockBalanceRecyclerView.setAdapter(adapter);

        //Get Product Stock Balance
        final Context appContext = requireContext().getApplicationContext();
        final Activity activity = requireActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The balance is read first and posted on its own, so the number can show before
                // the record list has loaded.
                StockBalance = PosSysDatabase.getInstance(appContext).stockTransDAO().getProductStockBalance(product.product);

                //Refresh product stock
                if (binding != null) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                binding.productStockBalanceStockBalance.setText(Arith.showQuantity(StockBalance));
                            } catch (Exception e) {
                                Log.d("CounterFragment", e.toString());
                            }
                        }
                    });
                }

                // The DAO result is copied into a new ArrayList that the adapter then owns, so the
                // later add(0, ...) and clear() calls act on a mutable list.
                ArrayList<StockTransEntity> loadedList = new ArrayList<>(PosSysDatabase.getInstance(appContext).stockTransDAO().getProductRecord(product.product));

                if (binding != null) {
                    activity.runOnUiThread(new Runnable() {
                        public void run() {
                            try {
                                adapter.stockTransList = loadedList;
                                adapter.notifyDataSetChanged();
                                setListEmptyInfoText();
                            } catch (Exception e) {
                                Log.d("CounterFragment", e.toString());
                            }
                        }
                    });
                }
            }
        }).start();

        // Runs at once on the main thread, while the worker is still loading.
        binding.productStockBalanceProduct.setText(product.product);

        binding.productStockBalanceRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.productStockBalanceRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Any open pop-up is dismissed before a new one is made, so only one exists at a time and
        // the listeners always refer to the one on screen.
        binding.productStockBalanceMaintainStockBtn.setOnClickListener(view -> {
            if (stockMaintainPopUpWindow != null) {
                stockMaintainPopUpWindow.dismiss();
            }
            stockMaintainPopUpWindow = new StockMaintainPopUpWindow(requireActivity(), product.product, CancelOnClickListener, SaveOnClickListener);
            // Centred over this fragment's root view.
            stockMaintainPopUpWindow.showAtLocation(getView(),  Gravity.CENTER, 0, 0);
        });
        //長壓按鈕5秒
        binding.productStockBalanceClearAndSettlementButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Start timing for the long press
                        isLongPressing = false;
                        // The task only runs if neither ACTION_UP nor ACTION_CANCEL comes within
                        // LONG_PRESS_DURATION, because either one removes it.
                        longPressHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!isLongPressing) {
                                    // The button has been pressed for the required duration
                                    Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                    binding.productStockBalanceClearAndSettlementButton.startAnimation(shake);
                                    // Only the cashier named "ADMIN" may settle. Any other cashier
                                    // gets a toast, and the flag is still set at the end so the
                                    // click that follows the release is ignored.
                                    if (((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier.equals("ADMIN")) {
                                        // With no records there is nothing to settle, so the flow
                                        // ends at a toast. The flag is set before the early return
                                        // because the return skips the assignment at the end.
                                        if (adapter.stockTransList.isEmpty()) {
                                            Toast.makeText(requireActivity(), getString(R.string.string_productStockMaintainHintNoRecordToSettlement), Toast.LENGTH_SHORT).show();
                                            isLongPressing = true;
                                            return;
                                        } else {
                                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
                                            builder.setTitle(getString(R.string.string_productStockMaintainHintClearAndSettlementTitle) + " " + product.product)
                                                    .setMessage(
                                                            getString(R.string.string_productStockMaintainHintClearAndSettlementContent)
                                                    )
                                                    .setPositiveButton(getString(R.string.string_productStockMaintainHintClearAndSettlementBtn), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialogInterface, int i) {

                                                            //初始化密碼輸入盤
                                                            if (passcodeDialog != null) {
                                                                passcodeDialog.dismiss();
                                                            }
                                                            // Any earlier passcode dialog was dismissed just
                                                            // above, so only one stays open.
                                                            passcodeDialog = new PasscodeDialog(requireContext());
                                                            passcodeDialog.setText(getString(R.string.string_productStockMaintainHintClearAndSettlementBtn), getString(R.string.string_generalPlsEnterPassword), null, null, null);
                                                            passcodeDialog.setListener(new PasscodeDialog.DialogListener() {
                                                                @Override
                                                                public void fillContent(String content) {
                                                                    // The entered text is compared only once it reaches
                                                                    // six characters. A match runs the settlement and
                                                                    // closes the dialog; a mismatch shakes and clears
                                                                    // the input so the user can enter it again.
                                                                    if (content.length() == 6) {
                                                                        if (((MainActivity) requireActivity()).mainViewModel.POSProfile.passcode.equals(content)) {
                                                                            clearAndSettlementStock();
                                                                            passcodeDialog.dismiss();
                                                                        } else {
                                                                            Toast.makeText(requireActivity(), getString(R.string.string_toastWrongPassword), Toast.LENGTH_SHORT).show();
                                                                            Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                                                                            passcodeDialog.mLayout.etPassword.startAnimation(shake);
                                                                            passcodeDialog.mLayout.etPassword.setText("");
                                                                        }
                                                                    }
                                                                }

                                                                // The passcode dialog's center, left and right
                                                                // buttons do nothing in this flow.
                                                                @Override
                                                                public void centerBtn() {

                                                                }

                                                                @Override
                                                                public void leftBtn() {

                                                                }

                                                                @Override
                                                                public void rightBtn() {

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

                                            //彈出選單

                                                if (passcodeDialog != null) {
                                                    passcodeDialog.dismiss();
                                                }
                                                // Any earlier confirmation dialog is closed before
                                                // this one replaces it in the field, so
                                                // onDestroyView can dismiss the one still open.
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                                dialog = builder.create();
                                                dialog.show();

                                                //設置AlertDialog 按鈕顏色
                                                Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                                positiveButton.setTextColor(Color.RED);

                                                Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                                negativeButton.setTextColor(Color.BLACK);

                                        }
                                    } else {
                                        binding.productStockBalanceClearAndSettlementButton.startAnimation(shake);
                                        Toast.makeText(requireActivity(), getString(R.string.string_generalYouAreNotADMIN), Toast.LENGTH_SHORT).show();
                                    }
                                    isLongPressing = true; // Set a flag to indicate that the long press is complete
                                }
                            }
                        }, LONG_PRESS_DURATION);

                        break;

                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // Remove the callback if the user releases the button before the duration
                        longPressHandler.removeCallbacksAndMessages(null);
                        break;
                }

                // Returning false leaves the event unconsumed, so the click listener still gets
                // the click after a short tap or after a long press.
                return false; // Let the click listener still receive the event
            }
        });

        binding.productStockBalanceClearAndSettlementButton.setOnClickListener(view -> {
            // After a completed long press, the click that comes with the release is ignored. The
            // flag stays true until the next ACTION_DOWN.
            if (isLongPressing) {
                return;
            }
            // A short tap never settles: an admin is told to hold the button, and anyone else is
            // told they are not an admin.
            if (((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier.equals("ADMIN")) {
                Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                binding.productStockBalanceClearAndSettlementButton.startAnimation(shake);
                Toast.makeText(requireActivity(), getString(R.string.string_generalPlsHoldButton5Seconds), Toast.LENGTH_SHORT).show();
            }else {
                Animation shake = AnimationUtils.loadAnimation(requireActivity(), R.anim.shake);
                binding.productStockBalanceClearAndSettlementButton.startAnimation(shake);
                Toast.makeText(requireActivity(), getString(R.string.string_generalYouAreNotADMIN), Toast.LENGTH_SHORT).show();
            }
        });

        return binding.getRoot();
    }

    /**
     * Settles the product's stock on a worker thread. If the remaining quantity and profit are
     * both zero, all records are deleted; otherwise they are replaced by one record that carries
     * the remaining quantity and the average profit.
     */
    private void clearAndSettlementStock(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                //Get Stock Settlement Result
                StockSettlementResult stockSettlementResult = PosSysDatabase.getInstance(requireContext()).stockTransDAO().getStockSettlement(product.product);

                double totalQuantity = stockSettlementResult.totalQuantity;
                double totalProfit = stockSettlementResult.totalProfit;
                double averageProfit = stockSettlementResult.getAverageProfit();
                StockTransEntity clearAndSettlementStockTransEntity;
                // Values within 0.00005 of zero count as zero, so small leftovers from double
                // arithmetic do not produce a settlement record.
                if (Math.abs(totalQuantity) < 0.00005 && Math.abs(totalProfit) < 0.00005) {
                    //刪除所有清空結帳進貨退貨紀錄，設為0
                    PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(requireContext()).stockTransDAO().deleteAll(product.product);

                        }
                    });

                    if (binding != null) {

                        requireActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    adapter.stockTransList.clear();
                                    adapter.notifyDataSetChanged();
                                    setListEmptyInfoText();
                                } catch (Exception e) {
                                    Log.d("CounterFragment", e.toString());
                                }
                            }
                        });
                    }
                    return;
                } else {
                    //刪除所有清空結帳進貨退貨紀錄，設為0

                    double discountIn = 0.0;
                    double discountOut = 0.0;
                    //Average Profit
                    //負數利潤 出貨成本
                    if (averageProfit < 0) {
                        discountIn = -averageProfit;
                    } else {
                        discountIn = 0.0;
                        discountOut = averageProfit;
                    }

                    long millis = System.currentTimeMillis();
                    java.util.Date date = new java.util.Date(millis);
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                    String strTimeStamp = sdf.format(date);

                    // The remaining total quantity is carried into the single new record, so the
                    // settled stock keeps its quantity. The cashier comes from POSProfile here,
                    // while the save listener uses getCashier().
                    clearAndSettlementStockTransEntity = new StockTransEntity(
                            product.product,
                            strTimeStamp,
                            ProductValue.StockTransType_InOut,
                            "",
                            totalQuantity,
                            discountIn,
                            discountOut,
                            ((MainActivity) requireActivity()).mainViewModel.POSProfile.cashier
                    );


                    // The delete and the insert run in one transaction, so the product is left
                    // either with its old records or with only the settlement record.
                    PosSysDatabase.getInstance(requireContext()).runInTransaction(new Runnable() {
                        @Override
                        public void run() {
                            PosSysDatabase.getInstance(requireContext()).stockTransDAO().deleteAll(product.product);
                            PosSysDatabase.getInstance(requireContext()).stockTransDAO().insert(clearAndSettlementStockTransEntity);

                        }
                    });


                    if (binding != null) {
                        requireActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                try {
                                    // The adapter list is made to match the database: it now holds
                                    // only the settlement record.
                                    adapter.stockTransList.clear();
                                    adapter.stockTransList.add(clearAndSettlementStockTransEntity);
                                    adapter.notifyDataSetChanged();
                                    setListEmptyInfoText();
                                } catch (Exception e) {
                                    Log.d("CounterFragment", e.toString());
                                }
                            }
                        });
                    }
                }
            }
        }).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting binding to null makes running worker threads skip their UI updates.
        binding = null;
        if (adapter != null) {
            adapter = null;
        }
        // The pop-up and both dialogs are dismissed together with the view.
        if (stockMaintainPopUpWindow != null) {
            stockMaintainPopUpWindow.dismiss();
        }

        //關閉密碼輸入盤
        if (passcodeDialog != null) {
            passcodeDialog.dismiss();
        }

        //關閉提示選單
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) requireActivity()).unlockOrientation();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModelProvider is keyed to this fragment, so the view model is scoped to the
        // fragment and not the activity.
        mViewModel = new ViewModelProvider(this).get(StockBalanceViewModel.class);
    }

}
