package com.hoho.android.usbserial.driver;

// Part of the usb-serial-for-android stand-in (com.hoho.android.usbserial): a driver for a device
// that speaks the USB CDC-ACM serial class, written from the USB CDC specification. Its one port
// claims the interface holding the bulk IN and OUT endpoints, sets the line coding on the
// communication interface (if the device has one) and reads and writes with bulk transfers.

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class CdcAcmSerialDriver implements UsbSerialDriver {
    private final UsbDevice device;
    private final UsbSerialPort port = new Port();

    public CdcAcmSerialDriver(UsbDevice device) {
        this.device = device;
    }

    @Override
    public UsbDevice getDevice() {
        return device;
    }

    @Override
    public List<UsbSerialPort> getPorts() {
        return Collections.singletonList(port);
    }

    private class Port implements UsbSerialPort {
        private static final int SET_LINE_CODING = 0x20;
        private static final int CLASS_INTERFACE_OUT = 0x21;
        private UsbDeviceConnection connection;
        private UsbInterface dataInterface;
        private UsbInterface commInterface;
        private UsbEndpoint in;
        private UsbEndpoint out;

        @Override
        public void open(UsbDeviceConnection connection) throws IOException {
            if (this.connection != null) throw new IOException("Already open");
            for (int i = 0; i < device.getInterfaceCount(); i++) {
                UsbInterface intf = device.getInterface(i);
                if (intf.getInterfaceClass() == UsbConstants.USB_CLASS_COMM && commInterface == null) {
                    commInterface = intf;
                }
                UsbEndpoint bulkIn = null, bulkOut = null;
                for (int e = 0; e < intf.getEndpointCount(); e++) {
                    UsbEndpoint ep = intf.getEndpoint(e);
                    if (ep.getType() != UsbConstants.USB_ENDPOINT_XFER_BULK) continue;
                    if (ep.getDirection() == UsbConstants.USB_DIR_IN) bulkIn = ep;
                    else bulkOut = ep;
                }
                if (bulkIn != null && bulkOut != null && dataInterface == null) {
                    dataInterface = intf;
                    in = bulkIn;
                    out = bulkOut;
                }
            }
            if (dataInterface == null) throw new IOException("No bulk IN/OUT interface found");
            if (!connection.claimInterface(dataInterface, true)) {
                throw new IOException("Could not claim data interface");
            }
            this.connection = connection;
        }

        @Override
        public void setParameters(int baudRate, int dataBits, int stopBits, int parity) throws IOException {
            checkOpen();
            if (commInterface == null) return;
            // CDC line coding: baud rate (little endian), stop bits code (0 = 1 bit, 2 = 2 bits),
            // parity code, data bits.
            byte[] coding = {
                    (byte) baudRate, (byte) (baudRate >> 8), (byte) (baudRate >> 16), (byte) (baudRate >> 24),
                    (byte) (stopBits == STOPBITS_1 ? 0 : 2), (byte) parity, (byte) dataBits};
            int sent = connection.controlTransfer(CLASS_INTERFACE_OUT, SET_LINE_CODING, 0,
                    commInterface.getId(), coding, coding.length, 5000);
            if (sent < 0) throw new IOException("Setting line coding failed");
        }

        @Override
        public void purgeHwBuffers(boolean purgeWriteBuffers, boolean purgeReadBuffers) {
            throw new UnsupportedOperationException("CDC-ACM has no buffer purge request");
        }

        @Override
        public int read(byte[] dest, int timeoutMs) throws IOException {
            checkOpen();
            int n = connection.bulkTransfer(in, dest, dest.length, timeoutMs);
            return Math.max(n, 0);
        }

        @Override
        public void write(byte[] src, int timeoutMs) throws IOException {
            checkOpen();
            int offset = 0;
            while (offset < src.length) {
                int n = connection.bulkTransfer(out, src, offset, src.length - offset, timeoutMs);
                if (n <= 0) throw new IOException("Write failed after " + offset + " bytes");
                offset += n;
            }
        }

        @Override
        public void close() throws IOException {
            if (connection == null) throw new IOException("Already closed");
            connection.releaseInterface(dataInterface);
            connection = null;
            dataInterface = null;
            commInterface = null;
        }

        private void checkOpen() throws IOException {
            if (connection == null) throw new IOException("Port not open");
        }
    }
}
