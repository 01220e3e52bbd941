/*
 * Abstract binding type for product_eligible_item_list that exposes the item's views as public
 * final fields, set once by the constructor. It also holds six bindable variables: a ProductModel,
 * an AisleInfo, two booleans, an int position and a MainActivityViewModel. Setters are abstract
 * and left to a subclass, while the getters return the stored values. The static inflate and bind
 * methods resolve to R.layout.product_eligible_item_list, using DataBindingUtil's default
 * component when none is passed.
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
 * Binding for product_eligible_item_list.
 */
public abstract class ProductEligibleItemListBinding extends ViewDataBinding {
  /**
   * addCtaBarrier, barrier and imageBarrier are ConstraintLayout Barriers, each at the outermost
   * edge of the views it references, so views constrained to them move when those views resize or
   * are hidden.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier addCtaBarrier;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clPricePerWtAndSponsored;

  /**
   * dealsCardview is an androidx CardView, which draws its own rounded corners and elevation
   * around its content.
   */
  @NonNull
  public final androidx.cardview.widget.CardView dealsCardview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView description;

  /**
   * A Guideline is an invisible anchor at a fixed position in its ConstraintLayout; it draws
   * nothing and does not resize with content.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier imageBarrier;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemParentLayout;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.UMACouponView offer;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.ProductPriceView price;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView pricePerWeight;

  @NonNull
  public final android.widget.ImageView productImageNewDesign;

  @NonNull
  public final android.widget.TextView restrictedItemOverlay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView scheduleAndSaveTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton selectWeightButton;

  @NonNull
  public final com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sponsored;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAStepperView stepperV2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAisleInformation;

  @NonNull
  public final android.widget.LinearLayout tvAisleInformationLinear;

  @NonNull
  public final android.widget.TextView tvAvgRating;

  @NonNull
  public final android.widget.TextView tvPreparationTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvWayFinderMapLink;

  @NonNull
  public final android.view.View view1;

  /**
   * The reference variables mProduct, mAisleInfo and mViewModel read as null until set. The
   * primitives mIsArProductInProductList, mExpandCard and mPosition read as false, false and 0, so
   * their getters cannot tell an unset value from one set to those defaults.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  @Bindable
  protected com.dornerel.mcommerce.android.model.catalog.AisleInfo mAisleInfo;

  @Bindable
  protected boolean mIsArProductInProductList;

  @Bindable
  protected boolean mExpandCard;

  /**
   * Nothing in this class limits mPosition's range, so any int, including a negative one, is kept
   * as given.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  /**
   * Every view arrives in the same order as these parameters, and the assignments below follow
   * that order. Because the fields are final, a layout change that adds or removes one of these
   * views requires this constructor and its callers to change together.
   */
  protected ProductEligibleItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier addCtaBarrier,
      androidx.constraintlayout.widget.Barrier barrier,
      androidx.constraintlayout.widget.ConstraintLayout clPricePerWtAndSponsored,
      androidx.cardview.widget.CardView dealsCardview,
      androidx.appcompat.widget.AppCompatTextView description,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.constraintlayout.widget.Barrier imageBarrier,
      androidx.constraintlayout.widget.ConstraintLayout itemParentLayout,
      com.dornerel.mcommerce.android.customviews.UMACouponView offer,
      com.dornerel.mcommerce.android.customviews.ProductPriceView price,
      androidx.appcompat.widget.AppCompatTextView pricePerWeight,
      android.widget.ImageView productImageNewDesign,
      android.widget.TextView restrictedItemOverlay,
      androidx.appcompat.widget.AppCompatTextView scheduleAndSaveTextView,
      androidx.appcompat.widget.AppCompatButton selectWeightButton,
      com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper,
      androidx.appcompat.widget.AppCompatTextView sponsored,
      com.dornerel.coreui.customviews.UMAStepperView stepperV2,
      androidx.appcompat.widget.AppCompatTextView tvAisleInformation,
      android.widget.LinearLayout tvAisleInformationLinear,
      android.widget.TextView tvAvgRating,
      android.widget.TextView tvPreparationTime,
      androidx.appcompat.widget.AppCompatTextView tvWayFinderMapLink,
      android.view.View view1) {
    // _localFieldCount goes straight to the base class before any field is set; the @NonNull view
    // fields are then stored without null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCtaBarrier = addCtaBarrier;
    this.barrier = barrier;
    this.clPricePerWtAndSponsored = clPricePerWtAndSponsored;
    this.dealsCardview = dealsCardview;
    this.description = description;
    this.guideline = guideline;
    this.imageBarrier = imageBarrier;
    this.itemParentLayout = itemParentLayout;
    this.offer = offer;
    this.price = price;
    this.pricePerWeight = pricePerWeight;
    this.productImageNewDesign = productImageNewDesign;
    this.restrictedItemOverlay = restrictedItemOverlay;
    this.scheduleAndSaveTextView = scheduleAndSaveTextView;
    this.selectWeightButton = selectWeightButton;
    this.selectWeightStepper = selectWeightStepper;
    this.sponsored = sponsored;
    this.stepperV2 = stepperV2;
    this.tvAisleInformation = tvAisleInformation;
    this.tvAisleInformationLinear = tvAisleInformationLinear;
    this.tvAvgRating = tvAvgRating;
    this.tvPreparationTime = tvPreparationTime;
    this.tvWayFinderMapLink = tvWayFinderMapLink;
    this.view1 = view1;
  }

  /**
   * Each abstract setter is implemented by the subclass; the matching getter only returns the
   * protected field.
   */
  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setAisleInfo(@Nullable com.dornerel.mcommerce.android.model.catalog.AisleInfo aisleInfo);

  @Nullable
  public com.dornerel.mcommerce.android.model.catalog.AisleInfo getAisleInfo() {
    return mAisleInfo;
  }

  /**
   * The boolean and int setters take primitives, so these three variables can never be null.
   */
  public abstract void setIsArProductInProductList(boolean isArProductInProductList);

  public boolean getIsArProductInProductList() {
    return mIsArProductInProductList;
  }

  public abstract void setExpandCard(boolean expandCard);

  public boolean getExpandCard() {
    return mExpandCard;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProductEligibleItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductEligibleItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates product_eligible_item_list and returns its binding. attachToRoot
    // true adds the new view to root, while false only borrows root's layout parameters.
    return ViewDataBinding.<ProductEligibleItemListBinding>inflateInternal(inflater, R.layout.product_eligible_item_list, root, attachToRoot, component);
  }

  @NonNull
  public static ProductEligibleItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductEligibleItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false, so the new root is returned detached and without a parent's layout
    // parameters.
    return ViewDataBinding.<ProductEligibleItemListBinding>inflateInternal(inflater, R.layout.product_eligible_item_list, null, false, component);
  }

  public static ProductEligibleItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductEligibleItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a product_eligible_item_list inflation.
    return (ProductEligibleItemListBinding)bind(component, view, R.layout.product_eligible_item_list);
  }
}
