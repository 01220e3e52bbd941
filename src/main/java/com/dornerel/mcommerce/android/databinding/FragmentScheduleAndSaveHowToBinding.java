/*
 * Provides typed inflation and binding for the fragment_schedule_and_save_how_to layout. Every
 * static entry point ends in one of two ViewDataBinding helpers, inflateInternal or bind, keyed by
 * that layout id, and the library returns the concrete subclass for it. The class declares no
 * views or variables, so an instance holds only the root view and the library's rebind state.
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
 * Binding for fragment_schedule_and_save_how_to.
 */
public abstract class FragmentScheduleAndSaveHowToBinding extends ViewDataBinding {
  /**
   * The local field count sizes the library's table of observed fields; passing zero means no
   * observable is watched.
   */
  protected FragmentScheduleAndSaveHowToBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentScheduleAndSaveHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleAndSaveHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleAndSaveHowToBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_how_to, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleAndSaveHowToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleAndSaveHowToBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach set to false, the root view comes back detached and without
    // layout params taken from a parent.
    return ViewDataBinding.<FragmentScheduleAndSaveHowToBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_how_to, null, false, component);
  }

  public static FragmentScheduleAndSaveHowToBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleAndSaveHowToBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScheduleAndSaveHowToBinding)bind(component, view, R.layout.fragment_schedule_and_save_how_to);
  }
}
