/*
 * Gives typed, direct references to the views of the search entry layout and holds four bindable
 * variables: the search view model, the activity view model, a listener for similar products and
 * the list view model. Instances come only from inflate or bind, and each overload without a
 * component argument forwards DataBindingUtil's default component to the overload that does the
 * work. The four setters are abstract, so a concrete subclass decides how each value reaches the
 * layout, while the getters read the protected fields directly.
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
 * Binding for fragment_search_entry.
 */
public abstract class FragmentSearchEntryBinding extends ViewDataBinding {
  /**
   * Each public view field is final and assigned once in the constructor, so a binding points at
   * the same view objects for its whole life; showing a fresh layout means inflating a new
   * binding.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.carousel.CarouselView carouselViewRecentViewed;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.PopularPickComponent popularPickRv;

  @NonNull
  public final com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView recentSearchLaunchPadLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvYourUsualsProductList;

  @NonNull
  public final com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView seasonalSearchLaunchPadLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView suggestionsRecyclerview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleYourUsualsProductList;

  @NonNull
  public final com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView trendingSearchLaunchPadLayout;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog;

  @NonNull
  public final android.view.View view;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout yourUsualsLayout;

  /**
   * The bindable fields are protected and start as null, so a getter called before anything
   * assigns its field returns null.
   */
  @Bindable
  protected com.gg.uma.feature.search.SearchEntryViewModel mSearchviewmodel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainviewmodel;

  @Bindable
  protected com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener mBiaSimilarProductListener;

  @Bindable
  protected com.gg.uma.feature.mylist.viewmodel.MyListViewModel mMyListViewModel;

  /**
   * Receives the root view and each named view in the order the fields are declared and stores
   * them one to one; the component and local field count go unchanged to ViewDataBinding. Several
   * parameters share a type, such as the three PillCarouselView layouts, so swapping two arguments
   * still compiles but links the wrong views.
   */
  protected FragmentSearchEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.carousel.CarouselView carouselViewRecentViewed,
      androidx.core.widget.NestedScrollView nestedScrollView,
      com.dornerel.coreui.customviews.horizontalScrollViewButtonsGroup.PopularPickComponent popularPickRv,
      com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView recentSearchLaunchPadLayout,
      androidx.recyclerview.widget.RecyclerView rvYourUsualsProductList,
      com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView seasonalSearchLaunchPadLayout,
      androidx.recyclerview.widget.RecyclerView suggestionsRecyclerview,
      androidx.appcompat.widget.AppCompatTextView titleYourUsualsProductList,
      com.dornerel.coreui.customviews.pillCarouselView.PillCarouselView trendingSearchLaunchPadLayout,
      com.dornerel.coreui.customviews.UMAProgressDialog umaProgressDialog,
      android.view.View view,
      androidx.constraintlayout.widget.ConstraintLayout yourUsualsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselViewRecentViewed = carouselViewRecentViewed;
    this.nestedScrollView = nestedScrollView;
    this.popularPickRv = popularPickRv;
    this.recentSearchLaunchPadLayout = recentSearchLaunchPadLayout;
    this.rvYourUsualsProductList = rvYourUsualsProductList;
    this.seasonalSearchLaunchPadLayout = seasonalSearchLaunchPadLayout;
    this.suggestionsRecyclerview = suggestionsRecyclerview;
    this.titleYourUsualsProductList = titleYourUsualsProductList;
    this.trendingSearchLaunchPadLayout = trendingSearchLaunchPadLayout;
    this.umaProgressDialog = umaProgressDialog;
    this.view = view;
    this.yourUsualsLayout = yourUsualsLayout;
  }

  /**
   * Abstract: the subclass chooses how the new search view model is stored and when bound
   * expressions refresh. The parameter may be null.
   */
  public abstract void setSearchviewmodel(@Nullable com.gg.uma.feature.search.SearchEntryViewModel searchviewmodel);

  @Nullable
  public com.gg.uma.feature.search.SearchEntryViewModel getSearchviewmodel() {
    return mSearchviewmodel;
  }

  public abstract void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  public abstract void setBiaSimilarProductListener(@Nullable com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener biaSimilarProductListener);

  @Nullable
  public com.gg.uma.feature.mylist.adapter.BuyItAgainProductsAdapter.BiaSimilarProductListener getBiaSimilarProductListener() {
    return mBiaSimilarProductListener;
  }

  public abstract void setMyListViewModel(@Nullable com.gg.uma.feature.mylist.viewmodel.MyListViewModel myListViewModel);

  @Nullable
  public com.gg.uma.feature.mylist.viewmodel.MyListViewModel getMyListViewModel() {
    return mMyListViewModel;
  }

  /**
   * Inflates fragment_search_entry against root by forwarding DataBindingUtil's default component;
   * when attachToRoot is false the view is not added to root, which then only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentSearchEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the inflation through ViewDataBinding.inflateInternal with this class's layout id,
   * and the explicit type argument gives the binding type without a cast. Marked deprecated, so
   * prefer the overloads without a component.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchEntryBinding>inflateInternal(inflater, R.layout.fragment_search_entry, root, attachToRoot, component);
  }

  /**
   * For a view with no parent yet: forwards the default component to the two-argument overload,
   * which inflates with a null root and attachToRoot false.
   */
  @NonNull
  public static FragmentSearchEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchEntryBinding>inflateInternal(inflater, R.layout.fragment_search_entry, null, false, component);
  }

  /**
   * Wraps a view that was already inflated, using the default component.
   */
  public static FragmentSearchEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component, the view and this layout's id to ViewDataBinding's bind and casts the
   * result to this type, so the view must be the root of a fragment_search_entry inflation for the
   * cast to hold.
   */
  @Deprecated
  public static FragmentSearchEntryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchEntryBinding)bind(component, view, R.layout.fragment_search_entry);
  }
}
