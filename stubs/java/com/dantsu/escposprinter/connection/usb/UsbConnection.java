// Stand-in for the ESC/POS printer library (not served by the registry): USB printer connection.
// Bytes go to the device's bulk OUT endpoint through UsbDeviceConnection.bulkTransfer.
package com.dantsu.escposprinter.connection.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;

public class UsbConnection extends DeviceConnection {
    private static final int TRANSFER_TIMEOUT_MS = 5000;
    private static final int MAX_TRANSFER_SIZE = 16384;

    private final UsbManager usbManager;
    private final UsbDevice usbDevice;

    public UsbConnection(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbManager = usbManager;
        this.usbDevice = usbDevice;
    }

    public UsbDevice getDevice() {
        return this.usbDevice;
    }

    @Override
    public UsbConnection connect() throws EscPosConnectionException {
        if (this.isConnected()) {
            return this;
        }
        // This stub takes the first interface of any class that has a bulk OUT endpoint, while the
        // library looks for an interface of the USB printer class.
        for (int i = 0; i < this.usbDevice.getInterfaceCount(); i++) {
            UsbInterface usbInterface = this.usbDevice.getInterface(i);
            for (int j = 0; j < usbInterface.getEndpointCount(); j++) {
                UsbEndpoint endpoint = usbInterface.getEndpoint(j);
                if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK
                        && endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
                    UsbDeviceConnection connection = this.usbManager.openDevice(this.usbDevice);
                    if (connection == null || !connection.claimInterface(usbInterface, true)) {
                        if (connection != null) {
                            connection.close();
                        }
                        throw new EscPosConnectionException("Unable to open USB device.");
                    }
                    this.outputStream = new BulkOutputStream(connection, usbInterface, endpoint);
                    return this;
                }
            }
        }
        throw new EscPosConnectionException("USB device has no bulk OUT endpoint.");
    }

    @Override
    public UsbConnection disconnect() {
        this.closeOutputStream();
        return this;
    }

    /** Writes to one bulk OUT endpoint; close() releases the interface and the device. */
    private static class BulkOutputStream extends OutputStream {
        private final UsbDeviceConnection connection;
        private final UsbInterface usbInterface;
        private final UsbEndpoint endpoint;

        BulkOutputStream(UsbDeviceConnection connection, UsbInterface usbInterface, UsbEndpoint endpoint) {
            this.connection = connection;
            this.usbInterface = usbInterface;
            this.endpoint = endpoint;
        }

        @Override
        public void write(int b) throws IOException {
            this.write(new byte[]{(byte) b}, 0, 1);
        }

        @Override
        public void write(byte[] bytes, int offset, int length) throws IOException {
            while (length > 0) {
                byte[] chunk = new byte[Math.min(length, MAX_TRANSFER_SIZE)];
                System.arraycopy(bytes, offset, chunk, 0, chunk.length);
                if (this.connection.bulkTransfer(this.endpoint, chunk, chunk.length, TRANSFER_TIMEOUT_MS) < 0) {
                    throw new IOException("USB bulk transfer failed.");
                }
                offset += chunk.length;
                length -= chunk.length;
            }
        }

        @Override
        public void close() {
            this.connection.releaseInterface(this.usbInterface);
            this.connection.close();
        }
    }
}
