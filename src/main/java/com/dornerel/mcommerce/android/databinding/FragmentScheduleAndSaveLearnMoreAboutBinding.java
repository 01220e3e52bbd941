/*
 * Offers the same inflate and bind entry points for fragment_schedule_and_save_learn_more_about,
 * with overloads that either supply the default component or take one explicitly. Each chain ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id, and the
 * library picks the concrete binding class. No views or variables are declared here.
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
 * Binding for fragment_schedule_and_save_learn_more_about.
 */
public abstract class FragmentScheduleAndSaveLearnMoreAboutBinding extends ViewDataBinding {
  protected FragmentScheduleAndSaveLearnMoreAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentScheduleAndSaveLearnMoreAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed Object but the library casts it to DataBindingComponent, so any other
   * non-null type fails at runtime; with attachToRoot true the view is added to root, yet the
   * binding, not the parent, is returned.
   */
  @NonNull
  @Deprecated
  public static FragmentScheduleAndSaveLearnMoreAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleAndSaveLearnMoreAboutBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_learn_more_about, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduleAndSaveLearnMoreAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduleAndSaveLearnMoreAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduleAndSaveLearnMoreAboutBinding>inflateInternal(inflater, R.layout.fragment_schedule_and_save_learn_more_about, null, false, component);
  }

  public static FragmentScheduleAndSaveLearnMoreAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduleAndSaveLearnMoreAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of this layout; the library's result is cast down to
    // this class.
    return (FragmentScheduleAndSaveLearnMoreAboutBinding)bind(component, view, R.layout.fragment_schedule_and_save_learn_more_about);
  }
}
