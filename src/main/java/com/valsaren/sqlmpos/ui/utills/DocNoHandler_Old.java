/*
 * Generates and checks running document numbers for bills, on-hold orders, customers and
 * consolidated e-invoices. The last issued numbers are read from the POS profile in the main
 * activity's view model. A candidate is made by incrementing the numeric tail and left-padding it
 * with zeros to a minimum width. The candidate is then looked up in the local database; if it is
 * taken, the highest stored number with the same prefix is incremented instead. Other methods
 * split this into steps: read the prefix and the unpadded last number, format or increment it, and
 * test a number with a blocking lookup that reports through one shared static flag.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.content.Context;
import android.util.Log;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DocNoHandler_Old {
    /**
     * These are minimum digit widths for the numeric tails. Shorter numbers are left-padded with
     * zeros and longer ones are kept whole, so 10000 stays five digits.
     */
    public final static int onHoldNoIDMinLength = 4;
    public final static int billNoIDMinLength = 4;

    public final static int customerNoIDMinLength = 4;
    public final static int consolidateDocNoIDMinLength = 5;

    /**
     * Bill numbers have the form counter-yyMM/nnnn, so the sequence restarts at 0001 whenever the
     * month changes. Nothing here catches exceptions: a last bill number without a dash or slash,
     * or with a non-numeric tail, throws to the caller.
     */
    public static String getBillNo(MainActivity context) {
        /*
        - Get current local date
        - Get last bill number from the POS profile
        - Check date of the last bill number is same with current date
            - if yes, then increase the last bill number by 1. Then check the gotten last bill number is exist in local db
                - if yes, then go to table to find max value with similar first part
                    - if prefix is same as current date's prefix, then get bill number + 1, otherwise return bill number = {currentDate}0001
                - if no, then return this value
            - if no, return bill number = {currentDate}/0001
         */
        String lastNo = context.mainViewModel.POSProfile.lastBillNo; //xxx-date/no
        String prefixNumber = context.getCounterId();
        long posting_time = System.currentTimeMillis();

        SimpleDateFormat presentTimeFormat = new SimpleDateFormat(
                "yyMM");
        String date = presentTimeFormat.format(new Date(posting_time));

        // After splitting on the dash, index 1 is yyMM/seq, so no[0] is the period and no[1] the
        // sequence. With a matching period, a tail of 0041 gives v = 42, padded to 0042.
        String[] no = lastNo.split("-")[1].split("/");
        String retVal;
        //Check is it same?
        if (no[0].equals(date)) {
            String v = String.valueOf(Integer.valueOf(no[1]) + 1);
            for (int i = v.length(); i < billNoIDMinLength; i++) {
                v = "0" + v;
            }
            retVal = prefixNumber + "-" + date +
                    "/" + v;//Get new no
        }
        else {
            retVal = prefixNumber + "-" + date +
                    "/" + "0001";
        }

        //Search database to make sure there is no this documentID
        if (PosSysDatabase.getInstance(context).IOHDDao().findWithBillNo(retVal) != null) {
            // The candidate is already stored, so it cannot be reused.
            Log.d("billNo", "error already exist");
            //Get doc no from table
            String prefixDocumentID = prefixNumber + "-" + date + "/";
            // Takes the highest stored bill number under the counter-yyMM/ prefix and increments
            // its tail, so the result lands above every number saved under that prefix.
            String[] lastNo2 = PosSysDatabase.getInstance(context).IOHDDao().findMaxNumberOfPrefix(prefixDocumentID)
                    .billNo.split("-")[1].split("/");
            //Check is it same?
            if (lastNo2[0].equals(date)) {
                String v = String.valueOf(Integer.valueOf(lastNo2[1]) + 1);
                for (int i = v.length(); i < billNoIDMinLength; i++) {
                    v = "0" + v;
                }
                return prefixNumber + "-" + date +
                        "/" + v;//Get new no
            }
            else {
                return prefixNumber + "-" + date +
                        "/" + "0001";
            }
        }
        else {
            return retVal;
        }
    }

    //Get prefix+ documment id
    public static String getLastBillNo(MainActivity mainActivity, String date) {
        // Returns the profile's last bill number when it belongs to the given period. Otherwise it
        // builds counter-period/0000, a zero sequence whose next number is 0001.
        String lastNo = mainActivity.mainViewModel.POSProfile.lastBillNo.split("-")[1]; //xxx-date/no
        String[] no = lastNo.split("/");
        //Check is it same?
        if (no[0].equals(date)) {
            return mainActivity.mainViewModel.POSProfile.lastBillNo;
        }
        else {
            String v = "";
            // Starts from an empty string, so the loop produces exactly four zeros.
            for (int i = 0; i < billNoIDMinLength; i++) {
                v = "0" + v;
            }
            return mainActivity.mainViewModel.POSProfile.counterId + "-" + date + "/" + v;
        }
    }

    /**
     * Returns the yyMM part between the first dash and the slash. It throws when the bill number
     * has no dash.
     */
    public static String getDateOfBillNo (String billNo) {
        String[] no = billNo.split("-")[1].split("/");
        return no[0];
    }
    public static String getPrefixOfLastBillNo (MainActivity mainActivity, String date) {
        return mainActivity.mainViewModel.POSProfile.counterId + "-" + date + "/";
    }
    /**
     * parseInt strips the padding, so 0042 becomes 42. It returns 0 for a different period or for
     * any parse failure, so the next number starts at 1.
     */
    public static String getNoOfLastBillNo (MainActivity mainActivity, String date) {
        try {
            String lastNo = mainActivity.mainViewModel.POSProfile.lastBillNo.split("-")[1]; //xxx-date/no
            String[] no = lastNo.split("/");
            //Check is it same?
            if (no[0].equals(date)) {
                return String.valueOf(Integer.parseInt(no[1]));
            } else {
                return "0";
            }
        } catch(Exception e) {
            Log.e("DocNoHandler", "getConsolidateDocNo: ", e);
            return "0";
        }
    }

    /**
     * Joins the prefix with No padded to four digits, so P/ and 42 give P/0042. A null No makes
     * length() throw, and the catch returns null.
     */
    public static String getBillNo(String prefix, String No) {
        try {
            String v = No;
            //Formatting
            for (int i = v.length(); i < billNoIDMinLength; i++) {
                v = "0" + v;
            }
            return prefix + v;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Same format, but one higher: P/ and 42 give P/0043. A non-numeric or null No makes parseInt
     * throw, which yields null.
     */
    public static String getNextBillNo(String prefix, String No) {
        try {
            String v = String.valueOf(Integer.parseInt(No) + 1);
            for (int i = v.length(); i < billNoIDMinLength; i++) {
                v = "0" + v;
            }
            return prefix + v;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Result slot written by the worker thread of each check method and read after join.
     * checkBillUsed, checkOnHoldUsed and checkConsolidateUsed all share it.
     */
    static boolean checkUsed = false;
    /**
     * Runs the lookup on a separate thread and blocks on join until it finishes, so the caller
     * waits as it would for a direct query. An interrupt while joining returns true, treating the
     * number as used. An exception inside run stays on the worker thread and leaves checkUsed at
     * its previous value.
     */
    public static boolean checkBillUsed(Context context, String billNo) {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    //Searching
                    checkUsed = PosSysDatabase.getInstance(context).IOHDDao().findWithBillNo(billNo) != null;
                }
            });
            thread.start();
            thread.join();
            return  checkUsed;
        } catch(Exception e) {
            return true;
        }
    }

    /**
     * On-hold numbers are OH-nnnn with no period part, so the sequence never restarts: OH-0099
     * gives OH-0100. Any failure, including a missing or malformed profile value, returns OH-0000.
     */
    public static String getOnHoldNo(MainActivity context) {
        try {
            String lastNo = context.mainViewModel.POSProfile.lastOnHoldNo; //xxx-no
            String v = String.valueOf(Integer.valueOf(lastNo.split("-")[1]) + 1);
            for (int i = v.length(); i < onHoldNoIDMinLength; i++) {
                v = "0" + v;
            }
            String documentID = "OH-" + v;
            //Search database to make sure there is no this documentID
            if (PosSysDatabase.getInstance(context).OnHoldDao().findWithOnHoldNo(documentID) != null) {
                Log.d("onhold", "error already exist");
                //Get doc no from table
                String maxDocumentNoInOnHold = PosSysDatabase.getInstance(context).OnHoldDao()
                        .findMaxNumberOfPrefix("OH-").onHoldNo.split("-")[1];
                // Increments the highest stored OH- number instead of the profile's, skipping past
                // numbers already saved.
                String newMaxDocument = String.valueOf(Integer.valueOf(maxDocumentNoInOnHold) + 1);
                for (int i = newMaxDocument.length(); i < onHoldNoIDMinLength; i++) {
                    newMaxDocument = "0" + newMaxDocument;
                }
                return "OH-" + newMaxDocument;//Get new no
            } else {
                return documentID;
            }
        } catch (Exception e) {
            Log.e("DocNoHandler", "getConsolidateDocNo: ", e);
            return "OH-0000";
        }
    }
    //Get prefix+ documment id
    public static String getPrefixOfLastOnHoldNo(MainActivity mainActivity) {
        // The prefix is fixed; the activity argument is not read.
        return "OH-";
    }
    public static String getNoOfLastOnHoldNo(MainActivity mainActivity) {
        try {
            String lastNo = mainActivity.mainViewModel.POSProfile.lastOnHoldNo; //xxx-no
            String documentNo = lastNo.split("-")[1];
            // Returns the unpadded sequence of the last on-hold number, or 0 when it cannot be
            // parsed.
            return String.valueOf(Integer.valueOf(documentNo));
        } catch(Exception e) {
            Log.e("DocNoHandler", "getConsolidateDocNo: ", e);
            return "0";
        }
    }


    /**
     * Pads No to four digits after the prefix; a null No ends in null.
     */
    public static String getOnHoldNo(String prefix, String No) {
        try {
            String v = No;
            //Formatting
            for (int i = v.length(); i < onHoldNoIDMinLength; i++) {
                v = "0" + v;
            }
            return prefix + v;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Returns the number after No in the same padded format, so OH- and 99 give OH-0100. A
     * non-numeric No yields null.
     */
    public static String getNextOnHoldNo(String prefix, String No) {
        try {
            String v = String.valueOf(Integer.parseInt(No) + 1);
            for (int i = v.length(); i < onHoldNoIDMinLength; i++) {
                v = "0" + v;
            }
            return prefix + v;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same blocking lookup as checkBillUsed, but against the on-hold table, and it writes the same
     * shared checkUsed flag.
     */
    public static boolean checkOnHoldUsed(Context context, String OnHoldNo) {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    //Searching
                    checkUsed = PosSysDatabase.getInstance(context).OnHoldDao().findWithOnHoldNo(OnHoldNo) != null;
                }
            });
            thread.start();
            thread.join();
            return  checkUsed;
        } catch(Exception e) {
            return true;
        }
    }

    /**
     * Customer codes are the prefix followed by a number. The digits after the prefix in the
     * highest stored code are incremented and padded to four, so prefix C and C0009 give C0010.
     * With no stored match the result is prefix plus 0001. A non-numeric tail throws
     * NumberFormatException to the caller.
     */
    public static String getCustomerNo(MainActivity context, String finalPrefix) {
        CustomerEntity customerEntity = PosSysDatabase.getInstance(context).customerDAO().findMaxNumberOfPrefix(finalPrefix);
        if (customerEntity !=  null) {
            int num = Integer.parseInt(customerEntity.code.substring(finalPrefix.length()));
            String v = String.valueOf(num + 1);
            for (int i = v.length(); i < customerNoIDMinLength; i++) {
                v = "0" + v;
            }
            String documentID = finalPrefix + v;
            return documentID;
        }
        else {
            return finalPrefix + "0001";
        }
    }

    /**
     * Consolidated e-invoice numbers are counter-CI-nnnnn with five digits, so the tail is the
     * third dash-separated part: counter-CI-00007 gives counter-CI-00008. On any failure the
     * result is counter-CI-00000.
     */
    public static String getConsolidateDocNo(MainActivity context) {
        try {
            String lastNo = context.mainViewModel.POSProfile.lastConsEInvNo; //xxx-CI-no
            String prefix = context.mainViewModel.POSProfile.counterId;
            String v = String.valueOf(Integer.valueOf(lastNo.split("-")[2]) + 1);
            for (int i = v.length(); i < consolidateDocNoIDMinLength; i++) {
                v = "0" + v;
            }
            String documentID = prefix + "-CI-" + v;
            //Search database to make sure there is no this documentID
            if (PosSysDatabase.getInstance(context).consolidateEInvoiceDAO().findWithCINo(documentID) != null) {
                Log.d("Consolidate No ", "error already exist");
                //Get doc no from table
                String prefixDocumentID = prefix + "-CI-";
                // Increments the highest stored IRBM_InternalID under counter-CI-, taken again
                // from its third dash-separated part.
                String maxDocumentNoInConsolidateEInvoice = PosSysDatabase.getInstance(context).consolidateEInvoiceDAO()
                        .findMaxNumberOfCINo(prefixDocumentID).IRBM_InternalID.split("-")[2];
                String newMaxDocument = String.valueOf(Integer.valueOf(maxDocumentNoInConsolidateEInvoice) + 1);
                for (int i = newMaxDocument.length(); i < consolidateDocNoIDMinLength; i++) {
                    newMaxDocument = "0" + newMaxDocument;
                }
                return prefix + "-CI-" + newMaxDocument;//Get new no
            }
            else {
                return documentID;
            }
        } catch (Exception e) {
            Log.e("DocNoHandler", "getConsolidateDocNo: ", e);
            String lastNo = context.mainViewModel.POSProfile.lastConsEInvNo; //xxx-CI-no
            String prefix = context.mainViewModel.POSProfile.counterId;
            return prefix + "-CI-" + "00000";
        }
    }

    //Get prefix+ documment id
    public static String getPrefixOfLastConsolidateDocNo(MainActivity mainActivity) {
        // Matches the prefix that getConsolidateDocNo(MainActivity) builds, for use with the
        // two-argument formatters below.
        return mainActivity.mainViewModel.POSProfile.counterId + "-CI-";
    }
    public static String getNoOfLastConsolidateDocNo(MainActivity mainActivity) {
        try {
            String lastNo = mainActivity.mainViewModel.POSProfile.lastConsEInvNo; //xxx-CI-no
            String documentNo = lastNo.split("-")[2];
            // Strips the padding, so 00007 becomes 7. Returns 0 when the profile value has fewer
            // than three parts or a non-numeric tail.
            return String.valueOf(Integer.valueOf(documentNo));
        } catch(Exception e) {
            Log.e("DocNoHandler", "getConsolidateDocNo: ", e);
            return "0";
        }
    }


    /**
     * Pads No to five digits after the prefix; a null No ends in null.
     */
    public static String getConsolidateDocNo(String prefix, String No) {
        try {
            String v = No;
            //Formatting
            for (int i = v.length(); i < consolidateDocNoIDMinLength; i++) {
                v = "0" + v;
            }
            return prefix + v;
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Returns the number after No padded to five digits, so 7 gives 00008 after the prefix.
     * Non-numeric input yields null.
     */
    public static String getNextConsolidateDocNo(String prefix, String No) {
        try {
            String v = String.valueOf(Integer.parseInt(No) + 1);
            for (int i = v.length(); i < consolidateDocNoIDMinLength; i++) {
                v = "0" + v;
            }
            return prefix + v;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same blocking lookup against the consolidated e-invoice table, reporting through the shared
     * checkUsed flag.
     */
    public static boolean checkConsolidateUsed(Context context, String ConsolidateNo) {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    //Searching
                    checkUsed =  PosSysDatabase.getInstance(context).consolidateEInvoiceDAO().findWithCINo(ConsolidateNo) != null;
                }
            });
            thread.start();
            thread.join();
            return checkUsed;
        } catch(Exception e) {
            return true;
        }
    }
}
