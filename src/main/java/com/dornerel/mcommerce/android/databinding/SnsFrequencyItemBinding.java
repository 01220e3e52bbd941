/*
 * Abstract binding for sns_frequency_item that adds no fields or variables to ViewDataBinding. The
 * static inflate overloads route to ViewDataBinding.inflateInternal with
 * R.layout.sns_frequency_item and the bind overloads to ViewDataBinding.bind. The overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for sns_frequency_item.
 */
public abstract class SnsFrequencyItemBinding extends ViewDataBinding {
  /**
   * The observed-slot count comes from the concrete subclass and is passed straight up.
   */
  protected SnsFrequencyItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * If attachToRoot is false, root only provides layout parameters and the view is not added to
   * it.
   */
  @NonNull
  public static SnsFrequencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnsFrequencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SnsFrequencyItemBinding>inflateInternal(inflater, R.layout.sns_frequency_item, root, attachToRoot, component);
  }

  /**
   * Equivalent to passing a null parent and false, so the view is left detached.
   */
  @NonNull
  public static SnsFrequencyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SnsFrequencyItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SnsFrequencyItemBinding>inflateInternal(inflater, R.layout.sns_frequency_item, null, false, component);
  }

  public static SnsFrequencyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from sns_frequency_item, because the result of bind is cast to this
   * type.
   */
  @Deprecated
  public static SnsFrequencyItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (SnsFrequencyItemBinding)bind(component, view, R.layout.sns_frequency_item);
  }
}
