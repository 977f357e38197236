/*
 * Opens the coin acceptor described by an InformationEntity's USB and Modbus settings and gives
 * blocking one-shot operations on it. Instances come only from open, since the constructor is
 * private. Each method builds one Modbus RTU frame with CoinAcceptorModbus and sends it through
 * CoinAcceptorUsbSerial.sendFrame with READ_TIMEOUT_MS. For reads, it decodes the reply. Calls
 * wait for the round trip on the caller's thread, and close releases the port.
 */
package com.valsaren.sqlmpos.ui.kiosk.KioskPayment;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.valsaren.sqlmpos.database.Information.InformationEntity;

import java.io.IOException;

/**
 * Coin acceptor (Modbus RTU over USB) client.
 * <p>
 * Thin wrapper over {@link CoinAcceptorModbus} register reads/writes using {@link CoinAcceptorUsbSerial}.
 */
public class CoinAcceptorPlc implements AutoCloseable {
    private final CoinAcceptorUsbSerial port;
    private final int unitId;

    private CoinAcceptorPlc(CoinAcceptorUsbSerial port, int unitId) {
        this.port = port;
        this.unitId = unitId;
    }

    /**
     * Throws IOException, without opening anything, when the VID/PID setting is null or empty,
     * when no matching device is attached, or when USB permission has not been granted.
     */
    public static CoinAcceptorPlc open(Context context, InformationEntity counter) throws IOException {
        String vidPid = counter.coinAcceptorUsbVidPid;
        if (vidPid == null || vidPid.isEmpty()) {
            throw new IOException("USB device not configured");
        }

        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        UsbDevice usbDevice = CoinAcceptorUsbSerial.findDevice(usbManager, vidPid);
        if (usbDevice == null) {
            throw new IOException("USB device not found");
        }
        if (!usbManager.hasPermission(usbDevice)) {
            throw new IOException("USB permission not granted");
        }

        // A baud rate or unit id of zero or less falls back to 9600 or unit 1.
        int baud = counter.coinAcceptorBaud > 0 ? counter.coinAcceptorBaud : CoinAcceptorConfig.DEFAULT_BAUD;
        int unitId = counter.coinAcceptorUnitId > 0 ? counter.coinAcceptorUnitId : CoinAcceptorConfig.DEFAULT_UNIT_ID;

        CoinAcceptorUsbSerial port = CoinAcceptorUsbSerial.open(usbManager, usbDevice, baud);
        return new CoinAcceptorPlc(port, unitId);
    }

    public double readBalance() throws IOException {
        byte[] req = CoinAcceptorModbus.buildReadHoldingRegister(
                unitId,
                CoinAcceptorConfig.READ_BALANCE_ADDR,
                CoinAcceptorConfig.READ_AMOUNT_QTY
        );
        // Balance is read as a signed 16-bit register.
        long raw = CoinAcceptorModbus.extractSignedAmountFromResponse(port.sendFrame(req, CoinAcceptorConfig.READ_TIMEOUT_MS));
        // Converts minor units to major units, for example a raw 250 becomes 2.5 and a raw -10
        // becomes -0.1.
        return raw / (double) CoinAcceptorConfig.AMOUNT_DIVISOR;
    }

    public int readStatus() throws IOException {
        byte[] req = CoinAcceptorModbus.buildReadHoldingRegister(
                unitId,
                CoinAcceptorConfig.READ_STATUS_ADDR,
                CoinAcceptorConfig.READ_AMOUNT_QTY
        );
        return CoinAcceptorModbus.extractSingleRegisterFromResponse(port.sendFrame(req, CoinAcceptorConfig.READ_TIMEOUT_MS));
    }

    public void writeTargetAmount(int value) throws IOException {
        // The value is masked to 16 bits, so 70000 is written as 4464 and -1 as 65535.
        byte[] req = CoinAcceptorModbus.buildWriteSingleRegister(
                unitId,
                CoinAcceptorConfig.WRITE_TARGET_AMOUNT_ADDR,
                value & 0xFFFF
        );
        // The reply is not parsed here, so this method reports failure only through an exception
        // from sendFrame.
        port.sendFrame(req, CoinAcceptorConfig.READ_TIMEOUT_MS);
    }

    public void reset() throws IOException {
        byte[] req = CoinAcceptorModbus.buildWriteSingleCoil(
                unitId,
                CoinAcceptorConfig.RESET_COIL_ADDR,
                true
        );
        port.sendFrame(req, CoinAcceptorConfig.READ_TIMEOUT_MS);
    }

    @Override
    public void close() {
        port.close();
    }
}
