/*
 * Gives typed entry points for the browse_deals_cta layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the base
 * bind with the same id, so no cast is needed at call sites. Overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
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
 * Binding for browse_deals_cta.
 */
public abstract class BrowseDealsCtaBinding extends ViewDataBinding {
  /**
   * Only subclasses construct this binding; the observed-field count is forwarded to the base
   * class.
   */
  protected BrowseDealsCtaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BrowseDealsCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseDealsCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrowseDealsCtaBinding>inflateInternal(inflater, R.layout.browse_deals_cta, root, attachToRoot, component);
  }

  @NonNull
  public static BrowseDealsCtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseDealsCtaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BrowseDealsCtaBinding>inflateInternal(inflater, R.layout.browse_deals_cta, null, false, component);
  }

  public static BrowseDealsCtaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrowseDealsCtaBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the browse_deals_cta id so the base class binds the view as this layout.
    return (BrowseDealsCtaBinding)bind(component, view, R.layout.browse_deals_cta);
  }
}
