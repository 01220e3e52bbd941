/*
 * Gives typed entry points for the empty_carousel_layout_view layout: the inflate overloads build
 * a new view tree from it and the bind overloads wrap a tree that already exists. Each short
 * overload only adds DataBindingUtil's default component and hands off to its longer sibling, so
 * every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout
 * id. The layout has no variables or id'd views, so the class keeps no state of its own.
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
 * Binding for empty_carousel_layout_view.
 */
public abstract class EmptyCarouselLayoutViewBinding extends ViewDataBinding {
  protected EmptyCarouselLayoutViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyCarouselLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCarouselLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only lends layout
    // parameters and may be null.
    return ViewDataBinding.<EmptyCarouselLayoutViewBinding>inflateInternal(inflater, R.layout.empty_carousel_layout_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyCarouselLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyCarouselLayoutViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the returned root is attached nowhere and gets no layout
    // parameters from a parent.
    return ViewDataBinding.<EmptyCarouselLayoutViewBinding>inflateInternal(inflater, R.layout.empty_carousel_layout_view, null, false, component);
  }

  public static EmptyCarouselLayoutViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyCarouselLayoutViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of an inflated empty_carousel_layout_view,
    // since binding is chosen by that layout id.
    return (EmptyCarouselLayoutViewBinding)bind(component, view, R.layout.empty_carousel_layout_view);
  }
}
