/*
 * Exposes the layout's image view as ivColor and offers inflate and bind helpers that return this
 * binding type through the layout id and the default DataBindingComponent.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;

/**
 * Binding for item_vehicle_type_selection: its root image ivColor; no variables.
 */
public abstract class ItemVehicleTypeSelectionBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so it always refers to the view the concrete subclass
   * supplies.
   */
  @NonNull
  public final AppCompatImageView ivColor;

  protected ItemVehicleTypeSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
  }

  /**
   * Only the three-argument inflate exists here; root supplies layout parameters and is the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static ItemVehicleTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ItemVehicleTypeSelectionBinding>inflateInternal(inflater, R.layout.item_vehicle_type_selection, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemVehicleTypeSelectionBinding bind(@NonNull View view) {
    return (ItemVehicleTypeSelectionBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_vehicle_type_selection);
  }
}
