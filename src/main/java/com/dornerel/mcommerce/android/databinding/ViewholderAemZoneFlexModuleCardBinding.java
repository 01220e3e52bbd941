/*
 * Binds the card layout viewholder_aem_zone_flex_module_card. It holds five typed view references
 * (the card container, image frame, image and two text lines) and four bindable values: a click
 * listener, an image type string, a zone data model and a visibility flag. The setters are
 * abstract and implemented by the concrete subclass. The getters return the stored fields, which
 * are null until set. One card binding exists per card, so the flex module binding holds three
 * separate instances.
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
 * Binding for viewholder_aem_zone_flex_module_card.
 */
public abstract class ViewholderAemZoneFlexModuleCardBinding extends ViewDataBinding {
  /**
   * Final references set once in the constructor, so each binding stays tied to the card tree it
   * was made from.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clFlexModuleCard;

  @NonNull
  public final androidx.cardview.widget.CardView cvImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivImg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSubTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * A plain String. This class places no check on which values it may hold.
   */
  @Bindable
  protected java.lang.String mImageType;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mDataModel;

  /**
   * Boxed, so null (unset) differs from false.
   */
  @Bindable
  protected java.lang.Boolean mIsVisible;

  /**
   * Views must be passed in this order: container, image card, image, subtitle, title.
   */
  protected ViewholderAemZoneFlexModuleCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clFlexModuleCard,
      androidx.cardview.widget.CardView cvImg,
      androidx.appcompat.widget.AppCompatImageView ivImg,
      androidx.appcompat.widget.AppCompatTextView tvSubTitle,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFlexModuleCard = clFlexModuleCard;
    this.cvImg = cvImg;
    this.ivImg = ivImg;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setImageType(@Nullable java.lang.String imageType);

  @Nullable
  public java.lang.String getImageType() {
    return mImageType;
  }

  public abstract void setDataModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getDataModel() {
    return mDataModel;
  }

  public abstract void setIsVisible(@Nullable java.lang.Boolean isVisible);

  @Nullable
  public java.lang.Boolean getIsVisible() {
    return mIsVisible;
  }

  /**
   * Default-component form of the four-argument inflate.
   */
  @NonNull
  public static ViewholderAemZoneFlexModuleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that forwards the caller's component. With attachToRoot true, the card
   * tree is added to root.
   */
  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleCardBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the card with no parent and without attaching it.
   */
  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleCardBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_card, null, false, component);
  }

  /**
   * Wraps a card tree already inflated from this layout.
   */
  public static ViewholderAemZoneFlexModuleCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneFlexModuleCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderAemZoneFlexModuleCardBinding)bind(component, view, R.layout.viewholder_aem_zone_flex_module_card);
  }
}
