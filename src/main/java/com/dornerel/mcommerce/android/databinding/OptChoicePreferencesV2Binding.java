/*
 * Holds typed references to the views of opt_choice_preferences_v2 that carry ids, together with
 * two bindable variables, a fragment and a view model. A subclass finds the views, passes them all
 * to the constructor in one fixed order, and implements the two setters; the getters here only
 * return what those setters stored. Callers get an instance through inflate, which builds the tree
 * from R.layout.opt_choice_preferences_v2, or through bind, which wraps a view already built from
 * that layout. The shorter overloads supply DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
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
 * Binding for opt_choice_preferences_v2.
 */
public abstract class OptChoicePreferencesV2Binding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backBtn;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat emailSwitch;

  @NonNull
  public final com.dornerel.coreui.customviews.UMAProgressDialog progressBar;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat pushSwitch;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvPreferences;

  @NonNull
  public final android.view.View sepLine1;

  @NonNull
  public final android.view.View sepLine2;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout settingsToolbar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEmailNotification;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvEmailSubtext;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvLegalText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPhoneNumber;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvPushNotification;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSmsDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSmsDiscDesc;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvSmsDiscTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  @Bindable
  protected com.gg.uma.feature.communicationpref.ui.OptChoiceFragmentV2 mFragment;

  @Bindable
  protected com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel mViewModel;

  /**
   * The parameter order must match the order in which the subclass passes the views. Many
   * parameters share a type, such as the two switches and the many AppCompatTextView parameters,
   * so a swap would still compile yet wire the wrong view to a field.
   */
  protected OptChoicePreferencesV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView backBtn,
      androidx.appcompat.widget.SwitchCompat emailSwitch,
      com.dornerel.coreui.customviews.UMAProgressDialog progressBar,
      androidx.appcompat.widget.SwitchCompat pushSwitch,
      androidx.recyclerview.widget.RecyclerView rvPreferences,
      android.view.View sepLine1,
      android.view.View sepLine2,
      androidx.constraintlayout.widget.ConstraintLayout settingsToolbar,
      androidx.appcompat.widget.AppCompatTextView tvEmailNotification,
      androidx.appcompat.widget.AppCompatTextView tvEmailSubtext,
      androidx.appcompat.widget.AppCompatTextView tvLegalText,
      androidx.appcompat.widget.AppCompatTextView tvPhoneNumber,
      androidx.appcompat.widget.AppCompatTextView tvPushNotification,
      androidx.appcompat.widget.AppCompatTextView tvSmsDesc,
      androidx.appcompat.widget.AppCompatTextView tvSmsDiscDesc,
      androidx.appcompat.widget.AppCompatTextView tvSmsDiscTitle,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.emailSwitch = emailSwitch;
    this.progressBar = progressBar;
    this.pushSwitch = pushSwitch;
    this.rvPreferences = rvPreferences;
    this.sepLine1 = sepLine1;
    this.sepLine2 = sepLine2;
    this.settingsToolbar = settingsToolbar;
    this.tvEmailNotification = tvEmailNotification;
    this.tvEmailSubtext = tvEmailSubtext;
    this.tvLegalText = tvLegalText;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPushNotification = tvPushNotification;
    this.tvSmsDesc = tvSmsDesc;
    this.tvSmsDiscDesc = tvSmsDiscDesc;
    this.tvSmsDiscTitle = tvSmsDiscTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract so that the subclass can store the fragment and mark its bindings dirty. getFragment
   * returns null until this runs.
   */
  public abstract void setFragment(@Nullable com.gg.uma.feature.communicationpref.ui.OptChoiceFragmentV2 fragment);

  @Nullable
  public com.gg.uma.feature.communicationpref.ui.OptChoiceFragmentV2 getFragment() {
    return mFragment;
  }

  /**
   * Abstract for the same reason as setFragment. getViewModel returns null until a view model is
   * set.
   */
  public abstract void setViewModel(@Nullable com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel viewModel);

  @Nullable
  public com.gg.uma.feature.communicationpref.viewmodel.NewCommunicationPreferencesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OptChoicePreferencesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root. With false, root only lends layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptChoicePreferencesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The deprecated form accepts any component object and hands it to inflateInternal together
    // with the layout id, so this id must match the layout the fields describe.
    return ViewDataBinding.<OptChoicePreferencesV2Binding>inflateInternal(inflater, R.layout.opt_choice_preferences_v2, root, attachToRoot, component);
  }

  @NonNull
  public static OptChoicePreferencesV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OptChoicePreferencesV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Built with no parent, so no parent layout params are applied and nothing is attached.
    return ViewDataBinding.<OptChoicePreferencesV2Binding>inflateInternal(inflater, R.layout.opt_choice_preferences_v2, null, false, component);
  }

  public static OptChoicePreferencesV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OptChoicePreferencesV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from opt_choice_preferences_v2, because bind
    // picks the concrete class from the layout id.
    return (OptChoicePreferencesV2Binding)bind(component, view, R.layout.opt_choice_preferences_v2);
  }
}
