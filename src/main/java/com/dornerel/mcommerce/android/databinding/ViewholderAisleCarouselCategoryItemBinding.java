/*
 * Gives typed access to the viewholder_aisle_carousel_category_item layout, which exposes no views
 * beyond the root and declares no variables. Every inflate and bind overload ends in
 * ViewDataBinding with this layout's resource id and casts the result to this type. Overloads
 * without a component argument use DataBindingUtil's default component, and those that take one
 * explicitly are marked deprecated.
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
 * Binding for viewholder_aisle_carousel_category_item.
 */
public abstract class ViewholderAisleCarouselCategoryItemBinding extends ViewDataBinding {
  /**
   * No view fields exist, so the constructor only forwards its arguments to the base class.
   */
  protected ViewholderAisleCarouselCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderAisleCarouselCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAisleCarouselCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, adds it to root only when attachToRoot is true, and
    // casts the binding it returns.
    return ViewDataBinding.<ViewholderAisleCarouselCategoryItemBinding>inflateInternal(inflater, R.layout.viewholder_aisle_carousel_category_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAisleCarouselCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAisleCarouselCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes are not applied and the caller attaches
    // the view.
    return ViewDataBinding.<ViewholderAisleCarouselCategoryItemBinding>inflateInternal(inflater, R.layout.viewholder_aisle_carousel_category_item, null, false, component);
  }

  public static ViewholderAisleCarouselCategoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAisleCarouselCategoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view inflated elsewhere; the layout id tells ViewDataBinding which binding class to
    // build for it.
    return (ViewholderAisleCarouselCategoryItemBinding)bind(component, view, R.layout.viewholder_aisle_carousel_category_item);
  }
}
