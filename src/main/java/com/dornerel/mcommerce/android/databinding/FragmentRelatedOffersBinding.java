/*
 * Supplies the related-offers layout with a typed binding that has no views or variables. Each
 * factory hands R.layout.fragment_related_offers to the data binding library, which makes the
 * concrete subclass. The overloads without a component use DataBindingUtil's default component.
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
 * Binding for fragment_related_offers.
 */
public abstract class FragmentRelatedOffersBinding extends ViewDataBinding {
  /**
   * Delegates directly to ViewDataBinding. The subclass passes 0 for _localFieldCount because it
   * observes nothing.
   */
  protected FragmentRelatedOffersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot true the hierarchy joins root. Otherwise a non-null root is used only for
   * layout parameters.
   */
  @NonNull
  public static FragmentRelatedOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes the component from the caller rather than the default.
   */
  @NonNull
  @Deprecated
  public static FragmentRelatedOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRelatedOffersBinding>inflateInternal(inflater, R.layout.fragment_related_offers, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the layout_* attributes on the root view wait until it is added to a
   * container.
   */
  @NonNull
  public static FragmentRelatedOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelatedOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRelatedOffersBinding>inflateInternal(inflater, R.layout.fragment_related_offers, null, false, component);
  }

  /**
   * Finds or creates the binding for a view inflated from this layout. The next overload casts the
   * library's result to this type.
   */
  public static FragmentRelatedOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelatedOffersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRelatedOffersBinding)bind(component, view, R.layout.fragment_related_offers);
  }
}
