/*
 * Binds the checkout address form. The constructor maps 14 slots of views and included bindings,
 * passes them to the parent constructor and calls invalidateAll; each setter then stores its
 * variable, sets its own dirty bit and schedules a rebind. executeBindings copies the view model's
 * address and save-button state into the views whenever a view model is set. On a full
 * invalidation it also attaches watchers that copy each field's text back to whichever view model
 * is current, and a save click that calls the fragment. Changes reported by the view model arrive
 * through onFieldChange under the same dirty bit its setter uses.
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
 * checkout_address_fragment: its views are found by id (the included layouts by their tags); the address fields
 * are bound both ways to the view model and the save button to the fragment.
 */
public class CheckoutAddressFragmentBindingImpl extends CheckoutAddressFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The root (slot 0) includes delivery_stores_error_item into slot 3 and
    // user_profile_complete_header into slot 13; the size 14 matches the slots mapBindings fills.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(0, new String[] {"delivery_stores_error_item", "user_profile_complete_header"}, new int[] {3, 13}, new int[] {R.layout.delivery_stores_error_item, R.layout.user_profile_complete_header});
    // Maps each view id to its slot; for example, address_btn goes to slot 1 and arrives as
    // bindings[1] in the constructor. Slots 0, 3 and 13 are not listed because the root and the
    // includes are found another way.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.address_btn, 1);
    sViewsWithIds.put(R.id.bottom_sheet_close, 2);
    sViewsWithIds.put(R.id.edt_new_address1, 4);
    sViewsWithIds.put(R.id.edt_new_address2, 5);
    sViewsWithIds.put(R.id.edt_new_city, 6);
    sViewsWithIds.put(R.id.edt_new_instructions, 7);
    sViewsWithIds.put(R.id.edt_new_postal, 8);
    sViewsWithIds.put(R.id.edt_new_state, 9);
    sViewsWithIds.put(R.id.profile_completion_footer_skip_step, 10);
    sViewsWithIds.put(R.id.scroll_layout, 11);
    sViewsWithIds.put(R.id.toolbar_checkout_address, 12);
  }

  /**
   * Bits: 0x1 viewmodel, 0x2 userProfileViewModel, 0x4 disableUiInteraction, 0x8 fragment, 0x10
   * full invalidation. -1 sets all of them until the constructor's invalidateAll replaces the
   * value.
   */
  private long mDirtyFlags = -1L;

  public CheckoutAddressFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private CheckoutAddressFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field, local field 0, which executeBindings registers for the view model. Each
    // cast must match the view type at that slot, or construction throws ClassCastException.
    super(bindingComponent, root, 1
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (com.dornerel.mcommerce.android.databinding.DeliveryStoresErrorItemBinding) bindings[3]
        , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[4]
        , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[5]
        , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[6]
        , (android.widget.EditText) bindings[7]
        , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[8]
        , (com.dornerel.coreui.customviews.UMAExtEditText) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (androidx.core.widget.NestedScrollView) bindings[11]
        , (androidx.appcompat.widget.Toolbar) bindings[12]
        , (com.dornerel.mcommerce.android.databinding.UserProfileCompleteHeaderBinding) bindings[13]);
    ((View) bindings[0]).setTag(null);
    // Makes this binding the parent of each included binding, so they are rebound during this
    // binding's pass through executeBindingsOn.
    setContainedBinding(this.deliveryStoresErrorLayout);
    setContainedBinding(this.userProfileCompleteHeader);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so only the full-invalidation bit is set, and executeBindings
      // treats that bit as covering both the registration and the listeners.
      mDirtyFlags = 0x10L;
    }
    // The included bindings are invalidated as well, so their views refresh in the same pass.
    deliveryStoresErrorLayout.invalidateAll();
    userProfileCompleteHeader.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either included binding counts as pending here too.
    if (deliveryStoresErrorLayout.hasPendingBindings()) {
      return true;
    }
    if (userProfileCompleteHeader.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Routes a BR id to its typed setter; a value of the wrong type makes the cast throw, and an
    // unknown id returns false.
    if (com.dornerel.mcommerce.android.BR.viewmodel == variableId) {
      setViewmodel((com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.userProfileViewModel == variableId) {
      setUserProfileViewModel((com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel) variable);
    } else if (com.dornerel.mcommerce.android.BR.disableUiInteraction == variableId) {
      setDisableUiInteraction((java.lang.Boolean) variable);
    } else if (com.dornerel.mcommerce.android.BR.fragment == variableId) {
      setFragment((com.gg.uma.feature.checkout.CheckoutAddressFragment) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setViewmodel(@Nullable com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewmodel) {
    this.mViewmodel = viewmodel;
    synchronized (this) {
      // ORs in its own bit and leaves other pending bits for the same pass; notifyPropertyChanged
      // lets listeners on this binding see the change.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.viewmodel);
    super.requestRebind();
  }

  @Override
  public void setUserProfileViewModel(@Nullable com.gg.uma.feature.newmember.viewmodel.UserProfileCompleteViewModel userProfileViewModel) {
    this.mUserProfileViewModel = userProfileViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.userProfileViewModel);
    super.requestRebind();
  }

  @Override
  public void setDisableUiInteraction(@Nullable java.lang.Boolean disableUiInteraction) {
    this.mDisableUiInteraction = disableUiInteraction;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.disableUiInteraction);
    super.requestRebind();
  }

  @Override
  public void setFragment(@Nullable com.gg.uma.feature.checkout.CheckoutAddressFragment fragment) {
    this.mFragment = fragment;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.dornerel.mcommerce.android.BR.fragment);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the registered view model; a change on it is recorded as 0x1, the bit
    // setViewmodel uses, and returning true asks for a rebind.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * The form's fields and the view model's address (both ways), the save button's state and its click
   * (the fragment's addUpdateDeliveryAddress).
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copies and clears under the lock, so bits set while this pass runs are kept for the next
      // pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel viewmodel = mViewmodel;
    // Mask 0x11 re-registers on a new view model or on a full invalidation. For example,
    // setViewmodel alone leaves 0x1: 0x1 & 0x11 = 0x1, so registration runs, while 0x1 & 0x10 = 0,
    // so the listeners are not added again.
    if ((dirtyFlags & 0x11L) != 0) {
      updateRegistration(0, viewmodel);
    }
    // Runs on every pass, whichever bit is dirty, so setting only the fragment still re-copies the
    // view model's values; with a null view model the fields are left as they are.
    if (viewmodel != null) {
      setText(edtNewAddress1.getEditTextView(), viewmodel.getAddressFirstLine());
      setText(edtNewAddress2.getEditTextView(), viewmodel.getAddressSecondLine());
      setText(edtNewCity.getEditTextView(), viewmodel.getCity());
      setText(edtNewState.getEditTextView(), viewmodel.getState());
      setText(edtNewPostal.getEditTextView(), viewmodel.getZipCode());
      setText(edtNewInstructions, viewmodel.getDeliveryInstructions());
      addressBtn.setEnabled(viewmodel.getShouldEnableSaveBtn());
    }
    // Runs only when the 0x10 bit is set, as after the constructor's invalidateAll. The watchers
    // and click listener read mViewmodel and mFragment when they fire, so later setter calls need
    // no new listeners.
    if ((dirtyFlags & 0x10L) != 0) {
      edtNewAddress1.getEditTextView().addTextChangedListener(watcher(v -> v.setAddressFirstLine(text(edtNewAddress1.getEditTextView()))));
      edtNewAddress2.getEditTextView().addTextChangedListener(watcher(v -> v.setAddressSecondLine(text(edtNewAddress2.getEditTextView()))));
      edtNewCity.getEditTextView().addTextChangedListener(watcher(v -> v.setCity(text(edtNewCity.getEditTextView()))));
      edtNewState.getEditTextView().addTextChangedListener(watcher(v -> v.setState(text(edtNewState.getEditTextView()))));
      edtNewPostal.getEditTextView().addTextChangedListener(watcher(v -> v.setZipCode(text(edtNewPostal.getEditTextView()))));
      edtNewInstructions.addTextChangedListener(watcher(v -> v.setDeliveryInstructions(text(edtNewInstructions))));
      addressBtn.setOnClickListener(view -> {
        if (mFragment != null) {
          mFragment.addUpdateDeliveryAddress();
        }
      });
    }
    // The included bindings run after this binding's own views are set.
    executeBindingsOn(deliveryStoresErrorLayout);
    executeBindingsOn(userProfileCompleteHeader);
  }

  private static void setText(android.widget.TextView view, String value) {
    // Null shows as empty text. The comparison skips setText when the field already shows the
    // value, so a rebind caused by the field's own watcher does not call setText and fire that
    // watcher again.
    String shown = value == null ? "" : value;
    if (!shown.equals(view.getText().toString())) {
      view.setText(shown);
    }
  }

  private static String text(android.widget.TextView view) {
    // Returns the field's current content as a String, empty when the field is blank.
    return view.getText().toString();
  }

  /** A watcher handing each change of its field to the view model bound at the time. */
  private android.text.TextWatcher watcher(java.util.function.Consumer<com.dornerel.mcommerce.android.viewmodel.AddDeliveryAddressViewModel> update) {
    return new android.text.TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(android.text.Editable s) {
        // Reads mViewmodel when the text changes; with no view model bound, the edit stays only in
        // the view.
        if (mViewmodel != null) {
          update.accept(mViewmodel);
        }
      }
    };
  }
}
