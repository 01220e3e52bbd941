/*
 * Declares the data-binding type for the stepper view layout. It exposes the decrease and increase
 * images, a loading `ProgressBar`, the quantity text, a background image and a success image.
 * Inflation and binding go through `ViewDataBinding`, keyed by the stepper layout id, which
 * decides the concrete instance returned. Overloads without a component argument forward
 * `DataBindingUtil.getDefaultComponent()` to the deprecated overloads that accept one, so both
 * paths end in the same two superclass calls.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiStepperViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView decreaseView;

  @NonNull
  public final ImageView increaseView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView quantityView;

  @NonNull
  public final ImageView stepperBackground;

  @NonNull
  public final ImageView successView;

  /**
   * Protected so that only `ViewDataBinding` subclasses create it; the six views arrive already
   * resolved and are stored as final fields, and `_localFieldCount` goes to the superclass
   * unchanged.
   */
  protected CoreUiStepperViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView decreaseView, ImageView increaseView,
                                     ProgressBar loadingView, TextView quantityView,
                                     ImageView stepperBackground, ImageView successView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.decreaseView = decreaseView;
    this.increaseView = increaseView;
    this.loadingView = loadingView;
    this.quantityView = quantityView;
    this.stepperBackground = stepperBackground;
    this.successView = successView;
  }

  @NonNull
  public static CoreUiStepperViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; the result matches
    // calling the four-argument form with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiStepperViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the stepper layout into `root`, attaching it only if `attachToRoot` is true, and
    // returns the binding that `inflateInternal` creates for this layout id.
    return ViewDataBinding.<CoreUiStepperViewBinding>inflateInternal(inflater, R.layout.core_ui_stepper_view, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiStepperViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiStepperViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
    // A null root with attach set to false gives a detached view tree; the caller must add
    // `getRoot()` to a parent before it is shown.
    return ViewDataBinding.<CoreUiStepperViewBinding>inflateInternal(inflater, R.layout.core_ui_stepper_view, null, false, component);
  }

  public static CoreUiStepperViewBinding bind(@NonNull View view) {
    // Binds an already inflated stepper view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiStepperViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass `bind` returns a general `ViewDataBinding` for the layout id; the cast
    // narrows it to the stepper type.
    return (CoreUiStepperViewBinding)bind(component, view, R.layout.core_ui_stepper_view);
  }
}
