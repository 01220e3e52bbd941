/*
 * Exposes the two views of the last-purchase section, a Compose header host and a product
 * RecyclerView. All its inflate and bind factories resolve to
 * R.layout.viewholder_quick_start_last_purchase, and it has no bindable variables.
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
 * Binding for viewholder_quick_start_last_purchase.
 */
public abstract class ViewholderQuickStartLastPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView sectionHeaderComposeView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProducts;

  /**
   * The concrete binding passes the views it found at slots 1 and 2; the fields may be assigned in
   * any order because each is set exactly once.
   */
  protected ViewholderQuickStartLastPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView sectionHeaderComposeView,
      androidx.recyclerview.widget.RecyclerView rvProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProducts = rvProducts;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  @NonNull
  public static ViewholderQuickStartLastPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderQuickStartLastPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderQuickStartLastPurchaseBinding>inflateInternal(inflater, R.layout.viewholder_quick_start_last_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderQuickStartLastPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderQuickStartLastPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false: the section is built detached and its root layout
    // attributes are not applied.
    return ViewDataBinding.<ViewholderQuickStartLastPurchaseBinding>inflateInternal(inflater, R.layout.viewholder_quick_start_last_purchase, null, false, component);
  }

  public static ViewholderQuickStartLastPurchaseBinding bind(@NonNull View view) {
    // Binds an existing view rather than inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderQuickStartLastPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout.
    return (ViewholderQuickStartLastPurchaseBinding)bind(component, view, R.layout.viewholder_quick_start_last_purchase);
  }
}
