/*
 * Typed handle for layout_trash_and_move_all_to_list holding one bindable OnClick listener and no
 * view fields. setListener is abstract, so storing the listener and any rebind are up to the
 * implementation. getListener returns whatever was last stored, or null before that. Each inflate
 * and bind overload ends in ViewDataBinding with this layout's id, and the shorter ones pass
 * DataBindingUtil's default component.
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
 * Binding for layout_trash_and_move_all_to_list.
 */
public abstract class LayoutTrashAndMoveAllToListBinding extends ViewDataBinding {
  /**
   * Null until an implementation of setListener stores one.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Forwards to ViewDataBinding; the layout exposes no view fields to assign.
   */
  protected LayoutTrashAndMoveAllToListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so whether setting a listener marks anything dirty is decided by the implementation.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, root only provides layout parameters and the caller adds the view.
   */
  @NonNull
  public static LayoutTrashAndMoveAllToListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrashAndMoveAllToListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTrashAndMoveAllToListBinding>inflateInternal(inflater, R.layout.layout_trash_and_move_all_to_list, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root view gets no container layout parameters.
   */
  @NonNull
  public static LayoutTrashAndMoveAllToListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTrashAndMoveAllToListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTrashAndMoveAllToListBinding>inflateInternal(inflater, R.layout.layout_trash_and_move_all_to_list, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout; the cast fails if the view belongs to another
   * layout.
   */
  public static LayoutTrashAndMoveAllToListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTrashAndMoveAllToListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTrashAndMoveAllToListBinding)bind(component, view, R.layout.layout_trash_and_move_all_to_list);
  }
}
