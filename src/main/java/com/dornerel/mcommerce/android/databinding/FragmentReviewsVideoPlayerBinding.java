/*
 * Declares the toolbar and video player views and the two bindable variables, uiModel and
 * reviewCard, for fragment_reviews_video_player, with inflate and bind factories that return this
 * type. The view fields are fixed at construction from views the subclass looks up. Each variable
 * is written by the subclass's setter and read back through its getter. Overloads without a
 * component argument forward DataBindingUtil.getDefaultComponent().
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
 * Binding for fragment_reviews_video_player.
 */
public abstract class FragmentReviewsVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbarReviewVideoFragment;

  @NonNull
  public final com.dornerel.coreui.customviews.videoplayer.UMAVideoPlayerView viewPlay;

  /**
   * Typed as Object, so any value is accepted; null until setUiModel runs.
   */
  @Bindable
  protected java.lang.Object mUiModel;

  /**
   * A view from the caller that the subclass attaches to the layout root; null until setReviewCard
   * runs.
   */
  @Bindable
  protected android.view.View mReviewCard;

  /**
   * The subclass passes 0 observed fields, since neither variable is watched for changes.
   */
  protected FragmentReviewsVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.Toolbar toolbarReviewVideoFragment,
      com.dornerel.coreui.customviews.videoplayer.UMAVideoPlayerView viewPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarReviewVideoFragment = toolbarReviewVideoFragment;
    this.viewPlay = viewPlay;
  }

  public abstract void setUiModel(@Nullable java.lang.Object uiModel);

  @Nullable
  public java.lang.Object getUiModel() {
    return mUiModel;
  }

  /**
   * Abstract, so the subclass can mark the card dirty and schedule the bind pass that adds or
   * removes it.
   */
  public abstract void setReviewCard(@Nullable android.view.View reviewCard);

  @Nullable
  public android.view.View getReviewCard() {
    // Returns the last value set, which may be a view the bind pass did not attach because it
    // already had a parent.
    return mReviewCard;
  }

  @NonNull
  public static FragmentReviewsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentReviewsVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_reviews_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewsVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Builds the tree with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentReviewsVideoPlayerBinding>inflateInternal(inflater, R.layout.fragment_reviews_video_player, null, false, component);
  }

  public static FragmentReviewsVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewsVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is this layout's root.
    return (FragmentReviewsVideoPlayerBinding)bind(component, view, R.layout.fragment_reviews_video_player);
  }
}
