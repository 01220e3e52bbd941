/*
 * Binds viewholder_cancel_fp to a CancelFPUiModel, a position and a click listener, and exposes no
 * views as fields. The setters are abstract and the getters read the protected fields back.
 * Whatever a subclass stores is what getModel, getPosition and getListener return. inflate builds
 * the layout from R.layout.viewholder_cancel_fp, and bind wraps a root view that already comes
 * from it.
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
 * Binding for viewholder_cancel_fp.
 */
public abstract class ViewholderCancelFpBinding extends ViewDataBinding {
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.CancelFPUiModel mModel;

  /**
   * Boxed position. It is null until set, and unboxing it then throws NullPointerException.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Takes no view arguments because this binding keeps no view fields. Only the root and the field
   * count are passed up.
   */
  protected ViewholderCancelFpBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.CancelFPUiModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.CancelFPUiModel getModel() {
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  @NonNull
  public static ViewholderCancelFpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Routes through the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCancelFpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCancelFpBinding>inflateInternal(inflater, R.layout.viewholder_cancel_fp, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderCancelFpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderCancelFpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderCancelFpBinding>inflateInternal(inflater, R.layout.viewholder_cancel_fp, null, false, component);
  }

  public static ViewholderCancelFpBinding bind(@NonNull View view) {
    // Same as bind(view, component) with the default component. The result of ViewDataBinding.bind
    // is cast to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderCancelFpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewholderCancelFpBinding)bind(component, view, R.layout.viewholder_cancel_fp);
  }
}
