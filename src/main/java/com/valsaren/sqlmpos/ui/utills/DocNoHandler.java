/*
 * Builds and advances running document numbers for cash sales bills, on-hold bills and
 * consolidated e-invoices, and builds sequential customer codes. Each document type has a format
 * row (a format string and a reset mode) and counter rows keyed by a period string derived from
 * that mode. The get methods read these and produce the next number through generate; the update
 * methods store the trailing number of a saved document plus one as the current period's next
 * value. When a generated number is already taken, every get method except the list-based
 * getBillNo rebuilds it from the highest stored number with the same prefix plus one. The check
 * and getNext...From helpers run one query on a short-lived thread, wait for it with join, and
 * pass the result back through static fields that those helpers share.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.valsaren.sqlmpos.MainActivity;
import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.ConsolidateEInvoice.ConsolidateEInvoiceEntity;
import com.valsaren.sqlmpos.database.Customer.CustomerEntity;
import com.valsaren.sqlmpos.database.DocNo.DocNoEntity;
import com.valsaren.sqlmpos.database.DocNoDetail.DocNoDetailDAO;
import com.valsaren.sqlmpos.database.DocNoDetail.DocNoDetailEntity;
import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.database.OnHoldBill.OnHoldBillEntity;
import com.valsaren.sqlmpos.database.PosSysDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DocNoHandler {

   public static final String TAG = "DocNoHandler";

   /**
    * Maps a reset mode to its localized label from the activity's string resources. Any value
    * outside 0 to 3 gets the monthly label, matching the monthly fallback this class uses
    * elsewhere for unknown modes.
    */
   public static String getModeStringFromInt(Activity activity, int mode) {
       String modeString = "";
       if (mode == ModeNeverReset) {
           modeString = activity.getString(R.string.string_documentNoMgmtModeNeverReset);
       } else if (mode == ModeYearlyReset) {
           modeString = activity.getString(R.string.string_documentNoMgmtModeResetYearly);
       } else if (mode == ModeMonthlyReset) {
           modeString = activity.getString(R.string.string_documentNoMgmtModeResetMonthly);
       } else if (mode == ModeDailyReset) {
           modeString = activity.getString(R.string.string_documentNoMgmtModeResetDaily);
       } else {
           modeString = activity.getString(R.string.string_documentNoMgmtModeResetMonthly);
       }
       return modeString;
   }

   /**
    * Reverse of getModeStringFromInt: compares the text with each label for the current locale in
    * turn and returns the first match. Null or unmatched text yields ModeMonthlyReset, so a label
    * saved under another language setting silently becomes monthly.
    */
   public static int getModeIntFromString(Activity activity, String modeString) {
       if (modeString == null) {
           return ModeMonthlyReset;
       }
       if (modeString.equals(activity.getString(R.string.string_documentNoMgmtModeNeverReset))) {
           return ModeNeverReset;
       } else if (modeString.equals(activity.getString(R.string.string_documentNoMgmtModeResetYearly))) {
           return ModeYearlyReset;
       } else if (modeString.equals(activity.getString(R.string.string_documentNoMgmtModeResetMonthly))) {
           return ModeMonthlyReset;
       } else if (modeString.equals(activity.getString(R.string.string_documentNoMgmtModeResetDaily))) {
           return ModeDailyReset;
       } else {
           return ModeMonthlyReset;
       }
   }


   /**
    * Period keys that label counter rows. Never-reset rows use this fixed "-" key; the other modes
    * format the current time with the patterns below, so a new key, and with it a fresh counter,
    * starts each year, month or day.
    */
   public static final String ModeNeverReset_DateFormat = "-";

   public static final String ModeYearlyReset_DateFormat = "yyyy";
   public static final String ModeMonthlyReset_DateFormat = "yyyy/MM";
   public static final String ModeDailyReset_DateFormat = "yyyy/MM/dd";
   /**
    * Reset mode codes stored in DocNoEntity.mode; every mode switch in this class treats any other
    * value as monthly.
    */
   public static final int ModeNeverReset = 0;
   public static final int ModeYearlyReset = 1;
   public static final int ModeMonthlyReset = 2;
   public static final int ModeDailyReset = 3;


   public static final String DocTypeCashSales = "CS";
   public static final String DefaultCSFormat = "%s-{@yyMM}/%04d";
   public static final int DefaultCSMode = DocNoHandler.ModeMonthlyReset;


   public static String generate(String format, String sysId, Date runningDate, int runningNo) {
       // Handle date format patterns {@pattern}
       Pattern datePattern = Pattern.compile("\\{@([^}]+)\\}");
       // Only braces that open with @ count as date blocks; the pattern is the text up to the
       // first closing brace.
       Matcher matcher = datePattern.matcher(format);
       StringBuffer sb = new StringBuffer();

       // Replace all date patterns with formatted dates
       while (matcher.find()) {
           String pattern = matcher.group(1); // Get the content inside the braces
           // Locale.US keeps digits and month names independent of the device language, so the
           // generated numbers do not change with that setting.
           SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.US);
           String replacement = dateFormat.format(runningDate);
           // quoteReplacement stops any $ or backslash in the formatted date from being read as a
           // group reference by appendReplacement.
           matcher.appendReplacement(sb, Matcher.quoteReplacement(replacement));
       }
       matcher.appendTail(sb);
       String result = sb.toString();

       // Handle %.2d pattern by converting to %02d format
       result = result.replaceAll("%\\.(\\d+)d", "%0$1d");

       // Handle dynamic padding %Nd format by converting to %0Nd format
       Matcher paddingMatcher = Pattern.compile("%(\\d+\\$)?(?!0)(\\d+)d").matcher(result);
       // The matcher rewrites a width that does not start with 0 and keeps any argument index: %4d
       // becomes %04d and %1$4d becomes %1$04d. %04d is left alone because the lookahead rejects a
       // leading 0. The earlier pass already turned %.3d into %03d, because String.format rejects
       // a precision on %d.
       StringBuffer paddingSb = new StringBuffer();

       while (paddingMatcher.find()) {
           String argIndex = paddingMatcher.group(1) != null ? paddingMatcher.group(1) : "";
           String width = paddingMatcher.group(2);
           // The 0 flag makes String.format pad with zeros instead of spaces: width 4 with number
           // 7 gives 0007 rather than three spaces followed by 7.
           String replacement = "%" + argIndex + "0" + width + "d";
           paddingMatcher.appendReplacement(paddingSb, Matcher.quoteReplacement(replacement));
       }
       paddingMatcher.appendTail(paddingSb);
       result = paddingSb.toString();

       // Ensure only one %s exists in format
       StringBuffer fixSb = new StringBuffer();
       // Only the first %s survives, because String.format receives at most one string argument. A
       // template such as "%s-%s-%d" becomes "%s--%d", which gives "A--5" for sysId "A" and 5.
       Matcher matcherS = Pattern.compile("%s").matcher(result);
       int count = 0;
       while (matcherS.find()) {
           count++;
           if (count > 1) {
               // Remove extra %s
               matcherS.appendReplacement(fixSb, "");
           } else {
               matcherS.appendReplacement(fixSb, "%s");
           }
       }
       matcherS.appendTail(fixSb);
       result = fixSb.toString();

       // Check if format has one %s (for sysId) and one %d (for runningNo)
       boolean containsSysId = result.contains("%s");
       // Check if format contains padding patterns like %07d or just %d
       Pattern digitPattern = Pattern.compile("%(?:\\d+\\$)?0?\\d*d|%d");
       // The pattern accepts plain %d as well as zero-padded or indexed forms such as %05d and
       // %1$05d. containsSysId and containsRunningNo decide which arguments are passed, so a
       // template without %s, like the on-hold default, is formatted with the number alone.
       boolean containsRunningNo = digitPattern.matcher(result).find();

       // Any formatting failure is caught, and the date-expanded template is returned unformatted
       // instead of a number. One example is a second %d that has no argument.
       try {
           // Apply formatting based on what patterns we found
           if (containsSysId && containsRunningNo) {
               // Arguments are passed in the fixed order sysId, then runningNo. A template must
               // therefore put %s before %d unless it uses explicit indexes; otherwise %d receives
               // a string, formatting throws, and the catch returns the raw template.
               return String.format(result, sysId != null ? sysId : "", runningNo);
           } else if (containsRunningNo) {
               return String.format(result, runningNo);
           } else if (containsSysId) {
               // A template with %s but no %d yields the same text for every running number.
               return String.format(result, sysId != null ? sysId : "");
           }
       } catch (Exception e) {
           // Log the error for debugging
           e.printStackTrace();
           // If formatting fails, return the result with date formatting applied
           return result;
       }
       // If no formatting patterns are found, return the result with date formatting applied
       return result;
   }




    /**
     * Consolidated e-invoice default: the counter id, "-CI-", and a five-digit zero-padded number
     * that never resets, so running number 12 gives "<id>-CI-00012".
     */
    public static final String DefaultCIFormat = "%s-CI-%05d";
    public static final int DefaultCIMode = DocNoHandler.ModeNeverReset;
    public static final int consolidateDocNoIDMinLength = 5;
    public static final String DocTypeConsolidateEInvoice = "CI";


    /**
     * The on-hold default has no %s, so generate formats only the running number: 12 becomes
     * "OH-0012". It never resets, so its counter row uses the "-" key.
     */
    public static final String DefaultOHFormat = "OH-%04d";
    public static final int DefaultOHMode = DocNoHandler.ModeNeverReset;
    public static final String DocTypeOnHold = "OH";

    public static final int billNoIDMinLength = 4;
    /**
     * Minimum digit count to which getCustomerNo pads the numeric part of a customer code.
     */
    public static final int customerNoIDMinLength = 4;
    public static final int onHoldNoIDMinLength = 4;

    /**
     * Returns the next cash sales number from the stored counter, checked against saved bills. It
     * only reads the counter and creates the default format row when none exists; advancing the
     * counter is left to updateBillNo. Any exception, including a stored nextNo that is not an
     * integer, is logged and null is returned. All database access happens on the calling thread.
     */
    public static String getBillNo(MainActivity mainActivity){
        long timeStamp = System.currentTimeMillis();
        Date date = new Date(timeStamp);
        // The counter id of the current POS profile fills the %s of the format.
        String sysId = mainActivity.mainViewModel.POSProfile.counterId;
        try {

            // Get existing Cash Sales format entity
            DocNoEntity docNoEntity = PosSysDatabase.getInstance(mainActivity).docNoDAO().getCashSalesNoFormat();


            // If no entity found, create a new one with default values
            if (docNoEntity == null) {
                // Inserting the default format here gives later lookups, including updateBillNo's,
                // a stored format row.
                docNoEntity = new DocNoEntity(DocTypeCashSales, DefaultCSFormat, DefaultCSMode);

                PosSysDatabase.getInstance(mainActivity).docNoDAO().insert(docNoEntity);
            }

            // Each formatter produces the counter key for one reset mode. The key chosen below
            // must match the one updateBillNo writes, or the stored counter would not be found.
            SimpleDateFormat yearFormat = new SimpleDateFormat(ModeYearlyReset_DateFormat, Locale.US);
            SimpleDateFormat monthFormat = new SimpleDateFormat(ModeMonthlyReset_DateFormat, Locale.US);
            SimpleDateFormat dayFormat = new SimpleDateFormat(ModeDailyReset_DateFormat, Locale.US);

            DocNoDetailEntity docNoDetailEntity = null;
            if (docNoEntity != null) {

                DocNoDetailDAO docNoDetailDAO = PosSysDatabase.getInstance(mainActivity).docNoDetailDAO();
                // Never-reset counters are read through their own query; the other modes are
                // matched on the current period key, so when a new month starts under monthly mode
                // no row is found and numbering restarts at 1.
                if (docNoEntity.mode == ModeNeverReset) {
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeNeverReset(DocTypeCashSales);
                } else if (docNoEntity.mode == ModeYearlyReset) {
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeCashSales, yearFormat.format(date));
                } else if (docNoEntity.mode == ModeMonthlyReset) {
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeCashSales, monthFormat.format(date));
                } else if (docNoEntity.mode == ModeDailyReset) {
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeCashSales, dayFormat.format(date));
                } else {
                    // Should not be here.
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeCashSales, monthFormat.format(date));
                }
            }

            String billNo = "";
            if (docNoDetailEntity != null) {
                // nextNo is stored as text and parsed here; a non-numeric value throws and ends in
                // the null return.
                billNo = DocNoHandler.generate(docNoEntity.format, sysId, date, Integer.parseInt(docNoDetailEntity.nextNo));
            } else {
                billNo = DocNoHandler.generate(docNoEntity.format, sysId, date, 1);
            }

            // Collision check: if the freshly generated number already belongs to a saved bill,
            // the counter is behind the saved bills, and the number is rebuilt from the highest
            // existing one.
            BillEntity result =  PosSysDatabase.getInstance(mainActivity).IOHDDao().findWithBillNo(billNo);

            if(result != null) {
                // If already exist. We re-fetch and find the max value of the same prefixbillNo and add 1 to it.
                Log.d("billNo","error already exist");
                // 1. Extract prefix
                String prefix = billNo.replaceAll("\\d+$", "");

                // The prefix is the number with its trailing digit run stripped, so "POS1-A/0007"
                // gives "POS1-A/". That prefix is then used to fetch the bill with the highest
                // number under it.
                Log.d(TAG,"getBillNo: prefix " + prefix);
                Log.d(TAG,"getBillNo: prefix " + billNo);
                // 2. Query max number for this prefix
                BillEntity maxEntity = PosSysDatabase.getInstance(mainActivity)
                        .IOHDDao()
                        .findMaxNumberOfPrefix(prefix);

                // 3. Extract number from maxBillNo
                int nextNumber = 1;
                if (maxEntity != null) {
                    // extractNumber reads the trailing digits of that bill, so "POS1-A/0041"
                    // yields 41 and the regenerated number uses 42. The regenerated number is not
                    // checked again.
                    nextNumber = extractNumber(maxEntity.billNo) + 1;

                }
                // 4. Generate new billNo with incremented number
                String newBillNo = DocNoHandler.generate(docNoEntity.format, sysId, date, nextNumber);
                return newBillNo;
            }
            return billNo;
        } catch (Exception e) {
            Log.e("DocNoHandler", "getBillNo: ", e);
        }
        return null;
    }

    /**
     * Uses the same numbering as getBillNo, but from a format row and counter rows the caller
     * already loaded, so it makes no query and does no collision check. A null format row returns
     * null. A null list, a row with a null docType, or a cash sales row with a null date throws
     * inside the try and also returns null.
     */
    public static String getBillNo(MainActivity mainActivity, DocNoEntity docNoEntity, ArrayList<DocNoDetailEntity> docNoDetailEntityArrayList){
        long timeStamp = System.currentTimeMillis();
        Date date = new Date(timeStamp);
        String sysId = mainActivity.mainViewModel.POSProfile.counterId;

        if (docNoEntity == null) {
            return null;
        }

        try {

            SimpleDateFormat yearFormat = new SimpleDateFormat(ModeYearlyReset_DateFormat, Locale.US);
            SimpleDateFormat monthFormat = new SimpleDateFormat(ModeMonthlyReset_DateFormat, Locale.US);
            SimpleDateFormat dayFormat = new SimpleDateFormat(ModeDailyReset_DateFormat, Locale.US);

            // Period key for the mode, computed the same way as getCurrentDateKey; unknown modes
            // use the month key.
            String dateKey = monthFormat.format(date);
            if (docNoEntity.mode == ModeNeverReset) {
                // Never-reset counters are matched here on the literal "-" key, whereas getBillNo
                // reads them through findByDocTypeNeverReset.
                dateKey = ModeNeverReset_DateFormat;
            } else if (docNoEntity.mode == ModeYearlyReset) {
                dateKey = yearFormat.format(date);
            } else if (docNoEntity.mode == ModeMonthlyReset) {
                dateKey = monthFormat.format(date);
            } else if (docNoEntity.mode == ModeDailyReset) {
                dateKey = dayFormat.format(date);
            } else {
                dateKey = monthFormat.format(date);
            }
            DocNoDetailEntity docNoDetailEntity = null;
            // The first cash sales row whose date equals the key wins; with no match, numbering
            // starts at 1.
            for (DocNoDetailEntity detail : docNoDetailEntityArrayList) {
                if(detail.docType.equals(DocTypeCashSales))
                {
                    if (detail.date.equals(dateKey)) {
                        docNoDetailEntity = detail;
                        break;
                    }
                }
            }

            String billNo = "";
            if (docNoDetailEntity != null) {
                billNo = DocNoHandler.generate(docNoEntity.format, sysId, date, Integer.parseInt(docNoDetailEntity.nextNo));
            } else {
                billNo = DocNoHandler.generate(docNoEntity.format, sysId, date, 1);
            }
            return billNo;
        } catch (Exception e) {
            Log.e("DocNoHandler", "getBillNo: ", e);
        }
        return null;
    }


    /**
     * Records that newLatestBillNo has been used: its trailing number plus one becomes nextNo of
     * the current period's cash sales counter, and the row is created if needed. For "POS1-A/0041"
     * the stored nextNo is "42". Null or blank input is ignored. A number with no trailing digits,
     * or with more digits than an int holds, makes parseInt throw; this is logged and the counter
     * stays untouched.
     */
    public static void updateBillNo(MainActivity mainActivity, String newLatestBillNo) {
        if(newLatestBillNo == null || newLatestBillNo.trim().isEmpty()) {
            return;
        }
        try {
            PosSysDatabase db = PosSysDatabase.getInstance(mainActivity);

            // Get existing Cash Sales format entity
            DocNoEntity docNoEntity = db.docNoDAO().getCashSalesNoFormat();

            // If no entity exists, create a new one
            if (docNoEntity == null) {
                docNoEntity = new DocNoEntity(DocTypeCashSales, DefaultCSFormat, DefaultCSMode);
                db.docNoDAO().insert(docNoEntity);
            }




            // extractNumberString returns the trailing digits as text, or an empty string when the
            // number ends in a non-digit.
            String extractedNumber = extractNumberString(newLatestBillNo);

            int nextNo = Integer.parseInt(extractedNumber) + 1;

            // The period key comes from the current time, not from the bill number, so the counter
            // advanced is the one for the period in which this update runs.
            Date date = new Date();
            SimpleDateFormat yearFormat = new SimpleDateFormat(ModeYearlyReset_DateFormat, Locale.US);
            SimpleDateFormat monthFormat = new SimpleDateFormat(ModeMonthlyReset_DateFormat, Locale.US);
            SimpleDateFormat dayFormat = new SimpleDateFormat(ModeDailyReset_DateFormat, Locale.US);

            String dateKey = monthFormat.format(date);
            if (docNoEntity.mode == ModeNeverReset) {
                dateKey = ModeNeverReset_DateFormat;
            } else if (docNoEntity.mode == ModeYearlyReset) {
                dateKey = yearFormat.format(date);
            } else if (docNoEntity.mode == ModeMonthlyReset) {
                dateKey = monthFormat.format(date);
            } else if (docNoEntity.mode == ModeDailyReset) {
                dateKey = dayFormat.format(date);
            } else {
                dateKey = monthFormat.format(date);
            }

            DocNoDetailEntity docNoDetailEntity = null;
            DocNoDetailDAO docNoDetailDAO = db.docNoDetailDAO();
            // The lookup mirrors getBillNo; a new row is keyed with dateKey, which is "-" for
            // never-reset counters.
            if (docNoEntity.mode == ModeNeverReset) {
                docNoDetailEntity = docNoDetailDAO.findByDocTypeNeverReset(DocTypeCashSales);
            } else {
                docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeCashSales, dateKey);
            }

            // Upsert: the value is overwritten without comparison, so passing an older bill number
            // moves the counter back.
            if (docNoDetailEntity == null) {
                DocNoDetailEntity newEntity = new DocNoDetailEntity();
                newEntity.docType = DocTypeCashSales;
                newEntity.date = dateKey;
                newEntity.nextNo = String.valueOf(nextNo);
                docNoDetailDAO.insert(newEntity);
            } else {
                docNoDetailEntity.nextNo = String.valueOf(nextNo);
                docNoDetailDAO.update(docNoDetailEntity);
            }

            Log.d("updateBillNo", "Updated nextNo=" + nextNo + " for key=" + dateKey);

        } catch (Exception e) {
            Log.e("updateBillNo", "Error updating bill no", e);
        }
    }

    //  Extracts the trailing digits from a bill number string (e.g., "0014" from "BILL-001-0014")
    public static  String extractNumberString(String billNo) {
        // Walks back from the last character while it is a digit; i ends on the last non-digit, or
        // at -1 when the whole string is digits. "OH-0012" gives "0012", "123" gives "123", and
        // "OH-" gives an empty string. A null argument throws NullPointerException.
        int i = billNo.length() - 1;

        while (i >= 0 && Character.isDigit(billNo.charAt(i))) {
            i--;
        }

        // Return substring starting from the first digit to the end
        return billNo.substring(i + 1);
    }


    /**
     * Result slot for the worker threads of getNextBillNoFrom, getNextOnHoldNoFrom and
     * getNextConsolidatedEInvNoFrom. The worker writes it and the caller reads it only after join,
     * which makes the write visible. Because the three methods share it, their calls should not
     * overlap.
     */
    private static int nextNumber;
    /**
     * Finds the highest saved bill that shares lastBillNo's prefix and returns its trailing number
     * plus one. Any failure inside the worker, such as a null lastBillNo, gives 1. The method
     * returns -1 when waiting on the thread throws, such as on interruption.
     */
    public static int getNextBillNoFrom(Context context, String lastBillNo) {
        try {
            nextNumber = 1;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 1. Extract prefix
                        String prefix = lastBillNo.replaceAll("\\d+$", "");
                        // For "POS1-A/0007" the prefix is "POS1-A/"; if the highest bill under it
                        // is "POS1-A/0041", the result is 42.
                        BillEntity maxEntity = PosSysDatabase.getInstance(context)
                                .IOHDDao()
                                .findMaxNumberOfPrefix(prefix);

                        // 2. Extract number from maxBillNo
                        nextNumber = 1;
                        if (maxEntity != null) {
                            nextNumber = extractNumber(maxEntity.billNo) + 1;

                        }

                    } catch (Exception e) {
                        nextNumber = 1;
                    }
                }
            });
            thread.start(); // Start the thread
            // join makes the call synchronous for the caller while the query itself runs off the
            // calling thread.
            thread.join();  // Wait for it to complete
            return  nextNumber;

        } catch (Exception e) {
            Log.e("DocNoHandler", "Error in getLastBillNoFrom: ", e);
        }

        return -1;
    }

    // Returns the trailing number of the given document number plus one, or 1 if there is none
    private static int getNextNumberFromLast(String lastNo) {
        if (lastNo == null || lastNo.isEmpty()) return 1;
        // "OH-0009" gives 10. Trailing digits that overflow an int, such as eleven nines, fall
        // back to 1 through the NumberFormatException handler.
        Matcher matcher = Pattern.compile("(\\d+)$").matcher(lastNo);
        if (matcher.find()) {
            try {
                return Integer.parseInt(matcher.group(1)) + 1;
            } catch (NumberFormatException e) {
                return 1;
            }
        }
        return 1;
    }

    /**
     * Reads the trailing digit run as an int. Because .*? is lazy, (\d+)$ takes the whole final
     * digit run, so "C1-CI-00012" becomes "00012" and parses to 12. When the text does not end in
     * a digit, the regex does not match, replaceAll leaves the text unchanged, parseInt fails, and
     * the result is 1. Overflowing digits also give 1, as do null and empty input.
     */
    private static int extractNumber(String billNo) {
        if (billNo == null || billNo.isEmpty()) return 1;
        try {
            // 1. Use the advanced replaceAll to extract the suffix directly
            String numberPart = billNo.replaceAll(".*?(\\d+)$", "$1");
            return Integer.parseInt(numberPart);
        } catch (NumberFormatException e) {
            // Handle cases where the extracted part isn't a valid integer
            return 1;
        }
    }

    /**
     * Returns the counter key for the mode at the current time, using the same patterns the get
     * and update methods use inline: "-" for never reset, then year, year/month or year/month/day
     * text. Unknown modes get the month key.
     */
    public static String getCurrentDateKey(int mode) {
        Date date = new Date();
        // Always use Locale.US
        if (mode == ModeNeverReset) {
            return ModeNeverReset_DateFormat;
        } else if (mode == ModeYearlyReset) {
            return new SimpleDateFormat(ModeYearlyReset_DateFormat, Locale.US).format(date);
        } else if (mode == ModeMonthlyReset) {
            return new SimpleDateFormat(ModeMonthlyReset_DateFormat, Locale.US).format(date);
        } else if (mode == ModeDailyReset) {
            return new SimpleDateFormat(ModeDailyReset_DateFormat, Locale.US).format(date);
        } else {
            return new SimpleDateFormat(ModeMonthlyReset_DateFormat, Locale.US).format(date);
        }
    }

    /**
     * Result slot shared by checkBillUsed, checkOnHoldUsed and checkConsolidatedEInvUsed. Each
     * sets it to true before starting its worker, so the field stays true if the worker's query
     * throws.
     */
    static boolean checkUsed;
    /**
     * Reports whether a saved bill already has billNo, querying on a new thread and waiting for
     * it. Every failure path answers true: an exception in the worker leaves checkUsed at its
     * preset true, and an interrupted join falls through to the final return true, so an unknown
     * state reads as taken.
     */
    public static boolean checkBillUsed(Context context, String billNo) {
        try {
            checkUsed = true;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // A non-null row means the number is taken; an exception here ends only the
                    // worker thread and leaves checkUsed true.
                    checkUsed = PosSysDatabase.getInstance(context).IOHDDao().findWithBillNo(billNo) != null;
                }
            });
            thread.start(); // Start the thread
            thread.join();  // Wait for it to complete
            return checkUsed;

        } catch (Exception e) {
        }
        return true;
    }



    /**
     * On-hold counterpart of getBillNo, with the same format-row creation, period lookup,
     * generation and collision fallback. It works on the OH format, the OH counter rows and the
     * saved on-hold bills, queries on the calling thread, and returns null on any exception.
     */
    public static String getOnHoldNo(MainActivity mainActivity){
        long timeStamp = System.currentTimeMillis();
        Date date = new Date(timeStamp);
        String sysId = mainActivity.mainViewModel.POSProfile.counterId;
        try {


            // Get existing OnHold format entity
            DocNoEntity docNoEntity = PosSysDatabase.getInstance(mainActivity).docNoDAO().getOnHoldNoFormat();

            // If no entity found, create a new one with default values
            if (docNoEntity == null) {
                docNoEntity = new DocNoEntity(DocTypeOnHold, DefaultOHFormat, DefaultOHMode);

                PosSysDatabase.getInstance(mainActivity).docNoDAO().insert(docNoEntity);
            }

            SimpleDateFormat yearFormat = new SimpleDateFormat(ModeYearlyReset_DateFormat, Locale.US);
            SimpleDateFormat monthFormat = new SimpleDateFormat(ModeMonthlyReset_DateFormat, Locale.US);
            SimpleDateFormat dayFormat = new SimpleDateFormat(ModeDailyReset_DateFormat, Locale.US);

            DocNoDetailEntity docNoDetailEntity = null;
            if (docNoEntity != null) {

                DocNoDetailDAO docNoDetailDAO = PosSysDatabase.getInstance(mainActivity).docNoDetailDAO();
                if (docNoEntity.mode == ModeNeverReset) {
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeNeverReset(DocTypeOnHold);
                } else if (docNoEntity.mode == ModeYearlyReset) {
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeOnHold, yearFormat.format(date));
                } else if (docNoEntity.mode == ModeMonthlyReset) {
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeOnHold, monthFormat.format(date));
                } else if (docNoEntity.mode == ModeDailyReset) {
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeOnHold, dayFormat.format(date));
                } else {
                    // Should not be here.
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeOnHold, monthFormat.format(date));
                }
            }

            String onHoldNo = "";
            if (docNoDetailEntity != null) {
                onHoldNo = DocNoHandler.generate(docNoEntity.format, sysId, date, Integer.parseInt(docNoDetailEntity.nextNo));
            } else {
                onHoldNo = DocNoHandler.generate(docNoEntity.format, sysId, date, 1);
            }

            // The fallback needs the number to end in digits. With the default "OH-%04d", a taken
            // "OH-0005" gives the prefix "OH-"; if "OH-0031" is the highest, the result is
            // "OH-0032".
            OnHoldBillEntity result =  PosSysDatabase.getInstance(mainActivity).OnHoldDao().findWithOnHoldNo(onHoldNo);
            if(result != null) {
                // If already exist. We re-fetch and find the max value of the same prefixbillNo and add 1 to it.
                Log.d("onHoldNo","error already exist");
                // 1. Extract prefix
                String prefix = onHoldNo.replaceAll("\\d+$", "");
                // 2. Query max number for this prefix
                OnHoldBillEntity maxEntity = PosSysDatabase.getInstance(mainActivity)
                        .OnHoldDao()
                        .findMaxNumberOfPrefix(prefix);

                // 3. Extract number from maxOnHoldNo
                int newNumber = 1;
                if (maxEntity != null) {
                    newNumber = extractNumber(maxEntity.onHoldNo) + 1;

                }
                // 4. Generate new onHoldNo with incremented number
                String newOnHoldNo = DocNoHandler.generate(docNoEntity.format, sysId, date, newNumber);
                return newOnHoldNo;
            }
            return onHoldNo;
        } catch (Exception e) {
            Log.e("DocNoHandler", "getOnHoldNo: ", e);
        }
        return null;
    }


    /**
     * Uses the caller's format row and counter rows to choose the starting number. Unlike the
     * list-based getBillNo, it still queries the saved on-hold bills for a collision and applies
     * the same prefix fallback. A null format row returns null.
     */
    public static String getOnHoldNo(MainActivity mainActivity, DocNoEntity docNoEntity, ArrayList<DocNoDetailEntity> docNoDetailEntityArrayList){
        long timeStamp = System.currentTimeMillis();
        Date date = new Date(timeStamp);
        String sysId = mainActivity.mainViewModel.POSProfile.counterId;

        if (docNoEntity == null) {
            return null;
        }

        try {

            SimpleDateFormat yearFormat = new SimpleDateFormat(ModeYearlyReset_DateFormat, Locale.US);
            SimpleDateFormat monthFormat = new SimpleDateFormat(ModeMonthlyReset_DateFormat, Locale.US);
            SimpleDateFormat dayFormat = new SimpleDateFormat(ModeDailyReset_DateFormat, Locale.US);


            String dateKey = monthFormat.format(date);
            if (docNoEntity.mode == ModeNeverReset) {
                dateKey = ModeNeverReset_DateFormat;
            } else if (docNoEntity.mode == ModeYearlyReset) {
                dateKey = yearFormat.format(date);
            } else if (docNoEntity.mode == ModeMonthlyReset) {
                dateKey = monthFormat.format(date);
            } else if (docNoEntity.mode == ModeDailyReset) {
                dateKey = dayFormat.format(date);
            } else {
                dateKey = monthFormat.format(date);
            }

            DocNoDetailEntity docNoDetailEntity = null;
            // Only OH rows are considered, and the first whose key equals the current period key
            // is used.
            for (DocNoDetailEntity detail : docNoDetailEntityArrayList) {
                if(detail.docType.equals(DocTypeOnHold))
                {
                    if (detail.date.equals(dateKey)) {
                        docNoDetailEntity = detail;
                        break;
                    }
                }
            }

            String onHoldNo = "";
            if (docNoDetailEntity != null) {
                onHoldNo = DocNoHandler.generate(docNoEntity.format, sysId, date, Integer.parseInt(docNoDetailEntity.nextNo));
                Log.d("onHoldNo",onHoldNo);
            } else {
                onHoldNo = DocNoHandler.generate(docNoEntity.format, sysId, date, 1);
            }

            // The collision check against saved on-hold bills runs on the calling thread.
            OnHoldBillEntity result =  PosSysDatabase.getInstance(mainActivity).OnHoldDao().findWithOnHoldNo(onHoldNo);
            if(result != null) {
                // If already exist. We re-fetch and find the max value of the same prefixbillNo and add 1 to it.
                Log.d("onHoldNo","error already exist");
                // 1. Extract prefix
                String prefix = onHoldNo.replaceAll("\\d+$", "");
                // 2. Query max number for this prefix
                OnHoldBillEntity maxEntity = PosSysDatabase.getInstance(mainActivity)
                        .OnHoldDao()
                        .findMaxNumberOfPrefix(prefix);

                // 3. Extract number from maxOnHoldNo
                int newNumber = 1;
                if (maxEntity != null) {
                    newNumber = extractNumber(maxEntity.onHoldNo) + 1;

                }
                // 4. Generate new onHoldNo with incremented number
                String newOnHoldNo = DocNoHandler.generate(docNoEntity.format, sysId, date, newNumber);
                return newOnHoldNo;
            }
            return onHoldNo;
        } catch (Exception e) {
            Log.e("DocNoHandler", "getOnHoldNo: ", e);
        }
        return null;
    }

    /**
     * Stores the trailing number of newLatestOnHoldNo plus one as the current period's OH nextNo,
     * inserting the row when missing, so "OH-0032" stores "33". Blank input is ignored; input
     * without trailing digits fails in parseInt and is only logged.
     */
    public static void updateOnHoldNo(MainActivity mainActivity, String newLatestOnHoldNo) {
        if(newLatestOnHoldNo == null || newLatestOnHoldNo.trim().isEmpty()) {
            return;
        }
        try {
            PosSysDatabase db = PosSysDatabase.getInstance(mainActivity);

            // Get existing OnHold format entity
            DocNoEntity docNoEntity = db.docNoDAO().getOnHoldNoFormat();

            // If no entity exists, create a new one
            if (docNoEntity == null) {
                docNoEntity = new DocNoEntity(DocTypeOnHold, DefaultOHFormat, DefaultOHMode);
                db.docNoDAO().insert(docNoEntity);
            }

            String extractedNumber = extractNumberString(newLatestOnHoldNo);

            int nextNo = Integer.parseInt(extractedNumber) + 1;

            Date date = new Date();
            SimpleDateFormat yearFormat = new SimpleDateFormat(ModeYearlyReset_DateFormat, Locale.US);
            SimpleDateFormat monthFormat = new SimpleDateFormat(ModeMonthlyReset_DateFormat, Locale.US);
            SimpleDateFormat dayFormat = new SimpleDateFormat(ModeDailyReset_DateFormat, Locale.US);

            // The key derivation must stay identical to getOnHoldNo's so that both address the
            // same counter row.
            String dateKey = monthFormat.format(date);
            if (docNoEntity.mode == ModeNeverReset) {
                dateKey = ModeNeverReset_DateFormat;
            } else if (docNoEntity.mode == ModeYearlyReset) {
                dateKey = yearFormat.format(date);
            } else if (docNoEntity.mode == ModeMonthlyReset) {
                dateKey = monthFormat.format(date);
            } else if (docNoEntity.mode == ModeDailyReset) {
                dateKey = dayFormat.format(date);
            } else {
                dateKey = monthFormat.format(date);
            }

            DocNoDetailEntity docNoDetailEntity = null;
            DocNoDetailDAO docNoDetailDAO = db.docNoDetailDAO();
            if (docNoEntity.mode == ModeNeverReset) {
                docNoDetailEntity = docNoDetailDAO.findByDocTypeNeverReset(DocTypeOnHold);
            } else {
                docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeOnHold, dateKey);
            }

            // A missing row is created under dateKey; an existing row has its nextNo replaced
            // outright.
            if (docNoDetailEntity == null) {
                DocNoDetailEntity newEntity = new DocNoDetailEntity();
                newEntity.docType = DocTypeOnHold;
                newEntity.date = dateKey;
                newEntity.nextNo = String.valueOf(nextNo);
                docNoDetailDAO.insert(newEntity);
            } else {
                docNoDetailEntity.nextNo = String.valueOf(nextNo);
                docNoDetailDAO.update(docNoDetailEntity);
            }

            Log.d("updateOnHoldNo", "Updated nextNo=" + nextNo + " for key=" + dateKey);

        } catch (Exception e) {
            Log.e("updateOnHoldNo", "Error updating onHold no", e);
        }
    }


    /**
     * On-hold version of getNextBillNoFrom: the highest saved on-hold number with the same prefix
     * as lastOnHoldNo, plus one, returned through the shared nextNumber field. It gives 1 when
     * none exists or the worker fails, and -1 if waiting on the thread throws.
     */
    public static int getNextOnHoldNoFrom(Context context, String lastOnHoldNo) {
        try {
            nextNumber = 1;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 1. Extract prefix
                        String prefix = lastOnHoldNo.replaceAll("\\d+$", "");
                        // With lastOnHoldNo "OH-0005", the prefix is "OH-", so the whole default
                        // OH sequence is searched.
                        OnHoldBillEntity maxEntity = PosSysDatabase.getInstance(context)
                                .OnHoldDao()
                                .findMaxNumberOfPrefix(prefix);

                        // 2. Extract number from maxOnHoldNo
                        nextNumber = 1;
                        if (maxEntity != null) {
                            nextNumber = extractNumber(maxEntity.onHoldNo) + 1;
                        }
                    } catch (Exception e) {
                        nextNumber = 1;
                    }
                }
            });
            thread.start(); // Start the thread
            thread.join();  // Wait for it to complete
            return nextNumber;
        } catch (Exception e) {
            Log.e("DocNoHandler", "Error in getNextOnHoldNoFrom: ", e);
        }
        return -1;
    }


    /**
     * Same pattern as checkBillUsed, run against saved on-hold bills and sharing the checkUsed
     * field; any failure reports the number as used.
     */
    public static boolean checkOnHoldUsed(Context context, String onHoldNo) {
        try {
            checkUsed = true;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    checkUsed = PosSysDatabase.getInstance(context).OnHoldDao().findWithOnHoldNo(onHoldNo) != null;
                }
            });
            thread.start(); // Start the thread
            thread.join();  // Wait for it to complete
            return checkUsed;
        } catch (Exception e) {
        }
        return true;
    }



    /**
     * Builds the next customer code for prefix. The highest code under the prefix has its prefix
     * cut off, and the rest is parsed, incremented and left-padded with zeros to four digits. With
     * prefix "C" and highest code "C0099" the result is "C0100"; with no match it is "C0001".
     * Wider numbers are not cut, so 10000 gives "C10000". A remainder that is not an integer
     * throws NumberFormatException to the caller, because this method has no try.
     */
    public static String getCustomerNo(MainActivity mainActivity, String prefix) {
        CustomerEntity customerEntity = PosSysDatabase.getInstance(mainActivity).customerDAO().findMaxNumberOfPrefix(prefix);
        if (customerEntity != null) {
            // Extract the numeric part after prefix and increment
            String numericPart = customerEntity.code.substring(prefix.length());
            int nextNumber = Integer.parseInt(numericPart) + 1;
            String formattedNumber = String.valueOf(nextNumber);
            // Pad with zeros if needed
            while (formattedNumber.length() < DocNoHandler.customerNoIDMinLength) {
                formattedNumber = "0" + formattedNumber;
            }
            return prefix + formattedNumber;
        }
        return prefix + "0001";
    }




    // Consolidated E-Invoice
    public static String getConsolidatedEInvNo(MainActivity mainActivity){
        // Consolidated e-invoice counterpart of getBillNo. It reads or creates the CI format row,
        // finds the counter for the current period and generates the number. If a consolidated
        // e-invoice already uses that number, it rebuilds it from the highest IRBM_InternalID
        // under the same prefix plus one. Returns null on any exception.
        long timeStamp = System.currentTimeMillis();
        Date date = new Date(timeStamp);
        String sysId = mainActivity.mainViewModel.POSProfile.counterId;
        try {
            // Get existing Consolidate format entity
            DocNoEntity docNoEntity = PosSysDatabase.getInstance(mainActivity).docNoDAO().getConsolidateEInvoiceNoFormat();

            // If no entity found, create a new one with default values
            if (docNoEntity == null) {
                docNoEntity = new DocNoEntity(DocTypeConsolidateEInvoice, DefaultCIFormat, DefaultCIMode);

                PosSysDatabase.getInstance(mainActivity).docNoDAO().insert(docNoEntity);
            }

            SimpleDateFormat yearFormat = new SimpleDateFormat(ModeYearlyReset_DateFormat, Locale.US);
            SimpleDateFormat monthFormat = new SimpleDateFormat(ModeMonthlyReset_DateFormat, Locale.US);
            SimpleDateFormat dayFormat = new SimpleDateFormat(ModeDailyReset_DateFormat, Locale.US);

            DocNoDetailEntity docNoDetailEntity = null;
            if (docNoEntity != null) {

                DocNoDetailDAO docNoDetailDAO = PosSysDatabase.getInstance(mainActivity).docNoDetailDAO();
                if (docNoEntity.mode == ModeNeverReset) {
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeNeverReset(DocTypeConsolidateEInvoice);
                } else if (docNoEntity.mode == ModeYearlyReset) {
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeConsolidateEInvoice, yearFormat.format(date));
                } else if (docNoEntity.mode == ModeMonthlyReset) {
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeConsolidateEInvoice, monthFormat.format(date));
                } else if (docNoEntity.mode == ModeDailyReset) {
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeConsolidateEInvoice, dayFormat.format(date));
                } else {
                    // Should not be here.
                    docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeConsolidateEInvoice, monthFormat.format(date));
                }
            }

            String consolidatedEInvNo = "";
            if (docNoDetailEntity != null) {
                consolidatedEInvNo = DocNoHandler.generate(docNoEntity.format, sysId, date, Integer.parseInt(docNoDetailEntity.nextNo));
            } else {
                consolidatedEInvNo = DocNoHandler.generate(docNoEntity.format, sysId, date, 1);
            }

            // With the default format, a taken "C1-CI-00012" gives the prefix "C1-CI-". If the
            // highest record returned has an IRBM_InternalID ending in 00020, the new number ends
            // in 00021.
            ConsolidateEInvoiceEntity result =  PosSysDatabase.getInstance(mainActivity).consolidateEInvoiceDAO().findWithCINo(consolidatedEInvNo);
            if(result != null) {
                // If already exist. We re-fetch and find the max value of the same prefix consolidatedEInvNo and add 1 to it.
                Log.d("consolidatedEInvNo","error already exist");
                // 1. Extract prefix
                String prefix = consolidatedEInvNo.replaceAll("\\d+$", "");
                // 2. Query max number for this prefix
                ConsolidateEInvoiceEntity maxEntity = PosSysDatabase.getInstance(mainActivity)
                        .consolidateEInvoiceDAO()
                        .findMaxNumberOfCINo(prefix);

                // 3. Extract number from maxConsolidatedEInvNo
                int newNumber = 1;
                if (maxEntity != null) {
                    newNumber = extractNumber(maxEntity.IRBM_InternalID) + 1;
                }
                // 4. Generate new consolidatedEInvNo with incremented number
                String newConsolidatedEInvNo = DocNoHandler.generate(docNoEntity.format, sysId, date, newNumber);
                return newConsolidatedEInvNo;
            }
            return consolidatedEInvNo;
        } catch (Exception e) {
            Log.e("DocNoHandler", "getConsolidatedEInvNo: ", e);
        }
        return null;
    }


    // Consolidated E-Invoice with existing data
    public static String getConsolidatedEInvNo(MainActivity mainActivity, DocNoEntity docNoEntity, ArrayList<DocNoDetailEntity> docNoDetailEntityArrayList){
        // List-based variant: the counter row comes from the caller's list instead of a query,
        // while the collision check and prefix fallback still query the consolidated e-invoice
        // table. A null format row returns null.
        long timeStamp = System.currentTimeMillis();
        Date date = new Date(timeStamp);
        String sysId = mainActivity.mainViewModel.POSProfile.counterId;

        if (docNoEntity == null) {
            return null;
        }

        try {

            SimpleDateFormat yearFormat = new SimpleDateFormat(ModeYearlyReset_DateFormat, Locale.US);
            SimpleDateFormat monthFormat = new SimpleDateFormat(ModeMonthlyReset_DateFormat, Locale.US);
            SimpleDateFormat dayFormat = new SimpleDateFormat(ModeDailyReset_DateFormat, Locale.US);


            String dateKey = monthFormat.format(date);
            if (docNoEntity.mode == ModeNeverReset) {
                dateKey = ModeNeverReset_DateFormat;
            } else if (docNoEntity.mode == ModeYearlyReset) {
                dateKey = yearFormat.format(date);
            } else if (docNoEntity.mode == ModeMonthlyReset) {
                dateKey = monthFormat.format(date);
            } else if (docNoEntity.mode == ModeDailyReset) {
                dateKey = dayFormat.format(date);
            } else {
                dateKey = monthFormat.format(date);
            }

            DocNoDetailEntity docNoDetailEntity = null;
            // The first CI row that matches the period key is used; with no match, numbering
            // starts at 1.
            for (DocNoDetailEntity detail : docNoDetailEntityArrayList) {
                if(detail.docType.equals(DocTypeConsolidateEInvoice))
                {
                    if (detail.date.equals(dateKey)) {
                        docNoDetailEntity = detail;
                        break;
                    }
                }
            }

            String consolidatedEInvNo = "";
            if (docNoDetailEntity != null) {
                consolidatedEInvNo = DocNoHandler.generate(docNoEntity.format, sysId, date, Integer.parseInt(docNoDetailEntity.nextNo));
            } else {
                consolidatedEInvNo = DocNoHandler.generate(docNoEntity.format, sysId, date, 1);
            }

            ConsolidateEInvoiceEntity result =  PosSysDatabase.getInstance(mainActivity).consolidateEInvoiceDAO().findWithCINo(consolidatedEInvNo);
            if(result != null) {
                // If already exist. We re-fetch and find the max value of the same prefix consolidatedEInvNo and add 1 to it.
                Log.d("consolidatedEInvNo","error already exist");
                // 1. Extract prefix
                String prefix = consolidatedEInvNo.replaceAll("\\d+$", "");
                // 2. Query max number for this prefix
                ConsolidateEInvoiceEntity maxEntity = PosSysDatabase.getInstance(mainActivity)
                        .consolidateEInvoiceDAO()
                        .findMaxNumberOfCINo(prefix);

                // 3. Extract number from maxConsolidatedEInvNo
                int newNumber = 1;
                if (maxEntity != null) {
                    newNumber = extractNumber(maxEntity.IRBM_InternalID) + 1;
                }
                // 4. Generate new consolidatedEInvNo with incremented number
                String newConsolidatedEInvNo = DocNoHandler.generate(docNoEntity.format, sysId, date, newNumber);
                return newConsolidatedEInvNo;
            }
            return consolidatedEInvNo;
        } catch (Exception e) {
            Log.e("DocNoHandler", "getConsolidatedEInvNo: ", e);
        }
        return null;
    }


    /**
     * Moves the CI counter for the current period to the trailing number of
     * newLatestConsolidatedEInvNo plus one, inserting the row when missing, so "C1-CI-00021"
     * stores "22". Under the default never-reset mode the key is "-". Blank input is ignored, and
     * parse failures are only logged.
     */
    public static void updateConsolidatedEInvNo(MainActivity mainActivity, String newLatestConsolidatedEInvNo) {
        if(newLatestConsolidatedEInvNo == null || newLatestConsolidatedEInvNo.trim().isEmpty()) {
            return;
        }
        try {
            PosSysDatabase db = PosSysDatabase.getInstance(mainActivity);


            // Get existing Consolidate format entity
            DocNoEntity docNoEntity = db.docNoDAO().getConsolidateEInvoiceNoFormat();

            // If no entity exists, create a new one
            if (docNoEntity == null) {
                docNoEntity = new DocNoEntity(DocTypeConsolidateEInvoice, DefaultCIFormat, DefaultCIMode);
                db.docNoDAO().insert(docNoEntity);
            }

            // Only the trailing digits count, and parseInt drops the zero padding, so "00021"
            // counts as 21.
            String extractedNumber = extractNumberString(newLatestConsolidatedEInvNo);

            int nextNo = Integer.parseInt(extractedNumber) + 1;

            Date date = new Date();
            SimpleDateFormat yearFormat = new SimpleDateFormat(ModeYearlyReset_DateFormat, Locale.US);
            SimpleDateFormat monthFormat = new SimpleDateFormat(ModeMonthlyReset_DateFormat, Locale.US);
            SimpleDateFormat dayFormat = new SimpleDateFormat(ModeDailyReset_DateFormat, Locale.US);

            String dateKey = monthFormat.format(date);
            if (docNoEntity.mode == ModeNeverReset) {
                dateKey = ModeNeverReset_DateFormat;
            } else if (docNoEntity.mode == ModeYearlyReset) {
                dateKey = yearFormat.format(date);
            } else if (docNoEntity.mode == ModeMonthlyReset) {
                dateKey = monthFormat.format(date);
            } else if (docNoEntity.mode == ModeDailyReset) {
                dateKey = dayFormat.format(date);
            } else {
                dateKey = monthFormat.format(date);
            }

            DocNoDetailEntity docNoDetailEntity = null;
            DocNoDetailDAO docNoDetailDAO = db.docNoDetailDAO();
            if (docNoEntity.mode == ModeNeverReset) {
                docNoDetailEntity = docNoDetailDAO.findByDocTypeNeverReset(DocTypeConsolidateEInvoice);
            } else {
                docNoDetailEntity = docNoDetailDAO.findByDocTypeAndDate(DocTypeConsolidateEInvoice, dateKey);
            }

            if (docNoDetailEntity == null) {
                DocNoDetailEntity newEntity = new DocNoDetailEntity();
                newEntity.docType = DocTypeConsolidateEInvoice;
                newEntity.date = dateKey;
                newEntity.nextNo = String.valueOf(nextNo);
                docNoDetailDAO.insert(newEntity);
            } else {
                docNoDetailEntity.nextNo = String.valueOf(nextNo);
                docNoDetailDAO.update(docNoDetailEntity);
            }

            Log.d("updateConsEInvNo", "Updated nextNo=" + nextNo + " for key=" + dateKey);

        } catch (Exception e) {
            Log.e("updateConsEInvNo", "Error updating consolidatedEInv no", e);
        }
    }


    /**
     * Finds the highest consolidated e-invoice with the same prefix, reads the trailing digits of
     * its IRBM_InternalID and adds one. The query runs on a joined worker thread and returns
     * through the shared nextNumber field. It gives 1 for no match or worker failure, and -1 if
     * waiting on the thread throws.
     */
    public static int getNextConsolidatedEInvNoFrom(Context context, String lastConsolidatedEInvNo) {
        try {
            nextNumber = 1;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 1. Extract prefix
                        String prefix = lastConsolidatedEInvNo.replaceAll("\\d+$", "");
                        ConsolidateEInvoiceEntity maxEntity = PosSysDatabase.getInstance(context)
                                .consolidateEInvoiceDAO()
                                .findMaxNumberOfCINo(prefix);

                        // 2. Extract number from maxConsolidatedEInvNo
                        nextNumber = 1;
                        if (maxEntity != null) {
                            nextNumber = extractNumber(maxEntity.IRBM_InternalID) + 1;
                        }
                    } catch (Exception e) {
                        nextNumber = 1;
                    }
                }
            });
            thread.start(); // Start the thread
            thread.join();  // Wait for it to complete
            return nextNumber;
        } catch (Exception e) {
            Log.e("DocNoHandler", "Error in getNextConsolidatedEInvNoFrom: ", e);
        }
        return -1;
    }

    /**
     * Asks whether any consolidated e-invoice already carries consolidatedEInvNo, using a joined
     * worker thread and the shared checkUsed field; a failed query or an interrupted wait yields
     * true.
     */
    public static boolean checkConsolidatedEInvUsed(Context context, String consolidatedEInvNo) {
        try {
            checkUsed = true;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    checkUsed = PosSysDatabase.getInstance(context).consolidateEInvoiceDAO().findWithCINo(consolidatedEInvNo) != null;
                }
            });
            thread.start(); // Start the thread
            thread.join();  // Wait for it to complete
            return checkUsed;
        } catch (Exception e) {
        }
        return true;
    }

}
