/*
 * Exposes a carousel section as two views, a CarouselView and a ComposeView for the section
 * header, with two variables: a MyKitchenCarouselUIModel and an OnClick listener. A caller gets an
 * instance from inflate or bind, then sets both variables through the abstract setters that a
 * subclass implements. The getters return the protected fields, null until set.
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
 * Binding for viewholder_mykitchen_carousel.
 */
public abstract class ViewholderMykitchenCarouselBinding extends ViewDataBinding {
  /**
   * A CarouselView, named like the ConstraintLayout field of ViewholderMykitchenCardBinding but of
   * a different type.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.carousel.CarouselView cvMyKitchen;

  /**
   * ComposeView hosts Compose UI inside this view hierarchy and draws nothing until its content is
   * set with setContent.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView sectionHeaderComposeView;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel mModel;

  /**
   * Only stored; nothing in this class calls the listener.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  protected ViewholderMykitchenCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.carousel.CarouselView cvMyKitchen,
      androidx.compose.ui.platform.ComposeView sectionHeaderComposeView) {
    // The two views have different types, so their argument order is checked by the compiler.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMyKitchen = cvMyKitchen;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCarouselUIModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderMykitchenCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMykitchenCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the section is added to root at once. A null root drops its XML
    // layout params.
    return ViewDataBinding.<ViewholderMykitchenCarouselBinding>inflateInternal(inflater, R.layout.viewholder_mykitchen_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMykitchenCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMykitchenCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ViewholderMykitchenCarouselBinding>inflateInternal(inflater, R.layout.viewholder_mykitchen_carousel, null, false, component);
  }

  public static ViewholderMykitchenCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMykitchenCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from this layout, or no binding of this type can be built.
    return (ViewholderMykitchenCarouselBinding)bind(component, view, R.layout.viewholder_mykitchen_carousel);
  }
}
