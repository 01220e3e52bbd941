/*
 * Base binding for the fragment_dug_arrival_notify_store_uma layout. It exposes the form's radio
 * buttons, text fields, scroll view and location text, along with bindings of the included
 * toolbar, progress header, button bar and vehicle selection snippet. It keeps three bindable
 * variables: a listener, a view model and the fragment. Their setters are abstract, so a concrete
 * subclass can mark each one changed and schedule a rebind. The static inflate and bind factories
 * all name this one layout resource.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.FormEditText;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreFragment;
import com.dornerel.fulfillment.dugarrival.ui.notifyStore.NotifyStoreListener;
import com.dornerel.fulfillment.dugarrival.viewmodel.NotifyStoreViewModel;

public abstract class FragmentDugArrivalNotifyStoreUmaBinding extends ViewDataBinding {
  /**
   * A binding of an included layout rather than a view; its inner views are reached through it.
   */
  @NonNull
  public final LayoutCommonProgressSectionUmaBinding cardHeaderProgress;

  @NonNull
  public final CommonUmaButtonLayoutBinding cardViewButtonLayout;

  @NonNull
  public final FormEditText dugSpotEditText;

  @NonNull
  public final RadioButton dugSpotRadio;

  /**
   * Also an included binding, so toolbar views are reached through its own fields.
   */
  @NonNull
  public final DugToolBarBinding dugToolbar;

  @NonNull
  public final ScrollView layout_2;

  @NonNull
  public final RadioGroup locationOptionsRadioGroup;

  @NonNull
  public final TextView locationTxt;

  @NonNull
  public final FormEditText noPrakingSpotEditText;

  @NonNull
  public final FormEditText otherSpotEditText;

  @NonNull
  public final RadioButton otherSpotRadio;

  /**
   * An included binding for the vehicle selection part of the form.
   */
  @NonNull
  public final SnippetVehicleSelectionUmaBinding snippetVehicleProperties;

  /**
   * May be null; the getter only returns whatever the subclass last stored.
   */
  @Bindable
  protected NotifyStoreListener mListener;

  @Bindable
  protected NotifyStoreViewModel mViewModel;

  @Bindable
  protected NotifyStoreFragment mFragment;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass may register;
   * each view arrives already located by the subclass.
   */
  protected FragmentDugArrivalNotifyStoreUmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutCommonProgressSectionUmaBinding cardHeaderProgress,
      CommonUmaButtonLayoutBinding cardViewButtonLayout, FormEditText dugSpotEditText,
      RadioButton dugSpotRadio, DugToolBarBinding dugToolbar, ScrollView layout_2,
      RadioGroup locationOptionsRadioGroup, TextView locationTxt,
      FormEditText noPrakingSpotEditText, FormEditText otherSpotEditText,
      RadioButton otherSpotRadio, SnippetVehicleSelectionUmaBinding snippetVehicleProperties) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHeaderProgress = cardHeaderProgress;
    this.cardViewButtonLayout = cardViewButtonLayout;
    this.dugSpotEditText = dugSpotEditText;
    this.dugSpotRadio = dugSpotRadio;
    this.dugToolbar = dugToolbar;
    this.layout_2 = layout_2;
    this.locationOptionsRadioGroup = locationOptionsRadioGroup;
    this.locationTxt = locationTxt;
    this.noPrakingSpotEditText = noPrakingSpotEditText;
    this.otherSpotEditText = otherSpotEditText;
    this.otherSpotRadio = otherSpotRadio;
    this.snippetVehicleProperties = snippetVehicleProperties;
  }

  /**
   * Abstract so the implementation can flag the change and request a rebind instead of only
   * storing the value.
   */
  public abstract void setListener(@Nullable NotifyStoreListener listener);

  @Nullable
  public NotifyStoreListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable NotifyStoreViewModel viewModel);

  @Nullable
  public NotifyStoreViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable NotifyStoreFragment fragment);

  @Nullable
  public NotifyStoreFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentDugArrivalNotifyStoreUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugArrivalNotifyStoreUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the same layout id, so every result is built from
    // fragment_dug_arrival_notify_store_uma.
    return ViewDataBinding.<FragmentDugArrivalNotifyStoreUmaBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_notify_store_uma, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDugArrivalNotifyStoreUmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugArrivalNotifyStoreUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentDugArrivalNotifyStoreUmaBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_notify_store_uma, null, false, component);
  }

  public static FragmentDugArrivalNotifyStoreUmaBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; it must come from this layout for the cast below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugArrivalNotifyStoreUmaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by this layout id, and the cast narrows the result to
    // this type.
    return (FragmentDugArrivalNotifyStoreUmaBinding)bind(component, view, R.layout.fragment_dug_arrival_notify_store_uma);
  }
}
