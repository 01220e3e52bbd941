/*
 * Gives typed access to the views of the ztp_otp_selection_screen layout, bound to one
 * OTPAuthViewModel. The layout has a phone row and an email row, each with a checkbox, plus a
 * button that asks for the OTP to be sent. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.ztp_otp_selection_screen, and bind ends in the
 * base bind. Callers therefore receive a concrete subclass such as
 * ZtpOtpSelectionScreenBindingImpl, whose setViewModel stores into mViewModel.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.OTPAuthViewModel;

public abstract class ZtpOtpSelectionScreenBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddCard;

  /**
   * Both checkboxes are only written by the binding from the view model's selection flags; no
   * listener here feeds a user's tick back into the model.
   */
  @NonNull
  public final CheckBox checkboxEmail;

  @NonNull
  public final CheckBox checkboxPhone;

  @NonNull
  public final ImageView imgEmail;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final RelativeLayout lytEmail;

  /**
   * Root of the layout; the concrete subclass takes it from slot 0 of its bindings array.
   */
  @NonNull
  public final RelativeLayout lytOTPOptions;

  @NonNull
  public final RelativeLayout lytPhone;

  @NonNull
  public final TextView txtOptionHeader;

  /**
   * Null until setViewModel is called; the subclass also registers it for property-change
   * callbacks.
   */
  @Bindable
  protected OTPAuthViewModel mViewModel;

  /**
   * Views are assigned in the order given; the subclass resolves them from the inflated layout
   * before calling.
   */
  protected ZtpOtpSelectionScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddCard, CheckBox checkboxEmail, CheckBox checkboxPhone, ImageView imgEmail,
      ImageView imgPhone, RelativeLayout lytEmail, RelativeLayout lytOTPOptions,
      RelativeLayout lytPhone, TextView txtOptionHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCard = btnAddCard;
    this.checkboxEmail = checkboxEmail;
    this.checkboxPhone = checkboxPhone;
    this.imgEmail = imgEmail;
    this.imgPhone = imgPhone;
    this.lytEmail = lytEmail;
    this.lytOTPOptions = lytOTPOptions;
    this.lytPhone = lytPhone;
    this.txtOptionHeader = txtOptionHeader;
  }

  /**
   * Abstract so the concrete subclass can register the model for change notifications and schedule
   * a rebind as well as store it.
   */
  public abstract void setViewModel(@Nullable OTPAuthViewModel viewModel);

  @Nullable
  public OTPAuthViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpOtpSelectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ZtpOtpSelectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the view.
    return ViewDataBinding.<ZtpOtpSelectionScreenBinding>inflateInternal(inflater, R.layout.ztp_otp_selection_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ZtpOtpSelectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  @NonNull
  public static ZtpOtpSelectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the root gets no parent layout parameters.
    return ViewDataBinding.<ZtpOtpSelectionScreenBinding>inflateInternal(inflater, R.layout.ztp_otp_selection_screen, null, false, component);
  }

  public static ZtpOtpSelectionScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type, Use databinding.getDefaultComponent()
   */
  @Deprecated
  public static ZtpOtpSelectionScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base bind result; the view is expected to come from ztp_otp_selection_screen.
    return (ZtpOtpSelectionScreenBinding)bind(component, view, R.layout.ztp_otp_selection_screen);
  }
}
