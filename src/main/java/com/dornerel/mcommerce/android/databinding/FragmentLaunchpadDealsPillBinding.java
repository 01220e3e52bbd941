/*
 * Declares the binding for fragment_launchpad_deals_pill with three bindable variables and no view
 * fields. The variables are a button icon and a button text, both typed as Object, and an OnClick
 * listener. Each variable has an abstract setter for subclasses and a getter that returns the
 * protected field directly. The inflate and bind overloads create or wrap instances for this
 * layout, and the shorter ones fill in DataBindingUtil's default component.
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
 * Binding for fragment_launchpad_deals_pill.
 */
public abstract class FragmentLaunchpadDealsPillBinding extends ViewDataBinding {
  /**
   * Typed as Object, so setButtonIcon and setVariable accept any value, whether a boxed Integer or
   * a String, with no type check.
   */
  @Bindable
  protected java.lang.Object mButtonIcon;

  @Bindable
  protected java.lang.Object mButtonText;

  /**
   * Starts null, so getListener returns null until a subclass setter stores a listener.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * _localFieldCount is passed straight to the base; there are no view fields to assign.
   */
  protected FragmentLaunchpadDealsPillBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setButtonIcon(@Nullable java.lang.Object buttonIcon);

  @Nullable
  public java.lang.Object getButtonIcon() {
    return mButtonIcon;
  }

  public abstract void setButtonText(@Nullable java.lang.Object buttonText);

  @Nullable
  public java.lang.Object getButtonText() {
    return mButtonText;
  }

  /**
   * Abstract, so each concrete binding decides how the stored listener is recorded and when the
   * layout is rebound.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentLaunchpadDealsPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchpadDealsPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLaunchpadDealsPillBinding>inflateInternal(inflater, R.layout.fragment_launchpad_deals_pill, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLaunchpadDealsPillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchpadDealsPillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentLaunchpadDealsPillBinding>inflateInternal(inflater, R.layout.fragment_launchpad_deals_pill, null, false, component);
  }

  public static FragmentLaunchpadDealsPillBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaunchpadDealsPillBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLaunchpadDealsPillBinding)bind(component, view, R.layout.fragment_launchpad_deals_pill);
  }
}
