/*
 * Binds the deals_module_card layout, which exposes a CardView and an image view inside it as
 * fields. It also holds two bindable variables, a DealUiModel and an OnClick listener, set through
 * abstract setters. The concrete subclass stores each value and schedules the views that read it
 * for rebinding. Callers create an instance with inflate or attach to an existing tree with bind.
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
 * Binding for deals_module_card.
 */
public abstract class DealsModuleCardBinding extends ViewDataBinding {
  /**
   * Final and non-null, set once by the constructor; the card and the image are separate fields,
   * so code styling the card does not reach the image through this reference.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cvDealsModule;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDealsModule;

  /**
   * Null until setModel runs; getModel reports whatever was last stored.
   */
  @Bindable
  protected com.gg.uma.feature.deals.uimodel.DealUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The local field count is forwarded to the base class, and the two views are stored under
   * matching names.
   */
  protected DealsModuleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cvDealsModule,
      androidx.appcompat.widget.AppCompatImageView ivDealsModule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDealsModule = cvDealsModule;
    this.ivDealsModule = ivDealsModule;
  }

  /**
   * Abstract so the subclass can store the model and flag the expressions that depend on it; the
   * parameter is nullable.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.deals.uimodel.DealUiModel model);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.DealUiModel getModel() {
    return mModel;
  }

  /**
   * Same pattern for the click listener in mListener.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Substitutes the default component, possibly null, and delegates to the four-argument inflate.
   */
  @NonNull
  public static DealsModuleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DealsModuleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DealsModuleCardBinding>inflateInternal(inflater, R.layout.deals_module_card, root, attachToRoot, component);
  }

  @NonNull
  public static DealsModuleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the returned tree is detached.
   */
  @NonNull
  @Deprecated
  public static DealsModuleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DealsModuleCardBinding>inflateInternal(inflater, R.layout.deals_module_card, null, false, component);
  }

  public static DealsModuleCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Assumes the view is the root of a deals_module_card tree, since the result is cast to this
   * type.
   */
  @Deprecated
  public static DealsModuleCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (DealsModuleCardBinding)bind(component, view, R.layout.deals_module_card);
  }
}
