/*
 * Opens the fragment_games_opt_in layout as a typed binding, inflating it or wrapping an already
 * inflated tree. With no declared views or variables it adds nothing beyond ViewDataBinding, and
 * FragmentGamesOptInBindingImpl keeps the dirty state. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones that take it.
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
 * Binding for fragment_games_opt_in.
 */
public abstract class FragmentGamesOptInBinding extends ViewDataBinding {
  /**
   * Constructor for subclasses only; the local field count goes unchanged to ViewDataBinding.
   */
  protected FragmentGamesOptInBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentGamesOptInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesOptInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesOptInBinding>inflateInternal(inflater, R.layout.fragment_games_opt_in, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, the same as passing root null and attachToRoot
   * false to the three-argument form.
   */
  @NonNull
  public static FragmentGamesOptInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGamesOptInBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentGamesOptInBinding>inflateInternal(inflater, R.layout.fragment_games_opt_in, null, false, component);
  }

  public static FragmentGamesOptInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts whatever binding ViewDataBinding.bind returns for fragment_games_opt_in, so the view
   * must come from that layout.
   */
  @Deprecated
  public static FragmentGamesOptInBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGamesOptInBinding)bind(component, view, R.layout.fragment_games_opt_in);
  }
}
