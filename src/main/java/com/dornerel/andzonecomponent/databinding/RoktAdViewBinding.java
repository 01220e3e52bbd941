/*
 * Declares the binding for the rokt_ad_view layout, with a single bindable Boolean, showShimmer.
 * Each inflate or bind overload finally calls ViewDataBinding with R.layout.rokt_ad_view, which
 * returns the concrete binding for that layout. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent(). The showShimmer setter is abstract; the concrete binding
 * flags the change and asks for a rebind.
 */
package com.dornerel.andzonecomponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andzonecomponent.R;

/**
 * Binding of rokt_ad_view, the frame of a partner-offer ad: while showShimmer is true its loading
 * placeholder shows.
 */
public abstract class RoktAdViewBinding extends ViewDataBinding {
  /**
   * Boxed, as the hosts pass it on: null shows no placeholder, like false.
   */
  @Bindable
  protected Boolean mShowShimmer;

  /**
   * The count passed up is the number of observable fields this binding listens to.
   */
  protected RoktAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The stored value reaches the view only on the next binding pass, not within this call.
   */
  public abstract void setShowShimmer(@Nullable Boolean showShimmer);

  @Nullable
  public Boolean getShowShimmer() {
    return mShowShimmer;
  }

  @NonNull
  public static RoktAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static RoktAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated view is added to root;
    // otherwise root, if given, only supplies layout params.
    return ViewDataBinding.<RoktAdViewBinding>inflateInternal(inflater, R.layout.rokt_ad_view, root, attachToRoot, component);
  }

  @NonNull
  public static RoktAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static RoktAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor given a container's layout params.
    return ViewDataBinding.<RoktAdViewBinding>inflateInternal(inflater, R.layout.rokt_ad_view, null, false, component);
  }

  public static RoktAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static RoktAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is found through view, which has to be the root of a rokt_ad_view layout.
    return (RoktAdViewBinding)bind(component, view, R.layout.rokt_ad_view);
  }
}
