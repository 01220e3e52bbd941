package com.dornerel.mcommerce.android.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

/**
 * Binding adapters of the shopping program's layouts.
 */
public final class CustomBindingAdapters {

    private CustomBindingAdapters() {
    }

    /** Sets the view's start margin to marginStart pixels. */
    @BindingAdapter("layout_marginStart")
    public static void setMarginStart(View view, float marginStart) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).setMarginStart(Math.round(marginStart));
            view.setLayoutParams(params);
        }
    }
}
