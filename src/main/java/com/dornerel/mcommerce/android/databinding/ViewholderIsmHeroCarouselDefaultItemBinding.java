/*
 * Gives typed access to the five identified views of viewholder_ism_hero_carousel_default_item and
 * holds one bindable variable, a DefaultIsmHeroCarousalUIModel. Instances come from the static
 * inflate overloads, which send the layout id to ViewDataBinding.inflateInternal, or from bind,
 * for a view already inflated. The object returned is a concrete subclass, because this class is
 * abstract and leaves setModel to it. getModel only reads mModel, so it returns null until
 * setModel has stored a model.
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
 * Binding for viewholder_ism_hero_carousel_default_item.
 */
public abstract class ViewholderIsmHeroCarouselDefaultItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout defaultCarouselItem;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView defaultImage;

  /**
   * A Guideline draws nothing and only anchors constraints; it appears as a field because it has
   * an id in the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline heroCarouselBannerDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView title;

  @Bindable
  protected com.gg.uma.feature.ism.ui.DefaultIsmHeroCarousalUIModel mModel;

  /**
   * Stores each view once; the fields are final, so a binding stays tied to the views of the
   * single layout instance it was built for.
   */
  protected ViewholderIsmHeroCarouselDefaultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout defaultCarouselItem,
      androidx.appcompat.widget.AppCompatImageView defaultImage,
      androidx.constraintlayout.widget.Guideline heroCarouselBannerDivider,
      androidx.appcompat.widget.AppCompatTextView subTitle,
      androidx.appcompat.widget.AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultCarouselItem = defaultCarouselItem;
    this.defaultImage = defaultImage;
    this.heroCarouselBannerDivider = heroCarouselBannerDivider;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.ism.ui.DefaultIsmHeroCarousalUIModel model);

  @Nullable
  public com.gg.uma.feature.ism.ui.DefaultIsmHeroCarousalUIModel getModel() {
    return mModel;
  }

  /**
   * Passes the default DataBindingComponent from DataBindingUtil; with attachToRoot false, root
   * only lends layout parameters.
   */
  @NonNull
  public static ViewholderIsmHeroCarouselDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIsmHeroCarouselDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderIsmHeroCarouselDefaultItemBinding>inflateInternal(inflater, R.layout.viewholder_ism_hero_carousel_default_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderIsmHeroCarouselDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderIsmHeroCarouselDefaultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderIsmHeroCarouselDefaultItemBinding>inflateInternal(inflater, R.layout.viewholder_ism_hero_carousel_default_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, again with the default component.
   */
  public static ViewholderIsmHeroCarouselDefaultItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderIsmHeroCarouselDefaultItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderIsmHeroCarouselDefaultItemBinding)bind(component, view, R.layout.viewholder_ism_hero_carousel_default_item);
  }
}
