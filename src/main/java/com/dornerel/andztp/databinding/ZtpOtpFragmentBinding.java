/*
 * Gives typed access to the views of the ztp_otp_fragment layout: a phone-entry group, four OTP
 * digit cells, resend and next buttons, header and message texts, and the nested option-selection
 * binding, all driven by one bindable OTPAuthViewModel. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.ztp_otp_fragment, and every bind ends in the base
 * bind. Callers therefore get a concrete subclass from the data binding runtime, not this abstract
 * type. That subclass implements setViewModel and writes mViewModel, which getViewModel only
 * reads.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.OTPAuthViewModel;

public abstract class ZtpOtpFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnResendOTP;

  @NonNull
  public final EditText edtCell1;

  @NonNull
  public final EditText edtCell2;

  @NonNull
  public final EditText edtCell3;

  @NonNull
  public final EditText edtCell4;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final RelativeLayout lytInputPhone;

  @NonNull
  public final LinearLayout lytOtpCells;

  /**
   * Held as a complete binding of the included option-selection layout rather than a bare view, so
   * it keeps its own view model variable and dirty state apart from this one.
   */
  @NonNull
  public final ZtpOtpSelectionScreenBinding lytOtpOption;

  @NonNull
  public final RelativeLayout lytPhone;

  @NonNull
  public final RelativeLayout lytRoot;

  @NonNull
  public final RelativeLayout lytVerifyOTP;

  @NonNull
  public final TextView txtCountryCode;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHeaderOTP;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMessageOTP;

  /**
   * Null until the subclass's setViewModel runs; getViewModel returns whatever was last stored.
   */
  @Bindable
  protected OTPAuthViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The views arrive
   * already resolved from the inflated layout and are stored by position, so the argument order
   * must match the field order.
   */
  protected ZtpOtpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Button btnResendOTP, EditText edtCell1, EditText edtCell2,
      EditText edtCell3, EditText edtCell4, EditText edtPhone, RelativeLayout lytInputPhone,
      LinearLayout lytOtpCells, ZtpOtpSelectionScreenBinding lytOtpOption,
      RelativeLayout lytPhone, RelativeLayout lytRoot, RelativeLayout lytVerifyOTP,
      TextView txtCountryCode, TextView txtHeader, TextView txtHeaderOTP, TextView txtMessage,
      TextView txtMessageOTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.btnResendOTP = btnResendOTP;
    this.edtCell1 = edtCell1;
    this.edtCell2 = edtCell2;
    this.edtCell3 = edtCell3;
    this.edtCell4 = edtCell4;
    this.edtPhone = edtPhone;
    this.lytInputPhone = lytInputPhone;
    this.lytOtpCells = lytOtpCells;
    this.lytOtpOption = lytOtpOption;
    // Makes this binding the container of the included one, so rebind requests from the child are
    // routed through this binding instead of being scheduled separately.
    setContainedBinding(this.lytOtpOption);
    this.lytPhone = lytPhone;
    this.lytRoot = lytRoot;
    this.lytVerifyOTP = lytVerifyOTP;
    this.txtCountryCode = txtCountryCode;
    this.txtHeader = txtHeader;
    this.txtHeaderOTP = txtHeaderOTP;
    this.txtMessage = txtMessage;
    this.txtMessageOTP = txtMessageOTP;
  }

  public abstract void setViewModel(@Nullable OTPAuthViewModel viewModel);

  @Nullable
  public OTPAuthViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which stays null unless one was installed
   * through DataBindingUtil.
   */
  @NonNull
  public static ZtpOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ZtpOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller must add
    // the returned root itself.
    return ViewDataBinding.<ZtpOtpFragmentBinding>inflateInternal(inflater, R.layout.ztp_otp_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpOtpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ZtpOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the returned root has no parent layout parameters until it
    // is added somewhere.
    return ViewDataBinding.<ZtpOtpFragmentBinding>inflateInternal(inflater, R.layout.ztp_otp_fragment, null, false, component);
  }

  public static ZtpOtpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ZtpOtpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the cast narrows it to this type.
    return (ZtpOtpFragmentBinding)bind(component, view, R.layout.ztp_otp_fragment);
  }
}
