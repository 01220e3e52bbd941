/*
 * Exposes the badge layout's only view, its root text, as a final typed field and provides the
 * static ways to obtain a binding for it. The inflate overloads inflate the badge layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing root. Both let data
 * binding build the concrete class from the layout id. Overloads without a component fall back to
 * DataBindingUtil's default one.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

/**
 * Base binding for uma_tag_badge, the content of UMATagBadgeView: the badge text, which is the
 * layout's root.
 */
public abstract class UmaTagBadgeBinding extends ViewDataBinding {
    /**
     * Because it is the root, this is the same view getRoot returns; the text and any style set on
     * it make up the whole badge.
     */
    @NonNull
    public final AppCompatTextView umaTagBadgeText;

    protected UmaTagBadgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView umaTagBadgeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.umaTagBadgeText = umaTagBadgeText;
    }

    @NonNull
    public static UmaTagBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UmaTagBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<UmaTagBadgeBinding>inflateInternal(inflater, R.layout.uma_tag_badge, root, attachToRoot, component);
    }

    @NonNull
    public static UmaTagBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UmaTagBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root text view keeps none of its XML layout_ attributes until it is
        // added to one.
        return ViewDataBinding.<UmaTagBadgeBinding>inflateInternal(inflater, R.layout.uma_tag_badge, null, false, component);
    }

    public static UmaTagBadgeBinding bind(@NonNull View view) {
        // Builds a binding over an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UmaTagBadgeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (UmaTagBadgeBinding)bind(component, view, R.layout.uma_tag_badge);
    }
}
