/*
 * Gives typed access to the aisles_category_title layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout's id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument fill in DataBindingUtil's
 * default component.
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
 * Binding for aisles_category_title.
 */
public abstract class AislesCategoryTitleBinding extends ViewDataBinding {
  protected AislesCategoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observed fields the library tracks for the binding a
    // subclass builds.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AislesCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AislesCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the inflated view is added to root; if false, root at most supplies
    // layout parameters.
    return ViewDataBinding.<AislesCategoryTitleBinding>inflateInternal(inflater, R.layout.aisles_category_title, root, attachToRoot, component);
  }

  @NonNull
  public static AislesCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AislesCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned binding's root view to a
    // parent itself.
    return ViewDataBinding.<AislesCategoryTitleBinding>inflateInternal(inflater, R.layout.aisles_category_title, null, false, component);
  }

  public static AislesCategoryTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AislesCategoryTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library chooses the binding by this layout id; the cast only narrows its ViewDataBinding
    // result.
    return (AislesCategoryTitleBinding)bind(component, view, R.layout.aisles_category_title);
  }
}
