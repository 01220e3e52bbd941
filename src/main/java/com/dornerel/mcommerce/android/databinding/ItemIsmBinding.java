/*
 * Gives typed access to the item_ism layout, which has no view fields and no bindable variables
 * here; only the root view is reached, through the base class. The static inflate methods create
 * the binding from the layout resource, and bind wraps a view already inflated from it.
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
 * Binding for item_ism.
 */
public abstract class ItemIsmBinding extends ViewDataBinding {
  /**
   * Takes only the binding component, root view and observed-field count, since there are no view
   * references to store.
   */
  protected ItemIsmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemIsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_ism under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemIsmBinding>inflateInternal(inflater, R.layout.item_ism, root, attachToRoot, component);
  }

  @NonNull
  public static ItemIsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemIsmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemIsmBinding>inflateInternal(inflater, R.layout.item_ism, null, false, component);
  }

  public static ItemIsmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemIsmBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding returned for R.layout.item_ism to this type.
    return (ItemIsmBinding)bind(component, view, R.layout.item_ism);
  }
}
