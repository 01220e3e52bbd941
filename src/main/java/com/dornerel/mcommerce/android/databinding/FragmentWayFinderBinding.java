/*
 * Declares the abstract binding for fragment_way_finder and its static factories. Calls that omit
 * the component obtain the default one from DataBindingUtil and delegate to the overload that
 * takes it. That overload calls ViewDataBinding.inflateInternal, or ViewDataBinding.bind, with
 * R.layout.fragment_way_finder. No view references are declared, so a binding of this type exposes
 * only the root.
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
 * Binding for fragment_way_finder.
 */
public abstract class FragmentWayFinderBinding extends ViewDataBinding {
  /**
   * Forwards its arguments to ViewDataBinding, as the type declares no views.
   */
  protected FragmentWayFinderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWayFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWayFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree becomes a child of root; with false, root only
    // shapes the layout parameters when it is not null.
    return ViewDataBinding.<FragmentWayFinderBinding>inflateInternal(inflater, R.layout.fragment_way_finder, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWayFinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWayFinderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the returned root is not attached anywhere and its XML layout
    // parameters are not resolved against a parent.
    return ViewDataBinding.<FragmentWayFinderBinding>inflateInternal(inflater, R.layout.fragment_way_finder, null, false, component);
  }

  public static FragmentWayFinderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWayFinderBinding bind(@NonNull View view, @Nullable Object component) {
    // The fragment_way_finder layout id selects the binding inside ViewDataBinding.bind, and the
    // cast narrows it to this type.
    return (FragmentWayFinderBinding)bind(component, view, R.layout.fragment_way_finder);
  }
}
