/*
 * Typed binding base for fragment_home. It holds sixteen view references, two of which are nested
 * bindings for included layouts. It also holds nine bindable variables: view models, a fragment, a
 * click listener, two Boolean flags and a content-description string. Every variable has an
 * abstract setter and a plain getter over a protected field, so storing values, marking them dirty
 * and rebinding are the work of a subclass. The static inflate and bind overloads route through
 * ViewDataBinding with fragment_home's id and add DataBindingUtil.getDefaultComponent() where no
 * component is passed.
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
 * Binding for fragment_home.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final com.gg.uma.feature.zones.ui.AemPriorityBanner aemPriorityBanner;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHomeHeader;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout exitInstoreModeBtn;

  @NonNull
  public final android.widget.ImageView exitInstoreModeIc;

  @NonNull
  public final android.widget.TextView exitInstoreModeTxt;

  @NonNull
  public final android.view.View headerComposeTooltipFocus;

  /**
   * One of two ComposeView hosts in this layout; this class gives neither of them content.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView homeHeaderComposeView;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView ismEntryHeaderContent;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivUserAvatar;

  /**
   * A nested binding for an included layout rather than a view; use getRoot() to reach its view.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutPopupWithCloseBinding layoutFlashMarketing;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvHome;

  @NonNull
  public final com.dornerel.coreui.customviews.shimmerview.ShimmerContainer shimmerView;

  /**
   * Likewise a nested binding, so its views are fields of LayoutGlobalSearchBinding rather than of
   * this class.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBinding svGlobalInclude;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartCount;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.ui.HomeFragment mHomeFragment;

  @Bindable
  protected com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel mChangeStoreViewModel;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel mViewmodel;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData mEvent;

  /**
   * Typed as MainActivityViewModel, the same class FragmentGlobalScanBinding uses for its
   * activityViewModel.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  /**
   * Boxed, so the getter can return null; callers that unbox it without a check get a
   * NullPointerException.
   */
  @Bindable
  protected java.lang.Boolean mIsProfileApiLoading;

  /**
   * The same null rule applies here as for mIsProfileApiLoading.
   */
  @Bindable
  protected java.lang.Boolean mShowReEntryAnimation;

  @Bindable
  protected java.lang.String mCounterContentDescription;

  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.gg.uma.feature.zones.ui.AemPriorityBanner aemPriorityBanner,
      com.google.android.material.appbar.AppBarLayout appbar,
      androidx.constraintlayout.widget.ConstraintLayout clHomeHeader,
      androidx.constraintlayout.widget.ConstraintLayout exitInstoreModeBtn,
      android.widget.ImageView exitInstoreModeIc,
      android.widget.TextView exitInstoreModeTxt,
      android.view.View headerComposeTooltipFocus,
      androidx.compose.ui.platform.ComposeView homeHeaderComposeView,
      androidx.compose.ui.platform.ComposeView ismEntryHeaderContent,
      androidx.appcompat.widget.AppCompatImageView ivCart,
      androidx.appcompat.widget.AppCompatImageView ivUserAvatar,
      com.dornerel.mcommerce.android.databinding.LayoutPopupWithCloseBinding layoutFlashMarketing,
      androidx.recyclerview.widget.RecyclerView rvHome,
      com.dornerel.coreui.customviews.shimmerview.ShimmerContainer shimmerView,
      com.dornerel.mcommerce.android.databinding.LayoutGlobalSearchBinding svGlobalInclude,
      androidx.appcompat.widget.AppCompatTextView tvCartCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemPriorityBanner = aemPriorityBanner;
    this.appbar = appbar;
    this.clHomeHeader = clHomeHeader;
    this.exitInstoreModeBtn = exitInstoreModeBtn;
    this.exitInstoreModeIc = exitInstoreModeIc;
    this.exitInstoreModeTxt = exitInstoreModeTxt;
    this.headerComposeTooltipFocus = headerComposeTooltipFocus;
    this.homeHeaderComposeView = homeHeaderComposeView;
    this.ismEntryHeaderContent = ismEntryHeaderContent;
    this.ivCart = ivCart;
    this.ivUserAvatar = ivUserAvatar;
    this.layoutFlashMarketing = layoutFlashMarketing;
    this.rvHome = rvHome;
    this.shimmerView = shimmerView;
    this.svGlobalInclude = svGlobalInclude;
    this.tvCartCount = tvCartCount;
  }

  /**
   * Abstract, so the subclass decides how storing the listener marks the binding for rebind.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  /**
   * Returns the field directly; reading it triggers no rebind.
   */
  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setHomeFragment(@Nullable com.gg.uma.feature.dashboard.home.ui.HomeFragment homeFragment);

  @Nullable
  public com.gg.uma.feature.dashboard.home.ui.HomeFragment getHomeFragment() {
    return mHomeFragment;
  }

  /**
   * One of three view models held here, alongside viewmodel and mainViewModel, and each has its
   * own setter.
   */
  public abstract void setChangeStoreViewModel(@Nullable com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel changeStoreViewModel);

  @Nullable
  public com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel getChangeStoreViewModel() {
    return mChangeStoreViewModel;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setEvent(@Nullable com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData event);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.SpecialEventsUiData getEvent() {
    return mEvent;
  }

  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * The parameter is a nullable Boolean, so null is a legal third state alongside true and false.
   */
  public abstract void setIsProfileApiLoading(@Nullable java.lang.Boolean isProfileApiLoading);

  @Nullable
  public java.lang.Boolean getIsProfileApiLoading() {
    return mIsProfileApiLoading;
  }

  public abstract void setShowReEntryAnimation(@Nullable java.lang.Boolean showReEntryAnimation);

  @Nullable
  public java.lang.Boolean getShowReEntryAnimation() {
    return mShowReEntryAnimation;
  }

  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  /**
   * Inflates fragment_home under root with the default component; root gains the tree only if
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  /**
   * Null parent and no attachment, the same as the three-argument form with null and false.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  /**
   * Wraps an existing view tree; the two-argument form casts the result to FragmentHomeBinding, so
   * a tree from another layout fails with ClassCastException.
   */
  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated alongside the other overloads that take an explicit component.
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
