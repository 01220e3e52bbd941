/*
 * Holds typed references to the views of one weekly-savings deal grid cell, plus the four layout
 * variables that drive it: the deal data, its position, an OnClick listener and a
 * WeeklyAdDealsViewModel. Static inflate methods build the views from the layout resource, and
 * bind methods wrap views that already exist. Both paths run through the ViewDataBinding base
 * class, which creates the concrete subclass. That subclass implements the abstract setters, while
 * the getters here only read the protected fields back. Callers inflate or bind first, then set
 * the variables before the cell is shown.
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
 * Binding for viewholder_weekly_savings_deal_gridview_item.
 */
public abstract class ViewholderWeeklySavingsDealGridviewItemBinding extends ViewDataBinding {
  /**
   * Each public final view reference is assigned exactly once, by the constructor, in the order
   * the parameters arrive. Callers read these views directly, so renaming a view id in the layout
   * renames the matching field.
   */
  @NonNull
  public final android.widget.ToggleButton addToList;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout allCouponItemRootLayout;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that only place other views. They are still
   * exposed as fields, just like the visible widgets.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierDealprice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnViewEligibleItem;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout btnViewEligibleItemLayout;

  @NonNull
  public final android.widget.FrameLayout buttonLayout;

  @NonNull
  public final androidx.cardview.widget.CardView dealsCardviewItems;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView dotView;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDealImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView offerDetailsLink;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView offerExpiryDate;

  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat offerLinkLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDealDescription;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDealName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDealPrice;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvDealPriceStrike;

  @Bindable
  protected com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData mModel;

  /**
   * A boxed Integer, so an unset position reads back as null rather than 0.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mWeeklySavingItemClickListener;

  @Bindable
  protected com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields to track. The view arguments
   * must line up one-for-one with the fields they fill.
   */
  protected ViewholderWeeklySavingsDealGridviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ToggleButton addToList,
      androidx.constraintlayout.widget.ConstraintLayout allCouponItemRootLayout,
      androidx.constraintlayout.widget.Barrier barrierDealprice,
      androidx.appcompat.widget.AppCompatButton btnViewEligibleItem,
      androidx.constraintlayout.widget.ConstraintLayout btnViewEligibleItemLayout,
      android.widget.FrameLayout buttonLayout,
      androidx.cardview.widget.CardView dealsCardviewItems,
      androidx.appcompat.widget.AppCompatTextView dotView,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.appcompat.widget.AppCompatImageView ivDealImage,
      androidx.appcompat.widget.AppCompatTextView offerDetailsLink,
      androidx.appcompat.widget.AppCompatTextView offerExpiryDate,
      androidx.appcompat.widget.LinearLayoutCompat offerLinkLayout,
      androidx.appcompat.widget.AppCompatTextView tvDealDescription,
      androidx.appcompat.widget.AppCompatTextView tvDealName,
      androidx.appcompat.widget.AppCompatTextView tvDealPrice,
      androidx.appcompat.widget.AppCompatTextView tvDealPriceStrike) {
    // Java requires the superclass constructor to run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addToList = addToList;
    this.allCouponItemRootLayout = allCouponItemRootLayout;
    this.barrierDealprice = barrierDealprice;
    this.btnViewEligibleItem = btnViewEligibleItem;
    this.btnViewEligibleItemLayout = btnViewEligibleItemLayout;
    this.buttonLayout = buttonLayout;
    this.dealsCardviewItems = dealsCardviewItems;
    this.dotView = dotView;
    this.guideline = guideline;
    this.ivDealImage = ivDealImage;
    this.offerDetailsLink = offerDetailsLink;
    this.offerExpiryDate = offerExpiryDate;
    this.offerLinkLayout = offerLinkLayout;
    this.tvDealDescription = tvDealDescription;
    this.tvDealName = tvDealName;
    this.tvDealPrice = tvDealPrice;
    this.tvDealPriceStrike = tvDealPriceStrike;
  }

  /**
   * Abstract, so the subclass decides how a new model is applied. getModel only returns mModel,
   * which stays null until something assigns it.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData model);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.DealWeeklySavingUiData getModel() {
    return mModel;
  }

  /**
   * Accepts null, so callers may clear the position as well as set it.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  /**
   * Another nullable variable with an abstract setter; getWeeklySavingItemClickListener returns
   * whatever the field holds.
   */
  public abstract void setWeeklySavingItemClickListener(@Nullable com.gg.uma.base.listener.OnClick weeklySavingItemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getWeeklySavingItemClickListener() {
    return mWeeklySavingItemClickListener;
  }

  /**
   * The view model slot follows the same pattern: set through the subclass, read back through the
   * field.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.flipp.viewmodel.WeeklyAdDealsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. For example, inflate(inflater, parent, false) from an adapter
   * returns a detached cell whose layout params are built for parent.
   */
  @NonNull
  public static ViewholderWeeklySavingsDealGridviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates viewholder_weekly_savings_deal_gridview_item and returns its binding.
   * The explicit type argument lets the result be returned with no cast.
   */
  @NonNull
  @Deprecated
  public static ViewholderWeeklySavingsDealGridviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderWeeklySavingsDealGridviewItemBinding>inflateInternal(inflater, R.layout.viewholder_weekly_savings_deal_gridview_item, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view gets no layout params from a container.
   */
  @NonNull
  public static ViewholderWeeklySavingsDealGridviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWeeklySavingsDealGridviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the new view tree is attached to nothing.
    return ViewDataBinding.<ViewholderWeeklySavingsDealGridviewItemBinding>inflateInternal(inflater, R.layout.viewholder_weekly_savings_deal_gridview_item, null, false, component);
  }

  /**
   * For a view that is already the root of this layout, not for one of its children.
   */
  public static ViewholderWeeklySavingsDealGridviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWeeklySavingsDealGridviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is narrowed to this type.
    return (ViewholderWeeklySavingsDealGridviewItemBinding)bind(component, view, R.layout.viewholder_weekly_savings_deal_gridview_item);
  }
}
