/*
 * Holds the printer settings vocabulary for the point-of-sale app: integer codes for connection
 * types, print modes, font sizes and invoice formats, plus the matching display labels and color
 * resources. Paired lookup methods translate between the code stored on a PrinterEntity and the
 * label a settings screen shows, and they map an unrecognised value to a fixed default. Range
 * methods give the allowed font and QR sizes for a connection type and print mode. The
 * default-parameter methods fill a PrinterEntity with starting values and read its connectType and
 * printType, so both must be set before they run, as getDefaultPrinterValue does. Invoice and item
 * format lists are delegated to PrintInvoiceFormatManager and PrintInvoiceItemFormatManager, and
 * exceptions from them are turned into the default format.
 */
package com.valsaren.sqlmpos.ui.printerMgmt;

import android.content.Context;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.database.Printer.PrinterEntity;
import com.valsaren.sqlmpos.ui.utills.Arith;

import java.util.ArrayList;
import java.util.Map;

/**
 * All members are static, so no instance is needed to use any of them.
 */
public class PrinterValue {

    /**
     * Bounds in sp for image mode, returned by getMinimumFontSize and getMaximumFontSize when
     * printType is image; text mode uses per-connection bounds instead.
     */
    public static int AndroidFontSize_MinimumSP = 6;
    public static int AndroidFontSize_MaximumSP = 50;

    /**
     * Connection type codes stored in PrinterEntity.connectType: the three ESC transports are 0 to
     * 2 and the vendor terminals are 11 to 13. These fields are not final, so every lookup below
     * compares against whatever value they hold at call time.
     */
    public static int connectType_WifiESC = 1;
    public static int connectType_BluetoothESC = 0;
    public static int connectType_USBESC = 2;
    public static int connectType_Nexgo = 11;
    public static int connectType_Sunmi = 12;
    public static int connectType_MoreFun = 13;

    /**
     * Display labels for the connection codes; getConnectTypeInt and getConnectTypeUIString match
     * on these exact, case-sensitive strings.
     */
    public static String connectTypeStr_Wifi = "Wifi ESC";
    public static String connectTypeStr_Bluetooth = "Bluetooth ESC";
    public static String connectTypeStr_USB = "USB ESC";
    public static String connectTypeStr_Nexgo = "Nexgo";
    public static String connectTypeStr_Sunmi = "Sunmi";
    public static String connectTypeStr_MoreFun = "Morefun";

    /**
     * Print mode codes. The ESC, generic and per-vendor pairs all use 0 for text and 1 for image,
     * which is why methods can compare a printType against any of them interchangeably, as
     * getPrintTypeString and getDefaultPrintType do.
     */
    public static int printTypeESC_TextMode = 0;
    public static int printTypeESC_ImageMode = 1;

    public static int printType_TextMode = 0;
    public static int printType_ImageMode = 1;

    public static int printTypeMoreFun_TextMode = 0;
    public static int printTypeMoreFun_ImageMode = 1;

    public static int printTypeNexgo_TextMode = 0;
    public static int printTypeNexgo_ImageMode = 1;

    public static int printTypeSunmi_TextMode = 0;
    public static int printTypeSunmi_ImageMode = 1;

    /**
     * Text-mode ESC style codes run 0 to 8 for size steps and 10 to 13 for color styles. No
     * constant has the value 9, so a stored 9 falls through to the Normal fallback in each lookup.
     */
    public static int ESCFontSize_Normal = 0;
    public static int ESCFontSize_Wide = 1;
    public static int ESCFontSize_Tall = 2;
    public static int ESCFontSize_Big = 3;
    public static int ESCFontSize_Big_2 = 4;
    public static int ESCFontSize_Big_3 = 5;
    public static int ESCFontSize_Big_4 = 6;
    public static int ESCFontSize_Big_5 = 7;
    public static int ESCFontSize_Big_6 = 8;
    public static int ESCFontSize_Black = 10;
    public static int ESCFontSize_Bg_Black = 11;
    public static int ESCFontSize_Red = 12;
    public static int ESCFontSize_Bg_Red = 13;

    /**
     * Short codes returned by getESCFontSizeCode, one per style code above.
     */
    public static String ESCFontSizeCode_Normal = "normal";
    public static String ESCFontSizeCode_Wide = "wide";
    public static String ESCFontSizeCode_Tall = "tall";
    public static String ESCFontSizeCode_Big = "big";
    public static String ESCFontSizeCode_Big_2 = "big-2";
    public static String ESCFontSizeCode_Big_3 = "big-3";
    public static String ESCFontSizeCode_Big_4 = "big-4";
    public static String ESCFontSizeCode_Big_5 = "big-5";
    public static String ESCFontSizeCode_Big_6 = "big-6";
    public static String ESCFontSizeCode_Black = "black";
    public static String ESCFontSizeCode_Bg_Black = "bg-black";
    public static String ESCFontSizeCode_Red = "red";
    public static String ESCFontSizeCode_Bg_Red = "bg-red";

    /**
     * Labels shown in the font size picker; getESCFontSizeInt turns a chosen label back into its
     * code.
     */
    public static String ESCFontSizeStr_Normal = "Normal size";
    public static String ESCFontSizeStr_Wide = "Double width of medium size";
    public static String ESCFontSizeStr_Tall = "Double height of medium size";
    public static String ESCFontSizeStr_Big = "double width and height";
    public static String ESCFontSizeStr_Big_2 = "3 x width and height";
    public static String ESCFontSizeStr_Big_3 = "4 x width and height";
    public static String ESCFontSizeStr_Big_4 = "5 x width and height";
    public static String ESCFontSizeStr_Big_5 = "6 x width and height";
    public static String ESCFontSizeStr_Big_6 = "7 x width and height";
    public static String ESCFontSizeStr_Black = "black text - white background";
    public static String ESCFontSizeStr_Bg_Black = "white text - black background";
    public static String ESCFontSizeStr_Red = "red text - white background (Not working on all printer)";
    public static String ESCFontSizeStr_Bg_Red = "white text - red background (Not working on all printer)";

    /**
     * Title words combined by getInvoiceTitleStr. CASH BILL is also the title set by each
     * default-parameter method.
     */
    public static String InvoiceTitle_Invoice = "INVOICE";
    public static String InvoiceTitle_Refund = "REFUND";
    public static String InvoiceTitle_CashBill = "CASH BILL";
    public static String InvoiceTitle_VOID = "VOID";

