/*
 * Holds typed references to the fourteen views of fragment_seller_product_category and three
 * bindable variables, and offers inflate and bind entry points that build or attach such a
 * binding. The subclass looks the views up and hands them to the constructor, which stores each in
 * a final field. Variables go in through abstract setters, which any instance's subclass
 * implements, and come back out through getters that return the protected fields as they are.
 * Overloads without a component pass DataBindingUtil's default component on to the overloads that
 * take one.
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
 * Binding for fragment_seller_product_category.
 */
public abstract class FragmentSellerProductCategoryBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it keeps pointing at the tree
   * this binding was made for.
   */
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clToolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgFilterSort;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSellerLogo;

  /**
   * Holds the nested binding of an included layout, not a plain view; that layout's views are
   * reached through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.MarketplaceL2CarouselLayoutBinding l2Carousel;

  /**
   * Typed as the custom UMAProgressDialog view, so it sits in the tree like any other view.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog progressBarLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSellerProduct;

  /**
   * A ComposeView, so Compose content can be placed at this spot in the XML view tree.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView sellerHorizontalProductComposeView;

  /**
   * The platform android.widget.Toolbar, not the AppCompat one.
   */
  @NonNull
  public final android.widget.Toolbar sellerProductToolBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartCount;

  @NonNull
  public final android.widget.TextView tvL3Heading;

  @NonNull
  public final android.widget.TextView tvResults;

  /**
   * Holds the last value given to setCounterContentDescription and is null until then.
   */
  @Bindable
  protected java.lang.String mCounterContentDescription;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel mViewModel;

  /**
   * Types repeat among the parameters (four AppCompatImageViews, two TextViews), so a swapped
   * argument order would still compile but wire fields to the wrong views.
   */
  protected FragmentSellerProductCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appbar,
      androidx.constraintlayout.widget.ConstraintLayout clToolbar,
      androidx.appcompat.widget.AppCompatImageView imgCart,
      androidx.appcompat.widget.AppCompatImageView imgFilterSort,
      androidx.appcompat.widget.AppCompatImageView imgSearch,
      androidx.appcompat.widget.AppCompatImageView imgSellerLogo,
      com.dornerel.mcommerce.android.databinding.MarketplaceL2CarouselLayoutBinding l2Carousel,
      com.dornerel.coreui.customviews.UMAProgressDialog progressBarLoading,
      androidx.recyclerview.widget.RecyclerView rvSellerProduct,
      androidx.compose.ui.platform.ComposeView sellerHorizontalProductComposeView,
      android.widget.Toolbar sellerProductToolBar,
      androidx.appcompat.widget.AppCompatTextView tvCartCount,
      android.widget.TextView tvL3Heading,
      android.widget.TextView tvResults) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.clToolbar = clToolbar;
    this.imgCart = imgCart;
    this.imgFilterSort = imgFilterSort;
    this.imgSearch = imgSearch;
    this.imgSellerLogo = imgSellerLogo;
    this.l2Carousel = l2Carousel;
    this.progressBarLoading = progressBarLoading;
    this.rvSellerProduct = rvSellerProduct;
    this.sellerHorizontalProductComposeView = sellerHorizontalProductComposeView;
    this.sellerProductToolBar = sellerProductToolBar;
    this.tvCartCount = tvCartCount;
    this.tvL3Heading = tvL3Heading;
    this.tvResults = tvResults;
  }

  /**
   * Abstract: any instance is a subclass that stores the value and decides how a change reaches
   * the views.
   */
  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  /**
   * Returns the stored field as it is, with no rebinding.
   */
  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  /**
   * Accepts null, as the other setters do, so a caller can clear the variable.
   */
  public abstract void setMainViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mainViewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSellerProductCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot chooses whether the new view joins root or root
    // only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerProductCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each inflate path ends here or in the parentless overload below, both with
    // R.layout.fragment_seller_product_category.
    return ViewDataBinding.<FragmentSellerProductCategoryBinding>inflateInternal(inflater, R.layout.fragment_seller_product_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellerProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellerProductCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached and the caller must add it.
    return ViewDataBinding.<FragmentSellerProductCategoryBinding>inflateInternal(inflater, R.layout.fragment_seller_product_category, null, false, component);
  }

  public static FragmentSellerProductCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellerProductCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Cast to this type, so view must be the root of a tree inflated from this same layout.
    return (FragmentSellerProductCategoryBinding)bind(component, view, R.layout.fragment_seller_product_category);
  }
}
