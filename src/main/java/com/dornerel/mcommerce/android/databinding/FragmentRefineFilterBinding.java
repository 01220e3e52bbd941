/*
 * Gives the refine-filter layout a typed binding with no views or variables of its own. Every
 * static factory passes R.layout.fragment_refine_filter to the data binding library, which creates
 * the concrete subclass. The shorter overloads supply DataBindingUtil's default component.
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
 * Binding for fragment_refine_filter.
 */
public abstract class FragmentRefineFilterBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding. The concrete class passes 0 for _localFieldCount because
   * nothing is observed.
   */
  protected FragmentRefineFilterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, a non-null root still supplies layout parameters; with true, the
   * inflated hierarchy is added to it.
   */
  @NonNull
  public static FragmentRefineFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component explicitly instead of the default one.
   */
  @NonNull
  @Deprecated
  public static FragmentRefineFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefineFilterBinding>inflateInternal(inflater, R.layout.fragment_refine_filter, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view's layout_* attributes wait until the view is added
   * to a container.
   */
  @NonNull
  public static FragmentRefineFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefineFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefineFilterBinding>inflateInternal(inflater, R.layout.fragment_refine_filter, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from this layout. The cast in the next overload relies
   * on the library returning this type for that layout id.
   */
  public static FragmentRefineFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefineFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRefineFilterBinding)bind(component, view, R.layout.fragment_refine_filter);
  }
}
