/*
 * Inflates or attaches view_holder_purchase_history_facets as this binding type and exposes its
 * pillName TextView. It declares no bindable variables, and the binding pass of its concrete class
 * writes nothing to pillName. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component overloads, which hand the layout id to
 * ViewDataBinding.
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
 * Binding for view_holder_purchase_history_facets.
 */
public abstract class ViewHolderPurchaseHistoryFacetsBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view looked up by id, so it never changes
   * after construction.
   */
  @NonNull
  public final android.widget.TextView pillName;

  protected ViewHolderPurchaseHistoryFacetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView pillName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pillName = pillName;
  }

  @NonNull
  public static ViewHolderPurchaseHistoryFacetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPurchaseHistoryFacetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false returns it unattached.
    return ViewDataBinding.<ViewHolderPurchaseHistoryFacetsBinding>inflateInternal(inflater, R.layout.view_holder_purchase_history_facets, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderPurchaseHistoryFacetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderPurchaseHistoryFacetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent ViewGroup, leaving placement to the caller.
    return ViewDataBinding.<ViewHolderPurchaseHistoryFacetsBinding>inflateInternal(inflater, R.layout.view_holder_purchase_history_facets, null, false, component);
  }

  public static ViewHolderPurchaseHistoryFacetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderPurchaseHistoryFacetsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating; the cast needs the layout id to
    // map to a subclass of this type.
    return (ViewHolderPurchaseHistoryFacetsBinding)bind(component, view, R.layout.view_holder_purchase_history_facets);
  }
}
