/*
 * Declares the view fields and bindable variables for the ultra-skinny banner layout, plus the
 * static factories that create a binding for it. A subclass passes in the seven views from the
 * layout through the constructor and must implement setAemZoneUiModel and setListener; the getters
 * return whatever is stored in the protected fields. Every inflate and bind overload ends in
 * ViewDataBinding with the same layout resource, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.coreui.customviews.shimmerview.ShimmerContainer;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneUltraSkinnyBannerGoogleBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvUltraSkinnyBannerGoogle;

  @NonNull
  public final AppCompatImageView imgBanner;

  @NonNull
  public final AppCompatTextView mdCtaText;

  @NonNull
  public final LinearLayout mdLinearLayout;

  @NonNull
  public final AppCompatTextView mdTitle;

  @NonNull
  public final ShimmerContainer shimmerView;

  @NonNull
  public final AppCompatTextView sponsoredLabel;

  /**
   * The field is protected so the implementing subclass can store it; getAemZoneUiModel returns it
   * as it is, possibly null.
   */
  @Bindable
  protected AEMZoneUiModel mAemZoneUiModel;

  @Bindable
  protected OnClick mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the view references
   * are final and set only here.
   */
  protected ViewholderAemZoneUltraSkinnyBannerGoogleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvUltraSkinnyBannerGoogle, AppCompatImageView imgBanner,
      AppCompatTextView mdCtaText, LinearLayout mdLinearLayout, AppCompatTextView mdTitle,
      ShimmerContainer shimmerView, AppCompatTextView sponsoredLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvUltraSkinnyBannerGoogle = cvUltraSkinnyBannerGoogle;
    this.imgBanner = imgBanner;
    this.mdCtaText = mdCtaText;
    this.mdLinearLayout = mdLinearLayout;
    this.mdTitle = mdTitle;
    this.shimmerView = shimmerView;
    this.sponsoredLabel = sponsoredLabel;
  }

  public abstract void setAemZoneUiModel(@Nullable AEMZoneUiModel aemZoneUiModel);

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public AEMZoneUiModel getAemZoneUiModel() {
    return mAemZoneUiModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderAemZoneUltraSkinnyBannerGoogleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneUltraSkinnyBannerGoogleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding; when attachToParent is false,
    // the parent only supplies layout params.
    return ViewDataBinding.<ViewholderAemZoneUltraSkinnyBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_ultra_skinny_banner_google, parent, attachToParent, component);
  }

  @NonNull
  public static ViewholderAemZoneUltraSkinnyBannerGoogleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneUltraSkinnyBannerGoogleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<ViewholderAemZoneUltraSkinnyBannerGoogleBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_ultra_skinny_banner_google, null, false, component);
  }

  @NonNull
  public static ViewholderAemZoneUltraSkinnyBannerGoogleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneUltraSkinnyBannerGoogleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view was inflated from this
    // layout.
    return (ViewholderAemZoneUltraSkinnyBannerGoogleBinding)bind(component, view, R.layout.viewholder_aem_zone_ultra_skinny_banner_google);
  }
}
