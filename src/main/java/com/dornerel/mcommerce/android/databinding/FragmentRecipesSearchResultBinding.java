/*
 * Gives typed access to the fragment_recipes_search_result layout. Its static inflate methods
 * build a new view tree with its binding, and its bind methods wrap a view already inflated from
 * that layout. The overloads that omit a component use DataBindingUtil's default and forward to
 * the deprecated overloads, so every route reaches ViewDataBinding with
 * R.layout.fragment_recipes_search_result. The binding declares no views or variables.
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
 * Binding for fragment_recipes_search_result.
 */
public abstract class FragmentRecipesSearchResultBinding extends ViewDataBinding {
  /**
   * The subclass invokes this after mapping the root. The local field count fixes the number of
   * observed-field slots the base class sets aside.
   */
  protected FragmentRecipesSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecipesSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false means root contributes only layout parameters, and the caller attaches
    // the returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipesSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecipesSearchResultBinding>inflateInternal(inflater, R.layout.fragment_recipes_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecipesSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipesSearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false attaches nothing and takes no layout parameters from a container.
    return ViewDataBinding.<FragmentRecipesSearchResultBinding>inflateInternal(inflater, R.layout.fragment_recipes_search_result, null, false, component);
  }

  public static FragmentRecipesSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipesSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_recipes_search_result, because the base
    // class looks up the binding for that layout id.
    return (FragmentRecipesSearchResultBinding)bind(component, view, R.layout.fragment_recipes_search_result);
  }
}
