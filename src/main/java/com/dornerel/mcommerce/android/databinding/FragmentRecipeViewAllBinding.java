/*
 * Gives typed access to the fragment_recipe_view_all layout. Static inflate methods create a fresh
 * tree and binding from it, and the bind methods attach a binding to a view already inflated from
 * it. The overloads without a component supply DataBindingUtil's default and defer to the
 * deprecated overloads, which reach ViewDataBinding with R.layout.fragment_recipe_view_all. No
 * view fields or variables are declared here.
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
 * Binding for fragment_recipe_view_all.
 */
public abstract class FragmentRecipeViewAllBinding extends ViewDataBinding {
  /**
   * Called by the subclass after it maps the root. The local field count tells the base class how
   * many observed-field slots to reserve.
   */
  protected FragmentRecipeViewAllBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentRecipeViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root lends only its layout parameters, and the caller adds the
    // returned view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecipeViewAllBinding>inflateInternal(inflater, R.layout.fragment_recipe_view_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecipeViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRecipeViewAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false leaves the tree unattached and without container layout parameters.
    return ViewDataBinding.<FragmentRecipeViewAllBinding>inflateInternal(inflater, R.layout.fragment_recipe_view_all, null, false, component);
  }

  public static FragmentRecipeViewAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecipeViewAllBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_recipe_view_all, since the base class
    // resolves the binding by that layout id.
    return (FragmentRecipeViewAllBinding)bind(component, view, R.layout.fragment_recipe_view_all);
  }
}
