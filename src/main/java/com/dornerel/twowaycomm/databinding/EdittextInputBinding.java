/*
 * Gives typed ways to inflate the edittext_input layout, or to bind a view already inflated from
 * it, and each returns an EdittextInputBinding. Every overload without a component argument passes
 * DataBindingUtil's default component on to the overload that takes one. So every path ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.edittext_input.
 */
package com.dornerel.twowaycomm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.twowaycomm.R;

/**
 * Binding for edittext_input.
 */
public abstract class EdittextInputBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the binding tracks.
   */
  protected EdittextInputBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EdittextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EdittextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EdittextInputBinding>inflateInternal(inflater, R.layout.edittext_input, root, attachToRoot, component);
  }

  @NonNull
  public static EdittextInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EdittextInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent's layout parameters are applied
    // to the root.
    return ViewDataBinding.<EdittextInputBinding>inflateInternal(inflater, R.layout.edittext_input, null, false, component);
  }

  public static EdittextInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EdittextInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (EdittextInputBinding)bind(component, view, R.layout.edittext_input);
  }
}
