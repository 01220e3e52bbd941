/*
 * Declares the views and bindable variables of the product item carousel layout, plus static
 * factories that create the binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.viewholder_product_item_carousel. The overloads
 * without a component pass DataBindingUtil's default component. bind wraps a view that is already
 * inflated from that layout. A subclass must implement the three setters and store into the
 * protected fields that the getters return.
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
import com.gg.uma.feature.buyagain.uimodel.ProductItemCarouselUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderProductItemCarouselBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cvDashboardDeals;

  @NonNull
  public final ComposeView horizontalProductCardComposeView;

  @NonNull
  public final RelativeLayout salutationHeader;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  @NonNull
  public final AppCompatTextView tvSalutationHeader;

  @NonNull
  public final AppCompatTextView tvSalutationWish;

  /**
   * These fields are protected so the implementing subclass can write them in its setters; the
   * getters only read them back.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * Boxed, so it may be null; the implementing class unboxes it with safeUnbox, which turns null
   * into false.
   */
  @Bindable
  protected Boolean mIsToDisplayCarouselProduct;

  @Bindable
  protected ProductItemCarouselUiModel mUicarouselmodel;

  /**
   * The view arguments arrive already cast by the subclass from its bindings array, so their order
   * must match the slot indices it uses.
   */
  protected ViewholderProductItemCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView cvDashboardDeals, ComposeView horizontalProductCardComposeView,
      RelativeLayout salutationHeader, ComposeView sectionHeaderComposeView,
      AppCompatTextView tvSalutationHeader, AppCompatTextView tvSalutationWish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvDashboardDeals = cvDashboardDeals;
    this.horizontalProductCardComposeView = horizontalProductCardComposeView;
    this.salutationHeader = salutationHeader;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
    this.tvSalutationHeader = tvSalutationHeader;
    this.tvSalutationWish = tvSalutationWish;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  public abstract void setIsToDisplayCarouselProduct(@Nullable Boolean IsToDisplayCarouselProduct);

  public abstract void setUicarouselmodel(
      @Nullable ProductItemCarouselUiModel Uicarouselmodel);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public Boolean getIsToDisplayCarouselProduct() {
    return mIsToDisplayCarouselProduct;
  }

  @Nullable
  public ProductItemCarouselUiModel getUicarouselmodel() {
    return mUicarouselmodel;
  }

  @NonNull
  public static ViewholderProductItemCarouselBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component, so bindings made this way share whatever component
    // DataBindingUtil is configured with.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderProductItemCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take the component as a plain Object and are the ones the non-deprecated
   * forms forward to.
   */
  @Deprecated
  @NonNull
  public static ViewholderProductItemCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root belongs to no
    // container until the caller adds it.
    return (ViewholderProductItemCarouselBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.viewholder_product_item_carousel, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewholderProductItemCarouselBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ViewholderProductItemCarouselBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.viewholder_product_item_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderProductItemCarouselBinding bind(@NonNull View view) {
    // The view passed in must come from this layout, because the cast below expects this binding
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewholderProductItemCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewholderProductItemCarouselBinding)bind(component, view, R.layout.viewholder_product_item_carousel);
  }
}
