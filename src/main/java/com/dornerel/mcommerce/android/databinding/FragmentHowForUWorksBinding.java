/*
 * Base binding type for the fragment_how_for_u_works layout, with no view fields or variables of
 * its own. Its static factories inflate the layout through ViewDataBinding.inflateInternal or bind
 * an existing view through ViewDataBinding.bind, each with R.layout.fragment_how_for_u_works. The
 * overloads without a component argument supply DataBindingUtil's default component and delegate
 * to the overloads that take one.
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
 * Binding for fragment_how_for_u_works.
 */
public abstract class FragmentHowForUWorksBinding extends ViewDataBinding {
  /**
   * Sends every argument straight to ViewDataBinding.
   */
  protected FragmentHowForUWorksBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Pass a parent to get its layout parameters; the tree is added to the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentHowForUWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHowForUWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHowForUWorksBinding>inflateInternal(inflater, R.layout.fragment_how_for_u_works, root, attachToRoot, component);
  }

  /**
   * Same as calling the three-argument form with a null parent and false.
   */
  @NonNull
  public static FragmentHowForUWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHowForUWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHowForUWorksBinding>inflateInternal(inflater, R.layout.fragment_how_for_u_works, null, false, component);
  }

  /**
   * The given view must be the root of a fragment_how_for_u_works tree.
   */
  public static FragmentHowForUWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for the view, using the layout id to pick its type.
   */
  @Deprecated
  public static FragmentHowForUWorksBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHowForUWorksBinding)bind(component, view, R.layout.fragment_how_for_u_works);
  }
}
