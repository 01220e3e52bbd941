/*
 * Offers typed helpers that inflate or attach the question_yes_no_text_box layout and return its
 * binding. Both inflate overloads reach ViewDataBinding.inflateInternal with DataBindingUtil's
 * default component, and bind wraps a view inflated elsewhere. The concrete subclass supplies the
 * instance for the layout id named here.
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
 * Base binding for question_yes_no_text_box. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class QuestionYesNoTextBoxBinding extends ViewDataBinding {
    /**
     * The local field count passes straight up, and the subclass gives 0 because it watches no
     * observables.
     */
    protected QuestionYesNoTextBoxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static QuestionYesNoTextBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<QuestionYesNoTextBoxBinding>inflateInternal(inflater, R.layout.question_yes_no_text_box, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuestionYesNoTextBoxBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view comes back detached and has no
        // parent layout params.
        return inflate(inflater, null, false);
    }

    public static QuestionYesNoTextBoxBinding bind(@NonNull View view) {
        // The binding is built from this layout id, so view has to be a question_yes_no_text_box
        // root for the cast to succeed.
        return (QuestionYesNoTextBoxBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.question_yes_no_text_box);
    }
}
