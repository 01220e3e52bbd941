/*
 * Inflates or wraps the recommended-product card layout and exposes its seven views plus two
 * variables, a product model and a main-activity view model, through a ViewDataBinding base. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.layout_recommended_product_card, and every bind overload ends in ViewDataBinding.bind
 * with the same id. Both fall back to DataBindingUtil's default component when none is passed. A
 * concrete subclass supplies setProduct and setViewModel, and the getters here read back the
 * protected fields those setters fill.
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
 * Binding for layout_recommended_product_card.
 */
public abstract class LayoutRecommendedProductCardBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once, in the constructor, from the argument of the same
   * name, so a caller can keep the reference for the life of the binding.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnAdd;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView description;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView image;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout itemParentLayout;

  @NonNull
  public final com.dornerel.mcommerce.android.customviews.ProductPriceView price;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout recommendedLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sponsoredText;

  /**
   * Holds whatever the subclass's setProduct last stored; it stays null until that runs, and
   * getProduct returns it unchanged.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.model.ProductModel mProduct;

  /**
   * Filled the same way by setViewModel and read back by getViewModel; it is null before the first
   * call.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel mViewModel;

  protected LayoutRecommendedProductCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton btnAdd,
      androidx.appcompat.widget.AppCompatTextView description,
      androidx.appcompat.widget.AppCompatImageView image,
      androidx.constraintlayout.widget.ConstraintLayout itemParentLayout,
      com.dornerel.mcommerce.android.customviews.ProductPriceView price,
      androidx.constraintlayout.widget.ConstraintLayout recommendedLayout,
      androidx.appcompat.widget.AppCompatTextView sponsoredText) {
    // The base receives the component, the root view and the count of observed local fields before
    // the view references are copied in.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.description = description;
    this.image = image;
    this.itemParentLayout = itemParentLayout;
    this.price = price;
    this.recommendedLayout = recommendedLayout;
    this.sponsoredText = sponsoredText;
  }

  /**
   * The concrete binding implements this, and it must write mProduct for getProduct to reflect the
   * new value.
   */
  public abstract void setProduct(@Nullable com.dornerel.mcommerce.android.model.ProductModel product);

  @Nullable
  public com.dornerel.mcommerce.android.model.ProductModel getProduct() {
    return mProduct;
  }

  /**
   * Like setProduct, the implementation must store into mViewModel, because getViewModel reads
   * only that field.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutRecommendedProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component makes this call build the card exactly as the deprecated
    // four-argument overload would with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendedProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the card with root as parent, adds it to root only when
    // attachToRoot is true, and returns the binding for the new view tree.
    return ViewDataBinding.<LayoutRecommendedProductCardBinding>inflateInternal(inflater, R.layout.layout_recommended_product_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecommendedProductCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root view to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRecommendedProductCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with false means the view stays detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<LayoutRecommendedProductCardBinding>inflateInternal(inflater, R.layout.layout_recommended_product_card, null, false, component);
  }

  public static LayoutRecommendedProductCardBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendedProductCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must come from layout_recommended_product_card.
    return (LayoutRecommendedProductCardBinding)bind(component, view, R.layout.layout_recommended_product_card);
  }
}
