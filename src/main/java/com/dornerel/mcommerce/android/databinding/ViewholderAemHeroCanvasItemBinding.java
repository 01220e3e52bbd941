/*
 * Inflates or attaches viewholder_aem_hero_canvas_item as this binding type and exposes nine parts
 * of the layout. These are a constraint layout, title and body text views, a guideline, a
 * call-to-action button, a nested LabelLayoutBinding, a banner image, a shimmer container and a
 * text plate image. Two bindable variables, an AEMZoneUiModel and an OnClick listener, are written
 * through abstract setters and read back through getters over protected fields. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the component overloads, which hand
 * the layout id to ViewDataBinding.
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
 * Binding for viewholder_aem_hero_canvas_item.
 */
public abstract class ViewholderAemHeroCanvasItemBinding extends ViewDataBinding {
  /**
   * Final references assigned once in the constructor; they never change afterwards.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clHeroCanvasBanner;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView heroCarouselBannerBody;

  /**
   * A Guideline is a ConstraintLayout helper that other views anchor to; it draws nothing.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline heroCarouselBannerDivider;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView heroCarouselBannerTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton heroCarouselCTAButton;

  /**
   * A binding rather than a view: the included layout's own binding object, so its views are
   * reached through its fields and its root through getRoot().
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LabelLayoutBinding includeLabels;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivHeroCarouselBannerImage;

  @NonNull
  public final com.dornerel.coreui.customviews.shimmerview.ShimmerContainer shimmerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView textPlate;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The arguments are stored in the fields of the same name, in declaration order, once the base
   * constructor has run.
   */
  protected ViewholderAemHeroCanvasItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clHeroCanvasBanner,
      androidx.appcompat.widget.AppCompatTextView heroCarouselBannerBody,
      androidx.constraintlayout.widget.Guideline heroCarouselBannerDivider,
      androidx.appcompat.widget.AppCompatTextView heroCarouselBannerTitle,
      androidx.appcompat.widget.AppCompatButton heroCarouselCTAButton,
      com.dornerel.mcommerce.android.databinding.LabelLayoutBinding includeLabels,
      androidx.appcompat.widget.AppCompatImageView ivHeroCarouselBannerImage,
      com.dornerel.coreui.customviews.shimmerview.ShimmerContainer shimmerView,
      androidx.appcompat.widget.AppCompatImageView textPlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeroCanvasBanner = clHeroCanvasBanner;
    this.heroCarouselBannerBody = heroCarouselBannerBody;
    this.heroCarouselBannerDivider = heroCarouselBannerDivider;
    this.heroCarouselBannerTitle = heroCarouselBannerTitle;
    this.heroCarouselCTAButton = heroCarouselCTAButton;
    this.includeLabels = includeLabels;
    this.ivHeroCarouselBannerImage = ivHeroCarouselBannerImage;
    this.shimmerView = shimmerView;
    this.textPlate = textPlate;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getModel() {
    // The last stored model, or null before setModel runs.
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    // The last stored listener, or null.
    return mListener;
  }

  @NonNull
  public static ViewholderAemHeroCanvasItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemHeroCanvasItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins root; with false it is returned detached.
    return ViewDataBinding.<ViewholderAemHeroCanvasItemBinding>inflateInternal(inflater, R.layout.viewholder_aem_hero_canvas_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemHeroCanvasItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemHeroCanvasItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent ViewGroup and returns the root unattached.
    return ViewDataBinding.<ViewholderAemHeroCanvasItemBinding>inflateInternal(inflater, R.layout.viewholder_aem_hero_canvas_item, null, false, component);
  }

  public static ViewholderAemHeroCanvasItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemHeroCanvasItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout; the cast relies on the layout id resolving to
    // this type.
    return (ViewholderAemHeroCanvasItemBinding)bind(component, view, R.layout.viewholder_aem_hero_canvas_item);
  }
}
