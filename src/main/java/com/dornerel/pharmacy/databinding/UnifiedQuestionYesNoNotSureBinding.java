/*
 * Inflates or binds the unified_question_yes_no_not_sure layout through the data binding library's
 * default component. Both inflate overloads end in inflateInternal. bind wraps a view already
 * inflated from this layout and casts whatever binding the library returns.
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
 * Base binding for unified_question_yes_no_not_sure. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class UnifiedQuestionYesNoNotSureBinding extends ViewDataBinding {
    /**
     * The local field count passes straight through, and the subclass in this package calls this
     * constructor with zero.
     */
    protected UnifiedQuestionYesNoNotSureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static UnifiedQuestionYesNoNotSureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<UnifiedQuestionYesNoNotSureBinding>inflateInternal(inflater, R.layout.unified_question_yes_no_not_sure, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UnifiedQuestionYesNoNotSureBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the tree detached. Its root's layout
        // params are not resolved against any parent.
        return inflate(inflater, null, false);
    }

    public static UnifiedQuestionYesNoNotSureBinding bind(@NonNull View view) {
        return (UnifiedQuestionYesNoNotSureBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.unified_question_yes_no_not_sure);
    }
}
