/*
 * Implements the member binding by pushing its view model and listener into the nested tab
 * binding. Setters store a variable, OR its bit into mDirtyFlags and request a rebind, and
 * executeBindings applies only the masks whose bits are set. Bits are 0x1 view model, 0x2 tab
 * binding, 0x4 listener and 0x8 full invalidation. Invalidation, pending checks, lifecycle owner
 * and each binding pass are passed on to the nested tab binding, so the two stay in step.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class FragmentMemberBindingImpl extends FragmentMemberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the four slots; the include sits inside the slot 1 view and its binding fills
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"viewholder_member_tab"},
            new int[] {2},
            new int[] {R.layout.viewholder_member_tab});
        sViewsWithIds = new android.util.SparseIntArray();
        // The view pager has an id but no binding expression, so it is looked up by id into slot
        // 3.
        sViewsWithIds.put(R.id.member_view_pager, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragmentMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the included layout's binding object, which mapBindings creates from the
        // include entry above.
        super(bindingComponent, root, 2
            , (com.dornerel.mcommerce.android.databinding.ViewholderMemberTabBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Ties the nested binding to this one as its container.
        setContainedBinding(this.memberTabContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8, which matches both the 0x9 and 0xc masks, so the first pass pushes
                // both variables.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so its own views are fully re-applied on the next
        // pass.
        memberTabContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts as pending if the nested binding still has work even when this binding has none.
        if (memberTabContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (651 == variableId) {
            setListener((com.gg.uma.base.listener.OnClick) variable);
        }
        else if (683 == variableId) {
            setMemberViewModel((com.gg.uma.feature.member.viewmodel.MemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Unknown ids return false so the caller learns this layout lacks the variable.
            return variableSet;
    }

    public void setListener(@Nullable com.gg.uma.base.listener.OnClick Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(651);
        super.requestRebind();
    }
    public void setMemberViewModel(@Nullable com.gg.uma.feature.member.viewmodel.MemberViewModel MemberViewModel) {
        // Switches local field 0 observation to the new view model before storing it.
        updateRegistration(0, MemberViewModel);
        this.mMemberViewModel = MemberViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(683);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so its bindings observe LiveData on the same
        // lifecycle.
        this.memberTabContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMemberViewModel((com.gg.uma.feature.member.viewmodel.MemberViewModel) object, fieldId);
            case 1 :
                return onChangeMemberTabContainer((com.dornerel.mcommerce.android.databinding.ViewholderMemberTabBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMemberViewModel(com.gg.uma.feature.member.viewmodel.MemberViewModel MemberViewModel, int fieldId) {
        // Only fieldId 0 marks the view model dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMemberTabContainer(com.dornerel.mcommerce.android.databinding.ViewholderMemberTabBinding MemberTabContainer, int fieldId) {
        // Sets bit 0x2, which neither mask in executeBindings tests; the nested binding's own pass
        // handles its views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so bits set during this pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gg.uma.base.listener.OnClick listener = mListener;
        com.gg.uma.feature.member.viewmodel.MemberViewModel memberViewModel = mMemberViewModel;

        // Mask 0x9 runs on a view model change (0x1) or full invalidation (0x8); a listener-only
        // change, flags 0x4, skips it.
        if ((dirtyFlags & 0x9L) != 0) {
            this.memberTabContainer.setViewmodel(memberViewModel);
        }
        // Mask 0xc runs on a listener change (0x4) or full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.memberTabContainer.setItemClickListener(listener);
        }
        // Runs after both values are pushed so the nested binding applies them in this same pass.
        executeBindingsOn(memberTabContainer);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
