/*
 * Exposes a card layout that has no named views or variables, so an instance offers only its root
 * and the base ViewDataBinding behaviour. All inflate and bind overloads pass the same layout id
 * to ViewDataBinding. The returned object is the subclass the data binding library registers for
 * that layout.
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
 * Binding for viewholder_my_product_list_offers_card.
 */
public abstract class ViewholderMyProductListOffersCardBinding extends ViewDataBinding {
  /**
   * _localFieldCount, the count of observable fields a subclass watches, is passed straight to
   * ViewDataBinding.
   */
  protected ViewholderMyProductListOffersCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewholderMyProductListOffersCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so callers need not pass the
    // deprecated component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyProductListOffersCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root, when not null, supplies layout params for the card. The view is added to root only if
    // attachToRoot is true.
    return ViewDataBinding.<ViewholderMyProductListOffersCardBinding>inflateInternal(inflater, R.layout.viewholder_my_product_list_offers_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMyProductListOffersCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is null unless the app registered one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMyProductListOffersCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as parent and false for attachToRoot, so the view is returned unattached.
    return ViewDataBinding.<ViewholderMyProductListOffersCardBinding>inflateInternal(inflater, R.layout.viewholder_my_product_list_offers_card, null, false, component);
  }

  public static ViewholderMyProductListOffersCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMyProductListOffersCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from this layout, or the binding for it cannot be built.
    return (ViewholderMyProductListOffersCardBinding)bind(component, view, R.layout.viewholder_my_product_list_offers_card);
  }
}
