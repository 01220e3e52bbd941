/*
 * Declares the binding for the viewholder_aem_dietary_medium_banner layout: a container, an action
 * button and two header texts. It also has three bindable variables: an AEM zone model, a dietary
 * banner content object and a click listener. The subclass implements the setters, while the
 * getters here return the last value stored in each protected field, or null before any set. The
 * static methods inflate the layout or bind an existing view, and the short forms delegate to the
 * deprecated ones with the default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel;
import com.gg.uma.feature.zones.viewholder.DietaryPrefMediumBannerContent;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderAemDietaryMediumBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cvMediumBannerDietary;

  @NonNull
  public final AppCompatButton dietaryActionBtn;

  @NonNull
  public final AppCompatTextView dietarySubHeader;

  @NonNull
  public final AppCompatTextView dietaryTitleHeader;

  /**
   * Written by the subclass's setModel and read back by getModel.
   */
  @Bindable
  protected AEMZoneUiModel mModel;

  /**
   * Written by the subclass's setContent and read back by getContent.
   */
  @Bindable
  protected DietaryPrefMediumBannerContent mContent;

  /**
   * Written by the subclass's setListener and read back by getListener.
   */
  @Bindable
  protected OnClick mListener;

  /**
   * The views arrive already found and cast, in this order: container, button, sub header, title
   * header.
   */
  protected ViewholderAemDietaryMediumBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cvMediumBannerDietary, AppCompatButton dietaryActionBtn,
      AppCompatTextView dietarySubHeader, AppCompatTextView dietaryTitleHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMediumBannerDietary = cvMediumBannerDietary;
    this.dietaryActionBtn = dietaryActionBtn;
    this.dietarySubHeader = dietarySubHeader;
    this.dietaryTitleHeader = dietaryTitleHeader;
  }

  /**
   * Implemented by the subclass; a null model is accepted.
   */
  public abstract void setModel(@Nullable AEMZoneUiModel model);

  @Nullable
  public AEMZoneUiModel getModel() {
    return mModel;
  }

  /**
   * Implemented by the subclass; a null content object is accepted.
   */
  public abstract void setContent(@Nullable DietaryPrefMediumBannerContent content);

  @Nullable
  public DietaryPrefMediumBannerContent getContent() {
    return mContent;
  }

  /**
   * Implemented by the subclass; a null listener is accepted.
   */
  public abstract void setListener(@Nullable OnClick listener);

  @Nullable
  public OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderAemDietaryMediumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemDietaryMediumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for inflation, and when attachToRoot is true the view is also added
    // to it.
    return ViewDataBinding.<ViewholderAemDietaryMediumBannerBinding>inflateInternal(inflater, R.layout.viewholder_aem_dietary_medium_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemDietaryMediumBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemDietaryMediumBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the view.
    return ViewDataBinding.<ViewholderAemDietaryMediumBannerBinding>inflateInternal(inflater, R.layout.viewholder_aem_dietary_medium_banner, null, false, component);
  }

  public static ViewholderAemDietaryMediumBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemDietaryMediumBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from viewholder_aem_dietary_medium_banner.
    return (ViewholderAemDietaryMediumBannerBinding)bind(component, view, R.layout.viewholder_aem_dietary_medium_banner);
  }
}
