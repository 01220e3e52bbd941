/*
 * Exposes the layout_order_status_map_section binding together with its one named view, the
 * ConstraintLayout with id new_order_status_map_layout. The constructor receives that view from
 * the implementation and keeps it in a final field. The static inflate and bind overloads pass
 * this layout id to ViewDataBinding, using DataBindingUtil.getDefaultComponent() when the caller
 * gives no component.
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
 * Binding for layout_order_status_map_section.
 */
public abstract class LayoutOrderStatusMapSectionBinding extends ViewDataBinding {
  /**
   * Assigned once from the constructor argument; callers may use it directly after inflate or bind
   * returns.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout newOrderStatusMapLayout;

  protected LayoutOrderStatusMapSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout newOrderStatusMapLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view comes from slot 1 of the array that mapBindings filled, cast in the
    // implementation's constructor.
    this.newOrderStatusMapLayout = newOrderStatusMapLayout;
  }

  @NonNull
  public static LayoutOrderStatusMapSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderStatusMapSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with every inflate overload here, the returned binding already holds
    // newOrderStatusMapLayout.
    return ViewDataBinding.<LayoutOrderStatusMapSectionBinding>inflateInternal(inflater, R.layout.layout_order_status_map_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderStatusMapSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderStatusMapSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderStatusMapSectionBinding>inflateInternal(inflater, R.layout.layout_order_status_map_section, null, false, component);
  }

  public static LayoutOrderStatusMapSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderStatusMapSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, where the ConstraintLayout field
    // can be filled.
    return (LayoutOrderStatusMapSectionBinding)bind(component, view, R.layout.layout_order_status_map_section);
  }
}
