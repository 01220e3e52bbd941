/*
 * Binds the shopping mode card: it copies the model's addresses, time slot, delivery mode and
 * reserve flag into the views, and it wires three click callbacks that pass taps to the item click
 * listener with an action label. Setters set bits in mDirtyFlags and request a rebind.
 * executeBindings snapshots the bits and refreshes only the groups whose bits are set. Bit 0x1
 * stands for the model, 0x2 for the listener and 0x4 for the full pass that invalidateAll
 * requests, and only the 0x4 pass attaches the click listeners and button announcements.
 */
package com.dornerel.mcommerce.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData;
import com.dornerel.mcommerce.android.R;

public class ViewholderShoppingModeV2BindingImpl extends ViewholderShoppingModeV2Binding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Four views have no bound values, so they are found by id and take slots 8 to 11 of the
    // twelve-slot array; slots 0 to 7 hold the other views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.address_list, 8);
    sViewsWithIds.put(R.id.store_address_tag, 9);
    sViewsWithIds.put(R.id.my_address_tag, 10);
    sViewsWithIds.put(R.id.resrveatime_and_deliverymode, 11);
  }
  // listeners
  private final android.view.View.OnClickListener mCallback2;
  /**
   * Each callback is built with this binding and a source id that _internalCallbackOnClick
   * switches on: 1 is the store address layout, 2 the my-address layout and 3 the reserve button.
   */
  private final android.view.View.OnClickListener mCallback1;
  private final android.view.View.OnClickListener mCallback3;

  public ViewholderShoppingModeV2BindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ViewholderShoppingModeV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        );
    // Only the eight views in slots 0 to 7 have their tags cleared; the four views mapped by id
    // keep theirs.
    this.addressDivider.setTag(null);
    this.btnReserveTime.setTag(null);
    this.clPickUpDetails.setTag(null);
    this.deliveryMode.setTag(null);
    this.myAddress.setTag(null);
    this.myAddressLayout.setTag(null);
    this.storeAddress.setTag(null);
    this.storeAddressLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback2 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
    mCallback3 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 3);
    mCallback1 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone satisfies both the 0x5 model mask and the 0x4 listener mask, so the first
        // pass binds every view and attaches every callback.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Two ids are recognised, one for the model and one for the listener; any other id changes
    // nothing and returns false.
    if (692 == variableId) {
      setModel((com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData) variable);
    }
    else if (614 == variableId) {
      setItemClickListener((com.gg.uma.base.listener.OnClick) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ShoppingModeUiData Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(692);
    super.requestRebind();
  }

  @Override
  public void setItemClickListener(@Nullable OnClick ItemClickListener) {
    this.mItemClickListener = ItemClickListener;
    synchronized(this) {
      // Bit 0x2 triggers a rebind, but 0x2 & 0x5 and 0x2 & 0x4 are both zero, so that pass touches
      // no view and the new listener is used at the next tap.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(614);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object caller, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear happen under the lock, so a setter that runs in the meantime leaves its
      // bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData model = mModel;
    com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
    java.lang.String modelAddress = null;
    java.lang.Boolean modelShowReserveTime = null;
    java.lang.String modelTimeSlot = null;
    java.lang.String modelDeliveryMode = null;
    java.lang.String modelMyAddress = null;
    boolean modelTimeSlotEmpty = false;
    boolean modelMyAddressNotEmpty = false;
    java.lang.String modelReserveLabel = null;

    if ((dirtyFlags & 0x5L) != 0) {
        // With a null model every value read here stays null, so the address flag below becomes
        // false and null goes to each adapter.
        if(model != null) {
          // read model.address
          modelAddress = model.getAddress();
          // read model.myAddress
          modelMyAddress = model.getMyAddress();
          // read model.timeSlot
          modelTimeSlot = model.getTimeSlot();
          // read model.showReserveTime
          modelShowReserveTime = model.getShowReserveTime();
          // read model.shoppingMode
          modelDeliveryMode = model.getShoppingMode();
        }

        // TextUtils.isEmpty treats null and "" alike, so either one yields false; the divider and
        // the my-address layout both follow this single flag.
        modelMyAddressNotEmpty = !(TextUtils.isEmpty(modelMyAddress));
        // A null time slot counts as not empty here: null gives false and the label falls back to
        // the null slot, "" selects the reserve string, and "9-10" is shown as is.
        modelTimeSlotEmpty = (modelTimeSlot != null) ? modelTimeSlot.isEmpty() : false;
        if((dirtyFlags & 0x5L) != 0) {
          if(modelTimeSlotEmpty) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // an empty time slot shows the reserve-a-time label instead
        modelReserveLabel = (modelTimeSlotEmpty) ? btnReserveTime.getResources().getString(R.string.shopping_mode_reserve_time) : modelTimeSlot;
    }
    if ((dirtyFlags & 0x5L) != 0) {
      com.gg.uma.databinding.DataBindingAdapter.isVisible(this.addressDivider, modelMyAddressNotEmpty);
      // The button text comes from the label chosen above, while its visibility follows
      // showReserveTime, which is null when the model is null.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnReserveTime, modelReserveLabel);
      com.dornerel.mcommerce.android.util.CustomBindingAdapters.setVisibility(this.btnReserveTime, modelShowReserveTime);
      com.gg.uma.databinding.DataBindingAdapter.setDeliveryModeText(this.deliveryMode, modelDeliveryMode);
      // Both address texts use the underline adapter, but only the my-address layout and the
      // divider depend on the non-empty flag.
      com.gg.uma.databinding.DataBindingAdapter.setUnderlineText(this.myAddress, modelMyAddress);
      com.gg.uma.databinding.DataBindingAdapter.isVisible(this.myAddressLayout, modelMyAddressNotEmpty);
      com.gg.uma.databinding.DataBindingAdapter.setUnderlineText(this.storeAddress, modelAddress);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on a full pass, so a model change alone never re-attaches these listeners or
      // announcements.
      this.btnReserveTime.setOnClickListener(mCallback3);
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.myAddressLayout, true);
      this.myAddressLayout.setOnClickListener(mCallback2);
      // The announcement goes on the storeAddress text, while the click handler is set on
      // storeAddressLayout.
      com.dornerel.coreui.customviews.CustomBindingAdaptersKt.addButtonAnnouncement(this.storeAddress, true);
      this.storeAddressLayout.setOnClickListener(mCallback1);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // Takes the source id of the tapped callback and passes the model, the value 0, an action
    // label and the tapped view to the listener.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // model
        com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData model = mModel;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

        // With no listener set the tap is ignored; the model passed on may still be null.
        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
          itemClickListener.onClick(model, 0, "CHANGE_STORE_PICkUP", callbackArg_0);
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;
        // model
        com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData model = mModel;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;

        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
          itemClickListener.onClick(model, 0, "ONBOARDING_MY_ADDRESS", callbackArg_0);
        }
        break;
      }
      case 3: {
        // localize variables for thread safety
        // model
        com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData model = mModel;
        // itemClickListener
        com.gg.uma.base.listener.OnClick itemClickListener = mItemClickListener;
        // itemClickListener != null
        boolean itemClickListenerJavaLangObjectNull = false;

        itemClickListenerJavaLangObjectNull = (itemClickListener) != (null);
        if (itemClickListenerJavaLangObjectNull) {
          itemClickListener.onClick(model, 0, "RESERVE_A_TIME", callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): itemClickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): model.timeSlot.isEmpty() ? @string/shopping_mode_reserve_time : model.timeSlot
        flag 4 (0x10L): model.timeSlot.isEmpty() ? @string/shopping_mode_reserve_time : model.timeSlot
      flag mapping end*/
}
