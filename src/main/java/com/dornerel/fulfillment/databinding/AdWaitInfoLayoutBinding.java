package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

/**
 * Binding of ad_wait_info_layout, the while-you-wait line of the show-code screen above its ads:
 * while showShimmer is true its loading placeholder shows.
 */
public abstract class AdWaitInfoLayoutBinding extends ViewDataBinding {
  /**
   * Boxed, as the hosts pass it on: null shows no placeholder, like false.
   */
  @Bindable
  protected Boolean mShowShimmer;

  protected AdWaitInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShowShimmer(@Nullable Boolean showShimmer);

  @Nullable
  public Boolean getShowShimmer() {
    return mShowShimmer;
  }

  @NonNull
  public static AdWaitInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static AdWaitInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdWaitInfoLayoutBinding>inflateInternal(inflater, R.layout.ad_wait_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AdWaitInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AdWaitInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdWaitInfoLayoutBinding>inflateInternal(inflater, R.layout.ad_wait_info_layout, null, false, component);
  }

  public static AdWaitInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static AdWaitInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdWaitInfoLayoutBinding)bind(component, view, R.layout.ad_wait_info_layout);
  }
}
