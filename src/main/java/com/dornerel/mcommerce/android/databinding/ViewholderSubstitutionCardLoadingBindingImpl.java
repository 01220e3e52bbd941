/*
 * Binds the loading placeholder card, whose only dynamic property is the start margin of
 * clSubstitutionCardLoading. The flow view model supplies that margin for the card's position.
 * Setting the position or the view model, or a whole-object change on the observed view model,
 * sets a dirty bit and requests a rebind. executeBindings then clears the bits and reapplies the
 * margin, passing 0 when no view model is set.
 */
package com.dornerel.mcommerce.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerel.mcommerce.android.R;

public class ViewholderSubstitutionCardLoadingBindingImpl extends ViewholderSubstitutionCardLoadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The progress view has no binding expression, so it is located by its id into array slot
        // 1.
        sViewsWithIds.put(R.id.uma_progress_dialog, 1);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewholderSubstitutionCardLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array: slot 0 is the root layout and slot 1 the progress
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewholderSubstitutionCardLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dornerel.coreui.customviews.UMAProgressDialog) bindings[1]
            );
        // Clearing the lookup tag keeps it from lingering on the root once mapping is done.
        this.clSubstitutionCardLoading.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit, and it falls inside the only mask used, 0x7.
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

    /**
     * Only the position and view-model ids are accepted; any other id returns false. A null
     * position fails when the Integer is unboxed.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1201 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (1898 == variableId) {
            setViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1201);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel) {
        // Moves the observer to the new view model in slot 0, so its change events reach
        // onFieldChange.
        updateRegistration(0, (com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1898);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel ViewModel, int fieldId) {
        // Only whole-object changes mark the view model bit. Any other field id returns false and
        // causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = 0;
        com.gg.uma.feature.cartv2.viewmodel.SubstitutionV2FlowViewModel viewModel = null;
        float viewModelGetSubstitutionLoadingCardMargin = 0.0F;

        position = mPosition;
        viewModel = mViewModel;

        // Mask 0x7 covers all three bits, so any change recomputes the margin. Example: with a
        // null view model the margin stays 0.0F and the card's start margin is set to 0.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getSubstitutionLoadingCardMargin(position)
                    viewModelGetSubstitutionLoadingCardMargin = viewModel.getSubstitutionLoadingCardMargin(position);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The margin is applied under the same mask it was computed under, so a pass with no
            // dirty bits leaves the view untouched.
            com.dornerel.mcommerce.android.util.CustomBindingAdapters.setMarginStart(this.clSubstitutionCardLoading, viewModelGetSubstitutionLoadingCardMargin);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): viewModel
//   flag 1 (0x2L): position
//   flag 2 (0x4L): null
// flag mapping end
