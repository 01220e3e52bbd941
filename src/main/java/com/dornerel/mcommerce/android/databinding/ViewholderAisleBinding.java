/*
 * Gives typed access to the viewholder_aisle layout, whose only exposed view is a ComposeView and
 * which declares no variables. Inflation and binding all go through ViewDataBinding with this
 * layout's id. Overloads without a component argument supply DataBindingUtil's default component,
 * and those that take one are marked deprecated.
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
 * Binding for viewholder_aisle.
 */
public abstract class ViewholderAisleBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it keeps pointing at the ComposeView the subclass
   * passed in.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  protected ViewholderAisleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ViewholderAisleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, null unless DataBindingUtil.setDefaultComponent
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAisleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates viewholder_aisle under root, attaching it only when attachToRoot is
    // true, and casts the binding to this type.
    return ViewDataBinding.<ViewholderAisleBinding>inflateInternal(inflater, R.layout.viewholder_aisle, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAisleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not applied and the caller
    // attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAisleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAisleBinding>inflateInternal(inflater, R.layout.viewholder_aisle, null, false, component);
  }

  public static ViewholderAisleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAisleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding builds for the given view.
    return (ViewholderAisleBinding)bind(component, view, R.layout.viewholder_aisle);
  }
}
