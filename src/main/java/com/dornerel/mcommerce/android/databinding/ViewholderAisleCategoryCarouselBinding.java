/*
 * Gives typed access to the viewholder_aisle_category_carousel layout, which exposes no views
 * beyond the root and no variables. All inflate and bind overloads pass this layout's resource id
 * to ViewDataBinding and cast the result to this type. Overloads without a component argument
 * supply DataBindingUtil's default component, while the two that accept one are marked deprecated.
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
 * Binding for viewholder_aisle_category_carousel.
 */
public abstract class ViewholderAisleCategoryCarouselBinding extends ViewDataBinding {
  /**
   * With no view fields, the constructor only forwards its arguments to the base class.
   */
  protected ViewholderAisleCategoryCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderAisleCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAisleCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout, attaches it to root only when attachToRoot is true,
    // and casts the binding it returns.
    return ViewDataBinding.<ViewholderAisleCategoryCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aisle_category_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAisleCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAisleCategoryCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the root's layout_ attributes are not applied and the view is returned
    // unattached.
    return ViewDataBinding.<ViewholderAisleCategoryCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aisle_category_carousel, null, false, component);
  }

  public static ViewholderAisleCategoryCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAisleCategoryCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to construct for the existing view.
    return (ViewholderAisleCategoryCarouselBinding)bind(component, view, R.layout.viewholder_aisle_category_carousel);
  }
}
