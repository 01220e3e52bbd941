/*
 * Declares the binding for the item_vehicle_selection row: a color image, a color name text and
 * the surrounding layout. It has one bindable variable holding the row's
 * VehicleColorSelectorAdapter.VehicleProperties. The subclass implements setProperties so that a
 * new value schedules a rebind; getProperties returns the last value set, or null before any. Rows
 * come from the inflate overloads or bind, all tied to the item_vehicle_selection layout.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.adapter.VehicleColorSelectorAdapter;

public abstract class ItemVehicleSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivColor;

  @NonNull
  public final AppCompatTextView tvColorName;

  @NonNull
  public final LinearLayout vehicleColorLayout;

  /**
   * This holds the row data and is written only through setProperties, so that a rebind is
   * requested.
   */
  @Bindable
  protected VehicleColorSelectorAdapter.VehicleProperties mProperties;

  /**
   * _localFieldCount is the number of observed slots in the subclass; the views come from the
   * array it maps out of the inflated row.
   */
  protected ItemVehicleSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivColor, AppCompatTextView tvColorName,
      LinearLayout vehicleColorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
    this.tvColorName = tvColorName;
    this.vehicleColorLayout = vehicleColorLayout;
  }

  public abstract void setProperties(@Nullable VehicleColorSelectorAdapter.VehicleProperties properties);

  @Nullable
  public VehicleColorSelectorAdapter.VehicleProperties getProperties() {
    return mProperties;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleSelectionBinding>inflateInternal(inflater, R.layout.item_vehicle_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleSelectionBinding>inflateInternal(inflater, R.layout.item_vehicle_selection, null, false, component);
  }

  /**
   * The cast on the result holds only for a view inflated from item_vehicle_selection.
   */
  public static ItemVehicleSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVehicleSelectionBinding)bind(component, view, R.layout.item_vehicle_selection);
  }
}
