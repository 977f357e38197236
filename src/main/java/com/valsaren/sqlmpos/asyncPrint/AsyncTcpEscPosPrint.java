package com.valsaren.sqlmpos.asyncPrint;

import android.content.Context;

/** Print task for network printers; the job carries its TcpConnection. */
public class AsyncTcpEscPosPrint extends AsyncEscPosPrint {
    public AsyncTcpEscPosPrint(Context context, OnPrintFinished onPrintFinished, boolean disconnectAfterPrint) {
        super(context, onPrintFinished, disconnectAfterPrint);
    }
}
