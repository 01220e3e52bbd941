/*
 * Binds fragment_email_selection_success, for which this type exposes no view fields and no
 * variables. It offers only the factories that inflate or bind the layout and return its concrete
 * subclass. Any view inside the layout must be reached through getRoot.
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
 * Binding for fragment_email_selection_success.
 */
public abstract class FragmentEmailSelectionSuccessBinding extends ViewDataBinding {
  /**
   * There are no views to store, so only the component, root and observable-field count go to
   * ViewDataBinding.
   */
  protected FragmentEmailSelectionSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEmailSelectionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailSelectionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout id and returns its binding, attaching to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentEmailSelectionSuccessBinding>inflateInternal(inflater, R.layout.fragment_email_selection_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailSelectionSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailSelectionSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach.
    return ViewDataBinding.<FragmentEmailSelectionSuccessBinding>inflateInternal(inflater, R.layout.fragment_email_selection_success, null, false, component);
  }

  public static FragmentEmailSelectionSuccessBinding bind(@NonNull View view) {
    // Binds an already inflated view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailSelectionSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmailSelectionSuccessBinding)bind(component, view, R.layout.fragment_email_selection_success);
  }
}
