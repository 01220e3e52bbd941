/*
 * Gives callers a binding for the viewholder_cart_item_subheader_out_of_ingredients layout, which
 * declares no variables and holds no views as fields. The overloads without a component fetch
 * DataBindingUtil's default component and forward to deprecated versions that call
 * ViewDataBinding.inflateInternal with this layout id. bind attaches a binding to a view that is
 * already inflated.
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
 * Binding for viewholder_cart_item_subheader_out_of_ingredients.
 */
public abstract class ViewholderCartItemSubheaderOutOfIngredientsBinding extends ViewDataBinding {
  /**
   * No child views are taken; the local field count is handed to ViewDataBinding unchanged.
   */
  protected ViewholderCartItemSubheaderOutOfIngredientsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderCartItemSubheaderOutOfIngredientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // getDefaultComponent returns null unless DataBindingUtil.setDefaultComponent was called, so
    // the component passed on is often null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemSubheaderOutOfIngredientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; the binding is returned in
    // both cases.
    return ViewDataBinding.<ViewholderCartItemSubheaderOutOfIngredientsBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_subheader_out_of_ingredients, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartItemSubheaderOutOfIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemSubheaderOutOfIngredientsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the inflated root gets no parent layout parameters until a container
    // adds it.
    return ViewDataBinding.<ViewholderCartItemSubheaderOutOfIngredientsBinding>inflateInternal(inflater, R.layout.viewholder_cart_item_subheader_out_of_ingredients, null, false, component);
  }

  public static ViewholderCartItemSubheaderOutOfIngredientsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartItemSubheaderOutOfIngredientsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view coming from viewholder_cart_item_subheader_out_of_ingredients,
    // since the binding class is looked up by that layout id.
    return (ViewholderCartItemSubheaderOutOfIngredientsBinding)bind(component, view, R.layout.viewholder_cart_item_subheader_out_of_ingredients);
  }
}
