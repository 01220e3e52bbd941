/*
 * Declares the typed handle for fragment_product_list: fourteen views from the layout as final
 * public fields, two of them nested bindings for filter layouts, plus three bindable variables
 * holding a BaseProductListViewModel, a BaseProductListFragment and a content-description string.
 * The static inflate and bind overloads build an instance from the layout resource, with the
 * shorter forms supplying DataBindingUtil's default component. Setters are abstract, so the
 * concrete subclass decides how values reach the views; the getters here just return the stored
 * fields, null until set.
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
 * Binding for fragment_product_list.
 */
public abstract class FragmentProductListBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appbar;

  /**
   * A nested binding for an included layout, so its own views and variables are reached through
   * this object rather than by id lookups on the root.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding filterSortLayout;

  /**
   * A second nested filter binding, also declared non-null, so every instance carries both filter
   * bindings at once.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmV2Binding filterSortLayoutV2;

  /**
   * A ComposeView whose content is set from Compose code, not from the layout's children.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView gridProductCardComposeView;

  /**
   * A separate ComposeView from the grid one; each needs its own setContent call.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView horizontalProductCardComposeView;

  @NonNull
  public final android.widget.ImageView ivCart;

  @NonNull
  public final android.widget.ImageView ivSearch;

  /**
   * One of two RecyclerViews here; this one and recyclerView each take their own adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView l3CategoryRecyclerView;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final android.widget.ProgressBar progressBarLoading;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvAppBarTitle;

  /**
   * An AppCompatImageView, so image setters apply here and text setters do not.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView tvBackNavigation;

  @NonNull
  public final android.widget.TextView tvCartCount;

  /**
   * Null until setViewModel runs.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel mViewModel;

  /**
   * Holds the fragment itself, so the binding keeps a reference to it for as long as the value
   * stays set.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.ui.BaseProductListFragment mFragment;

  /**
   * A String for content description; null until its setter runs.
   */
  @Bindable
  protected java.lang.String mCounterContentDescription;

  /**
   * Takes the fourteen views in field order after the base arguments and stores each in its final
   * field, so these references never change afterwards.
   */
  protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appbar,
      com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmBinding filterSortLayout,
      com.dornerel.mcommerce.android.databinding.PlFilterLayoutMvvmV2Binding filterSortLayoutV2,
      androidx.compose.ui.platform.ComposeView gridProductCardComposeView,
      androidx.compose.ui.platform.ComposeView horizontalProductCardComposeView,
      android.widget.ImageView ivCart,
      android.widget.ImageView ivSearch,
      androidx.recyclerview.widget.RecyclerView l3CategoryRecyclerView,
      androidx.core.widget.NestedScrollView nestedScrollView,
      android.widget.ProgressBar progressBarLoading,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvAppBarTitle,
      androidx.appcompat.widget.AppCompatImageView tvBackNavigation,
      android.widget.TextView tvCartCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.filterSortLayout = filterSortLayout;
    this.filterSortLayoutV2 = filterSortLayoutV2;
    this.gridProductCardComposeView = gridProductCardComposeView;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.ivCart = ivCart;
    this.ivSearch = ivSearch;
    this.l3CategoryRecyclerView = l3CategoryRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.progressBarLoading = progressBarLoading;
    this.recyclerView = recyclerView;
    this.tvAppBarTitle = tvAppBarTitle;
    this.tvBackNavigation = tvBackNavigation;
    this.tvCartCount = tvCartCount;
  }

  /**
   * Abstract: the concrete subclass stores the value and decides how the binding reacts to it.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.BaseProductListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Abstract; a null fragment is accepted.
   */
  public abstract void setFragment(@Nullable com.dornerel.mcommerce.android.ui.BaseProductListFragment fragment);

  @Nullable
  public com.dornerel.mcommerce.android.ui.BaseProductListFragment getFragment() {
    return mFragment;
  }

  /**
   * Abstract; the subclass keeps the string in mCounterContentDescription.
   */
  public abstract void setCounterContentDescription(@Nullable java.lang.String counterContentDescription);

  @Nullable
  public java.lang.String getCounterContentDescription() {
    return mCounterContentDescription;
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates under the given parent with the attach flag, then builds the binding through the
    // supplied component.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the root detached, so attaching it is left to the caller.
    return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
  }

  public static FragmentProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding for this layout id is of this type.
    return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
  }
}
