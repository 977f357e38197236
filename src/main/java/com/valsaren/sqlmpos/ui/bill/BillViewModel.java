/*
 * Holds picked products and picked bill detail lines in LiveData that screens can observe. It also
 * carries a few plain fields about the current bill that are shared between screens.
 */
package com.valsaren.sqlmpos.ui.bill;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsaren.sqlmpos.database.InOutDT.BillDetailEntity;
import com.valsaren.sqlmpos.database.Product.ProductEntity;

import java.util.ArrayList;

public class BillViewModel extends ViewModel  {
    private final MutableLiveData<ArrayList<ProductEntity>> productPicked = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<BillDetailEntity>> billItemProductPicked = new MutableLiveData<>();

    /**
     * These public fields are not observable; readers only see whatever value was last assigned.
     */
    public String billno;
    public boolean justPick;
    public String searchCode;
    public double amount;

    public void setProductPickedList(ArrayList<ProductEntity> productPickedList) {
        // LiveData.setValue must be called on the main thread and notifies active observers at
        // once.
        productPicked.setValue(productPickedList);
    }

    public LiveData<ArrayList<ProductEntity>> getProductPickedList() {
        return productPicked;
    }


    public void setBillItemProductPicked(ArrayList<BillDetailEntity> billItemPickedList) {
        billItemProductPicked.setValue(billItemPickedList);
    }

    public LiveData<ArrayList<BillDetailEntity>> getBillItemProductPicked() {
        return billItemProductPicked;
    }
}
