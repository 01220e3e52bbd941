/*
 * Holds the views of viewholder_all_reviews_card and two bindable values: a Boolean video-view
 * switch and the review card model. The constructor stores the three view references once. The
 * abstract setters leave storage and rebinding to a subclass, and the getters return the fields
 * unchanged. The static factories pass the layout id and DataBindingUtil's default component to
 * ViewDataBinding.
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
 * Binding for viewholder_all_reviews_card.
 */
public abstract class ViewholderAllReviewsCardBinding extends ViewDataBinding {
  /**
   * A custom view type from the reviews feature, not an included binding, so its own methods are
   * called on it directly.
   */
  @NonNull
  public final com.gg.uma.feature.reviews.ReviewCard cardReview;

  @NonNull
  public final androidx.cardview.widget.CardView cvReview;

  @NonNull
  public final android.view.View view1;

  /**
   * A boxed Boolean has three states, so null (never set) is distinct from false, and unboxing
   * null throws.
   */
  @Bindable
  protected java.lang.Boolean mIsVideoViewEnabled;

  @Bindable
  protected com.gg.uma.feature.reviews.ReviewCardUiModel mUiModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the three views are assigned to their
   * final fields once.
   */
  protected ViewholderAllReviewsCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.gg.uma.feature.reviews.ReviewCard cardReview,
      androidx.cardview.widget.CardView cvReview,
      android.view.View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardReview = cardReview;
    this.cvReview = cvReview;
    this.view1 = view1;
  }

  public abstract void setIsVideoViewEnabled(@Nullable java.lang.Boolean isVideoViewEnabled);

  @Nullable
  public java.lang.Boolean getIsVideoViewEnabled() {
    return mIsVideoViewEnabled;
  }

  /**
   * Abstract, so the subclass decides how a new model is stored and whether it schedules a rebind.
   */
  public abstract void setUiModel(@Nullable com.gg.uma.feature.reviews.ReviewCardUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.reviews.ReviewCardUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ViewholderAllReviewsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAllReviewsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAllReviewsCardBinding>inflateInternal(inflater, R.layout.viewholder_all_reviews_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAllReviewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAllReviewsCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller adds the returned root itself.
    return ViewDataBinding.<ViewholderAllReviewsCardBinding>inflateInternal(inflater, R.layout.viewholder_all_reviews_card, null, false, component);
  }

  public static ViewholderAllReviewsCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAllReviewsCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for views inflated from viewholder_all_reviews_card.
    return (ViewholderAllReviewsCardBinding)bind(component, view, R.layout.viewholder_all_reviews_card);
  }
}