    /**
     * Offers only the three ESC transports, in the same order as getConnectionTypeList, so index i
     * of one list corresponds to index i of the other. The vendor codes 11 to 13 are not included.
     */
    public static ArrayList<Integer> getConnectionTypeIntList() {
        ArrayList<Integer> connectionList = new ArrayList<>();
        connectionList.add(connectType_BluetoothESC);
        connectionList.add(connectType_WifiESC);
        connectionList.add(connectType_USBESC);
        return connectionList;
    }

    /**
     * Labels for the same three ESC transports in the order Bluetooth, Wifi, USB, matching
     * getConnectionTypeIntList.
     */
    public static ArrayList<String> getConnectionTypeList() {
        ArrayList<String> connectionList = new ArrayList<>();
        connectionList.add(connectTypeStr_Bluetooth);
        connectionList.add(connectTypeStr_Wifi);
        connectionList.add(connectTypeStr_USB);
        return connectionList;
    }

    /**
     * Returns Bluetooth ESC (0), the same value getConnectTypeInt falls back to for an unknown
     * label.
     */
    public static int getAppDefaultConnectTypeInt() {
        return connectType_BluetoothESC;
    }

    /**
     * Maps a connection label to its code by exact string comparison across all six labels, not
     * only the three offered by getConnectionTypeList. A null argument throws NullPointerException
     * because equals is called on it.
     */
    public static int getConnectTypeInt(String connectTypeString) {
        if (connectTypeString.equals(connectTypeStr_Bluetooth)) {
            return connectType_BluetoothESC;
        } else if (connectTypeString.equals(connectTypeStr_Wifi)) {
            return connectType_WifiESC;
        } else if (connectTypeString.equals(connectTypeStr_USB)) {
            return connectType_USBESC;
        } else if (connectTypeString.equals(connectTypeStr_Nexgo)) {
            return connectType_Nexgo;
        } else if (connectTypeString.equals(connectTypeStr_Sunmi)) {
            return connectType_Sunmi;
        } else if (connectTypeString.equals(connectTypeStr_MoreFun)) {
            return connectType_MoreFun;
        } else {
            // Any unrecognised label, for example "Bluetooth esc" with different case, is treated
            // as Bluetooth ESC (0).
            return connectType_BluetoothESC;
        }
    }

    /**
     * Inverse of getConnectTypeInt. An unknown code such as 5 is shown with the Bluetooth label,
     * so converting that label back yields 0.
     */
    public static String getConnectTypeUIString(int connectType) {
        if (connectType == connectType_BluetoothESC) {
            return connectTypeStr_Bluetooth;
        } else if (connectType == connectType_WifiESC) {
            return connectTypeStr_Wifi;
        } else if (connectType == connectType_USBESC) {
            return connectTypeStr_USB;
        } else if (connectType == connectType_Nexgo) {
            return connectTypeStr_Nexgo;
        } else if (connectType == connectType_Sunmi) {
            return connectTypeStr_Sunmi;
        } else if (connectType == connectType_MoreFun) {
            return connectTypeStr_MoreFun;
        } else {
            return connectTypeStr_Bluetooth;
        }
    }

    /**
     * Returns a color resource id, not a color value, so it has to be resolved through the app
     * resources before use. Unknown codes get their own color instead of sharing Bluetooth's,
     * unlike the label lookup above.
     */
    public static int getConnectTypeUIColor(int connectType) {
        if (connectType == connectType_BluetoothESC) {
            return R.color.blb_blue;
        } else if (connectType == connectType_WifiESC) {
            return R.color.blb_purple;
        } else if (connectType == connectType_USBESC) {
            return R.color.blb_green;
        } else if (connectType == connectType_Nexgo) {
            return R.color.blb_yellow;
        } else if (connectType == connectType_Sunmi) {
            return R.color.blb_orange;
        } else if (connectType == connectType_MoreFun) {
            return R.color.blb_red;
        } else {
            return R.color.blb_red_bright;
        }
    }

    /**
     * Turns a font size picker label into its style code by exact comparison. An unknown label
     * yields Normal (0), and a null label throws NullPointerException.
     */
    public static int getESCFontSizeInt(String ESCFontSizeStr) {
        if (ESCFontSizeStr.equals(ESCFontSizeStr_Normal)) {
            return ESCFontSize_Normal;
        } else if (ESCFontSizeStr.equals(ESCFontSizeStr_Wide)) {
            return ESCFontSize_Wide;
        } else if (ESCFontSizeStr.equals(ESCFontSizeStr_Tall)) {
            return ESCFontSize_Tall;
        } else if (ESCFontSizeStr.equals(ESCFontSizeStr_Big)) {
            return ESCFontSize_Big;
        } else if (ESCFontSizeStr.equals(ESCFontSizeStr_Big_2)) {
            return ESCFontSize_Big_2;
        } else if (ESCFontSizeStr.equals(ESCFontSizeStr_Big_3)) {
            return ESCFontSize_Big_3;
        } else if (ESCFontSizeStr.equals(ESCFontSizeStr_Big_4)) {
            return ESCFontSize_Big_4;
        } else if (ESCFontSizeStr.equals(ESCFontSizeStr_Big_5)) {
            return ESCFontSize_Big_5;
        } else if (ESCFontSizeStr.equals(ESCFontSizeStr_Big_6)) {
            return ESCFontSize_Big_6;
        } else if (ESCFontSizeStr.equals(ESCFontSizeStr_Black)) {
            return ESCFontSize_Black;
        } else if (ESCFontSizeStr.equals(ESCFontSizeStr_Bg_Black)) {
            return ESCFontSize_Bg_Black;
        } else if (ESCFontSizeStr.equals(ESCFontSizeStr_Red)) {
            return ESCFontSize_Red;
        } else if (ESCFontSizeStr.equals(ESCFontSizeStr_Bg_Red)) {
            return ESCFontSize_Bg_Red;
        } else {
            return ESCFontSize_Normal;
        }
    }

