package com.dornerel.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.chat.BR;

/**
 * Binds one chat message cell to its MessageViewModel: the card takes the view model's colour and
 * sits at the end for the user's own messages and at the start for the others, and the text view
 * shows the formatted message. Bits 0x1 to 0x8 of mDirtyFlags mark the view model and its three
 * properties, 0x10 a full rebind.
 */
public class CellMessageBindingImpl extends CellMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every bound view carries a binding tag, so no view is looked up by id.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public CellMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the card and the text, by their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed object: the view model, as local field id 0.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this one bit rebinds everything.
                mDirtyFlags = 0x10L;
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

    /**
     * DataViewHolder sets the view model through this method with BR.vm; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.dornerel.chat.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.dornerel.chat.viewmodel.MessageViewModel Vm) {
        // Observes the new view model and stops observing the previous one, so its property
        // changes arrive through onFieldChange.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.dornerel.chat.viewmodel.MessageViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(com.dornerel.chat.viewmodel.MessageViewModel Vm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.fromSelf) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.messageText) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.backgroundColor) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A change arriving during this pass sets fresh
        // bits and is bound on the next pass, not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.dornerel.chat.viewmodel.MessageViewModel vm = mVm;
        // vm.fromSelf
        boolean vmFromSelf = false;
        // vm.fromSelf ? Gravity.END : Gravity.START
        int vmFromSelfGravityENDGravitySTART = 0;
        // vm.messageText
        android.text.Spanned vmMessageText = null;
        // unboxed vm.backgroundColor
        int vmBackgroundColor = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0) {
                if (vm != null) {
                    // read vm.fromSelf
                    vmFromSelf = vm.isFromSelf();
                }
                // The user's own messages sit at the end of the row, all others at the start.
                vmFromSelfGravityENDGravitySTART = ((vmFromSelf) ? (android.view.Gravity.END) : (android.view.Gravity.START));
            }
            if (((dirtyFlags & 0x15L) != 0) && (vm != null)) {
                // read vm.messageText
                vmMessageText = vm.getMessageText();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // read vm.backgroundColor
                vmBackgroundColor = ViewDataBinding.safeUnbox((vm != null) ? vm.getBackgroundColor() : null);
            }
        }
        if ((dirtyFlags & 0x13L) != 0) {
            com.dornerel.chat.util.CustomBindingAdapters.setCardViewLayoutGravity(this.mboundView1, vmFromSelfGravityENDGravitySTART);
        }
        // A colour id of 0 (no view model) would not resolve, so the card keeps its own colour
        // until a view model is bound.
        if (((dirtyFlags & 0x19L) != 0) && (vm != null)) {
            com.dornerel.chat.util.CustomBindingAdapters.setCardViewBackgroundColor(this.mboundView1, vmBackgroundColor);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMessageText);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): vm.fromSelf
        flag 2 (0x4L): vm.messageText
        flag 3 (0x8L): vm.backgroundColor
        flag 4 (0x10L): null
    flag mapping end*/
}
