/*
 * Gives typed access to the amenity row layout: its icon view, its title view and one bindable
 * service model, plus static factories that either inflate that layout or wrap a view already
 * inflated from it. A caller gets an instance through inflate or bind and then calls
 * setServiceData. The concrete subclass copies the model into the two views on its next binding
 * pass.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.feature.storedetails.StoreServicesUiModel;
import com.dornerel.mcommerce.android.R;

public abstract class ViewholderServicesAmnetiesBinding extends ViewDataBinding {
  /**
   * Both view references are final and are assigned once in the constructor, so they point at the
   * same views for the whole life of the binding.
   */
  @NonNull
  public final AppCompatImageView ivAmnetiesIcon;

  @NonNull
  public final AppCompatTextView tvAmnetiesTitle;

  /**
   * Written by setServiceData in the subclass; it can be null, and getServiceData returns it as
   * is.
   */
  @Bindable
  protected StoreServicesUiModel mServiceData;

  protected ViewholderServicesAmnetiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivAmnetiesIcon, AppCompatTextView tvAmnetiesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAmnetiesIcon = ivAmnetiesIcon;
    this.tvAmnetiesTitle = tvAmnetiesTitle;
  }

  public abstract void setServiceData(@Nullable StoreServicesUiModel serviceData);

  @Nullable
  public StoreServicesUiModel getServiceData() {
    return mServiceData;
  }

  @NonNull
  public static ViewholderServicesAmnetiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice, adds the default binding component and defers
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderServicesAmnetiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderServicesAmnetiesBinding>inflateInternal(inflater, R.layout.viewholder_services_amneties, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderServicesAmnetiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderServicesAmnetiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new row is attached to no view group and the caller
    // must add its root view to a container.
    return ViewDataBinding.<ViewholderServicesAmnetiesBinding>inflateInternal(inflater, R.layout.viewholder_services_amneties, null, false, component);
  }

  public static ViewholderServicesAmnetiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderServicesAmnetiesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from the amenity layout, whose id is passed along with it; the
    // result is cast to this type.
    return (ViewholderServicesAmnetiesBinding)bind(component, view, R.layout.viewholder_services_amneties);
  }
}
