/*
 * Exposes the views of a kitchen card: a ConstraintLayout container, a ShapeableImageView and four
 * text views for a header, cooking time, calories and served count. It declares three variables: a
 * MyKitchenCardUIModel, an Integer position and an OnClick listener. The setters are abstract and
 * implemented by a subclass. The getters return the protected fields, which stay null until set.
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
 * Binding for viewholder_mykitchen_card.
 */
public abstract class ViewholderMykitchenCardBinding extends ViewDataBinding {
  /**
   * Named cvMyKitchen like the CarouselView field of ViewholderMykitchenCarouselBinding but typed
   * ConstraintLayout here, so code handling both bindings cannot treat the two fields alike.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout cvMyKitchen;

  /**
   * ShapeableImageView is a Material ImageView whose outline follows a ShapeAppearanceModel, such
   * as rounded corners.
   */
  @NonNull
  public final com.google.android.material.imageview.ShapeableImageView myKitchenImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvAemCardHeaderBottom;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCookingTime;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMealsCalories;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvServedCount;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel mModel;

  /**
   * Boxed Integer, so a null position must be checked before unboxing.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Only a reference is held; nothing in this class calls the listener.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * All four text views are AppCompatTextView, so arguments must match field order exactly. The
   * compiler cannot catch a swap such as tvCookingTime and tvServedCount.
   */
  protected ViewholderMykitchenCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout cvMyKitchen,
      com.google.android.material.imageview.ShapeableImageView myKitchenImage,
      androidx.appcompat.widget.AppCompatTextView tvAemCardHeaderBottom,
      androidx.appcompat.widget.AppCompatTextView tvCookingTime,
      androidx.appcompat.widget.AppCompatTextView tvMealsCalories,
      androidx.appcompat.widget.AppCompatTextView tvServedCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvMyKitchen = cvMyKitchen;
    this.myKitchenImage = myKitchenImage;
    this.tvAemCardHeaderBottom = tvAemCardHeaderBottom;
    this.tvCookingTime = tvCookingTime;
    this.tvMealsCalories = tvMealsCalories;
    this.tvServedCount = tvServedCount;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel model);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel getModel() {
    // Returns mModel as stored by the subclass's setModel, or null before any call.
    return mModel;
  }

  public abstract void setPosition(@Nullable java.lang.Integer position);

  @Nullable
  public java.lang.Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    // Returns the stored listener, possibly null, so callers must check before use.
    return mListener;
  }

  @NonNull
  public static ViewholderMykitchenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMykitchenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params. With root null, those XML params
    // are ignored.
    return ViewDataBinding.<ViewholderMykitchenCardBinding>inflateInternal(inflater, R.layout.viewholder_mykitchen_card, root, attachToRoot, component);
  }

  @NonNull
  public static ViewholderMykitchenCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderMykitchenCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the card comes back detached for the caller to add.
    return ViewDataBinding.<ViewholderMykitchenCardBinding>inflateInternal(inflater, R.layout.viewholder_mykitchen_card, null, false, component);
  }

  public static ViewholderMykitchenCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderMykitchenCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root inflated from this layout, or no binding of this type can be built.
    return (ViewholderMykitchenCardBinding)bind(component, view, R.layout.viewholder_mykitchen_card);
  }
}
