/*
 * Declares the typed handle for the manual ETA sharing layout. Public final fields expose its
 * views, and two bindable variables, a ManualEtaSharingFragment and a DugPickupViewModel, hold
 * what the layout binds against. A subclass supplies the view lookup and the abstract setters,
 * which store each variable and schedule a rebind; the getters here only return the stored fields.
 * Callers get an instance from inflate, which creates the views from
 * R.layout.manual_eta_sharing_page, or from bind, which wraps views already inflated from that
 * layout. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.ETATimePicker;
import com.dornerel.mcommerce.android.ui.ManualEtaSharingFragment;
import com.dornerel.mcommerce.android.viewmodel.DugPickupViewModel;

public abstract class ManualEtaSharingPageBinding extends ViewDataBinding {
  @NonNull
  public final Guideline HrPickerGuideline;

  @NonNull
  public final Guideline MinPickerGuideline;

  @NonNull
  public final ETATimePicker amPmPicker;

  @NonNull
  public final Button buttonShareMyEta;

  @NonNull
  public final TextView enableSharingClickTextView;

  @NonNull
  public final ETATimePicker hrPicker;

  @NonNull
  public final ImageView imageSafewayLogo;

  @NonNull
  public final ETATimePicker minPicker;

  @NonNull
  public final TextView textChooseTime;

  @NonNull
  public final TextView textSafewayAddr;

  /**
   * Read by the click callbacks only when a click happens, so it may be set before or after the
   * views exist; null until setFragment runs.
   */
  @Bindable
  protected ManualEtaSharingFragment mFragment;

  /**
   * Source of the picker lists and the store address shown in the layout; null until setViewModel
   * is called.
   */
  @Bindable
  protected DugPickupViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; each view argument
   * must be the matching view from the inflated layout and is stored as passed.
   */
  protected ManualEtaSharingPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline HrPickerGuideline, Guideline MinPickerGuideline, ETATimePicker amPmPicker,
      Button buttonShareMyEta, TextView enableSharingClickTextView, ETATimePicker hrPicker,
      ImageView imageSafewayLogo, ETATimePicker minPicker, TextView textChooseTime,
      TextView textSafewayAddr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.HrPickerGuideline = HrPickerGuideline;
    this.MinPickerGuideline = MinPickerGuideline;
    this.amPmPicker = amPmPicker;
    this.buttonShareMyEta = buttonShareMyEta;
    this.enableSharingClickTextView = enableSharingClickTextView;
    this.hrPicker = hrPicker;
    this.imageSafewayLogo = imageSafewayLogo;
    this.minPicker = minPicker;
    this.textChooseTime = textChooseTime;
    this.textSafewayAddr = textSafewayAddr;
  }

  /**
   * Implemented by the subclass, which stores the value in mFragment and requests a rebind;
   * passing null turns both click targets into no-ops.
   */
  public abstract void setFragment(@Nullable ManualEtaSharingFragment fragment);

  @Nullable
  public ManualEtaSharingFragment getFragment() {
    return mFragment;
  }

  public abstract void setViewModel(@Nullable DugPickupViewModel viewModel);

  @Nullable
  public DugPickupViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ManualEtaSharingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManualEtaSharingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params; with true, the new views are
    // also added to it.
    return ViewDataBinding.<ManualEtaSharingPageBinding>inflateInternal(inflater, R.layout.manual_eta_sharing_page, root, attachToRoot, component);
  }

  @NonNull
  public static ManualEtaSharingPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManualEtaSharingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and has no parent layout
    // params.
    return ViewDataBinding.<ManualEtaSharingPageBinding>inflateInternal(inflater, R.layout.manual_eta_sharing_page, null, false, component);
  }

  public static ManualEtaSharingPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ManualEtaSharingPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from manual_eta_sharing_page and narrows
    // the result to this type.
    return (ManualEtaSharingPageBinding)bind(component, view, R.layout.manual_eta_sharing_page);
  }
}
