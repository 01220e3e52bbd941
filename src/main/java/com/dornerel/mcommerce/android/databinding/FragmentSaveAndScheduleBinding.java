/*
 * Gives typed access to the fragment_save_and_schedule layout through static inflate and bind
 * methods that return a binding of this type. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the ones that take one. Those hand the layout id to
 * ViewDataBinding, which returns the matching concrete binding. The class declares no view fields
 * or variables of its own.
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
 * Binding for fragment_save_and_schedule.
 */
public abstract class FragmentSaveAndScheduleBinding extends ViewDataBinding {
  /**
   * Passes the component, the root view and the number of observed local fields straight to
   * ViewDataBinding; the subclass supplies that number.
   */
  protected FragmentSaveAndScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentSaveAndScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveAndScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSaveAndScheduleBinding>inflateInternal(inflater, R.layout.fragment_save_and_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSaveAndScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSaveAndScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated detached (a null root and attachToRoot false), so the
    // caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<FragmentSaveAndScheduleBinding>inflateInternal(inflater, R.layout.fragment_save_and_schedule, null, false, component);
  }

  public static FragmentSaveAndScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSaveAndScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only while the view was inflated from this same layout id.
    return (FragmentSaveAndScheduleBinding)bind(component, view, R.layout.fragment_save_and_schedule);
  }
}
