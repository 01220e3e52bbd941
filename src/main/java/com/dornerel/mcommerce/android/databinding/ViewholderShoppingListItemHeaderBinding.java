/*
 * Abstract binding type for the shopping list item header layout, with no view fields and no
 * variables. Callers get an instance from inflate or from bind. inflate creates the views through
 * ViewDataBinding.inflateInternal with R.layout.viewholder_shopping_list_item_header, and bind
 * wraps a view that already exists. The overloads without a component argument fill in
 * DataBindingUtil's default.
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
 * Binding for viewholder_shopping_list_item_header.
 */
public abstract class ViewholderShoppingListItemHeaderBinding extends ViewDataBinding {
  /**
   * Called from subclasses, where the count passed is how many observable fields they watch.
   */
  protected ViewholderShoppingListItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderShoppingListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderShoppingListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view stays detached.
    return ViewDataBinding.<ViewholderShoppingListItemHeaderBinding>inflateInternal(inflater, R.layout.viewholder_shopping_list_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderShoppingListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderShoppingListItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderShoppingListItemHeaderBinding>inflateInternal(inflater, R.layout.viewholder_shopping_list_item_header, null, false, component);
  }

  public static ViewholderShoppingListItemHeaderBinding bind(@NonNull View view) {
    // Same as the deprecated overload with a null component, unless a default was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderShoppingListItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderShoppingListItemHeaderBinding)bind(component, view, R.layout.viewholder_shopping_list_item_header);
  }
}
