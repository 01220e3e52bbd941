/*
 * Data binding for reviews_video_player_topview_layout, exposing the cardReview view and two
 * bindable values, uiModel and isVideoViewEnabled. The getters return the protected fields. The
 * setters are abstract, so the concrete subclass assigns the fields and applies them. As in the
 * other bindings, inflate and bind fill in DataBindingUtil's default component and reach
 * inflateInternal or the base bind with the layout id.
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
 * Binding for reviews_video_player_topview_layout.
 */
public abstract class ReviewsVideoPlayerTopviewLayoutBinding extends ViewDataBinding {
  /**
   * The ReviewCard view found in the layout. It is set once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final com.gg.uma.feature.reviews.ReviewCard cardReview;

  /**
   * Stays null until a subclass setter assigns it; getUiModel returns whatever is stored here.
   */
  @Bindable
  protected com.gg.uma.feature.reviews.ReviewCardUiModel mUiModel;

  /**
   * Boxed, so it can be null as well as true or false; callers must check for null before
   * unboxing.
   */
  @Bindable
  protected java.lang.Boolean mIsVideoViewEnabled;

  /**
   * Takes the already located ReviewCard view from the subclass and stores it after the base class
   * is set up.
   */
  protected ReviewsVideoPlayerTopviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.gg.uma.feature.reviews.ReviewCard cardReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardReview = cardReview;
  }

  /**
   * Abstract, so the concrete subclass decides how the new model is stored and pushed to the
   * views; null is allowed.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.reviews.ReviewCardUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.reviews.ReviewCardUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Accepts null. Because the value is boxed, the subclass must handle null as a separate case
   * from false.
   */
  public abstract void setIsVideoViewEnabled(@Nullable java.lang.Boolean isVideoViewEnabled);

  @Nullable
  public java.lang.Boolean getIsVideoViewEnabled() {
    return mIsVideoViewEnabled;
  }

  /**
   * Delegates with the default component and the caller's parent and attach flag.
   */
  @NonNull
  public static ReviewsVideoPlayerTopviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the view to root only when attachToRoot is true; otherwise root only supplies layout
   * params.
   */
  @NonNull
  @Deprecated
  public static ReviewsVideoPlayerTopviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReviewsVideoPlayerTopviewLayoutBinding>inflateInternal(inflater, R.layout.reviews_video_player_topview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ReviewsVideoPlayerTopviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller receives a detached view.
   */
  @NonNull
  @Deprecated
  public static ReviewsVideoPlayerTopviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReviewsVideoPlayerTopviewLayoutBinding>inflateInternal(inflater, R.layout.reviews_video_player_topview_layout, null, false, component);
  }

  public static ReviewsVideoPlayerTopviewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds this layout's binding on an already inflated view and casts it to this type.
   */
  @Deprecated
  public static ReviewsVideoPlayerTopviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ReviewsVideoPlayerTopviewLayoutBinding)bind(component, view, R.layout.reviews_video_player_topview_layout);
  }
}
