/*
 * Exposes the static factories that create a MergeAccountHeaderBinding from merge_account_header.
 * Short overloads fetch DataBindingUtil.getDefaultComponent() and forward to their deprecated
 * twins. Those pass R.layout.merge_account_header to inflateInternal or to the base bind and cast
 * the result to this type. The class holds no fields of its own, and concrete subclasses reach
 * ViewDataBinding through its protected constructor.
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
 * Binding for merge_account_header.
 */
public abstract class MergeAccountHeaderBinding extends ViewDataBinding {
  protected MergeAccountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MergeAccountHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeAccountHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MergeAccountHeaderBinding>inflateInternal(inflater, R.layout.merge_account_header, root, attachToRoot, component);
  }

  @NonNull
  public static MergeAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeAccountHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This is the same as the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<MergeAccountHeaderBinding>inflateInternal(inflater, R.layout.merge_account_header, null, false, component);
  }

  public static MergeAccountHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeAccountHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind is asked for this layout id.
    return (MergeAccountHeaderBinding)bind(component, view, R.layout.merge_account_header);
  }
}
