/*
 * Ties the viewholder_product_spotlight_carousel layout to typed fields for its header image and
 * text, the container and header layouts, a sponsored label and a RecyclerView of products. A
 * SpotlightUiModel and an OnClick listener are the bindable values; the getters return the stored
 * fields, and the abstract setters leave storing them to a subclass. Instances come from the
 * static inflate overloads, which create the layout, or from bind, which wraps an existing root
 * view. The overloads without a component pass DataBindingUtil's default to the deprecated ones,
 * which call the ViewDataBinding helpers with this layout's id.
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
 * Binding for viewholder_product_spotlight_carousel.
 */
public abstract class ViewholderProductSpotlightCarouselBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgProductHeader;

  @NonNull
  public final android.widget.RelativeLayout lytSpotlightContainer;

  @NonNull
  public final android.widget.LinearLayout lytSpotlightHeader;

  /**
   * Only the RecyclerView itself is held here; its adapter and layout manager are not set by this
   * binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvSpotlightProducts;

  /**
   * All six view fields are final and assigned in the constructor, so they never change after the
   * binding is built.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sponsoredLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvProductHeader;

  @Bindable
  protected com.gg.uma.feature.spotlight.ui.SpotlightUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The six views are taken in the same order as the fields they fill, and _localFieldCount goes
   * to ViewDataBinding unchanged.
   */
  protected ViewholderProductSpotlightCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView imgProductHeader,
      android.widget.RelativeLayout lytSpotlightContainer,
      android.widget.LinearLayout lytSpotlightHeader,
      androidx.recyclerview.widget.RecyclerView rvSpotlightProducts,
      androidx.appcompat.widget.AppCompatTextView sponsoredLabel,
      androidx.appcompat.widget.AppCompatTextView tvProductHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProductHeader = imgProductHeader;
    this.lytSpotlightContainer = lytSpotlightContainer;
    this.lytSpotlightHeader = lytSpotlightHeader;
    this.rvSpotlightProducts = rvSpotlightProducts;
    this.sponsoredLabel = sponsoredLabel;
    this.tvProductHeader = tvProductHeader;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.spotlight.ui.SpotlightUiModel model);

  @Nullable
  public com.gg.uma.feature.spotlight.ui.SpotlightUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderProductSpotlightCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless setDefaultComponent was
    // called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductSpotlightCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only supplies layout
    // parameters for the returned view.
    return ViewDataBinding.<ViewholderProductSpotlightCarouselBinding>inflateInternal(inflater, R.layout.viewholder_product_spotlight_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderProductSpotlightCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderProductSpotlightCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the returned root view is detached and has default layout parameters
    // until the caller adds it somewhere.
    return ViewDataBinding.<ViewholderProductSpotlightCarouselBinding>inflateInternal(inflater, R.layout.viewholder_product_spotlight_carousel, null, false, component);
  }

  public static ViewholderProductSpotlightCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderProductSpotlightCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // View must be the root of viewholder_product_spotlight_carousel, because the layout id
    // decides which binding is created before the cast.
    return (ViewholderProductSpotlightCarouselBinding)bind(component, view, R.layout.viewholder_product_spotlight_carousel);
  }
}
