/*
 * Tracks every change to this binding as a bit in one long value, and applies only what changed.
 * Setters and onFieldChange OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes the bits, reads the fragment and view model only where needed, and
 * pushes values into the two bound text views and the four included bindings before running their
 * own bindings. Bit 0x800 stands for a full refresh. Clicks on the toolbar and on the arrived
 * button come back through _internalCallbackOnClick to the fragment or the handler.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;
import com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayClickHandler;
import com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayFragment;
import com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel;

/**
 * Implements the callback listener so that both OnClickListeners created below report back to
 * _internalCallbackOnClick with their own id.
 */
public class UmaFragmentArrivalConfirmationBindingImpl extends UmaFragmentArrivalConfirmationBinding implements com.dornerel.fulfillment.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 13 slots: 0 is the root, 1 the inner layout, 2 and 3 the bound text views,
        // 4 to 7 the included layouts, and 8 to 12 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // Under view 0 the toolbar is included at slot 4 and the button at slot 7. Under view 1,
        // below, the progress section is at slot 5 and the address section at slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"dug_tool_bar", "common_uma_button_layout"},
            new int[] {4, 7},
            new int[] {R.layout.dug_tool_bar,
                R.layout.common_uma_button_layout});
        sIncludes.setIncludes(1, 
            new String[] {"layout_common_progress_section_uma", "layout_common_pickup_window_address_uma"},
            new int[] {5, 6},
            new int[] {R.layout.layout_common_progress_section_uma,
                R.layout.layout_common_pickup_window_address_uma});
        // Maps views that have an id but no bindings from their resource id to their array slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 8);
        sViewsWithIds.put(R.id.layoutBgForCode, 9);
        sViewsWithIds.put(R.id.number_one_textview1, 10);
        sViewsWithIds.put(R.id.number_two_textview1, 11);
        sViewsWithIds.put(R.id.confirm_arrival_textview1, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * mCallback13 and mCallback14 are created once in the constructor and handed to the included
     * bindings during the full refresh, so rebinds reuse them.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills the 13-slot array using sIncludes and sViewsWithIds. The
     * private constructor then casts each slot into its field.
     */
    public UmaFragmentArrivalConfirmationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 observed slots are: 0 layoutProgress, 1 vm.progressModelData, 2 dugBarOnTheWay, 3 vm,
     * 4 btnShareEtaRoot and 5 includedLayoutAddress. They match the cases in onFieldChange.
     */
    private UmaFragmentArrivalConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (com.dornerel.fulfillment.databinding.DugToolBarBinding) bindings[4]
            , (com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressUmaBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[9]
            , (com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBinding) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Links each included binding to this one as its container.
        setContainedBinding(this.btnShareEtaRoot);
        setContainedBinding(this.dugBarOnTheWay);
        setContainedBinding(this.includedLayoutAddress);
        // Clears the lookup tag from each bound view once that view has been mapped.
        this.innerConstraintLayout.setTag(null);
        setContainedBinding(this.layoutProgress);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.parkingInDriveupGoTextview1.setTag(null);
        this.whenYouArrivedTextview1.setTag(null);
        // Tags root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 1);
        // The id passed here is what _internalCallbackOnClick switches on: 1 for the toolbar, 2
        // for the arrived button.
        mCallback14 = new com.dornerel.fulfillment.generated.callback.OnClickListener(this, 2);
        // Sets only the full-refresh bit, so the first pass also runs the one-time setup of the
        // button and the toolbar.
        invalidateAll();
    }

    /**
     * This assigns the flags rather than ORing them. Every mask tested in executeBindings except
     * 0xc000 includes 0x800, and the bits of 0xc000 are then set by the permission check. The
     * included bindings are invalidated before the single rebind request.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        dugBarOnTheWay.invalidateAll();
        layoutProgress.invalidateAll();
        includedLayoutAddress.invalidateAll();
        btnShareEtaRoot.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock first, then asks each included binding in
     * turn.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dugBarOnTheWay.hasPendingBindings()) {
            return true;
        }
        if (layoutProgress.hasPendingBindings()) {
            return true;
        }
        if (includedLayoutAddress.hasPendingBindings()) {
            return true;
        }
        if (btnShareEtaRoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes the value by its BR id. Any id this layout does not declare returns false and stores
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.fragment == variableId) {
            setFragment((com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayFragment) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40. The fragment is read through method calls and is never registered for
     * changes, so a later change inside it shows only after another set or an invalidateAll.
     */
    public void setFragment(@Nullable com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.fragment);
        super.requestRebind();
    }
    /**
     * Registers the view model in slot 3, replacing whatever that slot held, so its property
     * notifications reach onChangeVm. Bit 0x8 then marks it dirty.
     */
    public void setVm(@Nullable com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel Vm) {
        updateRegistration(3, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * No mask in executeBindings tests bit 0x80. The arrived button's callback reads mHandler at
     * click time, so a new handler takes effect on the next tap.
     */
    public void setHandler(@Nullable com.dornerel.fulfillment.dugarrival.ui.onTheWay.OnTheWayClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    /**
     * Passes the same owner to each included binding so that they observe under the same lifecycle
     * as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dugBarOnTheWay.setLifecycleOwner(lifecycleOwner);
        layoutProgress.setLifecycleOwner(lifecycleOwner);
        includedLayoutAddress.setLifecycleOwner(lifecycleOwner);
        btnShareEtaRoot.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs when an observed object reports a change. The slot picks the handler, which sets a bit
     * and returns true to request a rebind. Unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutProgress((com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBinding) object, fieldId);
            case 1 :
                return onChangeVmProgressModelData((androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel>) object, fieldId);
            case 2 :
                return onChangeDugBarOnTheWay((com.dornerel.fulfillment.databinding.DugToolBarBinding) object, fieldId);
            case 3 :
                return onChangeVm((com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel) object, fieldId);
            case 4 :
                return onChangeBtnShareEtaRoot((com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding) object, fieldId);
            case 5 :
                return onChangeIncludedLayoutAddress((com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressUmaBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1. Specific property ids are ignored.
     */
    private boolean onChangeLayoutProgress(com.dornerel.fulfillment.databinding.LayoutCommonProgressSectionUmaBinding LayoutProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls inside mask 0x80a, which re-reads progressModelData.get() and passes the
     * result to layoutProgress.
     */
    private boolean onChangeVmProgressModelData(androidx.databinding.ObservableField<com.dornerel.fulfillment.dugarrival.model.UMAProgressSectionModel> VmProgressModelData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDugBarOnTheWay(com.dornerel.fulfillment.databinding.DugToolBarBinding DugBarOnTheWay, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Gives each property its own bit so that only its dependents are refreshed: pickupAddress
     * 0x100 (mask 0x908), pickupTime 0x200 (mask 0xa48) and duglightArrivalEnabled 0x400 (mask
     * 0xc08). _all sets 0x8, the same bit setVm uses.
     */
    private boolean onChangeVm(com.dornerel.fulfillment.dugarrival.viewmodel.OnTheWayViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.pickupAddress) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.pickupTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.duglightArrivalEnabled) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBtnShareEtaRoot(com.dornerel.fulfillment.databinding.CommonUmaButtonLayoutBinding BtnShareEtaRoot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedLayoutAddress(com.dornerel.fulfillment.databinding.LayoutCommonPickupWindowAddressUmaBinding IncludedLayoutAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copying and clearing the flags in one locked step means a change that arrives during the
     * pass sets fresh bits for the next pass instead of being lost. Each value is read only when
     * its mask overlaps the flags, and each setter runs under that same mask, so views that did
     * not change are not rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnTheWayFragment fragment = mFragment;
        OnTheWayViewModel vm = mVm;
        boolean fragmentIsUMAEnabled = false;
        boolean fragmentIsLocationPermissionEnabled = false;
        boolean vmDuglightArrivalEnabled = false;
        java.lang.String prePickUpMessage = null;
        java.lang.String parkingInDriveupGoText = null;
        java.lang.String vmPickupAddress = null;
        java.lang.String vmPickUpEndHour = null;
        java.lang.String vmPickupTime = null;
        java.lang.String pickupTimeText = null;
        UMAProgressSectionModel vmProgressModelDataGet = null;

        // 0xa48 is 0x800 (all), 0x200 (pickupTime), 0x40 (fragment) and 0x8 (vm): every change
        // that can alter the pickup time text. isUMAEnabled is read only under 0x840. The
        // permission flag is read across the whole mask because it chooses the time source.
        if ((dirtyFlags & 0xa48L) != 0) {
            // read fragment.isUMAEnabled()
            if ((dirtyFlags & 0x840L) != 0 && fragment != null) {
                fragmentIsUMAEnabled = fragment.isUMAEnabled();
            }
            // read fragment.isLocationPermissionEnabled()
            if (fragment != null) {
                fragmentIsLocationPermissionEnabled = fragment.isLocationPermissionEnabled();
            }
            if ((dirtyFlags & 0x840L) != 0) {
                dirtyFlags |= (fragmentIsLocationPermissionEnabled) ? 0x2000L : 0x1000L;
            }
            // The permission flag chooses which time to fetch: 0x8000 means pickUpEndHour and
            // 0x4000 means pickupTime. For example, if only pickupTime changes, the flags are
            // 0x200. With permission on, 0x8000 is set, so pickUpEndHour is read and pickupTime is
            // not.
            if ((dirtyFlags & 0xa48L) != 0) {
                if (fragmentIsLocationPermissionEnabled) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // The message depends only on the permission check, so it is rebuilt for fragment
            // changes or a full refresh, not for view-model changes.
            if ((dirtyFlags & 0x840L) != 0) {
                // read fragment.isLocationPermissionEnabled() ? @string/dug_arrival_pickup_window_value : @string/dug_arrival_arrival_time
                prePickUpMessage = getRoot().getResources().getString(fragmentIsLocationPermissionEnabled ? R.string.dug_arrival_pickup_window_value : R.string.dug_arrival_arrival_time);
            }
        }
        // 0xd0a covers all, duglightArrivalEnabled, pickupAddress, vm and progressModelData, which
        // are the view-model reads below.
        if ((dirtyFlags & 0xd0aL) != 0) {
            if ((dirtyFlags & 0x80aL) != 0) {
                ObservableField<UMAProgressSectionModel> vmProgressModelData = null;
                // read vm.progressModelData
                if (vm != null) {
                    vmProgressModelData = vm.getProgressModelData();
                }
                // Re-registers slot 1 on every such pass so that the field currently held by vm is
                // the one watched. With a null vm, null is registered.
                updateRegistration(1, vmProgressModelData);
                // read vm.progressModelData.get()
                if (vmProgressModelData != null) {
                    vmProgressModelDataGet = vmProgressModelData.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                // read vm.duglightArrivalEnabled
                if (vm != null) {
                    vmDuglightArrivalEnabled = vm.getDuglightArrivalEnabled();
                }
                if ((dirtyFlags & 0xc08L) != 0) {
                    // The text switches to the no-parking message when duglightArrivalEnabled is
                    // true. A null vm leaves the flag false and selects the other message.
                    dirtyFlags |= (vmDuglightArrivalEnabled) ? 0x20000L : 0x10000L;
                }
                parkingInDriveupGoText = vmDuglightArrivalEnabled
                        ? parkingInDriveupGoTextview1.getResources().getString(R.string.dug_arrival_when_you_ve_arrived_msg_1_no_parking)
                        : parkingInDriveupGoTextview1.getResources().getString(R.string.dug_arrival_when_you_ve_arrived_msg_1);
            }
            // read vm.pickupAddress
            if ((dirtyFlags & 0x908L) != 0 && vm != null) {
                vmPickupAddress = vm.getPickupAddress();
            }
        }
        // These bits exist only when the permission check above set them in this pass, so the two
        // time getters are never both called.
        if ((dirtyFlags & 0xc000L) != 0) {
            // read vm.pickUpEndHour
            if ((dirtyFlags & 0x8000L) != 0 && vm != null) {
                vmPickUpEndHour = vm.getPickUpEndHour();
            }
            // read vm.pickupTime
            if ((dirtyFlags & 0x4000L) != 0 && vm != null) {
                vmPickupTime = vm.getPickupTime();
            }
        }
        if ((dirtyFlags & 0xa48L) != 0) {
            // read fragment.isLocationPermissionEnabled() ? vm.pickUpEndHour : vm.pickupTime
            pickupTimeText = fragmentIsLocationPermissionEnabled ? vmPickUpEndHour : vmPickupTime;
        }
        // The full refresh alone sets a fixed button label, marks the button enabled and visible,
        // and attaches both listeners.
        if ((dirtyFlags & 0x800L) != 0) {
            this.btnShareEtaRoot.setButtonLabelName(getRoot().getResources().getString(R.string.dug_arrival_ive_arrived_with_small_a));
            this.btnShareEtaRoot.setIsEnabled(true);
            this.btnShareEtaRoot.setIsVisible(true);
            this.btnShareEtaRoot.setOnClick(mCallback14);
            this.dugBarOnTheWay.setOnClick(mCallback13);
            // Sets the content description only on API 4 and above, joining the heading string
            // onto the when-you've-arrived string.
            if (getBuildSdkInt() >= 4) {
                this.whenYouArrivedTextview1.setContentDescription(whenYouArrivedTextview1.getResources().getString(R.string.uma_dug_arrival_when_you_ve_arrived).concat(whenYouArrivedTextview1.getResources().getString(R.string.heading_text)));
            }
        }
        // The UMA flag and the pre-pickup message change only with the fragment or on a full
        // refresh.
        if ((dirtyFlags & 0x840L) != 0) {
            this.btnShareEtaRoot.setIsUMAEnabled(fragmentIsUMAEnabled);
            this.includedLayoutAddress.setPrePickUpMessage(prePickUpMessage);
        }
        if ((dirtyFlags & 0x908L) != 0) {
            this.includedLayoutAddress.setPickupAddress(vmPickupAddress);
        }
        if ((dirtyFlags & 0xa48L) != 0) {
            this.includedLayoutAddress.setPickupTime(pickupTimeText);
        }
        // A null vm or a null field passes a null model to the progress section.
        if ((dirtyFlags & 0x80aL) != 0) {
            this.layoutProgress.setModel(vmProgressModelDataGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.parkingInDriveupGoTextview1, parkingInDriveupGoText);
        }
        // Each included binding runs after this binding has pushed its new values into it, so
        // those values appear in the same pass.
        executeBindingsOn(dugBarOnTheWay);
        executeBindingsOn(layoutProgress);
        executeBindingsOn(includedLayoutAddress);
        executeBindingsOn(btnShareEtaRoot);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the listener was built. Each target is copied to a local
        // before the null check so that a concurrent set cannot clear it between the check and the
        // call. If no target is set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                OnTheWayFragment fragment = mFragment;
                if (fragment != null) {
                    fragment.onCustomBackArrowPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                OnTheWayClickHandler handler = mHandler;
                if (handler != null) {
                    handler.ivArrivedClicked();
                }
                break;
            }
        }
    }
}
