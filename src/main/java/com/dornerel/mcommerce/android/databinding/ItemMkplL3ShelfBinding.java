/*
 * Abstract binding type for item_mkpl_l3_shelf with no view fields and no variables. Its inflate
 * overloads all reach ViewDataBinding.inflateInternal with R.layout.item_mkpl_l3_shelf, and its
 * bind overloads reach ViewDataBinding.bind with that id. The overloads that take no component
 * fill in DataBindingUtil.getDefaultComponent and forward to the overloads that take one.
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
 * Binding for item_mkpl_l3_shelf.
 */
public abstract class ItemMkplL3ShelfBinding extends ViewDataBinding {
  protected ItemMkplL3ShelfBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMkplL3ShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and delegates, so this path matches the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMkplL3ShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMkplL3ShelfBinding>inflateInternal(inflater, R.layout.item_mkpl_l3_shelf, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMkplL3ShelfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMkplL3ShelfBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view.
    return ViewDataBinding.<ItemMkplL3ShelfBinding>inflateInternal(inflater, R.layout.item_mkpl_l3_shelf, null, false, component);
  }

  public static ItemMkplL3ShelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMkplL3ShelfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from item_mkpl_l3_shelf.
    return (ItemMkplL3ShelfBinding)bind(component, view, R.layout.item_mkpl_l3_shelf);
  }
}
