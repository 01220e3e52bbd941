/*
 * Declares the typed view handle for the user_profile_complete_verify_phone layout. It exposes
 * five views: an OTP edit text, a marketing checkbox, two description texts and a learn-more
 * arrow. It also carries three bindable variables: the hosting UserProfileCompleteFragment, a
 * verify-phone UI model and the UserProfileCompleteViewModel. Each variable has an abstract setter
 * for the concrete subclass and a getter that returns the stored field. Instances come from
 * inflate, which creates the layout, or bind, which wraps an inflated root. Both resolve through
 * ViewDataBinding with R.layout.user_profile_complete_verify_phone, so the subclass decides how
 * the three variables reach the views.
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
 * Binding for user_profile_complete_verify_phone.
 */
public abstract class UserProfileCompleteVerifyPhoneBinding extends ViewDataBinding {
  /**
   * This is the OTP entry field, set once by the constructor from the views the subclass located.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMAOtpEditText verifyOtpEditText;

  /**
   * This checkbox is exposed as a public final field so callers can read its checked state or
   * attach listeners.
   */
  @NonNull
  public final android.widget.CheckBox marketCheckBoxUserProfileComplete;

  @NonNull
  public final android.widget.TextView marketCommunicationDescription;

  /**
   * This arrow sits alongside the two marketing description texts. All three are handed in by the
   * subclass, in constructor order.
   */
  @NonNull
  public final android.widget.ImageView learnMoreArrow;

  @NonNull
  public final android.widget.TextView marketCommunicationDescriptionSubText;

  /**
   * This holds the fragment passed to setFragment, or null. It is kept as a layout variable
   * separate from the view model.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment mFragment;

  /**
   * This holds the model passed to setUiModel, or null until one is set.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel mUiModel;

  /**
   * This holds the view model passed to setViewModel. Each of the three variables is stored
   * independently, so any of them may be null while the others are set.
   */
  @Bindable
  protected com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel mViewModel;

  /**
   * The five views must be passed in this exact order, since each parameter is assigned to the
   * field of the same name.
   */
  protected UserProfileCompleteVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.dornerel.coreui.customviews.UMAOtpEditText verifyOtpEditText,
      android.widget.CheckBox marketCheckBoxUserProfileComplete,
      android.widget.TextView marketCommunicationDescription,
      android.widget.ImageView learnMoreArrow,
      android.widget.TextView marketCommunicationDescriptionSubText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyOtpEditText = verifyOtpEditText;
    this.marketCheckBoxUserProfileComplete = marketCheckBoxUserProfileComplete;
    this.marketCommunicationDescription = marketCommunicationDescription;
    this.learnMoreArrow = learnMoreArrow;
    this.marketCommunicationDescriptionSubText = marketCommunicationDescriptionSubText;
  }

  /**
   * The concrete subclass stores the fragment in mFragment and decides what rebinding it triggers.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment fragment);

  @Nullable
  public com.gg.uma.feature.newmember.ui.UserProfileCompleteFragment getFragment() {
    return mFragment;
  }

  public abstract void setUiModel(@Nullable com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel uiModel);

  @Nullable
  public com.gg.uma.feature.newmember.model.UserProfileCompleteVerifyPhoneUIModel getUiModel() {
    return mUiModel;
  }

  /**
   * Like setFragment and setUiModel, this is left to the concrete subclass, which writes
   * mViewModel.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserProfileCompleteVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default DataBindingComponent is supplied here, and it may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserProfileCompleteVerifyPhoneBinding>inflateInternal(inflater, R.layout.user_profile_complete_verify_phone, root, attachToRoot, component);
  }

  @NonNull
  public static UserProfileCompleteVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserProfileCompleteVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached from any hierarchy.
    return ViewDataBinding.<UserProfileCompleteVerifyPhoneBinding>inflateInternal(inflater, R.layout.user_profile_complete_verify_phone, null, false, component);
  }

  public static UserProfileCompleteVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserProfileCompleteVerifyPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of user_profile_complete_verify_phone, or the cast to this class
    // fails.
    return (UserProfileCompleteVerifyPhoneBinding)bind(component, view, R.layout.user_profile_complete_verify_phone);
  }
}
