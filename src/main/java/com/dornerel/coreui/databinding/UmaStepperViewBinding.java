/*
 * Lists the stepper layout's six interactive and status views as final typed fields and provides
 * the static ways to obtain a binding for it. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the stepper layout id, and every bind overload reaches the
 * base bind with that id. Data binding then builds the concrete class, whose constructor fills the
 * fields. Overloads without a component pass DataBindingUtil's default component.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

/**
 * Base binding for uma_stepper_view, the content of StepperViewV2 and StepperViewV3: the stepper
 * box with the minus and plus buttons, the quantity, a progress spinner and the success mark.
 */
public abstract class UmaStepperViewBinding extends ViewDataBinding {
    /**
     * clStepper is not the root. The Impl puts it in slot 1 and keeps the root FrameLayout
     * private, so code that needs the outer view must use getRoot.
     */
    @NonNull
    public final ConstraintLayout clStepper;
    @NonNull
    public final AppCompatImageView ivStepperMinus;
    @NonNull
    public final AppCompatImageView ivStepperPlus;
    @NonNull
    public final AppCompatImageView ivStepperSuccess;
    @NonNull
    public final ProgressBar stepperProgressView;
    /**
     * A plain TextView: the quantity is just whatever text is set on it, and nothing here parses
     * it as a number.
     */
    @NonNull
    public final TextView tvStepperQuantity;

    protected UmaStepperViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clStepper
        , AppCompatImageView ivStepperMinus
        , AppCompatImageView ivStepperPlus
        , AppCompatImageView ivStepperSuccess
        , ProgressBar stepperProgressView
        , TextView tvStepperQuantity
    ) {
        // The Impl passes 0 here because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.clStepper = clStepper;
        this.ivStepperMinus = ivStepperMinus;
        this.ivStepperPlus = ivStepperPlus;
        this.ivStepperSuccess = ivStepperSuccess;
        this.stepperProgressView = stepperProgressView;
        this.tvStepperQuantity = tvStepperQuantity;
    }

    @NonNull
    public static UmaStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A null default component is accepted and forwarded unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UmaStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<UmaStepperViewBinding>inflateInternal(inflater, R.layout.uma_stepper_view, root, attachToRoot, component);
    }

    @NonNull
    public static UmaStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static UmaStepperViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's XML layout_ attributes are dropped until it is added to one.
        return ViewDataBinding.<UmaStepperViewBinding>inflateInternal(inflater, R.layout.uma_stepper_view, null, false, component);
    }

    /**
     * Builds a binding over an existing view instead of inflating a new one.
     */
    public static UmaStepperViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UmaStepperViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of this layout.
        return (UmaStepperViewBinding)bind(component, view, R.layout.uma_stepper_view);
    }
}
