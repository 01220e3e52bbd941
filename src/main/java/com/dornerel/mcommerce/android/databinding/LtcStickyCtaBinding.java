/*
 * Declares the binding for ltc_sticky_cta, which exposes no view fields, only its root and two
 * bindable variables: a Boolean progress flag and an Integer total count. A subclass supplies the
 * setters, and the getters read back what those setters stored. The inflate and bind overloads
 * create or wrap the view tree; the overloads without a component pass DataBindingUtil's default
 * component on.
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
 * Binding for ltc_sticky_cta.
 */
public abstract class LtcStickyCtaBinding extends ViewDataBinding {
  /**
   * Boxed, so the flag can be null as well as true or false; readers must handle null.
   */
  @Bindable
  protected java.lang.Boolean mShowCtaProgress;

  @Bindable
  protected java.lang.Integer mTotalCount;

  /**
   * Takes no view parameters because the layout exposes no views beyond its root.
   */
  protected LtcStickyCtaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShowCtaProgress(@Nullable java.lang.Boolean showCtaProgress);

  @Nullable
  public java.lang.Boolean getShowCtaProgress() {
    // Returns the value the subclass setter last stored, or null if it was never called.
    return mShowCtaProgress;
  }

  public abstract void setTotalCount(@Nullable java.lang.Integer totalCount);

  @Nullable
  public java.lang.Integer getTotalCount() {
    return mTotalCount;
  }

  /**
   * A non-null parent gives the root layout params; attachToRoot decides whether the root is added
   * to it.
   */
  @NonNull
  public static LtcStickyCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LtcStickyCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LtcStickyCtaBinding>inflateInternal(inflater, R.layout.ltc_sticky_cta, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static LtcStickyCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LtcStickyCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LtcStickyCtaBinding>inflateInternal(inflater, R.layout.ltc_sticky_cta, null, false, component);
  }

  public static LtcStickyCtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LtcStickyCtaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding built for ltc_sticky_cta being this type.
    return (LtcStickyCtaBinding)bind(component, view, R.layout.ltc_sticky_cta);
  }
}
