/*
 * Gives typed entry points for fragment_aisle_feedback, a layout with no exposed views or
 * variables. The inflate overloads all end in ViewDataBinding.inflateInternal with this layout id,
 * and the bind overloads all end in ViewDataBinding.bind with that id. Where no component is
 * supplied, DataBindingUtil.getDefaultComponent() fills in.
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
 * Binding for fragment_aisle_feedback.
 */
public abstract class FragmentAisleFeedbackBinding extends ViewDataBinding {
  /**
   * The count of observed fields is passed straight to the superclass.
   */
  protected FragmentAisleFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAisleFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless the app installed one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAisleFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return ViewDataBinding.<FragmentAisleFeedbackBinding>inflateInternal(inflater, R.layout.fragment_aisle_feedback, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAisleFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAisleFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The inflated root has no parent and is not attached; the caller must place it in a view
    // group.
    return ViewDataBinding.<FragmentAisleFeedbackBinding>inflateInternal(inflater, R.layout.fragment_aisle_feedback, null, false, component);
  }

  public static FragmentAisleFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAisleFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of fragment_aisle_feedback, since the result is cast to
    // this type.
    return (FragmentAisleFeedbackBinding)bind(component, view, R.layout.fragment_aisle_feedback);
  }
}
