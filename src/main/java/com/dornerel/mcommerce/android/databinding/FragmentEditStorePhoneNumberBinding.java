/*
 * Gives callers a typed way to inflate or bind the fragment_edit_store_phone_number layout. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent() and delegate to the
 * deprecated overloads, which hand R.layout.fragment_edit_store_phone_number to ViewDataBinding.
 * Since no views or variables are declared, the binding exposes only the root. Callers always get
 * a concrete subclass, because this class is abstract.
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
 * Binding for fragment_edit_store_phone_number.
 */
public abstract class FragmentEditStorePhoneNumberBinding extends ViewDataBinding {
  /**
   * localFieldCount is forwarded so ViewDataBinding can size its table of observed fields.
   */
  protected FragmentEditStorePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEditStorePhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The component is whatever DataBindingUtil.setDefaultComponent stored, or null if it was
    // never called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditStorePhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root and so needs root; false uses root only for layout
    // params.
    return ViewDataBinding.<FragmentEditStorePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_edit_store_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditStorePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the XML root layout params are not applied and the view comes back
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditStorePhoneNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditStorePhoneNumberBinding>inflateInternal(inflater, R.layout.fragment_edit_store_phone_number, null, false, component);
  }

  public static FragmentEditStorePhoneNumberBinding bind(@NonNull View view) {
    // The cast below holds only for the root of a fragment_edit_store_phone_number inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditStorePhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditStorePhoneNumberBinding)bind(component, view, R.layout.fragment_edit_store_phone_number);
  }
}
