/*
 * Abstract binding for viewholder_crosssell_products_carousel that exposes only the RecyclerView
 * and declares no bindable variables, so it has no setters or getters. Static inflate and bind
 * factories all route to ViewDataBinding with this layout's id, and the simpler overloads supply
 * the default binding component.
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
 * Binding for viewholder_crosssell_products_carousel.
 */
public abstract class ViewholderCrosssellProductsCarouselBinding extends ViewDataBinding {
  /**
   * The subclass fills it from slot 1 of the array that mapBindings returns, and nothing in this
   * binding sets its adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCrossSellProducts;

  protected ViewholderCrosssellProductsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvCrossSellProducts) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCrossSellProducts = rvCrossSellProducts;
  }

  /**
   * With attachToRoot true the inflated view is added to root, and with false root only supplies
   * layout parameters.
   */
  @NonNull
  public static ViewholderCrosssellProductsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCrosssellProductsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCrosssellProductsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_crosssell_products_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCrosssellProductsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCrosssellProductsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCrosssellProductsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_crosssell_products_carousel, null, false, component);
  }

  public static ViewholderCrosssellProductsCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit component, and bind(View) passes the default one
   * here.
   */
  @Deprecated
  public static ViewholderCrosssellProductsCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderCrosssellProductsCarouselBinding)bind(component, view, R.layout.viewholder_crosssell_products_carousel);
  }
}
