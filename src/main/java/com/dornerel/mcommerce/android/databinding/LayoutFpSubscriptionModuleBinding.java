/*
 * Declares the binding for layout_fp_subscription_module: five final view references (two status
 * text views, two images and the container layout) plus bindable position, listener and view model
 * variables. The constructor stores each view once, the setters are left abstract for a concrete
 * subclass, and the getters return the stored fields. The static inflate and bind overloads all
 * resolve through the base class with this layout id. LayoutFpSubscribedUserBinding holds one of
 * these as its subscriptionButton field.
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
 * Binding for layout_fp_subscription_module.
 */
public abstract class LayoutFpSubscriptionModuleBinding extends ViewDataBinding {
  /**
   * Both status fields are plain TextView, while the images use AppCompat types. All five are
   * assigned once in the constructor.
   */
  @NonNull
  public final android.widget.TextView fpStatus;

  @NonNull
  public final android.widget.TextView fpSubscriptionStatus;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivCarrotIcon;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFpLogo;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout subscriptionLayout;

  /**
   * A boxed Integer, so the position reads as null until a setter stores a value.
   */
  @Bindable
  protected java.lang.Integer mPosition;

  @Bindable
  protected com.gg.uma.base.listener.OnClick mListener;

  @Bindable
  protected com.gg.uma.feature.member.viewmodel.FPViewModel mViewModel;

  /**
   * View arguments arrive in field order and are copied after the superclass constructor, which
   * Java requires to run first.
   */
  protected LayoutFpSubscriptionModuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView fpStatus,
      android.widget.TextView fpSubscriptionStatus,
      androidx.appcompat.widget.AppCompatImageView ivCarrotIcon,
      androidx.appcompat.widget.AppCompatImageView ivFpLogo,
      androidx.constraintlayout.widget.ConstraintLayout subscriptionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpStatus = fpStatus;
    this.fpSubscriptionStatus = fpSubscriptionStatus;
    this.ivCarrotIcon = ivCarrotIcon;
    this.ivFpLogo = ivFpLogo;
    this.subscriptionLayout = subscriptionLayout;
  }

  /**
   * Because the setters are abstract, getPosition, getListener and getViewModel see a value only
   * once the subclass writes the matching field.
   */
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

  public abstract void setViewModel(@Nullable com.gg.uma.feature.member.viewmodel.FPViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.member.viewmodel.FPViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFpSubscriptionModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscriptionModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<LayoutFpSubscriptionModuleBinding>inflateInternal(inflater, R.layout.layout_fp_subscription_module, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFpSubscriptionModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFpSubscriptionModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root view is returned unattached.
    return ViewDataBinding.<LayoutFpSubscriptionModuleBinding>inflateInternal(inflater, R.layout.layout_fp_subscription_module, null, false, component);
  }

  public static LayoutFpSubscriptionModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFpSubscriptionModuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result, so the view must have been inflated from
    // layout_fp_subscription_module.
    return (LayoutFpSubscriptionModuleBinding)bind(component, view, R.layout.layout_fp_subscription_module);
  }
}
