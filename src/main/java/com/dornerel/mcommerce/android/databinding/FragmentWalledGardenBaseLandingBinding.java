/*
 * Declares the abstract binding for fragment_walled_garden_base_landing and its inflate and bind
 * factories. The shorter overloads fetch the default component from DataBindingUtil and delegate
 * to the versions that take one. Those call ViewDataBinding.inflateInternal, or
 * ViewDataBinding.bind, with R.layout.fragment_walled_garden_base_landing. The type holds no view
 * references, so the factories only decide the parent, the attach flag and the component.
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
 * Binding for fragment_walled_garden_base_landing.
 */
public abstract class FragmentWalledGardenBaseLandingBinding extends ViewDataBinding {
  /**
   * Only forwards its arguments, since no view fields are declared on this type.
   */
  protected FragmentWalledGardenBaseLandingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentWalledGardenBaseLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalledGardenBaseLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root as a child; otherwise root, if
    // not null, only provides layout parameters.
    return ViewDataBinding.<FragmentWalledGardenBaseLandingBinding>inflateInternal(inflater, R.layout.fragment_walled_garden_base_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalledGardenBaseLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalledGardenBaseLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to add the returned root
    // view to a container.
    return ViewDataBinding.<FragmentWalledGardenBaseLandingBinding>inflateInternal(inflater, R.layout.fragment_walled_garden_base_landing, null, false, component);
  }

  public static FragmentWalledGardenBaseLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalledGardenBaseLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build for the given view,
    // and the cast narrows the result to this type.
    return (FragmentWalledGardenBaseLandingBinding)bind(component, view, R.layout.fragment_walled_garden_base_landing);
  }
}
