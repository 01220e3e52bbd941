/*
 * Typed entry points for multiple_image_rv_single_item: inflate makes the views and bind wraps an
 * existing root, both with the default binding component, and the mapper picks the concrete
 * subclass from the layout id.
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
 * Base binding for multiple_image_rv_single_item. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class MultipleImageRvSingleItemBinding extends ViewDataBinding {
    protected MultipleImageRvSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MultipleImageRvSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component last set on DataBindingUtil, or null if none
        // was set.
        return ViewDataBinding.<MultipleImageRvSingleItemBinding>inflateInternal(inflater, R.layout.multiple_image_rv_single_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MultipleImageRvSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are dropped and the view comes back
        // unattached.
        return inflate(inflater, null, false);
    }

    public static MultipleImageRvSingleItemBinding bind(@NonNull View view) {
        // The view must come from this layout; the cast narrows the ViewDataBinding that the
        // mapper returns.
        return (MultipleImageRvSingleItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.multiple_image_rv_single_item);
    }
}
