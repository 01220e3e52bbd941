/*
 * Inflates or binds the question_header layout and returns a binding that holds its heading
 * TextView. Each public overload without a component passes DataBindingUtil.getDefaultComponent()
 * on to its deprecated twin, which does the work through ViewDataBinding. No variables or
 * observers are set up here.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

/**
 * Base binding for question_header, the section heading row of the medical questionnaire. It
 * exposes the heading's text view; the adapter sets its text and declares no variables.
 */
public abstract class QuestionHeaderBinding extends ViewDataBinding {
    /**
     * Set once by the subclass constructor from the mapped views; callers write the heading text
     * into it.
     */
    @NonNull
    public final TextView headerName;

    protected QuestionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerName = headerName;
    }

    @NonNull
    public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever DataBindingUtil.setDefaultComponent last stored, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<QuestionHeaderBinding>inflateInternal(inflater, R.layout.question_header, root, attachToRoot, component);
    }

    @NonNull
    public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller must add the returned root to a
        // view group itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static QuestionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<QuestionHeaderBinding>inflateInternal(inflater, R.layout.question_header, null, false, component);
    }

    public static QuestionHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static QuestionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from question_header; the layout id tells the mapper which
        // binding class to build.
        return (QuestionHeaderBinding)bind(component, view, R.layout.question_header);
    }
}
