/*
 * Gives callers typed ways to create or attach a binding for the fragment_legal_and_about layout.
 * Every inflate and bind overload ends in ViewDataBinding's shared inflateInternal or bind helpers
 * with this layout's resource id. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the longer ones.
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
 * Binding for fragment_legal_and_about.
 */
public abstract class FragmentLegalAndAboutBinding extends ViewDataBinding {
  /**
   * The layout declares no views or variables here, and the concrete binding passes zero observed
   * fields.
   */
  protected FragmentLegalAndAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only lends its layout params and the caller adds the
    // root view itself.
    return ViewDataBinding.<FragmentLegalAndAboutBinding>inflateInternal(inflater, R.layout.fragment_legal_and_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLegalAndAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false gives a detached root without any parent's layout params.
    return ViewDataBinding.<FragmentLegalAndAboutBinding>inflateInternal(inflater, R.layout.fragment_legal_and_about, null, false, component);
  }

  public static FragmentLegalAndAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLegalAndAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was laid out from fragment_legal_and_about.
    return (FragmentLegalAndAboutBinding)bind(component, view, R.layout.fragment_legal_and_about);
  }
}
