/*
 * Gives typed access to the redeem box layout's three views and provides the static ways to obtain
 * a binding for it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated from it.
 * Either way, data binding chooses the concrete class from the layout id, and that class's
 * constructor supplies the three final fields.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

/**
 * Base binding for uma_spinner_button, the content of UMASpinnerButton: the redeem box (the root)
 * with its label and loading spinner.
 */
public abstract class UmaSpinnerButtonBinding extends ViewDataBinding {
    /**
     * Nothing in this class shows or hides the spinner; it starts in whatever visibility the
     * layout declares.
     */
    @NonNull
    public final ProgressBar progressBarLoading;
    /**
     * redeemLayout is the layout's root, so it is the same view getRoot returns; properties set on
     * it apply to the whole button.
     */
    @NonNull
    public final FrameLayout redeemLayout;
    @NonNull
    public final TextView tvRedeem;

    protected UmaSpinnerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBarLoading
        , FrameLayout redeemLayout
        , TextView tvRedeem
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBarLoading = progressBarLoading;
        this.redeemLayout = redeemLayout;
        this.tvRedeem = tvRedeem;
    }

    @NonNull
    public static UmaSpinnerButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null default component is accepted and passed through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UmaSpinnerButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<UmaSpinnerButtonBinding>inflateInternal(inflater, R.layout.uma_spinner_button, root, attachToRoot, component);
    }

    @NonNull
    public static UmaSpinnerButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UmaSpinnerButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the root FrameLayout gets no layout params from its XML until it is
        // added to a parent.
        return ViewDataBinding.<UmaSpinnerButtonBinding>inflateInternal(inflater, R.layout.uma_spinner_button, null, false, component);
    }

    public static UmaSpinnerButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UmaSpinnerButtonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (UmaSpinnerButtonBinding)bind(component, view, R.layout.uma_spinner_button);
    }
}
