/*
 * Wires the order_info_layout views to an OrderInfoViewModel and an OrderInfoFragment. The
 * constructor maps 34 slots, hands the views to the superclass, links the included save-button
 * binding and installs click listeners that forward to the fragment. setViewModel and setFragment
 * set dirty bits and request a rebind. executeBindings clears all bits, copies view-model and
 * fragment values into the views, then runs the included binding. The view model is registered in
 * observable slot 0, so its property changes come back through onFieldChange and set the same bit
 * as setViewModel.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.BR;
import com.dornerel.mcommerce.android.R;
import com.dornerel.mcommerce.android.ui.OrderInfoFragment;
import com.dornerel.mcommerce.android.viewmodel.OrderInfoViewModel;

/**
 * order_info_layout, the time-slot screen: shows what the OrderInfoViewModel holds (order type,
 * address, dates, times, delivery type and window, slot notes) and sends taps to the
 * OrderInfoFragment. Any change the view model reports rebinds the whole (small) screen.
 */
public class OrderInfoLayoutBindingImpl extends OrderInfoLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 34 slots: index 0 is the root, 1 to 32 are the views listed below, and 33 is the included
    // btn_checkout_save_mvvm, declared as a child of slot 0.
    sIncludes = new ViewDataBinding.IncludedLayouts(34);
    sIncludes.setIncludes(0, new String[] {"btn_checkout_save_mvvm"}, new int[] {33},
        new int[] {R.layout.btn_checkout_save_mvvm});
    // Maps each view id to its slot index. The casts in the private constructor read the same
    // indices, so a changed index here must change there too.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner_img, 1);
    sViewsWithIds.put(R.id.change_address_tv, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.date_picker, 4);
    sViewsWithIds.put(R.id.date_picker_guideline, 5);
    sViewsWithIds.put(R.id.date_time_separator, 6);
    sViewsWithIds.put(R.id.date_time_tv, 7);
    sViewsWithIds.put(R.id.delivery_type_attended_btn, 8);
    sViewsWithIds.put(R.id.delivery_type_subtext_tv, 9);
    sViewsWithIds.put(R.id.delivery_type_unattended_btn, 10);
    sViewsWithIds.put(R.id.delivery_window_btn_layout, 11);
    sViewsWithIds.put(R.id.delivery_window_four_btn, 12);
    sViewsWithIds.put(R.id.delivery_window_held, 13);
    sViewsWithIds.put(R.id.delivery_window_one_btn, 14);
    sViewsWithIds.put(R.id.delivery_window_tv, 15);
    sViewsWithIds.put(R.id.delivery_window_two_btn, 16);
    sViewsWithIds.put(R.id.dug_earliest_delivery_note, 17);
    sViewsWithIds.put(R.id.msg_exp_attended_unattended, 18);
    sViewsWithIds.put(R.id.msg_exp_delivery_window, 19);
    sViewsWithIds.put(R.id.msg_exp_time_slots, 20);
    sViewsWithIds.put(R.id.order_type_address_tv, 21);
    sViewsWithIds.put(R.id.order_type_delivery_btn, 22);
    sViewsWithIds.put(R.id.order_type_dug_btn, 23);
    sViewsWithIds.put(R.id.order_type_separator, 24);
    sViewsWithIds.put(R.id.order_type_title_tv, 25);
    sViewsWithIds.put(R.id.picker_note_please, 26);
    sViewsWithIds.put(R.id.prebook_delivery_address_info, 27);
    sViewsWithIds.put(R.id.sv_layout, 28);
    sViewsWithIds.put(R.id.time_picker, 29);
    sViewsWithIds.put(R.id.tv_no_slots_available, 30);
    sViewsWithIds.put(R.id.user_full_name_tv, 31);
    sViewsWithIds.put(R.id.wug_pickup_instructions_msg, 32);
  }

  /** Order types, delivery types and windows as the view model numbers them. */
  private static final int DELIVERY = 1;
  /**
   * The values are compared only within their own group, so DELIVERY, UNATTENDED and
   * WINDOW_ONE_HOUR can all be 1. WINDOW_FOUR_HOURS is 3, not 4: a delivery window of 3 selects
   * the four-hour button.
   */
  private static final int DUG = 2;
  private static final int UNATTENDED = 1;
  private static final int ATTENDED = 2;
  private static final int WINDOW_ONE_HOUR = 1;
  private static final int WINDOW_TWO_HOURS = 2;
  private static final int WINDOW_FOUR_HOURS = 3;

  /**
   * Bit 0x1 is the view model, 0x2 the fragment and 0x4 invalidateAll. It starts at -1 until the
   * constructor's invalidateAll sets 0x4.
   */
  private long mDirtyFlags = -1L;

  public OrderInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }

  private OrderInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable slot, index 0, used for the view model registration in setViewModel.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (com.dornerel.mcommerce.android.widget.ButtonAnnouncingTextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[3]
        , (com.dornerel.mcommerce.android.customviews.DatePicker) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (android.view.View) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.Button) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.Button) bindings[10]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.Button) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.Button) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.Button) bindings[16]
        , (android.widget.TextView) bindings[17]
        , (com.dornerel.mcommerce.android.databinding.BtnCheckoutSaveMvvmBinding) bindings[33]
        , (com.dornerel.coreui.customviews.MessageExperience) bindings[18]
        , (com.dornerel.coreui.customviews.MessageExperience) bindings[19]
        , (com.dornerel.coreui.customviews.MessageExperience) bindings[20]
        , (android.widget.TextView) bindings[21]
        , (android.widget.Button) bindings[22]
        , (android.widget.Button) bindings[23]
        , (android.view.View) bindings[24]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[27]
        , (androidx.core.widget.NestedScrollView) bindings[28]
        , (com.dornerel.mcommerce.android.customviews.TimePicker) bindings[29]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.TextView) bindings[32]
        );
    ((View) bindings[0]).setTag(null);
    // Makes llBottomSave a child of this binding, so its rebind requests go through this one.
    setContainedBinding(this.llBottomSave);
    setRootTag(root);
    // The taps call the fragment that is bound when they happen.
    this.orderTypeDeliveryBtn.setOnClickListener(v -> { if (mFragment != null) mFragment.setOrderType(DELIVERY); });
    this.orderTypeDugBtn.setOnClickListener(v -> { if (mFragment != null) mFragment.setOrderType(DUG); });
    this.deliveryTypeUnattendedBtn.setOnClickListener(v -> { if (mFragment != null) mFragment.setDeliveryType(v, UNATTENDED); });
    this.deliveryTypeAttendedBtn.setOnClickListener(v -> { if (mFragment != null) mFragment.setDeliveryType(v, ATTENDED); });
    this.deliveryWindowOneBtn.setOnClickListener(v -> { if (mFragment != null) mFragment.setDeliveryWindow(v, WINDOW_ONE_HOUR); });
    this.deliveryWindowTwoBtn.setOnClickListener(v -> { if (mFragment != null) mFragment.setDeliveryWindow(v, WINDOW_TWO_HOURS); });
    this.deliveryWindowFourBtn.setOnClickListener(v -> { if (mFragment != null) mFragment.setDeliveryWindow(v, WINDOW_FOUR_HOURS); });
    this.changeAddressTv.setOnClickListener(v -> { if (mFragment != null) mFragment.changeAddress(); });
    // The listener sits on the root view of the included save layout, not on a child inside it.
    this.llBottomSave.getRoot().setOnClickListener(v -> { if (mFragment != null) mFragment.onSaveBtnClicked(); });
    // Marks everything dirty so the first pass binds all views.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending bits with 0x4; executeBindings ignores which bits are set, so any
      // non-zero value rebinds everything.
      mDirtyFlags = 0x4L;
    }
    // The included binding keeps its own flags, so it must be invalidated separately.
    llBottomSave.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending if either this binding or the included save button has work left.
    return llBottomSave.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Dispatches by BR id; false tells the caller the variable does not belong to this layout.
    if (BR.viewModel == variableId) {
      setViewModel((OrderInfoViewModel) variable);
    } else if (BR.fragment == variableId) {
      setFragment((OrderInfoFragment) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewModel(@Nullable OrderInfoViewModel ViewModel) {
    // Observes the new view model in slot 0 and drops the previous registration; a null argument
    // just clears it.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable OrderInfoFragment Fragment) {
    // The fragment is not registered for changes, so only another setFragment or an unrelated
    // rebind updates the text it provides.
    this.mFragment = Fragment;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.fragment);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same lifecycle owner.
    llBottomSave.setLifecycleOwner(lifecycleOwner);
  }

  /** Any property change of the view model (slot 0) rebinds the screen. */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every fieldId on slot 0 sets the same bit; returning true makes the base class request a
    // rebind.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private static void show(View view, boolean visible) {
    // GONE, not INVISIBLE, so hidden views also give up their layout space.
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Flags are cleared before values are read, so a change reported during the pass marks the
      // binding dirty again.
      mDirtyFlags = 0;
    }
    // Local copies keep both references fixed for the whole pass, even if a setter runs meanwhile.
    OrderInfoViewModel viewModel = mViewModel;
    OrderInfoFragment fragment = mFragment;
    // With a null view model, none of these views are touched and they keep their last values.
    if (viewModel != null) {
      int orderType = viewModel.getOrderType();
      int deliveryType = viewModel.getDeliveryType();
      int deliveryWindow = viewModel.getDeliveryWindow();
      this.datePicker.setDates(viewModel.getDateList());
      this.timePicker.setTimes(viewModel.getTimeList());
      show(this.datePicker, viewModel.getDateListVisibility());
      show(this.timePicker, viewModel.getTimeListVisibility());
      // Both order-type buttons share one visibility flag and show or hide together.
      show(this.orderTypeDeliveryBtn, viewModel.getOrderTypeVisible());
      show(this.orderTypeDugBtn, viewModel.getOrderTypeVisible());
      // For example, orderType 2 selects only the pickup button; a value other than 1 or 2 leaves
      // both unselected.
      this.orderTypeDeliveryBtn.setSelected(orderType == DELIVERY);
      this.orderTypeDugBtn.setSelected(orderType == DUG);
      this.deliveryTypeUnattendedBtn.setSelected(deliveryType == UNATTENDED);
      this.deliveryTypeAttendedBtn.setSelected(deliveryType == ATTENDED);
      // Only the unattended button takes an enabled flag; the attended button's enabled state is
      // not set here.
      this.deliveryTypeUnattendedBtn.setEnabled(viewModel.getUnattendedDeliveryEnabled());
      this.deliveryWindowOneBtn.setText(viewModel.getOneHourDeliveryText());
      this.deliveryWindowTwoBtn.setText(viewModel.getTwoHourDeliveryText());
      this.deliveryWindowFourBtn.setText(viewModel.getFourHourDeliveryText());
      this.deliveryWindowOneBtn.setContentDescription(viewModel.getOneHourDeliveryTextContentDescription());
      this.deliveryWindowTwoBtn.setContentDescription(viewModel.getTwoHourDeliveryTextContentDescription());
      this.deliveryWindowFourBtn.setContentDescription(viewModel.getFourHourDeliveryTextContentDescription());
      this.deliveryWindowOneBtn.setEnabled(viewModel.getOneHourEnabled());
      this.deliveryWindowTwoBtn.setEnabled(viewModel.getTwoHourEnabled());
      this.deliveryWindowFourBtn.setEnabled(viewModel.getFourHourEnabled());
      this.deliveryWindowOneBtn.setSelected(deliveryWindow == WINDOW_ONE_HOUR);
      this.deliveryWindowTwoBtn.setSelected(deliveryWindow == WINDOW_TWO_HOURS);
      this.deliveryWindowFourBtn.setSelected(deliveryWindow == WINDOW_FOUR_HOURS);
      this.orderTypeTitleTV.setText(viewModel.getAddressTypeValue());
      // Only DELIVERY shows the delivery address; every other order type, including DUG, shows the
      // store address.
      this.orderTypeAddressTv.setText(orderType == DELIVERY ? viewModel.getDeliveryAddress() : viewModel.getStoreAddress());
      this.userFullNameTv.setText(viewModel.getCustomerFullName());
      this.deliveryTypeSubtextTv.setText(viewModel.getUnattendedDisclaimerMessage());
      this.tvNoSlotsAvailable.setText(viewModel.getSlotsNotAvailableText());
      show(this.tvNoSlotsAvailable, viewModel.getSlotsNotAvailableTextVisibility());
      this.wugPickupInstructionsMsg.setText(viewModel.wugPickUpInstructionMsg());
      show(this.wugPickupInstructionsMsg, viewModel.getWugVisibility());
      this.deliveryWindowHeld.setText(viewModel.getSlotAvailability());
      // The enabled state goes on the save root, the same view that carries the click listener.
      this.llBottomSave.getRoot().setEnabled(viewModel.getSaveButtonEnabled());
    }
    if (fragment != null) {
      // This text comes from the fragment, not the view model, so a property change on the view
      // model also refreshes it.
      this.dateTimeTv.setText(fragment.getDateTimeSubText());
    }
    // Runs the included save binding after this one, so its pending work finishes in the same
    // pass.
    executeBindingsOn(llBottomSave);
  }
}
