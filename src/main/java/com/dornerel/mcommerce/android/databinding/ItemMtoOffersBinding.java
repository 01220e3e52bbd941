/*
 * Gives typed access to the views of the item_mto_offers layout and holds the three objects that
 * layout binds against: an activity-level view model, a product-detail warning UI model and a
 * product-detail view model. Callers get an instance from one of the inflate overloads or from
 * bind, then pass data in through the setters, whose bodies a concrete subclass supplies. The
 * getters read the protected fields back. The public view fields are final and set once in the
 * only constructor, so each instance refers to the views of a single inflated tree.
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
 * Binding for item_mto_offers.
 */
public abstract class ItemMtoOffersBinding extends ViewDataBinding {
  /**
   * Outer container of the offer row, handed in already located by whoever calls this constructor.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mtoOfferConstraintLayout;

  /**
   * Hosts Compose content inside this view-based row; nothing in this class sets that content.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView mtoOfferOnThisSectionHeaderComposeView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView offersRv;

  /**
   * The three bindable fields are written only through the subclass's setters, and the getters
   * below return them as they stand, so each may be null.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel mUiModel;

  @Bindable
  protected com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 mViewmodel;

  /**
   * Stores the three views in final fields; the first three arguments go unchanged to
   * ViewDataBinding, where _localFieldCount sizes the base class's tracking of observable fields.
   */
  protected ItemMtoOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout mtoOfferConstraintLayout,
      androidx.compose.ui.platform.ComposeView mtoOfferOnThisSectionHeaderComposeView,
      androidx.recyclerview.widget.RecyclerView offersRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mtoOfferConstraintLayout = mtoOfferConstraintLayout;
    this.mtoOfferOnThisSectionHeaderComposeView = mtoOfferOnThisSectionHeaderComposeView;
    this.offersRv = offersRv;
  }

  /**
   * Abstract: the concrete subclass decides how the value is stored and applied, and
   * getMainViewModel reads mMainViewModel directly.
   */
  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.productdetail.uimodel.ProductDetailWarningUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 viewmodel);

  @Nullable
  public com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2 getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses DataBindingUtil's default binding component and defers to the four-argument overload, so
   * both paths inflate the same layout.
   */
  @NonNull
  public static ItemMtoOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.item_mto_offers; with attachToRoot true the new tree is added to root, and
   * with false root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ItemMtoOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMtoOffersBinding>inflateInternal(inflater, R.layout.item_mto_offers, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout parameters declared on the layout's root element are not resolved
   * against any container.
   */
  @NonNull
  public static ItemMtoOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMtoOffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemMtoOffersBinding>inflateInternal(inflater, R.layout.item_mto_offers, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_mto_offers instead of inflating a new one.
   */
  public static ItemMtoOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMtoOffersBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMtoOffersBinding)bind(component, view, R.layout.item_mto_offers);
  }
}
