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
 * Binding for fragment_refine_coupons.
 */
public abstract class FragmentRefineCouponsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RadioButton rbRefineCouponsCenter;

  @NonNull
  public final android.widget.RadioButton rbRefineCouponsNewest;

  @NonNull
  public final android.widget.RadioButton rbRefineCouponsPersonalizedOffers;

  protected FragmentRefineCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RadioButton rbRefineCouponsCenter,
      android.widget.RadioButton rbRefineCouponsNewest,
      android.widget.RadioButton rbRefineCouponsPersonalizedOffers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbRefineCouponsCenter = rbRefineCouponsCenter;
    this.rbRefineCouponsNewest = rbRefineCouponsNewest;
    this.rbRefineCouponsPersonalizedOffers = rbRefineCouponsPersonalizedOffers;
  }

  @NonNull
  public static FragmentRefineCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefineCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefineCouponsBinding>inflateInternal(inflater, R.layout.fragment_refine_coupons, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefineCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefineCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefineCouponsBinding>inflateInternal(inflater, R.layout.fragment_refine_coupons, null, false, component);
  }

  public static FragmentRefineCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefineCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRefineCouponsBinding)bind(component, view, R.layout.fragment_refine_coupons);
  }
}
