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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.dornerel.mcommerce.android.R;

/**
 * This class holds all the bindings from viewholder_aem_zone_medium_banner.xml
 */
public abstract class ViewholderAemZoneMediumBannerBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ConstraintLayout container;
  @NonNull
  public final CardView cvMediumBanner;
  @NonNull
  public final FrameLayout flMediumBanner;
  @NonNull
  public final Guideline guideline;
  @NonNull
  public final AppCompatImageView ivAemCardBgImage;
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ivAemCardBlurImage;
  /**
   * This holds the binding of the included label layout, not a view.
   */
  @NonNull
  public final LabelLayoutBinding labelMediumBanner;
  @NonNull
  public final ComposeView priceBugCv;
  @NonNull
  public final AppCompatImageView textPlate;
  @NonNull
  public final AppCompatTextView tvAemCardHeader;
  @NonNull
  public final AppCompatTextView tvAemCardHeaderBottom;
  @NonNull
  public final AppCompatTextView tvAemCardOpenApp;
  @NonNull
  public final AppCompatTextView tvAemCardSubHeader;
  @NonNull
  public final AppCompatTextView tvAemCardSubHeaderBottom;
  // variables
  @Bindable
  protected AEMZoneUiModel mModel;
  @Bindable
  protected OnClick mListener;
  /**
   * A boxed Boolean, so it can be null as well as true or false. getIsCarouselMode returns it
   * unchanged.
   */
  @Bindable
  protected Boolean mIsCarouselMode;

  /**
   *
   * @param bindingComponent The bindings.
   * @param root The root view.
   * @param localFieldCount The number of fields.
   */
  protected ViewholderAemZoneMediumBannerBinding(@Nullable Object bindingComponent, @NonNull
      View root, int localFieldCount, @NonNull ConstraintLayout container, @NonNull CardView
      cvMediumBanner, @NonNull FrameLayout flMediumBanner, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivAemCardBgImage, @NonNull View ivAemCardBlurImage, @NonNull
      LabelLayoutBinding labelMediumBanner, @NonNull ComposeView priceBugCv, @NonNull
      AppCompatImageView textPlate, @NonNull AppCompatTextView tvAemCardHeader, @NonNull
      AppCompatTextView tvAemCardHeaderBottom, @NonNull AppCompatTextView tvAemCardOpenApp,
      @NonNull AppCompatTextView tvAemCardSubHeader, @NonNull AppCompatTextView
      tvAemCardSubHeaderBottom) {
    // Each field is final and is assigned exactly once, here.
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.cvMediumBanner = cvMediumBanner;
    this.flMediumBanner = flMediumBanner;
    this.guideline = guideline;
    this.ivAemCardBgImage = ivAemCardBgImage;
    this.ivAemCardBlurImage = ivAemCardBlurImage;
    this.labelMediumBanner = labelMediumBanner;
    this.priceBugCv = priceBugCv;
    this.textPlate = textPlate;
    this.tvAemCardHeader = tvAemCardHeader;
    this.tvAemCardHeaderBottom = tvAemCardHeaderBottom;
    this.tvAemCardOpenApp = tvAemCardOpenApp;
    this.tvAemCardSubHeader = tvAemCardSubHeader;
    this.tvAemCardSubHeaderBottom = tvAemCardSubHeaderBottom;
  }

// getters and setters

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @Nullable
  public Boolean getIsCarouselMode() {
    return mIsCarouselMode;
  }

  /**
   * Only the setters are abstract; the getters return whatever was last stored in the protected
   * fields.
   */
  public abstract void setModel(@Nullable AEMZoneUiModel model);

  public abstract void setListener(@Nullable OnClick listener);

  public abstract void setIsCarouselMode(@Nullable Boolean isCarouselMode);

  // inflate methods
  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent ViewGroup on which the binding layout will inflate.
   * @param attachToParent Whether the inflated view is attached to {@code parent}.
   * @return The ViewholderAemZoneMediumBannerBinding to be used in code or associate with a
   * ViewGroup.
   */
  @NonNull
  public static ViewholderAemZoneMediumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default DataBindingComponent, which is null unless one was set.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @param parent The parent ViewGroup on which the binding layout will inflate.
   * @param attachToParent Whether the inflated view is attached to {@code parent}.
   * @param bindingComponent The DataBindingComponent or null.
   * @return The ViewholderAemZoneMediumBannerBinding to be used in code or associate with a
   * ViewGroup.
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewholderAemZoneMediumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // The cast relies on viewholder_aem_zone_medium_banner producing this binding type.
    return (ViewholderAemZoneMediumBannerBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.viewholder_aem_zone_medium_banner, parent, attachToParent, bindingComponent);
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @return The ViewholderAemZoneMediumBannerBinding to be used in code or associate with a
   * ViewGroup.
   */
  @NonNull
  public static ViewholderAemZoneMediumBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return The ViewholderAemZoneMediumBannerBinding to be used in code or associate with a
   * ViewGroup.
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewholderAemZoneMediumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
      // Inflates with no parent and unattached, so the root's layout params from XML are not
      // applied.
      return (ViewholderAemZoneMediumBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_aem_zone_medium_banner, null, false, bindingComponent);
  }

// static bind methods

  /**
   * @param view The root view.
   * @return A binding instance to be associated with the given view.
   */
  @NonNull
  public static ViewholderAemZoneMediumBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The root view.
   * @param bindingComponent The DataBindingComponent or null.
   * @return A binding instance to be associated with the given view.
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ViewholderAemZoneMediumBannerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of viewholder_aem_zone_medium_banner, since the result is cast to
    // this binding type.
    return (ViewholderAemZoneMediumBannerBinding)bind(bindingComponent, view, R.layout.viewholder_aem_zone_medium_banner);
  }

}
