package com.valsaren.sqlmpos.ui.utills;

import android.content.Context;
import android.util.Log;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;
import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;
import com.valsaren.sqlmpos.database.Stock.StockTransEntity;

import java.util.ArrayList;

/**
 * Writes a paid bill: header, detail lines, remark and stock moves, then removes the on-hold copy
 * it came from. It opens no transaction of its own; callers run it inside runInTransaction so all
 * rows commit together or not at all.
 */
public class BillSaveHelper {

    public static final String TAG = "BillSaveHelper";

    /**
     * The bill number is advanced before the insert. If a header with this number already exists,
     * nothing else is written, so saving the same bill twice leaves one copy.
     */
    public static void saveClosedBillInCurrentTransaction(Context context,
                                                          MainActivity mainActivity,
                                                          BillEntity newbill,
                                                          ArrayList<BillDetailEntity> billItemList,
                                                          BillRemarkEntity billRemark,
                                                          ArrayList<StockTransEntity> stockTransArrayList,
                                                          boolean onHold,
                                                          String onHoldNo) {
        PosSysDatabase db = PosSysDatabase.getInstance(context);
        DocNoHandler.updateBillNo(mainActivity, newbill.billNo);
        if (!db.IOHDDao().insertIfBillNoAbsent(newbill)) {
            Log.w(TAG, "Bill already exists, skip duplicate insert: " + newbill.billNo);
            return;
        }
        // Every detail carries the header's bill number before it is inserted.
        for (BillDetailEntity billDetail : billItemList) {
            billDetail.billNo = newbill.billNo;
        }
        db.IODTDao().insertAll(billItemList);
        db.billRemarkDAO().upsertByBillNo(billRemark);
        db.stockTransDAO().insertAll(stockTransArrayList);

        // A held bill that is now paid: its on-hold header and details are removed.
        if (onHold) {
            db.OnHoldDao().deleteWithOnHoldNo(onHoldNo);
            db.OnHoldDetailDao().deletAllwithOnHoldNo(onHoldNo);
        }
        mainActivity.saveInfoNoThread();
    }
}
