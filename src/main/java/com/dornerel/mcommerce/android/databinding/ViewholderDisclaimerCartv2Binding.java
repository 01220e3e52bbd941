/*
 * Declares the typed binding for viewholder_disclaimer_cartv2. It holds one text view supplied by
 * a subclass constructor and two bindable slots: an MTO-cart flag and a MarketplaceViewModel. The
 * subclass supplies their setters, and the getters return each slot as last set. Static factories
 * inflate or bind the layout, with the short overloads adding DataBindingUtil's default component
 * before forwarding to the deprecated overloads that pass this layout id.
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
 * Binding for viewholder_disclaimer_cartv2.
 */
public abstract class ViewholderDisclaimerCartv2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartDisclaimer;

  /**
   * A boxed Boolean, so besides true and false it can be null, which is its value before any set;
   * a caller that unboxes it must handle null.
   */
  @Bindable
  protected java.lang.Boolean mIsMTOCart;

  /**
   * Read back through getViewModel; it stays null until setViewModel is called.
   */
  @Bindable
  protected com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel mViewModel;

  protected ViewholderDisclaimerCartv2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView tvCartDisclaimer) {
    // _localFieldCount tells the base class how many observed fields to track; tvCartDisclaimer is
    // only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCartDisclaimer = tvCartDisclaimer;
  }

  public abstract void setIsMTOCart(@Nullable java.lang.Boolean isMTOCart);

  @Nullable
  public java.lang.Boolean getIsMTOCart() {
    return mIsMTOCart;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ViewholderDisclaimerCartv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDisclaimerCartv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; either way the library returns the binding of the layout root, cast here.
    return ViewDataBinding.<ViewholderDisclaimerCartv2Binding>inflateInternal(inflater, R.layout.viewholder_disclaimer_cartv2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderDisclaimerCartv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderDisclaimerCartv2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached, so the view gets no layout parameters from a parent.
    return ViewDataBinding.<ViewholderDisclaimerCartv2Binding>inflateInternal(inflater, R.layout.viewholder_disclaimer_cartv2, null, false, component);
  }

  public static ViewholderDisclaimerCartv2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderDisclaimerCartv2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root view of viewholder_disclaimer_cartv2.
    return (ViewholderDisclaimerCartv2Binding)bind(component, view, R.layout.viewholder_disclaimer_cartv2);
  }
}
