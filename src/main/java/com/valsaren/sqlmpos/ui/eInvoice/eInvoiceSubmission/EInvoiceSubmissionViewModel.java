/*
 * Holds e-invoice submission state that outlives a single view: the date range strings written by
 * the submission fragment, a submission UID and timestamp, and observable lists of accepted bills,
 * rejected bills and rejection errors. The setters use LiveData.setValue, so they must be called
 * on the main thread. clearData resets everything except the date range.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmission;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceErrorResponse;

import java.util.ArrayList;

public class EInvoiceSubmissionViewModel extends ViewModel {
    /**
     * Stored as "yyyy/MM/dd" strings and null until the fragment seeds them; clearData leaves them
     * unchanged.
     */
    public String DateFrom;
    public String DateTo;
    public String submissionUID;
    public String submissionDateTime;
    /**
     * Exposed only as read-only LiveData, so observers can't push values.
     */
    private final MutableLiveData<ArrayList<BillEntity>> invoiceAccepted = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<BillEntity>> invoiceRejected = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<EInvoiceErrorResponse>> errorResponseRejected = new MutableLiveData<>();

    public void setInvoiceAcceptedList( ArrayList<BillEntity> input) {
        invoiceAccepted.setValue(input);
    }
    public LiveData<ArrayList<BillEntity>> getInvoiceAcceptedList() {
        return invoiceAccepted;
    }

    public void setInvoiceRejectedList(ArrayList<BillEntity> input) {
        invoiceRejected.setValue(input);
    }
    public LiveData<ArrayList<BillEntity>> getInvoiceRejectedList() {
        return invoiceRejected;
    }

    public void setErrorResponseRejectedList(ArrayList<EInvoiceErrorResponse> input) {
        errorResponseRejected.setValue(input);
    }
    public LiveData<ArrayList<EInvoiceErrorResponse>> getErrorResponseRejectedList() {
        return errorResponseRejected;
    }

    /**
     * Observers receive null after this call, so they must handle a null list.
     */
    public void clearData() {
        submissionUID = null;
        submissionDateTime = null;
        if (invoiceAccepted != null) {
            invoiceAccepted.setValue(null);
        }
        if (invoiceRejected != null) {
            invoiceRejected.setValue(null);
        }
        if (errorResponseRejected != null) {
            errorResponseRejected.setValue(null);
        }
    }
}
