/*
 * Holds direct references to the views of the marketplace cart layout, including the included
 * empty-cart binding, and exposes four bindable variables with getters. Callers create it through
 * the inflate or bind factories, all of which resolve to fragment_cart_marketplace. They then
 * supply the main view model, the marketplace view model and two click listeners through the
 * abstract setters. Each getter returns the value stored by its setter and is null before then.
 * The view fields are final, so the referenced views are fixed once the constructor returns.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.cartv2.viewmodel.MarketplaceViewModel;
import com.dornerel.coreui.customviews.UMANavigationToolbar;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentCartMarketplaceBinding extends ViewDataBinding {
  /**
   * Barriers position dependent views against the outermost edge of the views they reference; they
   * are layout helpers, not visible widgets.
   */
  @NonNull
  public final Barrier barrierButtonCtas;

  @NonNull
  public final Barrier barrierFooterCtas;

  @NonNull
  public final UMAProgressDialog cartPullToRefresh;

  @NonNull
  public final AppCompatButton checkoutButton;

  @NonNull
  public final ConstraintLayout clCheckoutFlow;

  @NonNull
  public final AppCompatImageButton ctaClose;

  @NonNull
  public final AppCompatImageButton ctaCloseV2;

  @NonNull
  public final Guideline glForCouponCode;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatTextView ivSearchCartTitle;

  /**
   * A child binding for the included empty-cart layout, not a View; reach its views through its
   * own fields or getRoot().
   */
  @NonNull
  public final EmptyCartLayoutBinding layoutEmptyCart;

  /**
   * Typed as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View layoutTransparent;

  @NonNull
  public final AppCompatTextView minimumFeeText;

  @NonNull
  public final AppCompatTextView payInStore;

  @NonNull
  public final AppCompatButton placeOrderButton;

  @NonNull
  public final AppCompatButton reviewOrderButton;

  @NonNull
  public final RecyclerView rvCartItemList;

  /**
   * A constraint Group. Setting its visibility applies to every view it references and can
   * override visibility set on one of those views directly.
   */
  @NonNull
  public final Group subtotalGroup;

  @NonNull
  public final AppCompatTextView subtotalLabel;

  @NonNull
  public final AppCompatTextView subtotalText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshCart;

  @NonNull
  public final UMANavigationToolbar toolBar;

  /**
   * Uses the platform android.widget.Toolbar, separate from the UMANavigationToolbar above and
   * from the AppCompat widgets in this class.
   */
  @NonNull
  public final Toolbar toolbarCartMarketplace;

  @NonNull
  public final AppCompatTextView tvFooterAlert;

  /**
   * The protected variable fields are meant to be written through the setters declared below.
   */
  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected OnClick mOnClickListener;

  /**
   * A platform View.OnClickListener, unlike mOnClickListener, which uses the OnClick type.
   */
  @Bindable
  protected View.OnClickListener mShopNowListener;

  @Bindable
  protected MarketplaceViewModel mViewModel;

  /**
   * Receives each view already resolved from the inflated hierarchy. Many parameters share a type,
   * so swapped arguments would still compile and point fields at the wrong views.
   */
  protected FragmentCartMarketplaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierButtonCtas, Barrier barrierFooterCtas, UMAProgressDialog cartPullToRefresh,
      AppCompatButton checkoutButton, ConstraintLayout clCheckoutFlow,
      AppCompatImageButton ctaClose, AppCompatImageButton ctaCloseV2, Guideline glForCouponCode,
      AppCompatImageView ivSearch, AppCompatTextView ivSearchCartTitle,
      EmptyCartLayoutBinding layoutEmptyCart, View layoutTransparent,
      AppCompatTextView minimumFeeText, AppCompatTextView payInStore,
      AppCompatButton placeOrderButton, AppCompatButton reviewOrderButton,
      RecyclerView rvCartItemList, Group subtotalGroup, AppCompatTextView subtotalLabel,
      AppCompatTextView subtotalText, SwipeRefreshLayout swipeRefreshCart,
      UMANavigationToolbar toolBar, Toolbar toolbarCartMarketplace,
      AppCompatTextView tvFooterAlert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierButtonCtas = barrierButtonCtas;
    this.barrierFooterCtas = barrierFooterCtas;
    this.cartPullToRefresh = cartPullToRefresh;
    this.checkoutButton = checkoutButton;
    this.clCheckoutFlow = clCheckoutFlow;
    this.ctaClose = ctaClose;
    this.ctaCloseV2 = ctaCloseV2;
    this.glForCouponCode = glForCouponCode;
    this.ivSearch = ivSearch;
    this.ivSearchCartTitle = ivSearchCartTitle;
    this.layoutEmptyCart = layoutEmptyCart;
    this.layoutTransparent = layoutTransparent;
    this.minimumFeeText = minimumFeeText;
    this.payInStore = payInStore;
    this.placeOrderButton = placeOrderButton;
    this.reviewOrderButton = reviewOrderButton;
    this.rvCartItemList = rvCartItemList;
    this.subtotalGroup = subtotalGroup;
    this.subtotalLabel = subtotalLabel;
    this.subtotalText = subtotalText;
    this.swipeRefreshCart = swipeRefreshCart;
    this.toolBar = toolBar;
    this.toolbarCartMarketplace = toolbarCartMarketplace;
    this.tvFooterAlert = tvFooterAlert;
  }

  /**
   * Uses the default binding component; the deprecated overloads accept one explicitly.
   */
  @NonNull
  public static FragmentCartMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root; with attachToRoot false, the parent only supplies layout params and the
    // caller attaches the view.
    return ViewDataBinding.<FragmentCartMarketplaceBinding>inflateInternal(inflater, R.layout.fragment_cart_marketplace, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartMarketplaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCartMarketplaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view has no parent and no layout params
    // from one.
    return ViewDataBinding.<FragmentCartMarketplaceBinding>inflateInternal(inflater, R.layout.fragment_cart_marketplace, null, false, component);
  }

  public static FragmentCartMarketplaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCartMarketplaceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_cart_marketplace; the cast holds only for that
    // layout.
    return (FragmentCartMarketplaceBinding)bind(component, view, R.layout.fragment_cart_marketplace);
  }

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  @Nullable
  public OnClick getOnClickListener() {
    return mOnClickListener;
  }

  @Nullable
  public View.OnClickListener getShopNowListener() {
    return mShopNowListener;
  }

  @Nullable
  public MarketplaceViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract, so the concrete binding decides whether a change marks dirty state and schedules a
   * rebind.
   */
  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  public abstract void setOnClickListener(@Nullable OnClick onClickListener);

  public abstract void setShopNowListener(@Nullable View.OnClickListener shopNowListener);

  public abstract void setViewModel(@Nullable MarketplaceViewModel viewModel);
}
