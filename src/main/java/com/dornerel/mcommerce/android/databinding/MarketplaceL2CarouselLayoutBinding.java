/*
 * Offers the static factory methods through which the marketplace_l2_carousel_layout view tree is
 * created or wrapped. inflate(inflater) calls inflate(inflater, component), and inflate(inflater,
 * root, attachToRoot) calls its own component variant; both variants hand
 * R.layout.marketplace_l2_carousel_layout to inflateInternal. bind(view) likewise delegates to
 * bind(view, component), which casts what the base class bind returns. The protected constructor
 * only forwards the component, the root and the count of observed local fields.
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
 * Binding for marketplace_l2_carousel_layout.
 */
public abstract class MarketplaceL2CarouselLayoutBinding extends ViewDataBinding {
  protected MarketplaceL2CarouselLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MarketplaceL2CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent() fills in the component, so callers without their own
    // DataBindingComponent get the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketplaceL2CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MarketplaceL2CarouselLayoutBinding>inflateInternal(inflater, R.layout.marketplace_l2_carousel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MarketplaceL2CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarketplaceL2CarouselLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the new root gets no parent and no layout params
    // from one.
    return ViewDataBinding.<MarketplaceL2CarouselLayoutBinding>inflateInternal(inflater, R.layout.marketplace_l2_carousel_layout, null, false, component);
  }

  public static MarketplaceL2CarouselLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarketplaceL2CarouselLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (MarketplaceL2CarouselLayoutBinding)bind(component, view, R.layout.marketplace_l2_carousel_layout);
  }
}
