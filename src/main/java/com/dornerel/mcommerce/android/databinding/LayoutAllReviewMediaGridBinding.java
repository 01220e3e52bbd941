/*
 * Typed handle for layout_all_review_media_grid with no view fields and no bindable variables,
 * offering only factories. The inflate overloads create the layout through the library and the
 * bind overloads attach to an existing root, the component-less ones using DataBindingUtil's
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
 * Binding for layout_all_review_media_grid.
 */
public abstract class LayoutAllReviewMediaGridBinding extends ViewDataBinding {
  /**
   * No fields to set; the arguments go straight to the base class.
   */
  protected LayoutAllReviewMediaGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component; with attachToRoot false, root only provides layout parameters.
   */
  @NonNull
  public static LayoutAllReviewMediaGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllReviewMediaGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding the library registers for this layout id once it is inflated.
    return ViewDataBinding.<LayoutAllReviewMediaGridBinding>inflateInternal(inflater, R.layout.layout_all_review_media_grid, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAllReviewMediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAllReviewMediaGridBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so the root view is returned detached.
    return ViewDataBinding.<LayoutAllReviewMediaGridBinding>inflateInternal(inflater, R.layout.layout_all_review_media_grid, null, false, component);
  }

  public static LayoutAllReviewMediaGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAllReviewMediaGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of layout_all_review_media_grid; the cast depends on the library's mapping
    // for that id.
    return (LayoutAllReviewMediaGridBinding)bind(component, view, R.layout.layout_all_review_media_grid);
  }
}
