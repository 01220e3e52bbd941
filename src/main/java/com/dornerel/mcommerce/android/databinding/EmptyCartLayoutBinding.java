/*
 * Gives typed access to the empty_cart_layout layout, whose one variable is a
 * MarketplaceViewModel. The inflate overloads create a new view tree and the bind overloads wrap
 * an existing one; each short overload adds DataBindingUtil's default component and delegates, so
 * all paths end in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The view model lives
 * in mViewModel: the setter is abstract, so writes go through the implementing class, while the
 * getter here only reads the field.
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
 * Binding for empty_cart_layout.
 */
public abstract class EmptyCartLayoutBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel mViewModel;

  protected EmptyCartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EmptyCartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component may be null when none has been set, and is passed on as
    // is.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return ViewDataBinding.<EmptyCartLayoutBinding>inflateInternal(inflater, R.layout.empty_cart_layout, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyCartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCartLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EmptyCartLayoutBinding>inflateInternal(inflater, R.layout.empty_cart_layout, null, false, component);
  }

  public static EmptyCartLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyCartLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated empty_cart_layout, because binding
    // is chosen by that layout id.
    return (EmptyCartLayoutBinding)bind(component, view, R.layout.empty_cart_layout);
  }
}
