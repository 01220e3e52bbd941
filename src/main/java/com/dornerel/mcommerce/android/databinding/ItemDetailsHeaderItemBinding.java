/*
 * Defines the binding for item_details_header_item: one final AppCompatTextView field and a
 * nullable ItemDetailsHeaderItemModel. The concrete binding supplies the view through the
 * constructor and implements setModel, and getModel reads the protected field. The static inflate
 * overloads inflate the layout and bind wraps an existing view, with the no-component overloads
 * forwarding DataBindingUtil's default component.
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
 * Binding for item_details_header_item.
 */
public abstract class ItemDetailsHeaderItemBinding extends ViewDataBinding {
  /**
   * Set once from the constructor argument, so it refers to the same view for the binding's whole
   * life.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView headerTitle;

  /**
   * Written by the concrete binding's setModel, and null until a model is set.
   */
  @Bindable
  protected com.gg.uma.feature.itemdetails.uimodel.ItemDetailsHeaderItemModel mModel;

  /**
   * The header view is handed in by the concrete binding after it maps the layout.
   */
  protected ItemDetailsHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
  }

  /**
   * Implemented by the concrete binding for this layout.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.itemdetails.uimodel.ItemDetailsHeaderItemModel model);

  @Nullable
  public com.gg.uma.feature.itemdetails.uimodel.ItemDetailsHeaderItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static ItemDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the new view to root only when attachToRoot is true, and returns its binding.
    return ViewDataBinding.<ItemDetailsHeaderItemBinding>inflateInternal(inflater, R.layout.item_details_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the caller must add the returned view.
    return ViewDataBinding.<ItemDetailsHeaderItemBinding>inflateInternal(inflater, R.layout.item_details_header_item, null, false, component);
  }

  public static ItemDetailsHeaderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDetailsHeaderItemBinding)bind(component, view, R.layout.item_details_header_item);
  }
}
