/*
 * Abstract binding for item_user_profile_complete_status that exposes no views or variables, only
 * ways to create it. The short overloads add DataBindingUtil's default component and forward to
 * the deprecated ones. Those call inflateInternal or bind with this layout id, which is why their
 * results can be cast to this type.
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
 * Binding for item_user_profile_complete_status.
 */
public abstract class ItemUserProfileCompleteStatusBinding extends ViewDataBinding {
  protected ItemUserProfileCompleteStatusBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemUserProfileCompleteStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, leaving parent and attach choice as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserProfileCompleteStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false it is only sized
    // against root.
    return ViewDataBinding.<ItemUserProfileCompleteStatusBinding>inflateInternal(inflater, R.layout.item_user_profile_complete_status, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserProfileCompleteStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUserProfileCompleteStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent here, so the view is returned detached and without parent layout params.
    return ViewDataBinding.<ItemUserProfileCompleteStatusBinding>inflateInternal(inflater, R.layout.item_user_profile_complete_status, null, false, component);
  }

  public static ItemUserProfileCompleteStatusBinding bind(@NonNull View view) {
    // Same as the overload below, but with the default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUserProfileCompleteStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_user_profile_complete_status.
    return (ItemUserProfileCompleteStatusBinding)bind(component, view, R.layout.item_user_profile_complete_status);
  }
}
