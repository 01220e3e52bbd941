/*
 * Declares the typed binding for layout_order_details_oos_no_sub_item, exposing ten views and
 * three variables: an OrderItemsOosNoSubsUiModel, an OnClickAction listener and a
 * MainActivityViewModel. A subclass hands the located views to the protected constructor, which
 * assigns each final field once. The subclass also implements the three abstract setters, while
 * the getters read the stored fields. Inflate and bind overloads reach ViewDataBinding with this
 * layout's resource id and use DataBindingUtil.getDefaultComponent() when the caller gives no
 * component.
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
 * Binding for layout_order_details_oos_no_sub_item.
 */
public abstract class LayoutOrderDetailsOosNoSubItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomLine;

  /**
   * A ConstraintLayout Guideline has no content of its own; it only gives other views a position
   * to constrain against.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline75;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageButton imageButtonTwoWayChat;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView itemImageView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView itemNameTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView quantityTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textTwoWayChat;

  @NonNull
  public final android.view.View viewProductClick;

  @NonNull
  public final android.view.View viewProductClickAppCompact;

  @NonNull
  public final android.view.View viewTwoWayChatClick;

  @Bindable
  protected com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClickAction mListener;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  /**
   * Stores the ten located views. bottomLine, viewProductClick, viewProductClickAppCompact and
   * viewTwoWayChatClick share the View type, and the three text views share AppCompatTextView, so
   * a reordered call would compile yet mislabel fields.
   */
  protected LayoutOrderDetailsOosNoSubItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomLine,
      androidx.constraintlayout.widget.Guideline guideline75,
      androidx.appcompat.widget.AppCompatImageButton imageButtonTwoWayChat,
      androidx.appcompat.widget.AppCompatImageView itemImageView,
      androidx.appcompat.widget.AppCompatTextView itemNameTextView,
      androidx.appcompat.widget.AppCompatTextView quantityTextView,
      androidx.appcompat.widget.AppCompatTextView textTwoWayChat,
      android.view.View viewProductClick,
      android.view.View viewProductClickAppCompact,
      android.view.View viewTwoWayChatClick) {
    // The superclass runs first so that the root and component are set before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.guideline75 = guideline75;
    this.imageButtonTwoWayChat = imageButtonTwoWayChat;
    this.itemImageView = itemImageView;
    this.itemNameTextView = itemNameTextView;
    this.quantityTextView = quantityTextView;
    this.textTwoWayChat = textTwoWayChat;
    this.viewProductClick = viewProductClick;
    this.viewProductClickAppCompact = viewProductClickAppCompact;
    this.viewTwoWayChatClick = viewTwoWayChatClick;
  }

  /**
   * Abstract so the subclass can flag this variable dirty and request a rebind as well as store
   * it.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel model);

  @Nullable
  public com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClickAction listener);

  @Nullable
  public com.gg.uma.base.listener.OnClickAction getListener() {
    // Returns the last listener set, or null before one is set.
    return mListener;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutOrderDetailsOosNoSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailsOosNoSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged; with a null root, the inflated tree is
    // returned unattached.
    return ViewDataBinding.<LayoutOrderDetailsOosNoSubItemBinding>inflateInternal(inflater, R.layout.layout_order_details_oos_no_sub_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderDetailsOosNoSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailsOosNoSubItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailsOosNoSubItemBinding>inflateInternal(inflater, R.layout.layout_order_details_oos_no_sub_item, null, false, component);
  }

  public static LayoutOrderDetailsOosNoSubItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderDetailsOosNoSubItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_order_details_oos_no_sub_item for the cast
    // to hold.
    return (LayoutOrderDetailsOosNoSubItemBinding)bind(component, view, R.layout.layout_order_details_oos_no_sub_item);
  }
}
