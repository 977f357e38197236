/*
 * Shows the invoice layout on a secondary display as a Presentation dialog. binding is null until
 * the presentation is shown and onCreate has inflated the layout and set its root as the content
 * view.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import com.valsaren.sqlmpos.databinding.PresentationInvoiceBinding;

/**
 * Customer display of the finished invoice; InvoiceFragment puts the rendered invoice bitmap into
 * binding.invoicePresentationInvoice.
 */
public class InvoicePresentation extends Presentation {

    public PresentationInvoiceBinding binding;

    public InvoicePresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the presentation's own inflater, whose context belongs to the secondary display.
        binding = PresentationInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
