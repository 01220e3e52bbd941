/*
 * Exposes the views of viewholder_all_deals_launchpad and six bindable values: two Strings for
 * lifetime savings and reward count, a click listener, the launch pad model and two view models.
 * The constructor stores every reference once. The abstract setters leave storage and rebinding to
 * a subclass, and the getters return the protected fields as they stand. The static factories
 * supply DataBindingUtil's default component before handing the layout id to ViewDataBinding.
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
 * Binding for viewholder_all_deals_launchpad.
 */
public abstract class ViewholderAllDealsLaunchpadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout allDealsLaunchPadHeaderLayout;

  /**
   * This is the binding for an included pill layout. btnGames, btnRewards and btnWeeklyAds share
   * this type, so each pill's inner views are separate instances reached through its own binding.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.FragmentLaunchpadDealsPillBinding btnFreshPassOrBogo;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.FragmentLaunchpadDealsPillBinding btnGames;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.FragmentLaunchpadDealsPillBinding btnRewards;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.FragmentLaunchpadDealsPillBinding btnWeeklyAds;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clLaunchPadRow;

  /**
   * A plain View, so this field gives access only to generic View properties such as visibility.
   */
  @NonNull
  public final android.view.View dividerLineLaunchpad;

  /**
   * A Compose host inside this XML hierarchy; its content comes from calling setContent on it,
   * since this binding has no setter for it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView emptyFiltersComposeView;

  @NonNull
  public final android.widget.LinearLayout lifetimeSavingsLayout;

  /**
   * Only the reference is held here; the RecyclerView shows no items until an adapter and layout
   * manager are supplied.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvZones;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitleLearnMore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitleLifetimeSavings;

  /**
   * Held as a String, so any formatting of the savings amount happens before it is set.
   */
  @Bindable
  protected java.lang.String mLifetimeSavings;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.deals.uimodel.AllDealsLaunchPadUiModel mData;

  @Bindable
  protected com.gg.uma.feature.deals.viewmodel.DealsAllViewModel mAllDealsViewModel;

  /**
   * Also a String, so the count arrives as already-formatted text rather than as a number.
   */
  @Bindable
  protected java.lang.String mRewardCount;

  /**
   * This field and mAllDealsViewModel remain plain references until a subclass setter stores them.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainActivityViewModel;

  /**
   * Twelve view references arrive already located in the inflated hierarchy and go to their
   * matching final fields; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ViewholderAllDealsLaunchpadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout allDealsLaunchPadHeaderLayout,
      com.dornerel.mcommerce.android.databinding.FragmentLaunchpadDealsPillBinding btnFreshPassOrBogo,
      com.dornerel.mcommerce.android.databinding.FragmentLaunchpadDealsPillBinding btnGames,
      com.dornerel.mcommerce.android.databinding.FragmentLaunchpadDealsPillBinding btnRewards,
      com.dornerel.mcommerce.android.databinding.FragmentLaunchpadDealsPillBinding btnWeeklyAds,
      androidx.constraintlayout.widget.ConstraintLayout clLaunchPadRow,
      android.view.View dividerLineLaunchpad,
      androidx.compose.ui.platform.ComposeView emptyFiltersComposeView,
      android.widget.LinearLayout lifetimeSavingsLayout,
      androidx.recyclerview.widget.RecyclerView rvZones,
      androidx.appcompat.widget.AppCompatTextView tvTitleLearnMore,
      androidx.appcompat.widget.AppCompatTextView tvTitleLifetimeSavings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDealsLaunchPadHeaderLayout = allDealsLaunchPadHeaderLayout;
    this.btnFreshPassOrBogo = btnFreshPassOrBogo;
    this.btnGames = btnGames;
    this.btnRewards = btnRewards;
    this.btnWeeklyAds = btnWeeklyAds;
    this.clLaunchPadRow = clLaunchPadRow;
    this.dividerLineLaunchpad = dividerLineLaunchpad;
    this.emptyFiltersComposeView = emptyFiltersComposeView;
    this.lifetimeSavingsLayout = lifetimeSavingsLayout;
    this.rvZones = rvZones;
    this.tvTitleLearnMore = tvTitleLearnMore;
    this.tvTitleLifetimeSavings = tvTitleLifetimeSavings;
  }

  /**
   * Abstract, so the subclass decides whether a new value schedules a rebind.
   */
  public abstract void setLifetimeSavings(@Nullable java.lang.String lifetimeSavings);

  @Nullable
  public java.lang.String getLifetimeSavings() {
    return mLifetimeSavings;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setData(@Nullable com.gg.uma.feature.deals.uimodel.AllDealsLaunchPadUiModel data);

  @Nullable
  public com.gg.uma.feature.deals.uimodel.AllDealsLaunchPadUiModel getData() {
    return mData;
  }

  public abstract void setAllDealsViewModel(@Nullable com.gg.uma.feature.deals.viewmodel.DealsAllViewModel allDealsViewModel);

  @Nullable
  public com.gg.uma.feature.deals.viewmodel.DealsAllViewModel getAllDealsViewModel() {
    return mAllDealsViewModel;
  }

  public abstract void setRewardCount(@Nullable java.lang.String rewardCount);

  /**
   * Returns null until setRewardCount has stored a value, so callers cannot assume the text is
   * present.
   */
  @Nullable
  public java.lang.String getRewardCount() {
    return mRewardCount;
  }

  public abstract void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  /**
   * Inflates under the given parent and attaches the root only when attachToRoot is true; the
   * default component may be null.
   */
  @NonNull
  public static ViewholderAllDealsLaunchpadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAllDealsLaunchpadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAllDealsLaunchpadBinding>inflateInternal(inflater, R.layout.viewholder_all_deals_launchpad, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAllDealsLaunchpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAllDealsLaunchpadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the root detached for the caller to add.
    return ViewDataBinding.<ViewholderAllDealsLaunchpadBinding>inflateInternal(inflater, R.layout.viewholder_all_deals_launchpad, null, false, component);
  }

  public static ViewholderAllDealsLaunchpadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAllDealsLaunchpadBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout; the cast
    // relies on that layout id.
    return (ViewholderAllDealsLaunchpadBinding)bind(component, view, R.layout.viewholder_all_deals_launchpad);
  }
}
