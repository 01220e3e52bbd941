/*
 * Holds the views and variables of the fragment_deals layout, and has static factories that
 * inflate it or bind to a view already inflated from it. It keeps the app bar, the view pager, the
 * tab layout and the binding of the included deals tab container layout as final fields, set once
 * by the constructor. Four bindable variables hold view models and a content description string.
 * Their setters are abstract, so a concrete subclass decides how they reach the views. Every
 * inflate and bind path calls inflateInternal or bind with R.layout.fragment_deals, and
 * DataBindingUtil's default component is used when none is passed.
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
 * Binding for fragment_deals.
 */
public abstract class FragmentDealsBinding extends ViewDataBinding {
  /**
   * Each view field is NonNull and final, and is assigned once in the constructor from the
   * matching argument.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBar;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 dealViewPager;

  /**
   * This holds the binding of an included layout rather than a plain view. The tab container's own
   * views are reached through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutDealsTabContainerBinding dealsTabContainer;

  @NonNull
  public final com.google.android.material.tabs.TabLayout tabLayout;

  /**
   * These protected fields back the getters below. Being Bindable lets each take a variable id.
   * None is assigned in this class, so each getter can return null until a subclass setter stores
   * a value.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel mChangeStoreViewModel;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainviewmodel;

  /**
   * The variable is named mListener but is typed as DealsViewModel. Any value set here must be of
   * that type.
   */
  @Bindable
  protected com.gg.uma.feature.deals.viewmodel.DealsViewModel mListener;

  /**
   * Unlike the three view model variables, this one is a plain String.
   */
  @Bindable
  protected java.lang.String mCounterContentDescription;

  /**
   * The four references are stored only after ViewDataBinding has been initialised with the
   * component, the root and the local field count.
   */
  protected FragmentDealsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBar,
      androidx.viewpager2.widget.ViewPager2 dealViewPager,
      com.dornerel.mcommerce.android.databinding.LayoutDealsTabContainerBinding dealsTabContainer,
      com.google.android.material.tabs.TabLayout tabLayout) {
    // super must run first, and the final view fields are assigned straight after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.dealViewPager = dealViewPager;
    this.dealsTabContainer = dealsTabContainer;
    this.tabLayout = tabLayout;
  }

  /**
   * Every variable setter is abstract, so how it treats null or a repeated value depends on the
   * concrete subclass.
   */
  public abstract void setChangeStoreViewModel(@Nullable com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel changeStoreViewModel);

  @Nullable
  public com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel getChangeStoreViewModel() {
    return mChangeStoreViewModel;
  }

  public abstract void setMainviewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainviewmodel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainviewmodel() {
    return mMainviewmodel;
  }

  public abstract void setListener(@Nullable com.gg.uma.feature.deals.viewmodel.DealsViewModel listener);

  @Nullable
  public com.gg.uma.feature.deals.viewmodel.DealsViewModel getListener() {
    return mListener;
  }

  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_deals. root and attachToRoot go to the inflater
    // unchanged.
    return ViewDataBinding.<FragmentDealsBinding>inflateInternal(inflater, R.layout.fragment_deals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDealsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and attachToRoot false return a detached view, which the caller must place in
    // the hierarchy.
    return ViewDataBinding.<FragmentDealsBinding>inflateInternal(inflater, R.layout.fragment_deals, null, false, component);
  }

  /**
   * Binds to an existing view instead of inflating, using the default component.
   */
  public static FragmentDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDealsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a ViewDataBinding, and the cast narrows it to this type.
    return (FragmentDealsBinding)bind(component, view, R.layout.fragment_deals);
  }
}
