/*
 * Declares the typed view fields and bindable variables for the sellers list layout, plus static
 * factories that inflate or bind that layout. Every factory resolves through ViewDataBinding to
 * R.layout.fragment_sellers_list. The concrete subclass implements the abstract setters, which
 * store the variables that the getters here return.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * This is used to show seller List
 */
public abstract class FragmentSellersListBinding extends ViewDataBinding {
  /**
   * Each view field is set once in the constructor from the subclass's bindings array and cannot
   * be reassigned, being final.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final AppCompatImageView imgCart;

  @NonNull
  public final ShapeableImageView imgHeaderBottomImage;

  @NonNull
  public final CoordinatorLayout mainParentLayout;

  @NonNull
  public final RecyclerView rvSellerList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView tvCartCount;

  @Bindable
  protected OnClick mOnClickListener;

  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected MainActivityViewModel mMainViewModel;

  @Bindable
  protected SellersListViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects this binding tracks. The
   * views must arrive in this order because each argument is stored straight into the matching
   * field.
   */
  protected FragmentSellersListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, AppCompatImageView imgBack, AppCompatImageView imgCart,
      ShapeableImageView imgHeaderBottomImage, CoordinatorLayout mainParentLayout,
      RecyclerView rvSellerList, Toolbar toolbar, CollapsingToolbarLayout toolbarLayout,
      AppCompatTextView tvCartCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.imgBack = imgBack;
    this.imgCart = imgCart;
    this.imgHeaderBottomImage = imgHeaderBottomImage;
    this.mainParentLayout = mainParentLayout;
    this.rvSellerList = rvSellerList;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvCartCount = tvCartCount;
  }

  /**
   * Whether setting a variable triggers a rebind is up to the subclass; the matching getter only
   * reads the stored field.
   */
  public abstract void setOnClickListener(@Nullable OnClick onClickListener);

  @Nullable
  public OnClick getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setMainViewModel(@Nullable MainActivityViewModel mainViewModel);

  @Nullable
  public MainActivityViewModel getMainViewModel() {
    return mMainViewModel;
  }

  public abstract void setViewModel(@Nullable SellersListViewModel viewModel);

  @Nullable
  public SellersListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component. root and attachToRoot work as in
   * LayoutInflater, so with attachToRoot false the returned root is not added to the parent.
   */
  @NonNull
  public static FragmentSellersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSellersListBinding>inflateInternal(inflater, R.layout.fragment_sellers_list, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the inflated root is never attached and gets no parent
   * layout params.
   */
  @NonNull
  public static FragmentSellersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSellersListBinding>inflateInternal(inflater, R.layout.fragment_sellers_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_sellers_list. The result of ViewDataBinding.bind
   * for that layout id is cast to this type.
   */
  public static FragmentSellersListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellersListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSellersListBinding)bind(component, view, R.layout.fragment_sellers_list);
  }
}
