/*
 * Inflates mto_warning_toast_layout, or attaches to a view already inflated from it, and hands
 * back its typed binding. The overloads without a component fill in DataBindingUtil's default one.
 * The deprecated overloads pass the layout id to ViewDataBinding's inflateInternal or bind.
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
 * Binding for mto_warning_toast_layout.
 */
public abstract class MtoWarningToastLayoutBinding extends ViewDataBinding {
  protected MtoWarningToastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MtoWarningToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component, so both paths
    // share one inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtoWarningToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MtoWarningToastLayoutBinding>inflateInternal(inflater, R.layout.mto_warning_toast_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MtoWarningToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MtoWarningToastLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view tree whose layout params are not
    // generated from any parent.
    return ViewDataBinding.<MtoWarningToastLayoutBinding>inflateInternal(inflater, R.layout.mto_warning_toast_layout, null, false, component);
  }

  public static MtoWarningToastLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MtoWarningToastLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from mto_warning_toast_layout, because the binding
    // that bind builds is chosen from that layout id.
    return (MtoWarningToastLayoutBinding)bind(component, view, R.layout.mto_warning_toast_layout);
  }
}
