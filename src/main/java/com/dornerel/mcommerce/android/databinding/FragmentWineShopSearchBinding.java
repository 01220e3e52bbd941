/*
 * Typed binding for fragment_wine_shop_search: it holds twelve views of the layout and five
 * @Bindable variables. The constructor receives each view, including the binding of the included
 * search-result layout, and keeps it in a final field, so these references stay fixed for the
 * binding's life. Each variable has an abstract setter left to the concrete subclass and a getter
 * that returns the stored field. Instances come either from the inflate overloads, via
 * ViewDataBinding.inflateInternal, or from bind on a view already inflated. Both are keyed by
 * R.layout.fragment_wine_shop_search, with DataBindingUtil.getDefaultComponent() when no component
 * is given.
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
 * Binding for fragment_wine_shop_search.
 */
public abstract class FragmentWineShopSearchBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bgViewHeader;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clSearchViewContainer;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText etSearch;

  /**
   * This is not a View but the binding of an included layout, so the included layout's own views
   * are reached through this object.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutWineSearchResultBinding idLayoutWineSearchResult;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivSearch;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSearchSuggestions;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSearchCancel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView wineHeading;

  /**
   * Set only through the abstract setFragment; nothing in this class assigns it, so getFragment
   * returns whatever the subclass stored.
   */
  @Bindable
  protected com.gg.uma.feature.wineshop.ui.WineShopSearchFragment mFragment;

  @Bindable
  protected com.dornerel.mcommerce.android.adapters.ProductListener mListener;

  /**
   * A plain String variable rather than a view model; like the others it may be null.
   */
  @Bindable
  protected java.lang.String mCounterContentDescription;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel mViewModel;

  /**
   * Takes each view as a parameter, in the same order as the fields; _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass watches.
   */
  protected FragmentWineShopSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bgViewHeader,
      androidx.constraintlayout.widget.ConstraintLayout clSearchViewContainer,
      androidx.appcompat.widget.AppCompatEditText etSearch,
      com.dornerel.mcommerce.android.databinding.LayoutWineSearchResultBinding idLayoutWineSearchResult,
      androidx.appcompat.widget.AppCompatImageView ivCart,
      androidx.appcompat.widget.AppCompatImageView ivClose,
      androidx.appcompat.widget.AppCompatImageView ivSearch,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      androidx.recyclerview.widget.RecyclerView rvSearchSuggestions,
      androidx.appcompat.widget.AppCompatTextView tvCartCount,
      androidx.appcompat.widget.AppCompatTextView tvSearchCancel,
      androidx.appcompat.widget.AppCompatTextView wineHeading) {
    // The base constructor runs first, and each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgViewHeader = bgViewHeader;
    this.clSearchViewContainer = clSearchViewContainer;
    this.etSearch = etSearch;
    this.idLayoutWineSearchResult = idLayoutWineSearchResult;
    this.ivCart = ivCart;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.rootLayout = rootLayout;
    this.rvSearchSuggestions = rvSearchSuggestions;
    this.tvCartCount = tvCartCount;
    this.tvSearchCancel = tvSearchCancel;
    this.wineHeading = wineHeading;
  }

  /**
   * Abstract: storing the value and any rebinding are left to the subclass, and the matching
   * getter only reads mFragment.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.wineshop.ui.WineShopSearchFragment fragment);

  @Nullable
  public com.gg.uma.feature.wineshop.ui.WineShopSearchFragment getFragment() {
    return mFragment;
  }

  public abstract void setListener(@Nullable com.dornerel.mcommerce.android.adapters.ProductListener listener);

  @Nullable
  public com.dornerel.mcommerce.android.adapters.ProductListener getListener() {
    return mListener;
  }

  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.wineshop.viewmodel.WineShopSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWineShopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWineShopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.fragment_wine_shop_search ties the inflated views to this binding
    // type; attachToRoot true with a non-null root adds the view to root.
    return ViewDataBinding.<FragmentWineShopSearchBinding>inflateInternal(inflater, R.layout.fragment_wine_shop_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWineShopSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWineShopSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the root view.
    return ViewDataBinding.<FragmentWineShopSearchBinding>inflateInternal(inflater, R.layout.fragment_wine_shop_search, null, false, component);
  }

  public static FragmentWineShopSearchBinding bind(@NonNull View view) {
    // Meant for a view inflated earlier from this layout; a view from another layout would yield a
    // different binding type, and the cast below would throw.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWineShopSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWineShopSearchBinding)bind(component, view, R.layout.fragment_wine_shop_search);
  }
}
