/*
 * Declares the pl_filter_layout_mvvm_v2 binding, which exposes a single divider view and no
 * variables. Its static inflate and bind overloads either create the layout or attach to a view
 * already inflated from it. The overloads without a component pass DataBindingUtil's default
 * component on to the deprecated ones that name the layout id.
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
 * Binding for pl_filter_layout_mvvm_v2.
 */
public abstract class PlFilterLayoutMvvmV2Binding extends ViewDataBinding {
  /**
   * Typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final android.view.View viewDividerLine;

  protected PlFilterLayoutMvvmV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View viewDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewDividerLine = viewDividerLine;
  }

  @NonNull
  public static PlFilterLayoutMvvmV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlFilterLayoutMvvmV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlFilterLayoutMvvmV2Binding>inflateInternal(inflater, R.layout.pl_filter_layout_mvvm_v2, root, attachToRoot, component);
  }

  @NonNull
  public static PlFilterLayoutMvvmV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlFilterLayoutMvvmV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return ViewDataBinding.<PlFilterLayoutMvvmV2Binding>inflateInternal(inflater, R.layout.pl_filter_layout_mvvm_v2, null, false, component);
  }

  public static PlFilterLayoutMvvmV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlFilterLayoutMvvmV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from pl_filter_layout_mvvm_v2, whose id is
    // passed to the lookup.
    return (PlFilterLayoutMvvmV2Binding)bind(component, view, R.layout.pl_filter_layout_mvvm_v2);
  }
}
