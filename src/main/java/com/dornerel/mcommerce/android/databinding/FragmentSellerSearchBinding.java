/*
 * Holds typed references to the seventeen views of fragment_seller_search and four bindable
 * variables, and offers inflate and bind entry points for that layout. The constructor receives
 * every view already looked up and stores each once in a final field. The variables, a main view
 * model, an OnClick listener, a content description string and a SellerSearchViewModel, are
 * written through abstract setters that any instance's subclass implements and read back through
 * getters returning the protected fields. Overloads without a component fall through to
 * DataBindingUtil's default component.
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
 * Binding for fragment_seller_search.
 */
public abstract class FragmentSellerSearchBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, like every view field here, so it refers to the tree
   * this binding was built for.
   */
  @NonNull
  public final android.view.View bgViewHeader;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSearchViewContainer;

  /**
   * A Material CollapsingToolbarLayout, kept as a typed field like the plain views.
   */
  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout crossSellerPropContainer;

  /**
   * The editable field; its text is read from and written to this AppCompatEditText directly.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etSearch;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  /**
   * A nested binding of an included layout rather than a view; that layout's own views are reached
   * through this object.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutSellerSearchResultBinding idLayoutSellerSearchResult;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgBack;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCarrot;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView mkpIvMkpLandingSellerSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView mkpTxtFreeShippingSellerSearch;

  /**
   * A RecyclerView, so its items come from whatever adapter callers attach, not from this binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchSuggestions;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtSearchTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewFreeShipping;

  /**
   * Each variable field holds what its setter last stored and is null before that; the getters
   * below return it unchanged.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  /**
   * Typed as the OnClick interface, so any implementation of it can be supplied.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mOnClickListener;

  @Bindable
  protected java.lang.String mCounterContentDescription;

  @Bindable
  protected com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel mViewModel;

  /**
   * Types repeat (six AppCompatImageViews, three AppCompatTextViews, three ConstraintLayouts), so
   * arguments in the wrong order would compile yet bind fields to the wrong views.
   */
  protected FragmentSellerSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bgViewHeader,
      androidx.constraintlayout.widget.ConstraintLayout clSearchViewContainer,
      com.google.android.material.appbar.CollapsingToolbarLayout crossSellerPropContainer,
      androidx.appcompat.widget.AppCompatEditText etSearch,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      com.dornerel.mcommerce.android.databinding.LayoutSellerSearchResultBinding idLayoutSellerSearchResult,
      androidx.appcompat.widget.AppCompatImageView imgBack,
      androidx.appcompat.widget.AppCompatImageView imgCarrot,
      androidx.appcompat.widget.AppCompatImageView ivCart,
      androidx.appcompat.widget.AppCompatImageView ivClose,
      androidx.appcompat.widget.AppCompatImageView ivSearch,
      androidx.appcompat.widget.AppCompatImageView mkpIvMkpLandingSellerSearch,
      androidx.appcompat.widget.AppCompatTextView mkpTxtFreeShippingSellerSearch,
      androidx.recyclerview.widget.RecyclerView rvSearchSuggestions,
      androidx.appcompat.widget.AppCompatTextView tvCartCount,
      androidx.appcompat.widget.AppCompatTextView txtSearchTitle,
      androidx.constraintlayout.widget.ConstraintLayout viewFreeShipping) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgViewHeader = bgViewHeader;
    this.clSearchViewContainer = clSearchViewContainer;
    this.crossSellerPropContainer = crossSellerPropContainer;
    this.etSearch = etSearch;
    this.headerLayout = headerLayout;
    this.idLayoutSellerSearchResult = idLayoutSellerSearchResult;
    this.imgBack = imgBack;
    this.imgCarrot = imgCarrot;
    this.ivCart = ivCart;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.mkpIvMkpLandingSellerSearch = mkpIvMkpLandingSellerSearch;
    this.mkpTxtFreeShippingSellerSearch = mkpTxtFreeShippingSellerSearch;
    this.rvSearchSuggestions = rvSearchSuggestions;
    this.tvCartCount = tvCartCount;
    this.txtSearchTitle = txtSearchTitle;
    this.viewFreeShipping = viewFreeShipping;
  }

  /**
   * Abstract: any instance is a subclass that stores the value and decides how it reaches the
   * views.
   */
  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  /**
   * Not View.setOnClickListener: it sets this binding's OnClick variable, and no view gets a
   * listener from this declaration alone.
   */
  public abstract void setOnClickListener(@Nullable com.gg.uma.base.listener.OnClick onClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Accepts null, so a caller can clear the description.
   */
  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  /**
   * Takes the screen's SellerSearchViewModel; null is accepted like the other variables.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.marketplace.viewmodel.SellerSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSellerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the new view to root, false lets root
    // only supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the parentless overload, both using
    // R.layout.fragment_seller_search.
    return ViewDataBinding.<FragmentSellerSearchBinding>inflateInternal(inflater, R.layout.fragment_seller_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellerSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the caller adds the returned root to a container itself.
    return ViewDataBinding.<FragmentSellerSearchBinding>inflateInternal(inflater, R.layout.fragment_seller_search, null, false, component);
  }

  public static FragmentSellerSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellerSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of a tree inflated from fragment_seller_search.
    return (FragmentSellerSearchBinding)bind(component, view, R.layout.fragment_seller_search);
  }
}
