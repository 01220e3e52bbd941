/*
 * Gives typed access to the fragment_order_confirmation_layout: one final field per view with an
 * id, several of them bindings of included layouts, plus four bindable variables. inflate builds
 * the tree and wraps it, and bind wraps a tree already inflated from the same layout; both end in
 * base-class helpers keyed by that layout. Since every field is fixed once the constructor runs,
 * code that shows, hides or fills parts of the screen works through these references rather than
 * looking views up again. Variables begin null and are written only through the abstract setters,
 * which a concrete subclass implements.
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
 * Binding for fragment_order_confirmation_layout.
 */
public abstract class FragmentOrderConfirmationLayoutBinding extends ViewDataBinding {
  /**
   * Binding of an included layout rather than a view; code reaches the included views through this
   * object's own fields.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.OrderConfirmationCartPreviewLayoutBinding CartItemsDeliveryAndMarketPlace;

  /**
   * Barrier fields are ConstraintLayout helpers whose position follows the views they reference;
   * holding them lets code change those references or their direction at run time.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier12;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierBag;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierBottom;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierBottomNonMpLayout;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierBottomOrder;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierOrderDetails;

  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierTest;

  /**
   * Declared as a plain TextView, not a Button, so callers see only the TextView API on it.
   */
  @NonNull
  public final android.widget.TextView btnContinueShopping;

  /**
   * ConstraintLayout fields are containers; hiding one with setVisibility hides every child placed
   * inside it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContinueShopping;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clEbtTransactionDetails;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMarketplaceOrderDetails;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clMarketplaceOrderOperation;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoktWidget;

  /**
   * A ScrollView accepts a single direct child, so everything it scrolls sits under one container
   * in the layout.
   */
  @NonNull
  public final android.widget.ScrollView confirmScrollView;

  /**
   * Typed as plain View: only the base View API is available on these fields without a cast.
   */
  @NonNull
  public final android.view.View dividerEbtTransaction;

  @NonNull
  public final android.view.View dividerWarningsDetails;

  @NonNull
  public final android.view.View emptyView;

  @NonNull
  public final android.view.View emptyViewOrder;

  /**
   * AppCompatImageView fields accept AppCompat tinting through the support API in addition to what
   * ImageView offers.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView endGlyph;

  @NonNull
  public final android.widget.ImageView flashIconText;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fragmentContainer;

  @NonNull
  public final android.widget.TextView highlightSavingsThankYouTxt;

  /**
   * An ImageButton, which the platform makes focusable and clickable by default, unlike the plain
   * ImageView fields.
   */
  @NonNull
  public final android.widget.ImageButton ivCloseButton;

  @NonNull
  public final android.widget.ImageView ivOrderConfirmationAnimationV2;

  @NonNull
  public final android.widget.ImageView ivRestrictedItem;

  /**
   * A ComposeView hosts Compose content inside this view tree; that content is supplied from code
   * through setContent, not from the layout.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView layoutByobBanner;

  /**
   * Each included-layout binding is a separate object with its own views, fields and variables,
   * independent of this binding's variables.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutDoorDashBannerBinding layoutDoorDashBanner;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutManageSnsV2Binding layoutManageSnsV2;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationOrderSummaryBinding layoutOrderSummaryNew;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutLowInventoryPopupBinding lowInventory;

  @NonNull
  public final android.widget.TextView marketplaceSellerNameLogo;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LogoImageViewBinding mpStoreLogo;

  /**
   * pharmacyLayoutInHours and pharmacyLayoutOutHours share one binding type, so the same layout is
   * included twice and each field wraps its own copy of those views.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding pharmacyLayoutInHours;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding pharmacyLayoutOutHours;

  /**
   * A LinearLayout rather than a progress widget; code sees only the container type, whatever the
   * layout nests inside it.
   */
  @NonNull
  public final android.widget.LinearLayout progressDialog;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout recommendedLayout;

  /**
   * RecyclerView fields show nothing until code gives each one an adapter, plus a layout manager
   * unless the layout declares one.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerviewRecommendedProductsV2;

  /**
   * A view type from a third-party SDK, held and reached here like any other view of the tree.
   */
  @NonNull
  public final com.raltetia.roktsdk.Widget roktWidget;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEbtTransactionDetailsList;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvMarketplaceInstructions;

