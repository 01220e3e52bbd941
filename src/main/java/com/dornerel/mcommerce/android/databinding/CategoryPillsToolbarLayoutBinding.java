/*
 * Holds the views of the category pills toolbar layout and three bindable variables (two view
 * models and a counter content description). It offers static ways to inflate the layout or to
 * bind a view already inflated from it. Each inflate or bind call goes through ViewDataBinding,
 * which builds the binding for R.layout.category_pills_toolbar_layout and returns it cast to this
 * type. The setters are abstract and left to a concrete subclass; the getters here only return the
 * last value stored in the protected fields.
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
 * Binding for category_pills_toolbar_layout.
 */
public abstract class CategoryPillsToolbarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clToolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgCart;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSearch;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgSellerLogo;

  @NonNull
  public final android.widget.Toolbar sellerProductToolBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCartCount;

  @NonNull
  public final android.widget.TextView tvL3Heading;

  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mMainViewModel;

  @Bindable
  protected com.gg.uma.feature.marketplace.viewmodel.SellerProductCategoryViewModel mViewModel;

  /**
   * A plain String that may be null; getCounterContentDescription returns whatever was last
   * stored, unchanged.
   */
  @Bindable
  protected java.lang.String mCounterContentDescription;

  protected CategoryPillsToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clToolbar,
      androidx.appcompat.widget.AppCompatImageView imgCart,
      androidx.appcompat.widget.AppCompatImageView imgSearch,
      androidx.appcompat.widget.AppCompatImageView imgSellerLogo,
      android.widget.Toolbar sellerProductToolBar,
      androidx.appcompat.widget.AppCompatTextView tvCartCount,
      android.widget.TextView tvL3Heading) {
    // ViewDataBinding receives the count of observed fields it must track for change listening;
    // the view fields are final and assigned once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.clToolbar = clToolbar;
    this.imgCart = imgCart;
    this.imgSearch = imgSearch;
    this.imgSellerLogo = imgSellerLogo;
    this.sellerProductToolBar = sellerProductToolBar;
    this.tvCartCount = tvCartCount;
    this.tvL3Heading = tvL3Heading;
  }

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

  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @NonNull
  public static CategoryPillsToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryPillsToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout params for the returned root view.
    return ViewDataBinding.<CategoryPillsToolbarLayoutBinding>inflateInternal(inflater, R.layout.category_pills_toolbar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CategoryPillsToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CategoryPillsToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view has no parent layout params
    // until it is placed somewhere.
    return ViewDataBinding.<CategoryPillsToolbarLayoutBinding>inflateInternal(inflater, R.layout.category_pills_toolbar_layout, null, false, component);
  }

  public static CategoryPillsToolbarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CategoryPillsToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by this layout's id; the view must be the
    // root of a category_pills_toolbar_layout inflation.
    return (CategoryPillsToolbarLayoutBinding)bind(component, view, R.layout.category_pills_toolbar_layout);
  }
}
