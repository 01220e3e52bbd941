/*
 * Binds the benefits-overview layout: the root ConstraintLayout is found by its binding tag, and
 * the toolbar, title and carousel RecyclerView are found by id. setListener and setViewModel only
 * store references without scheduling a rebind. A binding pass only clears mDirtyFlags under the
 * lock.
 */
package com.dornerel.mcommerce.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gg.uma.base.listener.OnClick;
import com.gg.uma.feature.fp.viewmodel.FPBenefitsOverviewViewModel;
import com.dornerel.mcommerce.android.R;

public class FragmentFpBenifitsOverviewBindingImpl extends FragmentFpBenifitsOverviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and slot 0 is the root found by
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_fp, 1);
        sViewsWithIds.put(R.id.tv_rewards_title, 2);
        sViewsWithIds.put(R.id.rvFPBenefitsCarousel, 3);
    }
    /**
     * -1 keeps hasPendingBindings true until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentFpBenifitsOverviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentFpBenifitsOverviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field 0, which is what onFieldChange handles.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[3]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.layoutFpBenefits.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 908 goes to the listener and 1898 to the view model. Any other id returns false.
        if (908 == variableId) {
            setListener((OnClick) variable);
        }
        else if (1898 == variableId) {
            setViewModel((FPBenefitsOverviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable OnClick Listener) {
        this.mListener = Listener;
    }
    @Override
    public void setViewModel(@Nullable FPBenefitsOverviewViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FPBenefitsOverviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FPBenefitsOverviewViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (field 0) marks bit 0x1 and reports true.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock lets hasPendingBindings report false after each pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
