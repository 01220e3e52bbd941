/*
 * Gives typed access to layout_active_baskets_item: the binding of an included logo image layout,
 * a basket name text view and a checkout button. It also holds two bindable variables, a checkout
 * click callback whose type is nested in the active baskets adapter's view holder and an
 * ActiveBasket model. The inflate and bind factories produce the instance, and the abstract
 * setters and plain getters move the variables in and out.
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
 * Binding for layout_active_baskets_item.
 */
public abstract class LayoutActiveBasketsItemBinding extends ViewDataBinding {
  /**
   * Holds the included logo layout's binding rather than a view; its views are reached through
   * this object.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LogoImageViewBinding basketIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView basketName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton checkoutButton;

  /**
   * Typed to the view holder's own callback interface, so only that listener type can be stored
   * here.
   */
  @Bindable
  protected com.gg.uma.feature.checkout.adapter.ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener mListener;

  @Bindable
  protected com.dornerel.mcommerce.android.model.checkout.ActiveBasket mActiveBasketModel;

  /**
   * Stores the included binding and the two views once; the fields are final afterwards.
   */
  protected LayoutActiveBasketsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.LogoImageViewBinding basketIcon,
      androidx.appcompat.widget.AppCompatTextView basketName,
      androidx.appcompat.widget.AppCompatButton checkoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.basketIcon = basketIcon;
    this.basketName = basketName;
    this.checkoutButton = checkoutButton;
  }

  /**
   * Abstract, leaving to the concrete binding how a new listener is wired to the checkout button.
   */
  public abstract void setListener(@Nullable com.gg.uma.feature.checkout.adapter.ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener listener);

  @Nullable
  public com.gg.uma.feature.checkout.adapter.ActiveBasketsAdapter.BasketViewHolder.CheckoutButtonClickListener getListener() {
    return mListener;
  }

  /**
   * getActiveBasketModel returns null until a model is stored through this setter.
   */
  public abstract void setActiveBasketModel(@Nullable com.dornerel.mcommerce.android.model.checkout.ActiveBasket activeBasketModel);

  @Nullable
  public com.dornerel.mcommerce.android.model.checkout.ActiveBasket getActiveBasketModel() {
    return mActiveBasketModel;
  }

  /**
   * Delegates with the default component; root may be null, and with attachToRoot false it only
   * lends layout parameters.
   */
  @NonNull
  public static LayoutActiveBasketsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActiveBasketsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflation for the root-taking path, returning the binding the library maps to this layout.
    return ViewDataBinding.<LayoutActiveBasketsItemBinding>inflateInternal(inflater, R.layout.layout_active_baskets_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActiveBasketsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActiveBasketsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<LayoutActiveBasketsItemBinding>inflateInternal(inflater, R.layout.layout_active_baskets_item, null, false, component);
  }

  public static LayoutActiveBasketsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActiveBasketsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_active_baskets_item for the cast to this binding type to
    // succeed.
    return (LayoutActiveBasketsItemBinding)bind(component, view, R.layout.layout_active_baskets_item);
  }
}
