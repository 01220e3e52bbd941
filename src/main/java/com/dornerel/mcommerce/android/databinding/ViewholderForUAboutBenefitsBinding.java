/*
 * Binds the viewholder_for_u_about_benefits layout, a constraint container, a header text, two
 * images and two text views, to three variables: a benefits model, a position and a click
 * listener. Every static inflate or bind helper funnels into ViewDataBinding with this one layout
 * id, and the two-argument and one-argument forms fill in the default binding component. The six
 * view fields are final and assigned in constructor order. The variables live in protected fields
 * that the getters return, and only the abstract setters, defined by the concrete subclass, write
 * them.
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
 * Binding for viewholder_for_u_about_benefits.
 */
public abstract class ViewholderForUAboutBenefitsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout benefitsCl;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView benefitsHeader;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imgMyCategoryImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCarrotIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMyCategoryCount;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMyCategoryName;

  /**
   * Bindable model that getModel returns unchanged; it is null, the Java default, until a setter
   * implementation stores a value.
   */
  @Bindable
  protected com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel mModel;

  /**
   * Boxed so that an unset position reads as null, not as zero.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  /**
   * Listener returned by getListener; nothing in this class invokes it.
   */
  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  /**
   * The views arrive already located, in the same order as the final fields. _localFieldCount is
   * forwarded so ViewDataBinding can size its tracking of observed local fields.
   */
  protected ViewholderForUAboutBenefitsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout benefitsCl,
      androidx.appcompat.widget.AppCompatTextView benefitsHeader,
      androidx.appcompat.widget.AppCompatImageView imgMyCategoryImage,
      androidx.appcompat.widget.AppCompatImageView ivCarrotIcon,
      androidx.appcompat.widget.AppCompatTextView tvMyCategoryCount,
      androidx.appcompat.widget.AppCompatTextView tvMyCategoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitsCl = benefitsCl;
    this.benefitsHeader = benefitsHeader;
    this.imgMyCategoryImage = imgMyCategoryImage;
    this.ivCarrotIcon = ivCarrotIcon;
    this.tvMyCategoryCount = tvMyCategoryCount;
    this.tvMyCategoryName = tvMyCategoryName;
  }

  public abstract void setModel(@Nullable com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel model);

  @Nullable
  public com.gg.uma.feature.loyaltyhub.deals.model.LoyaltyHubForUBenefitsUiModel getModel() {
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
    return mListener;
  }

  /**
   * When attachToRoot is true the tree is added to root; when false, root only supplies layout
   * parameters. The default binding component is used.
   */
  @NonNull
  public static ViewholderForUAboutBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the detached form below; the layout id is fixed, so the
   * result is always this layout.
   */
  @NonNull
  @Deprecated
  public static ViewholderForUAboutBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewholderForUAboutBenefitsBinding>inflateInternal(inflater, R.layout.viewholder_for_u_about_benefits, root, attachToRoot, component);
  }

  /**
   * Null root and no attaching, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static ViewholderForUAboutBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewholderForUAboutBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewholderForUAboutBenefitsBinding>inflateInternal(inflater, R.layout.viewholder_for_u_about_benefits, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component.
   */
  public static ViewholderForUAboutBenefitsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewholderForUAboutBenefitsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view comes from viewholder_for_u_about_benefits.
    return (ViewholderForUAboutBenefitsBinding)bind(component, view, R.layout.viewholder_for_u_about_benefits);
  }
}
