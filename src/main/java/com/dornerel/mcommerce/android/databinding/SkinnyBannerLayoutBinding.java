/*
 * Declares the typed binding for skinny_banner_layout. Eight public final fields expose the
 * banner's card, two images, a plain view, two header texts and two layout helpers. Three bindable
 * fields hold a Context, an AEMZoneUiModel and an OnClick listener. The setters are abstract, so a
 * subclass decides how each value reaches the views, while the getters return the last stored
 * value, or null until set. The static inflate and bind methods all resolve to
 * R.layout.skinny_banner_layout and use the default binding component when none is passed.
 */
package com.dornerel.mcommerce.android.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public abstract class SkinnyBannerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivAemCardBgImage;

  /**
   * Held as a plain View, so image-specific calls need a cast.
   */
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
   * A bindable Context supplied from outside. getContext returns this field, not the context of
   * the root view.
   */
  @Bindable
  protected Context mContext;

  @Bindable
  protected AEMZoneUiModel mSkinnyBannerModel;

  @Bindable
  protected OnClick mListener;

  /**
   * The two AppCompatImageView and two AppCompatTextView arguments are matched to fields only by
   * position, so swapping either pair would compile and cross them.
   */
  protected SkinnyBannerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ConstraintLayout container, Guideline guideline,
                                      AppCompatImageView ivAemCardBgImage, View ivAemCardBlurImage,
                                      CardView skinnyBanner, AppCompatImageView textPlate,
                                      AppCompatTextView tvAemCardHeader1, AppCompatTextView tvAemCardSubHeader1) {
    // _localFieldCount comes from the subclass and sets how many observables it can watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.guideline = guideline;
    this.ivAemCardBgImage = ivAemCardBgImage;
    this.ivAemCardBlurImage = ivAemCardBlurImage;
    this.skinnyBanner = skinnyBanner;
    this.textPlate = textPlate;
    this.tvAemCardHeader1 = tvAemCardHeader1;
    this.tvAemCardSubHeader1 = tvAemCardSubHeader1;
  }

  /**
   * Abstract, like the other two setters: storing the value and any rebind it causes are left to
   * the subclass.
   */
  public abstract void setContext(@Nullable Context Context);

  @Nullable
  public Context getContext() {
    return mContext;
  }

  public abstract void setSkinnyBannerModel(@Nullable AEMZoneUiModel SkinnyBannerModel);

  @Nullable
  public AEMZoneUiModel getSkinnyBannerModel() {
    return mSkinnyBannerModel;
  }

  public abstract void setListener(@Nullable OnClick Listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static SkinnyBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers can avoid the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkinnyBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<SkinnyBannerLayoutBinding>inflateInternal(inflater, R.layout.skinny_banner_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SkinnyBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SkinnyBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must place the returned root view itself.
    return ViewDataBinding.<SkinnyBannerLayoutBinding>inflateInternal(inflater, R.layout.skinny_banner_layout, null, false, component);
  }

  public static SkinnyBannerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SkinnyBannerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from skinny_banner_layout.
    return (SkinnyBannerLayoutBinding)bind(component, view, R.layout.skinny_banner_layout);
  }
}
