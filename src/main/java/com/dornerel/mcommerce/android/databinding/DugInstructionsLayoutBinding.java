/*
 * Declares the binding type for dug_instructions_layout, which exposes no views and no variables
 * and only offers ways to obtain a binding. Inflate overloads without a component pass the default
 * component on to the deprecated ones, which inflate this layout through inflateInternal. bind
 * wraps a view already inflated from it.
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
 * Binding for dug_instructions_layout.
 */
public abstract class DugInstructionsLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields tracked; DugInstructionsLayoutBindingImpl
   * passes 0.
   */
  protected DugInstructionsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DugInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DugInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DugInstructionsLayoutBinding>inflateInternal(inflater, R.layout.dug_instructions_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DugInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DugInstructionsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns a detached view with no parent layout parameters.
    return ViewDataBinding.<DugInstructionsLayoutBinding>inflateInternal(inflater, R.layout.dug_instructions_layout, null, false, component);
  }

  public static DugInstructionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DugInstructionsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for this layout to this type.
    return (DugInstructionsLayoutBinding)bind(component, view, R.layout.dug_instructions_layout);
  }
}
