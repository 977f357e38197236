/*
 * Defines the integer codes for report kind, data grouping, value measure and chart theme, and
 * maps data and value codes to localized column headings, which ReportPDFGenerator uses as the
 * report's left and right titles.
 */
package com.valsaren.sqlmpos.ui.report.customizeReport;

import android.content.Context;

import com.valsaren.sqlmpos.R;

public class ReportValue {

    public static int reportType_List = 0;
    public static int reportType_ChartBar = 1;
    public static int reportType_ChartHorizontalBar = 2;
    public static int reportType_ChartLine = 3;
    public static int reportType_ChartPie = 4;
    public static int dataType_Time = 1;
    public static int dataType_Item = 2;
    public static int dataType_Promoter = 3;
    public static int dataType_Payment = 4;
    public static int valueType_Sales = 0;
    public static int valueType_Profit = 1;
    public static int valueType_Quantity = 2;
    public static int theme_MPChart = 0;
    public static int theme_AnyChart = 1;
    /**
     * Returns true only for item and promoter data; time, payment and any other code give false.
     */
    public static boolean checkNeedAddSeq(Context context, int dataType) {
        if (dataType == dataType_Time) {
            return false;
        } else if (dataType == dataType_Item) {
            return true;
        } else if (dataType == dataType_Promoter) {
            return true;
        }
        return false;
    }
    /**
     * Payment data uses the settlement payment-type string. Any code not handled here returns an
     * empty string instead of failing.
     */
    public static String getLeftTitle(Context context, int dataType) {
        if (dataType == dataType_Time) {
            return context.getString(R.string.string_reportHintTime);
        } else if (dataType == dataType_Item) {
            return context.getString(R.string.string_reportHintItem);
        } else if (dataType == dataType_Promoter) {
            return context.getString(R.string.string_reportHintPromoter);
        } else if (dataType == dataType_Payment) {
            return context.getString(R.string.string_settlementTitlePaymentType);
        } else {
            return "";
        }
    }
    /**
     * Codes other than 0, 1 and 2 give an empty heading.
     */
    public static String getRightTitle(Context context, int valueType) {
        if (valueType == valueType_Sales) {
            return context.getString(R.string.string_reportHintSales);
        } else if (valueType == valueType_Profit) {
            return context.getString(R.string.string_reportHintProfit);
        } else if (valueType == valueType_Quantity) {
            return context.getString(R.string.string_reportHintQuantity);
        } else {
            return "";
        }
    }
}
