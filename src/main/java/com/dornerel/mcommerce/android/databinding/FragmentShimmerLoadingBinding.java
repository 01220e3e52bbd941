/*
 * Creates and attaches bindings for the fragment_shimmer_loading layout, which declares no views
 * or variables. The inflate overloads build a new view tree and the bind overloads wrap one that
 * exists. Overloads without a component pass DataBindingUtil's default component to the overloads
 * that take one, and only those call into ViewDataBinding.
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
 * Binding for fragment_shimmer_loading.
 */
public abstract class FragmentShimmerLoadingBinding extends ViewDataBinding {
  /**
   * Passes the local field count through; FragmentShimmerLoadingBindingImpl gives 0.
   */
  protected FragmentShimmerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShimmerLoadingBinding>inflateInternal(inflater, R.layout.fragment_shimmer_loading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShimmerLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<FragmentShimmerLoadingBinding>inflateInternal(inflater, R.layout.fragment_shimmer_loading, null, false, component);
  }

  public static FragmentShimmerLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShimmerLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a tree inflated from fragment_shimmer_loading.
    return (FragmentShimmerLoadingBinding)bind(component, view, R.layout.fragment_shimmer_loading);
  }
}
