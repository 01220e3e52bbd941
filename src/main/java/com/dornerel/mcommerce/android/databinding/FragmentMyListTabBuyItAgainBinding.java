/*
 * Exposes the views of fragment_my_list_tab_buy_it_again as final fields and holds five bindable
 * variables whose setters are left to a subclass. The subclass constructor passes the found views
 * and nested bindings up through the protected constructor, which stores each once. Callers reach
 * the layout through the static inflate and bind methods, which resolve the layout id through the
 * data binding library. The getters return whatever was last stored, or null before that.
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
 * Binding for fragment_my_list_tab_buy_it_again.
 */
public abstract class FragmentMyListTabBuyItAgainBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView biaHeaderContent;

  /**
   * A ConstraintLayout helper whose position follows the edges of the views it references; it
   * draws nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier bottomBarrier;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout buyItAgainContainer;

  @NonNull
  public final android.view.View dividerLine;

  /**
   * A nested binding for an included layout, not a view; its own views and variables are reached
   * through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding emptyStateLayout;

  /**
   * Like biaHeaderContent, a ComposeView that hosts Compose UI within this View hierarchy.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView gridProductCardComposeView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerView;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  /**
   * Also a nested binding for an included layout rather than a view.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding quickBasketBanner;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBiaProductlist;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCategories;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAisleName;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCategoryRefine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvNoItemsFound;

  @Bindable
  protected com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener mBiaSimilarProductListener;

  /**
   * Bindable like the other variables here; each of the five has an abstract setter and a getter
   * that reads its protected field.
   */
  @Bindable
  protected com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel mQuickBasketViewmodel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel mViewmodel;

  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mMyListViewModel;

  /**
   * Declared after the variables but set by the constructor from its last argument, like the other
   * views.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBiaProductlistNew;

  /**
   * Takes the views and nested bindings found in the inflated tree, in parameter order, and stores
   * them as final fields.
   */
  protected FragmentMyListTabBuyItAgainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView biaHeaderContent,
      androidx.constraintlayout.widget.Barrier bottomBarrier,
      androidx.constraintlayout.widget.ConstraintLayout buyItAgainContainer,
      android.view.View dividerLine,
      com.dornerel.mcommerce.android.databinding.BuyItAgainEmptyStateLayoutBinding emptyStateLayout,
      androidx.compose.ui.platform.ComposeView gridProductCardComposeView,
      androidx.constraintlayout.widget.ConstraintLayout headerView,
      androidx.core.widget.NestedScrollView nestedScrollView,
      com.dornerel.mcommerce.android.databinding.QuickBasketBannerLayoutBinding quickBasketBanner,
      androidx.recyclerview.widget.RecyclerView rvBiaProductlist,
      androidx.recyclerview.widget.RecyclerView rvCategories,
      androidx.appcompat.widget.AppCompatTextView tvAisleName,
      androidx.appcompat.widget.AppCompatTextView tvCategoryRefine,
      androidx.appcompat.widget.AppCompatTextView tvNoItemsFound,
      androidx.recyclerview.widget.RecyclerView rvBiaProductlistNew) {
    // super runs first, as Java requires; each final field is then assigned exactly once, so their
    // order here does not matter.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBiaProductlistNew = rvBiaProductlistNew;
    this.biaHeaderContent = biaHeaderContent;
    this.bottomBarrier = bottomBarrier;
    this.buyItAgainContainer = buyItAgainContainer;
    this.dividerLine = dividerLine;
    this.emptyStateLayout = emptyStateLayout;
    this.gridProductCardComposeView = gridProductCardComposeView;
    this.headerView = headerView;
    this.nestedScrollView = nestedScrollView;
    this.quickBasketBanner = quickBasketBanner;
    this.rvBiaProductlist = rvBiaProductlist;
    this.rvCategories = rvCategories;
    this.tvAisleName = tvAisleName;
    this.tvCategoryRefine = tvCategoryRefine;
    this.tvNoItemsFound = tvNoItemsFound;
  }

  /**
   * Abstract: how a new value is stored and bound is left to the subclass.
   */
  public abstract void setBiaSimilarProductListener(@Nullable com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener biaSimilarProductListener);

  @Nullable
  public com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener getBiaSimilarProductListener() {
    // Returns null until a value has been stored.
    return mBiaSimilarProductListener;
  }

  public abstract void setQuickBasketViewmodel(@Nullable com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel quickBasketViewmodel);

  @Nullable
  public com.gg.uma.feature.personalization.quickadd.viewmodel.QuickBasketViewModel getQuickBasketViewmodel() {
    // Reads the field only; no binding pass is triggered.
    return mQuickBasketViewmodel;
  }

  public abstract void setMainActivityViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainActivityViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.personalization.buyitagain.viewmodel.BIAViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getMyListViewModel() {
    // Like the other getters, reflects only the last stored value.
    return mMyListViewModel;
  }

  /**
   * Inflates fragment_my_list_tab_buy_it_again with DataBindingUtil's default component.
   */
  @NonNull
  public static FragmentMyListTabBuyItAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyListTabBuyItAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; otherwise root, if not null, only
    // lends layout parameters.
    return ViewDataBinding.<FragmentMyListTabBuyItAgainBinding>inflateInternal(inflater, R.layout.fragment_my_list_tab_buy_it_again, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyListTabBuyItAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyListTabBuyItAgainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and leaves the view detached.
    return ViewDataBinding.<FragmentMyListTabBuyItAgainBinding>inflateInternal(inflater, R.layout.fragment_my_list_tab_buy_it_again, null, false, component);
  }

  public static FragmentMyListTabBuyItAgainBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyListTabBuyItAgainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of this layout.
    return (FragmentMyListTabBuyItAgainBinding)bind(component, view, R.layout.fragment_my_list_tab_buy_it_again);
  }
}
