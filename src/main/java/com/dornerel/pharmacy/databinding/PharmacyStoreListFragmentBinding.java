/*
 * Binding type for the pharmacy_store_list_fragment layout, which exposes no view fields and no
 * variables. Its static inflate and bind methods resolve to ViewDataBinding.inflateInternal or
 * bind with that layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The two-argument inflate uses no parent and does not
 * attach.
 */
package com.dornerel.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.pharmacy.R;

public abstract class PharmacyStoreListFragmentBinding extends ViewDataBinding {
  protected PharmacyStoreListFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The local field count is forwarded unchanged; PharmacyStoreListFragmentBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PharmacyStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through; with attachToRoot true the inflated layout is
    // added to root.
    return (PharmacyStoreListFragmentBinding)ViewDataBinding.<PharmacyStoreListFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_store_list_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PharmacyStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PharmacyStoreListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PharmacyStoreListFragmentBinding)ViewDataBinding.<PharmacyStoreListFragmentBinding>inflateInternal(inflater, R.layout.pharmacy_store_list_fragment, null, false, component);
  }

  public static PharmacyStoreListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PharmacyStoreListFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view of this layout id and casts the result to this type.
    return (PharmacyStoreListFragmentBinding)bind(component, view, R.layout.pharmacy_store_list_fragment);
  }
}
