// Stand-in for usb-serial-for-android's port type (com.hoho.android.usbserial), which the registry
// does not serve: one serial port of a USB device, opened on a UsbDeviceConnection, set to a baud
// rate and frame format, then read and written with timeouts in milliseconds.
package com.hoho.android.usbserial.driver;

import android.hardware.usb.UsbDeviceConnection;

import java.io.IOException;

public interface UsbSerialPort {
    int DATABITS_8 = 8;
    int STOPBITS_1 = 1;
    int PARITY_NONE = 0;

    void open(UsbDeviceConnection connection) throws IOException;

    void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException;

    /** Throws UnsupportedOperationException where the device cannot flush its buffers. */
    void purgeHwBuffers(boolean purgeWriteBuffers, boolean purgeReadBuffers) throws IOException;

    /** Returns the number of bytes read, 0 when nothing arrived within the timeout. */
    int read(byte[] dest, int timeoutMs) throws IOException;

    void write(byte[] src, int timeoutMs) throws IOException;

    void close() throws IOException;
}
