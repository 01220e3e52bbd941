/*
 * Declares the typed handle for the payment-access request screen. It holds four public view
 * fields and the @Bindable mViewModel slot that getViewModel returns. The static inflate and bind
 * methods create or look up an instance for this layout through the default binding component. The
 * subclass fills in setViewModel and the actual view updates.
 */
package com.dornerel.andztp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.andztp.R;
import com.dornerel.andztp.viewmodel.AccessPaymentInfoViewModel;

/** Binding for ztp_msg_access_paments_fragment: the request's description, the acceptance text, the terms link and Allow. */
public abstract class ZtpMsgAccessPamentsFragmentBinding extends ViewDataBinding {
  @NonNull public final Button btnAllow;
  @NonNull public final TextView txtAcceptance;
  @NonNull public final TextView txtDescription;
  @NonNull public final TextView txtTerms;

  @Bindable
  protected AccessPaymentInfoViewModel mViewModel;

  /**
   * The subclass passes 1 here, for the single observable it registers, the view model.
   */
  protected ZtpMsgAccessPamentsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAllow, TextView txtAcceptance, TextView txtDescription, TextView txtTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllow = btnAllow;
    this.txtAcceptance = txtAcceptance;
    this.txtDescription = txtDescription;
    this.txtTerms = txtTerms;
  }

  public abstract void setViewModel(@Nullable AccessPaymentInfoViewModel viewModel);

  @Nullable
  public AccessPaymentInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ZtpMsgAccessPamentsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters. When attachToRoot is false, the caller must add the
    // returned root view to a parent.
    return ViewDataBinding.<ZtpMsgAccessPamentsFragmentBinding>inflateInternal(inflater, R.layout.ztp_msg_access_paments_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ZtpMsgAccessPamentsFragmentBinding bind(@NonNull View view) {
    // The view should be the root of an inflated ztp_msg_access_paments_fragment, because the cast
    // assumes the lookup yields this layout's binding.
    return (ZtpMsgAccessPamentsFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ztp_msg_access_paments_fragment);
  }
}
