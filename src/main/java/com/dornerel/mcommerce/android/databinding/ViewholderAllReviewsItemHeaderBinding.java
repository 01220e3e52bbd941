/*
 * Holds the views of viewholder_all_reviews_item_header and two bindable values: a review CTA
 * listener and the header model. The constructor stores ten references once, one of them the
 * binding of an included ratings layout. The abstract setters leave storage and rebinding to a
 * subclass, and the getters return the protected fields as set. Every static factory resolves
 * DataBindingUtil's default component before passing the layout id to ViewDataBinding.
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
 * Binding for viewholder_all_reviews_item_header.
 */
public abstract class ViewholderAllReviewsItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView allReviewsTxt;

  /**
   * This is the binding of an included ratings layout, not a view, so its inner views are fields
   * of that binding.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.AllReviewsRatingsDetailsBinding barGraphLayout;

  /**
   * A ConstraintLayout helper that positions constraints relative to the views it references; it
   * draws nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrier;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView productImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView productNameTxt;

  /**
   * The binding sets no adapter on this RecyclerView, and it shows no items until one is set.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView reviewMedia;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout reviewsMediaLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSeeAll;

  /**
   * A plain View, so only generic View properties can be changed through it.
   */
  @NonNull
  public final android.view.View view1;

  /**
   * Typed as ProductReviewCTAListener, so only that interface's callbacks are available to the
   * layout.
   */
  @Bindable
  protected com.gg.uma.feature.reviews.ProductReviewCTAListener mProductReviewMediaListener;

  @Bindable
  protected com.gg.uma.feature.reviews.ReviewHeaderUiModel mDataUiModel;

  /**
   * Ten references, already located in the inflated hierarchy, are assigned to their final fields;
   * _localFieldCount is forwarded to ViewDataBinding.
   */
  protected ViewholderAllReviewsItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatTextView allReviewsTxt,
      com.dornerel.mcommerce.android.databinding.AllReviewsRatingsDetailsBinding barGraphLayout,
      androidx.constraintlayout.widget.Barrier barrier,
      androidx.appcompat.widget.AppCompatImageView productImage,
      androidx.appcompat.widget.AppCompatTextView productNameTxt,
      androidx.recyclerview.widget.RecyclerView reviewMedia,
      androidx.constraintlayout.widget.ConstraintLayout reviewsMediaLayout,
      androidx.appcompat.widget.AppCompatTextView tvHeader,
      androidx.appcompat.widget.AppCompatTextView tvSeeAll,
      android.view.View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allReviewsTxt = allReviewsTxt;
    this.barGraphLayout = barGraphLayout;
    this.barrier = barrier;
    this.productImage = productImage;
    this.productNameTxt = productNameTxt;
    this.reviewMedia = reviewMedia;
    this.reviewsMediaLayout = reviewsMediaLayout;
    this.tvHeader = tvHeader;
    this.tvSeeAll = tvSeeAll;
    this.view1 = view1;
  }

  /**
   * Abstract, so storing the listener and scheduling a rebind are left to the subclass.
   */
  public abstract void setProductReviewMediaListener(@Nullable com.gg.uma.feature.reviews.ProductReviewCTAListener productReviewMediaListener);

  @Nullable
  public com.gg.uma.feature.reviews.ProductReviewCTAListener getProductReviewMediaListener() {
    return mProductReviewMediaListener;
  }

  public abstract void setDataUiModel(@Nullable com.gg.uma.feature.reviews.ReviewHeaderUiModel dataUiModel);

  /**
   * Returns null until setDataUiModel stores a model.
   */
  @Nullable
  public com.gg.uma.feature.reviews.ReviewHeaderUiModel getDataUiModel() {
    return mDataUiModel;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless one was installed.
   */
  @NonNull
  public static ViewholderAllReviewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAllReviewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderAllReviewsItemHeaderBinding>inflateInternal(inflater, R.layout.viewholder_all_reviews_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderAllReviewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderAllReviewsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<ViewholderAllReviewsItemHeaderBinding>inflateInternal(inflater, R.layout.viewholder_all_reviews_item_header, null, false, component);
  }

  public static ViewholderAllReviewsItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderAllReviewsItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding attached to a view inflated from this layout, creating it if needed; the
    // cast depends on that layout id.
    return (ViewholderAllReviewsItemHeaderBinding)bind(component, view, R.layout.viewholder_all_reviews_item_header);
  }
}
