/*
 * Declares the typed binding for the fragment_edit_cart layout: one public final field per view
 * with an id, and five bindable variables. The constructor assigns the view fields once. The
 * getters return whatever the subclass's setters last stored in the protected fields. The static
 * inflate and bind factories all go through ViewDataBinding with R.layout.fragment_edit_cart and
 * cast the result to this type.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentEditCartBinding extends ViewDataBinding {

  // views
  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog cartPullToRefresh;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton checkoutButton;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clCheckoutFlow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clOrderSummaryContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView estimatedTotalList;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glForCouponCode;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView minimumFeeText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCartItemList;

  @NonNull
  public final androidx.constraintlayout.widget.Group subtotalGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtotalLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtotalText;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshCart;

  @NonNull
  public final com.dornerel.coreui.customviews.UMANavigationToolbar toolBar;

  @NonNull
  public final android.widget.Toolbar toolbarCartV2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEditCartTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvOrderSummaryHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubTitle;

  /**
   * A divider view, as declared in the layout; it is exposed so callers can reach it directly.
   */
  @NonNull
  public final android.view.View viewDivider;
  // variables
  @Bindable
  protected com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationListener mAddRecommendationListener;
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;
  @Bindable
  protected com.gg.uma.base.listener.OnClick mOnClickListener;
  @Bindable
  protected android.view.View.OnClickListener mShopNowListener;
  @Bindable
  protected com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable slots the subclass may
   * register.
   */
  protected FragmentEditCartBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.dornerel.coreui.customviews.UMAProgressDialog cartPullToRefresh, androidx.appcompat.widget.AppCompatButton checkoutButton,
      androidx.constraintlayout.widget.ConstraintLayout clCheckoutFlow,
      androidx.constraintlayout.widget.ConstraintLayout clOrderSummaryContainer,
      androidx.recyclerview.widget.RecyclerView estimatedTotalList,
      androidx.constraintlayout.widget.Guideline glForCouponCode,
      androidx.appcompat.widget.AppCompatTextView minimumFeeText,
      androidx.recyclerview.widget.RecyclerView rvCartItemList,
      androidx.constraintlayout.widget.Group subtotalGroup,
      androidx.appcompat.widget.AppCompatTextView subtotalLabel,
      androidx.appcompat.widget.AppCompatTextView subtotalText,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshCart,
      com.dornerel.coreui.customviews.UMANavigationToolbar toolBar, android.widget.Toolbar toolbarCartV2,
      androidx.appcompat.widget.AppCompatTextView tvEditCartTitle,
      androidx.appcompat.widget.AppCompatTextView tvOrderSummaryHeader,
      androidx.appcompat.widget.AppCompatTextView tvSubTitle, android.view.View viewDivider) {
    // The superclass constructor must run first; the view fields are assigned only after it
    // returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.cartPullToRefresh = cartPullToRefresh;
    this.checkoutButton = checkoutButton;
    this.clCheckoutFlow = clCheckoutFlow;
    this.clOrderSummaryContainer = clOrderSummaryContainer;
    this.estimatedTotalList = estimatedTotalList;
    this.glForCouponCode = glForCouponCode;
    this.minimumFeeText = minimumFeeText;
    this.rvCartItemList = rvCartItemList;
    this.subtotalGroup = subtotalGroup;
    this.subtotalLabel = subtotalLabel;
    this.subtotalText = subtotalText;
    this.swipeRefreshCart = swipeRefreshCart;
    this.toolBar = toolBar;
    this.toolbarCartV2 = toolbarCartV2;
    this.tvEditCartTitle = tvEditCartTitle;
    this.tvOrderSummaryHeader = tvOrderSummaryHeader;
    this.tvSubTitle = tvSubTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * The abstract setters are implemented by the subclass, which decides whether setting a value
   * registers an observer and schedules a rebind.
   */
  public abstract void setAddRecommendationListener(
      @Nullable com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationListener AddRecommendationListener);

  @Nullable
  public com.gg.uma.feature.cartv2.adapter.PersonalizedRecommendationListener getAddRecommendationListener() {
    return mAddRecommendationListener;
  }

  public abstract void setMainViewModel(
      @Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel MainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick OnClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setShopNowListener(@Nullable android.view.View.OnClickListener ShopNowListener);

  @Nullable
  public android.view.View.OnClickListener getShopNowListener() {
    return mShopNowListener;
  }

  public abstract void setViewModel(
      @Nullable com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel ViewModel);

  @Nullable
  public com.gg.uma.feature.cartv2.viewmodel.EditCartViewModel getViewModel() {
    return mViewModel;
  }
  /**
   * Uses the default binding component; with attachToRoot false the root is used only for layout
   * parameters.
   */
  @NonNull
  public static FragmentEditCartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentEditCartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_edit_cart and returns its binding; the cast relies on that layout mapping
    // to this binding class.
    return ((FragmentEditCartBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.fragment_edit_cart, root, attachToRoot, component));
  }
  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static FragmentEditCartBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentEditCartBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false for attachToRoot mean the root view's layout parameters from the XML
    // are not resolved against any container.
    return ((FragmentEditCartBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.dornerel.mcommerce.android.R.layout.fragment_edit_cart, null, false, component));
  }
  /**
   * For a view already inflated from fragment_edit_cart, for example by a fragment; it binds to
   * the existing views and does not inflate new ones.
   */
  public static FragmentEditCartBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentEditCartBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // Passing the layout id lets the library pick the binding for that layout before it is cast to
    // this type.
    return (FragmentEditCartBinding)bind(component, view, com.dornerel.mcommerce.android.R.layout.fragment_edit_cart);
  }
}
