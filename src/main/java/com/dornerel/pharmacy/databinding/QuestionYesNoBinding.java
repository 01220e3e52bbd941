/*
 * Hands out bindings for the question_yes_no layout, either by inflating it through
 * ViewDataBinding.inflateInternal or by wrapping a view that already exists. Each path uses
 * DataBindingUtil's default component. The concrete subclass does the construction for the layout
 * id named here.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

/**
 * Base binding for question_yes_no. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class QuestionYesNoBinding extends ViewDataBinding {
    /**
     * The count is passed through to ViewDataBinding; the subclass gives 0 because it observes no
     * fields.
     */
    protected QuestionYesNoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static QuestionYesNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<QuestionYesNoBinding>inflateInternal(inflater, R.layout.question_yes_no, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuestionYesNoBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns a detached view with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static QuestionYesNoBinding bind(@NonNull View view) {
        // The library builds the binding for this layout id, so the cast needs view to be a
        // question_yes_no root.
        return (QuestionYesNoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.question_yes_no);
    }
}
