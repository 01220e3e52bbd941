/*
 * Declares the typed surface of bottom_sheet_diverstiture_layout: three view fields, three
 * nullable String variables with getters, and the static inflate and bind factories. The setters
 * are abstract, so a subclass decides how a new value reaches the views. The getters return the
 * protected fields, which stay null until a setter or subclass assigns them. The constructor
 * receives the views already found in the inflated tree and stores them as final fields.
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
 * Binding for bottom_sheet_diverstiture_layout.
 */
public abstract class BottomSheetDiverstitureLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView legalDisclaimerTv;

  @Bindable
  protected java.lang.String mDialogHeaderStr;

  @Bindable
  protected java.lang.String mDialogBodyStr;

  @Bindable
  protected java.lang.String mButtonLabel;

  @NonNull
  public final android.widget.TextView goBackLinkTextView;

  @NonNull
  public final android.widget.Button continueCAndSButton;

  /**
   * legalDisclaimerTv and goBackLinkTextView are both TextViews, so swapping them at a call site
   * still compiles. The argument order must match the parameter order.
   */
  protected BottomSheetDiverstitureLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView legalDisclaimerTv,
      android.widget.TextView goBackLinkTextView,
      android.widget.Button continueCAndSButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueCAndSButton = continueCAndSButton;
    this.goBackLinkTextView = goBackLinkTextView;
    this.legalDisclaimerTv = legalDisclaimerTv;
  }

  /**
   * BottomSheetDiverstitureLayoutBindingImpl stores the value, sets its dirty bit and requests a
   * rebind.
   */
  public abstract void setDialogHeaderStr(@Nullable java.lang.String dialogHeaderStr);

  @Nullable
  public java.lang.String getDialogHeaderStr() {
    return mDialogHeaderStr;
  }

  public abstract void setDialogBodyStr(@Nullable java.lang.String dialogBodyStr);

  @Nullable
  public java.lang.String getDialogBodyStr() {
    return mDialogBodyStr;
  }

  public abstract void setButtonLabel(@Nullable java.lang.String buttonLabel);

  @Nullable
  public java.lang.String getButtonLabel() {
    return mButtonLabel;
  }

  @NonNull
  public static BottomSheetDiverstitureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. The new view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDiverstitureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDiverstitureLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_diverstiture_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetDiverstitureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetDiverstitureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetDiverstitureLayoutBinding>inflateInternal(inflater, R.layout.bottom_sheet_diverstiture_layout, null, false, component);
  }

  public static BottomSheetDiverstitureLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetDiverstitureLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetDiverstitureLayoutBinding)bind(component, view, R.layout.bottom_sheet_diverstiture_layout);
  }
}
