package com.valsaren.sqlmpos.ui.kiosk.KioskPaymentSelection;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;
import java.util.List;

/**
 * KioskPaymentSelectionPopupWindow
 *
 * Popup window for payment method selection in kiosk mode.
 * Displays available payment methods in a grid layout and allows customer to select.
 */
public class KioskPaymentSelectionPopupWindow extends PopupWindow {

  private Context context;
  private RecyclerView recyclerView;
  private KioskPaymentMethodAdapter adapter;
  private OnPaymentMethodSelectedListener listener;
  private List<PaymentsEntity> paymentMethods;
  private double totalAmount;

  public interface OnPaymentMethodSelectedListener {
    void onPaymentMethodSelected(PaymentsEntity selectedPayment);
  }

  public KioskPaymentSelectionPopupWindow(Context context, double totalAmount, List<PaymentsEntity> paymentMethods) {
    super(context);
    this.context = context;
    this.totalAmount = totalAmount;
    // A null list becomes an empty one, so the grid shows no items instead of failing in the
    // adapter.
    this.paymentMethods = paymentMethods != null ? paymentMethods : new ArrayList<>();
    
    // This runs before any listener can be set. The click handler reads the listener field at
    // click time, so a listener set after construction still receives selections.
    init();
  }

  private void init() {
    // Inflate layout
    LayoutInflater inflater = LayoutInflater.from(context);
    View popupView = inflater.inflate(R.layout.popup_kiosk_payment_selection, null);
    setContentView(popupView);

    // Set popup properties - full screen overlay
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
    setFocusable(true);
    setOutsideTouchable(true);
    // The background is transparent, so the layout's own background view provides the overlay
    // look.
    setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    try {
      setAnimationStyle(android.R.style.Animation_Dialog);
    } catch (Exception e) {
      // Animation is optional; ignore failures
    }
    // This lets a soft keyboard open while the popup has focus, with the content resized to fit.
    setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    // Setup RecyclerView
    recyclerView = popupView.findViewById(R.id.payment_methods_recycler);
    GridLayoutManager layoutManager = new GridLayoutManager(context, 2); // 2 columns
    recyclerView.setLayoutManager(layoutManager);

    // Setup adapter
    adapter = new KioskPaymentMethodAdapter(context, paymentMethods, new KioskPaymentMethodAdapter.OnPaymentMethodClickListener() {
      @Override
      public void onPaymentMethodClick(PaymentsEntity payment) {
        // The listener is notified before the popup closes. The popup closes even when no listener
        // is set.
        if (listener != null) {
          listener.onPaymentMethodSelected(payment);
        }
        dismiss();
      }
    });
    recyclerView.setAdapter(adapter);

    // Display total amount
    TextView totalAmountTextView = popupView.findViewById(R.id.payment_total_amount);
    // Lookups are null-checked so a layout without these ids still works; those features are
    // simply absent.
    if (totalAmountTextView != null) {
      totalAmountTextView.setText(Arith.showAmount(totalAmount));
    }

    // Close button
    MaterialButton cancelButton = popupView.findViewById(R.id.payment_cancel_button);
    if (cancelButton != null) {
      cancelButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          dismiss();
        }
      });
    }

    // Close popup when clicking on the background overlay
    View popupBackground = popupView.findViewById(R.id.popup_background);
    View popupContentCard = popupView.findViewById(R.id.popup_content_card);
    
    // When clicking the background, dismiss
    if (popupBackground != null) {
      popupBackground.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          dismiss();
        }
      });
    }
    
    // Prevent dismissing when clicking the content card
    if (popupContentCard != null) {
      // The empty listener makes the card clickable, so taps on it are consumed and never reach
      // the background's dismiss handler.
      popupContentCard.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Consume the click to prevent it from reaching the background
        }
      });
    }
  }

  public void setOnPaymentMethodSelectedListener(OnPaymentMethodSelectedListener listener) {
    this.listener = listener;
  }

  /**
   * Show the popup window centred in the anchor view's window.
   */
  public void show(View anchorView) {
    // 如果已经在显示，先关闭
    if (isShowing()) {
      // A repeat call closes and reopens the popup rather than leaving the earlier one in place.
      dismiss();
    }
    
    // 使用 showAtLocation 确保可以覆盖整个屏幕
    showAtLocation(anchorView, Gravity.CENTER, 0, 0);
  }

  /**
   * Check if the popup is currently showing.
   */
  @Override
  public boolean isShowing() {
    try {
      // An exception from the superclass is reported as not showing.
      return super.isShowing();
    } catch (Exception e) {
      // 如果 PopupWindow 没有正确初始化，isShowing() 可能会抛异常
      return false;
    }
  }
}
