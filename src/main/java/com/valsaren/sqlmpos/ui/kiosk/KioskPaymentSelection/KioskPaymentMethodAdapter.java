/*
 * Binds a list of PaymentsEntity rows into item_payment_method views for a RecyclerView, showing
 * each row's label and an icon chosen from its type. The list and click listener are supplied once
 * through the constructor. Each bound item forwards its own PaymentsEntity to the listener when
 * tapped, and getIconForPaymentType maps the type string to a drawable.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPaymentSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Payments.PaymentsEntity;
import com.valsaren.sqlmpos.ui.payment.PaymentValue;
import com.valsaren.sqlmpos.ui.payment.bmmb.BmmbPaymentConstants;

import java.util.List;

/**
 * KioskPaymentMethodAdapter
 *
 * RecyclerView adapter for payment methods in the kiosk payment selection.
 * Uses item_payment_method.xml layout and displays payment methods in a grid.
 */
public class KioskPaymentMethodAdapter extends RecyclerView.Adapter<KioskPaymentMethodAdapter.ViewHolder> {

  private Context context;
  /**
   * Stored as passed; getItemCount treats null as empty, so binding only happens when the list is
   * non-null.
   */
  private List<PaymentsEntity> paymentMethods;
  private OnPaymentMethodClickListener listener;

  public interface OnPaymentMethodClickListener {
    void onPaymentMethodClick(PaymentsEntity payment);
  }

  public KioskPaymentMethodAdapter(Context context, List<PaymentsEntity> paymentMethods, OnPaymentMethodClickListener listener) {
    this.context = context;
    this.paymentMethods = paymentMethods;
    this.listener = listener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_payment_method, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // The label shown is paymentName unless it is null or empty, in which case type is used; for
    // example, an empty name with a type set shows the type.
    PaymentsEntity payment = paymentMethods.get(position);

    // Set payment name/type
    holder.paymentName.setText(payment.paymentName != null && !payment.paymentName.isEmpty() 
        ? payment.paymentName 
        : payment.type);

    // Set icon based on payment type
    int iconResId = getIconForPaymentType(payment.type);
    holder.paymentIcon.setImageResource(iconResId);

    // Set click listener
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The listener may be null, in which case taps do nothing.
        if (listener != null) {
          listener.onPaymentMethodClick(payment);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    return paymentMethods != null ? paymentMethods.size() : 0;
  }

  /**
   * Get icon resource ID based on payment type.
   */
  private int getIconForPaymentType(String type) {
    // A null type returns here, before the equals calls below, which would otherwise throw
    // NullPointerException.
    if (type == null) {
      return R.drawable.cashier_ico_32dp;
    }

    // Checks run in order, first by exact constant match and then through the BmmbPaymentConstants
    // card and DuitNow matchers; a type matching none of them falls through to the default.
    if (type.equals(PaymentValue.PAYMENT_TYPE_CASH)) {
      return R.drawable.cashier_ico_32dp;
    } else if (type.equals(PaymentValue.PAYMENT_TYPE_IPAY88) ||
               type.equals(PaymentValue.PAYMENT_TYPE_M1PAY_WALLET)) {
      return R.drawable.cashier_ico_32dp;
    } else if (type.equals(PaymentValue.PAYMENT_TYPE_GOBIZ) ||
               type.equals(PaymentValue.PAYMENT_TYPE_GOBIZ_DUITNOW) ||
               type.equals(PaymentValue.PAYMENT_TYPE_RHB_DUITNOW) ||
               type.equals(PaymentValue.PAYMENT_TYPE_FIUU_DUITNOW) ||
               BmmbPaymentConstants.matchesCard(type) ||
               BmmbPaymentConstants.matchesDuitNow(type)) {
      return R.drawable.cashier_ico_32dp;
    } else if (type.equals(PaymentValue.PAYMENT_TYPE_CREDIT_TERM)) {
      return R.drawable.cashier_ico_32dp;
    }
    
    return R.drawable.cashier_ico_32dp; // default icon
  }

  /**
   * ViewHolder for payment method items.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    ImageView paymentIcon;
    TextView paymentName;

    /**
     * Looks up payment_icon and payment_name once per inflated view so onBindViewHolder can reuse
     * them.
     */
    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      paymentIcon = itemView.findViewById(R.id.payment_icon);
      paymentName = itemView.findViewById(R.id.payment_name);
    }
  }
}
