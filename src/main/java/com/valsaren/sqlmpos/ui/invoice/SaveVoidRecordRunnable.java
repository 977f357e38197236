/*
 * Marks the fragment's current bill as voided in the database, and does database work, so it runs
 * off the UI thread. It reloads the bill by number, stamps the profile's cashier and the given
 * date, updates the row, then passes the saved entity to the fragment's cash-refund step.
 */
package com.valsaren.sqlmpos.ui.invoice;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

class SaveVoidRecordRunnable implements Runnable {
    final VoidPasscodeListener parent;
    final SimpleDateFormat format;
    final Date date;

    SaveVoidRecordRunnable(final VoidPasscodeListener parent, final SimpleDateFormat format, final Date date) {
        super();
        this.parent = parent;
        this.format = format;
        this.date = date;
    }

    @Override
    public void run() {
        // Fields are set on the freshly loaded row, so columns not touched here keep their stored
        // values when it is written back.
        final BillEntity bill = PosSysDatabase.getInstance(this.parent.clickListener.fragment.getContext()).IOHDDao().findWithBillNo(this.parent.clickListener.fragment.curBill.billNo);
        bill.voided = true;
        bill.voidCashier = ((MainActivity)this.parent.clickListener.fragment.requireActivity()).mainViewModel.POSProfile.cashier;
        bill.voidDatetime = this.format.format(this.date);
        PosSysDatabase.getInstance(this.parent.clickListener.fragment.getContext()).IOHDDao().update(bill);
        this.parent.clickListener.fragment.recordVoidCashRefundIfNeeded(bill);
    }
}
