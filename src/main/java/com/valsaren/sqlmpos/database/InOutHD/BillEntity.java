package com.valsaren.sqlmpos.database.InOutHD;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Bill header stored in InOutHD. The billNo prefix (SA, SR, POS, CD, CZ, EV, ST, SX, ZZ, RZ)
 * decides which DAO queries and deletes reach a row, so new prefixes must fit the DAO's string
 * ranges.
 */
@Entity(tableName = "InOutHD")
public class BillEntity {

    // SQLite's internal primary key, which is automatically created by default.
    @PrimaryKey
    public long rowid;

    public String closeNo;  //close settlement No (ZRead)
    public String billNo;
    public String project;
    public String location;
    public String companyTo;
    public String fromTo;
    public String dateTime;
    public String priceTag;
    public String promoter;
    public int itemcount;   //itemCount of bill
    public double quantity; //quantity of all bill items, no use actually

    //for sql computation
    public double rounding; //fix positive 0.00 or negative 0.00
    public double amount;   //after rounding so no rounding missing
    public double taxAmt;

    public String payBy;
    public String receiveBy;
    public String accountCode;
    public String accountName;
    public String cashier;
    public double receieveAmt;
    public double change;
    public String respone;

    public boolean voided;
    public String voidCashier;
    public boolean posted;
    public boolean closed;
    public boolean voidPosted;

    public String voidPostedDatetime;
    public String postDatetime;
    public String voidDatetime;

    // for paymentType
    public int paymentId;
    public String mid;  // banking
    public String tid;

    public String transRefNo;
    public String transOutOrderNo;
    public String transQrCode;
    public String transBatNo;
    public String transVouNo;

    public String void_respone; //banking void response

    //e-invoice
    public int IRBM_SubmissionType;   //submit e-invoice after bill save then set status
    public int IRBM_Status;     //submit e-invoice after bill save
    public String IRBM_SubmitCashier; //submit e-invoice after bill save
    public String IRBM_CancelCashier;   //void
    public String IRBM_InternalID;
    public String IRBM_UUID;
    public String IRBM_ValidatedDateTime;
    public String IRBM_CancelDateTime;
    public String IRBM_StatusReason;
    //Record down the rejected time that just inform customers only and that invoice CANNOT use anymore
    public String IRBM_RejectDateTime; //reject time that cannot use back
    public String IRBM_SubmissionDateTime;
    public String IRBM_LongID;  //QR Code Value after valid
    public String IRBM_SubmissionUID; //for check submission status either valid or invalid

    //Note: Declare default constructor as public (needed by Room)
    public BillEntity() {
    }

    /**
     * Argument order differs from field order: fromTo comes before companyTo, and promoter before
     * priceTag. Positional callers must follow the parameter list. Void, posting and payment
     * fields start false or empty.
     */
    public BillEntity(String closeNo, String billNo, String project, String location,
                      String fromTo, String companyTo, String dateTime, String promoter,String priceTag,
                      int itemcount, double quantity, double rounding, double amount, double taxAmt,
                      String payBy, String receiveBy, String accountCode, String accountName, String cashier,
                      double receieveAmt, double change, String respone) {
        this.closeNo = closeNo;
        this.billNo = billNo;
        this.project = project;
        this.location = location;
        this.companyTo = companyTo;
        this.fromTo = fromTo;
        this.dateTime = dateTime;
        this.priceTag = priceTag;
        this.promoter = promoter;
        this.itemcount = itemcount;
        this.quantity = quantity;
        this.rounding = rounding;
        this.amount = amount;
        this.taxAmt = taxAmt;
        this.payBy = payBy;
        this.receiveBy = receiveBy;
        this.accountCode = accountCode;
        this.accountName = accountName;
        this.cashier = cashier;
        this.receieveAmt = receieveAmt;
        this.change = change;
        this.respone = respone;

        this.voided = false;
        this.voidCashier = "";
        this.posted = false;
        this.closed = false;
        this.voidPosted = false;
        this.voidPostedDatetime = "";
        this.postDatetime = "";
        this.voidDatetime = "";

        this.paymentId = 0;
        this.mid = "";
        this.tid = "";
        this.transRefNo = "";
        this.transOutOrderNo = "";
        this.transQrCode = "";
        this.transBatNo = "";
        this.transVouNo = "";

        //e-invoice
        this.IRBM_SubmissionType = 18;
        // Submission type 18 with status 0 is the pair the DAO selects as not yet submitted, so a
        // new bill starts in that queue.
        this.IRBM_Status = 0;
        this.IRBM_SubmitCashier = "";
        this.IRBM_CancelCashier = "";
        this.IRBM_InternalID = "";
        this.IRBM_UUID = "";
        this.IRBM_ValidatedDateTime = "";
        this.IRBM_CancelDateTime = "";
        this.IRBM_StatusReason = "";
        this.IRBM_RejectDateTime = "";
        this.IRBM_SubmissionDateTime = "";
        this.IRBM_LongID = "";
        this.IRBM_SubmissionUID = "";
    }

    /**
     * Not a pure getter, because it overwrites payBy. Only IPAY88 bills map paymentId to a display
     * name. Any other receiveBy, or an unknown id, copies receiveBy into payBy. A null receiveBy
     * throws.
     */
    public String getPaymentType_(){
        if(this.receiveBy.equals("IPAY88")){
            if(this.paymentId == 234){
                this.payBy = "AliPay Scan";
            } else if(this.paymentId == 373){
                this.payBy = "Alipay Pre-auth Scan";
            } else if(this.paymentId == 320){
                this.payBy = "Boost Wallet Scan";
            } else if(this.paymentId == 354){
                this.payBy = "Maybank Scan";
            } else if(this.paymentId == 329){
                this.payBy = "MCash Scan";
            } else if(this.paymentId == 336){
                this.payBy = "TouchNGo eWallet Scan";
            } else if(this.paymentId == 338){
                this.payBy = "Unionpay Scan";
            } else if(this.paymentId == 343){
                this.payBy = "WechatPay MY Scan";
            } else if(this.paymentId == 305){
                this.payBy = " WechatPay CN Scan";
            } else{
                this.payBy = this.receiveBy;    //unknown payment id falls back to receiveBy
            }
        }else{
            this.payBy = this.receiveBy;
        }
        return this.payBy;
    }
}
