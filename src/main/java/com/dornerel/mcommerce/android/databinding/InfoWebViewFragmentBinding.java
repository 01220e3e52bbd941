/*
 * Wraps info_web_view_fragment, which exposes no named views and no variables, so the binding
 * carries only its root. The static inflate overloads create the view from the layout id, and the
 * bind overloads wrap a view that already exists. The one-argument forms fill in the default
 * component before delegating.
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
 * Binding for info_web_view_fragment.
 */
public abstract class InfoWebViewFragmentBinding extends ViewDataBinding {
  /**
   * Passes the component, root and count of observed fields straight to the base binding; nothing
   * else is stored.
   */
  protected InfoWebViewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static InfoWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reaches inflateInternal through the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view is returned
    // unattached.
    return ViewDataBinding.<InfoWebViewFragmentBinding>inflateInternal(inflater, R.layout.info_web_view_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static InfoWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoWebViewFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached, with no parent to size against.
    return ViewDataBinding.<InfoWebViewFragmentBinding>inflateInternal(inflater, R.layout.info_web_view_fragment, null, false, component);
  }

  public static InfoWebViewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoWebViewFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from info_web_view_fragment.
    return (InfoWebViewFragmentBinding)bind(component, view, R.layout.info_web_view_fragment);
  }
}
