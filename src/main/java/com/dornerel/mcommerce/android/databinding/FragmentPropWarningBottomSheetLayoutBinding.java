/*
 * Declares the two views of the warning bottom sheet layout, a close icon and a message text,
 * which a subclass fills from the inflated tree; the layout has no variables. The inflate
 * overloads create the binding from the layout resource, and the bind overloads attach it to a
 * view already inflated from it. The plain forms pass DataBindingUtil's default component to the
 * deprecated ones, which take a component explicitly.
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
 * Binding for fragment_prop_warning_bottom_sheet_layout.
 */
public abstract class FragmentPropWarningBottomSheetLayoutBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; the subclass passes slot 1 here and slot 2 for
   * prop65MessageTv.
   */
  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView prop65MessageTv;

  protected FragmentPropWarningBottomSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivClose,
      android.widget.TextView prop65MessageTv) {
    // _localFieldCount is the subclass's observer slot count.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.prop65MessageTv = prop65MessageTv;
  }

  @NonNull
  public static FragmentPropWarningBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropWarningBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated view to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentPropWarningBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_prop_warning_bottom_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPropWarningBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPropWarningBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the inflated view comes back unattached.
    return ViewDataBinding.<FragmentPropWarningBottomSheetLayoutBinding>inflateInternal(inflater, R.layout.fragment_prop_warning_bottom_sheet_layout, null, false, component);
  }

  public static FragmentPropWarningBottomSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPropWarningBottomSheetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for this layout id on the view and casts it to this type.
    return (FragmentPropWarningBottomSheetLayoutBinding)bind(component, view, R.layout.fragment_prop_warning_bottom_sheet_layout);
  }
}
