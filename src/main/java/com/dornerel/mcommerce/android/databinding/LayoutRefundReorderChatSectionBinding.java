/*
 * Inflates or wraps the refund, reorder and chat section layout as a binding exposing no views or
 * variables. All four inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.layout_refund_reorder_chat_section. Both bind overloads reach ViewDataBinding.bind with
 * the same id. Calls without a component use DataBindingUtil's default one.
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
 * Binding for layout_refund_reorder_chat_section.
 */
public abstract class LayoutRefundReorderChatSectionBinding extends ViewDataBinding {
  /**
   * Nothing to assign locally; the arguments go straight to the base.
   */
  protected LayoutRefundReorderChatSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutRefundReorderChatSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so this matches the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefundReorderChatSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The section attaches to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<LayoutRefundReorderChatSectionBinding>inflateInternal(inflater, R.layout.layout_refund_reorder_chat_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRefundReorderChatSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated section without a parent for the caller to place.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRefundReorderChatSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false attach: no parent layout params are applied.
    return ViewDataBinding.<LayoutRefundReorderChatSectionBinding>inflateInternal(inflater, R.layout.layout_refund_reorder_chat_section, null, false, component);
  }

  public static LayoutRefundReorderChatSectionBinding bind(@NonNull View view) {
    // Wraps a section view that already exists instead of inflating anew.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRefundReorderChatSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this section layout.
    return (LayoutRefundReorderChatSectionBinding)bind(component, view, R.layout.layout_refund_reorder_chat_section);
  }
}
