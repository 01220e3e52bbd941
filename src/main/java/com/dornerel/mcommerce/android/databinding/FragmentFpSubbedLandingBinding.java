/*
 * Declares the typed handle for fragment_fp_subbed_landing, a layout that exposes no view fields
 * and no bindable variables. It offers only the inflate and bind entry points, each passing this
 * layout's resource id to ViewDataBinding.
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
 * Binding for fragment_fp_subbed_landing.
 */
public abstract class FragmentFpSubbedLandingBinding extends ViewDataBinding {
  /**
   * Only the component, the root and the field count are kept, since the layout adds no fields of
   * its own.
   */
  protected FragmentFpSubbedLandingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentFpSubbedLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpSubbedLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_fp_subbed_landing. The result joins root only when attachToRoot
    // is true.
    return ViewDataBinding.<FragmentFpSubbedLandingBinding>inflateInternal(inflater, R.layout.fragment_fp_subbed_landing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFpSubbedLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpSubbedLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds a detached root with no parent layout parameters.
    return ViewDataBinding.<FragmentFpSubbedLandingBinding>inflateInternal(inflater, R.layout.fragment_fp_subbed_landing, null, false, component);
  }

  public static FragmentFpSubbedLandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpSubbedLandingBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or builds the binding for an existing view of this layout and casts it.
    return (FragmentFpSubbedLandingBinding)bind(component, view, R.layout.fragment_fp_subbed_landing);
  }
}
