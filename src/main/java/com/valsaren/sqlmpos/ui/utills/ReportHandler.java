/*
 * Turns lists of SalesReport rows, each with a showTag label, an optional description and a total,
 * into MPAndroidChart bar, line and pie entries. It also pads a sparse report list into one row
 * per month, day or hour across a date range. For bar and line charts, a caller first builds a
 * label-to-index map with createHashMap. It then passes that map and the same list to
 * createBarEntries or createEntries, which place each total at its label's index on the x axis.
 * The fillUp methods build labels in the slash-separated form the input rows must use, give
 * unmatched slots a zero total, and remove every matched row from the list passed in, so the call
 * changes that list.
 */
package com.valsaren.sqlmpos.ui.utills;

import android.os.Build;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.valsaren.sqlmpos.ui.report.SalesReport;

import java.time.Month;
import java.time.Year;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ReportHandler {

    /**
     * Maps each row's showTag to its position in the list as a float x value. With duplicate tags
     * the later index wins, so tags A, B, A give A=2 and B=1. An empty list gives an empty map.
     */
    public static Map<String, Float> createHashMap(ArrayList<SalesReport> salesReportArrayList){
        Map<String, Float> DateToFloat = new HashMap();
        for (int i = 0; i < salesReportArrayList.size(); i++) {
            DateToFloat.put(salesReportArrayList.get(i).showTag, (float) i);
        }
        return DateToFloat;
    }

    /**
     * When useDescriptionAsKey is set, each row with a non-null description is keyed by that
     * description and the rest fall back to showTag. The entry builders must get the same flag so
     * they look up the same keys.
     */
    public static Map<String, Float> createHashMap(ArrayList<SalesReport> salesReportArrayList, boolean useDescriptionAsKey){
        Map<String, Float> DateToFloat = new HashMap();
        for (int i = 0; i < salesReportArrayList.size(); i++) {
            if(useDescriptionAsKey && salesReportArrayList.get(i).description != null)
                DateToFloat.put(salesReportArrayList.get(i).description, (float) i);
            else
                DateToFloat.put(salesReportArrayList.get(i).showTag, (float) i);
        }
        return DateToFloat;
    }

    /**
     * Every row's showTag must be a key of the map: a missing key makes get return null, and
     * unboxing that to float throws NullPointerException. Entries keep the list order, and the y
     * value is the total converted to float.
     */
    public static List<BarEntry> createBarEntries(ArrayList<SalesReport> salesReportArrayList, Map<String, Float> DateToFloat){
        List<BarEntry> entries = new ArrayList<BarEntry>();
        for(SalesReport x: salesReportArrayList){
            float xNum = DateToFloat.get(x.showTag);
            float saleCount = (float)x.total;
            entries.add(new BarEntry(xNum,saleCount));
        }
        return entries;
    }

    public static List<BarEntry> createBarEntries(ArrayList<SalesReport> salesReportArrayList, Map<String, Float> DateToFloat, boolean useDescriptionAsKey){
        List<BarEntry> entries = new ArrayList<BarEntry>();
        for(SalesReport x: salesReportArrayList){
            // Picks the key by the same rule as the flagged createHashMap, so a map built with a
            // different flag can miss keys and fail on unboxing.
            float xNum = (useDescriptionAsKey && x.description != null) ? DateToFloat.get(x.description) : DateToFloat.get(x.showTag);
            float saleCount = (float)x.total;
            entries.add(new BarEntry(xNum,saleCount));
        }
        return entries;
    }

    /**
     * Line-chart counterpart of createBarEntries, with the same lookup and the same requirement
     * that every showTag be in the map.
     */
    public static List<Entry> createEntries(ArrayList<SalesReport> salesReportArrayList, Map<String, Float> DateToFloat){
        List<Entry> entries = new ArrayList<>();
        for(SalesReport x: salesReportArrayList){
            float xNum = DateToFloat.get(x.showTag);
            float saleCount = (float)x.total;
            entries.add(new Entry(xNum,saleCount));
        }
        return entries;
    }

    /**
     * Line-chart counterpart of the flagged createBarEntries; each row's key is chosen exactly as
     * there.
     */
    public static List<Entry> createEntries(ArrayList<SalesReport> salesReportArrayList, Map<String, Float> DateToFloat, boolean useDescriptionAsKey){
        List<Entry> entries = new ArrayList<>();
        for(SalesReport x: salesReportArrayList){
            float xNum = (useDescriptionAsKey && x.description != null) ? DateToFloat.get(x.description) : DateToFloat.get(x.showTag);
            float saleCount = (float)x.total;
            entries.add(new Entry(xNum,saleCount));
        }
        return entries;
    }

    /**
     * Pie slices need no x position, so no map is used; slices follow the list order.
     */
    public static List<PieEntry> createPieEntries(ArrayList<SalesReport> salesReportArrayList){
        List<PieEntry> pieEntries = new ArrayList();
        for(SalesReport x:salesReportArrayList){
            float saleCount = (float)x.total;
            // PieEntry takes the value first and the label second.
            pieEntries.add(new PieEntry(saleCount,x.showTag));
        }
        return pieEntries;
    }

    /**
     * When label is true, rows with a non-null description use it as the slice label; all other
     * rows are labelled with showTag.
     */
    public static List<PieEntry> createPieEntries(ArrayList<SalesReport> salesReportArrayList, boolean label){
        List<PieEntry> pieEntries = new ArrayList();
        for(SalesReport x:salesReportArrayList){
            float saleCount = (float)x.total;
            if(label && x.description != null)
                pieEntries.add(new PieEntry(saleCount,x.description));
            else
                pieEntries.add(new PieEntry(saleCount,x.showTag));
        }
        return pieEntries;
    }

    /**
     * Returns one row per calendar month from the start month through the end month inclusive,
     * labelled "yyyy/MM". For example, month 11 of one year to month 2 of the next gives four
     * rows: 11, 12, 01, 02. Only the year and month of each date are used, and an end before the
     * start gives an empty list.
     */
    public static ArrayList<SalesReport> fillUpMonthly(ArrayList<SalesReport> salesReportArrayList, String StartDate, String EndDate) {
        // Fields are read by fixed position: year from characters 0-3, month from 5-6 and day from
        // 8-9, and whatever sits at 4 and 7 is ignored. A string shorter than 10 characters throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException when parsed.
        String startYear = StartDate.substring(0,4);
        String startMonth = StartDate.substring(5,7);
        String startDay = StartDate.substring(8,10);

        String endYear = EndDate.substring(0,4);
        String endMonth = EndDate.substring(5,7);
        String endDay = EndDate.substring(8,10);

        ArrayList<SalesReport> fillDailySales = new ArrayList<SalesReport>();

        for(int currentYear = Integer.parseInt(startYear); currentYear <= Integer.parseInt(endYear); currentYear++){
            // A range inside one year runs from the start month to the end month. Otherwise the
            // first year runs to December, the last year starts in January, and each year between
            // covers all twelve months.
            if(Integer.parseInt(startYear) == Integer.parseInt(endYear)){
                for(int currentMonth = Integer.parseInt(startMonth); currentMonth <= Integer.parseInt(endMonth); currentMonth ++){
                    fillUpMonthlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth);
                }
                continue;
            }
            if(currentYear == Integer.parseInt(startYear)){
                for(int currentMonth = Integer.parseInt(startMonth); currentMonth <= 12; currentMonth ++){
                    fillUpMonthlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth);
                }
                continue;
            }
            else if(currentYear == Integer.parseInt(endYear)){
                for(int currentMonth = 1; currentMonth <= Integer.parseInt(endMonth); currentMonth ++){
                    fillUpMonthlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth);
                }
                continue;
            }
            else{
                for(int currentMonth = 1; currentMonth <= 12; currentMonth ++){
                    fillUpMonthlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth);
                }
                continue;
            }
        }
        return fillDailySales;
    }



    /**
     * Returns one row per day from the start date through the end date inclusive, in date order,
     * labelled "yyyy/MM/dd" with zero-padded month and day.
     */
    public static ArrayList<SalesReport> fillUpDaily(ArrayList<SalesReport> salesReportArrayList, String StartDate, String EndDate) {
        String startYear = StartDate.substring(0,4);
        String startMonth = StartDate.substring(5,7);
        String startDay = StartDate.substring(8,10);

        String endYear = EndDate.substring(0,4);
        String endMonth = EndDate.substring(5,7);
        String endDay = EndDate.substring(8,10);

        ArrayList<SalesReport> fillDailySales = new ArrayList<SalesReport>();

        for(int currentYear = Integer.parseInt(startYear); currentYear <= Integer.parseInt(endYear); currentYear++){
            if(Integer.parseInt(startYear) == Integer.parseInt(endYear)){
                for(int currentMonth = Integer.parseInt(startMonth); currentMonth <= Integer.parseInt(endMonth); currentMonth ++){
                    // Within a single month only startDay through endDay is walked. A start month
                    // runs from startDay to its last day, an end month runs from day 1 to endDay,
                    // and any month between is walked in full.
                    if(Integer.parseInt(startMonth) == Integer.parseInt(endMonth)){
                        fillUpDailyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth, Integer.parseInt(startDay), Integer.parseInt(endDay));
                    }
                    else if(currentMonth ==  Integer.parseInt(startMonth)){
                        fillUpDailyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth, Integer.parseInt(startDay));
                    }
                    else if(currentMonth ==  Integer.parseInt(endMonth)){
                        fillUpDailyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth, 1, Integer.parseInt(endDay));
                    }
                    else{
                        fillUpDailyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth,  1);
                    }
                }
                continue;
            }
            // In a multi-year range the first year's start month begins at startDay and the last
            // year's end month stops at endDay; every other month is full.
            if(currentYear == Integer.parseInt(startYear)){
                for(int currentMonth = Integer.parseInt(startMonth); currentMonth <= 12; currentMonth ++){
                    if(currentMonth ==  Integer.parseInt(startMonth))
                        fillUpDailyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth, Integer.parseInt(startDay));
                    else
                        fillUpDailyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth,  1);
                }
                continue;
            }
            else if(currentYear == Integer.parseInt(endYear)){
                for(int currentMonth = 1; currentMonth <= Integer.parseInt(endMonth); currentMonth ++){
                    if(currentMonth ==  Integer.parseInt(endMonth))
                        fillUpDailyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth, 1, Integer.parseInt(endDay));
                    else
                        fillUpDailyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth,  1);
                }
                continue;
            }
            else{
                for(int currentMonth = 1; currentMonth <= 12; currentMonth ++){
                    fillUpDailyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth, 1);
                }
                continue;
            }
        }
        return fillDailySales;
    }

    /**
     * Covers the same day range as fillUpDaily but emits 24 rows for each day, labelled
     * "yyyy/MM/dd HH" for hours 00 to 23, so a two-day range yields 48 rows.
     */
    public static ArrayList<SalesReport> fillUpHourly(ArrayList<SalesReport> salesReportArrayList, String StartDate, String EndDate) {
        String startYear = StartDate.substring(0,4);
        String startMonth = StartDate.substring(5,7);
        String startDay = StartDate.substring(8,10);

        String endYear = EndDate.substring(0,4);
        String endMonth = EndDate.substring(5,7);
        String endDay = EndDate.substring(8,10);

        ArrayList<SalesReport> fillDailySales = new ArrayList<SalesReport>();

        for(int currentYear = Integer.parseInt(startYear); currentYear <= Integer.parseInt(endYear); currentYear++){
            if(Integer.parseInt(startYear) == Integer.parseInt(endYear)){
                for(int currentMonth = Integer.parseInt(startMonth); currentMonth <= Integer.parseInt(endMonth); currentMonth ++){
                    if(Integer.parseInt(startMonth) == Integer.parseInt(endMonth)){
                        fillUpHourlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth, Integer.parseInt(startDay), Integer.parseInt(endDay));
                    }
                    else if(currentMonth ==  Integer.parseInt(startMonth)){
                        fillUpHourlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth, Integer.parseInt(startDay));
                    }
                    else if(currentMonth ==  Integer.parseInt(endMonth)){
                        fillUpHourlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth, 1, Integer.parseInt(endDay));
                    }
                    else{
                        fillUpHourlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth,  1);
                    }
                }
                continue;
            }
            if(currentYear == Integer.parseInt(startYear)){
                for(int currentMonth = Integer.parseInt(startMonth); currentMonth <= 12; currentMonth ++){
                    if(currentMonth ==  Integer.parseInt(startMonth))
                        fillUpHourlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth, Integer.parseInt(startDay));
                    else
                        fillUpHourlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth,  1);
                }
                continue;
            }
            else if(currentYear == Integer.parseInt(endYear)){
                for(int currentMonth = 1; currentMonth <= Integer.parseInt(endMonth); currentMonth ++){
                    if(currentMonth ==  Integer.parseInt(endMonth))
                        fillUpHourlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth, 1, Integer.parseInt(endDay));
                    else
                        fillUpHourlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth,  1);
                }
                continue;
            }
            else{
                for(int currentMonth = 1; currentMonth <= 12; currentMonth ++){
                    fillUpHourlyPerMonth(salesReportArrayList, fillDailySales, currentYear, currentMonth, 1);
                }
                continue;
            }
        }
        return fillDailySales;
    }

    /**
     * Adds exactly one row for the month, holding the total of the first input row whose showTag
     * equals the "yyyy/MM" label, or 0 if none matches. The matched row is removed, so later slots
     * scan a shorter list. A second input row with the same label is never consumed, and rows that
     * match no slot stay in the input and are left out of the result.
     */
    private static void fillUpMonthlyPerMonth(ArrayList<SalesReport> salesReportArrayList, ArrayList<SalesReport> fillDailySales, int currentYear, int currentMonth) {
        // Locale.US keeps the padded digits ASCII whatever the device locale, so the labels can
        // equal the stored tags; month 3 pads to "03".
        String currentYearMonthString = currentYear + "/" + String.format(Locale.US, "%02d", (currentMonth));

        SalesReport tempSalesReport = new SalesReport();
        tempSalesReport.showTag = currentYearMonthString;
        tempSalesReport.total = 0;
        Iterator iterator = salesReportArrayList.iterator();
        while (iterator.hasNext()) {
            SalesReport sortedListItem = (SalesReport)iterator.next();
            if (sortedListItem.showTag.equals(currentYearMonthString)){
                tempSalesReport.total = sortedListItem.total;
                // Removing through the iterator rather than the list avoids
                // ConcurrentModificationException, and the break stops after the first match.
                iterator.remove();
                break;
            }
        }
        fillDailySales.add(tempSalesReport);
    }

    /**
     * Walks startDay through endDay inclusive with no check against the month's length; nothing is
     * added when startDay exceeds endDay.
     */
    private static void fillUpHourlyPerMonth(ArrayList<SalesReport> salesReportArrayList, ArrayList<SalesReport> fillDailySales, int currentYear, int currentMonth, int startDay, int endDay) {
        for(int currentDay = startDay; currentDay <= endDay; currentDay++){
            fillUpHourlyPerDay(salesReportArrayList, fillDailySales, currentYear, currentMonth, currentDay);
        }
    }

    /**
     * Walks from startDay to the month's last day, so it serves a range's start month (given
     * startDay) and whole months (startDay 1).
     */
    private static void fillUpHourlyPerMonth(ArrayList<SalesReport> salesReportArrayList, ArrayList<SalesReport> fillDailySales, int currentYear, int currentMonth, int startDay) {
        int monthLength;
        // java.time is available only from API 26, so older devices use Calendar instead. Both
        // give the month's real length, for example 29 for month 2 of a leap year and 30 for month
        // 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            monthLength = Month.of(currentMonth).length(Year.isLeap(currentYear));
        }
        else{
            Calendar cal = Calendar.getInstance();
            // Calendar months count from 0, hence currentMonth - 1, and day 1 is a valid date in
            // any month before its maximum day is asked for.
            cal.set(currentYear, currentMonth-1, 1);
            monthLength =cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        for(int currentDay = startDay; currentDay <= monthLength; currentDay++){
            fillUpHourlyPerDay(salesReportArrayList, fillDailySales, currentYear, currentMonth, currentDay);
        }
    }

    /**
     * Emits 24 rows for the day in hour order, each with the matching input row's total or 0,
     * using the same first-match-and-remove rule as the monthly slot builder. Day 5 at hour 7 is
     * labelled ".../05 07".
     */
    private static void fillUpHourlyPerDay(ArrayList<SalesReport> salesReportArrayList, ArrayList<SalesReport> fillDailySales, int currentYear, int currentMonth, int currentDay){
        for(int currentHour = 0; currentHour < 24; currentHour++){
            String currentYearMonthDayHourString = currentYear + "/" + String.format(Locale.US, "%02d", currentMonth) + "/" + String.format(Locale.US, "%02d", currentDay) + " " + String.format(Locale.US, "%02d", currentHour);
            SalesReport tempSalesReport = new SalesReport();
            tempSalesReport.showTag = currentYearMonthDayHourString;
            tempSalesReport.total = 0;
            Iterator iterator = salesReportArrayList.iterator();
            while (iterator.hasNext()) {
                SalesReport sortedListItem = (SalesReport)iterator.next();
                if (sortedListItem.showTag.equals(currentYearMonthDayHourString)){
                    tempSalesReport.total = sortedListItem.total;
                    iterator.remove();
                    break;
                }
            }
            fillDailySales.add(tempSalesReport);
        }
    }

    /**
     * Adds one "yyyy/MM/dd" row per day from startDay through endDay inclusive. Each total comes
     * from the first matching input row, which is then removed, or is 0 when nothing matches.
     */
    private static void fillUpDailyPerMonth(ArrayList<SalesReport> salesReportArrayList, ArrayList<SalesReport> fillDailySales, int currentYear, int currentMonth, int startDay, int endDay) {
        for(int currentDay = startDay; currentDay <= endDay; currentDay++){
            String currentYearMonthDayString = currentYear + "/" + String.format(Locale.US, "%02d", currentMonth) + "/" + String.format(Locale.US, "%02d", currentDay);
            SalesReport tempSalesReport = new SalesReport();
            tempSalesReport.showTag = currentYearMonthDayString;
            tempSalesReport.total = 0;
            Iterator iterator = salesReportArrayList.iterator();
            while (iterator.hasNext()) {
                SalesReport sortedListItem = (SalesReport)iterator.next();
                if (sortedListItem.showTag.equals(currentYearMonthDayString)){
                    tempSalesReport.total = sortedListItem.total;
                    iterator.remove();
                    break;
                }
            }
            fillDailySales.add(tempSalesReport);
        }
    }

    /**
     * Same per-day fill as the bounded overload, but the last day is the month's real length,
     * found the same way as in fillUpHourlyPerMonth.
     */
    private static void fillUpDailyPerMonth(ArrayList<SalesReport> salesReportArrayList, ArrayList<SalesReport> fillDailySales, int currentYear, int currentMonth, int startDay) {
        int monthLength;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            monthLength = Month.of(currentMonth).length(Year.isLeap(currentYear));
        }
        else{
            Calendar cal = Calendar.getInstance();
            cal.set(currentYear, currentMonth-1, 1);
            monthLength =cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        for(int currentDay = startDay; currentDay <= monthLength; currentDay++){
            String currentYearMonthDayString = currentYear + "/" + String.format(Locale.US, "%02d", currentMonth) + "/" + String.format(Locale.US, "%02d", currentDay);
            SalesReport tempSalesReport = new SalesReport();
            tempSalesReport.showTag = currentYearMonthDayString;
            tempSalesReport.total = 0;
            Iterator iterator = salesReportArrayList.iterator();
            while (iterator.hasNext()) {
                SalesReport sortedListItem = (SalesReport)iterator.next();
                if (sortedListItem.showTag.equals(currentYearMonthDayString)){
                    tempSalesReport.total = sortedListItem.total;
                    iterator.remove();
                    break;
                }
            }
            fillDailySales.add(tempSalesReport);
        }
    }
}
