/*
 * Declares the abstract binding type for the fragment_view_all_prizes_games layout and the static
 * factories that create or recover it. Each inflate overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its twin that takes one. That twin passes
 * R.layout.fragment_view_all_prizes_games to ViewDataBinding.inflateInternal. The bind pair
 * follows the same route for a view that is already inflated.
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
 * Binding for fragment_view_all_prizes_games.
 */
public abstract class FragmentViewAllPrizesGamesBinding extends ViewDataBinding {
  /**
   * The type declares no view fields, so the constructor only forwards the component, root view
   * and local field count to ViewDataBinding.
   */
  protected FragmentViewAllPrizesGamesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentViewAllPrizesGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewAllPrizesGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, a non-null root only
    // supplies layout parameters for the returned view.
    return ViewDataBinding.<FragmentViewAllPrizesGamesBinding>inflateInternal(inflater, R.layout.fragment_view_all_prizes_games, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewAllPrizesGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewAllPrizesGamesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the root view comes back unattached and the layout
    // parameters in its XML are not resolved against any parent.
    return ViewDataBinding.<FragmentViewAllPrizesGamesBinding>inflateInternal(inflater, R.layout.fragment_view_all_prizes_games, null, false, component);
  }

  public static FragmentViewAllPrizesGamesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewAllPrizesGamesBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding by the layout id given here; the cast narrows the
    // result to this type.
    return (FragmentViewAllPrizesGamesBinding)bind(component, view, R.layout.fragment_view_all_prizes_games);
  }
}
