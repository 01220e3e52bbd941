/*
 * Binds one product card in a wine search carousel: a card with an image, a description, a
 * ProductPriceView and an average-rating text. It has four nullable variables: a ProductModel, an
 * OnClick listener, a WineShopProductUiModel and a MainActivityViewModel. The inflate overloads
 * build the views from viewholder_wine_global_search_carousel_item, and bind wraps an existing
 * root. Both go through ViewDataBinding, which creates the subclass that implements the abstract
 * setters. The getters here just return the protected fields.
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
 * Binding for viewholder_wine_global_search_carousel_item.
 */
public abstract class ViewholderWineGlobalSearchCarouselItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once by the constructor. Callers use these fields
   * directly instead of looking views up by id.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardview;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView description;

  /**
   * A ConstraintLayout Barrier: it positions siblings and draws nothing.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier imageBarrier;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemParentLayout;

  /**
   * price is a project-specific ProductPriceView rather than a plain text view, so code that sets
   * prices must work through its own API.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.customviews.ProductPriceView price;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView productImageNewDesign;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAvgRating;

  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  /**
   * The listener may be null, and getListener returns exactly what was last stored.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The data model sits beside mProduct as a separate variable; neither one is derived from the
   * other in this class.
   */
  @Bindable
  protected com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel mDataModel;

  /**
   * This type carries a MainActivityViewModel, unlike the weekly-savings binding, which uses
   * WeeklyAdDealsViewModel.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  /**
   * The view arguments are matched by position to the fields, and _localFieldCount goes to the
   * base class.
   */
  protected ViewholderWineGlobalSearchCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.cardview.widget.CardView cardview,
      androidx.appcompat.widget.AppCompatTextView description,
      androidx.constraintlayout.widget.Barrier imageBarrier,
      androidx.constraintlayout.widget.ConstraintLayout itemParentLayout,
      com.dornerel.mcommerce.android.customviews.ProductPriceView price,
      androidx.appcompat.widget.AppCompatImageView productImageNewDesign,
      androidx.appcompat.widget.AppCompatTextView tvAvgRating) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.description = description;
    this.imageBarrier = imageBarrier;
    this.itemParentLayout = itemParentLayout;
    this.price = price;
    this.productImageNewDesign = productImageNewDesign;
    this.tvAvgRating = tvAvgRating;
  }

  /**
   * Abstract; getProduct reads mProduct, which stays null until it is assigned.
   */
  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  /**
   * The setter accepts null, which clears the click handler variable.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * The same pattern: an abstract setter and a getter that reads the field.
   */
  public abstract void setDataModel(@Nullable com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel dataModel);

  @Nullable
  public com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel getDataModel() {
    return mDataModel;
  }

  /**
   * The view model is nullable like the other variables.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default component; when root is non-null it supplies the layout params.
   */
  @NonNull
  public static ViewholderWineGlobalSearchCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWineGlobalSearchCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what gets inflated and which binding comes back.
    return ViewDataBinding.<ViewholderWineGlobalSearchCarouselItemBinding>inflateInternal(inflater, R.layout.viewholder_wine_global_search_carousel_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderWineGlobalSearchCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderWineGlobalSearchCarouselItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is inflated detached, using null and false.
    return ViewDataBinding.<ViewholderWineGlobalSearchCarouselItemBinding>inflateInternal(inflater, R.layout.viewholder_wine_global_search_carousel_item, null, false, component);
  }

  /**
   * Only valid on the root of this carousel item layout.
   */
  public static ViewholderWineGlobalSearchCarouselItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderWineGlobalSearchCarouselItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result to this binding type.
    return (ViewholderWineGlobalSearchCarouselItemBinding)bind(component, view, R.layout.viewholder_wine_global_search_carousel_item);
  }
}
