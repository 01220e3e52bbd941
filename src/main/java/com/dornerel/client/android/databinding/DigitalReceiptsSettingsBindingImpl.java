/*
 * Keeps the digital receipts toggle switch in step with the view model and forwards the user's
 * toggles to the fragment. Setters and view-model change events only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the same lock and
 * updates the switch only for the bits it finds. Checked-state changes come back through
 * mCallback5 into _internalCallbackOnCheckedChanged, which calls whichever fragment is current at
 * that moment. Every method relies on the flag mapping listed at the bottom of the class.
 */
package com.dornerel.client.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.client.android.R;
import com.dornerel.client.android.generated.callback.OnCheckedChangeListener;

public class DigitalReceiptsSettingsBindingImpl extends DigitalReceiptsSettingsBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, putting the label in slot 2 and the
     * description in slot 3. Slot 0 is the root, and slot 1 is the switch, which mapBindings finds
     * by its binding tag rather than by an id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.digital_receipts_label, 2);
        sViewsWithIds.put(R.id.txt_description, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback5;

    public DigitalReceiptsSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, switch, label and description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DigitalReceiptsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setViewModel uses. The casts take slot 2 for
        // the label, slot 1 for the switch and slot 3 for the description.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the root and the switch.
        this.mboundView0.setTag(null);
        this.toggleButton1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new OnCheckedChangeListener(this, 1);
        // Sets flag 0x8, so the first executeBindings both sets the checked state and attaches the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than or-ed, because 0x8 alone triggers every update: 0x8 & 0xd
                // is nonzero, so setChecked runs, and 0x8 & 0x8 attaches the listener.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false so the caller can tell the variable was not taken; a value of
        // the wrong class for a known id throws ClassCastException at the cast.
        if (55 == variableId) {
            setFragment((com.dornerel.client.android.ui.DigitalReceiptsSettingsFragment) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.dornerel.client.android.viewmodel.DigitalReceiptsSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.dornerel.client.android.ui.DigitalReceiptsSettingsFragment Fragment) {
        mFragment = Fragment;
        synchronized(this) {
            // Only flag 0x2 is set, and executeBindings does nothing for it, since the fragment is
            // read when the switch fires rather than bound to a view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dornerel.client.android.viewmodel.DigitalReceiptsSettingsViewModel ViewModel) {
        // Moves the slot-0 registration to the new view model, so its later change events reach
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other localFieldId is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dornerel.client.android.viewmodel.DigitalReceiptsSettingsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dornerel.client.android.viewmodel.DigitalReceiptsSettingsViewModel ViewModel, int fieldId) {
        // Field id 0 is a whole-object change and is treated like assigning a new view model; 253
        // marks only switchEnable dirty. Any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means changes that arrive during
            // the rebind set fresh bits and schedule another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchEnable = false;
        com.dornerel.client.android.ui.DigitalReceiptsSettingsFragment fragment = mFragment;
        com.dornerel.client.android.viewmodel.DigitalReceiptsSettingsViewModel viewModel = mViewModel;

        // 0xd covers flags 0x1, 0x4 and 0x8: a new view model, a changed switchEnable, or full
        // invalidation. A fragment-only change (0x2) skips all of this.
        if ((dirtyFlags & 0xdL) != 0) {



                // With no view model the value stays false, so the switch shows unchecked.
                if (viewModel != null) {
                    // read viewModel.switchEnable
                    androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchEnable = viewModel.isSwitchEnable();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.toggleButton1, androidxDatabindingViewDataBindingSafeUnboxViewModelSwitchEnable);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only on full invalidation, so the listener is attached once at first bind. The
            // null inverse listener means the switch state is not written back into the view
            // model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.toggleButton1, mCallback5, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    public final void _internalCallbackOnCheckedChanged(int sourceId, android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        com.dornerel.client.android.ui.DigitalReceiptsSettingsFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Only the new checked state is forwarded; with a null fragment the toggle reaches
        // nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onSwitchClick(callbackArg_1);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): fragment
        flag 2 (0x4L): viewModel.switchEnable
        flag 3 (0x8L): null
    flag mapping end*/
}
