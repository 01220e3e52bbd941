/*
 * Declares the binding type for layout_fp_checkout_start_free_trial: the start-trial button and
 * the not-interested text view, which the subclass locates by id, plus a listener variable. The
 * subclass supplies setListener; getListener reads back what was stored. The inflate overloads
 * without a component pass DataBindingUtil's default component to the deprecated forms, and bind
 * attaches to a view tree already inflated from this layout.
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
 * Binding for layout_fp_checkout_start_free_trial.
 */
public abstract class LayoutFpCheckoutStartFreeTrialBinding extends ViewDataBinding {
  /**
   * Filled from slot 1, which the subclass finds by this view's id.
   */
  @NonNull
  public final android.widget.Button btnStartTrial;

  /**
   * Filled from slot 2, also found by id.
   */
  @NonNull
  public final android.widget.TextView tvNotInterested;

  /**
   * Written through setListener, which also notifies observers of BR.listener and requests a
   * rebind.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The view arguments must arrive in slot order: the button first, then the text view.
   */
  protected LayoutFpCheckoutStartFreeTrialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnStartTrial,
      android.widget.TextView tvNotInterested) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnStartTrial = btnStartTrial;
    this.tvNotInterested = tvNotInterested;
  }

  /**
   * A null listener is accepted and stored as is.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutFpCheckoutStartFreeTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpCheckoutStartFreeTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding, adding the tree to root
    // only when attachToRoot is true.
    return ViewDataBinding.<LayoutFpCheckoutStartFreeTrialBinding>inflateInternal(inflater, R.layout.layout_fp_checkout_start_free_trial, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpCheckoutStartFreeTrialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpCheckoutStartFreeTrialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the inflated root has no container layout parameters until it is added
    // somewhere.
    return ViewDataBinding.<LayoutFpCheckoutStartFreeTrialBinding>inflateInternal(inflater, R.layout.layout_fp_checkout_start_free_trial, null, false, component);
  }

  public static LayoutFpCheckoutStartFreeTrialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpCheckoutStartFreeTrialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the tree came from layout_fp_checkout_start_free_trial.
    return (LayoutFpCheckoutStartFreeTrialBinding)bind(component, view, R.layout.layout_fp_checkout_start_free_trial);
  }
}
