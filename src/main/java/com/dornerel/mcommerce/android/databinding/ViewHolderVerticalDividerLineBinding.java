/*
 * Inflates or attaches view_holder_vertical_divider_line as this binding type, with no view fields
 * and no variables beyond the root returned by getRoot. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated component overloads. Those hand
 * R.layout.view_holder_vertical_divider_line to ViewDataBinding so the layout id picks the
 * concrete binding.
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
 * Binding for view_holder_vertical_divider_line.
 */
public abstract class ViewHolderVerticalDividerLineBinding extends ViewDataBinding {
  /**
   * Receives no views because none are kept; _localFieldCount counts the observable fields the
   * base class watches.
   */
  protected ViewHolderVerticalDividerLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewHolderVerticalDividerLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderVerticalDividerLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root; otherwise it is returned detached.
    return ViewDataBinding.<ViewHolderVerticalDividerLineBinding>inflateInternal(inflater, R.layout.view_holder_vertical_divider_line, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHolderVerticalDividerLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHolderVerticalDividerLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a ViewGroup.
    return ViewDataBinding.<ViewHolderVerticalDividerLineBinding>inflateInternal(inflater, R.layout.view_holder_vertical_divider_line, null, false, component);
  }

  public static ViewHolderVerticalDividerLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHolderVerticalDividerLineBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view of this layout rather than inflating a new one; the cast requires the
    // layout to map to this type.
    return (ViewHolderVerticalDividerLineBinding)bind(component, view, R.layout.view_holder_vertical_divider_line);
  }
}
