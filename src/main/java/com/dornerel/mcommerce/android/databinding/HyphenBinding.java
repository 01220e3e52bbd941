/*
 * Binding base for the hyphen layout with no variables and no view fields. Its static factories
 * inflate R.layout.hyphen or bind an existing view, with the component defaulting to
 * DataBindingUtil's, and return the subclass the library maps to that layout.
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
 * Binding for hyphen.
 */
public abstract class HyphenBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding, and the implementation in this document
   * passes 0.
   */
  protected HyphenBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static HyphenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil's default component is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HyphenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root or root only supplies layout params.
    return ViewDataBinding.<HyphenBinding>inflateInternal(inflater, R.layout.hyphen, root, attachToRoot, component);
  }

  @NonNull
  public static HyphenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HyphenBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach leave the view unparented.
    return ViewDataBinding.<HyphenBinding>inflateInternal(inflater, R.layout.hyphen, null, false, component);
  }

  public static HyphenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HyphenBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated hyphen layout for the cast to hold.
    return (HyphenBinding)bind(component, view, R.layout.hyphen);
  }
}
