/*
 * Declares the view references and bindable state for the fragment_shopping_list_my_deals layout,
 * plus static factories that inflate the layout or bind to a view already inflated from it. A
 * subclass fills the final view fields through the protected constructor and implements the
 * abstract setters. The getters return whatever those setters last stored in the protected fields.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.loyaltyhub.deals.model.DealsMemberCodeUIModel;
import com.gg.uma.feature.shoppinglist.viewmodel.ShoppingListViewModel;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.preferences.UserPreferences;

public abstract class FragmentShoppingListMyDealsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clDealsDetails;
    @NonNull
    public final com.dornerel.mcommerce.android.databinding.DealsMemberCodeBannerBinding dealsMemberBannerLayout;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView headerContentDeals;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView refine;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvCategories;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvShoppingListDeals;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout sortLayoutContentDeals;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshMyDeals;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMostRecent;
    @NonNull
    public final androidx.compose.ui.platform.ComposeView messageBannerDeals;
    /**
     * Declared last among the views, but it is passed fourth in the constructor, whose view
     * parameters run in alphabetical order.
     */
    @NonNull
    public final LinearLayout llMostRecent;
  /**
   * Bindable state that the subclass reads when binding; each field is null until a setter stores
   * a value.
   */
  @Bindable
  protected OnClick mListener;
  @Bindable
  protected DealsMemberCodeUIModel mDealsMemberUiModel;
  @Bindable
  protected ShoppingListViewModel mViewmodel;
  @Bindable
  protected UserPreferences mUserPreferences;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects the subclass tracks; the view
   * arguments are stored as given.
   */
  protected FragmentShoppingListMyDealsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clDealsDetails,
      DealsMemberCodeBannerBinding dealsMemberBannerLayout, ComposeView headerContentDeals,
      LinearLayout llMostRecent, ComposeView messageBannerDeals,
      AppCompatTextView refine, RecyclerView rvCategories, RecyclerView rvShoppingListDeals,
      ConstraintLayout sortLayoutContentDeals, SwipeRefreshLayout swipeRefreshMyDeals,
      AppCompatTextView tvMostRecent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDealsDetails = clDealsDetails;
    this.dealsMemberBannerLayout = dealsMemberBannerLayout;
    this.headerContentDeals = headerContentDeals;
    this.llMostRecent = llMostRecent;
    this.messageBannerDeals = messageBannerDeals;
    this.refine = refine;
    this.rvCategories = rvCategories;
    this.rvShoppingListDeals = rvShoppingListDeals;
    this.sortLayoutContentDeals = sortLayoutContentDeals;
    this.swipeRefreshMyDeals = swipeRefreshMyDeals;
    this.tvMostRecent = tvMostRecent;
  }

  /**
   * The setters are abstract so the subclass can mark the binding dirty and schedule a rebind as
   * well as store the value.
   */
  public abstract void setListener(@Nullable OnClick Listener);

  public abstract void setDealsMemberUiModel(
      @Nullable DealsMemberCodeUIModel DealsMemberUiModel);

  public abstract void setViewmodel(@Nullable ShoppingListViewModel Viewmodel);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public DealsMemberCodeUIModel getDealsMemberUiModel() {
    return mDealsMemberUiModel;
  }

  @Nullable
  public ShoppingListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component from DataBindingUtil; root and attachToRoot keep their
   * usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentShoppingListMyDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates through ViewDataBinding.inflateInternal with an explicitly supplied component.
   */
  @NonNull
  @Deprecated
  public static FragmentShoppingListMyDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingListMyDealsBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_my_deals, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout's root view is not attached to anything.
   */
  @NonNull
  public static FragmentShoppingListMyDealsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingListMyDealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShoppingListMyDealsBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_my_deals, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentShoppingListMyDealsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingListMyDealsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding registered for fragment_shopping_list_my_deals.
    return (FragmentShoppingListMyDealsBinding)bind(component, view, R.layout.fragment_shopping_list_my_deals);
  }

  /**
   * Returns the last value passed to setUserPreferences, or null if none has been set.
   */
  @Nullable
  public UserPreferences getUserPreferences() {
    return mUserPreferences;
  }

  public abstract void setUserPreferences(@Nullable UserPreferences userPreferences);
}
