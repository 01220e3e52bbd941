/*
 * Typed handle for layout_all_list_tool_bar with no view fields and one bindable variable, the
 * shopping list view model. Callers get an instance from an inflate or bind factory, store the
 * view model through the abstract setter and read it back with getViewmodel. The component-less
 * factories pass DataBindingUtil's default component on.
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
 * Binding for layout_all_list_tool_bar.
 */
public abstract class LayoutAllListToolBarBinding extends ViewDataBinding {
  /**
   * Null until a view model is stored; getViewmodel returns the field as it stands.
   */
  @Bindable
  protected com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel mViewmodel;

  protected LayoutAllListToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding decides what storing the view model triggers.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Delegates with the default component; root may be null, and with attachToRoot false it only
   * lends layout parameters.
   */
  @NonNull
  public static LayoutAllListToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllListToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id and returns the binding the library maps to it.
    return ViewDataBinding.<LayoutAllListToolBarBinding>inflateInternal(inflater, R.layout.layout_all_list_tool_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAllListToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllListToolBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutAllListToolBarBinding>inflateInternal(inflater, R.layout.layout_all_list_tool_bar, null, false, component);
  }

  public static LayoutAllListToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAllListToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_all_list_tool_bar for the cast to this type to hold.
    return (LayoutAllListToolBarBinding)bind(component, view, R.layout.layout_all_list_tool_bar);
  }
}
