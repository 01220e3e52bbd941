/*
 * Gives typed access to the j4u_offer_details_new layout: public final references to its views,
 * the binding of its included header layout, and five bindable variables. Instances come from the
 * inflate or bind factories, which resolve the layout resource and let the data binding library
 * build the concrete subclass. Callers then push data in through the abstract setters and read it
 * back through the getters. The factories without a component argument call the component-taking
 * ones with DataBindingUtil's default component.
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
 * Binding for j4u_offer_details_new.
 */
public abstract class J4uOfferDetailsNewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView dealDetailContainer;

  @NonNull
  public final android.view.View divider1;

  @NonNull
  public final android.view.View divider2;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier headerBarrier;

  /**
   * Holds the binding object of the included header layout, not a view, so that layout's own views
   * and variables are reached through this field.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.NewOfferDetailsHeaderBinding newOfferDetailsHeader;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout offerDetailConstraintLayout;

  @NonNull
  public final android.widget.TextView offerQualifyingProducts;

  @NonNull
  public final android.widget.TextView offerTermsText;

  /**
   * Each bindable variable is null until a value is stored; the boxed Integer and Boolean types
   * allow that null, so getPosition and getIsFromOfferDetails can return null.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected java.lang.Boolean mIsFromOfferDetails;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.dornerel.mcommerce.android.model.OfferObject mModelData;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel mViewModel;

  /**
   * Stores view references that are already located before this runs; _localFieldCount goes
   * straight to the base class, which uses it to size its tracking of observable fields.
   */
  protected J4uOfferDetailsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView dealDetailContainer,
      android.view.View divider1,
      android.view.View divider2,
      androidx.constraintlayout.widget.Barrier headerBarrier,
      com.dornerel.mcommerce.android.databinding.NewOfferDetailsHeaderBinding newOfferDetailsHeader,
      androidx.constraintlayout.widget.ConstraintLayout offerDetailConstraintLayout,
      android.widget.TextView offerQualifyingProducts,
      android.widget.TextView offerTermsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealDetailContainer = dealDetailContainer;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.headerBarrier = headerBarrier;
    this.newOfferDetailsHeader = newOfferDetailsHeader;
    this.offerDetailConstraintLayout = offerDetailConstraintLayout;
    this.offerQualifyingProducts = offerQualifyingProducts;
    this.offerTermsText = offerTermsText;
  }

  /**
   * Abstract: the concrete binding decides how storing a new position refreshes the views, while
   * getPosition only returns the field.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setIsFromOfferDetails(@Nullable java.lang.Boolean isFromOfferDetails);

  @Nullable
  public java.lang.Boolean getIsFromOfferDetails() {
    return mIsFromOfferDetails;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setModelData(@Nullable com.dornerel.mcommerce.android.model.OfferObject modelData);

  @Nullable
  public com.dornerel.mcommerce.android.model.OfferObject getModelData() {
    return mModelData;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.OffersDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters
   * and the caller must add the returned root view itself.
   */
  @NonNull
  public static J4uOfferDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static J4uOfferDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding the library maps to it, so
    // every factory here must name the same layout.
    return ViewDataBinding.<J4uOfferDetailsNewBinding>inflateInternal(inflater, R.layout.j4u_offer_details_new, root, attachToRoot, component);
  }

  @NonNull
  public static J4uOfferDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static J4uOfferDetailsNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated unattached and without layout parameters taken from a
    // parent.
    return ViewDataBinding.<J4uOfferDetailsNewBinding>inflateInternal(inflater, R.layout.j4u_offer_details_new, null, false, component);
  }

  public static J4uOfferDetailsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static J4uOfferDetailsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated j4u_offer_details_new; the cast holds because the
    // library maps this layout id to a subclass of this type.
    return (J4uOfferDetailsNewBinding)bind(component, view, R.layout.j4u_offer_details_new);
  }
}
