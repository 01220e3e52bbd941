/*
 * Binds the see-all card at the end of a wine search carousel: a card, a parent ConstraintLayout
 * and a see-all text. It has two nullable variables, a WineShopProductUiModel and an OnClick
 * listener, whose setters are left to the concrete subclass. inflate and bind route through
 * ViewDataBinding using viewholder_wine_global_search_carousel_item_more.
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
 * Binding for viewholder_wine_global_search_carousel_item_more.
 */
public abstract class ViewholderWineGlobalSearchCarouselItemMoreBinding extends ViewDataBinding {
  /**
   * These three view fields are final and set once in the constructor.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardview;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemParentLayout;

  /**
   * The see-all text view; callers reach it through this field.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSeeall;

  /**
   * This uses the same WineShopProductUiModel type as the product carousel item, so one data type
   * can feed both cards.
   */
  @Bindable
  protected com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel mDataModel;

  /**
   * A nullable click listener, stored here by the subclass setter.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The arguments fill the fields in order after the base class is set up.
   */
  protected ViewholderWineGlobalSearchCarouselItemMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardview,
      androidx.constraintlayout.widget.ConstraintLayout itemParentLayout,
      androidx.appcompat.widget.AppCompatTextView tvSeeall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.itemParentLayout = itemParentLayout;
    this.tvSeeall = tvSeeall;
  }

  /**
   * getDataModel returns null until a model is assigned.
   */
  public abstract void setDataModel(@Nullable com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel dataModel);

  @Nullable
  public com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel getDataModel() {
    return mDataModel;
  }

  /**
   * Clearing the listener with null is allowed.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Forwards with DataBindingUtil's default component.
   */
  @NonNull
  public static ViewholderWineGlobalSearchCarouselItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWineGlobalSearchCarouselItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates viewholder_wine_global_search_carousel_item_more and returns it typed, with no
    // cast.
    return ViewDataBinding.<ViewholderWineGlobalSearchCarouselItemMoreBinding>inflateInternal(inflater, R.layout.viewholder_wine_global_search_carousel_item_more, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWineGlobalSearchCarouselItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form: the root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWineGlobalSearchCarouselItemMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null root and false flag keep the new view unattached.
    return ViewDataBinding.<ViewholderWineGlobalSearchCarouselItemMoreBinding>inflateInternal(inflater, R.layout.viewholder_wine_global_search_carousel_item_more, null, false, component);
  }

  public static ViewholderWineGlobalSearchCarouselItemMoreBinding bind(@NonNull View view) {
    // view must be this layout's root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWineGlobalSearchCarouselItemMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result.
    return (ViewholderWineGlobalSearchCarouselItemMoreBinding)bind(component, view, R.layout.viewholder_wine_global_search_carousel_item_more);
  }
}
