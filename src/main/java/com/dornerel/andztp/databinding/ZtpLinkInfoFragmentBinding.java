/*
 * Declares the typed handle for the link-info screen. Public final fields give callers direct
 * access to its eight views, and mViewModel holds the bound LinkAccountDetailsViewModel. The
 * static inflate and bind methods create or look up an instance for ztp_link_info_fragment through
 * the default binding component. The concrete subclass supplies setViewModel and all view wiring,
 * while this base only stores what it is handed.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.LinkAccountDetailsViewModel;

/** Binding for ztp_link_info_fragment: heading, details, the learn-more and terms links, the error, progress and OK. */
public abstract class ZtpLinkInfoFragmentBinding extends ViewDataBinding {
  @NonNull public final Button btnOk;
  @NonNull public final ProgressBar progressLink;
  @NonNull public final TextView txtError;
  @NonNull public final TextView txtHeading;
  @NonNull public final TextView txtLearnMoreOtp;
  @NonNull public final TextView txtLearnMoreSecure;
  @NonNull public final TextView txtPrivacyPolicy;
  @NonNull public final TextView txtSubText;

  @Bindable
  protected LinkAccountDetailsViewModel mViewModel;

  protected ZtpLinkInfoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, ProgressBar progressLink, TextView txtError, TextView txtHeading, TextView txtLearnMoreOtp,
      TextView txtLearnMoreSecure, TextView txtPrivacyPolicy, TextView txtSubText) {
    // _localFieldCount is how many observables the subclass may register; the subclass passes 1,
    // for the view model.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.progressLink = progressLink;
    this.txtError = txtError;
    this.txtHeading = txtHeading;
    this.txtLearnMoreOtp = txtLearnMoreOtp;
    this.txtLearnMoreSecure = txtLearnMoreSecure;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtSubText = txtSubText;
  }

  public abstract void setViewModel(@Nullable LinkAccountDetailsViewModel viewModel);

  @Nullable
  public LinkAccountDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpLinkInfoFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<ZtpLinkInfoFragmentBinding>inflateInternal(inflater, R.layout.ztp_link_info_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ZtpLinkInfoFragmentBinding bind(@NonNull View view) {
    return (ZtpLinkInfoFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ztp_link_info_fragment);
  }
}
