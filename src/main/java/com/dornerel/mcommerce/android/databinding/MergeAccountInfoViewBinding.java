/*
 * Builds or wraps the merge_account_info_view view tree as a MergeAccountInfoViewBinding, using
 * static methods only. Calls flow from the non-deprecated overloads, which add DataBindingUtil's
 * default component, to the deprecated ones. The deprecated overloads call inflateInternal with
 * the layout id, or the base bind with the view and the layout id. Subclasses get the binding
 * component, root view and local field count through the protected constructor.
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
 * Binding for merge_account_info_view.
 */
public abstract class MergeAccountInfoViewBinding extends ViewDataBinding {
  protected MergeAccountInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MergeAccountInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeAccountInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the inflated root, and with attachToRoot true the
    // root is also added to root.
    return ViewDataBinding.<MergeAccountInfoViewBinding>inflateInternal(inflater, R.layout.merge_account_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static MergeAccountInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MergeAccountInfoViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<MergeAccountInfoViewBinding>inflateInternal(inflater, R.layout.merge_account_info_view, null, false, component);
  }

  public static MergeAccountInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MergeAccountInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a merge_account_info_view tree.
    return (MergeAccountInfoViewBinding)bind(component, view, R.layout.merge_account_info_view);
  }
}
