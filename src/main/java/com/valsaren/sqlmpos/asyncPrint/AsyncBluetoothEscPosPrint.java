package com.valsaren.sqlmpos.asyncPrint;

import android.content.Context;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothPrintersConnections;

/** Print task for Bluetooth printers; a job without a connection goes to the first paired printer. */
public class AsyncBluetoothEscPosPrint extends AsyncEscPosPrint {
    public AsyncBluetoothEscPosPrint(Context context, OnPrintFinished onPrintFinished, boolean disconnectAfterPrint) {
        super(context, onPrintFinished, disconnectAfterPrint);
    }

    @Override
    protected DeviceConnection resolveConnection(DeviceConnection connection) {
        return connection != null ? connection : BluetoothPrintersConnections.selectFirstPaired();
    }
}
