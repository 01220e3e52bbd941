/*
 * Gives callers a typed binding for my_list_empty_state_image_view_holder, either by inflating the
 * layout or by wrapping a view already inflated from it. The inflate and bind overloads form
 * pairs: the short form supplies DataBindingUtil's default component, and the long form does the
 * work through ViewDataBinding with the layout id.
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
 * Binding for my_list_empty_state_image_view_holder.
 */
public abstract class MyListEmptyStateImageViewHolderBinding extends ViewDataBinding {
  /**
   * Passes the subclass's local field count straight to ViewDataBinding, which sizes its observer
   * slots by it.
   */
  protected MyListEmptyStateImageViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MyListEmptyStateImageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyListEmptyStateImageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<MyListEmptyStateImageViewHolderBinding>inflateInternal(inflater, R.layout.my_list_empty_state_image_view_holder, root, attachToRoot, component);
  }

  @NonNull
  public static MyListEmptyStateImageViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyListEmptyStateImageViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MyListEmptyStateImageViewHolderBinding>inflateInternal(inflater, R.layout.my_list_empty_state_image_view_holder, null, false, component);
  }

  public static MyListEmptyStateImageViewHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyListEmptyStateImageViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of this layout; the binding found for it is cast to this type.
    return (MyListEmptyStateImageViewHolderBinding)bind(component, view, R.layout.my_list_empty_state_image_view_holder);
  }
}
