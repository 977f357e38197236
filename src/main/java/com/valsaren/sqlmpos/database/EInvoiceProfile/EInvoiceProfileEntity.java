/*
 * Maps one row of EInvoiceProfile_table to public fields, with each field bound to the upper-case
 * column name in its annotation. The DAO's insert and update adapters write all 22 columns from
 * these fields. getInfo rebuilds the object through the constructor and then assigns rowid, the
 * production flag and the three credential fields directly.
 */
package com.valsaren.sqlmpos.database.EInvoiceProfile;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "EInvoiceProfile_table")
public class EInvoiceProfileEntity {
    /**
     * With autoGenerate, a rowid of 0 is sent as NULL on insert so SQLite picks the key. Update
     * and delete find their row by this value.
     */
    @PrimaryKey(autoGenerate = true)
    public int rowid;

    /**
     * Held in SQLite as an integer, 1 or 0.
     */
    @ColumnInfo(name = "ISPRODUCTION")
    public boolean isProduction;
    @ColumnInfo(name = "CLIENTID")
    public String clientId;
    @ColumnInfo(name = "CLIENTSECRET1")
    public String clientSecret1;
    @ColumnInfo(name = "CLIENTSECRET2")
    public String clientSecret2;

    @ColumnInfo(name = "NAME")
    public String name;
    @ColumnInfo(name = "TIN")
    public String TIN;
    /**
     * A primitive int, so it defaults to 0 and is never stored as NULL.
     */
    @ColumnInfo(name = "IDTYPE")
    public int idType;
    @ColumnInfo(name = "IDNO")
    public String idNo;
    @ColumnInfo(name = "SSTRN")
    public String SSTRN;
    @ColumnInfo(name = "TOURISMTAXRN")
    public String tourismTaxRN;
    @ColumnInfo(name = "CONTACTNO")
    public String contactNo;
    @ColumnInfo(name = "EMAIL")
    public String email;
    @ColumnInfo(name = "MSIC")
    public String MSIC;
    @ColumnInfo(name = "BIZACTDESC")
    public String bizActDesc;
    @ColumnInfo(name = "ADDRESS1")
    public String address1;
    @ColumnInfo(name = "ADDRESS2")
    public String address2;
    @ColumnInfo(name = "ADDRESS3")
    public String address3;
    @ColumnInfo(name = "POSTCODE")
    public String postcode;
    @ColumnInfo(name = "CITY")
    public String city;
    @ColumnInfo(name = "STATE")
    public String state;
    @ColumnInfo(name = "COUNTRY")
    public String country;

    public EInvoiceProfileEntity(String name, String TIN, int idType, String idNo, String SSTRN, String tourismTaxRN,
                                 String contactNo, String email, String MSIC, String bizActDesc,
                                 String address1, String address2, String address3, String postcode,
                                 String city, String state, String country) {
        this.name = name;
        this.TIN = TIN;
        this.idType = idType;
        this.idNo = idNo;
        this.SSTRN = SSTRN;
        this.tourismTaxRN = tourismTaxRN;
        this.contactNo = contactNo;
        this.email = email;
        this.MSIC = MSIC;
        this.bizActDesc = bizActDesc;
        this.address1 = address1;
        this.address2 = address2;
        this.address3 = address3;
        this.postcode = postcode;
        this.city = city;
        this.state = state;
        this.country = country;

        // Credentials start as empty strings rather than null, and the environment flag starts as
        // false. A profile inserted straight from this constructor therefore stores "" and 0 until
        // setMyInvoisPortal or EInvoiceChangeToProduction run.
        clientId = "";
        clientSecret1 = "";
        clientSecret2 = "";
        isProduction = false;
    }
}
