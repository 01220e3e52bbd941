/*
 * Typed entry points to inflate or attach the reviews_media_container_view binding. Calls without
 * a component use DataBindingUtil's default component. The deprecated overloads pass
 * R.layout.reviews_media_container_view to inflateInternal or to the base bind, and the caller
 * receives the concrete subclass as this type.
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
 * Binding for reviews_media_container_view.
 */
public abstract class ReviewsMediaContainerViewBinding extends ViewDataBinding {
  /**
   * Simply forwards the local field count from the subclass to the base class.
   */
  protected ReviewsMediaContainerViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Fills in the default component, leaving the parent and attach choice to the caller.
   */
  @NonNull
  public static ReviewsMediaContainerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. The view joins root only if attachToRoot is true and root is non-null.
   */
  @NonNull
  @Deprecated
  public static ReviewsMediaContainerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewsMediaContainerViewBinding>inflateInternal(inflater, R.layout.reviews_media_container_view, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewsMediaContainerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach the returned view and the layout's own
   * root params are not applied.
   */
  @NonNull
  @Deprecated
  public static ReviewsMediaContainerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReviewsMediaContainerViewBinding>inflateInternal(inflater, R.layout.reviews_media_container_view, null, false, component);
  }

  public static ReviewsMediaContainerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Retrieves this layout's binding for an existing view and downcasts it.
   */
  @Deprecated
  public static ReviewsMediaContainerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReviewsMediaContainerViewBinding)bind(component, view, R.layout.reviews_media_container_view);
  }
}
