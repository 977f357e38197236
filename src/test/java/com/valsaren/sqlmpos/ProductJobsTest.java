package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.valsaren.sqlmpos.database.BarCode.BarCodeEntity;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.productMgmt.ProductMgmtFragment;
import com.valsaren.sqlmpos.ui.productMgmt.productListMgmt.ProductListMgmtFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest extends MgmtJobsBase {

    private ProductListMgmtFragment productList() {
        ProductMgmtFragment mgmt = screen();
        return (ProductListMgmtFragment) mgmt.getChildFragmentManager().findFragmentByTag("f0");
    }

    private void seedProduct(String code, String uom, double price) {
        TestSetup.inBackground(() -> db().productDao().insert(new ProductEntity(0, code, price, price, 1, uom, 1,
                true, code + " DESC", 0, "DEFAULT", false, "022", true, "", "", true, false)));
    }

    /** Drawer > Product Mgmt, search the code and tap its row: the product's detail tabs. */
    private void openProduct(String code) throws Exception {
        drawer(R.id.nav_productMgmt);
        ProductListMgmtFragment list = productList();
        list.binding.searchProduct.setQuery(code, false);
        idleFor(400);
        RecyclerView rows = list.binding.productRecycleview;
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        click(row(rows, 0));
        assertEquals(R.id.nav_productDetailMgmtContainer, destination());
    }

    @Test
    public void createProductFromTheProductList() throws Exception {
        launch(false);
        drawer(R.id.nav_productMgmt);
        assertEquals(R.id.nav_productMgmt, destination());
        click(productList().binding.productListMgmtAddNewProduct);
        assertEquals(R.id.nav_newProduct, destination());
        type(find(R.id.newProduct_productCodeTextField), "TEA");
        type(find(R.id.newProduct_descriptionTextField), "TEH TARIK");
        ((EditText) find(R.id.newProduct_priceEditTextField)).setText("2.50");
        click(find(R.id.newProduct_createButton));
        waitFor(() -> destination() == R.id.nav_productMgmt);
        List<ProductEntity> rows = query(() -> db().productDao().getProductByCode("TEA"));
        assertEquals(1, rows.size());
        assertEquals("TEH TARIK", rows.get(0).description);
        assertEquals(2.5, rows.get(0).price, 0.001);
        assertEquals("DEFAULT", rows.get(0).stockGroup);
    }

    @Test
    public void editProductAndAddUom() throws Exception {
        launch(false);
        seedProduct("TEA", "UNIT", 2.5);
        openProduct("TEA");
        type(find(R.id.productDetailMgmt_descriptionTextField), "TEH O");
        ((EditText) find(R.id.productDetailMgmt_priceEditTextField)).setText("3.00");
        click(find(R.id.productDetailMgmt_applyBtn));
        ProductEntity saved = query(() -> db().productDao().getProductByCode("TEA").get(0));
        assertEquals("TEH O", saved.description);
        assertEquals(3.0, saved.price, 0.001);

        click(find(R.id.productDetailMgmt_addUOMProduct));
        type(find(R.id.newUOMPopUpWin_UOMTextField), "CTN");
        ((EditText) find(R.id.newUOMPopUpWin_priceEditTextField)).setText("30.00");
        ((EditText) find(R.id.newUOMPopUpWin_minPriceEditTextField)).setText("28.00");
        ((EditText) find(R.id.newUOMPopUpWin_costEditTextField)).setText("20.00");
        type(find(R.id.newUOMPopUpWin_UOMRateTextField), "12");
        click(find(R.id.newUOMPopUpWin_createBtn));
        List<ProductEntity> uoms = query(() -> db().productDao().getProductByCode("TEA"));
        assertEquals(2, uoms.size());
        ProductEntity ctn = uoms.get(0).UOM.equals("CTN") ? uoms.get(0) : uoms.get(1);
        assertEquals(12, ctn.UOMrate, 0.001);
        assertEquals(30, ctn.price, 0.001);
        assertEquals("TEH O", ctn.description);
    }
}
