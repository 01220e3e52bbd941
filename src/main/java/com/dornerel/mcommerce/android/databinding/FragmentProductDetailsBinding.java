/*
 * Holds typed references to the views of the product details fragment layout, plus the four
 * variables that layout binds to. Static inflate and bind entry points build an instance through
 * ViewDataBinding for the fragment_product_details layout, and the overloads without a component
 * pass DataBindingUtil's default component. The variables are kept in protected fields read by
 * plain getters, while their setters are abstract, so a subclass decides how a new value reaches
 * the views.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.productdetail.adapter.ProductDetailsAdapter;
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2;
import com.dornerel.coreui.customviews.MTOAddToCartListener;
import com.dornerel.coreui.customviews.MTOStickyAddCtaView;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MTOStickyAddCtaView addCtaCardView;

  /**
   * Binding of a nested layout rather than a plain view, so its own views are reached through this
   * object.
   */
  @NonNull
  public final MtoDismissibleBannerLayoutBinding dismisableBanner;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final RecyclerView productDetailsRecyclerView;

  @NonNull
  public final Toolbar tbPdpDetails;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @NonNull
  public final AppCompatTextView tvPdpSubTitle;

  @NonNull
  public final AppCompatTextView tvPdpTitle;

  @NonNull
  public final UMAProgressDialog umaProgressDialog;

  /**
   * Each bindable variable stays null until its abstract setter is called, so every getter below
   * may return null.
   */
  @Bindable
  protected ProductDetailsAdapter.RequiredOptionSelectedListener mIsRequiredOptionSelectedListener;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected MTOAddToCartListener mMtoAddToCartListener;

  @Bindable
  protected ProductDetailsViewModelV2 mViewmodel;

  /**
   * The component, root and local field count go to ViewDataBinding first, then each view
   * reference is stored once in a final field.
   */
  protected FragmentProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MTOStickyAddCtaView addCtaCardView, MtoDismissibleBannerLayoutBinding dismisableBanner,
      AppCompatImageView ivCart, AppCompatImageView ivSearch, RecyclerView productDetailsRecyclerView,
      Toolbar tbPdpDetails, AppCompatTextView tvCartCount, AppCompatTextView tvPdpSubTitle,
      AppCompatTextView tvPdpTitle, UMAProgressDialog umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCtaCardView = addCtaCardView;
    this.dismisableBanner = dismisableBanner;
    this.ivCart = ivCart;
    this.ivSearch = ivSearch;
    this.productDetailsRecyclerView = productDetailsRecyclerView;
    this.tbPdpDetails = tbPdpDetails;
    this.tvCartCount = tvCartCount;
    this.tvPdpSubTitle = tvPdpSubTitle;
    this.tvPdpTitle = tvPdpTitle;
    this.umaProgressDialog = umaProgressDialog;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding that belongs to it.
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so parent layout parameters are not applied to the
   * root view.
   */
  @NonNull
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_product_details, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one; the view is expected to
   * be the root of this layout.
   */
  public static FragmentProductDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_product_details, since bind looks
    // up the binding by that layout id.
    return (FragmentProductDetailsBinding)bind(component, view, R.layout.fragment_product_details);
  }

  /**
   * Implementations are expected to store the listener in the field read by the matching getter
   * and refresh the views that use it.
   */
  public abstract void setIsRequiredOptionSelectedListener(
      @Nullable ProductDetailsAdapter.RequiredOptionSelectedListener isRequiredOptionSelectedListener);

  @Nullable
  public ProductDetailsAdapter.RequiredOptionSelectedListener getIsRequiredOptionSelectedListener(
      ) {
    return mIsRequiredOptionSelectedListener;
  }

  public abstract void setMainActivityViewModel(@Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setMtoAddToCartListener(@Nullable MTOAddToCartListener mtoAddToCartListener);

  @Nullable
  public MTOAddToCartListener getMtoAddToCartListener() {
    return mMtoAddToCartListener;
  }

  public abstract void setViewmodel(@Nullable ProductDetailsViewModelV2 viewmodel);

  @Nullable
  public ProductDetailsViewModelV2 getViewmodel() {
    return mViewmodel;
  }
}
