/*
 * Builds a QR link by encrypting "docNo,productID" with AESUtil and appending it to a fixed URL;
 * generateQR delegates to generateQRDemo.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import com.valsaren.sqlmpos.ui.utills.AESUtil;

public class EInvoiceQRCollection {

    public static String generateQR(String docNo, String productID) {
        return generateQRDemo(docNo, productID);
    }

    public static String generateQRDemo(String docNo, String productID) {
        String qrURL = "https://qrtin.example:3177/qrtin?qr=";
        String QRID = docNo + ',' + productID;
        QRID = AESUtil.encrypt_fast(QRID, null, null);
        // Encodes "+" as "%2b" so it is not read as a space.
        QRID = QRID.replace("+", "%2b");
        qrURL = qrURL + QRID;
        return qrURL;
    }
}
