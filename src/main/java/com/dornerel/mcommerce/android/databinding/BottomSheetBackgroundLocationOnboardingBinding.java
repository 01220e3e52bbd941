/*
 * Abstract binding for the background location onboarding bottom sheet layout, exposing its eight
 * id-bearing views as final public fields. These are a logo and a close icon, two buttons and four
 * text views. It declares no variables, so callers set text and click handlers on these views
 * directly. The static inflate and bind methods create or attach a binding and cast it to this
 * type.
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
 * Binding for bottom_sheet_background_location_onboarding.
 */
public abstract class BottomSheetBackgroundLocationOnboardingBinding extends ViewDataBinding {
  /**
   * Each field holds the view found for its id and is never reassigned after the constructor.
   */
  @NonNull
  public final android.widget.ImageView ivBackgroundLocationOnboardingLogo;

  @NonNull
  public final android.widget.ImageView ivClose;

  /**
   * noThanksBtn and primaryButton are plain platform Buttons; this class installs no click
   * handling, so any handler must be set by the caller.
   */
  @NonNull
  public final android.widget.Button noThanksBtn;

  @NonNull
  public final android.widget.Button primaryButton;

  @NonNull
  public final android.widget.TextView tvBackgroundLocHeaderOnboard;

  @NonNull
  public final android.widget.TextView tvBackgroundLocOnboardAppSettingsDesc;

  @NonNull
  public final android.widget.TextView tvBackgroundLocOnboardDesc;

  @NonNull
  public final android.widget.TextView tvBackgroundLocOnboardingLearnMore;

  /**
   * The subclass must pass the eight views in exactly this field order; swapping two TextViews
   * would still compile.
   */
  protected BottomSheetBackgroundLocationOnboardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivBackgroundLocationOnboardingLogo,
      android.widget.ImageView ivClose,
      android.widget.Button noThanksBtn,
      android.widget.Button primaryButton,
      android.widget.TextView tvBackgroundLocHeaderOnboard,
      android.widget.TextView tvBackgroundLocOnboardAppSettingsDesc,
      android.widget.TextView tvBackgroundLocOnboardDesc,
      android.widget.TextView tvBackgroundLocOnboardingLearnMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackgroundLocationOnboardingLogo = ivBackgroundLocationOnboardingLogo;
    this.ivClose = ivClose;
    this.noThanksBtn = noThanksBtn;
    this.primaryButton = primaryButton;
    this.tvBackgroundLocHeaderOnboard = tvBackgroundLocHeaderOnboard;
    this.tvBackgroundLocOnboardAppSettingsDesc = tvBackgroundLocOnboardAppSettingsDesc;
    this.tvBackgroundLocOnboardDesc = tvBackgroundLocOnboardDesc;
    this.tvBackgroundLocOnboardingLearnMore = tvBackgroundLocOnboardingLearnMore;
  }

  @NonNull
  public static BottomSheetBackgroundLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component; attachToRoot decides whether the sheet's view is added
    // to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBackgroundLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BottomSheetBackgroundLocationOnboardingBinding>inflateInternal(inflater, R.layout.bottom_sheet_background_location_onboarding, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetBackgroundLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetBackgroundLocationOnboardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view with no parent layout params, so whoever shows it must add it to a
    // parent.
    return ViewDataBinding.<BottomSheetBackgroundLocationOnboardingBinding>inflateInternal(inflater, R.layout.bottom_sheet_background_location_onboarding, null, false, component);
  }

  public static BottomSheetBackgroundLocationOnboardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetBackgroundLocationOnboardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated root of this layout and casts the result to this type.
    return (BottomSheetBackgroundLocationOnboardingBinding)bind(component, view, R.layout.bottom_sheet_background_location_onboarding);
  }
}
