/*
 * Formats dates as year/month/day with a two-digit month and day, either from a server timestamp
 * string or from separate calendar fields.
 */
package com.valsaren.sqlmpos.ui.utills;

public class DateConvert {
    public static String ServerStringConvertToDateString(String posting_date) {
        // Keeps only the part before T and splits it on dashes, so an input of year-3-7T...
        // becomes year/03/07.
        String[] dateElements = posting_date.split("T")[0].split("-");
        String dateStr = dateElements[0] + "/";
        if (dateElements[1].length() == 1)
            dateStr += "0";
        dateStr += dateElements[1] + "/";
        if (dateElements[2].length() == 1)
            dateStr += "0";
        dateStr += dateElements[2];
        return dateStr;
    }
    public static String convertDateToString(int Year, int Month, int Day) {
        String dateStr = String.valueOf(Year)+"/";
        // Month is zero-based: Month 8 prints as 09 and Month 9 as 10. Day is used as given and
        // padded below 10.
        if (Month <= 8)
            dateStr += "0";
        dateStr += String.valueOf(Month+1) + "/";
        if (Day <= 9)
            dateStr += "0";
        dateStr += String.valueOf(Day);
        return dateStr;
    }
}
