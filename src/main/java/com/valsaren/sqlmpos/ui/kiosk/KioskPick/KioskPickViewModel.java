/*
 * Keeps the kiosk's picked list as LiveData, with one ProductEntity line per product code and UOM
 * pair and qoh used as the picked quantity. Each mutator ends with setValue, which notifies
 * observers and must run on the main thread. Totals are computed on demand from the current list.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPick;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * ViewModel for the Kiosk Pick screen
 * Manages the temporary cart of products being picked
 */
public class KioskPickViewModel extends ViewModel {

    /**
     * Starts as an empty list, and setProductPickedList maps null to a new empty list, so these
     * methods never store null.
     */
    private final MutableLiveData<ArrayList<ProductEntity>> productPicked = new MutableLiveData<>(new ArrayList<>());

    public void setProductPickedList(ArrayList<ProductEntity> value) {
        if (value == null) {
            productPicked.setValue(new ArrayList<>());
        } else {
            productPicked.setValue(value);
        }
    }

    public LiveData<ArrayList<ProductEntity>> getProductPickedList() {
        return productPicked;
    }

    /**
     * Add product to picked list or update quantity if already exists (with same UOM)
     */
    public void addProduct(ProductEntity productEntity, double quantity) {
        // The current list is edited in place and set again, so observers receive the same list
        // instance, now modified.
        ArrayList<ProductEntity> productList = productPicked.getValue();
        if (productList == null) {
            productList = new ArrayList<>();
        }

        boolean existed = false;
        Iterator<ProductEntity> iterator = productList.iterator();
        while (iterator.hasNext()) {
            ProductEntity p = iterator.next();
            // Lines match on both product code and UOM, so A/PCS and A/BOX are separate lines.
            if (p.product.equals(productEntity.product) && p.UOM.equals(productEntity.UOM)) {
                // Product with same UOM exists, update quantity
                double newQuantity = Arith.add(p.qoh, quantity);
                if (newQuantity > 0) {
                    p.qoh = newQuantity;
                } else {
                    iterator.remove();
                }
                existed = true;
                break;
            }
        }

        // A non-positive quantity for a line that does not exist adds nothing, though setValue
        // still notifies observers.
        if (!existed && quantity > 0) {
            // Product doesn't exist (or different UOM), add new entry
            ProductEntity newProduct = new ProductEntity();
            newProduct.dockey = productEntity.dockey;
            newProduct.product = productEntity.product;
            newProduct.description = productEntity.description;
            newProduct.IRBM_Classification = productEntity.IRBM_Classification;
            newProduct.cost = productEntity.cost;
            newProduct.price = productEntity.price;
            newProduct.minPrice = productEntity.minPrice;
            newProduct.UOM = productEntity.UOM;
            newProduct.UOMrate = productEntity.UOMrate;
            newProduct.qoh = quantity;
            newProduct.salesTax = productEntity.salesTax;
            newProduct.tariff = productEntity.tariff;
            productList.add(newProduct);
        }

        productPicked.setValue(productList);
    }

    /**
     * Remove product with the same UOM from picked list
     */
    public void removeProduct(ProductEntity productEntity) {
        // Removes only the first line matching product and UOM; setValue runs even when nothing
        // matched.
        ArrayList<ProductEntity> productList = productPicked.getValue();
        if (productList == null) return;

        Iterator<ProductEntity> iterator = productList.iterator();
        while (iterator.hasNext()) {
            ProductEntity p = iterator.next();
            if (p.product.equals(productEntity.product) && p.UOM.equals(productEntity.UOM)) {
                iterator.remove();
                break;
            }
        }
        productPicked.setValue(productList);
    }

    /**
     * Clear all picked products
     */
    public void clearProductPicked() {
        // Sets a new empty list instead of clearing the old one.
        productPicked.setValue(new ArrayList<>());
    }

    /**
     * Get total quantity across all picked items
     */
    public double getTotalQuantity() {
        ArrayList<ProductEntity> products = productPicked.getValue();
        if (products == null || products.isEmpty()) return 0;
        
        double total = 0;
        for (ProductEntity p : products) {
            total = Arith.add(total, p.qoh);
        }
        return total;
    }

    /**
     * Get total number of distinct products
     */
    public int getTotalItemCount() {
        ArrayList<ProductEntity> products = productPicked.getValue();
        // Counts lines, not units, so one product picked in two UOMs counts as 2.
        return products == null ? 0 : products.size();
    }
}
