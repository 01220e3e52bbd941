/*
 * Provides inflate and bind for the fragment_multiple_offers layout and returns its typed binding.
 * The non-deprecated overloads use the default binding component and forward to the overloads that
 * accept one, which call the library with this layout's resource id. No view fields or variables
 * are declared, so an instance carries only the base class state.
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
 * Binding for fragment_multiple_offers.
 */
public abstract class FragmentMultipleOffersBinding extends ViewDataBinding {
  /**
   * Zero observed slots are passed by the concrete subclass, as nothing in this layout is
   * observed.
   */
  protected FragmentMultipleOffersBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMultipleOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false with a non-null root uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMultipleOffersBinding>inflateInternal(inflater, R.layout.fragment_multiple_offers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMultipleOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMultipleOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the root view is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentMultipleOffersBinding>inflateInternal(inflater, R.layout.fragment_multiple_offers, null, false, component);
  }

  public static FragmentMultipleOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMultipleOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_multiple_offers; the cast relies on the library
    // returning the binding mapped to that layout.
    return (FragmentMultipleOffersBinding)bind(component, view, R.layout.fragment_multiple_offers);
  }
}
