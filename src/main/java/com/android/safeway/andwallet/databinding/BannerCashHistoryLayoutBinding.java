/*
 * Exposes the views of the banner cash history layout as final fields, with static factories that
 * inflate that layout or bind an already inflated root. The factories without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads. Those overloads hand this
 * layout's id to ViewDataBinding, so the registered mapper decides which subclass comes back. The
 * view model lives in a protected field that the subclass's setter writes and getViewModel reads.
 */
package com.android.safeway.andwallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.safeway.andwallet.R;
import com.android.safeway.andwallet.viewmodel.BannerCashHistoryViewModel;

/**
 * Base binding for banner_cash_history_layout, the banner cash screen of BannerCashHistoryFragment:
 * its title and close button, and in the scroll view the balance block, the included summary, the
 * account credit message and the history list. viewModel is its one variable.
 */
public abstract class BannerCashHistoryLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountCreditTextMessage;

  /**
   * The balance block; the fragment finds its icon, heading and balance texts by id.
   */
  @NonNull
  public final LinearLayout bannerCashBalanceLayout;

  @NonNull
  public final RecyclerView bannerCashHistoryList;

  /**
   * Binding of the included banner_cash_summary_layout.
   */
  @NonNull
  public final BannerCashSummaryLayoutBinding bannerCashSummaryLayout;

  @NonNull
  public final ImageView btnCross;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Null until the subclass's setViewModel stores a model.
   */
  @Bindable
  protected BannerCashHistoryViewModel mViewModel;

  /**
   * The subclass passes the views it found in the inflated tree; _localFieldCount sizes the table
   * of objects it observes for changes.
   */
  protected BannerCashHistoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountCreditTextMessage,
      LinearLayout bannerCashBalanceLayout, RecyclerView bannerCashHistoryList,
      BannerCashSummaryLayoutBinding bannerCashSummaryLayout, ImageView btnCross,
      NestedScrollView nestedScrollView, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountCreditTextMessage = accountCreditTextMessage;
    this.bannerCashBalanceLayout = bannerCashBalanceLayout;
    this.bannerCashHistoryList = bannerCashHistoryList;
    this.bannerCashSummaryLayout = bannerCashSummaryLayout;
    this.btnCross = btnCross;
    this.nestedScrollView = nestedScrollView;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Abstract so that the subclass can register the model for change events before it stores the
   * model and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable BannerCashHistoryViewModel viewModel);

  /**
   * Returns whatever was last set, which may be null.
   */
  @Nullable
  public BannerCashHistoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BannerCashHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the returned root is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static BannerCashHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which looks up the binding class
    // registered for this layout id.
    return ViewDataBinding.<BannerCashHistoryLayoutBinding>inflateInternal(inflater, R.layout.banner_cash_history_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BannerCashHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root carries no layout params until a container
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static BannerCashHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerCashHistoryLayoutBinding>inflateInternal(inflater, R.layout.banner_cash_history_layout, null, false, component);
  }

  public static BannerCashHistoryLayoutBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated; that view should be this layout's root with its
    // binding tags intact.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static BannerCashHistoryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the mapper returning this class for this layout id.
    return (BannerCashHistoryLayoutBinding)bind(component, view, R.layout.banner_cash_history_layout);
  }
}
