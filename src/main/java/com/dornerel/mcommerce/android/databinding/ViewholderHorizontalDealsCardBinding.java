/*
 * Declares the binding type for the viewholder_horizontal_deals_card layout, a deal row in My
 * List. It exposes the underlay ConstraintLayout, the overlay FrameLayout and the
 * UMASlideToRevealLayout root. It has three bindable variables: the deals UI model, a click
 * listener and the row position. ViewholderHorizontalDealsCardBindingImpl implements the setters,
 * records which value changed, and updates the card's text views on the next rebind. The static
 * inflate and bind methods create instances from R.layout.viewholder_horizontal_deals_card.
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
 * Binding for viewholder_horizontal_deals_card.
 */
public abstract class ViewholderHorizontalDealsCardBinding extends ViewDataBinding {
  /**
   * Slot 1 of the mapped bindings, found by the id cl_my_list_deals_item_underlay.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMyListDealsItemUnderlay;

  /**
   * Slot 2, found by the id cv_my_list_deals_item_overlay.
   */
  @NonNull
  public final android.widget.FrameLayout cvMyListDealsItemOverlay;

  /**
   * Slot 0, which is the layout's root view.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayout;

  @Bindable
  protected com.gg.uma.feature.mylist.MyListDealsUiModel mUiModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mClickListener;

  /**
   * Boxed so that it can be null when no position has been set.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  protected ViewholderHorizontalDealsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clMyListDealsItemUnderlay,
      android.widget.FrameLayout cvMyListDealsItemOverlay,
      com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayout) {
    // Views are assigned by position, so the subclass passes slot 1, slot 2 and then slot 0 in
    // this parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.clMyListDealsItemUnderlay = clMyListDealsItemUnderlay;
    this.cvMyListDealsItemOverlay = cvMyListDealsItemOverlay;
    this.slideToRefreshLayout = slideToRefreshLayout;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.MyListDealsUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.mylist.MyListDealsUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setClickListener(@Nullable com.gg.uma.base.listener.OnClick clickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getClickListener() {
    return mClickListener;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderHorizontalDealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHorizontalDealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the view stays detached, and root only gives layout parameters.
    return ViewDataBinding.<ViewholderHorizontalDealsCardBinding>inflateInternal(inflater, R.layout.viewholder_horizontal_deals_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderHorizontalDealsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHorizontalDealsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view is unattached and has no parent layout parameters.
    return ViewDataBinding.<ViewholderHorizontalDealsCardBinding>inflateInternal(inflater, R.layout.viewholder_horizontal_deals_card, null, false, component);
  }

  public static ViewholderHorizontalDealsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderHorizontalDealsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the result is cast to this type.
    return (ViewholderHorizontalDealsCardBinding)bind(component, view, R.layout.viewholder_horizontal_deals_card);
  }
}
