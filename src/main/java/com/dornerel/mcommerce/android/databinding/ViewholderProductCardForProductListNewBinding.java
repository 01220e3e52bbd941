/*
 * Typed handle on the viewholder_product_card_for_product_list_new layout, which holds seventeen
 * views found by id in final fields. Among them are a coupon view, a price view and two stepper
 * views, all kept under their custom types. It keeps the same four bindable variables as the other
 * product card bindings: a MyProductListUiModel, an OnClick listener, a boxed position and a
 * MyListViewModel. The abstract setters leave storing and applying values to a concrete subclass,
 * and the getters return the stored field. Instances come from inflate, through
 * ViewDataBinding.inflateInternal with this layout id, or from bind on an already inflated root.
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
 * Binding for viewholder_product_card_for_product_list_new.
 */
public abstract class ViewholderProductCardForProductListNewBinding extends ViewDataBinding {
  /**
   * Every view field is handed in once by the constructor and is final, so it always points at the
   * same view in this inflated layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout checkBoxLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMyProductsListItemUnderlay;

  @NonNull
  public final android.widget.FrameLayout cvMyProductsListItemOverlay;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing; it is exposed so
   * code can move it, for example through its layout parameters.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivDealsImage;

  @NonNull
  public final android.widget.LinearLayout llProductPriceAndTitle;

  /**
   * Kept under its custom type so the coupon view's own methods are reachable without a cast.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.customviews.UMACouponView offer;

  /**
   * Likewise kept as the custom price view rather than a plain View.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.customviews.ProductPriceView price;

  @NonNull
  public final com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct;

  /**
   * A second stepper beside selectWeightStepper; both are separate views and each keeps its own
   * state.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.StepperViewV2 stepper;

  /**
   * Declared as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final android.view.View stepperOverlay;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAisleInformation;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMyProductsListItemTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRemoveProductItem;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSelectWeight;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView viewItemCardChecker;

  /**
   * Starts null; getUiModel() returns null until a setter stores a value.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.model.MyProductListUiModel mUiModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mClickListener;

  /**
   * Boxed, so a missing position is null rather than 0 and must be checked before unboxing.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * The binding only holds this reference; the view model's lifetime belongs to whoever passes it
   * in.
   */
  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mMyListViewModel;

  protected ViewholderProductCardForProductListNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout checkBoxLayout,
      androidx.constraintlayout.widget.ConstraintLayout clMyProductsListItemUnderlay,
      android.widget.FrameLayout cvMyProductsListItemOverlay,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.appcompat.widget.AppCompatImageView ivDealsImage,
      android.widget.LinearLayout llProductPriceAndTitle,
      com.dornerel.mcommerce.android.customviews.UMACouponView offer,
      com.dornerel.mcommerce.android.customviews.ProductPriceView price,
      com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper,
      com.dornerel.coreui.customviews.UMASlideToRevealLayout slideToRefreshLayoutForDeleteProduct,
      com.dornerel.coreui.customviews.StepperViewV2 stepper,
      android.view.View stepperOverlay,
      androidx.appcompat.widget.AppCompatTextView tvAisleInformation,
      androidx.appcompat.widget.AppCompatTextView tvMyProductsListItemTitle,
      androidx.appcompat.widget.AppCompatTextView tvRemoveProductItem,
      androidx.appcompat.widget.AppCompatTextView tvSelectWeight,
      androidx.appcompat.widget.AppCompatImageView viewItemCardChecker) {
    // Parameters follow the field declaration order; several share a type, such as four
    // AppCompatTextView and three ConstraintLayout or Guideline-adjacent helpers, so positional
    // mistakes compile silently and bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxLayout = checkBoxLayout;
    this.clMyProductsListItemUnderlay = clMyProductsListItemUnderlay;
    this.cvMyProductsListItemOverlay = cvMyProductsListItemOverlay;
    this.guideline = guideline;
    this.ivDealsImage = ivDealsImage;
    this.llProductPriceAndTitle = llProductPriceAndTitle;
    this.offer = offer;
    this.price = price;
    this.selectWeightStepper = selectWeightStepper;
    this.slideToRefreshLayoutForDeleteProduct = slideToRefreshLayoutForDeleteProduct;
    this.stepper = stepper;
    this.stepperOverlay = stepperOverlay;
    this.tvAisleInformation = tvAisleInformation;
    this.tvMyProductsListItemTitle = tvMyProductsListItemTitle;
    this.tvRemoveProductItem = tvRemoveProductItem;
    this.tvSelectWeight = tvSelectWeight;
    this.viewItemCardChecker = viewItemCardChecker;
  }

  /**
   * Applying the model to the views is left to the concrete subclass; getUiModel() only reads the
   * field.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.mylist.model.MyProductListUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.mylist.model.MyProductListUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Null is allowed and leaves the binding with no click handler.
   */
  public abstract void setClickListener(@Nullable com.gg.uma.base.listener.OnClick clickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getClickListener() {
    return mClickListener;
  }

  /**
   * Accepts null as well as a number, matching the boxed field.
   */
  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  /**
   * Only the reference is stored.
   */
  public abstract void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  @NonNull
  public static ViewholderProductCardForProductListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil.getDefaultComponent(); attachToRoot decides whether the root
    // is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductCardForProductListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters for the inflated root view.
    return ViewDataBinding.<ViewholderProductCardForProductListNewBinding>inflateInternal(inflater, R.layout.viewholder_product_card_for_product_list_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderProductCardForProductListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductCardForProductListNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<ViewholderProductCardForProductListNewBinding>inflateInternal(inflater, R.layout.viewholder_product_card_for_product_list_new, null, false, component);
  }

  public static ViewholderProductCardForProductListNewBinding bind(@NonNull View view) {
    // Shortcut for the two-argument bind with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProductCardForProductListNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated viewholder_product_card_for_product_list_new, or no
    // binding of this type can be built for it.
    return (ViewholderProductCardForProductListNewBinding)bind(component, view, R.layout.viewholder_product_card_for_product_list_new);
  }
}
