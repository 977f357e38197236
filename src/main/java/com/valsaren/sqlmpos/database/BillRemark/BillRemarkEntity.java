/*
 * Holds a copy of one customer's identity, tax, address and contact details taken for a single
 * bill. Rows are filled field by field through the long constructor, from a CustomerEntity through
 * the two-argument constructor, or later through setCustomer on an existing instance.
 * BillRemarkDAO then stores and finds them by bill number or by the customer code in fromTo.
 */
package com.valsaren.sqlmpos.database.BillRemark;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.valsaren.sqlmpos.database.Customer.CustomerEntity;

@Entity(tableName = "BillRemark_table")
public class BillRemarkEntity {

    /**
     * Room assigns this on insert while it is 0; upsertByBillNo copies it from the stored row
     * before an update so the right row is overwritten.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    public long rowid;

    /**
     * Key that findWithBillNo and upsertByBillNo match on; a null value makes upsertByBillNo skip
     * the entity entirely.
     */
    @ColumnInfo(name = "BILLNO")
    public String billNo;

    /**
     * Holds the customer code; findWithCusCode and changeCustomerCode query this column.
     */
    @ColumnInfo(name = "FROM_TO_CUS")
    public String fromTo;

    @ColumnInfo(name = "COMPANY_NAME")
    public String companyName;

    @ColumnInfo(name = "TIN")
    public String TIN;

    @ColumnInfo(name = "ID_TYPE")
    public int idType;

    @ColumnInfo(name = "ID_NO")
    public String idNo;

    @ColumnInfo(name = "SST_RN")
    public String SSTRN;

    @ColumnInfo(name = "POST_CODE")
    public String postcode;

    @ColumnInfo(name = "CITY")
    public String city;

    @ColumnInfo(name = "STATE")
    public String state;

    @ColumnInfo(name = "COUNTRY")
    public String country;

    @ColumnInfo(name = "OUTSTANDING")
    public double outstanding;

    @ColumnInfo(name = "ADDRESS_1")
    public String address1;

    @ColumnInfo(name = "ADDRESS_2")
    public String address2;

    @ColumnInfo(name = "ADDRESS_3")
    public String address3;

    @ColumnInfo(name = "ADDRESS_4")
    public String address4;

    @ColumnInfo(name = "CUSTOMER_NAME")
    public String customerName;

    @ColumnInfo(name = "EMAIL")
    public String email;

    @ColumnInfo(name = "MOBILE")
    public String mobile;

    @ColumnInfo(name = "PHONE")
    public String phone;

    @ColumnInfo(name = "REF_1")
    public String ref1;

    @ColumnInfo(name = "REF_2")
    public String ref2;

    @ColumnInfo(name = "REF_3")
    public String ref3;

    /**
     * No-argument constructor Room uses when reading rows; every field starts at null or 0.
     */
    public BillRemarkEntity() { }

    /**
     * Parameter order differs from field order: outstanding comes before the four address lines,
     * postcode, city, state and country follow them, and phone precedes mobile, so the 13th
     * argument is postcode and the 19th is phone; positional mix-ups compile silently because most
     * are Strings.
     */
    @Ignore
    public BillRemarkEntity(String billNo, String fromTo, String companyName, String TIN, int idType,
                            String idNo, String SSTRN, double outstanding, String address1, String address2,
                            String address3, String address4, String postcode, String city, String state,
                            String country, String customerName, String email, String phone, String mobile,
                            String ref1, String ref2, String ref3) {
        this.billNo = billNo;
        this.fromTo = fromTo;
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
        this.ref1 = ref1;
        this.ref2 = ref2;
        this.ref3 = ref3;
        this.TIN = TIN;
        this.idType = idType;
        this.idNo = idNo;
        this.SSTRN = SSTRN;
        this.postcode = postcode;
        this.city = city;
        this.state = state;
        this.country = country;
    }

    /**
     * Copies the customer's code into fromTo plus its details; a null customer throws
     * NullPointerException at the first field read.
     */
    @Ignore
    public BillRemarkEntity(String billNo, CustomerEntity customer) {
        this.billNo = billNo;
        this.fromTo = customer.code;
        this.companyName = customer.companyName;
        this.TIN = customer.TIN;
        this.idType = customer.idType;
        this.idNo = customer.idNo;
        this.SSTRN = customer.SSTRN;
        this.postcode = customer.postcode;
        this.city = customer.city;
        this.state = customer.state;
        this.country = customer.country;
        this.outstanding = customer.outstanding;
        this.address1 = customer.address1;
        this.address2 = customer.address2;
        this.address3 = customer.address3;
        this.address4 = customer.address4;
        this.customerName = customer.customerName;
        this.email = customer.email;
        this.mobile = customer.mobile;
        this.phone = customer.phone;
        // Reference fields start as empty strings rather than null, since the customer supplies no
        // value for them.
        this.ref1 = "";
        this.ref2 = "";
        this.ref3 = "";
    }

    /**
     * Overwrites the same customer fields as the two-argument constructor but leaves billNo, rowid
     * and ref1 to ref3 unchanged, so an existing bill can be pointed at another customer and then
     * saved with upsertByBillNo.
     */
    @Ignore
    public void setCustomer(CustomerEntity customer){
        this.fromTo = customer.code;
        this.companyName = customer.companyName;
        this.TIN = customer.TIN;
        this.idType = customer.idType;
        this.idNo = customer.idNo;
        this.SSTRN = customer.SSTRN;
        this.postcode = customer.postcode;
        this.city = customer.city;
        this.state = customer.state;
        this.country = customer.country;
        this.outstanding = customer.outstanding;
        this.address1 = customer.address1;
        this.address2 = customer.address2;
        this.address3 = customer.address3;
        this.address4 = customer.address4;
        this.customerName = customer.customerName;
        this.email = customer.email;
        this.mobile = customer.mobile;
        this.phone = customer.phone;
    }
}
