/*
 * Exposes the viewholder_aem_zone_flex_module_two_equal_horizontal layout: a LinearLayout
 * container and two nested FlexModuleTwoEqualHorizontalAemCardBinding cards. Unlike the
 * single-model bindings, it carries separate left and right AEMZoneUiModel variables plus one
 * shared OnClick listener. Instances come from the static inflate overloads or from bind on an
 * existing view. A concrete subclass implements the three setters, storing each value into its own
 * protected field, which the matching getter returns.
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
 * Binding for viewholder_aem_zone_flex_module_two_equal_horizontal.
 */
public abstract class ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding extends ViewDataBinding {
  /**
   * The LinearLayout exposed directly so code can reach it without a lookup.
   */
  @NonNull
  public final android.widget.LinearLayout flexModuleTwoEqualHorizontalContainer;

  /**
   * The left and right fields are separate instances of the same card binding type, so each card's
   * views are reached through its own nested binding.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBinding flexModuleTwoEqualHorizontalLeftCard;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBinding flexModuleTwoEqualHorizontalRightCard;

  /**
   * Independent of mLeftModel: setting one model leaves the other unchanged, and each stays null
   * until its own setter runs.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mRightModel;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mLeftModel;

  /**
   * A single listener field shared by both cards, unlike the two per-side models.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Parameters follow the container, left card, right card order; a subclass swapping the two card
   * arguments would bind the left field to the right view.
   */
  protected ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout flexModuleTwoEqualHorizontalContainer,
      com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBinding flexModuleTwoEqualHorizontalLeftCard,
      com.dornerel.mcommerce.android.databinding.FlexModuleTwoEqualHorizontalAemCardBinding flexModuleTwoEqualHorizontalRightCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flexModuleTwoEqualHorizontalContainer = flexModuleTwoEqualHorizontalContainer;
    this.flexModuleTwoEqualHorizontalLeftCard = flexModuleTwoEqualHorizontalLeftCard;
    this.flexModuleTwoEqualHorizontalRightCard = flexModuleTwoEqualHorizontalRightCard;
  }

  public abstract void setRightModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel rightModel);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getRightModel() {
    // Returns only the right-hand model, null until setRightModel has stored one.
    return mRightModel;
  }

  public abstract void setLeftModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel leftModel);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getLeftModel() {
    // Returns the left-hand model, or null before setLeftModel.
    return mLeftModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    // Returns the one listener both sides share, or null.
    return mListener;
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component; attachToRoot decides whether the new view is
    // added to root or only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach leave the inflated view without parent layout parameters.
    return ViewDataBinding.<ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal, null, false, component);
  }

  public static ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding returned for this layout id to this type.
    return (ViewholderAemZoneFlexModuleTwoEqualHorizontalBinding)bind(component, view, R.layout.viewholder_aem_zone_flex_module_two_equal_horizontal);
  }
}
