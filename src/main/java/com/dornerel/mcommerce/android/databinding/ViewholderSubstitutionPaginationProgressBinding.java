/*
 * Offers a typed binding for viewholder_substitution_pagination_progress that declares no views or
 * variables, so callers use it only to create or attach to that layout. The inflate and bind
 * overloads forward to ViewDataBinding helpers with this layout id. Those without a component pass
 * DataBindingUtil.getDefaultComponent(), and the ones that take one are marked deprecated.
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
 * Binding for viewholder_substitution_pagination_progress.
 */
public abstract class ViewholderSubstitutionPaginationProgressBinding extends ViewDataBinding {
  /**
   * Because no view references are declared, getRoot() is the only way to reach the layout's
   * views; the field count passes to the superclass untouched.
   */
  protected ViewholderSubstitutionPaginationProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderSubstitutionPaginationProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, as adapters usually pass, root contributes only layout parameters
    // and the caller adds the root view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionPaginationProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSubstitutionPaginationProgressBinding>inflateInternal(inflater, R.layout.viewholder_substitution_pagination_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSubstitutionPaginationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSubstitutionPaginationProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSubstitutionPaginationProgressBinding>inflateInternal(inflater, R.layout.viewholder_substitution_pagination_progress, null, false, component);
  }

  /**
   * Returns a binding over an existing view of this layout, cast to this type; no new views are
   * inflated.
   */
  public static ViewholderSubstitutionPaginationProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSubstitutionPaginationProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderSubstitutionPaginationProgressBinding)bind(component, view, R.layout.viewholder_substitution_pagination_progress);
  }
}
