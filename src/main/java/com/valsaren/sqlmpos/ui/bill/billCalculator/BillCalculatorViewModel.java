/*
 * Holds one BillDetailEntity as LiveData; setBillDetail uses setValue, so it must be called on the
 * main thread, and observers of getBillDetail then receive the new value.
 */
package com.valsaren.sqlmpos.ui.bill.billCalculator;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;

public class BillCalculatorViewModel extends ViewModel {

    private final MutableLiveData<BillDetailEntity> billDetailEntity = new MutableLiveData<>();

    public void setBillDetail(BillDetailEntity billDetailEntityTmp) {
        billDetailEntity.setValue(billDetailEntityTmp);
    }

    public LiveData<BillDetailEntity> getBillDetail() {
        return billDetailEntity;
    }
}
