/*
 * Declares the typed binding for the order_info_layout layout. It has thirty-three public final
 * fields: thirty-two views and one BtnCheckoutSaveMvvmBinding. Two bindable fields hold an
 * OrderInfoViewModel and an OrderInfoFragment. The setters are abstract, so how a new view model
 * or fragment reaches the views is left to the subclass, while the getters return the last stored
 * value, or null before any set. Each static inflate or bind method resolves to
 * R.layout.order_info_layout, and the overloads without a component argument pass the default
 * binding component.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornerel.coreui.customviews.MessageExperience;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.customviews.DatePicker;
import com.dornerel.mcommerce.android.customviews.TimePicker;
import com.dornerel.mcommerce.android.ui.OrderInfoFragment;
import com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel;
import com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView;

public abstract class OrderInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImg;

  @NonNull
  public final ButtonAnnouncingTextView changeAddressTv;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final DatePicker datePicker;

  /**
   * A Guideline only positions constraints inside a ConstraintLayout and draws nothing itself.
   */
  @NonNull
  public final Guideline datePickerGuideline;

  /**
   * Held as a plain View, so only generic View calls such as visibility apply without a cast.
   */
  @NonNull
  public final View dateTimeSeparator;

  @NonNull
  public final TextView dateTimeTv;

  @NonNull
  public final Button deliveryTypeAttendedBtn;

  @NonNull
  public final TextView deliveryTypeSubtextTv;

  @NonNull
  public final Button deliveryTypeUnattendedBtn;

  @NonNull
  public final LinearLayout deliveryWindowBtnLayout;

  @NonNull
  public final Button deliveryWindowFourBtn;

  @NonNull
  public final TextView deliveryWindowHeld;

  @NonNull
  public final Button deliveryWindowOneBtn;

  @NonNull
  public final TextView deliveryWindowTv;

  @NonNull
  public final Button deliveryWindowTwoBtn;

  @NonNull
  public final TextView dugEarliestDeliveryNote;

  /**
   * Held as a BtnCheckoutSaveMvvmBinding rather than a view class, so whatever sits under it is
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final BtnCheckoutSaveMvvmBinding llBottomSave;

  /**
   * The three MessageExperience fields share one type, so the constructor tells them apart only by
   * argument position.
   */
  @NonNull
  public final MessageExperience msgExpAttendedUnattended;

  @NonNull
  public final MessageExperience msgExpDeliveryWindow;

  @NonNull
  public final MessageExperience msgExpTimeSlots;

  @NonNull
  public final TextView orderTypeAddressTv;

  @NonNull
  public final Button orderTypeDeliveryBtn;

  @NonNull
  public final Button orderTypeDugBtn;

  @NonNull
  public final View orderTypeSeparator;

  @NonNull
  public final TextView orderTypeTitleTV;

  @NonNull
  public final TextView pickerNotePlease;

  @NonNull
  public final TextView prebookDeliveryAddressInfo;

  @NonNull
  public final NestedScrollView svLayout;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final TextView tvNoSlotsAvailable;

  @NonNull
  public final TextView userFullNameTv;

  @NonNull
  public final TextView wugPickupInstructionsMsg;

  @Bindable
  protected OrderInfoViewModel mViewModel;

  /**
   * Holding the fragment here keeps it reachable for as long as this binding object is referenced.
   */
  @Bindable
  protected OrderInfoFragment mFragment;

  /**
   * Many arguments share a type, such as TextView, Button, View and MessageExperience. They are
   * matched to fields only by position, so reordering two of the same type would cross them
   * without any compile error.
   */
  protected OrderInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView bannerImg, ButtonAnnouncingTextView changeAddressTv,
                                   RelativeLayout container, DatePicker datePicker, Guideline datePickerGuideline,
                                   View dateTimeSeparator, TextView dateTimeTv, Button deliveryTypeAttendedBtn,
                                   TextView deliveryTypeSubtextTv, Button deliveryTypeUnattendedBtn,
                                   LinearLayout deliveryWindowBtnLayout, Button deliveryWindowFourBtn,
                                   TextView deliveryWindowHeld, Button deliveryWindowOneBtn,
                                   TextView deliveryWindowTv, Button deliveryWindowTwoBtn,
                                   TextView dugEarliestDeliveryNote, BtnCheckoutSaveMvvmBinding llBottomSave,
                                   MessageExperience msgExpAttendedUnattended, MessageExperience msgExpDeliveryWindow,
                                   MessageExperience msgExpTimeSlots, TextView orderTypeAddressTv,
                                   Button orderTypeDeliveryBtn, Button orderTypeDugBtn, View orderTypeSeparator,
                                   TextView orderTypeTitleTV, TextView pickerNotePlease,
                                   TextView prebookDeliveryAddressInfo, NestedScrollView svLayout,
                                   TimePicker timePicker, TextView tvNoSlotsAvailable, TextView userFullNameTv,
                                   TextView wugPickupInstructionsMsg) {
    // _localFieldCount comes from the subclass and sets how many observables it can register at
    // once.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImg = bannerImg;
    this.changeAddressTv = changeAddressTv;
    this.container = container;
    this.datePicker = datePicker;
    this.datePickerGuideline = datePickerGuideline;
    this.dateTimeSeparator = dateTimeSeparator;
    this.dateTimeTv = dateTimeTv;
    this.deliveryTypeAttendedBtn = deliveryTypeAttendedBtn;
    this.deliveryTypeSubtextTv = deliveryTypeSubtextTv;
    this.deliveryTypeUnattendedBtn = deliveryTypeUnattendedBtn;
    this.deliveryWindowBtnLayout = deliveryWindowBtnLayout;
    this.deliveryWindowFourBtn = deliveryWindowFourBtn;
    this.deliveryWindowHeld = deliveryWindowHeld;
    this.deliveryWindowOneBtn = deliveryWindowOneBtn;
    this.deliveryWindowTv = deliveryWindowTv;
    this.deliveryWindowTwoBtn = deliveryWindowTwoBtn;
    this.dugEarliestDeliveryNote = dugEarliestDeliveryNote;
    this.llBottomSave = llBottomSave;
    this.msgExpAttendedUnattended = msgExpAttendedUnattended;
    this.msgExpDeliveryWindow = msgExpDeliveryWindow;
    this.msgExpTimeSlots = msgExpTimeSlots;
    this.orderTypeAddressTv = orderTypeAddressTv;
    this.orderTypeDeliveryBtn = orderTypeDeliveryBtn;
    this.orderTypeDugBtn = orderTypeDugBtn;
    this.orderTypeSeparator = orderTypeSeparator;
    this.orderTypeTitleTV = orderTypeTitleTV;
    this.pickerNotePlease = pickerNotePlease;
    this.prebookDeliveryAddressInfo = prebookDeliveryAddressInfo;
    this.svLayout = svLayout;
    this.timePicker = timePicker;
    this.tvNoSlotsAvailable = tvNoSlotsAvailable;
    this.userFullNameTv = userFullNameTv;
    this.wugPickupInstructionsMsg = wugPickupInstructionsMsg;
  }

  /**
   * Abstract: whether storing a new view model also schedules a rebind is decided by the subclass.
   */
  public abstract void setViewModel(@Nullable OrderInfoViewModel ViewModel);

  @Nullable
  public OrderInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract as setViewModel. getFragment returns the last value given here, or null before
   * any call.
   */
  public abstract void setFragment(@Nullable OrderInfoFragment Fragment);

  @Nullable
  public OrderInfoFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static OrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component, so callers can avoid the deprecated four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout parameters, or none when null.
    return ViewDataBinding.<OrderInfoLayoutBinding>inflateInternal(inflater, R.layout.order_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static OrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<OrderInfoLayoutBinding>inflateInternal(inflater, R.layout.order_info_layout, null, false, component);
  }

  public static OrderInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from order_info_layout.
    return (OrderInfoLayoutBinding)bind(component, view, R.layout.order_info_layout);
  }
}
