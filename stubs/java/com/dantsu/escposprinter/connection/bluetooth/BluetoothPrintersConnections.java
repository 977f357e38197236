// Stand-in for the ESC/POS printer library (not served by the registry): lists the paired
// Bluetooth devices that can be printers (imaging or uncategorized class, or no class reported).
package com.dantsu.escposprinter.connection.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;
import java.util.Set;

@SuppressLint("MissingPermission")
public class BluetoothPrintersConnections {

    /** Null when there is no Bluetooth adapter; otherwise one connection per paired printer. */
    public BluetoothConnection[] getList() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null) {
            return null;
        }
        Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
        ArrayList<BluetoothConnection> printers = new ArrayList<>();
        if (bondedDevices != null) {
            for (BluetoothDevice device : bondedDevices) {
                BluetoothClass deviceClass = device.getBluetoothClass();
                if (deviceClass == null
                        || deviceClass.getMajorDeviceClass() == BluetoothClass.Device.Major.IMAGING
                        || deviceClass.getMajorDeviceClass() == BluetoothClass.Device.Major.UNCATEGORIZED) {
                    printers.add(new BluetoothConnection(device));
                }
            }
        }
        return printers.toArray(new BluetoothConnection[0]);
    }

    /** First paired printer, or null when there is none. */
    public static BluetoothConnection selectFirstPaired() {
        BluetoothConnection[] printers = new BluetoothPrintersConnections().getList();
        return printers != null && printers.length > 0 ? printers[0] : null;
    }
}
