/*
 * Gives typed entry points for the emptyview_mvvm layout, which declares no variables and no id'd
 * views. Inflate overloads create a fresh tree and bind overloads wrap an already inflated one;
 * the short forms fill in DataBindingUtil's default component and defer to the long forms, which
 * end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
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
 * Binding for emptyview_mvvm.
 */
public abstract class EmptyviewMvvmBinding extends ViewDataBinding {
  /**
   * Passes its arguments unchanged to ViewDataBinding; the implementing class gives 0 local
   * fields.
   */
  protected EmptyviewMvvmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyviewMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyviewMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<EmptyviewMvvmBinding>inflateInternal(inflater, R.layout.emptyview_mvvm, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyviewMvvmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyviewMvvmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached root with no parent layout parameters.
    return ViewDataBinding.<EmptyviewMvvmBinding>inflateInternal(inflater, R.layout.emptyview_mvvm, null, false, component);
  }

  public static EmptyviewMvvmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyviewMvvmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated emptyview_mvvm.
    return (EmptyviewMvvmBinding)bind(component, view, R.layout.emptyview_mvvm);
  }
}
