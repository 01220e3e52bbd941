/*
 * Abstract binding type for the reviews header layout, holding a single bindable header model. The
 * static inflate and bind methods create or attach a binding and cast it to this type, and the
 * concrete subclass stores the model through setDataUiModel.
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
 * Binding for all_reviews_ratings_details.
 */
public abstract class AllReviewsRatingsDetailsBinding extends ViewDataBinding {
  /**
   * Null until a value is stored; getDataUiModel returns this field as is.
   */
  @Bindable
  protected com.gg.uma.feature.reviews.ReviewHeaderUiModel mDataUiModel;

  /**
   * No view fields are kept, so only the component, the root and the observable field count go to
   * the base class.
   */
  protected AllReviewsRatingsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDataUiModel(@Nullable com.gg.uma.feature.reviews.ReviewHeaderUiModel dataUiModel);

  @Nullable
  public com.gg.uma.feature.reviews.ReviewHeaderUiModel getDataUiModel() {
    return mDataUiModel;
  }

  @NonNull
  public static AllReviewsRatingsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component, so callers need not pass one; with attachToRoot true
    // the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllReviewsRatingsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllReviewsRatingsDetailsBinding>inflateInternal(inflater, R.layout.all_reviews_ratings_details, root, attachToRoot, component);
  }

  @NonNull
  public static AllReviewsRatingsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AllReviewsRatingsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<AllReviewsRatingsDetailsBinding>inflateInternal(inflater, R.layout.all_reviews_ratings_details, null, false, component);
  }

  public static AllReviewsRatingsDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllReviewsRatingsDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for all_reviews_ratings_details on the given root view and
    // casts it to this type.
    return (AllReviewsRatingsDetailsBinding)bind(component, view, R.layout.all_reviews_ratings_details);
  }
}