    /**
     * Gives the picker label for a style code. Unknown codes, for example 9 or 14, show as "Normal
     * size".
     */
    public static String getESCFontSizeString(int ESCFontSizeInt) {
        if (ESCFontSizeInt == ESCFontSize_Normal) {
            return ESCFontSizeStr_Normal;
        } else if (ESCFontSizeInt == ESCFontSize_Wide) {
            return ESCFontSizeStr_Wide;
        } else if (ESCFontSizeInt == ESCFontSize_Tall) {
            return ESCFontSizeStr_Tall;
        } else if (ESCFontSizeInt == ESCFontSize_Big) {
            return ESCFontSizeStr_Big;
        } else if (ESCFontSizeInt == ESCFontSize_Big_2) {
            return ESCFontSizeStr_Big_2;
        } else if (ESCFontSizeInt == ESCFontSize_Big_3) {
            return ESCFontSizeStr_Big_3;
        } else if (ESCFontSizeInt == ESCFontSize_Big_4) {
            return ESCFontSizeStr_Big_4;
        } else if (ESCFontSizeInt == ESCFontSize_Big_5) {
            return ESCFontSizeStr_Big_5;
        } else if (ESCFontSizeInt == ESCFontSize_Big_6) {
            return ESCFontSizeStr_Big_6;
        } else if (ESCFontSizeInt == ESCFontSize_Black) {
            return ESCFontSizeStr_Black;
        } else if (ESCFontSizeInt == ESCFontSize_Bg_Black) {
            return ESCFontSizeStr_Bg_Black;
        } else if (ESCFontSizeInt == ESCFontSize_Red) {
            return ESCFontSizeStr_Red;
        } else if (ESCFontSizeInt == ESCFontSize_Bg_Red) {
            return ESCFontSizeStr_Bg_Red;
        } else {
            return ESCFontSizeStr_Normal;
        }
    }

    /**
     * Gives the short text code for a numeric style code. Unknown codes map to "normal", the same
     * fallback as the label lookup.
     */
    public static String getESCFontSizeCode(int ESCFontSizeInt) {
        if (ESCFontSizeInt == ESCFontSize_Normal) {
            return ESCFontSizeCode_Normal;
        } else if (ESCFontSizeInt == ESCFontSize_Wide) {
            return ESCFontSizeCode_Wide;
        } else if (ESCFontSizeInt == ESCFontSize_Tall) {
            return ESCFontSizeCode_Tall;
        } else if (ESCFontSizeInt == ESCFontSize_Big) {
            return ESCFontSizeCode_Big;
        } else if (ESCFontSizeInt == ESCFontSize_Big_2) {
            return ESCFontSizeCode_Big_2;
        } else if (ESCFontSizeInt == ESCFontSize_Big_3) {
            return ESCFontSizeCode_Big_3;
        } else if (ESCFontSizeInt == ESCFontSize_Big_4) {
            return ESCFontSizeCode_Big_4;
        } else if (ESCFontSizeInt == ESCFontSize_Big_5) {
            return ESCFontSizeCode_Big_5;
        } else if (ESCFontSizeInt == ESCFontSize_Big_6) {
            return ESCFontSizeCode_Big_6;
        } else if (ESCFontSizeInt == ESCFontSize_Black) {
            return ESCFontSizeCode_Black;
        } else if (ESCFontSizeInt == ESCFontSize_Bg_Black) {
            return ESCFontSizeCode_Bg_Black;
        } else if (ESCFontSizeInt == ESCFontSize_Red) {
            return ESCFontSizeCode_Red;
        } else if (ESCFontSizeInt == ESCFontSize_Bg_Red) {
            return ESCFontSizeCode_Bg_Red;
        } else {
            return ESCFontSizeCode_Normal;
        }
    }

    /**
     * Lists all thirteen labels in ascending code order. Positions 0 to 8 equal the codes, but
     * from position 9 on the code is one higher (position 9 holds the black label, code 10). A
     * chosen position must therefore be converted with getESCFontSizeInt on its label, not used as
     * the code directly.
     */
    public static ArrayList<String> getESCFontSizeStringList() {
        ArrayList<String> ESCFontSizeStringList = new ArrayList<>();
        ESCFontSizeStringList.add(ESCFontSizeStr_Normal);
        ESCFontSizeStringList.add(ESCFontSizeStr_Wide);
        ESCFontSizeStringList.add(ESCFontSizeStr_Tall);
        ESCFontSizeStringList.add(ESCFontSizeStr_Big);
        ESCFontSizeStringList.add(ESCFontSizeStr_Big_2);
        ESCFontSizeStringList.add(ESCFontSizeStr_Big_3);
        ESCFontSizeStringList.add(ESCFontSizeStr_Big_4);
        ESCFontSizeStringList.add(ESCFontSizeStr_Big_5);
        ESCFontSizeStringList.add(ESCFontSizeStr_Big_6);
        ESCFontSizeStringList.add(ESCFontSizeStr_Black);
        ESCFontSizeStringList.add(ESCFontSizeStr_Bg_Black);
        ESCFontSizeStringList.add(ESCFontSizeStr_Red);
        ESCFontSizeStringList.add(ESCFontSizeStr_Bg_Red);
        return ESCFontSizeStringList;
    }


    /**
     * Maps an ESC print mode code to a label read from string resources. Image mode gets one
     * label, and text mode or any other code gets the other. The Context is needed only to read
     * the strings.
     */
    public static String getESCPrintTypeStr(Context activity, int printTypeESCInt) {
        if (printTypeESCInt == printTypeESC_ImageMode) {
            return activity.getString(R.string.string_settingTitlePrintType0);
        } else if (printTypeESCInt == printTypeESC_TextMode) {
            return activity.getString(R.string.string_settingTitlePrintType2);
        }
        return activity.getString(R.string.string_settingTitlePrintType2);
    }

    /**
     * Inverse of getESCPrintTypeStr, comparing against the same two resource strings. Anything
     * else returns text mode (0), and a null string throws NullPointerException.
     */
    public static int getESCPrintTypeInt(Context activity, String printTypeESCStr) {
        if (printTypeESCStr.equals(activity.getString(R.string.string_settingTitlePrintType0))) {
            return printTypeESC_ImageMode;
        } else if (printTypeESCStr.equals(activity.getString(R.string.string_settingTitlePrintType2))) {
            return printTypeESC_TextMode;
        }
        return printTypeESC_TextMode;
    }


