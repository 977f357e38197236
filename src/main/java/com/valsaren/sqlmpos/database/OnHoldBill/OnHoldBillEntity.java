/*
 * Room entity for a bill put on hold. It stores header values (type, number, name, creation time,
 * promoter, price tag, totals, submission type) plus a flattened copy of the customer details from
 * a BillRemarkEntity. The @Ignore constructor and setBillRemark copy the remark's fields in column
 * by column, and getBillRemark builds a new BillRemarkEntity from them. Room itself uses the empty
 * constructor and fills the public fields.
 */
package com.valsaren.sqlmpos.database.OnHoldBill;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.valsaren.sqlmpos.database.BillRemark.BillRemarkEntity;

@Entity(tableName = "OnHoldBill_table")
public class OnHoldBillEntity {
    @PrimaryKey(autoGenerate = true)
    public long rowid;
    /**
     * The values 0, 1 and 2 are the ones OnHoldDAO's three time-ordered listing queries filter on.
     */
    public int onHoldType;
    public String name;
    public String onHoldNo;
    /**
     * Stored as text and sorted as a string by the DAO, so its format must sort in time order.
     */
    public String createdDatetime;
    public String promoter;
    public String priceTag;

    /**
     * amount and quantity are doubles and itemcount is an int; they are stored as given, with no
     * rounding here.
     */
    public double amount;
    public int itemcount;
    public double quantity;
    public int IRBM_SubmissionType;

    //billRemark data
    public String fromTo;
    /**
     * The fields from fromTo down mirror the BillRemarkEntity fields of the same names.
     */
    public String companyName;
    public String TIN;
    public int idType;
    public String idNo;
    public String SSTRN;
    public String postcode;
    public String city;
    public String state;
    public String country;
    public double outstanding;
    public String address1;
    public String address2;
    public String address3;
    public String address4;
    public String email;
    /**
     * OnHoldDAO's findWithCusCode searches this column and its changeCustomerCode renames values
     * in it.
     */
    public String customerName;
    public String mobile;
    public String phone;
    public String ref1;
    public String ref2;
    public String ref3;

    public OnHoldBillEntity(){

    }
    /**
     * billRemark must not be null, because its fields are read directly.
     */
    @Ignore
    public OnHoldBillEntity(int onHoldType, String onHoldNo, String name, String createdDatetime, String promoter, String priceTag,
                            double amount, int itemcount, double quantity, int IRBM_SubmissionType,BillRemarkEntity billRemark) {
        this.onHoldType = onHoldType;
        this.name=name;
        this.onHoldNo=onHoldNo;
        this.createdDatetime=createdDatetime;
        this.promoter=promoter;
        this.priceTag=priceTag;
        this.amount=amount;
        this.itemcount=itemcount;
        this.quantity = quantity;
        this.IRBM_SubmissionType=IRBM_SubmissionType;

        //detail
        this.fromTo=billRemark.fromTo;
        this.companyName=billRemark.companyName;
        this.TIN=billRemark.TIN;
        this.idType=billRemark.idType;
        this.idNo = billRemark.idNo;
        this.SSTRN=billRemark.SSTRN;
        this.postcode=billRemark.postcode;
        this.city=billRemark.city;
        this.state= billRemark.state;
        this.country=billRemark.country;
        this.outstanding=billRemark.outstanding;
        this.address1=billRemark.address1;
        this.address2=billRemark.address2;
        this.address3=billRemark.address3;
        this.address4=billRemark.address4;
        this.email=billRemark.email;
        this.customerName=billRemark.customerName;
        this.mobile=billRemark.mobile;
        this.phone=billRemark.phone;
        this.ref1=billRemark.ref1;
        this.ref2=billRemark.ref2;
        this.ref3=billRemark.ref3;
    }

    /**
     * Builds a fresh BillRemarkEntity on each call, so changing the result does not change this
     * bill. The first argument is always an empty string, and outstanding sits between SSTRN and
     * the address lines to follow that constructor's parameter order.
     */
    @Ignore
    public BillRemarkEntity getBillRemark(){
        return new BillRemarkEntity(
                "",
                fromTo,
                companyName,
                TIN,
                idType,
                idNo,
                SSTRN,
                outstanding,
                address1,
                address2,
                address3,
                address4,
                postcode,
                city,
                state,
                country,
                customerName,
                email,
                phone,
                mobile,
                ref1,
                ref2,
                ref3
        );
    }

    /**
     * Copies the same remark fields as the constructor, overwriting any earlier customer details
     * while leaving the header fields untouched; a null billRemark throws NullPointerException.
     */
    @Ignore
    public void setBillRemark(BillRemarkEntity billRemark){
        this.fromTo=billRemark.fromTo;
        this.companyName=billRemark.companyName;
        this.TIN=billRemark.TIN;
        this.idType=billRemark.idType;
        this.idNo = billRemark.idNo;
        this.SSTRN=billRemark.SSTRN;
        this.postcode=billRemark.postcode;
        this.city=billRemark.city;
        this.state= billRemark.state;
        this.country=billRemark.country;
        this.outstanding=billRemark.outstanding;
        this.address1=billRemark.address1;
        this.address2=billRemark.address2;
        this.address3=billRemark.address3;
        this.address4=billRemark.address4;
        this.customerName=billRemark.customerName;
        this.email=billRemark.email;
        this.mobile=billRemark.mobile;
        this.phone=billRemark.phone;

        this.ref1=billRemark.ref1;
        this.ref2=billRemark.ref2;
        this.ref3=billRemark.ref3;
    }
}
