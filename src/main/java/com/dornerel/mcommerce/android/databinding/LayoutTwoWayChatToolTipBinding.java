/*
 * Gives callers typed ways to build a binding for layout_two_way_chat_tool_tip, either by
 * inflating the layout or by attaching to a view already inflated from it. Each overload without a
 * component argument fills in DataBindingUtil's default component and calls the overload that
 * takes one, which passes the layout id to ViewDataBinding; the concrete subclass supplies the
 * update logic.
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
 * Binding for layout_two_way_chat_tool_tip.
 */
public abstract class LayoutTwoWayChatToolTipBinding extends ViewDataBinding {
  /**
   * Takes no view fields because the layout exposes none beyond its root.
   */
  protected LayoutTwoWayChatToolTipBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTwoWayChatToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwoWayChatToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTwoWayChatToolTipBinding>inflateInternal(inflater, R.layout.layout_two_way_chat_tool_tip, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTwoWayChatToolTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwoWayChatToolTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<LayoutTwoWayChatToolTipBinding>inflateInternal(inflater, R.layout.layout_two_way_chat_tool_tip, null, false, component);
  }

  public static LayoutTwoWayChatToolTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTwoWayChatToolTipBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under this layout id and casts it to this type.
    return (LayoutTwoWayChatToolTipBinding)bind(component, view, R.layout.layout_two_way_chat_tool_tip);
  }
}
