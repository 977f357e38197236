/*
 * Holds a fixed lookup of invoice item line formats, keyed by printer connection type, then print
 * type, then format id, with a display label at each leaf. The static block builds it once, on
 * class initialization, and dumps it to standard output; the public static getters then only read
 * it. Every connection type listed by PrinterValue gets one image-mode format. The three ESC
 * connection types also get three text-mode formats, and Nexgo, Sunmi and MoreFun get two.
 * getFormatIds and getDisplayNames read the same leaf map, so their results pair up by index.
 */
package com.valsaren.sqlmpos.ui.printerMgmt;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The static FORMATS table uses HashMaps at the connection and print-type levels, so those iterate
 * in no fixed order. Only each leaf's order is defined, by how that leaf was filled.
 */
public class PrintInvoiceItemFormatManager {

    // 核心格式映射：连接类型 → 打印类型 → 格式ID → 显示名称
    private static final Map<Integer, Map<Integer, Map<Integer, String>>> FORMATS = new HashMap<>();

    static {
        // 所有连接类型都支持图片模式
        for (Integer connectionType : PrinterValue.getConnectionTypeIntList()) {
            // computeIfAbsent makes the per-connection map once, and the text-mode blocks below
            // reuse it, so image mode is kept beside text mode.
            Map<Integer, Map<Integer, String>> imageModeFormats =
                    FORMATS.computeIfAbsent(connectionType, k -> new HashMap<>());

            Map<Integer, String> pdfImageTypes = new LinkedHashMap<>();
            pdfImageTypes.put(PrinterValue.InvoiceItemFormat_ImageMode_Default, "Default");
            // Image mode offers only Default for item lines, and each connection type receives its
            // own LinkedHashMap copy.
            imageModeFormats.put(PrinterValue.printType_ImageMode, new LinkedHashMap<>(pdfImageTypes));
        }

        // 支持ESC_textMode打印
        // Bluetooth
        // USB
        // WiFi
        // 三个类型配置一样的
        {
            // The put order here, Default, Format1, Format2, is the order in which the ESC
            // text-mode labels and ids come back.
            Map<Integer, String> escInvoiceFormat_TextMode = new LinkedHashMap<>();
            escInvoiceFormat_TextMode.put(PrinterValue.InvoiceItemFormat_ESC_TextMode_Default, "Default");// Default
            escInvoiceFormat_TextMode.put(PrinterValue.InvoiceItemFormat_ESC_TextMode_OnlyDescription, "Format1");// Format1
            escInvoiceFormat_TextMode.put(PrinterValue.InvoiceItemFormat_ESC_TextMode_Format2, "Format2");// Format2
            int[] connectionTypes = {
                    PrinterValue.connectType_BluetoothESC,
                    PrinterValue.connectType_WifiESC,
                    PrinterValue.connectType_USBESC
            };
            for (int connectionType : connectionTypes) {
                Map<Integer, Map<Integer, String>> connectionTypeFormats =
                        FORMATS.computeIfAbsent(connectionType, k -> new HashMap<>());
                // Each ESC connection type gets a separate copy under printType_TextMode, so
                // changing one leaf leaves the other two alone.
                connectionTypeFormats.put(PrinterValue.printType_TextMode, new LinkedHashMap<>(escInvoiceFormat_TextMode));
            }

        }
        // Nexgo
        // Sunmi
        // MoreFun
        // 三个类型配置一样的
        {
            // This source is a HashMap, so the copy below takes whatever order HashMap iteration
            // gives its two entries, not the order of the put calls. Ids and labels still pair by
            // index, because both getters read the same copy.
            Map<Integer, String> escInvoiceFormat_TextMode = new HashMap<>();
            escInvoiceFormat_TextMode.put(PrinterValue.InvoiceItemFormat_Default, "Default");
            escInvoiceFormat_TextMode.put(PrinterValue.InvoiceItemFormat_OnlyDescription, "Format1");
            int[] connectionTypes = {
                    PrinterValue.connectType_Nexgo,
                    PrinterValue.connectType_Sunmi,
                    PrinterValue.connectType_MoreFun
            };
            for (int connectionType : connectionTypes) {
                // Creates a map only when getConnectionTypeIntList did not already list this type.
                // Such a type would have text mode but no image mode.
                Map<Integer, Map<Integer, String>> connectionTypeFormats =
                        FORMATS.computeIfAbsent(connectionType, k -> new HashMap<>());
                connectionTypeFormats.put(PrinterValue.printType_TextMode, new LinkedHashMap<>(escInvoiceFormat_TextMode));
            }

        }
        // The dump runs once, the first time any member of this class is used.
        debugPrintAllFormats();
    }

    /**
     * 获取指定连接类型和打印类型对应的所有显示名称
     */
    public static ArrayList<String> getDisplayNamesArrayList(int connectionType, int printType) {
        ArrayList<String> formatIds = new ArrayList<>();
        // Goes through getFormatMap, so an unknown connection or print type yields an empty,
        // mutable list, never null.
        for (Map.Entry<Integer, String> entry : getFormatMap(connectionType, printType).entrySet()) {
            formatIds.add(entry.getValue());
        }
        return formatIds;
    }

    // 获取所有display name
    public static List<String> getDisplayNames(int connectionType, int printType) {
        Map<Integer, Map<Integer, String>> connectionFormats = FORMATS.get(connectionType);
        if (connectionFormats == null) {
            // This empty list is immutable, whereas a known pair returns a fresh ArrayList the
            // caller may change.
            return java.util.Collections.emptyList();
        }
        Map<Integer, String> formats = connectionFormats.get(printType);
        if (formats == null) {
            return java.util.Collections.emptyList();
        }
        // Labels follow leaf order, matching getFormatIds. For BluetoothESC text mode, index 1 is
        // InvoiceItemFormat_ESC_TextMode_OnlyDescription there and Format1 here.
        return new ArrayList<>(formats.values());
    }

