/*
 * Gives the bottom_sheet_create_or_edit_shopping_list layout typed entry points. The inflate
 * overloads create the view tree and its binding, and the bind overloads attach a binding to a
 * view that already exists. Overloads without a component argument look up
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, which pass the
 * layout id to ViewDataBinding.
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
 * Binding for bottom_sheet_create_or_edit_shopping_list.
 */
public abstract class BottomSheetCreateOrEditShoppingListBinding extends ViewDataBinding {
  /**
   * Exposes no views or variables, so subclasses only forward the component, root and local field
   * count.
   */
  protected BottomSheetCreateOrEditShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BottomSheetCreateOrEditShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCreateOrEditShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetCreateOrEditShoppingListBinding>inflateInternal(inflater, R.layout.bottom_sheet_create_or_edit_shopping_list, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetCreateOrEditShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetCreateOrEditShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back unattached.
    return ViewDataBinding.<BottomSheetCreateOrEditShoppingListBinding>inflateInternal(inflater, R.layout.bottom_sheet_create_or_edit_shopping_list, null, false, component);
  }

  public static BottomSheetCreateOrEditShoppingListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetCreateOrEditShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, and the cast narrows it to this class.
    return (BottomSheetCreateOrEditShoppingListBinding)bind(component, view, R.layout.bottom_sheet_create_or_edit_shopping_list);
  }
}
