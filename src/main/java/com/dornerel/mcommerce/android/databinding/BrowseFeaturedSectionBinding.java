/*
 * Gives typed entry points for the browse_featured_section layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the base
 * bind with the same id, so callers get this binding type directly. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), and the component-taking variants
 * are deprecated.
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
 * Binding for browse_featured_section.
 */
public abstract class BrowseFeaturedSectionBinding extends ViewDataBinding {
  /**
   * Subclasses pass their observed-field count straight to ViewDataBinding.
   */
  protected BrowseFeaturedSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BrowseFeaturedSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root gives layout params and becomes the parent when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseFeaturedSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BrowseFeaturedSectionBinding>inflateInternal(inflater, R.layout.browse_featured_section, root, attachToRoot, component);
  }

  @NonNull
  public static BrowseFeaturedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrowseFeaturedSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BrowseFeaturedSectionBinding>inflateInternal(inflater, R.layout.browse_featured_section, null, false, component);
  }

  /**
   * Wraps a view already inflated from browse_featured_section, using the default component.
   */
  public static BrowseFeaturedSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BrowseFeaturedSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds under this layout's id and casts the result to this binding type.
    return (BrowseFeaturedSectionBinding)bind(component, view, R.layout.browse_featured_section);
  }
}
