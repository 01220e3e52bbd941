/*
 * Connects a LinkAccountDetailsViewModel to the link-info views in both directions. setViewModel
 * and the model's change events set bit 0x1, and invalidateAll sets 0x2. Each executeBindings pass
 * then copies the model's heading, texts, error, progress and link colour into the views, and it
 * attaches the four click listeners when 0x2 is set. Clicks return through
 * _internalCallbackOnClick, which forwards them by source id to whatever model is current.
 */
package com.dornerel.andztp.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.andztp.BR;
import com.dornerel.andztp.viewmodel.LinkAccountDetailsViewModel;

/** Binds ztp_link_info_fragment to a LinkAccountDetailsViewModel; any change of the model rebinds its texts, error and progress. */
public class ZtpLinkInfoFragmentBindingImpl extends ZtpLinkInfoFragmentBinding implements com.dornerel.andztp.generated.callback.OnClickListener.Listener {

  /**
   * Index i is the source id given to its listener: 0 OK, 1 security learn-more, 2 OTP learn-more,
   * 3 privacy policy. These match the switch in _internalCallbackOnClick.
   */
  private final View.OnClickListener[] mCallbacks = new View.OnClickListener[4];
  /**
   * For example, construction leaves 0x2, so the first pass attaches the listeners. It also fills
   * the texts if a model was set before that pass, which makes the flags 0x3.
   */
  private long mDirtyFlags = -1L;

  public ZtpLinkInfoFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
  }

  private ZtpLinkInfoFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: btnOk comes from slot 8 and txtHeading from slot 1.
    // Each slot, slot 0 included, is cast to View in the loop below.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[8]
        , (android.widget.ProgressBar) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]);
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
    // The listeners are built before invalidateAll, so the pass it schedules never hands a null
    // listener to a view.
    for (int i = 0; i < mCallbacks.length; i++) {
      mCallbacks[i] = new com.dornerel.andztp.generated.callback.OnClickListener(this, i);
    }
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
      setViewModel((LinkAccountDetailsViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable LinkAccountDetailsViewModel ViewModel) {
    // Registers the model as local field 0, so its change events reach onFieldChange. Passing a
    // null model drops that observation.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Copying and zeroing the flags in one locked step means a change during the pass sets new
      // bits and earns another pass.
      mDirtyFlags = 0;
    }
    LinkAccountDetailsViewModel viewModel = mViewModel;
    // Either bit redoes every text. With a null model this block is skipped, and the views keep
    // what they last showed.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // The heading is parsed as HTML, so markup in it styles the text instead of showing as
      // characters.
      TextViewBindingAdapter.setText(this.txtHeading, Html.fromHtml(viewModel.getHeading(), Html.FROM_HTML_MODE_LEGACY));
      TextViewBindingAdapter.setText(this.txtSubText, viewModel.getSubText());
      TextViewBindingAdapter.setText(this.txtError, viewModel.getErrorString());
      this.txtError.setVisibility(viewModel.getShowError() ? View.VISIBLE : View.GONE);
      this.progressLink.setVisibility(viewModel.getShowProgress() ? View.VISIBLE : View.GONE);
      for (android.widget.TextView link : new android.widget.TextView[] {txtLearnMoreSecure, txtLearnMoreOtp, txtPrivacyPolicy}) {
        LinkAccountDetailsViewModel.setTextColor(link, viewModel.getApplication(), viewModel.getLinkColor());
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      InstrumentationCallbacks.setOnClickListenerCalled(this.btnOk, mCallbacks[0]);
      InstrumentationCallbacks.setOnClickListenerCalled(this.txtLearnMoreSecure, mCallbacks[1]);
      InstrumentationCallbacks.setOnClickListenerCalled(this.txtLearnMoreOtp, mCallbacks[2]);
      InstrumentationCallbacks.setOnClickListenerCalled(this.txtPrivacyPolicy, mCallbacks[3]);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // The model is read at click time, so a click after setViewModel(null) does nothing.
    LinkAccountDetailsViewModel viewModel = mViewModel;
    if (viewModel == null) {
      return;
    }
    switch (sourceId) {
      case 0: viewModel.onOkClicked(); break;
      case 1: viewModel.onSecurityLearnMoreClicked(); break;
      case 2: viewModel.onOTPLearnMoreClicked(); break;
      // Any id other than 0 to 2, including 3, goes to the privacy policy.
      default: viewModel.onPrivacyPolicyClicked(); break;
    }
  }
}
