/*
 * Abstract binding for the fragment_arrival_confirmation_code_uma layout. It exposes the screen's
 * views and the bindings of its included layouts as final fields. It also holds three bindable
 * variables: a click handler, a view model and the fragment. Each variable has a concrete getter
 * that returns the stored field and an abstract setter, so storing a value and scheduling a rebind
 * are left to a subclass. The static inflate and bind factories reach ViewDataBinding with this
 * one layout id, and the overloads without a component argument supply the default component.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.confirmationcode.ArrivalConfirmationCodeFragment;
import com.dornerel.fulfillment.dugarrival.ui.confirmationcode.OnCallStoreClickHandler;
import com.dornerel.fulfillment.dugarrival.viewmodel.ArrivalConfirmationCodeViewModel;

public abstract class FragmentArrivalConfirmationCodeUmaBinding extends ViewDataBinding {
  /**
   * This is the binding of an included layout, not a view, so its own views and variables are
   * reached through it.
   */
  @NonNull
  public final CommonUmaButtonLayoutBinding codeConfirmationButton;

  @NonNull
  public final DugToolBarBinding dugToolbar;

  /**
   * Typed as a plain View, so only generic View operations are available on it without a cast.
   */
  @NonNull
  public final View layoutBgForCode;

  /**
   * Also an included layout's binding, like the toolbar and button fields above.
   */
  @NonNull
  public final LayoutCommonProgressSectionUmaBinding layoutProgress;

  @NonNull
  public final ScrollView layoutScrollView;

  /**
   * The code text is an AppCompatTextView, while the three other text fields are MaterialTextView.
   */
  @NonNull
  public final AppCompatTextView textViewCode;

  @NonNull
  public final MaterialTextView textViewOpenTrunk;

  @NonNull
  public final MaterialTextView textViewShowCode;

  @NonNull
  public final MaterialTextView textViewWaitTime;

  /**
   * Set only through the abstract setHandler; the base class itself never assigns it.
   */
  @Bindable
  protected OnCallStoreClickHandler mHandler;

  @Bindable
  protected ArrivalConfirmationCodeViewModel mViewModel;

  @Bindable
  protected ArrivalConfirmationCodeFragment mFragment;

  /**
   * The arguments are stored in declaration order, and _localFieldCount tells ViewDataBinding how
   * many observable fields to track.
   */
  protected FragmentArrivalConfirmationCodeUmaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonUmaButtonLayoutBinding codeConfirmationButton,
      DugToolBarBinding dugToolbar, View layoutBgForCode,
      LayoutCommonProgressSectionUmaBinding layoutProgress, ScrollView layoutScrollView,
      AppCompatTextView textViewCode, MaterialTextView textViewOpenTrunk,
      MaterialTextView textViewShowCode, MaterialTextView textViewWaitTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeConfirmationButton = codeConfirmationButton;
    this.dugToolbar = dugToolbar;
    this.layoutBgForCode = layoutBgForCode;
    this.layoutProgress = layoutProgress;
    this.layoutScrollView = layoutScrollView;
    this.textViewCode = textViewCode;
    this.textViewOpenTrunk = textViewOpenTrunk;
    this.textViewShowCode = textViewShowCode;
    this.textViewWaitTime = textViewWaitTime;
  }

  public abstract void setHandler(@Nullable OnCallStoreClickHandler handler);

  @Nullable
  public OnCallStoreClickHandler getHandler() {
    // Returns the stored field without forcing pending bindings to run.
    return mHandler;
  }

  public abstract void setViewModel(@Nullable ArrivalConfirmationCodeViewModel viewModel);

  @Nullable
  public ArrivalConfirmationCodeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setFragment(@Nullable ArrivalConfirmationCodeFragment fragment);

  @Nullable
  public ArrivalConfirmationCodeFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentArrivalConfirmationCodeUmaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is the same path as DataBindingUtil.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_arrival_confirmation_code_uma, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentArrivalConfirmationCodeUmaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this fragment's layout under root and attaches it there only if
    // attachToRoot is true.
    return ViewDataBinding.<FragmentArrivalConfirmationCodeUmaBinding>inflateInternal(inflater, R.layout.fragment_arrival_confirmation_code_uma, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentArrivalConfirmationCodeUmaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_arrival_confirmation_code_uma, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentArrivalConfirmationCodeUmaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and false, matching the overload that takes a parent and so giving the root
    // no parent layout params.
    return ViewDataBinding.<FragmentArrivalConfirmationCodeUmaBinding>inflateInternal(inflater, R.layout.fragment_arrival_confirmation_code_uma, null, false, component);
  }

  public static FragmentArrivalConfirmationCodeUmaBinding bind(@NonNull View view) {
    // Binds an already inflated view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentArrivalConfirmationCodeUmaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view's root was inflated from
    // fragment_arrival_confirmation_code_uma.
    return (FragmentArrivalConfirmationCodeUmaBinding)bind(component, view, R.layout.fragment_arrival_confirmation_code_uma);
  }
}
