/*
 * Room entity for one customer. It holds the code and price tag, company and contact names, four
 * address lines and location, and tax and identity numbers. It also holds the outstanding balance
 * and the IRBM submission type read by CustomerDAO.getEInvoiceSubmissionTypeWithCode.
 */
package com.valsaren.sqlmpos.database.Customer;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Customer_table")
public class CustomerEntity {
    /**
     * The key is assigned by the caller; the twenty-argument constructor leaves it at 0.
     */
    @PrimaryKey(autoGenerate = false)
    public long rowid;

    @ColumnInfo(name = "code")
    public String code;

    @ColumnInfo(name = "priceTag")
    public String priceTag;

    @ColumnInfo(name = "companyName")
    public String companyName;

    /**
     * Stored as a number, yet still matched by the DAO's text keyword search.
     */
    @ColumnInfo(name = "outstanding")
    public double outstanding;

    @ColumnInfo(name = "address1")
    public String address1;

    @ColumnInfo(name = "address2")
    public String address2;

    @ColumnInfo(name = "address3")
    public String address3;

    @ColumnInfo(name = "address4")
    public String address4;

    @ColumnInfo(name = "customerName")
    public String customerName;

    @ColumnInfo(name = "email")
    public String email;

    @ColumnInfo(name = "mobile")
    public String mobile;

    @ColumnInfo(name = "phone")
    public String phone;

    @ColumnInfo(name = "TIN")
    public String TIN;

    @ColumnInfo(name = "idType")
    public int idType;

    @ColumnInfo(name = "idNo")
    public String idNo;

    @ColumnInfo(name = "SSTRN")
    public String SSTRN;

    @ColumnInfo(name = "postcode")
    public String postcode;

    @ColumnInfo(name = "city")
    public String city;

    @ColumnInfo(name = "state")
    public String state;

    @ColumnInfo(name = "country")
    public String country;

    /**
     * The full constructor sets this to 18 and the empty one leaves it at 0, so rows built the two
     * ways differ here.
     */
    @ColumnInfo(name = "IRBM_SubmissionType")
    public int IRBM_SubmissionType;


    /**
     * Leaves every field at its Java default, including IRBM_SubmissionType at 0.
     */
    public CustomerEntity(){
    }

    /**
     * The parameter order differs from the field order. TIN, idType, idNo and SSTRN come before
     * outstanding, customerName follows the location fields, and phone comes before mobile.
     * Positional calls must follow this signature, not the field list.
     */
    public CustomerEntity(String code, String priceTag, String companyName, String TIN, int idType, String idNo, String SSTRN, double outstanding, String address1, String address2, String address3, String address4, String postcode,String city, String state, String country, String customerName, String email, String phone, String mobile) {
        this.code = code;
        this.priceTag = priceTag;
        this.companyName = companyName;
        this.outstanding = outstanding;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.address4 = address4;
        this.customerName = customerName;
        this.email = email;
        this.mobile = mobile;
        this.phone = phone;
        this.TIN = TIN;
        this.idType = idType;
        this.idNo = idNo;
        this.SSTRN = SSTRN;
        this.postcode = postcode;
        this.city = city;
        this.state = state;
        this.country = country;
        // This is not a parameter: every customer built here starts with submission type 18.
        this.IRBM_SubmissionType = 18;
    }
}
