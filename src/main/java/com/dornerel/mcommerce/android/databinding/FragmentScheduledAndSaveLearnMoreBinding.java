/*
 * Supplies inflate and bind for fragment_scheduled_and_save_learn_more, a layout whose binding
 * exposes no views or variables. The convenience overloads fetch the default component and call
 * the component-taking overloads, which pass this layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The library then returns the concrete class registered for the layout.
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
 * Binding for fragment_scheduled_and_save_learn_more.
 */
public abstract class FragmentScheduledAndSaveLearnMoreBinding extends ViewDataBinding {
  /**
   * The field count goes to ViewDataBinding, which allocates that many observer slots; zero leaves
   * none.
   */
  protected FragmentScheduledAndSaveLearnMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentScheduledAndSaveLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduledAndSaveLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout name reads "scheduled", unlike the schedule_and_save family, so the id passed
    // here must stay fragment_scheduled_and_save_learn_more.
    return ViewDataBinding.<FragmentScheduledAndSaveLearnMoreBinding>inflateInternal(inflater, R.layout.fragment_scheduled_and_save_learn_more, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScheduledAndSaveLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScheduledAndSaveLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentScheduledAndSaveLearnMoreBinding>inflateInternal(inflater, R.layout.fragment_scheduled_and_save_learn_more, null, false, component);
  }

  public static FragmentScheduledAndSaveLearnMoreBinding bind(@NonNull View view) {
    // The default component is read on each call and may be null, which the library accepts.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScheduledAndSaveLearnMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScheduledAndSaveLearnMoreBinding)bind(component, view, R.layout.fragment_scheduled_and_save_learn_more);
  }
}
