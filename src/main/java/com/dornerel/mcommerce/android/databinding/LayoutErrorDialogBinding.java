/*
 * Declares the binding type for layout_error_dialog and gives direct handles to its title and
 * message text views and its positive and negative buttons. The subclass resolves those four views
 * from the inflated tree and hands them to the protected constructor, which stores each one in a
 * final field once. There are no variables, so any text or click listener goes onto these views
 * directly. The inflate and bind overloads that lack a component supply DataBindingUtil's default
 * one and forward to the overload that names this layout's resource id.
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
 * Binding for layout_error_dialog.
 */
public abstract class LayoutErrorDialogBinding extends ViewDataBinding {
  /**
   * Each field is final and set only in the constructor, so it keeps pointing at the view of the
   * tree this binding was built on.
   */
  @NonNull
  public final android.widget.Button btnNegative;

  @NonNull
  public final android.widget.Button btnPositive;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Views arrive in alphabetical order of field name, not in layout order, so a subclass must pass
   * each view in the slot that matches its role.
   */
  protected LayoutErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnNegative,
      android.widget.Button btnPositive,
      android.widget.TextView tvMessage,
      android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<LayoutErrorDialogBinding>inflateInternal(inflater, R.layout.layout_error_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the dialog's views detached, ready for the caller to place.
    return ViewDataBinding.<LayoutErrorDialogBinding>inflateInternal(inflater, R.layout.layout_error_dialog, null, false, component);
  }

  public static LayoutErrorDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutErrorDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of a tree inflated from layout_error_dialog.
    return (LayoutErrorDialogBinding)bind(component, view, R.layout.layout_error_dialog);
  }
}
