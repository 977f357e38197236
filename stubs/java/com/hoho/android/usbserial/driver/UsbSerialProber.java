// Stand-in for usb-serial-for-android's prober (com.hoho.android.usbserial), which the registry
// does not serve: matches an attached USB device, by vendor and product id, to a driver. The
// stand-in knows no chips of its own; its table starts empty and a driver is added with addDriver
// (a test's driver).
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class UsbSerialProber {
    private static final UsbSerialProber DEFAULT = new UsbSerialProber();
    private final Map<String, Function<UsbDevice, UsbSerialDriver>> table = new ConcurrentHashMap<>();

    public static UsbSerialProber getDefaultProber() {
        return DEFAULT;
    }

    public void addDriver(int vendorId, int productId, Function<UsbDevice, UsbSerialDriver> factory) {
        table.put(vendorId + ":" + productId, factory);
    }

    /** The driver for the device, or null when no driver is known for its ids. */
    public UsbSerialDriver probeDevice(UsbDevice device) {
        Function<UsbDevice, UsbSerialDriver> factory =
                table.get(device.getVendorId() + ":" + device.getProductId());
        return factory == null ? null : factory.apply(device);
    }
}
