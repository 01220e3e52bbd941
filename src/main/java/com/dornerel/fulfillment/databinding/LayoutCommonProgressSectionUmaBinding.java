/*
 * Declares the binding for the progress section layout: an image view and two text views captured
 * from the inflated tree, plus one bindable UMAProgressSectionModel. setModel is abstract, so a
 * subclass stores the model and schedules the update, while getModel returns the stored field. The
 * static inflate and bind methods look the layout up by its resource id through ViewDataBinding
 * and cast the result to this type.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel;

public abstract class LayoutCommonProgressSectionUmaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView progressBar;

  @NonNull
  public final MaterialTextView textViewSubTitle;

  @NonNull
  public final MaterialTextView textViewTitle;

  /**
   * Holds the last model passed to setModel and stays null until a model is set.
   */
  @Bindable
  protected UMAProgressSectionModel mModel;

  protected LayoutCommonProgressSectionUmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView progressBar, MaterialTextView textViewSubTitle,
      MaterialTextView textViewTitle) {
    // The views arrive already cast from the subclass's bindings array and stay fixed for the life
    // of this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  public abstract void setModel(@Nullable UMAProgressSectionModel model);

  @Nullable
  public UMAProgressSectionModel getModel() {
    return mModel;
  }

  @NonNull
  public static LayoutCommonProgressSectionUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonProgressSectionUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.<LayoutCommonProgressSectionUmaBinding>inflateInternal(inflater, R.layout.layout_common_progress_section_uma, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommonProgressSectionUmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommonProgressSectionUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonProgressSectionUmaBinding>inflateInternal(inflater, R.layout.layout_common_progress_section_uma, null, false, component);
  }

  public static LayoutCommonProgressSectionUmaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonProgressSectionUmaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout, and the cast assumes the lookup by layout id
    // yields this binding type.
    return (LayoutCommonProgressSectionUmaBinding)bind(component, view, R.layout.layout_common_progress_section_uma);
  }
}
