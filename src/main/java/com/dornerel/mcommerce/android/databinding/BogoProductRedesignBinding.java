/*
 * Abstract binding for the product promotion layout, exposing two text views and two bindable
 * variables, a promo description string and a boxed visibility flag. The subclass implements the
 * setters, and the static inflate and bind methods create or attach a binding of this type.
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
 * Binding for bogo_product_redesign.
 */
public abstract class BogoProductRedesignBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView bogoAddTwo;

  @NonNull
  public final android.widget.TextView bogoTitle;

  /**
   * Null until set; getPromoDescription returns it exactly as stored.
   */
  @Bindable
  protected java.lang.String mPromoDescription;

  /**
   * A Boolean object has three states: true, false, and null before any value is set, so callers
   * that unbox it must handle null.
   */
  @Bindable
  protected java.lang.Boolean mIsVisible;

  /**
   * Both text views come in as constructor arguments and stay fixed for the binding's life.
   */
  protected BogoProductRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView bogoAddTwo,
      android.widget.TextView bogoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bogoAddTwo = bogoAddTwo;
    this.bogoTitle = bogoTitle;
  }

  public abstract void setPromoDescription(@Nullable java.lang.String promoDescription);

  @Nullable
  public java.lang.String getPromoDescription() {
    return mPromoDescription;
  }

  /**
   * Abstract; because null is accepted, callers can put the flag back into its unset state.
   */
  public abstract void setIsVisible(@Nullable java.lang.Boolean isVisible);

  @Nullable
  public java.lang.Boolean getIsVisible() {
    return mIsVisible;
  }

  @NonNull
  public static BogoProductRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BogoProductRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates bogo_product_redesign with root as parent; with attachToRoot true, the result's
    // root is added to root.
    return ViewDataBinding.<BogoProductRedesignBinding>inflateInternal(inflater, R.layout.bogo_product_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static BogoProductRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BogoProductRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<BogoProductRedesignBinding>inflateInternal(inflater, R.layout.bogo_product_redesign, null, false, component);
  }

  public static BogoProductRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BogoProductRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    return (BogoProductRedesignBinding)bind(component, view, R.layout.bogo_product_redesign);
  }
}
