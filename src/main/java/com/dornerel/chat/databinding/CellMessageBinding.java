package com.dornerel.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.chat.R;
import com.dornerel.chat.viewmodel.MessageViewModel;

/**
 * Base binding for R.layout.cell_message, one chat message: a card holding the message text. Its
 * one variable is the MessageViewModel, which supplies the text, the card colour and the side
 * the card sits on.
 */
public abstract class CellMessageBinding extends ViewDataBinding {
  @Bindable
  protected MessageViewModel mVm;

  /**
   * The layout's views have no ids, so the subclass keeps them itself and passes none here.
   */
  protected CellMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setVm(@Nullable MessageViewModel vm);

  @Nullable
  public MessageViewModel getVm() {
    return mVm;
  }

  /**
   * Uses the default binding component. When attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static CellMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CellMessageBinding>inflateInternal(inflater, R.layout.cell_message, root, attachToRoot, component);
  }

  @NonNull
  public static CellMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static CellMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CellMessageBinding>inflateInternal(inflater, R.layout.cell_message, null, false, component);
  }

  /**
   * The view must be the root of a cell_message layout, because the result is cast to
   * this type.
   */
  public static CellMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static CellMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (CellMessageBinding)bind(component, view, R.layout.cell_message);
  }
}
