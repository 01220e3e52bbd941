/*
 * Base binding for the weekly coupon item, with three view references fixed in the constructor. It
 * also keeps three bindable variables in protected fields: a WeeklyCouponUiData model, a position
 * and a click listener. Getters return the fields directly, and the setters are abstract, so
 * storing and announcing a new value is the implementation's job. inflate and bind create or look
 * up the binding for viewholder_weekly_coupon_new.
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
 * Binding for viewholder_weekly_coupon_new.
 */
public abstract class ViewholderWeeklyCouponNewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView couponImage;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout crWeeklyCouponIcon;

  @NonNull
  public final android.view.View viewTop;

  /**
   * Protected so the implementation's setters can write it; it stays null until first set.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData mModel;

  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Argument order matches the field order: couponImage, crWeeklyCouponIcon, viewTop.
   */
  protected ViewholderWeeklyCouponNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView couponImage,
      androidx.constraintlayout.widget.ConstraintLayout crWeeklyCouponIcon,
      android.view.View viewTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponImage = couponImage;
    this.crWeeklyCouponIcon = crWeeklyCouponIcon;
    this.viewTop = viewTop;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.WeeklyCouponUiData getModel() {
    // Null until a value has been stored through setModel.
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderWeeklyCouponNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component; attachToRoot decides whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWeeklyCouponNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWeeklyCouponNewBinding>inflateInternal(inflater, R.layout.viewholder_weekly_coupon_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWeeklyCouponNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWeeklyCouponNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add the view.
    return ViewDataBinding.<ViewholderWeeklyCouponNewBinding>inflateInternal(inflater, R.layout.viewholder_weekly_coupon_new, null, false, component);
  }

  public static ViewholderWeeklyCouponNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklyCouponNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes view was inflated from viewholder_weekly_coupon_new; the result is cast to this
    // type.
    return (ViewholderWeeklyCouponNewBinding)bind(component, view, R.layout.viewholder_weekly_coupon_new);
  }
}
