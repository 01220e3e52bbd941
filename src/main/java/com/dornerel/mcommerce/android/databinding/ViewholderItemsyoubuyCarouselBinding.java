/*
 * Declares the typed binding for the viewholder_itemsyoubuy_carousel layout. It exposes the
 * layout's four id'd views as final fields and keeps four bindable variables: model, position,
 * listener and viewmodel. Callers get an instance from inflate or bind, which resolve the layout
 * resource and cast the result to this type. Setters are abstract, so the implementing subclass
 * decides which assignments mark bindings dirty and schedule a rebind. Getters only return the
 * stored field.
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
import com.gg.uma.feature.deals.uimodel.ItemsYouBuyCarouselUiModel;
import com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel;
import com.dornerel.mcommerce.android.R;

/**
 * Concrete behaviour lives in the subclass; this type fixes the view fields and the variable
 * accessors that callers and adapters code against.
 */
public abstract class ViewholderItemsyoubuyCarouselBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView forUTabSectionHeaderComposeView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final RecyclerView rvOffers;

  @NonNull
  public final AppCompatTextView tvSalutationHeader;

  /**
   * Read back through getModel; the subclass assigns it in setModel before flagging a rebind.
   */
  @Bindable
  protected ItemsYouBuyCarouselUiModel mModel;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected DealsForYouViewModel mViewmodel;

  /**
   * Stores the view references the subclass looked up from the mapped bindings array.
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1 and uses slot 0 for the viewmodel.
   */
  protected ViewholderItemsyoubuyCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView forUTabSectionHeaderComposeView,
      RelativeLayout headerLayout, RecyclerView rvOffers, AppCompatTextView tvSalutationHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.forUTabSectionHeaderComposeView = forUTabSectionHeaderComposeView;
    this.headerLayout = headerLayout;
    this.rvOffers = rvOffers;
    this.tvSalutationHeader = tvSalutationHeader;
  }

  /**
   * Abstract so the implementation can choose whether a new model marks views dirty; getModel
   * below never triggers binding work.
   */
  public abstract void setModel(@Nullable ItemsYouBuyCarouselUiModel model);

  @Nullable
  public ItemsYouBuyCarouselUiModel getModel() {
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
   * Uses the default binding component. With attachToRoot false, root only supplies layout params
   * and the returned root view stays detached.
   */
  @NonNull
  public static ViewholderItemsyoubuyCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that supply their own component; every other inflate overload funnels
   * into this one or its parentless sibling.
   */
  @NonNull
  @Deprecated
  public static ViewholderItemsyoubuyCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderItemsyoubuyCarouselBinding>inflateInternal(inflater, R.layout.viewholder_itemsyoubuy_carousel, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent layout params until a container adds
   * it.
   */
  @NonNull
  public static ViewholderItemsyoubuyCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderItemsyoubuyCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderItemsyoubuyCarouselBinding>inflateInternal(inflater, R.layout.viewholder_itemsyoubuy_carousel, null, false, component);
  }

  /**
   * Binds a view that is already inflated. The view must come from
   * viewholder_itemsyoubuy_carousel, because the cast in the overload below assumes that layout.
   */
  public static ViewholderItemsyoubuyCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderItemsyoubuyCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderItemsyoubuyCarouselBinding)bind(component, view, R.layout.viewholder_itemsyoubuy_carousel);
  }
}
