/*
 * Exposes the views of the core_ui_carousel_layout layout as public final fields and holds one
 * bindable Carousel, which getCarousel returns and only the subclass's setCarousel writes. The
 * inflate and bind factories all end in ViewDataBinding.inflateInternal or bind with that layout
 * id. The overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overloads that take one. The subclass passes the views it locates into the
 * protected constructor in the order the fields are declared.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.carousel.model.Carousel;

public abstract class CoreUiCarouselLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView carouselList;

  @NonNull
  public final TextView carouselTitle;

  @NonNull
  public final ComposeView pdpSectionHeaderComposeView;

  @NonNull
  public final TextView pdpViewMore;

  @NonNull
  public final ConstraintLayout sectionHeaderPart;

  @NonNull
  public final TextView viewMore;

  /**
   * Holds the last value given to setCarousel, null until then; getCarousel hands back this same
   * reference.
   */
  @Bindable
  protected Carousel mCarousel;

  /**
   * Each view field is assigned once here and never changes afterwards; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected CoreUiCarouselLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView carouselList, TextView carouselTitle, ComposeView pdpSectionHeaderComposeView,
      TextView pdpViewMore, ConstraintLayout sectionHeaderPart, TextView viewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carouselList = carouselList;
    this.carouselTitle = carouselTitle;
    this.pdpSectionHeaderComposeView = pdpSectionHeaderComposeView;
    this.pdpViewMore = pdpViewMore;
    this.sectionHeaderPart = sectionHeaderPart;
    this.viewMore = viewMore;
  }

  public abstract void setCarousel(@Nullable Carousel carousel);

  @Nullable
  public Carousel getCarousel() {
    return mCarousel;
  }

  @NonNull
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned binding's root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CoreUiCarouselLayoutBinding>inflateInternal(inflater, R.layout.core_ui_carousel_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout_ attributes on the layout's root
    // element have no parent to apply to.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CoreUiCarouselLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CoreUiCarouselLayoutBinding>inflateInternal(inflater, R.layout.core_ui_carousel_layout, null, false, component);
  }

  public static CoreUiCarouselLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiCarouselLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from core_ui_carousel_layout.
    return (CoreUiCarouselLayoutBinding)bind(component, view, R.layout.core_ui_carousel_layout);
  }
}
