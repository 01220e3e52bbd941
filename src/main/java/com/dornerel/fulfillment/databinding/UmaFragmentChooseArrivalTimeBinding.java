/*
 * Gives typed access to the views of the uma_fragment_choose_arrival_time layout, including two
 * RecyclerViews and one included button binding, and carries three bindable variables: click
 * handler, view model and fragment. A subclass must supply the setters, which decide how a change
 * reaches the views, and the getters return the protected fields. The static inflate and bind
 * factories name this layout resource and fall back to DataBindingUtil.getDefaultComponent() when
 * no component is given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.ChooseArrivalTimeBottomFragment;
import com.dornerel.fulfillment.dugarrival.ui.etaPickerSheet.EtaPickerClickHandler;
import com.dornerel.fulfillment.dugarrival.viewmodel.ChooseArrivalTimeViewModel;

/**
 * The view fields are final and filled once by the constructor from the views the subclass
 * located.
 */
public abstract class UmaFragmentChooseArrivalTimeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  /**
   * This holds the included rectangle-button layout's binding, so values reach that button through
   * its binding rather than through a view.
   */
  @NonNull
  public final CommonUmaRectangleButtonLayoutBinding btnShareEtaRoot;

  @NonNull
  public final ImageView imageHandleBottomSheet;

  @NonNull
  public final ConstraintLayout layoutBottomSheet;

  @NonNull
  public final RecyclerView rvHour;

  @NonNull
  public final RecyclerView rvMinute;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each getter returns whatever the subclass setter last stored, or null before any set.
   */
  @Bindable
  protected EtaPickerClickHandler mHandler;

  @Bindable
  protected ChooseArrivalTimeViewModel mViewModel;

  @Bindable
  protected ChooseArrivalTimeBottomFragment mFragment;

  /**
   * The argument order must match the subclass call. _localFieldCount sizes the base class's table
   * of observed slots.
   */
  protected UmaFragmentChooseArrivalTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnClose,
      CommonUmaRectangleButtonLayoutBinding btnShareEtaRoot, ImageView imageHandleBottomSheet,
      ConstraintLayout layoutBottomSheet, RecyclerView rvHour, RecyclerView rvMinute,
      AppCompatTextView tvSubtitle, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnShareEtaRoot = btnShareEtaRoot;
    this.imageHandleBottomSheet = imageHandleBottomSheet;
    this.layoutBottomSheet = layoutBottomSheet;
    this.rvHour = rvHour;
    this.rvMinute = rvMinute;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Nullable
  public EtaPickerClickHandler getHandler() {
    return mHandler;
  }

  /**
   * This is abstract because storing the value also has to mark the binding dirty, and only the
   * subclass knows its flags.
   */
  public abstract void setHandler(@Nullable EtaPickerClickHandler handler);

  @Nullable
  public ChooseArrivalTimeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ChooseArrivalTimeViewModel viewModel);

  @Nullable
  public ChooseArrivalTimeBottomFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable ChooseArrivalTimeBottomFragment fragment);

  /**
   * Takes the default component. root and attachToParent are passed through as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static UmaFragmentChooseArrivalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.inflateInternal inflates the layout by resource id and returns its binding. A
   * null component is accepted.
   */
  @NonNull
  @Deprecated
  public static UmaFragmentChooseArrivalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<UmaFragmentChooseArrivalTimeBinding>inflateInternal(inflater, R.layout.uma_fragment_choose_arrival_time, root, attachToParent, component);
  }

  /**
   * Passes a null parent and no attach, so the root comes back detached, without layout params
   * from any container.
   */
  @NonNull
  public static UmaFragmentChooseArrivalTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UmaFragmentChooseArrivalTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UmaFragmentChooseArrivalTimeBinding>inflateInternal(inflater, R.layout.uma_fragment_choose_arrival_time, null, false, component);
  }

  /**
   * Wraps a view already inflated from uma_fragment_choose_arrival_time. The cast relies on the
   * view coming from that layout.
   */
  public static UmaFragmentChooseArrivalTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UmaFragmentChooseArrivalTimeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (UmaFragmentChooseArrivalTimeBinding)bind(component, view, R.layout.uma_fragment_choose_arrival_time);
  }
}
