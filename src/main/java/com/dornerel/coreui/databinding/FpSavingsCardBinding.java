/*
 * Holds the three text views of the savings card and offers static ways to get a binding for it,
 * either by inflating R.layout.fp_savings_card or by attaching to a view already inflated from it.
 * Each overload without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), and those twins call into ViewDataBinding to produce the
 * binding object.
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

public abstract class FpSavingsCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvSavingsCardDesc;

    @NonNull
    public final AppCompatTextView tvSavingsCardTitle;

    @NonNull
    public final AppCompatTextView tvSeeAllBenefits;

    protected FpSavingsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvSavingsCardDesc, AppCompatTextView tvSavingsCardTitle,
            AppCompatTextView tvSeeAllBenefits) {
        // _localFieldCount tells ViewDataBinding how many observable local fields to track; each
        // subclass passes its own count.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSavingsCardDesc = tvSavingsCardDesc;
        this.tvSavingsCardTitle = tvSavingsCardTitle;
        this.tvSeeAllBenefits = tvSeeAllBenefits;
    }

    @NonNull
    public static FpSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FpSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FpSavingsCardBinding>inflateInternal(inflater, R.layout.fp_savings_card, root, attachToRoot, component);
    }

    @NonNull
    public static FpSavingsCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FpSavingsCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the view gets no layout params from a parent
        // and is not added to any container.
        return ViewDataBinding.<FpSavingsCardBinding>inflateInternal(inflater, R.layout.fp_savings_card, null, false, component);
    }

    @NonNull
    public static FpSavingsCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FpSavingsCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id passed here means the binding looked up is the one for fp_savings_card,
        // which the cast relies on.
        return (FpSavingsCardBinding)bind(component, view, R.layout.fp_savings_card);
    }
}
