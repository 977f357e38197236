/*
 * Holds one line of an item template in table ST_ITEM_TPLDTL: template CODE, product code and UOM,
 * quantity, price, a discount kept as text, and the resulting amount. Each mutator changes one
 * input and then calls updateALL. updateALL recomputes amount as quantity times price minus the
 * discount.
 */
package com.valsaren.sqlmpos.database.TemplateDetail;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.valsaren.sqlmpos.database.Product.ProductEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

@Entity(tableName = "ST_ITEM_TPLDTL" )
public class TemplateDetailEntity {

    /**
     * Zero marks an unsaved row; the insert turns 0 into NULL, so a new rowid is assigned.
     */
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    @NonNull
    @ColumnInfo(name = "CODE")
    public String code;

    @NonNull
    @ColumnInfo(name = "PRODUCTCODE")
    public String productCode;

    @NonNull
    @ColumnInfo(name = "DESCRIPTION")
    public String  description;

    @NonNull
    @ColumnInfo(name = "QUANTITY")
    public double  quantity; // qty

    @NonNull
    @ColumnInfo(name = "UOM")
    public String  UOM;

    @NonNull
    @ColumnInfo(name = "PRICE")
    public double price;

    /**
     * Either empty, a percentage such as "10%", or a plain amount, which is the form updateALL
     * reads.
     */
    @NonNull
    @ColumnInfo(name = "DISCOUNT")
    public String  discount;

    @NonNull
    @ColumnInfo(name = "AMOUNT")
    public double amount;

    @NonNull
    @ColumnInfo(name = "REMARK")
    public String remark;

    public TemplateDetailEntity() {
    }

    public TemplateDetailEntity(@NonNull String code, @NonNull String productCode, @NonNull String description, @NonNull double quantity, @NonNull String UOM, @NonNull double price, @NonNull String discount, @NonNull double amount, @NonNull String remark ) {
        this.code = code;
        this.productCode = productCode;
        this.description = description;
        this.quantity = quantity;
        this.UOM = UOM;
        this.price = price;
        this.discount = discount;
        this.amount = amount;
        this.remark = remark;
    }

    /**
     * Starts a line at quantity 1 with no discount, so amount equals the product price copied into
     * the line.
     */
    public TemplateDetailEntity(@NonNull String code, ProductEntity productEntity ) {
        this.code = code;
        this.productCode = productEntity.product;
        this.description = productEntity.description;
        this.quantity = 1;
        this.UOM = productEntity.UOM;
        this.price = productEntity.price;
        this.discount = "";
        this.amount = productEntity.price;
        this.remark = "";
    }


    /**
     * With quantity 2, price 5.00 and discount "10%", the % is stripped and 2 × 5.00 × 10/100 =
     * 1.00 is taken off, leaving 9.00. A discount that is null or fails to parse throws inside the
     * try and is logged. It then counts as 0, so amount falls back to quantity × price.
     */
    public void updateALL(  ){
        Double discountAmount = 0.0;
        try {

            if ( !discount.isEmpty()) {
                if (discount.indexOf("%") != -1) { // have %

                    String discS = discount.replace("%" , "");
                    discountAmount = Arith.getAmount(Arith.mul(Arith.mul(quantity , this.price) , Arith.div(Double.valueOf(discS), 100.00))) ;

                } else { discountAmount = Arith.getAmount(discount); }
            }

        } catch (Exception e) {
            Log.e("bill Item update", "updateALL:", e);
        }
        amount = 0.00;
        amount = Arith.getAmount(Arith.sub(Arith.mul(quantity , this.price) , discountAmount)) ;
    }

    public void addTemplateItem( double number){
        quantity= Arith.add( quantity , number );
        updateALL();
    }

    public void setTemplateItem( double number){
        quantity= number;
        updateALL();
    }

    /**
     * No lower bound is applied, so quantity can go below zero and amount follows it.
     */
    public void minusTemplateItem( double number){
        quantity= Arith.sub( quantity , number);
        updateALL();
    }

    public void changePrice( double newprice ){
        price = newprice;
        updateALL();
    }


    public void changeDisc( String disc ){
        discount = disc;
        updateALL();
    }

}
