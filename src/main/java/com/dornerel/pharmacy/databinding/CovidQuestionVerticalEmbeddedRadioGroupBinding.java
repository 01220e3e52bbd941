/*
 * Typed entry points for the covid_question_vertical_embedded_radio_group layout. The static
 * inflate and bind methods pass ViewDataBinding the layout id and the default binding component,
 * and it builds the concrete binding. The concrete subclass holds the binding state, so callers
 * need only these methods.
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
 * Base binding for covid_question_vertical_embedded_radio_group. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class CovidQuestionVerticalEmbeddedRadioGroupBinding extends ViewDataBinding {
    /**
     * Forwards the binding component, the inflated root and the number of observed local fields to
     * ViewDataBinding. Only subclasses construct it.
     */
    protected CovidQuestionVerticalEmbeddedRadioGroupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * If attachToRoot is true, the new view is added to root. Otherwise root only provides layout
     * parameters.
     */
    @NonNull
    public static CovidQuestionVerticalEmbeddedRadioGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CovidQuestionVerticalEmbeddedRadioGroupBinding>inflateInternal(inflater, R.layout.covid_question_vertical_embedded_radio_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the view is inflated detached with no parent layout
     * parameters.
     */
    @NonNull
    public static CovidQuestionVerticalEmbeddedRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view of this layout that is already inflated. The cast needs the default component
     * to map the layout to this type.
     */
    public static CovidQuestionVerticalEmbeddedRadioGroupBinding bind(@NonNull View view) {
        return (CovidQuestionVerticalEmbeddedRadioGroupBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.covid_question_vertical_embedded_radio_group);
    }
}
