/*
 * Keeps the payment-access views in step with an AccessPaymentInfoViewModel and sends the Allow
 * and terms clicks back to it. setViewModel and the model's change events set bit 0x1, and
 * invalidateAll sets 0x2. Each executeBindings pass takes and clears these bits under the
 * binding's lock before writing the description, the acceptance text and the terms colour.
 * Listeners are attached only on passes where 0x2 is set.
 */
package com.dornerel.andztp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.viewmodel.AccessPaymentInfoViewModel;

/** Binds ztp_msg_access_paments_fragment to an AccessPaymentInfoViewModel; any change of the model rebinds its three texts. */
public class ZtpMsgAccessPamentsFragmentBindingImpl extends ZtpMsgAccessPamentsFragmentBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

  /**
   * Built with source id 1, which _internalCallbackOnClick maps to onAllowClicked.
   */
  private final View.OnClickListener mCallbackAllow;
  /**
   * Built with source id 2. Any id other than 1 reaches onTermsClicked.
   */
  private final View.OnClickListener mCallbackTerms;
  private long mDirtyFlags = -1L;

  public ZtpMsgAccessPamentsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private ZtpMsgAccessPamentsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the description, 2 the acceptance text, 3 the terms link and 4 Allow. Slot 0 is
    // not passed up but still has its tag cleared below.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]);
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
    mCallbackAllow = new com.dornerel.andztp.generated.callback.OnClickListener(this, 1);
    mCallbackTerms = new com.dornerel.andztp.generated.callback.OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BR.viewModel == variableId) {
      setViewModel((AccessPaymentInfoViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable AccessPaymentInfoViewModel ViewModel) {
    // Registering under local field 0 makes the model's later property changes arrive in
    // onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its viewModel property changed before the rebind is
    // requested.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Taking and zeroing the flags together means a change made during the pass sets fresh bits
    // instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AccessPaymentInfoViewModel viewModel = mViewModel;
    // With a null model this block is skipped, and the three views keep their last content.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      TextViewBindingAdapter.setText(this.txtDescription, viewModel.getDescription());
      TextViewBindingAdapter.setText(this.txtAcceptance, viewModel.getAcceptanceMessage());
      AccessPaymentInfoViewModel.setTextColor(this.txtTerms, viewModel.getApplication(), viewModel.getLinkColor());
    }
    if ((dirtyFlags & 0x2L) != 0) {
      InstrumentationCallbacks.setOnClickListenerCalled(this.btnAllow, mCallbackAllow);
      InstrumentationCallbacks.setOnClickListenerCalled(this.txtTerms, mCallbackTerms);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The model is read when the click happens, so clicks with no model set are dropped.
    AccessPaymentInfoViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    if (sourceId == 1) {
      viewModel.onAllowClicked();
    } else {
      viewModel.onTermsClicked();
    }
  }
}
