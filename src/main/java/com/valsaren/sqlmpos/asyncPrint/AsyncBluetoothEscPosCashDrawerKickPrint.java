package com.valsaren.sqlmpos.asyncPrint;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;

/** Drawer kick through a Bluetooth printer; without a connection the first paired printer is used. */
public class AsyncBluetoothEscPosCashDrawerKickPrint extends AsyncEscPosCashDrawerKickPrint {
    public AsyncBluetoothEscPosCashDrawerKickPrint(String charsetEncodingName, int charsetEncodingId, OnKickFinished onKickFinished) {
        super(charsetEncodingName, charsetEncodingId, onKickFinished);
    }

    @Override
    protected DeviceConnection resolveConnection(DeviceConnection connection) {
        return connection != null ? connection : BluetoothPrintersConnections.selectFirstPaired();
    }
}
