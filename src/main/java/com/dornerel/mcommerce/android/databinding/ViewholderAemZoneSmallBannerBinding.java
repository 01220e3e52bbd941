/*
 * Abstract binding type for the viewholder_aem_zone_small_banner layout. Its constructor receives
 * eight of the layout's references and keeps them as final fields; among them, labelSmallBanner is
 * the binding of an included label layout and shimmerView is a ShimmerContainer. Two bindable
 * variables, a zone model and a click listener, are stored by abstract setters and read back by
 * getters that return the protected fields. The static inflate and bind factories route through
 * ViewDataBinding, which returns the layout's concrete binding.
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
 * Binding for viewholder_aem_zone_small_banner.
 */
public abstract class ViewholderAemZoneSmallBannerBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null: it is assigned once by the constructor and kept
   * for the binding's life.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout container;

  @NonNull
  public final androidx.cardview.widget.CardView cvSmallBanner;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivAemCardBgImage;

  /**
   * This is a nested binding rather than a view; the label's own root and children are reached
   * through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LabelLayoutBinding labelSmallBanner;

  /**
   * The shimmer container is exposed so holder code can reach it directly; nothing here starts or
   * stops it.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.shimmerview.ShimmerContainer shimmerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAemCardHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAemCardSubHeader;

  /**
   * Null until setModel runs; getModel returns whatever was last stored, including null.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mModel;

  /**
   * Holds the listener last given to setListener; it is null until then.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * _localFieldCount is forwarded unchanged to ViewDataBinding, then the eight references are
   * stored in parameter order.
   */
  protected ViewholderAemZoneSmallBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout container,
      androidx.cardview.widget.CardView cvSmallBanner,
      androidx.constraintlayout.widget.Guideline guideline,
      androidx.appcompat.widget.AppCompatImageView ivAemCardBgImage,
      com.dornerel.mcommerce.android.databinding.LabelLayoutBinding labelSmallBanner,
      com.dornerel.coreui.customviews.shimmerview.ShimmerContainer shimmerView,
      androidx.appcompat.widget.AppCompatTextView tvAemCardHeader,
      androidx.appcompat.widget.AppCompatTextView tvAemCardSubHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.cvSmallBanner = cvSmallBanner;
    this.guideline = guideline;
    this.ivAemCardBgImage = ivAemCardBgImage;
    this.labelSmallBanner = labelSmallBanner;
    this.shimmerView = shimmerView;
    this.tvAemCardHeader = tvAemCardHeader;
    this.tvAemCardSubHeader = tvAemCardSubHeader;
  }

  /**
   * The setter is abstract so each concrete binding decides how a new model marks its views for
   * rebinding.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getModel() {
    return mModel;
  }

  /**
   * Abstract for the same reason as setModel; the field is written by the implementation.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderAemZoneSmallBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, which is null unless one was registered through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneSmallBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The library looks up the concrete binding for this layout and casts it to this type.
    return ViewDataBinding.<ViewholderAemZoneSmallBannerBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_small_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneSmallBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneSmallBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached, and the caller supplies its
    // container.
    return ViewDataBinding.<ViewholderAemZoneSmallBannerBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_small_banner, null, false, component);
  }

  public static ViewholderAemZoneSmallBannerBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneSmallBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderAemZoneSmallBannerBinding)bind(component, view, R.layout.viewholder_aem_zone_small_banner);
  }
}
