/*
 * Holds the submission result that the result fragment shows, scoped to that fragment so it
 * survives view recreation. The fragment fills it once from the submission page, then reads the
 * lists with getValue rather than observing them. It updates the counters on the main thread after
 * each poll.
 */
package com.valsaren.sqlmpos.ui.eInvoice.eInvoiceSubmissionResult;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.valsaren.sqlmpos.database.InOutHD.BillEntity;
import com.valsaren.sqlmpos.ui.eInvoice.eInvoiceClass.EInvoiceErrorResponse;

import java.util.ArrayList;

public class EInvoiceSubmissionResultViewModel extends ViewModel {
    /**
     * Copied from the submission page and sent with each status query.
     */
    public String submissionUID;
    public String submissionDateTime;
    /**
     * Number of accepted invoices still validating; polling continues while it is above zero.
     */
    public int totalValidating;
    /**
     * Recounted on each poll from the latest document summary, not added to across polls.
     */
    public int totalValid, totalInValid;
    /**
     * these three store the parameters passed from the submission page
     * */

    private final MutableLiveData<ArrayList<BillEntity>> invoiceAccepted = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<BillEntity>> invoiceRejected = new MutableLiveData<>();
    private final MutableLiveData<ArrayList<EInvoiceErrorResponse>> errorResponseRejected = new MutableLiveData<>();
    public EInvoiceSubmissionResultViewModel() {
    }

    /**
     * setValue has to be called on the main thread, which holds for the fragment's onCreate.
     */
    public void setInvoiceAcceptedList(ArrayList<BillEntity> billEntities){
        this.invoiceAccepted.setValue(billEntities);
    }

    public LiveData<ArrayList<BillEntity>> getInvoiceAcceptedList(){
        return invoiceAccepted;
    }

    public void setInvoiceRejectedList(ArrayList<BillEntity> billEntities){
        this.invoiceRejected.setValue(billEntities);
    }

    public LiveData<ArrayList<BillEntity>> getInvoiceRejectedList(){
        return invoiceRejected;
    }

    public void setErrorResponseRejectedList(ArrayList<EInvoiceErrorResponse> responses){
        this.errorResponseRejected.setValue(responses);
    }

    public LiveData<ArrayList<EInvoiceErrorResponse>> getErrorResponseRejectedList(){
        return errorResponseRejected;
    }
}
