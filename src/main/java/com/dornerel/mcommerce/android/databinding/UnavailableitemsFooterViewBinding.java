/*
 * Binding for unavailableitems_footer_view. It exposes no view fields and one bindable value, a
 * boxed Integer quantity. It is created by inflating the layout resource or by binding views
 * already inflated from it, and the quantity is then passed through the abstract setter.
 * getQuantity reads the protected field.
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
 * Binding for unavailableitems_footer_view.
 */
public abstract class UnavailableitemsFooterViewBinding extends ViewDataBinding {
  /**
   * A boxed Integer starts as null, not 0, so getQuantity returns null until a quantity is set. A
   * caller that unboxes it into an int before then gets a NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mQuantity;

  /**
   * The class has no view fields, so the constructor only forwards its arguments to
   * ViewDataBinding.
   */
  protected UnavailableitemsFooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract; this class only declares the setter, and a subclass decides how mQuantity is stored.
   */
  public abstract void setQuantity(@Nullable java.lang.Integer quantity);

  @Nullable
  public java.lang.Integer getQuantity() {
    return mQuantity;
  }

  @NonNull
  public static UnavailableitemsFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot chooses between adding the footer to root and only taking layout params from
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnavailableitemsFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.unavailableitems_footer_view and returns the binding created for it, typed
    // as this class.
    return ViewDataBinding.<UnavailableitemsFooterViewBinding>inflateInternal(inflater, R.layout.unavailableitems_footer_view, root, attachToRoot, component);
  }

  @NonNull
  public static UnavailableitemsFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UnavailableitemsFooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false leave the footer detached, and its root layout attributes unresolved
    // until a parent is set.
    return ViewDataBinding.<UnavailableitemsFooterViewBinding>inflateInternal(inflater, R.layout.unavailableitems_footer_view, null, false, component);
  }

  public static UnavailableitemsFooterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UnavailableitemsFooterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this class, so the view must come from unavailableitems_footer_view.
    return (UnavailableitemsFooterViewBinding)bind(component, view, R.layout.unavailableitems_footer_view);
  }
}
