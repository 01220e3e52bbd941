/*
 * Static factories for the item_sign_in_to_continue binding. The inflate overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated overloads,
 * which pass the layout id to inflateInternal. bind resolves a binding for a view that has already
 * been inflated.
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
 * Binding for item_sign_in_to_continue.
 */
public abstract class ItemSignInToContinueBinding extends ViewDataBinding {
  /**
   * The local field count is forwarded to the base class as the subclass supplies it.
   */
  protected ItemSignInToContinueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemSignInToContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignInToContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root, which may be null, only for
    // layout parameters.
    return ViewDataBinding.<ItemSignInToContinueBinding>inflateInternal(inflater, R.layout.item_sign_in_to_continue, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSignInToContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSignInToContinueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<ItemSignInToContinueBinding>inflateInternal(inflater, R.layout.item_sign_in_to_continue, null, false, component);
  }

  public static ItemSignInToContinueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSignInToContinueBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_sign_in_to_continue, because the binding returned for it is
    // cast to this type.
    return (ItemSignInToContinueBinding)bind(component, view, R.layout.item_sign_in_to_continue);
  }
}
