/*
 * Callbacks that report a payment's outcome: success, or failure with a message.
 */
package com.valsaren.sqlmpos.ui.payment;

public interface PaymentStatusListener {
    void onPaymentSuccess();
    void onPaymentFailure(String errorMessage);
}
