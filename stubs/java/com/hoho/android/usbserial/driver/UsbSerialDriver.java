// Stand-in for usb-serial-for-android's driver type (com.hoho.android.usbserial), which the
// registry does not serve: the serial ports a matched USB device offers.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDevice;

import java.util.List;

public interface UsbSerialDriver {
    UsbDevice getDevice();

    List<UsbSerialPort> getPorts();
}
