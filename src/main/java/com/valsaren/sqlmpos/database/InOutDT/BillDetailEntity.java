/*
 * Holds one bill line and keeps its money fields consistent. Both the product constructor and the
 * full-argument constructor, and every mutator, end by calling updateALL. updateALL first turns
 * the discount string into discValue, then splits quantity × price less discount into subTotal,
 * taxAmt and amount according to tax, taxRate and taxInclusive. The on-hold copy constructor takes
 * the stored totals as they are. Room sets the public fields directly when loading, so loaded
 * totals stay as saved until a mutator or updateALL runs.
 */
package com.valsaren.sqlmpos.database.InOutDT;

import android.util.Log;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.valsaren.sqlmpos.database.OnHoldBillDetail.OnHoldBillDetailEntity;
import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

/**
 * One bill line stored in InOutDT. discValue, taxAmt, subTotal and amount are derived by
 * updateALL from quantity, price, discount, tax and taxRate, so every mutator below recomputes
 * them.
 */
@Entity(tableName = "InOutDT")
public class BillDetailEntity {

    // SQLite's internal primary key, which is automatically created by default.
    @PrimaryKey
    public long rowid;

    public String billNo;
    public int seq;
    public String barcode;
    public int dockey;
    public String product;
    public String description;
    public String IRBM_Classification;

    public double quantity;
    public double cost;
    public double orgPrice;
    public double price;
    public double minPrice;
    public String UOM;
    public double UOMrate;
    public double qoh;
    /**
     * Either empty, a percentage such as "10%" applied to quantity × price, or a plain amount
     * handed to Arith.getAmount; updateALL resets it to "" when it cannot be read.
     */
    public String discount;
    public String tax;
    public String tariff;
    /**
     * May carry a trailing "%", which is stripped before the rest is parsed as a percent; a value
     * that does not parse counts as a rate of 0.
     */
    public String taxRate;
    /**
     * When true, price is taken to already contain tax, so updateALL carves taxAmt out of amount
     * instead of adding it on top.
     */
    public boolean taxInclusive;
    public String remark;

    //for sql computation
    public double discValue;
    public double taxAmt;
    public double subTotal;
    public double amount;
    //Note: Declare default constructor as public (needed by Room)
    public BillDetailEntity() {
    }

    /**
     * Starts a line at quantity 1 with no discount. The tax code comes from the product's salesTax
     * but taxRate is left empty, and Double.parseDouble("") throws, so updateALL uses a rate of 0.
     * Amount therefore equals price until a rate is set and updateALL runs again.
     */
    public BillDetailEntity(ProductEntity curItem) {
        this.billNo = "";
        this.seq = 0;
        this.barcode = "";
        this.dockey = curItem.dockey;
        this.product = curItem.product;
        this.description = curItem.description;
        this.IRBM_Classification = curItem.IRBM_Classification;

        this.quantity = 1;
        this.cost = curItem.cost;
        this.orgPrice = curItem.price;
        this.price = curItem.price;
        this.minPrice = curItem.minPrice;
        this.UOM = curItem.UOM;
        this.UOMrate = curItem.UOMrate;
        this.qoh = curItem.qoh;
        this.discount = "";
        this.tax = curItem.salesTax;
        this.tariff = curItem.tariff;
        this.taxRate = "";
        this.taxInclusive = false;
        this.remark = "";

        updateALL();
    }

    /**
     * The computed totals are not parameters here; updateALL fills them from the values passed in.
     */
    public BillDetailEntity(String billNo, int seq, String barcode,
                            int dockey, String product, String description, String IRBM_Classification,
                            double quantity,double cost, double orgPrice, double price, double minPrice,
                            String UOM, double UOMrate,double qoh,
                            String discount, String tax, String tariff, String taxRate, boolean taxInclusive,
                            String remark) {
        this.billNo = billNo;
        this.seq = seq;
        this.barcode = barcode;
        this.dockey = dockey;
        this.product = product;
        this.description = description;
        this.IRBM_Classification = IRBM_Classification;

        this.quantity = quantity;
        this.cost = cost;
        this.orgPrice = orgPrice;
        this.price = price;
        this.minPrice = minPrice;
        this.UOM = UOM;
        this.UOMrate = UOMrate;
        this.qoh = qoh;

        this.discount = discount;
        this.tax = tax;
        this.tariff = tariff;
        this.taxRate = taxRate;
        this.taxInclusive = taxInclusive;
        this.remark = remark;

        updateALL();
    }

