/*
 * Shows the main layout on a secondary display as a Presentation dialog. onCreate inflates the
 * layout, sets its root as the content view and keeps its image view in imageView so callers can
 * set the picture; both fields stay null until then.
 */
package com.valsaren.sqlmpos.ui.componments;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;

import com.google.android.material.imageview.ShapeableImageView;
import com.valsaren.sqlmpos.databinding.PresentationMainBinding;

/**
 * Customer display shown on the second screen while the app is idle: the company logo only.
 */
public class MainPresentation extends Presentation {

    public PresentationMainBinding binding;
    public ShapeableImageView imageView;

    public MainPresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PresentationMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The same view object as binding.mainPresentationImageView, not a copy.
        imageView = binding.mainPresentationImageView;
    }
}
