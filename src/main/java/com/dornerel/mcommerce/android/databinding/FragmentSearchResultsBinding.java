/*
 * Gives typed access to the views of the search results layout and carries two bindable view
 * models, the activity one and the results one. Besides plain views it holds five fields typed as
 * other binding classes, a ComposeView and a ViewPager2 with two TabLayout fields. Construction
 * goes through inflate or bind, each ending in ViewDataBinding with
 * R.layout.fragment_search_results; the setters are left abstract for a concrete subclass, and the
 * getters return the protected fields as they are.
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
 * Binding for fragment_search_results.
 */
public abstract class FragmentSearchResultsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  /**
   * Like navigationCard1, navigationCard2, persistantFilter and recipeNoResults, this field holds
   * a whole binding rather than a View, so its inner views are reached through that binding's own
   * fields and its outer view through getRoot().
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBinding cvWeeklyAds;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view hierarchy and draws nothing until
   * content is given to it through setContent.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView horizontalDynamicFilterTileComposeView;

  @NonNull
  public final android.widget.LinearLayout layoutContainerV3;

  @NonNull
  public final androidx.core.widget.NestedScrollView layoutScrollView;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutNavigationCardBinding navigationCard1;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutNavigationCardBinding navigationCard2;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutPersistentFilterBinding persistantFilter;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutSearchNoResultsV2Binding recipeNoResults;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 searchResultViewPager;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tabContainer;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tabLayoutContainerV1;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout tabLayoutContainerV2;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayoutV2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRefine;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvRefine2;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSearchCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSearchCount2;

  /**
   * Both bindable view models start as null, and the getters below return whatever is currently
   * assigned, null included.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainviewmodel;

  @Bindable
  protected com.gg.uma.feature.search.SearchResultsViewModel mViewmodel;

  /**
   * Declared after the bindable fields, yet it is a final view field like the others: it is the
   * last constructor parameter and is assigned first, which Java allows because each final field
   * is set exactly once before the constructor returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clBottomTab;

  /**
   * Parameters follow the declaration order of the view fields except clBottomTab, which comes
   * last. Many share a type, for example tvRefine, tvRefine2, tvSearchCount and tvSearchCount2 are
   * all AppCompatTextView, so passing two of them in swapped order compiles yet binds each name to
   * the wrong view.
   */
  protected FragmentSearchResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.Barrier barrier,
      com.dornerel.mcommerce.android.databinding.ViewholderAemZoneDealCarouselBinding cvWeeklyAds,
      androidx.compose.ui.platform.ComposeView horizontalDynamicFilterTileComposeView,
      android.widget.LinearLayout layoutContainerV3,
      androidx.core.widget.NestedScrollView layoutScrollView,
      com.dornerel.mcommerce.android.databinding.LayoutNavigationCardBinding navigationCard1,
      com.dornerel.mcommerce.android.databinding.LayoutNavigationCardBinding navigationCard2,
      com.dornerel.mcommerce.android.databinding.LayoutPersistentFilterBinding persistantFilter,
      com.dornerel.mcommerce.android.databinding.LayoutSearchNoResultsV2Binding recipeNoResults,
      androidx.viewpager2.widget.ViewPager2 searchResultViewPager,
      androidx.constraintlayout.widget.ConstraintLayout tabContainer,
      com.google.android.material.tabs.TabLayout tabLayout,
      androidx.constraintlayout.widget.ConstraintLayout tabLayoutContainerV1,
      androidx.constraintlayout.widget.ConstraintLayout tabLayoutContainerV2,
      com.google.android.material.tabs.TabLayout tabLayoutV2,
      androidx.appcompat.widget.AppCompatTextView tvRefine,
      androidx.appcompat.widget.AppCompatTextView tvRefine2,
      androidx.appcompat.widget.AppCompatTextView tvSearchCount,
      androidx.appcompat.widget.AppCompatTextView tvSearchCount2,
      androidx.constraintlayout.widget.ConstraintLayout clBottomTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clBottomTab = clBottomTab;
    this.barrier = barrier;
    this.cvWeeklyAds = cvWeeklyAds;
    this.horizontalDynamicFilterTileComposeView = horizontalDynamicFilterTileComposeView;
    this.layoutContainerV3 = layoutContainerV3;
    this.layoutScrollView = layoutScrollView;
    this.navigationCard1 = navigationCard1;
    this.navigationCard2 = navigationCard2;
    this.persistantFilter = persistantFilter;
    this.recipeNoResults = recipeNoResults;
    this.searchResultViewPager = searchResultViewPager;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.tabLayoutContainerV1 = tabLayoutContainerV1;
    this.tabLayoutContainerV2 = tabLayoutContainerV2;
    this.tabLayoutV2 = tabLayoutV2;
    this.tvRefine = tvRefine;
    this.tvRefine2 = tvRefine2;
    this.tvSearchCount = tvSearchCount;
    this.tvSearchCount2 = tvSearchCount2;
  }

  /**
   * Abstract; the concrete subclass owns how a new activity view model reaches the layout's
   * expressions, and null is allowed.
   */
  public abstract void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.search.SearchResultsViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.search.SearchResultsViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates fragment_search_results under root using the default component; with attachToRoot
   * false, root only supplies layout parameters and the returned view stays detached.
   */
  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The single place where this class inflates its layout, through
   * ViewDataBinding.inflateInternal; deprecated in favour of the overloads that take no component.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_search_results, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the two-argument overload it calls passes a null root and
   * attachToRoot false.
   */
  @NonNull
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchResultsBinding>inflateInternal(inflater, R.layout.fragment_search_results, null, false, component);
  }

  /**
   * Binds to an existing view with the default component; the two-argument overload casts
   * ViewDataBinding's result, so the view must have been inflated from fragment_search_results.
   */
  public static FragmentSearchResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchResultsBinding)bind(component, view, R.layout.fragment_search_results);
  }
}
