/*
 * Holds the two LiveData lists shared by the category and product grids: the picked products and
 * the per-category pick counts. Both setters use setValue, so they must be called on the main
 * thread. A null value means the lists were cleared after a hand-off to billing.
 */
package com.valsaren.sqlmpos.ui.categoryGrid;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsaren.sqlmpos.database.Product.ProductEntity;

import java.util.ArrayList;

public class CategoryGridViewModel extends ViewModel {

    private final MutableLiveData<ArrayList<ProductEntity>> productPicked = new MutableLiveData<>();

    public void setProductPickedList(ArrayList<ProductEntity> productPickedList) {
        productPicked.setValue(productPickedList);
    }

    public LiveData<ArrayList<ProductEntity>> getProductPickedList() {
        return productPicked;
    }

    private final MutableLiveData<ArrayList<CategoryPicked>> categoryPicked = new MutableLiveData<>();

    public void setCategoryPickedList(ArrayList<CategoryPicked> categoryPickedList) {
        categoryPicked.setValue(categoryPickedList);
    }

    public LiveData<ArrayList<CategoryPicked>> getCategoryPickedList() {
        return categoryPicked;
    }
}
