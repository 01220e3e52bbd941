/*
 * Gives typed entry points for the error_email_exist_dialog_fragment layout, which declares no
 * variables and no id'd views, so the class holds no state of its own. The inflate overloads
 * create a new view tree and the bind overloads wrap one that already exists; each short overload
 * adds DataBindingUtil's default component and delegates to its longer sibling, ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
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
 * Binding for error_email_exist_dialog_fragment.
 */
public abstract class ErrorEmailExistDialogFragmentBinding extends ViewDataBinding {
  /**
   * Forwards the component, root and field count to ViewDataBinding unchanged; the implementing
   * class passes 0.
   */
  protected ErrorEmailExistDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ErrorEmailExistDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorEmailExistDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only lends layout
    // parameters and may be null.
    return ViewDataBinding.<ErrorEmailExistDialogFragmentBinding>inflateInternal(inflater, R.layout.error_email_exist_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorEmailExistDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorEmailExistDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached root with no parent layout parameters.
    return ViewDataBinding.<ErrorEmailExistDialogFragmentBinding>inflateInternal(inflater, R.layout.error_email_exist_dialog_fragment, null, false, component);
  }

  public static ErrorEmailExistDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorEmailExistDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated error_email_exist_dialog_fragment,
    // since binding is chosen by that layout id.
    return (ErrorEmailExistDialogFragmentBinding)bind(component, view, R.layout.error_email_exist_dialog_fragment);
  }
}
