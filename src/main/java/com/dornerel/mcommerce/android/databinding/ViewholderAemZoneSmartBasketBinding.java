/*
 * Gives typed access to the viewholder_aem_zone_smart_basket layout: one ComposeView and one
 * AEMZoneUiModel variable. Every static factory passes this layout's resource id to
 * ViewDataBinding's inflateInternal or bind, and the result comes back cast to this abstract type,
 * so callers never name the concrete subclass. The model goes in only through the abstract
 * setModel, which a subclass implements, and getModel reads back the protected field.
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
 * Binding for viewholder_aem_zone_smart_basket.
 */
public abstract class ViewholderAemZoneSmartBasketBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it names the same ComposeView for the binding's
   * whole life.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView smartBasketComposeView;

  /**
   * Nothing in this class writes the field, so getModel returns null until a subclass stores a
   * model.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mModel;

  protected ViewholderAemZoneSmartBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView smartBasketComposeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.smartBasketComposeView = smartBasketComposeView;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getModel() {
    return mModel;
  }

  @NonNull
  public static ViewholderAemZoneSmartBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneSmartBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneSmartBasketBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_smart_basket, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAemZoneSmartBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAemZoneSmartBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAemZoneSmartBasketBinding>inflateInternal(inflater, R.layout.viewholder_aem_zone_smart_basket, null, false, component);
  }

  public static ViewholderAemZoneSmartBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAemZoneSmartBasketBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderAemZoneSmartBasketBinding)bind(component, view, R.layout.viewholder_aem_zone_smart_basket);
  }
}
