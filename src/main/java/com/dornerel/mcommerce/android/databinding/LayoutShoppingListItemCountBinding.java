/*
 * Declares the typed handle for layout_shopping_list_item_count: three view fields for the
 * item-count text, the list-to-cart button and the view-map button, plus one bindable
 * ShoppingListHeaderUiModel. The static inflate and bind overloads all end in a ViewDataBinding
 * call with this layout's id, and the shorter ones fill in DataBindingUtil's default component.
 * How the model reaches the views is left to the concrete subclass.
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
 * Binding for layout_shopping_list_item_count.
 */
public abstract class LayoutShoppingListItemCountBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so callers can keep the reference for as long as they
   * keep the binding.
   */
  @NonNull
  public final android.widget.Button listToCartButton;

  @NonNull
  public final android.widget.TextView tvItemCount;

  @NonNull
  public final android.widget.Button viewMapButton;

  /**
   * Written by the subclass's setUiModel and read back by getUiModel; it stays null until a model
   * is set.
   */
  @Bindable
  protected com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel mUiModel;

  /**
   * The views arrive already cast by the subclass, which finds them by id; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected LayoutShoppingListItemCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button listToCartButton,
      android.widget.TextView tvItemCount,
      android.widget.Button viewMapButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listToCartButton = listToCartButton;
    this.tvItemCount = tvItemCount;
    this.viewMapButton = viewMapButton;
  }

  /**
   * Abstract so the implementation can mark the model dirty and schedule a rebind as well as
   * storing it.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.shoppinglist.model.ShoppingListHeaderUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters and the caller adds the view.
   */
  @NonNull
  public static LayoutShoppingListItemCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListItemCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShoppingListItemCountBinding>inflateInternal(inflater, R.layout.layout_shopping_list_item_count, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static LayoutShoppingListItemCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShoppingListItemCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutShoppingListItemCountBinding>inflateInternal(inflater, R.layout.layout_shopping_list_item_count, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the cast fails
   * if the view belongs to another layout.
   */
  public static LayoutShoppingListItemCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShoppingListItemCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutShoppingListItemCountBinding)bind(component, view, R.layout.layout_shopping_list_item_count);
  }
}
