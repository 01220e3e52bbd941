/*
 * Typed access to the layout_cart_do_not_substitute view tree: one ConstraintLayout found by id,
 * plus product and listener variables. The subclass setters store each variable in the protected
 * field that the getters here read back, so a value is visible through getProduct or getListener
 * as soon as its setter returns. The inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id.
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
 * Binding for layout_cart_do_not_substitute.
 */
public abstract class LayoutCartDoNotSubstituteBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view that the subclass maps to
   * R.id.cl_do_not_subs_list_layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clDoNotSubsListLayout;

  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected LayoutCartDoNotSubstituteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clDoNotSubsListLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDoNotSubsListLayout = clDoNotSubsListLayout;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static LayoutCartDoNotSubstituteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartDoNotSubstituteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is given, the inflated view is added to root;
    // inflateInternal still returns the binding for the inflated layout.
    return ViewDataBinding.<LayoutCartDoNotSubstituteBinding>inflateInternal(inflater, R.layout.layout_cart_do_not_substitute, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCartDoNotSubstituteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCartDoNotSubstituteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutCartDoNotSubstituteBinding>inflateInternal(inflater, R.layout.layout_cart_do_not_substitute, null, false, component);
  }

  public static LayoutCartDoNotSubstituteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCartDoNotSubstituteBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCartDoNotSubstituteBinding)bind(component, view, R.layout.layout_cart_do_not_substitute);
  }
}
