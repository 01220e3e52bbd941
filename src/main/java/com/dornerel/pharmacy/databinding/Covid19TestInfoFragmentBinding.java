/*
 * Typed entry points for the covid_19_test_info_fragment layout. inflate and bind give
 * ViewDataBinding the layout id and the default binding component, and it creates the concrete
 * binding. Dirty tracking lives in the subclass.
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
 * Base binding for covid_19_test_info_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class Covid19TestInfoFragmentBinding extends ViewDataBinding {
    /**
     * Passes the component, root view and observed local-field count to ViewDataBinding unchanged.
     * Only subclasses call it.
     */
    protected Covid19TestInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the view stays detached.
     */
    @NonNull
    public static Covid19TestInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<Covid19TestInfoFragmentBinding>inflateInternal(inflater, R.layout.covid_19_test_info_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Without a parent, no parent layout parameters are applied to the inflated root.
     */
    @NonNull
    public static Covid19TestInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a view of this layout that is already inflated. The cast expects the default component
     * to map the layout to this class.
     */
    public static Covid19TestInfoFragmentBinding bind(@NonNull View view) {
        return (Covid19TestInfoFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.covid_19_test_info_fragment);
    }
}
