/*
 * Abstract binding type for fragment_substitutionv2_preference; it declares no view fields. Its
 * static factories either inflate that layout or wrap a view that already exists. The overloads
 * without a component look up the default component from DataBindingUtil and forward to the
 * deprecated overloads. Those pass the layout id to ViewDataBinding.inflateInternal or to bind.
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
 * Binding for fragment_substitutionv2_preference.
 */
public abstract class FragmentSubstitutionv2PreferenceBinding extends ViewDataBinding {
  /**
   * The subclass chooses the local field count; the Impl passes 0 because nothing is observed.
   */
  protected FragmentSubstitutionv2PreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSubstitutionv2PreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubstitutionv2PreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSubstitutionv2PreferenceBinding>inflateInternal(inflater, R.layout.fragment_substitutionv2_preference, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSubstitutionv2PreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSubstitutionv2PreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated root gets no parent layout params and is not attached to
    // anything.
    return ViewDataBinding.<FragmentSubstitutionv2PreferenceBinding>inflateInternal(inflater, R.layout.fragment_substitutionv2_preference, null, false, component);
  }

  public static FragmentSubstitutionv2PreferenceBinding bind(@NonNull View view) {
    // The view must come from this layout, since the layout id is what the library maps to a
    // binding class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSubstitutionv2PreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returned a binding of this type for the layout id.
    return (FragmentSubstitutionv2PreferenceBinding)bind(component, view, R.layout.fragment_substitutionv2_preference);
  }
}