    // copies an on-hold item as is, including its computed values
    public BillDetailEntity(String billNo, OnHoldBillDetailEntity curOHItem) {
        this.billNo = billNo;
        this.seq = curOHItem.seq;
        this.barcode = curOHItem.barcode;
        this.dockey = curOHItem.dockey;
        this.product = curOHItem.product;
        this.description = curOHItem.description;
        this.IRBM_Classification = curOHItem.IRBM_Classification;

        this.quantity = curOHItem.quantity;
        this.cost = curOHItem.cost;
        this.orgPrice = curOHItem.orgPrice;
        this.price = curOHItem.price;
        this.minPrice = curOHItem.minPrice;
        this.UOM = curOHItem.UOM;
        this.UOMrate = curOHItem.UOMrate;
        this.qoh = curOHItem.qoh;

        this.discount = curOHItem.discount;
        this.discValue = curOHItem.discValue;
        this.tax = curOHItem.tax;
        this.tariff = curOHItem.tariff;
        this.taxRate = curOHItem.taxRate;
        this.taxInclusive = curOHItem.taxInclusive;
        this.taxAmt = curOHItem.taxAmt;
        this.subTotal = curOHItem.subTotal;
        this.amount = curOHItem.amount;
    }

    /**
     * Example with quantity 2, price 10.00 and discount "10%": the percent branch strips the sign
     * and computes 2 × 10.00 × 0.10 = 2.00 as discValue.
     */
    public void updateALL() {
        //compute discValue
        discValue = 0;
        try {
            if (discount.isEmpty()) {
                discValue = 0;
            } else {
                if (discount.indexOf("%") != -1) {
                    String strDisc = discount.replace("%", "");
                    discValue = Arith.getAmount(Arith.mul(Arith.mul(quantity, price), Arith.div(Double.valueOf(strDisc),100)));
                } else {
                    discValue = Arith.getAmount(discount);
                }
            }
        } catch (Exception e) {
            // A null or unreadable discount such as "abc%" ends here; clearing the string makes
            // later recomputations take the empty branch.
            discount = "";
            Log.e("bill Item update", "updateALL:", e);
        }

        // All three totals are zeroed before branching so each path writes a fresh set.
        subTotal = 0;
        amount = 0;
        taxAmt = 0;
        // No tax code means no tax: subTotal and amount are both quantity × price less discValue.
        if (tax.isEmpty()) {
            subTotal = Arith.getAmount(Arith.sub(Arith.mul(quantity, price), discValue));
            amount = subTotal;
        } else {
            double taxRateDouble = 0;
            String strTaxRate = taxRate.replace("%", "");
            Log.d("bill Detail",  "updateALL: " + strTaxRate);

            // If parsing throws, taxRateDouble stays 0 and the line carries zero tax.
            try {
                taxRateDouble = Arith.div(Double.parseDouble(strTaxRate), 100);
                Log.d("bill Detail", String.valueOf(taxRateDouble));
            }catch (Exception e) {
                Log.e("bill Item", "updateALL:taxRateDouble", e);
            }

            // Inclusive example with quantity 1, price 10.60 and taxRate "6%": amount 10.60,
            // taxAmt 10.60 ÷ 1.06 × 0.06 = 0.60, subTotal 10.00.
            if (taxInclusive)  {
                amount = Arith.getAmount(Arith.sub(Arith.mul(quantity, price), discValue));
                taxAmt = Arith.getAmount(Arith.mul(Arith.div(amount,Arith.add(1,taxRateDouble)),taxRateDouble));
                subTotal = Arith.getAmount(Arith.sub(amount,taxAmt));
            } else {
                // Exclusive example with quantity 2, price 5.00 and taxRate "6": subTotal 10.00,
                // taxAmt 0.60, amount 10.60.
                subTotal = Arith.getAmount(Arith.sub(Arith.mul(quantity, price), discValue));
                taxAmt = Arith.getAmount(Arith.mul(subTotal,taxRateDouble));
                amount = Arith.getAmount(Arith.add(subTotal,taxAmt));
                Log.d("bill Detail", String.valueOf(amount));
            }
        }
    }

    public double getExcludingTaxPrice() {
        return subTotal;
    }

    /**
     * Converts quantity into base units with UOMrate before dividing. For example, quantity 2 of a
     * UOM with rate 12 and subTotal 48.00 gives 48.00 ÷ 24 = 2.0 per base unit.
     */
    public double getExcludingTaxUnitPrice() {
        double qty = Arith.mul(quantity, UOMrate, 8);
        return Arith.div(subTotal, qty, 4);
    }

    /**
     * Adds to the current quantity rather than replacing it. No bound is applied here or in
     * minusBillItem, so subtracting more than the quantity yields a negative line.
     */
    public void addBillItem(double qty) {
        quantity = Arith.add(quantity,qty);
        updateALL();
    }

    public void setBillItem(double qty) {
        quantity = qty;
        updateALL();
    }

    public void minusBillItem(double qty) {
        quantity = Arith.sub(quantity,qty);
        updateALL();
    }

    /**
     * Sets the unit price without comparing it to minPrice or orgPrice; totals follow through
     * updateALL.
     */
    public void changePrice(double newprice) {
        price = newprice;
        updateALL();
    }

    /**
     * An unreadable discount string is not rejected here: updateALL logs it, clears discount and
     * leaves discValue at 0.
     */
    public void changeDisc(String discStr) {
        discount = discStr;
        updateALL();
    }



}
