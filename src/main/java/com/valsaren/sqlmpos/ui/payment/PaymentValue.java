/*
 * Holds the payment type names as public static strings and builds the list of types offered for
 * selection. Each call to getPaymentTypeList creates a new list from the current field values, so
 * callers may change the list freely.
 */
package com.valsaren.sqlmpos.ui.payment;

import java.util.ArrayList;
import java.util.List;

public class PaymentValue
{
    public static String PAYMENT_TYPE_CASH = "CASH";
    public static String PAYMENT_TYPE_IPAY88 = "IPAY88";
    public static String PAYMENT_TYPE_GOBIZ = "GoBiz";
    public static String PAYMENT_TYPE_GOBIZ_DUITNOW = "GoBiz Duitnow";
    public static String PAYMENT_TYPE_M1MYDEBIT = "M1MyDebit";
    public static String PAYMENT_TYPE_M1PAY_WALLET = "M1PAY Wallet";
    public static String PAYMENT_TYPE_RHB_DUITNOW = "RHB DuitNow";
    public static String PAYMENT_TYPE_FIUU_DUITNOW = "FIUU DuitNow";
    public static String PAYMENT_TYPE_BMMB_CARD = "BankMuamalat Card";
    public static String PAYMENT_TYPE_BMMB_DUITNOW = "BankMuamalat Duitnow";
    public static String PAYMENT_TYPE_CREDIT_TERM = "CREDIT TERM";
    public static String PAYMENT_TYPE_OTHERS = "OTHERS";

    /**
     * The list order differs from the field order: CREDIT TERM comes third, and FIUU DuitNow comes
     * before RHB DuitNow.
     */
    public static List<String> getPaymentTypeList()
    {
        List<String> paymentTypeList = new ArrayList<>();
        paymentTypeList.add(PAYMENT_TYPE_CASH);
        paymentTypeList.add(PAYMENT_TYPE_IPAY88);
        paymentTypeList.add(PAYMENT_TYPE_CREDIT_TERM);
        paymentTypeList.add(PAYMENT_TYPE_GOBIZ);
        paymentTypeList.add(PAYMENT_TYPE_GOBIZ_DUITNOW);
        paymentTypeList.add(PAYMENT_TYPE_M1MYDEBIT);
        paymentTypeList.add(PAYMENT_TYPE_M1PAY_WALLET);
        paymentTypeList.add(PAYMENT_TYPE_FIUU_DUITNOW);
        paymentTypeList.add(PAYMENT_TYPE_RHB_DUITNOW);
        paymentTypeList.add(PAYMENT_TYPE_BMMB_CARD);
        paymentTypeList.add(PAYMENT_TYPE_BMMB_DUITNOW);
        paymentTypeList.add(PAYMENT_TYPE_OTHERS);
        return paymentTypeList;
    }
}
