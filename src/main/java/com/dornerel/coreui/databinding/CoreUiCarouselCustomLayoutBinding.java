/*
 * Provides typed entry points for inflating core_ui_carousel_custom_layout or binding an existing
 * view of it, plus the one container view it exposes. The overloads without a component add the
 * library's default component and delegate to the deprecated overloads that take one. Those hand
 * the layout id to the data-binding library, which builds the concrete binding for it and returns
 * it cast to this type.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

/**
 * Base binding for core_ui_carousel_custom_layout, the carousel row that hosts a caller's own
 * view. It exposes the container (parent) that the adapter adds that view to.
 */
public abstract class CoreUiCarouselCustomLayoutBinding extends ViewDataBinding {
    /**
     * Final and set once by the constructor from the view the subclass found, so it names the same
     * container for the binding's whole life.
     */
    @NonNull
    public final FrameLayout parent;

    protected CoreUiCarouselCustomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout parent
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parent = parent;
    }

    @NonNull
    public static CoreUiCarouselCustomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component; the deprecated overload does the inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoreUiCarouselCustomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<CoreUiCarouselCustomLayoutBinding>inflateInternal(inflater, R.layout.core_ui_carousel_custom_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CoreUiCarouselCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CoreUiCarouselCustomLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CoreUiCarouselCustomLayoutBinding>inflateInternal(inflater, R.layout.core_ui_carousel_custom_layout, null, false, component);
    }

    public static CoreUiCarouselCustomLayoutBinding bind(@NonNull View view) {
        // Uses the default component, as the inflate overloads do.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CoreUiCarouselCustomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (CoreUiCarouselCustomLayoutBinding)bind(component, view, R.layout.core_ui_carousel_custom_layout);
    }
}
