/*
 * Abstract binding for static_webview_laout_with_chat with no view fields or variables of its own.
 * The inflate overloads call ViewDataBinding.inflateInternal with
 * R.layout.static_webview_laout_with_chat and the bind overloads call ViewDataBinding.bind. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for static_webview_laout_with_chat.
 */
public abstract class StaticWebviewLaoutWithChatBinding extends ViewDataBinding {
  /**
   * Passes the observed-slot count chosen by the concrete subclass through unchanged.
   */
  protected StaticWebviewLaoutWithChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * With attachToRoot false, root only provides layout parameters and does not get the view as a
   * child.
   */
  @NonNull
  public static StaticWebviewLaoutWithChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticWebviewLaoutWithChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StaticWebviewLaoutWithChatBinding>inflateInternal(inflater, R.layout.static_webview_laout_with_chat, root, attachToRoot, component);
  }

  /**
   * Takes the same path as inflate(inflater, null, false), leaving the view without a parent.
   */
  @NonNull
  public static StaticWebviewLaoutWithChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StaticWebviewLaoutWithChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StaticWebviewLaoutWithChatBinding>inflateInternal(inflater, R.layout.static_webview_laout_with_chat, null, false, component);
  }

  public static StaticWebviewLaoutWithChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must have been inflated from static_webview_laout_with_chat, since that id goes to
   * bind and the result is cast to this type.
   */
  @Deprecated
  public static StaticWebviewLaoutWithChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (StaticWebviewLaoutWithChatBinding)bind(component, view, R.layout.static_webview_laout_with_chat);
  }
}
