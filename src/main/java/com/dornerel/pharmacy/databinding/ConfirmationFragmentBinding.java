/*
 * Typed entry points for the confirmation_fragment layout. The inflate and bind methods pass this
 * layout's id and the default binding component to ViewDataBinding, which creates the concrete
 * binding. All binding state lives in the subclass.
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
 * Base binding for confirmation_fragment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ConfirmationFragmentBinding extends ViewDataBinding {
    /**
     * Only subclasses construct it; the arguments go unchanged to ViewDataBinding.
     */
    protected ConfirmationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * With attachToRoot true, the new view is added to root. With false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ConfirmationFragmentBinding>inflateInternal(inflater, R.layout.confirmation_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the inflated root gets no layout parameters from one.
     */
    @NonNull
    public static ConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds a view that is already inflated; the cast expects the default component to map this
     * layout to this type.
     */
    public static ConfirmationFragmentBinding bind(@NonNull View view) {
        return (ConfirmationFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.confirmation_fragment);
    }
}
