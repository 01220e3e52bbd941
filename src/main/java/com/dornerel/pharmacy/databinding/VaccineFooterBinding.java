/*
 * Gives access to the vaccine_footer layout's binding, either by inflating the layout or by
 * binding an already inflated view. All three entry points use the default binding component.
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
 * Base binding for vaccine_footer. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class VaccineFooterBinding extends ViewDataBinding {
    protected VaccineFooterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static VaccineFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates through the data binding library, so the returned object is the
        // concrete binding for vaccine_footer. With attachToRoot true, the new view is added to
        // root.
        return ViewDataBinding.<VaccineFooterBinding>inflateInternal(inflater, R.layout.vaccine_footer, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VaccineFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the view stays detached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    public static VaccineFooterBinding bind(@NonNull View view) {
        // The cast relies on the view's layout being vaccine_footer, since the binding comes from
        // this layout id.
        return (VaccineFooterBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.vaccine_footer);
    }
}
