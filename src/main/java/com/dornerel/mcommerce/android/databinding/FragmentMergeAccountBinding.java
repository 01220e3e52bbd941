/*
 * Entry points for fragment_merge_account: each inflate or bind overload ends in a ViewDataBinding
 * call that uses R.layout.fragment_merge_account. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it. The type declares no
 * views or variables of its own.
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
 * Binding for fragment_merge_account.
 */
public abstract class FragmentMergeAccountBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass watches; it goes straight to
   * ViewDataBinding.
   */
  protected FragmentMergeAccountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentMergeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMergeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMergeAccountBinding>inflateInternal(inflater, R.layout.fragment_merge_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMergeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMergeAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view is inflated standalone and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<FragmentMergeAccountBinding>inflateInternal(inflater, R.layout.fragment_merge_account, null, false, component);
  }

  public static FragmentMergeAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMergeAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type for the given view.
    return (FragmentMergeAccountBinding)bind(component, view, R.layout.fragment_merge_account);
  }
}
