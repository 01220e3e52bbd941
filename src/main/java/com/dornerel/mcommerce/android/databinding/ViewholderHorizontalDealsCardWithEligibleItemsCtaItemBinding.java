/*
 * Declares the binding type for viewholder_horizontal_deals_card_with_eligible_items_cta_item. It
 * exposes a UMASlideToRevealLayout found by id and an included
 * ViewholderEligibleItemsCtaItemBinding for the eligible-items strip. It has four bindable
 * variables: the deal UI model, a shopping-list flag, the row position and a click listener.
 * ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBindingImpl implements the setters and
 * passes all four on to the included binding during its rebind. The static inflate and bind
 * methods create instances from the layout id.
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
 * Binding for viewholder_horizontal_deals_card_with_eligible_items_cta_item.
 */
public abstract class ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding extends ViewDataBinding {
  /**
   * This is the binding of the included viewholder_eligible_items_cta_item layout, not a View. Its
   * variables are set by this binding's rebind.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderEligibleItemsCtaItemBinding layoutEligibleItemsCta;

  /**
   * Found by the id slide_to_refresh_layout into slot 2; here it is not the root.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayout;

  @Bindable
  protected com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel mUiModel;

  /**
   * Boxed Boolean that is null until set; it is passed unchanged to the included binding.
   */
  @Bindable
  protected java.lang.Boolean mIsForShoppingList;

  /**
   * Boxed Integer that is null until set; it is also passed unchanged to the included binding.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mClickListener;

  protected ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.ViewholderEligibleItemsCtaItemBinding layoutEligibleItemsCta,
      com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayout) {
    // Views are stored by position, so the subclass passes slot 1 and then slot 2 in this
    // parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEligibleItemsCta = layoutEligibleItemsCta;
    this.slideToRefreshLayout = slideToRefreshLayout;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.mylist.model.MyListDealsWithEligibleItemsUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setIsForShoppingList(@Nullable java.lang.Boolean isForShoppingList);

  @Nullable
  public java.lang.Boolean getIsForShoppingList() {
    return mIsForShoppingList;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setClickListener(@Nullable com.gg.uma.base.listener.OnClick clickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the inflated view stays detached, and root only provides layout
    // parameters.
    return ViewDataBinding.<ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding>inflateInternal(inflater, R.layout.viewholder_horizontal_deals_card_with_eligible_items_cta_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view has no parent layout parameters until it is added.
    return ViewDataBinding.<ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding>inflateInternal(inflater, R.layout.viewholder_horizontal_deals_card_with_eligible_items_cta_item, null, false, component);
  }

  public static ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the result is cast to this type.
    return (ViewholderHorizontalDealsCardWithEligibleItemsCtaItemBinding)bind(component, view, R.layout.viewholder_horizontal_deals_card_with_eligible_items_cta_item);
  }
}
