/*
 * Gives callers a typed way to inflate or bind the fragment_elevated_user_header layout, plus one
 * bindable variable of type ElevatedUserContainerViewModel. Callers set the variable through the
 * abstract setter and read it back through the getter. The setter is left to a concrete subclass,
 * so that subclass decides how a new value marks the binding dirty and notifies observers. The
 * static inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to deprecated twins, which pass
 * R.layout.fragment_elevated_user_header to ViewDataBinding.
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
 * Binding for fragment_elevated_user_header.
 */
public abstract class FragmentElevatedUserHeaderBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel mElevatedUserContainerViewModel;

  protected FragmentElevatedUserHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * FragmentElevatedUserHeaderBindingImpl implements this by storing the value, setting dirty bit
   * 0x1, notifying property listeners and requesting a rebind.
   */
  public abstract void setElevatedUserContainerViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel getElevatedUserContainerViewModel() {
    // Returns the last value set, which is null if nothing was set; the binding never creates a
    // view model on its own.
    return mElevatedUserContainerViewModel;
  }

  @NonNull
  public static FragmentElevatedUserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component stored by DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, so root is then required; false uses root only for
    // layout params.
    return ViewDataBinding.<FragmentElevatedUserHeaderBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_header, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentElevatedUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's XML layout params are ignored and the view is returned
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentElevatedUserHeaderBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_header, null, false, component);
  }

  public static FragmentElevatedUserHeaderBinding bind(@NonNull View view) {
    // The cast below assumes view is the root of a fragment_elevated_user_header inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElevatedUserHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentElevatedUserHeaderBinding)bind(component, view, R.layout.fragment_elevated_user_header);
  }
}
