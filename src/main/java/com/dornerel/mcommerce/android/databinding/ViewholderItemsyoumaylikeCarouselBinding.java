/*
 * Declares the typed binding for the viewholder_itemsyoumaylike_carousel layout. It has the same
 * shape as the items-you-buy binding but takes an ItemsYouMayLikeCarouselUiModel as its model. It
 * exposes four views (Compose header, header layout, offers recycler, salutation text) and four
 * bindable variables. inflate and bind resolve this layout resource and cast to this type, while
 * the abstract setters leave dirty tracking and rebinding to the implementing subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.deals.uimodel.ItemsYouMayLikeCarouselUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Callers bind through the abstract setters; only the implementation knows which ones schedule
 * view updates.
 */
public abstract class ViewholderItemsyoumaylikeCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView forUTabSectionHeaderComposeView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final AppCompatTextView tvSalutationHeader;

  /**
   * Typed for the may-like carousel model; read back through getModel.
   */
  @Bindable
  protected ItemsYouMayLikeCarouselUiModel mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected DealsForYouViewModel mViewmodel;

  /**
   * Receives views already looked up by the subclass. _localFieldCount sizes the base class's
   * table of observed fields.
   */
  protected ViewholderItemsyoumaylikeCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView forUTabSectionHeaderComposeView,
      RelativeLayout headerLayout, RecyclerView rvOffers, AppCompatTextView tvSalutationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forUTabSectionHeaderComposeView = forUTabSectionHeaderComposeView;
    this.headerLayout = headerLayout;
    this.rvOffers = rvOffers;
    this.tvSalutationHeader = tvSalutationHeader;
  }

  /**
   * Abstract so the implementation can mark dirty bits and request a rebind; the getter never does
   * binding work.
   */
  public abstract void setModel(@Nullable ItemsYouMayLikeCarouselUiModel model);

  @Nullable
  public ItemsYouMayLikeCarouselUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setViewmodel(@Nullable DealsForYouViewModel viewmodel);

  @Nullable
  public DealsForYouViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only provides layout params.
   */
  @NonNull
  public static ViewholderItemsyoumaylikeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate paths end in inflateInternal with R.layout.viewholder_itemsyoumaylike_carousel, so
   * the returned binding always matches this layout.
   */
  @NonNull
  @Deprecated
  public static ViewholderItemsyoumaylikeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderItemsyoumaylikeCarouselBinding>inflateInternal(inflater, R.layout.viewholder_itemsyoumaylike_carousel, root, attachToRoot, component);
  }

  /**
   * Parentless inflate; the root view receives layout params only when a container adds it.
   */
  @NonNull
  public static ViewholderItemsyoumaylikeCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderItemsyoumaylikeCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderItemsyoumaylikeCarouselBinding>inflateInternal(inflater, R.layout.viewholder_itemsyoumaylike_carousel, null, false, component);
  }

  /**
   * Binds an existing view, which must be inflated from viewholder_itemsyoumaylike_carousel for
   * the cast below to hold.
   */
  public static ViewholderItemsyoumaylikeCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderItemsyoumaylikeCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderItemsyoumaylikeCarouselBinding)bind(component, view, R.layout.viewholder_itemsyoumaylike_carousel);
  }
}
