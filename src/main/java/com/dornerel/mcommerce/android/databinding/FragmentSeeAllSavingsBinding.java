/*
 * Abstract binding for fragment_see_all_savings with no view fields and no variables, so only the
 * root view is reachable, through getRoot(). Its static methods create or attach the binding: the
 * inflate overloads go through ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads look the binding up on an existing view. Every overload without a component argument
 * passes DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_see_all_savings.
 */
public abstract class FragmentSeeAllSavingsBinding extends ViewDataBinding {
  protected FragmentSeeAllSavingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSeeAllSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeeAllSavingsBinding>inflateInternal(inflater, R.layout.fragment_see_all_savings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeeAllSavingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeeAllSavingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must add the returned getRoot()
    // view to a hierarchy itself.
    return ViewDataBinding.<FragmentSeeAllSavingsBinding>inflateInternal(inflater, R.layout.fragment_see_all_savings, null, false, component);
  }

  public static FragmentSeeAllSavingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeeAllSavingsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an already inflated fragment_see_all_savings layout, and the result
    // is cast to this class.
    return (FragmentSeeAllSavingsBinding)bind(component, view, R.layout.fragment_see_all_savings);
  }
}
