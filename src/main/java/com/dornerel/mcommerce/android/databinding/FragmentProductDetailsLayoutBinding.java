/*
 * Declares the typed view holder for the fragment_product_details_layout resource, built on the
 * androidx data binding ViewDataBinding base. The protected constructor sets each public final
 * field once, to a view or nested binding found in that layout. Three @Bindable fields hold the
 * fragment and view models that the layout's expressions can read. Callers get an instance from
 * the static inflate or bind factories, which all reach ViewDataBinding.inflateInternal or bind
 * with the same layout id. They then pass in the fragment and view models through the abstract
 * setters, and the getters return what those setters stored.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.coreui.customviews.multipleImages.ui.MultipleImageView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.ProductDetailsFragment;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;
import com.dornerel.mcommerce.android.viewmodel.ProductDetailsViewModel;

/**
 * Abstract because setFragment, setMainViewModel and setViewModel have no body here, so the
 * instance the factories return is a subclass that supplies them, typed as this class.
 */
public abstract class FragmentProductDetailsLayoutBinding extends ViewDataBinding {
  /**
   * A Barrier, here and below, takes its position from the views it references and draws nothing;
   * productImageGroup is a ConstraintLayout Group, which applies visibility changes to each view
   * it references at once.
   */
  @NonNull
  public final Barrier addCtaBottomBarrier;

  @NonNull
  public final Barrier bottomAddCtaTopBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final AppCompatButton bottomShopOnCsStoreBtn;

  @NonNull
  public final ConstraintLayout bottomShopOnCsStoreConstraintLayout;

  @NonNull
  public final CarouselView carouselView;

  @NonNull
  public final ConstraintLayout clReturnProduct;

  @NonNull
  public final ConstraintLayout divestureStoreContentBlock;

  @NonNull
  public final ConstraintLayout divestureStoreContentBlockChild;

  @NonNull
  public final AppCompatImageView divestureStoreContentBlockIcon;

  @NonNull
  public final AppCompatTextView divestureStoreContentBlockInfo;

  /**
   * A nested binding for an included layout rather than a plain view: the views inside the include
   * are reached through its own fields, and its top view through getRoot().
   */
  @NonNull
  public final ViewholderAemZoneUltraSkinnyBannerGoogleBinding googleAdLayout;

  @NonNull
  public final AppCompatImageView guaranteedFreshIcon;

  @NonNull
  public final ConstraintLayout guaranteedFreshLayout;

  @NonNull
  public final AppCompatTextView guaranteedFreshTextView;

  /**
   * ComposeView fields, this one and the others below, host Compose UI inside the view tree and
   * show nothing until setContent is called on them; nothing in this class calls it.
   */
  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final ConstraintLayout imageConstraintLayout;

  @NonNull
  public final ImageView imageProduct;

  @NonNull
  public final ImageView imageProductCopy;

  @NonNull
  public final AppCompatImageView imgMkpBannerImage;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout mkpBannerLayout;

  @NonNull
  public final AppCompatTextView mkpSoldAndShippedByText;

  @NonNull
  public final MultipleImageView multipleImgView;

  @NonNull
  public final ConstraintLayout newOfferConstraintlayout;

  @NonNull
  public final Barrier offerBarrier;

  /**
   * No adapter or layout manager is assigned to this RecyclerView or to
   * productDetailsIngredientList in this class, so they show no rows until code outside it sets
   * them.
   */
  @NonNull
  public final RecyclerView offerListRv;

  @NonNull
  public final TextView offerOnThisItemTv;

  @NonNull
  public final ComposeView offerOnThisSectionHeaderComposeView;

  @NonNull
  public final View offerView;

  @NonNull
  public final Barrier offerlistBottomBarrier;

  @NonNull
  public final ConstraintLayout productDetailHeaderConstraintLayout;

  /**
   * Two header bindings exist side by side, and both are filled when the layout is inflated, so
   * each one must be reached through its own field.
   */
  @NonNull
  public final ProductDetailHeaderBinding productDetailHeaderLayout;

  @NonNull
  public final ProductDetailHeaderRedesignBinding productDetailHeaderRedesign;

  @NonNull
  public final RecyclerView productDetailsIngredientList;

  @NonNull
  public final Group productImageGroup;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView rootScrollLayout;

  @NonNull
  public final AppCompatButton saveAndScheduleButton;

  @NonNull
  public final ConstraintLayout scheduleAndSaveCtaConstraintLayout;

  @NonNull
  public final LayoutScheduleAndSaveBinding scheduleAndSaveCtsView;

