/*
 * Base binding for the fragment_dug_arrival_entry_point_uma layout. It holds the non-null views
 * and two nested layout bindings, keeps three bindable variables, and offers static factories that
 * either inflate the layout or bind to a view already inflated from it. The setters are abstract,
 * so a concrete subclass such as FragmentDugArrivalEntryPointUmaBindingImpl must store each value,
 * mark it changed and schedule a rebind. The getters here only return what that subclass last
 * stored. Every inflate and bind path names the same layout resource.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointClickHandler;
import com.dornerel.fulfillment.dugarrival.ui.entryPoint.EntryPointDialogFragment;
import com.dornerel.fulfillment.dugarrival.viewmodel.DugArrivalEntryPointViewModel;

public abstract class FragmentDugArrivalEntryPointUmaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView checkInInProgress;

  @NonNull
  public final ImageView imageHandleBottomSheet;

  /**
   * A binding of an included layout rather than a view; the subclass pushes the pickup address,
   * time and alternate-pickup values into it.
   */
  @NonNull
  public final LayoutCommonPickupWindowAddressUmaBinding includedLayoutAddress;

  /**
   * A binding of the included button pair; the subclass hands it the fragment as click listener
   * and the view model's buttons model.
   */
  @NonNull
  public final CommonLayoutDoubleVerticalButtonUmaBinding layoutButtons;

  @NonNull
  public final AppCompatTextView textViewSubTitle;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Read only when the close button is clicked, not while binding; if it is null the click does
   * nothing.
   */
  @Bindable
  protected EntryPointClickHandler mHandler;

  @Bindable
  protected DugArrivalEntryPointViewModel mViewModel;

  @Bindable
  protected EntryPointDialogFragment mFragment;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass may register;
   * the views arrive already located and in the order the subclass maps them.
   */
  protected FragmentDugArrivalEntryPointUmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose, AppCompatTextView checkInInProgress,
      ImageView imageHandleBottomSheet, LayoutCommonPickupWindowAddressUmaBinding includedLayoutAddress,
      CommonLayoutDoubleVerticalButtonUmaBinding layoutButtons,
      AppCompatTextView textViewSubTitle, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.checkInInProgress = checkInInProgress;
    this.imageHandleBottomSheet = imageHandleBottomSheet;
    this.includedLayoutAddress = includedLayoutAddress;
    this.layoutButtons = layoutButtons;
    this.textViewSubTitle = textViewSubTitle;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Abstract so the implementation can flag the change and request a rebind instead of only
   * storing the value.
   */
  public abstract void setHandler(@Nullable EntryPointClickHandler handler);

  @Nullable
  public EntryPointClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setViewModel(@Nullable DugArrivalEntryPointViewModel viewModel);

  @Nullable
  public DugArrivalEntryPointViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable EntryPointDialogFragment fragment);

  @Nullable
  public EntryPointDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentDugArrivalEntryPointUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root and attachToRoot keep their usual LayoutInflater
    // meaning, so with attachToRoot false the root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugArrivalEntryPointUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the same layout id, so every result is built from
    // fragment_dug_arrival_entry_point_uma.
    return ViewDataBinding.<FragmentDugArrivalEntryPointUmaBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_entry_point_uma, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDugArrivalEntryPointUmaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDugArrivalEntryPointUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the inflated view is not attached and gets no parent layout
    // parameters.
    return ViewDataBinding.<FragmentDugArrivalEntryPointUmaBinding>inflateInternal(inflater, R.layout.fragment_dug_arrival_entry_point_uma, null, false, component);
  }

  public static FragmentDugArrivalEntryPointUmaBinding bind(@NonNull View view) {
    // For a view inflated elsewhere; it must come from this layout for the cast below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDugArrivalEntryPointUmaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind looks the binding up by this layout id, and the cast narrows the result to
    // this type.
    return (FragmentDugArrivalEntryPointUmaBinding)bind(component, view, R.layout.fragment_dug_arrival_entry_point_uma);
  }
}
