/*
 * Implements the toolbar binding: the listener goes on the back button, the hide flag sets that
 * button's visibility, and the title gets a content description built from two string resources.
 * Setters set bit 0x1 for the listener or 0x2 for the flag and request a rebind, and invalidateAll
 * sets 0x4. executeBindings writes each view only when its mask matches. No variable feeds the
 * title description, so it is written only on a full refresh.
 */
package com.dornerel.fulfillment.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.dornerel.fulfillment.BR;
import com.dornerel.fulfillment.R;

public class DugToolBarBindingImpl extends DugToolBarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DugToolBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are bound: index 0 is the ConstraintLayout root, index 1 the back button and
        // index 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DugToolBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.dugBack.setTag(null);
        this.dugBarTitle.setTag(null);
        // The parent type has no field for the root, so it is kept here to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone triggers every write, since masks 0x5 and 0x6 and the title check all
                // include it.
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
        if (BR.onClick == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else if (BR.hideBackButton == variableId) {
            setHideBackButton((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClick);
        super.requestRebind();
    }
    @Override
    public void setHideBackButton(@Nullable java.lang.Boolean hideBackButton) {
        // Null is accepted and leaves the back button visible.
        this.mHideBackButton = hideBackButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hideBackButton);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps bits that setters add during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.Boolean hideBackButton = mHideBackButton;
        boolean androidxDatabindingViewDataBindingSafeUnboxHideBackButton = false;
        int androidxDatabindingViewDataBindingSafeUnboxHideBackButtonViewGONEViewVISIBLE = 0;

        // Mask 0x6 covers a flag change or full refresh. Example: hideBackButton true gives
        // View.GONE, while false or null gives View.VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {


                // read androidx.databinding.ViewDataBinding.safeUnbox(hideBackButton)
                androidxDatabindingViewDataBindingSafeUnboxHideBackButton = androidx.databinding.ViewDataBinding.safeUnbox(hideBackButton);
            if((dirtyFlags & 0x6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHideBackButton) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hideBackButton) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxHideBackButtonViewGONEViewVISIBLE = (androidxDatabindingViewDataBindingSafeUnboxHideBackButton) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            InstrumentationCallbacks.setOnClickListenerCalled(this.dugBack, onClick);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.dugBack.setVisibility(androidxDatabindingViewDataBindingSafeUnboxHideBackButtonViewGONEViewVISIBLE);
        }
        // Only a full refresh writes the title description, since no variable feeds it.
        if ((dirtyFlags & 0x4L) != 0) {
                // api target 4

                if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 4) {
                    // The two strings are joined with no separator, so any spacing between them
                    // must come from the resources themselves.
                    this.dugBarTitle.setContentDescription(dugBarTitle.getResources().getString(R.string.driveup_go_pickup).concat(dugBarTitle.getResources().getString(R.string.heading_text)));
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
