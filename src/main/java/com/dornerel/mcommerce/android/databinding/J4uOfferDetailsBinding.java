/*
 * Abstract binding for j4u_offer_details with no view fields or variables, only creation methods.
 * The overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated overloads. Those use this layout id with inflateInternal or bind, which lets the
 * result be cast to this type.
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
 * Binding for j4u_offer_details.
 */
public abstract class J4uOfferDetailsBinding extends ViewDataBinding {
  protected J4uOfferDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static J4uOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static J4uOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, while false only uses root for layout params.
    return ViewDataBinding.<J4uOfferDetailsBinding>inflateInternal(inflater, R.layout.j4u_offer_details, root, attachToRoot, component);
  }

  @NonNull
  public static J4uOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static J4uOfferDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the view is returned unattached and without parent layout params.
    return ViewDataBinding.<J4uOfferDetailsBinding>inflateInternal(inflater, R.layout.j4u_offer_details, null, false, component);
  }

  public static J4uOfferDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static J4uOfferDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from j4u_offer_details.
    return (J4uOfferDetailsBinding)bind(component, view, R.layout.j4u_offer_details);
  }
}
