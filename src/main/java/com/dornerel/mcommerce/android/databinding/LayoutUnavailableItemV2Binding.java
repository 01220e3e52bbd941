/*
 * Typed entry point for layout_unavailable_item_v2: it exposes the item name TextView and an
 * UnavailableItem model variable. The static overloads inflate the layout or bind an existing
 * view, defaulting the component and passing the layout id to ViewDataBinding; the concrete
 * subclass fills the TextView field and, when the model changes, writes the item's name into it.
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
 * Binding for layout_unavailable_item_v2.
 */
public abstract class LayoutUnavailableItemV2Binding extends ViewDataBinding {
  /**
   * Found through the layout's id map; the subclass writes the model's name here on each binding
   * pass.
   */
  @NonNull
  public final android.widget.TextView tvUnavailableItemName;

  @Bindable
  protected com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem mModel;

  /**
   * Receives the name view from the subclass, which takes it from slot 1 of the mapped bindings.
   */
  protected LayoutUnavailableItemV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvUnavailableItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUnavailableItemName = tvUnavailableItemName;
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind, so the name view updates
   * on a later pass, not at once.
   */
  public abstract void setModel(@Nullable com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem model);

  @Nullable
  public com.dornerel.mcommerce.android.model.fulfilment.UnavailableItem getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutUnavailableItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnavailableItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUnavailableItemV2Binding>inflateInternal(inflater, R.layout.layout_unavailable_item_v2, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUnavailableItemV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnavailableItemV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutUnavailableItemV2Binding>inflateInternal(inflater, R.layout.layout_unavailable_item_v2, null, false, component);
  }

  public static LayoutUnavailableItemV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUnavailableItemV2Binding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUnavailableItemV2Binding)bind(component, view, R.layout.layout_unavailable_item_v2);
  }
}
