/*
 * Declares the binding type for layout_fp_dialogue: it exposes no views, only two bindable
 * variables, a dialogue model and a click handler, whose setters the subclass supplies. Static
 * inflate and bind methods create a binding or attach one; the shorter inflate overloads pass
 * DataBindingUtil's default component to the deprecated ones.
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
 * Binding for layout_fp_dialogue.
 */
public abstract class LayoutFpDialogueBinding extends ViewDataBinding {
  /**
   * Read at rebind time for the text, and passed to onClick when the root is tapped.
   */
  @Bindable
  protected com.gg.uma.feature.fp.uimodel.FPDialogueUIModel mModel;

  /**
   * A null value removes the root's click listener on the next rebind.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mOnClick;

  /**
   * No view arguments are passed up; the subclass keeps its one bound text view private.
   */
  protected LayoutFpDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, sets its flag bit and requests a rebind.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.fp.uimodel.FPDialogueUIModel model);

  @Nullable
  public com.gg.uma.feature.fp.uimodel.FPDialogueUIModel getModel() {
    return mModel;
  }

  /**
   * The subclass stores the handler, sets its own flag bit and requests a rebind.
   */
  public abstract void setOnClick(@Nullable com.gg.uma.base.listener.OnClick onClick);

  @Nullable
  public com.gg.uma.base.listener.OnClick getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static LayoutFpDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns its binding.
    return ViewDataBinding.<LayoutFpDialogueBinding>inflateInternal(inflater, R.layout.layout_fp_dialogue, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpDialogueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root has no container layout parameters.
    return ViewDataBinding.<LayoutFpDialogueBinding>inflateInternal(inflater, R.layout.layout_fp_dialogue, null, false, component);
  }

  public static LayoutFpDialogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpDialogueBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from layout_fp_dialogue.
    return (LayoutFpDialogueBinding)bind(component, view, R.layout.layout_fp_dialogue);
  }
}
