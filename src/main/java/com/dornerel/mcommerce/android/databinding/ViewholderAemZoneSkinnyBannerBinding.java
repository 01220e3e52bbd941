/*
 * Declares the view references and bindable variables for the skinny-banner zone row, with static
 * factories that inflate or attach the viewholder_aem_zone_skinny_banner layout. The constructor
 * receives the nine views already resolved and stores them in final fields. Three variables
 * (carousel mode, listener, banner model) are held in protected fields: getters read them here,
 * and the abstract setters leave the binding work to a subclass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemZoneSkinnyBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flSkinnyBanner;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivAemCardBgImage;

  @NonNull
  public final View ivAemCardBlurImage;

  @NonNull
  public final CardView skinnyBanner;

  @NonNull
  public final AppCompatImageView textPlate;

  @NonNull
  public final AppCompatTextView tvAemCardHeader1;

  @NonNull
  public final AppCompatTextView tvAemCardSubHeader1;

  /**
   * Nullable Boolean: an unset carousel mode is null until a setter assigns it.
   */
  @Bindable
  protected Boolean mCarouselMode;

  @Bindable
  protected OnClick mListener;

  @Bindable
  protected AEMZoneUiModel mSkinnyBannerModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; each view argument is stored in the
   * public final field of the same name.
   */
  protected ViewholderAemZoneSkinnyBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout container, FrameLayout flSkinnyBanner,
      Guideline guideline, AppCompatImageView ivAemCardBgImage, View ivAemCardBlurImage,
      CardView skinnyBanner, AppCompatImageView textPlate, AppCompatTextView tvAemCardHeader1,
      AppCompatTextView tvAemCardSubHeader1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.flSkinnyBanner = flSkinnyBanner;
    this.guideline = guideline;
    this.ivAemCardBgImage = ivAemCardBgImage;
    this.ivAemCardBlurImage = ivAemCardBlurImage;
    this.skinnyBanner = skinnyBanner;
    this.textPlate = textPlate;
    this.tvAemCardHeader1 = tvAemCardHeader1;
    this.tvAemCardSubHeader1 = tvAemCardSubHeader1;
  }

  /**
   * Subclasses must store the value in mCarouselMode so that getCarouselMode returns it.
   */
  public abstract void setCarouselMode(@Nullable Boolean carouselMode);

  @Nullable
  public Boolean getCarouselMode() {
    return mCarouselMode;
  }

  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  public abstract void setSkinnyBannerModel(@Nullable AEMZoneUiModel skinnyBannerModel);

  @Nullable
  public AEMZoneUiModel getSkinnyBannerModel() {
    return mSkinnyBannerModel;
  }

  @NonNull
  public static ViewholderAemZoneSkinnyBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component set through DataBindingUtil; it may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewholderAemZoneSkinnyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneSkinnyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All the inflate overloads end here or in the overload below. The cast relies on the layout
    // id mapping to a subclass of this type.
    return (ViewholderAemZoneSkinnyBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aem_zone_skinny_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneSkinnyBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the root view itself.
    return (ViewholderAemZoneSkinnyBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aem_zone_skinny_banner, null, false, component);
  }

  public static ViewholderAemZoneSkinnyBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneSkinnyBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to a view that is already inflated instead of creating a new one; the layout id
    // tells the library which binding type to build for that view.
    return (ViewholderAemZoneSkinnyBannerBinding)bind(component, view, R.layout.viewholder_aem_zone_skinny_banner);
  }
}
