/*
 * Declares the typed binding for the product_review_card layout: five view handles, two bindable
 * variables with getters, and static factories that inflate the layout or bind an existing view.
 * The setters are abstract; the layout's implementation class supplies them and fills the fields
 * they write. Every factory funnels into ViewDataBinding with R.layout.product_review_card, and
 * the non-deprecated ones fill in DataBindingUtil's default component.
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
 * Binding for product_review_card.
 */
public abstract class ProductReviewCardBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnFlag;

  @NonNull
  public final android.widget.Button btnVote;

  @NonNull
  public final android.widget.TextView tvHelpfullCount;

  @NonNull
  public final android.widget.TextView tvThankYou;

  @NonNull
  public final android.widget.ProgressBar umaProgressDialog;

  /**
   * Stored by setUiModel and read back through getUiModel; null until a model is set.
   */
  @Bindable
  protected com.gg.uma.feature.reviews.ReviewCardUiModel mUiModel;

  /**
   * A boxed Boolean, so callers of getIsVideoViewEnabled can tell null, not yet set, apart from
   * false.
   */
  @Bindable
  protected java.lang.Boolean mIsVideoViewEnabled;

  /**
   * The implementation passes 0 for _localFieldCount and the five views it pulled out of the
   * inflated tree by id.
   */
  protected ProductReviewCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button btnFlag,
      android.widget.Button btnVote,
      android.widget.TextView tvHelpfullCount,
      android.widget.TextView tvThankYou,
      android.widget.ProgressBar umaProgressDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFlag = btnFlag;
    this.btnVote = btnVote;
    this.tvHelpfullCount = tvHelpfullCount;
    this.tvThankYou = tvThankYou;
    this.umaProgressDialog = umaProgressDialog;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.reviews.ReviewCardUiModel uiModel);

  @Nullable
  public com.gg.uma.feature.reviews.ReviewCardUiModel getUiModel() {
    return mUiModel;
  }

  public abstract void setIsVideoViewEnabled(@Nullable java.lang.Boolean isVideoViewEnabled);

  @Nullable
  public java.lang.Boolean getIsVideoViewEnabled() {
    return mIsVideoViewEnabled;
  }

  @NonNull
  public static ProductReviewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductReviewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates product_review_card and, when attachToRoot is true, adds it to root; the component
    // is handed to the binding for its binding adapters.
    return ViewDataBinding.<ProductReviewCardBinding>inflateInternal(inflater, R.layout.product_review_card, root, attachToRoot, component);
  }

  @NonNull
  public static ProductReviewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductReviewCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned root view to
    // a container itself.
    return ViewDataBinding.<ProductReviewCardBinding>inflateInternal(inflater, R.layout.product_review_card, null, false, component);
  }

  public static ProductReviewCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductReviewCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from product_review_card; the cast relies on the layout id
    // passed here yielding this binding type.
    return (ProductReviewCardBinding)bind(component, view, R.layout.product_review_card);
  }
}
