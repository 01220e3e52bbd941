/*
 * Declares the binding for the non_endemic_ad_view layout. It holds one bindable flag,
 * showShimmer, and static factories that either inflate the layout or attach to a view that is
 * already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind, keyed by
 * R.layout.non_endemic_ad_view, which builds the concrete binding. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The setter stays abstract, so the
 * concrete binding can mark the flag dirty and schedule a rebind.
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
 * Binding of non_endemic_ad_view, the frame of an outside (non-endemic) ad: while showShimmer is
 * true its loading placeholder shows.
 */
public abstract class NonEndemicAdViewBinding extends ViewDataBinding {
  /**
   * Boxed, as the hosts pass it on: null shows no placeholder, like false.
   */
  @Bindable
  protected Boolean mShowShimmer;

  /**
   * _localFieldCount is how many observable fields the binding watches for changes of their own.
   */
  protected NonEndemicAdViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the value and request a rebind, so the view changes on the next binding
   * pass rather than inside this call.
   */
  public abstract void setShowShimmer(@Nullable Boolean showShimmer);

  @Nullable
  public Boolean getShowShimmer() {
    return mShowShimmer;
  }

  @NonNull
  public static NonEndemicAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static NonEndemicAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater rules: when true and root is non-null the view is added
    // to root; when false, root only supplies layout params.
    return ViewDataBinding.<NonEndemicAdViewBinding>inflateInternal(inflater, R.layout.non_endemic_ad_view, root, attachToRoot, component);
  }

  @NonNull
  public static NonEndemicAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static NonEndemicAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is not attached and gets no layout params from a
    // container; the caller has to add it.
    return ViewDataBinding.<NonEndemicAdViewBinding>inflateInternal(inflater, R.layout.non_endemic_ad_view, null, false, component);
  }

  public static NonEndemicAdViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static NonEndemicAdViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a non_endemic_ad_view layout, because the lookup is keyed by that
    // layout id.
    return (NonEndemicAdViewBinding)bind(component, view, R.layout.non_endemic_ad_view);
  }
}
