/*
 * Binds the time-slot bottom sheet layout to typed references for its image, button and list
 * views, plus one nullable SnPTimeSlotViewModel variable. Every static inflate and bind overload
 * ends in a ViewDataBinding helper keyed to R.layout.fragment_sn_p_time_slot_bottom_sheet. That
 * helper builds the concrete binding, which passes the views it found into the protected
 * constructor. Callers read the final view fields directly and supply the view model through the
 * abstract setter.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.feature.scanPay.viemodel.SnPTimeSlotViewModel;
import com.dornerel.mcommerce.android.R;

public abstract class FragmentSnPTimeSlotBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTopLineBottomSheet;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final RecyclerView recyclerItem;

  /**
   * Written only through setViewModel and null until one is supplied, so getViewModel can return
   * null.
   */
  @Bindable
  protected SnPTimeSlotViewModel mViewModel;

  /**
   * The views arrive already looked up in the inflated hierarchy. The local field count tells the
   * base class how many observable slots to track.
   */
  protected FragmentSnPTimeSlotBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivTopLineBottomSheet, Button primaryButton,
      RecyclerView recyclerItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTopLineBottomSheet = ivTopLineBottomSheet;
    this.primaryButton = primaryButton;
    this.recyclerItem = recyclerItem;
  }

  public abstract void setViewModel(@Nullable SnPTimeSlotViewModel viewModel);

  @Nullable
  public SnPTimeSlotViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's process-wide default binding component.
   */
  @NonNull
  public static FragmentSnPTimeSlotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSnPTimeSlotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root. A null root with false
    // yields a detached hierarchy.
    return ViewDataBinding.<FragmentSnPTimeSlotBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_sn_p_time_slot_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSnPTimeSlotBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSnPTimeSlotBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no container layout params are applied.
    return ViewDataBinding.<FragmentSnPTimeSlotBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_sn_p_time_slot_bottom_sheet, null, false, component);
  }

  public static FragmentSnPTimeSlotBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSnPTimeSlotBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout, or the cast to this binding type has
    // nothing valid to hold.
    return (FragmentSnPTimeSlotBottomSheetBinding)bind(component, view, R.layout.fragment_sn_p_time_slot_bottom_sheet);
  }
}
