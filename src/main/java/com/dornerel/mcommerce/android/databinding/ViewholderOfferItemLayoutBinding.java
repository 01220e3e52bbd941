/*
 * Binds the viewholder_offer_item_layout layout, which exposes no view fields and no variables;
 * the binding is only a handle on the root view. It is created by inflate from the layout resource
 * or by bind on a root that was already inflated.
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
 * Binding for viewholder_offer_item_layout.
 */
public abstract class ViewholderOfferItemLayoutBinding extends ViewDataBinding {
  /**
   * Only the binding component, root and observable field count are passed, as there are no views
   * to hand over.
   */
  protected ViewholderOfferItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards to the four-argument overload with the default binding component.
   */
  @NonNull
  public static ViewholderOfferItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.viewholder_offer_item_layout, attaching it to the parent only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ViewholderOfferItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderOfferItemLayoutBinding>inflateInternal(inflater, R.layout.viewholder_offer_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderOfferItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a container's layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderOfferItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderOfferItemLayoutBinding>inflateInternal(inflater, R.layout.viewholder_offer_item_layout, null, false, component);
  }

  /**
   * Wraps a view expected to be the root of this layout, through the default component.
   */
  public static ViewholderOfferItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderOfferItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for this layout id and casts it to this class.
    return (ViewholderOfferItemLayoutBinding)bind(component, view, R.layout.viewholder_offer_item_layout);
  }
}
