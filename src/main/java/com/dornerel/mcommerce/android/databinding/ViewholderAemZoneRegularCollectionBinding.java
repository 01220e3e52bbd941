/*
 * Abstract binding type for the viewholder_aem_zone_regular_collection layout, which has no
 * variables and no child view fields. The two inflate overloads create a fresh view tree from the
 * layout, either under a parent or detached, and the two bind overloads wrap a tree already built
 * from it. All four go through ViewDataBinding, which returns the layout's concrete binding.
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
 * Binding for viewholder_aem_zone_regular_collection.
 */
public abstract class ViewholderAemZoneRegularCollectionBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to ViewDataBinding; the concrete class in this package
   * sends 0.
   */
  protected ViewholderAemZoneRegularCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderAemZoneRegularCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneRegularCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneRegularCollectionBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_regular_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneRegularCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneRegularCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: no parent is given, so the caller attaches the returned root and
    // supplies its layout params.
    return ViewDataBinding.<ViewholderAemZoneRegularCollectionBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_regular_collection, null, false, component);
  }

  public static ViewholderAemZoneRegularCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneRegularCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the library's bind to this type for the caller.
    return (ViewholderAemZoneRegularCollectionBinding)bind(component, view, R.layout.viewholder_aem_zone_regular_collection);
  }
}
