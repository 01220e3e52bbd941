/*
 * Typed entry point for layout_two_way_chat_tool_tip_video: it holds the three child views the
 * layout names by id and an Integer progress variable. Static inflate and bind overloads fill in
 * the default component when none is given and hand the layout id to ViewDataBinding, which builds
 * the concrete binding; that subclass passes the views to the constructor and implements
 * setProgress.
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
 * Binding for layout_two_way_chat_tool_tip_video.
 */
public abstract class LayoutTwoWayChatToolTipVideoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button buttonDone;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieAnimationTooltipVideo;

  @NonNull
  public final android.widget.TextView textViewPrivacyNotice;

  @Bindable
  protected java.lang.Integer mProgress;

  /**
   * The views arrive already found by the subclass, from fixed slots of the mapped bindings array,
   * and are stored once in final fields.
   */
  protected LayoutTwoWayChatToolTipVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button buttonDone,
      com.airbnb.lottie.LottieAnimationView lottieAnimationTooltipVideo,
      android.widget.TextView textViewPrivacyNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDone = buttonDone;
    this.lottieAnimationTooltipVideo = lottieAnimationTooltipVideo;
    this.textViewPrivacyNotice = textViewPrivacyNotice;
  }

  public abstract void setProgress(@Nullable java.lang.Integer progress);

  @Nullable
  public java.lang.Integer getProgress() {
    // Returns null until a progress value is set, and again after setProgress(null).
    return mProgress;
  }

  @NonNull
  public static LayoutTwoWayChatToolTipVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwoWayChatToolTipVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTwoWayChatToolTipVideoBinding>inflateInternal(inflater, R.layout.layout_two_way_chat_tool_tip_video, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTwoWayChatToolTipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTwoWayChatToolTipVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutTwoWayChatToolTipVideoBinding>inflateInternal(inflater, R.layout.layout_two_way_chat_tool_tip_video, null, false, component);
  }

  public static LayoutTwoWayChatToolTipVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTwoWayChatToolTipVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTwoWayChatToolTipVideoBinding)bind(component, view, R.layout.layout_two_way_chat_tool_tip_video);
  }
}
