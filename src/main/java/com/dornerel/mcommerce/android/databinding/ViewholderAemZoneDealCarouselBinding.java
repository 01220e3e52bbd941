/*
 * Declares the deal carousel row binding: three view fields, two bindable variables with getters,
 * and static factories for R.layout.viewholder_aem_zone_deal_carousel. Concrete setters come from
 * a subclass. Factory overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Inflating goes through inflateInternal and binding an existing view goes through bind, both with
 * the same layout id.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.carousel.CarouselView;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneDealCarouselBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clCarouselLayout;

  @NonNull
  public final CarouselView cvDashboardDeals;

  @NonNull
  public final ComposeView sectionHeaderComposeView;

  /**
   * Set by the subclass setters and returned unchanged by the getters below; null when never set.
   */
  @Bindable
  protected AEMZoneUiModel mAemZoneUiModel;

  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the subclass passes
   * 0.
   */
  protected ViewholderAemZoneDealCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clCarouselLayout, CarouselView cvDashboardDeals,
      ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCarouselLayout = clCarouselLayout;
    this.cvDashboardDeals = cvDashboardDeals;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  public abstract void setAemZoneUiModel(@Nullable AEMZoneUiModel aemZoneUiModel);

  @Nullable
  public AEMZoneUiModel getAemZoneUiModel() {
    return mAemZoneUiModel;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderAemZoneDealCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneDealCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneDealCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_deal_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneDealCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root is not attached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneDealCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneDealCarouselBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_deal_carousel, null, false, component);
  }

  public static ViewholderAemZoneDealCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneDealCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, since the result is cast to this binding type.
    return (ViewholderAemZoneDealCarouselBinding)bind(component, view, R.layout.viewholder_aem_zone_deal_carousel);
  }
}
