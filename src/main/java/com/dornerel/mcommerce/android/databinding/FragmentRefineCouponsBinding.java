/*
 * Declares the typed handle for the refine-coupons layout. It holds ten view references, fixed at
 * construction, and one bindable DealsAllViewModel slot. Instances come only from the static
 * inflate and bind factories, and each one passes R.layout.fragment_refine_coupons to the data
 * binding library, which builds the concrete subclass. The shorter overloads fill in
 * DataBindingUtil's default component. Storing the view model and scheduling a rebind are left to
 * the subclass through the abstract setViewModel, while getViewModel reads the shared protected
 * field.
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
 * Binding for fragment_refine_coupons.
 */
public abstract class FragmentRefineCouponsBinding extends ViewDataBinding {
  /**
   * Each view field below is final and non-null. It is assigned once in the constructor from the
   * instance the subclass located in the inflated hierarchy, so callers can attach listeners
   * without a lookup by id.
   */
  @NonNull
  public final android.widget.Button btnRefineCouponShowResult;

  @NonNull
  public final android.widget.ImageView ivRefineCouponClose;

  @NonNull
  public final android.widget.RadioButton rbRefineCouponsAllDeals;

  @NonNull
  public final android.widget.RadioButton rbRefineCouponsCenter;

  @NonNull
  public final android.widget.RadioButton rbRefineCouponsExpiring;

  @NonNull
  public final android.widget.RadioButton rbRefineCouponsNewest;

  @NonNull
  public final android.widget.RadioButton rbRefineCouponsPersonalizedOffers;

  /**
   * The two RadioGroup fields are exposed apart from the five RadioButton fields. Which buttons
   * sit in which group is decided by the layout, not by this class.
   */
  @NonNull
  public final android.widget.RadioGroup rgRefineCouponsDealsType;

  @NonNull
  public final android.widget.RadioGroup rgRefineCouponsSortBy;

  @NonNull
  public final android.widget.TextView tvRefineCouponResetBtn;

  @Bindable
  protected com.gg.uma.feature.deals.viewmodel.DealsAllViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The concrete class
   * passes 0, so no view-model property is watched for changes.
   */
  protected FragmentRefineCouponsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnRefineCouponShowResult,
      android.widget.ImageView ivRefineCouponClose,
      android.widget.RadioButton rbRefineCouponsAllDeals,
      android.widget.RadioButton rbRefineCouponsCenter,
      android.widget.RadioButton rbRefineCouponsExpiring,
      android.widget.RadioButton rbRefineCouponsNewest,
      android.widget.RadioButton rbRefineCouponsPersonalizedOffers,
      android.widget.RadioGroup rgRefineCouponsDealsType,
      android.widget.RadioGroup rgRefineCouponsSortBy,
      android.widget.TextView tvRefineCouponResetBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefineCouponShowResult = btnRefineCouponShowResult;
    this.ivRefineCouponClose = ivRefineCouponClose;
    this.rbRefineCouponsAllDeals = rbRefineCouponsAllDeals;
    this.rbRefineCouponsCenter = rbRefineCouponsCenter;
    this.rbRefineCouponsExpiring = rbRefineCouponsExpiring;
    this.rbRefineCouponsNewest = rbRefineCouponsNewest;
    this.rbRefineCouponsPersonalizedOffers = rbRefineCouponsPersonalizedOffers;
    this.rgRefineCouponsDealsType = rgRefineCouponsDealsType;
    this.rgRefineCouponsSortBy = rgRefineCouponsSortBy;
    this.tvRefineCouponResetBtn = tvRefineCouponResetBtn;
  }

  /**
   * Implementations store the value in mViewModel and mark the binding dirty. A null argument
   * clears the slot.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel viewModel);

  /**
   * Returns the value last given to setViewModel, or null if it has never been called.
   */
  @Nullable
  public com.gg.uma.feature.deals.viewmodel.DealsAllViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot true the new hierarchy is added to root; with
   * false, a non-null root only supplies layout parameters.
   */
  @NonNull
  public static FragmentRefineCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes the component explicitly, and the library hands it to the
   * binding it creates.
   */
  @NonNull
  @Deprecated
  public static FragmentRefineCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefineCouponsBinding>inflateInternal(inflater, R.layout.fragment_refine_coupons, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout_* attributes on the layout's root view are not applied
   * until the view is added to a container.
   */
  @NonNull
  public static FragmentRefineCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefineCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefineCouponsBinding>inflateInternal(inflater, R.layout.fragment_refine_coupons, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast in the overload below assumes the
   * library returns this type for the fragment_refine_coupons id.
   */
  public static FragmentRefineCouponsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefineCouponsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRefineCouponsBinding)bind(component, view, R.layout.fragment_refine_coupons);
  }
}
