/*
 * Inflates the dialog_unified_vaccineinfo layout, or binds a view already inflated from it, each
 * time through the default binding component, and returns the result typed as this class.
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
 * Base binding for dialog_unified_vaccineinfo. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class DialogUnifiedVaccineinfoBinding extends ViewDataBinding {
    protected DialogUnifiedVaccineinfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * When attachToRoot is true the new view is added to root; when false, root, if given, only
     * shapes its layout params.
     */
    @NonNull
    public static DialogUnifiedVaccineinfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DialogUnifiedVaccineinfoBinding>inflateInternal(inflater, R.layout.dialog_unified_vaccineinfo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root and false attach leave the view detached with no parent layout params.
     */
    @NonNull
    public static DialogUnifiedVaccineinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of this layout for the cast to hold.
     */
    public static DialogUnifiedVaccineinfoBinding bind(@NonNull View view) {
        return (DialogUnifiedVaccineinfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_unified_vaccineinfo);
    }
}
