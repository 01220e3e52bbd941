/*
 * Typed access to the dialog_global_scan_tutorial layout, exposing two views by id: the btnGotIt
 * button and the ivClose image. The concrete subclass passes both to the constructor after looking
 * them up. Every inflate and bind overload reaches ViewDataBinding with
 * R.layout.dialog_global_scan_tutorial; the ones without a component supply
 * DataBindingUtil.getDefaultComponent() first.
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
 * Binding for dialog_global_scan_tutorial.
 */
public abstract class DialogGlobalScanTutorialBinding extends ViewDataBinding {
  /**
   * Set once from the constructor's btnGotIt argument and final afterwards.
   */
  @NonNull
  public final android.widget.Button btnGotIt;

  /**
   * Set once from the constructor's ivClose argument, so it always points to the same ImageView.
   */
  @NonNull
  public final android.widget.ImageView ivClose;

  protected DialogGlobalScanTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnGotIt,
      android.widget.ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.ivClose = ivClose;
  }

  @NonNull
  public static DialogGlobalScanTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGlobalScanTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id to ViewDataBinding; the returned subclass already holds both views.
    return ViewDataBinding.<DialogGlobalScanTutorialBinding>inflateInternal(inflater, R.layout.dialog_global_scan_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static DialogGlobalScanTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGlobalScanTutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and has no parent
    // layout params.
    return ViewDataBinding.<DialogGlobalScanTutorialBinding>inflateInternal(inflater, R.layout.dialog_global_scan_tutorial, null, false, component);
  }

  public static DialogGlobalScanTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGlobalScanTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of this layout; the library result is cast to this binding type.
    return (DialogGlobalScanTutorialBinding)bind(component, view, R.layout.dialog_global_scan_tutorial);
  }
}
