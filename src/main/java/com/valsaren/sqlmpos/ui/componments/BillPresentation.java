package com.valsaren.sqlmpos.ui.componments;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import com.valsaren.sqlmpos.databinding.PresentationBillBinding;
import com.valsaren.sqlmpos.ui.invoice.InvoiceListAdapter;

/**
 * Customer display of the bill being rung up. BillFragment fills the views and sets the adapter
 * over its item list; binding is null until the presentation has been shown.
 */
public class BillPresentation extends Presentation {

    public PresentationBillBinding binding;
    public InvoiceListAdapter adapter;

    public BillPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PresentationBillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }
}
