/*
 * Binds the fragment_product_list_l2 layout to four bindable variables and exposes its views as
 * typed final fields. A subclass passes the already resolved views to the constructor and
 * implements the abstract setters, which store into the protected m-prefixed fields that the
 * getters here return. Every static inflate and bind factory hands the same layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind; the overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.productlistl2.ui.BaseProductListL2Fragment;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel;
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel;

/**
 * Abstract, so the concrete binding for the layout decides how each variable change is tracked and
 * turned into view updates.
 */
public abstract class FragmentProductListL2Binding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aemzoneRv;

  @NonNull
  public final RecyclerView categoryRv;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on the empty-result view.
   */
  @NonNull
  public final View incEmptyResult;

  @NonNull
  public final AppCompatImageView ivCart;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final ConstraintLayout toolbarConstraintLayout;

  @NonNull
  public final AppCompatTextView tvAppBarTitle;

  @NonNull
  public final AppCompatImageView tvBackNavigation;

  @NonNull
  public final AppCompatTextView tvCartCount;

  /**
   * Written only through the subclass setter; the getter returns whatever was last set, including
   * null.
   */
  @Bindable
  protected String mCounterContentDescription;

  @Bindable
  protected BaseProductListL2Fragment mFragment;

  @Bindable
  protected MainActivityViewModel mMainActivityViewModel;

  @Bindable
  protected BaseProductListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the view arguments
   * are stored as given and must already come from the inflated hierarchy.
   */
  protected FragmentProductListL2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aemzoneRv, RecyclerView categoryRv, View incEmptyResult,
      AppCompatImageView ivCart, AppCompatImageView ivSearch, NestedScrollView nestedScrollView,
      ShimmerContainer shimmerView, ConstraintLayout toolbarConstraintLayout,
      AppCompatTextView tvAppBarTitle, AppCompatImageView tvBackNavigation,
      AppCompatTextView tvCartCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aemzoneRv = aemzoneRv;
    this.categoryRv = categoryRv;
    this.incEmptyResult = incEmptyResult;
    this.ivCart = ivCart;
    this.ivSearch = ivSearch;
    this.nestedScrollView = nestedScrollView;
    this.shimmerView = shimmerView;
    this.toolbarConstraintLayout = toolbarConstraintLayout;
    this.tvAppBarTitle = tvAppBarTitle;
    this.tvBackNavigation = tvBackNavigation;
    this.tvCartCount = tvCartCount;
  }

  /**
   * Abstract: the getter only reads the stored field, and refreshing any view is left to the
   * implementation.
   */
  public abstract void setCounterContentDescription(@Nullable String counterContentDescription);

  @Nullable
  public String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  public abstract void setFragment(@Nullable BaseProductListL2Fragment Fragment);

  @Nullable
  public BaseProductListL2Fragment getFragment() {
    return mFragment;
  }

  public abstract void setMainActivityViewModel(
      @Nullable MainActivityViewModel mainActivityViewModel);

  @Nullable
  public MainActivityViewModel getMainActivityViewModel() {
    return mMainActivityViewModel;
  }

  public abstract void setViewModel(@Nullable BaseProductListViewModel viewModel);

  @Nullable
  public BaseProductListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot follows LayoutInflater rules: with true the inflated view is added to root, with
   * false root only supplies layout parameters.
   */
  @NonNull
  public static FragmentProductListL2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListL2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListL2Binding>inflateInternal(inflater, R.layout.fragment_product_list_l2, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, the same as passing null and false to the
   * four-argument form.
   */
  @NonNull
  public static FragmentProductListL2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListL2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProductListL2Binding>inflateInternal(inflater, R.layout.fragment_product_list_l2, null, false, component);
  }

  /**
   * Binds to an already inflated view, which must come from fragment_product_list_l2 because that
   * layout id is passed along for the lookup.
   */
  public static FragmentProductListL2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListL2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding for this layout id.
    return (FragmentProductListL2Binding)bind(component, view, R.layout.fragment_product_list_l2);
  }
}
