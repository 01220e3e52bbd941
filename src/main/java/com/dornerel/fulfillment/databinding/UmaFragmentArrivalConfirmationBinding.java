/*
 * Gives typed access to every view and included sub-layout binding of the
 * uma_fragment_arrival_confirmation layout, and carries three bindable variables: fragment, click
 * handler and view model. The getters return the protected fields, and a subclass supplies the
 * setters, which decide how a change reaches the views. The static factories either inflate the
 * layout or wrap a view that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, and that overload hands
 * the layout resource to ViewDataBinding.
 */
package com.dornerel.fulfillment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayClickHandler;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayFragment;
import com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel;

/**
 * Every view field is final and set once in the constructor, from views the subclass has already
 * found in the inflated hierarchy.
 */
public abstract class UmaFragmentArrivalConfirmationBinding extends ViewDataBinding {
  /**
   * This is the binding of an included sub-layout, not a plain view. The parent binding pushes its
   * label, enabled state, visibility and click listener into it.
   */
  @NonNull
  public final CommonUmaButtonLayoutBinding btnShareEtaRoot;

  @NonNull
  public final TextView confirmArrivalTextview1;

  @NonNull
  public final DugToolBarBinding dugBarOnTheWay;

  @NonNull
  public final LayoutCommonPickupWindowAddressUmaBinding includedLayoutAddress;

  @NonNull
  public final ConstraintLayout innerConstraintLayout;

  @NonNull
  public final View layoutBgForCode;

  @NonNull
  public final LayoutCommonProgressSectionUmaBinding layoutProgress;

  @NonNull
  public final TextView numberOneTextview1;

  @NonNull
  public final TextView numberTwoTextview1;

  @NonNull
  public final TextView parkingInDriveupGoTextview1;

  @NonNull
  public final ScrollView scrollview;

  @NonNull
  public final TextView whenYouArrivedTextview1;

  /**
   * The subclass setters write these protected fields directly. Each getter returns the value last
   * set, or null before any set.
   */
  @Bindable
  protected OnTheWayFragment mFragment;

  @Bindable
  protected OnTheWayClickHandler mHandler;

  @Bindable
  protected OnTheWayViewModel mVm;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for change
   * tracking. The view arguments must arrive in this exact order, because the subclass passes them
   * positionally.
   */
  protected UmaFragmentArrivalConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonUmaButtonLayoutBinding btnShareEtaRoot, TextView confirmArrivalTextview1,
      DugToolBarBinding dugBarOnTheWay, LayoutCommonPickupWindowAddressUmaBinding includedLayoutAddress,
      ConstraintLayout innerConstraintLayout, View layoutBgForCode,
      LayoutCommonProgressSectionUmaBinding layoutProgress, TextView numberOneTextview1,
      TextView numberTwoTextview1, TextView parkingInDriveupGoTextview1, ScrollView scrollview,
      TextView whenYouArrivedTextview1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShareEtaRoot = btnShareEtaRoot;
    this.confirmArrivalTextview1 = confirmArrivalTextview1;
    this.dugBarOnTheWay = dugBarOnTheWay;
    this.includedLayoutAddress = includedLayoutAddress;
    this.innerConstraintLayout = innerConstraintLayout;
    this.layoutBgForCode = layoutBgForCode;
    this.layoutProgress = layoutProgress;
    this.numberOneTextview1 = numberOneTextview1;
    this.numberTwoTextview1 = numberTwoTextview1;
    this.parkingInDriveupGoTextview1 = parkingInDriveupGoTextview1;
    this.scrollview = scrollview;
    this.whenYouArrivedTextview1 = whenYouArrivedTextview1;
  }

  /**
   * This is abstract so that the subclass can record a dirty bit and schedule a rebind when it
   * stores the value.
   */
  public abstract void setFragment(@Nullable OnTheWayFragment fragment);

  @Nullable
  public OnTheWayClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable OnTheWayClickHandler handler);

  @Nullable
  public OnTheWayViewModel getVm() {
    return mVm;
  }

  public abstract void setVm(@Nullable OnTheWayViewModel vm);

  @Nullable
  public OnTheWayFragment getFragment() {
    return mFragment;
  }

  /**
   * Uses the default binding component. root and attachToParent work as they do in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static UmaFragmentArrivalConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates the layout by its resource id and returns the binding
   * that matches that layout. component may be null.
   */
  @NonNull
  @Deprecated
  public static UmaFragmentArrivalConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<UmaFragmentArrivalConfirmationBinding>inflateInternal(inflater, R.layout.uma_fragment_arrival_confirmation, root, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the returned root is detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static UmaFragmentArrivalConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaFragmentArrivalConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UmaFragmentArrivalConfirmationBinding>inflateInternal(inflater, R.layout.uma_fragment_arrival_confirmation, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from uma_fragment_arrival_confirmation. The cast
   * assumes the view belongs to this layout.
   */
  public static UmaFragmentArrivalConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaFragmentArrivalConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UmaFragmentArrivalConfirmationBinding)bind(component, view, R.layout.uma_fragment_arrival_confirmation);
  }
}
