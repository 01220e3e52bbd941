/*
 * Holds the views of viewholder_all_coupons_refine and four bindable values: a position, a click
 * listener, a header text model and the deals view model. The constructor stores each view
 * reference once. The abstract setters leave storage and rebind scheduling to a subclass, while
 * the getters read the protected fields straight back, so each getter returns null until its
 * setter has stored something. The static factories resolve DataBindingUtil's default component
 * and pass the layout id to ViewDataBinding.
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
 * Binding for viewholder_all_coupons_refine.
 */
public abstract class ViewholderAllCouponsRefineBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout rather than a view, so the pill views are reached
   * through its own fields.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutDealsSortFilterPillsBinding dealsSortFilterPills;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCategoryDetailsFilter;

  @NonNull
  public final android.widget.LinearLayout llAllDealsFragment;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAllDealsTotalDealCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCategoryRefine;

  /**
   * Protected so that a subclass setter can assign it; the getter below returns it unchanged.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel mData;

  @Bindable
  protected com.gg.uma.feature.deals.viewmodel.DealsAllViewModel mAllDealsViewModel;

  /**
   * Receives the views already located in the inflated hierarchy and assigns each to its final
   * field; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ViewholderAllCouponsRefineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.LayoutDealsSortFilterPillsBinding dealsSortFilterPills,
      androidx.appcompat.widget.AppCompatImageView ivCategoryDetailsFilter,
      android.widget.LinearLayout llAllDealsFragment,
      androidx.appcompat.widget.AppCompatTextView tvAllDealsTotalDealCount,
      androidx.appcompat.widget.AppCompatTextView tvCategoryRefine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealsSortFilterPills = dealsSortFilterPills;
    this.ivCategoryDetailsFilter = ivCategoryDetailsFilter;
    this.llAllDealsFragment = llAllDealsFragment;
    this.tvAllDealsTotalDealCount = tvAllDealsTotalDealCount;
    this.tvCategoryRefine = tvCategoryRefine;
  }

  /**
   * Abstract, so whether setting the position triggers a rebind is up to the subclass.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  /**
   * Returns the stored Integer, which may be null, so unboxing it straight into an int would
   * throw.
   */
  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setData(@Nullable com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel data);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.AllCouponsHeaderTextUiModel getData() {
    return mData;
  }

  public abstract void setAllDealsViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel allDealsViewModel);

  @Nullable
  public com.gg.uma.feature.deals.viewmodel.DealsAllViewModel getAllDealsViewModel() {
    return mAllDealsViewModel;
  }

  /**
   * In this parent-aware inflate, the parent supplies layout params and, when attachToRoot is
   * true, also receives the root.
   */
  @NonNull
  public static ViewholderAllCouponsRefineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAllCouponsRefineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAllCouponsRefineBinding>inflateInternal(inflater, R.layout.viewholder_all_coupons_refine, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAllCouponsRefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAllCouponsRefineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflate with no parent.
    return ViewDataBinding.<ViewholderAllCouponsRefineBinding>inflateInternal(inflater, R.layout.viewholder_all_coupons_refine, null, false, component);
  }

  public static ViewholderAllCouponsRefineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAllCouponsRefineBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast relies on the
    // layout id matching.
    return (ViewholderAllCouponsRefineBinding)bind(component, view, R.layout.viewholder_all_coupons_refine);
  }
}
