/*
 * Provides typed access to the viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg
 * layout. It exposes three nested card bindings and a ComposeView header, with an AEMZoneUiModel
 * and an OnClick listener as bindable variables. Instances come from the static inflate overloads,
 * which inflate that layout id, or from bind on an existing view of it. setModel and setListener
 * are left to a concrete subclass, which writes the protected fields that the getters read back.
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
 * Binding for viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg.
 */
public abstract class ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding extends ViewDataBinding {
  /**
   * Nested card binding; its own views live inside it, not on this class.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardOne;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardThree;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardTwo;

  /**
   * Header view hosting Compose content; this binding only holds the reference.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView sectionHeaderComposeView;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Takes the cards alphabetically (one, three, two). A subclass passing them in numeric order
   * would put the second card's view into cardThree.
   */
  protected ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardOne,
      com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardThree,
      com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardTwo,
      androidx.compose.ui.platform.ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getModel() {
    // Returns the field written by setModel, null if nothing has been set yet.
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    // Returns the stored listener, or null before setListener.
    return mListener;
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component. With attachToRoot false, root contributes only
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and delegates to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false attach mean the inflated view has no parent layout parameters.
    return ViewDataBinding.<ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg, null, false, component);
  }

  public static ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the base bind helper returns for this layout id.
    return (ViewholderAemZoneFlexModuleThreeMixedVerticalBlockLrgBinding)bind(component, view, R.layout.viewholder_aem_zone_flex_module_three_mixed_vertical_block_lrg);
  }
}