    // 获取所有format type
    public static int[] getFormatIds(int connectionType, int printType) {
        Map<Integer, Map<Integer, String>> connectionFormats = FORMATS.get(connectionType);
        if (connectionFormats == null) return new int[0];
        Map<Integer, String> formats = connectionFormats.get(printType);
        if (formats == null) return new int[0];

        // The array is sized from the leaf, so every slot is filled once as keys are unboxed in
        // leaf order.
        int[] ids = new int[formats.size()];
        int i = 0;
        for (int formatId : formats.keySet()) {
            ids[i++] = formatId;
        }
        return ids;
    }

    // 根据format type获取对应的display name
    public static String getDisplayName(int connectionType, int printType, int formatId) {
        Map<Integer, Map<Integer, String>> connectionFormats = FORMATS.get(connectionType);
        // Returning null at any level means no label exists for that connection type, print type
        // and format id together.
        if (connectionFormats == null) return null;
        Map<Integer, String> formats = connectionFormats.get(printType);
        if (formats == null) return null;
        return formats.get(formatId);
    }

    // 获取指定连接类型支持的打印类型
    public static Set<Integer> getSupportedPrintTypes(int connectionType) {
        Map<Integer, Map<Integer, String>> connectionFormats = FORMATS.get(connectionType);
        // This is the live key set of the internal map, not a copy. Removing from it would delete
        // that print type from FORMATS.
        return connectionFormats != null ? connectionFormats.keySet() : java.util.Collections.emptySet();
    }

    public static Map<Integer, String> getFormatMap(int connectionType, int printType) {
        Map<Integer, Map<Integer, String>> connectionFormats = FORMATS.get(connectionType);
        if (connectionFormats == null) {
            return java.util.Collections.emptyMap();
        }
        Map<Integer, String> formatMap = connectionFormats.get(printType);
        // The read-only wrapper still reflects the internal leaf map; it is a view, not a
        // snapshot.
        return formatMap != null ? java.util.Collections.unmodifiableMap(formatMap) : java.util.Collections.emptyMap();
    }


    /**
     * 添加新的格式配置
     */
    private static void putFormat(int connectionType, int printType, Map<Integer, String> data) {
        Map<Integer, Map<Integer, String>> connectionFormats =
                FORMATS.computeIfAbsent(connectionType, k -> new HashMap<>());
        // Overwrites any leaf already stored for this print type and keeps a reference to data
        // rather than copying it.
        connectionFormats.put(printType, data);
    }


    public static void debugPrintAllFormats() {
        System.out.println("===== 完整FORMATS结构打印开始 =====");

        // 遍历所有连接类型
        for (Map.Entry<Integer, Map<Integer, Map<Integer, String>>> connectionEntry : FORMATS.entrySet()) {
            int connectionType = connectionEntry.getKey();
            String connectionName = getConnectTypeName(connectionType); // 获取连接类型名称
            System.out.println("\n[连接类型] " + connectionName + " (ID=" + connectionType + ")");

            // 遍历该连接类型下的所有打印类型
            Map<Integer, Map<Integer, String>> printTypes = connectionEntry.getValue();
            // The static block never stores a null or empty map, but the checks let the dump print
            // a warning and continue.
            if (printTypes == null || printTypes.isEmpty()) {
                System.out.println("  ⚠️ 无打印类型数据");
                continue;
            }

            for (Map.Entry<Integer, Map<Integer, String>> printTypeEntry : printTypes.entrySet()) {
                int printType = printTypeEntry.getKey();
                String printTypeName = getPrintTypeName(printType); // 获取打印类型名称
                System.out.println("  ├─ [打印类型] " + printTypeName + " (ID=" + printType + ")");

                // 遍历该打印类型下的所有格式
                Map<Integer, String> formats = printTypeEntry.getValue();
                if (formats == null || formats.isEmpty()) {
                    System.out.println("  │   ⚠️ 无格式数据");
                    continue;
                }

                for (Map.Entry<Integer, String> formatEntry : formats.entrySet()) {
                    // One line per format, id then label, in the leaf's own order.
                    System.out.printf("  │   ├─ %d: %s\n", formatEntry.getKey(), formatEntry.getValue());
                }
            }
        }

        System.out.println("===== 打印结束 =====");
    }

    /**
     * 获取连接类型名称（通过反射从PrinterValue中查找）
     */
    private static String getConnectTypeName(int connectType) {
        try {
            // Looks through PrinterValue's declared fields for an int field that has this value
            // and the connectType_ prefix. The first match in getDeclaredFields order is used.
            Field[] fields = PrinterValue.class.getDeclaredFields();
            for (Field field : fields) {
                if (field.getType() == int.class && field.getInt(null) == connectType
                        && field.getName().startsWith("connectType_")) {
                    // Removes the prefix, so connectType_USBESC prints as USBESC.
                    return field.getName().replace("connectType_", "");
                }
            }
        } catch (Exception e) {
            // An exception from any field read, for example getInt(null) on a non-static field,
            // stops the scan and leads to the unknown label.
            e.printStackTrace();
        }
        return "未知类型";
    }

    /**
     * 获取打印类型名称（通过反射从PrinterValue中查找）
     */
    private static String getPrintTypeName(int printType) {
        try {
            Field[] fields = PrinterValue.class.getDeclaredFields();
            for (Field field : fields) {
                if (field.getType() == int.class && field.getInt(null) == printType
                        && field.getName().startsWith("printType_")) {
                    // Same lookup with the printType_ prefix, so printType_ImageMode prints as
                    // ImageMode.
                    return field.getName().replace("printType_", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "未知类型";
    }

}