  /**
   * A CarouselView, not a RecyclerView despite the rv prefix it shares with the list fields, so
   * only CarouselView's own API applies.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.carousel.CarouselView rvRecipes;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView startGlyph;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitle;

  /**
   * The platform android.widget.Toolbar, not the AppCompat one; support action-bar calls do not
   * accept this type.
   */
  @NonNull
  public final android.widget.Toolbar tbCheckout;

  /**
   * title and subtitle are AppCompatTextView fields, not Toolbar properties, so text set on
   * tbCheckout does not reach them.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @NonNull
  public final android.widget.TextView tvEbtTransactionTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHsOrderUpdate;

  @NonNull
  public final android.widget.TextView tvMarketplaceInstructionsLabel;

  @NonNull
  public final android.widget.TextView tvMarketplaceOrderOperation;

  @NonNull
  public final android.widget.TextView tvMarketplaceOrderSummaryDetails;

  @NonNull
  public final android.widget.TextView tvRestrictedItem;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSavingsText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubCopyPhrase;

  @NonNull
  public final android.widget.TextView txtDeliveryInstructions;

  @NonNull
  public final android.widget.TextView txtMarketplaceDeliveryPickupAddress;

  @NonNull
  public final android.widget.TextView txtMarketplaceOrderNumber;

  @NonNull
  public final android.widget.TextView txtMarketplaceServiceTypeLabel;

  @NonNull
  public final android.widget.TextView txtMarketplaceSlotDataTime;

  @NonNull
  public final android.widget.TextView txtMarketplaceTotalItems;

  @NonNull
  public final android.view.View vDivider;

  @NonNull
  public final android.view.View viewSeparatorMarketplace;

  /**
   * Each of the four variables is protected and bindable; its getter returns the last value stored
   * through its abstract setter, or null before any call.
   */
  @Bindable
  protected com.gg.uma.feature.checkout.adapter.RecommendedProductListener mListener;

  @Bindable
  protected com.gg.uma.feature.checkout.NewOrderConfirmationFragment mFragment;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel mViewModel;

