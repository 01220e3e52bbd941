/*
 * Binding for the recently viewed item row, with no view fields and no variables. Its static
 * factories either inflate R.layout.viewholder_recent_viewed_item or wrap a view already built
 * from it.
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
 * Binding for viewholder_recent_viewed_item.
 */
public abstract class ViewholderRecentViewedItemBinding extends ViewDataBinding {
  /**
   * Passes straight to ViewDataBinding, since there are no views to store.
   */
  protected ViewholderRecentViewedItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderRecentViewedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRecentViewedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated row to root only when attachToRoot is true.
    return ViewDataBinding.<ViewholderRecentViewedItemBinding>inflateInternal(inflater, R.layout.viewholder_recent_viewed_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderRecentViewedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderRecentViewedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the row is detached and its root layout attributes are not turned into
    // layout params.
    return ViewDataBinding.<ViewholderRecentViewedItemBinding>inflateInternal(inflater, R.layout.viewholder_recent_viewed_item, null, false, component);
  }

  public static ViewholderRecentViewedItemBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderRecentViewedItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (ViewholderRecentViewedItemBinding)bind(component, view, R.layout.viewholder_recent_viewed_item);
  }
}
