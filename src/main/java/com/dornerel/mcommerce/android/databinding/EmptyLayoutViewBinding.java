/*
 * Gives typed entry points for the empty_layout_view layout, which declares no variables and no
 * id'd views. The inflate overloads create a fresh tree and the bind overloads wrap one already
 * inflated; the short forms add DataBindingUtil's default component and call the long forms, which
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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
 * Binding for empty_layout_view.
 */
public abstract class EmptyLayoutViewBinding extends ViewDataBinding {
  /**
   * Hands the component, root and local field count straight to ViewDataBinding; the implementing
   * class passes 0 since nothing is observed.
   */
  protected EmptyLayoutViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<EmptyLayoutViewBinding>inflateInternal(inflater, R.layout.empty_layout_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the returned root detached, with no parent layout parameters.
    return ViewDataBinding.<EmptyLayoutViewBinding>inflateInternal(inflater, R.layout.empty_layout_view, null, false, component);
  }

  public static EmptyLayoutViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyLayoutViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated empty_layout_view.
    return (EmptyLayoutViewBinding)bind(component, view, R.layout.empty_layout_view);
  }
}
