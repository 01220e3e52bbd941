/*
 * Gives callers a typed way to inflate or bind the fragment_edit_cart_bottom_sheet layout. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * forwards to its deprecated twin, so the layout id is handed to ViewDataBinding in only two
 * places. The class declares no views or variables, so a binding of this type holds only the root
 * view. Because the class is abstract, the object returned is always an instance of a concrete
 * subclass.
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
 * Binding for fragment_edit_cart_bottom_sheet.
 */
public abstract class FragmentEditCartBottomSheetBinding extends ViewDataBinding {
  /**
   * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it.
   */
  protected FragmentEditCartBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEditCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was set through DataBindingUtil.setDefaultComponent, and
    // null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated root view; with
    // true, the view is also added to root, so root must then be non-null.
    return ViewDataBinding.<FragmentEditCartBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_edit_cart_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's own root layout params are not applied and the view stays
    // detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCartBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditCartBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_edit_cart_bottom_sheet, null, false, component);
  }

  public static FragmentEditCartBottomSheetBinding bind(@NonNull View view) {
    // The cast in the overload below assumes view is the root of an inflated
    // fragment_edit_cart_bottom_sheet.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditCartBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditCartBottomSheetBinding)bind(component, view, R.layout.fragment_edit_cart_bottom_sheet);
  }
}
