/*
 * Typed binding entry points for the confirmation_insurance_item layout. The static methods give
 * ViewDataBinding this layout's id and the default binding component, and it builds the concrete
 * subclass. The subclass keeps the dirty state.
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
 * Base binding for confirmation_insurance_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class ConfirmationInsuranceItemBinding extends ViewDataBinding {
    /**
     * Forwards the component, the inflated root and the observed-field count to ViewDataBinding.
     * Only subclasses call it.
     */
    protected ConfirmationInsuranceItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * attachToRoot decides whether the new view is added to root. If not, root only lends layout
     * parameters.
     */
    @NonNull
    public static ConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ConfirmationInsuranceItemBinding>inflateInternal(inflater, R.layout.confirmation_insurance_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached and without a parent, so no parent layout parameters are applied.
     */
    @NonNull
    public static ConfirmationInsuranceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a view of this layout that is already inflated. The cast needs the default component to
     * map the layout to this class.
     */
    public static ConfirmationInsuranceItemBinding bind(@NonNull View view) {
        return (ConfirmationInsuranceItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.confirmation_insurance_item);
    }
}
