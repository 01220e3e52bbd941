/*
 * Creates or attaches the binding for fragment_item_details, a layout with no view fields or
 * variables exposed here. The three-argument and one-argument inflate calls, and bind(View), each
 * add DataBindingUtil's default component. They then pass to an overload that names the component,
 * which calls ViewDataBinding.inflateInternal or the base bind with this layout's id.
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
 * Binding for fragment_item_details.
 */
public abstract class FragmentItemDetailsBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding; _localFieldCount is the number of observable fields the
   * subclass will watch.
   */
  protected FragmentItemDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree joins root; if root is null, nothing is attached
    // either way.
    return ViewDataBinding.<FragmentItemDetailsBinding>inflateInternal(inflater, R.layout.fragment_item_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentItemDetailsBinding>inflateInternal(inflater, R.layout.fragment_item_details, null, false, component);
  }

  public static FragmentItemDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentItemDetailsBinding)bind(component, view, R.layout.fragment_item_details);
  }
}
