/*
 * Typed binding for wellness_tag_single_item that holds one HealthClaimsAndAllergens model.
 * Callers inflate or bind through the static methods, which all reach ViewDataBinding with
 * R.layout.wellness_tag_single_item. They then hand the tag in with setModel, and the concrete
 * subclass turns it into the displayed text.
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
import com.dornerel.mcommerce.android.model.catalog.HealthClaimsAndAllergens;

/**
 * Binding for wellness_tag_single_item: one wellness tag ([mModel]) shown by name.
 */
public abstract class WellnessTagSingleItemBinding extends ViewDataBinding {
  @Bindable
  protected HealthClaimsAndAllergens mModel;

  protected WellnessTagSingleItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the concrete binding, which also marks the binding dirty and schedules a
   * rebind; assigning mModel directly would skip both.
   */
  public abstract void setModel(@Nullable HealthClaimsAndAllergens model);

  @Nullable
  public HealthClaimsAndAllergens getModel() {
    // Null until setModel is called, and again after setModel(null).
    return mModel;
  }

  @NonNull
  public static WellnessTagSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent(), which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WellnessTagSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WellnessTagSingleItemBinding>inflateInternal(inflater, R.layout.wellness_tag_single_item, root, attachToRoot, component);
  }

  @NonNull
  public static WellnessTagSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WellnessTagSingleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflate; the text stays empty until a model with a name is set and the binding
    // rebinds.
    return ViewDataBinding.<WellnessTagSingleItemBinding>inflateInternal(inflater, R.layout.wellness_tag_single_item, null, false, component);
  }

  public static WellnessTagSingleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WellnessTagSingleItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (WellnessTagSingleItemBinding)bind(component, view, R.layout.wellness_tag_single_item);
  }
}
