/*
 * Offers typed factories for the question_dont_know layout's binding. Both inflate overloads
 * funnel into ViewDataBinding.inflateInternal with the default binding component, and bind
 * attaches to an already inflated view. The concrete subclass performs the actual construction for
 * the layout id given here.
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
 * Base binding for question_dont_know. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class QuestionDontKnowBinding extends ViewDataBinding {
    /**
     * The count reaches ViewDataBinding as is; the subclass passes 0 because nothing observable is
     * tracked.
     */
    protected QuestionDontKnowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static QuestionDontKnowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<QuestionDontKnowBinding>inflateInternal(inflater, R.layout.question_dont_know, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuestionDontKnowBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent and false returns a standalone view lacking parent layout params.
        return inflate(inflater, null, false);
    }

    public static QuestionDontKnowBinding bind(@NonNull View view) {
        // The cast assumes view is the root of question_dont_know, since the binding is chosen by
        // that layout id.
        return (QuestionDontKnowBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.question_dont_know);
    }
}
