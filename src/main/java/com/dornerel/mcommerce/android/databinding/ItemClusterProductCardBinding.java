/*
 * Offers static entry points for the item_cluster_product_card binding. The inflate overloads
 * inflate the layout and hand back its binding, and the bind overloads attach one to an existing
 * view. Overloads lacking a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate, so the deprecated versions do the actual work.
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
 * Binding for item_cluster_product_card.
 */
public abstract class ItemClusterProductCardBinding extends ViewDataBinding {
  /**
   * The local field count is passed straight to the base class, which sizes its observer slots by
   * it.
   */
  protected ItemClusterProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemClusterProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClusterProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under root for its layout params, adds the view to root only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<ItemClusterProductCardBinding>inflateInternal(inflater, R.layout.item_cluster_product_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClusterProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClusterProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the view is returned unattached and without parent layout
    // params.
    return ViewDataBinding.<ItemClusterProductCardBinding>inflateInternal(inflater, R.layout.item_cluster_product_card, null, false, component);
  }

  public static ItemClusterProductCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClusterProductCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_cluster_product_card, since that id chooses the binding that is
    // cast here.
    return (ItemClusterProductCardBinding)bind(component, view, R.layout.item_cluster_product_card);
  }
}
