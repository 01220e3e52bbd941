/*
 * Gives typed access to label_layout_large_banner: its disclaimer text view and LinearLayout
 * container, plus three bindable variables, a zone UI model, a visibility flag and a click
 * listener. Instances come from the inflate or bind factories; values go in through the abstract
 * setters and come back through the getters. The component-less factories pass DataBindingUtil's
 * default component to the component-taking ones.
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
 * Binding for label_layout_large_banner.
 */
public abstract class LabelLayoutLargeBannerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView disclaimerLargeBannerLabel;

  @NonNull
  public final android.widget.LinearLayout labelsLargeBanner;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mModel;

  /**
   * A primitive boolean, so unlike the other variables it has no null state: getIsVisible returns
   * false until a value is stored.
   */
  @Bindable
  protected boolean mIsVisible;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * Stores the two view references once; _localFieldCount is forwarded to the base class
   * unchanged.
   */
  protected LabelLayoutLargeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView disclaimerLargeBannerLabel,
      android.widget.LinearLayout labelsLargeBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disclaimerLargeBannerLabel = disclaimerLargeBannerLabel;
    this.labelsLargeBanner = labelsLargeBanner;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getModel() {
    return mModel;
  }

  /**
   * Takes a primitive, so a caller holding a null Boolean would hit a NullPointerException when it
   * is unboxed for this call.
   */
  public abstract void setIsVisible(boolean isVisible);

  public boolean getIsVisible() {
    return mIsVisible;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  /**
   * Uses the default component; with attachToRoot false the parent only supplies layout
   * parameters.
   */
  @NonNull
  public static LabelLayoutLargeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelLayoutLargeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library registers for it.
    return ViewDataBinding.<LabelLayoutLargeBannerBinding>inflateInternal(inflater, R.layout.label_layout_large_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LabelLayoutLargeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LabelLayoutLargeBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root view is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<LabelLayoutLargeBannerBinding>inflateInternal(inflater, R.layout.label_layout_large_banner, null, false, component);
  }

  public static LabelLayoutLargeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LabelLayoutLargeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root view of an inflated label_layout_large_banner; the cast relies on the
    // library's mapping for that layout id.
    return (LabelLayoutLargeBannerBinding)bind(component, view, R.layout.label_layout_large_banner);
  }
}
