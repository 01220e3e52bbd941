/*
 * Gives layout_have_an_appointment a typed binding class. The static inflate and bind methods pass
 * R.layout.layout_have_an_appointment and DataBindingUtil's default component to ViewDataBinding
 * and cast what comes back. No views or variables are exposed beyond getRoot.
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
 * Base binding for layout_have_an_appointment. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class LayoutHaveAnAppointmentBinding extends ViewDataBinding {
    protected LayoutHaveAnAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static LayoutHaveAnAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root before the binding is
        // returned.
        return ViewDataBinding.<LayoutHaveAnAppointmentBinding>inflateInternal(inflater, R.layout.layout_have_an_appointment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutHaveAnAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view stays detached, and its root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    public static LayoutHaveAnAppointmentBinding bind(@NonNull View view) {
        // The cast holds only for a view inflated from this layout.
        return (LayoutHaveAnAppointmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_have_an_appointment);
    }
}
