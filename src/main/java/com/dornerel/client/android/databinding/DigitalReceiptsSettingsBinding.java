/*
 * Holds typed references to the three views of the digital_receipts_settings layout and to the two
 * bindable variables, a fragment and a view model, that drive them. Callers get an instance
 * through one of the inflate or bind factories, and each of these ends in
 * ViewDataBinding.inflateInternal or bind with that layout id. The fragment and view model are
 * then passed in through the abstract setters, which DigitalReceiptsSettingsBindingImpl
 * implements. The getters return the last value set, so they stay null until a setter runs.
 */
package com.dornerel.client.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.ui.DigitalReceiptsSettingsFragment;
import com.dornerel.client.android.viewmodel.DigitalReceiptsSettingsViewModel;

public abstract class DigitalReceiptsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView digitalReceiptsLabel;

  @NonNull
  public final SwitchCompat toggleButton1;

  @NonNull
  public final TextView txtDescription;

  /**
   * The checked-change callback reads this field at the moment the switch flips; it is null until
   * setFragment runs.
   */
  @Bindable
  protected DigitalReceiptsSettingsFragment mFragment;

  /**
   * Source of the switch's checked state; while it is null the switch is bound unchecked.
   */
  @Bindable
  protected DigitalReceiptsSettingsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the subclass
   * passes 1, used for the view model.
   */
  protected DigitalReceiptsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView digitalReceiptsLabel, SwitchCompat toggleButton1, TextView txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.digitalReceiptsLabel = digitalReceiptsLabel;
    this.toggleButton1 = toggleButton1;
    this.txtDescription = txtDescription;
  }

  /**
   * Implementations store the fragment and schedule a rebind; the fragment is never observed for
   * changes.
   */
  public abstract void setFragment(@Nullable DigitalReceiptsSettingsFragment fragment);

  @Nullable
  public DigitalReceiptsSettingsFragment getFragment() {
    return mFragment;
  }

  @Nullable
  public DigitalReceiptsSettingsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable DigitalReceiptsSettingsViewModel viewModel);

  @NonNull
  public static DigitalReceiptsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent, which may be null if none was set, and delegates
    // to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DigitalReceiptsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DigitalReceiptsSettingsBinding>inflateInternal(inflater, R.layout.digital_receipts_settings, root, attachToRoot, component);
  }

  @NonNull
  public static DigitalReceiptsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is not attached, and its layout params are not resolved
    // against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DigitalReceiptsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DigitalReceiptsSettingsBinding>inflateInternal(inflater, R.layout.digital_receipts_settings, null, false, component);
  }

  /**
   * Wraps a view already inflated from digital_receipts_settings instead of inflating a new one.
   */
  public static DigitalReceiptsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static DigitalReceiptsSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built, so the view must be the root of a
    // digital_receipts_settings layout for the cast to hold.
    return (DigitalReceiptsSettingsBinding)bind(component, view, R.layout.digital_receipts_settings);
  }
}
