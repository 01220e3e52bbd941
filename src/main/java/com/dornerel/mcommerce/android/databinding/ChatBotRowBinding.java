/*
 * Gives typed entry points for the chat bot row layout: inflate overloads and bind methods that
 * resolve R.layout.chat_bot_row through ViewDataBinding, with no view fields and no variables.
 * Overloads without a component argument use DataBindingUtil's default one.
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
 * Binding for chat_bot_row.
 */
public abstract class ChatBotRowBinding extends ViewDataBinding {
  protected ChatBotRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Nothing beyond the base state is kept, so construction only forwards to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ChatBotRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBotRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout params and the returned root view has
    // no parent.
    return ViewDataBinding.<ChatBotRowBinding>inflateInternal(inflater, R.layout.chat_bot_row, root, attachToRoot, component);
  }

  @NonNull
  public static ChatBotRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatBotRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching; the caller must add the root view itself.
    return ViewDataBinding.<ChatBotRowBinding>inflateInternal(inflater, R.layout.chat_bot_row, null, false, component);
  }

  public static ChatBotRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatBotRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that data binding finds for chat_bot_row on the given view.
    return (ChatBotRowBinding)bind(component, view, R.layout.chat_bot_row);
  }
}
