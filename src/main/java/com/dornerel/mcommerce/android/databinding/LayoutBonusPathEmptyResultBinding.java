/*
 * Typed handle for layout_bonus_path_empty_result exposing no view fields and no bindable
 * variables, only factories. The inflate overloads create the layout through the library and the
 * bind overloads wrap an existing root; those without a component pass DataBindingUtil's default
 * component.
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
 * Binding for layout_bonus_path_empty_result.
 */
public abstract class LayoutBonusPathEmptyResultBinding extends ViewDataBinding {
  /**
   * Nothing to assign; the arguments pass through to the base class.
   */
  protected LayoutBonusPathEmptyResultBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Delegates with the default component; with attachToRoot false, root only lends layout
   * parameters.
   */
  @NonNull
  public static LayoutBonusPathEmptyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBonusPathEmptyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout id and returns the binding the library maps to it.
    return ViewDataBinding.<LayoutBonusPathEmptyResultBinding>inflateInternal(inflater, R.layout.layout_bonus_path_empty_result, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBonusPathEmptyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBonusPathEmptyResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutBonusPathEmptyResultBinding>inflateInternal(inflater, R.layout.layout_bonus_path_empty_result, null, false, component);
  }

  public static LayoutBonusPathEmptyResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBonusPathEmptyResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_bonus_path_empty_result for the cast to hold.
    return (LayoutBonusPathEmptyResultBinding)bind(component, view, R.layout.layout_bonus_path_empty_result);
  }
}
