/*
 * Provides typed inflate and bind entry points for the scancodes_item layout and exposes its
 * ComposeView as a public field. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the component forms. Those hand R.layout.scancodes_item
 * to ViewDataBinding.inflateInternal or to the base bind. The concrete subclass fills composeView
 * through the protected constructor.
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
 * Binding for scancodes_item.
 */
public abstract class ScancodesItemBinding extends ViewDataBinding {
  /**
   * Assigned once from the view the subclass passes in, and final, so it cannot be replaced
   * afterwards.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  protected ScancodesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ScancodesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScancodesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScancodesItemBinding>inflateInternal(inflater, R.layout.scancodes_item, root, attachToRoot, component);
  }

  @NonNull
  public static ScancodesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ScancodesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ScancodesItemBinding>inflateInternal(inflater, R.layout.scancodes_item, null, false, component);
  }

  public static ScancodesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScancodesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for R.layout.scancodes_item to this type.
    return (ScancodesItemBinding)bind(component, view, R.layout.scancodes_item);
  }
}
