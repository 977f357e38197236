/*
 * Writes an accepted card void for the fragment's current bill; VoidIpayCallback runs it on a new
 * thread and joins it. It reloads the bill by number and sets voided, the cashier from the POS
 * profile, the formatted date and the raw response text. It then updates the row and lets the
 * fragment record any cash refund.
 */
package com.valsaren.sqlmpos.ui.invoice;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

class SaveVoidToDbRunnable implements Runnable {
    final VoidIpayCallback callback;
    final SimpleDateFormat format;
    final Date date;
    final String returnXml;

    SaveVoidToDbRunnable(final VoidIpayCallback callback, final SimpleDateFormat format, final Date date, final String returnXml) {
        super();
        this.callback = callback;
        this.format = format;
        this.date = date;
        this.returnXml = returnXml;
    }

    @Override
    public void run() {
        final BillEntity bill = PosSysDatabase.getInstance(this.callback.parent.clickListener.fragment.getContext()).IOHDDao().findWithBillNo(this.callback.parent.clickListener.fragment.curBill.billNo);
        bill.voided = true;
        bill.voidCashier = ((MainActivity)this.callback.parent.clickListener.fragment.requireActivity()).mainViewModel.POSProfile.cashier;
        // VoidIpayCallback passes the same format and date it used for curBill.voidDatetime, so
        // the stored time and the displayed time match.
        bill.voidDatetime = this.format.format(this.date);
        bill.void_respone = this.returnXml;
        PosSysDatabase.getInstance(this.callback.parent.clickListener.fragment.getContext()).IOHDDao().update(bill);
        this.callback.parent.clickListener.fragment.recordVoidCashRefundIfNeeded(bill);
    }
}
