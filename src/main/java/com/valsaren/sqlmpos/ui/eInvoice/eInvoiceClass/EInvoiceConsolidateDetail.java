/*
 * Groups consecutive bill numbers of the form prefix/number into one range with a summed amount. A
 * caller builds a detail from the first bill and passes each later bill to addBillNo. A bill that
 * continues the same prefix extends the range in place, and any other bill comes back as a new
 * detail that the caller must keep and feed next. getDetailDescription prints the range with
 * numbers padded to four digits.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass;

import com.valsaren.sqlmpos.ui.utills.Arith;
import com.valsaren.sqlmpos.ui.utills.LogHandler;

import java.math.BigDecimal;

public class EInvoiceConsolidateDetail {

    /**
     * Amount is rounded by Arith before it is stored, so later sums add values that are already
     * rounded.
     */
    public EInvoiceConsolidateDetail(String prefix, int startID, int endID, double amount){

        this.prefix = prefix;
        this.startID =startID;
        this.endID = endID;
        this.amount = Arith.getBigDecimalAmountRound(amount);

    }

    /**
     * Expects the bill number to contain "/" followed by an integer; only the first two pieces of
     * the split are used.
     */
    public EInvoiceConsolidateDetail(String no, double amount){
        String[] splitBillNoList = no.split("/");
        this.prefix = splitBillNoList[0] + "/";

        //0001
        this.startID = Integer.parseInt(splitBillNoList[1]);
        this.endID = this.startID;
        this.amount = Arith.getBigDecimalAmountRound(amount);

    }

    public EInvoiceConsolidateDetail addBillNo(String no, double amount){

        EInvoiceConsolidateDetail returnDetail = null;
        // A bill with the same prefix and the next consecutive number extends this detail;
        // any other bill is returned as a new detail.

        String[] splitBillNoList = no.split("/");
        String prefixInput = splitBillNoList[0] + "/";

        //0001
        int newID = Integer.parseInt(splitBillNoList[1]);

        // Only the exact next number extends the range: with endID 3, "IV/0004" makes the range
        // 0001–0004. A repeat, a gap or a lower number starts a new detail even when the prefix is
        // the same.
        if(prefixInput.equals(this.prefix) && this.endID + 1 == newID){
            this.endID = newID;
            this.amount = this.amount.add(Arith.getBigDecimalAmountRound(amount));
        }
        else{
            returnDetail = new EInvoiceConsolidateDetail(prefixInput, newID, newID, amount);
        }

        // Null means the bill was absorbed into this detail.
        return returnDetail;
    }

    public String getDetailDescription(){

        String startIDStringWithZero = String.valueOf(this.startID);

        // Left-pads to four digits; numbers with four or more digits stay unchanged, so 12345
        // prints as is.
        for(int i = startIDStringWithZero.length(); i < 4; i ++){
            startIDStringWithZero = "0" + startIDStringWithZero;

        }

        //IV/0001
        String startIDString = this.prefix + startIDStringWithZero;

        // A single-bill detail prints one number with no range.
        if(this.startID == this.endID)
            return startIDString;

        String endIDStringWithZero = String.valueOf(this.endID);


        for(int i = endIDStringWithZero.length(); i < 4; i ++){
            endIDStringWithZero = "0" + endIDStringWithZero;

        }

        //IV/0004
        String endIDString = this.prefix + endIDStringWithZero;

        LogHandler.show("EInvoice", startIDString);
        LogHandler.show("EInvoice", endIDString);

        return startIDString + " - " + endIDString;
    }


    /**
     * Public and mutable; addBillNo changes endID and amount in place.
     */
    public String prefix;
    public int startID;
    public int endID;
    public BigDecimal amount;

}
