/*
 * Gives typed entry points that turn the fragment_play_and_earn layout into a ViewDataBinding,
 * either by inflating it or by wrapping an already inflated view. Shorter overloads fill in
 * DataBindingUtil's default component and call the deprecated ones, which give the layout id to
 * ViewDataBinding. No view fields or variables are declared, so only the root view and base
 * binding methods are available.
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
 * Binding for fragment_play_and_earn.
 */
public abstract class FragmentPlayAndEarnBinding extends ViewDataBinding {
  /**
   * Hands its arguments to ViewDataBinding unchanged; the subclass sets the local field count.
   */
  protected FragmentPlayAndEarnBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentPlayAndEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayAndEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates with the given parent and attach flag and builds the binding through the supplied
    // component.
    return ViewDataBinding.<FragmentPlayAndEarnBinding>inflateInternal(inflater, R.layout.fragment_play_and_earn, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayAndEarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the root is returned detached and must be attached by the caller.
    return ViewDataBinding.<FragmentPlayAndEarnBinding>inflateInternal(inflater, R.layout.fragment_play_and_earn, null, false, component);
  }

  public static FragmentPlayAndEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayAndEarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes this layout id yields this binding type.
    return (FragmentPlayAndEarnBinding)bind(component, view, R.layout.fragment_play_and_earn);
  }
}
