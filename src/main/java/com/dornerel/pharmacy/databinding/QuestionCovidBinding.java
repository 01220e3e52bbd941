/*
 * Supplies the static ways to obtain a binding for the question_covid layout: by fresh inflation
 * through ViewDataBinding.inflateInternal, or by attaching to a view that is already inflated.
 * Every path uses DataBindingUtil's default component, and the generated subclass creates the
 * instance.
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
 * Base binding for question_covid. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class QuestionCovidBinding extends ViewDataBinding {
    /**
     * The local field count is passed up unchanged; the subclass gives 0 because it registers no
     * observables.
     */
    protected QuestionCovidBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static QuestionCovidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<QuestionCovidBinding>inflateInternal(inflater, R.layout.question_covid, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QuestionCovidBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view comes back unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    public static QuestionCovidBinding bind(@NonNull View view) {
        // The library builds the binding by layout id, so the cast only succeeds for a root of
        // question_covid.
        return (QuestionCovidBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.question_covid);
    }
}
