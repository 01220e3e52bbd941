/*
 * Exposes the banner carousel and the Compose section header of
 * viewholder_aem_zone_banner_carousel, plus one bindable zone model. Instances come from the
 * inflate factories, which create a new view tree, or from bind, which wraps a tree already built.
 * On both paths the library creates the concrete subclass, which passes the two views to this
 * constructor and implements setModel.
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
 * Binding for viewholder_aem_zone_banner_carousel.
 */
public abstract class ViewholderAemZoneBannerCarouselBinding extends ViewDataBinding {
  /**
   * Final view references, set once in the constructor from the views the subclass found.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.carousel.CarouselView cvBanner;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView sectionHeaderComposeView;

  /**
   * Null until the setModel implementation stores a value. getModel returns it exactly as stored.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mModel;

  /**
   * Views arrive in the order carousel, then header.
   */
  protected ViewholderAemZoneBannerCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.carousel.CarouselView cvBanner,
      androidx.compose.ui.platform.ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvBanner = cvBanner;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getModel() {
    return mModel;
  }

  /**
   * Default-component shortcut for the four-argument overload.
   */
  @NonNull
  public static ViewholderAemZoneBannerCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated. It forwards the caller's component straight to inflateInternal with this
   * layout's id, and when attachToRoot is true the tree is added to root.
   */
  @NonNull
  @Deprecated
  public static ViewholderAemZoneBannerCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneBannerCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_banner_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneBannerCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with a null parent and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static ViewholderAemZoneBannerCarouselBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneBannerCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_banner_carousel, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout.
   */
  public static ViewholderAemZoneBannerCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneBannerCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderAemZoneBannerCarouselBinding)bind(component, view, R.layout.viewholder_aem_zone_banner_carousel);
  }
}
