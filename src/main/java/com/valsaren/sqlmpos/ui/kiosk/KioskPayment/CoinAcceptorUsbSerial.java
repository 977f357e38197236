package com.valsaren.sqlmpos.ui.kiosk.KioskPayment;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbManager;

import com.hoho.android.usbserial.driver.UsbSerialDriver;
import com.hoho.android.usbserial.driver.UsbSerialPort;
import com.hoho.android.usbserial.driver.UsbSerialProber;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Android USB-host transport for the coin acceptor, using the
 * usb-serial-for-android library.
 *
 * Caller is responsible for obtaining UsbManager + permission before
 * calling {@link #open}.
 */
public class CoinAcceptorUsbSerial {

    private final UsbDeviceConnection connection;
    private final UsbSerialPort port;
    private volatile boolean closed = false;

    private CoinAcceptorUsbSerial(UsbDeviceConnection connection, UsbSerialPort port) {
        this.connection = connection;
        this.port = port;
    }

    /**
     * Opens the first serial port on {@code device} and configures it as
     * 8N1 at {@code baudRate}. USB permission must already be granted.
     */
    public static CoinAcceptorUsbSerial open(UsbManager usbManager,
                                             UsbDevice device,
                                             int baudRate) throws IOException {
        UsbSerialDriver driver = UsbSerialProber.getDefaultProber().probeDevice(device);
        if (driver == null) {
            throw new IOException("No USB-serial driver matches device "
                    + device.getVendorId() + ":" + device.getProductId()
                    + " (chip not in default prober's table)");
        }
        List<UsbSerialPort> ports = driver.getPorts();
        if (ports.isEmpty()) {
            throw new IOException("Driver reports no ports");
        }
        // Only the first port is ever used.
        UsbSerialPort port = ports.get(0);
        UsbDeviceConnection connection = usbManager.openDevice(device);
        if (connection == null) {
            throw new IOException("UsbManager.openDevice returned null — permission revoked?");
        }

        try {
            port.open(connection);
            port.setParameters(baudRate, UsbSerialPort.DATABITS_8, UsbSerialPort.STOPBITS_1,
                    UsbSerialPort.PARITY_NONE);
        } catch (Exception e) {
            // Both are released here because the caller never receives an instance it could close.
            try { port.close(); } catch (Exception ignored) {}
            connection.close();
            throw new IOException("Failed to configure USB serial port: " + e.getMessage(), e);
        }

        return new CoinAcceptorUsbSerial(connection, port);
    }

    /**
     * Purges stale input, writes {@code frame} and reads the response until a
     * read returns no data. Throws if nothing was received.
     */
    public synchronized byte[] sendFrame(byte[] frame, int timeoutMs) throws IOException {
        if (closed) throw new IOException("USB serial port already closed");

        // Flush stale input before sending. Drivers that don't support
        // purgeHwBuffers fall back to draining the input manually.
        try { port.purgeHwBuffers(true, true); } catch (UnsupportedOperationException ignored) {
            byte[] drain = new byte[64];
            try {
                // The 1 ms timeout stops the drain as soon as the input goes idle. Read errors
                // here are swallowed so the send still goes ahead.
                while (port.read(drain, 1) > 0) {
                    // keep reading until the buffer is empty
                }
            } catch (IOException ignored2) {}
        }

        port.write(frame, timeoutMs);

        ByteArrayOutputStream response = new ByteArrayOutputStream();
        byte[] buf = new byte[256];

        // There is no length or terminator check: the response ends at the first read that returns
        // no bytes within timeoutMs, so every call waits at least one extra timeout after the last
        // byte arrives.
        while (true) {
            int n;
            try {
                n = port.read(buf, timeoutMs);
            } catch (IOException e) {
                // A read error after some bytes have arrived ends the response, so the partial
                // reply is returned rather than lost. An error before any byte is rethrown.
                if (response.size() > 0) break;
                throw e;
            }
            if (n <= 0) break;
            response.write(buf, 0, n);
        }

        byte[] result = response.toByteArray();
        if (result.length == 0) throw new IOException("No response from device.");
        return result;
    }

    public synchronized void close() {
        // Close is idempotent. Afterwards sendFrame throws instead of touching the released port.
        if (closed) return;
        closed = true;
        try { port.close(); } catch (Exception ignored) {}
        try { connection.close(); } catch (Exception ignored) {}
    }

    /**
     * Parses a "VID:PID" string of decimal numbers. Returns null if
     * malformed.
     */
    public static int[] parseVidPid(String vidPid) {
        if (vidPid == null) return null;
        int colon = vidPid.indexOf(':');
        // Rejects a missing colon, a leading colon (empty VID) and a trailing colon (empty PID).
        // For example, "1027:24577" gives {1027, 24577}, and spaces around each number are
        // trimmed.
        if (colon <= 0 || colon == vidPid.length() - 1) return null;
        try {
            int vid = Integer.parseInt(vidPid.substring(0, colon).trim());
            int pid = Integer.parseInt(vidPid.substring(colon + 1).trim());
            return new int[]{vid, pid};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Finds a currently-attached USB device matching {@code vidPid}, or null
     * if none is present.
     */
    public static UsbDevice findDevice(UsbManager usbManager, String vidPid) {
        int[] parsed = parseVidPid(vidPid);
        if (parsed == null) return null;
        // Returns the first match, so with several identical devices attached the map's iteration
        // order decides which one is used.
        for (UsbDevice device : usbManager.getDeviceList().values()) {
            if (device.getVendorId() == parsed[0] && device.getProductId() == parsed[1]) {
                return device;
            }
        }
        return null;
    }
}
