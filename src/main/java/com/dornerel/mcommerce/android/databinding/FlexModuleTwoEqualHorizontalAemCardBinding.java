/*
 * Declares the typed binding for flex_module_two_equal_horizontal_aem_card: seven views kept in
 * final fields, plus two @Bindable variables, an OnClick listener and an AEMZoneUiModel data
 * model. The setters are abstract and left to a subclass, and the getters return the stored
 * fields. The inflate overloads route to ViewDataBinding.inflateInternal with this layout id, and
 * bind attaches to a view already inflated from it.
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
 * Binding for flex_module_two_equal_horizontal_aem_card.
 */
public abstract class FlexModuleTwoEqualHorizontalAemCardBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clTextPlate;

  @NonNull
  public final androidx.cardview.widget.CardView cvAemCard;

  /**
   * A ConstraintLayout Guideline only positions constraints and draws nothing, yet it is exposed
   * here like the other views.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline glTextPlate;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCardImage;

  @NonNull
  public final com.dornerel.coreui.customviews.shimmerview.ShimmerContainer shimmerView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvCtaText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  /**
   * Protected and written by the subclass's setters; getListener and getDataModel return them as
   * last set, and null before that.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel mDataModel;

  /**
   * The seven views are assigned in parameter order. tvCtaText and tvTitle share a type, so a
   * subclass that passed those two swapped would still compile, and each field would then hold the
   * other's view.
   */
  protected FlexModuleTwoEqualHorizontalAemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout clTextPlate,
      androidx.cardview.widget.CardView cvAemCard,
      androidx.constraintlayout.widget.Guideline glTextPlate,
      androidx.appcompat.widget.AppCompatImageView ivCardImage,
      com.dornerel.coreui.customviews.shimmerview.ShimmerContainer shimmerView,
      androidx.appcompat.widget.AppCompatTextView tvCtaText,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clTextPlate = clTextPlate;
    this.cvAemCard = cvAemCard;
    this.glTextPlate = glTextPlate;
    this.ivCardImage = ivCardImage;
    this.shimmerView = shimmerView;
    this.tvCtaText = tvCtaText;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract: the subclass decides whether a new listener marks bindings dirty and requests a
   * rebind.
   */
  public abstract void setListener(@Nullable com.gg.uma.base.listener.OnClick listener);

  @Nullable
  public com.gg.uma.base.listener.OnClick getListener() {
    return mListener;
  }

  public abstract void setDataModel(@Nullable com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel dataModel);

  @Nullable
  public com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel getDataModel() {
    return mDataModel;
  }

  @NonNull
  public static FlexModuleTwoEqualHorizontalAemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlexModuleTwoEqualHorizontalAemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view joins root only when attachToRoot is true; even when it is false, a
    // non-null root still supplies layout parameters.
    return ViewDataBinding.<FlexModuleTwoEqualHorizontalAemCardBinding>inflateInternal(inflater, R.layout.flex_module_two_equal_horizontal_aem_card, root, attachToRoot, component);
  }

  @NonNull
  public static FlexModuleTwoEqualHorizontalAemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FlexModuleTwoEqualHorizontalAemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false: the view is neither attached nor given a parent's layout parameters.
    return ViewDataBinding.<FlexModuleTwoEqualHorizontalAemCardBinding>inflateInternal(inflater, R.layout.flex_module_two_equal_horizontal_aem_card, null, false, component);
  }

  public static FlexModuleTwoEqualHorizontalAemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FlexModuleTwoEqualHorizontalAemCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for view under this layout id and casts it to this type.
    return (FlexModuleTwoEqualHorizontalAemCardBinding)bind(component, view, R.layout.flex_module_two_equal_horizontal_aem_card);
  }
}
