/*
 * Gives typed access to the views and data variables of the exclusive-stores carousel row layout.
 * Public final fields hold the views found in R.layout.viewholder_exclusive_stores_carousel, and
 * two bindable fields hold the model and the click listener. The setters are abstract, so a
 * subclass stores the value and schedules a rebind, while the getters here only return the stored
 * field. Every inflate and bind overload ends in inflateInternal or the inherited bind with that
 * same layout id, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.HomeExclusiveDealsUiModel;
import com.google.android.material.card.MaterialCardView;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderExclusiveStoresCarouselBinding extends ViewDataBinding {
  @NonNull
  public final CarouselView cvExclusiveStoreDeals;

  @NonNull
  public final MaterialCardView cvRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineDealCard;

  @NonNull
  public final AppCompatImageView ivExclusiveStores;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  @NonNull
  public final AppCompatTextView tvExclusiveStore;

  /**
   * Stays null until setModel is called, and getModel returns it as it is, null included.
   */
  @Bindable
  protected HomeExclusiveDealsUiModel mModel;

  @Bindable
  protected OnClick mListener;

  /**
   * Takes views the subclass has already looked up and only stores them, so each field is whatever
   * object was passed in that position. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ViewholderExclusiveStoresCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CarouselView cvExclusiveStoreDeals, MaterialCardView cvRoot,
      Guideline guideline, Guideline guidelineDealCard, AppCompatImageView ivExclusiveStores,
      ComposeView sectionHeaderComposeView, AppCompatTextView tvExclusiveStore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvExclusiveStoreDeals = cvExclusiveStoreDeals;
    this.cvRoot = cvRoot;
    this.guideline = guideline;
    this.guidelineDealCard = guidelineDealCard;
    this.ivExclusiveStores = ivExclusiveStores;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tvExclusiveStore = tvExclusiveStore;
  }

  public abstract void setModel(@Nullable HomeExclusiveDealsUiModel model);

  @Nullable
  public HomeExclusiveDealsUiModel getModel() {
    return mModel;
  }

  /**
   * The parameter is named model, but it carries the OnClick value that getListener later returns
   * from mListener.
   */
  public abstract void setListener(@Nullable OnClick model);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderExclusiveStoresCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout params and
    // the new view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderExclusiveStoresCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderExclusiveStoresCarouselBinding>inflateInternal(inflater, R.layout.viewholder_exclusive_stores_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderExclusiveStoresCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderExclusiveStoresCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false creates the view detached and without parent layout params,
    // so the caller must add it to a container.
    return ViewDataBinding.<ViewholderExclusiveStoresCarouselBinding>inflateInternal(inflater, R.layout.viewholder_exclusive_stores_carousel, null, false, component);
  }

  public static ViewholderExclusiveStoresCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderExclusiveStoresCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of this same layout, because the lookup uses that
    // layout id.
    return (ViewholderExclusiveStoresCarouselBinding)bind(component, view, R.layout.viewholder_exclusive_stores_carousel);
  }
}
