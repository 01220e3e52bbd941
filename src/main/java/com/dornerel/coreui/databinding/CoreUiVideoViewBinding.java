/*
 * Declares the data-binding type for the video view layout. It exposes the buffering animation,
 * the outer content frame, the media controller, the error image, the top frame and the
 * `VideoView`. Every overload ends in `ViewDataBinding.inflateInternal` or `ViewDataBinding.bind`
 * with the video view layout id, and those calls decide the instance returned. Overloads without a
 * component argument forward `DataBindingUtil.getDefaultComponent()` to the deprecated overloads
 * that accept one. The concrete form shown in this codebase is `CoreUiVideoViewBindingImpl`.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.media2.widget.VideoView;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.videoplayer.UMAMediaController;

public abstract class CoreUiVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView bufferingView;

  /**
   * This frame is the layout's root view (slot 0 in the binding map), so it is also what
   * `getRoot()` returns.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final UMAMediaController controller;

  @NonNull
  public final AppCompatImageView errorImage;

  @NonNull
  public final FrameLayout topFrame;

  @NonNull
  public final VideoView videoView;

  /**
   * Protected so that only subclasses build it; the six views arrive already resolved, and
   * `_localFieldCount` goes to the superclass unchanged.
   */
  protected CoreUiVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView bufferingView, FrameLayout contentFrame, UMAMediaController controller,
      AppCompatImageView errorImage, FrameLayout topFrame, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bufferingView = bufferingView;
    this.contentFrame = contentFrame;
    this.controller = controller;
    this.errorImage = errorImage;
    this.topFrame = topFrame;
    this.videoView = videoView;
  }

  @NonNull
  public static CoreUiVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the video view layout into `root`, attaching only when `attachToRoot` is true, and
    // returns the binding created for this layout id.
    return ViewDataBinding.<CoreUiVideoViewBinding>inflateInternal(inflater, R.layout.core_ui_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static CoreUiVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CoreUiVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false gives a detached tree that the caller must add to a
    // parent before use.
    return ViewDataBinding.<CoreUiVideoViewBinding>inflateInternal(inflater, R.layout.core_ui_video_view, null, false, component);
  }

  public static CoreUiVideoViewBinding bind(@NonNull View view) {
    // Binds an already inflated video view layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CoreUiVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general `ViewDataBinding` from the superclass to the video view type.
    return (CoreUiVideoViewBinding)bind(component, view, R.layout.core_ui_video_view);
  }
}
