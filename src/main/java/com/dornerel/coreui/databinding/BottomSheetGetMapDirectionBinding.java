/*
 * Provides typed entry points for inflating bottom_sheet_get_map_direction or binding a view
 * already built from it. Each path ends in the data-binding library, which picks the concrete
 * binding for the layout id and returns it cast to this base type.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

/**
 * Base binding for bottom_sheet_get_map_direction. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class BottomSheetGetMapDirectionBinding extends ViewDataBinding {
    /**
     * _localFieldCount is how many observable fields the subclass tracks; the subclass passes 0.
     */
    protected BottomSheetGetMapDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static BottomSheetGetMapDirectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<BottomSheetGetMapDirectionBinding>inflateInternal(inflater, R.layout.bottom_sheet_get_map_direction, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetGetMapDirectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and attachToRoot false, the root comes back detached, with no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    public static BottomSheetGetMapDirectionBinding bind(@NonNull View view) {
        // The cast holds only when view is this layout's root.
        return (BottomSheetGetMapDirectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bottom_sheet_get_map_direction);
    }
}
