/*
 * Holds the typed view references and bindable variables for the fragment_dynamic_buy_it_again
 * layout, and leaves the variable setters to a subclass that does the binding. Each static inflate
 * and bind method passes that layout id to ViewDataBinding. The overloads without a component
 * argument fill in DataBindingUtil's default component. The getters return the stored fields, so
 * each reads null until its setter has run.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.mylist.viewmodel.MyListViewModel;
import com.gg.uma.feature.personalization.buyitagain.BiaSimilarProductListener;
import com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel;
import com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

public abstract class FragmentDynamicBuyItAgainBinding extends ViewDataBinding {
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout buyItAgainContainer;

  @NonNull
  public final ComposeView categories;

  @NonNull
  public final View dividerLine;

  /**
   * A nested binding rather than a View, so the views of the empty state are reached through its
   * own fields.
   */
  @NonNull
  public final BuyItAgainEmptyStateLayoutBinding emptyStateLayout;

  @NonNull
  public final ComposeView gridProductCardComposeView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ComposeView quickBasketBanner;

  @NonNull
  public final AppCompatTextView tvAisleName;

  @Bindable
  protected BiaSimilarProductListener mBiaSimilarProductListener;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected MyListViewModel mMyListViewModel;

  @Bindable
  protected QuickBasketViewModel mQuickBasketViewmodel;

  @Bindable
  protected BIAViewModel mViewmodel;

  /**
   * _localFieldCount sets how many observable slots the base class keeps. The view arguments are
   * stored exactly as passed and never reassigned.
   */
  protected FragmentDynamicBuyItAgainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, ConstraintLayout buyItAgainContainer,
      ComposeView categories, View dividerLine, BuyItAgainEmptyStateLayoutBinding emptyStateLayout,
      ComposeView gridProductCardComposeView, NestedScrollView nestedScrollView,
      ComposeView quickBasketBanner, AppCompatTextView tvAisleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.buyItAgainContainer = buyItAgainContainer;
    this.categories = categories;
    this.dividerLine = dividerLine;
    this.emptyStateLayout = emptyStateLayout;
    this.gridProductCardComposeView = gridProductCardComposeView;
    this.nestedScrollView = nestedScrollView;
    this.quickBasketBanner = quickBasketBanner;
    this.tvAisleName = tvAisleName;
  }

  @NonNull
  public static FragmentDynamicBuyItAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDynamicBuyItAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicBuyItAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed as this class.
    return ViewDataBinding.<FragmentDynamicBuyItAgainBinding>inflateInternal(inflater, R.layout.fragment_dynamic_buy_it_again, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDynamicBuyItAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, the same as the one-argument overload.
    return ViewDataBinding.<FragmentDynamicBuyItAgainBinding>inflateInternal(inflater, R.layout.fragment_dynamic_buy_it_again, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentDynamicBuyItAgainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicBuyItAgainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this type.
    return (FragmentDynamicBuyItAgainBinding)bind(component, view, R.layout.fragment_dynamic_buy_it_again);
  }

  @Nullable
  public BiaSimilarProductListener getBiaSimilarProductListener() {
    return mBiaSimilarProductListener;
  }

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  @Nullable
  public MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  @Nullable
  public QuickBasketViewModel getQuickBasketViewmodel() {
    return mQuickBasketViewmodel;
  }

  @Nullable
  public BIAViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implementations decide how storing a new variable leads to a rebind.
   */
  public abstract void setBiaSimilarProductListener(
      @Nullable BiaSimilarProductListener biaSimilarProductListener);

  public abstract void setMainActivityViewModel(
      @Nullable MainActivityViewModel mainActivityViewModel);

  public abstract void setMyListViewModel(@Nullable MyListViewModel myListViewModel);

  public abstract void setQuickBasketViewmodel(
      @Nullable QuickBasketViewModel quickBasketViewmodel);

  public abstract void setViewmodel(@Nullable BIAViewModel viewmodel);
}
