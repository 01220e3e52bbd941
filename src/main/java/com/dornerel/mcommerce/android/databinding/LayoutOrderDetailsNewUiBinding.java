/*
 * Declares the typed binding for layout_order_details_new_ui, which holds two ComposeView hosts,
 * an ImageView and two nested bindings for included layouts: LayoutOrderStatusMapSectionBinding
 * and LayoutOrderDetailsCartPreviewBinding. It has no variables, so callers reach content only
 * through these fields. Inflate and bind overloads use ViewDataBinding with this layout's resource
 * id and fall back to DataBindingUtil.getDefaultComponent() when no component is passed.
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
 * Binding for layout_order_details_new_ui.
 */
public abstract class LayoutOrderDetailsNewUiBinding extends ViewDataBinding {
  /**
   * ComposeView fields let callers set Compose content into this view tree; the binding itself
   * puts nothing in them.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView layoutBYOBTile;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView layoutBagPreference;

  /**
   * An included layout is exposed as its own binding rather than as a view, so its views and
   * variables are reached through this field.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutOrderStatusMapSectionBinding layoutMapStatus;

  @NonNull
  public final com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsCartPreviewBinding layoutOrderDetailsCartItems;

  @NonNull
  public final android.widget.ImageView podImage;

  /**
   * Stores the views and nested bindings the subclass located; the nested bindings arrive already
   * built for the included layouts.
   */
  protected LayoutOrderDetailsNewUiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView layoutBYOBTile,
      androidx.compose.ui.platform.ComposeView layoutBagPreference,
      com.dornerel.mcommerce.android.databinding.LayoutOrderStatusMapSectionBinding layoutMapStatus,
      com.dornerel.mcommerce.android.databinding.LayoutOrderDetailsCartPreviewBinding layoutOrderDetailsCartItems,
      android.widget.ImageView podImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBYOBTile = layoutBYOBTile;
    this.layoutBagPreference = layoutBagPreference;
    this.layoutMapStatus = layoutMapStatus;
    this.layoutOrderDetailsCartItems = layoutOrderDetailsCartItems;
    this.podImage = podImage;
  }

  @NonNull
  public static LayoutOrderDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflating this layout also inflates the two included layouts, whose bindings end up in
    // layoutMapStatus and layoutOrderDetailsCartItems.
    return ViewDataBinding.<LayoutOrderDetailsNewUiBinding>inflateInternal(inflater, R.layout.layout_order_details_new_ui, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOrderDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOrderDetailsNewUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutOrderDetailsNewUiBinding>inflateInternal(inflater, R.layout.layout_order_details_new_ui, null, false, component);
  }

  public static LayoutOrderDetailsNewUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOrderDetailsNewUiBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutOrderDetailsNewUiBinding)bind(component, view, R.layout.layout_order_details_new_ui);
  }
}
