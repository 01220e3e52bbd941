/*
 * Binds the communication preferences layout to a CommunicationPreferencesViewModel. It maps the
 * inflated views, keeps a bitmask of which view-model properties changed, and on each rebind reads
 * only the properties whose bits are set. Those values go into five SwitchCompat toggles, four
 * containers whose visibility is driven by booleans, and two formatted text views. Change
 * notifications from the view model arrive through onFieldChange, which sets bits in mDirtyFlags;
 * requestRebind later leads to executeBindings, which clears the flags under the lock and applies
 * them. User input flows the other way: numbered callback objects made in the constructor route
 * checked-change and click events through _internalCallbackOnCheckedChanged and
 * _internalCallbackOnClick to the current view model.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornerel.mcommerce.android.R;

/**
 * Implements both callback listener interfaces so each numbered callback object can call back into
 * this binding with its source id.
 */
public class CommunicationPreferencesBindingImpl extends CommunicationPreferencesBinding implements com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener.Listener, com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get fixed slots 13 and 14 in the bindings
        // array, so the constructor can cast them and pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_communication_preferences, 13);
        sViewsWithIds.put(R.id.scrollbar_communication_preferences, 14);
    }
    /**
     * Dirty bits: 0x1 the view model itself, 0x4 pushSwitch, 0x8 j4UVisible, 0x10 j4USwitch, 0x20
     * weeklySpecialsVisible, 0x40 weeklySpecialsSwitch, 0x80 groceryDeliveryVisible, 0x100
     * groceryDeliverySwitch, 0x200 getApiError, 0x400 j4URecallsSwitch, and 0x800 full rebind; 0x2
     * is never set. Starting at -1L marks everything dirty until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * Callback objects are built once in the constructor and attached to views only on a full
     * rebind; the number each one carries is the sourceId value handled in the callback methods.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback67;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback68;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback66;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback63;

    public CommunicationPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array, which covers the indices 0 to 14 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CommunicationPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; slot 0 is the view model, registered in
        // setViewModel and dispatched by onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.SwitchCompat) bindings[10]
            , (androidx.appcompat.widget.SwitchCompat) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (android.widget.ScrollView) bindings[14]
            , (android.widget.Toolbar) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            );
        // Each view's tag is reset to null after the view has been looked up in bindings.
        this.groceryDeliverySwitch.setTag(null);
        this.j4URecallsSwitch.setTag(null);
        this.j4USwitch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.pushSwitch.setTag(null);
        this.tvScanSetting.setTag(null);
        this.weeklySpecialsSwitch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback65 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback64 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 2);
        mCallback68 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback66 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback63 = new com.dornerel.mcommerce.android.generated.callback.OnCheckedChangeListener(this, 1);
        // Must run after the callbacks exist, because the full rebind it schedules is what
        // attaches them to the switches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs 0x800. Every mask tested in executeBindings contains
                // that bit, so all properties are re-read and the listeners are reattached.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits set since the last executeBindings
            // cleared them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 529: fragment, 1335: viewModel
        if (529 == variableId) {
            setFragment((com.dornerel.mcommerce.android.ui.CommunicationPreferencesFragment) variable);
        }
        else if (1335 == variableId) {
            setViewModel((com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.dornerel.mcommerce.android.ui.CommunicationPreferencesFragment Fragment) {
        // The value is only stored: executeBindings never reads mFragment, so no dirty bit is set
        // and no rebind is requested.
        this.mFragment = Fragment;
    }
    @Override
    public void setViewModel(@Nullable com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel ViewModel) {
        // Moves the slot-0 observer to this view model, so its change notifications reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is in every value mask in executeBindings but not in the 0x800 listener
            // check. A new view model therefore refreshes every bound property without reattaching
            // listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1335);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel ViewModel, int fieldId) {
        // fieldId 0 stands for a change to the whole object. It sets the same bit as replacing the
        // view model, so every property is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class a rebind is needed; ids not matched below fall
            // through to false and cause none.
            return true;
        }
        else if (fieldId == com.dornerel.mcommerce.android.BR.pushSwitch) {
            // pushSwitch
            synchronized(this) {
                    // Each recognized property sets only its own bit, so executeBindings touches
                    // only the views that depend on it.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 625) {
            // j4UVisible
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 624) {
            // j4USwitch
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 1349) {
            // weeklySpecialsVisible
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1348) {
            // weeklySpecialsSwitch
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 549) {
            // groceryDeliveryVisible
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 548) {
            // groceryDeliverySwitch
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 543) {
            // getApiError
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 622) {
            // j4URecallsSwitch
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared in one locked step. Changes that arrive while the views are
        // being updated set fresh bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel viewModel = mViewModel;
        java.lang.String justForUText = null;
        java.lang.String justForUDetailText = null;
        boolean noApiError = false;
        boolean pushSwitchChecked = false;
        boolean weeklySpecialsSwitchChecked = false;
        boolean groceryDeliveryVisible = false;
        boolean groceryDeliverySwitchChecked = false;
        boolean j4USwitchChecked = false;
        boolean j4UVisible = false;
        boolean weeklySpecialsVisible = false;
        boolean j4URecallsSwitchChecked = false;

        // 0xffd is every bit except the unused 0x2, so values are read whenever anything is dirty;
        // each inner mask is one property's bit plus 0x1 and 0x800. Example: a pushSwitch
        // notification sets 0x4, which matches 0x805 and no other inner mask, so only isPushSwitch
        // is read and only pushSwitch's checked state is set below.
        if ((dirtyFlags & 0xffdL) != 0) {
            if ((dirtyFlags & 0x821L) != 0) {
                // With no view model, every value keeps its default of false or null.
                if (viewModel != null) {
                    weeklySpecialsVisible = viewModel.isWeeklySpecialsVisible();
                }
            }
            if ((dirtyFlags & 0x901L) != 0) {
                if (viewModel != null) {
                    groceryDeliverySwitchChecked = viewModel.isGroceryDeliverySwitch();
                }
            }
            if ((dirtyFlags & 0x801L) != 0) {
                // Both texts use layout string resources with the banner as format argument. They
                // are rebuilt only for a new view model or a full rebind, since banner has no bit
                // of its own.
                java.lang.String viewModelBanner = null;
                if (viewModel != null) {
                    viewModelBanner = viewModel.banner;
                }
                justForUText = java.lang.String.format(this.mboundView4.getResources().getString(R.string.communication_pref_just_for_u), viewModelBanner);
                justForUDetailText = java.lang.String.format(this.mboundView5.getResources().getString(R.string.communication_pref_just_for_u_detail), viewModelBanner);
            }
            if ((dirtyFlags & 0x805L) != 0) {
                if (viewModel != null) {
                    pushSwitchChecked = viewModel.isPushSwitch();
                }
            }
            if ((dirtyFlags & 0x841L) != 0) {
                if (viewModel != null) {
                    weeklySpecialsSwitchChecked = viewModel.isWeeklySpecialsSwitch();
                }
            }
            if ((dirtyFlags & 0x881L) != 0) {
                if (viewModel != null) {
                    groceryDeliveryVisible = viewModel.isGroceryDeliveryVisible();
                }
            }
            if ((dirtyFlags & 0xa01L) != 0) {
                boolean viewModelGetApiError = false;
                if (viewModel != null) {
                    viewModelGetApiError = viewModel.isGetApiError();
                }
                // Inverted, so mboundView11's visibility adapter gets true when there is no API
                // error, including when the view model is null.
                noApiError = !viewModelGetApiError;
            }
            if ((dirtyFlags & 0x811L) != 0) {
                if (viewModel != null) {
                    j4USwitchChecked = viewModel.isJ4USwitch();
                }
            }
            if ((dirtyFlags & 0x809L) != 0) {
                if (viewModel != null) {
                    j4UVisible = viewModel.isJ4UVisible();
                }
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    j4URecallsSwitchChecked = viewModel.isJ4URecallsSwitch();
                }
            }
        }
        // Each view is written under the same mask used to read its value, so no view is set from
        // a default that was not computed in this pass.
        if ((dirtyFlags & 0x901L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.groceryDeliverySwitch, groceryDeliverySwitchChecked);
        }
        // Only invalidateAll sets 0x800, so listeners are attached on the first binding and on
        // later invalidateAll calls, never on ordinary property changes.
        if ((dirtyFlags & 0x800L) != 0) {
            // Passing a null inverse listener makes the checked state flow one way; user changes
            // reach the view model only through the numbered callbacks.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.groceryDeliverySwitch, mCallback67, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.j4URecallsSwitch, mCallback68, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.j4USwitch, mCallback65, (androidx.databinding.InverseBindingListener)null);
            // pushSwitch gets a click listener besides its checked-change listener, so both
            // forwarding paths are wired to it.
            this.pushSwitch.setOnClickListener(mCallback64);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pushSwitch, mCallback63, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.weeklySpecialsSwitch, mCallback66, (androidx.databinding.InverseBindingListener)null);
            // setContentDescription needs API level 4; the text is the resource string followed by
            // " heading".
            if (getBuildSdkInt() >= 4) {
                this.tvScanSetting.setContentDescription(this.tvScanSetting.getResources().getString(R.string.communication_pref_text)
                     + " heading");
            }
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.j4URecallsSwitch, j4URecallsSwitchChecked);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.j4USwitch, j4USwitchChecked);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView11, noApiError);
        }
        if ((dirtyFlags & 0x809L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView3, j4UVisible);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, justForUText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, justForUDetailText);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView7, weeklySpecialsVisible);
        }
        if ((dirtyFlags & 0x881L) != 0) {
            com.dornerel.coreui.customviews.CustomBindingAdaptersKt.setVisibility(this.mboundView9, groceryDeliveryVisible);
        }
        if ((dirtyFlags & 0x805L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pushSwitch, pushSwitchChecked);
        }
        if ((dirtyFlags & 0x841L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.weeklySpecialsSwitch, weeklySpecialsSwitchChecked);
        }
    }

    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is the number given to each callback in the constructor: 1 pushSwitch, 3
        // j4USwitch, 4 weeklySpecialsSwitch, 5 groceryDeliverySwitch, 6 j4URecallsSwitch. 2 is the
        // click source and never arrives here.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel viewModel = mViewModel;
                // Events that arrive while no view model is set are dropped.
                if (viewModel != null) {
                    // Unlike the other cases, the push handler gets only the button, not the new
                    // checked state.
                    viewModel.onPushSwitchChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onJ4UCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 4: {
                com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onWeeklySpecialsCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 5: {
                com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onGroceryDeliveryCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 6: {
                com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onJ4URecallsCheckedChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornerel.mcommerce.android.viewmodel.CommunicationPreferencesViewModel viewModel = mViewModel;
        // sourceId is ignored because callback 2 on pushSwitch is the only click source; with no
        // view model the click is dropped.
        if (viewModel != null) {
            viewModel.onPushSwitchClick(callbackArg_0);
        }
    }
}
