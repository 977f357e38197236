/*
 * Single-method listener that is handed a BmmbAppResult.
 */
package com.valsaren.sqlmpos.ui.payment.bmmb;

public interface BmmbResultCallback {
    void onBmmbResult(BmmbAppResult result);
}
