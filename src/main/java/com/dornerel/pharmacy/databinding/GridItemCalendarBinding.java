/*
 * Gives grid_item_calendar a typed binding class. Its static inflate and bind methods hand
 * R.layout.grid_item_calendar and DataBindingUtil's default component to ViewDataBinding and cast
 * what comes back to this type. Nothing is stored here beyond the base class's own state.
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
 * Base binding for grid_item_calendar. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class GridItemCalendarBinding extends ViewDataBinding {
    protected GridItemCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static GridItemCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<GridItemCalendarBinding>inflateInternal(inflater, R.layout.grid_item_calendar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GridItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater drops the root's layout_ attributes, and the view is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    public static GridItemCalendarBinding bind(@NonNull View view) {
        // view must be the root of an inflated grid_item_calendar; a binding of another type makes
        // the cast throw.
        return (GridItemCalendarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.grid_item_calendar);
    }
}
