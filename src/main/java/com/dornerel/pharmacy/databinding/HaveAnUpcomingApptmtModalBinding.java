/*
 * Gives have_an_upcoming_apptmt_modal a typed binding class. Both inflate methods and bind pass
 * R.layout.have_an_upcoming_apptmt_modal with DataBindingUtil's default component to
 * ViewDataBinding and return the result as this type. The class adds no fields, so any view must
 * be reached through getRoot.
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
 * Base binding for have_an_upcoming_apptmt_modal. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class HaveAnUpcomingApptmtModalBinding extends ViewDataBinding {
    protected HaveAnUpcomingApptmtModalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static HaveAnUpcomingApptmtModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root before the binding is
        // returned.
        return ViewDataBinding.<HaveAnUpcomingApptmtModalBinding>inflateInternal(inflater, R.layout.have_an_upcoming_apptmt_modal, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HaveAnUpcomingApptmtModalBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes in the XML are not applied.
        return inflate(inflater, null, false);
    }

    public static HaveAnUpcomingApptmtModalBinding bind(@NonNull View view) {
        // A view from a different layout yields a binding of another type, and this cast then
        // throws.
        return (HaveAnUpcomingApptmtModalBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.have_an_upcoming_apptmt_modal);
    }
}
