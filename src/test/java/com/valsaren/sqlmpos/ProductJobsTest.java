package com.valsaren.sqlmpos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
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

    @Test
    public void createProductFromTheProductList() throws Exception {
        launch(false);
        drawer(R.id.nav_productMgmt);
        assertEquals(R.id.nav_productMgmt, destination());
        click(productList().binding.productListMgmtAddNewProduct);
        assertEquals(R.id.nav_newProduct, destination());
        type(activity.findViewById(R.id.newProduct_productCodeTextField), "TEA");
        type(activity.findViewById(R.id.newProduct_descriptionTextField), "TEH TARIK");
        ((EditText) activity.findViewById(R.id.newProduct_priceEditTextField)).setText("2.50");
        click(activity.findViewById(R.id.newProduct_createButton));
        waitFor(() -> destination() == R.id.nav_productMgmt);
        List<ProductEntity> rows = query(() -> db().productDao().getProductByCode("TEA"));
        assertEquals(1, rows.size());
        assertEquals("TEH TARIK", rows.get(0).description);
        assertEquals(2.5, rows.get(0).price, 0.001);
        assertEquals("DEFAULT", rows.get(0).stockGroup);
    }
}
