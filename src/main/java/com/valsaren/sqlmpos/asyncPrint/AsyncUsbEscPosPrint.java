/*
 * Fills in a missing print connection with the first USB printer the system lists, using the
 * task's Context to enumerate them.
 */
package com.valsaren.sqlmpos.asyncPrint;

import android.content.Context;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.connection.usb.UsbConnection;
import com.dantsu.escposprinter.connection.usb.UsbPrintersConnections;

/** Print task for USB printers; a job without a connection goes to the first attached USB printer. */
public class AsyncUsbEscPosPrint extends AsyncEscPosPrint {
    public AsyncUsbEscPosPrint(Context context, OnPrintFinished onPrintFinished, boolean disconnectAfterPrint) {
        super(context, onPrintFinished, disconnectAfterPrint);
    }

    @Override
    protected DeviceConnection resolveConnection(DeviceConnection connection) {
        Context context = this.weakContext.get();
        // A connection carried by the job always wins. If the Context has been collected, null is
        // returned and print reports FINISH_NO_PRINTER.
        if (connection != null || context == null) {
            return connection;
        }
        UsbConnection[] usbConnections = new UsbPrintersConnections(context).getList();
        // A null or empty list also gives null.
        return usbConnections != null && usbConnections.length > 0 ? usbConnections[0] : null;
    }
}
