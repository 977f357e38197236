/*
 * Handles the OkHttp reply to a void request. A network failure or a non-2xx status posts an error
 * toast. A 2xx body is parsed as XML for its Status: 0 marks curBill voided, saves it on a worker
 * thread, updates the title, may auto-print, posts the bill to the server and shows a success
 * toast. Any other Status shows the rejected toast, and exceptions show the exception toast.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.util.Log;

import com.valsaren.sqlmpos.MainActivity;

import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

class VoidIpayCallback implements Callback {
    final VoidPasscodeListener parent;

    VoidIpayCallback(final VoidPasscodeListener parent) {
        super();
        this.parent = parent;
    }

    @Override
    public void onFailure(final Call call, final IOException ex) {
        Log.d("void IPAY88", ex.toString());
        this.parent.clickListener.fragment.requireActivity().runOnUiThread(new ShowVoidErrorRunnable(this, ex));
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        if (response.isSuccessful()) {
            try {
                // A body can be read only once, so it is kept as a string for both parsing and
                // storing in void_respone.
                final String responseBody = response.body().string();
                Log.d("Void IPAY88 res", responseBody);
                final XmlPullParserFactory parserFactory = XmlPullParserFactory.newInstance();
                // Namespace awareness makes getName() return the local name, so Status matches
                // even when the element carries a prefix.
                parserFactory.setNamespaceAware(true);
                final XmlPullParser pullParser = parserFactory.newPullParser();
                pullParser.setInput(new StringReader(responseBody));
                String nextText = null;
                // Read the text of the Status element until the end of the document
                for (int eventType = pullParser.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = pullParser.next()) {
                    // If several Status elements appear, the last one wins.
                    if (eventType == XmlPullParser.START_TAG && "Status".equals(pullParser.getName())) {
                        nextText = pullParser.nextText();
                        Log.d("XMLParser", "Status: " + nextText);
                    }
                }
                // Status 0 means the void was accepted
                if (nextText != null && Integer.parseInt(nextText) == 0) {
                    // curBill is updated in memory first, so UpdateCashVoidTitleRunnable can show
                    // the cashier and time without re-reading the database.
                    this.parent.clickListener.fragment.curBill.void_respone = responseBody;
                    this.parent.clickListener.fragment.curBill.voided = true;
                    this.parent.clickListener.fragment.curBill.voidCashier = ((MainActivity)this.parent.clickListener.fragment.requireActivity()).mainViewModel.POSProfile.cashier;
                    final long currentTimeMillis = System.currentTimeMillis();
                    final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                    final Date date = new Date(currentTimeMillis);
                    this.parent.clickListener.fragment.curBill.voidDatetime = simpleDateFormat.format(date);
                    final Thread thread = new Thread(new SaveVoidToDbRunnable(this, simpleDateFormat, date, responseBody));
                    thread.start();
                    // join() blocks this callback thread until the row is saved, so the title
                    // update, printing and server post come only after the write. An interrupt
                    // lands in the catch below.
                    thread.join();
                    this.parent.clickListener.fragment.requireActivity().runOnUiThread(new UpdateCashVoidTitleRunnable(this));
                    if (((MainActivity)this.parent.clickListener.fragment.requireActivity()).mainViewModel.POSProfile.autoPrint) {
                        this.parent.clickListener.fragment.printInvoice(true);
                    }
                    this.parent.clickListener.fragment.postBillToServer();
                    this.parent.clickListener.fragment.requireActivity().runOnUiThread(new ShowVoidSuccessRunnable(this));
                }
                else {
                    this.parent.clickListener.fragment.requireActivity().runOnUiThread(new ShowVoidRejectedRunnable(this));
                }
            }
            catch (Exception ex) {
                Log.d("Void IPAY88 res", ex.toString());
                this.parent.clickListener.fragment.requireActivity().runOnUiThread(new ShowVoidExceptionRunnable(this, ex));
            }
        }
        else {
            // The unsuccessful response is closed to release its connection, since its body is
            // never read.
            response.close();
            this.parent.clickListener.fragment.requireActivity().runOnUiThread(new ShowVoidHttpErrorRunnable(this));
        }
    }
}
