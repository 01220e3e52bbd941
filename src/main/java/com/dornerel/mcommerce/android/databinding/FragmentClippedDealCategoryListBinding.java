/*
 * Holds the views and variables of the fragment_clipped_deal_category_list layout, and has static
 * factories that create this binding by inflating that layout or by attaching to a view already
 * inflated from it. Each inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with the same layout id. When the caller passes no component, DataBindingUtil's default
 * component is used. The four view references are fixed in the constructor. The four variable
 * setters are abstract, so a concrete subclass decides how a value reaches the views. The getters
 * here only return the protected fields that this class and its subclasses can write.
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
 * Binding for fragment_clipped_deal_category_list.
 */
public abstract class FragmentClippedDealCategoryListBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned exactly once in the constructor, from the matching
   * constructor argument. It is marked NonNull, so callers can use it without a null check after
   * construction.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvStoreListBottomSheet;

  @NonNull
  public final com.dornerel.coreui.customviews.UMANavigationToolbar toolBar;

  @NonNull
  public final android.widget.Toolbar toolbarClippedDeals;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvClippedDealsCount;

  /**
   * These protected m-prefixed fields back the getters below. Marking them Bindable lets the data
   * binding library give each one a variable id for change notification. Nothing in this class
   * writes them; only the constructor-free subclass setters can.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected java.lang.String mCategoryTitle;

  @Bindable
  protected com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel mViewmodel;

  /**
   * The constructor passes the component, the root view and the local field count through to
   * ViewDataBinding first. Only then does it store the four views, so the final view fields are
   * set before any caller can reach them.
   */
  protected FragmentClippedDealCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvStoreListBottomSheet,
      com.dornerel.coreui.customviews.UMANavigationToolbar toolBar,
      android.widget.Toolbar toolbarClippedDeals,
      androidx.appcompat.widget.AppCompatTextView tvClippedDealsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvStoreListBottomSheet = rvStoreListBottomSheet;
    this.toolBar = toolBar;
    this.toolbarClippedDeals = toolbarClippedDeals;
    this.tvClippedDealsCount = tvClippedDealsCount;
  }

  /**
   * The setter is abstract, so its behaviour on null or on repeated values depends on the concrete
   * subclass. The getter just after it can return null until some subclass has assigned the field.
   */
  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setCategoryTitle(@Nullable java.lang.String categoryTitle);

  @Nullable
  public java.lang.String getCategoryTitle() {
    return mCategoryTitle;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.wallet.viewmodel.ClippedDealsDetailViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * This overload is the one to prefer. It supplies DataBindingUtil's default component and
   * forwards to the four-argument overload, which does the inflation.
   */
  @NonNull
  public static FragmentClippedDealCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClippedDealCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate call on this class produces this one layout.
    // The root and attachToRoot arguments go unchanged to LayoutInflater through inflateInternal.
    return ViewDataBinding.<FragmentClippedDealCategoryListBinding>inflateInternal(inflater, R.layout.fragment_clipped_deal_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClippedDealCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClippedDealCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null root and false means the inflated view is not added to any parent. The caller
    // must attach it, for example by returning it as a fragment's view.
    return ViewDataBinding.<FragmentClippedDealCategoryListBinding>inflateInternal(inflater, R.layout.fragment_clipped_deal_category_list, null, false, component);
  }

  /**
   * Binds to a view that already exists instead of inflating a new one, again with the default
   * component.
   */
  public static FragmentClippedDealCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClippedDealCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a plain ViewDataBinding, so the result is cast to this abstract
    // type. The layout id passed here ties the lookup to fragment_clipped_deal_category_list.
    return (FragmentClippedDealCategoryListBinding)bind(component, view, R.layout.fragment_clipped_deal_category_list);
  }
}