  @NonNull
  public final TextView seeAllTv;

  @NonNull
  public final View seperatorOffersProductDetails;

  @NonNull
  public final AppCompatButton shopOnCsStoreBtn;

  @NonNull
  public final ComposeView stickyCTA;

  @NonNull
  public final AppCompatTextView textNextScheduledOrderDate;

  @NonNull
  public final ComposeView textNextScheduledOrderDatePds;

  @NonNull
  public final RelativeLayout textNextScheduledOrderDateRelLayout;

  @NonNull
  public final AppCompatTextView txtMkpBannerSubTitle;

  @NonNull
  public final AppCompatTextView txtMkpBannerTitle;

  @NonNull
  public final AppCompatTextView txtReturnProduct;

  @NonNull
  public final AppCompatTextView txtReturnProductLink;

  @NonNull
  public final View view;

  @NonNull
  public final View viewSaperatorCarousel;

  @NonNull
  public final View viewSeparatorCtaOffer;

  @Bindable
  protected ProductDetailsFragment mFragment;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected ProductDetailsViewModel mViewModel;

  /**
   * Receives every view already located in the inflated hierarchy and stores it once.
   * _bindingComponent and _localFieldCount go to ViewDataBinding, and the latter sets how many
   * observable objects the subclass may register for change tracking. The argument order must
   * match the order the subclass passes, because many parameters share a type (several
   * ConstraintLayout, AppCompatTextView and View), so a swap would still compile but wire the
   * wrong views.
   */
  protected FragmentProductDetailsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier addCtaBottomBarrier, Barrier bottomAddCtaTopBarrier,
      Barrier bottomBarrier, AppCompatButton bottomShopOnCsStoreBtn,
      ConstraintLayout bottomShopOnCsStoreConstraintLayout, CarouselView carouselView,
      ConstraintLayout clReturnProduct, ConstraintLayout divestureStoreContentBlock,
      ConstraintLayout divestureStoreContentBlockChild,
      AppCompatImageView divestureStoreContentBlockIcon,
      AppCompatTextView divestureStoreContentBlockInfo,
      ViewholderAemZoneUltraSkinnyBannerGoogleBinding googleAdLayout,
      AppCompatImageView guaranteedFreshIcon, ConstraintLayout guaranteedFreshLayout,
      AppCompatTextView guaranteedFreshTextView, ComposeView horizontalProductCardComposeView,
      ConstraintLayout imageConstraintLayout, ImageView imageProduct, ImageView imageProductCopy,
      AppCompatImageView imgMkpBannerImage, ConstraintLayout mainLayout,
      ConstraintLayout mkpBannerLayout, AppCompatTextView mkpSoldAndShippedByText,
      MultipleImageView multipleImgView, ConstraintLayout newOfferConstraintlayout,
      Barrier offerBarrier, RecyclerView offerListRv, TextView offerOnThisItemTv,
      ComposeView offerOnThisSectionHeaderComposeView, View offerView, Barrier offerlistBottomBarrier,
      ConstraintLayout productDetailHeaderConstraintLayout,
      ProductDetailHeaderBinding productDetailHeaderLayout,
      ProductDetailHeaderRedesignBinding productDetailHeaderRedesign,
      RecyclerView productDetailsIngredientList, Group productImageGroup,
      ConstraintLayout rootLayout, NestedScrollView rootScrollLayout,
      AppCompatButton saveAndScheduleButton, ConstraintLayout scheduleAndSaveCtaConstraintLayout,
      LayoutScheduleAndSaveBinding scheduleAndSaveCtsView, TextView seeAllTv,
      View seperatorOffersProductDetails, AppCompatButton shopOnCsStoreBtn, ComposeView stickyCTA,
      AppCompatTextView textNextScheduledOrderDate, ComposeView textNextScheduledOrderDatePds,
      RelativeLayout textNextScheduledOrderDateRelLayout, AppCompatTextView txtMkpBannerSubTitle,
      AppCompatTextView txtMkpBannerTitle, AppCompatTextView txtReturnProduct,
      AppCompatTextView txtReturnProductLink, View view, View viewSaperatorCarousel,
      View viewSeparatorCtaOffer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCtaBottomBarrier = addCtaBottomBarrier;
    this.bottomAddCtaTopBarrier = bottomAddCtaTopBarrier;
    this.bottomBarrier = bottomBarrier;
    this.bottomShopOnCsStoreBtn = bottomShopOnCsStoreBtn;
    this.bottomShopOnCsStoreConstraintLayout = bottomShopOnCsStoreConstraintLayout;
    this.carouselView = carouselView;
    this.clReturnProduct = clReturnProduct;
    this.divestureStoreContentBlock = divestureStoreContentBlock;
    this.divestureStoreContentBlockChild = divestureStoreContentBlockChild;
    this.divestureStoreContentBlockIcon = divestureStoreContentBlockIcon;
    this.divestureStoreContentBlockInfo = divestureStoreContentBlockInfo;
    this.googleAdLayout = googleAdLayout;
    this.guaranteedFreshIcon = guaranteedFreshIcon;
    this.guaranteedFreshLayout = guaranteedFreshLayout;
    this.guaranteedFreshTextView = guaranteedFreshTextView;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.imageConstraintLayout = imageConstraintLayout;
    this.imageProduct = imageProduct;
    this.imageProductCopy = imageProductCopy;
    this.imgMkpBannerImage = imgMkpBannerImage;
    this.mainLayout = mainLayout;
    this.mkpBannerLayout = mkpBannerLayout;
    this.mkpSoldAndShippedByText = mkpSoldAndShippedByText;
    this.multipleImgView = multipleImgView;
    this.newOfferConstraintlayout = newOfferConstraintlayout;
    this.offerBarrier = offerBarrier;
    this.offerListRv = offerListRv;
    this.offerOnThisItemTv = offerOnThisItemTv;
    this.offerOnThisSectionHeaderComposeView = offerOnThisSectionHeaderComposeView;
    this.offerView = offerView;
    this.offerlistBottomBarrier = offerlistBottomBarrier;
    this.productDetailHeaderConstraintLayout = productDetailHeaderConstraintLayout;
    this.productDetailHeaderLayout = productDetailHeaderLayout;
    this.productDetailHeaderRedesign = productDetailHeaderRedesign;
    this.productDetailsIngredientList = productDetailsIngredientList;
    this.productImageGroup = productImageGroup;
    this.rootLayout = rootLayout;
    this.rootScrollLayout = rootScrollLayout;
    this.saveAndScheduleButton = saveAndScheduleButton;
    this.scheduleAndSaveCtaConstraintLayout = scheduleAndSaveCtaConstraintLayout;
    this.scheduleAndSaveCtsView = scheduleAndSaveCtsView;
    this.seeAllTv = seeAllTv;
    this.seperatorOffersProductDetails = seperatorOffersProductDetails;
    this.shopOnCsStoreBtn = shopOnCsStoreBtn;
    this.stickyCTA = stickyCTA;
    this.textNextScheduledOrderDate = textNextScheduledOrderDate;
    this.textNextScheduledOrderDatePds = textNextScheduledOrderDatePds;
    this.textNextScheduledOrderDateRelLayout = textNextScheduledOrderDateRelLayout;
    this.txtMkpBannerSubTitle = txtMkpBannerSubTitle;
    this.txtMkpBannerTitle = txtMkpBannerTitle;
    this.txtReturnProduct = txtReturnProduct;
    this.txtReturnProductLink = txtReturnProductLink;
    this.view = view;
    this.viewSaperatorCarousel = viewSaperatorCarousel;
    this.viewSeparatorCtaOffer = viewSeparatorCtaOffer;
  }

  /**
   * Has no body here; getFragment returns whatever the subclass implementation stores in
   * mFragment, or null before any call.
   */
  public abstract void setFragment(@Nullable ProductDetailsFragment fragment);

  public ProductDetailsFragment getFragment() {
    return mFragment;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewModel(@Nullable ProductDetailsViewModel viewModel);

  public ProductDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. As with LayoutInflater.inflate, attachToRoot true
   * adds the new tree to root, while false uses root only to build layout params.
   */
  @NonNull
  public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated variant that takes the binding component explicitly; the three-argument overload
   * delegates here, so both reach inflateInternal with the same layout id.
   */
  @NonNull
  @Deprecated
  public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsLayoutBinding>inflateInternal(inflater, R.layout.fragment_product_details_layout, root, attachToRoot, component);
  }

  /**
   * A parentless inflate: it forwards a null root and attachToRoot false, so the returned root
   * gets no layout params from a parent until it is added to one.
   */
  @NonNull
  public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductDetailsLayoutBinding>inflateInternal(inflater, R.layout.fragment_product_details_layout, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_product_details_layout instead of inflating a new
   * one; the cast in the overload below relies on that layout id resolving to this binding type.
   */
  public static FragmentProductDetailsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductDetailsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProductDetailsLayoutBinding)bind(component, view, R.layout.fragment_product_details_layout);
  }
}
