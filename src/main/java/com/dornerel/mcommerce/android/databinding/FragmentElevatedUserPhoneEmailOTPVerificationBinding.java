/*
 * Gives typed access to the views of the fragment_elevated_user_phone_email_o_t_p_verification
 * layout and holds four bindable variables: a fragment, a container view model, an OTP view model
 * and a progressive-profiling OTP view model. Callers get an instance from inflate or bind. These
 * go through ViewDataBinding and return a concrete subclass, which implements the abstract setters
 * and writes the protected fields that the getters read. Two of the public fields are bindings of
 * included layouts rather than plain views. The variable fields start as null, so each getter
 * returns null until a value has been stored.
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
 * Binding for fragment_elevated_user_phone_email_o_t_p_verification.
 */
public abstract class FragmentElevatedUserPhoneEmailOTPVerificationBinding extends ViewDataBinding {
  /**
   * This is the binding of the included header layout, not a view, so the header's own views and
   * variables are reached through it.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding elevatedHeader;

  /**
   * This is the binding of the included OTP entry layout, reached the same way as the header.
   */
  @NonNull
  public final com.dornerel.mcommerce.android.databinding.ElevatedUserOtpLayoutBinding elevatedUserOtpLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @Bindable
  protected com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag mFragment;

  @Bindable
  protected com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel mElevatedUserContainerViewModel;

  @Bindable
  protected com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel mElevatedUserOtpViewModel;

  /**
   * Like the other three variables, it holds null until its setter stores a value.
   */
  @Bindable
  protected com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel mPpOtpViewModel;

  /**
   * Only subclasses call this, passing views already located in the inflated tree.
   * _localFieldCount is the number of observable fields ViewDataBinding tracks for this layout.
   * Each view is stored once and never reassigned.
   */
  protected FragmentElevatedUserPhoneEmailOTPVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding elevatedHeader,
      com.dornerel.mcommerce.android.databinding.ElevatedUserOtpLayoutBinding elevatedUserOtpLayout,
      androidx.appcompat.widget.AppCompatImageView ivClose,
      androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elevatedHeader = elevatedHeader;
    this.elevatedUserOtpLayout = elevatedUserOtpLayout;
    this.ivClose = ivClose;
    this.rootLayout = rootLayout;
  }

  /**
   * The concrete subclass supplies the body, and getFragment reads the protected field back.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag fragment);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag getFragment() {
    return mFragment;
  }

  public abstract void setElevatedUserContainerViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel getElevatedUserContainerViewModel() {
    return mElevatedUserContainerViewModel;
  }

  public abstract void setElevatedUserOtpViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel elevatedUserOtpViewModel);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel getElevatedUserOtpViewModel() {
    return mElevatedUserOtpViewModel;
  }

  public abstract void setPpOtpViewModel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel ppOtpViewModel);

  @Nullable
  public com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel getPpOtpViewModel() {
    return mPpOtpViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless the app registered one.
   */
  @NonNull
  public static FragmentElevatedUserPhoneEmailOTPVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserPhoneEmailOTPVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and adds the result to root only when attachToRoot
    // is true. It returns the binding for the new root view.
    return ViewDataBinding.<FragmentElevatedUserPhoneEmailOTPVerificationBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_phone_email_o_t_p_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentElevatedUserPhoneEmailOTPVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElevatedUserPhoneEmailOTPVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root view comes back detached and gets no layout params
    // derived from a parent.
    return ViewDataBinding.<FragmentElevatedUserPhoneEmailOTPVerificationBinding>inflateInternal(inflater, R.layout.fragment_elevated_user_phone_email_o_t_p_verification, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; it returns the binding for that
   * existing view instead of inflating again.
   */
  public static FragmentElevatedUserPhoneEmailOTPVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElevatedUserPhoneEmailOTPVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentElevatedUserPhoneEmailOTPVerificationBinding)bind(component, view, R.layout.fragment_elevated_user_phone_email_o_t_p_verification);
  }
}
