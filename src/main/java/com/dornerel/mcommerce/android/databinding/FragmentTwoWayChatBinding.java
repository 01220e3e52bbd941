/*
 * Abstract binding type for fragment_two_way_chat, with no view fields. Static factories inflate
 * the layout, with or without a parent, or wrap a view that already exists. Each overload without
 * a component supplies DataBindingUtil's default component and calls the deprecated form, which
 * does the actual inflateInternal or bind call for this layout id.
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
 * Binding for fragment_two_way_chat.
 */
public abstract class FragmentTwoWayChatBinding extends ViewDataBinding {
  /**
   * The local field count is set by the Impl, which passes 0.
   */
  protected FragmentTwoWayChatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTwoWayChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With root null and attachToRoot false, this behaves like the one-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoWayChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_two_way_chat and returns it typed as this binding.
    return ViewDataBinding.<FragmentTwoWayChatBinding>inflateInternal(inflater, R.layout.fragment_two_way_chat, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTwoWayChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTwoWayChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the tree is never attached here.
    return ViewDataBinding.<FragmentTwoWayChatBinding>inflateInternal(inflater, R.layout.fragment_two_way_chat, null, false, component);
  }

  public static FragmentTwoWayChatBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTwoWayChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to this binding class.
    return (FragmentTwoWayChatBinding)bind(component, view, R.layout.fragment_two_way_chat);
  }
}
