/*
 * Describes one pager page as five views handed in by the subclass constructor and five @Bindable
 * values. The setters are abstract and left to the subclass, while each getter only returns its
 * protected field, so a getter shows the last value a setter stored there. inflate and bind pass
 * this layout's id to ViewDataBinding, and the overloads without a component use DataBindingUtil's
 * default one.
 */
package com.dornerel.coreui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.R;
import com.dornerel.coreui.customviews.multipleImages.listener.OnVideoLoadListener;
import com.dornerel.coreui.customviews.multipleImages.model.MultipleImgModel;
import com.dornerel.coreui.util.ZoomableImageView;

/**
 * Base binding for multiple_image_view_pager_single_item_layout, one page of the product image
 * pager: the image, its zoomable twin, the video play icon and the video error view, bound to
 * the page's model and four options.
 */
public abstract class MultipleImageViewPagerSingleItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView icMediaPlayIconIv;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ConstraintLayout videoErrorConstraintLayout;

  @NonNull
  public final AppCompatImageView videoErrorIv;

  @NonNull
  public final ZoomableImageView zoomableImage;

  @Bindable
  protected MultipleImgModel mModel;

  @Bindable
  protected OnVideoLoadListener mOnLoadSuccessOrFailure;

  /**
   * Until a setter runs, the primitives keep Java defaults: false for both flags and 0 for the
   * screen width.
   */
  @Bindable
  protected boolean mEnableZoomOption;

  @Bindable
  protected boolean mEnableAspectRatio;

  /**
   * Named m plus the variable name mScreenWidth, which is why the accessors read getMScreenWidth
   * and setMScreenWidth.
   */
  @Bindable
  protected int mMScreenWidth;

  /**
   * _localFieldCount sizes the base class's table of watched observables; the views are stored in
   * the order listed.
   */
  protected MultipleImageViewPagerSingleItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView icMediaPlayIconIv, ImageView productImage,
      ConstraintLayout videoErrorConstraintLayout, AppCompatImageView videoErrorIv,
      ZoomableImageView zoomableImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icMediaPlayIconIv = icMediaPlayIconIv;
    this.productImage = productImage;
    this.videoErrorConstraintLayout = videoErrorConstraintLayout;
    this.videoErrorIv = videoErrorIv;
    this.zoomableImage = zoomableImage;
  }

  /**
   * Abstract; getModel beside it has no side effect and returns mModel, which is null until a
   * subclass stores a model.
   */
  public abstract void setModel(@Nullable MultipleImgModel model);

  @Nullable
  public MultipleImgModel getModel() {
    return mModel;
  }

  public abstract void setOnLoadSuccessOrFailure(@Nullable OnVideoLoadListener onLoadSuccessOrFailure);

  @Nullable
  public OnVideoLoadListener getOnLoadSuccessOrFailure() {
    return mOnLoadSuccessOrFailure;
  }

  public abstract void setEnableZoomOption(boolean enableZoomOption);

  public boolean getEnableZoomOption() {
    return mEnableZoomOption;
  }

  public abstract void setEnableAspectRatio(boolean enableAspectRatio);

  public boolean getEnableAspectRatio() {
    return mEnableAspectRatio;
  }

  public abstract void setMScreenWidth(int mScreenWidth);

  public int getMScreenWidth() {
    return mMScreenWidth;
  }

  @NonNull
  public static MultipleImageViewPagerSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component is taken as an Object and cast to DataBindingComponent by ViewDataBinding; null is
   * accepted.
   */
  @Deprecated
  @NonNull
  public static MultipleImageViewPagerSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultipleImageViewPagerSingleItemLayoutBinding>inflateInternal(inflater, R.layout.multiple_image_view_pager_single_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MultipleImageViewPagerSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultipleImageViewPagerSingleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MultipleImageViewPagerSingleItemLayoutBinding>inflateInternal(inflater, R.layout.multiple_image_view_pager_single_item_layout, null, false, component);
  }

  public static MultipleImageViewPagerSingleItemLayoutBinding bind(@NonNull View view) {
    // view has to be the root inflated from this layout for the mapper to build this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultipleImageViewPagerSingleItemLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MultipleImageViewPagerSingleItemLayoutBinding)bind(component, view, R.layout.multiple_image_view_pager_single_item_layout);
  }
}
