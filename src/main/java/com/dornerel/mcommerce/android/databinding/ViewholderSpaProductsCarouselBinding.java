/*
 * Holds typed references to the four views of the viewholder_spa_products_carousel layout and one
 * bindable click listener. It also offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Every factory ends in a ViewDataBinding helper keyed
 * by R.layout.viewholder_spa_products_carousel, and the overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). The listener setter is abstract, so a concrete
 * subclass decides how a new listener reaches the views; the getter only returns the stored field.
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
 * Binding for viewholder_spa_products_carousel.
 */
public abstract class ViewholderSpaProductsCarouselBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSpaProducts;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView spaTvViewAll;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHeader;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mClickListener;

  /**
   * Each view argument is stored in a final field, so a binding keeps the same view objects for
   * its whole life; _localFieldCount passes unchanged to the superclass.
   */
  protected ViewholderSpaProductsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clRoot,
      androidx.recyclerview.widget.RecyclerView rvSpaProducts,
      androidx.appcompat.widget.AppCompatTextView spaTvViewAll,
      androidx.appcompat.widget.AppCompatTextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.rvSpaProducts = rvSpaProducts;
    this.spaTvViewAll = spaTvViewAll;
    this.tvHeader = tvHeader;
  }

  public abstract void setClickListener(@Nullable com.gg.uma.base.listener.OnClick clickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot true the new tree is added to root, as with LayoutInflater; with false, root
   * only supplies layout parameters, which suits adapters that add the item view themselves.
   */
  @NonNull
  public static ViewholderSpaProductsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSpaProductsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSpaProductsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_spa_products_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderSpaProductsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderSpaProductsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderSpaProductsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_spa_products_carousel, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, and
   * casts the result to this type.
   */
  public static ViewholderSpaProductsCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderSpaProductsCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderSpaProductsCarouselBinding)bind(component, view, R.layout.viewholder_spa_products_carousel);
  }
}
