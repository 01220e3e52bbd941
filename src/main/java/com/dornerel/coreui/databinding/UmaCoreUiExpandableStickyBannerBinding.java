/*
 * Entry points for uma_core_ui_expandable_sticky_banner: inflate builds the views and binds them,
 * bind wraps a root built earlier, and both use DataBindingUtil's default component.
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
 * Base binding for uma_core_ui_expandable_sticky_banner. Only the module's mapper names this layout, so it binds no views and
 * declares no variables.
 */
public abstract class UmaCoreUiExpandableStickyBannerBinding extends ViewDataBinding {
    /**
     * The count passed up sizes the base class's table of watched observables.
     */
    protected UmaCoreUiExpandableStickyBannerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static UmaCoreUiExpandableStickyBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated root is added to root before the binding is
        // returned.
        return ViewDataBinding.<UmaCoreUiExpandableStickyBannerBinding>inflateInternal(inflater, R.layout.uma_core_ui_expandable_sticky_banner, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UmaCoreUiExpandableStickyBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root's layout params are not applied and the view is returned
        // detached.
        return inflate(inflater, null, false);
    }

    public static UmaCoreUiExpandableStickyBannerBinding bind(@NonNull View view) {
        // The mapper builds the binding from the layout id; the cast narrows its return type.
        return (UmaCoreUiExpandableStickyBannerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.uma_core_ui_expandable_sticky_banner);
    }
}
