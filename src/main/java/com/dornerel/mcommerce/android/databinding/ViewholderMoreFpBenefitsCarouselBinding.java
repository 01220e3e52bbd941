/*
 * Binding for the viewholder_more_fp_benefits_carousel layout, exposing a CarouselView and a text
 * view as final fields. It also holds three bindable variables: a MoreFPBenefitsCarouselUiModel, a
 * boxed position and an item click listener. A concrete subclass passes in the mapped views and
 * implements the three setters, and the getters here return the stored fields. Overloads without a
 * component argument use DataBindingUtil's default component and hand this layout's id to
 * ViewDataBinding.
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
 * Binding for viewholder_more_fp_benefits_carousel.
 */
public abstract class ViewholderMoreFpBenefitsCarouselBinding extends ViewDataBinding {
  /**
   * Both views are set once in the constructor and marked non-null.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.carousel.CarouselView cvFreshPassBenefitsCarousel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView textViewFPBenefits;

  @Bindable
  protected com.gg.uma.feature.member.uimodel.MoreFPBenefitsCarouselUiModel mModel;

  /**
   * Boxed, so getPosition() is null until a position is stored, and unboxing it then throws
   * NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Null until a listener is stored.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mItemClickListener;

  protected ViewholderMoreFpBenefitsCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.carousel.CarouselView cvFreshPassBenefitsCarousel,
      androidx.appcompat.widget.AppCompatTextView textViewFPBenefits) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFreshPassBenefitsCarousel = cvFreshPassBenefitsCarousel;
    this.textViewFPBenefits = textViewFPBenefits;
  }

  /**
   * Abstract: the concrete binding defines what setting a model does; getModel returns mModel as
   * stored.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.member.uimodel.MoreFPBenefitsCarouselUiModel model);

  @Nullable
  public com.gg.uma.feature.member.uimodel.MoreFPBenefitsCarouselUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  /**
   * Same contract as the other setters: nullable and implemented by the concrete binding.
   */
  public abstract void setItemClickListener(@Nullable com.gg.uma.base.listener.OnClick itemClickListener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getItemClickListener() {
    return mItemClickListener;
  }

  @NonNull
  public static ViewholderMoreFpBenefitsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMoreFpBenefitsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root gives layout params and, with attachToRoot true, becomes the parent.
    return ViewDataBinding.<ViewholderMoreFpBenefitsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_more_fp_benefits_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMoreFpBenefitsCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMoreFpBenefitsCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so no container layout params.
    return ViewDataBinding.<ViewholderMoreFpBenefitsCarouselBinding>inflateInternal(inflater, R.layout.viewholder_more_fp_benefits_carousel, null, false, component);
  }

  public static ViewholderMoreFpBenefitsCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMoreFpBenefitsCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding to this layout's type.
    return (ViewholderMoreFpBenefitsCarouselBinding)bind(component, view, R.layout.viewholder_more_fp_benefits_carousel);
  }
}
