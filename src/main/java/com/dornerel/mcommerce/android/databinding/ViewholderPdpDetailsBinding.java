/*
 * Declares the view references and bindable variables for the product-detail details layout, plus
 * static inflate and bind helpers that produce the concrete binding for that layout resource. The
 * three variables (main view model, UI model and detail view model) have getters here, while their
 * setters are abstract and left to the subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.productdetail.uimodel.ProductDetailUiModel;
import com.gg.uma.feature.productdetail.viewmodel.ProductDetailsViewModelV2;
import com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ProductPriceView;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Every view field is final and assigned once in the constructor from views resolved out of the
 * layout, so each keeps one reference for the binding's life.
 */
public abstract class ViewholderPdpDetailsBinding extends ViewDataBinding {
  /**
   * imageBarrier and ratingBarrier are ConstraintLayout barriers; they take part in layout only
   * and hold no data.
   */
  @NonNull
  public final Barrier imageBarrier;

  @NonNull
  public final AppCompatImageView ivProductImage;

  @NonNull
  public final AppCompatImageView ivReviewSummary;

  @NonNull
  public final ComposeView ivReviewSummaryCompose;

  @NonNull
  public final MultipleImageView multipleImgView;

  @NonNull
  public final AppCompatTextView pickupAsile;

  @NonNull
  public final ProductPriceView priceUnitField;

  @NonNull
  public final Barrier ratingBarrier;

  @NonNull
  public final AppCompatTextView tvAvgRating;

  @NonNull
  public final AppCompatTextView tvMto;

  @NonNull
  public final AppCompatTextView tvProductDescription;

  @NonNull
  public final AppCompatTextView tvProductName;

  @NonNull
  public final AppCompatTextView tvProductPriceStartingAt;

  @NonNull
  public final AppCompatTextView tvReviews;

  @NonNull
  public final AppCompatTextView tvSnapLabelPdp;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected ProductDetailUiModel mUiModel;

  @Bindable
  protected ProductDetailsViewModelV2 mViewModel;

  protected ViewholderPdpDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Barrier imageBarrier, AppCompatImageView ivProductImage,
                                        AppCompatImageView ivReviewSummary, ComposeView ivReviewSummaryCompose,
                                        MultipleImageView multipleImgView, AppCompatTextView pickupAsile,
                                        ProductPriceView priceUnitField, Barrier ratingBarrier,
                                        AppCompatTextView tvAvgRating, AppCompatTextView tvMto,
                                        AppCompatTextView tvProductDescription, AppCompatTextView tvProductName,
                                        AppCompatTextView tvProductPriceStartingAt, AppCompatTextView tvReviews,
                                        AppCompatTextView tvSnapLabelPdp) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBarrier = imageBarrier;
    this.ivProductImage = ivProductImage;
    this.ivReviewSummary = ivReviewSummary;
    this.ivReviewSummaryCompose = ivReviewSummaryCompose;
    this.multipleImgView = multipleImgView;
    this.pickupAsile = pickupAsile;
    this.priceUnitField = priceUnitField;
    this.ratingBarrier = ratingBarrier;
    this.tvAvgRating = tvAvgRating;
    this.tvMto = tvMto;
    this.tvProductDescription = tvProductDescription;
    this.tvProductName = tvProductName;
    this.tvProductPriceStartingAt = tvProductPriceStartingAt;
    this.tvReviews = tvReviews;
    this.tvSnapLabelPdp = tvSnapLabelPdp;
  }

  @NonNull
  public static ViewholderPdpDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component to the deprecated four-argument overload, so callers
    // need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPdpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; the overloads without a parent
    // pass null and false instead.
    return ViewDataBinding.<ViewholderPdpDetailsBinding>inflateInternal(inflater, R.layout.viewholder_pdp_details, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderPdpDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderPdpDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout params from a container are not applied until the view is added to
    // one.
    return ViewDataBinding.<ViewholderPdpDetailsBinding>inflateInternal(inflater, R.layout.viewholder_pdp_details, null, false, component);
  }

  public static ViewholderPdpDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderPdpDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from viewholder_pdp_details, since the binding class
    // is resolved from that layout id.
    return (ViewholderPdpDetailsBinding)bind(component, view, R.layout.viewholder_pdp_details);
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Abstract: storing the value and triggering any rebind is left to the subclass.
   */
  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public ProductDetailUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setUiModel(@Nullable ProductDetailUiModel uiModel);

  @Nullable
  public ProductDetailsViewModelV2 getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ProductDetailsViewModelV2 viewModel);
}
