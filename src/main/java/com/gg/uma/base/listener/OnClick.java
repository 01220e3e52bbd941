package com.gg.uma.base.listener;

import android.view.View;

/**
 * Click callbacks of list rows and bound views. A row calls the form that carries what it knows
 * (the model, its position, a tag naming the control, the clicked view); implementers override
 * the forms they handle, the others do nothing.
 */
public interface OnClick<T> {

    default void onClick(T dataModel, int pos, String tag, View view) {
    }

    default void onClick(View view, T dataModel) {
    }

    default void onClick(T dataModel) {
    }

    default void onClick(int pos, String tag) {
    }
}
