/*
 * Inflates or attaches elevated_user_otp_layout as a binding with three variables: a verification
 * fragment, an OTP verification view model and a second OTP view model from the
 * progressive-profiling package. Each variable is a protected field written by an abstract setter
 * that the subclass implements and read by a plain getter. A getter therefore returns null until
 * its setter has run. The static inflate and bind overloads resolve the layout id and pass it,
 * with the default or a given component, to ViewDataBinding.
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
 * Binding for elevated_user_otp_layout.
 */
public abstract class ElevatedUserOtpLayoutBinding extends ViewDataBinding {
  /**
   * The bound fragment, reached through setFragment or through setVariable with BR.fragment.
   */
  @Bindable
  protected com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag mFragment;

  @Bindable
  protected com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel mViewModel;

  /**
   * Kept apart from mViewModel, so both view models can be set on one binding independently.
   */
  @Bindable
  protected com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel mPpOtpViewModel;

  protected ElevatedUserOtpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The implementation must store the value so that getFragment returns it.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag fragment);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPpOtpViewModel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel ppOtpViewModel);

  @Nullable
  public com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel getPpOtpViewModel() {
    return mPpOtpViewModel;
  }

  @NonNull
  public static ElevatedUserOtpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Adds the inflated view to root only when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ElevatedUserOtpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ElevatedUserOtpLayoutBinding>inflateInternal(inflater, R.layout.elevated_user_otp_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ElevatedUserOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  @Deprecated
  public static ElevatedUserOtpLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ElevatedUserOtpLayoutBinding>inflateInternal(inflater, R.layout.elevated_user_otp_layout, null, false, component);
  }

  public static ElevatedUserOtpLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so the view must come from elevated_user_otp_layout.
   */
  @Deprecated
  public static ElevatedUserOtpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ElevatedUserOtpLayoutBinding)bind(component, view, R.layout.elevated_user_otp_layout);
  }
}