    /**
     * Returns the two mode labels with text first and image second, so list position equals the
     * mode code 0 or 1. connectTypeInt is not read, so every connection type gets the same two
     * choices.
     */
    public static ArrayList<String> getPrintTypeStringList(Context activity, int connectTypeInt) {
        ArrayList<String> printTypeStringList = new ArrayList<>();
        printTypeStringList.add(activity.getString(R.string.string_printerMgmtPrintType_TextMode));
        printTypeStringList.add(activity.getString(R.string.string_printerMgmtPrintType_ImageMode));
        return printTypeStringList;
    }

    /**
     * Only the image label yields image mode (1); every other string gives text mode (0).
     * connectTypeInt is not read.
     */
    public static int getPrintTypeInt(Context activity, int connectTypeInt, String printTypeStr) {
        if (printTypeStr.equals(activity.getString(R.string.string_printerMgmtPrintType_ImageMode))) {
            return printType_ImageMode;
        } else {
            return printType_TextMode;
        }
    }

    /**
     * Compares against the ESC image constant, which has the same value 1 as printType_ImageMode,
     * so it works for every connection type. Any code other than 1 shows the text label.
     */
    public static String getPrintTypeString(Context activity, int connectTypeInt, int printTypeInt) {
        if (printTypeInt == printTypeESC_ImageMode) {
            return activity.getString(R.string.string_printerMgmtPrintType_ImageMode);
        } else {
            return activity.getString(R.string.string_printerMgmtPrintType_TextMode);
        }
    }

    /**
     * Returns the display names of the invoice formats PrintInvoiceFormatManager holds for this
     * connection type and mode.
     */
    public static ArrayList<String> getInvoiceFormatListStr(int connectTypeInt, int printTypeInt) {

        return PrintInvoiceFormatManager.getDisplayNamesArrayList(connectTypeInt, printTypeInt);
    }

    /**
     * Picks the first id in the manager's array for this combination, or InvoiceFormat_Default (0)
     * when the array is empty. The default-parameter methods call it, so it uses the printer's
     * connectType and printType as they stand at that moment.
     */
    public static int getDefaultInvoiceFormatInt(int connectTypeInt, int printTypeInt) {
        int[] formatIds = PrintInvoiceFormatManager.getFormatIds(connectTypeInt, printTypeInt);
        if(formatIds.length > 0){
            return formatIds[0];
        }
        return InvoiceFormat_Default;
    }

