/*
 * Binds the OTP verification screen to a fragment and three view models, handing them to two
 * included layouts (a header and an OTP panel) and wiring a debounced close click on ivClose. Each
 * setter records a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, passes into the included bindings only the values whose bits are set, then
 * runs the children's own pending bindings. Observed view models report changes through
 * onFieldChange, which sets the same bits so the next pass picks them up. A close click calls
 * onBackPressed on the container view model, if one is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag;
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel;
import com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel;
import com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel;

public class FragmentElevatedUserPhoneEmailOTPVerificationBindingImpl extends FragmentElevatedUserPhoneEmailOTPVerificationBinding implements com.dornerel.mcommerce.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the five binding slots; setIncludes(1, ...) places both
        // included layouts inside the view at index 1 and puts their bindings in slots 3 and 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"fragment_elevated_user_header", "elevated_user_otp_layout"},
            new int[] {3, 4},
            new int[] {com.dornerel.mcommerce.android.R.layout.fragment_elevated_user_header,
                /* elevated_user_otp_layout.xml */ com.dornerel.mcommerce.android.R.layout.elevated_user_otp_layout});
        // Null because no view is found by id; every view comes from the tagged bindings array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Click listener for ivClose; it calls back into _internalCallbackOnClick with source id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback81;

    public FragmentElevatedUserPhoneEmailOTPVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-entry array from the view tree: 0 root layout, 1 inner
        // ConstraintLayout, 2 close image, 3 header binding, 4 OTP layout binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentElevatedUserPhoneEmailOTPVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the count of local field ids, matching cases 0 to 4 in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (com.dornerel.mcommerce.android.databinding.FragmentElevatedUserHeaderBinding) bindings[3]
            , (com.dornerel.mcommerce.android.databinding.ElevatedUserOtpLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registers each included binding as a child of this one.
        setContainedBinding(this.elevatedHeader);
        setContainedBinding(this.elevatedUserOtpLayout);
        // Tags were needed only so mapBindings could find these views, so they are cleared
        // afterwards.
        this.ivClose.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new com.dornerel.mcommerce.android.generated.callback.OnClickListener(this, 1);
        // Called from the constructor so that the first executeBindings pushes every variable and
        // attaches the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which has no variable and is set only here. Every test in
                // executeBindings includes it, so this value makes every branch run: for example,
                // 0x40 & 0x41 is non-zero.
                mDirtyFlags = 0x40L;
        }
        // The included bindings keep their own flags, so they are invalidated separately.
        elevatedHeader.invalidateAll();
        elevatedUserOtpLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding or either child still has unapplied bits; the children are
            // checked because they rebind through executeBindingsOn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (elevatedHeader.hasPendingBindings()) {
            return true;
        }
        if (elevatedUserOtpLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matched here is the same id the matching setter passes to notifyPropertyChanged.
        // An unknown id returns false so the caller knows this layout has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        if (686 == variableId) {
            setFragment((ElevatedUserPhoneEmailOTPVerificationFrag) variable);
        }
        else if (503 == variableId) {
            setElevatedUserContainerViewModel((ElevatedUserContainerViewModel) variable);
        }
        else if (504 == variableId) {
            setElevatedUserOtpViewModel((ElevatedUserOTPVerificationViewModel) variable);
        }
        else if (1203 == variableId) {
            setPpOtpViewModel((PPOtpVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable ElevatedUserPhoneEmailOTPVerificationFrag Fragment) {
        // The fragment has no updateRegistration call, so it is never observed; only the 0x20 bit
        // is set, which executeBindings turns into elevatedUserOtpLayout.setFragment.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(686);
        super.requestRebind();
    }
    @Override
    public void setElevatedUserContainerViewModel(@Nullable ElevatedUserContainerViewModel ElevatedUserContainerViewModel) {
        // Puts this model in local field slot 0, so its later changes arrive as onFieldChange case
        // 0 and set 0x1 again.
        updateRegistration(0, ElevatedUserContainerViewModel);
        this.mElevatedUserContainerViewModel = ElevatedUserContainerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(503);
        super.requestRebind();
    }
    @Override
    public void setElevatedUserOtpViewModel(@Nullable ElevatedUserOTPVerificationViewModel ElevatedUserOtpViewModel) {
        // Slot 2, matching onFieldChange case 2 and bit 0x4.
        updateRegistration(2, ElevatedUserOtpViewModel);
        this.mElevatedUserOtpViewModel = ElevatedUserOtpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(504);
        super.requestRebind();
    }
    @Override
    public void setPpOtpViewModel(@Nullable PPOtpVerificationViewModel PpOtpViewModel) {
        // Slot 4, matching onFieldChange case 4 and bit 0x10.
        updateRegistration(4, PpOtpViewModel);
        this.mPpOtpViewModel = PpOtpViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1203);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same lifecycle owner on to both included bindings so that their observation
        // follows it too.
        super.setLifecycleOwner(lifecycleOwner);
        elevatedHeader.setLifecycleOwner(lifecycleOwner);
        elevatedUserOtpLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given at registration: 0, 2 and 4 are view models, 1 and
        // 3 are the included bindings.
        switch (localFieldId) {
            case 0 :
                return onChangeElevatedUserContainerViewModel((ElevatedUserContainerViewModel) object, fieldId);
            case 1 :
                return onChangeElevatedUserOtpLayout((ElevatedUserOtpLayoutBinding) object, fieldId);
            case 2 :
                return onChangeElevatedUserOtpViewModel((ElevatedUserOTPVerificationViewModel) object, fieldId);
            case 3 :
                return onChangeElevatedHeader((FragmentElevatedUserHeaderBinding) object, fieldId);
            case 4 :
                return onChangePpOtpViewModel((PPOtpVerificationViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeElevatedUserContainerViewModel(ElevatedUserContainerViewModel ElevatedUserContainerViewModel, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the model dirty; returning true asks
        // for a rebind, while other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedUserOtpLayout(ElevatedUserOtpLayoutBinding ElevatedUserOtpLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedUserOtpViewModel(ElevatedUserOTPVerificationViewModel ElevatedUserOtpViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeElevatedHeader(FragmentElevatedUserHeaderBinding ElevatedHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePpOtpViewModel(PPOtpVerificationViewModel PpOtpViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a setter that runs during binding
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so every branch below uses the same set of values.
        com.gg.uma.feature.elevateduserflow.ui.ElevatedUserPhoneEmailOTPVerificationFrag fragment = mFragment;
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserOTPVerificationViewModel elevatedUserOtpViewModel = mElevatedUserOtpViewModel;
        com.gg.uma.feature.progressiveprofiling.viewmodel.PPOtpVerificationViewModel ppOtpViewModel = mPpOtpViewModel;
        // Example: after setElevatedUserContainerViewModel the flags are 0x1; 0x1 & 0x41 is
        // non-zero, so the header gets the model, while 0x1 & 0x60 is 0, so setFragment is
        // skipped.
        if ((dirtyFlags & 0x41L) != 0) {
            this.elevatedHeader.setElevatedUserContainerViewModel(elevatedUserContainerViewModel);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.elevatedUserOtpLayout.setFragment(fragment);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.elevatedUserOtpLayout.setViewModel(elevatedUserOtpViewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.elevatedUserOtpLayout.setPpOtpViewModel(ppOtpViewModel);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener object never changes, so it is attached only on full invalidation
            // (0x40).
            com.dornerel.coreui.adapter.CustomBindingAdaptersKt.setClickWithDebouncer(this.ivClose, mCallback81);
        }
        // The children run after their variables are set, so they apply the new values in this
        // same pass.
        executeBindingsOn(elevatedHeader);
        executeBindingsOn(elevatedUserOtpLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // elevatedUserContainerViewModel
        com.gg.uma.feature.elevateduserflow.viewmodel.ElevatedUserContainerViewModel elevatedUserContainerViewModel = mElevatedUserContainerViewModel;
        // elevatedUserContainerViewModel != null
        boolean elevatedUserContainerViewModelJavaLangObjectNull = false;


        // The field is read once into a local; a click does nothing while no container view model
        // is bound.
        elevatedUserContainerViewModelJavaLangObjectNull = (elevatedUserContainerViewModel) != (null);
        if (elevatedUserContainerViewModelJavaLangObjectNull) {
            elevatedUserContainerViewModel.onBackPressed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): elevatedUserContainerViewModel
        flag 1 (0x2L): elevatedUserOtpLayout
        flag 2 (0x4L): elevatedUserOtpViewModel
        flag 3 (0x8L): elevatedHeader
        flag 4 (0x10L): ppOtpViewModel
        flag 5 (0x20L): fragment
        flag 6 (0x40L): null
    flag mapping end*/
}
