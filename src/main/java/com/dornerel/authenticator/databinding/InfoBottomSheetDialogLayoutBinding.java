/*
 * Offers the binding for the info_bottom_sheet_dialog_layout layout through two inflate overloads
 * and a bind method, each passing the default binding component to the library.
 */
package com.dornerel.authenticator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.authenticator.R;

/**
 * Base binding for info_bottom_sheet_dialog_layout. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class InfoBottomSheetDialogLayoutBinding extends ViewDataBinding {
    /**
     * The count of observable objects a subclass tracks goes straight to ViewDataBinding.
     */
    protected InfoBottomSheetDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static InfoBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the returned root is not
        // yet in the hierarchy.
        return ViewDataBinding.<InfoBottomSheetDialogLayoutBinding>inflateInternal(inflater, R.layout.info_bottom_sheet_dialog_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InfoBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached.
        return inflate(inflater, null, false);
    }

    public static InfoBottomSheetDialogLayoutBinding bind(@NonNull View view) {
        return (InfoBottomSheetDialogLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.info_bottom_sheet_dialog_layout);
    }
}
