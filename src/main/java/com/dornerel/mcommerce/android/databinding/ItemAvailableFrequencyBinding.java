/*
 * Wraps item_available_frequency, which exposes no named views or variables, so an instance
 * carries only its root. The static inflate overloads create the view from the layout id, and bind
 * wraps an existing root. The one-argument forms fill in DataBindingUtil's default component,
 * which may be null, before delegating.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * Binding for item_available_frequency.
 */
public abstract class ItemAvailableFrequencyBinding extends ViewDataBinding {
  /**
   * Only forwards to the base binding; no fields are added.
   */
  protected ItemAvailableFrequencyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemAvailableFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvailableFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<ItemAvailableFrequencyBinding>inflateInternal(inflater, R.layout.item_available_frequency, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAvailableFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAvailableFrequencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the view is returned detached and without container layout params.
    return ViewDataBinding.<ItemAvailableFrequencyBinding>inflateInternal(inflater, R.layout.item_available_frequency, null, false, component);
  }

  public static ItemAvailableFrequencyBinding bind(@NonNull View view) {
    // Uses the same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAvailableFrequencyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of item_available_frequency.
    return (ItemAvailableFrequencyBinding)bind(component, view, R.layout.item_available_frequency);
  }
}
