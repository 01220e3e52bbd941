/*
 * Gives typed access to the label_layout views (a disclaimer label, a separator, a sponsored label
 * and the ConstraintLayout named labels) and holds two bindable variables, a zone UI model and a
 * click listener. Code obtains an instance from an inflate or bind factory, feeds the variables
 * through the abstract setters and reads them back through the getters, which return null before
 * any value is stored.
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
 * Binding for label_layout.
 */
public abstract class LabelLayoutBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView disclaimerLabel;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView labelSeparator;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout labels;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView sponsoredLabel;

  /**
   * Read back by getModel; stays null until a model is stored.
   */
  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mModel;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Each view reference is assigned once here and the fields are final, so they point at the same
   * views for the binding's whole life.
   */
  protected LabelLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView disclaimerLabel,
      androidx.appcompat.widget.AppCompatTextView labelSeparator,
      androidx.constraintlayout.widget.ConstraintLayout labels,
      androidx.appcompat.widget.AppCompatTextView sponsoredLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerLabel = disclaimerLabel;
    this.labelSeparator = labelSeparator;
    this.labels = labels;
    this.sponsoredLabel = sponsoredLabel;
  }

  /**
   * Abstract, so how a new model reaches the labels is left to the concrete binding.
   */
  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getModel() {
    return mModel;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Delegates with the default component; root may be null, and with attachToRoot false it only
   * lends layout parameters.
   */
  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Performs the inflation for the root-taking path; the component is handed to the created
    // binding.
    return ViewDataBinding.<LabelLayoutBinding>inflateInternal(inflater, R.layout.label_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, leaving the root view unattached for the caller to place.
    return ViewDataBinding.<LabelLayoutBinding>inflateInternal(inflater, R.layout.label_layout, null, false, component);
  }

  /**
   * Attaches a binding to a view that already exists, using the default component.
   */
  public static LabelLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of label_layout for the cast to the mapped binding type
    // to succeed.
    return (LabelLayoutBinding)bind(component, view, R.layout.label_layout);
  }
}
