/*
 * Gives typed access to the views of the fragment_cart_v2 layout and to four bindable inputs: a
 * cart view model, a main activity view model, an OnClick handler and a View.OnClickListener held
 * as shopNowListener. The constructor receives every view reference and keeps it in a final field.
 * The setters are abstract, so a concrete subclass decides how a new value reaches the views.
 * Every static inflate and bind method ends in a ViewDataBinding call keyed by
 * R.layout.fragment_cart_v2, and fills in the default binding component when none is given.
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
import com.gg.uma.feature.cartv2.viewmodel.CartViewModelV2;
import com.dornerel.coreui.customviews.UMANavigationToolbar;
import com.dornerel.coreui.customviews.UMAProgressDialog;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentCartV2Binding extends ViewDataBinding {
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
  public final AppCompatButton deliveryOrPickup;

  @NonNull
  public final Guideline glForCouponCode;

  @NonNull
  public final AppCompatTextView minimumFeeText;

  @NonNull
  public final AppCompatButton payInStore;

  @NonNull
  public final RecyclerView rvCartItemList;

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

  @NonNull
  public final Toolbar toolbarCartV2;

  @NonNull
  public final AppCompatTextView tvCtaSnapV2CheckoutEbt;

  @NonNull
  public final View viewDivider;

  /**
   * These bindable inputs start as null, and the getters below return them as stored, so calling a
   * getter before its setter gives null.
   */
  @Bindable
  protected CartViewModelV2 mViewModel;

  @Bindable
  protected OnClick mOnClickListener;

  @Bindable
  protected View.OnClickListener mShopNowListener;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass will track. Each
   * view argument must already be resolved from the inflated root, because the fields are final
   * and are never reassigned.
   */
  protected FragmentCartV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierFooterCtas, UMAProgressDialog cartPullToRefresh,
      AppCompatButton checkoutButton, ConstraintLayout clCheckoutFlow,
      AppCompatImageButton ctaClose, AppCompatButton deliveryOrPickup, Guideline glForCouponCode,
      AppCompatTextView minimumFeeText, AppCompatButton payInStore, RecyclerView rvCartItemList,
      Group subtotalGroup, AppCompatTextView subtotalLabel, AppCompatTextView subtotalText,
      SwipeRefreshLayout swipeRefreshCart, UMANavigationToolbar toolBar, Toolbar toolbarCartV2,
      AppCompatTextView tvCtaSnapV2CheckoutEbt, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierFooterCtas = barrierFooterCtas;
    this.cartPullToRefresh = cartPullToRefresh;
    this.checkoutButton = checkoutButton;
    this.clCheckoutFlow = clCheckoutFlow;
    this.ctaClose = ctaClose;
    this.deliveryOrPickup = deliveryOrPickup;
    this.glForCouponCode = glForCouponCode;
    this.minimumFeeText = minimumFeeText;
    this.payInStore = payInStore;
    this.rvCartItemList = rvCartItemList;
    this.subtotalGroup = subtotalGroup;
    this.subtotalLabel = subtotalLabel;
    this.subtotalText = subtotalText;
    this.swipeRefreshCart = swipeRefreshCart;
    this.toolBar = toolBar;
    this.toolbarCartV2 = toolbarCartV2;
    this.tvCtaSnapV2CheckoutEbt = tvCtaSnapV2CheckoutEbt;
    this.viewDivider = viewDivider;
  }

  /**
   * Abstract, so the subclass defines how the new view model is stored and how it is pushed to the
   * views; the getter below only reads the field.
   */
  public abstract void setViewModel(@Nullable CartViewModelV2 viewModel);

  @Nullable
  public CartViewModelV2 getViewModel() {
    return mViewModel;
  }

  public abstract void setOnClickListener(@Nullable OnClick onClickListener);

  @Nullable
  public OnClick getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setShopNowListener(@Nullable View.OnClickListener shopNowListener);

  @Nullable
  public View.OnClickListener getShopNowListener() {
    return mShopNowListener;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Same as the four-argument overload, using DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentCartV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCartV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_cart_v2 and builds its binding in one step. With attachToRoot true the new
    // view is added to root; a non-null root with false only supplies layout parameters, as with
    // LayoutInflater.
    return ViewDataBinding.<FragmentCartV2Binding>inflateInternal(inflater, R.layout.fragment_cart_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCartV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the resulting root view is detached and gets no layout
    // parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCartV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, which matches the parentless overload above.
    return ViewDataBinding.<FragmentCartV2Binding>inflateInternal(inflater, R.layout.fragment_cart_v2, null, false, component);
  }

  /**
   * For a view tree that was already inflated from fragment_cart_v2; uses the default component.
   */
  public static FragmentCartV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  public static FragmentCartV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding for the layout id, so the result is cast to
    // this type.
    return (FragmentCartV2Binding)bind(component, view, R.layout.fragment_cart_v2);
  }
}
