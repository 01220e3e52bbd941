/*
 * Declares the data-binding type for the step progress item layout, exposing its single indicator
 * image. Each overload without a component argument passes `DataBindingUtil.getDefaultComponent()`
 * to the deprecated overload that takes one. Those overloads delegate to `ViewDataBinding`, which
 * picks the class to instantiate from the layout id, so this abstract type is what callers hold.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;

public abstract class CoreUiStepProgressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView indicator;

  /**
   * Protected because only `ViewDataBinding` subclasses construct it; `_localFieldCount` is handed
   * to the superclass unchanged.
   */
  protected CoreUiStepProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
  }

  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout into `root` (attaching it when `attachToRoot` is true)
    // and returns the binding registered for that layout id.
    return ViewDataBinding.<CoreUiStepProgressItemBinding>inflateInternal(inflater, R.layout.core_ui_step_progress_item, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiStepProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false yields a detached view tree that the caller must add to
    // a parent itself.
    return ViewDataBinding.<CoreUiStepProgressItemBinding>inflateInternal(inflater, R.layout.core_ui_step_progress_item, null, false, component);
  }

  public static CoreUiStepProgressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiStepProgressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass `bind` returns a general `ViewDataBinding` for this layout id, so the cast
    // narrows it to this type.
    return (CoreUiStepProgressItemBinding)bind(component, view, R.layout.core_ui_step_progress_item);
  }
}
