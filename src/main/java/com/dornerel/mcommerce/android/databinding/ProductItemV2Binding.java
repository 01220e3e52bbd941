/*
 * Gives typed access to the views of the product_item_v2 layout and keeps eleven @Bindable
 * variables as protected fields. Five of them have abstract setters, so a concrete subclass
 * decides how a new value reaches the views. The other six have setters here that store the value
 * and call notifyPropertyChanged with the matching BR id so registered property callbacks hear of
 * it. Two of those six also write straight to the shopOnCsStore button. The inflate and bind
 * overloads follow the same default-component pattern as the other item bindings.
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
 * Binding for product_item_v2.
 */
public abstract class ProductItemV2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier addCtaBarrier;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final android.widget.TextView buyItAgain;

  @NonNull
  public final androidx.cardview.widget.CardView dealsCardview;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier imageBarrier;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemParentLayout;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.UMACouponView offer;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.ProductPriceView price;

  @NonNull
  public final android.widget.TextView pricePerWeight;

  @NonNull
  public final android.widget.ImageView productImageNewDesign;

  @NonNull
  public final android.widget.TextView restrictedItemOverlay;

  @NonNull
  public final android.widget.TextView scheduleAndSaveTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton selectWeightButton;

  @NonNull
  public final com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper;

  @NonNull
  public final android.widget.TextView sponsored;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAStepperView stepperV2;

  @NonNull
  public final android.widget.ToggleButton toggleAddProductToLists;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tooltipToggleButtonPcp;

  @NonNull
  public final android.widget.TextView tvAisleInformation;

  @NonNull
  public final android.widget.TextView tvAvgRating;

  @NonNull
  public final android.widget.TextView tvPreparationTime;

  @NonNull
  public final com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView tvViewNoItemRedesign;

  @NonNull
  public final com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView tvViewSimilarRedesign;

  @NonNull
  public final android.view.View view;

  @NonNull
  public final android.view.View view1;

  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  @Bindable
  protected boolean mIsArProductInProductList;

  @Bindable
  protected boolean mExpandCard;

  @Bindable
  protected int mPosition;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  @NonNull
  public final android.widget.TextView tvSoldBySellerTxt;

  @NonNull
  public final android.widget.TextView tvAisleInformationLinear;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAStepperView stepperAddToList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton selectWeightButtonAtl;

  @NonNull
  public final com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepperAtl;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton shopOnCsStore;

  @NonNull
  public final android.widget.TextView tvMto;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton mtoCustomizeButton;

  /**
   * Unlike the first five variables, these six have concrete setters in this class.
   */
  @Bindable
  protected boolean mShowAddToListCTA;

  @Bindable
  protected boolean mDisplayShopOnCsStoreBtn;

  @Bindable
  protected java.lang.String mShopOnCsStoreBtnCtaLabel;

  @Bindable
  protected com.dornerel.mcommerce.android.model.catalog.AisleInfo mAisleInfo;

  @Bindable
  protected com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener mBiaSimilarProductListener;

  @Bindable
  protected boolean mIsFromBuyItAgainLanding;

  /**
   * Every view arrives as its own parameter, and the parameter order is the contract callers must
   * match. The order of the assignments below does not matter, but Java requires each final field
   * to be assigned exactly once here for the class to compile.
   */
  protected ProductItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier addCtaBarrier,
      androidx.constraintlayout.widget.Barrier barrier,
      android.widget.TextView buyItAgain,
      androidx.cardview.widget.CardView dealsCardview,
      android.widget.TextView description,
      androidx.constraintlayout.widget.Guideline guideline,
      android.widget.ImageView image,
      androidx.constraintlayout.widget.Barrier imageBarrier,
      androidx.constraintlayout.widget.ConstraintLayout itemParentLayout,
      com.dornerel.mcommerce.android.customviews.UMACouponView offer,
      com.dornerel.mcommerce.android.customviews.ProductPriceView price,
      android.widget.TextView pricePerWeight,
      android.widget.ImageView productImageNewDesign,
      android.widget.TextView restrictedItemOverlay,
      android.widget.TextView scheduleAndSaveTextView,
      androidx.appcompat.widget.AppCompatButton selectWeightButton,
      com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepper,
      android.widget.TextView sponsored,
      com.dornerel.coreui.customviews.UMAStepperView stepperV2,
      android.widget.ToggleButton toggleAddProductToLists,
      androidx.constraintlayout.widget.ConstraintLayout tooltipToggleButtonPcp,
      android.widget.TextView tvAisleInformation,
      android.widget.TextView tvAvgRating,
      android.widget.TextView tvPreparationTime,
      com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView tvViewNoItemRedesign,
      com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView tvViewSimilarRedesign,
      android.view.View view,
      android.view.View view1,
      android.widget.TextView tvSoldBySellerTxt,
      android.widget.TextView tvAisleInformationLinear,
      com.dornerel.coreui.customviews.UMAStepperView stepperAddToList,
      androidx.appcompat.widget.AppCompatButton selectWeightButtonAtl,
      com.dornerel.coreui.customviews.SelectWeightStepperView selectWeightStepperAtl,
      androidx.appcompat.widget.AppCompatButton shopOnCsStore,
      android.widget.TextView tvMto,
      androidx.appcompat.widget.AppCompatButton mtoCustomizeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mtoCustomizeButton = mtoCustomizeButton;
    this.tvMto = tvMto;
    this.shopOnCsStore = shopOnCsStore;
    this.selectWeightStepperAtl = selectWeightStepperAtl;
    this.selectWeightButtonAtl = selectWeightButtonAtl;
    this.stepperAddToList = stepperAddToList;
    this.tvAisleInformationLinear = tvAisleInformationLinear;
    this.tvSoldBySellerTxt = tvSoldBySellerTxt;
    this.addCtaBarrier = addCtaBarrier;
    this.barrier = barrier;
    this.buyItAgain = buyItAgain;
    this.dealsCardview = dealsCardview;
    this.description = description;
    this.guideline = guideline;
    this.image = image;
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
    this.toggleAddProductToLists = toggleAddProductToLists;
    this.tooltipToggleButtonPcp = tooltipToggleButtonPcp;
    this.tvAisleInformation = tvAisleInformation;
    this.tvAvgRating = tvAvgRating;
    this.tvPreparationTime = tvPreparationTime;
    this.tvViewNoItemRedesign = tvViewNoItemRedesign;
    this.tvViewSimilarRedesign = tvViewSimilarRedesign;
    this.view = view;
    this.view1 = view1;
  }

  /**
   * Left abstract, like the setters for the AR flag, expand-card flag, position and view model, so
   * how a new product reaches the views is decided by a concrete subclass.
   */
  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  /**
   * Returns whatever mProduct holds, which is null until a value is stored.
   */
  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  public abstract void setIsArProductInProductList(boolean isArProductInProductList);

  /**
   * Reads false until the flag is stored, the default for a boolean field.
   */
  public boolean getIsArProductInProductList() {
    return mIsArProductInProductList;
  }

  public abstract void setExpandCard(boolean expandCard);

  public boolean getExpandCard() {
    return mExpandCard;
  }

  public abstract void setPosition(int position);

  /**
   * Reads 0 until a position is stored, the default for an int field.
   */
  public int getPosition() {
    return mPosition;
  }

  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Stores the flag and notifies property callbacks but changes no view itself. Any visible effect
   * depends on code that reads the flag or listens for BR.showAddToListCTA.
   */
  public void setShowAddToListCTA(boolean showAddToListCTA) {
    this.mShowAddToListCTA = showAddToListCTA;
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.showAddToListCTA);
  }

  public boolean getShowAddToListCTA() {
    return mShowAddToListCTA;
  }

  /**
   * Updates the field and the button's visibility before notifying, so a callback that reads the
   * getter or the button already sees the new state. For example, true gives VISIBLE, and false
   * gives GONE, which also removes the button from layout.
   */
  public void setDisplayShopOnCsStoreBtn(boolean displayShopOnCsStoreBtn) {
    this.mDisplayShopOnCsStoreBtn = displayShopOnCsStoreBtn;
    // The store button shows only while this flag is set.
    shopOnCsStore.setVisibility(displayShopOnCsStoreBtn ? View.VISIBLE : View.GONE);
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.displayShopOnCsStoreBtn);
  }

  public boolean getDisplayShopOnCsStoreBtn() {
    return mDisplayShopOnCsStoreBtn;
  }

  public void setShopOnCsStoreBtnCtaLabel(@Nullable java.lang.String shopOnCsStoreBtnCtaLabel) {
    this.mShopOnCsStoreBtnCtaLabel = shopOnCsStoreBtnCtaLabel;
    // The label is passed to setText as is, and a null label leaves the button with empty text
    // because TextView treats null as an empty string.
    shopOnCsStore.setText(shopOnCsStoreBtnCtaLabel);
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.shopOnCsStoreBtnCtaLabel);
  }

  @Nullable
  public java.lang.String getShopOnCsStoreBtnCtaLabel() {
    return mShopOnCsStoreBtnCtaLabel;
  }

  /**
   * Stores the aisle value and notifies callbacks; no view is written here.
   */
  public void setAisleInfo(@Nullable com.dornerel.mcommerce.android.model.catalog.AisleInfo aisleInfo) {
    this.mAisleInfo = aisleInfo;
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.aisleInfo);
  }

  @Nullable
  public com.dornerel.mcommerce.android.model.catalog.AisleInfo getAisleInfo() {
    return mAisleInfo;
  }

  /**
   * Only the reference is kept and announced; this method attaches the listener to no view.
   */
  public void setBiaSimilarProductListener(@Nullable com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener biaSimilarProductListener) {
    this.mBiaSimilarProductListener = biaSimilarProductListener;
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.biaSimilarProductListener);
  }

  @Nullable
  public com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener getBiaSimilarProductListener() {
    return mBiaSimilarProductListener;
  }

  /**
   * Stores the flag and notifies callbacks without touching any view.
   */
  public void setIsFromBuyItAgainLanding(boolean isFromBuyItAgainLanding) {
    this.mIsFromBuyItAgainLanding = isFromBuyItAgainLanding;
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.isFromBuyItAgainLanding);
  }

  public boolean getIsFromBuyItAgainLanding() {
    return mIsFromBuyItAgainLanding;
  }

  /**
   * Uses DataBindingUtil's default component. When root is given it supplies layout parameters,
   * and attachToRoot decides whether the tree is also added to it.
   */
  @NonNull
  public static ProductItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.product_item_v2 through data binding and returns the
    // binding created for that layout, typed as this class.
    return ViewDataBinding.<ProductItemV2Binding>inflateInternal(inflater, R.layout.product_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ProductItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the returned root is unattached and the caller adds it where needed.
    return ViewDataBinding.<ProductItemV2Binding>inflateInternal(inflater, R.layout.product_item_v2, null, false, component);
  }

  /**
   * Wraps a view already inflated from product_item_v2, using the default component.
   */
  public static ProductItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The binding comes from ViewDataBinding's bind for this layout id and is cast to this class.
    return (ProductItemV2Binding)bind(component, view, R.layout.product_item_v2);
  }
}
