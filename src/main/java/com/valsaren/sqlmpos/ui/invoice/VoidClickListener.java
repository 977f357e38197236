/*
 * Handles a dialog button that starts a void. It closes any passcode dialog and remark popup still
 * open on the fragment, then opens a fresh passcode dialog whose entry is checked by a
 * VoidPasscodeListener bound to this listener.
 */
package com.valsaren.sqlmpos.ui.invoice;

import android.content.DialogInterface;

import com.valsaren.sqlmpos.R;
import com.valsaren.sqlmpos.ui.componments.passcodeDialogUtill.PasscodeDialog;

/** Asks for the passcode before the current bill is voided. */
class VoidClickListener implements android.content.DialogInterface.OnClickListener {
    final InvoiceFragment fragment;
    VoidClickListener(InvoiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(fragment.passcodeDialog != null)
            fragment.passcodeDialog.dismiss();
        if(fragment.invoiceRemarkPopWin != null)
            fragment.invoiceRemarkPopWin.dismiss();

        // A new dialog is stored on the fragment each time, because later steps dismiss it through
        // fragment.passcodeDialog.
        fragment.passcodeDialog = new PasscodeDialog(fragment.requireContext());
        // Only the title and hint are set, and the other three texts are null.
        fragment.passcodeDialog.setText(fragment.getString(R.string.string_hintVoidBill),fragment.getString(R.string.string_generalPlsEnterPassword),null, null, null)
                .setListener(new VoidPasscodeListener(this));

        fragment.passcodeDialog.show();
    }
}
