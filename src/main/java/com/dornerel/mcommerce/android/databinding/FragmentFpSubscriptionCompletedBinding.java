/*
 * Declares the typed handle for the fragment_fp_subscription_completed layout: two constraint
 * layouts, an image and two text views, plus one bindable variable, viewmodel, of type
 * FPBaseViewModel. The views are fixed in the constructor. setViewmodel is left to a concrete
 * subclass, and getViewmodel reads the protected field back. inflate and bind reach this layout
 * through ViewDataBinding with its resource id.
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
 * Binding for fragment_fp_subscription_completed.
 */
public abstract class FragmentFpSubscriptionCompletedBinding extends ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fpBrandingCartWelcome;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fpConfirmedLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivFpBrandingCart;

  @NonNull
  public final android.widget.TextView subTxtFpBrandingMarketing;

  @NonNull
  public final android.widget.TextView txtFpBrandingMarketing;

  /**
   * Backing field read by getViewmodel. It has the same FPBaseViewModel type as the viewmodel
   * variable of fragment_fp_base, so one instance can be set on both bindings.
   */
  @Bindable
  protected com.gg.uma.feature.fp.viewmodel.FPBaseViewModel mViewmodel;

  /**
   * Each view argument is stored once as a final field, and the first three arguments go to
   * ViewDataBinding.
   */
  protected FragmentFpSubscriptionCompletedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.constraintlayout.widget.ConstraintLayout fpBrandingCartWelcome,
      androidx.constraintlayout.widget.ConstraintLayout fpConfirmedLayout,
      androidx.appcompat.widget.AppCompatImageView ivFpBrandingCart,
      android.widget.TextView subTxtFpBrandingMarketing,
      android.widget.TextView txtFpBrandingMarketing) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fpBrandingCartWelcome = fpBrandingCartWelcome;
    this.fpConfirmedLayout = fpConfirmedLayout;
    this.ivFpBrandingCart = ivFpBrandingCart;
    this.subTxtFpBrandingMarketing = subTxtFpBrandingMarketing;
    this.txtFpBrandingMarketing = txtFpBrandingMarketing;
  }

  /**
   * Abstract: the subclass decides how a new view model reaches the views. getViewmodel returns
   * mViewmodel, which stays null until the subclass writes it.
   */
  public abstract void setViewmodel(@Nullable com.gg.uma.feature.fp.viewmodel.FPBaseViewModel viewmodel);

  @Nullable
  public com.gg.uma.feature.fp.viewmodel.FPBaseViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentFpSubscriptionCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpSubscriptionCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_fp_subscription_completed. With attachToRoot false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentFpSubscriptionCompletedBinding>inflateInternal(inflater, R.layout.fragment_fp_subscription_completed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFpSubscriptionCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFpSubscriptionCompletedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<FragmentFpSubscriptionCompletedBinding>inflateInternal(inflater, R.layout.fragment_fp_subscription_completed, null, false, component);
  }

  public static FragmentFpSubscriptionCompletedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFpSubscriptionCompletedBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view already inflated from this layout and casts it to this type.
    return (FragmentFpSubscriptionCompletedBinding)bind(component, view, R.layout.fragment_fp_subscription_completed);
  }
}
