/*
 * Declares the view references and the two bindable variables for an instruction row, plus static
 * factories that inflate the layout or bind an already inflated view. The factories return a
 * concrete binding whose setters store the instruction model and last-item flag; the getters here
 * return those stored values.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.checkout.model.WugInstruction;
import com.dornerel.mcommerce.android.R;

public abstract class WugInstructionsLayoutBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final TextView tvInstructionLine;

    @NonNull
    public final TextView tvInstructionNumber;

    /**
     * Set only through the subclass setter, which also schedules a rebind.
     */
    @Bindable
    protected WugInstruction mModel;

    /**
     * Boxed, so besides true and false it can also hold null.
     */
    @Bindable
    protected Boolean mIsLastItem;

    /**
     * The subclass supplies these views by position from its mapped bindings array, in this exact
     * parameter order.
     */
    protected WugInstructionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View divider, TextView tvInstructionLine, TextView tvInstructionNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.tvInstructionLine = tvInstructionLine;
        this.tvInstructionNumber = tvInstructionNumber;
    }

    public abstract void setModel(WugInstruction model);

    public WugInstruction getModel() {
        return mModel;
    }

    public abstract void setIsLastItem(Boolean isLastItem);

    public Boolean getIsLastItem() {
        return mIsLastItem;
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated view is added
     * to root.
     */
    @NonNull
    public static WugInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WugInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates wug_instructions_layout and returns the binding created for it,
        // typed by the explicit type argument.
        return ViewDataBinding.<WugInstructionsLayoutBinding>inflateInternal(inflater, R.layout.wug_instructions_layout, root, attachToRoot, component);
    }

    @NonNull
    public static WugInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WugInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent the layout is inflated with a null root and never attached.
        return ViewDataBinding.<WugInstructionsLayoutBinding>inflateInternal(inflater, R.layout.wug_instructions_layout, null, false, component);
    }

    @NonNull
    public static WugInstructionsLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WugInstructionsLayoutBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast holds because the binding is
        // looked up by this layout's id.
        return (WugInstructionsLayoutBinding)bind(component, view, R.layout.wug_instructions_layout);
    }
}
