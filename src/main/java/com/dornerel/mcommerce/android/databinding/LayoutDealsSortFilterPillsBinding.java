/*
 * Typed binding for the layout_deals_sort_filter_pills layout. It holds direct references to five
 * UMAChip views, a ChipGroup, a HorizontalScrollView and an AppCompatTextView, all handed in once
 * through the constructor and final afterwards. Two @Bindable variables, a DealsAllViewModel and
 * an AllCouponsHeaderTextUiModel, are read through plain getters, while their setters are
 * abstract, so a subclass decides how setting them updates the views. Instances come from the
 * inflate and bind factories, which pass this layout id to the base class and, in the shorter
 * overloads, DataBindingUtil.getDefaultComponent().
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
 * Binding for layout_deals_sort_filter_pills.
 */
public abstract class LayoutDealsSortFilterPillsBinding extends ViewDataBinding {
  @NonNull
  public final com.dornerel.coreui.customviews.UMAChip Challenges;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAChip allChip;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAChip couponCenterChip;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAChip expiringSoonChip;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAChip newChip;

  @NonNull
  public final com.google.android.material.chip.ChipGroup pillsChipGroup;

  @NonNull
  public final android.widget.HorizontalScrollView pillsHorizontalSv;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAllDealsTotalDealCount;

  @Bindable
  protected com.gg.uma.feature.deals.viewmodel.DealsAllViewModel mAllDealsViewModel;

  @Bindable
  protected com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel mAllCouponsHeaderData;

  /**
   * The first five parameters share the UMAChip type, so passing them out of order would still
   * compile; callers must keep this order.
   */
  protected LayoutDealsSortFilterPillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.UMAChip Challenges,
      com.dornerel.coreui.customviews.UMAChip allChip,
      com.dornerel.coreui.customviews.UMAChip couponCenterChip,
      com.dornerel.coreui.customviews.UMAChip expiringSoonChip,
      com.dornerel.coreui.customviews.UMAChip newChip,
      com.google.android.material.chip.ChipGroup pillsChipGroup,
      android.widget.HorizontalScrollView pillsHorizontalSv,
      androidx.appcompat.widget.AppCompatTextView tvAllDealsTotalDealCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Challenges = Challenges;
    this.allChip = allChip;
    this.couponCenterChip = couponCenterChip;
    this.expiringSoonChip = expiringSoonChip;
    this.newChip = newChip;
    this.pillsChipGroup = pillsChipGroup;
    this.pillsHorizontalSv = pillsHorizontalSv;
    this.tvAllDealsTotalDealCount = tvAllDealsTotalDealCount;
  }

  /**
   * Abstract: how the value is stored and rebound is left to the subclass, while
   * getAllDealsViewModel reads only the protected field.
   */
  public abstract void setAllDealsViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel allDealsViewModel);

  @Nullable
  public com.gg.uma.feature.deals.viewmodel.DealsAllViewModel getAllDealsViewModel() {
    return mAllDealsViewModel;
  }

  /**
   * Same split as the view model: the subclass implements the setter, the getter below returns
   * mAllCouponsHeaderData as it stands.
   */
  public abstract void setAllCouponsHeaderData(@Nullable com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel allCouponsHeaderData);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel getAllCouponsHeaderData() {
    return mAllCouponsHeaderData;
  }

  @NonNull
  public static LayoutDealsSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDealsSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDealsSortFilterPillsBinding>inflateInternal(inflater, R.layout.layout_deals_sort_filter_pills, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDealsSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDealsSortFilterPillsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutDealsSortFilterPillsBinding>inflateInternal(inflater, R.layout.layout_deals_sort_filter_pills, null, false, component);
  }

  public static LayoutDealsSortFilterPillsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDealsSortFilterPillsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_deals_sort_filter_pills.
    return (LayoutDealsSortFilterPillsBinding)bind(component, view, R.layout.layout_deals_sort_filter_pills);
  }
}
