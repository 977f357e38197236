/*
 * Pairs a payment type label with its amount in two public, mutable fields.
 */
package com.valsaren.sqlmpos.ui.utills;

public class CollectedPayment {
    public String paymentType;
    public double amount;

    public CollectedPayment(String paymentType, double amount) {
        this.paymentType = paymentType;
        this.amount = amount;
    }
}