    /**
     * Finds the format id whose display name matches the given string ignoring case, and returns
     * the first match in the map's iteration order. A null or unmatched string gives
     * InvoiceFormat_Default (0). Any exception from the manager, or from a null name in the map,
     * is caught and also gives 0.
     */
    public static int getInvoiceFormatInt(int connectTypeInt, int printTypeInt, String invoiceFormatStringInt) {

        try {
            Map<Integer, String> formatMap = PrintInvoiceFormatManager.getFormatMap(connectTypeInt, printTypeInt);
            for (Map.Entry<Integer, String> map : formatMap.entrySet()) {
                if (map.getValue().equalsIgnoreCase(invoiceFormatStringInt)) return map.getKey();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return InvoiceFormat_Default;
        }
        return InvoiceFormat_Default;
    }

    /**
     * This overload shares its name with the list method but returns a single display name for one
     * format id. If the manager throws, the literal "Default" is returned instead.
     */
    public static String getInvoiceFormatListStr(int connectTypeInt, int printTypeInt, int invoiceFormatInt){

        try {
            return PrintInvoiceFormatManager.getDisplayName(connectTypeInt, printTypeInt, invoiceFormatInt);
        } catch (Exception e) {
            e.printStackTrace();
            return "Default";
        }
    }

    /**
     * Item-format counterpart of getInvoiceFormatListStr, reading PrintInvoiceItemFormatManager.
     */
    public static ArrayList<String> getInvoiceItemFormatListStr(int connectTypeInt, int printTypeInt) {

        return PrintInvoiceItemFormatManager.getDisplayNamesArrayList(connectTypeInt, printTypeInt);
    }

    /**
     * Returns the first item-format id for the combination, or InvoiceItemFormat_Default (0) when
     * the manager lists none.
     */
    public static int getDefaultInvoiceItemFormatInt(int connectTypeInt, int printTypeInt) {

        int[] formatIds = PrintInvoiceItemFormatManager.getFormatIds(connectTypeInt, printTypeInt);
        if(formatIds.length > 0){
            return formatIds[0];
        }
        return InvoiceItemFormat_Default;
    }

    /**
     * Case-insensitive reverse lookup from an item-format display name to its id, with the same
     * fallbacks as getInvoiceFormatInt. No match, null input or any exception gives
     * InvoiceItemFormat_Default (0).
     */
    public static int getInvoiceItemFormatInt(int connectTypeInt, int printTypeInt, String openItemFormatString) {

        try {
            Map<Integer, String> formatMap = PrintInvoiceItemFormatManager.getFormatMap(connectTypeInt, printTypeInt);
            for (Map.Entry<Integer, String> map : formatMap.entrySet()) {
                if (map.getValue().equalsIgnoreCase(openItemFormatString)) return map.getKey();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return InvoiceItemFormat_Default;
        }
        return InvoiceItemFormat_Default;
    }

    /**
     * Display name for one item-format id. An exception from the manager yields the literal
     * "Default".
     */
    public static String getInvoiceItemFormatListStr(int connectTypeInt, int printTypeInt, int invoiceItemFormatInt){

        try {
            return PrintInvoiceItemFormatManager.getDisplayName(connectTypeInt, printTypeInt, invoiceItemFormatInt);
        } catch (Exception e) {
            e.printStackTrace();
            return "Default";
        }
    }

    //<editor-fold desc=" Generic (Common) Settings ">

    public static int InvoiceFormat_Default = 0;

    /**
     * Item-format fallback 0, returned by the item-format lookups on an empty list, no match or an
     * exception.
     */
    public static int InvoiceItemFormat_Default = 0;
    public static int InvoiceItemFormat_OnlyDescription = 1;

    /**
     * Copied into PrinterEntity.invoiceItemLineBreak by each of the three default-parameter
     * methods.
     */
    public static boolean InvoiceItemFormat_DefaultLineBreak = true;

    //</editor-fold>

    // <editor-fold desc=" ESC Settings ">

    public static int InvoiceFormat_ESC_TextMode_Default = 0;
    /**
     * Per-mode format ids for ESC. Text and image modes share the same numbers (0 and 3 for
     * formats, 0 and 1 for item formats), and among these constants only text mode defines item
     * format 2.
     */
    public static int InvoiceFormat_ESC_TextMode_DO_OR_INV = 3;
    public static int InvoiceItemFormat_ESC_TextMode_Default = 0;
    public static int InvoiceItemFormat_ESC_TextMode_OnlyDescription = 1;
    public static int InvoiceItemFormat_ESC_TextMode_Format2 = 2;
    public static int InvoiceFormat_ImageMode_Default = 0;
    public static int InvoiceFormat_ImageMode_DO_OR_INV = 3;
    public static int InvoiceItemFormat_ImageMode_Default = 0;
    public static int InvoiceItemFormat_ImageMode_OnlyDescription = 1;

    // </editor-fold>

    // <editor-fold desc=" Nexgo Settings ">

    public static int InvoiceFormat_Nexgo_TextMode_Default = 0;
    /**
     * Nexgo, MoreFun and Sunmi each define text-mode format 0 and item formats 0 and 1, the same
     * numbers as the generic defaults.
     */
    public static int InvoiceItemFormat_Nexgo_TextMode_Default = 0;
    public static int InvoiceItemFormat_Nexgo_TextMode_OnlyDescription = 1;

    // </editor-fold>

    // <editor-fold desc=" MoreFun Settings ">

    public static int InvoiceFormat_MoreFun_TextMode_Default = 0;
    public static int InvoiceItemFormat_MoreFun_TextMode_Default = 0;
    public static int InvoiceItemFormat_MoreFun_TextMode_OnlyDescription = 1;

    // </editor-fold>

    // <editor-fold desc=" Sunmi Settings ">

    public static int InvoiceFormat_Sunmi_TextMode_Default = 0;
    public static int InvoiceItemFormat_Sunmi_TextMode_Default = 0;
    public static int InvoiceItemFormat_Sunmi_TextMode_OnlyDescription = 1;

    // </editor-fold>

    public static int getMinimumTextModeFontSize(int connectTypeInt){
        // Lower bound for a text-mode font size setting. The unit differs by connection type: ESC
        // uses the style codes (0 to 13), MoreFun uses its size codes (0 to 2), and Nexgo and
        // Sunmi take a plain number starting at 6. An unknown connection type pins both bounds at
        // 24.
        if (connectTypeInt == connectType_BluetoothESC) {
            return ESCFontSize_Normal;
        } else if (connectTypeInt == connectType_WifiESC) {
            return ESCFontSize_Normal;
        } else if (connectTypeInt == connectType_USBESC) {
            return ESCFontSize_Normal;
        } else if (connectTypeInt == connectType_Nexgo) {
            return 6;
        } else if (connectTypeInt == connectType_Sunmi) {
            return 6;
        } else if (connectTypeInt == connectType_MoreFun) {
            return MoreFunFontSize_SMALL;
        } else {
            return 24;
        }
    }

    /**
     * Upper bound matching getMinimumTextModeFontSize: 50 for Nexgo and 96 for Sunmi. For ESC it
     * is the highest style code, Bg_Red (13), so the range 0 to 13 also contains 9, which no style
     * constant uses.
     */
    public static int getMaximumTextModeFontSize(int connectTypeInt){
        if (connectTypeInt == connectType_BluetoothESC) {
            return ESCFontSize_Bg_Red;
        } else if (connectTypeInt == connectType_WifiESC) {
            return ESCFontSize_Bg_Red;
        } else if (connectTypeInt == connectType_USBESC) {
            return ESCFontSize_Bg_Red;
        } else if (connectTypeInt == connectType_Nexgo) {
            return 50;
        } else if (connectTypeInt == connectType_Sunmi) {
            return 96;
        } else if (connectTypeInt == connectType_MoreFun) {
            return MoreFunFontSize_BIG;
        } else {
            return 24;
        }
    }

    /**
     * Chooses the bound by mode. Image mode uses the sp range 6 to 50 for every connection, text
     * mode defers to the connection-specific bound, and any other mode code returns 10.
     */
    public static int getMinimumFontSize(int connectType, int printType){
        if (printType == printType_ImageMode) {
            return AndroidFontSize_MinimumSP;
        } else if (printType == printType_TextMode) {
            return getMinimumTextModeFontSize(connectType);
        }
        return 10;
    }

    /**
     * Mirror of getMinimumFontSize. An unknown mode gives 12, so its range is 10 to 12.
     */
    public static int getMaximumFontSize(int connectType, int printType){
        if (printType == printType_ImageMode) {
            return AndroidFontSize_MaximumSP;
        } else if (printType == printType_TextMode) {
            return getMaximumTextModeFontSize(connectType);
        }

        return 12;
    }

    /**
     * Lower QR size bound in text mode: 10 for the ESC types and MoreFun, 1 for Nexgo and Sunmi,
     * and 24 for an unknown type, which gets 24 as its upper bound too.
     */
    public static int getMinimumTextModeQRSize(int connectTypeInt){
        if (connectTypeInt == connectType_BluetoothESC) {
            return 10;
        } else if (connectTypeInt == connectType_WifiESC) {
            return 10;
        } else if (connectTypeInt == connectType_USBESC) {
            return 10;
        } else if (connectTypeInt == connectType_Nexgo) {
            return 1;
        } else if (connectTypeInt == connectType_Sunmi) {
            return 1;
        } else if (connectTypeInt == connectType_MoreFun) {
            return 10;
        } else {
            return 24;
        }
    }

    /**
     * Upper QR bound. The scales differ widely: ESC and MoreFun allow 10 to 100, Nexgo 1 to 384
     * and Sunmi only 1 to 16. A size copied between connection types can therefore fall outside
     * the new range; for example, the Nexgo default 210 exceeds Sunmi's 16.
     */
    public static int getMaximumTextModeQRSize(int connectTypeInt){
        if (connectTypeInt == connectType_BluetoothESC) {
            return 100;
        } else if (connectTypeInt == connectType_WifiESC) {
            return 100;
        } else if (connectTypeInt == connectType_USBESC) {
            return 100;
        } else if (connectTypeInt == connectType_Nexgo) {
            return 384;
        } else if (connectTypeInt == connectType_Sunmi) {
            return 16;
        } else if (connectTypeInt == connectType_MoreFun) {
            return 100;
        } else {
            return 24;
        }
    }

    /**
     * Image mode uses 10 to 100 regardless of connection. An unknown mode code fixes both bounds
     * at 40.
     */
    public static int getMinimumQRSize(int connectType, int printType){
        if (printType == printType_ImageMode) {
            return 10;
        } else if (printType == printType_TextMode) {
            return getMinimumTextModeQRSize(connectType);
        }
        return 40;
    }

    public static int getMaximumQRSize(int connectType, int printType){
        if (printType == printType_ImageMode) {
            return 100;
        } else if (printType == printType_TextMode) {
            return getMaximumTextModeQRSize(connectType);
        }

        return 40;
    }

    /**
     * True only in image mode; connectType is not read.
     */
    public static boolean isCustomizeWidthImageMode(int connectType, int printType){
        return printType == printType_ImageMode;
    }

    //<editor-fold desc=" MoreFun Settings ">

    public static int MoreFunFontSize_BIG = 2;
    /**
     * MoreFun font size codes run 0 to 2. SMALL and BIG also serve as the text-mode bounds
     * returned by getMinimumTextModeFontSize and getMaximumTextModeFontSize.
     */
    public static int MoreFunFontSize_MIDDLE = 1;
    public static int MoreFunFontSize_SMALL = 0;

    /**
     * Labels for the MoreFun picker, matched exactly and case-sensitively by
     * getMoreFunFontSizeInt.
     */
    public static String MoreFunFontSizeStr_BIG = "BIG SIZE";
    public static String MoreFunFontSizeStr_MIDDLE = "MIDDLE SIZE";
    public static String MoreFunFontSizeStr_SMALL = "SMALL SIZE";

    /**
     * Unlike the ESC lookup, an unknown label falls back to MIDDLE (1) rather than the smallest
     * size. A null label throws NullPointerException.
     */
    public static int getMoreFunFontSizeInt(String MoreFunFontSizeStr) {
        if (MoreFunFontSizeStr.equals(MoreFunFontSizeStr_SMALL)) {
            return MoreFunFontSize_SMALL;
        } else if (MoreFunFontSizeStr.equals(MoreFunFontSizeStr_MIDDLE)) {
            return MoreFunFontSize_MIDDLE;
        } else if (MoreFunFontSizeStr.equals(MoreFunFontSizeStr_BIG)) {
            return MoreFunFontSize_BIG;
        } else {
            return MoreFunFontSize_MIDDLE;
        }
    }

    /**
     * The parameter holds a size code, not a string, despite its name. Codes outside 0 to 2 show
     * the MIDDLE label.
     */
    public static String getMoreFunFontSizeString(int MoreFunFontSizeStr) {
        if (MoreFunFontSizeStr == MoreFunFontSize_SMALL) {
            return MoreFunFontSizeStr_SMALL;
        } else if (MoreFunFontSizeStr == MoreFunFontSize_MIDDLE) {
            return MoreFunFontSizeStr_MIDDLE;
        } else if (MoreFunFontSizeStr == MoreFunFontSize_BIG) {
            return MoreFunFontSizeStr_BIG;
        } else {
            return MoreFunFontSizeStr_MIDDLE;
        }
    }

    /**
     * Labels in code order SMALL, MIDDLE, BIG, so here list position equals the code 0, 1 or 2.
     */
    public static ArrayList<String> getMoreFunFontSizeStringList() {
        ArrayList<String> ESCFontSizeStringList = new ArrayList<>();
        ESCFontSizeStringList.add(MoreFunFontSizeStr_SMALL);
        ESCFontSizeStringList.add(MoreFunFontSizeStr_MIDDLE);
        ESCFontSizeStringList.add(MoreFunFontSizeStr_BIG);
        return ESCFontSizeStringList;
    }

    //</editor-fold>

    public static void setDefaultParametersESC58mm(PrinterEntity Printer) {
        // Defaults for a 58 mm ESC roll. The two format ids are derived from Printer.connectType
        // and Printer.printType, so both must already be set on the entity.
        Printer.invoiceTitle = PrinterValue.InvoiceTitle_CashBill;
        Printer.invoiceQRTINTitle = PrinterValue.InvoiceQRTINTitle;
        Printer.invoiceQRValidatedTitle = PrinterValue.InvoiceQRValidatedTitle;
        Printer.invoiceItemLineBreak = PrinterValue.InvoiceItemFormat_DefaultLineBreak;
        Printer.invoiceFormat = PrinterValue.getDefaultInvoiceFormatInt(Printer.connectType, Printer.printType);
        Printer.invoiceItemFormat = PrinterValue.getDefaultInvoiceItemFormatInt(Printer.connectType, Printer.printType);

        // Logo size comes from Arith.getAmount on "100.00"; all three default-parameter methods
        // use this same value.
        Printer.logoSize = Arith.getAmount("100.00");

        // The customizable width is 62 here, against 78 in the 80 mm variant.
        Printer.printCustomizeWidth = 62;

        // Image mode takes sp sizes within the 6 to 50 range. Text mode takes ESC style codes,
        // with only the title raised to Big (3).
        if (Printer.printType == PrinterValue.printType_ImageMode) {

            Printer.companyNameFontSize = 20;
            Printer.addressFontSize = 14;
            Printer.titleFontSize = 24;
            Printer.headerFontSize = 14;
            Printer.itemFontSize = 14;
            Printer.amountFontSize = 18;
            Printer.footerFontSize = 20;
            Printer.QRSize = 100;

        } else {

            Printer.companyNameFontSize = PrinterValue.ESCFontSize_Normal;
            Printer.addressFontSize = PrinterValue.ESCFontSize_Normal;
            Printer.titleFontSize = PrinterValue.ESCFontSize_Big;
            Printer.headerFontSize = PrinterValue.ESCFontSize_Normal;
            Printer.itemFontSize = PrinterValue.ESCFontSize_Normal;
            Printer.amountFontSize = PrinterValue.ESCFontSize_Normal;
            Printer.footerFontSize = PrinterValue.ESCFontSize_Normal;
            Printer.QRSize = 40;
        }

        Printer.companyNameBold = true;
        Printer.addressBold = false;
        Printer.titleBold = true;
        Printer.headerBold = false;
        Printer.itemBold = false;
        Printer.amountBold = true;
        Printer.footerBold = true;

        Printer.bottomPaddingLines = 4;

        // Printer geometry for 58 mm: 48 units of width and 32 characters per line at 203 dpi,
        // with the windows-1252 charset. In this block the 80 mm variant differs only in width 71
        // and 48 characters per line.
        Printer.printerDpi = 203;
        Printer.printerWidth = 48;
        Printer.printerNbrCharactersPerLine = 32;
        Printer.printerCharsetEncodingName = "windows-1252";
        Printer.printerCharsetEncodingId = 16;
    }

    /**
     * Same steps as the 58 mm method. Apart from the geometry at the end, the only differences are
     * printCustomizeWidth 78 and an image-mode QR size of 60 instead of 100.
     */
    public static void setDefaultParametersESC80mm(PrinterEntity Printer) {

        Printer.invoiceTitle = PrinterValue.InvoiceTitle_CashBill;
        Printer.invoiceQRTINTitle = PrinterValue.InvoiceQRTINTitle;
        Printer.invoiceQRValidatedTitle = PrinterValue.InvoiceQRValidatedTitle;
        Printer.invoiceItemLineBreak = PrinterValue.InvoiceItemFormat_DefaultLineBreak;
        Printer.invoiceFormat = PrinterValue.getDefaultInvoiceFormatInt(Printer.connectType, Printer.printType);
        Printer.invoiceItemFormat = PrinterValue.getDefaultInvoiceItemFormatInt(Printer.connectType, Printer.printType);

        Printer.logoSize = Arith.getAmount("100.00");

        Printer.printCustomizeWidth = 78;

        if (Printer.printType == PrinterValue.printType_ImageMode) {
            Printer.companyNameFontSize = 20;
            Printer.addressFontSize = 14;
            Printer.titleFontSize = 24;
            Printer.headerFontSize = 14;
            Printer.itemFontSize = 14;
            Printer.amountFontSize = 18;
            Printer.footerFontSize = 20;
            Printer.QRSize = 60;
        } else {

            Printer.companyNameFontSize = PrinterValue.ESCFontSize_Normal;
            Printer.addressFontSize = PrinterValue.ESCFontSize_Normal;
            Printer.titleFontSize = PrinterValue.ESCFontSize_Big;
            Printer.headerFontSize = PrinterValue.ESCFontSize_Normal;
            Printer.itemFontSize = PrinterValue.ESCFontSize_Normal;
            Printer.amountFontSize = PrinterValue.ESCFontSize_Normal;
            Printer.footerFontSize = PrinterValue.ESCFontSize_Normal;
            Printer.QRSize = 40;
        }

        Printer.companyNameBold = true;
        Printer.addressBold = false;
        Printer.titleBold = true;
        Printer.headerBold = false;
        Printer.itemBold = false;
        Printer.amountBold = true;
        Printer.footerBold = true;

        Printer.bottomPaddingLines = 4;

        Printer.printerDpi = 203;
        Printer.printerWidth = 71;
        Printer.printerNbrCharactersPerLine = 48;
        Printer.printerCharsetEncodingName = "windows-1252";
        Printer.printerCharsetEncodingId = 16;
    }

    /**
     * Every branch returns 0, because the ESC, Sunmi and MoreFun text-mode constants all equal 0.
     * A new printer therefore starts in text mode whatever its connection type.
     */
    public static int getDefaultPrintType(int connectType){
        if (connectType == connectType_BluetoothESC) {
            return printTypeESC_TextMode;
        } else if (connectType == connectType_WifiESC) {
            return printTypeESC_TextMode;
        } else if (connectType == connectType_USBESC) {
            return printTypeESC_TextMode;
        } else if (connectType == connectType_Nexgo) {
            return printTypeESC_TextMode;
        } else if (connectType == connectType_Sunmi) {
            return printTypeSunmi_TextMode;
        } else if (connectType == connectType_MoreFun) {
            return printTypeMoreFun_TextMode;
        } else {
            return printTypeESC_TextMode;
        }
    }

    /**
     * Builds a fresh PrinterEntity for a connection type. connectType and printType are assigned
     * before setDefaultParametersVendor runs because that method reads both to choose format ids,
     * font sizes, QR size and padding. Swapping the order would compute those values from the
     * entity's initial field values instead.
     */
    public static PrinterEntity getDefaultPrinterValue(int connectType) {
        PrinterEntity Printer = new PrinterEntity();

        Printer.connectType = connectType;

        Printer.printType = PrinterValue.getDefaultPrintType(connectType);

        // Device name and code id start as empty strings, not null.
        Printer.deviceName = "";
        Printer.codeID = "";

        PrinterValue.setDefaultParametersVendor(Printer);

        // Invoices, settlements and reports are all enabled for printing, and auto-printing of
        // invoices and settlements is on; only printReference1 starts off.
        Printer.printReference1 = false;

        Printer.printInvoice = true;
        Printer.printSettlement = true;
        Printer.printReport = true;

        Printer.autoPrintInvoice = true;
        Printer.autoPrintSettlement = true;

        return Printer;
    }

    /**
     * Defaults for any connection type, chosen first by mode and then by vendor. Like the ESC
     * methods, it reads connectType and printType, so they must be set first. For an ESC text
     * printer it produces the same values as setDefaultParametersESC58mm.
     */
    public static void setDefaultParametersVendor(PrinterEntity Printer) {
        Printer.invoiceTitle = PrinterValue.InvoiceTitle_CashBill;
        Printer.invoiceQRTINTitle = PrinterValue.InvoiceQRTINTitle;
        Printer.invoiceQRValidatedTitle = PrinterValue.InvoiceQRValidatedTitle;
        Printer.invoiceItemLineBreak = PrinterValue.InvoiceItemFormat_DefaultLineBreak;
        Printer.invoiceFormat = PrinterValue.getDefaultInvoiceFormatInt(Printer.connectType, Printer.printType);
        Printer.invoiceItemFormat = PrinterValue.getDefaultInvoiceItemFormatInt(Printer.connectType, Printer.printType);

        Printer.logoSize = Arith.getAmount("100.00");

        Printer.printCustomizeWidth = 62;

        // Image mode uses the same sp sizes and QR size 100 as the 58 mm ESC defaults, but every
        // section is bold. The bottom padding depends on the vendor: Nexgo 0, Sunmi 6, MoreFun 3,
        // others 4.
        if (Printer.printType == PrinterValue.printType_ImageMode) {
            Printer.companyNameFontSize = 20;
            Printer.addressFontSize = 14;
            Printer.titleFontSize = 24;
            Printer.headerFontSize = 14;
            Printer.itemFontSize = 14;
            Printer.amountFontSize = 18;
            Printer.footerFontSize = 20;
            Printer.QRSize = 100;

            if (Printer.connectType == PrinterValue.connectType_Nexgo) {
                Printer.bottomPaddingLines = 0;
            } else if (Printer.connectType == PrinterValue.connectType_Sunmi) {
                Printer.bottomPaddingLines = 6;
            } else if (Printer.connectType == PrinterValue.connectType_MoreFun) {
                Printer.bottomPaddingLines = 3;
            } else {
                Printer.bottomPaddingLines = 4;
            }

            Printer.companyNameBold = true;
            Printer.addressBold = true;
            Printer.titleBold = true;
            Printer.headerBold = true;
            Printer.itemBold = true;
            Printer.amountBold = true;
            Printer.footerBold = true;
        } else {

            // In text mode each vendor has its own font unit, so the values below only make sense
            // within that vendor's range. For example, Nexgo's 32 lies within its 6 to 50 range,
            // and its QR size 210 lies within 1 to 384.
            if (Printer.connectType == PrinterValue.connectType_Nexgo) {
                Printer.companyNameFontSize = 32;
                Printer.addressFontSize = 20;
                Printer.titleFontSize = 32;
                Printer.headerFontSize = 20;
                Printer.itemFontSize = 20;
                Printer.amountFontSize = 24;
                Printer.footerFontSize = 24;

                Printer.QRSize = 210;

                Printer.bottomPaddingLines = 0;

            } else if (Printer.connectType == PrinterValue.connectType_Sunmi) {

                Printer.companyNameFontSize = 32;
                Printer.addressFontSize = 24;
                Printer.titleFontSize = 24;
                Printer.headerFontSize = 24;
                Printer.itemFontSize = 24;
                Printer.amountFontSize = 24;
                Printer.footerFontSize = 32;
                // Sunmi QR size 7 lies within its text-mode range 1 to 16, and its font sizes 24
                // and 32 lie within 6 to 96.
                Printer.QRSize = 7;

                Printer.bottomPaddingLines = 6;

            } else if (Printer.connectType == PrinterValue.connectType_MoreFun) {

                // MoreFun uses its size codes: BIG (2) for the company name and title and MIDDLE
                // (1) for the rest, with a QR size of 80 within its 10 to 100 range.
                Printer.companyNameFontSize = PrinterValue.MoreFunFontSize_BIG;
                Printer.addressFontSize = PrinterValue.MoreFunFontSize_MIDDLE;
                Printer.titleFontSize = PrinterValue.MoreFunFontSize_BIG;
                Printer.headerFontSize = PrinterValue.MoreFunFontSize_MIDDLE;
                Printer.itemFontSize = PrinterValue.MoreFunFontSize_MIDDLE;
                Printer.amountFontSize = PrinterValue.MoreFunFontSize_MIDDLE;
                Printer.footerFontSize = PrinterValue.MoreFunFontSize_MIDDLE;
                Printer.QRSize = 80;

                Printer.bottomPaddingLines = 3;

            } else {

                // Fallback for the ESC transports and any unknown code, matching the 58 mm ESC
                // text defaults.
                Printer.companyNameFontSize = PrinterValue.ESCFontSize_Normal;
                Printer.addressFontSize = PrinterValue.ESCFontSize_Normal;
                Printer.titleFontSize = PrinterValue.ESCFontSize_Big;
                Printer.headerFontSize = PrinterValue.ESCFontSize_Normal;
                Printer.itemFontSize = PrinterValue.ESCFontSize_Normal;
                Printer.amountFontSize = PrinterValue.ESCFontSize_Normal;
                Printer.footerFontSize = PrinterValue.ESCFontSize_Normal;
                Printer.QRSize = 40;

                Printer.bottomPaddingLines = 4;
            }

            // The text-mode bold pattern matches the ESC methods: company name, title, amount and
            // footer are bold, and the rest are plain.
            Printer.companyNameBold = true;
            Printer.addressBold = false;
            Printer.titleBold = true;
            Printer.headerBold = false;
            Printer.itemBold = false;
            Printer.amountBold = true;
            Printer.footerBold = true;
        }

        // The geometry is the 58 mm set (48 width, 32 characters per line) whatever the vendor or
        // mode.
        Printer.printerDpi = 203;
        Printer.printerWidth = 48;
        Printer.printerNbrCharactersPerLine = 32;
        Printer.printerCharsetEncodingName = "windows-1252";
        Printer.printerCharsetEncodingId = 16;
    }

    //<editor-fold desc=" Print layout parameters ">

    public static String getInvoiceTitleStr(String orgString, boolean CreditTerm, boolean isVoid, boolean isRefund) {
        // Builds the printed title. A null or empty stored title first becomes CASH BILL, so the
        // later steps never see null.
        String Invoicetitle = orgString;

        if (Invoicetitle == null) {
            Invoicetitle = PrinterValue.InvoiceTitle_CashBill;
        } else if (Invoicetitle.isEmpty()) {
            Invoicetitle = PrinterValue.InvoiceTitle_CashBill;
        }

        // On credit term only the exact, case-sensitive default CASH BILL becomes INVOICE; a
        // custom title such as "TAX INVOICE" or "Cash Bill" is kept.
        if (CreditTerm) {
            if (Invoicetitle.equals(InvoiceTitle_CashBill)) {
                Invoicetitle = PrinterValue.InvoiceTitle_Invoice;
            }
        }

        // Refund is prefixed before void, so void ends up leftmost. With an empty title and credit
        // term, refund and void all true, the result is "VOID REFUND INVOICE".
        if (isRefund) {
            Invoicetitle = PrinterValue.InvoiceTitle_Refund + " " + Invoicetitle;
        }

        if (isVoid) {
            Invoicetitle = PrinterValue.InvoiceTitle_VOID + " " + Invoicetitle;
        }

        return Invoicetitle;
    }

    /**
     * QR captions copied into invoiceQRTINTitle and invoiceQRValidatedTitle by each
     * default-parameter method.
     */
    public static String InvoiceQRTINTitle = "This QR is valid for 3 days to submit E-Invoice";

    public static String InvoiceQRValidatedTitle = "Validated E-Invoice, Scan to View";

    //</editor-fold>
}
