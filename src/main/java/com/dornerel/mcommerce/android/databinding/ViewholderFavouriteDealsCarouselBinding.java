/*
 * Gives typed access to the views and data variables of the favourite-deals carousel row layout.
 * Public final fields hold the header, the large card with its clip button and reward texts and
 * image, the bottom container and a RecyclerView. Four bindable fields hold the data: viewmodel,
 * model, listener and position. Their setters are abstract and left to a subclass, while the
 * getters only return what was stored. Each inflate and bind overload targets
 * R.layout.viewholder_favourite_deals_carousel, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.FavouriteDealCarouselUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel;
import com.dornerel.coreui.customviews.ClipButtonV2;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderFavouriteDealsCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ClipButtonV2 btnClipDeal;

  @NonNull
  public final ConstraintLayout clLargeCard;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView ivRedeemedRewardImage;

  /**
   * The list view for the carousel items. This binding does not set an adapter or layout manager
   * for it, so the holder code must do that.
   */
  @NonNull
  public final RecyclerView rvFavoriteDeals;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardDesc;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardExpiry;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardName;

  @NonNull
  public final AppCompatTextView tvRedeemedRewardPrice;

  @NonNull
  public final AppCompatTextView tvSalutationHeader;

  /**
   * Each bindable field below stays null until its setter runs, and the getters return that null
   * unchanged.
   */
  @Bindable
  protected DealsForYouViewModel mViewmodel;

  @Bindable
  protected FavouriteDealCarouselUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * A boxed Integer, so it can be null when no position was set, and code that unboxes it must
   * check first.
   */
  @Bindable
  protected Integer mPosition;

  /**
   * Stores the views handed in by the subclass in parameter order and does no lookup itself. A
   * mismatch between argument order and field order would silently swap views.
   */
  protected ViewholderFavouriteDealsCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomContainer, ClipButtonV2 btnClipDeal,
      ConstraintLayout clLargeCard, RelativeLayout headerLayout,
      AppCompatImageView ivRedeemedRewardImage, RecyclerView rvFavoriteDeals,
      AppCompatTextView tvRedeemedRewardDesc, AppCompatTextView tvRedeemedRewardExpiry,
      AppCompatTextView tvRedeemedRewardName, AppCompatTextView tvRedeemedRewardPrice,
      AppCompatTextView tvSalutationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.btnClipDeal = btnClipDeal;
    this.clLargeCard = clLargeCard;
    this.headerLayout = headerLayout;
    this.ivRedeemedRewardImage = ivRedeemedRewardImage;
    this.rvFavoriteDeals = rvFavoriteDeals;
    this.tvRedeemedRewardDesc = tvRedeemedRewardDesc;
    this.tvRedeemedRewardExpiry = tvRedeemedRewardExpiry;
    this.tvRedeemedRewardName = tvRedeemedRewardName;
    this.tvRedeemedRewardPrice = tvRedeemedRewardPrice;
    this.tvSalutationHeader = tvSalutationHeader;
  }

  public abstract void setViewmodel(@Nullable DealsForYouViewModel viewmodel);

  @Nullable
  public DealsForYouViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setModel(@Nullable FavouriteDealCarouselUiModel model);

  @Nullable
  public FavouriteDealCarouselUiModel getModel() {
    return mModel;
  }

  /**
   * The parameter is named model, but its type is the OnClick listener, which getListener returns
   * through mListener.
   */
  public abstract void setListener(@Nullable OnClick model);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  @NonNull
  public static ViewholderFavouriteDealsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it, as
    // a RecyclerView adapter needs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFavouriteDealsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderFavouriteDealsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_favourite_deals_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderFavouriteDealsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderFavouriteDealsCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false gives a detached view with no parent layout params.
    return ViewDataBinding.<ViewholderFavouriteDealsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_favourite_deals_carousel, null, false, component);
  }

  public static ViewholderFavouriteDealsCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderFavouriteDealsCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of this layout, because the lookup uses this layout id.
    return (ViewholderFavouriteDealsCarouselBinding)bind(component, view, R.layout.viewholder_favourite_deals_carousel);
  }
}
