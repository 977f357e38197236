/*
 * Room entity for one payment method in Payments_table. It holds a type, account code and name, an
 * enable flag, merchant fields, and the payment name that PaymentsDAO looks rows up by.
 */
package com.valsaren.sqlmpos.database.Payments;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "Payments_table")
public class PaymentsEntity {
    @PrimaryKey
            (autoGenerate = true)
    public long rowid;

    @ColumnInfo(name = "TYPE")
    public String type;

    @ColumnInfo(name = "ACCOUNTCODE")
    public String accountCode;

    @ColumnInfo(name = "ACCOUNTNAME")
    public String accountName;

    @ColumnInfo(name = "ENABLE")
    public boolean enable;

    @ColumnInfo(name = "MERCHANTID")
    public String merchantID;

    @ColumnInfo(name = "MERCHANTKEY")
    public String merchantKey;

    @ColumnInfo(name = "PAYMENTNAME")
    public String paymentName;

    public PaymentsEntity(){

    }

    /**
     * paymentName comes before merchantID and merchantKey here, unlike the field order. rowid is
     * not a parameter and stays 0 until set, which lets SQLite assign it on insert.
     */
    public PaymentsEntity(String type,String accountCode,String accountName,boolean enable,String paymentName,String merchantID,String merchantKey){
        this.type = type;
        this.accountCode = accountCode;
        this.accountName = accountName;
        this.enable = enable;
        this.merchantID = merchantID;
        this.merchantKey = merchantKey;
        this.paymentName = paymentName;
    }
}
