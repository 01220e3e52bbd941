/*
 * Abstract binding type for product_detail_header_redesign. It exposes the layout's views as
 * public final fields, filled once by the constructor, so callers reach each view without looking
 * it up. It also holds three bindable variables, a ProductDetailsFragment, a MainActivityViewModel
 * and a ProductDetailsViewModel, whose setters a subclass implements and whose getters return the
 * stored values. The static inflate and bind methods all resolve to
 * R.layout.product_detail_header_redesign, using DataBindingUtil's default component when none is
 * passed.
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
 * Binding for product_detail_header_redesign.
 */
public abstract class ProductDetailHeaderRedesignBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bgSoldBy;

  @NonNull
  public final android.widget.TextView dealDescription;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references, so changing
   * group's visibility shows or hides those views together.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group group;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSoldBy;

  @NonNull
  public final android.widget.ImageView ivReviewSummary;

  /**
   * A Barrier sits at the outermost edge of the views it references. memberPriceBarrier,
   * ndoBottomBarrier, priceBarrier and ratingBarrier move as those views change size or
   * visibility, and views constrained to them shift with them.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier memberPriceBarrier;

  @NonNull
  public final android.widget.TextView ndo1;

  @NonNull
  public final android.widget.TextView ndo2;

  @NonNull
  public final android.widget.TextView ndo3;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier ndoBottomBarrier;

  @NonNull
  public final android.widget.TextView pdpRedesignProductPricePerUnitTextView;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier priceBarrier;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.ProductPriceView priceUnitField;

  @NonNull
  public final android.widget.TextView productDeal;

  @NonNull
  public final android.widget.TextView productNameTextView;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier ratingBarrier;

  /**
   * rvWellnessTags is a LinearLayoutCompat, so whatever it shows consists of child views added to
   * it.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rvWellnessTags;

  @NonNull
  public final android.widget.TextView tvAvgRating;

  @NonNull
  public final android.widget.TextView tvMtoProduct;

  @NonNull
  public final android.widget.TextView tvReviews;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txSoldBy;

  @NonNull
  public final android.view.View view;

  /**
   * The bindable variables are set through the abstract setters; each getter returns null until
   * its setter has run.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.ui.ProductDetailsFragment mFragment;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel mViewModel;

  /**
   * ivReviewSummaryCompose and dietaryRestrictionComposeView are ComposeViews, which show nothing
   * until content is given to them with setContent.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView ivReviewSummaryCompose;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView dietaryRestrictionComposeView;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.BaseVariantChipGroup baseVariantFilterChipGroup;

  /**
   * The subclass supplies each view found in the layout. The assignments below do not follow the
   * parameter order, which does no harm because each one goes by name. A new view still needs a
   * parameter, a field, an assignment and a matching argument wherever this constructor is called.
   */
  protected ProductDetailHeaderRedesignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bgSoldBy,
      android.widget.TextView dealDescription,
      androidx.constraintlayout.widget.Group group,
      androidx.appcompat.widget.AppCompatImageView imgSoldBy,
      android.widget.ImageView ivReviewSummary,
      androidx.constraintlayout.widget.Barrier memberPriceBarrier,
      android.widget.TextView ndo1,
      android.widget.TextView ndo2,
      android.widget.TextView ndo3,
      androidx.constraintlayout.widget.Barrier ndoBottomBarrier,
      android.widget.TextView pdpRedesignProductPricePerUnitTextView,
      androidx.constraintlayout.widget.Barrier priceBarrier,
      com.dornerel.mcommerce.android.customviews.ProductPriceView priceUnitField,
      android.widget.TextView productDeal,
      android.widget.TextView productNameTextView,
      androidx.constraintlayout.widget.Barrier ratingBarrier,
      androidx.appcompat.widget.LinearLayoutCompat rvWellnessTags,
      android.widget.TextView tvAvgRating,
      android.widget.TextView tvMtoProduct,
      android.widget.TextView tvReviews,
      androidx.appcompat.widget.AppCompatTextView txSoldBy,
      android.view.View view,
      androidx.compose.ui.platform.ComposeView ivReviewSummaryCompose,
      androidx.compose.ui.platform.ComposeView dietaryRestrictionComposeView,
      com.dornerel.mcommerce.android.customviews.BaseVariantChipGroup baseVariantFilterChipGroup) {
    // The fields are final and assigned once here; the @NonNull annotations are not checked, so a
    // null argument would be stored as it is.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseVariantFilterChipGroup = baseVariantFilterChipGroup;
    this.dietaryRestrictionComposeView = dietaryRestrictionComposeView;
    this.ivReviewSummaryCompose = ivReviewSummaryCompose;
    this.bgSoldBy = bgSoldBy;
    this.dealDescription = dealDescription;
    this.group = group;
    this.imgSoldBy = imgSoldBy;
    this.ivReviewSummary = ivReviewSummary;
    this.memberPriceBarrier = memberPriceBarrier;
    this.ndo1 = ndo1;
    this.ndo2 = ndo2;
    this.ndo3 = ndo3;
    this.ndoBottomBarrier = ndoBottomBarrier;
    this.pdpRedesignProductPricePerUnitTextView = pdpRedesignProductPricePerUnitTextView;
    this.priceBarrier = priceBarrier;
    this.priceUnitField = priceUnitField;
    this.productDeal = productDeal;
    this.productNameTextView = productNameTextView;
    this.ratingBarrier = ratingBarrier;
    this.rvWellnessTags = rvWellnessTags;
    this.tvAvgRating = tvAvgRating;
    this.tvMtoProduct = tvMtoProduct;
    this.tvReviews = tvReviews;
    this.txSoldBy = txSoldBy;
    this.view = view;
  }

  /**
   * Callers go through this abstract setter rather than writing mFragment, so the subclass
   * implementation runs; getFragment returns whatever that implementation last stored.
   */
  public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.ProductDetailsFragment fragment);

  @Nullable
  public com.dornerel.mcommerce.android.ui.ProductDetailsFragment getFragment() {
    return mFragment;
  }

  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductDetailHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Calls inflateInternal with this layout's id; when attachToRoot is false, root still supplies
    // layout parameters for the new view.
    return ViewDataBinding.<ProductDetailHeaderRedesignBinding>inflateInternal(inflater, R.layout.product_detail_header_redesign, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailHeaderRedesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root is detached and has no layout parameters from a container
    // until the caller adds it somewhere.
    return ViewDataBinding.<ProductDetailHeaderRedesignBinding>inflateInternal(inflater, R.layout.product_detail_header_redesign, null, false, component);
  }

  public static ProductDetailHeaderRedesignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailHeaderRedesignBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for a view that must be the root of a product_detail_header_redesign
    // inflation.
    return (ProductDetailHeaderRedesignBinding)bind(component, view, R.layout.product_detail_header_redesign);
  }
}
