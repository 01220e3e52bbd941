/*
 * Holds the views of the delivery_stores_error_item layout: a text view for the error message and
 * two ImageViews, named for an alert icon and a close icon. It also holds one bindable
 * AddDeliveryAddressViewModel. setViewModel is abstract, so a concrete subclass stores the view
 * model and schedules the views that depend on it for refresh, and getViewModel returns the last
 * value set. Instances come from inflate, which creates the tree, or from bind, which wraps an
 * existing one.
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
 * Binding for delivery_stores_error_item.
 */
public abstract class DeliveryStoresErrorItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView deliveryStoresErrorText;

  /**
   * Both icons are plain ImageView fields; since they share a type, the constructor argument order
   * decides which view lands in which field.
   */
  @NonNull
  public final android.widget.ImageView ivAlertIcon;

  @NonNull
  public final android.widget.ImageView ivCloseIcon;

  /**
   * Null until setViewModel runs, and written only by the subclass.
   */
  @Bindable
  protected com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel mViewModel;

  /**
   * Copies each view argument into the final field of the same name after the base class is set up
   * with the local field count.
   */
  protected DeliveryStoresErrorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView deliveryStoresErrorText,
      android.widget.ImageView ivAlertIcon,
      android.widget.ImageView ivCloseIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryStoresErrorText = deliveryStoresErrorText;
    this.ivAlertIcon = ivAlertIcon;
    this.ivCloseIcon = ivCloseIcon;
  }

  /**
   * Abstract; the subclass stores the view model and marks its dependent expressions for
   * rebinding. Null is accepted by the signature.
   */
  public abstract void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewModel);

  @Nullable
  public com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component, which may be null. With attachToRoot true the tree is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static DeliveryStoresErrorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; the other overloads reach this call path with
   * the default instead.
   */
  @NonNull
  @Deprecated
  public static DeliveryStoresErrorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DeliveryStoresErrorItemBinding>inflateInternal(inflater, R.layout.delivery_stores_error_item, root, attachToRoot, component);
  }

  @NonNull
  public static DeliveryStoresErrorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DeliveryStoresErrorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DeliveryStoresErrorItemBinding>inflateInternal(inflater, R.layout.delivery_stores_error_item, null, false, component);
  }

  public static DeliveryStoresErrorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view is the root of a delivery_stores_error_item tree.
   */
  @Deprecated
  public static DeliveryStoresErrorItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DeliveryStoresErrorItemBinding)bind(component, view, R.layout.delivery_stores_error_item);
  }
}
