// Stand-in for the ESC/POS printer library (not served by the registry): lists the attached USB
// devices that expose a printer-class interface.
package com.dantsu.escposprinter.connection.usb;

import android.content.Context;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import java.util.ArrayList;

public class UsbPrintersConnections {
    private final Context context;

    public UsbPrintersConnections(Context context) {
        this.context = context;
    }

    /** Null when the device has no USB service; otherwise one connection per attached printer. */
    public UsbConnection[] getList() {
        UsbManager usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
        if (usbManager == null) {
            return null;
        }
        ArrayList<UsbConnection> printers = new ArrayList<>();
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                    printers.add(new UsbConnection(usbManager, device));
                    break;
                }
            }
        }
        return printers.toArray(new UsbConnection[0]);
    }
}
