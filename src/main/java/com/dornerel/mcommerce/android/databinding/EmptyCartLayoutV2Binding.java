/*
 * Gives typed access to empty_cart_layout_v2, exposing its btn_shop_now button and two variables:
 * a BaseObservableViewModel and a click listener for that button. The inflate overloads create a
 * new view tree and the bind overloads wrap an existing one; short overloads add DataBindingUtil's
 * default component and delegate, ending in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. Both setters are abstract, so writes pass through the implementing class,
 * which marks them dirty; the getters here only read the fields.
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
 * Binding for empty_cart_layout_v2.
 */
public abstract class EmptyCartLayoutV2Binding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the implementing class maps by the
   * btn_shop_now id.
   */
  @NonNull
  public final android.widget.Button btnShopNow;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel mViewModel;

  /**
   * Applied to btnShopNow on each binding pass; a null value there leaves the button with no click
   * listener.
   */
  @Bindable
  protected android.view.View.OnClickListener mShopNowListener;

  protected EmptyCartLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnShopNow) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored before the subclass constructor runs invalidateAll, so the button is in place when
    // the first binding pass reads it.
    this.btnShopNow = btnShopNow;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setShopNowListener(@Nullable android.view.View.OnClickListener shopNowListener);

  @Nullable
  public android.view.View.OnClickListener getShopNowListener() {
    return mShopNowListener;
  }

  @NonNull
  public static EmptyCartLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCartLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only lends layout
    // parameters and may be null.
    return ViewDataBinding.<EmptyCartLayoutV2Binding>inflateInternal(inflater, R.layout.empty_cart_layout_v2, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyCartLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCartLayoutV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means the returned root is attached nowhere and has no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<EmptyCartLayoutV2Binding>inflateInternal(inflater, R.layout.empty_cart_layout_v2, null, false, component);
  }

  public static EmptyCartLayoutV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyCartLayoutV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated empty_cart_layout_v2, because
    // binding is chosen by that layout id.
    return (EmptyCartLayoutV2Binding)bind(component, view, R.layout.empty_cart_layout_v2);
  }
}
