/*
 * Binding for viewholder_cart_items_image_preview that exposes its RecyclerView and TextView as
 * final fields and holds one bindable Boolean, isAnyItemUnavailable. The subclass fills the fields
 * from the views it maps by id and implements the setter. The getter here reads the stored value
 * back. Inflate and bind overloads create or attach the binding through ViewDataBinding and
 * DataBindingUtil.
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
 * Binding for viewholder_cart_items_image_preview.
 */
public abstract class ViewholderCartItemsImagePreviewBinding extends ViewDataBinding {
  /**
   * Non-null because the view carries an id in the layout and is located by that id when the
   * binding is built.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvCartPreviewIcons;

  @NonNull
  public final android.widget.TextView tvDifference;

  @Bindable
  protected java.lang.Boolean mIsAnyItemUnavailable;

  /**
   * The views arrive already found, so each field is assigned once here and never looked up again.
   */
  protected ViewholderCartItemsImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView rvCartPreviewIcons,
      android.widget.TextView tvDifference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCartPreviewIcons = rvCartPreviewIcons;
    this.tvDifference = tvDifference;
  }

  /**
   * Left to the subclass, which stores the value, flags the change and requests a rebind.
   */
  public abstract void setIsAnyItemUnavailable(@Nullable java.lang.Boolean isAnyItemUnavailable);

  @Nullable
  public java.lang.Boolean getIsAnyItemUnavailable() {
    return mIsAnyItemUnavailable;
  }

  @NonNull
  public static ViewholderCartItemsImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemsImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCartItemsImagePreviewBinding>inflateInternal(inflater, R.layout.viewholder_cart_items_image_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCartItemsImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCartItemsImagePreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent: the root is inflated without parent layout parameters.
    return ViewDataBinding.<ViewholderCartItemsImagePreviewBinding>inflateInternal(inflater, R.layout.viewholder_cart_items_image_preview, null, false, component);
  }

  public static ViewholderCartItemsImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCartItemsImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast needs the view to have been inflated from viewholder_cart_items_image_preview.
    return (ViewholderCartItemsImagePreviewBinding)bind(component, view, R.layout.viewholder_cart_items_image_preview);
  }
}
