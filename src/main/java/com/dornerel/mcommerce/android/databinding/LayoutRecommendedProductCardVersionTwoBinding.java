/*
 * Inflates or wraps the second recommended-product card layout and returns a binding that declares
 * no view fields or variables of its own. Each inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload reaches
 * ViewDataBinding.bind. Both substitute DataBindingUtil's default component when none is given.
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
 * Binding for layout_recommended_product_card_version_two.
 */
public abstract class LayoutRecommendedProductCardVersionTwoBinding extends ViewDataBinding {
  /**
   * Only forwards to the base; with no views or variables declared, there is nothing to store
   * here.
   */
  protected LayoutRecommendedProductCardVersionTwoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutRecommendedProductCardVersionTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so it behaves like the deprecated overload below called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendedProductCardVersionTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The new view is added to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<LayoutRecommendedProductCardVersionTwoBinding>inflateInternal(inflater, R.layout.layout_recommended_product_card_version_two, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecommendedProductCardVersionTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the returned view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendedProductCardVersionTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach: the caller places the view itself.
    return ViewDataBinding.<LayoutRecommendedProductCardVersionTwoBinding>inflateInternal(inflater, R.layout.layout_recommended_product_card_version_two, null, false, component);
  }

  public static LayoutRecommendedProductCardVersionTwoBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendedProductCardVersionTwoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type requires view to come from this layout's id.
    return (LayoutRecommendedProductCardVersionTwoBinding)bind(component, view, R.layout.layout_recommended_product_card_version_two);
  }
}
