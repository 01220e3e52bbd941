/*
 * Declares the typed binding for fragment_all_list_details. It exposes three ComposeViews, a
 * ConstraintLayout, the shopping-list RecyclerView, a SwipeRefreshLayout, a Barrier and two
 * included bindings, plus three bindable variables. Callers inflate or bind through the static
 * factories, which all use R.layout.fragment_all_list_details, then set listener,
 * dealsMemberUiModel and viewmodel through setters a subclass implements. Each getter returns the
 * last value given to its setter.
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
 * Binding for fragment_all_list_details.
 */
public abstract class FragmentAllListDetailsBinding extends ViewDataBinding {
  /**
   * A ComposeView shows nothing until setContent is called on it, and this binding never calls it.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView addItemFab;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clProductDetailsContent;

  /**
   * Included layouts are exposed as their own bindings, so their views and variables are reached
   * through these fields, not found by id.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding dealsMemberBannerLayout;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView headerContent;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView messageBanner;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvShoppingList;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutAllListToolBarBinding sortLayoutContent;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshMyList;

  /**
   * A Barrier is a ConstraintLayout helper placed against the views it references, and it is never
   * drawn.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier toolBar;

  /**
   * Null until setListener is called. It is stored here so getListener can return it.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel mDealsMemberUiModel;

  @Bindable
  protected com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel mViewmodel;

  /**
   * The subclass maps every view and passes it in, and this constructor only stores them in the
   * final fields.
   */
  protected FragmentAllListDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView addItemFab,
      androidx.constraintlayout.widget.ConstraintLayout clProductDetailsContent,
      com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding dealsMemberBannerLayout,
      androidx.compose.ui.platform.ComposeView headerContent,
      androidx.compose.ui.platform.ComposeView messageBanner,
      androidx.recyclerview.widget.RecyclerView rvShoppingList,
      com.dornerel.mcommerce.android.databinding.LayoutAllListToolBarBinding sortLayoutContent,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshMyList,
      androidx.constraintlayout.widget.Barrier toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addItemFab = addItemFab;
    this.clProductDetailsContent = clProductDetailsContent;
    this.dealsMemberBannerLayout = dealsMemberBannerLayout;
    this.headerContent = headerContent;
    this.messageBanner = messageBanner;
    this.rvShoppingList = rvShoppingList;
    this.sortLayoutContent = sortLayoutContent;
    this.swipeRefreshMyList = swipeRefreshMyList;
    this.toolBar = toolBar;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setDealsMemberUiModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel dealsMemberUiModel);

  @Nullable
  public com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel getDealsMemberUiModel() {
    // Null until setDealsMemberUiModel is called.
    return mDealsMemberUiModel;
  }

  public abstract void setViewmodel(@Nullable com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel getViewmodel() {
    // Null until setViewmodel is called.
    return mViewmodel;
  }

  @NonNull
  public static FragmentAllListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params.
    return ViewDataBinding.<FragmentAllListDetailsBinding>inflateInternal(inflater, R.layout.fragment_all_list_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllListDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllListDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent, so no container layout params apply.
    return ViewDataBinding.<FragmentAllListDetailsBinding>inflateInternal(inflater, R.layout.fragment_all_list_details, null, false, component);
  }

  public static FragmentAllListDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllListDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_all_list_details.
    return (FragmentAllListDetailsBinding)bind(component, view, R.layout.fragment_all_list_details);
  }
}