  /**
   * Parameters come in the same order as the fields are declared, and the body stores each one in
   * the field of the same name, so a new id'd view in the layout means a new field, a new
   * parameter and a new assignment in step.
   */
  protected FragmentOrderConfirmationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.OrderConfirmationCartPreviewLayoutBinding CartItemsDeliveryAndMarketPlace,
      androidx.constraintlayout.widget.Barrier barrier12,
      androidx.constraintlayout.widget.Barrier barrierBag,
      androidx.constraintlayout.widget.Barrier barrierBottom,
      androidx.constraintlayout.widget.Barrier barrierBottomNonMpLayout,
      androidx.constraintlayout.widget.Barrier barrierBottomOrder,
      androidx.constraintlayout.widget.Barrier barrierOrderDetails,
      androidx.constraintlayout.widget.Barrier barrierTest,
      android.widget.TextView btnContinueShopping,
      androidx.constraintlayout.widget.ConstraintLayout clContinueShopping,
      androidx.constraintlayout.widget.ConstraintLayout clEbtTransactionDetails,
      androidx.constraintlayout.widget.ConstraintLayout clMarketplaceOrderDetails,
      androidx.constraintlayout.widget.ConstraintLayout clMarketplaceOrderOperation,
      androidx.constraintlayout.widget.ConstraintLayout clRoktWidget,
      android.widget.ScrollView confirmScrollView,
      android.view.View dividerEbtTransaction,
      android.view.View dividerWarningsDetails,
      android.view.View emptyView,
      android.view.View emptyViewOrder,
      androidx.appcompat.widget.AppCompatImageView endGlyph,
      android.widget.ImageView flashIconText,
      androidx.constraintlayout.widget.ConstraintLayout fragmentContainer,
      android.widget.TextView highlightSavingsThankYouTxt,
      android.widget.ImageButton ivCloseButton,
      android.widget.ImageView ivOrderConfirmationAnimationV2,
      android.widget.ImageView ivRestrictedItem,
      androidx.compose.ui.platform.ComposeView layoutByobBanner,
      com.dornerel.mcommerce.android.databinding.LayoutDoorDashBannerBinding layoutDoorDashBanner,
      com.dornerel.mcommerce.android.databinding.LayoutManageSnsV2Binding layoutManageSnsV2,
      com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationOrderSummaryBinding layoutOrderSummaryNew,
      com.dornerel.mcommerce.android.databinding.LayoutLowInventoryPopupBinding lowInventory,
      android.widget.TextView marketplaceSellerNameLogo,
      com.dornerel.mcommerce.android.databinding.LogoImageViewBinding mpStoreLogo,
      com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding pharmacyLayoutInHours,
      com.dornerel.mcommerce.android.databinding.LayoutOrderConfirmationPharmacyBinding pharmacyLayoutOutHours,
      android.widget.LinearLayout progressDialog,
      androidx.constraintlayout.widget.ConstraintLayout recommendedLayout,
      androidx.recyclerview.widget.RecyclerView recyclerviewRecommendedProductsV2,
      com.raltetia.roktsdk.Widget roktWidget,
      androidx.recyclerview.widget.RecyclerView rvEbtTransactionDetailsList,
      androidx.recyclerview.widget.RecyclerView rvMarketplaceInstructions,
      com.dornerel.coreui.customviews.carousel.CarouselView rvRecipes,
      androidx.appcompat.widget.AppCompatImageView startGlyph,
      androidx.appcompat.widget.AppCompatTextView subtitle,
      android.widget.Toolbar tbCheckout,
      androidx.appcompat.widget.AppCompatTextView title,
      android.widget.TextView tvEbtTransactionTitle,
      androidx.appcompat.widget.AppCompatTextView tvHsOrderUpdate,
      android.widget.TextView tvMarketplaceInstructionsLabel,
      android.widget.TextView tvMarketplaceOrderOperation,
      android.widget.TextView tvMarketplaceOrderSummaryDetails,
      android.widget.TextView tvRestrictedItem,
      androidx.appcompat.widget.AppCompatTextView tvSavingsText,
      androidx.appcompat.widget.AppCompatTextView tvSubCopyPhrase,
      android.widget.TextView txtDeliveryInstructions,
      android.widget.TextView txtMarketplaceDeliveryPickupAddress,
      android.widget.TextView txtMarketplaceOrderNumber,
      android.widget.TextView txtMarketplaceServiceTypeLabel,
      android.widget.TextView txtMarketplaceSlotDataTime,
      android.widget.TextView txtMarketplaceTotalItems,
      android.view.View vDivider,
      android.view.View viewSeparatorMarketplace) {
    // The base constructor runs before any field is set, as Java requires, so nothing in it can
    // see these views yet.
    super(_bindingComponent, _root, _localFieldCount);
    this.CartItemsDeliveryAndMarketPlace = CartItemsDeliveryAndMarketPlace;
    this.barrier12 = barrier12;
    this.barrierBag = barrierBag;
    this.barrierBottom = barrierBottom;
    this.barrierBottomNonMpLayout = barrierBottomNonMpLayout;
    this.barrierBottomOrder = barrierBottomOrder;
    this.barrierOrderDetails = barrierOrderDetails;
    this.barrierTest = barrierTest;
    this.btnContinueShopping = btnContinueShopping;
    this.clContinueShopping = clContinueShopping;
    this.clEbtTransactionDetails = clEbtTransactionDetails;
    this.clMarketplaceOrderDetails = clMarketplaceOrderDetails;
    this.clMarketplaceOrderOperation = clMarketplaceOrderOperation;
    this.clRoktWidget = clRoktWidget;
    this.confirmScrollView = confirmScrollView;
    this.dividerEbtTransaction = dividerEbtTransaction;
    this.dividerWarningsDetails = dividerWarningsDetails;
    this.emptyView = emptyView;
    this.emptyViewOrder = emptyViewOrder;
    this.endGlyph = endGlyph;
    this.flashIconText = flashIconText;
    this.fragmentContainer = fragmentContainer;
    this.highlightSavingsThankYouTxt = highlightSavingsThankYouTxt;
    this.ivCloseButton = ivCloseButton;
    this.ivOrderConfirmationAnimationV2 = ivOrderConfirmationAnimationV2;
    this.ivRestrictedItem = ivRestrictedItem;
    this.layoutByobBanner = layoutByobBanner;
    this.layoutDoorDashBanner = layoutDoorDashBanner;
    this.layoutManageSnsV2 = layoutManageSnsV2;
    this.layoutOrderSummaryNew = layoutOrderSummaryNew;
    this.lowInventory = lowInventory;
    this.marketplaceSellerNameLogo = marketplaceSellerNameLogo;
    this.mpStoreLogo = mpStoreLogo;
    this.pharmacyLayoutInHours = pharmacyLayoutInHours;
    this.pharmacyLayoutOutHours = pharmacyLayoutOutHours;
    this.progressDialog = progressDialog;
    this.recommendedLayout = recommendedLayout;
    this.recyclerviewRecommendedProductsV2 = recyclerviewRecommendedProductsV2;
    // Stored like the plain views, with no extra setup beyond the reference.
    this.roktWidget = roktWidget;
    this.rvEbtTransactionDetailsList = rvEbtTransactionDetailsList;
    this.rvMarketplaceInstructions = rvMarketplaceInstructions;
    this.rvRecipes = rvRecipes;
    this.startGlyph = startGlyph;
    this.subtitle = subtitle;
    this.tbCheckout = tbCheckout;
    this.title = title;
    this.tvEbtTransactionTitle = tvEbtTransactionTitle;
    this.tvHsOrderUpdate = tvHsOrderUpdate;
    this.tvMarketplaceInstructionsLabel = tvMarketplaceInstructionsLabel;
    this.tvMarketplaceOrderOperation = tvMarketplaceOrderOperation;
    this.tvMarketplaceOrderSummaryDetails = tvMarketplaceOrderSummaryDetails;
    this.tvRestrictedItem = tvRestrictedItem;
    this.tvSavingsText = tvSavingsText;
    this.tvSubCopyPhrase = tvSubCopyPhrase;
    this.txtDeliveryInstructions = txtDeliveryInstructions;
    this.txtMarketplaceDeliveryPickupAddress = txtMarketplaceDeliveryPickupAddress;
    this.txtMarketplaceOrderNumber = txtMarketplaceOrderNumber;
    this.txtMarketplaceServiceTypeLabel = txtMarketplaceServiceTypeLabel;
    this.txtMarketplaceSlotDataTime = txtMarketplaceSlotDataTime;
    this.txtMarketplaceTotalItems = txtMarketplaceTotalItems;
    this.vDivider = vDivider;
    this.viewSeparatorMarketplace = viewSeparatorMarketplace;
  }

  /**
   * Abstract: the concrete subclass decides how the listener reaches mListener and the layout;
   * getListener only reads the field.
   */
  public abstract void setListener(@Nullable com.gg.uma.feature.checkout.adapter.RecommendedProductListener listener);

  @Nullable
  public com.gg.uma.feature.checkout.adapter.RecommendedProductListener getListener() {
    return mListener;
  }

  /**
   * Abstract like the other setters; getFragment returns whatever has been written into mFragment.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.checkout.NewOrderConfirmationFragment fragment);

  @Nullable
  public com.gg.uma.feature.checkout.NewOrderConfirmationFragment getFragment() {
    return mFragment;
  }

  /**
   * The same abstract-setter and field-reading-getter split applies to mMainViewModel.
   */
  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Writes to mViewModel happen only through the subclass's implementation; getViewModel below
   * returns that field unchanged.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.OrderConfirmationViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil; with attachToRoot false the parent supplies
    // layout parameters but does not receive the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument returns the base method's result already typed as this class.
    return ViewDataBinding.<FragmentOrderConfirmationLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_confirmation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no layout parameters until it is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderConfirmationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false returns a root that is not attached to any hierarchy.
    return ViewDataBinding.<FragmentOrderConfirmationLayoutBinding>inflateInternal(inflater, R.layout.fragment_order_confirmation_layout, null, false, component);
  }

  public static FragmentOrderConfirmationLayoutBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from fragment_order_confirmation_layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderConfirmationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns a general ViewDataBinding.
    return (FragmentOrderConfirmationLayoutBinding)bind(component, view, R.layout.fragment_order_confirmation_layout);
  }
}
