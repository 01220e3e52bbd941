/*
 * Abstract binding for shelf_item: it holds the layout's separator and title views and an
 * AisleObject as bindable model data, and leaves setModelData to a concrete subclass. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.shelf_item, and the forms without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for shelf_item.
 */
public abstract class ShelfItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View separator;

  @NonNull
  public final android.widget.TextView tvAisleShelfItemTitle;

  /**
   * Stays null until the subclass's setModelData stores a value; getModelData only reads it back.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.AisleObject mModelData;

  /**
   * _localFieldCount is the number of observed slots of the concrete subclass and goes unchanged
   * to ViewDataBinding.
   */
  protected ShelfItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View separator,
      android.widget.TextView tvAisleShelfItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.tvAisleShelfItemTitle = tvAisleShelfItemTitle;
  }

  public abstract void setModelData(@Nullable com.dornerel.mcommerce.android.model.AisleObject modelData);

  @Nullable
  public com.dornerel.mcommerce.android.model.AisleObject getModelData() {
    return mModelData;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShelfItemBinding>inflateInternal(inflater, R.layout.shelf_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new view is not attached anywhere.
   */
  @NonNull
  public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShelfItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ShelfItemBinding>inflateInternal(inflater, R.layout.shelf_item, null, false, component);
  }

  /**
   * The view must have been inflated from shelf_item, since that layout id goes to bind and the
   * result is cast to this type.
   */
  public static ShelfItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShelfItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShelfItemBinding)bind(component, view, R.layout.shelf_item);
  }
}
