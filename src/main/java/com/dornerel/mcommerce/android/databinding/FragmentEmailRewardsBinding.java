/*
 * Gives typed access to sixteen views of fragment_email_rewards and two bindable variables, a
 * fragment and a view model. The views include the sheet head, close controls, email and phone
 * text, reward-points text, a marketing-communication checkbox with its descriptions, a
 * ConstraintLayout Group and a progress view. Callers get the concrete subclass from the inflate
 * or bind factories. It implements setFragment and setViewModel, and the getters return the
 * protected fields those setters fill, which are null until set.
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
 * Binding for fragment_email_rewards.
 */
public abstract class FragmentEmailRewardsBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View bottomSheetHead;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView close;

  @NonNull
  public final android.widget.Button closeBtn;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView emailRewardPhoneInfo;

  @NonNull
  public final android.widget.TextView emailText;

  /**
   * This is a ConstraintLayout Group, so setting its visibility changes every view it references
   * at once.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupContainer;

  @NonNull
  public final android.widget.ImageView learnMoreArrow;

  @NonNull
  public final android.widget.TextView linkDescription;

  @NonNull
  public final android.widget.TextView linkHeading;

  /**
   * Code can read or change the checked state directly through this field.
   */
  @NonNull
  public final android.widget.CheckBox marketCommunicationCheckbox;

  @NonNull
  public final android.widget.TextView marketCommunicationDescription;

  @NonNull
  public final android.widget.TextView marketCommunicationDescriptionSubText;

  @NonNull
  public final android.widget.TextView phoneNumberTxt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ppRewardsEarnPointsSubTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView ppRewardsPointsText;

  /**
   * This is the custom UMAProgressDialog type from coreui, not a platform ProgressBar.
   */
  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog progressBar;

  @Bindable
  protected com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment mFragment;

  /**
   * The field is named plainly mViewModel, so its accessor pair is setViewModel and getViewModel.
   */
  @Bindable
  protected com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel mViewModel;

  /**
   * Sixteen views arrive in field order. Many of them share TextView or AppCompatTextView, so a
   * swapped argument would still compile and bind the wrong view.
   */
  protected FragmentEmailRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View bottomSheetHead,
      androidx.appcompat.widget.AppCompatImageView close,
      android.widget.Button closeBtn,
      androidx.appcompat.widget.AppCompatTextView emailRewardPhoneInfo,
      android.widget.TextView emailText,
      androidx.constraintlayout.widget.Group groupContainer,
      android.widget.ImageView learnMoreArrow,
      android.widget.TextView linkDescription,
      android.widget.TextView linkHeading,
      android.widget.CheckBox marketCommunicationCheckbox,
      android.widget.TextView marketCommunicationDescription,
      android.widget.TextView marketCommunicationDescriptionSubText,
      android.widget.TextView phoneNumberTxt,
      androidx.appcompat.widget.AppCompatTextView ppRewardsEarnPointsSubTitle,
      androidx.appcompat.widget.AppCompatTextView ppRewardsPointsText,
      com.dornerel.coreui.customviews.UMAProgressDialog progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetHead = bottomSheetHead;
    this.close = close;
    this.closeBtn = closeBtn;
    this.emailRewardPhoneInfo = emailRewardPhoneInfo;
    this.emailText = emailText;
    this.groupContainer = groupContainer;
    this.learnMoreArrow = learnMoreArrow;
    this.linkDescription = linkDescription;
    this.linkHeading = linkHeading;
    this.marketCommunicationCheckbox = marketCommunicationCheckbox;
    this.marketCommunicationDescription = marketCommunicationDescription;
    this.marketCommunicationDescriptionSubText = marketCommunicationDescriptionSubText;
    this.phoneNumberTxt = phoneNumberTxt;
    this.ppRewardsEarnPointsSubTitle = ppRewardsEarnPointsSubTitle;
    this.ppRewardsPointsText = ppRewardsPointsText;
    this.progressBar = progressBar;
  }

  /**
   * The concrete subclass implements this; getFragment reads the stored field.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment fragment);

  @Nullable
  public com.gg.uma.feature.progressiveprofiling.ui.PPEmailRewardsFragment getFragment() {
    return mFragment;
  }

  /**
   * Implemented in the subclass, paired with getViewModel below.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.progressiveprofiling.viewmodel.PPEmailRewardsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEmailRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls through to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_email_rewards and returns its binding, adding it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentEmailRewardsBinding>inflateInternal(inflater, R.layout.fragment_email_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmailRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmailRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is returned unattached.
    return ViewDataBinding.<FragmentEmailRewardsBinding>inflateInternal(inflater, R.layout.fragment_email_rewards, null, false, component);
  }

  public static FragmentEmailRewardsBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_email_rewards.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmailRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEmailRewardsBinding)bind(component, view, R.layout.fragment_email_rewards);
  }
}
