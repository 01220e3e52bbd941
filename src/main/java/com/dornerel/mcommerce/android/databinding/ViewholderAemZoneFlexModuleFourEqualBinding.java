/*
 * Gives typed access to the viewholder_aem_zone_flex_module_four_equal layout: four nested card
 * bindings and a ComposeView section header, plus the AEMZoneUiModel and OnClick listener the
 * layout is bound to. An instance comes from one of the static inflate overloads, which inflate
 * R.layout.viewholder_aem_zone_flex_module_four_equal, or from bind on a view already inflated
 * from that layout. Callers then supply data through setModel and setListener. Those setter bodies
 * live in a concrete subclass, and the getters read back the protected fields that subclass
 * writes.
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
 * Binding for viewholder_aem_zone_flex_module_four_equal.
 */
public abstract class ViewholderAemZoneFlexModuleFourEqualBinding extends ViewDataBinding {
  /**
   * Each card field holds its own ViewholderAemZoneFlexModuleCardBinding, so a card's inner views
   * are reached through that nested binding rather than directly on this class.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardFour;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardOne;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardThree;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardTwo;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView sectionHeaderComposeView;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The card arguments arrive in alphabetical name order (four, one, three, two), not numeric
   * order. A subclass must pass them in exactly that sequence or the cards end up swapped. The
   * local field count goes straight to ViewDataBinding.
   */
  protected ViewholderAemZoneFlexModuleFourEqualBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardFour,
      com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardOne,
      com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardThree,
      com.dornerel.mcommerce.android.databinding.ViewholderAemZoneFlexModuleCardBinding cardTwo,
      androidx.compose.ui.platform.ComposeView sectionHeaderComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFour = cardFour;
    this.cardOne = cardOne;
    this.cardThree = cardThree;
    this.cardTwo = cardTwo;
    this.sectionHeaderComposeView = sectionHeaderComposeView;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getModel() {
    // Returns the model last stored by the subclass setter, or null if none was set.
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleFourEqualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil. With attachToRoot true, the inflated
    // view is added to root; with false, root only lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleFourEqualBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneFlexModuleFourEqualBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_four_equal, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneFlexModuleFourEqualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneFlexModuleFourEqualBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false are passed, so the inflated root gets no layout parameters from any
    // parent.
    return ViewDataBinding.<ViewholderAemZoneFlexModuleFourEqualBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_flex_module_four_equal, null, false, component);
  }

  public static ViewholderAemZoneFlexModuleFourEqualBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneFlexModuleFourEqualBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the ViewDataBinding bind helper returns the base type; the layout
    // id tells that helper which layout's binding to create for the view.
    return (ViewholderAemZoneFlexModuleFourEqualBinding)bind(component, view, R.layout.viewholder_aem_zone_flex_module_four_equal);
  }
}
