/*
 * Holds typed references to every named view of the checkout_contact_info layout, from edit texts,
 * text views and buttons to constraint helpers. It also stores three layout variables: a
 * ContactInfoFragment and two view models. An instance is obtained from an inflate overload, which
 * creates new views, or from a bind overload, which wraps an existing root. The concrete subclass
 * passes the found views into the constructor, and each abstract setter stores its variable so
 * that the matching getter can return it.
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
 * Binding for checkout_contact_info.
 */
public abstract class CheckoutContactInfoBinding extends ViewDataBinding {
  /**
   * A plain View with no widget behaviour; code can change only general properties such as
   * visibility or background.
   */
  @NonNull
  public final android.view.View backgroundContactInfo;

  /**
   * A ConstraintLayout helper that draws nothing; it places constrained views against the far edge
   * of the views it references.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Barrier barrierTopConstraintMobileNumber;

  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView btnClose;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton btnSaveContactInfo;

  /**
   * One of four UMAExtEditText fields; like every view field here it is final and assigned once in
   * the constructor, so it refers to the same view for the binding's whole life.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMAExtEditText etNewEmail;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAExtEditText etNewFirstName;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAExtEditText etNewLastName;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAExtEditText etNewMobileNumber;

  /**
   * Another helper that draws nothing; moving it at run time shifts the views constrained to it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline guidelineTopBtnSaveContactInfo;

  @NonNull
  public final android.widget.ImageView ivBackButton;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat switchOrderStatusUpdates;

  @NonNull
  public final android.widget.TextView tvAccountSettingsInfo;

  @NonNull
  public final android.widget.TextView tvContactInfoTitle;

  @NonNull
  public final android.widget.TextView tvEmail;

  @NonNull
  public final android.widget.TextView tvOrderStatusUpdates;

  @NonNull
  public final android.widget.TextView tvOrderStatusUpdatesSubtext;

  @NonNull
  public final android.widget.TextView tvYourEmailHint;

  @NonNull
  public final android.widget.TextView tvYourName;

  @NonNull
  public final android.widget.TextView tvYourNameHint;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView txtAllFieldsRequired;

  @NonNull
  public final android.view.View viewSeparator;

  /**
   * Null until setFragment runs; getFragment returns the last value stored.
   */
  @Bindable
  protected com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment mFragment;

  /**
   * Null until setProgressiveViewModel runs.
   */
  @Bindable
  protected com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel mProgressiveViewModel;

  /**
   * Null until setContactInfoViewModel runs.
   */
  @Bindable
  protected com.gg.uma.feature.progressiveflow.ContactInfoViewModel mContactInfoViewModel;

  /**
   * Parameter order must match the order in which the subclass passes the found views. Several
   * TextView and UMAExtEditText parameters sit next to each other, so swapping two of the same
   * type would compile and quietly bind the wrong widget.
   */
  protected CheckoutContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View backgroundContactInfo,
      androidx.constraintlayout.widget.Barrier barrierTopConstraintMobileNumber,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatImageView btnClose,
      androidx.appcompat.widget.AppCompatButton btnSaveContactInfo,
      com.dornerel.coreui.customviews.UMAExtEditText etNewEmail,
      com.dornerel.coreui.customviews.UMAExtEditText etNewFirstName,
      com.dornerel.coreui.customviews.UMAExtEditText etNewLastName,
      com.dornerel.coreui.customviews.UMAExtEditText etNewMobileNumber,
      androidx.constraintlayout.widget.Guideline guidelineTopBtnSaveContactInfo,
      android.widget.ImageView ivBackButton,
      android.widget.ProgressBar progressBar,
      androidx.appcompat.widget.SwitchCompat switchOrderStatusUpdates,
      android.widget.TextView tvAccountSettingsInfo,
      android.widget.TextView tvContactInfoTitle,
      android.widget.TextView tvEmail,
      android.widget.TextView tvOrderStatusUpdates,
      android.widget.TextView tvOrderStatusUpdatesSubtext,
      android.widget.TextView tvYourEmailHint,
      android.widget.TextView tvYourName,
      android.widget.TextView tvYourNameHint,
      androidx.appcompat.widget.AppCompatTextView txtAllFieldsRequired,
      android.view.View viewSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundContactInfo = backgroundContactInfo;
    this.barrierTopConstraintMobileNumber = barrierTopConstraintMobileNumber;
    this.bottomSheetHead = bottomSheetHead;
    this.btnClose = btnClose;
    this.btnSaveContactInfo = btnSaveContactInfo;
    this.etNewEmail = etNewEmail;
    this.etNewFirstName = etNewFirstName;
    this.etNewLastName = etNewLastName;
    this.etNewMobileNumber = etNewMobileNumber;
    this.guidelineTopBtnSaveContactInfo = guidelineTopBtnSaveContactInfo;
    this.ivBackButton = ivBackButton;
    this.progressBar = progressBar;
    this.switchOrderStatusUpdates = switchOrderStatusUpdates;
    this.tvAccountSettingsInfo = tvAccountSettingsInfo;
    this.tvContactInfoTitle = tvContactInfoTitle;
    this.tvEmail = tvEmail;
    this.tvOrderStatusUpdates = tvOrderStatusUpdates;
    this.tvOrderStatusUpdatesSubtext = tvOrderStatusUpdatesSubtext;
    this.tvYourEmailHint = tvYourEmailHint;
    this.tvYourName = tvYourName;
    this.tvYourNameHint = tvYourNameHint;
    this.txtAllFieldsRequired = txtAllFieldsRequired;
    this.viewSeparator = viewSeparator;
  }

  public abstract void setFragment(@Nullable com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment fragment);

  /**
   * Returns the stored reference itself, with no copy; null is a valid result.
   */
  @Nullable
  public com.gg.uma.feature.progressiveflow.ui.ContactInfoFragment getFragment() {
    return mFragment;
  }

  public abstract void setProgressiveViewModel(@Nullable com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel progressiveViewModel);

  /**
   * Same as getFragment: null until its setter has run.
   */
  @Nullable
  public com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel getProgressiveViewModel() {
    return mProgressiveViewModel;
  }

  public abstract void setContactInfoViewModel(@Nullable com.gg.uma.feature.progressiveflow.ContactInfoViewModel contactInfoViewModel);

  /**
   * Returns whatever setContactInfoViewModel last stored, or null.
   */
  @Nullable
  public com.gg.uma.feature.progressiveflow.ContactInfoViewModel getContactInfoViewModel() {
    return mContactInfoViewModel;
  }

  /**
   * Uses the default component, which may be null; with attachToRoot false, root only supplies
   * LayoutParams.
   */
  @NonNull
  public static CheckoutContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * component must be null or a DataBindingComponent, or the parent class rejects it.
   */
  @NonNull
  @Deprecated
  public static CheckoutContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckoutContactInfoBinding>inflateInternal(inflater, R.layout.checkout_contact_info, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself and the root's layout_
   * attributes take effect only then.
   */
  @NonNull
  public static CheckoutContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckoutContactInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<CheckoutContactInfoBinding>inflateInternal(inflater, R.layout.checkout_contact_info, null, false, component);
  }

  /**
   * Wraps an existing root of this layout instead of inflating new views.
   */
  public static CheckoutContactInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is valid only when view is the root of checkout_contact_info.
   */
  @Deprecated
  public static CheckoutContactInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (CheckoutContactInfoBinding)bind(component, view, R.layout.checkout_contact_info);
  }
}
