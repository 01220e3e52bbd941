/*
 * Binds fragment_slot_selector, whose tree holds eight included layouts and sixty-five id'd views,
 * and which declares five variables. Construction maps the tree into a 74-slot array and casts
 * each slot to its field's type. It then makes each included binding report to this one, tags the
 * root and invalidates everything. Each setter stores its value, sets its own dirty bit and asks
 * for a rebind. executeBindings snapshots and clears the bits, updates the age-restricted notice
 * when needed and then flushes every included binding.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

/**
 * fragment_slot_selector has no expressions: its views are found by id (the included layouts by their tags) and
 * its variables are kept for the code that reads them back.
 */
public class FragmentSlotSelectorBindingImpl extends FragmentSlotSelectorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sized 74 to match the bindings array. setIncludes(0, ...) places these includes under slot
    // 0, the root, and lists each layout name, target slot and layout id in matching order. So
    // checkout_age_restricted_item lands in slot 4 and layout_slot_chip in slot 30.
    sIncludes = new ViewDataBinding.IncludedLayouts(74);
    sIncludes.setIncludes(0, new String[] {"checkout_age_restricted_item", "layout_flash_unavailable_slot", "layout_checkout_fp_subscription", "layout_fp_enrolled_banner", "layout_fp_banner_prebook", "layout_fp_prebook_contextual_banner", "layout_premium_banner_small_banner", "layout_slot_chip"}, new int[] {4, 19, 20, 21, 22, 24, 29, 30}, new int[] {R.layout.checkout_age_restricted_item, R.layout.layout_flash_unavailable_slot, R.layout.layout_checkout_fp_subscription, R.layout.layout_fp_enrolled_banner, R.layout.layout_fp_banner_prebook, R.layout.layout_fp_prebook_contextual_banner, R.layout.layout_premium_banner_small_banner, R.layout.layout_slot_chip});
    // Maps view ids to slots. Includes take slots 4, 19 to 22, 24, 29 and 30, ids take every other
    // slot from 1 to 73 with no overlap, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.slot_scroll_view, 1);
    sViewsWithIds.put(R.id.zipcode, 2);
    sViewsWithIds.put(R.id.address_group, 3);
    sViewsWithIds.put(R.id.bottom_sheet_close, 5);
    sViewsWithIds.put(R.id.bottom_sheet_head, 6);
    sViewsWithIds.put(R.id.checkout_by_time_text_view, 7);
    sViewsWithIds.put(R.id.chipGroup, 8);
    sViewsWithIds.put(R.id.cv_best_slot, 9);
    sViewsWithIds.put(R.id.cv_fastest_slot, 10);
    sViewsWithIds.put(R.id.cv_flash_slot, 11);
    sViewsWithIds.put(R.id.cv_more_delivery_times, 12);
    sViewsWithIds.put(R.id.cv_premium_slot, 13);
    sViewsWithIds.put(R.id.date_wheel, 14);
    sViewsWithIds.put(R.id.delivery_chip, 15);
    sViewsWithIds.put(R.id.dug_chip, 16);
    sViewsWithIds.put(R.id.empty_view, 17);
    sViewsWithIds.put(R.id.flash_slot_label_v2, 18);
    sViewsWithIds.put(R.id.fp_prebook_banner_barrier, 23);
    sViewsWithIds.put(R.id.group_clouds, 25);
    sViewsWithIds.put(R.id.image_new_badge, 26);
    sViewsWithIds.put(R.id.img_clouds, 27);
    sViewsWithIds.put(R.id.ivBackButton, 28);
    sViewsWithIds.put(R.id.prescription_refill_pick_up_time_notice, 31);
    sViewsWithIds.put(R.id.progress_bar, 32);
    sViewsWithIds.put(R.id.scrollView, 33);
    sViewsWithIds.put(R.id.slot_recycler_view, 34);
    sViewsWithIds.put(R.id.slot_selection_btn, 35);
    sViewsWithIds.put(R.id.slot_selection_layout, 36);
    sViewsWithIds.put(R.id.slot_selection_view, 37);
    sViewsWithIds.put(R.id.slot_selector_group, 38);
    sViewsWithIds.put(R.id.space, 39);
    sViewsWithIds.put(R.id.text_view_flash_dug_legal_disclaimer, 40);
    sViewsWithIds.put(R.id.tv_best_slot_label, 41);
    sViewsWithIds.put(R.id.tv_best_slot_price, 42);
    sViewsWithIds.put(R.id.tv_best_slot_strike_price, 43);
    sViewsWithIds.put(R.id.tv_best_slot_time, 44);
    sViewsWithIds.put(R.id.tv_best_top_view, 45);
    sViewsWithIds.put(R.id.tv_change_address_store, 46);
    sViewsWithIds.put(R.id.tv_edit_slot_heading, 47);
    sViewsWithIds.put(R.id.tv_fastest_slot_label, 48);
    sViewsWithIds.put(R.id.tv_fastest_slot_price, 49);
    sViewsWithIds.put(R.id.tv_fastest_slot_strike_price, 50);
    sViewsWithIds.put(R.id.tv_fastest_slot_time, 51);
    sViewsWithIds.put(R.id.tv_fastest_top_view, 52);
    sViewsWithIds.put(R.id.tv_flash_slot_label, 53);
    sViewsWithIds.put(R.id.tv_flash_slot_price, 54);
    sViewsWithIds.put(R.id.tv_flash_slot_strike_price, 55);
    sViewsWithIds.put(R.id.tv_flash_slot_time, 56);
    sViewsWithIds.put(R.id.tv_flash_top_view, 57);
    sViewsWithIds.put(R.id.tv_legal, 58);
    sViewsWithIds.put(R.id.tv_more_delivery_times_cta, 59);
    sViewsWithIds.put(R.id.tv_more_delivery_times_edit_cta, 60);
    sViewsWithIds.put(R.id.tv_more_delivery_times_premium_text, 61);
    sViewsWithIds.put(R.id.tv_more_delivery_times_top_view, 62);
    sViewsWithIds.put(R.id.tv_no_slots_available, 63);
    sViewsWithIds.put(R.id.tv_premium_info_label, 64);
    sViewsWithIds.put(R.id.tv_premium_slot_label, 65);
    sViewsWithIds.put(R.id.tv_premium_slot_price, 66);
    sViewsWithIds.put(R.id.tv_premium_slot_strike_price, 67);
    sViewsWithIds.put(R.id.tv_premium_slot_time, 68);
    sViewsWithIds.put(R.id.tv_premium_top_view, 69);
    sViewsWithIds.put(R.id.tv_reserved_slot_price, 70);
    sViewsWithIds.put(R.id.tv_reserved_slot_strike_price, 71);
    sViewsWithIds.put(R.id.txt_cut_off, 72);
    sViewsWithIds.put(R.id.txt_zip_error, 73);
  }

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x20. Bits 0x1 to 0x10
   * belong to the five setters and 0x20 to a full invalidation.
   */
  private long mDirtyFlags = -1L;

  public FragmentSlotSelectorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 74 slots: the root plus one per id or include in the tables above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 74, sIncludes, sViewsWithIds));
  }

  private FragmentSlotSelectorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match what was found at that slot; a mismatch between layout and types fails
    // here with ClassCastException. An include slot holds the included layout's binding, not a
    // view: bindings[4] is the CheckoutAgeRestrictedItemBinding, while bindings[5] is the view
    // with id bottom_sheet_close.
    super(bindingComponent, root, 0
        , (androidx.core.widget.NestedScrollView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        , (com.dornerel.mcommerce.android.databinding.CheckoutAgeRestrictedItemBinding) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.google.android.material.chip.ChipGroup) bindings[8]
        , (com.google.android.material.card.MaterialCardView) bindings[9]
        , (com.google.android.material.card.MaterialCardView) bindings[10]
        , (com.google.android.material.card.MaterialCardView) bindings[11]
        , (com.google.android.material.card.MaterialCardView) bindings[12]
        , (com.google.android.material.card.MaterialCardView) bindings[13]
        , (com.dornerel.mcommerce.android.customviews.dateselector.DateSelectorView) bindings[14]
        , (com.dornerel.coreui.customviews.UMAChip) bindings[15]
        , (com.dornerel.coreui.customviews.UMAChip) bindings[16]
        , (android.view.View) bindings[17]
        , (android.widget.ImageView) bindings[18]
        , (com.dornerel.mcommerce.android.databinding.LayoutFlashUnavailableSlotBinding) bindings[19]
        , (com.dornerel.mcommerce.android.databinding.LayoutCheckoutFpSubscriptionBinding) bindings[20]
        , (com.dornerel.mcommerce.android.databinding.LayoutFpEnrolledBannerBinding) bindings[21]
        , (com.dornerel.mcommerce.android.databinding.LayoutFpBannerPrebookBinding) bindings[22]
        , (androidx.constraintlayout.widget.Barrier) bindings[23]
        , (com.dornerel.mcommerce.android.databinding.LayoutFpPrebookContextualBannerBinding) bindings[24]
        , (androidx.constraintlayout.widget.Group) bindings[25]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[28]
        , (com.dornerel.mcommerce.android.databinding.LayoutPremiumBannerSmallBannerBinding) bindings[29]
        , (com.dornerel.mcommerce.android.databinding.LayoutSlotChipBinding) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.ProgressBar) bindings[32]
        , (androidx.core.widget.NestedScrollView) bindings[33]
        , (androidx.recyclerview.widget.RecyclerView) bindings[34]
        , (android.widget.Button) bindings[35]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[37]
        , (android.view.View) bindings[38]
        , (android.widget.Space) bindings[39]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[41]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
        , (android.widget.TextView) bindings[46]
        , (android.widget.TextView) bindings[47]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[48]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[49]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[50]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[51]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[53]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[54]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[55]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[56]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[58]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[59]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[60]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[61]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[63]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[64]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[65]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[66]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[67]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[68]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[69]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[70]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[71]
        , (android.widget.TextView) bindings[72]
        , (android.widget.TextView) bindings[73]);
    ((View) bindings[0]).setTag(null);
    // Makes the included binding part of this one, so its rebind requests go through this binding
    // and it is executed from executeBindings below.
    setContainedBinding(this.ageRestrictedMsgLayout);
    setContainedBinding(this.flashSlotUnavailableSlot);
    setContainedBinding(this.fpCheckoutSubscription);
    setContainedBinding(this.fpEnrolledBanner);
    setContainedBinding(this.fpPrebookBanner);
    setContainedBinding(this.fpPrebookContextualBanner);
    setContainedBinding(this.layoutPremiumDeliveryInfo);
    setContainedBinding(this.moreSlotOptionLayout);
    // Tags the root with this binding so a lookup on that view finds it.
    setRootTag(root);
    // Marks everything dirty and schedules the first pass; the included bindings are contained by
    // now, so their invalidation is routed through this binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any variable bits are dropped; 0x20 alone still passes the
      // only mask check in executeBindings.
      mDirtyFlags = 0x20L;
    }
    // Each included binding is invalidated too, and its rebind request goes through this binding
    // since it is contained.
    ageRestrictedMsgLayout.invalidateAll();
    flashSlotUnavailableSlot.invalidateAll();
    fpCheckoutSubscription.invalidateAll();
    fpEnrolledBanner.invalidateAll();
    fpPrebookBanner.invalidateAll();
    fpPrebookContextualBanner.invalidateAll();
    layoutPremiumDeliveryInfo.invalidateAll();
    moreSlotOptionLayout.invalidateAll();
    // Schedules this binding's own pass, which also runs the included ones.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own bits are checked under the lock; the included bindings are then asked in field order,
    // returning at the first one with work.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (ageRestrictedMsgLayout.hasPendingBindings()) {
      return true;
    }
    if (flashSlotUnavailableSlot.hasPendingBindings()) {
      return true;
    }
    if (fpCheckoutSubscription.hasPendingBindings()) {
      return true;
    }
    if (fpEnrolledBanner.hasPendingBindings()) {
      return true;
    }
    if (fpPrebookBanner.hasPendingBindings()) {
      return true;
    }
    if (fpPrebookContextualBanner.hasPendingBindings()) {
      return true;
    }
    if (layoutPremiumDeliveryInfo.hasPendingBindings()) {
      return true;
    }
    if (moreSlotOptionLayout.hasPendingBindings()) {
      return true;
    }
    // False only when this binding and all eight included ones are clean.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Dispatches on the BR id; for a matching id, a value of the wrong type throws
    // ClassCastException, and null is accepted for any of them.
    if (com.dornerel.mcommerce.android.BR.listener == variableId) {
      setListener((com.gg.uma.base.listener.OnClick) variable);
    } else if (com.dornerel.mcommerce.android.BR.progressiveViewModel == variableId) {
      setProgressiveViewModel((com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.scheduleSlotSelectorViewModel == variableId) {
      setScheduleSlotSelectorViewModel((com.gg.uma.feature.scheduleSlotSelector.viewmodel.ScheduleSlotSelectorViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.snsPreference == variableId) {
      setSnsPreference((com.gg.uma.feature.scheduleorder.model.SNSOrderPreference) variable);
    } else if (com.dornerel.mcommerce.android.BR.viewModel == variableId) {
      setViewModel((com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel) variable);
    } else {
      // Unknown ids are reported as not handled rather than thrown.
      return false;
    }
    // True means the id was recognized and its setter ran.
    return true;
  }

  @Override
  public void setListener(@Nullable com.gg.uma.base.listener.OnClick listener) {
    // Stored before the bit is set, so a pass that sees the bit under the lock also sees the new
    // value. executeBindings never reads this field, so the pass it triggers only flushes the
    // included bindings.
    this.mListener = listener;
    // The lock guards only the flags; the field write above it is a plain assignment.
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of BR.listener, then schedules a rebind; a null value still sets the bit.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.listener);
    super.requestRebind();
  }

  @Override
  public void setProgressiveViewModel(@Nullable com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel progressiveViewModel) {
    this.mProgressiveViewModel = progressiveViewModel;
    synchronized (this) {
      // Bit 0x2 is part of the 0x22 mask in executeBindings, so the next pass recomputes the
      // age-restricted notice.
      mDirtyFlags |= 0x2L;
    }
    // Observers of BR.progressiveViewModel are told after the bit is set and before the rebind is
    // scheduled.
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.progressiveViewModel);
    super.requestRebind();
  }

  @Override
  public void setScheduleSlotSelectorViewModel(@Nullable com.gg.uma.feature.scheduleSlotSelector.viewmodel.ScheduleSlotSelectorViewModel scheduleSlotSelectorViewModel) {
    this.mScheduleSlotSelectorViewModel = scheduleSlotSelectorViewModel;
    synchronized (this) {
      // Bit 0x4; executeBindings does not read this field, so setting it changes no view here.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.scheduleSlotSelectorViewModel);
    super.requestRebind();
  }

  @Override
  public void setSnsPreference(@Nullable com.gg.uma.feature.scheduleorder.model.SNSOrderPreference snsPreference) {
    this.mSnsPreference = snsPreference;
    synchronized (this) {
      // Bit 0x8, set even when snsPreference is null.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.snsPreference);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.gg.uma.feature.slotselector.viewmodel.SlotSelectorViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      // Bit 0x10; like 0x1, 0x4 and 0x8, it lies outside the 0x22 mask.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and clearing under one lock means a setter that runs during this pass sets a bit
      // that is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the age-restricted notice only for a cart that holds such items (as the delivery preferences step reads it)
    if ((dirtyFlags & 0x22L) != 0) {
      // Runs for bit 0x20 or 0x2. Flags of 0x1 from setListener alone give 0x1 & 0x22 = 0 and skip
      // this, while 0x2 & 0x22 = 0x2 enters. A null view model, or false from
      // hasRestrictedItems(), gives GONE. The view model is not observed, so a later change in its
      // answer shows only after it is set again or invalidateAll runs.
      ageRestrictedMsgLayout.getRoot().setVisibility(mProgressiveViewModel != null && mProgressiveViewModel.hasRestrictedItems()
          ? android.view.View.VISIBLE : android.view.View.GONE);
    }
    // Included bindings run after this binding's own update, in field order.
    executeBindingsOn(ageRestrictedMsgLayout);
    executeBindingsOn(flashSlotUnavailableSlot);
    executeBindingsOn(fpCheckoutSubscription);
    executeBindingsOn(fpEnrolledBanner);
    executeBindingsOn(fpPrebookBanner);
    executeBindingsOn(fpPrebookContextualBanner);
    executeBindingsOn(layoutPremiumDeliveryInfo);
    executeBindingsOn(moreSlotOptionLayout);
  }
}
