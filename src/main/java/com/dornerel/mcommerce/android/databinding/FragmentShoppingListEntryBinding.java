/*
 * Abstract binding for fragment_shopping_list_entry, whose only id'd view is a ComposeView held in
 * a final field; it declares no variables. The static inflate and bind overloads default to
 * DataBindingUtil's default component. They pass the layout id to ViewDataBinding, which creates
 * or finds the binding.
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
 * Binding for fragment_shopping_list_entry.
 */
public abstract class FragmentShoppingListEntryBinding extends ViewDataBinding {
  /**
   * The single host for the screen's Compose content; the concrete binding fills it from slot 1 of
   * its bindings array.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView shoppingListEntryView;

  protected FragmentShoppingListEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView shoppingListEntryView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shoppingListEntryView = shoppingListEntryView;
  }

  @NonNull
  public static FragmentShoppingListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A null root means no parent layout params; attachToRoot true adds the inflated view to root.
    return ViewDataBinding.<FragmentShoppingListEntryBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingListEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to apply layout params.
    return ViewDataBinding.<FragmentShoppingListEntryBinding>inflateInternal(inflater, R.layout.fragment_shopping_list_entry, null, false, component);
  }

  public static FragmentShoppingListEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingListEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by this layout id for a view already inflated from it.
    return (FragmentShoppingListEntryBinding)bind(component, view, R.layout.fragment_shopping_list_entry);
  }
}
